package camera;

import android.hardware.Camera;

import java.util.List;

/**
 * Camera settings of the shared {@link CameraManager}.
 */
public final class CameraSettings {
    private CameraSettings() {
    }

    /**
     * Switches the flash light on or off, where the open camera has one.
     */
    public static void setTorch(boolean on) {
        // With no shared manager or no open camera there is nothing to switch, so the call does
        // nothing.
        CameraManager manager = CameraManager.instance;
        if (manager == null || manager.camera == null) {
            return;
        }
        Camera.Parameters parameters = manager.camera.getParameters();
        List<String> modes = parameters.getSupportedFlashModes();
        String mode = on ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF;
        // Devices without a flash return null or lack the mode; the parameters are then left
        // unchanged.
        if (modes != null && modes.contains(mode)) {
            parameters.setFlashMode(mode);
            manager.camera.setParameters(parameters);
        }
    }
}

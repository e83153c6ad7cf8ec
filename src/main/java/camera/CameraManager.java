package camera;

import android.content.Context;
import android.hardware.Camera;
import android.view.SurfaceHolder;

import java.io.IOException;

/**
 * Holds the back camera and shows its preview on a surface (one instance for the app, {@link #instance}).
 */
public final class CameraManager {
    public static CameraManager instance;

    public final Context context;
    public Camera camera;
    private boolean previewing;

    public CameraManager(Context context) {
        this.context = context;
    }

    /**
     * Opens the camera (if not open yet) and starts its preview on the given surface.
     */
    public void openDriver(SurfaceHolder holder) throws IOException {
        // Opens once and reuses the camera. Camera.open() returns null without a back camera,
        // which becomes an IOException here.
        if (camera == null) {
            camera = Camera.open();
            if (camera == null) {
                throw new IOException("no back camera");
            }
        }
        // The surface is set on every call, so a new holder takes over the preview.
        camera.setPreviewDisplay(holder);
        if (!previewing) {
            camera.startPreview();
            previewing = true;
        }
    }

    /**
     * Stops the preview and releases the camera.
     */
    public void closeDriver() {
        if (camera != null) {
            if (previewing) {
                camera.stopPreview();
                previewing = false;
            }
            camera.release();
            camera = null;
        }
    }
}

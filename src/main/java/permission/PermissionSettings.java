/*
 * Builds the settings intent for the app's own package, where the user can grant permissions by
 * hand.
 */
package permission;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import java.util.List;

/**
 * The settings page on which the user can grant the given permissions by hand.
 */
public final class PermissionSettings {
    private PermissionSettings() {
    }

    public static Intent getSettingsIntent(Activity activity, List<String> permissions) {
        Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
        // Only a list holding exactly WRITE_SETTINGS opens the write-settings page. A null list or
        // [WRITE_SETTINGS, CAMERA] opens the app details page.
        if (permissions != null && permissions.size() == 1 && Manifest.permission.WRITE_SETTINGS.equals(permissions.get(0))) {
            return new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, uri);
        }
        return new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri);
    }
}

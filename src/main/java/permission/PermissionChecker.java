/*
 * Checks each permission through PermissionRequester.hasPermission, so WRITE_SETTINGS is judged by
 * Settings.System.canWrite.
 */
package permission;

import android.content.Context;

import java.util.List;

/**
 * Whether all of a list of permissions are granted.
 */
public final class PermissionChecker {
    private PermissionChecker() {
    }

    public static boolean hasPermissions(Context context, List<String> permissions) {
        // Stops at the first missing permission. An empty list returns true.
        for (String permission : permissions) {
            if (!PermissionRequester.hasPermission(context, permission)) {
                return false;
            }
        }
        return true;
    }
}

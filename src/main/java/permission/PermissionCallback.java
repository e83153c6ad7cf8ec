package permission;

import java.util.List;

/**
 * Result of a {@link PermissionRequester#request(PermissionCallback)}.
 */
public interface PermissionCallback {
    /**
     * @param permissions the permissions now granted
     * @param all         whether every requested permission is granted
     */
    void onGranted(List<String> permissions, boolean all);

    /**
     * @param permissions the permissions still denied
     * @param never       whether one of them is denied for good (only the settings page can grant it)
     */
    void onDenied(List<String> permissions, boolean never);
}

/*
 * Collects permission names through chained permission() calls, then request() checks them all at
 * once. If every one is already granted, the callback fires synchronously with the whole list.
 * Otherwise a headless RequestFragment is added to the FragmentActivity. In onCreate it launches
 * either the WRITE_SETTINGS page or the system permission dialog. When that returns, finish()
 * re-checks every permission, removes the fragment and reports the granted and denied lists to the
 * callback.
 */
package permission;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.provider.Settings;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;

/**
 * Requests permissions for an activity and reports the outcome to a {@link PermissionCallback}: runtime permissions
 * through the system dialog, WRITE_SETTINGS through its settings page. Already granted → onGranted at once.
 */
public class PermissionRequester {
    private final Context context;
    /**
     * Keeps insertion order and any duplicates. The same list is reused by later request() calls
     * on this instance.
     */
    private final ArrayList<String> permissions = new ArrayList<>();

    public PermissionRequester(Context context) {
        this.context = context;
    }

    public PermissionRequester permission(String permission) {
        permissions.add(permission);
        return this;
    }

    public void request(PermissionCallback callback) {
        // Already granted: the callback gets a copy of the list, with all set to true, and no UI
        // is shown.
        if (PermissionChecker.hasPermissions(context, permissions)) {
            callback.onGranted(new ArrayList<>(permissions), true);
            return;
        }
        RequestFragment fragment = new RequestFragment();
        // The fragment gets its own copy, so permission() calls made after request() do not change
        // the request that is running.
        fragment.permissions = new ArrayList<>(permissions);
        fragment.callback = callback;
        ((FragmentActivity) context).getSupportFragmentManager().beginTransaction()
                .add(fragment, null).commitNowAllowingStateLoss();
    }

    public static boolean hasPermission(Context context, String permission) {
        if (Manifest.permission.WRITE_SETTINGS.equals(permission)) {
            return Settings.System.canWrite(context);
        }
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Invisible fragment that runs one request and removes itself.
     */
    public static class RequestFragment extends Fragment {
        ArrayList<String> permissions;
        PermissionCallback callback;
        /**
         * Both launchers are registered in field initializers because registerForActivityResult
         * must be called before the fragment is created.
         */
        private final ActivityResultLauncher<String[]> runtimeLauncher =
                registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), result -> finish());
        private final ActivityResultLauncher<android.content.Intent> settingsLauncher =
                registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> finish());

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // A fragment restored by the system has null fields. It only removes itself and never
            // reports.
            if (callback == null) {
                // recreated by the system without its request
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            // When WRITE_SETTINGS is in the list, only its settings page opens. Other runtime
            // permissions in the same request are not asked for, and finish() reports them as
            // denied unless they were already granted.
            if (permissions.contains(Manifest.permission.WRITE_SETTINGS)) {
                ArrayList<String> special = new ArrayList<>();
                special.add(Manifest.permission.WRITE_SETTINGS);
                settingsLauncher.launch(PermissionSettings.getSettingsIntent(requireActivity(), special));
            } else {
                runtimeLauncher.launch(permissions.toArray(new String[0]));
            }
        }

        /**
         * Nothing is reported if the fragment is detached or has already reported.
         */
        private void finish() {
            FragmentActivity activity = getActivity();
            if (activity == null || callback == null) {
                return;
            }
            ArrayList<String> granted = new ArrayList<>();
            ArrayList<String> denied = new ArrayList<>();
            boolean never = false;
            for (String permission : permissions) {
                if (hasPermission(activity, permission)) {
                    granted.add(permission);
                } else {
                    denied.add(permission);
                    // never becomes true for a denied WRITE_SETTINGS, or for a denied permission
                    // for which the system would show no rationale.
                    never |= Manifest.permission.WRITE_SETTINGS.equals(permission)
                            || !ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
                }
            }
            // The callback is cleared before reporting, so a second finish() call returns early.
            PermissionCallback result = callback;
            callback = null;
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            // Both callbacks can fire. For example, with CAMERA granted and RECORD_AUDIO denied,
            // onGranted([CAMERA], false) runs, then onDenied([RECORD_AUDIO], never).
            if (!granted.isEmpty()) {
                result.onGranted(granted, denied.isEmpty());
            }
            if (!denied.isEmpty()) {
                result.onDenied(denied, never);
            }
        }
    }
}

package app.packages;

import android.content.pm.ApplicationInfo;
import android.graphics.drawable.Drawable;

// One installed app as the APK list shows it: its label, icon, application info (APK path) and version name.
public class AppInfo {
    /**
     * All fields start null until the list code fills them.
     */
    public CharSequence label;
    public Drawable icon;
    public ApplicationInfo applicationInfo;
    public String versionName;
}

package compat;

import android.os.Build;

/** The platform's API level. */
public final class BuildInfo {

    /**
     * Read once when the class loads, so it stays fixed for the life of the process.
     */
    public static final int SDK_VERSION = Build.VERSION.SDK_INT;

    private BuildInfo() {
    }
}

package app.audio;

import android.os.Environment;

import java.io.File;

/**
 * Directory the decibel meter writes its temporary recording into (external storage, ending in a separator).
 */
public final class StorageDirectories {
    /**
     * Computed once at class load, so later storage changes are not seen.
     */
    public static String appDir = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator;

    private StorageDirectories() {
    }
}

package cn.com.fentara.android.browser.utils;

import android.os.Environment;

import java.io.File;

/**
 * Paths of the device's shared storage.
 */
public final class StorageUtil {

    private StorageUtil() {
    }

    /** Path of the built-in shared storage (the "sdcard"), without a trailing separator. */
    @SuppressWarnings("deprecation")
    public static String getInternalSdcardPath() {
        File dir = Environment.getExternalStorageDirectory();
        String path = dir == null ? "/sdcard" : dir.getAbsolutePath();
        while (path.length() > 1 && path.endsWith(File.separator)) {
            path = path.substring(0, path.length() - 1);
        }
        return path;
    }

    /** Whether the shared storage is mounted and writable. */
    public static boolean isSdcardMounted() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }
}

package cn.com.fentara.common.android.utils;

import android.content.Context;

import java.io.IOException;

/**
 * Reads resources bundled with the app.
 */
public class ResourceUtils {

    /** The text of assets/fileName, or null if it cannot be read. */
    public static String geFileFromAssets(Context context, String fileName) {
        if (context == null || fileName == null) {
            return null;
        }
        try {
            return FileUtils.readTextInputStream(context.getAssets().open(fileName));
        } catch (IOException e) {
            Logs.e("ResourceUtils", "read asset " + fileName + ": " + e);
            return null;
        }
    }
}

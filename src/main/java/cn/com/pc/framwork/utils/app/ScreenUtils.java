/*
 * Reads the width and height in pixels from the display metrics of the context's resources, which
 * change with orientation; context must be non-null.
 */
package cn.com.pc.framwork.utils.app;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Size of the screen in pixels.
 */
public class ScreenUtils {

    public static int getScreenWidth(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels;
    }

    public static int getScreenHeight(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.heightPixels;
    }
}

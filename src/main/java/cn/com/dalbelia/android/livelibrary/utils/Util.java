package cn.com.dalbelia.android.livelibrary.utils;

import android.content.res.Resources;

/**
 * Screen helpers of the live library.
 */
public class Util {

    /** Height of the status bar in pixels, 0 when the system has none. */
    public static int getStatusBarHeight() {
        Resources resources = Resources.getSystem();
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }
}

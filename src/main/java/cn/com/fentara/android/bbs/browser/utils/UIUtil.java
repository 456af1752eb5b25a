/*
 * Converts between dp, sp and pixels using the context's display density, rounding to the nearest
 * whole unit by adding 0.5 before truncating.
 */
package cn.com.fentara.android.bbs.browser.utils;

import android.content.Context;

/**
 * dp / sp to pixel conversions with the density of the given context.
 */
public class UIUtil {

    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // At density 1.5, 10.3dp gives 15.45 + 0.5 = 15.95, stored as 15.
        return (int) (dpValue * scale + 0.5f);
    }

    public static int px2dip(Context context, float pxValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    public static int sp2px(Context context, float spValue) {
        float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * fontScale + 0.5f);
    }
}

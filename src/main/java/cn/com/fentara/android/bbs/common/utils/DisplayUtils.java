package cn.com.fentara.android.bbs.common.utils;

import android.content.Context;

/**
 * dp / sp / px conversions with the density of the given context. Results are rounded to the
 * nearest pixel (or dp).
 */
public class DisplayUtils {

    public static int convertDIP2PX(Context context, float dip) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dip * scale + (dip >= 0 ? 0.5f : -0.5f));
    }

    public static int convertPX2DIP(Context context, float px) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (px / scale + (px >= 0 ? 0.5f : -0.5f));
    }

    public static int dip2px(Context context, float dpValue) {
        return convertDIP2PX(context, dpValue);
    }

    public static int px2dip(Context context, float pxValue) {
        return convertPX2DIP(context, pxValue);
    }

    public static int sp2px(Context context, float spValue) {
        float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * fontScale + 0.5f);
    }
}

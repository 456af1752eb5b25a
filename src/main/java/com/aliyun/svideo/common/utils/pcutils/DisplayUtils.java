package com.aliyun.svideo.common.utils.pcutils;

import android.content.Context;

/**
 * dip to pixel conversions of the app's short-video screens.
 */
public class DisplayUtils {

    /** dip to pixels, rounded. */
    public static int convertDIP2PX(Context context, float dip) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dip * scale + 0.5f);
    }

    public static int convertDIP2PX(Context context, int dip) {
        return convertDIP2PX(context, (float) dip);
    }

    /** Same conversion, under its other name. */
    public static int dip2px(Context context, float dip) {
        return convertDIP2PX(context, dip);
    }
}

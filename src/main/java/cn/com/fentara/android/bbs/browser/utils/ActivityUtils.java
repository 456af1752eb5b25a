/*
 * Reports whether the context's current configuration has portrait orientation.
 */
package cn.com.fentara.android.bbs.browser.utils;

import android.content.Context;
import android.content.res.Configuration;

public class ActivityUtils {
    public static boolean isScreenOriatationPortrait(Context context) {
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }
}

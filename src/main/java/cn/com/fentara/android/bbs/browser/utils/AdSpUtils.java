package cn.com.fentara.android.bbs.browser.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Remembers ads the user closed: a closed ad stays hidden for the rest of that day.
 */
public class AdSpUtils {

    private static final String SP_NAME = "ad_close_info";

    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
    }

    /** Records that the ad with this unique key was closed today. */
    public static void setCurAdInforSP(Context context, String uniqueAdKey) {
        if (context == null || TextUtils.isEmpty(uniqueAdKey)) {
            return;
        }
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        sp.edit().putString(uniqueAdKey, today()).apply();
    }

    /** True when the ad may show: it has no key or was not closed today. */
    public static boolean showOrHideAD(Context context, String uniqueAdKey) {
        if (context == null || TextUtils.isEmpty(uniqueAdKey)) {
            return true;
        }
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        return !today().equals(sp.getString(uniqueAdKey, ""));
    }
}

package cn.com.fentara.android.bbs.browser.utils;

import android.content.Context;
import android.telephony.TelephonyManager;

/**
 * The forum module's name for the app helpers of {@link cn.com.fentara.android.browser.utils.AppUtils}
 * (app key, channel, carrier, installed apps), plus the carrier's display name.
 */
public class AppUtils {

    /** The app key from the manifest. */
    public static String getAppKey(Context context) {
        return cn.com.fentara.android.browser.utils.AppUtils.getAppKey(context);
    }

    /** The distribution channel from the manifest. */
    public static String getAppChannel(Context context) {
        return cn.com.fentara.android.browser.utils.AppUtils.getAppChannel(context);
    }

    /** The SIM operator code (MCC + MNC), "" without a SIM. */
    public static String getCarrierNo(Context context) {
        return cn.com.fentara.android.browser.utils.AppUtils.getCarrierNo(context);
    }

    /** The SIM operator's name, "" without a SIM. */
    public static String getCarrierName(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (tm != null) {
                String name = tm.getSimOperatorName();
                return name == null ? "" : name;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static boolean isExistApp(Context context, String packageName) {
        return cn.com.fentara.android.browser.utils.AppUtils.isExistApp(context, packageName);
    }

    public static boolean isCurrentAppPackage(Context context, String packageName) {
        return cn.com.fentara.android.browser.utils.AppUtils.isCurrentAppPackage(context, packageName);
    }

    public static boolean startApp(Context context, String packageName) {
        return cn.com.fentara.android.browser.utils.AppUtils.startApp(context, packageName);
    }
}

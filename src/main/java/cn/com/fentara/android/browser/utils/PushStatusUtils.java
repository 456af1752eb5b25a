/*
 * Switches push delivery on or off across the saved setting, the MFPNService status and the
 * alarm-driven service. It also keeps a per-day marker in the PUSH_STATUS preferences, keyed by
 * today's "yyyy-MM-dd" string. pushCounter reads that marker through isCount to decide whether to
 * send the PushService_Enable event. The on/off state that isCount consults is the system
 * notification permission, not the saved setting.
 */
package cn.com.fentara.android.browser.utils;

import android.app.Activity;
import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

import cn.com.pc.framwork.utils.app.PreferencesUtils;
import cn.com.fentara.android.browser.arch.ContextHelper;
import cn.com.fentara.android.common.service.AlarmPushService;

import com.velrelin.android.basic.Mofang;
import com.velrelin.android.basic.notification.MFPNService;

import java.text.SimpleDateFormat;
import java.util.Date;

public class PushStatusUtils {
    public static final String EVENT_KEY = "PushService_Enable";      //当前推送状态
    public static final boolean OPEN = true;
    public static final boolean OFF = false;
    /**
     * These are the values stored as the day marker: "open" when no marker existed yet that day,
     * "close" once one did.
     */
    public static final String OPEN_COUNTER = "open";
    public static final String CLOSE_COUNTER = "close";
    /**
     * 开启消息推送
     * 设置当前推送状态
     *
     * @param activity
     */
    public static void startPush(Activity activity) {
        // Marks today first: the first call of a day stores "open", and later calls that day store
        // "close".
        setCurrentOpenPushStatus(activity);
        SettingSaveUtil.setPushStatus(activity, true);
        MFPNService.setPushStatus(activity, true);
        new AlarmPushService(activity).startPushService();
    }

    /**
     * 关闭消息
     *
     * @param context
     */
    public static void stopPush(Context context) {
        // stopPush leaves today's marker as it is.
        SettingSaveUtil.setPushStatus(context, false);
        MFPNService.setPushStatus(context, false);
        MFPNService.stopPushService(context);
    }

    /**
     * 判断当前推送状态
     *
     * @param context
     */
    public static boolean getPushStatus(Context context) {
        // Reports the system notification permission, not the value saved by startPush or
        // stopPush.
        return isNotificationEnabled(context);
    }

    /**
     * 统计打开/关闭推送
     *
     * @param context
     */
    public static void pushCounter(Context context) {
        // isCount also rewrites today's marker as a side effect, whether or not the event is sent.
        if (isCount(context)) {
            Mofang.onEvent(context, EVENT_KEY);
        }
    }

    /**
     * 保存用户当天的状态
     */
    private static void setCurrentOpenPushStatus(Context context) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        String day = formatter.format(new Date());
        // Example: the first call on a day finds "" and stores "open"; a second call the same day
        // finds "open" and stores "close".
        if ("".equals(getPushStatusByDay(context))) {
            PreferencesUtil.setPreferences(context, "PUSH_STATUS", day, OPEN_COUNTER);
        } else {
            PreferencesUtil.setPreferences(context, "PUSH_STATUS", day, CLOSE_COUNTER);
        }
    }

    /**
     * 获取用户当天保存的状态
     *
     * @param context
     */
    private static String getPushStatusByDay(Context context) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        String day = formatter.format(new Date());
        // The default "" means nothing is stored for today; because the key is the date, each new
        // day starts empty again.
        return PreferencesUtils.getPreference(context,
                "PUSH_STATUS", day, "");
    }

    /**
     * 是否可以统计打开/关闭推送
     *
     * @param context
     */
    private static boolean isCount(Context context) {
        String pushStatusByDay = getPushStatusByDay(context);
        boolean isStatistics = true;
        // Trace: a marker of "open" skips the block and returns true. An empty marker with
        // notifications enabled stores "open" and returns true. An empty marker with notifications
        // off, or a marker of "close", returns false.
        if ("".equals(pushStatusByDay) || !pushStatusByDay.equals(OPEN_COUNTER)) {
            if ("".equals(pushStatusByDay) && getPushStatus(context)) {
                setCurrentOpenPushStatus(context);
            } else {
                isStatistics = false;
            }
        }
        //取得当前用户的状态，并保存

        setCurrentOpenPushStatus(context);
        return isStatistics;
    }

    public static boolean isNotificationEnabled(Context context) {
        boolean isEnabled;
        try {
            // Any exception from the compat lookup is treated as notifications disabled.
            isEnabled = NotificationManagerCompat.from(context).areNotificationsEnabled();
        } catch (Exception e) {
            e.printStackTrace();
            isEnabled = false;
        }
        return isEnabled;
    }

    public static boolean isNotificationEnabled() {
        // Runs the same check against the application context held in ContextHelper.
        return isNotificationEnabled(ContextHelper.application);
    }
}

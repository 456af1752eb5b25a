package com.velrelin.android.basic.notification;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import cn.com.pc.framwork.utils.app.PreferencesUtils;

/**
 * Push switch of the SDK: whether push messages are wanted (kept in the "velrelin_push"
 * preferences) and stopping the periodic message pull.
 */
public class MFPNService {

    static final String PREFS = "velrelin_push";
    static final String KEY_STATUS = "push_status";
    public static final String ACTION_PULL = "com.velrelin.android.basic.notification.PULL";

    public static void setPushStatus(Context context, boolean enabled) {
        PreferencesUtils.setPreferences(context, PREFS, KEY_STATUS, enabled);
    }

    /** Cancels the periodic pull alarm of the push messages. */
    public static void stopPushService(Context context) {
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(ACTION_PULL).setPackage(context.getPackageName());
        PendingIntent pi = PendingIntent.getBroadcast(context, 0, intent,
                PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE);
        if (am != null && pi != null) {
            am.cancel(pi);
            pi.cancel();
        }
    }
}

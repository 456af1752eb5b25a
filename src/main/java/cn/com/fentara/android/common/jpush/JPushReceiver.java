/*
 * Receives JPush broadcasts and branches on the intent action. For custom messages and received
 * notifications, it forwards the extra message string to JPushService.onNotificationReceive,
 * together with the result of JPushService.parseJson on that same string. Only custom messages
 * also pass the message id. Registration, opened-notification and unknown actions are only logged.
 */
package cn.com.fentara.android.common.jpush;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.com.fentara.common.android.utils.Logs;
import cn.jpush.android.api.JPushInterface;

/**
 * 自定义接收器
 */
public class JPushReceiver extends BroadcastReceiver {
    private static final String TAG = "JPushReceiver";

    /**
     * Fetched on the first onReceive and kept for later broadcasts handled by the same receiver
     * instance.
     */
    private NotificationManager nm;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (nm == null) {
            nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        }

        Bundle bundle = intent.getExtras();
        Logs.i(TAG, "onReceive - " + intent.getAction() + ", extras: " + bundle);

        if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
            Logs.i(TAG, "JPush用户注册成功");
        } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
            Logs.i(TAG, "接受到推送下来的自定义消息");
            // A missing extras bundle skips forwarding, so only the log line is written.
            if (bundle != null) {
                String message = bundle.getString(JPushInterface.EXTRA_MESSAGE);
                JPushService.onNotificationReceive(context, JPushService.parseJson(message), message, bundle.getString(JPushInterface.EXTRA_MSG_ID));
            }
        } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
            Logs.i(TAG, "接受到推送下来的通知");
            if (bundle != null) {
                String message = bundle.getString(JPushInterface.EXTRA_MESSAGE);
                // Notifications forward null where custom messages pass their message id.
                JPushService.onNotificationReceive(context, JPushService.parseJson(message), message, null);
            }
        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            Logs.i(TAG, "用户点击打开了通知");
        } else {
            Logs.i(TAG, "Unhandled intent - " + intent.getAction());
        }
    }
}

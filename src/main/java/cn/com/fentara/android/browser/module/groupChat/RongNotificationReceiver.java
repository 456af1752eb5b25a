/*
 * Receives push notifications delivered through the Rong push SDK and only logs each one's object
 * name and push content. Both handlers return false, leaving the notification to the SDK's default
 * handling.
 */
package cn.com.fentara.android.browser.module.groupChat;

import android.content.Context;
import android.util.Log;

import io.rong.push.notification.PushMessageReceiver;
import io.rong.push.notification.PushNotificationMessage;

/**
 * 自定义接受消息通知的广播接收者。
 */

public class RongNotificationReceiver extends PushMessageReceiver{
    @Override
    public boolean onNotificationMessageArrived(Context context, PushNotificationMessage pushNotificationMessage) {
        // Logging is the only work done when a notification arrives.
        Log.i("lgy", "[onNotificationMessageArrived].objectName==" + pushNotificationMessage.getObjectName() + ",content" + pushNotificationMessage.getPushContent());
        return false;
    }

    @Override
    public boolean onNotificationMessageClicked(Context context, PushNotificationMessage pushNotificationMessage) {
        // Logging is the only work done when a notification is tapped; the message content is not
        // used to open any screen.
        Log.i("lgy", "[onNotificationMessageClicked].objectName==" + pushNotificationMessage.getObjectName() + ",content==" + pushNotificationMessage.getPushContent());
        return false;
    }
}

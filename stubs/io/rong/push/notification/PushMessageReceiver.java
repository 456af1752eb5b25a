// Stand-in for the RongCloud push library (io.rong.push), which no registry serves: the members this app calls, written from its callers.
// No push arrives here: the receiver hands nothing on. Older subclasses override the overloads without PushType.
package io.rong.push.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import io.rong.push.PushType;

public abstract class PushMessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
    }

    public boolean onNotificationMessageArrived(Context context, PushNotificationMessage message) {
        return false;
    }

    public boolean onNotificationMessageClicked(Context context, PushNotificationMessage message) {
        return false;
    }

    public boolean onNotificationMessageArrived(Context context, PushType pushType, PushNotificationMessage message) {
        return onNotificationMessageArrived(context, message);
    }

    public boolean onNotificationMessageClicked(Context context, PushType pushType, PushNotificationMessage message) {
        return onNotificationMessageClicked(context, message);
    }
}

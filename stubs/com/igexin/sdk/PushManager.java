// Stand-in for the Getui push SDK (com.igexin.sdk), which no registry serves: the members this app calls, written from its callers.
// The push service can't be had: nothing registers remotely, so there is no client id; settings are accepted.
package com.igexin.sdk;

import android.content.Context;

public class PushManager {

    private static final PushManager INSTANCE = new PushManager();

    private PushManager() {
    }

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context, Class<?> userPushService) {
    }

    public void registerPushIntentService(Context context, Class<?> intentService) {
    }

    public void stopService(Context context) {
    }

    /** No client id: the device never registered with the push service. */
    public String getClientid(Context context) {
        return null;
    }

    public boolean bindAlias(Context context, String alias) {
        return false;
    }

    public boolean setSilentTime(Context context, int beginHour, int duration) {
        return true;
    }

    public boolean sendFeedbackMessage(Context context, String taskId, String messageId, int actionId) {
        return false;
    }
}

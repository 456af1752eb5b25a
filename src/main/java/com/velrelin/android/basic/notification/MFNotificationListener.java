package com.velrelin.android.basic.notification;

import android.content.Context;

import java.util.List;

/**
 * Receives the push messages that arrived.
 */
public interface MFNotificationListener {
    void onNotificationReceived(Context context, List<MFMessage> mfMessageList);
}

// Stand-in for the RongCloud push library (io.rong.push), which no registry serves: the members this app calls, written from its callers.
// The push service can't be had: there is no push connection to stop.
package io.rong.push;

import android.content.Context;

public class RongPushClient {

    public static void cancelPushHeartBeat(Context context) {
    }

    public static void stopRongPush(Context context) {
    }
}

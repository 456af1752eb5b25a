// Stand-in for Walle's channel reader (com.meituan.android.walle), which no registry serves: the members this app calls, written from its callers.
// The channel is written into the APK signing block by a packaging tool that isn't used here, so no APK carries one.
package com.meituan.android.walle;

import android.content.Context;

public final class WalleChannelReader {

    private WalleChannelReader() {
    }

    /** The APK's channel, or null when the APK carries none. */
    public static String getChannel(Context context) {
        return null;
    }
}

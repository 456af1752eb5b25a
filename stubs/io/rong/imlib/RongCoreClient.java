// Stand-in for the RongCloud IM SDK (io.rong), which no registry serves: the members this app calls, written from its callers.
// The IM service can't be had: init sets nothing up.
package io.rong.imlib;

import android.content.Context;

public class RongCoreClient {

    public static void init(Context context, String appKey) {
    }
}

// Stand-in for the Aliyun Player SDK (com.aliyun.player), which no registry serves: the members this app calls, written from its callers. No decoder here: prepare reports an error and nothing is rendered.
package com.aliyun.player;

import android.content.Context;

public class AliPlayerFactory {

    public static AliPlayer createAliPlayer(Context context, String traceId) {
        return new UnavailablePlayer();
    }

    public static AliListPlayer createAliListPlayer(Context context) {
        return new UnavailablePlayer();
    }
}

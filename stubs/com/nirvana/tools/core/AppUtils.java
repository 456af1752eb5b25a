// Stand-in for the Aliyun one-tap phone-number auth SDK (com.mobile.auth.gatewayauth, com.nirvana.tools), which no registry serves: the members this app calls, written from its callers. No carrier gateway here: the environment check, pre-login and token requests all fail, so the app falls back to SMS login; the auth page is never shown.
package com.nirvana.tools.core;

import android.content.Context;

public class AppUtils {

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }
}

// Stand-in for the Sina Weibo SDK 4.x (com.sina.weibo.sdk), which no registry serves: the members this app calls, written from its callers. No Weibo sign-in or share here: authorisation and share results answer cancel.
package com.sina.weibo.sdk.auth;

import android.content.Context;

public class AuthInfo {

    public AuthInfo(Context context, String appKey, String redirectUrl, String scope) {
    }
}

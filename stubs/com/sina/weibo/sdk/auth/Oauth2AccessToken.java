// Stand-in for the Sina Weibo SDK 4.x (com.sina.weibo.sdk), which no registry serves: the members this app calls, written from its callers. No Weibo sign-in or share here: authorisation and share results answer cancel.
package com.sina.weibo.sdk.auth;

/** Never issued here: a token holds no session. */
public class Oauth2AccessToken {

    public String getToken() {
        return null;
    }

    public String getUid() {
        return null;
    }

    public long getExpiresTime() {
        return 0;
    }
}

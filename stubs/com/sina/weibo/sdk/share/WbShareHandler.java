// Stand-in for the Sina Weibo SDK 4.x (com.sina.weibo.sdk), which no registry serves: the members this app calls, written from its callers. No Weibo sign-in or share here: authorisation and share results answer cancel.
package com.sina.weibo.sdk.share;

import android.app.Activity;
import android.content.Intent;

import com.sina.weibo.sdk.api.WeiboMultiMessage;

public class WbShareHandler {

    public WbShareHandler(Activity activity) {
    }

    public boolean registerApp() {
        return false;
    }

    /** Weibo is never opened; the app hears the outcome through doResultIntent. */
    public void shareMessage(WeiboMultiMessage message, boolean clientOnly) {
    }

    /** No share was handed to Weibo, so every result reads as cancelled. */
    public void doResultIntent(Intent intent, WbShareCallback callback) {
        if (callback != null) {
            callback.onWbShareCancel();
        }
    }
}

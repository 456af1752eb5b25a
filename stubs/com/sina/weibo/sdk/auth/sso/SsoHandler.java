// Stand-in for the Sina Weibo SDK 4.x (com.sina.weibo.sdk), which no registry serves: the members this app calls, written from its callers. No Weibo sign-in or share here: authorisation and share results answer cancel.
package com.sina.weibo.sdk.auth.sso;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.sina.weibo.sdk.auth.WbAuthListener;

public class SsoHandler {
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public SsoHandler(Activity activity) {
    }

    public void authorize(final WbAuthListener listener) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.cancel();
            }
        });
    }

    /** Nothing was handed to Weibo, so there is no result to deliver. */
    public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
    }
}

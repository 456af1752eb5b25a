// Stand-in for the Sina Weibo SDK 2.x (com.weibo.sdk.android), which no registry serves: the members this app calls, written from its callers. No Weibo sign-in here: authorisation answers onCancel.
package com.weibo.sdk.android.sso;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.weibo.sdk.android.Weibo;
import com.weibo.sdk.android.WeiboAuthListener;

public class SsoHandler {
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public SsoHandler(Activity activity, Weibo weibo) {
    }

    public void authorize(final WeiboAuthListener listener) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onCancel();
            }
        });
    }

    /** Nothing was handed to Weibo, so there is no result to deliver. */
    public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
    }
}

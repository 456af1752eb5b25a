// Stand-in for the Sina Weibo SDK 2.x (com.weibo.sdk.android), which no registry serves: the members this app calls, written from its callers. No Weibo sign-in here: authorisation answers onCancel.
package com.weibo.sdk.android;

import android.os.Bundle;

public interface WeiboAuthListener {
    void onComplete(Bundle values);

    void onCancel();

    void onError(WeiboDialogError e);

    void onWeiboException(WeiboException e);
}

package cn.com.fentara.android.bbs.common.webview;

import android.app.Activity;

/**
 * Same thing as {@link cn.com.fentara.android.common.webview.BaseWebViewClient}: this package's name for it (layouts and bbs code use this one).
 */
public class BaseWebViewClient extends cn.com.fentara.android.common.webview.BaseWebViewClient {
    public BaseWebViewClient() {
        super();
    }

    public BaseWebViewClient(Activity activity) {
        super(activity);
    }
}

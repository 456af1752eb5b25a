/*
 * Keeps the BaseWebView given to its constructor in a final field that is never reassigned.
 */
package cn.com.fendevio.tcloud.audience;

import cn.com.fentara.android.common.webview.BaseWebView;

/**
 * BaseWebView 封装类
 */
public class TCPopWebviewWrapper {

    private final BaseWebView mBaseWebView;

    public TCPopWebviewWrapper(BaseWebView webview) {
        this.mBaseWebView = webview;

    }

}

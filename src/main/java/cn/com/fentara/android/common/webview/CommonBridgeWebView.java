/*
 * A bridge WebView type that adds nothing to BaseDSBridgeWebView; each of its three constructors
 * passes its arguments straight to the matching super constructor.
 */
package cn.com.fentara.android.common.webview;

import android.content.Context;
import android.util.AttributeSet;

public class CommonBridgeWebView extends BaseDSBridgeWebView {

    public CommonBridgeWebView(Context context) {
        super(context);
    }

    public CommonBridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CommonBridgeWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

}

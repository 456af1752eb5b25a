// Stand-in for DSBridge (wendu.dsbridge), which no registry serves: the members this app calls, written from its callers.
package wendu.dsbridge;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;

import com.tencent.smtt.sdk.WebView;

/**
 * X5 WebView (the callers use X5 settings, clients and getView()) with the JavaScript bridge:
 * objects added with addJavascriptObject are callable from the page as "namespace.method".
 */
public class DWebView extends WebView {
    private final JsBridge bridge = new JsBridge(script -> evaluateJavascript(script, null), this::closePage);

    public DWebView(Context context) {
        super(context);
        super.addJavascriptInterface(bridge, JsBridge.NAME);
    }

    public DWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.addJavascriptInterface(bridge, JsBridge.NAME);
    }

    public DWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        super.addJavascriptInterface(bridge, JsBridge.NAME);
    }

    public void addJavascriptObject(Object object, String namespace) {
        bridge.add(object, namespace);
    }

    public <T> void callHandler(String method, Object[] args, OnReturnValue<T> handler) {
        bridge.callHandler(method, args, handler);
    }

    public void callHandler(String method, Object[] args) {
        bridge.callHandler(method, args, null);
    }

    /** evaluateJavascript with a platform callback (X5's own callback type extends it). */
    public void evaluateJavascript(String script, android.webkit.ValueCallback<String> resultCallback) {
        evaluateJavascript(script, resultCallback == null ? null
                : (com.tencent.smtt.sdk.ValueCallback<String>) resultCallback::onReceiveValue);
    }

    private void closePage() {
        Context context = getContext();
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (context instanceof Activity) {
            ((Activity) context).finish();
        }
    }
}

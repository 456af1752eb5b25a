// Stand-in for DSBridge (wendu.dsbridge), which no registry serves: the members this app calls, written from its callers.
package wendu.dsbridge;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * Platform WebView with the same JavaScript bridge as DWebView. A page closing itself asks the
 * JavascriptCloseWindowListener first; without one, or when it returns true, the activity finishes.
 */
public class OWebView extends WebView {
    private final JsBridge bridge = new JsBridge(script -> evaluateJavascript(script, null), this::closePage);
    private JavascriptCloseWindowListener closeWindowListener;

    public interface JavascriptCloseWindowListener {
        boolean onClose();
    }

    public OWebView(Context context) {
        super(context);
        super.addJavascriptInterface(bridge, JsBridge.NAME);
    }

    public OWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.addJavascriptInterface(bridge, JsBridge.NAME);
    }

    public OWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        super.addJavascriptInterface(bridge, JsBridge.NAME);
    }

    public void addJavascriptObject(Object object, String namespace) {
        bridge.add(object, namespace);
    }

    public void setJavascriptCloseWindowListener(JavascriptCloseWindowListener listener) {
        closeWindowListener = listener;
    }

    private void closePage() {
        if (closeWindowListener != null && !closeWindowListener.onClose()) {
            return;
        }
        Context context = getContext();
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (context instanceof Activity) {
            ((Activity) context).finish();
        }
    }
}

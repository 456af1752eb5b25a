// Stand-in for DSBridge (wendu.dsbridge), which no registry serves: the bridge object shared by DWebView and OWebView.
package wendu.dsbridge;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.webkit.JavascriptInterface;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Registered on the WebView as "_dsbridge". The page calls call("namespace.method", json) with
 * json = {"data": argument, "_dscbstub": callback name (async calls only)}; the method is looked
 * up by reflection on the object registered for the namespace and must carry @JavascriptInterface.
 * Java-to-JavaScript calls go through window._handleMessageFromNative, whose answers come back
 * as "_dsb.returnValue".
 */
public final class JsBridge {
    static final String NAME = "_dsbridge";
    private static final String TAG = "DSBridge";

    interface Evaluator {
        void evaluate(String script);
    }

    private final Map<String, Object> objects = new ConcurrentHashMap<>();
    private final Map<Integer, OnReturnValue<?>> pending = Collections.synchronizedMap(new HashMap<>());
    private final AtomicInteger callIds = new AtomicInteger();
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Evaluator evaluator;
    private final Runnable closer;

    JsBridge(Evaluator evaluator, Runnable closer) {
        this.evaluator = evaluator;
        this.closer = closer;
        // Only returnValue and closePage are registered under "_dsb" in this stub. Page calls such
        // as _dsb.hasNativeMethod or _dsb.dsinit therefore find no method and get code -1, whereas
        // DSBridge also answers those.
        objects.put("_dsb", new Internal());
    }

    void add(Object object, String namespace) {
        if (object != null) {
            objects.put(namespace == null ? "" : namespace, object);
        }
    }

    @JavascriptInterface
    public String call(String method, String argStr) {
        int dot = method == null ? -1 : method.lastIndexOf('.');
        String namespace = dot < 0 ? "" : method.substring(0, dot);
        String name = method == null ? "" : method.substring(dot + 1);
        Object data = null;
        String callback = null;
        try {
            JSONObject arg = new JSONObject(argStr);
            data = arg.opt("data");
            callback = arg.has("_dscbstub") ? arg.getString("_dscbstub") : null;
        } catch (JSONException | NullPointerException e) {
            // no argument object: the method gets null
        }
        if (data == JSONObject.NULL) {
            data = null;
        }
        Object target = objects.get(namespace);
        Method m = target == null ? null : find(target.getClass(), name, callback != null);
        if (m == null) {
            Log.w(TAG, "no @JavascriptInterface method " + method);
            return envelope(-1, null);
        }
        try {
            m.setAccessible(true);
            Object ret;
            if (m.getParameterTypes().length == 2) {
                ret = m.invoke(target, data, handler(callback));
            } else {
                ret = m.invoke(target, data);
                if (callback != null) {
                    send(callback, ret, true);
                }
            }
            return envelope(0, ret);
        } catch (IllegalAccessException | InvocationTargetException e) {
            Log.e(TAG, "call " + method + " failed", e instanceof InvocationTargetException ? e.getCause() : e);
            return envelope(-1, null);
        }
    }

    <T> void callHandler(String method, Object[] args, OnReturnValue<T> handler) {
        int id = callIds.incrementAndGet();
        if (handler != null) {
            pending.put(id, handler);
        }
        try {
            JSONObject message = new JSONObject();
            message.put("method", method);
            message.put("callbackId", id);
            message.put("data", new JSONArray(args == null ? Collections.emptyList() : Arrays.asList(args)).toString());
            // This stub evaluates the message at once, whatever the page's state. DSBridge instead
            // holds calls made before the page reports itself ready through dsinit and sends them
            // afterwards.
            evaluate("window._handleMessageFromNative&&window._handleMessageFromNative(" + message + ")");
        } catch (JSONException e) {
            pending.remove(id);
            Log.e(TAG, "callHandler " + method, e);
        }
    }

    private static Method find(Class<?> type, String name, boolean async) {
        Method withHandler = annotated(type, name, Object.class, CompletionHandler.class);
        Method plain = annotated(type, name, Object.class);
        if (async) {
            return withHandler != null ? withHandler : plain;
        }
        return plain != null ? plain : withHandler;
    }

    private static Method annotated(Class<?> type, String name, Class<?>... parameters) {
        try {
            Method m = type.getMethod(name, parameters);
            return m.isAnnotationPresent(JavascriptInterface.class) ? m : null;
        } catch (NoSuchMethodException e) {
            return null;
        }
    }

    private CompletionHandler<Object> handler(final String callback) {
        return new CompletionHandler<Object>() {
            @Override
            public void complete(Object retValue) {
                send(callback, retValue, true);
            }

            @Override
            public void complete() {
                send(callback, null, true);
            }

            @Override
            public void setProgressData(Object value) {
                send(callback, value, false);
            }
        };
    }

    private void send(String callback, Object value, boolean done) {
        if (callback == null) {
            return;
        }
        String name = JSONObject.quote(callback);
        evaluate("(function(){var f=window[" + name + "];if(f){f(" + json(value) + ");}"
                + (done ? "delete window[" + name + "];" : "") + "})();");
    }

    private void evaluate(final String script) {
        main.post(new Runnable() {
            @Override
            public void run() {
                evaluator.evaluate(script);
            }
        });
    }

    private static String envelope(int code, Object data) {
        return "{\"code\":" + code + ",\"data\":" + (data == null ? "\"\"" : json(data)) + "}";
    }

    private static String json(Object value) {
        String array = new JSONArray().put(value == null ? JSONObject.NULL : value).toString();
        return array.substring(1, array.length() - 1);
    }

    /** The bridge's own namespace "_dsb": answers of JavaScript handlers and window closing. */
    private final class Internal {
        @JavascriptInterface
        public Object returnValue(Object arg) {
            if (!(arg instanceof JSONObject)) {
                return null;
            }
            JSONObject result = (JSONObject) arg;
            int id = result.optInt("id", -1);
            @SuppressWarnings("unchecked")
            final OnReturnValue<Object> handler = (OnReturnValue<Object>) (result.optBoolean("complete", true)
                    ? pending.remove(id) : pending.get(id));
            final Object data = result.isNull("data") ? null : result.opt("data");
            if (handler != null) {
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        handler.onValue(data);
                    }
                });
            }
            return null;
        }

        @JavascriptInterface
        public Object closePage(Object arg) {
            main.post(closer);
            return null;
        }
    }
}

/*
 * Wraps OkHttpUtil's asynchronous GET and POST calls so that results reach an android.os.Handler
 * subclass on its own thread rather than on OkHttp's callback thread. Each request method passes
 * OkHttp a Callback that reads the response body on the network thread. The Callback then posts a
 * Runnable to the handler, which delivers a String, a JSONObject or JSONArray, or an exception to
 * onSuccess or onFailure. Failures become exception types (non-2xx as UnknownHostException, an
 * empty or non-JSON body as NullPointerException) that the default onFailure turns into toasts via
 * exceptionHandler. Successful GETs store the response's Last-Modified header in the static
 * OkHttpUtil.LastModified, which later GETs send back.
 */
package com.android.okhttp;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import cn.com.fentara.android.browser.utils.ToastUtils;
import cn.com.fentara.android.common.widget.CustomException;
import cn.com.fentara.common.android.utils.Logs;

import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * An http client for communicating.
 */
public class AsyncDownloadUtils {

    /**
     * Delegates with no session id, so no Cookie header is added to the request.
     */
    public static void getString(final Context context, String url, final AsyncHttpHandler handler) {
        getString(context, url, null, handler);
    }

    /**
     * Uses the no-store variant of getStringFromServer. If the url is empty or does not start with
     * "http", that method returns without calling this callback, so the handler gets neither
     * onSuccess nor onFailure.
     */
    public static void getString(final Context context, String url, String sessionId, final AsyncHttpHandler handler) {
        OkHttpUtil.getInstance().getStringFromServer(url, sessionId, new Callback() {
            @Override
            public void onFailure(final Request request, final IOException e) {
                // OkHttp calls onFailure on its own worker thread; posting moves the handler call
                // onto the Looper thread the Handler was bound to when it was constructed.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        handler.onFailure(context, e);
                    }
                });
            }

            @Override
            public void onResponse(final Response response) throws IOException {
                final int code = response.code();
                if (!response.isSuccessful()) {
                    // Closing the unread body releases the connection. The status code is not
                    // passed on; the failure is reported as UnknownHostException, which
                    // exceptionHandler shows as a network error.
                    response.body().close();
                    //请求非成功
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            handler.onFailure(context, new UnknownHostException());
                        }
                    });
                } else {
                    // The body is read and trimmed here, on the network thread, because string()
                    // blocks on I/O and the body can be consumed only once; only the finished
                    // String crosses to the handler.
                    final String string = response.body().string().trim();
                    // Overwrites the shared static with this response's Last-Modified, or with an
                    // empty string when the header is absent. An empty value stops later GETs from
                    // sending If-Modified-Since.
                    OkHttpUtil.LastModified = response.header("Last-Modified", "");
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // A body that is empty after trim, such as one holding only
                            // whitespace, is reported as NullPointerException, which the default
                            // onFailure shows as a data-failure toast.
                            if (!TextUtils.isEmpty(string)) {
                                handler.onSuccess(code, string);
                            } else {
                                handler.onFailure(context, new NullPointerException());
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Delegates with no session id, so no Cookie header is added.
     */
    public static void getJsonNotCache(final Context context, String url, final JsonHttpHandler handler) {
        getJsonNotCache(context, url, null, handler);
    }

    /**
     * Follows the same flow as getString but parses the body as JSON on the handler's thread; the
     * request is still built with no-store cache control.
     */
    public static void getJsonNotCache(final Context context, String url, String sessionId, final JsonHttpHandler handler) {
        OkHttpUtil.getInstance().getStringFromServer(url, sessionId, new Callback() {
            @Override
            public void onFailure(final Request request, final IOException e) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        handler.onFailure(context, e);
                    }
                });
            }

            @Override
            public void onResponse(final Response response) throws IOException {
                final int code = response.code();
                if (!response.isSuccessful()) {
                    //请求非成功
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            handler.onFailure(context, new UnknownHostException());
                        }
                    });
                } else {
                    final String string = response.body().string().trim();
                    OkHttpUtil.LastModified = response.header("Last-Modified", "");
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (!TextUtils.isEmpty(string)) {
                                try {
                                    // The first character picks the parser: "{" gives a
                                    // JSONObject, "[" gives a JSONArray, and anything else, for
                                    // example a body starting with "<", is reported as
                                    // NullPointerException. Malformed JSON after a valid first
                                    // character goes to the catch below.
                                    if (string.startsWith("{")) {
                                        JSONObject response = new JSONObject(string);
                                        handler.onSuccess(code, response);
                                    } else if (string.startsWith("[")) {
                                        JSONArray response = new JSONArray(string);
                                        handler.onSuccess(code, response);
                                    } else {
                                        handler.onFailure(context, new NullPointerException());
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    handler.onFailure(context, e);
                                }
                            } else {
                                handler.onFailure(context, new NullPointerException());
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * 刷新
     */
    public static void getRefreshJson(final Context context, String url, final JsonHttpHandler handler) {
        // Refresh variant: refresh=true makes the request carry no-cache, so OkHttp revalidates
        // with the server instead of serving a cached copy directly.
        getJson(context, url, null, true, null, handler);
    }

    public static void getRefreshJson(final Context context, String url, String sessionId, final JsonHttpHandler handler) {
        getJson(context, url, sessionId, true, null, handler);
    }

    public static void getJson(final Context context, String url, final JsonHttpHandler handler) {
        // Default variant: refresh=false lets a cached response be used up to CacheTime hours
        // after it goes stale.
        getJson(context, url, null, false, null, handler);
    }

    public static void getJson(final Context context, String url, String sessionId, final JsonHttpHandler handler) {
        getJson(context, url, sessionId, false, null, handler);
    }

    public static void getJson(final Context context, String url, String sessionId, boolean refresh, Map<String, String> headlerMap, final JsonHttpHandler handler) {
        // With a parameter map, "?" and the form-encoded pairs are appended to the url, so the url
        // should not already contain a query. Without a map, only the existing query is
        // percent-encoded, and "=" and "&" are kept.
        if (headlerMap != null) {
            url = OkHttpUtil.attachHttpGetParams(url, headlerMap);
        } else {
            url = OkHttpUtil.encode(url);
        }
        Logs.i("AsyncDownloadUtils", "url:" + url);
        // Response handling matches getJsonNotCache; only the cache-control choice differs.
        OkHttpUtil.getInstance().getStringFromServer(url, sessionId, refresh, new Callback() {
            @Override
            public void onFailure(final Request request, final IOException e) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        handler.onFailure(context, e);
                    }
                });
            }

            @Override
            public void onResponse(final Response response) throws IOException {
                final int code = response.code();
                if (!response.isSuccessful()) {
                    //请求非成功
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            handler.onFailure(context, new UnknownHostException());
                        }
                    });
                } else {
                    final String string = response.body().string().trim();
                    OkHttpUtil.LastModified = response.header("Last-Modified", "");
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (!TextUtils.isEmpty(string)) {
                                try {
                                    if (string.startsWith("{")) {
                                        JSONObject response = new JSONObject(string);
                                        handler.onSuccess(code, response);
                                    } else if (string.startsWith("[")) {
                                        JSONArray response = new JSONArray(string);
                                        handler.onSuccess(code, response);
                                    } else {
                                        handler.onFailure(context, new NullPointerException());
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    handler.onFailure(context, e);
                                }
                            } else {
                                handler.onFailure(context, new NullPointerException());
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Sends headlerMap as form fields, so it must be non-null because postFromServer iterates over
     * it. Unlike the GETs, the raw body string is delivered even when it is empty, and
     * Last-Modified is not recorded.
     */
    public static void postJson(final Context context, String url, String sessionId, Map<String, String> headlerMap, final AsyncHttpHandler handler) {
        OkHttpUtil.getInstance().postFromServer(url, sessionId, headlerMap, new Callback() {
            @Override
            public void onFailure(final Request request, final IOException e) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        handler.onFailure(context, e);
                    }
                });
            }

            @Override
            public void onResponse(final Response response) throws IOException {
                // Assigned only in the success branch, where the Runnable captures it; the failure
                // path never reads it.
                final int code;
                if (!response.isSuccessful()) {
                    //请求非成功
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            handler.onFailure(context, new UnknownHostException());
                        }
                    });
                } else {
                    code = response.code();
                    final String string = response.body().string().trim();
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            handler.onSuccess(code, string);
                        }
                    });
                }
            }
        });
    }

    /**
     * Maps the exception type to a toast. JSONException and any unlisted type show load failure,
     * NullPointerException shows data failure, and UnknownHostException or SocketException show a
     * network error. A read timeout is not a SocketException, so it reaches the final else.
     */
    public static void exceptionHandler(Context context, Exception error) {
        if (error instanceof JSONException) {
            ToastUtils.showLoadFailure(context);
        } else if (error instanceof NullPointerException) {
            ToastUtils.getDataFailure(context);
        } else if (error instanceof UnknownHostException) {
            ToastUtils.showNetworkException(context);
        } else if (error instanceof SocketException) {
            ToastUtils.showNetworkException(context);
        } else {
            ToastUtils.showLoadFailure(context);
        }
    }

    /**
     * Switches a CustomException view into its error state. Network exceptions select the network
     * message and everything else selects load failure; the progress bar is then hidden and the
     * view and its exception view are shown. A null view does nothing.
     */
    public static void exceptionHandler(CustomException cException, Throwable error) {
        if (cException != null) {
            if (error instanceof UnknownHostException) {
                cException.setNetworkException();
            } else if (error instanceof SocketException) {
                cException.setNetworkException();
            } else {
                cException.setLoadFaileException();
            }
            cException.getProgressBar().setVisibility(View.GONE);
            cException.setVisibility(View.VISIBLE);
            cException.getExceptionView().setVisibility(View.VISIBLE);
        }
    }

    /**
     * Instances must be created on a thread with a Looper, since the callbacks are posted to it.
     * Only onSuccess is required; onFailure defaults to a toast through exceptionHandler.
     */
    public abstract static class AsyncHttpHandler extends Handler {
        public abstract void onSuccess(int statusCode, String responseString);

        public void onFailure(Context context, Exception e) {
            exceptionHandler(context, e);
        }
    }

    /**
     * Both onSuccess overloads are empty by default, so a subclass overrides the one matching the
     * JSON shape it expects; a response of the other shape reaches the empty method and nothing
     * happens.
     */
    public abstract static class JsonHttpHandler extends Handler {
        public void onSuccess(int statusCode, JSONObject jsonObject) {
        }

        public void onSuccess(int statusCode, JSONArray jsonArray) {
        }


        public void onFailure(Context context, Exception error) {
            exceptionHandler(context, error);
        }

        /**
         * Lets a subclass send an error to a CustomException view instead of a toast; the request
         * methods here call onFailure, not this method.
         */
        public void onFailureException(CustomException cException, Exception error) {
            exceptionHandler(cException, error);
        }
    }
}

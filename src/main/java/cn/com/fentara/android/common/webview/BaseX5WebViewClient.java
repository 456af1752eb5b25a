/*
 * An X5 WebViewClient that reports load failures and HTTP errors as "WebViewError" events through
 * DogCat, and asks the user what to do on SSL errors. Each report carries the request URL under
 * "$url" and the error or status code under "code". With an Activity context, the SSL dialog
 * either proceeds or cancels. On cancel it goes back in history if it can, otherwise it calls
 * BackCallback when one was given and finishes the Activity when not. Each constructor sets at
 * most one field, and the no-argument one sets neither.
 */
package cn.com.fentara.android.common.webview;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.arch.track.DogCat;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * description：专供公用的WebViewClient
 */
public class BaseX5WebViewClient extends WebViewClient {

    private static final String TAG = "CommonWebViewClient";

    public BaseX5WebViewClient() {
    }

    /**
     * Called from the SSL dialog's back button when the page has no history, in place of finishing
     * the Activity.
     */
    public interface BackCallback {
        void onBack();
    }

    Activity activity;
    /**
     * Set only by the BackCallback constructor; while null, the SSL back path finishes the
     * Activity.
     */
    BackCallback callback;

    public BaseX5WebViewClient(Activity activity) {
        this.activity = activity;
    }

    public BaseX5WebViewClient(BackCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
        // The base call runs first. Only a JSONException from put is caught, and it is printed
        // rather than rethrown.
        super.onReceivedError(webView, webResourceRequest, webResourceError);
        try {
            JSONObject jsonObject = new JSONObject();
            int code = webResourceError.getErrorCode();
            jsonObject.put("$url", webResourceRequest.getUrl().toString());
            jsonObject.put("code", code);
            DogCat.INSTANCE.track("WebViewError", jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onReceivedHttpError(WebView webView, WebResourceRequest webResourceRequest, WebResourceResponse webResourceResponse) {
        super.onReceivedHttpError(webView, webResourceRequest, webResourceResponse);
        try {
            JSONObject jsonObject = new JSONObject();
            // The HTTP status, e.g. 404, becomes the code, under the same event name used for load
            // failures.
            int code = webResourceResponse.getStatusCode();
            jsonObject.put("$url", webResourceRequest.getUrl().toString());
            jsonObject.put("code", code);
            DogCat.INSTANCE.track("WebViewError", jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
        Context context = view.getContext();
        // Only an Activity context gets the dialog. If that Activity is finishing or destroyed,
        // the method returns with neither proceed nor cancel called on the handler.
        if (context instanceof Activity) {
            final Activity activity = (Activity) context;
            if (activity.isDestroyed() || activity.isFinishing()) {
                return;
            }
            new AlertDialog.Builder(view.getContext())
                    .setMessage(R.string.tips_ssl_error)
                    .setPositiveButton("继续访问", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            SensorsDataAutoTrackHelper.trackDialog(dialog, whichButton);
                            dialog.dismiss();
                            // proceed lets the load continue despite the certificate error.
                            handler.proceed();
                        }
                    }).setNegativeButton("返回", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) {
                    SensorsDataAutoTrackHelper.trackDialog(dialog, whichButton);
                    dialog.dismiss();
                    // Cancels the load, then goes back one page if history allows. Otherwise it
                    // finishes the Activity when no BackCallback was given, or calls onBack when
                    // one was.
                    handler.cancel();
                    if (view.canGoBack()) {
                        view.goBack();
                    } else {
                        if (callback == null) {
                            activity.finish();
                        } else {
                            if (callback != null) {
                                callback.onBack();
                            }
                        }
                    }
                }
            }).setOnCancelListener(new DialogInterface.OnCancelListener() {
                public void onCancel(DialogInterface dialog) {
                    // Dismissing with the back key or outside touch cancels the load but does not
                    // navigate.
                    handler.cancel();
                }
            }).create().show();
            return;
        }
        // Non-Activity contexts fall through to the base class handling.
        super.onReceivedSslError(view, handler, error);
    }
}

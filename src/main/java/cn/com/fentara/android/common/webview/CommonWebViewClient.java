/*
 * Forms the base WebViewClient for platform WebViews. Load errors and HTTP errors are each sent to
 * DogCat as a "WebViewError" event carrying the url and a code. An SSL error opens a dialog in
 * which the user either goes on or goes back. The activity given at construction is only a
 * fallback host, because the SSL dialog prefers the WebView's own context when that context is an
 * Activity. Subclasses reach the stored activity through the package-private hostActivity().
 */
package cn.com.fentara.android.common.webview;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.arch.track.DogCat;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * description：专供公用的WebViewClient (platform WebView; BaseX5WebViewClient is the X5 twin).
 * Load errors and HTTP errors are tracked as "WebViewError"; an SSL error asks the user whether
 * to go on ("继续访问") or back ("返回": the WebView goes back, else the activity finishes).
 */
public class CommonWebViewClient extends WebViewClient {

    private static final String TAG = "CommonWebViewClient";

    // private, so that the anonymous subclasses of the screens keep seeing their own "activity"
    private final Activity activity;

    /**
     * With no activity, an SSL error from a WebView whose context is not an Activity gets the
     * default handling.
     */
    public CommonWebViewClient() {
        this.activity = null;
    }

    public CommonWebViewClient(Activity activity) {
        this.activity = activity;
    }

    /** The screen the client was made for (null when none was given). */
    Activity hostActivity() {
        return activity;
    }

    @Override
    public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
        super.onReceivedError(webView, webResourceRequest, webResourceError);
        // Errors missing the request or the error object are not tracked.
        if (webResourceRequest == null || webResourceError == null) {
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject();
            // String.valueOf makes a null url the text "null" instead of throwing.
            jsonObject.put("$url", String.valueOf(webResourceRequest.getUrl()));
            // This is the WebView's error code. The HTTP path puts the status, such as 404, under
            // the same "code" key, so the event name alone does not tell the two cases apart.
            jsonObject.put("code", webResourceError.getErrorCode());
            DogCat.INSTANCE.track("WebViewError", jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onReceivedHttpError(WebView webView, WebResourceRequest webResourceRequest, WebResourceResponse webResourceResponse) {
        super.onReceivedHttpError(webView, webResourceRequest, webResourceResponse);
        if (webResourceRequest == null || webResourceResponse == null) {
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("$url", String.valueOf(webResourceRequest.getUrl()));
            jsonObject.put("code", webResourceResponse.getStatusCode());
            DogCat.INSTANCE.track("WebViewError", jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onReceivedSslError(final WebView view, final SslErrorHandler handler, SslError error) {
        Context context = view.getContext();
        // The WebView's own Activity wins. The constructor's activity is used only when the
        // context is something else.
        final Activity host = context instanceof Activity ? (Activity) context : activity;
        if (host != null) {
            // A finishing or destroyed host cannot show the dialog, so the load is cancelled
            // without asking.
            if (host.isDestroyed() || host.isFinishing()) {
                handler.cancel();
                return;
            }
            new AlertDialog.Builder(host)
                    .setMessage(R.string.tips_ssl_error)
                    .setPositiveButton("继续访问", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            SensorsDataAutoTrackHelper.trackDialog(dialog, whichButton);
                            dialog.dismiss();
                            // Continues loading despite the certificate error.
                            handler.proceed();
                        }
                    }).setNegativeButton("返回", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) {
                    SensorsDataAutoTrackHelper.trackDialog(dialog, whichButton);
                    dialog.dismiss();
                    handler.cancel();
                    // "返回" cancels the load, then steps back in the WebView's history, or finishes
                    // the host when there is no history.
                    if (view.canGoBack()) {
                        view.goBack();
                    } else {
                        host.finish();
                    }
                }
            }).setCancelable(false).create().show();
            return;
        }
        // With no host, the platform default applies, which cancels the load.
        super.onReceivedSslError(view, handler, error);
    }
}

/*
 * Bridge object handed to a WebView so page scripts can query device, app and analytics
 * identifiers and ask the app to log in or share. Methods marked @JavascriptInterface are the ones
 * callable from JavaScript, and subclasses supply the app id, version, session id, login and share
 * behaviour. The page can pass its HTML back through getHtml, which posts it as a message to the
 * Handler given at construction. Unannotated methods, including the analytics hooks and the tool
 * helpers, are meant for Java callers.
 */
package cn.com.pc.framwork.utils.app;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import androidx.annotation.NonNull;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

import cn.com.pc.framwork.utils.network.NetworkUtils;

import com.velrelin.android.basic.Mofang;

public abstract class WebViewJavaScriptSInterface {
    private static final String TAG = "WebViewJavaScriptSInterface";

    /**
     * Message codes: share fail 0, share success 1, get HTML 2.
     */
    public static final int CODE_SHARE_FAIL = 0;
    public static final int CODE_SHARE_SUCCESS = CODE_SHARE_FAIL + 1;
    public static final int CODE_GET_HTML = CODE_SHARE_SUCCESS + 1;
    private Context context;
    private Handler mHandler;
    private String callBack;

    @JavascriptInterface
    public String channelName() {
        try {
            // Reads the "MOFANG_CHANNEL" meta-data entry of the app's own manifest; a failed
            // package lookup makes the method return null.
            ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(this.context.getPackageName(), PackageManager.GET_META_DATA);
            return appInfo.metaData.getString("MOFANG_CHANNEL");

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

    @JavascriptInterface
    public abstract String appId();

    @JavascriptInterface
    public abstract String appVer();


    @JavascriptInterface
    public String PCJSKitVersion() {
        // Fixed bridge version string reported to pages.
        return "1.0";
    }

    @JavascriptInterface
    public String platform() {
        return "Android";
    }

    @JavascriptInterface
    public String sdkVer() {
        // API level as a decimal string, for example "30".
        return String.valueOf(Build.VERSION.SDK_INT);
    }

    @JavascriptInterface
    public String mofanAppkey() {
        // Returns an empty string rather than passing a null context to the analytics library.
        if (context == null) {
            return "";
        }
        return Mofang.getAppKey(this.context);
    }

    @JavascriptInterface
    public String devId() {
        if (context == null) {
            return "";
        }
        return Mofang.getDevId(this.context);
    }

    @JavascriptInterface
    public abstract String commonSessionId();

    @JavascriptInterface
    public String systemVer() {
        return Build.VERSION.RELEASE;
    }

    @JavascriptInterface
    public abstract boolean login();

    @JavascriptInterface
    public abstract void share(String params,
                               String title, String content, String img, String url);

    @JavascriptInterface
    public abstract void shareWithoutSurface(final String params,
                                             final String title, final String content, final String img,
                                             final String url, final int result_code);

    /**
     * Not annotated, so page scripts cannot call this or the analytics hooks below.
     */
    public abstract void hiddenShareButtonHidden(final boolean hidden);

    public abstract void eventKeyAndTag(String k, String v);

    public abstract void count(String k);

    public abstract void countWithId(String k, String l, String v);

    public abstract void events(String k);

    @JavascriptInterface
    public void getHtml(String html) {
        // The message carries what CODE_GET_HTML and the HTML as obj. sendToTarget queues it on
        // the Handler's thread, because bridge calls arrive on a WebView background thread.
        mHandler.obtainMessage(CODE_GET_HTML, html).sendToTarget();
    }

    /**
     * Private so every subclass must supply a Context and a Handler.
     */
    private WebViewJavaScriptSInterface() {

    }

    public WebViewJavaScriptSInterface(@NonNull Context cxt,
                                       @NonNull Handler handler) {
        this.context = cxt;
        this.mHandler = handler;
    }

    public String getCallBack() {
        return callBack;
    }

    public void setCallBack(String callBack) {
        this.callBack = callBack;
    }

    // === tool ===

    public boolean networkOK() {
        return NetworkUtils.isNetworkAvailable(this.context);
    }

    public void showToast(String text) {
        Toast.makeText(context, text, Toast.LENGTH_LONG).show();
    }

    /**
     * Each check looks up an installed app by its package name through AppUtils.
     */
    public boolean isQQInstalled() {
        return AppUtils.isExistApp(context, "com.tencent.mobileqq");
    }

    public boolean isWXAppInstalled() {
        return AppUtils.isExistApp(context, "com.tencent.mm");
    }

    public boolean isWeiboAppInstalled() {
        return AppUtils.isExistApp(context, "com.sina.weibo");
    }

}

/*
 * Shows the order page from Urls.MY_DINGDAN in a BaseWebView, with a CustomException overlay that
 * covers the page while it loads and when it fails. The WebViewClient keeps one isError flag:
 * onPageStarted clears it, onReceivedError sets it and shows the network error, and onPageFinished
 * hides the overlay only when the flag is still clear. Non-http links go straight to
 * AppUriJumpUtils.dispatchByUrl, while http(s) links first get a FromPCapp query parameter. For a
 * logged-in account, the session cookies are written at creation and again on every resume, and
 * one JavaScript bridge class is exposed under two names.
 */
package cn.com.fentara.android.browser.module.informationcenter;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import androidx.fragment.app.FragmentActivity;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.model.Account;
import cn.com.fentara.android.browser.utils.AccountUtils;
import cn.com.fentara.android.browser.utils.AppUriJumpUtils;
import cn.com.fentara.android.browser.utils.EnvUtil;
import cn.com.fentara.android.common.config.Env;
import cn.com.fentara.android.common.config.Urls;
import cn.com.fentara.android.common.webview.AutoWebViewJsInterface;
import cn.com.fentara.android.common.webview.BaseWebView;
import cn.com.fentara.android.common.widget.CustomException;

import org.json.JSONException;
import org.json.JSONObject;

public class MyDingDanActivity extends FragmentActivity {
    public static final String TAG = "MyDingDanActivity";
    private BaseWebView  webView;
    private CustomException exception;
    private String mUrl = "";
    private boolean isError;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dingdan_web);
        // Kept in a field because onResume syncs cookies again for this same URL.
        mUrl  = Urls.MY_DINGDAN;
        initView();
    }
    private void initView() {
        exception = (CustomException) findViewById(R.id.exception);
        TextView app_top_banner_centre_text = (TextView) findViewById(R.id.app_top_banner_centre_text);
        app_top_banner_centre_text.setText("我的订单");
        exception.setClickReLoadListener(new CustomException.LoadViewReloadListener() {
            @Override
            public void reLoad() {
                exception.loading();
                webView.reload();
            }
        });
        findViewById(R.id.app_top_banner_left_text).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        webView = (BaseWebView) findViewById(R.id.webView);
        webView.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                isError = false;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if(!url.startsWith("http://")&&!url.startsWith("https://")){
                    return AppUriJumpUtils.dispatchByUrl(MyDingDanActivity.this, webView, url);
                }
                else if(!url.contains("?")){
                    return AppUriJumpUtils.dispatchByUrl(MyDingDanActivity.this, webView, url+"?FromPCapp="+"DALBELIA_INFO_ANDROID_"+ Env.versionName);
                }else {
                    return AppUriJumpUtils.dispatchByUrl(MyDingDanActivity.this, webView, url+"&FromPCapp="+"DALBELIA_INFO_ANDROID_"+Env.versionName);
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // onPageFinished also fires after a failed load, so the flag keeps the error
                // overlay from being hidden at that point.
                if (!isError) {
                    exception.setVisible(false, false);
                }
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                isError = true;
                // Puts the overlay into its network-error state; its reload listener later calls
                // webView.reload().
                exception.setNetworkException();
                exception.setVisible(false, true);
            }
        });
        exception.loading();
        webView.loadUrl(mUrl);
        // Only done for a logged-in account; syncPangkuCookie also checks login itself.
        if (AccountUtils.isLogin(getApplicationContext())) {
            webView.syncCookie(this, mUrl);
            syncPangkuCookie(this);
        }

        // The same bridge class is registered under two JavaScript names, one instance each, so
        // page scripts using either name reach the same methods.
        webView.addJavascriptInterface(new InJavaScriptLocalObj(this), "local_obj");
        webView.addJavascriptInterface(new InJavaScriptLocalObj(this), "PCJSKit");
    }

    final class InJavaScriptLocalObj extends AutoWebViewJsInterface {

        public InJavaScriptLocalObj(Context context) {
            super(context);
        }

        /**
         * 解析页面传来的VR视频参数
         */
        @JavascriptInterface
        public void seeVRVideoExt(String content) {
            // Malformed JSON is caught and printed here, so the page's call returns without an
            // exception.
            try {
                JSONObject jsonObject = new JSONObject(content);
                String title = jsonObject.optString("title");
                String videoUrl = jsonObject.optString("videoUrl");
                String logoUrl = jsonObject.optString("logoUrl");
                String coverUrl = jsonObject.optString("coverUrl");
                String pageUrl = jsonObject.optString("pageUrl");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        /**
         * 获取设备信息
         */
        @JavascriptInterface
        public String getDeviceInfo() {
            // Builds a query-string style value, for example
            // "platform=Android&systemVersion=30&deviceType=" followed by Build.MODEL on API level
            // 30.
            String sysVer = "&systemVersion=" + android.os.Build.VERSION.SDK_INT;
            String device = "&deviceType=" + android.os.Build.MODEL;
            String platform = "platform=Android";
            return platform + sysVer + device;
        }


        @JavascriptInterface
        public void preDownloadImage(String imageUrl){
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Ties the WebView's pause and resume to the activity lifecycle.
        webView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        webView.onResume();
        // Syncing again on each resume means a session that changed while another screen was open
        // reaches the page's cookies.
        if (AccountUtils.isLogin(getApplicationContext())) {
            webView.syncCookie(this, mUrl);
            syncPangkuCookie(this);
        }
    }

    /**
     * 同步泊酷cookie
     */
    public void syncPangkuCookie(Context mContext) {
        if (AccountUtils.isLogin(mContext)) {
            Account loginAccount = AccountUtils.getLoginAccount(mContext);
            String sessionId = loginAccount.getSessionId();
            String cmu = loginAccount.getUsername();
            String userId = loginAccount.getUserId();

            // createInstance must come before CookieSyncManager.getInstance(), which the sync()
            // below needs in order to flush the cookies just set.
            CookieSyncManager.createInstance(mContext);
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptCookie(true);
            // Two cookies are set for one fixed URL: the session id behind the EnvUtil prefix, and
            // "cmu=" plus the username.
            cookieManager.setCookie("http://pangku.com/wx/s-dalbelia/ucenter",
                    EnvUtil.COMMON_SESSION_ID_IN_COOKIE + sessionId);
            cookieManager.setCookie("http://pangku.com/wx/s-dalbelia/ucenter", "cmu=" + cmu);
            CookieSyncManager.getInstance().sync();
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The WebView is destroyed after super.onDestroy().
        webView.destroy();
    }
}

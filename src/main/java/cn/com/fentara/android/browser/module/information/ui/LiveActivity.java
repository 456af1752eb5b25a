/*
 * Shows a live web page in a WebView, loaded from the "url" intent extra, with a CustomException
 * overlay that shows loading and network-error states. The WebViewClient turns login and
 * mobile-binding links into native screens started for result. After each page load without a
 * main-frame error, it reads the page HTML back through the "HTMLOUT" JavaScript bridge into share
 * metadata and pushes login state into the page with syncCookie. The isError flag is cleared when
 * a page starts and set by a main-frame error, which tells onPageFinished whether to run those
 * steps. The share button only works once metadata exists, and full-screen video views from the
 * page are laid over the window's decor view.
 */
package cn.com.fentara.android.browser.module.information.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.DalbeliaBrowser;
import cn.com.fentara.android.browser.module.commonvalidate.PostValidateActivity;
import cn.com.fentara.android.browser.module.inforCenter.LoginActivity;
import cn.com.fentara.android.browser.utils.AccountUtils;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.browser.utils.MetadataUtils;
import cn.com.fentara.android.browser.utils.ToastUtils;
import cn.com.fentara.android.common.adapter.MFSnsShareAdapterListener;
import cn.com.fentara.android.common.decoration.MFSnsShareContentDecoration;
import cn.com.fentara.android.common.mofang.MFSnsShareExceptDesc;
import cn.com.fentara.android.common.webview.BaseWebView;
import cn.com.fentara.android.common.widget.CustomException;

import com.velrelin.android.basic.Mofang;
import com.velrelin.android.develop.sns.MFSnsConfig;
import com.velrelin.android.develop.sns.MFSnsShareContent;
import com.velrelin.android.develop.sns.MFSnsShareService;
import com.velrelin.android.develop.sns.activity.MFSnsSelectPlatformNewActivity;

/**
 * 直播页面
 */
public class LiveActivity extends Activity{
    /**
     * Page address read from the launching intent in onCreate and loaded once in initView.
     */
    private String url;

    /**
     * The window's decor view; full-screen custom views are added here so they cover the whole
     * window, not just the layout.
     */
    private ViewGroup contentView;

    private BaseWebView webView;
    private CustomException exceptionView;

    /**
     * Share data parsed from the page HTML by the JavaScript bridge; it stays null until the first
     * successful page load, and share() refuses until then.
     */
    private MetadataUtils.Metadata metadata;
    /**
     * Set by a main-frame load error and cleared in onPageStarted, so onPageFinished can leave the
     * error view showing.
     */
    private boolean isError;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live);
        url = getIntent().getStringExtra("url");
        initView();
    }

    private void initView(){
        contentView = (ViewGroup) getWindow().getDecorView();
        exceptionView = (CustomException) findViewById(R.id.live_exception);
        // Reloading restarts the page, and onPageStarted then clears isError and puts the overlay
        // back into its loading state.
        exceptionView.setClickReLoadListener(new CustomException.LoadViewReloadListener() {
            @Override
            public void reLoad() {
                webView.reload();
            }
        });
        webView = (BaseWebView) findViewById(R.id.live_content);
        webView.loadUrl(url);
        // The bridge name must match the window.HTMLOUT call injected in onPageFinished.
        webView.addJavascriptInterface(new LoadListener(),"HTMLOUT");
        webView.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                exceptionView.loading();
                isError = false;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Hosts are compared exactly; returning true keeps the WebView on its page while
                // the native screen opens with request code 1, and onActivityResult re-syncs
                // afterwards.
                if("center-passport".equals(request.getUrl().getHost())){
                    IntentUtils.startActivityForResult(LiveActivity.this, LoginActivity.class, null, 1);
                    return true;
                }else if("mobile-bind".equals(request.getUrl().getHost())){
                    IntentUtils.startActivityForResult(LiveActivity.this, PostValidateActivity.class, null, 1);
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, request);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // This older overload matches the text anywhere in the URL, not only in the host,
                // so a path or query containing "mobile-bind" also opens the binding screen.
                if(url.contains("center-passport")){
                    IntentUtils.startActivityForResult(LiveActivity.this, LoginActivity.class, null, 1);
                    return true;
                }else if(url.contains("mobile-bind")){
                    IntentUtils.startActivityForResult(LiveActivity.this, PostValidateActivity.class, null, 1);
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // After a main-frame error the error view stays, and both metadata extraction and
                // cookie sync are skipped for this load.
                if(isError)return;
                exceptionView.loaded();
                // 把页面html交给 LoadListener 解析出分享信息
                view.loadUrl("javascript:window.HTMLOUT.processHTML(document.getElementsByTagName('html')[0].innerHTML);");
                // Runs on every successful load so that the page's own script learns the app's
                // current login state.
                syncCookie();
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Failures of images, scripts or frames are ignored; only a failed main document
                // shows the network error.
                if (!request.isForMainFrame()) return;
                isError = true;
                // The loading state ends first, then the overlay is switched to the network-error
                // display.
                exceptionView.loaded();
                exceptionView.getExceptionView().setVisibility(View.VISIBLE);
                exceptionView.setNetworkException();
            }
        });
        webView.setWebChromeClient(new WebChromeClient(){
            View customView;
            CustomViewCallback callback;
            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                super.onShowCustomView(view, callback);
                customView = view;
                this.callback = callback;
                contentView.addView(customView);
                // Rotation is allowed only while the full-screen view is showing; onHideCustomView
                // forces portrait again.
                LiveActivity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
            }

            @Override
            public void onHideCustomView() {
                super.onHideCustomView();
                contentView.removeView(customView);
                contentView.clearFocus();
                // The callback is null if a hide arrives before any show.
                if(callback != null){
                    callback.onCustomViewHidden();
                }
                LiveActivity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        webView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        webView.onResume();
        Mofang.onExtEvent(this, 10624, "page", null, 0, null, null, null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        webView.destroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs for any request or result code, including a cancelled login, so the page always
        // reflects the current account.
        syncCookie();
    }

    /**
     * Clears all WebView cookies, then calls page functions: syncUser with the session id in
     * single quotes when logged in, or syncUserExit otherwise, plus syncMobile when
     * DalbeliaBrowser.hadBind is 1. The loaded page must define these functions.
     */
    public void syncCookie() {
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.removeAllCookies(null);
        if (AccountUtils.isLogin(this)) {
            String sessionId = AccountUtils.getLoginAccount(this).getSessionId();
            webView.loadUrl("javascript:syncUser('" + sessionId + "')");
        } else {
            webView.loadUrl("javascript:syncUserExit()");
        }

        if (DalbeliaBrowser.hadBind == 1) {
            webView.loadUrl("javascript:syncMobile()");
        }
    }

    /**
     * Routes banner clicks by view id: the left text goes back and the right image opens sharing;
     * other ids are ignored.
     */
    public void onClick(View view){
        switch (view.getId()){
            case R.id.app_top_banner_left_text:
                onBackPressed();
                break;
            case R.id.app_top_banner_right_image:
                share();
                break;
        }
    }

    /**
     * 分享
     */
    private void share() {
        if (metadata == null) {
            ToastUtils.show(this, "内容尚未加载完成", Toast.LENGTH_SHORT);
            return;
        }
        // Missing metadata keys become empty strings; shareUrl fills the hidden content, the wap
        // url, the url and the listener, and shareTitle serves as both title and content.
        MFSnsShareContent sss = new MFSnsShareContentDecoration(this);
        sss.setHideContent(getString(R.string.fentara_topic) + metadata.getString("shareUrl", "") + "，下载地址：http://www.autosite.example/mobile/download.html");
        sss.setWapUrl(metadata.getString("shareUrl", ""));
        sss.setUrl(metadata.getString("shareUrl", ""));
        sss.setTitle(metadata.getString("shareTitle", ""));
        sss.setContent(metadata.getString("shareTitle", ""));
        sss.setImage(metadata.getString("sharePic", ""));
        sss.setDescription(metadata.getString("shareDesc", ""));
        Intent intent = new Intent(this, MFSnsSelectPlatformNewActivity.class);
        intent.putExtra("content", sss);
        // Both setters are static, so the listener and share behaviour must be set before the
        // platform picker starts.
        MFSnsSelectPlatformNewActivity.setShareListener(new MFSnsShareAdapterListener("",metadata.getString("shareUrl", "")));
        MFSnsShareService.setMfSnsShare(new MFSnsShareExceptDesc());
        startActivity(intent);
        // Animation ids are looked up by resource name at run time.
        overridePendingTransition(MFSnsConfig.getIdByReflection(this, "anim", "bottom_fade_in"), MFSnsConfig
                .getIdByReflection(this, "anim", "bottom_fade_out"));
    }

    private class LoadListener {
        @JavascriptInterface
        public void processHTML(String html) {
            // Each finished load replaces the earlier metadata with what this page's HTML yields.
            metadata = MetadataUtils.praseHtml(html);
        }
    }
}

/*
 * Shows one web page whose address comes from the launching intent's "url" extra, under a title
 * bar with a back button. onCreate inflates the layout, then initView looks up the views and calls
 * loadData, which configures the WebView and starts the load. The nested client then handles two
 * custom URL schemes itself, copies the page title into the title bar after each finished load,
 * and hides the WebView when the main frame fails. The client reads the activity's webView and
 * titleTv fields, so those must be assigned before loadData runs.
 */
package cn.com.fentara.android.browser.module.askprice;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.BasePCActivity;
import cn.com.fentara.android.browser.module.library.serial.CarSerialActivity;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.common.webview.BaseWebView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;

public class WebActivity extends BasePCActivity {
    private BaseWebView webView;
    private TextView titleTv;
    private ImageView backIv;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        initView();
        setListeners();
    }

    private void setListeners() {
        // Each click is first reported to the Sensors auto-track helper, then handed to the
        // activity's back handling rather than to the WebView's history.
        backIv.setOnClickListener((View v) -> {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            onBackPressed();
        });
    }

    /**
     * Must run after setContentView, because findViewById searches the inflated layout; it ends by
     * calling loadData, so the page starts loading during onCreate.
     */
    private void initView() {
        titleTv = findViewById(com.pc.utils.R.id.tv_title);
        backIv = findViewById(com.aliyun.demo.R.id.iv_back);
        webView = findViewById(R.id.useragreement_webview);
        loadData();
    }

    private void loadData() {
        // JavaScript, DOM storage, database storage and geolocation are enabled for the page,
        // while every form of file and file-URL access is turned off.
        final WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setAllowFileAccess(false);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setDatabaseEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setGeolocationEnabled(true);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        // The client is installed before the load below so that the very first navigation already
        // passes through the scheme handling.
        webView.setWebViewClient(new SampleWebViewClient());
        JSHookAop.loadUrl(webView, getIntent().getStringExtra("url"));
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    private class SampleWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // 如果有需要进行拦截的url,走自己的逻辑
            if (url.startsWith("pcaction://close_page")) {
                finish();
                return true;
            } else if (url.startsWith("pcautobrowser://serial/")) {
                String id = url.replace("pcautobrowser://serial/", "");
                if (!TextUtils.isEmpty(id)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", id);
                    bundle.putString("pageFrom", "活动专题_我要询价");
                    IntentUtils.startActivity(WebActivity.this, CarSerialActivity.class, bundle);
                }
                return true;
            }
            return false;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // Runs on every finished load, so the title bar follows navigation inside the page.
            super.onPageFinished(view, url);
            webView.setVisibility(View.VISIBLE);
            titleTv.setText(webView.getTitle());
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            // Hidden on a main-frame error; a later finished load makes it visible again.
            if (request.isForMainFrame()) {
                webView.setVisibility(View.GONE);
            }
        }
    }
}

/*
 * Opens the URL from the url extra in a web view inside the app and uses the loaded page's title
 * as the screen title. SampleWebViewClient keeps links in the same view and hides the view when a
 * load error is reported. It shows the view again, with the title, when a page finishes without an
 * error.
 */
package cn.com.fentara.android.browser.module.inforCenter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.com.dalbelia.android.browser.R;

public class ExplainActivity extends Activity {
    private WebView webview;
    private TextView titleTv;
    private FrameLayout backLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_agreement);
        initView();
        setListeners();
    }

    private void setListeners() {
        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    private void initView() {
        titleTv = (TextView) findViewById(R.id.app_top_banner_centre_text);
        // Only the size is set here; the text comes later from the loaded page.
        titleTv.setTextSize(20);
        backLayout = (FrameLayout) findViewById(R.id.app_top_banner_left_layout);
        webview = (WebView) this.findViewById(R.id.useragreement_webview);
        loadData(webview);
    }

    private void loadData(WebView webview) {
        // 获取webSettings设置信息
        WebSettings webSettings = webview.getSettings();
        // 设置javascript可用
        webSettings.setJavaScriptEnabled(true);
        // 设置是否可以访问本地文件
        // 如果此设置是true，则WebView可以使用file：url加载和访问本地文件
        webSettings.setAllowFileAccess(false);
        // Database, DOM storage and geolocation are turned on for pages that use them, while file
        // access stays off.
        webSettings.setDatabaseEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setGeolocationEnabled(true);
        // WebView垂直滚动条样式
        webview.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        // 重写一个WebViewClient
        webview.setWebViewClient(new SampleWebViewClient());
        // 载入一个网页
        Intent intent = getIntent();
        String url = intent.getStringExtra("url");
        webview.loadUrl(url);

    }

    /**
     * webView 停留在app中
     */
    private class SampleWebViewClient extends WebViewClient {
        /**
         * Reset at each page start and set by onReceivedError, so a finished page is shown only if
         * no error arrived after it started.
         */
        private boolean loadError;
        @Override
        public boolean shouldOverrideUrlLoading(
                WebView view, String url) {
            // false lets the web view load every link itself instead of handing it to another app.
            return false;
        }

        // 页面加载完成
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            if (!loadError) {
                webview.setVisibility(View.VISIBLE);
                // Uses the page's own title, for example its HTML title element, as the screen
                // title.
                titleTv.setText(webview.getTitle());
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            loadError = false;
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            loadError = true;
            webview.setVisibility(View.GONE);
        }

    }
}

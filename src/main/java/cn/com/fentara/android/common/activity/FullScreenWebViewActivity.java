package cn.com.fentara.android.common.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.module.BaseFragmentActivity;
import cn.com.fentara.android.browser.utils.ToastUtils;
import cn.com.fentara.android.common.webview.BaseWebView;

/**
 * 全屏 WebView
 */

public class FullScreenWebViewActivity extends BaseFragmentActivity {
    private BaseWebView mWebView;
    private FrameLayout mBack;
    private TextView mTitleTv;
    private String mTitle;
    private String mUrl;
    private ProgressBar progressBar;

    private static final String VIOLATION_INFO = "https://mrobot.autoportal.example/v3/partner/illegalInf";


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fullscreen_webview_layout);
        if (getIntent() != null) {
            mUrl = getIntent().getStringExtra("url");
            mTitle = getIntent().getStringExtra("title");
            if (TextUtils.isEmpty(mUrl)) {
                mUrl = VIOLATION_INFO;

            }
        }
        initView();

    }

    private void initView() {
        mBack = (FrameLayout) findViewById(R.id.app_top_banner_left_layout);
        mTitleTv = (TextView) findViewById(R.id.app_top_banner_centre_text);
        mWebView = (BaseWebView) findViewById(R.id.information_ad_webview);
        progressBar= (ProgressBar) findViewById(R.id.app_progressbar);
        if (TextUtils.isEmpty(mTitle)) {
            mTitleTv.setText("违章查询");
        } else {
            mTitleTv.setText(mTitle);
        }
        mWebView.syncCookie(this,mUrl);
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        WebViewClient webViewClient = new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                progressBar.setVisibility(View.INVISIBLE);

            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                mWebView.setVisibility(View.INVISIBLE);
                progressBar.setVisibility(View.INVISIBLE);
                ToastUtils.show(getApplicationContext(), "加载网页出错!", 0);
            }

        };

        mWebView.setWebViewClient(webViewClient);
        mWebView.loadUrl(mUrl);
    }


    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        onBackPressed();
        return super.onKeyUp(keyCode, event);
    }
}

/*
 * Shows the page from the url extra in a full-screen web view, under a top bar that shows the page
 * title and steps back through web history before leaving. A CustomException view shows the
 * loading state while a page loads and a network error when the main frame fails, and reloads the
 * page on tap. isError ties the error and finished callbacks together so that a failed page keeps
 * its error view.
 */
package cn.com.fentara.android.common.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.module.BaseFragmentActivity;
import cn.com.fentara.android.common.webview.BaseWebView;
import cn.com.fentara.android.common.widget.CustomException;

/**
 * 显示车型广告box页的activity
 */
public class CarAdActivity extends BaseFragmentActivity {
    private BaseWebView mWebView;
    private String mUrl;
    private CustomException customException;
    private FrameLayout mBack;
    private TextView mTitleTv;
    private boolean isError;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fullwebview_layout);
        if (null != getIntent()) {
            mUrl = getIntent().getStringExtra("url");
        }
        initView();
    }

    private void initView() {
        mBack = (FrameLayout) findViewById(R.id.app_top_banner_left_layout);
        mTitleTv = (TextView) findViewById(R.id.app_top_banner_centre_text);
        mWebView = (BaseWebView) findViewById(R.id.information_ad_webview);
        customException= (CustomException) findViewById(R.id.app_custom_exception);
        customException.setClickReLoadListener(new CustomException.LoadViewReloadListener() {
            @Override
            public void reLoad() {
                mWebView.reload();
            }
        });
        // Cookies are synced for the URL as passed in, before the origin parameter is added; the
        // join with '&' expects that URL to already carry a query string.
        mWebView.syncCookie(this, mUrl);
        mUrl += "&origin=" + 4;
        mWebView.loadUrl(mUrl);
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back button walks web history first and closes the activity only when there
                // is nothing to go back to.
                if(mWebView.canGoBack()){
                    mWebView.goBack();
                }else{
                    CarAdActivity.this.onBackPressed();
                }
            }
        });
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                isError = false;
                customException.loading();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                mTitleTv.setText(view.getTitle());
                // onPageFinished also fires after a failed load, so without this check the web
                // view would be shown and the error view hidden.
                if(!isError){
                    mWebView.setVisibility(View.VISIBLE);
                    customException.setVisible(false, false);
                }

            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Errors from images, scripts or other subresources are ignored; only a main-frame
                // failure switches to the network error view.
                if (!request.isForMainFrame()) {
                    return;
                }
                isError = true;
                customException.setNetworkException();
                customException.setVisible(false, true);
            }
        });
    }

}

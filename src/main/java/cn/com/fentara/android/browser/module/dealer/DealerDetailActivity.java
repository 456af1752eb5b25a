/*
 * Shows one dealer's page in a WebView, loading the address passed in the intent extra "url". Only
 * events for that exact address drive the screen state: page start clears isError, a load error
 * for it sets isError, and page finish hides the progress bar and shows either the network-error
 * or the normal state, so these callbacks must arrive in that order for the state to be right.
 * Links starting with tel: go to DealerViewHolder.callPhone and every other link goes to
 * AppUriJumpUtils.dispatchByUrl. Tapping the error view reloads and runs that cycle again.
 */
package cn.com.fentara.android.browser.module.dealer;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.BasePCActivity;
import cn.com.fentara.android.browser.module.library.serial.ui.ExceptionHandlerView;
import cn.com.fentara.android.browser.module.library.serial.viewholder.DealerViewHolder;
import cn.com.fentara.android.browser.utils.AppUriJumpUtils;
import cn.com.fentara.android.common.webview.BaseWebView;
import cn.com.fentara.android.common.webview.CommonWebViewClient;

import com.velrelin.android.basic.Mofang;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;

/**
 * 经销商详情页
 */
public class DealerDetailActivity extends BasePCActivity implements View.OnClickListener {

    private BaseWebView webView; // 用于展示页面
    /**
     * Compared by exact string equality in the page callbacks, so a load whose reported address
     * differs from it in any way leaves isError and the progress bar untouched.
     */
    private String url = ""; // 页面地址
    /**
     * True when the last load of url reported an error; read only in onPageFinished to choose
     * which state the error view shows.
     */
    private boolean isError;
    private ImageView backTv;
    private String phone; // 拨打的电话号码
    private View progressBar;
    private ExceptionHandlerView handlerView;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dealer_detail);
        url = getIntent().getStringExtra("url");
        initView();
        // The progress bar is shown before loading and is hidden only in onPageFinished for url.
        progressBar.setVisibility(View.VISIBLE);
        JSHookAop.loadUrl(webView, url);

        webView.loadUrl(url);
    }

    private void initView(){
        progressBar = findViewById(com.aliyun.demo.R.id.app_progressbar);
        handlerView = findViewById(R.id.empty_tv);
        handlerView.setOnClickListener(this);
        backTv =  findViewById(R.id.app_top_banner_left_text);
        backTv.setOnClickListener(this);
        webView = findViewById(R.id.web);
        webView.setWebViewClient(new CommonWebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap bitmap) {
                super.onPageStarted(view, url, bitmap);
                // The parameter url shadows the field, hence the qualified
                // DealerDetailActivity.this.url here and in the other callbacks.
                if(url.equals(DealerDetailActivity.this.url)) {
                    isError = false;
                }
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                return super.shouldInterceptRequest(view, request);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // 拨打电话单独处理，其余交给 AppUriJumpUtils.dispatchByUrl() 分发
                if(url.startsWith("tel:")) {
                    // replace removes every "tel:" occurrence, e.g. "tel:12345" becomes "12345";
                    // returning true keeps the WebView from loading the tel: link itself.
                    phone = url.replace("tel:", "");
                    DealerViewHolder.callPhone(DealerDetailActivity.this, "", phone, "");
                    return true;
                }
                // The dispatcher's boolean is returned as is: true stops the WebView from loading
                // the link, false lets it load in place.
                return AppUriJumpUtils.dispatchByUrl(DealerDetailActivity.this, view, url, 0);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                if(url.equals(DealerDetailActivity.this.url)) {
                    progressBar.setVisibility(View.GONE);
                    if (isError) {
                        handlerView.networkException();
                    } else {
                        handlerView.noException();
                    }
                }

            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Errors for sub-resources such as images are ignored; only a failure of the main
                // address marks the page as failed.
                if(request.getUrl().toString().equals(DealerDetailActivity.this.url)) {
                    isError = true;
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Forwarding the lifecycle lets the WebView pause and resume its own processing together
        // with the screen.
        webView.onResume();
        Mofang.onExtEvent(DealerDetailActivity.this, 12934, "page", "", 0, null, null, null);
    }

    @Override
    protected void onPause() {
        super.onPause();
        webView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The WebView is destroyed after super.onDestroy and must not be used after this call.
        webView.destroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onClick(View view) {
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        switch (view.getId()) {
            case R.id.app_top_banner_left_text:
                onBackPressed();
                break;
            case R.id.empty_tv:
                // The progress bar is shown again so that the onPageFinished for the reload can
                // hide it.
                progressBar.setVisibility(View.VISIBLE);
                webView.reload();
                break;
        }
    }


}

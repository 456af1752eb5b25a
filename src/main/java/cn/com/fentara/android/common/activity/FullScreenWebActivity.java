/*
 * Shows a web page full screen, taken from the url extra or, when that is empty, from a fixed
 * violation-query page, under a top bar whose title goes back to the query title whenever the user
 * steps back. The web view height is computed from the screen height, a progress bar tracks each
 * page load, and a main-frame load error hides the page and shows a toast. Both the top-bar back
 * button and the hardware back key walk web history before leaving the activity.
 */
package cn.com.fentara.android.common.activity;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.bbs.common.utils.DisplayUtils;
import cn.com.fentara.android.browser.module.BaseFragmentActivity;
import cn.com.fentara.android.browser.utils.ToastUtils;
import cn.com.fentara.android.common.config.Env;
import cn.com.fentara.android.common.webview.BaseWebView;

/**
 * 全屏显示box页
 * 
 */
public class FullScreenWebActivity extends BaseFragmentActivity {
    private BaseWebView mWebView;
    private String mUrl;
    private RelativeLayout mTopRlt;
    private FrameLayout mBack;
    private TextView mTitleTv;
    private ProgressBar progressBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fullwebview_layout);
        // The default page applies only when an intent exists; a null intent leaves mUrl null.
        if (null != getIntent()) {
            mUrl = getIntent().getStringExtra("url");
            if(TextUtils.isEmpty(mUrl)){
                mUrl = "https://mobile.autosite.example/v3/insurer/violation_wap";
            }
        }
        initView();
    }

    private void initView() {
        mTopRlt = (RelativeLayout) findViewById(R.id.app_top_banner_content);
        mBack = (FrameLayout) findViewById(R.id.app_top_banner_left_layout);
        mTitleTv = (TextView) findViewById(R.id.app_top_banner_centre_text);
        mWebView = (BaseWebView) findViewById(R.id.information_ad_webview);
        progressBar = (ProgressBar) findViewById(R.id.app_progressbar);
        mTitleTv.setText("违章查询");
        mWebView.syncCookie(this, mUrl);
        // Height is the screen height minus 38 pixels and minus 50 dp converted by convertDIP2PX;
        // if 50 dp comes to 150 px, a 1920-pixel screen gives 1920 - 38 - 150 = 1732.
        mWebView.getLayoutParams().height = Env.screenHeight - 38
                - DisplayUtils.convertDIP2PX(getApplicationContext(), 50.0F);
        mWebView.loadUrl(mUrl);
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mWebView.canGoBack()){
                    // Nothing else in this activity updates the title, so it is reset to the fixed
                    // text before going back.
                    mTitleTv.setText("违章查询");
                    mWebView.goBack();
                }else{
                    FullScreenWebActivity.this.onBackPressed();
                }
            }
        });
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                progressBar.setVisibility(View.VISIBLE);
                // Each page start makes the web view visible again, undoing the hiding done by an
                // earlier load error.
                mWebView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                progressBar.setVisibility(View.INVISIBLE);

            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Subresource errors are ignored so that a failed image or script does not hide a
                // page that otherwise loaded.
                if (!request.isForMainFrame()) {
                    return;
                }
                mWebView.setVisibility(View.INVISIBLE);
                progressBar.setVisibility(View.INVISIBLE);
                ToastUtils.show(getApplicationContext(), "加载网页出错!", Toast.LENGTH_SHORT);
            }
        });
    }

    /**
     * 弹出错误对话框
     * 
     * @param message
     */
    private void showMesDialog(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(" ").setIcon(R.drawable.warning_notification).setMessage(message);
        builder.setPositiveButton("确定", null);
        AlertDialog aDialog = builder.create();
        aDialog.setCancelable(false);
        aDialog.show();
    }

    /*
     * 拦截按键事件，网页可后退时先后退
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so the activity stays open while there is web
        // history to go back through.
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
            mTitleTv.setText("违章查询");
            mWebView.goBack();
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

}

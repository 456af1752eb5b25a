/*
 * Shows a car-owner verification web page in a BaseWebView and lets the page ask for a photo
 * upload. Navigating to a URL that contains the carowner-auth custom link opens PhotoListActivity,
 * limited to one picture. The picked path comes back through onActivityResult and is uploaded by
 * CarAuthPicSender. A String result is then handed to the page by calling its upcComplete
 * JavaScript function. The CustomException view shows the loading and error states, and the page
 * URL is built once in initData before the first load.
 */
package cn.com.fentara.android.browser.module.inforCenter;

import android.accounts.NetworkErrorException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.pc.framwork.utils.network.NetworkUtils;
import cn.com.fentara.android.browser.module.BaseFragmentActivity;
import cn.com.fentara.android.browser.module.bbs.PhotoListActivity;
import cn.com.fentara.android.browser.service.upload.UploadListener;
import cn.com.fentara.android.browser.utils.AccountUtils;
import cn.com.fentara.android.browser.utils.AppUriJumpUtils;
import cn.com.fentara.android.browser.utils.DialogUtils;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.browser.utils.ToastUtils;
import cn.com.fentara.android.common.webview.BaseWebView;
import cn.com.fentara.android.common.widget.CustomException;

import com.ant.liao.R;
import com.velrelin.android.basic.Mofang;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CarOwnerApproveActivity extends BaseFragmentActivity {

    private BaseWebView mWebView = null;
    private FrameLayout mTopBackIV;
    private TextView mTopTitleTV;
    private CustomException mExceptionView;
    private String url = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(cn.com.dalbelia.android.browser.R.layout.activity_car_owner_approve_layout);
        // initView must come first: initData uses mWebView, and loadData updates mExceptionView,
        // and both are assigned in initView.
        initView();
        initData();
    }

    private void initView() {
        mWebView = (BaseWebView) findViewById(cn.com.dalbelia.android.browser.R.id.car_owner_approve_webview);
        mTopTitleTV = (TextView) findViewById(cn.com.dalbelia.android.browser.R.id.app_top_banner_centre_text);
        mTopTitleTV.setText("车主认证");
        mExceptionView = (CustomException) findViewById(cn.com.dalbelia.android.browser.R.id.exceptionView);
        mTopBackIV = (FrameLayout) findViewById(cn.com.dalbelia.android.browser.R.id.app_top_banner_left_layout);
        mTopBackIV.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mWebView.setWebViewClient(new WebViewClient() {
            // Set by either error callback and cleared at each page start, so onPageFinished
            // reveals the web view only when no error has occurred since the last load began.
            boolean isError = false;

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                isError = false;
                mExceptionView.loading();
            }

            @Override
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                isError = true;
                mExceptionView.loaded();
                ToastUtils.exceptionToastWithView(mExceptionView, new NetworkErrorException(""));
                mWebView.setVisibility(View.GONE);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // The base WebViewClient implementation cancels the request, so a certificate
                // problem is handled like any other load error and the web view is hidden.
                super.onReceivedSslError(view, handler, error);
                isError = true;
                mExceptionView.loaded();
                ToastUtils.exceptionToastWithView(mExceptionView, new NetworkErrorException(""));
                mWebView.setVisibility(View.GONE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (!isError) {
                    mExceptionView.loaded();
                    mWebView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Links containing this marker are consumed here and open the picker instead of
                // loading. All other links go to AppUriJumpUtils, whose return value decides
                // whether the WebView loads them itself.
                if (url.contains("pcautoclub://carowner-auth/")) {
                    gotoAlbum();
                    return true;
                } else {
                    return AppUriJumpUtils.dispatchByUrl(CarOwnerApproveActivity.this, view, url);
                }
            }
        });
        mExceptionView.setClickReLoadListener(new CustomException.LoadViewReloadListener() {

            @Override
            public void reLoad() {
                loadData(true);
            }
        });
    }
    
    /**
     * Loads url when the network is up; otherwise it shows the error state. The short toast
     * appears only for a user-triggered reload (reLoad true), not for the first load started from
     * initData.
     */
    private void loadData(boolean reLoad){
        if (NetworkUtils.isNetworkAvailable(this)) {
            mWebView.loadUrl(url);
        } else {
            if (reLoad) {
                ToastUtils.show(this, "网络异常", Toast.LENGTH_SHORT);
            }
            mExceptionView.loaded();
            ToastUtils.exceptionToastWithView(mExceptionView, new NetworkErrorException(""));
        }
    }

    protected void loadJS(String json) {
        // The argument text is spliced in unchanged, so json must already be a valid JavaScript
        // expression for the call to run.
        String js = "javascript:upcComplete(" + json + ")";
        mWebView.loadUrl(js);
    }

    protected void gotoAlbum() {
        // The picker gets an empty starting list and a limit of one picture. Request code 0 is the
        // value onActivityResult checks for.
        List<String> imgPathList = new ArrayList<String>();
        Bundle bundle = new Bundle();
        bundle.putSerializable("photoList", (Serializable) imgPathList);
        bundle.putInt("maxCount", 1);
        IntentUtils.startActivityForResult(this, PhotoListActivity.class, bundle, 0);
    }

    private void initData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // The parameters are appended with '&', so the incoming URL is expected to already
            // carry a query string. Without extras, url stays empty and that empty value is passed
            // to syncCookie and loaded.
            url = bundle.getString("url") + "&FromApp=true&userId=" + AccountUtils.getLoginAccount(this).getUserId();
        }
        // The cookie sync is done before loadData so it happens ahead of the first request for
        // this URL.
        mWebView.syncCookie(getApplicationContext(), url);
        loadData(false);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back walks the page history first. Only when there is no history left does the activity
        // handle the key itself.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && mWebView != null && mWebView.canGoBack()) {

            mWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 0 from gotoAlbum is handled. The picked paths come back under the same
        // photoList key that was sent, and an empty list starts no upload.
        if (requestCode == 0 && data != null) {
            List<String> tempList = (List<String>) data.getExtras().getSerializable("photoList");
            if (tempList != null && tempList.size() > 0) {
                uploadPic(tempList);
            }
        }
    }

    private void uploadPic(List<String> tempList) {
        // A new sender is created per upload. Its stop flag is never set here, so each upload runs
        // until it completes or fails.
        CarAuthPicSender sender = new CarAuthPicSender();
        sender.upLoad(tempList, new UploadListener() {

            @Override
            public void onTotal(int total) {
                DialogUtils.showProgressDialog(CarOwnerApproveActivity.this);
            }

            @Override
            public void onSuccess() {
                DialogUtils.hideProgressDialog();

            }

            @Override
            protected void onSuccess(Object obj) {
                if (obj instanceof String) {
                    String url = (String) obj;
                    loadJS(url);
                }
            }

            @Override
            public void onProgress(int progress) {

            }

            @Override
            public void onFailure(int failType, int failureCode, String failureMessage) {
                // The progress dialog is hidden here as well as in onSuccess(), so it is dismissed
                // on either outcome.
                ToastUtils.show(getApplicationContext(), "上传失败", 2000);
                DialogUtils.hideProgressDialog();
            }
        });
    }
    
    @Override
    protected void onPause() {
        super.onPause();
        // Mofang.onPause and Mofang.onResume are paired across the lifecycle, and onResume also
        // passes the page's label.
        Mofang.onPause(this);
    }
    
    @Override
    protected void onResume() {
        super.onResume();
        Mofang.onResume(this, "车主认证页");
    }

}

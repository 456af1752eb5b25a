package cn.com.fentara.android.bbs.browser.module.bbs.activitys;

import android.accounts.NetworkErrorException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.pc.framwork.android.activity.BaseFragmentActivity;
import cn.com.pc.framwork.utils.network.NetworkUtils;
import cn.com.pc.framwork.utils.network.URLUtils;
import cn.com.fentara.android.bbs.browser.config.Urls;
import cn.com.fentara.android.bbs.browser.module.bbs.R;
import cn.com.fentara.android.bbs.browser.utils.CustomToastUtils;
import cn.com.fentara.android.bbs.browser.utils.SettingSaveUtil;
import cn.com.fentara.android.bbs.browser.utils.ToastUtils;
import cn.com.fentara.android.bbs.browser.utils.UrlBuilder;
import cn.com.fentara.android.bbs.common.webview.BaseWebView;
import cn.com.fentara.android.bbs.common.widget.CustomException;

import java.util.Map;

/**
 * 置顶，推荐页面
 */
public class BbsPickTopSetActivity extends BaseFragmentActivity {

    private TextView backBtn;
    private BaseWebView pickTopWebView;
    private String fid;
    private String tid;
    private String mUrl;
    private CustomException mExceptionView;
    /**
     * 1 selects the pin URL and any other value selects the cancel URL; initIntent uses 1 when the
     * extra is absent.
     */
    private int allowTopTopic;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lib_bbs_pick_top_set_activity);
        initIntent();
        init();
    }

    private void initIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            fid = intent.getStringExtra("fid");
            tid = intent.getStringExtra("tid");
            allowTopTopic = intent.getIntExtra("allowTopTopic", 1);
        }
    }

    private void init() {
        /** 设置置顶帖 */
        if (allowTopTopic == 1) {
            // The pin request sends the thread id as "tids" and the cancel request sends it as
            // "tid"; both use the same tid extra.
            mUrl = UrlBuilder.url(Urls.BBS_PICK_TOP)
                    .param("fid", fid)
                    .param("tids", tid)
                    .build();
        } else {
            /** 取消置顶帖 */
            mUrl = UrlBuilder.url(Urls.BBS_PICK_TOP_CANCEL)
                    .param("fid", fid)
                    .param("tid", tid)
                    .build();
        }
        backBtn = (TextView) findViewById(R.id.bbs_pick_top_back);
        mExceptionView = (CustomException) findViewById(R.id.exceptionView);
        pickTopWebView = (BaseWebView) findViewById(R.id.bbs_pick_top_webview);
        //同步cookies
        pickTopWebView.syncCookie(this, mUrl);
        pickTopWebView.setWebViewClient(new WebViewClient() {
            // This flag is reset on each page start and set by onReceivedError, so onPageFinished
            // does not bring back a web view that the error handler has just hidden.
            boolean loadFail = false;

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                mExceptionView.loading();
                loadFail = false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (!loadFail) {
                    mExceptionView.loaded();
                    pickTopWebView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                loadFail = true;
                // The web view is hidden and the exception view is taken out of its loading state
                // before the network error is shown on it.
                pickTopWebView.setVisibility(View.GONE);
                mExceptionView.loaded();
                ToastUtils.exceptionToastWithView(mExceptionView, new NetworkErrorException(""));
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                String params = "pcaction://bbs-stick";
                String cancelParams = "pcaction://bbs-cancelStick";
                // The test uses contains, so either callback scheme matches wherever it appears in
                // the URL.
                if (url.contains(params) || url.contains(cancelParams)) {
                    Map<String, String> map = URLUtils.getParams(url);
                    int errorCode = Integer.valueOf(map.get("code"));
                    if (errorCode == 0) {
                        SettingSaveUtil.setCookGthcsTime(BbsPickTopSetActivity.this, System.currentTimeMillis());
                        CustomToastUtils.getInstance(BbsPickTopSetActivity.this).showIconTopToast(Uri.decode(map.get("msg")), R.drawable.result_success_icon);
                        // 904 is the result code that tells the caller the pin or unpin succeeded.
                        setResult(904);
                        finish();
                    } else {
                        CustomToastUtils.getInstance(BbsPickTopSetActivity.this).showIconTopToast(Uri.decode(map.get("msg")), R.drawable.result_fail_icon);
                    }
                    // Returning true for both outcomes keeps the WebView from trying to navigate
                    // to the custom scheme.
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }
        });

        // The first load passes false, so being offline shows only the error on the exception view
        // and no extra toast.
        loadData(false);

        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        mExceptionView.setClickReLoadListener(new CustomException.LoadViewReloadListener() {
            @Override
            public void reLoad() {
                // A user-triggered retry passes true, which adds a short "网络异常" toast if the
                // device is still offline.
                loadData(true);
            }
        });
    }

    /**
     * When the network is available this loads mUrl and leaves the state changes to the
     * WebViewClient callbacks. Otherwise it sets the exception view straight to its network error
     * state.
     */
    private void loadData(boolean isClickLoad) {
        if (NetworkUtils.isNetworkAvailable(BbsPickTopSetActivity.this)) {
            pickTopWebView.loadUrl(mUrl);
        } else {
            if (isClickLoad) {
                ToastUtils.show(BbsPickTopSetActivity.this, "网络异常", Toast.LENGTH_SHORT);
            }
            mExceptionView.loaded();
            ToastUtils.exceptionToastWithView(mExceptionView, new NetworkErrorException(""));
        }
    }

}

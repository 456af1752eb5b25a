/*
 * Shows a web page that sticks a topic or cancels its stick, and turns the page's result callback
 * into a toast and an activity result. The topic and forum ids and the mode come from the intent,
 * and the matching URL is built from them. Cookies are synced for that URL before it is loaded.
 * The WebViewClient drives the CustomException view through loading, loaded and error states. It
 * also intercepts pcaction URLs: code 0 saves a timestamp, shows a success toast, returns result
 * 904 and finishes; any other code shows a failure toast and stays on the page. loadData checks
 * the network first, and the exception view's reload calls it again.
 */
package cn.com.fentara.android.bbs.browser.module.bbs;

import android.accounts.NetworkErrorException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.pc.framwork.android.activity.BaseFragmentActivity;
import cn.com.pc.framwork.utils.network.NetworkUtils;
import cn.com.pc.framwork.utils.network.URLUtils;
import cn.com.fentara.android.bbs.browser.utils.CustomToastUtils;
import cn.com.fentara.android.bbs.browser.utils.SettingSaveUtil;
import cn.com.fentara.android.bbs.browser.utils.ToastUtils;
import cn.com.fentara.android.bbs.browser.utils.UrlBuilder;
import cn.com.fentara.android.bbs.common.config.Urls;
import cn.com.fentara.android.bbs.common.webview.BaseWebView;
import cn.com.fentara.android.bbs.common.webview.BaseWebViewClient;
import cn.com.fentara.android.bbs.common.widget.CustomException;

import com.mato.sdk.instrumentation.Instrumented;
import com.mato.sdk.instrumentation.WebviewInstrumentation;

import java.util.Map;

/**
 * 帖子置顶/取消置顶设置页
 */
@Instrumented
public class BbsPickTopSetActivity extends BaseFragmentActivity{

    private TextView backBtn;
	private CustomException mExceptionView;

    /**
     * fid and tid come from the intent extras; either may be null when the extra is absent.
     */
    private String fid;
    private String tid;
    /**
     * 1 selects the stick URL, and any other value selects the cancel URL.
     */
    private int allowTopTopic;
    private BaseWebView pickTopWebView;
    private String mUrl;

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.lib_bbs_pick_top_set_activity);
        // Must run before init, which builds mUrl from these fields.
        initIntent();
		init();
	}

    private void initIntent(){
        Intent i = getIntent();
        if(i!=null){
            fid = i.getStringExtra("fid");
            tid = i.getStringExtra("tid");
            // A missing extra defaults to 1, so the stick URL is used.
            allowTopTopic= i.getIntExtra("allowTopTopic",1);
        }
    }

	private void init() {

        if(allowTopTopic==1){
            // The stick request sends the topic as "tids", while the cancel request sends it as
            // "tid".
            mUrl = UrlBuilder.url(Urls.BBS_PICK_TOP).param("fid",fid).param("tids",tid).build();
        }else{
            mUrl = UrlBuilder.url(Urls.BBS_PICK_TOP_CANCEL).param("fid",fid).param("tid",tid).build();
        }

		backBtn = (TextView) findViewById(R.id.bbs_pick_top_back);
		mExceptionView = (CustomException) findViewById(R.id.exceptionView);
        pickTopWebView = (BaseWebView) findViewById(R.id.bbs_pick_top_webview);
        // Cookies are synced for mUrl before the first load.
        pickTopWebView.syncCookie(this,mUrl);
        pickTopWebView.setWebViewClient(new BaseWebViewClient(){
            // Reset at each page start, so a later load can succeed after an error.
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
                // onPageFinished also runs after a failed load; the flag keeps the error state
                // from being replaced by a visible WebView.
                if (!loadFail) {
                    mExceptionView.loaded();
                    pickTopWebView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description,
                                        String failingUrl) {
                loadFail = true;
                pickTopWebView.setVisibility(View.GONE);
                mExceptionView.loaded();
                ToastUtils.exceptionToastWithView(mExceptionView, new NetworkErrorException(""));
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Stick and cancel results are handled alike; their outcome is read from the URL's
                // query parameters.
                if(url.contains("pcaction://bbs-stick")||url.contains("pcaction://bbs-cancelStick")){
                //置顶或取消置顶的结果回调
                    Map<String,String> param = URLUtils.getParams(url);
                    // code 0 means success; msg is URL-decoded before it is shown.
                    if(Integer.valueOf(param.get("code"))==0){
                        SettingSaveUtil.setCookGthcsTime(BbsPickTopSetActivity.this, System.currentTimeMillis());
                        CustomToastUtils.getInstance(BbsPickTopSetActivity.this).
                                showIconTopToast(Uri.decode(param.get("msg")), R.drawable.result_success_icon);
                        // Result 904 tells the caller the operation succeeded, and the activity
                        // closes.
                        BbsPickTopSetActivity.this.setResult(904);
                        BbsPickTopSetActivity.this.finish();
                    }else{
                        CustomToastUtils.getInstance(BbsPickTopSetActivity.this).
                                showIconTopToast(Uri.decode(param.get("msg")),R.drawable.result_fail_icon);
                    }
                    // Returning true keeps the WebView from navigating to the pcaction URL.
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
        // The first load passes false, so no toast is shown when the network is down; a reload
        // passes true.
        loadData(false);
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BbsPickTopSetActivity.this.onBackPressed();
            }
        });
		mExceptionView.setClickReLoadListener(new CustomException.LoadViewReloadListener() {

			@Override
			public void reLoad() {
				loadData(true);
			}
		});
	}

    private void loadData(boolean showToast) {
        // With no network, no request is made and the exception view shows a network error
        // instead.
        if (NetworkUtils.isNetworkAvailable(BbsPickTopSetActivity.this)) {
            BaseWebView webView = pickTopWebView;
            String url = mUrl;
            if (webView instanceof WebView) {
                // When the view is a WebView, the load goes through WebviewInstrumentation.loadUrl
                // rather than loadUrl directly.
                WebviewInstrumentation.loadUrl((WebView) webView, url);
            } else {
                webView.loadUrl(url);
            }
        } else {
            if (showToast) {
                ToastUtils.show(BbsPickTopSetActivity.this, "\u7f51\u7edc\u5f02\u5e38", Toast.LENGTH_SHORT);
            }
            mExceptionView.loaded();
            ToastUtils.exceptionToastWithView(mExceptionView, new NetworkErrorException(""));
        }
    }

}

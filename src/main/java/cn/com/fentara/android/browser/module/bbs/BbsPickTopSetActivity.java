/*
 * Pins or unpins a forum topic by loading a server page in a web view and reading the result from
 * a custom-scheme redirect. onCreate reads the board id, topic id and mode from the launching
 * intent. init then builds the request URL, wires the web view client, back button and reload
 * listener, and starts the first load. The page ends the action by navigating to a pcaction URL
 * whose code and msg values choose the toast. On success the activity returns result 904 and
 * closes, and the exception view shows the loading, error and reload states around each load.
 */
package cn.com.fentara.android.browser.module.bbs;

import android.accounts.NetworkErrorException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.pc.framwork.utils.network.NetworkUtils;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.module.BaseFragmentActivity;
import cn.com.fentara.android.browser.utils.CustomToastUtils;
import cn.com.fentara.android.browser.utils.ToastUtils;
import cn.com.fentara.android.browser.utils.URLUtils;
import cn.com.fentara.android.common.config.Urls;
import cn.com.fentara.android.common.webview.BaseWebView;
import cn.com.fentara.android.common.webview.BaseWebViewClient;
import cn.com.fentara.android.common.widget.CustomException;

import java.util.Map;

/**
 * 对帖子置顶 取消置顶
 */
public class BbsPickTopSetActivity extends BaseFragmentActivity  {
	
	private String fid;
	private String tid;
	private String mUrl;
	private int allowTopTopic;
	private BaseWebView pickTopWebView;
	private TextView backBtn;

	private CustomException mExceptionView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bbs_pick_top_set_activity);
		// initIntent must run before init, because the URL built in init is made from the fields
		// that initIntent fills.
		this.initIntent();
		this.init();
	}

	/**
	 * 获取上级页传递过来的数据
	 */
	private void initIntent() {
		Intent intent = getIntent();
		if ( intent != null ) {
			fid = intent.getStringExtra("fid");// 所属版块的id
			tid = intent.getStringExtra("tid");// 帖子id
			// A missing extra defaults to 1, so a caller that passes only fid and tid gets the pin
			// request; with no intent at all the field stays 0 and the cancel branch is taken.
			allowTopTopic = intent.getIntExtra("allowTopTopic", 1);// 1为置顶，否则为取消置顶
		}
	}

	/**
	 * 初始化
	 */
	private void init() {
		if ( allowTopTopic == 1 ) {
			// The pin endpoint takes the topic under the plural key tids and the cancel endpoint
			// under tid, and both values are appended without encoding.
			mUrl = Urls.BBS_PICK_TOP + "?fid=" + fid + "&tids=" + tid;// 帖子置顶
		} else {
			mUrl = Urls.BBS_PICK_TOP_CANCEL + "?fid=" + fid + "&tid=" + tid;// 取消帖子置顶
		}
		backBtn = (TextView)findViewById(R.id.bbs_pick_top_back);
		mExceptionView = (CustomException) findViewById(R.id.exceptionView);
		pickTopWebView = (BaseWebView) findViewById(R.id.bbs_pick_top_webview);
		// Cookies for mUrl are synced before any load, so the first request already carries them.
		pickTopWebView.syncCookie(this, mUrl);
		pickTopWebView.setWebViewClient(new BaseWebViewClient() {
			// Set by onReceivedError and cleared whenever a page starts, so that onPageFinished,
			// which follows the error, does not reveal the web view over the error state.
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
				if ( !loadFail ) {
					mExceptionView.loaded();
					pickTopWebView.setVisibility(View.VISIBLE);
				}
			}

			@Override
			public void onReceivedError(WebView view, int errorCode,
					String description, String failingUrl) {
				loadFail = true;
				pickTopWebView.setVisibility(View.GONE);
				mExceptionView.loaded();
				ToastUtils.exceptionToastWithView(mExceptionView, new NetworkErrorException(""));

			}

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// 网页页面跳转拦截
				if ( url.contains("pcaction://bbs-stick") || url.contains("pcaction://bbs-cancelStick") ) {// 置顶操作结果回调
					Map<String, String> argsMap = URLUtils.getParams(url);
					if ( (Integer.valueOf(argsMap.get("code"))) == 0 ) {
						CustomToastUtils.getInstance(BbsPickTopSetActivity.this).showIconTopToast(Uri.decode(argsMap.get("msg")), R.drawable.result_success_icon);
						setResult(904);
						onBackPressed();
					} else {
						CustomToastUtils.getInstance(BbsPickTopSetActivity.this).showIconTopToast(Uri.decode(argsMap.get("msg")), R.drawable.result_fail_icon);
					}
					// Returning true stops the web view from trying to navigate to the
					// custom-scheme URL itself.
					return true;
				}
				return super.shouldOverrideUrlLoading(view, url);
			}

		});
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
				loadData(true);
			}
		});
	}

    private void loadData(boolean reLoad) {
        if (NetworkUtils.isNetworkAvailable(BbsPickTopSetActivity.this)) {
            pickTopWebView.loadUrl(mUrl);
        } else {
            // Only a user-triggered reload gets the extra short toast; when the first load finds
            // no network, the error state appears only in the exception view.
            if (reLoad) {
                ToastUtils.show(BbsPickTopSetActivity.this, "网络异常", Toast.LENGTH_SHORT);
            }
            mExceptionView.loaded();
            ToastUtils.exceptionToastWithView(mExceptionView,new NetworkErrorException(""));
        }
    }
}

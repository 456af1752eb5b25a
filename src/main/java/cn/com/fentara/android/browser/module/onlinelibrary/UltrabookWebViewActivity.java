/*
 * Shows one fixed page, Interface.URLTRABOOK_URL, in a WebView with a progress bar and a
 * tap-to-retry error panel. loadPage puts the three views into the loading state and loads the URL
 * with Env.additionalHttpHeaders. The WebViewClient hides the bar when a page finishes and swaps
 * to the error panel on a load error. It also reopens followed links inside the same WebView with
 * the same headers. Back walks the WebView history before closing the screen.
 */
package cn.com.fentara.android.browser.module.onlinelibrary;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.com.fentara.android.browser.R;
import cn.com.fentara.android.browser.module.BaseFragmentActivity;
import cn.com.fentara.android.browser.utils.SkinUtils;
import cn.com.fentara.android.common.config.Env;
import cn.com.fentara.android.common.config.Interface;
import cn.com.fentara.android.common.ui.SimpleToast;

import com.velrelin.android.basic.Mofang;

/**
 * 超极本介绍页面（"什么是超极本"），在WebView中显示超极本专区页面。
 * 由品牌列表的超极本无数据页面打开，不带参数。
 */
public class UltrabookWebViewActivity extends BaseFragmentActivity {

	private FrameLayout topBannerLayout;
	private WebView webView;
	private ProgressBar progressBar;
	private LinearLayout exceptionView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.online_ultrabook_webview_activity);
		// initView must run first: loadPage uses exceptionView, webView and progressBar, which are
		// only assigned there.
		initView();
		loadPage();
		SkinUtils.setTopBannerSkin(this, topBannerLayout, "app_top_banner_layout_background.png");
	}

	private void initView() {
		topBannerLayout = (FrameLayout) findViewById(R.id.app_top_banner_layout);
		TextView tittle = (TextView) findViewById(R.id.app_page_tittle);
		tittle.setText("超极本");
		findViewById(R.id.app_page_back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
		progressBar = (ProgressBar) findViewById(R.id.online_ultrabook_progress);
		exceptionView = (LinearLayout) findViewById(R.id.app_exception_layout);
		// Tapping the error panel retries the whole load from the start URL.
		exceptionView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				loadPage();
			}
		});
		webView = (WebView) findViewById(R.id.online_ultrabook_webview);
		WebSettings ws = webView.getSettings();
		ws.setJavaScriptEnabled(true);
		ws.setDomStorageEnabled(true);
		webView.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
				progressBar.setVisibility(View.GONE);
			}

			@Override
			public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
				// The WebView is hidden rather than overlaid; only loadPage makes it visible
				// again.
				super.onReceivedError(view, errorCode, description, failingUrl);
				progressBar.setVisibility(View.GONE);
				webView.setVisibility(View.GONE);
				exceptionView.setVisibility(View.VISIBLE);
				SimpleToast.show(UltrabookWebViewActivity.this, "加载失败", 0);
			}

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// 页面内的链接仍在本页面中打开
				view.loadUrl(url, Env.additionalHttpHeaders);
				// Returning true tells the WebView the app has handled the URL, so it does not
				// navigate a second time itself. Loading through loadUrl here keeps the extra
				// headers on followed links, which default navigation would not send.
				return true;
			}
		});
	}

	private void loadPage() {
		// The order resets a failed state: error panel off, page and bar on, then load, so a retry
		// starts from the same state as the first load.
		exceptionView.setVisibility(View.GONE);
		webView.setVisibility(View.VISIBLE);
		progressBar.setVisibility(View.VISIBLE);
		webView.loadUrl(Interface.URLTRABOOK_URL, Env.additionalHttpHeaders);
	}

	@Override
	public void onBackPressed() {
		// When there is no history, for example still on the first page, the screen closes
		// normally.
		if (webView != null && webView.canGoBack()) {
			webView.goBack();
		} else {
			super.onBackPressed();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Label paired with the onPause call below.
		Mofang.onResume(this, "产品库-超极本介绍");
	}

	@Override
	protected void onPause() {
		super.onPause();
		Mofang.onPause(this);
	}
}

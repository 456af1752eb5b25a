/*
 * Loads the page named by the "uri" extra into a full-screen web view, sends each link it tries to
 * load to AppUriJumpUtils.dispatchByUrl, and reports resume and pause to Mofang.
 */
package cn.com.fentara.android.browser.module.library.model;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import cn.com.fentara.android.browser.module.BaseFragmentActivity;
import cn.com.fentara.android.browser.module.library.CarService;
import cn.com.fentara.android.browser.utils.AppUriJumpUtils;
import cn.com.fentara.android.common.webview.FentaRaWebView;
import cn.com.fentara.android.common.webview.FentaRaWebViewLayout;

import com.velrelin.android.basic.Mofang;

public class CarModelDiscountActivity extends BaseFragmentActivity {

	private FentaRaWebView webView;
	/**
	 * Whatever dispatchByUrl returns decides whether the web view's own load of the URL is
	 * overridden.
	 */
	private FentaRaWebView.FentaRaWebClient webClien = new FentaRaWebView.FentaRaWebClient() {

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			return AppUriJumpUtils.dispatchByUrl(CarModelDiscountActivity.this, webView, url);
		}

	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		FentaRaWebViewLayout webViewLayout = new FentaRaWebViewLayout(this);
		setContentView(webViewLayout);
		CarService.setNightTheme(this);
		init(webViewLayout);
	}

	/**
	 * A missing layout or web view skips loading without any error.
	 */
	private void init(FentaRaWebViewLayout webViewLayout) {
		if (webViewLayout != null) {
			webView = webViewLayout.getWebView();
			if (webView != null) {
				webView.setFentaRaWebClient(webClien);
				webView.loadUrl(getUrl());
			}
		}

	}

	/**
	 * Yields an empty string when there is no intent or no extras, and null when the extras lack
	 * the "uri" key.
	 */
	private String getUrl() {
		Intent intent = getIntent();
		String uri = "";
		if (intent != null) {
			Bundle bundle = intent.getExtras();
			if (bundle != null) {
				uri = bundle.getString("uri");
			}
		}
		return uri;
	}

	@Override
	protected void onResume() {
		super.onResume();
		Mofang.onResume(this, "找车-优惠信息详情页");
	}

	@Override
	protected void onPause() {
		super.onPause();
		Mofang.onPause(this);
	}
}

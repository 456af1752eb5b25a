/*
 * Shows the unpacked "ad-index-html" rich-media ad as a full-screen popup WebView over a given
 * view. The constructor looks up the ad entry. If the saved package is current, it builds the
 * WebView and popup and reads index.html on a background thread; otherwise it only starts the
 * download. show() does nothing until the popup exists and the HTML has been read, then displays
 * it and fires the view counters. Links inside the page are intercepted to close the popup, open
 * the ad target and count clicks.
 */
package cn.com.fentara.android.browser.ad;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import cn.com.fentara.android.browser.utils.AppUriJumpUtils;
import cn.com.fentara.common.android.utils.FileUtils;
import cn.com.fentara.common.android.utils.Logs;

import com.mato.sdk.instrumentation.WebviewInstrumentation;

import java.io.File;

public class RichMediaADView {

	private WebView adWebView;

	private PopupWindow popupWindow = null;

	private View onView = null;
	private Activity context = null;

	/**
	 * Written by the loader thread and read by show(); volatile so the UI thread sees the finished
	 * text. It stays empty until the file has been read.
	 */
	private volatile String articleStr = "";
	private final String mimeType = "text/html";
	private final String encoding = "UTF-8";
	private PCGAdUtils.PCGAdInfo adInfo = null;
	/**
	 * Set to the current time when the page asks to close. adIntevalTime is copied from the rule's
	 * interval and stays -1 when there is no rule.
	 */
	public long Time = 0;
	public int adIntevalTime = -1;

	public RichMediaADView(Activity context, View onView) {
		this.context = context;
		this.onView = onView;
		startLoad();
	}

	@SuppressLint("SetJavaScriptEnabled")
	private void init() {
		adWebView = new WebView(context);
		LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.FILL_PARENT);
		adWebView.setLayoutParams(lp1);
		adWebView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);

		adWebView.setBackgroundColor(0);
		WebSettings webSettings1 = adWebView.getSettings();
		webSettings1.setDomStorageEnabled(true);
		webSettings1.setJavaScriptEnabled(true);
		webSettings1.setDatabaseEnabled(true);
		String databasepath1 = context.getDir("database", Context.MODE_PRIVATE)
				.getPath();

		webSettings1.setDatabasePath(databasepath1);

		// Every URL the page tries to open is intercepted, and the method always returns true, so
		// the WebView never navigates away from the ad page.
		adWebView.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				Logs.v("ad", url);
				// The close action dismisses the popup only while the activity is alive. The click
				// action opens the ad's target URL, fires the click counters, then dismisses. Any
				// other URL goes to AppUriJumpUtils and counts as a click only if that dispatch
				// reports it handled the URL.
				if (url.contains("pcaction://close")) {
					if (context != null && !context.isFinishing()) {
						if (popupWindow.isShowing()) {
							popupWindow.dismiss();
						}
					}

					Time = System.currentTimeMillis();
				} else if (url.contains("pcaction://clickAd")) {

					// 点击统计: 广告图片点击统计
					if (adInfo != null && adInfo.getUrl() != null) {
						AppUriJumpUtils.dispatchByUrl(context, null,
								adInfo.getUrl());

						if (adInfo != null) {
							String ccUrl = adInfo.getCcUrl();
							if (ccUrl != null && !ccUrl.equals("")) {
								AdUtils.incCounterAsyn(ccUrl);
							}

							if (adInfo.getCc3d_uri() != null
									&& !adInfo.getCc3d_uri().equals("")) {
								AdUtils.incCounterAsyn(adInfo.getCc3d_uri());
							}
						}

					}

					// 关闭广告
					if (context != null && !context.isFinishing()) {
						if (popupWindow.isShowing()) {
							popupWindow.dismiss();
						}
					}
				} else {
					boolean dispatchByUrl = AppUriJumpUtils.dispatchByUrl(
							context, null, url);
					if (dispatchByUrl) {

						// 点击统计: 广告图片点击统计
						if (adInfo != null) {
							String ccUrl = adInfo.getCcUrl();
							if (ccUrl != null && !ccUrl.equals("")) {
								AdUtils.incCounterAsyn(ccUrl);
							}

							if (adInfo.getCc3d_uri() != null
									&& !adInfo.getCc3d_uri().equals("")) {
								AdUtils.incCounterAsyn(adInfo.getCc3d_uri());
							}

						}

						// 关闭广告
						if (context != null && !context.isFinishing()) {
							if (popupWindow.isShowing()) {
								popupWindow.dismiss();
							}
						}

					}

				}

				return true;

			};

			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);

			}

			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				super.onPageStarted(view, url, favicon);

			}

		});

		popupWindow = new PopupWindow(adWebView,
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT);

		loadData();

	}

	/**
	 * Outdated or missing media is not shown by this instance: the download started here only
	 * refreshes the files and the stamp for a later startLoad.
	 */
	public void startLoad() {
		adInfo = PCGAdUtils.getFloadAd("ad-index-html");
		if (adInfo != null) {
			adIntevalTime = adInfo.getInterVal();
			if (PCGAdUtils.isMediaAdExists(adInfo, context)) {
				init();
			} else {
				PCGAdUtils.excutePreLoadMediaAd(adInfo, "ad-index-html",
						context);
			}
		}

	}

	public void show() {

		if (adInfo == null) {
			return;
		}

		if (popupWindow == null) {
			return;
		}

		if (articleStr == null || articleStr.equals("")) {
			return;
		}

		// Runs on onView's UI thread. The file base URL lets relative links in index.html resolve
		// inside the unpacked folder.
		onView.post(new Runnable() {

			@Override
			public void run() {

				popupWindow.showAtLocation(onView, Gravity.CENTER, 0, 0);
				String bp = getBaseUrl();
				WebviewInstrumentation.loadDataWithBaseURL(adWebView, "file://" + bp,
						articleStr, mimeType, encoding, null);
				String vcUrl = adInfo.getVcUrl();
				if (vcUrl != null && !vcUrl.equals("")) {
					AdUtils.incCounterAsyn(vcUrl);
				}

				if (adInfo.getVc3d_uri() != null
						&& !adInfo.getVc3d_uri().equals("")) {
					AdUtils.incCounterAsyn(adInfo.getVc3d_uri());
				}
			}
		});

	}

	private void loadData() {

		new Thread(new Runnable() {

			@Override
			public void run() {
				try {
					File articleFile = new File(getBaseUrl() + "index.html");
					if (articleFile != null && articleFile.exists()
							&& articleFile.isFile()) {
						articleStr = FileUtils.readTextFile(articleFile);
					}

				} catch (Exception e) {
					e.printStackTrace();
				}

			}
		}).start();

	}

	/**
	 * Returns the first entry listFiles gives for ad/ad-index-html with a trailing separator, or
	 * null if the folder is missing or empty.
	 */
	private String getBaseUrl() {
		File adfile = new File(context.getDir("ad", Context.MODE_PRIVATE)
				.getAbsolutePath()
				+ File.separator
				+ "ad-index-html");
		if (adfile != null && adfile.exists() && adfile.isDirectory()) {
			File[] files = adfile.listFiles();
			if (files != null && files.length > 0 && files[0] != null && files[0].exists()) {
				return files[0].getAbsolutePath() + File.separator;
			}
		}

		return null;
	}

	/**
	 * Any message delivered here calls show(), which still returns early if the popup or HTML is
	 * not ready.
	 */
	private Handler showHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			show();
		};
	};

}

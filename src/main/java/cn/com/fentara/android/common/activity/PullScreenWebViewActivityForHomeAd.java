/*
 * Shows an ad image above a web page and ties the activity's lifetime to the soft keyboard.
 * onResume registers a layout listener on the root view and forces the keyboard on after 500 ms.
 * onLayoutChange sees the keyboard rise or fall from jumps in the root view's bottom edge, and a
 * fall finishes the activity unless the toCity or toHome flag marks an expected exit. The page
 * reaches native code through the "pcaction" object, whose calls become handler messages on the
 * main thread. A choose-city link opens CityChooseActivity, and the chosen city goes back to the
 * page through a getCity JavaScript call.
 */
package cn.com.fentara.android.common.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.Toast;

import cn.com.pc.framwork.module.imageloader.ImageLoader;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.module.BaseStartActivity;
import cn.com.fentara.android.browser.module.information.ui.CityChooseActivity;

public class PullScreenWebViewActivityForHomeAd extends BaseStartActivity implements View.OnLayoutChangeListener {

	private ImageView adImage;
	private ImageView adClose;
	private WebView web;
	private Handler handler;
	private InputMethodManager im;
	private View activityRootView;
	/**
	 * Set true when the root view shrinks by more than keyHeight and false when it grows back.
	 * Handler case 64 only toggles the keyboard while this is true.
	 */
	private boolean keyOpen;
	/**
	 * True while the city picker is open, so that onPause posts no toggle and the keyboard
	 * dropping does not finish the activity. It is cleared when the keyboard rises again.
	 */
	private boolean toCity;
	/**
	 * Set by onPause when the activity is left for any reason other than the city picker or its
	 * own finish, so the keyboard falling meanwhile is not treated as a close.
	 */
	private boolean toHome;
	/**
	 * Set just before onLayoutChange finishes the activity, so the following onPause skips its
	 * delayed keyboard toggle.
	 */
	private boolean finish;
	private int screenHeight = 0;
	private int keyHeight = 0;

	@Override
	protected void loadViewLayout() {
		setContentView(R.layout.pull_screen_web);
	}

	@Override
	protected void findViewById() {
		web = (WebView) this.findViewById(R.id.web);
		adImage = (ImageView) this.findViewById(R.id.home_ad_iamge);
		adClose = (ImageView) this.findViewById(R.id.home_ad_close);
		activityRootView = findViewById(R.id.root_layout);
	}

	@Override
	protected void setListener() {
		adImage.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				im.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);//键盘显示与隐藏
			}
		});
		
		adClose.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				im.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);//键盘显示与隐藏
			}
		});
	}

	@Override
	protected void init() {
		Intent intent = getIntent();
		this.finish = false;
		this.toHome = false;
		String imageUrl = intent.getStringExtra("imageUrl");
		String url = intent.getStringExtra("url");
		
		ImageLoader.load(imageUrl, adImage, R.drawable.app_thumb_default_640_330, R.drawable.app_thumb_default_640_330, null);
		// 获取手机分辨率大小
		screenHeight = getWindowManager().getDefaultDisplay().getHeight();// 手机屏幕的高度
		// Threshold for a keyboard jump: on a 1920 px tall screen keyHeight is 640, so only a
		// root-view height change above 640 px counts.
		keyHeight = screenHeight / 3;//弹起高度为屏幕高度的1/3

		// Created in init on the main thread. onResume and onPause both use handler and im, so
		// init must have run before them. Messages from the JavaScript bridge are handled here on
		// the UI thread.
		handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				if (msg != null) {
					switch (msg.what) {
					// 关闭弹层
					case 64:
						// Message 64 comes from closeAd. Toggling the open keyboard makes the root
						// view grow, and onLayoutChange then finishes the activity.
						if (im != null && keyOpen) {
							im.toggleSoftInput(InputMethodManager.RESULT_SHOWN, 0);//键盘显示与隐藏
						}
						break;
					// Message 80 comes from showMessage and shows the page's text as a centered
					// short toast.
					case 80:
						String content = (String) msg.obj;
						Toast shellToast = Toast.makeText(mContext, content, Toast.LENGTH_SHORT);
						shellToast.setGravity(Gravity.CENTER, 0, 0);
						shellToast.show();
						break;
					}
				}
			}
		};

		im = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		web.setBackgroundColor(0xffffff);
		WebSettings webSettings = web.getSettings();
		webSettings.setJavaScriptEnabled(true);
		webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
		webSettings.setDatabaseEnabled(true);
		webSettings.setLoadWithOverviewMode(true);
		webSettings.setDomStorageEnabled(true);
		webSettings.setUseWideViewPort(true);
		web.addJavascriptInterface(new InJavaScriptLocalObj(), "pcaction");

		WebViewClient wc = new WebViewClient() {
			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);

			}

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Every URL returns true, so the WebView never navigates by itself after the first
				// load. Only choose-city links do anything, and they open the picker.
				if (url.contains("pcautobrowser://choose-city/")) {
					toCity = true;
					
					Intent intent = new Intent();
					intent.setClass(mContext, CityChooseActivity.class);
					startActivityForResult(intent, 0);
				}

				return true;
			}
		};
		web.setWebViewClient(wc);
		web.loadUrl(url);

	}

	@Override
	protected void onResume() {
		super.onResume();
		// Registered on each resume; onLayoutChange is what reacts to the keyboard.
		activityRootView.addOnLayoutChangeListener(this);
		// The delay lets the layout settle before the keyboard is forced up. The rise that follows
		// sets keyOpen.
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				im.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);//键盘显示与隐藏
			}
		}, 500);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Skipped when the activity is finishing itself or has gone to the city picker.
		if (!finish && !toCity) {
			this.toHome = true;
			handler.postDelayed(new Runnable() {
				@Override
				public void run() {
					im.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);//键盘显示与隐藏
				}
			}, 50);
		}
	}

	@Override
	public void onBackPressed() {
		finish();
		overridePendingTransition(0, com.aliyun.demo.crop.R.anim.bottom_fade_out);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (data != null) {
			Bundle bundle = data.getExtras();
			
			String cityName = bundle.getString("cityName");
			String cityId = bundle.getString("cityId");
			
			// For example, cityId "3" and cityName "A" yield javascript:getCity('3','A').
			web.loadUrl("javascript:getCity('" + cityId + "','" + cityName + "')");
		}
	}

	/* 自定义JS类 */
	final class InJavaScriptLocalObj {
		// h5调接口关闭
		@JavascriptInterface
		public void closeAd() {
			// Can run off the main thread, so it only posts message 64 to the handler.
			Message message = handler.obtainMessage();
			message.what = 64;
			handler.sendMessage(message);
		}

		@JavascriptInterface
		public void showMessage(String content) {
			// The toast text travels in message.obj to case 80.
			Message message = handler.obtainMessage();
			message.what = 80;
			message.obj = content;
			handler.sendMessage(message);
		}
	}

	@Override
	public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
		// For example, oldBottom 1920 and bottom 1200 differ by 720, which is above 640, so the
		// keyboard counts as open. The return from the picker or elsewhere is over, so both exit
		// flags are cleared.
		if (oldBottom != 0 && bottom != 0 && (oldBottom - bottom > keyHeight)) {
			toCity = false;
			toHome = false;
			keyOpen = true;
		} else if (oldBottom != 0 && bottom != 0 && (bottom - oldBottom > keyHeight)) {
			// A growth above keyHeight means the keyboard closed. Unless toCity or toHome marks an
			// expected exit, this closes the ad.
			keyOpen = false;
			if (!toCity && !toHome) {
				finish = true;
				finish();
				overridePendingTransition(0, com.aliyun.demo.crop.R.anim.bottom_fade_out);
			}
		}
	}
}

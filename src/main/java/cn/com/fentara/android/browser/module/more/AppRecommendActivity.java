/*
 * Shows the web page whose URL comes in the "recommend_app" intent extra, in a WebView with
 * JavaScript, DOM storage and a database enabled. A progress bar is shown while a page loads and
 * hidden when it finishes; on a load error the web view is hidden and a toast appears. Link clicks
 * go to URIUtils.dispatchByUrl, and both the header back button and the hardware back key close
 * the screen with a fade-out animation.
 */
package cn.com.fentara.android.browser.module.more;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.fentara.android.browser.R;
import cn.com.fentara.android.browser.module.BaseFragmentActivity;
import cn.com.fentara.android.browser.utils.SkinUtils;
import cn.com.fentara.android.browser.utils.URIUtils;
import cn.com.fentara.android.common.config.Env;
import cn.com.fentara.android.common.ui.SimpleToast;

import com.velrelin.android.basic.Mofang;

public class AppRecommendActivity extends BaseFragmentActivity{
	
	private ImageView cancleImg;// 头部取消按钮
	private ProgressBar progressBar;
	
	private WebView adWebView;
	private String adUrl;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.recommand_app_pullscreen_webview_layout);
		adWebView = (WebView) findViewById(R.id.information_ad_webview);
		// The settings are taken once here and changed below, before any page loads.
		WebSettings settings = adWebView.getSettings();
		//顶部背景
		TextView backgroud = (TextView)findViewById(R.id.recommand_app_textview);
		ImageButton back = (ImageButton)findViewById(R.id.app_back_white);
		SkinUtils.setTopBannerSkin(this, backgroud, "app_top_banner_layout_background.png");
		SkinUtils.setSkin(this, back, "app_back_white.png");
		//设置WebView支持的功能
		settings.setDomStorageEnabled(true);
		settings.setPluginsEnabled(true);
		settings.setJavaScriptEnabled(true);
		settings.setDatabaseEnabled(true);
		
		// getDir creates the app-private "database" directory if it is absent; its path is the
		// storage location for web databases.
		String databasePath = this.getApplicationContext()
				.getDir("database", Context.MODE_PRIVATE).getPath();
		settings.setDatabasePath(databasePath);
		// Without this extra no page is loaded, and only the banner shows.
		adUrl = getIntent().getStringExtra("recommend_app");
		progressBar = (ProgressBar) findViewById(R.id.ad_loading_progress);
		// Same view as back above: it is skinned there and gets its click listener here.
		cancleImg = (ImageView) findViewById(R.id.app_back_white);

		cancleImg.setOnClickListener(listener);
		
		// Loads with the extra HTTP headers from Env.
		if(adUrl!=null)
			adWebView.loadUrl(adUrl, Env.additionalHttpHeaders);

		// 网页里添加跳转事件
		adWebView.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
				progressBar.setVisibility(View.INVISIBLE);
			}

			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				super.onPageStarted(view, url, favicon);
				progressBar.setVisibility(View.VISIBLE);
			}

			@Override
			public void onReceivedError(WebView view, int errorCode,
					String description, String failingUrl) {
				// Nothing in this activity makes the web view visible again, so it stays hidden
				// after an error.
				adWebView.setVisibility(View.INVISIBLE);
				progressBar.setVisibility(View.INVISIBLE);
				SimpleToast.show(getApplicationContext(), "加载网页出错!", Toast.LENGTH_SHORT);
			}

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// The decision is left to dispatchByUrl; true stops the WebView from loading the
				// URL itself.
				return URIUtils.dispatchByUrl(AppRecommendActivity.this, view, url);
			}
		});
	}

	private View.OnClickListener listener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// Switching on the view id lets one listener serve several views; only the back button
			// is handled.
			switch (v.getId()) {
			case R.id.app_back_white:
				handlerBackAction();
				break;
			}
		}
	};
	
	private void handlerBackAction(){
		finish();
		// No enter animation; the closing screen leaves with right_fade_out.
		overridePendingTransition(0, R.anim.right_fade_out);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back always closes the screen and never steps back through the WebView's history.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			handlerBackAction();
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		Mofang.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The label names this page "Featured app recommendations" for the resume hook.
		Mofang.onResume(this, "精品应用推荐");
	}

}

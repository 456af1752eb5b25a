/*
 * Shows a full-screen web page for the instalment and group-buy flows in a WebView, under a top
 * banner with back and share buttons. onCreate builds the final URL from intent extras plus app
 * key, channel and device id, may flip its scheme between http and https, and loads it through a
 * WebViewClient that intercepts share, login, orientation and group-buy links. After each page
 * finishes, injected JavaScript hands the page HTML to InJavaScriptLocalObj, which fills the share
 * fields that showWeibo later reads. Both page loads and login results push the session id into
 * the page through a JavaScript callback.
 */
package cn.com.fentara.android.common.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.ClipboardManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.pc.framwork.utils.network.NetworkUtils;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.model.PullScreenWebView;
import cn.com.fentara.android.browser.module.inforCenter.LoginActivity;
import cn.com.fentara.android.browser.module.main.DalbeliaMainTabActivity;
import cn.com.fentara.android.browser.utils.AccountUtils;
import cn.com.fentara.android.browser.utils.AppUriJumpUtils;
import cn.com.fentara.android.browser.utils.AppUtils;
import cn.com.fentara.android.browser.utils.CountUtils;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.browser.utils.MetadataUtils;
import cn.com.fentara.android.browser.utils.StringUtils;
import cn.com.fentara.android.browser.utils.ToastUtils;
import cn.com.fentara.android.common.adapter.MFSnsShareAdapterListener;
import cn.com.fentara.android.common.config.Config;
import cn.com.fentara.android.common.config.Env;
import cn.com.fentara.android.common.decoration.MFSnsShareContentDecoration;
import cn.com.fentara.android.common.mofang.MFSnsShareExceptDesc;
import cn.com.fentara.android.common.webview.BaseWebView;

import com.velrelin.android.basic.Mofang;
import com.velrelin.android.develop.sns.MFSnsShareContent;
import com.velrelin.android.develop.sns.MFSnsShareListener;
import com.velrelin.android.develop.sns.MFSnsShareService;
import com.velrelin.android.develop.sns.activity.MFSnsSelectPlatformNewActivity;

import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

public class PullScreenWebViewActivityForFenqi extends Activity {
	private static final String TAG = "PullScreenWebView";
	private ImageView mShareImageView;
	private TextView mTitleTv;
	private BaseWebView mWebView;
	private String mUrl;
	private ProgressBar progressBar;
	private ViewGroup mBackImageView;
	private String title;
	private RelativeLayout mBanner;
	/**
	 * Set by onReceivedError so onPageFinished keeps the WebView hidden after a failed load;
	 * onResume clears it again.
	 */
	private boolean isError;
	private int type;// 代表片段类型
	/**
	 * Only showSource sets this to true, so shareWeibo does nothing until at least one page has
	 * finished and reported its HTML.
	 */
	private boolean isShare;// 是否可以分享的标志
	private String imageUrl;// 为分享微博所需的缩略图地址
	private boolean isActivity = false;
	private String urlActivity;
	private String titleActivity;
	private String contentActivity;

	private String carSerialId = "";
	private String carModelId = "";// 车款id
	private String mRefererUrl;

	/**
	 * -1 means no group-buy event is sent; getMofangId replaces both ids only when the source
	 * extra matches a known car page.
	 */
	private int mSuccessId = -1;                  // 拼团链接成功 马甲id
	private int mFailId = -1;                     // 拼团链接失败后的打点马甲Id
	private String mofangId;
	private String from;

	@SuppressLint("JavascriptInterface")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.pullscreen_webview_layout);
		Bundle bundle = getIntent().getExtras();
		//type 代表片段类型：0， 代表为普通全屏的WEB片段；1， 代表为分期车片段； 2， 代表为团购通知我
		type = getIntent().getIntExtra("type", 0);

		imageUrl = "";
		isShare = false;

		// getUrl and the referer step append parameters with '&' and never insert '?'.
		mUrl = bundle.getString("url", "");
		mRefererUrl = bundle.getString("preUrl");

		carSerialId = bundle.getString(Config.KEY_CAR_SERIAL_ID);
		carModelId = bundle.getString(Config.KEY_CAR_MODEL_ID);

		from = bundle.getString(Config.KEY_FROM_WHERE);
		// Must run after from is read above, because the event ids depend on it.
		getMofangId();

		if(TextUtils.isEmpty(carSerialId)) {
			carSerialId = "";
		}

		// Runs after the serial id is normalised, so the counted URL never ends in "uuid=null".
		// For example, with serial id 123 it is mUrl plus "&appKey=K&chId=C&devId=D&uuid=123";
		// mUrl itself is not changed here.
		if(type == 1) {
			CountUtils.incCounterAsyn(Config.FIND_CAR_FENQI, getUrl() + "&uuid=" + carSerialId);
		} else if(type == 2) {
			CountUtils.incCounterAsyn(Config.FIND_CAR_TUANGOU, getUrl() + "&uuid=" + carSerialId);
		}

		if(TextUtils.isEmpty(carModelId)) {
			carModelId = "";
		}
		// From here on, mUrl carries the app key, channel and device id parameters.
		mUrl = getUrl();
		if (!TextUtils.isEmpty(mRefererUrl)) {
			// The referer is URL-encoded so its own '?', '&' and '=' do not split into extra
			// parameters of the outer query.
			mUrl += "&referer=" + URLEncoder.encode(mRefererUrl);
		}
		String username = bundle.getString("name", "");
		String userphone = bundle.getString("tel", "");
		// Serialised into a cookie below, and only when a name was supplied.
		JSONObject contact = new JSONObject();
		try {
			contact.put("tel", userphone);
			contact.put("name", username);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		initView();

		// Hides the banner when the activity starts in landscape; onConfigurationChanged keeps it
		// in step after later rotations.
		if(getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
			mBanner.setVisibility(View.GONE);
		}
		mWebView = (BaseWebView) findViewById(R.id.information_ad_webview);
		// A back key-down steps back in WebView history while there is one; every other case
		// returns false so onBackPressed handles it.
		mWebView.setOnKeyListener(new View.OnKeyListener() {
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				if (event.getAction() == KeyEvent.ACTION_DOWN) {
					if (keyCode == KeyEvent.KEYCODE_BACK) {
						if (mWebView.canGoBack()) {
							mWebView.goBack();
							return true;
						} else {
							return false;
						}
					}
				}
				return false;
			}
		});
		progressBar = (ProgressBar) findViewById(R.id.app_progressbar);

		// Written before the scheme rewrite below, under the URL as it stands at this point.
		if(!TextUtils.isEmpty(username)){
			CookieManager cookieManager = CookieManager.getInstance();
			cookieManager.setAcceptCookie(true);// 支持cookie
			cookieManager.setCookie(mUrl, "contact=" + contact.toString());
		}

		//处理http地址跳转到https
		if (!mUrl.contains("nohttps=1") && mUrl.startsWith("http://") && mUrl.contains(".autosite.example")) {
			mUrl = mUrl.replace("http://", "https://");
		}
		//某些页面不能使用https
		if (mUrl.contains("m.autosite.example") && mUrl.contains("add_prediction_one")) {
			mUrl = mUrl.replace("https://", "http://");
		}

		//某些页面不能使用https
		if (mUrl.contains("m.jr.autosite.example") && mUrl.contains("planInfo")) {
			mUrl = mUrl.replace("https://", "http://");
		}

		// Clears the cache, disk files included, before the first load, so the page is fetched
		// fresh.
		mWebView.clearCache(true);
		// The name "local_obj" must match the object called by the script injected in
		// onPageFinished.
		mWebView.addJavascriptInterface(new InJavaScriptLocalObj(), "local_obj");
		WebViewClient webViewClient = new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// An http(s) link containing "orient" is not followed: its parameters are applied
				// to the screen orientation, mUrl is reloaded, and the method falls through to
				// return true.
				if ((url.startsWith("http://") || url.startsWith("https://")) && url.indexOf("orient") > -1) {

					PullScreenWebView.PullScreenParam param = new PullScreenWebView.PullScreenParam();
					param.parseParam(url);

					handleAdOrientation(param);

					view.loadUrl(mUrl);

				} else {
				// The share and login schemes are handled in-app and return true, so the WebView
				// never tries to load them.
				if (view != null && url.contains("pcaction://user-share")) {
					shareWeibo();
					return true;
				} else if (view != null && url.contains("pcaction://user-login/?callback=appCallback")) {
					Bundle bundle = new Bundle();
					bundle.putString("callback", "appCallback");
					// Request code 200 routes the login result to onActivityResult, which calls
					// the "appCallback" function named here.
					IntentUtils.startActivityForResult(PullScreenWebViewActivityForFenqi.this, LoginActivity.class, bundle, 200);
					return true;
				} else if (view != null && url.contains("tuangou_prediction")) {
					//拼团链接，需要在客户端打点
					if (url.startsWith("http://") || url.startsWith("https://")) {
						if (mSuccessId != -1) {
							if (url.contains("tuangou_prediction_success")) {
								Mofang.onExtEvent(PullScreenWebViewActivityForFenqi.this, mSuccessId, "event",
										"", 0, null, null, null);
							} else {
								Mofang.onExtEvent(PullScreenWebViewActivityForFenqi.this, mFailId, "event",
										"", 0, null, null, null);
							}
						}
						return false;
					} else {
						return AppUriJumpUtils.dispatchByUrl(PullScreenWebViewActivityForFenqi.this, mWebView, url);
					}
				} else {
					// The dispatcher's boolean becomes the override result, so anything it does
					// not claim is loaded by the WebView.
					return AppUriJumpUtils.dispatchByUrl(PullScreenWebViewActivityForFenqi.this, mWebView, url);
				}
			}
			return true;
		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			super.onPageStarted(view, url, favicon);
			progressBar.setVisibility(View.VISIBLE);
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);
			if(!isError){ //不是被错误禁止
				if (mWebView.getVisibility() == View.INVISIBLE || mWebView.getVisibility() == View.GONE) {
					mWebView.setVisibility(View.VISIBLE);
				}
			}
			// Wraps the document's inner HTML in a head tag and passes it to showSource. It runs
			// on every finished page, so the share metadata follows the last page loaded.
			view.loadUrl("javascript:window.local_obj.showSource('<head>'+"
					+ "document.getElementsByTagName('html')[0].innerHTML+'</head>');");

			//如果登陆,把cookie存进去
			if(AccountUtils.isLogin(getApplicationContext())
					&& TextUtils.equals(Uri.parse(url).getHost(), Uri.parse(mUrl).getHost())){
				mWebView.syncCookie(PullScreenWebViewActivityForFenqi.this, mUrl);
				String sessionId = AccountUtils.getLoginAccount(getApplicationContext()).getSessionId();
				// The session id is placed inside single quotes as the argument to the page's
				// appCallback function.
				mWebView.loadUrl("javascript:appCallback('" + sessionId + "')");
			}
		}

		@Override
		public void onLoadResource(WebView view, String url) {
			super.onLoadResource(view, url);
			// The bar is hidden on the first resource load rather than on page finish. The title
			// is refreshed from the WebView as resources arrive, and only when it is non-empty.
			progressBar.setVisibility(View.GONE);
			title = mWebView.getTitle();
			if(title!=null && !"".equals(title)){
				mTitleTv.setText(title);
				mTitleTv.setEllipsize(TextUtils.TruncateAt.END);
			}
		}

		@Override
		public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
			super.onReceivedError(view, request, error);
			// Hides both the page and the progress bar and sets isError, so the next
			// onPageFinished will not reveal the failed page.
			mWebView.setVisibility(View.INVISIBLE);
			progressBar.setVisibility(View.INVISIBLE);
			isError=true;
			ToastUtils.show(getApplicationContext(), "加载网页出错!", Toast.LENGTH_SHORT);
		}
		};

		mWebView.setWebViewClient(webViewClient);
		// The extra headers are sent with this first load only; later navigations go through the
		// client above.
		mWebView.loadUrl(mUrl, Env.additionalHttpHeaders);

	}

	/**
	 * When from is non-empty but matches neither car source, both ids keep their earlier values,
	 * which start at -1.
	 */
	private void getMofangId(){
		if(!StringUtils.isEmpty(from)) {
			if (from.equals(Config.KEY_FROM_CAR_SERIAL)) {
				mSuccessId = Config.PIN_TUAN_CAR_SERIAL_SUCCESS;
				mFailId = Config.PIN_TUAN_CAR_SERIAL_FAIL;
			} else if (from.equals(Config.KEY_FROM_CAR_MODEL)) {
				mSuccessId = Config.PIN_TUAN_CAR_MODEL_SUCCESS;
				mFailId = Config.PIN_TUAN_CAR_MODEL_FAIL;
			}
		}else {
			mSuccessId = -1;
			mFailId = -1;
		}
	}

	private void initView() {
		// 初始化3个banner按钮
		mBanner = (RelativeLayout) findViewById(R.id.page_top_layout);
		mTitleTv = (TextView) findViewById(R.id.app_top_banner_centre_text);
		mBackImageView = (ViewGroup)this.findViewById(R.id.app_top_banner_left_layout);
		mShareImageView = (ImageView)this.findViewById(R.id.app_top_banner_right_image);
		// The share button starts hidden; it stays clickable through clickListener.
		mShareImageView.setVisibility(View.INVISIBLE); // 先隐藏分享按钮
		mShareImageView.setImageResource(R.drawable.app_share_icon);// 设置分享按钮图标
		mBackImageView.setOnClickListener(clickListener);
		mShareImageView.setOnClickListener(clickListener);
	}

	/**
	 * 支持横竖屏标志位
	 */
	private static int orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;

	/**
	 * 处理竖屏广告标志类
	 *
	 * @param param
	 */
	private void handleAdOrientation(PullScreenWebView.PullScreenParam param) {
		// When the system auto-rotate setting is off (0, also the default if it is missing),
		// orientation links are ignored. Otherwise only a portrait value switches the activity to
		// sensor rotation; other values are stored but not applied.
		if (android.provider.Settings.System.getInt(getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0) == 0) {
			return;
		}
		else {
			if (param != null) {
				orientation = param.getOrient();
				if (orientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
					setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
				}

			}
		}
	}

	@Override
	public void onBackPressed() {
		// The hardware back key and the banner back button both end up in forwordActivity once the
		// WebView has no history left.
		if(mWebView.canGoBack()){
			mWebView.goBack();
		}else{
			forwordActivity(getApplicationContext());
		}
	}

	/**
	 * 广告页面返回处理逻辑
	 * @param context
	 */
	private void forwordActivity(Context context) {
		// When the app was not already running and mofangId is non-empty, it opens the main tab
		// screen and finishes with a fade-out animation instead of returning to a previous screen.
		if(!Env.appRunning && !TextUtils.isEmpty(mofangId)) {
			Intent toMainIntent = new Intent(this, DalbeliaMainTabActivity.class);
			IntentUtils.startActivity(PullScreenWebViewActivityForFenqi.this, toMainIntent);
			finish();
			overridePendingTransition(0, com.aliyun.demo.R.anim.right_fade_out);// 改变Activity切换动画
		}else {
			super.onBackPressed();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Clears the error flag so a later successful load can show the WebView again.
		isError = false;//恢复子线程错误赋值
		// Each page type reports its own page name; types 1 and 2 also send a page event carrying
		// mUrl and the serial id.
		if(this.type == 0) {
			Mofang.onResume(this, "全屏WebView");
		} else if(type == 1) {
			Mofang.onResume(this, "找车-分期购车");
			/**************************拼团打点************************************/
			Mofang.onExtEvent(this, Config.FIND_CAR_FENQI, "page", mUrl, 0, new String[]{carSerialId}, null, null);
		} else if(type == 2){
			Mofang.onResume(this, "找车-团购通知我");
			/**************************拼团打点************************************/
			Mofang.onExtEvent(this, Config.FIND_CAR_TUANGOU, "page", mUrl, 0, new String[]{carSerialId}, null, null);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// 登录回调
		if( (requestCode == 200 || Env.LOGIN_51200 == 10) && resultCode == Activity.RESULT_OK) {
			//取出callback调用js
			String callback = data.getStringExtra("callback");
			//如果登陆,把cookie存进去
			if(AccountUtils.isLogin(getApplicationContext())){
				mWebView.syncCookie(PullScreenWebViewActivityForFenqi.this, mUrl);
				String sessionId = AccountUtils.getLoginAccount(getApplicationContext()).getSessionId();
				mWebView.loadUrl("javascript:" + callback + "('" + sessionId + "')");
			}
			// Resets the flag so a later result is not treated as a login just because of it.
			Env.LOGIN_51200=0;
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		Mofang.onPause(this);
	}

	// JS调用我们系统方法的接口
	final class InJavaScriptLocalObj {
		/**
		 * Called by page script, which runs JavaScript interface methods on a WebView background
		 * thread, not the UI thread; showWeibo reads these fields later on the UI thread.
		 */
		@JavascriptInterface
		public void showSource(String html) {
			isShare = true;
			try {
				// Any exception while parsing resets all four share fields to empty, so showWeibo
				// falls back to its defaults.
				MetadataUtils.Metadata metadata = MetadataUtils.praseHtml(html);
				imageUrl = metadata.getString("imgUrl", "");
				titleActivity = metadata.getString("title", "");
				urlActivity = metadata.getString("link", "");
				contentActivity = metadata.getString("desc", "");
			} catch (Exception ex) {
				imageUrl = "";
				titleActivity = "";
				urlActivity = "";
				contentActivity = "";
			}
		}

	}

	/**
	 *  显示分享
	 */
	public void shareWeibo() {
		// Without a network it shows a toast and stops; with one, it still does nothing until
		// showSource has run.
		if (!NetworkUtils.isNetworkAvailable(getApplicationContext())) {
			ToastUtils.show(this, "未找到网络连接！", Toast.LENGTH_SHORT);
			return;
		}
		if (isShare) {
			showWeibo();
		}
	}

	public void showWeibo() {
		// When isActivity is set, the share builds on urlActivity and the page metadata; otherwise
		// it builds on mUrl, with the page title as fallback.
		if (isActivity) {
			mUrl = mUrl.replace("&fromapp", "");
		}

		MFSnsShareContent cont = new MFSnsShareContentDecoration(this);

		// Used as hidden text in the non-activity branch; the activity branch builds the same text
		// around urlActivity.
		String content = getString(R.string.fentara_topic) + mUrl + "，下载地址：http://www1.autosite.example/mobile/download.html";
		if (!isActivity) {
			cont.setWapUrl(mUrl);
			if (!TextUtils.isEmpty(titleActivity)) {
				cont.setTitle(titleActivity);
				cont.setContent(titleActivity);
			} else {
				cont.setTitle(title);
				cont.setContent(title);

			}
			cont.setUrl(mUrl);
			// An empty image URL from the page metadata is replaced by a fixed default image.
			if (imageUrl.isEmpty()) {
				cont.setImage("https://www1.autosite.example/app/84.jpg?20150923");
			} else {
				cont.setImage(imageUrl);
			}

			cont.setHideContent(content);

			if (TextUtils.isEmpty(contentActivity)) {
				cont.setDescription("这篇内容不错，点击看看。");
			} else {
				cont.setDescription(contentActivity);
			}
		} else {
			cont.setWapUrl(urlActivity);
			if (!TextUtils.isEmpty(titleActivity)) {
				cont.setTitle(titleActivity);
			} else {
				cont.setTitle(title);
			}
			cont.setUrl(urlActivity);
			if (imageUrl.isEmpty()) {
				cont.setImage("https://www1.autosite.example/app/84.jpg?20150923");
			} else {
				cont.setImage(imageUrl);
			}

			cont.setContent(contentActivity);
			if (TextUtils.isEmpty(contentActivity)) {
				cont.setDescription("这篇内容不错，点击看看。");
			} else {
				cont.setDescription(contentActivity);
			}

			cont.setHideContent(getString(R.string.fentara_topic) +

					urlActivity + "，下载地址：http://www1.autosite.example/mobile/download.html");
		}

		// Both the listener and the share service are set through static setters, so they are set
		// before the platform picker starts.
		Intent intent = new Intent(this, MFSnsSelectPlatformNewActivity.class);
		intent.putExtra("content", cont);
		if (!isActivity) {
			MFSnsSelectPlatformNewActivity.setShareListener(new MFSnsShareAdapterListener("活动页-分享页面", mUrl));
		} else {
			MFSnsSelectPlatformNewActivity.setShareListener(lisenter1);
		}
		MFSnsShareService.setMfSnsShare(new MFSnsShareExceptDesc());
		startActivity(intent);
	}
	/**
	 * After each successful share to a platform it calls the page's appShare() function; the copy
	 * action puts urlActivity on the clipboard.
	 */
	MFSnsShareListener lisenter1 = new MFSnsShareAdapterListener() {
		@Override
		public void onTencentQQSucceeded(Context context, Object object) {
			super.onTencentQQSucceeded(context, object);
			mWebView.loadUrl("javascript: appShare()");
		}

		@Override
		public void onWeiXinFriendsSucceeded(Context context) {
			super.onWeiXinFriendsSucceeded(context);
			mWebView.loadUrl("javascript: appShare()");
		}

		@Override
		public void onWeiXinSucceeded(Context context) {
			super.onWeiXinSucceeded(context);
			mWebView.loadUrl("javascript: appShare()");
		}

		@Override
		public void onSinaSucceeded(Context context) {
			super.onSinaSucceeded(context);
			mWebView.loadUrl("javascript: appShare()");
		};

		@SuppressWarnings("deprecation")
		@Override
		public void onTextSharedCopy(Context context) {
			super.onTextSharedCopy(context);
			ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
			cmb.setText(urlActivity);
		};

		@Override
		public void onSucceeded(Context context) {
			super.onSucceeded(context);
		};
		@Override
		public void onFailed(Context context, String msg) {
			super.onFailed(context, msg);
		};
		@Override
		public void onResume(Context context) {
			super.onResume(context);
		};
		@Override
		public void onPause(Context context) {
			super.onPause(context);
		};
		@Override
		public void onSelectedResume(Context context) {
			super.onSelectedResume(context);
		}

		@Override
		public void onTencentQzoneSucceeded(Context context) {
			super.onTencentQzoneSucceeded(context);
			mWebView.loadUrl("javascript: appShare()");
		}

		@Override
		public void onSelectedPause(Context context) {
			super.onSelectedPause(context);
		}

		// Shows the toast only when the app is not installed, and in either case finishes the
		// context if it is an Activity.
		@Override
		public void onWeiXinNoSupported(Context context, boolean isInstalled) {
			if (!isInstalled) {
				Toast.makeText(context, "您尚未安装微信或微信版本过低", Toast.LENGTH_SHORT).show();
			}
			if (context instanceof Activity) {
				((Activity) context).finish();
			}
		};
	};

	/**
	 * 按钮单击事件
	 * */
	private View.OnClickListener clickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// The back layout and the share image are the only two views this listener is attached
			// to, in initView.
			int id = v.getId();
			if (id == R.id.app_top_banner_left_layout) {
				forwordActivity(getApplicationContext());
			} else if (id == R.id.app_top_banner_right_image) {
				shareWeibo();// 分享
			}

		}
	};

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// Hides the banner in landscape and shows it again in any other orientation.
		if(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE){
			mBanner.setVisibility(View.GONE);
		} else {
			mBanner.setVisibility(View.VISIBLE);
		}
	}

	public String getUrl() {
		return mUrl + "&appKey=" + AppUtils.getAppKey(getApplicationContext()) + "&chId=" + AppUtils.getAppChannel(getApplicationContext())
				+ "&devId=" + Mofang.getDevId(getApplicationContext())
				;
	}
}

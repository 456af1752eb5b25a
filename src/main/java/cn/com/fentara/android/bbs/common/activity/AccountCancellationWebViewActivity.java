/*
 * Hosts a full-screen web page under a title bar and links the page and the app in both
 * directions. onCreate reads the intent extras, then sets up the bar, URL, orientation and cookies
 * in that order. It installs a WebViewClient that catches logout, login, ad, diagnosis and share
 * links, and a WebChromeClient that sends file inputs to an image picker. After each page load,
 * injected script hands the page HTML to InJavaScriptLocalObj, which fills the share fields and
 * enables sharing; showWeibo later turns those fields into share content. onActivityResult returns
 * login, picker and share results to the page, and on the network-diagnosis page the HTML also
 * yields a problem list whose domains a pcaction link can submit for testing.
 */
package cn.com.fentara.android.bbs.common.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.pc.framwork.module.http.networkTest.NetworkTestData;
import cn.com.pc.framwork.module.http.networkTest.NetworkTestManager;
import cn.com.pc.framwork.utils.network.NetworkUtils;
import cn.com.fentara.android.bbs.browser.config.LibEnv;
import cn.com.fentara.android.bbs.browser.config.Urls;
import cn.com.fentara.android.bbs.browser.module.bbs.R;
import cn.com.fentara.android.bbs.browser.module.model.Account;
import cn.com.fentara.android.bbs.browser.module.model.PullScreenWebView;
import cn.com.fentara.android.bbs.browser.utils.AccountUtils;
import cn.com.fentara.android.bbs.browser.utils.AppUriJumpUtils;
import cn.com.fentara.android.bbs.browser.utils.EnvUtil;
import cn.com.fentara.android.bbs.browser.utils.IntentUtils;
import cn.com.fentara.android.bbs.browser.utils.MetadataUtils;
import cn.com.fentara.android.bbs.browser.utils.ToastUtils;
import cn.com.fentara.android.bbs.browser.utils.UriUtils;
import cn.com.fentara.android.bbs.common.adapter.MFSnsShareAdapterListener;
import cn.com.fentara.android.bbs.common.adapter.MFSnsShareExceptDesc;
import cn.com.fentara.android.bbs.common.utils.DisplayUtils;
import cn.com.fentara.android.bbs.common.webview.AutoWebViewJsInterface;
import cn.com.fentara.android.bbs.common.webview.BaseWebView;

import com.velrelin.android.basic.Mofang;
import com.velrelin.android.develop.sns.MFSnsShareContent;
import com.velrelin.android.develop.sns.MFSnsShareListener;
import com.velrelin.android.develop.sns.MFSnsShareService;
import com.velrelin.android.develop.sns.MFSnsUtil;
import com.velrelin.android.develop.sns.activity.MFSnsSelectPlatformNewActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint({"JavascriptInterface", "NewApi", "SetJavaScriptEnabled", "HandlerLeak"})
public class AccountCancellationWebViewActivity extends Activity {
	// Request code used by both file-chooser paths; onActivityResult uses it to tell a picker
	// result apart from the login result (200).
	private static final int FILECHOOSER_RESULTCODE = 1;

	// Gates shareWeibo: it starts true only for ad launches; otherwise showSource sets it once a
	// page has reported its HTML.
	private boolean isShare;
	private ViewGroup mBackImageView;
	private ImageView mShareImageView;
	private TextView mRightTv;
	private BaseWebView mWebView;
	private TextView mTitleTv;
	private String title;
	private RelativeLayout mBanner;
	private ProgressBar progressBar;
	// Set when the page came from an ad parameter; showWeibo then leaves the share description
	// unset.
	private boolean isAdFrom = false;
	private String mUrl;
	// Static, so the last orient value stored by handleAdOrientation is shared by every instance
	// of this activity.
	private static int orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
	private String mofangId;
	// Intent extra "type" (default 0) that picks the page label passed to Mofang.onResume; 0, 1
	// and 2 each have a label, and other values report nothing.
	private int type;
	// 分享内容
	private String shareDatas;

	// Share fields filled by showSource from page metadata; parseShareData overwrites them when
	// the page has pushed JSON through updateShareInfo.
	private String titleActivity;
	private String contentActivity;
	private String imageUrl;
	private String urlActivity;
	// initUrl sets this from isActivity=1 in the URL; it switches both the share content and the
	// share listener in showWeibo.
	private boolean isActivity = false; // 当前页面是否是活动页面
	// Ad launch parameters from the "adParam" extra; when they carry an ad URL, that URL replaces
	// the "url" extra.
	private PullScreenWebView.PullScreenParam adParam;
	// Pending file-chooser callbacks: the single-Uri one comes from the openFileChooser overloads
	// and the array one from onShowFileChooser. Each is cleared once onActivityResult answers it.
	private ValueCallback<Uri> mUploadMessage;
	private ValueCallback<Uri[]> mFilePathCallback;
	// Set by onReceivedError and cleared in onPageStarted and onResume, so onPageFinished does not
	// reveal a WebView that failed to load.
	private boolean isError;
	private List<NetworkProblem> problems = new ArrayList<NetworkProblem>();

	@SuppressLint("SetJavaScriptEnabled")
	@Override
	@SuppressWarnings("deprecation")
	public void onCreate(Bundle savedInstanceState) {
		// The init steps run in a fixed order. initParams settles mUrl before initView picks the
		// bar mode and before initUrl appends activity parameters. initView must find mBanner
		// before initOrientation hides it, and initWebView must find mWebView before the clients
		// below are installed.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lib_pullscreen_webview_layout);
		initParams();
		initView();
		initUrl();
		initOrientation();
		initWebView();
		
        mWebView.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Logout links are not loaded: a broadcast tells the app to log out, and the
				// WebView steps back to the previous page.
				if (url.contains("/passport3/passport/logout_b.jsp") || url.contains("/passport3/passport/logout_b.jsp")) {//退出登录链接
					Log.i("cww", "退出登录hha");
					Intent intent = new Intent("cn.com.fentara.android.bbs.browser.module.bbs.action_to_loginout");
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
						intent.addFlags(0x01000000);
					}
					sendBroadcast(intent);
					mWebView.goBack();
					return true;
				}
				// A login link is handled natively only when no user is signed in; the "load"
				// callback makes onActivityResult reload the page after login. When a user is
				// signed in, the link falls through to the generic dispatch below.
				if (url.contains("/my/passport/login.jsp") || url.startsWith("/my/passport/login.jsp")) {
					if (!AccountUtils.isLogin(getApplicationContext())) {
						Bundle b = new Bundle();
						b.putString("callback", "load");
						IntentUtils.startLoginActivityForResult(AccountCancellationWebViewActivity.this, 200, b);
						return true;
					}
				} else {
					if ((url.startsWith("http://") || url.startsWith("https://")) && url.indexOf("orient") > -1) {
						PullScreenWebView.PullScreenParam p = new PullScreenWebView.PullScreenParam();
						p.parseParam(url);
						handleAdOrientation(p);
						String adUrl = p.getAdUrl();
						if (!TextUtils.isEmpty(adUrl) && !adUrl.contains("nohttps=1") && adUrl.contains(".dalbelia.com.cn") && adUrl.startsWith("http://")) {
							view.loadUrl(adUrl.replace("http://", "https://"));
						} else {
							view.loadUrl(adUrl);
						}
						return true;
					}
					if (url.contains("pcaction://net-diagno")) {
						networkTest(url);
						return true;
					}
					if (view != null && url.contains("pcaction://user-share")) {
						//接入网页分享
						AccountCancellationWebViewActivity.this.shareWeibo();
						return true;
					}
				}
				if (!url.startsWith("http://") && !url.startsWith("https://")) {
					return AppUriJumpUtils.dispatchByUrl(AccountCancellationWebViewActivity.this, mWebView, url);
				}
				if (!url.contains("?")) {
					url += "?FromPCapp=DALBELIA_INFO_ANDROID_" + LibEnv.versionName;
				} else {
					url += "&FromPCapp=DALBELIA_INFO_ANDROID_" + LibEnv.versionName;
				}
				return AppUriJumpUtils.dispatchByUrl(AccountCancellationWebViewActivity.this, mWebView, url);
			}

			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				super.onPageStarted(view, url, favicon);
				// A new load clears any earlier error so that onPageFinished may show the WebView
				// again.
				isError = false;
				progressBar.setVisibility(View.VISIBLE);
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				// Each finished page runs script that passes its HTML to showSource through both
				// bridge names, local_obj and PCJSKit, with PCJSKit called twice using different
				// framing. Every call marks the page shareable and reparses its metadata. The
				// share button becomes clickable only here, after initView disabled it.
				super.onPageFinished(view, url);
				if (!isError && (mWebView.getVisibility() == View.INVISIBLE || mWebView.getVisibility() == View.GONE)) {
					mWebView.setVisibility(View.VISIBLE);
				}

				// 加载完毕后得到html源代码
				view.loadUrl("javascript:window.local_obj.showSource('<head>'+" +
						"document.getElementsByTagName('html')[0].innerHTML+'</head>');");
				// IOS 接口
				view.loadUrl("javascript:window.PCJSKit.showSource('<head>'+" +
						"document.getElementsByTagName('html')[0].innerHTML+'</head>');");

				view.loadUrl("javascript:window.PCJSKit.showSource("
						+ "document.documentElement.outerHTML)");
				mShareImageView.setClickable(true);
			}

			@Override
			public void onLoadResource(WebView view, String url) {
				// The first loaded resource hides the progress bar. The title is shown only when
				// it is non-empty and not part of the current URL, so an address used as a
				// placeholder title is never displayed.
				super.onLoadResource(view, url);
				progressBar.setVisibility(View.GONE);
				title = mWebView.getTitle();

				// 去除正在加载
				if (title != null && !"".equals(title) && !mWebView.getUrl().contains(title)) {
					mTitleTv.setText(title);
					mTitleTv.setEllipsize(TextUtils.TruncateAt.END);
				}
			}

			@Override
			public void onReceivedError(WebView view, int errorCode, String description, final String failingUrl) {
				// Hides the page and the progress bar; isError keeps them hidden through the
				// onPageFinished that follows.
				mWebView.setVisibility(View.INVISIBLE);
				progressBar.setVisibility(View.INVISIBLE);
				isError = true;
				ToastUtils.show(getApplicationContext(), "加载网页出错!", Toast.LENGTH_SHORT);
			}
		});
        
        mWebView.setWebChromeClient(new WebChromeClient() {
			@Override
			public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        		// Newer WebViews call this method; the callback is kept until onActivityResult
        		// answers it with the picked image or null. Returning true tells the WebView that
        		// the app will answer the callback.
        		mFilePathCallback = filePathCallback;
        		Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
				intent.addCategory(Intent.CATEGORY_OPENABLE);
				intent.setType("image/*");
				startActivityForResult(
						Intent.createChooser(intent, "选择图片"),
						FILECHOOSER_RESULTCODE);

				return true;
			}

        	// Older WebViews look up these openFileChooser overloads by name. All three end in the
        	// three-argument form, which stores the single-Uri callback and opens the same image
        	// picker.
        	public void openFileChooser( ValueCallback<Uri> uploadMsg )
       	 	{
           	 	openFileChooser( uploadMsg, null, null);
       	 	}
			public void openFileChooser( ValueCallback uploadMsg, String acceptType )
			{
	            openFileChooser(uploadMsg, acceptType, null);
	        }
			
			public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture){
				mUploadMessage = uploadMsg;  
				Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
				intent.addCategory(Intent.CATEGORY_OPENABLE);
				intent.setType("image/*");
				startActivityForResult(Intent.createChooser(intent, "选择图片"), FILECHOOSER_RESULTCODE);
			}
        });
        // The start URL is upgraded to https on the site's own domain unless it has nohttps=1, and
        // two specific pages are then forced back to http. For example, an http URL with
        // add_prediction_one on the mobile host is upgraded and then reverted, so it still loads
        // as http.
        String murl = mUrl;
        if (!mUrl.isEmpty() && !mUrl.contains("nohttps=1") && mUrl.contains(".dalbelia.com.cn") && mUrl.startsWith("http://")) {
			murl = mUrl.replace("http://", "https://");
		}
		if (murl.contains("m.dalbelia.com.cn") && murl.contains("add_prediction_one")) {
			murl = murl.replace("https://","http://");
		}
		if (murl.contains("m.jr.dalbelia.com.cn") && murl.contains("planInfo")) {
			murl = murl.replace("https://", "http://");
		}
		mWebView.loadUrl(murl);
		mWebView.clearCache(true);
		//注入js代码方法
		//本地对象与远程JS交互   
		mWebView.addJavascriptInterface(new InJavaScriptLocalObj(this), "local_obj");
		// The same bridge class is registered under two names, so pages written for either name
		// reach showSource, updateShareInfo and the other bridge methods.
		mWebView.addJavascriptInterface(new InJavaScriptLocalObj(this), "PCJSKit");

	}

	private void initParams() {
		// "url" is read twice: the first read can be null, while the later read in the non-ad
		// branch defaults to "". A non-empty "notification" extra is reported to Mofang as a
		// notification click.
		Bundle bundle = getIntent().getExtras();
		Intent intent = getIntent();
		mofangId = intent.getStringExtra("notification");
		type = intent.getIntExtra("type", 0);
		mUrl = bundle.getString("url");

		if (!TextUtils.isEmpty(mofangId)) {
			Mofang.onNotificationClick(this, mofangId);
		}

		adParam = (PullScreenWebView.PullScreenParam) bundle.get("adParam");

		imageUrl = "";
		// An ad URL takes precedence over the "url" extra and enables sharing before any page
		// reports metadata.
		if (adParam != null && !TextUtils.isEmpty(adParam.getAdUrl())) {
			mUrl = adParam.getAdUrl();
			isShare = true;
			isAdFrom = true;
		} else {
			isShare = false;
			mUrl = bundle.getString("url", "");
			isAdFrom = false;
		}
		// Two legacy addresses are rewritten to https mobile-site paths before any later step
		// reads mUrl.
		if (mUrl != null && mUrl.startsWith("http://expert.dalbelia.com.cn/")) {
			mUrl = mUrl.replace("http://expert.dalbelia.com.cn/", "https://m.dalbelia.com.cn/appexpert/");
		}
		if (!TextUtils.isEmpty(mUrl) && mUrl.contains("feedback.dalbelia.com.cn/suggest/main.do")) {
			mUrl = mUrl.replace("http://", "https://").replace("feedback.dalbelia.com.cn/suggest/main.do", "m.dalbelia.com.cn/feedback/app/suggest/main.do");
		}
	}

	private void initView() {
		mBanner = (RelativeLayout) findViewById(R.id.page_top_layout);
		mTitleTv = (TextView) findViewById(R.id.app_top_banner_centre_text);
		mBackImageView = (ViewGroup) findViewById(R.id.app_top_banner_left_layout);
		mShareImageView = (ImageView) findViewById(R.id.app_top_banner_right_image);
		mRightTv = (TextView) findViewById(R.id.app_top_banner_right_text);
		// The bar has three modes. The feedback page shows a text button that opens the diagnosis
		// page. The diagnosis page hides both buttons and sets the title that Handler.show checks.
		// Every other page gets a share icon that stays unclickable until onPageFinished.
		if (!TextUtils.isEmpty(mUrl) && mUrl.contains("m.dalbelia.com.cn/feedback/app/suggest/main.do")) {//feedback
			mShareImageView.setVisibility(View.GONE);
			mRightTv.setVisibility(View.VISIBLE);
			mRightTv.setTextColor(Color.parseColor("#1f89e3"));
			mRightTv.setText("网络诊断");
			mRightTv.setOnClickListener(clickListener);
		} else if (mUrl.equals(Urls.NETWORK_TEST)) {//网络诊断
			mShareImageView.setVisibility(View.GONE);
			mRightTv.setVisibility(View.GONE);
			mTitleTv.setText("网络诊断");
		} else {
			mRightTv.setVisibility(View.GONE);
			mShareImageView.setBackgroundResource(R.drawable.app_button_artcle_bg);
			int padding = DisplayUtils.convertDIP2PX(this, 10);
			mShareImageView.setPadding(padding, padding, padding, padding);
			mShareImageView.setImageResource(R.drawable.black_app_share_icon);
			mShareImageView.setVisibility(View.VISIBLE);
			mShareImageView.setOnClickListener(clickListener);
			mShareImageView.setClickable(false);
		}
		mBackImageView.setOnClickListener(clickListener);
	}

	private void initUrl() {
		// Activity pages (isActivity=1) get app_ver and the app marker appended with &, and they
		// switch showWeibo to activity sharing.
		if (mUrl.contains("isActivity=1")) {
			isActivity = true;
			mUrl += ("&app_ver=" + LibEnv.versionName) + "&FromPCapp=DALBELIA_INFO_ANDROID_" + LibEnv.versionName;
		} else {
			isActivity = false;
		}
	}

	private void initOrientation() {
		// Applies the ad's orient value, if any, and hides the title bar when the screen is
		// already in landscape; onConfigurationChanged keeps the bar in step afterwards.
		handleAdOrientation(adParam);
		if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
			mBanner.setVisibility(View.GONE);
		}
	}

	@SuppressLint("SetJavaScriptEnabled")
	private void initWebView() {
		mWebView = (BaseWebView) findViewById(R.id.information_ad_webview);
		progressBar = (ProgressBar) findViewById(R.id.app_progressbar);
		// Both branches sync the WebView cookies for mUrl; only non-activity pages also receive
		// the cookies from syncPangkuCookie.
		if (isActivity) {
			mWebView.syncCookie(this, mUrl);
		} else {
			mWebView.syncCookie(this, mUrl);
			syncPangkuCookie(this);
		}
	}

	private void networkTest(String url) {
		// The problem index is the text after the last slash. A non-number, or an index outside
		// problems, lands in the catch and shows the failure toast. The test listener ignores its
		// results, so "提交成功" only means the test was started. Either way, the screen closes after
		// 800 ms.
		int start = url.lastIndexOf("/") + 1;
		try {
			int i = Integer.parseInt(url.substring(start));
			ArrayList<String> domains = problems.get(i).domains;
			NetworkTestManager.getInstants().checkNetwork(getApplicationContext(), new NetworkTestManager.OnNetworkTestListener() {
				@Override
				public void onFinished(NetworkTestData networkTestData) {

				}

				@Override
				public void onFail(String errorInfo) {

				}
			}, domains);
			ToastUtils.show(getApplicationContext(), "提交成功", Toast.LENGTH_LONG);
		} catch (Exception e) {
			e.printStackTrace();
			ToastUtils.show(getApplicationContext(), "提交失败", Toast.LENGTH_LONG);
		}
		// Written fully qualified because the inner class Handler below shadows
		// android.os.Handler.
		new android.os.Handler().postDelayed(new Runnable() {
			public void run() {
				// 调用关闭方法
				finish();
			}
		}, 800);
	}
	
	private void parseHtml(String html) {
		// Reads the JSON array between the two markers. A start marker at index 0 is not accepted
		// because of the > 0 tests. 19 is the length of the start marker, so beginPos is the first
		// character after it; for example, "x*@_HTML_META_START_ [..] _HTML_META_END_@*" yields
		// the trimmed "[..]". A malformed array is logged, and any problems added before the error
		// stay in the list.
		if (html != null && html.indexOf("*@_HTML_META_START_") > 0 && html.indexOf("_HTML_META_END_@*") > 0) {
			int beginPos = html.indexOf("*@_HTML_META_START_") + 19;
			int endPos = html.indexOf("_HTML_META_END_@*");
			String json = html.substring(beginPos, endPos).trim();
			try {
				JSONArray array = new JSONArray(json);
				for (int i = 0; i < array.length(); i++) {
					JSONObject jsonObject = array.getJSONObject(i);
					NetworkProblem problem = new NetworkProblem();
					problem.name = jsonObject.optString("name");
					JSONArray jsonArray = jsonObject.getJSONArray("domain");
					for (int j = 0; j < jsonArray.length(); j++) {
						problem.domains.add(jsonArray.optString(j));
					}
					problems.add(problem);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	private void handleAdOrientation(PullScreenWebView.PullScreenParam param) {
		// When system auto-rotate is off (accelerometer_rotation is 0), the requested orientation
		// is left alone. Otherwise the param's orient is stored in the static field, and when it
		// equals Configuration.ORIENTATION_PORTRAIT the activity follows the sensor.
		if (Settings.System.getInt(getContentResolver(), "accelerometer_rotation", 0) == 0) {
			return;
		}
		if (param != null) {
			orientation = param.getOrient();
			if (orientation == Configuration.ORIENTATION_PORTRAIT) {
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
			}
		}
	}
	
	@Override
	public void onBackPressed() {
		// Back steps through the WebView history first and leaves the activity only when there is
		// no history.
		if (mWebView.canGoBack()) {
			mWebView.goBack();
		} else {
			super.onBackPressed();
		}
	}
	
	private View.OnClickListener clickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			int id = v.getId();
			// Shared by the back area, the share icon and the diagnosis text button. The text
			// button acts only on the feedback page, where it opens Urls.NETWORK_TEST through
			// AppUriJumpUtils.
			if (id == R.id.app_top_banner_left_layout) {
				AccountCancellationWebViewActivity.this.onBackPressed();
			} else if (id == R.id.app_top_banner_right_image) {
				AccountCancellationWebViewActivity.this.shareWeibo();
			} else if (id == R.id.app_top_banner_right_text) {
				if (TextUtils.isEmpty(mUrl) || !mUrl.contains("m.dalbelia.com.cn/feedback/app/suggest/main.do")) {
					return;
				}
				AppUriJumpUtils.dispatchByUrl(AccountCancellationWebViewActivity.this, null, Urls.NETWORK_TEST);
			}
		}
	};

	@Override
	protected void onResume() {
		super.onResume();
		mWebView.onResume();
		// Clears a stale error so the next finished load can show the WebView again.
		isError = false;
		if (type == 0) {
			Mofang.onResume(this, "全屏WebView");
		} else if (type == 1) {
			Mofang.onResume(this, "找车-分期购车");
		} else if (type == 2) {
			Mofang.onResume(this, "找车-团购通知我");
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		// Request 200 is the login started from shouldOverrideUrlLoading. After a successful login
		// the cookies are resynced. A "load" callback reloads the page with both bridges re-added;
		// any other callback is treated as a page function name and called with the session id, so
		// callback "cb" runs javascript:cb('<session id>'). LibEnv.LOGIN_51200 is reset to 0
		// afterwards.
		if ((requestCode == 200 || LibEnv.LOGIN_51200 == 10) && resultCode == RESULT_OK) {
			String callback = intent.getStringExtra("callback");
			if (AccountUtils.isLogin(getApplicationContext())) {
				mWebView.syncCookie(AccountCancellationWebViewActivity.this, mUrl);
				syncPangkuCookie(AccountCancellationWebViewActivity.this);
				if (callback.equals("load")) {
					mWebView.clearCache(true);
					mWebView.reload();
					mWebView.addJavascriptInterface(new InJavaScriptLocalObj(AccountCancellationWebViewActivity.this), "local_obj");
					mWebView.addJavascriptInterface(new InJavaScriptLocalObj(AccountCancellationWebViewActivity.this), "PCJSKit");
				} else {
					Account loginAccount = AccountUtils.getLoginAccount(getApplicationContext());
					String user = loginAccount.getSessionId(); // 明文
					mWebView.loadUrl("javascript:" + callback + "('" + user + "')");
				}
			}
			LibEnv.LOGIN_51200 = 0;
		} else if (requestCode == FILECHOOSER_RESULTCODE) {
			// A cancelled or empty pick still answers the callback with null, so the page's file
			// input is released. A content Uri that UriUtils.getPath resolves to a path is passed
			// on as a file Uri. The callback is then cleared so the next chooser stores a fresh
			// one.
			if (this.mFilePathCallback != null) {
				Uri[] results = null;
				Uri uri = (intent == null || resultCode != RESULT_OK) ? null : intent.getData();
				String path = UriUtils.getPath(this, uri);
				if (path != null) {
					results = new Uri[] { Uri.fromFile(new File(path)) };
				}
				mFilePathCallback.onReceiveValue(results);
				mFilePathCallback = null;
			} else if (mUploadMessage != null) {
				Uri result = (intent == null || resultCode != RESULT_OK) ? null
						: intent.getData();
				String path = UriUtils.getPath(this, result);
				if (path != null) {
					result = Uri.fromFile(new File(path));
				}
				mUploadMessage.onReceiveValue(result);
				mUploadMessage = null;
			}
		}
		// 魔方分享接口，改接口不能删除，请放在最后
		if (listener != null) {
			// Runs for every result, including login and picker results, whenever a share listener
			// has been created; the existing comment requires it to stay last.
			MFSnsUtil.doResultIntent(this, intent, listener);
		}
	}

	/**
	 * 同步放酷网登录状态
	 * 
	 */

	public void syncPangkuCookie(Context  context) {
		// Does nothing when no user is signed in. Otherwise it writes the session id and user name
		// as two cookies for a fixed URL on another site and syncs them;
		// CookieSyncManager.createInstance must run before getInstance.
		if (AccountUtils.isLogin(context)) {
			Account loginAccount = AccountUtils.getLoginAccount(context);
		
			String sessionId = loginAccount.getSessionId(); // 明文
			String cmu = loginAccount.getUsername(); // 明文
			loginAccount.getUserId();
			  
			String pangkuurl = "http://pangku.com/wx/s-dalbelia/ucenter";
			
			CookieSyncManager.createInstance(context);
			CookieManager cookieManager = CookieManager.getInstance();
			cookieManager.setAcceptCookie(true);
			cookieManager.setCookie(pangkuurl, EnvUtil.COMMON_SESSION_ID_IN_COOKIE + sessionId);
			cookieManager.setCookie(pangkuurl, "cmu=" +cmu);
			CookieSyncManager.getInstance().sync();
		}
	}

	@SuppressWarnings("deprecation")
	@Override
	protected void onPause() {
		super.onPause();
		Mofang.onPause(this);
		mWebView.onPause();
	}

	@SuppressWarnings("deprecation")
	public void shareWeibo() {
		// Without a network only a toast is shown. With a network, the share sheet opens only
		// after isShare has been set by an ad launch or by showSource.
		if (!NetworkUtils.isNetworkAvailable(getApplicationContext())) {
			ToastUtils.show(this, "未找到网络连接！", Toast.LENGTH_SHORT);
		} else {
			if (isShare) {
				showWeibo();
			}
		}
	}

	// 发送到魔方
	MFSnsShareListener listener;

	@SuppressWarnings("deprecation")
	public void showWeibo() {
		// Activity pages drop "&fromapp" from mUrl before sharing. This changes mUrl itself, so
		// later reads also see the trimmed URL. hideContent joins the share-from prefix, the page
		// URL and the download URL.
		if (isActivity) {// 活动分享,去除分享参数中的&fromapp防止,做两次统计
			mUrl = mUrl.replace("&fromapp", "");
		}
		MFSnsShareContent content = new MFSnsShareContent();
		String hideContent = LibEnv.APP_SHARE_FROM
				+ mUrl + LibEnv.APP_DOWNLOAD_URL;
		
		// JSON pushed by the page through updateShareInfo, if any, overrides the metadata that
		// showSource collected.
		this.parseShareData();
		if (!isActivity) {
			/**
			 * 分享内容设置
			 */
			// 微博分享内容中的链接(带有APP_SHARE_FROM),微信、邮件中是url
			content.setWapUrl(mUrl);
			// 分享内容标题
			if (titleActivity != null) {
				content.setTitle(titleActivity);// 大标题，包括新浪微博和我们的站内
				content.setContent(titleActivity);
			} else {
				content.setTitle(title);// 大标题，包括新浪微博和我们的站内
				content.setContent(title); // 微博标题，也做提示语，放在微博内容前面
			}
			// 分享内容链接
			if (TextUtils.isEmpty(urlActivity)) {
				// A link pushed by the page is preferred over mUrl for both the wap link and the
				// normal link.
				content.setWapUrl(mUrl);
				content.setUrl(mUrl);
			} else {
				content.setWapUrl(urlActivity);
				content.setUrl(urlActivity);
			}
			// 分享内容图片
			if (imageUrl.isEmpty())
				content.setImage(Urls.DEFAULT_THUMB_URL);
			else
				content.setImage(imageUrl);
			// 不含链接内容
			content.setHideContent(hideContent);
			// 微信,易信,QQ,邮件等分享内容描述
			
			if (!isAdFrom) {
				// Ad launches never set a description; otherwise the page's desc is used, or a
				// fixed default when it is empty.
				if (TextUtils.isEmpty(contentActivity))
					content.setDescription("这篇内容不错，点击看看。");
				else
					content.setDescription(contentActivity);
			}
		} else {
			// 分享内容url
			content.setWapUrl(urlActivity);

			// 分享内容标题
			if (titleActivity != null) {
				content.setTitle(titleActivity);// 大标题，包括新浪微博和我们的站内
				content.setContent(titleActivity); // 微博标题，也做提示语，放在微博内容前面
			} else {
				content.setTitle(title);// 大标题，包括新浪微博和我们的站内
				content.setContent(title); // 微博标题，也做提示语，放在微博内容前面
			}

			// 链接(微信、易信、邮件、分享)
			content.setUrl(urlActivity);

			// 分享内容图片
			if (imageUrl.isEmpty())
				content.setImage(Urls.DEFAULT_THUMB_URL);
			else
				content.setImage(imageUrl);
			if (!isAdFrom) {
				if (TextUtils.isEmpty(contentActivity))
					content.setDescription("这篇内容不错，点击看看。");
				else
					content.setDescription(contentActivity);
			}
			// Activity shares build the hidden text from urlActivity, matching the link set above,
			// rather than from mUrl.
			content.setHideContent(LibEnv.APP_SHARE_FROM
					+ urlActivity + LibEnv.APP_DOWNLOAD_URL);
		}
		Intent mIntent = new Intent(this, MFSnsSelectPlatformNewActivity.class);
		mIntent.putExtra("content", content);
		// Non-activity shares use a plain adapter listener tagged with the page label and URL.
		// Activity shares use setListener so the page's appShare() runs after a successful share.
		// Both the listener and the share service are static settings on the share library and
		// must be set before the platform picker starts.
		if (!isActivity)
			listener = new MFSnsShareAdapterListener("活动页-分享页面", mUrl);
		else
			setListener();
		MFSnsSelectPlatformNewActivity.setShareListener(listener);
		final MFSnsShareExceptDesc mFSnsShareExceptDesc = new MFSnsShareExceptDesc();
		MFSnsShareService.setMfSnsShare(mFSnsShareExceptDesc);
		startActivity(mIntent);

	}

	private void parseShareData() {
		// Leaves the fields unchanged when no JSON was pushed or it fails to parse; a parsed
		// object sets all four fields, with "" for missing keys.
		if (!TextUtils.isEmpty(shareDatas)) {
			try {
				JSONObject jsonObject = new JSONObject(shareDatas);
				imageUrl = jsonObject.optString("imgUrl", "");
				titleActivity = jsonObject.optString("title", "");
				urlActivity = jsonObject.optString("link", "");
				contentActivity = jsonObject.optString("desc", "");
			} catch (JSONException e) {
			}
		}
	}
	
	@Override
	protected void onNewIntent(Intent intent) {
		// Share results can also arrive as a new intent; they go to the same listener as in
		// onActivityResult.
		super.onNewIntent(intent);
		// 魔方分享接口 ，改接口不能删除，请放在最后
		if (listener != null) {
			MFSnsUtil.doResultIntent(this, intent, listener);
		}
	}

	private void setListener() {
		// Activity-page listener: each platform success callback calls the page's appShare()
		// function. The unsupported-client callback shows a toast unless backHome is set, then
		// finishes the calling activity. Text copy puts urlActivity on the clipboard.
		listener = new MFSnsShareAdapterListener() {

			@Override
			public void onFailed(final Context context, String arg1) {
				super.onFailed(context, arg1);
			}

			@Override
			public void onTencentQQSucceeded(final Context context, Object o) {
				super.onTencentQQSucceeded(context, o);
				mWebView.loadUrl("javascript: appShare()");
			}

			@Override
			public void onWeiXinFriendsSucceeded(final Context context) {
				super.onWeiXinFriendsSucceeded(context);
				mWebView.loadUrl("javascript: appShare()");
			}

			@Override
			public void onWeiXinNoSupported(final Context context, final boolean backHome) {
				if(!backHome){
					Toast.makeText(context, "您尚未安装微信或微信版本过低", Toast.LENGTH_SHORT).show();
				}
				if (context instanceof Activity) {
					((Activity) context).finish();
				}
			}

			@Override
			public void onWeiXinSucceeded(final Context context) {
				super.onWeiXinSucceeded(context);
				mWebView.loadUrl("javascript: appShare()");
			}

			@Override
			public void onTencentQzoneSucceeded(final Context context) {
				super.onTencentQzoneSucceeded(context);
				mWebView.loadUrl("javascript: appShare()");
			}

			@Override
			public void onPause(Context arg0) {
				super.onPause(arg0);
			}

			@Override
			public void onResume(Context arg0) {
				super.onResume(arg0);
			}

			@Override
			public void onSelectedPause(Context arg0) {
				super.onSelectedPause(arg0);
			}

			@Override
			public void onSelectedResume(Context arg0) {
				super.onSelectedResume(arg0);
			}

			@Override
			public void onSinaSucceeded(final Context context) {
				super.onSinaSucceeded(context);
				mWebView.loadUrl("javascript: appShare()");
			}

			@Override
			public void onSucceeded(Context arg0) {
				super.onSucceeded(arg0);
			}

			@Override
			public void onTextSharedCopy(Context context) {
				super.onTextSharedCopy(context);
				ClipboardManager cm = (ClipboardManager) AccountCancellationWebViewActivity.this.getSystemService(Context.CLIPBOARD_SERVICE);
				cm.setText(urlActivity);
			}
		};
	}

	/**
	 * 屏幕方向改变
	 */
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// Hides the title bar in landscape and shows it otherwise, matching initOrientation.
		if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
			mBanner.setVisibility(View.GONE);
		} else {
			mBanner.setVisibility(View.VISIBLE);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		mWebView.destroy();
	}

	// Bridge object exposed to page script under the names local_obj and PCJSKit; its methods run
	// on the WebView's script thread, not the UI thread.
	final class InJavaScriptLocalObj extends AutoWebViewJsInterface {

		public InJavaScriptLocalObj(Context ctx) {
			super(ctx);
		}

		@JavascriptInterface
		public void showSource(String html) {
			// Marks the page shareable and lets Handler parse the diagnosis list. It then loads
			// imgUrl, title, link and desc from the page metadata; a parse failure resets all four
			// to "".
			isShare = true;
			new Handler().show(html);
			try {
				MetadataUtils.Metadata m = MetadataUtils.praseHtml(html);
				imageUrl = m.getString("imgUrl", "");
				titleActivity = m.getString("title", "");
				urlActivity = m.getString("link", "");
				contentActivity = m.getString("desc", "");
			} catch (Exception e) {
				imageUrl = "";
				titleActivity = "";
				urlActivity = "";
				contentActivity = "";
			}
		}

		// video
		@JavascriptInterface
		public void seeVRVideoExt(String seeVRVideoExt) {
			// Only pageUrl is kept. On API levels below 19, a non-empty pageUrl opens in a new
			// instance of this activity; on newer levels nothing happens here.
			String pageUrl = "";
			try {
				JSONObject jsonarray = new JSONObject(seeVRVideoExt);
				jsonarray.optString("title");
				jsonarray.optString("videoUrl");
				jsonarray.optString("logoUrl");
				jsonarray.optString("coverUrl");
				pageUrl = jsonarray.optString("pageUrl");
			} catch (JSONException e) {
				e.printStackTrace();
			}
			if (Build.VERSION.SDK_INT < 19) {
				if (pageUrl != null && !"".equals(pageUrl)) {
					Intent itut = new Intent();
					itut.setClass(AccountCancellationWebViewActivity.this, AccountCancellationWebViewActivity.class);
					itut.putExtra("url", pageUrl);
					AccountCancellationWebViewActivity.this.startActivity(itut);
				}
			}
		}

		// 设备信息
		@JavascriptInterface
		public String getDeviceInfo() {
			// Example result: platform=Android&systemVersion=30&deviceType=<model>.
			return "platform=Android" + "&systemVersion=" + Build.VERSION.SDK_INT + "&deviceType=" + Build.MODEL;
		}

		// 分享信息
		@JavascriptInterface
		public void updateShareInfo(String shareInfo) {
			// Stores raw JSON that parseShareData reads the next time showWeibo runs.
			shareDatas = shareInfo;
		}

		// 绑定状态
		@JavascriptInterface
		public boolean getBindStatus() {
			return true;
		}

		@JavascriptInterface
		public void preDownloadImage(String imgUrl) {
		}
	}

	class Handler {

		@JavascriptInterface
		public void show(String html) {
			// Parses the problem list only while the title bar reads "网络诊断", which initView sets
			// for the diagnosis page.
			if (AccountCancellationWebViewActivity.this.mTitleTv.getText().toString().trim().equals("网络诊断")) {
				parseHtml(html);
			}
			return;
		}

	}

	// One diagnosis entry: a name, plus the domains handed to NetworkTestManager when its index is
	// submitted.
	private static class NetworkProblem {
		public String name;
		public ArrayList<String> domains = new ArrayList<String>();
	}
}

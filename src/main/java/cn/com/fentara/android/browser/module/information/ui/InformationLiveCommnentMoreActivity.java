/*
 * Shows a live broadcast's "more comments" page in a WebView. The launching Bundle supplies the
 * article and comment position; loadData builds a URL from them, fetches it through HttpManager,
 * and loads the returned HTML into the WebView with that URL as base. SampleWebViewClient
 * intercepts links from the page and routes them to the comment, reply, user-center, share or
 * other in-app screens. Comment and reply screens opened from the page use request code 2, and a
 * result code of 1 makes onActivityResult call the page's commentShow script to refresh it.
 */
package cn.com.fentara.android.browser.module.information.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.pc.framwork.utils.network.NetworkUtils;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.bbs.browser.utils.UrlBuilder;
import cn.com.fentara.android.browser.model.ArticleModel;
import cn.com.fentara.android.browser.module.BaseFragmentActivity;
import cn.com.fentara.android.browser.module.inforCenter.LoginActivity;
import cn.com.fentara.android.browser.module.inforCenter.OtherInforCenterMainActivity;
import cn.com.fentara.android.browser.module.informationcenter.util.URLSkipUtil;
import cn.com.fentara.android.browser.utils.AccountUtils;
import cn.com.fentara.android.browser.utils.AppUriJumpUtils;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.browser.utils.ToastUtils;
import cn.com.fentara.android.common.adapter.MFSnsShareAdapterListener;
import cn.com.fentara.android.common.config.Config;
import cn.com.fentara.android.common.config.Urls;
import cn.com.fentara.android.common.decoration.MFSnsShareContentDecoration;
import cn.com.fentara.android.common.mofang.MFSnsShareExceptDesc;
import cn.com.fentara.android.common.webview.BaseWebView;
import cn.com.fentara.android.common.webview.VideoWebChromeClient;
import cn.com.fentara.android.common.widget.CustomException;

import com.velrelin.android.basic.Mofang;
import com.velrelin.android.develop.sns.MFSnsService;
import com.velrelin.android.develop.sns.MFSnsShareContent;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class InformationLiveCommnentMoreActivity extends
		BaseFragmentActivity {
	
	private static final String TAG = "InformationLiveCommnentMoreActivity";
	private CustomException exceptionView;
	private ImageView share;
	private View backView, commentView;
	private BaseWebView webView;
	/** webview和js交互网页 */
	private String webUrl;
	private ArticleModel articleModel;
	/**
	 * Sent as a query parameter by loadData and passed back to the page's commentShow after a
	 * comment is posted.
	 */
	private String recordId;
	/** 页号 */
	private String pageNo;
	/**
	 * Used in the page URL, in the comment screen's Bundle and in the commentShow refresh call.
	 */
	private String partId;
	/** 页大小 */
	private String pageSize;
	/** 直播id */
	private String broadcastId;
	/**
	 * Filled from the "jumpPoint" extra and sent as the jumpPoint parameter; it is null when one
	 * of the shorter newBundle overloads built the Intent.
	 */
	private String jump;
	/**视频全屏切换类*/
	private VideoWebChromeClient webChromeClient;
	
	/**
	 * Used as the share title and description; getTransferData replaces this default with the
	 * "zbTitle" extra.
	 */
	private String zbTitle = "";
	
	/**
	 * The keys written here must match the ones getTransferData reads. Each longer overload adds
	 * one key (zbTitle, then jumpPoint), and a key that is not written reads back as null.
	 */
	public static Bundle newBundle(ArticleModel articleModel,
			String recordId, String partId, String pageNo,
			String pageSize) {
		Bundle bundle = new Bundle();
		bundle.putSerializable("articleModel", articleModel);
		bundle.putString("recordId", recordId);
		bundle.putString("pageNo", pageNo);
		bundle.putString("partId", partId);
		bundle.putString("pageSize", pageSize);
		return bundle;
	}
	
	public static Bundle newBundle(ArticleModel articleModel,
			String recordId, String partId, String pageNo,
			String pageSize, String zbTitle) {
		Bundle bundle = new Bundle();
		bundle.putSerializable("articleModel", articleModel);
		bundle.putString("recordId", recordId);
		bundle.putString("pageNo", pageNo);
		bundle.putString("partId", partId);
		bundle.putString("pageSize", pageSize);
		bundle.putString("zbTitle", zbTitle);
		return bundle;
	}
	
	public static Bundle newBundle(ArticleModel articleModel,
			String recordId, String partId, String pageNo,
			String pageSize, String zbTitle, String jumpPoint) {
		Bundle bundle = new Bundle();
		bundle.putSerializable("articleModel", articleModel);
		bundle.putString("recordId", recordId);
		bundle.putString("pageNo", pageNo);
		bundle.putString("partId", partId);
		bundle.putString("pageSize", pageSize);
		bundle.putString("zbTitle", zbTitle);
		bundle.putString("jumpPoint", jumpPoint);
		return bundle;
	}
	
	/**
	 * The order matters: getTransferData must fill the fields before loadData builds the URL, and
	 * initView must create the WebView and exception view before the request callback uses them.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.information_live_comment_more_activity);
		getTransferData();
		initView();
		loadData();
	}
	
	/**获取页面跳转参数*/
	private void getTransferData() {
		if (getIntent() != null) {
			articleModel = (ArticleModel) getIntent().getSerializableExtra("articleModel");
			recordId = getIntent().getStringExtra("recordId");
			pageNo = getIntent().getStringExtra("pageNo");
			partId = getIntent().getStringExtra("partId");
			pageSize = getIntent().getStringExtra("pageSize");
			jump = getIntent().getStringExtra("jumpPoint");
			// The broadcast id is taken from the article rather than from its own extra, so
			// articleModel must be in the Intent.
			broadcastId = articleModel.getArticleId();
			zbTitle = getIntent().getStringExtra("zbTitle");
		}
	}
	
	@SuppressWarnings("deprecation")
	private void initView() {
		backView = findViewById(R.id.app_top_banner_left_layout);
		exceptionView = (CustomException) findViewById(R.id.exceptionView);
		webView = (BaseWebView) findViewById(R.id.webView);
		commentView = findViewById(R.id.information_article_bottom_layout);
		share = (ImageView) findViewById(R.id.app_top_banner_right_image);
		share.setImageResource(R.drawable.app_share_icon);
		share.setVisibility(View.GONE);
		TextView commentTextView = (TextView) findViewById(R.id.information_article_to_comment);
		exceptionView.setWhiteMode();
		commentView.setBackgroundResource(R.drawable.app_bottom_layout);
		commentTextView.setBackgroundResource(R.drawable.information_article_bottom_comment_bg);
		commentTextView.setTextColor(getResources().getColor(R.color.textcolor_tag_shallow));
		webView.setBackgroundColor(getResources().getColor(R.color.background_color_dark));
		share.setImageResource(R.drawable.app_share_icon);
		
		// Settings are applied and the blank page is loaded before the custom clients are
		// attached.
		initWebview(webView);
		//视频全屏
		ViewGroup videoLayout = (ViewGroup) findViewById(R.id.information_article_fillvideo);
		// The video layout is the fullscreen container; onBackPressed asks this client whether
		// fullscreen is active.
		webChromeClient = new VideoWebChromeClient(this,webView,videoLayout,webView);
		webView.setWebChromeClient(webChromeClient);
		webView.setWebViewClient(new SampleWebViewClient());
		
		backView.setOnClickListener(clickListener);
		commentView.setOnClickListener(clickListener);
		share.setOnClickListener(clickListener);
		// Retrying from the exception view rebuilds webUrl and repeats the whole request.
		exceptionView.setClickReLoadListener(new CustomException.LoadViewReloadListener() {
			
			@Override
			public void reLoad() {
				loadData();
			}
		});
	}
	
	/**
	 * Enables JavaScript, file access, a database stored in the app's private "database"
	 * directory, DOM storage and geolocation. It exposes the script interface as "webview", then
	 * clears history and loads about:blank so the view is empty until the response arrives.
	 */
	@SuppressLint({ "SetJavaScriptEnabled", "JavascriptInterface" })
	private void initWebview(BaseWebView webView) {
		WebSettings settings = webView.getSettings();
		settings.setJavaScriptEnabled(true);
		settings.setAllowFileAccess(true);
		settings.setDatabaseEnabled(true);
		settings.setDatabasePath(getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath());
		settings.setDomStorageEnabled(true);
		settings.setGeolocationEnabled(true);
		webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
		webView.addJavascriptInterface(new WebViewJavaScriptSInterface(), "webview");
		webView.clearHistory();
		webView.loadUrl("about:blank");
	}
	
	/**
	 * With recordId, broadcastId, partId and jumpPoint as query parameters, the built URL gets
	 * "#180" appended. That one string then serves as the request URL, the WebView's base and
	 * history URL, and the URL shared from the top-bar button.
	 */
	private void loadData() {
		webUrl = UrlBuilder.url(Urls.INFORMATION_LIVE_COMMENT_MORE_URL)
		.param("recordId", recordId)
		.param("broadcastId", broadcastId)
		.param("partId", partId)
		.param("jumpPoint", jump)
		.build();
		webUrl += "#180";
		HttpManager.getInstance().asyncRequest(webUrl, getDataHandler, webUrl);
	}
	
	/**
	 * Views are matched by identity. Back goes through onBackPressed, so fullscreen video is
	 * closed first.
	 */
	private View.OnClickListener clickListener = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			if (v.equals(backView)) {
				onBackPressed();
			} else if (v.equals(commentView)) {
				// A user who is not logged in is sent to LoginActivity and nothing else happens.
				if (!AccountUtils.isLogin(InformationLiveCommnentMoreActivity.this)) {
					IntentUtils.startActivity(InformationLiveCommnentMoreActivity.this, LoginActivity.class, null);
				} else {
					// null fills the slot where comment2Floor passes a floor number. Because this
					// path uses startActivity rather than startActivityForResult, returning from
					// it does not trigger the refresh in onActivityResult.
					Bundle bundle = InformationLiveCommnentActivity.newBundle(articleModel,
							null, partId, articleModel.getArticleId());
					IntentUtils.startActivity(InformationLiveCommnentMoreActivity.this, InformationLiveCommnentActivity.class, bundle);
				}
			} else if (v.equals(share)) {
				Mofang.onEvent(InformationLiveCommnentMoreActivity.this,
						"live-click", "分享单条直播");
				share(webUrl);
			}
		}
	};
	
	/**
	 * Nothing is parsed in the background; onResponse reads the raw body on its own.
	 */
	private RequestCallBackHandler getDataHandler = new RequestCallBackHandler() {

		@Override
		public Object doInBackground(HttpManager.PCResponse response) {
			return null;
		}

		@Override
		public void onResponse(Object result, HttpManager.PCResponse response) {
			String jsonData = response.getResponse();
			// An empty body leaves the exception view as it was, without marking it loaded.
			if(!TextUtils.isEmpty(jsonData)){
				webView.loadDataWithBaseURL(webUrl, jsonData, "text/html", "UTF-8", webUrl);
				exceptionView.loaded();
			}
		}
		
		@Override
		public void onFailure(int statusCode, Exception error) {
			// Shows the network-error state, whose reload listener calls loadData again.
			exceptionView.loaded();
			exceptionView.getExceptionView().setVisibility(View.VISIBLE);
			exceptionView.setNetworkException();
		}
	};
	
	/**
	 * 分享
	 */
	private void share(String url) {
		// Three outcomes: a toast when offline, a share sheet when the URL is non-empty, and a
		// "still loading" toast otherwise.
		if (!NetworkUtils
				.isNetworkAvailable(getApplicationContext())) {
			ToastUtils.show(this,
					"未找到网络连接！", Toast.LENGTH_SHORT);
		} else if (url != null && !TextUtils.isEmpty(url)) {
			MFSnsShareContent share = new MFSnsShareContentDecoration(this);
			// The title is zbTitle wrapped in 《 》 corner brackets; it is used as both title and
			// content, while the description uses zbTitle bare.
			String title = "《"+zbTitle+"》";
			String schema = getResources().getString(R.string.fentara_app_schema);
			// The hidden content is the topic string followed by the shared URL and a download
			// note.
			String hintContent = getString(R.string.fentara_topic) + url
					+ "，下载地址：http://www1.carsite.example/mobile/download.html";
			String qqWeiboHidenContent = "https://api.newsportal.example/v3/cms/rewrite?u="
					+ url
					+ "&w="
					+ schema
					+ "://information-article/11 "
					+ getString(R.string.fentara_topic)
					+ "，下载地址：http://www1.carsite.example/mobile/download.html";
			share.setWapUrl(url);
			share.setTitle(title);
			share.setUrl(url);
			share.setImage("https://www1.carsite.example/app/84.jpg?20150923");
			share.setContent(title);
            share.setHideContent(hintContent);
            share.setQqWeiboHideContent(qqWeiboHidenContent);
			share.setDescription(zbTitle);

            // The listener is given a fixed page label and the shared URL.
            MFSnsShareAdapterListener listener = new MFSnsShareAdapterListener("文章页-分享页面", url);
            MFSnsService.shareOri(InformationLiveCommnentMoreActivity.this, share, new MFSnsShareExceptDesc(), listener, null, null);
		} else {
			ToastUtils.show(this, "正在加载中,请稍后再试.",
					Toast.LENGTH_SHORT);
		}
	}
	
	/**跳转到直播互动页面*/
	public void comment2Part(String data) {
			Uri tempUri = Uri.parse(data);
			if (tempUri != null && tempUri.getPath() != null) {
				Bundle bundle = InformationLiveCommnentActivity.newBundle(articleModel,
						null, tempUri.getPath().replace("/", ""),
						tempUri.getQueryParameter("broadcastId"));
				IntentUtils.startActivityForResult(this, InformationLiveCommnentActivity.class, bundle, 2);
			}
	}
	
	/**跳转到楼层评论*/
	public void comment2Floor(String data) {
		// Replying requires login; without it only LoginActivity is opened.
		if (!AccountUtils.isLogin(InformationLiveCommnentMoreActivity.this)) {
			IntentUtils.startActivity(InformationLiveCommnentMoreActivity.this, LoginActivity.class, null);
		} else {
			Uri tempUri = Uri.parse(data);
			if (tempUri != null && tempUri.getPath() != null) {
				Bundle bundle = InformationLiveCommnentActivity.newBundle(articleModel,
						tempUri.getQueryParameter("floor"), tempUri.getPath().replace("/", ""),
						tempUri.getQueryParameter("broadcastId"));
				IntentUtils.startActivityForResult(this, InformationLiveCommnentActivity.class, bundle, 2);
			}
		}
	}
	
	/**个人中心*/
	private void toUserCenter(String data){
		Uri uri =Uri.parse(data);
		if (uri!=null && null!=uri.getPath()) {
			String userId = uri.getPath().replace("/", "");
			Bundle bundle = new Bundle();
			bundle.putString("userId", userId);
			IntentUtils.startActivity(this, OtherInforCenterMainActivity.class,
					bundle);
		}
	}
	
	/**
	 * initWebview registers an instance of this class with the page under the name "webview".
	 */
	class WebViewJavaScriptSInterface {
		public void jsReturn(String url,String returnData) {
		}
	}
	
	@Override
	public void onBackPressed() {
		// While video is fullscreen, back only leaves fullscreen and the activity stays open.
		if(webChromeClient != null 
				&& webChromeClient.isFullScreen()){
			webChromeClient.onHideCustomView();
		} else {
			super.onBackPressed();
		}
	}
	
	@Override
	public void onResume() {
		super.onResume();
		if (webView!=null) {
			try {
				// The WebView's own onResume is looked up and called by reflection. Any failure is
				// printed and ignored so that the activity's resume still finishes.
				Method onResume=webView.getClass().getMethod("onResume");
				onResume.invoke(webView);
			} catch (NoSuchMethodException e) {
				e.printStackTrace();
			} catch (InvocationTargetException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			}
		}
		// Reports the page view through Mofang with a fixed page label and the config key.
		Mofang.onResume(this, "查看更多评论");
		Mofang.onExtEvent(this, Config.LIVE_ARTICLE_COMMENT_MORE, "page", null, 0, null, null, null); 
		
	}
	
	@Override
	public void onPause() {
		super.onPause();
		if (webView!=null) {
			try {
				// Mirrors onResume by pausing the WebView through reflection, so page media and
				// scripts follow the activity.
				Method onPause=webView.getClass().getMethod("onPause");
				onPause.invoke(webView);
			} catch (NoSuchMethodException e) {
				e.printStackTrace();
			} catch (InvocationTargetException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			}
		}
		Mofang.onPause(this);
	}
	
	/**
	 * Checks run in a fixed order: the three pcaction prefixes, then URLSkipUtil, then the share
	 * scheme, then AppUriJumpUtils. Returning true stops the WebView from loading the URL, and
	 * false lets it load normally. A URL that URLSkipUtil claims never reaches the share branch.
	 */
	private class SampleWebViewClient extends WebViewClient {
		
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			if (url.startsWith("pcaction://writeComment/")) {
				// 跳转到直播互动页面
				comment2Part(url);
				return true;
			} else if (url.startsWith("pcaction://replyComment/")) {
				// 跳转到楼层回复页面
				comment2Floor(url);
				return true;
			} else if (url.startsWith("pcaction://user-center/")) {
				//跳转个人中心
				toUserCenter(url);
				return true;
			} else if(URLSkipUtil.skip2AppActivity(InformationLiveCommnentMoreActivity.this, url)){
				return true;
			} else if (url.startsWith("pcautobrowser://share/")) {
				Mofang.onEvent(InformationLiveCommnentMoreActivity.this,
						"live-click", "分享单条直播");
				Uri shareSite = Uri.parse(url);
				String shareUrl = url.substring(url.indexOf("=") + 1);
				Uri uri = Uri.parse(shareUrl);
				share(shareUrl);
				return true;
			} else if(AppUriJumpUtils.dispatchByUrl(InformationLiveCommnentMoreActivity.this, null, url)){
				return true;
			}
			return false;
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		// Request code 2 matches the screens started by comment2Part and comment2Floor; any other
		// result code leaves the page unchanged.
		if (requestCode == 2&&resultCode == 1) {
			// 发表后刷新评论
			if (null != webView) {
				// Each argument is escaped so that quotes or backslashes in it cannot end the
				// single-quoted JavaScript literals early.
				webView.loadUrl("javascript:commentShow('"+escapeJsString(articleModel.getUrl())+"','" + escapeJsString(partId) + "','" + escapeJsString(recordId) + "')");
			}
		}
	}
	
	private static String escapeJsString(String value) {
		if (value == null) {
			return "null";
		}
		StringBuilder sb = new StringBuilder(value.length());
		for (int i = 0; i < value.length(); i++) {
			char c = value.charAt(i);
			if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9')) {
				sb.append(c);
			} else {
				sb.append(String.format("\\u%04x", (int) c));
			}
		}
		return sb.toString();
	}
	
	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
        if (webView != null) {
            // Saves the WebView's history and state into the same Bundle the activity saves.
            webView.saveState(outState);		
        }
	}
	
	@Override
	public void onDestroy() {
		if (null != webView) {
			// Loads a blank page before the activity is torn down, so page scripts and media stop.
			webView.loadUrl("about:blank");
		}
		super.onDestroy();
	};
}

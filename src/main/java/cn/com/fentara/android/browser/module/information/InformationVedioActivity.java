/*
 * Shows one video detail page whose HTML is fetched over HTTP and rendered into a web view, then
 * handles every link the page tries to open. Startup runs in a fixed order: read the video id,
 * build the request URL, set up the views, attach listeners, then start the fetch. The fetch
 * handler renders the response text with the page URL as its base. When the page finishes loading,
 * it passes its markup back through a JavaScript bridge, which fills in the share URL and image
 * and enables sharing. Later link clicks are routed to comments, sharing, other videos, video
 * lists or outside handlers, or fetched again through the same handler.
 */
package cn.com.fentara.android.browser.module.information;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.pc.framwork.utils.network.NetworkUtils;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.bbs.browser.utils.UrlBuilder;
import cn.com.fentara.android.browser.ad.EmbedAd;
import cn.com.fentara.android.browser.model.ArticleModel;
import cn.com.fentara.android.browser.module.BaseFragmentActivity;
import cn.com.fentara.android.browser.module.commonvideo.LocationVideoActivity;
import cn.com.fentara.android.browser.module.commonvideo.YoukuVideoActivity;
import cn.com.fentara.android.browser.module.inforCenter.OtherInforCenterMainActivity;
import cn.com.fentara.android.browser.module.information.video.VideoListActivity;
import cn.com.fentara.android.browser.utils.AppUriJumpUtils;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.browser.utils.MetadataUtils;
import cn.com.fentara.android.browser.utils.ToastUtils;
import cn.com.fentara.android.browser.utils.URLUtils;
import cn.com.fentara.android.common.activity.PullScreenWebViewActivityForFenqi;
import cn.com.fentara.android.common.adapter.MFSnsShareAdapterListener;
import cn.com.fentara.android.common.config.Config;
import cn.com.fentara.android.common.config.Env;
import cn.com.fentara.android.common.config.Urls;
import cn.com.fentara.android.common.decoration.MFSnsShareContentDecoration;
import cn.com.fentara.android.common.mofang.MFSnsShareExceptDesc;
import cn.com.fentara.android.common.webview.BaseWebView;
import cn.com.fentara.android.common.widget.CustomException;

import com.velrelin.android.basic.Mofang;
import com.velrelin.android.develop.sns.MFSnsShare;
import com.velrelin.android.develop.sns.MFSnsShareContent;
import com.velrelin.android.develop.sns.MFSnsShareService;
import com.velrelin.android.develop.sns.MFSnsShareUtil;
import com.velrelin.android.develop.sns.activity.MFSnsSelectPlatformNewActivity;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Also serves as its own click listener; only the comment button is registered with it here.
 */
public class InformationVedioActivity extends BaseFragmentActivity implements View.OnClickListener {



	/**
	 * Every page is shown in this view by loading fetched HTML into it, so the view itself never
	 * navigates to a remote URL.
	 */
	private BaseWebView articleWebView;
	private TextView writeCommentTv;
	private LinearLayout writeCommentll;
	private ImageView iv_back;

	private String videoID;
	private String channelId;

	/**
	 * The URL built from the video id, which reload and page-view reporting use; pageUrl instead
	 * follows the last fetched page.
	 */
	private String webviewUrl;

	/**
	 * The base and history URL for the next fetched HTML. It is set just before each request so
	 * relative links in the page resolve against the URL that produced it.
	 */
	private String pageUrl;

	private CustomException exceptionView;

	private final String mimeType = "text/html";
	private final String encoding = "UTF-8";

	/**
	 * Stays false until the loaded page has reported its markup through showSource; share requests
	 * before that do nothing.
	 */
	private boolean isShare = false;
	private String imageUrl = "";

	/**
	 * Set when any non-empty response arrives and cleared on a web view load error; reply links
	 * open the comment editor only while it is true.
	 */
	private boolean isJumpCommentsActivity = false;
	/**
	 * Read from the page metadata in showSource; empty when parsing failed, which stops the
	 * comment button from opening the editor.
	 */
	private String shareUrl;

	private String adString;
	private EmbedAd embedAd;

	/**
	 * Created in initView and fed every touch on the web view, so only fling gestures get special
	 * handling.
	 */
	private GestureDetector mDetector;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.information_video_activity);

		// Order matters: initUrl needs videoID from getBundleData, initWebview syncs cookies for
		// the built URL, and setListeners needs the views that initView finds.
		getBundleData();
		initUrl();
		initView();
		setListeners();
		loadData();

		// The WebView client checks this for ad links, so it must exist before the page can report
		// a click.
		embedAd = new EmbedAd();

	}


	/**
	 * Records the URL as the base for rendering, then starts an async request whose reply goes to
	 * getArticleHandle.
	 */
	private void loadData() {
		pageUrl = webviewUrl;
		HttpManager.getInstance().asyncRequest(webviewUrl, getArticleHandle,webviewUrl);
	}

	/**
	 * Shared by the first load, reload, new intents and in-page navigation, so every fetched page
	 * follows the same path.
	 */
	RequestCallBackHandler getArticleHandle = new RequestCallBackHandler() {

		@Override
		public void onFailure(int httpcode, Exception exception) {
			articleWebView.setVisibility(View.GONE);
			writeCommentll.setVisibility(View.GONE);
			exceptionView.loaded();
			exceptionView.getExceptionView().setVisibility(View.VISIBLE);
			exceptionView.setNetworkException();
		}

		@Override
		public Object doInBackground(HttpManager.PCResponse response) {
			// No background parsing is done; onResponse reads the raw text from the response
			// instead.
			return null;
		}

		@Override
		public void onResponse(Object data, HttpManager.PCResponse response) {
			String json = response.getResponse();
			// A null or empty body only shows a toast and leaves the current view as it is.
			if(json != null && !json.equals("")){
				adString = json;
				isJumpCommentsActivity = true;

				int code = 0;
				// JSON parsing is only a probe for a server error code of -1; HTML text fails to
				// parse, the exception is swallowed, and the text is rendered below.
				try {
					JSONObject jsonobj = new JSONObject(json);
					code = jsonobj.optInt("code");
					if(code == -1){
						articleWebView.setVisibility(View.GONE);
						writeCommentll.setVisibility(View.GONE);
						exceptionView.loaded();
						exceptionView.getExceptionView().setVisibility(View.VISIBLE);
						exceptionView.setNetworkException();
						return;
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}

				// Passing pageUrl as both the base and the history URL makes relative links and
				// back navigation refer to the fetched address.
				articleWebView.loadDataWithBaseURL(pageUrl, json, mimeType, encoding, pageUrl);

			}else{
				showLoadFail();
			}
		}

	};

	private void showLoadFail(){
		ToastUtils.showNetworkException(this);
	}

	private void setListeners(){
		writeCommentTv.setOnClickListener(this);
		// Reload rebuilds the URL from videoID, so it returns to the original video even after
		// in-page navigation changed pageUrl.
		exceptionView.setClickReLoadListener(new CustomException.LoadViewReloadListener() {
			@Override
			public void reLoad() {
				initUrl();
				loadData();
			}
		});

		iv_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				InformationVedioActivity.this.onBackPressed();
			}
		});

		// Returns the detector's result, so a recognised fling consumes the touch before the web
		// view scrolls.
		articleWebView.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return mDetector.onTouchEvent(event);
			}
		});



	}

	private void initUrl() {
		// For example, with video id 123 the request carries vid=123, showVideo=1, inreview=0 and
		// the app version name.
		webviewUrl = UrlBuilder.url(Urls.INFORMATION_VIDEO_URL410)
				.param("vid", videoID)
				.param("showVideo", 1)
				.param("inreview", "0")
				.param("v", Env.versionName)
				.build();
	}

	private void initView(){


		articleWebView = (BaseWebView)findViewById(R.id.information_article_layout);

		writeCommentTv = (TextView)findViewById(R.id.information_article_to_comment);
		writeCommentll = (LinearLayout) findViewById(R.id.information_article_bottom_layout);

		iv_back = (ImageView) findViewById(com.aliyun.demo.R.id.iv_back);


		initWebview(articleWebView);
		// The page-finished script calls window.pcaction.showSource, so the name here must match
		// that script.
		articleWebView.addJavascriptInterface(new InJavaScriptLocalObj(), "pcaction");
		articleWebView.setWebViewClient(new SampleWebViewClient());

		exceptionView = (CustomException) findViewById(R.id.exceptionView);

		initWebViewColor();

		mDetector = new GestureDetector(this,listener);

	}

	private void initWebViewColor() {
		articleWebView.setBackgroundColor(Color.parseColor("#F5F5F5"));
	}

	/**
	 * Database storage is placed in the app's private "database" directory. Cookies are synced for
	 * webviewUrl, so initUrl must run first.
	 */
	private void initWebview(BaseWebView webView) {
		WebSettings webSettings = webView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		webSettings.setAllowFileAccess(true);
		webSettings.setDatabaseEnabled(true);
		String dir = this.getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath();
		webSettings.setDatabasePath(dir);
		webSettings.setDomStorageEnabled(true);
		webSettings.setGeolocationEnabled(true);
		webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);

		webView.syncCookie(this, webviewUrl);

		webView.clearHistory();

		// Starts from a blank page; the real content arrives later through loadDataWithBaseURL
		// once the fetch succeeds.
		webView.loadUrl("about:blank");

	}

	private void getBundleData() {
		Uri uri = getIntent().getData();
		// A deep link carries the video id as its first path segment; a normal launch carries "id"
		// and "channelId" extras.
		if (uri != null && uri.getScheme().contains("pcautobrowser")) {
			List<String> pathSegments = uri.getPathSegments();
				if (pathSegments != null && pathSegments.size() > 0) {
					videoID = pathSegments.get(0);
				}else {
					ToastUtils.showCenter(this, "找不到所需的视频", Toast.LENGTH_SHORT);
				}
		} else {
			Bundle bundle = getIntent().getExtras();
			videoID = bundle.getString("id");
			channelId = bundle.getString("channelId");
		}
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.information_article_share_layout) {
			shareWeibo();
		} else if (id == R.id.app_back_layout) {
			onBackPressed();
            this.finish();
		} else if (id == R.id.information_article_to_comment) {
			// The editor opens only after page metadata gave a share URL, which becomes the
			// comment topic URL with an empty topic id.
			if(!TextUtils.isEmpty(shareUrl)) {
				ArticleModel model = new ArticleModel();
				model.setTopicUrl(shareUrl);
				model.setTitle(articleWebView.getTitle());
				model.setTopicId("");
				Bundle bundle = new Bundle();
				bundle.putSerializable("articleModel", model);
				IntentUtils.startActivity(this, EmotionCommentWriteActivity.class, bundle);
			}

		}
	}



	private void jumpInforCenterActivity(String url) {
		if (!TextUtils.isEmpty(url)) {
			// Strips the scheme prefix and passes the rest to URLUtils.decodeUrl, whose result
			// becomes the launch data for the other user's center.
			IntentUtils.startActivity(this, OtherInforCenterMainActivity.class,URLUtils.decodeUrl(url.replaceAll("pcautobrowser://m", "")));
		}
	}

	private void jumpCommentsActivity(String url) {
		if (!TextUtils.isEmpty(url)) {
			// The rest of the reply link is decoded into a bundle whose topicId and topicUrl build
			// the article model. That same bundle is then sent to the editor.
			String curl = url.replaceAll("pcautobrowser://reply", "");
			if(isJumpCommentsActivity){
				Bundle bundle = URLUtils.decodeUrl(curl);
				ArticleModel model = new ArticleModel();
				model.setTopicId(bundle.getString("topicId"));
				model.setTopicUrl(bundle.getString("topicUrl"));
				model.setTitle(articleWebView.getTitle());
				bundle.putSerializable("articleModel", model);
				bundle.putString("from", "vedio");
				IntentUtils.startActivity(this, EmotionCommentWriteActivity.class, bundle);
			}else{
				ToastUtils.showCenter(this, getResources().getString(
						R.string.hit_network_failure), Toast.LENGTH_SHORT);
			}
		}
	}

	private void shareWeibo(){
		// A missing network shows a toast and returns, even if sharing is otherwise ready.
		if(!NetworkUtils.isNetworkAvailable(getApplicationContext())){
			ToastUtils.showCenter(this, "未找到网络连接！", Toast.LENGTH_SHORT);
			return;
		}

		if(isShare){
			showWeibo();
		}

	}

	private void gotoShare(String url) {
		MFSnsShare.isHttpImage = false;
		MFSnsShare.imageDownDone = false;
		MFSnsShare mfSnsShare = MFSnsShareService.getMfSnsShare();
		MFSnsShareContent mfsnsshareContent = new MFSnsShareContentDecoration(this);
		String title = null;
		if(!TextUtils.isEmpty(articleWebView.getTitle())){
			// Removes only the first bracketed tag from the title: "[A]B[C]" becomes "B[C]". With
			// no title, null is shared.
			title = articleWebView.getTitle().replaceFirst("\\[[^\\[]+\\]", "");
		}

		// The hidden content joins a resource prefix, the share URL and a fixed download line; it
		// is built the same way in showWeibo.
		String hideContent = getString(R.string.fentara_topic)+shareUrl+"，下载地址：http://www.carsite.example/mobile/download.html";
		mfsnsshareContent.setWapUrl(shareUrl);
		mfsnsshareContent.setTitle(title);
		mfsnsshareContent.setUrl(shareUrl);
		if (TextUtils.isEmpty(imageUrl)) {
			mfsnsshareContent.setImage("https://www.carsite.example/app/84.jpg?20150923");
		} else {
			mfsnsshareContent.setImage(imageUrl);
		}
		mfsnsshareContent.setContent(title);
		mfsnsshareContent.setHideContent(hideContent);
		MFSnsShareAdapterListener listener = new MFSnsShareAdapterListener("视频页-分享页面", shareUrl);
		// The share image is handed to MFSnsShareUtil before the direct share call below.
		MFSnsShareUtil.setImage(this,mfsnsshareContent.getImage());

		// share targets: 1 wechat, 2 moments, 3 qq, 4 qzone
		if(url.contains("target=wechat")){
			mfSnsShare.share(this,1,mfsnsshareContent,listener);
		} else if(url.contains("target=moments")){
			mfSnsShare.share(this,2,mfsnsshareContent,listener);
		} else if(url.contains("target=qq")){
			mfSnsShare.share(this,3,mfsnsshareContent,listener);
		}  else if(url.contains("target=qzone")){
			mfSnsShare.share(this,4,mfsnsshareContent,listener);
		}
	}

	/**
	 * Builds the same share content as gotoShare but opens the platform picker instead of sharing
	 * to one target.
	 */
	private void showWeibo(){

		MFSnsShareContent mfsnsshareContent=new MFSnsShareContentDecoration(this);
		String title = null;
		if(!TextUtils.isEmpty(articleWebView.getTitle())){
			title = articleWebView.getTitle().replaceFirst("\\[[^\\[]+\\]", "");
		}
		String hideContent = getString(R.string.fentara_topic)+shareUrl+"，下载地址：http://www.carsite.example/mobile/download.html";
		mfsnsshareContent.setWapUrl(shareUrl);
		mfsnsshareContent.setTitle(title);
		mfsnsshareContent.setUrl(shareUrl);
		if (TextUtils.isEmpty(imageUrl)) {
			mfsnsshareContent.setImage("https://www.carsite.example/app/84.jpg?20150923");
		} else {
			mfsnsshareContent.setImage(imageUrl);
		}
		mfsnsshareContent.setContent(title);
		mfsnsshareContent.setHideContent(hideContent);

		Intent intent = new Intent(this,MFSnsSelectPlatformNewActivity.class);
		intent.putExtra("content", mfsnsshareContent);
		MFSnsSelectPlatformNewActivity.setShareListener(new MFSnsShareAdapterListener("视频页-分享页面", shareUrl));
		// Installs the share service the picker will use, replacing whatever gotoShare would have
		// read from MFSnsShareService.
		MFSnsShareService.setMfSnsShare(new MFSnsShareExceptDesc());
		startActivity(intent);
	}

	private class SampleWebViewClient extends WebViewClient{

		@Override
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);
			articleWebView.setVisibility(View.VISIBLE);
			exceptionView.loaded();
			// hand the page HTML to showSource so the share metadata can be read
			articleWebView.loadUrl("javascript:window.pcaction.showSource('<head>'+document.getElementsByTagName('html')[0].innerHTML+'</head>');");

		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			super.onPageStarted(view, url, favicon);
			exceptionView.loading();
		}

		@Override
		public void onReceivedError(WebView view, int errorCode,
									String description, String failingUrl) {
			super.onReceivedError(view, errorCode, description, failingUrl);
			// A load error blocks later reply links and swaps the web view for the network error
			// view.
			isJumpCommentsActivity = false;
			articleWebView.setVisibility(View.GONE);
			exceptionView.loaded();
			exceptionView.getExceptionView().setVisibility(View.VISIBLE);
			exceptionView.setNetworkException();
		}

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// The checks run in order and every branch returns true, so the web view never loads a
			// clicked URL itself.
			Bundle bundle = new Bundle();

			if(url.startsWith("pcautobrowser://reply")){
				jumpCommentsActivity(url);
				return true;
			}
			if (url.startsWith("pcautobrowser://m")) {
				jumpInforCenterActivity(url);
				return true;
			}
			if (url.contains("pcaction://appSupport")) {
				return true;
			}
			// Ad links are dispatched with their own URL, while the article-bottom ad dispatches
			// the URL kept by embedAd.
			if (embedAd.adClick(url)) {
				return AppUriJumpUtils.dispatchByUrl(InformationVedioActivity.this, null, url, 0);
			}
			if (embedAd.adArticleBottomClick(url, "ad-in-article-bottom")) {
				return AppUriJumpUtils.dispatchByUrl(InformationVedioActivity.this, null, embedAd.getArticleBottomUrl(), 0);
			}
			if(url.startsWith("pcautobrowser://share")){
				Mofang.onEvent(InformationVedioActivity.this, "video_click", "点击分享");
				// A share link with none of the four target values opens the platform picker; a
				// link with a target shares directly, but only after showSource has run.
				if(!url.contains("target=wechat")&&!url.contains("target=moments")&&!url.contains("target=qq")&&!url.contains("target=qzone"))
					shareWeibo();
				else if(isShare){
					gotoShare(url);
				}

				return true;
			}
			if(url.startsWith("pcautobrowser://videoDetail")){
				Mofang.onEvent(InformationVedioActivity.this, "video_click", "相关视频");
				try {
					Map<String, String> params = URLUtils.getParams(url);
					xId = params.get("vid");

					xNight = params.get("night");
					xInreview =params.get("inreview");
					// A missing or non-numeric mediaType throws here. The catch below swallows it,
					// so nothing launches, but the click is still consumed.
					xMediaType = Integer.parseInt(params.get("mediaType"));
					xMediaId = params.get("mediaId");
					xShowVideo = params.get("showVideo");
					cover = params.get("cover");

					// Type 0 opens another instance of this activity and keeps this one; types 1
					// and 2 open a player and finish this page; any other type does nothing.
					switch (xMediaType) {
						case 0:
							bundle.putString("id", xId);
							IntentUtils.startActivity(InformationVedioActivity.this, InformationVedioActivity.class, bundle);
							break;
						case 1:
							bundle.putString("vid", xId);
							bundle.putString("mediaId", xMediaId);
							// The media id is passed under both the mediaId and mediaUrl keys.
							bundle.putString("mediaUrl", xMediaId);
							bundle.putString("cover", cover);
							IntentUtils.startActivity(InformationVedioActivity.this, LocationVideoActivity.class, bundle);
							InformationVedioActivity.this.finish();
							break;
						case 2:
							bundle.putString("vid", xMediaId);
							bundle.putString("xId", xId);
							bundle.putString("cover", cover);
							IntentUtils.startActivity(InformationVedioActivity.this, YoukuVideoActivity.class, bundle);
							InformationVedioActivity.this.finish();
							break;
					}
				} catch (Throwable e) {
				}
				return true;
			}
			if (url.contains("pcautobrowser://kind_video_list")) {
				Intent intent = new Intent(InformationVedioActivity.this, VideoListActivity.class);

				Map<String, String> params = URLUtils.getParams(url);
				// The list URL asks for 20 items per page with view counts; type 1 marks a kind
				// list, and type 2 below marks a person list.
				intent.putExtra("url", UrlBuilder.url(Urls.RECOMMEND_VIDEO_LIST_URL).param("kindId", params.get("kindId")).param("pageSize", 20).param("viewCount", true).build());
				try {
					intent.putExtra("name", URLDecoder.decode(params.get("name"), "utf-8"));
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
				intent.putExtra("type", 1);
				startActivity(intent);
				return true;
			}
			if (url.contains("pcautobrowser://person_video_list")) {
				Intent intent = new Intent(InformationVedioActivity.this, VideoListActivity.class);
				Map<String, String> params = URLUtils.getParams(url);
				intent.putExtra("url", UrlBuilder.url(Urls.PERSON_VIDEO_LIST_URL).param("personId", params.get("personId")).param("pageSize", 20).param("viewCount", true).build());
				try {
					intent.putExtra("name", URLDecoder.decode(params.get("name"), "utf-8"));
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}

				intent.putExtra("type", 2);
				startActivity(intent);
				return true;
			}
			if (url.startsWith("pcautobrowser://serial/")) {
				Mofang.onExtEvent(InformationVedioActivity.this, Config.VIDEO_DETAIL_CAR_SERIAL, "event", "", 0, null, null, null);
				AppUriJumpUtils.dispatchByUrl(InformationVedioActivity.this, articleWebView, url);
				return true;
			}
			if (url.startsWith("pcautobrowser://modelPayment/")) {
				Mofang.onExtEvent(InformationVedioActivity.this, Config.VIDEO_DETAIL_BY_STAGES, "event", "", 0, null, null, null);
				String cururl = "";
				try {
					cururl = url.split("url=")[1];
				} catch (Exception e) {
				}
				if (!TextUtils.isEmpty(cururl)) {
					bundle.putString("url", cururl);
					bundle.putInt("type", 1);
					IntentUtils.startActivity(InformationVedioActivity.this, PullScreenWebViewActivityForFenqi.class, bundle);
				}
				return true;
			}

			// Links the dispatcher does not handle are fetched and rendered in place, and pageUrl
			// moves to them as the new base.
			if (AppUriJumpUtils.dispatchByUrl(InformationVedioActivity.this, articleWebView, url, Config.COUNTER_ARTICLE)) {
			} else {
				pageUrl = url;
				HttpManager.getInstance().asyncRequest(url, getArticleHandle, url);
			}
			return true;
		}

	}



	private GestureDetector.OnGestureListener listener = new GestureDetector.SimpleOnGestureListener() {
		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2,float velocityX, float velocityY) {
			// The fling decision is left to ArticleGestureService, which gets this activity and
			// both motion events.
			return ArticleGestureService.onFling(InformationVedioActivity.this, e1, e2, velocityX, velocityY);
		}
	};

	final class InJavaScriptLocalObj{
		@JavascriptInterface
		public void showSource(String str){
			// Called from page script, not the UI thread. Sharing is enabled even if metadata
			// parsing fails, in which case both values reset to empty strings.
			isShare = true;
			try {
				MetadataUtils.Metadata mt = MetadataUtils.praseHtml(str);
				shareUrl = mt.getString("shareUrl","");

				imageUrl = mt.getString("image","");

			} catch (Exception e) {
				shareUrl = "";
				imageUrl = "";

			}
		}

		@JavascriptInterface
		public boolean isInstallWX() {
			if (isExistApp(InformationVedioActivity.this, "com.tencent.mm")) {
				return true;
			} else
				return false;
		}

		@JavascriptInterface
		public boolean isInstallQQ() {
			if (isExistApp(InformationVedioActivity.this, "com.tencent.mm")) {
				return true;
			}
			if (isExistApp(InformationVedioActivity.this, "com.tencent.mobileqq")) {
				return true;
			}
			if (isExistApp(InformationVedioActivity.this, "com.tencent.mobileqq")) {
				return true;
			}
			return false;
		}
	}


	@Override
	protected void onPause() {
		super.onPause();
		// Pauses the web view together with the activity, then reports the pause to Mofang.
		if (articleWebView != null) {
			articleWebView.onPause();
		}
		Mofang.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (articleWebView != null) {
			articleWebView.onResume();
		}

		Mofang.onResume(this, "资讯-视频终端页");

		// Each resume reports a page view for webviewUrl, so returning to this page counts again.
		Mofang.onExtEvent(this, Config.VIDEO_DETAIL, "page", webviewUrl, 0, null, null, null);


	}

	@Override
	protected void onDestroy() {
		if (articleWebView != null) {
			// The web view is detached from its parent and emptied before destroy, and
			// super.onDestroy runs last.
			ViewGroup vp = (ViewGroup) articleWebView.getParent();
			if (vp != null) {
				vp.removeView(articleWebView);
			}
			articleWebView.removeAllViews();
			articleWebView.destroy();
		}
		super.onDestroy();

	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Only the "id" extra is read here, and the URL is built the same way as in initUrl before
		// the page is fetched again.
		videoID = intent.getStringExtra("id");
		webviewUrl = UrlBuilder.url(Urls.INFORMATION_VIDEO_URL410)
				.param("vid", videoID)
				.param("showVideo", 1)
				.param("inreview", "0")
				.param("v", Env.versionName)
				.build();
		loadData();

	}

	public boolean isExistApp(Activity activity,String packageName) {
		// Collects the names of every package the package manager returns, then checks whether the
		// given name is among them.
		List<PackageInfo> pakageinfos = activity.getPackageManager()
				.getInstalledPackages(PackageManager.GET_UNINSTALLED_PACKAGES);
		List<String> pName = new ArrayList<String>();
		for (PackageInfo pinfo : pakageinfos) {
			pName.add(pinfo.packageName);
		}
		if (pName.contains(packageName))
			return true;
		else
			return false;
	}

	/**
	 * Holds the values parsed from the last videoDetail link.
	 */
	private String xId;
	private String xNight;
	private String xInreview;
	private int xMediaType;
	private String xMediaId;
	private String xShowVideo;
	private String  cover;

}

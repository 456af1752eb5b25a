/*
 * Base class for the app's main tabbed screen; subclasses supply the tab fragment classes, icons
 * and per-tab counter ids. onCreate reads the launch intent and deep link, builds the bottom tabs,
 * and then runs a popup chain. The chain shows a full-screen ad web page, and once that closes or
 * is skipped it shows a logged-in activity page. The same screen also owns the video share sheet
 * and share card. Other screens drive the sheet through Bundles posted on the event bus, and it
 * tracks whether the current video is collected, either on the network or in the local store. Tab
 * switches feed counters, the registered tab listeners and an EventBus event; the back key runs
 * through a fixed chain of handlers before the app exits.
 */
package cn.com.fentara.android.browser.module.main;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.pc.framwork.module.imageloader.ImageLoader;
import cn.com.pc.framwork.module.imageloader.ImageLoadingListener;
import cn.com.pc.framwork.utils.app.PreferencesUtils;
import cn.com.pc.framwork.utils.network.NetworkUtils;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.bbs.browser.config.LibConfig;
import cn.com.fentara.android.bbs.browser.config.LibEnv;
import cn.com.fentara.android.bbs.browser.module.bbs.fragments.BBSMainFragment;
import cn.com.fentara.android.bbs.browser.module.model.PicShareDic;
import cn.com.fentara.android.bbs.browser.module.widget.ShareLayout;
import cn.com.fentara.android.bbs.browser.utils.SettingSaveUtil;
import cn.com.fentara.android.bbs.browser.utils.ShareUtils;
import cn.com.fentara.android.bbs.browser.utils.UrlBuilder;
import cn.com.fentara.android.bbs.common.cropphoto.CircularImage;
import cn.com.fentara.android.bbs.common.widget.CornerImageView;
import cn.com.fentara.android.browser.DalbeliaBrowser;
import cn.com.fentara.android.browser.FentaraBrowser;
import cn.com.fentara.android.browser.ad.AdJumpUtils;
import cn.com.fentara.android.browser.ad.AdUtils;
import cn.com.fentara.android.browser.dao.SurveyDao;
import cn.com.fentara.android.browser.model.Account;
import cn.com.fentara.android.browser.model.VideoShareModel;
import cn.com.fentara.android.browser.module.BaseFragmentActivityMain;
import cn.com.fentara.android.browser.module.bbs.event.BBSCarSeriesCloseLayerEvent;
import cn.com.fentara.android.browser.module.commonvalidate.PostValidateUtils;
import cn.com.fentara.android.browser.module.home.HomeFragment;
import cn.com.fentara.android.browser.module.inforCenter.InfoCenterIndicatorManager;
import cn.com.fentara.android.browser.module.inforCenter.InfoCenterMainFragment51100;
import cn.com.fentara.android.browser.module.information.InformationApiService;
import cn.com.fentara.android.browser.module.information.video.VideoListActivity;
import cn.com.fentara.android.browser.module.informationcenter.mymessage.MyMessageUtil;
import cn.com.fentara.android.browser.module.library.expert.ExpertSubjectActivity;
import cn.com.fentara.android.browser.module.more.PriceMainWebFragment51300;
import cn.com.fentara.android.browser.module.widget.ShareLayoutMain;
import cn.com.fentara.android.browser.service.collect.CollectListener;
import cn.com.fentara.android.browser.service.collect.CollectService4Local;
import cn.com.fentara.android.browser.service.collect.CollectService4Network;
import cn.com.fentara.android.browser.utils.AccountUtils;
import cn.com.fentara.android.browser.utils.AppUriJumpUtils;
import cn.com.fentara.android.browser.utils.BusVideoShareUtils;
import cn.com.fentara.android.browser.utils.CountUtils;
import cn.com.fentara.android.browser.utils.DoTaskUtils;
import cn.com.fentara.android.browser.utils.EnvUtil;
import cn.com.fentara.android.browser.utils.InitUtils;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.browser.utils.TimeUtils;
import cn.com.fentara.android.browser.utils.ToastUtils;
import cn.com.fentara.android.browser.utils.URLUtils;
import cn.com.fentara.android.common.adapter.MFSnsShareAdapterListener;
import cn.com.fentara.android.common.config.BusProvider;
import cn.com.fentara.android.common.config.Config;
import cn.com.fentara.android.common.config.Env;
import cn.com.fentara.android.common.config.Urls;
import cn.com.fentara.android.common.decoration.MFSnsShareContentDecoration;
import cn.com.fentara.android.common.sectionlist.SlidingLayerManager;
import cn.com.fentara.android.common.webview.BaseWebView;

import com.bumptech.glide.Glide;
import com.velrelin.android.basic.Mofang;
import com.velrelin.android.develop.sns.MFSnsShare;
import com.velrelin.android.develop.sns.MFSnsShareContent;
import com.velrelin.android.develop.sns.MFSnsShareListener;
import com.velrelin.android.develop.sns.MFSnsShareService;
import com.velrelin.android.develop.sns.MFSnsShareUtil;
import com.velrelin.android.develop.sns.MFSnsUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Subclasses must return matching arrays from initTabClasses, initTabImgs and initTabCounterId,
 * because every array is indexed by the same tab position. When the downloaded icon ad is active,
 * icons come from the five-entry files array, so there can be at most five tabs then. The tab
 * labels come from DalbeliaMainTabActivity.TAB_NAME by the same index.
 */
public abstract class MainTabActivity extends BaseFragmentActivityMain {

	private final static String TAG = "MainTabActivity";
	/**
	 * Name of the preference file that holds the close timestamps stored under AD_CLOSE_TIME and
	 * ACTIVITY_CLOSE_TIME.
	 */
	public static final String AD_FILE_NAME = "insurancecalc_bottom";
	public static final String AD_CLOSE_TIME = "main_close_time";
	public static final String AD_HOME_CLOSE_TIME = "main__home_close_time";
	public static final String ACTIVITY_CLOSE_TIME = "activity_close_time";
	public static final int FAST_CLICK_DELAY_TIME = 1000;// 判断快速点击的时间
	/**
	 * Static, so it lasts for the whole process: the first delayed popup check after start only
	 * clears it and shows nothing.
	 */
	public static boolean isFirstInActivity = true;
	/**
	 * Thresholds for postRunnableWithCheck. A refresh more than 5 s after the last one runs at
	 * once; otherwise it waits until 60 s have passed.
	 */
	public static final int SECOND_5=5*1000;
	public static final int SECOND_60=60*1000;
	private  String channelId = "";
	private ViewGroup[] containers;// Tab指示器容器
	private ViewGroup[] viewGroups;// Tab指示器容器
	private ImageView[] tabViews;// tab indicator的图标视图,icon/textview作为一个组合
	private String tabId;// 当前tab对应的activity名
	private Class<?>[] tabClasses;// Tab内容对应的对象
	private int[] tabImgs;// Tab图标
	public FragmentTabHost tabHost;
	/**
	 * Whether the main screen was opened by a tap on the launch ad (it then opened the ad's page
	 * first); screens opened from that page skip their own popups.
	 */
	public static boolean sLauncherAdClicked = false;
	/**
	 * Called with the new tab index after every tab switch. A listener may remove itself while it
	 * is called.
	 */
	public final java.util.List<androidx.core.util.Consumer<Integer>> tabSelector =
			new java.util.concurrent.CopyOnWriteArrayList<>();
	public int len;
	private Map<String, Integer> counterMap;// 各频道对应的统计id
	private int[] tabCounterId;
	public int bottom;
	public int top=-1;
	/**
	 * Static slots for the icon-ad image files, filled by the static block; index i is the icon of
	 * bottom tab i.
	 */
	private static File[] files = new File[5];
	private boolean isFirts;
	private boolean isBack;
	private ArrayList<AppBackWorkTask> mAppBackWorkTasks;
	private static AdUtils.AdInfo ad = null;
	private AdUtils.AdInfo adInfo; // 全局广告信息
	/**
	 * Static, so all instances share it. It stays true only if the static block found every icon
	 * file on disk, and then the icons are loaded from those files rather than from tabImgs.
	 */
	private static boolean hasAd = true;// 是否存在图片广告
	protected String[] tab_names;
	/**
	 * Milliseconds per day. initAppCount divides time gaps by it with integer division, so a gap
	 * of 30 days and 23 hours counts as 30.
	 */
	private  long nd = 1000 * 24 * 60 * 60;// 一天的毫秒数
	private  long nh = 1000 * 60 * 60;// 一小时的毫秒数
	private  long nm = 60 * 1000;// 一分钟的毫秒数
	private TabWidget tabWiget;
	private  Boolean isFromTask=false;
	private  String taskType = "";
	private Timer adTimer;
	private Timer activityTimer;
	public static int COMMON_VIDEO = 1;
	public static int EXPERT_VIDEO = 2;
	private BaseWebView webView;
	private BaseWebView webViewActivity;
	private String adUrl="https://imgad0.dalbelia.com.cn/ivy/image/201712/7/15126413194420.html";
	/**
	 * Popup switch read from the stored ad config. 0 means the activity popup is not shown; it is
	 * mirrored into Env.isPop.
	 */
	private int isPop=0;//是否弹窗默认不弹
	private String activityUrl="";
	private boolean isFirstIn = true;

	/**
	 * This Handler is created during construction on the main thread, so messages sent from the ad
	 * Timer's background thread are handled on the UI thread.
	 */
	@SuppressLint("HandlerLeak")
	private Handler handler = new Handler() {
		// Closes the full-screen ad. Both the ad page's close link and the 5 s timer send this
		// message. It hides the view, drops queued messages and stops the timer. Because
		// isNeedShowAd has just been set to false, it then always moves on to the activity popup
		// check.
		public void handleMessage(Message msg) {
			webView.setVisibility(View.GONE);
			isNeedShowAd = false;
			handler.removeCallbacksAndMessages(null);
			if (adTimer != null) {
				adTimer.cancel();
			}
			if (!isNeedShowAd) {
				initFullActivity();
			}
		};
	};
	/**
	 * Only hides the activity popup view; it does not record a close time or cancel activityTimer.
	 */
	private Handler handlerActivity = new Handler() {
		public void handleMessage(Message msg) {
			webViewActivity.setVisibility(View.GONE);
		};
	};

	/**
	 * True while the full-screen ad may still be shown. delayActivityPop will not open the
	 * activity popup until this turns false.
	 */
	private boolean isNeedShowAd = true;
	private boolean showActivity;
	/**
	 * Set true in onCreate; when false, initFullAd skips the ad and goes straight to the activity
	 * popup check.
	 */
	private boolean showAd;// 用于标记是否有过点击图片广告操作
	/**
	 * Read from preferences. 0 selects the normal home-tab icons in defaultState and refreshState,
	 * and any other value selects the alternate set.
	 */
	private int iconState;
	/**
	 * Stamped just before initFullAd. The ad is dropped if more than 2000 ms have passed since
	 * this stamp when initFullAd checks it.
	 */
	private long startTime;
	private long startActivityTime;

	static {
		// Runs once per class load. hasAd stays true only if the ad exists, lists exactly five
		// image URLs, and a file named after each URL's last path segment already exists in the
		// app's external pictures folder. Four images, or five with one file not yet downloaded,
		// both fall back to the tabImgs icons. DalbeliaBrowser.context must be set before this
		// class loads.
		ad = AdUtils.getImageAd("auto.khd.sydibfltb.");// 这是新广告id
		if (ad != null) {
			JSONArray images = ad.getImages();
			if (images != null && images.length() == 5) {
				for (int i = 0; i < images.length(); i++) {
					Uri uri = Uri.parse(images.optString(i));
					String md5 = uri.getLastPathSegment();
					files[i] = new File(DalbeliaBrowser.context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), md5);
					if (!files[i].exists()) {
						hasAd = false;
					}
				}
			} else {
				hasAd = false;
			}
		} else {
			hasAd = false;
		}
	}

	/**
	 * 初始化各tab项的标签
	 * 
	 * @return
	 */
	private final String[] initTagName() {
		// Each tag is the tab class's simple name, for example "HomeFragment". Tags are used both
		// as tab tags and as keys in counterMap, so two tabs with the same class would clash. A
		// counter id is paired by index only when tabCounterId is non-empty, so it must then be at
		// least as long as tabClasses. With no tabs the result is null.
		int tabCount = tabClasses.length;
		counterMap = new HashMap<>();
		if (tabCount == 0) {
			return null;
		}
		String[] tagNames = new String[tabCount];
		for (int i = 0; i < tabCount; i++) {
			tagNames[i] = tabClasses[i].getSimpleName();
			if (tabCounterId != null && tabCounterId.length > 0) {
				counterMap.put(tagNames[i], tabCounterId[i]);
			}
		}
		return tagNames;
	}

	/**
	 * 各tab项对应的class对象
	 * 
	 * @return
	 */
	protected abstract Class<?>[] initTabClasses();

	/**
	 * 各tab项对应的标题，如果返回null的话则不显示标题
	 * 
	 * @return
	 */
	protected String[] initTabImgName() {
		return null;
	}

	protected abstract int[] initTabImgs();

	protected abstract int[] initTabCounterId();

	public View getCardView() {
		return cardView;
	}

	public void setCardView(View cardView) {
		this.cardView = cardView;
	}

	/**
	 * The order of steps matters. The abstract arrays must be loaded before initTagName and
	 * initTabView read them. startTime is stamped right before initFullAd so that its 2 s window
	 * is open. tabHost must exist before setInfoCenterIndicator. initShareView must run before
	 * addShareCardContentView, which adds into the container it finds.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A non-empty "ad_url" extra means the launch ad was tapped. Its target is opened before
		// the layout is built, and sLauncherAdClicked tells other screens to skip their popups.
		String string = getIntent().getStringExtra("ad_url");
		sLauncherAdClicked = !TextUtils.isEmpty(string);
		if (!TextUtils.isEmpty(getIntent().getStringExtra("ad_url"))) {
			AppUriJumpUtils.dispatchByUrl(this, null, string);
		}
		setContentView(R.layout.activity_main_tab);
		webView = (BaseWebView) findViewById(R.id.home_ad_full);
		webViewActivity = (BaseWebView) findViewById(R.id.home_activity_full);
		PackageManager manager = this.getPackageManager();
		try {
			pi = manager.getPackageInfo(this.getPackageName(), 0); // 获取版本结果VersionInfo
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		// Deep link handling. "bottom" picks the bottom tab and "top" is read as an int. Only when
		// bottom is 1 are top and the trimmed "tab" value passed to LibConfig. For example,
		// bottom=1&top=2&tab=x gives bottom 1, LibConfig.top 2 and LibConfig.tab "x". Without the
		// link, bottom stays 0 and top stays -1.
		Uri uri = getIntent().getData();
		if (uri != null && uri.getScheme().contains("pcautobrowser")) {
			if (uri != null && uri.getQueryParameter("bottom") != null) {
				bottom = Integer.valueOf(uri.getQueryParameter("bottom"));
			}
			// pcautobrowser://main?bottom=4&top=0&tab=1江西
			// pcautobrowser://main?bottom=4&top=1&tab=1河北
			if (uri != null && !TextUtils.isEmpty(uri.getQueryParameter("top"))) {
				top = Integer.valueOf(uri.getQueryParameter("top"));
			}
			if (bottom  == 1) {
				LibConfig.top = top;
				if (uri != null && uri.getQueryParameter("tab") != null) {
					LibConfig.tab = uri.getQueryParameter("tab").trim();
				}
			}
		}
		// Chooses between the normal and the alternate home-tab icon sets; see defaultState and
		// refreshState.
		iconState = PreferencesUtils.getPreference(this, "switch_show_newyear_icon", Env.SWITCHSHOWICON, 0);//改变icon图片的开关
		Env.appRunning = true;
		LibEnv.appRunning = true;
		InitUtils.initCityId();// Env's city (cityId, marketParam) from the saved selection, as the older main screen did
		InitUtils.initService(this);
		// These three arrays must be loaded before initTagName and initTabView, which index them
		// by tab position.
		tabCounterId = initTabCounterId();
		tabClasses = initTabClasses();
		tabImgs = initTabImgs();
		// 判断是否显示全屏
		showAd =true;
		showActivity =true;
		startTime = System.currentTimeMillis();
		startActivityTime=System.currentTimeMillis();
		// By the time this returns, either the ad web view is loading or the flow has already
		// moved on to initFullActivity.
		initFullAd();
		tab_names = initTagName();
		initTabView();// 初始化tab项
		// The first tab is selected before the change listener is attached. So the starting tab
		// fires no counter, no popup check, no tabSelector callback and no HomeTabEvent.
		tabHost.setCurrentTab(bottom);
		tabHost.setOnTabChangedListener(tabChangeListener);
		// 延迟预加载，避免启动时候卡顿
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				// Runs 5 s after creation, so that preloading does not compete with the first
				// frame.
				InitUtils.startPreload(MainTabActivity.this);
			}
		}, 5 * 1000l);
		
		InitUtils.loadConfigSet(this);
		InitUtils.getIcs();
		InitUtils.loadGoldS(this);
		InitUtils.loadTabDiscountUrl(this, null);
		InitUtils.getGoldData();
		Config.devID = Mofang.getDevId(this.getApplicationContext());
		LibConfig.devID = Mofang.getDevId(this.getApplicationContext());
		// 初始化app次数
		survryDao = SurveyDao.getInstance(this);
		// Records this launch in the survey store; see initAppCount for the 30-day window.
		initAppCount(survryDao);
		if (AccountUtils.isLogin(this)) {
			DoTaskUtils.doTask(this.getApplicationContext(), 160, Urls.LOGIN_TASK, false);
		}
		// Requires initTabView to have run, because it reads the last child of the tab widget.
		setInfoCenterIndicator();
		CountUtils.incCounterAsyn(Config.COUNTER_HOME);
		BusProvider.getEventBusInstance().register(this);
		bg_bbs_guide_tab = (ImageView) this.findViewById(R.id.bg_bbs_guide_tab);
		bg_bbs_guide_allbbs = (ImageView) this.findViewById(R.id.bg_bbs_guide_allbbs);
		bg_bbs_guide_to_trave = (ImageView) this.findViewById(R.id.bg_bbs_guide_to_trave);
		// May log the user out, either at once when offline or later when the bind-status query
		// answers.
		loginOut50100();
		initShareView();
		addShareCardContentView();

	}

	/**
	 * Builds the default card, which uses the common-video layout, and adds it to
	 * ll_share_layout_src. The card fields found here are the ones setCardViewContent fills in.
	 */
	private void addShareCardContentView() {
		cardView = View.inflate(this, R.layout.share_card_video, null);
		iv_qrcode = (ImageView) cardView.findViewById(R.id.iv_qrcode);
		tv_title = (TextView) cardView.findViewById(com.aliyun.demo.R.id.tv_title);
		tv_desc = (TextView) cardView.findViewById(com.aliyun.demo.R.id.tv_desc);
		tv_name = (TextView) cardView.findViewById(com.aliyun.demo.R.id.tv_name);
		iv_card_image = (CornerImageView) cardView.findViewById(R.id.video_head_image);
		iv_logo = (ImageView) cardView.findViewById(R.id.iv_logo);
		iv_icon = (cn.com.fentara.android.browser.cropphoto.CircularImage) cardView.findViewById(com.aliyun.demo.R.id.iv_icon);
		ll_share_layout_src.addView(cardView);

	}

	/**
	 * Swaps the card layout by video type: COMMON_VIDEO uses the video card and EXPERT_VIDEO uses
	 * the expert card. It always clears the container first, so any other type leaves it empty
	 * while the card fields still point at the removed views.
	 */
	public void addShareCardViewByType(int type) {
		ll_share_layout_src.removeAllViews();
		if (type == COMMON_VIDEO) {
			cardView = View.inflate(this, R.layout.share_card_video, null);
			iv_qrcode = (ImageView) cardView.findViewById(R.id.iv_qrcode);
			tv_title = (TextView) cardView.findViewById(com.aliyun.demo.R.id.tv_title);
			tv_desc = (TextView) cardView.findViewById(com.aliyun.demo.R.id.tv_desc);
			tv_name = (TextView) cardView.findViewById(com.aliyun.demo.R.id.tv_name);
			iv_card_image = (CornerImageView) cardView.findViewById(R.id.video_head_image);
			iv_icon = (cn.com.fentara.android.browser.cropphoto.CircularImage) cardView.findViewById(com.aliyun.demo.R.id.iv_icon);
			ll_share_layout_src.addView(cardView);
		}else if(type==EXPERT_VIDEO){
			cardView = View.inflate(this, R.layout.share_card_hj_video, null);
			iv_qrcode = (ImageView) cardView.findViewById(R.id.iv_qrcode);
			tv_title = (TextView) cardView.findViewById(com.aliyun.demo.R.id.tv_title);
			tv_desc = (TextView) cardView.findViewById(com.aliyun.demo.R.id.tv_desc);
			tv_name = (TextView) cardView.findViewById(com.aliyun.demo.R.id.tv_name);
			iv_card_image = (CornerImageView) cardView.findViewById(R.id.video_head_image);
			iv_icon = (cn.com.fentara.android.browser.cropphoto.CircularImage) cardView.findViewById(com.aliyun.demo.R.id.iv_icon);
			ll_share_layout_src.addView(cardView);
		}
	}

	
	public VideoShareModel getCurrentvideoShareModel() {
		return currentvideoShareModel;
	}

	/**
	 * 设置分享卡片内容
	 * @param videoShareModel
	 */
	private void setCardViewContent(final VideoShareModel videoShareModel) {
		// Stores the model both as the active share model and as the one getCurrentvideoShareModel
		// returns; a null model only stores null. It then sets the sheet flags, keeps the tag
		// values, fills the card text and images, installs the three sheet listeners, and starts
		// the collect-state lookup.
		this.videoShareModel = videoShareModel;
		currentvideoShareModel = videoShareModel;
		if (videoShareModel != null) {
			
			if (mShareLayout != null){
				mShareLayout.setVideoId(videoShareModel.getVideoId()+"");
				mShareLayout.setPcChannelId(videoShareModel.getPchannel_id());
				//如果为服务器返回的
				if( videoShareModel.getPchannel_id()==0 ||videoShareModel.isTopData()==true){
					mShareLayout.setNoInterestDisplay(false);
				}else{//否则
					mShareLayout.setNoInterestDisplay(true);
				}
				// setShowMain(true) is called whichever tab is current.
				if(tabHost!=null){
				    if(tabHost.getCurrentTab()==0){
				        //首页
				        mShareLayout.setShowMain(true);
				    }else{
				        mShareLayout.setShowMain(true);
				    }
				}
				if(videoShareModel.isYuanchuang()){
					mShareLayout.setYuanchuangDisplay(true);
				}else{
					mShareLayout.setYuanchuangDisplay(false);
				}
				// An end-of-video share turns the original-content mark on even when isYuanchuang
				// is false.
				if(videoShareModel.isEndVideoShare()){
					mShareLayout.setYuanchuangDisplay(true);
				}
			}
			// These values are kept for the "not interested" request, which sends
			// currentTagValueName as its "id".
			VideoShareModel.TagEntity tagEntity = videoShareModel.getTagEntity();
			if(tagEntity!=null){
				currentTagValue = tagEntity.getValue();
				currentTagValueName = tagEntity.getValue_name();
				currentTagType = tagEntity.getType();
			}
			if (!TextUtils.isEmpty(videoShareModel.getTitle())) {
				tv_title.setText(videoShareModel.getTitle());
			} else {
				tv_title.setText("");
			}
			if (!TextUtils.isEmpty(videoShareModel.getDesc())) {
				tv_desc.setText(videoShareModel.getDesc());
			} else {
				tv_desc.setText("");
			}
			if (!TextUtils.isEmpty(videoShareModel.getAuthorName())) {
				tv_name.setText(videoShareModel.getAuthorName());
			} else {
				tv_name.setText("");
			}
			if (!TextUtils.isEmpty(videoShareModel.getAuthorPic())) {
				ImageLoader.load(videoShareModel.getAuthorPic(), iv_icon, null, null);
			}
			ImageLoader.load(videoShareModel.getCover(), iv_card_image, null, null);// 设置分享卡片中间的图片
			if (mShareLayout != null && mShareLayout.getIv_user() != null) {
				if (!TextUtils.isEmpty(videoShareModel.getAuthorPic())) {
					ImageLoader.load(videoShareModel.getAuthorPic(), mShareLayout.getIv_user(), null,
							new ImageLoadingListener() {

						@Override
						public void onSuccess() {
						}

						@Override
						public void onError() {
							mShareLayout.getIv_user().setBackgroundResource(R.drawable.user_header);
						}
					});

				}else{
					mShareLayout.getIv_user().setBackgroundResource(R.drawable.user_header);
				}
			}
			// Type "hjVideo" marks an expert video. It selects the logo here and also the collect
			// path: local type 9 for expert videos versus type 8 otherwise.
			if(videoShareModel.getType().equals("hjVideo")){
				iv_logo.setImageResource(R.drawable.kol_logo);
			} else {
				iv_logo.setImageResource(R.drawable.pc_logo);
			}
			// A tap on collect sends an analytics event and then toggles the state through the
			// expert path or the normal path. The normal path passes the image as both the image
			// and the cover.
			mShareLayout.setShareCollectVideoListener(new ShareLayout.ShareCollectVideoListener() {

				@Override
				public void shareCollectVideo() {
					Mofang.onExtEvent(MainTabActivity.this, 12515, "event", "", 0, null, null, null);
					if(videoShareModel.getType().equals("hjVideo")){
						changeColletionStateExpert(videoShareModel);
					} else {
						changeColletionState(videoShareModel.getVideoId(), videoShareModel.getTitle(),
								videoShareModel.getImage(), videoShareModel.getImage(),
								videoShareModel.getDuration(), videoShareModel.getViewCount(), 
								videoShareModel.getPubDate()+"", videoShareModel.getKind(),
								videoShareModel.getMediaId());
					}

				}
			});
			// Author tap. For an expert video it opens the expert page with the numeric authorId,
			// and a non-numeric id is caught and dropped. For other videos it opens a 20-per-page
			// video list: level "two" queries by kindId, level "one" queries by cid. Any other
			// level does nothing.
			mShareLayout.setPhotoControlListener(new ShareLayout.PhotoControlListener() {
				
				@Override
				public void photoControl() {
					Mofang.onExtEvent(MainTabActivity.this, 12514, "event", "", 0, null, null, null);
					if(videoShareModel!=null){
						String type = videoShareModel.getType();
						if (!TextUtils.isEmpty(type)) {
							if ("hjVideo".equals(type) ) {

								if (!TextUtils.isEmpty(videoShareModel.getAuthorId())) {
									try {
									Bundle bundle=new Bundle();
									bundle.putInt("expertId",Integer.parseInt(videoShareModel.getAuthorId()));
									IntentUtils.startActivity(MainTabActivity.this, ExpertSubjectActivity.class,bundle);
									
									}catch (Exception e){
										e.printStackTrace();
									}
								}
							}else {
								Intent intent=new Intent(MainTabActivity.this, VideoListActivity.class);
								if("two".equals(videoShareModel.getAuthorLevel())){
									intent.putExtra("url", UrlBuilder.url(Urls.RECOMMEND_VIDEO_LIST_URL).param("kindId", videoShareModel.getAuthorId())
											.param("pageSize",20).param("viewCount",true).build());
									intent.putExtra("name", videoShareModel.getAuthorName());
									intent.putExtra("type",1);
									startActivity(intent);
								}else if("one".equals(videoShareModel.getAuthorLevel())){
									intent.putExtra("url",UrlBuilder.url(Urls.INFORMATION_VIDEO_LIST_URL).param("cid", videoShareModel.getAuthorId())
											.param("pageSize",20).param("viewCount",true).param("inreview","0").build());
									intent.putExtra("name",videoShareModel.getAuthorName());
									intent.putExtra("type",1);
									startActivity(intent);
								}
							}
						}
					}

				}
			});
			// Offline, this only shows a toast. Otherwise it POSTs the device id as "uid" and the
			// saved tag name as "id", to the test host or the production host depending on
			// EnvUtil.isTest.
			mShareLayout.setNotInterestVideoListener(new ShareLayout.NotInterestVideoListener() {
				
				@Override
				public void noInterest() {
					Mofang.onExtEvent(MainTabActivity.this, 12516, "event", "", 0, null, null, null);
					if(!NetworkUtils.isNetworkAvailable(MainTabActivity.this)){
						ToastUtils.show(MainTabActivity.this, "网络异常", Toast.LENGTH_SHORT);
						return;
					}
					HashMap<String,String> params = new HashMap<>();
					AccountUtils.isLogin(MainTabActivity.this);
					params.put("uid",Env.deviceId);
					params.put("id",currentTagValueName);
					String url;
					if(EnvUtil.isTest){
						url="http://rstest.dalbelia.com.cn/recommend/auto/userdislike/setAppVideoDislike.do";
					}else{
						url="http://rs.dalbelia.com.cn/recommend/auto/userdislike/setAppVideoDislike.do";
					}
					Log.i("cww","url======="+"ss=="+url);
					
					HttpManager.getInstance().asyncRequest(url, new RequestCallBackHandler() {
						
						@Override
						public void onResponse(Object tag, HttpManager.PCResponse pcResponse) {
							try{
								String string = pcResponse.getResponse();
								if(!TextUtils.isEmpty(string)){
									JSONObject result = new JSONObject(string);
									String message;
									int code = result.optInt("code");
									message = result.optString("message");
									// On code 0 it hides the option and closes the sheet. It then
									// posts a Bundle with the video id, the current tab and
									// isNotInterestDelete, so the tab lists can drop that item. A
									// non-numeric video id is caught and no Bundle is posted.
									if(code==0){
										mShareLayout.setNotInterestVisibleOrGone(false);//设置“不感兴趣”为不可见
										mShareLayout.close();
										try {
											Bundle bundle = new Bundle();
											bundle.putInt("videoId", Integer.parseInt(videoShareModel.getVideoId()));
											bundle.putInt("currentTab", tabHost.getCurrentTab());
											bundle.putBoolean("isNotInterestDelete", true);
											BusProvider.getEventBusInstance().post(bundle);
										}catch (Exception e){
											e.printStackTrace();
										}
									}
								}
							}catch (Exception e){
								e.printStackTrace();
							}
						}

						@Override
						public void onFailure(int i, Exception e) {
							// The toast text depends on whether the network is up at the moment
							// the request fails.
							if(!NetworkUtils.isNetworkAvailable(MainTabActivity.this)){
								cn.com.fentara.android.bbs.browser.utils.ToastUtils.show(MainTabActivity.this, "网络异常", Toast.LENGTH_SHORT);
							}else{
								ToastUtils.show(MainTabActivity.this, "处理异常", Toast.LENGTH_SHORT);
							}
						}

						@Override
						public Object doInBackground(HttpManager.PCResponse pcResponse) {
							return null;
						}
					}, HttpManager.RequestType.NETWORK_FIRST, HttpManager.RequestMode.POST,url,null,params);
				}
			});
			// The collect state is reset and fetched again for each new model; until the answer
			// arrives, collect taps are ignored.
			if(videoShareModel.getType().equals("hjVideo")){
				getCollectInfoExpert(videoShareModel,videoShareModel.getVideoId());
			} else {
				getCollectInfo(videoShareModel.isCollect(), videoShareModel.getVideoId());
			}
		}

	}

	/**
	 * setShareLayoutChild must run before addView, because it creates mShareLayout.
	 */
	private void initShareView() {
		ll_share_layout_src = (LinearLayout) findViewById(R.id.ll_share_layout_src);
		ll_share_layout = (LinearLayout) findViewById(R.id.ll_share_layout);
		setShareLayoutChild();
		ll_share_layout.addView(mShareLayout);
	}

	/**
	 * Drops any queued show and then runs hideCard, which still plays the slide-out animation.
	 */
	public void hideCardNoAnim() {
		if(re_card_in!=null){
			mHandlerShow.removeCallbacksAndMessages(null);
			hideCard();
		}

	}

	/**
	 * Cancels the pending 4 s auto-hide so that it cannot replay, then slides the card out.
	 */
	public void hideCard() {
		if(re_card_in!=null){
			mHandlerHide.removeCallbacksAndMessages(null);
			re_card_in.startAnimation(cardInRightOut);
		}

	}

	/**
	 * The share button posts a Bundle with isSetVideoContent set to true on the event bus. onEvent
	 * here receives it too, and so does any other subscriber.
	 */
	private void setShareLayoutChild() {

		tv_share = (TextView) findViewById(R.id.tv_share);
		tv_share.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Bundle bundle=new Bundle();
				bundle.putBoolean("isSetVideoContent",true);
				BusProvider.getEventBusInstance().post(bundle);
			}
		});
		// The sheet is built with the videoId field and ll_share_layout_src, the card container,
		// and it starts invisible.
		mShareLayout = new ShareLayoutMain(MainTabActivity.this, videoId,ll_share_layout_src,"");

		mShareLayout.setPicCradInitInterface(new ShareLayout.PicCradInitInterface() {

			@Override
			public void displayCardIn(Bitmap cradBitmap) {
			}
		});

		// Places the QR bitmap from the sheet onto the card, stretched to fill it. Both SDK
		// branches do the same thing.
		mShareLayout.setCodeDisplayInterface(new ShareLayout.CodeDisplayInterface() {
			@Override
			public void displayCode(final Bitmap codeBitmap) {
				if (codeBitmap != null) {
					if (iv_qrcode != null) {
						drawables = new BitmapDrawable(codeBitmap);
						if (Build.VERSION.SDK_INT >= 16) {
							iv_qrcode.setImageDrawable(drawables);
						} else {
							iv_qrcode.setImageDrawable(drawables);
						}
						iv_qrcode.setScaleType(ImageView.ScaleType.FIT_XY);
					}
				}
			}

		});
		mShareLayout.setVisibility(View.INVISIBLE);
		// When the sheet hands over a combined card image path, the share content is rebuilt with
		// that path as its image and file. The path and the save flag are kept, and the sheet
		// opens with lisenter. Because lisenter is set by then, the empty callback is not used.
		mShareLayout.setShareInterface(new ShareLayout.ShareInterface() {
			@Override
			public void openShare(String url, final Bitmap bitmap, boolean isSaveInSystem) {
				shareWeibonew(null, url);
				MainTabActivity.this.cardUrl = url;
				MainTabActivity.this.isSaveInSystem = isSaveInSystem;
				openShareLayout(content, new ShareUtils.Callback() {
					@Override
					public void onFailed() {

					}

					@Override
					public void onSucceed() {

					}
				}, lisenter);
			}
		});
	}

	/**
	 * Requires videoShareModel to be set, since every field is read from it. A default image is
	 * used when the model has none. The title parameter is not read.
	 */
	public void shareWeibonew(String title, String url) {
		//给ContentDecoration添加参数
		content = new MFSnsShareContentDecoration(this);
		content.setTitle(videoShareModel.getTitle());
		String schema = getResources().getString(R.string.fentara_app_schema);
		content.setUrl(videoShareModel.getShareUrl());
		String hideContent = this.getString(R.string.fentara_topic) + videoShareModel.getShareUrl()+"，下载地址：http://www1.dalbelia.com.cn/mobile/download.html";
		content.setWapUrl(videoShareModel.getShareUrl());
		content.setImage("https://www1.dalbelia.com.cn/app/84.jpg?20150923");
		String image = videoShareModel.getImage();
		if (TextUtils.isEmpty(image)) {
			content.setImage("https://www1.dalbelia.com.cn/app/84.jpg?20150923");
		} else {
			content.setImage(image);
		}
		content.setContent(videoShareModel.getTitle());
		content.setHideContent(hideContent);
		content.setDescription(videoShareModel.getDesc());

		hideContent_card = "「" + videoShareModel.getTitle() + "」"
				+ content.getWapUrl()
				+ this.getString(R.string.fentara_card)+"，下载地址：http://www1.dalbelia.com.cn/mobile/download.html";

		mShareLayout.setHideContentCard(hideContent_card);
		// These calls replace the content and hide text set above, so the final hide text is built
		// from the LibEnv share strings.
		content.setContent(videoShareModel.getTitle());
		content.setHideContent(LibEnv.APP_SHARE_FROM
				+ videoShareModel.getShareUrl()
				+ LibEnv.APP_DOWNLOAD_URL);

		content.setQqWeiboHideContent(videoShareModel.getShareUrl()
				+ LibEnv.APP_SHARE_FROMT
				+ LibEnv.APP_DOWNLOAD_URL
				);
		mShareLayout.setSrcImageUrl(content.getImage());

		// Resets the share library's image flags before the current image is handed to it again.
		MFSnsShare.isHttpImage = false;
		MFSnsShare.imageDownDone = false;
		if(!TextUtils.isEmpty(content.getImage())){
			MFSnsShareUtil.setImage(this, content.getImage());
		}
		// A non-empty url is a local card image path. It replaces the network image and is
		// attached as the share file.
		if (!TextUtils.isEmpty(url)) {
			content.setImage(url);
		}

		if(!TextUtils.isEmpty(url)){
			content.setShareImgFile(new File(url));
		}
		// On success, a logged-in user gets task 164 run and the sheet closes. On failure the
		// sheet also closes. When the share target app is not supported, a toast is shown.
		lisenter = new MFSnsShareAdapterListener("文章页-分享页面", "http://www.baidu.com") {
			@Override
			public void onSucceeded(Context context) {
				if(AccountUtils.isLogin(context)){
					DoTaskUtils.doTask(context, 164, Urls.DO_TASK,false);
				}
				if(mShareLayout !=null){
					mShareLayout.close();
				}
			}

			@Override
			public void onFailed(Context context, String message) {
				super.onFailed(context, message);
				if(mShareLayout !=null){
					mShareLayout.close();
				}
			}

			@Override
			public void onWeiXinNoSupported(Context context,boolean isSupport) {
				if (!isSupport) {
					Toast.makeText(context, "您尚未安装微信或微信版本过低", Toast.LENGTH_SHORT).show();
				}
			}
		};
	}

	/**
	 * When no listener is passed, one is built from the callback; a passed listener takes
	 * priority.
	 */
	protected void openShareLayout(MFSnsShareContent content, final ShareUtils.Callback callback,
			MFSnsShareListener shareListener) {
		mShareLayout.setContentMessage(content);
		if (shareListener == null) {
			mShareLayout.setShareListener(ShareUtils.getMFSnsShareListener(callback));
		} else {
			mShareLayout.setShareListener(shareListener);
		}
		mShareLayout.conbineImage();
	}

	/**
	 * Debounced by FAST_CLICK_DELAY_TIME. Taps at t and t+600 ms open the sheet once.
	 * lastClickTime is updated only after the sheet has opened.
	 */
	private void gotoShareCard() {
		if (System.currentTimeMillis() - lastClickTime < FAST_CLICK_DELAY_TIME) {
			return;
		}
		ll_share_layout.setVisibility(View.VISIBLE);
		mShareLayout.setVisibility(View.VISIBLE);
		shareWeibonew(null, "");
		mShareLayout.setShareListener(lisenter);
		mShareLayout.setContentMessage(content);
		mShareLayout.setShareType(0);
		openShareLayoutUp();
		lastClickTime = System.currentTimeMillis();
	}

    protected void openShareLayoutNoAnim() {
		mShareLayout.animationUpNoAnim();
	}

	protected void openShareLayoutUp() {
		mShareLayout.animationUp(false);
	}

	/**
	 * An intent with the "fixed" extra keeps the current tab. Otherwise the link is parsed as in
	 * onCreate, and bottom keeps its old value when the link has none, so an intent without data
	 * reselects the last chosen tab.
	 */
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		if (intent.getBooleanExtra("fixed", false)) {
			return;
		}
		Uri uri = intent.getData();
		if (uri != null && uri.getScheme().contains("pcautobrowser")) {
			if (uri.getQueryParameter("bottom") != null) {
				bottom = Integer.valueOf(uri.getQueryParameter("bottom"));
			}
			if (!TextUtils.isEmpty(uri.getQueryParameter("top"))) {
				top = Integer.valueOf(uri.getQueryParameter("top"));
			}
			if (bottom == 1) {
				LibConfig.top = top;
				if (uri.getQueryParameter("tab") != null) {
					LibConfig.tab = uri.getQueryParameter("tab").trim();
				}
			}
		}
		tabHost.setCurrentTab(bottom);
	}

	/**
	 * Only for logged-in users. Offline, a stored bind status of 0 logs out at once. Online, the
	 * bind query logs out on failure or when the status is 0.
	 */
	private void loginOut50100() {
		if (AccountUtils.isLogin(this)) {
			if (!NetworkUtils.isNetworkAvailable(this)) {
				// 无网络情况下
				if (PreferencesUtils.getPreference(this, "bind_status_pre", "bind_status_key",
						FentaraBrowser.hadBind) == 0) {// 没有网，并且判断本地未绑定
					// 退出登录
					Log.e("cww", "未绑定，退出登录");
					AccountUtils.loginOut(MainTabActivity.this);
				}
			} else {
				PostValidateUtils.getDalbeliaSwitch(this, new PostValidateUtils.GetBindStatusListener() {

					@Override
					public void onFailer() {
						Log.e("cww", "未绑定，退出登录");
						AccountUtils.loginOut(MainTabActivity.this);
					}

					@Override
					public void getBindStatus(int type) {
						if (type == 0) {
							Log.e("cww", "未绑定，退出登录");
							AccountUtils.loginOut(MainTabActivity.this);
						}
					}
				});
			}
		}
	}

	/**
	 * Every field is overwritten from each Bundle. A missing key reads as false, 0 or null, so any
	 * Bundle without isVideo clears it.
	 */
	public void onEvent(Bundle bundle) {
		if (bundle != null) {
			isFromTask = bundle.getBoolean("isFromTask");
			taskType = bundle.getString("taskType");
			isVideo = bundle.getBoolean("isVideo");
			videoType = bundle.getInt("videoType");
			isSetVideoContent =bundle.getBoolean("isSetVideoContent");
			// Task jumps: "toBBSMain" selects tab 3, "toInformationMain" tab 0 and
			// "toCarModellibMain" tab 2. The first and third also set BBSMainFragment.isFromTask.
			if (isFromTask) {
				if ("toBBSMain".equals(taskType)) {
					tabHost.setCurrentTab(3);
					BBSMainFragment.isFromTask = true;
				} else if ("toInformationMain".equals(taskType)) {
					tabHost.setCurrentTab(0);
				}else if ("toCarModellibMain".equals(taskType)) {
					tabHost.setCurrentTab(2);
					BBSMainFragment.isFromTask = true;
				}
			}
			// Opens the share sheet for the video last set through isSetVideoContent.
			if (isVideo) {
				Log.i("cww", "视频分享");
				gotoShareCard();
			}
			if(isSetVideoContent){
				VideoShareModel videoShareModel = BusVideoShareUtils.getShareVideoModel(bundle);
				if(videoShareModel!=null){
					setCardViewContent(videoShareModel);
				}
			}
			isNeedCallBack = bundle.getBoolean("isNeedCallBack");
			isNeedPop = bundle.getBoolean("isNeedPop");
			Log.i("cww", "isNeedCallBack===" + isNeedCallBack + "!~~isNeedPop==" + isNeedPop);
			boolean isClearPopState = bundle.getBoolean("isClearPopState");
			// Resets the popup state. Setting isNeedShowAd to true again makes delayActivityPop
			// skip the activity popup until the ad flow clears the flag.
			if (isClearPopState) {// 重置广告弹窗状态
				isNeedCallBack = false;
				isNeedPop = false;
				isPop=0;
				isNeedShowAd = true;
				
			}
		}
	}

	private SurveyDao survryDao;

	private ImageView iv_logo;

	private ImageView bg_bbs_guide_tab;

	private ImageView bg_bbs_guide_allbbs;

	private ImageView bg_bbs_guide_to_trave;

	/* 全屏广告 */
	private void initFullAd() {

		
		// The last close time of the ad is stored under AD_CLOSE_TIME. If it falls on today, the
		// ad is not shown again that day.
		boolean currentDay = TimeUtils.isToday(PreferencesUtils.getPreference(this, AD_FILE_NAME, AD_CLOSE_TIME, 0L));// 上次关闭时间
		if (currentDay) {// 今天关闭过广告，不再展示
			isNeedShowAd = false;
			initFullActivity();
			return;
		}

		// The stored ad config is a JSON object keyed by slot. The slot's "ad" object is mapped
		// onto AdInfo. Malformed JSON is ignored and leaves adInfo unchanged, which is null on
		// first use.
		String preference = PreferencesUtils.getPreference(this, "ad", "ad", "{}");

		try {
			JSONObject jsonObject = new JSONObject(preference);
			if (jsonObject.has("auto.khd.sytc.")) {
				JSONObject adobject = jsonObject.optJSONObject("auto.khd.sytc.");
				JSONObject object = adobject.optJSONObject("ad");
				if (object != null) {
					adInfo = new AdUtils.AdInfo();
					adInfo.setUrl(object.optString("to-uri"));
					adInfo.setClickCounter(object.optString("cc-uri"));
					adInfo.setViewCounter(object.optString("vc-uri"));
					adInfo.setView3dCounter(object.optString("vc3d-uri"));
					adInfo.setClick3dCounter(object.optString("cc3d-uri"));
					adInfo.setContent(object.optString("media"));
				}
			}
		} catch (JSONException e) {
		}
		// If more than 2000 ms have passed since onCreate stamped startTime, the ad is dropped and
		// the activity check runs instead.
		if (System.currentTimeMillis() - startTime > 2000L) {// 超过一定时间则不展示
			isNeedShowAd = false;
			initFullActivity();
			return;
		}
		if (!showAd) {
			initFullActivity();
			return;
		}
		if (adInfo == null) {// 如果广告信息为空,直接检测活动弹窗
			isNeedShowAd = false;
			initFullActivity();
			return;
		}
		// 开始加载广告
		isNeedShowAd = true;
		// The timer is reused if it exists; it only runs the 5 s auto-close.
		if (adTimer == null) {
			adTimer = new Timer();
		}
		/* 加载新广告 */
		webView.setBackgroundColor(0x10000000);
		WebSettings webSettings = webView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
		webSettings.setDatabaseEnabled(true);
		webSettings.setLoadWithOverviewMode(true);
		webSettings.setDomStorageEnabled(true);
		webSettings.setUseWideViewPort(true);
		if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP){
			webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
		}
		Log.i("cww", "弹66666" + isNeedShowAd);
		 // loadAdFail carries an error from onReceivedError over to onPageFinished, which fires
		 // even for error pages.
		 webView.setWebViewClient(new WebViewClient(){
		 boolean loadAdFail = false;

		 @Override
		 public boolean shouldOverrideUrlLoading(WebView view, String url) {
		 // A tap on the close link or on any other link stores today's close time, so the ad does
		 // not show again today. Other links also count a click, pause the view, open the target,
		 // and destroy the view after 200 ms.
		 if (url.contains("pcautobrowser://ad-close/")) {
		 handler.sendEmptyMessage(0);
		 PreferencesUtils.setPreferences(MainTabActivity.this, AD_FILE_NAME, AD_CLOSE_TIME, System.currentTimeMillis());
		 } else {
			 //统计总数
				AdUtils.incCounterAsyn(adInfo.getClickCounter());
				//统计3D
				AdUtils.incCounterAsyn(adInfo.getClick3dCounter());
				webView.setVisibility(View.GONE);
				PreferencesUtils.setPreferences(MainTabActivity.this, AD_FILE_NAME, AD_CLOSE_TIME, System.currentTimeMillis());
				adTimer.cancel();
				webView.onPause();
				AdJumpUtils.adJump(url, MainTabActivity.this);
				webView.postDelayed(new Runnable() {
					@Override
					public void run() {
						webView.destroy();
					}
				}, 200);
		 }
		 // Returning true stops the WebView from navigating by itself; every link is handled here
		 // instead.
		 return true;
		 }

		 @Override
		 public void onLoadResource(WebView view, String url) {
		 super.onLoadResource(view, url);
		 }

		 @Override
		 public void onPageStarted(WebView view, String url, Bitmap favicon) {
		 super.onPageStarted(view, url, favicon);

		 }

		 // Cancels the load and marks the ad as not needed. This path does not start the activity
		 // check itself.
		 @Override
		 public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
		 isNeedShowAd = false;
		 handler.cancel();
		 }

		 // This callback form is only called on API 23 and later. It starts the activity check
		 // right away, and onPageFinished then tears the view down.
		 @Override
		 public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
		 super.onReceivedError(view, request, error);
		 loadAdFail = true;
		 isNeedShowAd = false;
		 if (!isNeedShowAd) {
		 Log.i("cww", "弹333" + isNeedShowAd);
		 initFullActivity();
		 }
		 }

		 @Override
		 public void onPageFinished(WebView view, String url) {
		 super.onPageFinished(view, url);
		 Log.i("cww", "弹77777" + isNeedShowAd);
		 // 如果返回400之类页面样式不对,需要判断关闭按钮失效
		 if (loadAdFail) {
			 // After an error the view is hidden and destroyed, so this WebView cannot be reused
			 // for the rest of the activity's life.
			 webView.setVisibility(View.GONE);
			 webView.onPause();
			 webView.destroy();
			 loadAdFail = false;
			 isNeedShowAd = false;
			 Log.i("cww", "弹88888" + isNeedShowAd);
			 // 异常关闭广告，则去检测是否有活动弹窗
			 Log.i("cww", "弹4444" + isNeedShowAd);
			 if (!isNeedShowAd) {
			 Log.i("cww", "弹333" + isNeedShowAd);
			 initFullActivity();
			 }
		 }else{
		 // The page loaded: the ad is shown and auto-closed through handler 5000 ms later.
		 webView.setVisibility(View.VISIBLE);
		 adTimer.schedule(new TimerTask() {
		 @Override
		 public void run() {
		 handler.sendEmptyMessage(0);
		 }
		 }, 5000);
		 }
		 }
		 });

		// The view counters are incremented even when the content URL is empty and nothing loads.
		String content = adInfo.getContent();
		if (!TextUtils.isEmpty(content)) {
			webView.loadUrl(content);
		}

		AdUtils.incCounterAsyn(adInfo.getViewCounter());
		AdUtils.incCounterAsyn(adInfo.getView3dCounter());
	}
	
	private void initFullActivity(){
		//判断是否弹过活动弹窗,弹过则不再弹
		if(PreferencesUtils.getPreference(MainTabActivity.this,"ACTIVITY_POP_PRE","ACTIVITY_POP_KEY", 0) == 1){
			//已弹
			return;
		}
			// The gate preference is set to 1 by the popup's onPageFinished, so the activity popup
			// loads at most once unless that preference is cleared.
			initFullActivityData();
			popActivity();
	}
	private void initFullActivityData(){
		// Logged-out users return early. isPop and activityUrl then keep their previous values,
		// and Env.isPop is not updated.
		isFirstIn=false;
		Log.i("cww", "弹1111");
		//页面是否需要登录
		if (!AccountUtils.isLogin(this)) {
			return;
		}
		long lastColsetime = PreferencesUtils.getPreference(this, AD_FILE_NAME, ACTIVITY_CLOSE_TIME, 0L);// 上次关闭时间
		
		String preference = PreferencesUtils.getPreference(this, "ad", "ad", "{}");
		Log.i("cww", "弹2222");
		
		try {
			JSONObject jsonObject = new JSONObject(preference);
			Log.i("cww", "hahahha1111==="+preference);
			// The popup config comes from the "bjghb" entry of the same stored ad JSON; its
			// "isPop" and "url" fields are read.
			if (jsonObject.has("bjghb")) {
				Log.i("cww", "hahahha2222");
				JSONObject object = jsonObject.optJSONObject("bjghb");
				if (object != null) {
					Log.i("cww", "hahahha3333");
					isPop=object.optInt("isPop");
					activityUrl=object.optString("url");
				}
			}
		} catch (JSONException e) {
		}
		Log.e("cww", "只获取了数据");
		// delayActivityPop reads this mirror. Once it is non-zero, tab changes stop starting the
		// check.
		Env.isPop=isPop;
	}
	
	
	
	private void popActivity(){
		Log.e("cww", "弹窗弹窗弹窗==="+activityUrl);
		// An internal link (non-http) carrying the active prefix is replaced by its "uri" query
		// parameter. http and https links are used as they are.
		if(!TextUtils.isEmpty(activityUrl)&&!activityUrl.startsWith("http")){
			//为内链地址，需要转译
			if(activityUrl.contains("pcautobrowser://dalbelia.active/")){
				try {
					Map<String, String> paramsMap = URLUtils.getParams(activityUrl);
					if(paramsMap!=null){
						if(paramsMap.containsKey("uri")){
							String uri = paramsMap.get("uri");
							if(!TextUtils.isEmpty(uri)){
								String uriDecodeString = uri;
								activityUrl=uriDecodeString;
							}
						}
					}

				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		// Each gate returns before any setup: a popup switch of 0, showActivity false, or an empty
		// URL.
		if(isPop==0){
			return;
		}
		if (!showActivity) {
			return;
		}

		if (TextUtils.isEmpty(activityUrl)) {
			return;
		}
		// activityTimer is cancelled on a link tap but never scheduled here.
		if (activityTimer == null) {
			activityTimer = new Timer();
		}
		webViewActivity.setBackgroundColor(0x10000000);
		WebSettings webSettings = webViewActivity.getSettings();
		webSettings.setJavaScriptEnabled(true);
		webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
		webSettings.setDatabaseEnabled(true);
		webSettings.setLoadWithOverviewMode(true);
		webSettings.setDomStorageEnabled(true);
		webSettings.setUseWideViewPort(true);
		if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP){
			webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
		}
		Log.i("cww", "弹窗==="+isPop+"url===="+activityUrl);
		// A tap on the close link or on any link hides the popup and stores ACTIVITY_CLOSE_TIME;
		// only non-close links also pause, open the target and destroy the view. The popup is not
		// closed automatically.
		webViewActivity.setWebViewClient(new WebViewClient(){
			boolean loadAdFail = false;

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				if (url.contains("pcautobrowser://ad-close/")) {
					webViewActivity.setVisibility(View.GONE);
					PreferencesUtils.setPreferences(MainTabActivity.this, AD_FILE_NAME, ACTIVITY_CLOSE_TIME, System.currentTimeMillis());
				} else {
					webViewActivity.setVisibility(View.GONE);
					PreferencesUtils.setPreferences(MainTabActivity.this, AD_FILE_NAME, ACTIVITY_CLOSE_TIME, System.currentTimeMillis());
					activityTimer.cancel();
					webViewActivity.onPause();
					AdJumpUtils.adJump(url, MainTabActivity.this);
					webViewActivity.postDelayed(new Runnable() {
						@Override
						public void run() {
							webViewActivity.destroy();
						}
					}, 200);
				}
				return true;
			}

			@Override
			public void onLoadResource(WebView view, String url) {
				super.onLoadResource(view, url);
			}

			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				super.onPageStarted(view, url, favicon);

			}

			@Override
			public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
				Log.i("cww", "onPageFinished1111===" + loadAdFail);
				handler.cancel();
			}

			@Override
			public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
				super.onReceivedError(view, request, error);
				Log.i("cww", "onPageFinished2222===" + loadAdFail);
				loadAdFail = true;
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
				// The popup is marked as shown and made visible on every page finish, even after a
				// load error, which is only recorded in loadAdFail.
				PreferencesUtils.setPreferences(MainTabActivity.this,"ACTIVITY_POP_PRE","ACTIVITY_POP_KEY",1);//0：未弹，1：已弹
				webViewActivity.setVisibility(View.VISIBLE);
				//活动弹窗，不自动关闭
			}
		});

		if (!TextUtils.isEmpty(activityUrl)) {
			webViewActivity.loadUrl(activityUrl);
			// Login cookies are synced after the load has started, using the ad WebView's
			// syncCookie and then the fixed-path cookie method below.
			if (AccountUtils.isLogin(getApplicationContext())) {
				webView.syncCookie(getApplicationContext(), activityUrl);
				syncPangkuCookie(getApplicationContext());
			}
		}
	}

	/**
	 * 盘酷同步cookie
	 * @param context
	 */

	public void syncPangkuCookie(Context context) {
		// Writes two cookies for one fixed URL: the session id, prefixed by EnvUtil's cookie name,
		// and the username as "cmu". CookieSyncManager is used so that older Android versions
		// flush them.
		if (AccountUtils.isLogin(context)) {
			Account userInfo = AccountUtils.getLoginAccount(context);
			String sessionId = userInfo.getSessionId();
			String cmu = userInfo.getUsername();
			userInfo.getUserId();

			CookieSyncManager.createInstance(context);
			CookieManager cookieManager = CookieManager.getInstance();
			cookieManager.setAcceptCookie(true);
			cookieManager.setCookie("http://pangku.com/wx/s-dalbelia/ucenter", EnvUtil.COMMON_SESSION_ID_IN_COOKIE + sessionId);
			cookieManager.setCookie("http://pangku.com/wx/s-dalbelia/ucenter", "cmu=" + cmu);
			CookieSyncManager.getInstance().sync();
		}
	}
	/**
	 * Shows the guide overlay with the "mine" image; a tap anywhere on it hides it.
	 */
	public void startCenterMengceng(){

		mengcengVideo.setVisibility(View.VISIBLE);
		mengcengVideo.setImageDrawable(getResources().getDrawable(R.drawable.bg_guider_mine));
		mengcengVideo.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mengcengVideo.setVisibility(View.GONE);
			}
		});
	}

	// 初始化app次数
	private void initAppCount(SurveyDao dao) {
		// After a version upgrade, all stored launch counts are wiped and the survey and vote
		// flags are reset. The stored version defaults to the current one, so a fresh install does
		// not count as an upgrade.
		int dbVer = PreferencesUtils.getPreference(this, "survey", "ver", Env.versionCode);
		if (Env.versionCode > dbVer) {
			SurveyDao.getInstance(this).deleteAppCountAll();
			PreferencesUtils.setPreferences(this, "survey", "ver", Env.versionCode);
			PreferencesUtils.setPreferences(this, "survey", "isUpdateUser", true);// 升级后需要问卷调查
			PreferencesUtils.setPreferences(this, "close_vote", "isclose", false);// 升级后需要问卷调查
		}
		// Keeps up to six launch slots. Slots older than 30 whole days are dropped while the third
		// launch is recorded. Example: the first launch was 40 days ago and the second is now, so
		// case 1 inserts slot 2, 40/1 > 30, slot 1 is deleted and slot 2 is renumbered to 1. At 5
		// or more records nothing is added.
		int appCount = dao.findAppCount();
		switch (appCount) {
		case 0:
			dao.insertAppCount(1, new Date(System.currentTimeMillis()));
			break;
		case 1:
			Date date1 = new Date(System.currentTimeMillis());
			dao.insertAppCount(2, date1);
			if ((date1.getTime() - dao.findAppTime(1)) / nd > 30) {
				dao.deleteAppCount(1);
				dao.updateAppCount(2, 1);
			}
			break;
		// With two earlier slots: if even slot 2 is older than 30 days, only the new slot is kept
		// as 1. If only slot 1 is that old, the others shift down: 2 becomes 1 and 3 becomes 2.
		case 2:
			Date date2 = new Date(System.currentTimeMillis());
			dao.insertAppCount(3, date2);
			if ((date2.getTime() - dao.findAppTime(2)) / nd > 30) {
				dao.deleteAppCount(1);
				dao.deleteAppCount(2);
				dao.updateAppCount(3, 1);
			} else if ((date2.getTime() - dao.findAppTime(1)) / nd > 30
					&& (date2.getTime() - dao.findAppTime(2)) / nd <= 30) {
				dao.deleteAppCount(1);
				dao.updateAppCount(2, 1);
				dao.updateAppCount(3, 2);
			}
			break;
		case 3:
			dao.insertAppCount(4, new Date(System.currentTimeMillis()));
			break;
		case 4:
			dao.insertAppCount(5, new Date(System.currentTimeMillis()));
			break;
		case 5:
			dao.insertAppCount(6, new Date(System.currentTimeMillis()));
			break;
		}
	}

	@Override
	protected void onStart() {
		super.onStart();

	}

	public String getCurTabId() {
		return tabId;
	}

	/**
	 * The guide overlay view is looked up here as well, so startMengceng and startCenterMengceng
	 * need this to have run.
	 */
	@TargetApi(11)
	private void initTabView() {
		// 如果是在布局中添加
		tabHost = (FragmentTabHost) this.findViewById(android.R.id.tabhost);
		mengcengVideo = (ImageView) this.findViewById(R.id.mengceng_videolist);
		// setup must come before addTab, because it binds the fragment manager and the container
		// the tab fragments go into.
		tabHost.setup(this, getSupportFragmentManager(), R.id.realtabcontent);
		len = tabClasses.length;
		setEachTabBgRes(len);
		tabHost.getTabWidget().setShowDividers(TabWidget.SHOW_DIVIDER_NONE);// 底部栏的分割线默认不显示
		for (int i = 0; i < len; i++) {
			TabHost.TabSpec tabSpec = tabHost.newTabSpec(tab_names[i]);
			tabSpec.setIndicator(viewGroups[i]);
			tabSpec.setContent(new TabContent(getBaseContext()));
			// Bundle(int) only sets the initial capacity, so each tab fragment receives an empty
			// Bundle.
			Bundle bundle = new Bundle(i);
			tabHost.addTab(tabSpec, tabClasses[i], bundle);
		}
		// The indicator containers are read back from the tab widget after every tab has been
		// added, so index i matches tab i.
		containers = new ViewGroup[len];
		tabViews = new ImageView[len];
		for (int i = 0; i < len; i++) {
			containers[i] = (ViewGroup) tabHost.getTabWidget().getChildAt(i);
			tabViews[i] = (ImageView) containers[i].findViewById(R.id.tab_icon);
		}
		// A tap on the home icon switches to home. When home is already shown and selected, it
		// refreshes the feed and sends an analytics event.
		tabViews[0].setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (tabHost.getCurrentTab() != 0) {
					tabHost.setCurrentTab(0);
				} else if (tabViews[0].isSelected()) {
					Fragment currentFragement = getSupportFragmentManager()
							.findFragmentByTag(tab_names[0]);
					if (currentFragement instanceof HomeFragment) {
						((HomeFragment) currentFragement).refreshList();// 刷新资讯列表
						Mofang.onExtEvent(v.getContext(), 8584, "event", null, 0, null, null, null);
					}
				}
			}
		});
	}

	/**
	 * The last tab gets the info-center indicator, which can carry the unread mark; the other tabs
	 * inflate the plain indicator.
	 */
	private void setEachTabBgRes(int len) {
		viewGroups = new ViewGroup[len];
		for (int i = 0; i < len; i++) {
			if (i == len - 1) {// 需要表情符
				viewGroups[i] = InfoCenterIndicatorManager.getInfoCenterIndicator(getApplicationContext());
			} else {
				viewGroups[i] = (ViewGroup) LayoutInflater.from(this).inflate(R.layout.tab_indicator, null);
			}
			ImageView iconView = (ImageView) viewGroups[i].findViewById(R.id.tab_icon);
			// With the icon ad active, each icon loads from its file through Glide. The same image
			// then stays in both selected and unselected states.
			if (hasAd) {// 如果有广告,则从磁盘中加载
				Glide.with(this).load(files[i]).into(iconView);
			} else {
				int imageResource = tabImgs[i];
				iconView.setImageResource(imageResource);
			}
			TextView labelText = (TextView) viewGroups[i].findViewById(R.id.tab_titile);
			labelText.setText(DalbeliaMainTabActivity.TAB_NAME[i]);
		}
		// The ad's view counter is reported once per tab build, and only when the downloaded icons
		// are used.
		if (hasAd) {// 如果有广告,则需要上报展示数
			AdUtils.incCounterAsyn(ad.getViewCounter());
		}
	}

	public void setInfoCenterIndicator(){//表情符放在最后一个选项卡
		// Applies the info-center mask to the last tab's indicator; it relies on that tab being
		// the info center, as set up in setEachTabBgRes.
		int childCount = tabHost.getTabWidget().getChildCount();
		ViewGroup infoCenterIndicator = (ViewGroup) tabHost.getTabWidget().getChildAt(
				childCount - 1);
		InfoCenterIndicatorManager.setInforCenterMask(getApplicationContext(), infoCenterIndicator);
	}
	public void startMengceng() {
		// The video-list guide shows on the first visit, or when this app's version name differs
		// from Env.versionName. A failed preference read leaves the earlier value in place.
		try {
			Env.isFirstInVideolist = PreferencesUtils.getPreference(getApplicationContext(),
					"app_first_in_videolist400", "isFirstInVideolist", true);
		} catch (Exception e) {
			Log.e("VersionInfo", "Exception", e);
		}
		// 判断是否是第一次进入，是的话显示蒙层
		if (Env.isFirstInVideolist || !pi.versionName.equals(Env.versionName)) {
			mengcengVideo.setVisibility(View.VISIBLE);
			mengcengVideo.setImageDrawable(getResources().getDrawable(R.drawable.app_video_list));
			mengcengVideo.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					mengcengVideo.setVisibility(View.GONE);
				}
			});
		} else {
			mengcengVideo.setVisibility(View.GONE);
		}
		Env.isFirstIn = false;
	}

	private TabHost.OnTabChangeListener tabChangeListener = new TabHost.OnTabChangeListener() {

		@Override
		public void onTabChanged(String tag) {
			// Schedules the 500 ms popup check before any other work in this listener.
			delayActivityPop();
			Env.currentTabName = tag;
			// Tab 4 draws with light status-bar icons; every other tab asks for dark icons with
			// LIGHT_STATUS_BAR.
			if (tabHost.getCurrentTab() == 4) {
				getWindow().getDecorView().setSystemUiVisibility(
						View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
								| View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
			} else {
				getWindow().getDecorView().setSystemUiVisibility(
						View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
								| View.SYSTEM_UI_FLAG_LAYOUT_STABLE
								| View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
			}
			// aBoolean lets tab 3 block the back-key exit. It copies the static currentaBoolean on
			// tab 3 and is cleared on every other tab.
			if (tabHost.getCurrentTab() != 3) {
				aBoolean = false;
			} else {
				aBoolean = MainTabActivity.currentaBoolean;
			}
			/* 统计到底打开的是哪个频道 */
			counterForTab(tag);
			int selectedTab = tabHost.getCurrentTab();
			// tabSelector is a CopyOnWriteArrayList, so a listener may remove itself during this
			// loop without breaking it.
			for (androidx.core.util.Consumer<Integer> selector : tabSelector) {
				selector.accept(selectedTab);
			}
			org.greenrobot.eventbus.EventBus.getDefault().post(
					new cn.com.fentara.android.browser.module.main.event.HomeTabEvent(selectedTab));
			int len = tabHost.getTabWidget().getChildCount();
			// 首页图标仅在当前为首页时可点击
			for (int i = 0; i < len; i++) {
				 // The home icon only takes its own taps while home is current, so its refresh
				 // click applies only on the home tab.
				 if (i == 0) {
					tabViews[0].setClickable(tabHost.getCurrentTab() == 0);
				}
				tabViews[i].setSelected(tabHost.getCurrentTab() == i);
			}
		}
	};

	private void counterForTab(String tag) {
		if (tag == null || "".equals(tag) || counterMap == null || counterMap.isEmpty()) {
			return;
		}
		// Counter ids come from counterMap, which maps each tab tag to its id as built in
		// initTagName.
		int counterId = counterMap.get(tag);
		CountUtils.incCounterAsyn(counterId);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Message type 1 sets the feedback-reply flag, 2 the user-plan flag and 3 the messages
		// flag on the info-center fragment; other types are ignored.
		MyMessageUtil.getMessage(this, new MyMessageUtil.GetMessageListener() {

			@Override
			public void message(int type, boolean isTrue) {
				if (type == 1) {// 获取跟帖回复
					InfoCenterMainFragment51100.haveFeedBack = isTrue;
				} else if (type == 2) {
					InfoCenterMainFragment51100.haveUserPlan = isTrue;
				} else if ((type == 3)) {// 获取消息
					InfoCenterMainFragment51100.haveMessages = isTrue;
				}
			}

		});
		doPostGray();

	}

	private void doPostGray() {
		// Sets LibEnv.isGray from the response's "gray" field, using 0 when the field is missing
		// or the JSON is malformed. A failed request leaves the previous value.
		HttpManager.getInstance().asyncRequest(cn.com.fentara.android.bbs.browser.config.Urls.DAILY_LOTTERY_LOCK, new RequestCallBackHandler() {

			@Override
			public void onResponse(Object tag, HttpManager.PCResponse responseMessage) {
				try {
					String response = responseMessage.getResponse();
					JSONObject jsonObject = new JSONObject(response);
					LibEnv.isGray = jsonObject.optInt("gray", 0);
				} catch (JSONException e) {
					e.printStackTrace();
					LibEnv.isGray = 0;
				}
			}

			@Override
			public void onFailure(int i, Exception e) {

			}

			@Override
			public Object doInBackground(HttpManager.PCResponse pcResponse) {
				return null;
			}
		}, HttpManager.RequestType.FORCE_NETWORK, HttpManager.RequestMode.GET,
				cn.com.fentara.android.bbs.browser.config.Urls.DAILY_LOTTERY_LOCK, null, null);

	}

	private void delayActivityPop() {

		new Handler().postDelayed(new Runnable() {

			@Override
			public void run() {
				// The popup check runs only when no popup has been switched on, the ad is done,
				// this is not the first check since the process started, and home is current.
				int currentTab = tabHost.getCurrentTab();
				Log.i("cww", "currentTab===="+currentTab);
				// 未弹过活动、未展示广告、非首次启动且当前在首页时检测活动弹窗
				if (Env.isPop==0&&!isNeedShowAd &&!isFirstInActivity&&currentTab==0) {
					initFullActivity();
				}
				isFirstInActivity = false;
			}
		}, 500);
	}
	
	private Runnable delayedRunnable;
	private long lastRefreshTagNumAt = 0;
	private Handler tagNumHandler = new Handler();
	/**
	 * 延时60s操作，并对时间重新计算，支持重置,以及最大时间不能大于60s
	 *
	 * @param runnable
	 */
	public void postRunnableWithCheck(final Runnable runnable) {
		// Any runnable still pending is dropped first. Example: the last refresh was 2000 ms ago,
		// which is not over 5000, so the runnable waits 60000 − 2000 = 58000 ms. At 7000 ms it
		// would run at once.
		removeCallbacks();
		long delayAt = System.currentTimeMillis() - lastRefreshTagNumAt;
		if (delayAt > SECOND_5) {
			Log.e("cww","NewMsgCountUtil.myGroupChatNum====onsuccess=postRunnableWithCheck111");
			tagNumHandler.post(runnable);
		} else {
			delayedRunnable = runnable;
			Log.e("cww","NewMsgCountUtil.myGroupChatNum====onsuccess="+"postRunnableWithCheck222");
			tagNumHandler.postDelayed(delayedRunnable, SECOND_60 - delayAt);
		}
	}

	/**
	 * 延时60s调用
	 * @param runnable
	 */
	public void postRunnableDelay60s(final Runnable runnable) {
		// The earlier runnable is not removed here; only the latest one is tracked by
		// removeCallbacks.
		delayedRunnable = runnable;
		tagNumHandler.postDelayed(delayedRunnable, SECOND_60);
	}

	/**
	 * Removes the tracked runnable and forgets it, so calling this again does nothing.
	 */
	public void removeCallbacks() {
		if (delayedRunnable != null) {
			tagNumHandler.removeCallbacks(delayedRunnable);
			delayedRunnable = null;
		}
	}

	public void setLastRefreshTagNumAt(long lastRefreshTagNumAt) {
		this.lastRefreshTagNumAt = lastRefreshTagNumAt;

	}
	private long exitTime;
	protected boolean aBoolean = false;

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		// Back handling, first match wins. An open car-series layer is closed. Landscape returns
		// to portrait. The registered back listener is called while enabled. Home closes a window
		// it has open. A sliding layer is closed. Otherwise the press counts toward exit.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
			if(Env.isBBSCarListLayerOpened){
				BusProvider.getEventBusInstance().post(new BBSCarSeriesCloseLayerEvent());
				Env.isBBSCarListLayerOpened=false;
				return true;
			}
			Fragment currentFragment = getSupportFragmentManager().findFragmentByTag(tab_names[0]);
			if (this.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
				this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			} else if (isBack && backListener != null) {
				backListener.onBack();
			} else if (currentFragment instanceof HomeFragment && ((HomeFragment) currentFragment).closeWindowIfNeed()) {

			} else if (SlidingLayerManager.closeSlidingLayer(this)) {

			} else {
				// The price page can block exiting, and so can aBoolean on tab 3.
				if (!PriceMainWebFragment51300.isCanExitApp) {// 官方报价页面未允许退出时拦截返回键
					return true;
				}
				if(aBoolean){
					return true;
				}
				// Two presses within 2000 ms exit. The first shows a toast and stamps exitTime; a
				// second press, say 1500 ms later, clears the preferences, sends analytics and
				// finishes.
				if ((System.currentTimeMillis() - exitTime) > 2000) {
					Toast.makeText(getApplicationContext(), getString(R.string.app_exit), Toast.LENGTH_SHORT).show();
					exitTime = System.currentTimeMillis();
				} else {
					InformationApiService.clearPreference(this);
					Mofang.onPause(this);
					Mofang.sendDataInBackground(getApplicationContext(), true);
					finish();
					Env.appRunning = false;
					LibEnv.appRunning = false;
				}
			}
			return true;
		}
		return super.onKeyUp(keyCode, event);
	}

	private OnBackListener backListener;

	public void setBackListener(OnBackListener listener) {
		this.backListener = listener;
	}

	public OnBackListener getListener() {
		return backListener;
	}

	public void setUseBackListener(boolean isBack) {
		this.isBack = isBack;
	}

	public interface OnBackListener {
		boolean onBack();
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Each registered task runs on onStop, each time the screen goes into the background.
		if (mAppBackWorkTasks != null) {
			for (AppBackWorkTask task : mAppBackWorkTasks) {
				task.runOnUIThread();
			}
		}
	}

	public interface AppBackWorkTask {
		public void runOnUIThread();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Share results come back here. They are forwarded to the share utility when a listener
		// exists, and always to the SSO login.
		if (null != lisenter) {
			MFSnsUtil.doResultIntent(MainTabActivity.this, data, lisenter);
		}
		MFSnsShareService.getSSOLogin().onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onDestroy() {
		// Timers are cancelled so that no ad or popup callback fires after destruction, and the
		// event bus subscription is dropped.
		super.onDestroy();
		if (adTimer != null) {
			adTimer.cancel();
			adTimer = null;
		}
		if (activityTimer != null) {
			activityTimer.cancel();
			activityTimer = null;
		}
		BusProvider.getEventBusInstance().unregister(this);
	}

	@Override
	protected void refrashLoginStatue() {
		// After a login change, any pending delayed refresh is dropped. The info center refreshes
		// itself only when it is the current tab.
		removeCallbacks();
		String currentTab = tabHost.getCurrentTabTag();
		int index = tabHost.getCurrentTab();
		Fragment showFragment = null;
		showFragment = getSupportFragmentManager().findFragmentByTag(currentTab);
		if (showFragment instanceof InfoCenterMainFragment51100) {
			((InfoCenterMainFragment51100) showFragment).refreshLoginStatus();
		}
	}



	/**
	 * The home feed reports whether its recommend channel is shown: the home tab icon then turns
	 * into the refresh icon, otherwise it shows the normal home icon.
	 */
	public void inHomeRecommend(boolean inRecommend) {
		// Skipped until initTabView has created the icon views.
		if (tabViews == null || tabViews.length == 0) {
			return;
		}
		if (inRecommend) {
			refreshState();
		} else {
			defaultState();
		}
	}

	//增加tabs选项中的图标资源,给外界提供修改途径
	public void defaultState() {
		// Does nothing when icons come from the icon ad, so the downloaded icon is never
		// overwritten. A null tag marks the normal home icon.
		if (!hasAd) {
		if (iconState==0) {
			tabViews[0].setImageResource(R.drawable.app_tab_information);
			tabViews[0].setTag(null);
		} else {
			tabViews[0].setImageResource(R.drawable.app_tab_information_new);
			tabViews[0].setTag(null);
		}
		}
	}
	/**
	 * A tag of 1 marks the refresh icon; the image depends on iconState.
	 */
	public void refreshState(){
		if (!hasAd) {
		if (iconState==0) {
			tabViews[0].setImageResource(R.drawable.app_tab_recommand);
			tabViews[0].setTag(1);
		}else{
			tabViews[0].setImageResource(R.drawable.app_tab_recommand_new);
			tabViews[0].setTag(1);
		}
		}
	}

	/**
	 * Filled from the model's tag entity in setCardViewContent and sent by the "not interested"
	 * request.
	 */
	private int currentTagType=0;
	private String currentTagValue="";
	private String currentTagValueName="";


	
	// 刷新是否收藏状态
	private void getCollectInfo(boolean isCollect, final String videoID) {
		// isCollectState stays true until an answer arrives, and changeColletionState ignores taps
		// until then. The sheet first shows "not collected".
		isCollecting = false;
		isCollected = false;
		isCollectState = true;
		checkCollect();
		if (AccountUtils.isLogin(this)) {
			// When the model says it is collected, the network check is skipped and the state is
			// set to not collected.
			if (!isCollect) {
				// 判断视频文章是否收藏
				CollectService4Network.isVideoCollected(this, videoID, new CollectListener() {

					@Override
					public void onSuccess(JSONObject jsonObject) {
						// Code 1 means collected and 0 means not collected. Any other code falls
						// back to the local store, type 8.
						int state = jsonObject.optInt("code");
						if (state == 1) {
							isCollected = true;
						} else if (state == 0) {
							isCollected = false;
						} else {
							isCollected = CollectService4Local.isArticleCollect(videoID, 8);
						}
						isCollectState = false;
						checkCollect();
					}

					@Override
					public void onFailure() {
						// 判断本地数据库
						isCollected = CollectService4Local.isArticleCollect(videoID, 8);
						checkCollect();
						isCollectState = false;

					}

				});

			} else {
				isCollected = false;
				checkCollect();
				isCollectState = false;
			}
		} else {
			// 判断本地数据库
			isCollected = CollectService4Local.isArticleCollect(videoID, 8);
			checkCollect();
			isCollectState = false;
		}
	}

	private boolean isCollected = false;// 是否收藏
	private boolean isCollecting = false;// 是否正在进行收藏操作
	private boolean isCollectState = true;// 是否正在获取收藏状态
	protected ImageView ivCard;
	protected TextView tv_crad_in;
	private PackageInfo pi;
	private ImageView mengcengVideo;
	protected ImageView iv_card_in;

	/**
	 * Shows "collected" or "collect" with the matching icon; both states use the same grey text.
	 */
	private void checkCollect() {
		if (mShareLayout != null && mShareLayout.getTv_collect() != null) {
			if (isCollected) {
				mShareLayout.getTv_collect().setText("已收藏");
				mShareLayout.getIv_collect().setBackgroundResource(R.drawable.has_favor_icon);
				mShareLayout.getTv_collect().setTextColor(getResources().getColor(com.aliyun.demo.R.color.color_777777));
			} else {
				mShareLayout.getTv_collect().setText("收藏");
				mShareLayout.getTv_collect().setTextColor(getResources().getColor(com.aliyun.demo.R.color.color_777777));
				mShareLayout.getIv_collect().setBackgroundResource(R.drawable.icon_collect_default);
			}
		}
	}

	@SuppressLint("HandlerLeak")
	private void changeColletionState(final String videoID, final String title, final String t, String cover, String src,
			String time, String date, String kind, String mediaId) {
		// The guards run in order: a state lookup is still pending, the title is empty, the
		// network is offline, or a request is already running. Each one stops the action, and all
		// but the first show a toast.
		if (isCollectState) {
			return;
		}
		if (TextUtils.isEmpty(title)) {
			ToastUtils.show(this, "无法收藏", Toast.LENGTH_SHORT);
			return;
		}
		if (!NetworkUtils.isNetworkAvailable(this)) {
			ToastUtils.show(this, "无法联网，操作无法执行", Toast.LENGTH_SHORT);
			return;
		}
		if (isCollecting) {
			ToastUtils.show(this, "正在请求，请稍候……", Toast.LENGTH_SHORT);
			return;
		}

		// The collection-update broadcast with type 8 is sent before the action, whether or not it
		// later succeeds.
		Intent intent = new Intent();
		intent.putExtra("type",8);
		intent.setAction("collection_update_broadcast");
		LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
		
		isCollecting = true;
		// Logged in, the network collect or cancel runs and isCollecting is cleared in its
		// callbacks. Logged out, the local store is changed at once.
		if (AccountUtils.isLogin(this)) {
			if (!isCollected) {
				showCardInText(card_text_collect);
				CollectService4Network.collectVideoArticle(this, videoID, new CollectListener() {

					@Override
					public void onSuccess(JSONObject jsonObject) {
						String msg = jsonObject.optString("desc");
						if (!TextUtils.isEmpty(msg)) {
							int code = jsonObject.optInt("code");
							if (code == 0) {
								try {
									ToastUtils.show(MainTabActivity.this, "收藏成功", Toast.LENGTH_SHORT);
									isCollected = true;
									checkCollect();
								} catch (Exception e) {
									ToastUtils.show(MainTabActivity.this, "收藏失败", Toast.LENGTH_SHORT);
								}
							} else {
								ToastUtils.show(MainTabActivity.this, "收藏失败", Toast.LENGTH_SHORT);
							}
						} else {
							ToastUtils.show(MainTabActivity.this, "收藏失败", Toast.LENGTH_SHORT);
						}
						isCollecting = false;
					}

					@Override
					public void onFailure() {
						isCollecting = false;
						ToastUtils.show(MainTabActivity.this, "收藏失败", Toast.LENGTH_SHORT);
					}

				}, false);
			} else {
				CollectService4Network.cancelVideo(this, videoID, new CollectListener() {

					@Override
					public void onSuccess(JSONObject jsonObject) {
						if (!TextUtils.isEmpty(jsonObject.optString("desc"))) {
							int code = jsonObject.optInt("code");
							if (code == 0) {
								ToastUtils.show(MainTabActivity.this, "取消收藏成功", Toast.LENGTH_SHORT);
								CollectService4Local.cancelVideoArticle(videoID);
								isCollected = false;
								checkCollect();
							} else {
								ToastUtils.show(MainTabActivity.this, "取消收藏失败", Toast.LENGTH_SHORT);
							}
						}
						isCollecting = false;
					}

					@Override
					public void onFailure() {
						isCollecting = false;
						ToastUtils.show(MainTabActivity.this, "取消收藏失败", Toast.LENGTH_SHORT);
					}

				});
			}
		} else {
			// The local path is synchronous, so isCollecting is cleared before this method
			// returns.
			if (isCollected) {
				CollectService4Local.cancelVideoArticle(videoID);
				ToastUtils.show(this, "取消收藏成功", Toast.LENGTH_SHORT);
				isCollected = false;
				checkCollect();
			} else {
				showCardInText(card_text_collect);
				CollectService4Local.collectVideo(videoID, title, t, cover, 1, src, time, System.currentTimeMillis()
						+ "", kind, mediaId);
				ToastUtils.show(this, "收藏成功", Toast.LENGTH_SHORT);
				isCollected = true;
				checkCollect();
			}
			isCollecting = false;
		}
	}

	/**
	 * Does nothing when the share tip setting is 0 or the text is empty.
	 */
	public void showCardInText(String text) {
		if (SettingSaveUtil.getShareTipState(this) == 0) {
			return;
		}
		if (!TextUtils.isEmpty(text)) {
			// 生成分享卡片
			if (tv_crad_in != null) {
				tv_crad_in.setText(text);
			}

			if (mShareLayout != null) {
				makeCard();
			}
		}
	}

	protected void makeCard() {
		if (mShareLayout != null) {
			// Once the card bitmap is ready it is shown at once and hidden 4000 ms later through
			// mRunnableHide.
			mShareLayout.makeCrad(new ShareLayout.PicCradInitInterface() {

				@Override
				public void displayCardIn(Bitmap cradBitmap) {
					if (iv_card_in != null && cradBitmap != null) {
						iv_card_in.setImageBitmap(cradBitmap);
						mHandlerShow.post(mRunnableShow);
						mHandlerHide.postDelayed(mRunnableHide, 4000L);
					}
				}
			}, null);
		}

	}

	// 刷新行家视频是否收藏状态
	private void getCollectInfoExpert(VideoShareModel model, final String articleId) {
		// A null model returns with isCollectState still true, so collect taps stay ignored until
		// the next lookup.
		isCollecting = false;
		isCollected = false;
		isCollectState = true;
		checkCollect();
		if (model == null) {
			return;
		}
		if (AccountUtils.isLogin(this)) {
			CollectService4Network.isHangjiaCollected(this, model.getVideoId(), new CollectListener() {

				@Override
				public void onSuccess(JSONObject jsonObject) {
					// With code 0, "collected" decides the state; any other code falls back to the
					// local store, type 9.
					if (jsonObject.optInt("code") == 0) {
						if (jsonObject.optBoolean("collected")) {
							isCollected = true;
						} else {
							isCollected = false;
						}
						checkCollect();
					} else {
						// 判断本地数据库
						isCollected = CollectService4Local.isArticleCollect(articleId, 9);
						checkCollect();
					}
					isCollectState = false;
				}

				@Override
				public void onFailure() {
					// 判断本地数据库
					isCollected = CollectService4Local.isArticleCollect(articleId, 9);
					checkCollect();
					isCollectState = false;
				}
			});
		} else {
			// 判断本地数据库
			isCollected = CollectService4Local.isArticleCollect(articleId, 9);
			checkCollect();
			isCollectState = false;
		}
	}

	@SuppressLint("HandlerLeak")
	private void changeColletionStateExpert(final VideoShareModel videoShareModel) {
		// Same guard order as changeColletionState, but only a null title blocks the action; an
		// empty title is allowed.
		if (isCollectState) {
			return;
		}
		if (videoShareModel == null || videoShareModel.getTitle() == null) {
			ToastUtils.show(this, "无法收藏", Toast.LENGTH_SHORT);
			return;
		}
		if (!NetworkUtils.isNetworkAvailable(this)) {
			ToastUtils.show(this, "无法联网，操作无法执行", Toast.LENGTH_SHORT);
			return;
		}
		if (isCollecting) {
			ToastUtils.show(this, "正在请求，请稍侯……", Toast.LENGTH_SHORT);
			return;
		}

		// Type 7 marks an expert-video collection change for listeners of the broadcast.
		Intent intent = new Intent();
		intent.putExtra("type",7);
		intent.setAction("collection_update_broadcast");
		LocalBroadcastManager.getInstance(this).sendBroadcast(intent);

		isCollecting = true;
		if (AccountUtils.isLogin(this)) {
			if (!isCollected) {
				showCardInText(card_text_collect);
				CollectService4Network.collectEArticle(this, videoShareModel.getVideoId(), new CollectListener() {

					@Override
					public void onSuccess(JSONObject jsonObject) {
						if (!TextUtils.isEmpty(jsonObject.optString("message"))) {
							if (jsonObject.optInt("code") == 0) {
								try {
									ToastUtils.show(MainTabActivity.this, "收藏成功", Toast.LENGTH_SHORT);
									isCollected = true;
									checkCollect();
								} catch (Exception e) {
									ToastUtils.show(MainTabActivity.this, "收藏失败", Toast.LENGTH_SHORT);
								}
							} else {
								ToastUtils.show(MainTabActivity.this, "收藏失败", Toast.LENGTH_SHORT);
							}
						} else {
							ToastUtils.show(MainTabActivity.this, "收藏失败", Toast.LENGTH_SHORT);
						}
						isCollecting = false;
					}

					@Override
					public void onFailure() {
						isCollecting = false;
						ToastUtils.show(MainTabActivity.this, "收藏失败", Toast.LENGTH_SHORT);
					}
				});
			} else {
				CollectService4Network.cancelExpertArticle(this, videoShareModel.getVideoId(), new CollectListener() {

					@Override
					public void onSuccess(JSONObject jsonObject) {
						if (!TextUtils.isEmpty(jsonObject.optString("message"))) {
							if (jsonObject.optInt("code") == 0) {
								ToastUtils.show(MainTabActivity.this, "取消收藏成功", Toast.LENGTH_SHORT);
								CollectService4Local.cancel(videoShareModel.getVideoId(), 9);
								isCollected = false;
								checkCollect();
							} else {
								ToastUtils.show(MainTabActivity.this, "取消收藏失败", Toast.LENGTH_SHORT);
							}
						}
						isCollecting = false;
					}

					@Override
					public void onFailure() {
						isCollecting = false;
						ToastUtils.show(MainTabActivity.this, "取消收藏失败", Toast.LENGTH_SHORT);
					}
				});
			}
		} else {
			// Logged out, the local store is changed at once, using the local expert type 9 and
			// channelId, which is empty here.
			if (isCollected) {
				CollectService4Local.cancel(videoShareModel.getVideoId(), 9);
				ToastUtils.show(this, "取消收藏成功", Toast.LENGTH_SHORT);
				isCollected = false;
			} else {
				showCardInText(card_text_collect);
				CollectService4Local.collectSpecialistVideo(videoShareModel.getVideoId(), videoShareModel.getTitle(),
						videoShareModel.getCover(), channelId, "", videoShareModel.getAuthorName(),
						videoShareModel.getCover(), videoShareModel.getPubDate() + "", videoShareModel.getDuration());
				ToastUtils.show(this, "收藏成功", Toast.LENGTH_SHORT);
				isCollected = true;
			}
			isCollecting = false;
			checkCollect();
		}
	}

	protected View cardView = null;
	protected Animation cardInLeftIn = null;
	protected Animation cardInRightOut = null;
	public long lastClickTime = 0;

	/**
	 * Two separate handlers, so that showing and hiding can be cancelled on their own in hideCard
	 * and hideCardNoAnim.
	 */
	protected Handler mHandlerShow = new Handler();
	protected Handler mHandlerHide = new Handler();

	/**
	 * Runs 4000 ms after a card is shown and slides it out.
	 */
	protected Runnable mRunnableHide = new Runnable() {

		@Override
		public void run() {
			hideCard();
		}
	};

	/**
	 * Makes the card views visible and plays the slide-in. It then clears its own handler so that
	 * no queued show runs a second time.
	 */
	protected Runnable mRunnableShow = new Runnable() {
		@Override
		public void run() {
			re_card_in.startAnimation(cardInLeftIn);
			iv_card_in.setVisibility(View.VISIBLE);
			re_card_in.setVisibility(View.VISIBLE);
			re_card_in_root.setVisibility(View.VISIBLE);
			mHandlerShow.removeCallbacksAndMessages(null);
		}
	};

	private ImageView iv_card_image;

	protected RelativeLayout re_card_in;

	protected RelativeLayout re_card_in_root;

	Drawable drawables = null;

	private TextView tv_title, tv_desc, tv_name;

	TextView tv_share;

	private ImageView iv_qrcode;

	private cn.com.fentara.android.browser.cropphoto.CircularImage iv_icon;

	private CircularImage iv_authorPic;

	public String cardUrl = "";

	protected boolean isSaveInSystem = true;

	MFSnsShareListener lisenter;

	MFSnsShareContentDecoration content = null;


	private String hideContent_card = null;
	/**
	 * Passed to ShareLayoutMain when the sheet is built; setCardViewContent later sets the real id
	 * through setVideoId.
	 */
	private String videoId = "19445079";

	protected ShareLayoutMain mShareLayout;

	protected String picShareDicJson = "";
	protected PicShareDic picShareDic = null;

	protected LinearLayout ll_share_layout, ll_share_layout_src;
	protected String CARD_TEXT = "";

	protected String card_text_zan = "优秀！给朋友看看";

	protected String card_text_post = "让朋友也来评评";
	protected String card_text_collect = "喜欢，分享给朋友";
	private boolean isVideo = false;
	private int videoType = COMMON_VIDEO;
	/**
	 * Static flag that tab 3 copies into aBoolean to block the back-key exit.
	 */
	protected static boolean currentaBoolean = false;
	private boolean isSetVideoContent = false;
	/**
	 * Set from event Bundles and reset by isClearPopState; no other code shown here reads it.
	 */
	private boolean isNeedCallBack = false;//底部首页回调
	private boolean isNeedPop=false;
	private VideoShareModel videoShareModel = null;
	private VideoShareModel currentvideoShareModel = null;

}

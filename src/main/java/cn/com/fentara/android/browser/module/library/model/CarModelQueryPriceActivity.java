/*
 * Hosts an ask-for-price web form in a WebView and connects it to native screens. Startup reads
 * intent extras into fields, builds the form URL from them plus app identifiers, and loads it. The
 * page talks back in two ways: it navigates to custom-scheme URLs that the web client intercepts,
 * and it calls the PCJSKit bridge. Native code answers by running page functions such as
 * setlocation, getDealers and setCarPrice, with arguments built as JavaScript literals. City and
 * model choices come back as event-bus events, which update the fields and push the new values
 * into the page.
 */
package cn.com.fentara.android.browser.module.library.model;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.pc.framwork.utils.app.PreferencesUtils;
import cn.com.pc.framwork.utils.network.NetworkUtils;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.bbs.browser.config.LibEnv;
import cn.com.fentara.android.bbs.browser.utils.UrlBuilder;
import cn.com.fentara.android.browser.ad.AdUtils;
import cn.com.fentara.android.browser.model.CarModel;
import cn.com.fentara.android.browser.model.CarSerialDealer;
import cn.com.fentara.android.browser.module.BaseFragmentActivity;
import cn.com.fentara.android.browser.module.bbs.event.CityEvent;
import cn.com.fentara.android.browser.module.information.ui.CityChooseFragment;
import cn.com.fentara.android.browser.module.library.CarService;
import cn.com.fentara.android.browser.module.library.brand.dealer.CarModelDealerActivity;
import cn.com.fentara.android.browser.module.library.serial.CarPriceFragment;
import cn.com.fentara.android.browser.utils.AccountUtils;
import cn.com.fentara.android.browser.utils.AppUriJumpUtils;
import cn.com.fentara.android.browser.utils.AppUtils;
import cn.com.fentara.android.browser.utils.CountUtils;
import cn.com.fentara.android.browser.utils.DoTaskUtils;
import cn.com.fentara.android.browser.utils.GPSUtil;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.browser.utils.StringUtils;
import cn.com.fentara.android.browser.utils.ToastUtils;
import cn.com.fentara.android.browser.utils.UIUtil;
import cn.com.fentara.android.browser.utils.URLUtils;
import cn.com.fentara.android.browser.utils.ViewUtils;
import cn.com.fentara.android.common.activity.PullScreenWebViewActivityForFenqi;
import cn.com.fentara.android.common.config.BusProvider;
import cn.com.fentara.android.common.config.Config;
import cn.com.fentara.android.common.config.Env;
import cn.com.fentara.android.common.config.Urls;
import cn.com.fentara.android.common.sectionlist.SlidingLayerManager;
import cn.com.fentara.android.common.webview.FentaRaWebView;
import cn.com.fentara.android.common.webview.FentaRaWebViewLayout;
import cn.com.fentara.android.common.widget.CustomException;
import cn.com.fentara.android.common.widget.FreedomCustomDialog;
import cn.com.fentara.android.common.widget.MyCustomDialog;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velrelin.android.basic.Mofang;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import java.net.URLDecoder;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Subclasses can change the endpoint through setInterfaceHeader and the analytics ids through the
 * protected pageId and goSerialId fields.
 */
public class CarModelQueryPriceActivity extends BaseFragmentActivity {
	
	/**
	 * City name and id start from the global environment and are replaced when a CityEvent
	 * addressed to this activity arrives.
	 */
	protected String mCityName;
	protected String mCityId;
	/**
	 * Dealer id from the intent; when it is empty, isNeedGetDelearId is raised so the page is
	 * asked for dealers after it loads.
	 */
	protected String mDelearId;
	protected String mModelName;
	protected String mModelId;
	protected String mSerialId;	
	protected String mImageUrl;	
	protected String mDelearName;
	protected String mModelPrice;
	protected String mDiscount;
	protected String mGiftPrice;
	protected String mModelType;	
	protected String mSpecialState;
	protected String mRefererUrl;
	
	private LinearLayout exceptionLayout;
	
	/**
	 * When false and a city id exists, getUrl passes the city to the page as areaId and areaName.
	 */
	protected boolean needChooseCity = true;
	protected FentaRaWebView mWebView;
	
	private CityChooseFragment mCityChooseFragment;
	private SlidingLayerManager mSlidingLayerManager;
	
	/**
	 * JSON extracted from the loaded HTML; it is forwarded as the list extra when the page asks to
	 * choose a car.
	 */
	private String mContent;
	/** title */
	private TextView titleView;
	private FentaRaWebViewLayout layout;
	/**
	 * Last built form URL; it is recorded on the web view after each page finishes.
	 */
	private String priceUrl;
	
	private static final String DEFAULT_TITLE = "我要询价";
	
	private boolean defaultValue = true;
	
	/**
	 * Base analytics id from the intent, -1 when absent; success logs from and failure logs from +
	 * 1.
	 */
	protected int from;
	/**
	 * Set to 0 in onCreate; handleInstallEvent reads name and tel only while it is 0.
	 */
	protected int mode;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		mRefererUrl = getIntent().getStringExtra(Config.KEY_URL);
		
		ViewUtils.initNightMode(this);
		// Registration lets both onEvent methods receive city and car-model events; onDestroy
		// unregisters.
		BusProvider.getEventBusInstance().register(this);
		
		setContentView(R.layout.car_model_query_price_activity);
		mode = 0;
		// Order matters: initConfig fills the fields getUrl reads, initView creates the mWebView
		// that initData loads into, and initData sets priceUrl before the analytics call logs it.
		initConfig();
		initView();
		initData();
		doMofangOnEventAtOnCreate();
	}
	
	private void initConfig() {
		Intent intent = getIntent();
		mDelearId = intent.getStringExtra("dealerId");
		mModelId = intent.getStringExtra("modelId");
		mModelName = intent.getStringExtra("modelName");
		mSerialId = intent.getStringExtra("serialId");
		mImageUrl = intent.getStringExtra("url");
		needChooseCity = intent.getBooleanExtra("choose_city_key", true);
		mModelPrice = intent.getStringExtra("modelPrice");
		mDiscount = intent.getStringExtra("discount");
		mGiftPrice = intent.getStringExtra("giftPrice");
		mModelType = intent.getStringExtra("modelType");
		mSpecialState = intent.getStringExtra("specialstate");
		mRefererUrl = intent.getStringExtra(Config.KEY_URL);
		from = intent.getIntExtra(Config.KEY_FROM_WHERE,-1);
		// An empty url extra falls back to the image extra.
		if(!TextUtils.isEmpty(mImageUrl)){
		}else{
			mImageUrl = intent.getStringExtra("image");
		}
		mDelearName = intent.getStringExtra("dealerName");
		// The city comes from the global environment, not from the intent.
		mCityId = Env.getCityId();
		mCityName = Env.cityName;
		if(TextUtils.isEmpty(mDelearId)){
			isNeedGetDelearId = true;
		}
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		BusProvider.getEventBusInstance().unregister(this);
	}
	
	/**
	 * Handles only events whose source string equals this activity's toString, the value
	 * initAndGetCityChooseView passes as fromclass. It rebuilds priceUrl, pushes the city into the
	 * page and asks for dealers of the current serial. A null source throws NullPointerException,
	 * which is caught and printed.
	 */
	public void onEvent(CityEvent event) {
		try{
			if(event.getFromClass().equals(this.toString())) {
				mCityName = Env.cityName;
				mCityId = Env.getCityId();
				priceUrl = getUrl();
				setLocation(mCityName, mCityId);
				getDelear(mCityId, mSerialId);
			}
		}catch(NullPointerException e){
			e.printStackTrace();
		}
    }
	
	/**
	 * Takes the chosen model and passes its id, name, photo value and price to setCarPrice in the
	 * page; a NullPointerException is ignored.
	 */
	public void onEvent(CarModel carModel) {
		try {
			mModelName = carModel.getModelName();
			mModelId = carModel.getId();
			mImageUrl = carModel.getPhotoTotal();
			String price = carModel.getPrice();
			setCar(mModelId,mModelName,mImageUrl,price);
		} catch (NullPointerException e) {
		}
    }
	
	private void initData() {
		priceUrl = getUrl();
		// The listener keeps the JSON extracted from the response for a later choose-car request,
		// and shows the retry view for any status other than 200.
		mWebView.loadcomplexUrl(priceUrl,new FentaRaWebView.LoadWebViewListener() {
			@Override
			public void onSuccess(int statusCode, String content) {
				mContent = CarModelService.getJsonStrFromHtml(content);
				if (statusCode != 200) {
					layout.setExceptionView(false, true, "加载失败，点击尝试重新加载");
				}
			}
		}, true);
	}
	
	protected String getUrl() {
		Intent intent = getIntent();
		// An intent without extras yields an empty URL.
		if (intent == null || intent.getExtras() == null) {
			return "";
		}
		// Starts from setInterfaceHeader and always adds the url param; the optional params below
		// are added only when their values are non-empty.
		UrlBuilder.ParamsBuilder builder = UrlBuilder.url(setInterfaceHeader()).param("url", mImageUrl);
		if (!TextUtils.isEmpty(mSerialId)) {
			builder.param("serialId", mSerialId);
		}
		// Model id and name are sent only as a pair.
		if (!TextUtils.isEmpty(mModelId) && !TextUtils.isEmpty(mModelName)) {
			builder.param("modelId", mModelId).param("modelName", mModelName);
		}
		if (!TextUtils.isEmpty(mGiftPrice)) {
			builder.param("giftPrice", mGiftPrice);
		}
		if (!TextUtils.isEmpty(mDelearId)) {
			builder.param("dealerId", mDelearId);
		} else {
			// A missing dealer id defers the dealer lookup to the next onPageFinished.
			isNeedGetDelearId = true;
		}
		// The city is sent only when the user is not expected to choose one.
		if (!needChooseCity && !TextUtils.isEmpty(mCityId)) {
			builder.param("areaId", mCityId).param("areaName", mCityName);
		}

		// Version, app key, channel and device id are added to every request.
		builder.param("v", "5.7.2");
		builder.param("appKey", AppUtils.getAppKey(getApplicationContext())).param("chId",
				AppUtils.getAppChannel(getApplicationContext())).param("devId",
				Mofang.getDevId(getApplicationContext()));
		if (!StringUtils.isEmpty(mRefererUrl)) {
			builder.param("referer", mRefererUrl);
		}
		// Both library environment flags are always passed through.
		builder.param(LibEnv.ALIPAYASKPRICE, LibEnv.alipayAskPrice);
		builder.param(LibEnv.ACTIVITYTIP, LibEnv.activityTip);

		return builder.build();
	}
	
	/**
	 * 设置头部view 
	 */
	private void initView() {
		RelativeLayout rl = (RelativeLayout)findViewById(R.id.car_model_query_price_activity_add_top);
		// The shared top bar is inflated into the container first, because the back button and
		// title below are looked up inside it.
		CarService.addTopLayout(rl, getLayoutInflater());
		findViewById(R.id.app_top_banner_left_layout).setOnClickListener(clickListener);
		titleView = (TextView)findViewById(R.id.app_top_banner_centre_text);
		exceptionLayout = (LinearLayout)findViewById(R.id.exceptionLayout);
		layout = (FentaRaWebViewLayout) findViewById(R.id.car_model_query_price_activity_webview_layout);
		exceptionLayout.setOnClickListener(clickListener);
		// If the layout returns no web view, the NullPointerException is caught, mWebView stays
		// null and the default title is not set.
		try {
			mWebView = layout.getWebView();
			SensorsDataAPI.sharedInstance().showUpWebView(mWebView, false, true);
			// The web client routes page navigations to native handlers, and the PCJSKit bridge
			// lets the page request dealer sorting.
			mWebView.setFentaRaWebClient(webClient);
			mWebView.addJavascriptInterface(new PcJsKit(), "PCJSKit");
			titleView.setText(DEFAULT_TITLE);
		} catch (NullPointerException e) {
		}
	}
	
	@Override
	public void onPhoneCallEvent() {
		super.onPhoneCallEvent();
		if(defaultValue){
			Mofang.onExtEvent(this, 7739, "event", "", 0, null, null, null);
		} else {
			Mofang.onExtEvent(this, 7945, "event", "", 0, null, null, null);
		}
	}
	
	protected int pageId = 8290;
	private int pageCounterId;
	
	protected void handleMofangClickEvent(){
		Mofang.onExtEvent(CarModelQueryPriceActivity.this, Config.QUERY_PRICE_COMMIT_INFO, "event", null , 0, null, null, null);
	}
	private void handleInstallEvent(String url) {
		String actionUrl = url.replace("pcaction://installments?uri=", "");
		String[] actionUris = actionUrl.split("&");
		url = actionUris[0];
		String name = "";
		String tel = "";
		String tip = "";
		handleMofangSuccessEvent();
		String title = "恭喜您，信息已提交成功！\n";
		// In mode 0 the dialog offers installment plans with the user's details and sets the car
		// mode preference to closed. Otherwise the target comes from a cached ad, or is empty when
		// no ad exists, and no details are passed.
		if (mode == 0) {
			for (int i = 1; i < actionUris.length; i++) {
				if (actionUris[i].split("=")[0].equals("name")) {
					name = actionUris[i].split("=", -1)[1];
				} else if (actionUris[i].split("=")[0].equals("tel")) {
					tel = actionUris[i].split("=", -1)[1];
				}
			}
			String apply = "恭喜您，询价成功！\n";
			tip = "查看分期购车方案";
			PreferencesUtils.setPreferences(this, "carMode", "close", true);
			if (AccountUtils.isLogin(CarModelQueryPriceActivity.this)) {
				DoTaskUtils.doTask(this, 166, Urls.DO_TASK, false);
			}
			title = apply;
		} else {
			name = "";
			tel = "";
			AdUtils.AdInfo ad = AdUtils.getCachedAdInfo(null, "auto.khd.zccxwl.");
			if(ad != null){
				url = ad.getUrl();
			} else {
				url = "";
			}
			tip = "查看分期购车优惠";
		}
		// The dialog is fixed at 285 by 160 dp and cannot be cancelled, so one of its two buttons
		// must close it.
		FreedomCustomDialog mDialog = new FreedomCustomDialog(this, title + "稍后会有商家与您联系", tip);
		WindowManager.LayoutParams lp = mDialog.getWindow().getAttributes();
		lp.width = UIUtil.dip2px(this, 285); // 宽度
		lp.height = UIUtil.dip2px(this, 160); // 高度
		mDialog.getWindow().setAttributes(lp);
		mDialog.setCancelable(false);

		final String finalUrl = url;
		final String finalName = name;
		final String finalTel = tel;
		// The first button opens the installment page with the serial, target URL, name and tel,
		// then leaves this screen; the second button only leaves it.
		mDialog.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent statebankIntent = new Intent(CarModelQueryPriceActivity.this, PullScreenWebViewActivityForFenqi.class);
				Bundle b = new Bundle();
				b.putString("carSerialId", mSerialId);
				b.putString("url", finalUrl);
				b.putString("name", finalName);
				b.putString("tel", finalTel);
				statebankIntent.putExtras(b);
				CarModelQueryPriceActivity.this.startActivity(statebankIntent);
				CarModelQueryPriceActivity.this.onBackPressed();
			}
		}, new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				CarModelQueryPriceActivity.this.onBackPressed();
			}
		});
		mDialog.show();
	}
	
	/**
	 * Handles the submission result URL by its ret code: 0 is success, 1 is failure and 2 is a
	 * network error. Any other value only increments the submit counter.
	 */
	protected void carSummitRet(WebView view, String url) {
		CountUtils.incCounterAsyn(Config.COUNTER_SUBMIT);
		if (url.contains("ret=0")) {
			if (AccountUtils.isLogin(CarModelQueryPriceActivity.this)) {
				DoTaskUtils.doTask(this, 166, Urls.DO_TASK, false);
			}
			Mofang.onEvent(this, "autolib_ask4price", "提交成功");
			handleMofangSuccessEvent();
			String subUrl = "";
			// The text after the first url= is URL-decoded and used as the follow-up page; without
			// url= that page is empty.
			if(url.contains("url=")) {
				subUrl = url.split("url=")[1];
				subUrl = URLDecoder.decode(subUrl);
			}
			PreferencesUtils.setPreferences(this, "carMode", "close", true);
			final MyCustomDialog dialog = new MyCustomDialog(this, "   恭喜您，询价成功！\n稍后会有商家与您联系", "填写更多购车信息，获得更优质服务", Config.QUERY_PRICE_CLOSE_DIALOG);
			final String finalSubUrl = subUrl;
			dialog.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The follow-up form loads after one second. The title changes only when the
					// network is available, and analytics switch to the info-entry page.
					new Handler().postDelayed(new Runnable() {
						
						@Override
						public void run() {
							Mofang.onExtEvent(CarModelQueryPriceActivity.this, Config.QUERY_PRICE_MORE_INFO, "event", null , 0, null, null, null);
							dialog.cancel();
							mWebView.loadUrl(finalSubUrl);
							if (NetworkUtils.isNetworkAvailable(CarModelQueryPriceActivity.this)) {
								CarModelQueryPriceActivity.this.setTitle("购车信息填写");
							}
							Mofang.onPause(CarModelQueryPriceActivity.this);
							Mofang.onResume(CarModelQueryPriceActivity.this, "我要询价-购车信息填写页");
							Mofang.onExtEvent(CarModelQueryPriceActivity.this, Config.QUERY_PRICE_COMMIT_INFO_PAGE, "page", finalSubUrl, 0, null, null, null);
						}
					}, 1000);
				}
			});
			dialog.show();
		} else if (url.contains("ret=1")) {
			handleMofangFailEvent();
			Mofang.onEvent(this, "autolib_ask4price", "提交失败");
			final MyCustomDialog dialog = new MyCustomDialog(this, "抱歉，提交失败！\n   请您重新提交。", "再来试试", Config.QUERY_PRICE_CLOSE_DIALOG);
			dialog.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dialog.cancel();
				}
			});
			dialog.show();
		} else if (url.contains("ret=2")) {
			ToastUtils.showNetworkException(this);
		}
	}
	/**
	 * Failure logs the id one above from, so each caller's from id pairs with the next id for
	 * failures.
	 */
	protected void handleMofangFailEvent() {
		if(from != -1){
			Mofang.onExtEvent(this, from+1, "event", "", 0, null, null, null);
		}
	}
	protected void handleMofangSuccessEvent() {
		if(from != -1){
			Mofang.onExtEvent(this, from, "event", "", 0, null, null, null);
		}
	}
	/**
	 * 设置接口头部
	 */
	protected String setInterfaceHeader() {
		// Form endpoint with the province and city names concatenated as userArea.
		return (Urls.CAR_QUERY_PRICE + "?userArea=" + Env.proName + Env.cityName);
	}
	
    /**
     * Does nothing when initView found no title view.
     */
    protected void setTitle(String title) {
    	if(titleView != null) {
    		titleView.setText(title);
    	}
    }
	
	private View.OnClickListener clickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			int id = v.getId();
			if(id == R.id.app_top_banner_left_layout) {
				CarModelQueryPriceActivity.this.onBackPressed();
			} else if(id == R.id.exceptionLayout) {
				// Retries with a freshly built URL; priceUrl itself is not updated here.
				mWebView.loadcomplexUrl(getUrl(),new FentaRaWebView.LoadWebViewListener() {
					@Override
					public void onSuccess(int statusCode, String content) {
						mContent = CarModelService.getJsonStrFromHtml(content);
						if (statusCode != 200) {
							layout.setExceptionView(false, true, "加载失败，点击尝试重新加载");
						}
					}
				}, true);
			}
		}
	};
	
	/**
	 * Returning true claims a URL. Any URL not matched here goes to AppUriJumpUtils, whose result
	 * decides whether the web view loads it.
	 */
	private FentaRaWebView.FentaRaWebClient webClient = new FentaRaWebView.FentaRaWebClient() {
	
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			if(url.startsWith("pcaction://dalbelia-ask4price-result?")) {
				carSummitRet(view, url);
				return true;
			} else if(url.startsWith("pcaction://location/")) {
				showChooseCityMenu();
				return true;
			} else if(url.startsWith("pcaction://choose-car/")) {
				// The query after the prefix becomes the bundle. The page's car list JSON and this
				// activity's toString under the result key are added to it.
				Bundle bundle = URLUtils.decodeUrl(url.replaceAll("pcaction://choose-car/", ""));
				if(bundle == null) {
					bundle = new Bundle();
				}
				bundle.putString("list", mContent);
				bundle.putString("reult_class_key", CarModelQueryPriceActivity.this.toString());
				IntentUtils.startActivity(CarModelQueryPriceActivity.this, CarModelListActivity.class, bundle);
				return true;
			} else if (url.startsWith("pcautobrowser://agents-detail/?")){
				Bundle bundle = CarService.decodeUrl(url);
				// Fills carSerialId from this screen only when the URL carries no serialId.
				if (TextUtils.isEmpty(bundle.getString("serialId"))) {
					bundle.putString("carSerialId", mSerialId);
				}
				IntentUtils.startActivity(CarModelQueryPriceActivity.this, CarModelDealerActivity.class, bundle);
				return true;
			}else if(url.startsWith("pcaction://installments")){
				handleInstallEvent(url);
				return true;
			}else if(url.contains("pcaction://buyCarInfo_submit")){
				handleMofangClickEvent();
				return true;
			}else if(url.contains("pcaction://close_page")){
				// Closes the screen 1.2 seconds later unless it is already finishing.
				if (!isFinishing()) {
					new Handler().postDelayed(new Runnable() {
						
						@Override
						public void run() {
							finish();
						}
					}, 1200);
				}
				return true;
			}else if(url.startsWith("pcaction://dealers_switch/")){
				url = url.replace("pcaction://dealers_switch/","");
				// For example, dealers_switch/0 sets true and dealers_switch/1 sets false.
				defaultValue = url.equals("0");
				return true;
			}else if(url.contains("buyCarInfo.xsp")){
				setTitle("询价成功");
				if (AccountUtils.isLogin(CarModelQueryPriceActivity.this)) {
					DoTaskUtils.doTask(CarModelQueryPriceActivity.this, 166, Urls.DO_TASK, false);
				}
				Mofang.onExtEvent(CarModelQueryPriceActivity.this, pageId, "page", null , 0, null, null, null);
				view.loadUrl(url);
				return true;
			}else if(url.contains("pcaction://addCounterId?")){
				// The counter id is the text after the last =, so addCounterId?id=42 logs event
				// 42. Non-numeric text throws NumberFormatException.
				String substring = url.substring(url.lastIndexOf("=")+1);
				int counterId = Integer.valueOf(substring);
				Mofang.onExtEvent(CarModelQueryPriceActivity.this, counterId, "event", null , 0, null, null, null);
				return true;
			}else if(url.contains("pcaction://addPageCounterId?")){
				String substring = url.substring(url.lastIndexOf("=")+1);
				int counterId = Integer.valueOf(substring);
				// Stored so that doMofangOnResume logs the page again on each resume; only
				// positive ids are logged.
				pageCounterId = counterId;
				if(pageCounterId>0){
					Mofang.onExtEvent(CarModelQueryPriceActivity.this, pageCounterId, "page", null , 0, null, null, null);
				}
				return true;
			}else if(url.contains("pcautobrowser://serial/")){
				// Logs the event without returning, so the URL still reaches AppUriJumpUtils.
				Mofang.onExtEvent(CarModelQueryPriceActivity.this, goSerialId, "event", null , 0, null, null, null);
			} else if (url.startsWith("alipays://platformapi/startapp")) {
				try {
					Intent intent = new Intent();
					intent.setAction(Intent.ACTION_VIEW);
					Uri content_url = Uri.parse(url);
					intent.setData(content_url);
					startActivity(intent);
				} catch (ActivityNotFoundException e) {
					ToastUtils.show(CarModelQueryPriceActivity.this, "请先安装支付宝", 0);
				}
				return true;
			}
			return AppUriJumpUtils.dispatchByUrl(CarModelQueryPriceActivity.this, null, url);
		}
		
		@Override
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);
			// The current city is pushed into every finished page. The deferred dealer lookup runs
			// once, because the flag is cleared before the call.
			setLocation(mCityName, mCityId);
			if(isNeedGetDelearId) {
				isNeedGetDelearId = false;
				getDelear(mCityId, mSerialId);
			}		
			// Records priceUrl on the web view and hides both the page and the exception-view
			// progress bars.
			mWebView.setLoadUrl(priceUrl, 1);
			mWebView.getProgressBar().setVisibility(View.GONE);
			((CustomException)mWebView.getExceptionView()).getProgressBar().setVisibility(View.GONE);
		}
	};

	/**
	 * Raised by initConfig or getUrl when no dealer id is known, and cleared by the next
	 * onPageFinished.
	 */
	private boolean isNeedGetDelearId = false;

	@Override
	protected void onResume() {
		super.onResume();
		doMofangOnResume();
	}
	
	/**
	 * Ignores the call when the web view is missing or the URL is empty.
	 */
	protected void loadUrl(String url) {
		if(mWebView != null && !TextUtils.isEmpty(url)) {
			mWebView.loadUrl(url);
		}
	}
	
	/**
	 * 统计
	 */
	protected void doMofangOnEventAtOnCreate() {
		// Runs after initData so that priceUrl is set; the counter key appends the serial id as
		// uuid.
		Mofang.onEvent(this, "autolib_ask4price","询底价");
		CountUtils.incCounterAsyn(Config.ASKPRICE, priceUrl + "&uuid=" +mSerialId);
		Mofang.onExtEvent(this, Config.ASKPRICE, "page", priceUrl, 0, new String[]{mSerialId}, null, null);
	}
	/**
	 * 描方统计
	 */
	protected void doMofangOnResume() {
		Mofang.onResume(this, "找车-询底价页");
		// Repeats the page counter the page registered through addPageCounterId, if it is
		// positive.
		if(pageCounterId > 0){
			Mofang.onExtEvent(this, pageCounterId, "page", null , 0, null, null, null);
		}
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		Mofang.onPause(this);
	}
	
	/**
	 * Builds the sliding layer the first time, or again after its fragment was removed, and opens
	 * it after 100 ms; otherwise it reopens the existing layer.
	 */
	private void showChooseCityMenu() {
		if (mSlidingLayerManager == null || mSlidingLayerManager.isFragmentRemoved(mCityChooseFragment)) {
			initAndGetCityChooseView();
			mSlidingLayerManager = new SlidingLayerManager(CarModelQueryPriceActivity.this);
			mSlidingLayerManager.setSlidingView(mCityChooseFragment, getSupportFragmentManager());
			mSlidingLayerManager.openLayerDelayed(100);
			mCityChooseFragment.setSlidingLayer(mSlidingLayerManager.getSlidingLayer());
		}else{
			mSlidingLayerManager.openLayer();
		}
	}
	
	/**
	 * The fragment is created only while no manager exists, so after a removal the earlier
	 * fragment instance is reused.
	 */
	private void initAndGetCityChooseView() {
		if (mSlidingLayerManager == null) {
			Bundle bundle = new Bundle();
			// onEvent(CityEvent) compares fromclass with toString to recognise replies meant for
			// this screen.
			bundle.putString("fromclass", this.toString());
			bundle.putString("key", "information_ctiy");
			mCityChooseFragment = new CityChooseFragment();
			mCityChooseFragment.setArguments(bundle);
		}
	}
	
	@Override
	protected boolean catchBackKeyEventAndDoSomeThing() {
		if (mSlidingLayerManager != null && mSlidingLayerManager.isLayerOpened()) {
			mSlidingLayerManager.closeLayer();
			return true;
		}
		onBackPressed();
		return true;
	}

	protected int goSerialId = 8301;
	
	/** setLocation城市选择调用的js方法*/
	protected void setLocation(String locationName,String locationId) {
		// Builds a call such as setlocation(440100,"Name"): a numeric id stays bare and the name
		// is quoted.
		StringBuilder buffer = new StringBuilder(50);
		buffer.append("setlocation(").append(jsIdArg(locationId)).append(",").append(jsStringArg(locationName)).append(")");
		URLUtils.loadJsMethod(mWebView, buffer.toString());
	}
	
	protected void getDelear(String locationId,String serialId){
		StringBuilder buffer = new StringBuilder(50);
		// Asks the page for dealers of a city and serial, passing each as a number or a quoted
		// string.
		buffer.append("getDealers(").append(jsIdArg(locationId)).append(",").append(jsIdArg(serialId)).append(")");
		URLUtils.loadJsMethod(mWebView, buffer.toString());
	}
	
	protected void setCar(String modelId, String modelName, String imageUrl, String price){
		StringBuilder buffer = new StringBuilder(50);
		// Passes the model id plus a quoted name, image and price to the page.
		buffer.append("setCarPrice(").append(jsIdArg(modelId)).append(",").append(jsStringArg(modelName)).append(",").append(jsStringArg(imageUrl)).append(",").append(jsStringArg(price)).append(")");
		URLUtils.loadJsMethod(mWebView, buffer.toString());
	}

	/**
	 * Uses Gson's JSON string form to quote and escape the value; null first becomes the text null
	 * and is then quoted.
	 */
	private static String jsStringArg(String value) {
		return new Gson().toJson(String.valueOf(value));
	}

	/**
	 * Digits with an optional minus sign pass through as a JavaScript number; any other value
	 * becomes a JSON string, and null becomes the literal null.
	 */
	private static String jsIdArg(String value) {
		if (value != null && value.matches("-?\\d+")) {
			return value;
		}
		return new Gson().toJson(value);
	}
	
	/**
	 * Exposed to page scripts as PCJSKit.
	 */
	public class PcJsKit {
		@SuppressWarnings({ "deprecation", "unchecked" })
		@JavascriptInterface
		public void sortDistance4Dealers(final String json) {
			List<CarSerialDealer> networkNodes = new Gson().fromJson(json, new TypeToken<List<CarSerialDealer>>() {
			}.getType());
			final List<CarSerialDealer> result = new ArrayList<CarSerialDealer>();
			// If the JSON parses to null, nothing is sent back.
			if (networkNodes != null) {
				String mLatitude = Env.latitude;
				String mLongitude = Env.longitude;
				// Without a latitude, or with the value 4.9E-324, the page receives
				// getDealers2(0,'[]') and no sorting takes place.
				if (TextUtils.isEmpty(mLatitude) || mLatitude.equals("4.9E-324")) {
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							mWebView.loadUrl("javascript:getDealers2(0,'[]')");
						}
					});
				} else {
					// A dealer whose coordinates fail to parse is printed and left out of the
					// result.
					for (int i = 0; i < networkNodes.size(); i ++) {
						CarSerialDealer networkNode = networkNodes.get(i);
						try {
							double distance = GPSUtil.getDistance(Double.parseDouble(mLongitude), Double.parseDouble(mLatitude),
									Double.parseDouble(networkNode.getMapX()), Double.parseDouble(networkNode.getMapY()));
							String distanceStr = "";
							// Distances under 1000 m show whole metres, so 532.7 becomes 532m.
							// From 1 km up to 999 km they show one decimal, so 12345 m becomes
							// 12.3km. Anything larger shows >999km.
							if(distance < 1000) {
								int distance_int = (int)distance;
								distanceStr = distance_int + "m";
							} else {
								float distance_float = (float)distance/1000;
								if(distance_float >= 1 && distance_float < 999) {
									DecimalFormat decimalFormat=new DecimalFormat("##0.0");//构造方法的字符格式这里如果小数不足1位,会以0补足.
									String p = decimalFormat.format(distance_float);//format 返回的是字符串
									distanceStr = p + "km";
								} else {
									distanceStr = ">999km";
								}
							}
							networkNode.setDistance(distance);
							networkNode.setDistance4Show(distanceStr);
							result.add(networkNode);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
					// After sorting, the list is encoded as JSON and then quoted again as a
					// string, so getDealers2 receives a string rather than an array.
					Collections.sort(result, new CarPriceFragment.DisComparator());
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							mWebView.loadUrl("javascript:getDealers2(1,"+jsStringArg(new Gson().toJson(result))+")");
						}
					});
				}
			}
		}
	}
	
}

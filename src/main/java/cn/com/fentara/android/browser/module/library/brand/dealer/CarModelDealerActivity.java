/*
 * Shows one dealer's detail page in a web view and turns the page's custom-scheme links into
 * native screens. onCreate reads the dealer and series ids from the launching intent, builds the
 * page URL from them and loads it. When the HTML arrives, its metadata fills the Dealer object,
 * the price-guarantee flag and the share URL, and only then is the favourite button made usable.
 * The web client matches links by prefix and hands each match to a CarModelService or IntentUtils
 * call, using one params object that is reused for every navigation. Each getUrl call also
 * rebuilds firUrl, the shorter page URL that several handlers pass on as the previous page.
 */
package cn.com.fentara.android.browser.module.library.brand.dealer;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.pc.framwork.utils.network.MetadataUtils;
import cn.com.pc.framwork.utils.network.NetworkUtils;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.bbs.browser.utils.UrlBuilder;
import cn.com.fentara.android.browser.model.Dealer;
import cn.com.fentara.android.browser.module.BaseFragmentActivity;
import cn.com.fentara.android.browser.module.bbs.common.ScaleAnimationImageView;
import cn.com.fentara.android.browser.module.library.CarService;
import cn.com.fentara.android.browser.module.library.model.CarModelDealerMapActivity;
import cn.com.fentara.android.browser.module.library.model.CarModelDiscountActivity;
import cn.com.fentara.android.browser.module.library.model.CarModelQueryPriceActivity;
import cn.com.fentara.android.browser.module.library.model.CarModelReserveDriveActivity;
import cn.com.fentara.android.browser.module.library.model.CarModelService;
import cn.com.fentara.android.browser.module.more.price.OnSaleCarSerialsActivity;
import cn.com.fentara.android.browser.module.more.price.PriceDownDetailActivity;
import cn.com.fentara.android.browser.service.collect.CollectService4Local;
import cn.com.fentara.android.browser.utils.AppUriJumpUtils;
import cn.com.fentara.android.browser.utils.CountUtils;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.browser.utils.StringUtils;
import cn.com.fentara.android.browser.utils.ToastUtils;
import cn.com.fentara.android.common.adapter.MFSnsShareAdapterListener;
import cn.com.fentara.android.common.config.Config;
import cn.com.fentara.android.common.config.Env;
import cn.com.fentara.android.common.config.Urls;
import cn.com.fentara.android.common.decoration.MFSnsShareContentDecoration;
import cn.com.fentara.android.common.mofang.MFSnsShareExceptDesc;
import cn.com.fentara.android.common.webview.FentaRaWebView;
import cn.com.fentara.android.common.webview.FentaRaWebViewLayout;

import com.velrelin.android.basic.Mofang;
import com.velrelin.android.develop.sns.MFSnsService;
import com.velrelin.android.develop.sns.MFSnsShareContent;

/**
 * 经销商详情
 */
public class CarModelDealerActivity extends BaseFragmentActivity{
	private static final String TAG = CarModelDealerActivity.class.getSimpleName();
	
	private String url;
	private Dealer dealer;			
	private TextView app_top_banner_right_text;
	private ImageView app_top_banner_right_image;
	private FentaRaWebView webView;
	private String serialId;
	private boolean needChooseCity;
	private String carModelId;
	private String carModelTitle;
	private CarModelService.CarModelParams params;
	/**
	 * Filled from the page metadata's priceGuarantee value, or 0 if it is absent; when it is 1,
	 * asking for a price records one extra event.
	 */
	private int priceGuarantee;
	private ScaleAnimationImageView favorite;
	private ImageView share;
	/**
	 * Dealer page URL carrying only dealerId and the version parameter. It is rebuilt on every
	 * getUrl call and passed as the previous URL to the test-drive, price and on-sale-series
	 * screens.
	 */
	private String firUrl = "";
	/**
	 * Stays false until page metadata has been parsed, so favourite clicks before then only show a
	 * toast.
	 */
	private boolean canFavor = false;
	/**
	 * Filled from the page metadata; while it is empty, shared content carries no link URL.
	 */
	private String shareUrl = "";
	/**
	 * Referring URL read from the intent under Config.KEY_URL and sent as the referer parameter of
	 * the page URL.
	 */
	private String preUrl = "";
	
	/**
	 * 网址拦截
	 */
	private FentaRaWebView.FentaRaWebClient webClien = new FentaRaWebView.FentaRaWebClient() {
		
		@Override
		public boolean shouldOverrideUrlLoading(WebView view ,final String url) {
			// Every branch that returns true stops the WebView from loading the link itself. The
			// detail and detail-list prefixes never overlap: after "detail" the first has a slash
			// and the second a hyphen, so their order doesn't matter.
			if (url.startsWith("pcautobrowser://abc-map/?")) {	////经销商地图
				toCarModelDealerMapActivity(url);
				return true;
			}
			else if (url.startsWith("pcaction://webview_tel/")||url.startsWith("tel:")) {
				// 拨打电话 (电话)
				Mofang.onExtEvent(CarModelDealerActivity.this, Config.CAR_SERIAL_DEALER_DETAIL_TEL, "event", "", 0, null, null, null);
				Mofang.onExtEvent(CarModelDealerActivity.this, Config.DEALER_HOT_LINE_PHONE_INQUIRY, "event", "", 0, null, null, null);
				toCall(url);						
				return true;
			}
			else if (url.startsWith("pcautobrowser://dalbelia-appoint4driving/")) {	 //预约试驾
				Mofang.onExtEvent(CarModelDealerActivity.this, Config.CAR_SERIAL_DEALER_DETAIL_PRE, "event", "", 0, null, null, null);
				Mofang.onExtEvent(CarModelDealerActivity.this, Config.DEALER_TOP_TEST_DRIVER, "event", "", 0, null, null, null);
				toCarModelReserveDriveActivity(url);
				return true;
			}
			else if (url.startsWith("pcautobrowser://auto-ask-price/")) {	
				//询底价
				Mofang.onExtEvent(CarModelDealerActivity.this, Config.CAR_SERIAL_DEALER_DETAIL_QUREPRICE, "event", "", 0, null, null, null);
				Mofang.onExtEvent(CarModelDealerActivity.this, Config.DEALER_TOP_ASK_PRICE, "event", "", 0, null, null, null);
				if (priceGuarantee == 1) {
					Mofang.onExtEvent(CarModelDealerActivity.this, 8403, "event", "", 0, null, null, null);
				}
				// Calling getUrl here builds the URL again and also rewrites firUrl before the
				// handler reads it.
				toCarModelQueryPriceActivity(url,getUrl());
		        return true;
			}
			else if (url.startsWith("pcautobrowser://more/?")) {	////降价优惠列表
				toCarModelDiscountActivity(url);
		        return true;
			}
			else if (url.startsWith("pcautobrowser://car-preferential-on-sale-serial/")) {	//车系优惠
				Mofang.onExtEvent(CarModelDealerActivity.this, Config.CAR_SERIAL_DEALER_DETAIL_ONSELL, "event", "", 0, null, null, null);
				toOnSaleSerialActivity(url,firUrl);
			    return true;
			}
			else if (url.startsWith("pcautobrowser://car-preferential-detail/")) {	//优惠车款详情页
				toPriceDownActivity(url);
		        return true;
			}
			else if (url.startsWith("pcautobrowser://car-preferential-detail-list/")) {	//优惠车款列表页
				Mofang.onExtEvent(CarModelDealerActivity.this, Config.CAR_SERIAL_DEALER_DETAIL_DISCOUNT, "event", "", 0, null, null, null);
				toDiscountListActivity(url);
			    return true;
			}
			else if (url.startsWith("pcautobrowser://getDealerDetail/")) {	////经销商公司详情
				toDealerInForActivity(url);
				return true;
			}else if (url.startsWith("pcaction://send-address-result")) {
				// This link is swallowed: nothing opens and the WebView does not load it.
				return true;
			}
			else {
				// Any other link goes to the shared dispatcher, and its result decides whether the
				// WebView still loads the link.
				return AppUriJumpUtils.dispatchByUrl(CarModelDealerActivity.this, webView, url);
			}	
			
		}
	};
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		// Must come before setContentView, because Android rejects a window feature that is
		// requested after content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);//设置我们定义的窗口风格
		setContentView(R.layout.car_model_dealer_activity);
		CarService.setNightTheme(this);
		
		// dealer and params must exist before getTransferData writes the ids into dealer and
		// initView builds the URL from dealer.getId().
		dealer = new Dealer();  //经销商详情
		params = new CarModelService.CarModelParams();
		getTransferData();
		initView();
	}
	
	/**
	 * 初始化界面元素
	 */
	private void initView(){
		//获取最上面的区域
		RelativeLayout add_top_layout = (RelativeLayout)findViewById(R.id.car_dealer_activity_add_top);
		// Inflates the shared top banner into the placeholder. The banner's views below can only
		// be found after this step.
		add_top_layout.addView(getLayoutInflater().inflate(R.layout.app_top_banner, null));
		
		app_top_banner_right_text  = (TextView) findViewById(R.id.app_top_banner_right_text);
		app_top_banner_right_image = (ImageView) findViewById(R.id.app_top_banner_right_image);
		findViewById(R.id.app_top_banner_left_layout).setOnClickListener(clickListener);
		TextView title = ((TextView)findViewById(R.id.app_top_banner_centre_text));
		title.setText("经销商详情");
		favorite = (ScaleAnimationImageView)findViewById(R.id.app_top_banner_favorit_image); //收藏按钮
		share = (ImageView)findViewById(R.id.app_top_banner_right_image);  //分享按钮
		
		share.setImageResource(R.drawable.black_app_share_icon);
		
		favorite.setVisibility(View.GONE);  //影藏收藏按钮
		share.setVisibility(View.VISIBLE);
		favorite.setOnClickListener(clickListener);
		share.setOnClickListener(clickListener);
				
		FentaRaWebViewLayout webViewLayout = (FentaRaWebViewLayout)findViewById(R.id.car_dealer_activity_webview_layout);
		if (webViewLayout != null) {
			webView = webViewLayout.getWebView();
			if (webView != null) {
				webView.setFlingEnable(false);
				webView.setCanGoBack(false);
				webView.setFentaRaWebClient(webClien);
				// Loads the page and parses metadata from the returned HTML. If parsing yields
				// null or no entries, nothing is updated and canFavor stays false.
				webView.loadcomplexUrl(getUrl(), new FentaRaWebView.LoadWebViewListener() {
					@Override				
					public void onSuccess(int webViewId, String htmlString) {
						MetadataUtils.Metadata result = MetadataUtils.praseHtml(htmlString);
						if (result != null && result.size() > 0) {
							dealer.setName(result.getString("dealerName", ""));
							dealer.setAddr(result.getString("dealerAddress", ""));							
							priceGuarantee = result.getInt("priceGuarantee", 0);						
							try {
								// A missing or non-Boolean is4S value throws inside this try block
								// and is caught, so the Dealer keeps its previous is4S value.
								boolean is4s=  (Boolean)result.get("is4S");
								if(is4s){								
									dealer.setIs4S(true);
								}else{								
									dealer.setIs4S(false);
								}
							} catch (Exception e) {
								e.printStackTrace();
							}
							shareUrl = result.getString("shareUrl", "");						
							// Runs last, so the favourite state is set only after the dealer
							// fields are filled.
							initFavorate();	
						}
					}
				});

			}
		}
	}
	
	/**
	 * 
	 * 公司详情页
	 * @param url
	 */
	private void toDealerInForActivity(String url){
		// Only url and the target class are set on the shared params object here.
		params.setUrl(url).setCls(DealerInformationActivity.class);
		CarModelService.toDealerInforActivity(this, params);
		
	}
	/**
	 * Opens the map for this dealer's series with city choice turned off.
	 */
	private void toCarModelDealerMapActivity(String url) {
		params.setUrl(url).setCls(CarModelDealerMapActivity.class)
			.setCarSerialId(serialId)
			.setNeedChooseCity(false);
		CarModelService.toCarModelDealerMapActivity(this, params);
	}
	
	private void toDiscountListActivity(String url) {
		params.setUrl(url).setCls(CarDiscountListActivity.class);
		CarModelService.toDiscountListActivity(this, params);
	}
	
	private void toCall(String url) {
		params.setUrl(url);
		CarModelService.toCall(this, params,1);
	}
	
	private void toCarModelQueryPriceActivity(String url,String preUrl) {
		params.setCarModelId(carModelId).setCarModelTitle(carModelTitle).setUrl(url).setPreUrl(preUrl)
			.setCarSerialId(serialId).setCls(CarModelQueryPriceActivity.class).setPreUrl(firUrl).setFrom(Config.QUERY_PRICE_SUCCESS_DEALER_DETAIL).setNeedChooseCity(false);
		CarModelService.toCarModelQueryPriceActivity(this, params,"经销商详情询底价");
	}
	
	/**
	 * Sends the dealer id taken from the intent, with firUrl as the previous URL and city choice
	 * off.
	 */
	private void toCarModelReserveDriveActivity(String url) {
		// dealer_id 经销商id，serial_id 车系id，car_model_id 车型id，car_model_title 车型名称，
		params.setCarModelId(this.carModelId)
			.setCarSerialId(this.serialId)
			.setCarModelTitle(this.carModelTitle)
			.setFrom(Config.TEST_DRIVE_SUCCESS_DEALER_DETAIL)
			.setUrl(url)
			.setCls(CarModelReserveDriveActivity.class)
			.setDealerId(dealer.getId())
			.setPreUrl(firUrl)
			.setNeedChooseCity(false);
		CarModelService.toCarModelReserveDriveActivity(this, params);

	}
	
	private void toCarModelDiscountActivity(String url) {
		params.setCls(CarModelDiscountActivity.class).setUrl(url);
		CarModelService.toCarModelDiscountActivity(this, params);
	}
	
	/**
	 * 优惠车系列表
	 * @param url
	 */
	private void toOnSaleSerialActivity(String url,String preUrl){
		params.setCls(OnSaleCarSerialsActivity.class).setUrl(url).setPreUrl(preUrl);
		CarModelService.toOnsaleCarSerialsActivity(this,  params);
	}

	private void toPriceDownActivity(final String url) {
		Bundle bundle = new Bundle();
		String detailId = url.replace("pcautobrowser://car-preferential-detail/", "");
		bundle.putString("id", detailId);
		bundle.putString("areaId", Env.getCityId());
		bundle.putString("modelName", carModelTitle);
		bundle.putString("modelId", carModelId);
		bundle.putString("dealerId", dealer.getId());
		
		IntentUtils.startActivity(CarModelDealerActivity.this, PriceDownDetailActivity.class, bundle);
	}
	
	/**
	 * 获取传递过来的数据
	 */
	private void getTransferData() {
		// With no intent or no extras, serialId, the dealer id and preUrl all stay null.
		Intent intent = getIntent();
		if (intent != null) {
			Bundle bundle = intent.getExtras();
			if (bundle != null) {
				serialId = bundle.getString("carSerialId");
				dealer.setId(bundle.getString("dealerId"));
				dealer.setCarSerialId(serialId);
				preUrl = bundle.getString(Config.KEY_URL);
			}
		}
	}
	
	/**
	 * 构建url
	 * @return
	 */
	private String getUrl(){
		// Adds dealerId, referer and version to the base URL, and adds serialId only when it is
		// non-empty. For example, dealerId 12 and serialId 34 yield dealerId=12, referer, v and
		// serialId=34.
		UrlBuilder.ParamsBuilder urlBuilder = UrlBuilder.url(Urls.CAR_MODEL_DEALER_DETAIL)
											 .param("dealerId",dealer.getId())
											 .param("referer",preUrl)
											 .param("v","5.5.9");
		if(!StringUtils.isEmpty(serialId)){
			urlBuilder.param("serialId",serialId);
		}
		// firUrl is rebuilt here without referer or serialId. Handlers that read it rely on getUrl
		// having run first, which initView ensures.
		firUrl = UrlBuilder.url(Urls.CAR_MODEL_DEALER_DETAIL)
									  .param("dealerId",dealer.getId())
									  .param("v","5.5.9").build();
			 
		return urlBuilder.build();
	}

	/**
	 * 初始化收藏按钮
	 */
	private void initFavorate(){	
			//设置经销商详情收藏状态
			if (favorite != null && dealer != null && !"".equals(dealer.getId())) {
				//样式,等页面加载后再进行初始化
				if (CollectService4Local.isCollect(dealer.getId(),6)) {
					favorite.setCollectState(true);
				}else {
					favorite.setCollectState(false);
				}				
			}
			canFavor = true;
		
	}
	
	/**
	 * 点击事件监听
	 */
	private View.OnClickListener clickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			int id = v.getId();
			
			if (id == R.id.app_top_banner_left_layout) {
				onBackPressed();
			}
			else if (id == R.id.app_top_banner_favorit_image) {
				clickfavorite(); //点击收藏
			}
			else if(id == R.id.app_top_banner_right_image)
				share();
			
		}
	};
	

	
	/**
	 * 进行分享
	 */
	private void share() {
		// Sharing is refused, with a toast, when there is no network or no dealer id yet.
		if (!NetworkUtils.isNetworkAvailable(getApplicationContext())) {
			ToastUtils.show(this, "未找到网络连接！", Toast.LENGTH_SHORT);
			return;
		}
		if (dealer != null && dealer.getId() == null) {
			ToastUtils.show(this, "正在加载中,请稍后再试.",Toast.LENGTH_SHORT);
			return;
		}
		showWeibo();
	}
	
	/**
	 * 分享页面
	 */
	public void showWeibo(){
		
		// The title and content both come from the dealer name, which is filled from page
		// metadata.
		MFSnsShareContent content = new MFSnsShareContentDecoration(CarModelDealerActivity.this);
		String title = dealer.getName();
		// The hidden text joins the app topic string, the share URL and a download note.
		String str = getString(R.string.fentara_topic)+shareUrl+"，下载地址：http://www1.carsite.example/mobile/download.html";
		// The link fields are set only when shareUrl is non-empty.
		if(shareUrl!=null&&!shareUrl.equals("")){
			content.setWapUrl(shareUrl);
			content.setUrl(shareUrl);
		}
		
		content.setTitle(title);
		content.setImage("https://www1.carsite.example/app/84.jpg?20150923");
		content.setContent(title);
		content.setDescription("这家店服务确实还可以哦。");
		content.setHideContent(str);
		MFSnsShareAdapterListener listener = new MFSnsShareAdapterListener("经销商-分享页面", this.url);
		
		MFSnsService.shareOri(CarModelDealerActivity.this, content, new MFSnsShareExceptDesc(), listener, null, null);
		
	
		
	}
	
	/**
	 * 收藏按钮，首先判断经销商是否收藏，如果收藏了，则取消收藏。再次则进行收藏
	 */
	private void clickfavorite() {	
		//如果网页打开并加载完成，则才可以点击操作收藏
		if (!canFavor) {
			ToastUtils.show(getApplicationContext(),"数据正在加载，请稍后再试",Toast.LENGTH_LONG);
			return ;
		}
		if (dealer != null && dealer.getId() != null) {
			// Flips the stored favourite state for this dealer, then toggles the icon. The two
			// stay in step because initFavorate set the icon from the same store.
			if (CollectService4Local.isCollect(dealer.getId(),6)) {
				CollectService4Local.cancelDealer(dealer.getId());
				ToastUtils.show(getApplicationContext(),"取消收藏成功",Toast.LENGTH_SHORT);			
			}else {
				CollectService4Local.collectDealer(dealer);
				ToastUtils.show(getApplicationContext(),"收藏成功",Toast.LENGTH_SHORT);
			}	
			//自定义事件，收藏的统计总量，及车系的分布情况
			Mofang.onEvent(CarModelDealerActivity.this, "车系收藏统计", "经销商");
			favorite.toggle();
		}
			
	}
	
		

	@Override
	protected void onResume() {
		super.onResume();
		Mofang.onResume(this, "找车-经销商详情页");
		// Each resume counts the visit and records a page event. Both getUrl calls also rebuild
		// firUrl.
		CountUtils.incCounterAsyn(Config.COUNTER_CAR_DEALER, getUrl());
		Mofang.onExtEvent(this, Config.CAR_SELLER, "page", getUrl(), 0, new String[] { serialId }, Config.CAR_SERIAL_BUY_LIST_DEFAULT + "", null);
	}
	
	@Override
	protected void onPause(){
		super.onPause();
		Mofang.onPause(this);
	}
	
	

}

/*
 * Shows a dealer's company-introduction page in a web view and sends its custom-scheme links to
 * native screens. onCreate sets up the banner and the web view. getUrl reads dealerId from the
 * intent extras to build the page URL. The web client matches link prefixes and hands each match
 * to a CarModelService or IntentUtils call through one reused params object. Links that match no
 * prefix go to AppUriJumpUtils.
 */
package cn.com.fentara.android.browser.module.library.brand.dealer;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.bbs.browser.utils.UrlBuilder;
import cn.com.fentara.android.browser.module.BaseFragmentActivity;
import cn.com.fentara.android.browser.module.library.CarService;
import cn.com.fentara.android.browser.module.library.model.CarModelDealerMapActivity;
import cn.com.fentara.android.browser.module.library.model.CarModelDiscountActivity;
import cn.com.fentara.android.browser.module.library.model.CarModelQueryPriceActivity;
import cn.com.fentara.android.browser.module.library.model.CarModelService;
import cn.com.fentara.android.browser.module.more.price.OnSaleCarSerialsActivity;
import cn.com.fentara.android.browser.module.more.price.PriceDownDetailActivity;
import cn.com.fentara.android.browser.utils.AppUriJumpUtils;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.common.config.Env;
import cn.com.fentara.android.common.config.Urls;
import cn.com.fentara.android.common.webview.FentaRaWebView;
import cn.com.fentara.android.common.webview.FentaRaWebViewLayout;

import com.velrelin.android.basic.Mofang;

/**
 * 经销商公司详情
 */
public class DealerInformationActivity extends BaseFragmentActivity{
	private String url;
	private FentaRaWebView webView;
	private String carModelId;
	private String carModelTitle;	
	private CarModelService.CarModelParams params;
	/**
	 * Set only inside getUrl. toPriceDownActivity sees it because initView has already called
	 * getUrl before any link can be clicked.
	 */
	private String dealerId;
	
	private FentaRaWebView.FentaRaWebClient webClien = new FentaRaWebView.FentaRaWebClient() {
		
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, final String url) {	
		    // Every branch that returns true stops the WebView from loading the link. The
		    // send-address-result link is swallowed this way, and nothing opens for it.
		    if (url.startsWith("pcautobrowser://abc-map/?")) {	////经销商地图
				toCarModelDealerMapActivity(url);
				return true;
		    }
		    else if (url.startsWith("pcaction://webview_tel/")||url.startsWith("tel:")) {		    //拨打电话	    	
		    	toCall(url);	
		    	return true;
		    }else if (url.startsWith("pcautobrowser://auto-ask-price/")) {	//询底价
		    	toCarModelQueryPriceActivity(url);
		        return true;
		    }else if (url.startsWith("pcautobrowser://more/?")) {	////降价优惠列表
				toCarModelDiscountActivity(url);
		        return true;
		    }else if (url.startsWith("pcautobrowser://car-preferential-on-sale-serial/")) {	//车系优惠
				toOnSaleSerialActivity(url);
			    return true;
		    }else if (url.startsWith("pcautobrowser://car-preferential-detail/")) {	//优惠车款详情页
				toPriceDownActivity(url);
		        return true;
		    }else if (url.startsWith("pcautobrowser://car-preferential-detail-list/")) {	//优惠车款列表页
				toDiscountListActivity(url);
			    return true;
		    }else if (url.startsWith("pcaction://send-address-result")) {
				return true;
			} else {
				 // Links that match no prefix go to the shared dispatcher, and its result is
				 // returned as is.
				 return AppUriJumpUtils.dispatchByUrl(DealerInformationActivity.this,webView,url);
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
		// Created before initView, so it already exists when any link handler runs.
		params = new CarModelService.CarModelParams();
		initView();
	}
	
	/**
	 * 初始化界面元素
	 */
	private void initView() {
		
		//获取最上面的区域
		CarService.addTopLayout((RelativeLayout)findViewById(R.id.car_dealer_activity_add_top), getLayoutInflater());
		// The banner's back button exists only after addTopLayout has inflated the banner on the
		// line above.
		findViewById(R.id.app_top_banner_left_layout).setOnClickListener(clickListener);
		
		TextView title = ((TextView)findViewById(R.id.app_top_banner_centre_text));
		title.setText("公司介绍");
		
		FentaRaWebViewLayout webViewLayout = (FentaRaWebViewLayout)findViewById(R.id.car_dealer_activity_webview_layout);
		if (webViewLayout != null) {
			webView = webViewLayout.getWebView();
			if(webView != null) {
				webView.setFlingEnable(false);
				webView.setFentaRaWebClient(webClien);
				// Calling getUrl here also sets the dealerId and url fields.
				webView.loadcomplexUrl(getUrl());
			}
		}
	}
	
	private void toCarModelDealerMapActivity(String url) {
		params.setUrl(url)
			.setCls(CarModelDealerMapActivity.class);
		CarModelService.toCarModelDealerMapActivity(this, params);
	}
	private void toDiscountListActivity(String url){
		params.setUrl(url).setCls(CarDiscountListActivity.class);
		CarModelService.toDiscountListActivity(this, params);
	}
	
	private void toCall(String url){
		params.setUrl(url);
		CarModelService.toCall(this, params,4);
	}
	private void toCarModelQueryPriceActivity(String url) {
		params.setCarModelId(carModelId).setCarModelTitle(carModelTitle).setUrl(url).
	    setCls(CarModelQueryPriceActivity.class);
		CarModelService.toCarModelQueryPriceActivity(this, params,"经销商详情询底价");
	}
	
	private void toCarModelDiscountActivity(String url) {
		params.setCls(CarModelDiscountActivity.class).setUrl(url);
		CarModelService.toCarModelDiscountActivity(this, params);
	}
	
	/**
	 * 优惠车系列表
	 * @param url
	 */
	private void toOnSaleSerialActivity(String url){
		params.setCls(OnSaleCarSerialsActivity.class).setUrl(url);
		CarModelService.toOnsaleCarSerialsActivity(this,  params);
	}

	private void toPriceDownActivity(final String url) {
		Bundle bundle = new Bundle();
		String detailId = url.replace("pcautobrowser://car-preferential-detail/", "");
		bundle.putString("id", detailId);
		bundle.putString("areaId", Env.getCityId());
		bundle.putString("modelName", carModelTitle);
		bundle.putString("modelId", carModelId);
		bundle.putString("dealerId", dealerId);
		
		IntentUtils.startActivity(DealerInformationActivity.this, PriceDownDetailActivity.class, bundle);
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
		}
	};
	/**
	 * Url构建
	 * @return
	 */
	private String getUrl(){
		// Appends dealerId straight onto the base path and adds a type parameter of 2. With no
		// intent or no extras, the url field is returned unchanged, which is null on the first
		// call.
		Intent intent = getIntent();
		if (intent != null) {
			Bundle bundle = intent.getExtras();
			if (bundle != null) {
				dealerId = bundle.getString("dealerId");
				
				url = UrlBuilder.url(Urls.CAR_DEALER_INFORMATION+dealerId).param("type", 2).build();
			}
		}
		return url;
	}


	@Override
	protected void onResume() {
		super.onResume();

		// Records a page event on each resume.
		Mofang.onExtEvent(this, 10625, "page", null, 0, null, null, null);
	}

	
	

}

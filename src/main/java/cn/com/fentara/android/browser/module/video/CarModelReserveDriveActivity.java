/*
 * Reuses the price query page from the library module for booking a test drive from a video. It
 * overrides the page's URL, header, analytics hooks, submit handling and JavaScript call. getUrl
 * builds the page URL from the fields inherited from the parent plus salesId, videoId and
 * topSaleId from the launch intent. The same URL, with the series id appended as uuid, also serves
 * as the counter key in onCreate and doMofangOnEventAtOnCreate. carSummitRet reads the submit
 * result and shows a success or failure dialog.
 */
package cn.com.fentara.android.browser.module.video;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import cn.com.fentara.android.bbs.browser.utils.UrlBuilder;
import cn.com.fentara.android.browser.utils.AppUtils;
import cn.com.fentara.android.browser.utils.CountUtils;
import cn.com.fentara.android.browser.utils.StringUtils;
import cn.com.fentara.android.browser.utils.URLUtils;
import cn.com.fentara.android.common.config.Config;
import cn.com.fentara.android.common.config.Env;
import cn.com.fentara.android.common.config.Urls;
import cn.com.fentara.android.common.widget.MyCustomDialog;

import com.velrelin.android.basic.Mofang;

/**
 *
 * 文件描述：预约试驾
 * 
 */
public class CarModelReserveDriveActivity
		extends cn.com.fentara.android.browser.module.library.model.CarModelQueryPriceActivity {

	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Mofang.onEvent(this, "book-testdrive", "预约试驾");
		// Calls getUrl, so the counter key holds whatever series, model and dealer fields are set
		// once super.onCreate has returned.
		CountUtils.incCounterAsyn(Config.CAR_TEST_DRIVER,
				getUrl()+"&uuid="+mSerialId);
		setTitle("预约试驾");

	}
	
	@Override
	protected String setInterfaceHeader() {
		// Province and city names are joined with no separator in userArea.
		return Urls.I_WANT_PROMOTION+"?userArea=" + Env.proName+Env.cityName;
	}
	
	@Override
	protected void doMofangOnEventAtOnCreate() {
		CountUtils.incCounterAsyn(Config.COUNTER_DATE_DRIVER,
				getUrl()+"&uuid="+mSerialId);
		Mofang.onEvent(this, "book-testdrive", "点击“预约试驾”");
		
	}
	
	@Override
	protected void doMofangOnResume() {
		Mofang.onExtEvent(this, Config.DRIVER, "page", getUrl(), 0, new String[]{mSerialId}, null, null);
	}
	
	@Override
	protected void carSummitRet(WebView view, String ret) {
		CountUtils.incCounterAsyn(Config.COUNTER_SUBMIT);
		// Any result containing ret=0 counts as success; everything else goes to the failure
		// dialog. The submit counter is bumped in both cases.
		if (ret.contains("ret=0")) {
			Mofang.onEvent(this, "book-testdrive", "预约试驾成功");
			handleMofangSuccessEvent();
			final MyCustomDialog dialog = new MyCustomDialog(this,
					"   恭喜您，预约成功！\n稍后会有商家与您联系",
					"知道啦", -1);
			dialog.setOnClickListener(new View.OnClickListener() {  
             @Override  
             public void onClick(View v) {  
            	 // After the button is tapped, the dialog stays up for 2000 ms before it is
            	 // cancelled and the page goes back.
            	 new Handler().postDelayed(new Runnable()  
		    	   {  
		    	       @Override
		    	       public void run()  
		    	       {  
		    	    	   dialog.cancel();
		    	    	   onBackPressed();
		    	       }  
		    	   }, 2000); 
             }  
            });
			dialog.show();
			
		}else{
			Mofang.onEvent(this, "book-testdrive", "预约试驾失败");
			handleMofangFailEvent();
			final MyCustomDialog dialog = new MyCustomDialog(this,
					"   抱歉，信息提交失败\n请你重新提交。",
					"再来试试", -1);
			dialog.setOnClickListener(new View.OnClickListener() {  
             @Override  
             public void onClick(View v) {  
            	 // On failure only the dialog closes, so the form stays open for another submit.
            	 dialog.cancel();
             }  
            });
			dialog.show();
		}
	}
	
	@Override
	protected String getUrl() {
		UrlBuilder.ParamsBuilder urlBuilder = UrlBuilder.url(Urls.CAR_MODEL_REVERSE_DRIVE_VIDEO);
		
		if(!TextUtils.isEmpty(mSerialId)){
			urlBuilder.param("serialId", mSerialId);
		}
		if(!TextUtils.isEmpty(mImageUrl)){
			urlBuilder.param("url", mImageUrl);
		}
		// Area parameters are added only when no city choice is pending and a city id is set; the
		// city name is added alongside the id without a check of its own.
		if(!needChooseCity && !TextUtils.isEmpty(mCityId)){
			urlBuilder.param("areaId", mCityId);
			urlBuilder.param("areaName", mCityName);
		}
		if(!TextUtils.isEmpty(mModelId)){
			urlBuilder.param("modelId", mModelId);
		}
		if(!TextUtils.isEmpty(mModelName)){
			urlBuilder.param("modelName", mModelName);
		}
		if(!TextUtils.isEmpty(mDelearId)){
			urlBuilder.param("dealerId", mDelearId);
		}
		if(!TextUtils.isEmpty(mDelearName)){
			urlBuilder.param("dealerName", mDelearName);
		}
		
		urlBuilder.param("appKey", AppUtils.getAppKey(getApplicationContext()))
				  .param("chId", AppUtils.getAppChannel(getApplicationContext()))
				  .param("devId", Mofang.getDevId(getApplicationContext()));
		if (!StringUtils.isEmpty(mRefererUrl)) {
			urlBuilder.param("referer", mRefererUrl);
		}
		
		// The version parameter is fixed here rather than read from the app.
		urlBuilder.param("v", "5.6.0");

		// Added without the empty checks used above, so these keys are passed whatever the intent
		// holds.
		urlBuilder.param("salesId", getIntent().getStringExtra("salesId"));
		urlBuilder.param("videoId", getIntent().getStringExtra("videoId"));
		urlBuilder.param("topSaleId", getIntent().getStringExtra("topSaleId"));
		return urlBuilder.build();
	}
	@Override
	protected void setCar(String serialid, String modelId, String modelName, String citiName) {
		StringBuilder param = new StringBuilder(50);
		// Builds a JavaScript call with the series id unquoted and the other three values in
		// double quotes. For 12, "34", "A4", "Beijing" the call is setCar(12,"34","A4","Beijing").
		param.append("setCar(").append(serialid).append(",\"");
		param.append(modelId).append("\",\"");
		param.append(modelName).append( "\",\"");
		param.append(citiName).append("\")");
		URLUtils.loadJsMethod(mWebView, param.toString());
	}
}

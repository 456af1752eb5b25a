/*
 * Shows a dealer detail page in a full-screen web view, building the page URL from car model, area
 * and dealer values passed in by the launching intent. initConfig reads the intent before the
 * superclass onCreate runs, so mParams is set before any superclass setup and before it is handed
 * to the URL-override callback. initUrl turns those values into query parameters. onResume and
 * onPause report the page to Mofang under a label built from the intent's "mofang_recorde" extra.
 */
package cn.com.fentara.android.browser.module.more.price;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.fentara.android.browser.module.library.model.CarModelService;
import cn.com.fentara.android.common.config.Urls;
import cn.com.fentara.android.common.webview.FullScreenWebViewActivity;
import cn.com.fentara.common.android.utils.Logs;

import com.velrelin.android.basic.Mofang;

import java.util.HashMap;
import java.util.Map;

/**
 * 经销商详情webview
 */
public class AgencyDetailActivity extends FullScreenWebViewActivity {
	
	private static final String TAG = "AgencyDetailActivity";
	private static final String TITLE = "经销商详情";
	/**
	 * Filled by initConfig, either from the serialized "params" extra or from separate string
	 * extras, and never null once initConfig returns.
	 */
	private CarModelService.CarModelParams mParams;
	/**
	 * Mofang label prefix; onResume replaces an empty or missing value with "找车".
	 */
	private String mofangRecorde;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Must run before super.onCreate so the fields hold intent data before superclass setup
		// and before the callback below receives mParams.
		initConfig();
		super.onCreate(savedInstanceState);
		setTitle(TITLE);
		setOverrideUrlCallBack(new SimpleOverrideUrlCallBack(this, mParams));
	}
	
	@Override
	protected int getChildType() {
		return 109;
	}

	private void initConfig() {
		Intent intent = getIntent();
		try {
			// A failed cast is caught and logged, leaving mParams null so the fallback below
			// builds it.
			mParams = (CarModelService.CarModelParams) intent.getSerializableExtra("params");
			mofangRecorde = intent.getStringExtra("mofang_recorde");
		} catch (Exception e) {
			Logs.e(TAG, "get params exception : " + e);
		}
		// Fallback path: each missing extra simply leaves its field null.
		if (null == mParams) {
			// get the params
			mParams = new CarModelService.CarModelParams();
			String dealarId = intent.getStringExtra("dealerId");
			String modelId = intent.getStringExtra("modelId");
			String areaId = intent.getStringExtra("areaId");
			String modelName = intent.getStringExtra("modelName");
			mofangRecorde = intent.getStringExtra("mofang_recorde");
			mParams.setCarModelId(modelId).setAreaId(areaId).setCarModelTitle(modelName).setDealerId(dealarId);
		}
		Logs.d(TAG, "params = "+mParams.toString());
	}

	@Override
	protected void initUrl() {
		try {
			// Assigned first so that if building the parameters throws, url stays the bare base
			// address.
			url = Urls.PRICE_DOWN_AGENT_DETAIL;
			Map<String,String>rp  = new HashMap<String,String>();
			rp.put("v", "4.3.0");
			rp.put("areaId",mParams.getAreaId());
			rp.put("modelId", mParams.getCarModelId());//车型id
			rp.put("modelName", mParams.getCarModelTitle());
			// The ad slot id is dealerId times 10000 plus 20, so dealer "123" gives 1230020; a
			// null or non-numeric dealer id throws and is caught below.
			int seq =Integer.valueOf(mParams.getDealerId())*10000+20;
			rp.put("seq", String.valueOf(seq));//广告位id
			url = HttpManager.attachHttpGetParams(url,rp);
		} catch (Exception e) {
			Logs.e(TAG, "init url : " + e);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Default label, so with no extra the page reports as "找车-经销商".
		if(TextUtils.isEmpty(mofangRecorde)) {
			mofangRecorde = "找车";
		}
		Mofang.onResume(this, mofangRecorde + "-经销商");
	}

	@Override
	protected void onPause() {
		super.onPause();
		Mofang.onPause(this);
	}
}

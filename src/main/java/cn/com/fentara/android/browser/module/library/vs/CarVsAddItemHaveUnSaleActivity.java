/*
 * Loads the model list of one car series and lets the user pick a model from on-sale and
 * stopped-model tabs. onCreate reads the intent extras, binds the views and starts the request;
 * the response is parsed into a CarSerial, and loadSuccess then either builds the pager or shows
 * an empty state, while failures show the failure view. The integer from, read from the extras,
 * decides the request URL, whether the stopped tab appears, and which of the select-all and
 * change-brand actions work. Preselected models come from the passed modelId or, without one, from
 * DataCache, and the same list is handed to each tab fragment.
 */
package cn.com.fentara.android.browser.module.library.vs;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.bbs.common.widget.PagerIndicator;
import cn.com.fentara.android.browser.alilog.AliLogRequestCallback;
import cn.com.fentara.android.browser.config.Env;
import cn.com.fentara.android.browser.config.Urls;
import cn.com.fentara.android.browser.http.PCHttpManager;
import cn.com.fentara.android.browser.model.BrandItem;
import cn.com.fentara.android.browser.model.CarSerial;
import cn.com.fentara.android.browser.model.CarService;
import cn.com.fentara.android.browser.module.BaseFragmentActivity;
import cn.com.fentara.android.browser.module.library.vs.event.ChangeBrandEvent;
import cn.com.fentara.android.browser.module.more.utils.CarModelChooseEvent;
import cn.com.fentara.android.browser.utils.CarVsSelect;
import cn.com.fentara.android.browser.utils.DataCache;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.browser.utils.UrlBuilder;
import cn.com.fentara.android.common.config.Config;
import cn.com.fentara.android.common.location.LocationHelper;
import cn.com.fentara.android.common.widget.CustomExceptionWhite;

import com.velrelin.android.basic.Mofang;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 车型新增界面-带有停售的车型列表
 */

public class CarVsAddItemHaveUnSaleActivity extends BaseFragmentActivity implements View.OnClickListener{
	/**
	 * Request code for the brand picker; onActivityResult closes this screen when that picker
	 * returns RESULT_OK.
	 */
	public static final int REQUEST_CHANGE_BRAND = 102;
	/**
	 * Filled from the "modelId" extra. When it is set, it is the only preselected model; otherwise
	 * the cached selections are used.
	 */
	public String selectModelId;
	private ViewPager mViewPager;
	private String carSerialId;//传值值
	private String carSerialTitle;//传值值，标题
	private String mBrandId;
	private boolean showSelectAll;
	private BrandItem brand;
	private TextView tabInSale;
	private TextView tabStopSale;
	private PagerIndicator mIndicator;
	private CustomExceptionWhite mCustomException;
	private ArrayList<CarSerial.CarSerialItem> dataList;
	private ArrayList<CarSerial.CarSerialItem> dataListUnsale;

	private View selectAllLayout;
	/**
	 * Stays -1 only when the intent has no extras; with extras but no "from" key, Bundle.getInt
	 * yields 0.
	 */
	private int from = -1;
	private ArrayList<Fragment> fragmentsList;
	private String mMoFang;

	private TextView mChangeBrandTv;//更换品牌btn
	private String mSerialBaiPhoto;//白底图

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The window feature must be requested before content is set. brand is created before
		// getTransferData, which writes ids into it, and initView runs before loadData because the
		// load callbacks use the loading view and the indicator.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(getLayoutInflater().inflate(R.layout.car_vs_model_haveunsale_activity, null));
		brand = new BrandItem();
		getTransferData();
		initView();
		loadData();
	}

	private void setLoadViewVisible(boolean isLoad, boolean isSet) {
		if (mCustomException != null) {
			mCustomException.setVisible(isLoad, isSet);
		}
	}

	private void loadData() {
		setLoadViewVisible(true, false);
		String url = null;
		// Three URL forms: from 6 appends the series id to Urls.PIC_VS_MODEL with no query; from 3
		// adds comparison=1 to the model list query; every other value sends only the version and
		// the city id.
		if (from == 6) {
			url = UrlBuilder.url(Urls.PIC_VS_MODEL + carSerialId).build();
		} else {
			String selectedCityId = LocationHelper.getSelectedCityId(104);
			if(from == 3){
				url = UrlBuilder.url(Urls.CAR_MODEL_LIST2 + carSerialId)
						.param("v", Env.versionName)
						.param("cityId", selectedCityId)
						.param("comparison", "1")
						.build();
			}else{
				url = UrlBuilder.url(Urls.CAR_MODEL_LIST2 + carSerialId)
						.param("v", Env.versionName)
						.param("cityId", selectedCityId)
						.build();
			}
		}
		Log.d("车系价格列表", "loadData:--->  url:" + url);
		PCHttpManager.getInstance().asyncRequest(url, new AliLogRequestCallback(url) {
			@Override
			public Object doInBackground(HttpManager.PCResponse pcResponse) {
				JSONObject json = null;
				CarSerial carSerial = null;
				// Returns null for an empty body or for JSON that fails to parse; onResponse then
				// treats that null as a failure.
				if (!TextUtils.isEmpty(pcResponse.getResponse())) {
					try {
						json = new JSONObject(pcResponse.getResponse());
					} catch (JSONException e) {
						e.printStackTrace();
					}
					if (json != null) {
						carSerial = CarService.getCarSerialJsonData(json);
					}
				}

				return carSerial;
			}

			@Override
			public void onResponse(Object result, HttpManager.PCResponse pcResponse) {
				if (result != null && result instanceof CarSerial) {
					loadSuccess((CarSerial) result);
				} else {
					loadFailure();
				}
			}

			@Override
			public void onFailure(int mark, Exception e) {
				loadFailure();
			}
		}, url);
	}


	private void loadSuccess(CarSerial carSerial) {
		setLoadViewVisible(false, false);
		// A null CarSerial only hides the loading view. Otherwise the pager is built when the
		// on-sale list has entries, or when only stopped models exist and from is neither 19 nor
		// 20. For example, from 19 with no on-sale models and five stopped ones ends in the
		// empty-series hint.
		if (carSerial != null) {
			dataList = carSerial.getItemList();
			dataListUnsale = carSerial.getStopList();
			mSerialBaiPhoto = carSerial.getBaiPicUrl();
			if ((dataList != null && dataList.size() > 0)) {
				initViewPager();
				setLoadViewVisible(false, false);
			} else if (dataListUnsale != null && dataListUnsale.size() > 0 && from!= 19&&from!= 20){
				initViewPager();
				setLoadViewVisible(false, false);
			} else {
				mCustomException.setCustomHit("该车系下暂无车型");
				setLoadViewVisible(false, true);
			}
		}
	}

	private void loadFailure() {
		mCustomException.loadFailed();
	}

	private void initViewPager() {
		List<CarVsSelect> selectList = new ArrayList<>();
		// A passed modelId is used on its own. Otherwise the locally cached comparison selections
		// are combined with the entries of the model record cache that are marked selected.
		if (selectModelId != null) {
			selectList.add(new CarVsSelect().setCarModelId(selectModelId).setSelected(true));
		}else{
			selectList.addAll(DataCache.getLocalSelectVsData());
			List<CarVsSelect> carModelRecordData = DataCache.getCarModelRecordData();
			for(CarVsSelect item : carModelRecordData){
				if(item.isSelected())
					selectList.add(item);
			}
		}

		fragmentsList = new ArrayList<>();
		// Pages are added in the order on-sale, then stopped. Each tab whose list is left out has
		// its TextView removed from the indicator. The stopped tab also drops out for from 19 and
		// 20, the same rule loadSuccess applies.
		if(dataList != null && dataList.size() > 0) {
			fragmentsList.add(CarVsAddItemHaveUnSaleFragment.newInstance(getIntent().getExtras(), CarVsAddItemHaveUnSaleFragment.TYPE_IN_SALE, dataList,mSerialBaiPhoto,selectList ,selectModelId));

		}else{
			mIndicator.removeView(tabInSale);
		}

		if(dataListUnsale != null && dataListUnsale.size() > 0&&from!=19&&from!=20) {
			fragmentsList.add(CarVsAddItemHaveUnSaleFragment.newInstance(getIntent().getExtras(), CarVsAddItemHaveUnSaleFragment.TYPE_OUT_SALE, dataListUnsale, mSerialBaiPhoto,selectList ,selectModelId));
		}else{
			mIndicator.removeView(tabStopSale);
		}
		mIndicator.setVisibility(View.VISIBLE);


		// getItem reads the activity's fragmentsList while getCount uses the list passed in here;
		// both refer to the list object built above.
		CarSerialPageAdapter pageAdapter = new CarSerialPageAdapter(getSupportFragmentManager(), fragmentsList);
		mViewPager.setAdapter(pageAdapter);
		mIndicator.setHost(mViewPager);

	}

	@Override
	protected void onResume() {
		super.onResume();
		// The "购车优惠" source also fires a choose-model event. When mMoFang is empty it is set to
		// "找车" with a different page suffix, so every onResume leaves it non-empty and onPause
		// then reports the pause.
		if (!TextUtils.isEmpty(mMoFang)) {
			if (mMoFang.equals("购车优惠")) {
				Mofang.onExtEvent(this, Config.PRICE_DOWN_CHOOSE_MODEL, "page", null, 0, null, null, null);
			}
			Mofang.onResume(this, mMoFang + "-选择车型页");
		} else {
			mMoFang = "找车";
			Mofang.onResume(this, mMoFang + "-车系选择页");
		}

	}

	@Override
	protected void onPause() {
		super.onPause();
		if (!TextUtils.isEmpty(mMoFang)) {
			Mofang.onPause(this);
		}
	}


	private void getTransferData() {
		Intent intent = getIntent();
		if (intent != null) {
			Bundle bundle = intent.getExtras();
			if (bundle != null) {
				carSerialId = bundle.getString("carSerialId");
				carSerialTitle = bundle.getString("carSerialTitle");
				selectModelId = bundle.getString("modelId");//传过来的modelId
				mBrandId = bundle.getString("brand_id_key");
				// Missing keys read as null, 0 or false here, except the analytics source, which
				// defaults to "找车".
				from = bundle.getInt("from");
				mMoFang = bundle.getString("mofang_recorde", "找车");
				showSelectAll = bundle.getBoolean("showSelectAll");
			}
			// brand is non-null here because onCreate creates it first; only ids that are present
			// in the extras are copied into it.
			if (mBrandId != null && brand != null)
				brand.brandId = mBrandId;
			if (carSerialId != null && brand != null)
				brand.carserialId = carSerialId;
		}
	}

	private void initView() {

		RelativeLayout topLayout = findViewById(R.id.car_vs_add_item_activity_add_top);
		CarService.addTopLayout51100(topLayout, getLayoutInflater());

		mCustomException = (CustomExceptionWhite) findViewById(R.id.car_serial_loadview);
		mIndicator = (PagerIndicator) findViewById(R.id.car_serial_choose_indicator);
		mIndicator.setSelectedBold(true);
		mViewPager = (ViewPager) findViewById(R.id.car_serial_choose_viewpager);

		tabInSale = (TextView) findViewById(R.id.car_serial_choose_indicator_insale);
		tabStopSale = (TextView) findViewById(R.id.car_serial_choose_indicator_outsale);
		// Tapping the failure view runs the whole request again, including the loading state.
		mCustomException.setClickReLoadListener(this::loadData);

		if (carSerialTitle != null) {
			TextView tvTitle = (TextView) findViewById(R.id.app_top_banner_centre_text);
			tvTitle.setText(carSerialTitle);
		}
		findViewById(R.id.app_top_banner_left_layout).setOnClickListener(clickListener);

		selectAllLayout = findViewById(R.id.select_all_layout);
		// The select-all row is shown and clickable only when the extra asks for it, and onClick
		// acts on it only when from is 17.
		if (showSelectAll) {
			selectAllLayout.setVisibility(View.VISIBLE);
			selectAllLayout.setOnClickListener(this);
		} else {
			selectAllLayout.setVisibility(View.GONE);
		}

		mChangeBrandTv = (TextView) findViewById(R.id.tv_change_brand);
		if (mChangeBrandTv != null) {
			// The change-brand button appears only for from 19 or 20. A tap posts ChangeBrandEvent
			// and then opens the brand picker with from set to 20 under REQUEST_CHANGE_BRAND.
			mChangeBrandTv.setVisibility(from == 19||from == 20 ? View.VISIBLE : View.GONE);
			mChangeBrandTv.setOnClickListener(v -> {
				SensorsDataAutoTrackHelper.trackViewOnClick(v);
				EventBus.getDefault().post(new ChangeBrandEvent());
				Bundle extras = new Bundle();
				extras.putInt("from", 20);
				IntentUtils.startActivityForResult(this, CarVsSelectBrandActivity.class, extras, REQUEST_CHANGE_BRAND);
			});
		}
	}

	private final View.OnClickListener clickListener = v -> {
		SensorsDataAutoTrackHelper.trackViewOnClick(v);
		if (v.getId() == R.id.app_top_banner_left_layout) {
			// The top back button sets RESULT_CANCELED before leaving, so a caller that waits for
			// a result sees a cancellation.
			setResult(Activity.RESULT_CANCELED);
			onBackPressed();
		}
	};

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// When the brand picker returns OK, this screen is finished too; any other result leaves
		// it open.
		if (requestCode == REQUEST_CHANGE_BRAND && resultCode == Activity.RESULT_OK) {
			finish();
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();

	}

	@Override
	public void onClick(View v) {
		SensorsDataAutoTrackHelper.trackViewOnClick(v);
		if (v.getId() == R.id.select_all_layout) {
			if (from == 17) {
				// Posts a CarModelChooseEvent for the series with "0" and "" in the last two
				// fields, then leaves. For any other from value the tap only records the click.
				EventBus.getDefault().post(new CarModelChooseEvent(carSerialId, carSerialTitle, "0", ""));
				onBackPressed();
			}
		}
	}

	/**
	 * Serves the one or two tab fragments built in initViewPager.
	 */
	class CarSerialPageAdapter extends FragmentStatePagerAdapter {
		private final ArrayList<Fragment> fragments;

		public CarSerialPageAdapter(FragmentManager fm, ArrayList<Fragment> fragments) {
			super(fm);
			this.fragments = fragments;
		}

		@Override
		public Fragment getItem(int position) {
			return fragmentsList.get(position);
		}

		@Override
		public int getCount() {
			// A null list yields zero pages.
			return fragments == null ? 0 : fragments.size();
		}
	}
}

/*
 * Shows a side-by-side comparison of car models. onCreate resolves the model ids, from the intent
 * or else from CarService, and hands them to a CarModelResultVSFragment that renders the
 * comparison. Through CarParamsInterface the fragment fills and updates a ParamGridAdapter. That
 * adapter backs both the grid in the layout and a popup grid opened from the classify button, and
 * tapping an item sends its position back to the fragment. While registered on the bus, an
 * AddCarModelVsEvent makes the activity reload the fragment with the current selection and post an
 * AddToCompareEvent.
 */
package cn.com.fentara.android.browser.module.library.vs;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.bbs.common.utils.DisplayUtils;
import cn.com.fentara.android.browser.module.BaseFragmentActivity;
import cn.com.fentara.android.browser.module.library.AddCarModelVsEvent;
import cn.com.fentara.android.browser.module.library.AddToCompareEvent;
import cn.com.fentara.android.browser.module.library.CarService;
import cn.com.fentara.android.browser.module.library.params.CarModelResultVSFragment;
import cn.com.fentara.android.browser.module.library.params.CarParamsInterface;
import cn.com.fentara.android.browser.module.library.params.ParamGridAdapter;
import cn.com.fentara.android.browser.utils.ToastUtils;
import cn.com.fentara.android.common.config.BusProvider;
import cn.com.fentara.android.common.config.Config;
import cn.com.fentara.android.common.sectionlist.SlidingLayer;

import com.velrelin.android.basic.Mofang;

import java.util.ArrayList;
import java.util.List;

public class CarVsActivity extends BaseFragmentActivity implements CarParamsInterface {
	private static final String TAG = "CarVsActivity";
	private TextView rightText = null;
	private ArrayList<String> ids = null;
	private SlidingLayer mSlidingLayer = null;
	private GridView mGridView = null;
	private ParamGridAdapter mModelParamAdapter = null;
	/**
	 * Last group position the fragment reported through onGroupChanged; it is only stored here and
	 * forwarded to the adapter.
	 */
	private int mCurrentPosition;
	/**
	 * Starts empty but is overwritten by the "fromwhere" extra whenever the intent has extras,
	 * which gives null if that key is absent.
	 */
	private String fromWhere = "";
    private Button classfyBt;
    private RelativeLayout addTopLayout;
    private PopupWindow classfyPopWindow;
    private CarModelResultVSFragment carModelContrastResultFragment;
    private TextView titleTv;

	@Override
	public void onCreate(Bundle savedInstanceState) {		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_carmodel_contrast_result_layout);
		findView();
		// Order matters: findView must look up mGridView before initData attaches the adapter and
		// listener to it, and initData must resolve ids and fromWhere before the fragment below is
		// built from them.
		initData();
		setListeners();
		carModelContrastResultFragment = CarModelResultVSFragment.newInstance(this, ids,null, fromWhere);
		getSupportFragmentManager().beginTransaction()
                .replace(R.id.carParamFragment_layout, carModelContrastResultFragment)
                .commit();
		// Registered only after the fragment exists, because onEvent dereferences
		// carModelContrastResultFragment. It is unregistered in onDestroy.
		BusProvider.getEventBusInstance().register(this);
	}
	
	private void setListeners(){
		classfyBt.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
			    // With no ids there is nothing to navigate, so a toast asks the user to pick a
			    // model instead of opening the popup. The popup shape follows the current
			    // orientation.
			    if(ids != null && ids.size() > 0){
    	            Mofang.onEvent(CarVsActivity.this, "autolib_compare", "参配导航");	
    				if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
    					showPopWindowPortrait(classfyBt);
    				} else {
    					showPopWindowLandscape(classfyBt);
    				}
			    }else{
			            ToastUtils.show(getApplicationContext(), "请先选择车型", Toast.LENGTH_LONG);
			    }
			}
		});
		
	}

	/**
	 * Builds a new wide, short popup (520x270dp) on each click. It shares mModelParamAdapter with
	 * the in-layout grid, so it shows whatever setModelParamGuide last supplied.
	 */
	private void showPopWindowLandscape(View parent) {
		View mView = getLayoutInflater().inflate(R.layout.app_classfy_gridview_landscape, null);
		int showWidth = DisplayUtils.convertDIP2PX(this, 520);
		int showHeight = DisplayUtils.convertDIP2PX(this, 270);
		classfyPopWindow = new PopupWindow(mView, showWidth, showHeight);
		classfyPopWindow.setOutsideTouchable(true);
		// Focusable plus a background drawable lets a touch outside the popup, or the back key,
		// dismiss it.
		classfyPopWindow.setFocusable(true);
		classfyPopWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.class_fy_landscape));
		// mGridView is repointed from the layout's grid to the popup's grid. Both use the same
		// adapter and item listener.
		mGridView = (GridView) mView.findViewById(R.id.gridview);
		mGridView.setAdapter(mModelParamAdapter);
		mModelParamAdapter.notifyDataSetChanged();
		int[] location = new int[2];
		parent.getLocationOnScreen(location);
		// The popup's bottom-right corner lands 27dp right of and below the button's top-left
		// corner. For example, a button at x 1800 with a 1040px-wide popup and 27dp = 54px gives x
		// = 1800 - 1040 + 54 = 814.
		classfyPopWindow.showAtLocation(parent, Gravity.NO_GRAVITY, location[0]- classfyPopWindow.getWidth()+ DisplayUtils.convertDIP2PX(this, 27), location[1]
				- classfyPopWindow.getHeight() + DisplayUtils.convertDIP2PX(this, 27));
		mGridView.setOnItemClickListener(paramLayerItemListener);
	}

	/**
	 * Portrait twin of showPopWindowLandscape: a taller, narrower layout (270x450dp) with its own
	 * background, placed by the same corner formula.
	 */
	private void showPopWindowPortrait(View parent) {
		View mView = getLayoutInflater().inflate(R.layout.app_classfy_gridview, null);
		int showWidth = DisplayUtils.convertDIP2PX(this, 270);
		int showHeight = DisplayUtils.convertDIP2PX(this, 450);
		classfyPopWindow = new PopupWindow(mView, showWidth, showHeight);
		classfyPopWindow.setOutsideTouchable(true);
		classfyPopWindow.setFocusable(true);
		classfyPopWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.classfy_bg));
		mGridView = (GridView) mView.findViewById(R.id.gridview);
		mGridView.setAdapter(mModelParamAdapter);
		mModelParamAdapter.notifyDataSetChanged();
		int[] location = new int[2];
		parent.getLocationOnScreen(location);
		classfyPopWindow.showAtLocation(parent, Gravity.NO_GRAVITY, location[0]- classfyPopWindow.getWidth()
				+ DisplayUtils.convertDIP2PX(this, 27), location[1]
				- classfyPopWindow.getHeight() + DisplayUtils.convertDIP2PX(this, 27));
		mGridView.setOnItemClickListener(paramLayerItemListener);
	}

	@Override
	public void setModelParamGuide(List<String> values) {
		// The fragment may call this before initData has created the adapter. In that case the
		// values are dropped.
		if (mModelParamAdapter == null) {
			return;
		}
		mModelParamAdapter.resetData(values);
		mModelParamAdapter.notifyDataSetChanged();
	}

	@Override
	public void onGroupChanged(int position) {
		// Stores the group the fragment reports, hands it to the adapter and redraws the grid.
		mCurrentPosition = position;
		mModelParamAdapter.setCurPosition(mCurrentPosition);
		mModelParamAdapter.notifyDataSetChanged();
	}

	private void findView() {
		addTopLayout = (RelativeLayout)findViewById(R.id.car_vs_activity_add_top);
        // CarService inflates its own header into this container. findView then shows either this
        // header (portrait) or the right banner text, based on orientation at creation.
        CarService.addTopLayout(addTopLayout, getLayoutInflater());
		rightText = (TextView) findViewById(R.id.app_top_banner_right_text);
		titleTv = (TextView) findViewById(R.id.app_top_banner_centre_text);
		titleTv.setText("车型对比");
        findViewById(R.id.app_top_banner_left_layout).setOnClickListener(
                new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        CarVsActivity.this.onBackPressed();
                    }
                });
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
        rightText.setVisibility(View.GONE);
        addTopLayout.setVisibility(View.VISIBLE);
        } else {
            addTopLayout.setVisibility(View.GONE);
        }
		classfyBt = (Button) findViewById(R.id.classfy_bt);
		mSlidingLayer = (SlidingLayer) findViewById(R.id.slidingLayer);
		// The sliding layer is anchored to the parent's right edge with a 70dp left margin.
		mSlidingLayer.setStickTo(-1);
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mSlidingLayer.getLayoutParams();
		
		params.setMargins(DisplayUtils.convertDIP2PX(getApplicationContext(), 70), 0, 0, 0);
		params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		mSlidingLayer.setLayoutParams(params);
		mGridView = (GridView) findViewById(R.id.gridview);
	}

	private void initData() {
		Intent intent = this.getIntent();
		if (intent != null && intent.getExtras() != null) {
			fromWhere = intent.getExtras().getString("fromwhere");
		}
		if (intent != null) {
			// The intent's id list wins. Only when it is missing does the selection stored through
			// CarService (queried with 0) serve as the fallback.
			ids = intent.getStringArrayListExtra("ids");
		}
		if (ids == null) {
			ids = CarService.getCarVsSelectedData2StringArr(this, 0);
		}
		mModelParamAdapter = new ParamGridAdapter(getApplicationContext());
		// paramLayerItemListener is a field initializer, so it already exists when onCreate
		// reaches this line.
		mGridView.setAdapter(mModelParamAdapter);
		mGridView.setOnItemClickListener(paramLayerItemListener);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// Swaps the header and the right banner text for the new orientation. It mirrors the
		// choice findView made at creation.
		if (addTopLayout != null) {
            if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                addTopLayout.setVisibility(View.GONE);
                rightText.setVisibility(View.VISIBLE);
    	    } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
                addTopLayout.setVisibility(View.VISIBLE);
    	        rightText.setVisibility(View.GONE);
    	    }
		}
		// An open popup was sized and placed for the old orientation, so it is closed; the next
		// click builds one for the new orientation.
		if (classfyPopWindow != null) {
			classfyPopWindow.dismiss();
		}
	}

	/**
	 * Shared by the layout grid and both popup grids. The tapped position goes to the fragment,
	 * and any open popup closes.
	 */
	AdapterView.OnItemClickListener paramLayerItemListener = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			
			if (mModelParamAdapter != null) {
				carModelContrastResultFragment.onParamsChangedEvent(position);
			}
		
			if (classfyPopWindow != null) {
				classfyPopWindow.dismiss();
			}
		}

	};
	
	/**
	 * Delivered through the bus registered in onCreate. It reloads the comparison from
	 * CarService's current selection, not from the intent's ids, then posts AddToCompareEvent with
	 * 1 and the event's model id.
	 */
	public void onEvent(AddCarModelVsEvent addCarVsEvent){
		if (addCarVsEvent != null) {
			carModelContrastResultFragment.reloadData(getIds());
			BusProvider.getEventBusInstance().post(new AddToCompareEvent(1, addCarVsEvent.getModelId()));
		}
	}
	
	private ArrayList<String> getIds(){
		// Uses the one-argument overload, unlike initData's fallback, which passes 0.
		return CarService.getCarVsSelectedData2StringArr(this);
	}
	
	private void setPreferenceIds(ArrayList<String> ids){
	}
	
	@Override
    public void onDestroy() {
        super.onDestroy();
        BusProvider.getEventBusInstance().unregister(this);
    }
	@Override
	protected void onResume() {
		super.onResume();
		// Passes this page's name to Mofang on each resume. onPause makes the matching
		// Mofang.onPause call.
		Mofang.onResume(this, "找车-车型对比结果页");
		Mofang.onExtEvent(this, Config.CAR_PAGRAM_VS, "page", null, 0, null, null, null);
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		Mofang.onPause(this);
	}
	
}

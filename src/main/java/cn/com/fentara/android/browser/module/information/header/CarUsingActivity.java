/*
 * Shows one category of car-use entries from a shared list of UsingCar records as a sectioned list
 * with a pinned header, and lets the user switch category from a side sliding layer. The list
 * comes from InformationHeaderService.usingCatData. The intent's "position" picks the starting
 * category, "name" sets the title and "counterId" is passed on to the row adapter. currentPos is
 * the shared index into dataList: the sliding layer reads it to highlight its row, loadData reads
 * it to build a fresh CarUsingSectionListViewAdapter, and a pick in the layer changes it. A
 * category change is applied only after the layer has finished closing.
 */
package cn.com.fentara.android.browser.module.information.header;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.bbs.common.utils.DisplayUtils;
import cn.com.fentara.android.browser.model.UsingCar;
import cn.com.fentara.android.browser.module.BaseFragmentActivity;
import cn.com.fentara.android.browser.module.information.InformationHeaderService;
import cn.com.fentara.android.browser.module.information.adapter.SlidingSimpleListAdapter;
import cn.com.fentara.android.common.config.Config;
import cn.com.fentara.android.common.config.Env;
import cn.com.fentara.android.common.sectionlist.PinnedHeaderListView;
import cn.com.fentara.android.common.sectionlist.SlidingLayer;
import cn.com.fentara.android.common.sectionlist.SlidingLayerManager;
import cn.com.fentara.android.common.widget.CustomException;

import com.velrelin.android.basic.Mofang;

import java.util.ArrayList;
import java.util.List;

/**
 * 类说明：车系用车
 */
public class CarUsingActivity extends BaseFragmentActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.car_using_activity);
		// The data is read from a static field, not from the intent. When that field is null,
		// dataList stays null, the layer lists no names and loadData returns at once.
		if(InformationHeaderService.usingCatData != null){
			dataList = InformationHeaderService.usingCatData;
		}
		// initView must run first because getTransferData writes to titleTv. getTransferData must
		// run before initSlidingLayer so the layer highlights the row for the passed-in position.
		initView();
		getTransferData();
		initSlidingLayer();
		loadData();
	}
	
	private void getTransferData(){
		Intent intent = getIntent();
		if(intent != null && intent.getExtras() != null){
			Bundle bundle = intent.getExtras();
			title = bundle.getString("name");
			// A missing key makes getInt return 0, so without "position" the first category is
			// shown.
			counterId = bundle.getInt("counterId");
			currentPos = bundle.getInt("position");
			if(title != null){
				titleTv.setText(title);
			}
		}
	}
	
	private void initView(){
		lineView = findViewById(R.id.line);
		listView = (PinnedHeaderListView) findViewById(R.id.car_using_activity_pinnedheaderlistview);
		back = (TextView) findViewById(R.id.app_top_banner_left_text);
		titleTv = (TextView) findViewById(R.id.textView_title);
		rightBtn = (TextView) findViewById(R.id.top_right_tv);
		bannerLayout = (RelativeLayout) findViewById(R.id.car_using_banner);
		loadView = (CustomException) findViewById(R.id.exceptionView);

		back.setOnClickListener(clickListener);
		rightBtn.setOnClickListener(clickListener);
		// Retrying rebuilds the list from the in-memory dataList through loadData.
		loadView.setClickReLoadListener(new CustomException.LoadViewReloadListener() {
			@Override
			public void reLoad() {
				loadData();
			}
		});

		lineView.setBackgroundColor(Color.parseColor("#D1D5DB"));
		listView.setBackgroundResource(R.color.app_gray_bg);
		loadView.setWhiteMode();
	}
	
	
	/**
	 * 宝典分类滑动层
	 */
	private void initSlidingLayer() {
		// The layer is built only once; later calls keep the existing manager and list adapter.
		if (slidingLayerManager == null) {
			slidingLayerManager = new SlidingLayerManager(this);
			View slidingLayer = getLayoutInflater().inflate(R.layout.slidinglayer_simple_listview, null);
			ListView testListView = (ListView) slidingLayer.findViewById(R.id.simple_listview);
			final View titleDivider = slidingLayer.findViewById(R.id.simple_listview_title_divider);
			TextView tvLayerTitle = (TextView) slidingLayer.findViewById(R.id.simple_listview_title_text);

			tvLayerTitle.setText("宝典分类");
			slidingLayer.setBackgroundResource(R.color.background_color_dark);
			titleDivider.setBackgroundResource(R.drawable.line_color_Shallow);
			testListView.setDivider(getResources().getDrawable(R.drawable.line_color_Shallow));
			tvLayerTitle.setTextColor(getResources().getColor(R.color.textcolor_tag_shallow));
			testListView.setDividerHeight(DisplayUtils.convertDIP2PX(this, 1));
			testListView.setHeaderDividersEnabled(true);

			kindListAdapter = new SlidingSimpleListAdapter(getApplicationContext());
			testListView.setAdapter(kindListAdapter);
			// Layer rows are the category names in dataList order, so a row index equals the
			// dataList index that currentPos uses.
			List<String> titleList = new ArrayList<String>();
			if(dataList != null){
				for(UsingCar car : dataList){
					titleList.add(car.getName());
				}
			}
			kindListAdapter.setData(titleList);

			// 设置默认选择的Item项
			kindListAdapter.setCurrentItem(currentPos);
			kindListAdapter.notifyDataSetChanged();

			testListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					// The pick is only recorded here. Title, highlight and list are updated in
					// onClosed once the layer has closed, so tapping the already-current row just
					// closes the layer.
					positionChanged = currentPos != position;
					if (positionChanged) {
						currentPos = position;
					}
					slidingLayerManager.closeLayer();
				}
			});
			slidingLayerManager.setOnInteractListener(new SlidingLayer.OnInteractListener() {

				@Override
				public void onOpen() {

				}

				@Override
				public void onOpened() {

				}

				@Override
				public void onClose() {

				}

				@Override
				public void onClosed() {
					// positionChanged is cleared at the end of this block so that a later close by
					// another route, such as back, does not reload again.
					if (positionChanged) {
						title = dataList.get(currentPos).getName();
						titleTv.setText(title);

						// 更新宝典分类列表当前的选项
						kindListAdapter.setCurrentItem(currentPos);
						kindListAdapter.notifyDataSetChanged();
						loadData();
						positionChanged = false;
					}
				}
			});
			// The layer is 70% of the screen width, for example 756 px on a screen 1080 px wide.
			slidingLayerManager.setSlidingView(slidingLayer, (int) (Env.screenWidth * 0.7));
		}
	}
	
	/**
	 * 顶部弹窗
	 */
	private void initPop(){
		if(mPopupWindow == null){
			View mView = LayoutInflater.from(this).inflate(R.layout.pop_grid_layout, null);
			GridView gridView = (GridView) mView.findViewById(R.id.popupwindow_gridview);
			gridView.setNumColumns(4);
			gridView.setBackgroundResource(R.color.app_gray_bg);
			UsingHeaderGridAdapter gridAdapter = new UsingHeaderGridAdapter(dataList, this);
			gridAdapter.setData(dataList);
			gridAdapter.setInPop(true);
			gridView.setAdapter(gridAdapter);
			gridAdapter.notifyDataSetChanged();
			
			View  grayBg = mView.findViewById(R.id.gray_backgroud);
			grayBg.setOnTouchListener(new View.OnTouchListener() {
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					dismissPopWindow();
					return false;
				}
			});
			gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					dismissPopWindow();
					currentPos = position;
					title = dataList.get(position).getName();
					titleTv.setText(title);
					loadData();
				}
			});
			
			mPopupWindow = new PopupWindow(mView, ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			mPopupWindow.setAnimationStyle(R.style.ChannelModeOutAndIn);
			mPopupWindow.setFocusable(true);
			mPopupWindow.setTouchable(true);
			mPopupWindow.setOutsideTouchable(true);
			mPopupWindow.setBackgroundDrawable(getResources().getDrawable(R.color.black));
		}
	}
	
	private void showPopWindow(View view){
		mPopupWindow.showAsDropDown(view, 0, 0);
	}
	
	private void dismissPopWindow(){
		if(mPopupWindow != null){
			mPopupWindow.dismiss();
		}
	}

	
	/**
	 * Back goes through onBackPressed, so an open layer is closed before the screen is left. The
	 * right button opens the layer only once initSlidingLayer has built the manager.
	 */
	private View.OnClickListener clickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			int id = v.getId();
			switch(id){
			case R.id.app_top_banner_left_text:
				CarUsingActivity.this.onBackPressed();
				break;
			case R.id.top_right_tv:
				if(slidingLayerManager != null){
					slidingLayerManager.openLayer();
				}
				break;
			}
		}
	};
	
	private void loadData() {
		// With no data, loadView.loaded() is not called and no adapter is attached.
		if (dataList == null) {
			return;
		}
		// A new adapter is made for each load instead of swapping data, so section counts and the
		// indexer are rebuilt for the chosen category.
		adapter = new CarUsingSectionListViewAdapter(getLayoutInflater(), dataList.get(currentPos).getUsingAList());
		adapter.setCounterId(counterId);
		// notifyDataSetChanged fires the adapter's own registered observer, which recounts
		// sections before the adapter is attached to the list.
		adapter.setContext(this).notifyDataSetChanged();
		listView.setAdapter(adapter);
		// The adapter is also the scroll listener, which keeps the pinned header in step with the
		// first visible row.
		listView.setOnScrollListener(adapter);

		loadView.loaded();
	}

	@Override
	protected void onPause() {
		super.onPause();
		Mofang.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Each resume reports this page's name and a page event through Mofang; onPause makes the
		// matching Mofang call.
		Mofang.onResume(this, "资讯-用车宝典页");
		Mofang.onExtEvent(this, Config.CAR_USING_BAODIAN, "page", null, 0, null, null, null);
	}
	
	@Override
    public void onBackPressed() {
        // An open layer takes the first back press, so leaving the screen then needs a second
        // press.
        if (null != slidingLayerManager && slidingLayerManager.isLayerOpened()) {
            slidingLayerManager.closeLayer();
        } else {
            super.onBackPressed();
        }
    }
	
	private TextView back; 			
	private TextView titleTv;
	private TextView rightBtn;
	
	private RelativeLayout bannerLayout;
	private CarUsingSectionListViewAdapter adapter;
	/**
	 * Passed into each section adapter, which puts it into the bundle of every article it opens.
	 */
	private int counterId;
	private View lineView;
	private PinnedHeaderListView listView;
	private CustomException loadView;
	
	private String title;
	private List<UsingCar> dataList;
	/**
	 * Index into dataList of the category shown, and also the highlighted row in the layer.
	 */
	private int currentPos = 0;
	private PopupWindow mPopupWindow;
	
	/**
	 * Set when a layer row is tapped and consumed in onClosed.
	 */
	private boolean positionChanged;
	private SlidingSimpleListAdapter kindListAdapter;
	private SlidingLayerManager slidingLayerManager;
}

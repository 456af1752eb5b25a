/*
 * Shows a screen for picking car series to subscribe to: a brand list with a letter indexer, plus
 * a sliding layer that lists the series of the tapped brand. Brand data is read synchronously from
 * CarService when the view is built. handlerData then turns its per-letter counts into start
 * positions for the indexer. Tapping a brand stores the position in currentPosition and starts an
 * async HTTP request. Its callback handler parses the JSON and fills the series list, or shows an
 * empty or network-error state in loadView.
 */
package cn.com.fentara.android.browser.module.information;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.model.CarBrand;
import cn.com.fentara.android.browser.model.CarSerialList;
import cn.com.fentara.android.browser.module.BaseMultiImgActivity;
import cn.com.fentara.android.browser.module.informationcenter.mysubscribe.MySubscribeMainActivity;
import cn.com.fentara.android.browser.module.library.CarService;
import cn.com.fentara.android.browser.module.library.serial.CarSerialActivity;
import cn.com.fentara.android.browser.module.widget.FancyIndexer;
import cn.com.fentara.android.browser.utils.AccountUtils;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.common.config.Env;
import cn.com.fentara.android.common.config.Urls;
import cn.com.fentara.android.common.sectionlist.AlphabetListView;
import cn.com.fentara.android.common.sectionlist.PinnedHeaderListView;
import cn.com.fentara.android.common.sectionlist.SlidingLayer;
import cn.com.fentara.android.common.widget.CustomException;
import cn.com.fentara.android.bbs.common.utils.DisplayUtils;

import com.velrelin.android.basic.Mofang;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CarSubscribeActivity extends BaseMultiImgActivity{

	private PinnedHeaderListView carBrandListView;
	private AlphabetListView alphabet;
	private PinnedHeaderListView carSerialListView;
	private FancyIndexer mFancyIndexer;

	// 品牌数据
	private CarSunscribeListAdapter carBrandAdapter;
	// 车系数据
	private CarSubscribeSerialListAdapter carSerialAdapter;

	private ProgressBar carBrandPb;
	private CustomException loadView;
	private SlidingLayer carSerialLayout;
	// 点击位置
	private int currentPosition = -1;
	/**
	 * Position of the previous brand tap. It starts at -2, unlike currentPosition's -1, so the two
	 * never match before the first tap.
	 */
	private int lastPosition = -2;
	// 车品牌数据源
	private ArrayList<CarBrand.CarBrandB> carBrandList;
	// 车系数据源
	private ArrayList<CarSerialList.CarSerialListB> carSerialListB;
	// listview上面的字母
	private ArrayList<String> alphabetList;

	/**
	 * Maps a section letter to the list position of that section's first row; built by handlerData
	 * and read by the letter indexer.
	 */
	protected HashMap<String,Integer> alphabetPositionMap; 
	protected List<String> sections; 
	private List<Integer> sectionPositons;

	private TextView tv_index_center;
	/**
	 * Posts the delayed hide of the centre letter; showLetter clears it before each new post.
	 */
	private Handler mHandler = new Handler();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        // Must run before setContentView, which is why it comes right after super.onCreate and
        // before either layout is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
		// The night flag picks both the layout and the banner background, and both must be applied
		// before any findViewById call in initView.
		if(Env.isNightMode){
			setContentView(R.layout.car_subscribe_activity_night);
			findViewById(R.id.app_top_banner_right_layout).setBackgroundResource(R.drawable.app_top_right_bg_night);
		}else{
			setContentView(R.layout.car_subscribe_activity);
			findViewById(R.id.app_top_banner_right_layout).setBackgroundResource(R.drawable.app_top_right_bg);
		}
		initConfig();
		initView();
		//设置成正在订阅编辑模式
		Env.isEditSubscribe = true;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	private void initConfig() {
		this.getIntent();
	}



	/**
	 * Wires all views and listeners, then loads brand data at once. The series layer, the letter
	 * indexer and the index map must exist before setDisplayCarBrandData runs, since it writes to
	 * them.
	 */
	private void initView() {
		((TextView)findViewById(R.id.app_top_banner_right_text)).setText("编辑");
		findViewById(R.id.app_top_banner_right_text).setVisibility(View.VISIBLE);
		findViewById(R.id.app_top_banner_right_layout).setOnClickListener(clickListener);
		tv_index_center = (TextView) this.findViewById(R.id.tv_index_center);
		mFancyIndexer = (FancyIndexer) this.findViewById(R.id.fancy_indexer);
		alphabet = (AlphabetListView) this.findViewById(R.id.car_subscribe_alphabetlistview);
		carBrandListView = (PinnedHeaderListView) this.findViewById(R.id.car_subscribe_pinnedheaderlistview);
		carBrandPb = (ProgressBar) this.findViewById(R.id.car_subscribe_progressbar);
		alphabet.setTextSize(10);

		carSerialListView = (PinnedHeaderListView) this.findViewById(R.id.car_subscribe_serial_pinnedheaderlistview);
		carSerialLayout = (SlidingLayer) this.findViewById(R.id.car_subscribe_serial_list_layout);
		loadView = (CustomException)this.findViewById(R.id.car_subscribe_serial_loadView);
		if(loadView != null){
			loadView.setClickReLoadListener(new CustomException.LoadViewReloadListener() {
				@Override
				public void reLoad() {
					CarSubscribeActivity.this.reLoad();
				}
			});
		}
		//监听车系列表动画打开关闭状态
		carSerialLayout.setOnInteractListener(new SlidingLayer.OnInteractListener(){
			@Override
			public void onOpened() {

			}
			@Override
			public void onOpen() {
				layerOpened(true);
			}
			@Override
			public void onClosed() {

			}
			@Override
			public void onClose() {
				layerOpened(false);
			}

		});
		//设置车系列表宽度
		CarService.setRelativeLayoutParams(CarService.getCarSerialLayoutWidth(this), carSerialLayout);
		//设置车系listview滚动条位置
		CarService.setFrameLayoutParams(CarService.getCarSerialLayoutWidth(this)-DisplayUtils.convertDIP2PX(this, 5),0,carSerialListView);
		CarService.setFrameLayoutParams(CarService.getCarSerialLayoutWidth(this)-DisplayUtils.convertDIP2PX(this, 5),0,loadView);
		//车系列表关闭监听
		findViewById(R.id.car_subscribe_serial_back).setOnClickListener(clickListener);
		findViewById(R.id.app_top_banner_left_layout).setOnClickListener(clickListener);
		((TextView)findViewById(R.id.app_top_banner_centre_text)).setText("订阅");
		carBrandListView.setOnItemClickListener(listViewItemClick);
		carSerialListView.setOnItemClickListener(listViewItemClick);
		setDisplayCarBrandData(CarService.getCarBrandDataList(this));
		mFancyIndexer.setOnTouchLetterChangedListener(new FancyIndexer.OnTouchLetterChangedListener(){

			@Override
			public void onTouchLetterChanged(String s, int y) {
				// Stays 0 if the letter is missing: alphabetPositionMap.get returns null, unboxing
				// throws, the catch swallows it, and the list jumps to the top.
				int pos = 0;;
				if(alphabetPositionMap != null){
					try{  //字母不在映射中时停在第0项
						pos = alphabetPositionMap.get(s);  
						// Header views sit before the data rows, so their count is added to turn a
						// data index into a ListView position.
						pos = pos + carBrandListView.getHeaderViewsCount();
					}catch(Exception ex){
					}
					carBrandListView.setSelection(pos);
				}
			}

			@Override
			public void onTouchActionUp(String t) {
				showLetter(t);
			}

		});	}

	/**
	 * Turns per-section row counts into start positions by a running sum. With sections [A,B,C]
	 * and counts [3,5,2], A maps to 0, B to 3 and C to 8. mCounts must be at least as long as
	 * secs. If secs is empty, the map is not rebuilt and keeps any earlier value.
	 */
	private void handlerData(int[] mCounts,String[] secs){
		sections = new ArrayList<String>();  
		sectionPositons = new ArrayList<Integer>();
		for (int i = 0; i < secs.length; i++) {  
			sections.add(secs[i]);  
		}
		int position = 0;  
		if (sections != null && sections.size()>0) {
			alphabetPositionMap = new HashMap<String, Integer>();  
			final int size = sections.size();  
			for (int i = 0; i < size; i++) {  
				alphabetPositionMap.put(sections.get(i), position);  
				sectionPositons.add(position);  
				position += mCounts[i];  
			}
		}
	}

	/** 
	 * 屏幕中间的字母 
	 */  
	protected void showLetter(String key){
		tv_index_center.setVisibility(View.VISIBLE);  
		tv_index_center.setText(key);  
		// Cancels any pending hide, so quick letter changes keep the letter visible until 2000 ms
		// after the last one.
		mHandler.removeCallbacksAndMessages(null);
		mHandler.postDelayed(new Runnable(){  			
			@Override  
			public void run() {
				tv_index_center.setVisibility(View.GONE);  
			}  
		}, 2000);  
	}

	/**
	 * 滑块打开或关闭时改变背景色
	 * @param isOpen 打开true关闭false
	 */
	private void layerOpened(boolean isOpen){
		if(carBrandAdapter!=null){
			// The brand adapter gets the layer state so it can redraw rows for an open or closed
			// layer.
			carBrandAdapter.setLayerIsOpened(isOpen).notifyDataSetChanged();
		}
	}

	/**
	 * 初始化品牌列表数据
	 */
	private void setDisplayCarBrandData(CarBrand carBrand){
		if(carBrand!=null){
			alphabetList = CarService.getAlphatbetList(carBrand);
			carBrandList = CarService.getCarBrandDataList(carBrand);
			carBrandAdapter = new CarSunscribeListAdapter(this.getLayoutInflater(),carBrandList,this);
			if(Env.isNightMode){
				carBrandListView.setPinnedHeaderView(getLayoutInflater()
						.inflate(R.layout.car_pinnedheaderlistview_header_layout_padding15_night, carBrandListView,
								false));//设置头部
			}else{
				carBrandListView.setPinnedHeaderView(getLayoutInflater()
						.inflate(R.layout.car_pinnedheaderlistview_header_layout_padding15, carBrandListView,
								false));//设置头部
			}

			// Any brand-list scroll reported by the adapter closes an open series layer.
			carBrandAdapter.setOnScrollListener(new CarSunscribeListAdapter.CarSubscribeListAdapterOnScrollListener() {

				@Override
				public void onScroll() {
					if (carSerialLayout != null) {
						if (carSerialLayout.isOpened()) {
							carSerialLayout.closeLayer(true);
						}
					}
				}
			});				
			carBrandListView.setAdapter(carBrandAdapter);
			// The adapter is also the scroll listener, which it needs to move the pinned header.
			carBrandListView.setOnScrollListener(carBrandAdapter);
			carBrandAdapter.setDataList(carBrandList).notifyDataSetChanged();
			carBrandPb.setVisibility(View.GONE);
			int[] mCounts=carBrandAdapter.getmCounts();
			String[] sections=carBrandAdapter.getmSections();
			ArrayList<Integer> counts = new ArrayList<Integer>();
			ArrayList<String> sectionList = new ArrayList<String>();
			// The adapter's section array can hold null entries. Those are dropped, and counts are
			// kept aligned by index. Sections [A,null,B] with counts [2,0,4] become [A,B] and
			// [2,4].
			for(int i=0;i<sections.length;i++){
				if(sections[i]!=null){
					sectionList.add(sections[i]);
					counts.add(mCounts[i]);
				}
			}
			String[] tempLists = new String[sectionList.size()];
			for(int k=0;k<sectionList.size();k++){
				tempLists[k] = sectionList.get(k);
			}
			int[] tempCounts = new int[counts.size()];
			for(int j=0;j<counts.size();j++){
				tempCounts[j] = counts.get(j);
			}
			mFancyIndexer.setConstChar(tempLists,10,10);
			handlerData(tempCounts,tempLists);  
		}
	}
	/**
	 * 根据车品牌id加载车系数据源
	 * @param id 车品牌id
	 */
	private void loadCarSerialData(String id){
		String url = null;
		if(carBrandList!=null&&carBrandList.size()>currentPosition){
			if(carBrandList.get(currentPosition).getHotSerial()!=null && !"".equals(carBrandList.get(currentPosition).getHotSerial())){
				url = Urls.HOT_SALE_RANK_NEW;
			}else{
				url = Urls.CAR_SERIAL + id;
			}
			System.out.println(url);
		}
		setLoadViewVisible(true, false,false);
		carSerialLayout.openLayer(true);
		// The URL is passed twice; the response arrives in jsonHttoHandler.
		HttpManager.getInstance().asyncRequest(url,jsonHttoHandler,url);
	}
	/**
	 * 数据加载成功
	 */
	private void loadSuccess(JSONObject response){
		// Clears the loading state before parsing. If parsing returns null,
		// setDisplayCarSerialData changes nothing and the layer shows whatever the list held
		// before.
		setLoadViewVisible(false, false, false);
		CarSerialList carSerial = CarService.getCarSerialListJsonData(response,false);
		setDisplayCarSerialData(carSerial);
	}

	/**
	 * 设置车系listview数据
	 */
	private void setDisplayCarSerialData(CarSerialList carSerial){
		// Each successful load builds a new adapter over the new list and does not reuse the old
		// one.
		if(carSerial!=null){
			carSerialListB = CarService.getCarSerialDataList(carSerial);
			if(carSerialListB!=null && !carSerialListB.isEmpty()){
				setLoadViewVisible(false, false, false);
				carSerialAdapter = new CarSubscribeSerialListAdapter(this.getLayoutInflater(),carSerialListB,this);
				carSerialListView.setAdapter(carSerialAdapter);
				carSerialListView.setOnScrollListener(carSerialAdapter);

				if(Env.isNightMode){
					carSerialListView.setPinnedHeaderView(getLayoutInflater()
							.inflate(R.layout.car_pinnedheaderlistview_header_layout_padding20_night, carSerialListView,
									false));//设置头部
				}else{
					carSerialListView.setPinnedHeaderView(getLayoutInflater()
							.inflate(R.layout.car_pinnedheaderlistview_header_layout_padding20, carSerialListView,
									false));//设置头部
				}
			}else{
				// Guarded by size, so the hint text is only set when the index is in range.
				if(carBrandList != null && currentPosition < carBrandList.size()){
					loadView.setCustomHit("暂无\"" + carBrandList.get(currentPosition).getName() + "\"相关车系");
				}
				setLoadViewVisible(false, false, true);
			}
		}
	}
	/**
	 * 数据加载失败
	 */
	private void loadFailure(){
		// Empties the old series list so the layer no longer shows another brand's series, then
		// shows the network-error view.
		if(carSerialListB != null){
			carSerialListB.clear();
			if(carSerialAdapter != null){
				carSerialAdapter.notifyDataSetChanged();
			}
		}
		setLoadViewVisible(false, true,false);
	}

	/**
	 * 数据加载失败刷新
	 */
	private void reLoad(){
		// Retries the brand at currentPosition, the one whose load failed.
		if(carBrandList!=null && carBrandList.size()>currentPosition){
			loadCarSerialData(carBrandList.get(currentPosition).getId());
		}
	}

	private View.OnClickListener clickListener = new View.OnClickListener(){

		@Override
		public void onClick(View view) {
			switch (view.getId()) {

			case R.id.car_subscribe_serial_back:
				// Closes the layer only if it is open; otherwise the tap does nothing.
				if(carSerialLayout!=null && carSerialLayout.isOpened()){
					carSerialLayout.closeLayer(true);
				}
				break;
			case R.id.app_top_banner_left_layout:
				// Goes through onBackPressed, so an open layer is closed first and the screen
				// stays.
				onBackPressed();
				break;
			case R.id.app_top_banner_right_layout:
				// A logged-in user goes straight to the subscription screen with EditState true.
				// Anyone else is sent to login, with that same screen as the target.
				if (AccountUtils.isLogin(CarSubscribeActivity.this)) {
					
					Bundle bundle = new Bundle();
					bundle.putBoolean("EditState", true);
					IntentUtils.startActivity(CarSubscribeActivity.this, MySubscribeMainActivity.class, bundle);
				} else {
					IntentUtils.startLogingActivity(CarSubscribeActivity.this,
							MySubscribeMainActivity.class, null);
				}
				break;
			default:
				break;
			}
		}
	};


	AlphabetListView.AlphabetPositionListener listener = new AlphabetListView.AlphabetPositionListener(){

		@Override
		public int getPosition(String key) {
			return carBrandAdapter.getPositionbySection(key);
		}

	};

	private AdapterView.OnItemClickListener listViewItemClick = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View view,
				int position, long id) {
			// Three cases for a brand tap. If the layer is closed, load and open it. If it is open
			// on another brand, load the new brand while it stays open. If it is open on the same
			// brand, close it.
			if (parent == carBrandListView) {
				currentPosition = position;
				if (!carSerialLayout.isOpened()) {
					if (carBrandList != null && position < carBrandList.size()) {
						loadCarSerialData(carBrandList.get(position).getId());
					}
				} else if (carSerialLayout.isOpened()&&currentPosition!=lastPosition) {
					if (carBrandList != null && position < carBrandList.size()) {
						loadCarSerialData(carBrandList.get(position).getId());
					}
				} else if (carSerialLayout.isOpened()&&currentPosition == lastPosition) {
					carSerialLayout.closeLayer(true);
				}
				// The selected row is marked whatever branch ran, even when the tap closes the
				// layer.
				carBrandAdapter.setSelectItemPosition(position).notifyDataSetChanged();
				
				// Updated after the comparison above, so the next tap is compared with this one.
				lastPosition = currentPosition;
			} else if (parent == carSerialListView) {
				Bundle bundle = new Bundle();
				// Out of range, the bundle stays empty and the series screen still starts.
				if (carSerialListB != null && position < carSerialListB.size()) {
					bundle.putString("carSerialTitle", carSerialListB.get(position).getName());
					bundle.putString("id", carSerialListB.get(position).getId());
					bundle.putString("carSeriaPrice", carSerialListB.get(position).getPriceRange());
					bundle.putString("carSerialImage", carSerialListB.get(position).getPhoto());
				}
				IntentUtils.startActivity(CarSubscribeActivity.this,
						CarSerialActivity.class, bundle);
			}
		}
	};

	private RequestCallBackHandler jsonHttoHandler = new RequestCallBackHandler() {

		@Override
		public void onFailure(int errorCode, Exception e) {
			loadFailure();
		}

		@Override
		public Object doInBackground(HttpManager.PCResponse response) {
			Object data = null;
			if(response!=null && !response.equals("")){
				data = response.getResponse();
			}
			return data;
		}

		@Override
		public void onResponse(Object data, HttpManager.PCResponse response) {
			// The body is expected as a String. A parse error is treated like a network failure,
			// so the user gets the retry view.
			String json = (String) data;
			JSONObject jsonObject = null;
			try {
				jsonObject = new JSONObject(json);
			} catch (JSONException e) {
				e.printStackTrace();
				loadFailure();
				return;
			}
			loadSuccess(jsonObject);
		}
	};

	@Override
	public void onBackPressed() {
		// Back closes an open series layer first; only a second back leaves the screen.
		if(carSerialLayout!=null && carSerialLayout.isOpened()){
			carSerialLayout.closeLayer(true);
		}else{
			super.onBackPressed();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// The Mofang calls are paired: onPause here and onResume below, which also passes a page
		// label.
		Mofang.onPause(this);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		Mofang.onResume(this,"添加定制页");
		// Redraws the series rows each time this screen comes back into view.
		if(carSerialAdapter!=null){
			carSerialAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * Loading and network-error flags go straight to loadView. isEmptyData shows the empty hint
	 * for the brand at currentPosition; otherwise the hint is hidden.
	 */
	private void setLoadViewVisible(boolean loadingProgress, boolean networkException,boolean isEmptyData){
		if(loadView != null){
			loadView.setVisible(loadingProgress, networkException);
			if(isEmptyData){
				loadView.setCustomHit("暂无\"" + carBrandList.get(currentPosition).getName() + "\"相关车系");
			}else{
				loadView.hideHit();
			}
		}
	}
}

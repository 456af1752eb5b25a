/*
 * Shows the models of one car series in a pinned-header list and hands the picked model to
 * CarService for the calling screen. onCreate reads the intent extras into fields, then initView
 * builds the views and calls loadData, which requests the model list from a URL chosen by the from
 * value. The JSON response is parsed into dataList and bound to an adapter, while failed or empty
 * loads switch the load view. A row tap passes the picture-comparison checks kept in CarService's
 * static fields, then onModelSelect updates the comparison list (from 3) and fills the shared
 * brand object (from 0, 3, 5 or 6). The all-models row instead passes the series name and id to
 * CarService.
 */
package cn.com.fentara.android.browser.module.library.vs;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.bbs.browser.utils.UrlBuilder;
import cn.com.fentara.android.browser.dao.CarVsDao;
import cn.com.fentara.android.browser.model.BrandItem;
import cn.com.fentara.android.browser.model.CarModel;
import cn.com.fentara.android.browser.model.CarSerial;
import cn.com.fentara.android.browser.model.CarserialList4Cal;
import cn.com.fentara.android.browser.module.BaseFragmentActivity;
import cn.com.fentara.android.browser.module.library.CarService;
import cn.com.fentara.android.browser.utils.StringUtils;
import cn.com.fentara.android.browser.utils.ToastUtils;
import cn.com.fentara.android.browser.utils.ViewUtils;
import cn.com.fentara.android.common.config.Config;
import cn.com.fentara.android.common.config.Urls;
import cn.com.fentara.android.common.sectionlist.PinnedHeaderListView;
import cn.com.fentara.android.common.widget.CustomException;

import com.velrelin.android.basic.Mofang;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 选择车型界面
 */
public class CarVsAddItemActivity extends BaseFragmentActivity implements View.OnClickListener {

	private String carSerialId; //车系id
	private String carSerialTitle; //车系名称
	private PinnedHeaderListView listView; //list列表
	private CarserialList4Cal.CarSerialItem currSerial; //选择车型后返回的对象
	private ArrayList<CarSerial.CarSerialItem> dataList; //数据列表
	private CarVsAddItemAdapter adapter;
	private Bundle transferBundle; //上个界面传递的数据
	private BrandItem brand; //品牌
	private CustomException loadView;
	/**
	 * Stays -1 only when the intent has no extras; Bundle.getInt returns 0 for a missing key, so
	 * extras without "from" give 0, which onModelSelect handles like 3, 5 and 6.
	 */
	private int from = -1;
	private boolean isParamTwo = false;//是不是参配库车型对比，并且已经选择了车型0
	private ArrayList<String> ids;
	private TextView allCarModel; //全部车型
	/**
	 * mResultName and mResultId get defaults in onCreate and are replaced by the series title and
	 * id whenever extras exist (null if those keys are absent); only the all-models click passes
	 * them on.
	 */
	private String mResultName;//返回的结果名称
	private String mResultId;//返回的结果id
	private String mResultClass;
	/**
	 * Page name used for statistics; onResume stores a default when it is empty.
	 */
	private String mMoFang;
	private String mBrandId; //品牌id
	private String mBrandName; //品牌名称
	/**
	 * Also forwarded to CarService when a priced model is picked.
	 */
	private boolean showAll; //是否显示全车型区

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(getLayoutInflater().inflate(R.layout.car_vs_add_item_activity, null));
		// Defaults are set before getTransferData so they still hold when the intent carries no
		// extras.
		mResultName = "全部品牌";
		mResultId = "";
		// brand must exist before getTransferData, which copies the brand and series ids into it.
		brand = new BrandItem();
		getTransferData();
		// initView runs last because it reads showAll and carSerialTitle and starts loadData,
		// which needs from and carSerialId.
		initView();
	}

	@Override
	protected void onResume() {
		super.onResume();
		if(!TextUtils.isEmpty(mMoFang)){
			// For this one source page name an extra event is recorded before the page view.
			if(mMoFang.equals("购车优惠")) {

				Mofang.onExtEvent(this, Config.PRICE_DOWN_CHOOSE_MODEL, "page", null, 0, null, null, null);
			}
			Mofang.onResume(this,mMoFang+"-选择车型页");
		}
		else{
			// Storing the default here means onPause, which runs after onResume, always finds
			// mMoFang non-empty.
			mMoFang = "找车";
			Mofang.onResume(this,mMoFang+"-车系选择页");
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		if(!TextUtils.isEmpty(mMoFang)){
			Mofang.onPause(this);
		}
	}

	/**
	 * 获取上个界面传递过来的数据
	 */
	private void getTransferData() {
		Intent intent = getIntent();
		if (intent != null) {
			transferBundle = intent.getExtras();
			if (transferBundle != null) {
				carSerialId = transferBundle.getString("carSerialId");
				carSerialTitle = transferBundle.getString("carSerialTitle");
				mBrandId = transferBundle.getString("brand_id_key");
				mBrandName = transferBundle.getString("brand_name_key");
				mResultName = carSerialTitle;
				// Unchecked cast; the caller must put an ArrayList of strings under "ids".
				ids = (ArrayList<String>) transferBundle.getSerializable("ids");
				mResultId = carSerialId;
				from = transferBundle.getInt("from");
				isParamTwo = transferBundle.getBoolean("isParamTwo");
				// Bundle.getString with a default value exists only from API 12, so older releases
				// read the plain value and replace null by hand; both branches give the same
				// result.
				if(Build.VERSION.SDK_INT > 11){
					mMoFang = transferBundle.getString("mofang_recorde", "找车");
				}else{
					mMoFang = transferBundle.getString("mofang_recorde");
					if(mMoFang == null){
						mMoFang = "找车";
					}
				}
				showAll = transferBundle.getBoolean("show_all");
				mResultClass = transferBundle.getString("reult_class_key");
			}

			// brand was created in onCreate, so this check always passes here; the ids travel with
			// brand when the result is handed on.
			if(mBrandId != null && brand != null){
				brand.brandId = mBrandId;
			}

			if(carSerialId != null && brand != null){
				brand.carserialId = carSerialId;
			}
		}
	}

	/**
	 * 初始化视图
	 */
	private void initView(){
		allCarModel = (TextView) findViewById(R.id.all_car_model);
		ViewUtils.handleTextViewNightMode(allCarModel);

		allCarModel.setOnClickListener(this);//设置点击监听

		// The row is shown only when show_all is true; otherwise it keeps the layout's own
		// visibility.
		if(showAll){
			allCarModel.setVisibility(View.VISIBLE);
		}
		CarService.addTopLayout((RelativeLayout) findViewById(R.id.car_vs_add_item_activity_add_top), getLayoutInflater());
		if (carSerialTitle != null) {
			((TextView) findViewById(R.id.app_top_banner_centre_text)).setText(carSerialTitle);
		}
		listView = (PinnedHeaderListView) findViewById(R.id.car_vs_add_item_activity_listview);
		loadView = (CustomException) findViewById(R.id.car_vs_add_item_activity_loadView);
		if (loadView != null) {
			loadView.setClickReLoadListener(new CustomException.LoadViewReloadListener() {
				@Override
				public void reLoad() {
					// A retry rebuilds the URL and reissues the whole request.
					loadData();
				}
			});
		}

		findViewById(R.id.app_top_banner_left_layout).setOnClickListener(clickListener);//设置标题栏左边回退的点击事件

		listView.setDivider(getResources().getDrawable(R.drawable.app_listview_item_divider));
		listView.setPinnedHeaderView(getLayoutInflater().inflate(R.layout.car_pinnedheaderlistview_header_layout_padding15, listView, false));
		listView.setOnItemClickListener(itemClickListener);
		loadData();
	}

	/**
	 * 获取数据
	 */
	private void loadData(){
		// Shows the loading state and hides the failure state before each request.
		setLoadViewVisible(true,false);
		String url = "";
		// from 6 uses the picture-comparison URL, from 3 adds comparison=1 to the model list URL,
		// and every other value uses the plain model list URL.
		if(from == 6){
			//网络请求数据
			url = UrlBuilder.url(Urls.PIC_VS_MODEL + carSerialId).build();
		}else if(from == 3){
			url = UrlBuilder.url(Urls.CAR_MODEL_LIST + carSerialId).param("v","5.7.4").param("comparison", "1").build();
		}
		else{
			//网络请求数据
			url = UrlBuilder.url(Urls.CAR_MODEL_LIST + carSerialId).param("v","5.7.4").build();
		}
		HttpManager.getInstance().asyncRequest(url, new RequestCallBackHandler(){
			@Override
			public void onResponse(Object tag, HttpManager.PCResponse response) { //请求成功后的回应
				JSONObject jsonObject = null;
				// An empty body or a body that fails to parse shows the failure state.
				if(!TextUtils.isEmpty(response.getResponse())){ //判空
					try {
						jsonObject = new JSONObject(response.getResponse());
					} catch (JSONException e) {
						e.printStackTrace();
						loadFailure();
						return;
					}
					loadSuccess(jsonObject); //数据加载成功
				}else{
					loadFailure();
				}
			}

			@Override
			public void onFailure(int statusCode, Exception e) {
				loadFailure();//数据加载失败
			}

			@Override
			public Object doInBackground(HttpManager.PCResponse response) {
				// Nothing is prepared off the main thread; onResponse parses the body itself.
				return null;
			}
		},url);
	}

	/**
	 * 加载成功后
	 */
	private void loadSuccess(JSONObject jsonObject){
		// Loading is hidden first; if the JSON or the parsed CarSerial is null, nothing else is
		// shown and no adapter is set.
		setLoadViewVisible(false,false);
		if(jsonObject != null){
			//解析数据
			CarSerial carSerialData = CarService.getCarSerialJsonData(jsonObject);
			if(carSerialData != null){
				dataList = carSerialData.getItemList();
				// Only from 6 passes the from value to the adapter.
				if(from == 6){
					adapter = new CarVsAddItemAdapter(getLayoutInflater(), dataList, this,from);
				}
				else {
					adapter = new CarVsAddItemAdapter(getLayoutInflater(), dataList, this);
				}
				// An empty or null list shows a hint in the failure state, but the adapter is
				// still attached, so the list stays empty.
				if(dataList == null || dataList.isEmpty()){
					loadView.setCustomHit("暂无相关车型");
					setLoadViewVisible(false,true);
				}
				// The adapter also serves as the list's scroll listener.
				listView.setOnScrollListener(adapter);
				listView.setAdapter(adapter);
			}
		}
	}

	/**
	 * 加载失败
	 */
	private void loadFailure() {
		loadView.loadFaile();
	}

	/**
	 * 标题栏左边回退点击事件
	 */
	private View.OnClickListener clickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			if(v.getId() == R.id.app_top_banner_left_layout){
				// The cancel result is set before closing so the caller does not read a previously
				// set OK.
				setResult(RESULT_CANCELED);
				onBackPressed();
			}
		}
	};

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			// Converts the list position into an index into dataList; the size check below rejects
			// indexes past the data.
			int adapterPosition = ViewUtils.fomatListViewPosition(parent, position); //防止越界
			if (dataList != null && dataList.size() > adapterPosition) {
				// The result is set to OK before the duplicate checks. The picture comparison
				// checks below reset it to cancelled when they reject the pick.
				setResult(RESULT_OK); //finish后将结果返回上一个界面
				//添加传递的数据
				String cid = dataList.get(adapterPosition).getId();
				// In picture comparison, picking a model that is already one of the two compared
				// ids, or one without a price, keeps isPicVs set and returns without recording
				// statistics. Any other pick clears the flag before the selection is handled.
				if(CarService.isPicVs){
					if(cid.equals(CarService.vsModelId1) || cid.equals(CarService.vsModelId2)){
						ToastUtils.show(getApplicationContext(),"该款车型已在对比列表中，请换一款车型",1);
						setResult(RESULT_CANCELED);
						return;
					}
					else if(dataList.get(adapterPosition) != null && !StringUtils.hasDigit(dataList.get(adapterPosition).getPrice())){
						Toast toast = Toast.makeText(CarVsAddItemActivity.this,"该车型暂无报价，请选择其他车型！",Toast.LENGTH_LONG);
						toast.setGravity(Gravity.CENTER,0,0);
						toast.show();
						setResult(RESULT_CANCELED);
						return;
					}
					else{
						// The flag is cleared before onModelSelect so later taps skip these
						// checks.
						CarService.isPicVs = false;
						onModelSelect(adapterPosition);
						onBackPressed();
					}
				}
				else {
					onModelSelect(adapterPosition);
				}
			}
			//统计
			if(from == 6){
				Mofang.onExtEvent(CarVsAddItemActivity.this,10600,"event",null,0,new String[]{carSerialId},null,null);
			}
			else if(from == 3){
				Mofang.onExtEvent(CarVsAddItemActivity.this ,10597, "event", null, 0,new String[]{ carSerialId},null,null);
			}
			else if(from ==5){
				Mofang.onExtEvent(CarVsAddItemActivity.this,10621,"event",null,0,new String[]{carSerialId},null,null);
			}
		}
	};

	@Override
	public void onClick(View v) {
		if(v.getId() == R.id.all_car_model){
			// Sets OK and passes the series-level name and id with code 16 instead of a single
			// model.
			setResult(RESULT_OK);
			CarService.handleModelSelectResulte(this, 16, mResultName, mResultId, mResultClass);
			if(from == 5)
				Mofang.onExtEvent(CarVsAddItemActivity.this,10621,"event",null,0,new String[]{carSerialId},null,null);
		}
	}
/*
* 每个item 车型
* 车型id
* 车型名
* 价格
* 车型信息
* 排量
* 介绍
* */

	private void onModelSelect(int position){
		// The caller has already checked position against dataList's size.
		CarSerial.CarSerialItem carSerialItem = dataList.get(position);
		if(carSerialItem == null){
			return;
		}
		// This branch updates the stored comparison list, then falls through to the shared block
		// below, because from 3 is also handled there unless a duplicate returned early.
		if(from == 3){
			// With a single model in play, the pick is rejected if CarService reports it already
			// added; otherwise it is stored and the screen closes.
			if(!isParamTwo){ //只有一个车型
				if(CarService.isAddVs(this, carSerialItem.getId())){ //该车型已经存在
					//Toast提醒
					Toast toast = Toast.makeText(this,"该车型已存在，不可重复添加",Toast.LENGTH_LONG);
					toast.setGravity(Gravity.CENTER,0,0);
					toast.show();
					return;
				}
				else{ //该车型不存在
					CarService.setCarVsSelectItem(carSerialId, carSerialItem.getId()
							,carSerialTitle+" "+carSerialItem.getTitle(), carSerialItem.getPhoto(), this);//将本车型放到对比列表
					onBackPressed();
				}
			}
			else{ //有两个车型
				ArrayList<CarService.CarVsSelect> carVsSelects = CarService.getCarVsSelectedData(this);
				// A null or empty stored list is treated like the single-model case.
				if(carVsSelects == null || (carVsSelects != null && carVsSelects.size() == 0)){
					if(CarService.isAddVs(this, carSerialItem.getId())){ //该车型已经存在
						//Toast提醒
						Toast toast = Toast.makeText(this,"该车型已存在，不可重复添加",Toast.LENGTH_LONG);
						toast.setGravity(Gravity.CENTER,0,0);
						toast.show();
						return;
					}
					else{ //该车型不存在
						CarService.setCarVsSelectItem(carSerialId, carSerialItem.getId()
								,carSerialTitle+" "+carSerialItem.getTitle(), carSerialItem.getPhoto(), this);//将本车型放到对比列表
						onBackPressed();
					}
				}
				else{
					if(!CarService.isAddVs(this, carSerialItem.getId())){ //该车型尚未添加
						CarService.setCarVsSelectItem(carSerialId, carSerialItem.getId()
								,carSerialTitle+" "+carSerialItem.getTitle(), carSerialItem.getPhoto(), this);//将本车型放到对比列表
						onBackPressed();
					}
					else{ //该车型已添加
						// The stored list is read again and only its selected entries are kept;
						// matching one of them rejects the pick as a duplicate.
						ArrayList<CarService.CarVsSelect> temp = CarService.getCarVsSelectedData(this);
						ArrayList<CarService.CarVsSelect> list = new ArrayList<CarService.CarVsSelect>();
						for(int i = 0;i < temp.size();i++){
							CarService.CarVsSelect item = temp.get(i);
							if(item.getSelected()){
								list.add(item);
							}
						}
						String currSelectId = carSerialItem.getId();
						if(!TextUtils.isEmpty(currSelectId)){
							for(int i = 0;i < list.size();i++){
								if(currSelectId.equals(list.get(i).getCarModelId())){ //已经选择的车型与当前选择车型相同
									//Toast提醒
									Toast toast = Toast.makeText(this,"该车型已存在，不可重复添加",Toast.LENGTH_LONG);
									toast.setGravity(Gravity.CENTER,0,0);
									toast.show();
									return;
								}
							}
							//已添加但未选中的车型：取消其记录后重新放入对比列表
							for(int i = 0;i < temp.size();i++){
								if(currSelectId.equals(temp.get(i).getCarModelId())){
									ArrayList<CarService.CarVsSelect> carVsSelects1 = CarService.getCarVsSelectedData(this);
									int size = carVsSelects1.size();
									for(int j = 0;j < size;j++){
										String id = carVsSelects1.get(j).getCarModelId();
										if(id.equals(currSelectId)){
											carVsSelects1.get(j).setSelected(false);
											CarVsDao.getInstance(this).updateSelect(currSelectId);
											CarService.setCarVsSelectItem(carSerialId, carSerialItem.getId() , carSerialTitle+" "+carSerialItem.getTitle(), carSerialItem.getPhoto(), this);//将本车型放到对比列表
											onBackPressed();
											break;
										}
									}
								}
							}
						}
					}
				}
			}
		}
		// Shared path: builds a model item and series item from the picked row and attaches them
		// to brand.
		if(from == 0 || from == 6 || from == 5|| from == 3){
			CarModel.CarModelItem carModelItem = new CarModel.CarModelItem();
			currSerial = new CarserialList4Cal.CarSerialItem();

			String rjBzzw = carSerialItem.getRjBzzw();

			// Each setter returns the item, so the chain fills one CarModelItem.
			carModelItem.setTitle(carSerialItem.getTitle()).setId(carSerialItem.getId())
					.setPrice(carSerialItem.getPrice()).setPhoto(carSerialItem.getPhoto())
					.setIsYqPlcc(carSerialItem.getIsYqPlcc())
					.setPl(carSerialItem.getPl())
					.setIntroduce(carSerialItem.getIntroduce())
					.setRjBzzw(rjBzzw);
			currSerial.setId(carSerialItem.getId());
			currSerial.setName(carSerialTitle);
			currSerial.setPhoto(carSerialItem.getPhoto());
			currSerial.setCurrCarModel(carModelItem);
			// brand now carries the series, model, result class, brand name and result name and id
			// that CarService receives.
			brand.setCurrCarserial(currSerial);
			brand.setResultClass(mResultClass);
			brand.setName(mBrandName);
			brand.resultName = carSerialItem.getTitle();
			brand.resultId = carSerialItem.getId();
			brand.setIntroduce(carSerialItem.getIntroduce());
			brand.setRjBzzw(rjBzzw);
			brand.setPl(carSerialItem.getPl());
			brand.gzs = carSerialItem.getGzs();
			brand.yqQdms = carSerialItem.getYqQdms();

			// brand is never null here because onCreate creates it.
			if(brand != null){
				//判断是否有报价
				if(StringUtils.hasDigit(brand.getCurrCarserial().getCurrCarModel().getPrice())){
					//设置返回的结果
					setResult(RESULT_OK);
					//处理从车型选择界面返回的结果
					CarService.handleModelSelectResulte(this, 48, brand,showAll);
				}else{
					Toast toast = Toast.makeText(this,"该车型暂无报价，请选择其他车型！",Toast.LENGTH_LONG);
					toast.setGravity(Gravity.CENTER,0,0);
					toast.show();
				}
			}
		}
	}

	/**
	 * 视图可見性
	 * @param isLoadingVisible
	 * @param isLoadFailedVisible
	 */
	private void setLoadViewVisible(boolean isLoadingVisible,boolean isLoadFailedVisible){
		// loadView may be absent from the layout, so it is checked before use.
		if(loadView != null){
			loadView.setVisible(isLoadingVisible, isLoadFailedVisible);
		}
	}

}

/*
 * Shows a car photo gallery that the user filters by model, photo type and colour, then opens
 * full-size image screens. Arguments are read in onCreate, and loadPhotoOption then fetches the
 * filter choices for the current selection. Its response fills the three option lists, picks
 * default selections and chains into loadPhotos. loadPhotos shows either a per-category overview
 * or a grid for one type, and the grid can instead show one detail section. Sliding panels change
 * the shared selections curModelOption, curTypeOption and curColorOption and rerun
 * loadPhotoOption, while setViewVisible keeps exactly one of five content views showing.
 */
package cn.com.fentara.android.browser.module.library.photos.ui;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.pc.framwork.utils.network.NetworkUtils;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.bbs.browser.utils.UrlBuilder;
import cn.com.fentara.android.bbs.common.utils.DisplayUtils;
import cn.com.fentara.android.browser.model.CarDetailPhoto;
import cn.com.fentara.android.browser.model.CarPhotoOptionColor;
import cn.com.fentara.android.browser.model.CarPhotoOptionModel;
import cn.com.fentara.android.browser.model.CarPhotoOptionType;
import cn.com.fentara.android.browser.model.CarPhotos;
import cn.com.fentara.android.browser.model.Json4Object;
import cn.com.fentara.android.browser.module.BaseFragment;
import cn.com.fentara.android.browser.module.library.model.CarModelActivity;
import cn.com.fentara.android.browser.module.library.photos.adapter.CarCategoryListAdapter;
import cn.com.fentara.android.browser.module.library.photos.adapter.CarModelSlidingPinnedHeaderListAdapter;
import cn.com.fentara.android.browser.module.library.photos.adapter.CarOptionColorListAdapter;
import cn.com.fentara.android.browser.module.library.photos.adapter.CarOptionTypeListAdapter;
import cn.com.fentara.android.browser.module.library.photos.adapter.CarPhotoListAdapter;
import cn.com.fentara.android.browser.module.photo.bigimage.PhotosCarBigImageActivity;
import cn.com.fentara.android.browser.module.photo.bigimage.PhotosScreenBigImageActivity;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.browser.utils.StringUtils;
import cn.com.fentara.android.browser.utils.ToastUtils;
import cn.com.fentara.android.common.config.Config;
import cn.com.fentara.android.common.config.Env;
import cn.com.fentara.android.common.config.Urls;
import cn.com.fentara.android.common.sectionlist.PinnedHeaderListView;
import cn.com.fentara.android.common.sectionlist.SlidingLayerManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every request URL is rebuilt from the current selection fields, so a selection must be stored
 * before the matching load method is called.
 */
public class CarPhotosFragment extends BaseFragment{

	private static final String TAG = "CarPhotosFragment";
	/** 顶部tab菜单 */
	private TextView modelTextView,typeTextView, colorTextView;
	/** 展开车型，类型，颜色列表 */
	private SlidingLayerManager slManager;
	/**
     * 车型列表相关
     */
	private View modelListView;
	/**
	 * The three panel adapters stay null until their panel is first opened, which is why every use
	 * of them in the option callback is null-checked.
	 */
	private CarModelSlidingPinnedHeaderListAdapter modelListAdapter;
	/**
     * 类型列表相关
     */
	private View typeListView;
	private CarOptionTypeListAdapter typeListAdapter;
	/**
     * 颜色列表相关
     */
	private View colorListView;
	private CarOptionColorListAdapter colorListAdapter;
	/** 全部类型按钮 */
	private TextView allTypeTextView;
	
	
	/**
	 * view is inflated once and kept across onCreateView calls; the other four are the content
	 * states that setViewVisible switches between.
	 */
	private View view, loadingView ,emptyView,exceptionView;
	/**  用户传递的参数 */
	private boolean isSerialPage;
	/**
	 * carModelId starts from the arguments and is overwritten in onResume with the selected
	 * model's id; modelId starts as transferModelId and is replaced by detailModelId whenever an
	 * option response arrives.
	 */
	private String carSerialId, carSerialName, carModelId,modelId;
	private String detailCover;
	
	
	/** 所有的套图类型  */
	private ArrayList<CarPhotoOptionType> typeOptions;
	/** 所有颜色选项 */
	private ArrayList<CarPhotoOptionColor> colorOptions;
	/** 所有车型 */
	private ArrayList<CarPhotoOptionModel> modelOptions;
	/** 选中类型、颜色、车型选项 */
	private CarPhotoOptionType curTypeOption;
	/**
	 * A null value means nothing has been chosen yet, and the matching URL parameter is then left
	 * out.
	 */
	private CarPhotoOptionColor curColorOption;
	private CarPhotoOptionModel curModelOption;
	/**  全部分类页面  */
	private View catePhotosView;
	/**
	 * The category adapter is given this container and fills it with one block per category
	 * instead of using a ListView.
	 */
	private LinearLayout catePhotosContainer;
	private CarCategoryListAdapter carListAdapter;
	/** 分类显示 */
	private List<CarPhotos> catePhotos;
	
	/** 单个分类图 */
	private GridView photosGridView;
	/**
	 * Serves the single-type grid; its data is replaced with the photos list after each successful
	 * load.
	 */
	private CarPhotoListAdapter photosGridAdapter;
	
	/** 大图页面 */
	private ArrayList<CarPhotos.CarPhoto> carPhotos;
	/**
	 * Holds the photos currently in the grid; its size becomes the photosCount passed to the
	 * big-image screens.
	 */
	private List<CarDetailPhoto.Photos> photos;
	/**
	 * Overwritten by every single-type or detail response, and sections keeps that response's
	 * section list.
	 */
	private CarDetailPhoto carDetailPhoto;
	private List<CarDetailPhoto.Sections> sections;
	/** 判断详解选项 */
	private boolean isDetailPage;
	private String currentDetailId;


	/**
	 * The filter bar; it stays hidden until an option response offers more than one choice
	 * somewhere.
	 */
	private View mContainerView;
		
		/**
		 * Only "CarSerialActivity" as where makes the fragment a serial page with a model tab; any
		 * other value gives the model-page layout.
		 */
		public static CarPhotosFragment newInstance(String carSerialName, String carSerialId, String where) {
			CarPhotosFragment f = new CarPhotosFragment();
			Bundle b = new Bundle();
			b.putString("carSerialName", carSerialName);
			b.putString("carSerialId", carSerialId);
			b.putString("where", where);
			f.setArguments(b);
			return f;
		}
		// 子品牌进入详解页面传值
		public static CarPhotosFragment newInstance(String carSerialName, String carSerialId, String carModelId, String where, String transferModelId,String detailCover){
			   // This variant also carries a fixed model, plus the detail model id and cover URL
			   // used when detail photos are forwarded to the full-screen viewer.
			   CarPhotosFragment f = new CarPhotosFragment();
			   Bundle b = new Bundle();
			   b.putString("carSerialName", carSerialName);
			   b.putString("carSerialId", carSerialId);
			   b.putString("where", where); //来自那个页面，子品牌
			   b.putString("carModelId",carModelId); //提供二级选项卡，默认选择车型
			   b.putString("transferModelId", transferModelId);
			   b.putString("detailCover", detailCover);
			   f.setArguments(b);
			   return f;
		}
		
		/** 点击事件监听 */
		private View.OnClickListener clickListener = new View.OnClickListener() {

		// Shared by the three filter tabs, the retry layout and the type panel's "全部" label, so
		// dispatch is by view id.
		@Override
		public void onClick(View v) {
			int id = v.getId();
			if (id == R.id.layout_model) {
				openModelChoose();
			}else if(id == R.id.layout_color){
				openColorChoose();
			}else if (id == R.id.layout_type) {
				openTypeChoose();
			}else if (id == R.id.exceptionLayout) {
				// With no model chosen, the option request never succeeded, so it is retried: on a
				// serial page with no model, and on a model page with the carModelId argument. A
				// model page without that argument does nothing. Once a model exists, only the
				// photos are reloaded.
				if(curModelOption == null){
					if(isSerialPage){
						loadPhotoOption(null, null,false,"");
					}
					else if(getArguments() != null) {
						String carModelId = getArguments().getString("carModelId");
						if(!TextUtils.isEmpty(carModelId)){
							loadPhotoOption(null, carModelId,false,"");
						}
					}
				}else{
					loadPhotos(false,"");
				}
			}else if(id == R.id.simple_listview_title_right_text){
				// With a type selected, the label clears the type adapter's selection; otherwise
				// it just closes the sliding panel.
				if(typeListAdapter !=null && curTypeOption != null){
					typeListAdapter.clearSelected();
				}
				else if(slManager != null) {
					slManager.closeLayer();
				}
			}
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before initView, because isSerialPage decides the model tab's visibility and is
		// passed to the category adapter.
		getTransferData();
		typeOptions = new ArrayList<CarPhotoOptionType>();
		colorOptions = new ArrayList<CarPhotoOptionColor>();
		modelOptions = new ArrayList<CarPhotoOptionModel>();
		catePhotos = new ArrayList<CarPhotos>();
		slManager = new SlidingLayerManager(getActivity());
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
		// When the fragment is shown again the cached view is reused. Its old parent is emptied
		// with removeAllViewsInLayout so the view can be attached again; this removes every child
		// of that parent, not only this view.
		if (view == null) {
			view = inflater.inflate(R.layout.car_photos_fragment, null);
			initView();
			registerListener();
			// A serial page loads its options at once; a model page relies on onResume, which
			// loads only when a carModelId is known.
			if(isSerialPage){
				loadPhotoOption(null, null,false,"");
			}else {
				if(getArguments() != null){
				}
			}
		}else{
			ViewGroup p = (ViewGroup) view.getParent();
			if (p != null) {
				p.removeAllViewsInLayout();
			}
		}
		return view;
	}

	@Override
	public void onResume() {
		super.onResume();
		// Reusing the selected model's id keeps the user's choice when the fragment resumes. For
		// example, a selected model "123" sets carModelId to "123" and reloads with it. On a model
		// page loadPhotoOption then rebuilds curModelOption from that id with a null name.
		if(curModelOption != null)
			carModelId = curModelOption.getId();
		if(!TextUtils.isEmpty(carModelId)){
		      loadPhotoOption(null,carModelId,false,"");
		}
	}
	
	private void getTransferData() {
		Bundle bundle = getArguments();
		if (bundle != null) {
			carSerialName = bundle.getString("carSerialName");
			carSerialId = bundle.getString("carSerialId");
			String where = bundle.getString("where");
			carModelId = bundle.getString("carModelId");
			detailCover = bundle.getString("detailCover");
			//用于区分子品牌(true)还是车款(false) 传值的模块
			isSerialPage = "CarSerialActivity".equals(where);
			modelId = bundle.getString("transferModelId");
		}
	}
	
	private void initView() {
		initTopView();
		exceptionView = view.findViewById(R.id.exceptionLayout);
		loadingView = view.findViewById(R.id.app_progressbar);
		emptyView = view.findViewById(R.id.photo_nodata);
		mContainerView = view.findViewById(R.id.option_layout);
		// The filter bar is hidden until loadPhotoOption finds enough choices to show it.
		mContainerView.setVisibility(View.GONE);
		typeTextView = (TextView) view.findViewById(R.id.textView_type);
		colorTextView = (TextView) view.findViewById(R.id.textView_color);
		modelTextView = (TextView) view.findViewById(R.id.textView_model);
		//初始化，分类页面进入单个分类页面
		catePhotosView = view.findViewById(R.id.car_photos_scrollview);
		catePhotosContainer = (LinearLayout) view.findViewById(R.id.car_photos_fragment_photos_container);
		// The serial-page flag is passed on, so the category adapter can treat serial and model
		// pages differently.
		carListAdapter = new CarCategoryListAdapter(getActivity(),catePhotosContainer,isSerialPage);
		//单个分类页面，进入大图
		photosGridView = (GridView) view.findViewById(R.id.car_photos_fragment_gridview);
		photosGridAdapter = new CarPhotoListAdapter(getActivity());
		photosGridView.setAdapter(photosGridAdapter);
		
		
	}
	/** 顶部tab菜单 */
	private void initTopView(){
		View typeLayout = view.findViewById(R.id.layout_type);
		View colorLayout =  view.findViewById(R.id.layout_color);
		View modelLayout = view.findViewById(R.id.layout_model);
		
		// A model page shows a single fixed model, so its model tab is hidden.
		if(!isSerialPage)
		  modelLayout.setVisibility(View.GONE);
		typeLayout.setOnClickListener(clickListener);
		colorLayout.setOnClickListener(clickListener);
		modelLayout.setOnClickListener(clickListener);
	}

	/** 提供外部方法进行，子品牌名称的获取 */
	public void setCarSerialName(String carSerialName) {
		this.carSerialName = carSerialName;
	}
	
	/** 设置监听器 */
	private void registerListener() {
		/** 分类点击事件 */
		carListAdapter.setOnPhotoClickListener(new CarCategoryListAdapter.OnPhotoClickListener(){

			// The isDetailPage parameter is the adapter's flag for the tapped category and hides
			// the field of the same name. The title combines the serial name with a model name,
			// unless the serial option itself is selected. For example, serial "X" with model "Y"
			// gives "X Y"; with no serial name, no title is set.
			@Override
			public void onPhotoClick(CarPhotos carPhotos, int position, boolean isDetailPage) {
				// 全部分类	点击大图
				Bundle bundle = new Bundle();
				bundle.putString("where",isSerialPage ? "CarSerialActivity" : "CarModelAactivity");
				bundle.putInt("position", position);
				Activity parentActivity = getActivity();
				if (!TextUtils.isEmpty(carSerialName)){
					if (CarPhotoOptionModel.isSerialOption(curModelOption))  //当前车系
						bundle.putString("carTitle", carSerialName);
					else{
						if(parentActivity instanceof CarModelActivity && !TextUtils.isEmpty(((CarModelActivity)parentActivity).getModelName())){    //来自车型页面
						    bundle.putString("carTitle", carSerialName +" "+((CarModelActivity)parentActivity).getModelName());
						}else if (curModelOption != null){  // 该车系下的车款，来自车型页面
						    bundle.putString("carTitle", carSerialName +" "+curModelOption.getName());
						}
					}
				}
				// The count is the category's reported total, not the number of thumbnails loaded.
				bundle.putInt("photosCount", carPhotos.getTotal());
				bundle.putString("carSerialId", carSerialId);
				
				// Detail categories go to the full-screen viewer with the detail model id and
				// cover. Others pass a URL for that category's type, so the big-image screen can
				// page through it.
				if(isDetailPage){
					bundle.putString("detailModelId", modelId);
					bundle.putString("screenImgUrl", detailCover);
					IntentUtils.startActivity(getActivity(),PhotosScreenBigImageActivity.class,bundle);
				}else{
					
					String url = getPhotosUrlOfOneType(carPhotos.getTypeId(),null);
					bundle.putString("urlHeader", url);
					bundle.putBoolean("autoLoadMore", false);
					IntentUtils.startActivity(getActivity(), PhotosCarBigImageActivity.class, bundle); 
				}
				
			} 

			// Opens the type screen with every category as parallel lists. Entry i of title_list,
			// photos_count and photos_url_list describe the same category.
			@Override
			public void onCheckMoreClick(CarPhotos carPhotos) {
				// 全部分类下 点击查看更多图片
				if (!NetworkUtils.isNetworkAvailable(getActivity())) {
					Toast.makeText(getActivity(), "网络已断开", Toast.LENGTH_SHORT).show();
				}else if(catePhotos != null){
					ArrayList<String> title_list = new ArrayList<String>();
					ArrayList<String> number_list = new ArrayList<String>();
					ArrayList<String> url_list = new ArrayList<String>();
					
					// Serial pages include every category. Model pages skip the one named "详解", so
					// the lists can be shorter than catePhotos but stay aligned with each other.
					for(int i = 0; i < catePhotos.size(); i++){
						//若是子品牌 下右类型选择的量图片赋值
						if(isSerialPage){
							title_list.add(catePhotos.get(i).getName());
							number_list.add(catePhotos.get(i).getTotal()+"");
							url_list.add(getPhotosUrlOfOneType(catePhotos.get(i).getTypeId(),null));
						}
						//若是车款,类型展示 不含详解
						else if(!catePhotos.get(i).getName().equals("详解")){
							title_list.add(catePhotos.get(i).getName());	
							number_list.add(catePhotos.get(i).getTotal()+"");
							url_list.add(getPhotosUrlOfOneType(catePhotos.get(i).getTypeId(),null));
						}
					}
					Bundle bundle = new Bundle();
					bundle.putString(Config.KEY_WHERE, isSerialPage ? "CarSerialActivity" : "CarModelAactivity");
					Activity parentActivity = getActivity();
					// Unlike onPhotoClick, the title here is only the model name, or the serial
					// name when the serial option is selected, with no serial-name prefix.
					if (CarPhotoOptionModel.isSerialOption(curModelOption))
						bundle.putString(Config.KEY_TITLE, carSerialName);
					else if(parentActivity instanceof CarModelActivity && !TextUtils.isEmpty(((CarModelActivity)parentActivity).getModelName())){
						bundle.putString(Config.KEY_TITLE, ((CarModelActivity)parentActivity).getModelName());
					}else if (curModelOption != null){
						bundle.putString(Config.KEY_TITLE, curModelOption.getName());
					}
						
					bundle.putStringArrayList("title_list", title_list);
					bundle.putStringArrayList("photos_count", number_list);
					bundle.putStringArrayList("photos_url_list", url_list);
					bundle.putString("selected_title", carPhotos.getName());//全部分类提醒下，点击的哪个分类
					bundle.putBoolean("isSerialPage", isSerialPage); //是否是子品牌页面,传递大图页面的分享
					bundle.putString("detailModelId", modelId);   // 详解图分享
					bundle.putString("screenImgUrl", detailCover);//  详解图分享
					// The car model id key receives modelId, the detail model id from the last
					// option response, not the selected model's id.
					bundle.putString(Config.KEY_CAR_MODEL_ID, modelId);
					bundle.putString(Config.KEY_CAR_SERIAL_ID,carSerialId); //子品牌车款选项
					IntentUtils.startActivity(getActivity(), CarPhotosTypeActivity.class, bundle);
				}
				
			}
			
		});
		
		exceptionView.setOnClickListener(clickListener);
		
		//单个分类		图片点击事件 
		photosGridView.setOnItemClickListener(new AdapterView.OnItemClickListener(){
			// A main type builds the URL from its own id. A sub-type uses its parent's id as the
			// type and its own id as the category. With no type selected, no urlHeader is added.
			public void onItemClick(AdapterView<?> parent, View view,int position, long id) {
				if (photos != null) {
					Bundle bundle = new Bundle();
					bundle.putString("where", isSerialPage ? "CarSerialActivity" : "CarModelAactivity");
					bundle.putInt("position", position);
					if(CarPhotoOptionType.isMainType(curTypeOption) ){   //判断类型
						String url = getPhotosUrlOfOneType(curTypeOption.getId(),null);
						bundle.putString("urlHeader",url);
					}else if(curTypeOption != null && curTypeOption.getParent() != null){
						String url = getPhotosUrlOfOneType(curTypeOption.getParent().getId(), curTypeOption.getId());
						bundle.putString("urlHeader",url);
					}
					Activity parentActivity = getActivity();
					if (CarPhotoOptionModel.isSerialOption(curModelOption))  //当前车系
						bundle.putString("carTitle", carSerialName);
					else if (parentActivity instanceof CarModelActivity && !TextUtils.isEmpty(((CarModelActivity)parentActivity).getModelName())){
						bundle.putString("carTitle", ((CarModelActivity)parentActivity).getModelName());
					}else if (curModelOption != null){  // 该车系下的车款，来自车型页面
						bundle.putString("carTitle", curModelOption.getName());
					}
					bundle.putInt("photosCount", photos.size());
					bundle.putString("carSerialId", carSerialId);
					// The non-detail viewer gets the URL and turns off load-more; the detail
					// viewer gets the detail model id and cover instead.
					if(!isDetailPage){
						bundle.putBoolean("autoLoadMore", false);
						IntentUtils.startActivity(getActivity(), PhotosCarBigImageActivity.class, bundle);
					}else {
						bundle.putString("carSerialId", carSerialId);
						bundle.putString("detailModelId", modelId);
						bundle.putString("screenImgUrl", detailCover);
						IntentUtils.startActivity(getActivity(), PhotosScreenBigImageActivity.class, bundle);
					}
				}
			}
		});
	}

	/**
	 * Adds modelId only when non-empty, cateId only when non-empty, and colorId whenever its id is
	 * non-null, even if empty. For example, type "1", no category and model "7" give v,
	 * serialGroupId, typeId=1 and modelId=7.
	 */
	private String getPhotosUrlOfOneType(String typeId , String cateId){
		UrlBuilder.ParamsBuilder builder = UrlBuilder.url(Urls.CAR_PHOTOS)
										.param("v", "5.4.7")
										.param("serialGroupId", carSerialId)
										.param("typeId", typeId);
		if(curModelOption != null && !TextUtils.isEmpty(curModelOption.getId())){
		  builder.param("modelId", curModelOption.getId());
		}
		if(!TextUtils.isEmpty(cateId)){
			builder.param("cateId", cateId);
		}
		if(curColorOption != null && curColorOption.getId() != null){
			builder.param("colorId", curColorOption.getId());
		}
		return builder.build();
	}
	
	
	/**
	 * 获取选项卡数据，车型，类型，颜色
	 * @param carModelName 车型名称
	 * @param carModelId  车型Id
	 * @param isDetail 判断是否是详解
	 * @param detailName 详解指定名称
	 **/
	public void loadPhotoOption(String carModelName,String carModelId, boolean isDetail,String detailName) {
			//通过车款传值过来的：只传值车型 ，车型选项卡 只有一项。
           if(!isSerialPage && carModelId != null){
		     // On a model page any non-null id replaces the current model with a new option. That
		     // option carries the given name, and every caller shown here passes null for it.
		     curModelOption = new CarPhotoOptionModel();
		     curModelOption.setId(carModelId);
		     curModelOption.setName(carModelName);
          }
		
		// The request sends the current model, colour and type, so the returned choices reflect
		// what is already selected.
		UrlBuilder.ParamsBuilder builder = UrlBuilder.url(Urls.PHOTOS_PARAMS_SELECT)
				                    .param("serialId", carSerialId)
				                    .param("v", Env.versionName);

		if (curModelOption != null)
			builder.param("modelId", curModelOption.getId());
		if (curColorOption != null && !TextUtils.isEmpty(curColorOption.getId()))
			builder.param("colorId", curColorOption.getId());
		// A sub-type sends its parent's id as typeId and its own id as cateId. For example,
		// sub-type "s" under "p" gives typeId=p and cateId=s; a main type sends only its own id.
		if (curTypeOption != null) {
			if(curTypeOption.getParent() != null&&!TextUtils.isEmpty(curTypeOption.getParent().getId())){
				builder.param("typeId", curTypeOption.getParent().getId());
			}else{
				builder.param("typeId", curTypeOption.getId());
			}
			if (!CarPhotoOptionType.isMainType(curTypeOption))
				builder.param("cateId", curTypeOption.getId());
		}
		String photoOptionUrl = builder.build();
		// The loading view stays up until a response or failure switches it; an empty response
		// body leaves it as is.
		setViewVisible(loadingView);
		HttpManager.getInstance().asyncRequest(photoOptionUrl, new RequestCallBackHandler() {
			@Override
			public void onFailure(int flag, Exception ex) {
				setViewVisible(exceptionView);
			}

			@Override
			public Object doInBackground(HttpManager.PCResponse response) {
				return null;
			}

			@SuppressWarnings("unchecked")
			@Override
			public void onResponse(Object obj, HttpManager.PCResponse response) {
				if (TextUtils.isEmpty(response.getResponse()))
					return;
				try {
					JSONObject jsObj = new JSONObject(response.getResponse());
					// The lists are cleared and refilled in place, not replaced; the panel
					// adapters were created from these same list objects and are notified below.
					modelOptions.clear();
					typeOptions.clear();
					colorOptions.clear();
					if (jsObj != null) {
						modelOptions.addAll(CarPhotoOptionModel.parseJSONArray(jsObj.optJSONArray("models")));
						typeOptions.addAll(CarPhotoOptionType.parseJSONArray(jsObj.optJSONArray("types")));
						colorOptions.addAll(CarPhotoOptionColor.parseJSONArray(jsObj.optJSONArray("colors")));
						//详解图，分享,传回车型Id
						modelId =String.valueOf(jsObj.optInt("detailModelId"));
					}
					/** 类型没有 颜色和车型最多一个选项 */
					if(modelOptions.size() <= 1 && typeOptions.size() == 0 && colorOptions.size() <= 1){
						setViewVisible(emptyView);
						mContainerView.setVisibility(View.GONE);
					}else{
						mContainerView.setVisibility(View.VISIBLE);
						//车型
						if(isSerialPage && modelOptions.size() != 0 && curModelOption == null)
						     curModelOption = modelOptions.get(0);
						if(modelListAdapter != null){
							modelListAdapter.notifyDataSetChanged();
						}
		                	//颜色
						if(colorOptions.size() != 0 && curColorOption == null){
							// The first colour becomes the default, and the tab reads "全部颜色"
							// whatever that entry's name is.
							curColorOption = colorOptions.get(0);
							colorTextView.setText("全部颜色");
							if(colorListAdapter != null){
								colorListAdapter.setSelectedPos(0);
								colorListAdapter.notifyDataSetChanged();
							}
						}else{
							if(colorListAdapter != null){
								// If the kept colour is missing from the new list, indexOf gives
								// -1 as the selected position.
								colorListAdapter.setSelectedPos(colorOptions.indexOf(curColorOption));
								colorListAdapter.notifyDataSetChanged();
							}
						}
						//设置全部图片选项
						if(curTypeOption == null){
							//全部类型，Color、车型选项已经确定，请求接口加载分类。
							typeTextView.setText("全部类型");
							if(typeListAdapter != null){
								typeListAdapter.notifyDataSetChanged();
							}
						}else {
							//全部类型下的某个类型，或是某个类型 Color、车型确定
							if(typeListAdapter != null){
								typeListAdapter.setSelected(curTypeOption);
								typeListAdapter.notifyDataSetChanged();
							}
						}
						// Runs only after the selections are settled, so the photo request uses
						// the defaults chosen above.
						loadPhotos(isDetail,detailName); //获取图片接口
					}
				} catch (JSONException e) {
					e.printStackTrace();
					setViewVisible(exceptionView);
				}
			}
		}, HttpManager.RequestType.NETWORK_FIRST, photoOptionUrl);
	}
	
	
	/**
	 * Does nothing while no model is chosen. With a model, a null type loads the category overview
	 * and any other type loads the single-type grid.
	 */
	private void loadPhotos(boolean isDetail,String detailName ) {
		if(curModelOption != null) {
			if (curTypeOption == null) //加载所有分类页面
				loadPhotosOfAllType(curModelOption.getId());
			else
				loadPhotosOfOneType(curModelOption.getId(), isDetail,detailName);  //单个分类
		}
	}
	
	/**
	 * The modelId parameter hides the field of the same name; a null id is sent as an empty
	 * string. Sections are parsed against typeOptions, so the option list must be loaded first, as
	 * loadPhotoOption ensures.
	 */
	private void loadPhotosOfAllType(final String modelId) {
		//显示loading状态
		setViewVisible(loadingView);
		String mId = (modelId == null)?"":modelId;
		String photosUrl = null;
		UrlBuilder.ParamsBuilder builder = UrlBuilder.url(Urls.CAR_CATEGORY_PHOTOS).param("serialGroupId", carSerialId)           //子品牌分类接口
				.param("modelId", mId).param("v", Env.versionName);
		if (curColorOption != null && !TextUtils.isEmpty(curColorOption.getId()))
			builder.param("colorId", curColorOption.getId());
		photosUrl = builder.build();
		HttpManager.getInstance().asyncRequest(photosUrl, new RequestCallBackHandler() {
			@Override
			public void onFailure(int flag, Exception ex) {
				setViewVisible(exceptionView);
			}

			@Override
			public Object doInBackground(HttpManager.PCResponse response) {
				return null;
			}

			@SuppressWarnings("unchecked")
			@Override
			public void onResponse(Object obj, HttpManager.PCResponse response) {
				if (TextUtils.isEmpty(response.getResponse()))
					return;
				try {
					JSONObject jsObj = new JSONObject(response.getResponse());
					if (jsObj != null) {
						catePhotos.clear();
						catePhotos.addAll(CarPhotos.parseJSONArray(typeOptions, jsObj.optJSONArray("sections")));
						
						// An empty section list shows the empty view; any exception while parsing
						// shows the retry view.
						if (catePhotos.size() > 0) {
							carListAdapter.setData(catePhotos);
							setViewVisible(catePhotosView);
						} else {
							setViewVisible(emptyView);
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
					setViewVisible(exceptionView);
				}
			}
		}, photosUrl);
	}

	//车款	 单个分类
	private void loadPhotosOfOneType(String modelId, final boolean isDetail, final String detailName) {
		//显示loading状态
		setViewVisible(loadingView);
		
		// Callers must have set curTypeOption, which loadPhotos checks. The type and category
		// parameters follow the same parent rule as loadPhotoOption.
		String mId = (modelId == null)?"":modelId;
		UrlBuilder.ParamsBuilder builder = UrlBuilder.url(Urls.CAR_PHOTOS)
				.param("serialGroupId", carSerialId)
				.param("modelId", mId).param("v", "5.4.7").param("pageSize", 198);
		if (curColorOption != null && curColorOption.getId() != null)
			builder.param("colorId", curColorOption.getId());
		if(curTypeOption.getParent() != null && !TextUtils.isEmpty(curTypeOption.getParent().getId())){
			builder.param("typeId", curTypeOption.getParent().getId());
		}else{
			builder.param("typeId", curTypeOption.getId());
		}
		if (!CarPhotoOptionType.isMainType(curTypeOption))
			builder.param("cateId", curTypeOption.getId());
		final String photosUrl = builder.build();
		
		// The ordinary branch fetches the grid URL built above. The detail branch ignores that URL
		// and asks for detail sections by detail model id.
		if(!isDetail){ //单个分类图片
			HttpManager.getInstance().asyncRequest(photosUrl, new RequestCallBackHandler() {
				@Override
				public void onFailure(int flag, Exception ex) {
					setViewVisible(exceptionView);
				}

				@Override
				public Object doInBackground(HttpManager.PCResponse response) {
					return null;
				}

				@SuppressWarnings("unchecked")
				@Override
				public void onResponse(Object obj, HttpManager.PCResponse response) {
					if (TextUtils.isEmpty(response.getResponse()))
						return;
					try {
						JSONObject jsObj = new JSONObject(response.getResponse());
						carDetailPhoto = Json4Object.fromJson(jsObj, CarDetailPhoto.class);
						if(carDetailPhoto== null ){
							exceptionView.setVisibility(View.VISIBLE);
						}else{
							sections = carDetailPhoto.getSections();//获取sections节点下的所有对象
						    if (sections != null && sections.size() > 0){
							      // Only the first section's photos are shown; any later sections
							      // are not used.
							      photos = sections.get(0).getPhotos();//获取photos节点下所有子节点 
							      
							      if(photos == null){
								   setViewVisible(exceptionView);
							      }
							      else if (photos.size() > 0) {
								     setViewVisible(photosGridView);
								     photosGridAdapter.setData(photos);
								     photosGridAdapter.notifyDataSetChanged();
								     
							       } else {
								setViewVisible(emptyView);
							      }
					        }
				             }	
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
				
			}, HttpManager.RequestType.NETWORK_FIRST, photosUrl);
		}
		
		//详解图 页面大图
		else{
			// Uses the field this.modelId (the detail model id), not the method's modelId
			// parameter.
			String totalUrl = UrlBuilder.url(Urls.CAR_PHOTOS)
										.param("typeId", 400)
										.param("modelId", this.modelId)
										.build();
				
			// Without an activity or a detail name no request is sent, and the loading view stays
			// up.
			if(getActivity() != null && !StringUtils.isEmpty(detailName)){
				boolean networkOk = NetworkUtils.isNetworkAvailable(getActivity());
				if(networkOk){
					HttpManager.getInstance().asyncRequest(totalUrl, new RequestCallBackHandler() {
						@Override
						public void onFailure(int flag, Exception ex) {
							loadingView.setVisibility(View.GONE);
							exceptionView.setVisibility(View.VISIBLE);
						}
						@Override
						public Object doInBackground(HttpManager.PCResponse response) {
							return null;
						}
						
						@SuppressWarnings("unchecked")
						@Override
						public void onResponse(Object obj, HttpManager.PCResponse response) {
							if (TextUtils.isEmpty(response.getResponse()))
								return;
							try {
								loadingView.setVisibility(View.GONE);
								JSONObject jsObj = new JSONObject(response.getResponse());
								carDetailPhoto = Json4Object.fromJson(jsObj, CarDetailPhoto.class);
								if(carDetailPhoto== null ){
									exceptionView.setVisibility(View.VISIBLE);
								}else{
									sections = carDetailPhoto.getSections();//获取sections节点下的所有对象
								    if (sections != null && sections.size() > 0){
									      // isGoodData records whether any section id equals
									      // detailName; if none does, the empty view is shown
									      // after the loop.
									      boolean isGoodData = false;
									      for (int i = 0; i < sections.size(); i++) {
									    	  String id = sections.get(i).getId();
									    	  if(StringUtils.isEmpty(id))
									    		  return;
									    	  // A matching section shows its photos in the grid; a
									    	  // null list shows the retry view and an empty list
									    	  // shows the empty view.
									    	  if(id.equals(detailName)){
									    		  photos = sections.get(i).getPhotos();//获取photos节点下所有子节点
									    		  isGoodData = true; 
									    		  if(photos == null){
									    			   setViewVisible(exceptionView);
									    		  }else if (photos.size() > 0) {
											          setViewVisible(photosGridView);
											          photosGridAdapter.setData(photos);
											          photosGridAdapter.notifyDataSetChanged();
												     
											      } else {
											    	  setViewVisible(emptyView);
											      }
									    	  }
									      }
									      if(!isGoodData){
									    	  setViewVisible(emptyView);
									      }
							          }
								}
							} catch (JSONException e) {
								e.printStackTrace();
								loadingView.setVisibility(View.GONE);
								exceptionView.setVisibility(View.VISIBLE);
								
							}
							
						}
				}, HttpManager.RequestType.NETWORK_FIRST, totalUrl);
				
					
				}else{
					// When offline, the retry view is made visible over the other states and a
					// toast is shown.
					exceptionView.setVisibility(View.VISIBLE);
					ToastUtils.show(getActivity(), "网络异常", 1000);
				}
			
			}
		}
		
	}
	
	/** 初始车型选择控件，初始化数据 */
	private void openModelChoose() {
		// Opens only when there are at least two models to choose between.
		if (modelOptions == null || modelOptions.size() <= 1)
			return;
		if (modelListView == null) {
			initModelChooseView();
			// On first open the panel is built and then opened with a delayed call; later opens
			// reuse it and refresh the adapter.
			slManager.setSlidingView(modelListView);
			slManager.openLayerDelayed(10);
		} else {
			slManager.setSlidingView(modelListView);
			slManager.openLayer();
			if (modelListAdapter != null)
				modelListAdapter.notifyDataSetChanged();
		}
	}
	
	/** 初始车型选择控件 */
	private void initModelChooseView() {
		modelListView = getActivity().getLayoutInflater().inflate(R.layout.slidinglayer_pinnedheader_listview, null);

		PinnedHeaderListView listView = (PinnedHeaderListView) modelListView.findViewById(R.id.pinnedheader_listview);
		TextView headerView = (TextView) getActivity().getLayoutInflater().inflate(R.layout.slidinglayer_pinnedheader_list_item_header, listView, false);  //lv item headerView
		TextView titleTextView = (TextView) modelListView.findViewById(R.id.pinnedheader_listview_title_text);
		titleTextView.setText("选择车型");
		headerView.setBackgroundResource(R.color.background_color_Shallow);
		headerView.setTextColor(getResources().getColor(R.color.textcolor_subtitle));
		listView.setPinnedHeaderView(headerView);
		listView.setHeaderDividersEnabled(true);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view,int position, long id) {
				// Tapping the current model or a model with count "0" loads nothing; for count "0"
				// the panel also stays open.
				if (modelOptions.get(position) != null && ! modelOptions.get(position).equals(curModelOption)) {
					if(modelOptions.get(position).getCount().equals("0")){
						return;
					}
					curModelOption = modelOptions.get(position);
					modelTextView.setText(curModelOption.getName());	
					modelListAdapter.setCurrentItem(position);
					modelListAdapter.notifyDataSetChanged();
					// On a serial page loadPhotoOption keeps the model just stored, then refreshes
					// colours and types for it.
					loadPhotoOption(null,null,false,"");
				}
				slManager.closeLayer();
			}
		});
		modelListAdapter = new CarModelSlidingPinnedHeaderListAdapter(getActivity(), modelOptions);
		// When the selected model is the serial option, row 0 is highlighted; otherwise its index
		// in modelOptions is used, or -1 if it is absent.
		if (CarPhotoOptionModel.isSerialOption(curModelOption))
			modelListAdapter.setCurrentItem(0);
		else
			modelListAdapter.setCurrentItem(modelOptions.indexOf(curModelOption));
		listView.setAdapter(modelListAdapter);
		// The adapter is also the scroll listener, as the pinned header needs scroll events.
		listView.setOnScrollListener(modelListAdapter);
		modelListAdapter.notifyDataSetChanged();
	}
	
	/** 类型选择 */
	private void openTypeChoose() {
		// Unlike the model and colour panels, a single type is enough to open this panel.
		if (typeOptions == null || typeOptions.size() == 0) {
			ToastUtils.show(getActivity(), "暂无类型可选", 0);
			return;
		}
		if (typeListView == null) {
			initTypeChooseView();
			slManager.setSlidingView(typeListView);
			slManager.openLayerDelayed(10);
		} else {
			slManager.setSlidingView(typeListView);
			slManager.openLayer();
			if (typeListAdapter != null)
				typeListAdapter.notifyDataSetChanged();
		}
	}
	
	/** 类型控件 */
	private void initTypeChooseView() {
		typeListView = getActivity().getLayoutInflater().inflate(R.layout.slidinglayer_simple_listview, null);
		typeListView.findViewById(R.id.simple_listview_title_divider).setVisibility(View.INVISIBLE);
		// Ten density-independent pixels are converted to pixels for the side padding.
		int padding = DisplayUtils.convertDIP2PX(getActivity(), 10);
		typeListView.setPadding(padding, 0, padding, 0);
		ListView listView = (ListView) typeListView.findViewById(R.id.simple_listview);
		//添加 全部分类文字
		listView.setDivider(null);	
		TextView titleTextView = (TextView) typeListView.findViewById(R.id.simple_listview_title_text);
		titleTextView.setText("选择类型");
		titleTextView.setTextSize(16);
		// The "全部" label uses the shared click listener's simple_listview_title_right_text branch.
		allTypeTextView = (TextView) typeListView.findViewById(R.id.simple_listview_title_right_text);
		allTypeTextView.setTextSize(16);
		allTypeTextView.setText("全部");
		allTypeTextView.setOnClickListener(clickListener);
		//设置普通点击模式
		typeListAdapter = new CarOptionTypeListAdapter(getActivity(),isSerialPage);
		typeListAdapter.setData(typeOptions);
		typeListAdapter.setSelected(curTypeOption);
		listView.setAdapter(typeListAdapter);
		typeListAdapter.setOnGridItemClickListener(new CarOptionTypeListAdapter.OnGridItemClickListener(){

			@Override
			public void onItemClick(CarPhotoOptionType typeOption,boolean isDetailPage,String name) {
				
				// A null typeOption stands for all types and leads to the category overview;
				// detail entries also keep their name as currentDetailId.
				curTypeOption = typeOption;
				CarPhotosFragment.this.isDetailPage = isDetailPage;
				
				if(isDetailPage){
					currentDetailId = name;
					
				}else{
					currentDetailId = "";
				}

				// A main type shows its parent's name on the tab, so curTypeOption.getParent()
				// must be non-null there.
				if (curTypeOption == null)
					typeTextView.setText("全部类型");
				else if (CarPhotoOptionType.isMainType(curTypeOption))
					typeTextView.setText(curTypeOption.getParent().getName());
				else
					typeTextView.setText(curTypeOption.getName());
				
				// The detail flag and name go through loadPhotoOption to loadPhotos, which picks
				// the detail branch.
				loadPhotoOption(null, null, isDetailPage,name);
				slManager.closeLayer();
				
			}
			
		});
	}
	
	/** 颜色选择 */
	private void openColorChoose() {
		// Needs at least two colours, so a lone default entry shows a toast instead.
		if (colorOptions == null || colorOptions.size() <= 1) {
			ToastUtils.show(getActivity(), "暂无颜色可选", 0);
			return;
		}
		if (colorListView == null) {
			initColorChooseView();
			slManager.setSlidingView(colorListView);
			slManager.openLayerDelayed(10);
		} else {
			slManager.setSlidingView(colorListView);
			slManager.openLayer();
			if (colorListAdapter != null)
				colorListAdapter.notifyDataSetChanged();
		}
	}
	
	private void initColorChooseView() {
		colorListView = getActivity().getLayoutInflater().inflate(R.layout.car_photos_option_color_list_layout, null);
		TextView titleTextView = (TextView) colorListView.findViewById(com.huawei.hms.R.id.title);
		ListView girdView = (ListView) colorListView.findViewById(R.id.girdview);
		colorListAdapter = new CarOptionColorListAdapter(getActivity(), colorOptions);
		girdView.setAdapter(colorListAdapter);
		girdView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view,int position, long id) {
				// Tapping the current colour or one with count "0" reloads nothing; count "0" also
				// leaves the panel open. A colour named "全部" shows "全部颜色" on the tab.
				if (curColorOption == null || !curColorOption.equals(colorOptions.get(position))) {
					if(colorOptions.get(position).getCount().equals("0")){
						return;
					}
					colorListAdapter.setSelectedPos(position);
					curColorOption = colorOptions.get(position);
					if(curColorOption != null){
			         if("全部".equals(curColorOption.getName())){
			        	    colorTextView.setText("全部颜色");
						}else{
							colorTextView.setText(curColorOption.getName());
					   }
					}
	                // A colour change reloads the options, and through them the photos, for the
	                // new colour.
	                loadPhotoOption(null, null,false,"");
				}
				slManager.closeLayer();
			}
		});
	}
	/** 分组显示，切换Viwe */
	private void setViewVisible(View view) {	
		// Each view in this array must be non-null, so this may only run after initView. The
		// matching view is shown and the other four become INVISIBLE, keeping their layout space.
		// A view outside the array, such as the filter bar, is never changed; passing one hides
		// all five.
		View[] viewArray = new View[]{catePhotosView,photosGridView,loadingView,exceptionView ,emptyView};
		for (int i = 0; i < viewArray.length; i++) {
			if(viewArray[i].equals(view)){
				viewArray[i].setVisibility(View.VISIBLE);
			}else{
				if(i==3)
					viewArray[i].setVisibility(View.INVISIBLE);
				else
					viewArray[i].setVisibility(View.INVISIBLE);
			}
			
		}
	}


}

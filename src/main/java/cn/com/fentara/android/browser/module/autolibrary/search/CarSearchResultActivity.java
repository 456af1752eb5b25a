/*
 * Shows a paged list of car results, either for a keyword search or for a ready-made condition URL
 * passed in the intent extras. onCreate reads the extras and wires the list, then calls
 * setDisplayData, which builds the request URL. loadData then fetches one page of 20, and
 * isAddMore lets only one request run at a time. The JSON handler sends each result to one of two
 * parsers, chosen by whether url is null. Each parser advances pageNo, re-enables loading, appends
 * to the shared dataList and refreshes the adapter and the paging state. The callback of the
 * PageListViewService bean calls setDisplayData again to ask for the next page.
 */
package cn.com.fentara.android.browser.module.autolibrary.search;

import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.fentara.android.browser.R;
import cn.com.fentara.android.browser.model.CarConditionMatch;
import cn.com.fentara.android.browser.model.CarSearchResult;
import cn.com.fentara.android.browser.model.CarSerial;
import cn.com.fentara.android.browser.module.BaseMultiImgActivity;
import cn.com.fentara.android.browser.module.autolibrary.CarService;
import cn.com.fentara.android.browser.module.autolibrary.carmodel.CarModelActivity;
import cn.com.fentara.android.browser.module.autolibrary.carserial.CarSerialSummaryActivity;
import cn.com.fentara.android.browser.utils.AsyncDownloadUtils;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.browser.utils.SkinUtils;
import cn.com.fentara.android.common.config.Env;
import cn.com.fentara.android.common.config.Interface;
import cn.com.fentara.android.common.service.PageListViewService;
import cn.com.fentara.android.framework.http.client.CacheParams;
import cn.com.pc.framwork.utils.network.NetworkUtils;

import com.velrelin.android.basic.Mofang;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

import org.json.JSONObject;

public class CarSearchResultActivity extends BaseMultiImgActivity{

	/**传过来的数据*/
	private String keyword , title , url;
	
	private ListView listView;
	private ArrayList<CarSerial.CarSerialB> dataList;
	private CarSearchResultActivityListViewAdapter adapter;
	private ProgressBar progressBar;

	/**分页加载 当前页码*/
	private int pageNo = 1;
	
	/** 当前Item条数 */
	int currentItemCount = 0;
	
	/**
	 * Gate for requests: loadData clears it before sending, and the parsers or onFailure set it
	 * back, so a second call made while a request is in flight is dropped rather than fetching the
	 * same page twice.
	 */
	private boolean isAddMore = true;
	
	/**
	 * True only after a keyword search has put at least one real item in dataList; while false,
	 * item clicks in keyword mode do nothing, so the placeholder row cannot open a summary page.
	 */
	private boolean isToCarModel;

	//顶部组件
	private ImageView topBack;
	private TextView topText;
	private LinearLayout reLoadLayout;
	private ImageView reLoad;

	/**
	 * Holds the paging state behind the list footer; its deal callback requests the next page.
	 */
	private PageListViewService.PageListViewServiceBean pageListViewServiceBean;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		setLoadedImgSize((int)this.getResources().getDimension(R.dimen.small_img_list_w),(int)this.getResources().getDimension(R.dimen.small_img_lis_h));
		super.onCreate(savedInstanceState);
		//加载进度条 动态图
		setLoadingImgSize((int)this.getResources().getDimension(R.dimen.small_img_list_bg_w),(int)this.getResources().getDimension(R.dimen.small_img_list_bg_h), R.drawable.app_thumb_default_80_60);
		View layout = this.getLayoutInflater().inflate(R.layout.car_search_result_activity, null);
		setContentView(layout);
		drawable = layout.getBackground();
		pageListViewServiceBean = new PageListViewService.PageListViewServiceBean(this);
		pageListViewServiceBean.setCallBackListener(new PageListViewService.PageListViewServiceBean.PageListViewServiceCallBackListener() {
			
			@Override
			public void deal() {
				setDisplayData();
			}
		});
		// Order matters: the extras must be read before intview sets the title and before
		// setDisplayData uses keyword or url, and dataList must exist before any response is
		// parsed.
		getTransferData();
		dataList = new ArrayList<CarSerial.CarSerialB>();
		intview();
		setDisplayData();
		
		RelativeLayout topBar=(RelativeLayout) findViewById(R.id.car_search_result_activity_top_bar);
		SkinUtils.setTopBannerSkin(this.getApplication(), topBar, "app_top_banner_layout_background.png");
		
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	
	/**
	 * Without extras, keyword, title and url all stay null, which selects keyword mode; string
	 * concatenation then puts the text null into the query.
	 */
	private void getTransferData(){
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			keyword = bundle.getString("keyword");
			title = bundle.getString("title");
			url = bundle.getString("url");
		}
	}
	
	private void intview() {

		//顶部
		topBack = (ImageView)findViewById(R.id.car_top_left_image);
		topText = (TextView)findViewById(R.id.car_top_centre_text);
		findViewById(R.id.car_top_right_layout).setBackgroundResource(R.drawable.app_right_btn_transparent_background);
		topBack.setBackgroundResource(R.drawable.app_back_white);
		topText.setText(title);

		listView = (ListView)findViewById(R.id.car_search_result_activity_listview);
		progressBar = (ProgressBar)findViewById(R.id.car_search_result_activity_progressbar);
		// The paging footer starts hidden.
		PageListViewService.addFooterView(pageListViewServiceBean,listView, android.view.View.GONE);
		adapter = new CarSearchResultActivityListViewAdapter(this);
		adapter.setImageFetcher(imageFetcher);
		listView.setAdapter(adapter);
		CarSearchResultActivityOnClick click = new CarSearchResultActivityOnClick();
		reLoadLayout = (LinearLayout) findViewById(R.id.car_search_result_activity_no_data);
		reLoad = (ImageView)findViewById(R.id.app_exception_reload);
		// The no-data layout fills the frame, but starts Env.topBannerHeight pixels down so the
		// top bar stays visible and usable.
		FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.FILL_PARENT);
		lp.topMargin= Env.topBannerHeight;
		reLoadLayout.setLayoutParams(lp);

		//顶部左侧按钮返回
		findViewById(R.id.car_top_left_layout).setOnClickListener(click);
		//重新加载数据按钮
		reLoad.setOnClickListener(click);
		reLoadLayout.setOnClickListener(click);
		
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View view, int arg2,
					long arg3) {
				// Mode decides the target: in condition mode (url set) every row opens the model
				// page; in keyword mode a row opens the summary page only when isToCarModel is
				// true. The position arg2 indexes dataList directly.
				Bundle bundle = new Bundle();
				//点击页面没有数据
				if(url == null){
					if(isToCarModel){
						toCarSummaryActivity(bundle, arg2);
					}
				}
				else{
					toCarModelActivity(bundle, arg2);
				}
			}
		});
		listView.setOnScrollListener(new AbsListView.OnScrollListener() {	

			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				PageListViewService.onScrollStateChanged(pageListViewServiceBean, scrollState);
				CarService.setImageFetcherOnScrollStateChanged(scrollState, imageFetcher);
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {
				PageListViewService.onScroll(pageListViewServiceBean, firstVisibleItem, visibleItemCount, totalItemCount);
			}
		});

		// With no network, the reload prompt shows at once; the first request is still sent
		// afterwards by setDisplayData in onCreate.
		if(!NetworkUtils.isNetworkAvailable(this.getApplication())){
			reLoadLayout.setVisibility(View.VISIBLE);
		}
	}
	
	/**
	 * Handles the back button and the reload controls; a tap on the no-data area is passed on to
	 * the reload button, so both run reLoadData.
	 */
	private class CarSearchResultActivityOnClick implements View.OnClickListener{
		
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			//顶部左侧按钮返回
			case  R.id.car_top_left_layout:
				CarSearchResultActivity.this.onBackPressed();
				break;
				//重新加载数据
			case R.id.app_exception_reload:
				reLoadData();
				break;
				//重新加载点击提示内容
			case R.id.car_search_result_activity_no_data:
				reLoad.performClick();
				break;
			}
		}
	}
	
    /**
     * On failure, pageNo is not advanced, so a retry asks for the same page. Only a failure on the
     * first page swaps the spinner for the reload prompt; later pages keep the list already shown.
     */
    private AsyncDownloadUtils.JsonHttpHandler jsonHttoHandler = new AsyncDownloadUtils.JsonHttpHandler(){
        
        @Override
        public void onSuccess(int statusCode, JSONObject object) {
            loadSuccess(object);
		}
        
        @Override
        public void onFailure(Throwable e, String s) {
        	super.onFailure(e, s);
        	if (pageNo == 1) {
        		progressBar.setVisibility(View.GONE);
        		reLoadLayout.setVisibility(View.VISIBLE);
        	}
        	isAddMore = true;
        }
    };
	
    /**
     * Parses with the same url test as setDisplayData. PageListViewService.onSuccess is called
     * here as well, so it runs even when the keyword parser got a null result and skipped its own
     * call.
     */
    private void loadSuccess(JSONObject object){
    	if(url == null)
    		setDataListFromCarSearch(CarService.getCarSearchResultJsonData(object));
    	else
    		setDatListFromCarCondition(CarService.getCarConditionMatchJsonData(object));
		PageListViewService.onSuccess(pageListViewServiceBean, dataList.size());
		progressBar.setVisibility(View.GONE);
		reLoadLayout.setVisibility(View.GONE);
    }
    
	/**
	 * The list is cleared but pageNo is kept; since only the parsers advance it, the page that
	 * failed is requested again.
	 */
	private void reLoadData() {
		reLoadLayout.setVisibility(View.GONE);
		dataList.clear();
		setDisplayData();
	}

	//按当前页码分页请求数据，返回结果交给jsonHttoHandler处理
	public void loadData(String url){
		// For example, with pageNo 3 the request is url + "&pageNo=3&pageSize=20", so url must
		// already carry a query string. The second CacheParams argument is 1*60*60 = 3600, one
		// hour in seconds.
		if (isAddMore) {
			isAddMore = false;
			CacheParams cacheParams = new CacheParams(2, 1 * 60 * 60, false);
			AsyncDownloadUtils.getJson(this,url+"&pageNo="+pageNo+"&pageSize=20", cacheParams, jsonHttoHandler);
        }
	}
	
	/**
	 * 跳转到车款概要界面
	 * */
	private void toCarSummaryActivity(Bundle bundle , int arg2){
		//品牌名字
		bundle.putString("title", dataList.get(arg2).getName());
		//车款id
		bundle.putString("id", dataList.get(arg2).getId());
		IntentUtils.startActivity(CarSearchResultActivity.this, CarSerialSummaryActivity.class, bundle);
	}
	
	/**
	 * 跳转到车款页面
	 * */
	private void toCarModelActivity(Bundle bundle , int arg2){
		//车型id
		bundle.putString("id", dataList.get(arg2).getId());
		//车型名字
		bundle.putString("title", dataList.get(arg2).getName());
		//车型图
		bundle.putString("carModelPhoto", dataList.get(arg2).getPhoto());
		IntentUtils.startActivity(CarSearchResultActivity.this, CarModelActivity.class, bundle);
	}

	/**
	 * In keyword mode the keyword is URL-encoded, so "a b" becomes "a+b". UTF-8 is required on
	 * every Java platform, so the catch is not expected to run.
	 */
	private void setDisplayData(){
		if (url == null) {
			try {
				String encodedKeyword = keyword;
				if(keyword != null)
					encodedKeyword = URLEncoder.encode(keyword, "UTF-8");
				loadData(Interface.CAR_SEARCH_RESULT+"?keyword="+encodedKeyword);
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}else{
			loadData(url);
		}

	}

	/**
	 * 数据解析
	 * */
	private void setDataListFromCarSearch(CarSearchResult carSearchResult){
		// The page number advances before the null check, so even a null result moves on to the
		// next page.
		pageNo++;
		isAddMore = true;
		if(carSearchResult != null){
			if(carSearchResult.getItemList() != null){
				ArrayList<CarSearchResult.CarSearchResultA> dataA = carSearchResult.getItemList();
				int dataList_size = dataA.size();
				for(int i = 0 ; i< dataList_size ; i++ ){
					CarSerial.CarSerialB item = new CarSerial.CarSerialB();
					item.setId(dataA.get(i).getId());
					item.setKind(dataA.get(i).getKind());
					item.setName(dataA.get(i).getTitle());
					item.setPriceRange(dataA.get(i).getPrice());
					item.setPhoto(dataA.get(i).getPhoto());
					dataList.add(item);
				}
			}

			//没有数据，提示"暂无'Idea'相关数据"
			if(dataList.size() == 0){
				// The size counts items from all pages, so the placeholder row appears only when
				// nothing has been found at all; for the keyword x its text reads 暂无"x"相关数据.
				setWhenNoData("暂无\""+keyword+"\"相关数据");
				isToCarModel = false;
			}
			else if(dataList.size() > 0){
				//含有数据
				isToCarModel = true;
			}
			adapter.setDataList(dataList).notifyDataSetChanged();
			// pageNo has already been advanced here, so it is passed as the next page to fetch,
			// together with the server's total.
			PageListViewService.initDataSize(pageListViewServiceBean, pageNo, carSearchResult.getTotal());
			PageListViewService.onSuccess(pageListViewServiceBean, dataList.size());
		}
	}

	//没有数据信息，文本输入其他信息
	private void setWhenNoData(String str ){
		CarSerial.CarSerialB item = new CarSerial.CarSerialB();

		// A count of -1 marks this as the text-only row that the adapter centers, with no image,
		// kind or price.
		item.setCount(-1).setId("0").setKind("").setName(str);
		dataList.add(item);
	}

	private void setDatListFromCarCondition(CarConditionMatch carCondition){
		pageNo++;
		isAddMore = true;
		// Unlike keyword mode, an empty condition result adds no placeholder row and leaves
		// isToCarModel unchanged.
		if(carCondition.getDataList() != null){
			ArrayList<CarConditionMatch.CarConditionMatchA> dataA = carCondition.getDataList();
			int dataList_size = dataA.size();
			for(int i = 0 ; i< dataList_size ; i++ ){
				CarSerial.CarSerialB item = new CarSerial.CarSerialB();
				item.setId(dataA.get(i).getId());
				item.setKind(dataA.get(i).getKind());
				item.setName(dataA.get(i).getTitle());
				item.setPriceRange(dataA.get(i).getPrice());
				item.setPhoto(dataA.get(i).getPhoto());
				dataList.add(item);
			}
		}
		adapter.setDataList(dataList).notifyDataSetChanged();
		PageListViewService.initDataSize(pageListViewServiceBean, pageNo, carCondition.getTotal());
		PageListViewService.onSuccess(pageListViewServiceBean, dataList.size());
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Paired with Mofang.onPause below, so the page label covers only the time the screen is
		// in the foreground.
		Mofang.onResume(this, "车型库-搜索结果页");
	}

	@Override
	protected void onPause() {
		super.onPause();
		Mofang.onPause(this);
	}
	
}

/*
 * Shows a paged, sortable list of products loaded as JSON, and lets the user open a product's
 * detail page or add it to a comparison. onCreate copies the launching intent into fields, builds
 * the views and sort popup, then calls downJson. downJson builds the request URL from those fields
 * plus pageNo and currentOrder, and hands a fresh response handler to AsyncDownloadUtils. That
 * handler merges the parsed page into dataList, which ProductListAdapter renders, and
 * ShowOrHideExcetionView then chooses between the list and the error view. Load-more, a sort
 * change and a retry from the error view all adjust pageNo first and then go back through
 * downJson.
 */
package cn.com.fentara.android.browser.module.onlinelibrary;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.fentara.android.browser.R;
import cn.com.fentara.android.browser.model.ProductItem;
import cn.com.fentara.android.browser.model.ProductListView;
import cn.com.fentara.android.browser.model.VSProduct;
import cn.com.fentara.android.browser.module.BaseMultiImgActivity;
import cn.com.fentara.android.browser.utils.AsyncDownloadUtils;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.browser.utils.SkinUtils;
import cn.com.fentara.android.common.config.Env;
import cn.com.fentara.android.common.config.Interface;
import cn.com.fentara.android.common.ui.SimpleToast;
import cn.com.fentara.android.common.widget.refreshlist.PullToRefreshListView;
import cn.com.fentara.android.framework.http.client.CacheParams;
import cn.com.fentara.common.android.utils.BitmapDecoder;

import com.velrelin.android.basic.Mofang;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class OnlineProductListViewActivity extends BaseMultiImgActivity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		setLoadedImgSize((int) getResources().getDimension(R.dimen.small_img_list_w), (int) getResources()
				.getDimension(R.dimen.small_img_lis_h));
		// The loaded-image size is set before super.onCreate, while the loading placeholder size
		// and the layout are set after it.
		super.onCreate(savedInstanceState);
		setLoadingImgSize((int) getResources().getDimension(R.dimen.small_img_list_bg_w), (int) getResources()
				.getDimension(R.dimen.small_img_list_bg_h), R.drawable.app_thumb_default_80_60);
		setContentView(R.layout.online_product_sort_listview);

		// This order is required: initUrl reads the fields filled by getIntentData, and downJson
		// shows progressBar, which initView assigns.
		getIntentData();
		initView();
		downJson(false);
		//app banner处换肤
		SkinUtils.setTopBannerSkin(this, topBannerlayout, "app_top_banner_layout_background.png");
	}

	@Override
	protected void onPause() {
		Mofang.onPause(this);
		super.onPause();
	}

	@Override
	protected void onResume() {
		Mofang.onResume(this, "产品库-产品列表");
		super.onResume();
	}

	/**
	 * Which extras matter depends on the branch initUrl picks. An absent string extra leaves its
	 * field null, and a null typeId or brandId is concatenated into the default URL as the text
	 * "null".
	 */
	private void getIntentData(){
		intent = getIntent();
		typeId = intent.getStringExtra("typeId");
		brandId = intent.getStringExtra("brandId");
		isFromBrandClassify = intent.getBooleanExtra("is-brand-classify", false);
		brandClassifyUrl = intent.getStringExtra("jsonUrl");
		productId = intent.getStringExtra("productId");
		isFromSelected = intent.getBooleanExtra("is_selected",false);
		queryUrl = intent.getStringExtra("queryUrl");
		searchUltrabook = intent.getBooleanExtra("searchUltrabook", false);
		keyWord = intent.getStringExtra("keyword");

        if (keyWord != null) {
            // The keyword is trimmed before encoding, so " ab c " becomes "ab+c" because
            // URLEncoder turns spaces into plus signs. If encoding throws, keyWord keeps the raw,
            // untrimmed value.
            try {
                keyWord = URLEncoder.encode(keyWord.trim(), "UTF-8"); //关键字中可能有空格或中文，需编码后放入url
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
	}

	/**
	 * One listener is shared by the back button, the sort header, the error view and the popup's
	 * bottom area, and it branches on the clicked view's id.
	 */
	private View.OnClickListener clickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			int id = v.getId();
			if (id == R.id.app_page_back) {
				onBackPressed();
			} else if (id == R.id.online_product_sort_list_hint) {
				//参数二、参数三可微调PopupWindow位置，使其依附于当前view的下边
				sortInforPop.showAsDropDown(sortLayout, 0, 16); //Display the content view in a popup window at the specified location.
				// The pressed background stays until the popup's dismiss listener in initSortView
				// restores the default one.
				sortLayout.setBackgroundResource(R.drawable.online_product_sort_list_btn_clicked);
			} else if (id == R.id.product_sort_bottome) {
				if(sortInforPop.isShowing()){
					sortInforPop.dismiss();
				}
			} else if (id == R.id.app_exception_layout) {
				// A retry restarts from the first page, so the reply replaces dataList instead of
				// appending to it.
				pageNo = 1;
				downJson(false);
			}
		}
	};

	private void initView(){
		topBannerlayout = (FrameLayout) findViewById(R.id.product_banner_image);
		backLayout = (FrameLayout) findViewById(R.id.app_page_back);
		sortLayout = (LinearLayout)findViewById(R.id.online_product_sort_list_hint);
		currentSortName = (TextView)findViewById(R.id.product_selectMachine);
		listview = (PullToRefreshListView) findViewById(R.id.product_sort_listview);
		dataList = new ArrayList<ProductItem>();
		adapter = new ProductListAdapter(this);
		listview.setAdapter(adapter);
		progressBar = (ProgressBar)findViewById(R.id.product_list_loadprogress);
		exceptionView = (LinearLayout)findViewById(R.id.app_exception_layout);

		initSortView();

		listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, final int position,
					long id) {
				// List positions here are one ahead of dataList indexes, so tapping position 1
				// opens dataList[0].
				ProductItem item = dataList.get(position - 1);
				if (item != null) {
					Bundle bundle = new Bundle();
					bundle.putString("productName", item.getShortName());
					bundle.putString("typeId", typeId);
					bundle.putString("brandId", brandId);
					bundle.putString("id", "" + item.getId());
					bundle.putString("imgUrl", item.getIdxPic());
					IntentUtils.startActivity(OnlineProductListViewActivity.this, OnlineProductDetailMainActivity.class, bundle);
				}
			}
		});
		listview.setTimeTag("onlineProduct");
		// Only load-more is enabled, which is why onRefresh below is empty.
		listview.setPullRefreshEnable(false);
		listview.setPullLoadEnable(true);
		listview.setPullAndRefreshListViewListener(new PullToRefreshListView.PullAndRefreshListViewListener() {
			@Override
			public void onRefresh() {
			}

			@Override
			public void onLoadMore() {
				// pageCount comes from the last successful reply. With pageCount 3 and pageNo 2, a
				// pull loads page 3, and every later pull only hides the footer.
				if (pageNo < pageCount) {
					pageNo++;
					downJson(true);
				}else {
					listview.hideFooterView();
				}
			}
		});
		listview.setOnScrollListener(scrollListener);
		sortLayout.setOnClickListener(clickListener);
		backLayout.setOnClickListener(clickListener);
		exceptionView.setOnClickListener(clickListener);
	}

	private AbsListView.OnScrollListener scrollListener = new AbsListView.OnScrollListener() {
		@Override
		public void onScrollStateChanged(AbsListView view, int scrollState) {
            // Image loading through the inherited imageFetcher is paused only during a fling. It
            // resumes when the list stops or follows the finger.
            switch (scrollState) {
            case SCROLL_STATE_IDLE:
            	imageFetcher.setPauseWork(false);
                break;
            case SCROLL_STATE_TOUCH_SCROLL:
            	imageFetcher.setPauseWork(false);
                break;
            case SCROLL_STATE_FLING:
            	imageFetcher.setPauseWork(true);
                break;
			}
		}
		@Override
		public void onScroll(AbsListView view, int firstVisibleItem,
				int visibleItemCount, int totalItemCount) {

		}
	};

	/**
	 * Runs at the end of every reply, whether it succeeded or failed. If a load-more fails while
	 * rows already exist, the list stays visible and the error view is not shown.
	 */
	private void ShowOrHideExcetionView(){
		listview.stopLoadMore();
		progressBar.setVisibility(View.GONE);
		if (dataList != null && dataList.size() > 0) {
			exceptionView.setVisibility(View.INVISIBLE);
			listview.setVisibility(View.VISIBLE);
		} else {
			exceptionView.setVisibility(View.VISIBLE);
			listview.setVisibility(View.GONE);
		}
	}

	//得到json数据
	private void downJson(boolean isAddMore) {
		// jsonUrl is rebuilt on every call because callers change pageNo or currentOrder just
		// before calling.
		initUrl();
		// Stored in a field that the response handler reads later; only the newest request's
		// handler acts on its response.
		this.isAddMore = isAddMore;
		CacheParams params = new CacheParams(1, 60*60, false);
		progressBar.setVisibility(View.VISIBLE);
		// Replacing the handler makes an older pending reply return early. For example, if a new
		// sort is picked while page 2 is loading, the page-2 reply cannot append to the re-sorted
		// list.
		getListHandler = createListHandler();
		AsyncDownloadUtils.getJson(this, jsonUrl, params, getListHandler);
	}

	// 获取产品列表号所属品牌json的网络请求回调方法
	private AsyncDownloadUtils.JsonHttpHandler getListHandler = createListHandler();

	/**
	 * On a failed load-more, both callbacks move pageNo back by one so the next pull asks for the
	 * same page again. For example, onLoadMore raises pageNo from 2 to 3, the request fails, and
	 * pageNo returns to 2.
	 */
	private AsyncDownloadUtils.JsonHttpHandler createListHandler() {
		return new AsyncDownloadUtils.JsonHttpHandler() {
		@Override
		public void onFailure(Throwable error, String content) {
			if (this != getListHandler) {
				return;
			}
			SimpleToast.showNetworkException(OnlineProductListViewActivity.this);
			if (isAddMore) {
				pageNo--;
			}
			ShowOrHideExcetionView();
		}

		@Override
		public void onSuccess(int statusCode, JSONObject ret) {
			if (this != getListHandler) {
				return;
			}
			if(ret != null) {
				ProductListView productListView = OnlineApiService.getInstance(OnlineProductListViewActivity.this).getProductList(ret);
				if(productListView != null) {
					// A first-page load replaces the rows, and a load-more appends the new page
					// after the rows already shown.
					if(!isAddMore) {
						dataList.clear();
					}
					pageCount = productListView.getPageCount();
					dataList.addAll(productListView.getListViewDatas());
					adapter.notifyDataSetChanged();
					// The toast appears only when the merged list is empty, not when a single
					// appended page adds no rows.
					if(dataList.size()==0){
						SimpleToast.show(OnlineProductListViewActivity.this, "暂无数据", Toast.LENGTH_SHORT);
					}
				} else {
					SimpleToast.showLoadFailure(OnlineProductListViewActivity.this);
					if (isAddMore) {
						pageNo--;
					}
				}
			} else {
				SimpleToast.showLoadFailure(OnlineProductListViewActivity.this);
				if (isAddMore) {
					pageNo--;
				}
			}
			ShowOrHideExcetionView();
		}
	};
	}

	private OnlineProductListSortAdapter sortAdapter = null;
	private PopupWindow sortInforPop = null;//listview依附的悬浮层
	private ListView sortListView = null;//排序的listview

	//遍历所需的json数据list
	class ProductListAdapter extends BaseAdapter{
		private  LayoutInflater mInflater;
		private Bitmap listBitmap;

		/**
		 * The placeholder is decoded once at 70 by 60 and reused for every row that has no image
		 * URL.
		 */
		public ProductListAdapter(Activity context){
			mInflater = getLayoutInflater();
			listBitmap = BitmapDecoder.decodeBitmapFromResource(context.getResources(), R.drawable.app_thumb_default_80_60, 70, 60);
		}

		@Override
		public int getCount() {
			return dataList == null ? 0 : dataList.size();
		}

		@Override
		public Object getItem(int position) {
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder viewHolder = null;
			// New rows are inflated once and their child views cached in a ViewHolder tag.
			// Recycled rows reuse those views and only get new values.
			if (convertView == null) {
				viewHolder = new ViewHolder();
				convertView = mInflater.inflate(R.layout.online_product_sort_listviewrow, null);

				viewHolder.productImage = (ImageView)convertView.findViewById(R.id.image);
				viewHolder.productName = (TextView)convertView.findViewById(R.id.product_name);
				viewHolder.productPrice = (TextView)convertView.findViewById(R.id.product_price);
				viewHolder.productScreenSize = (TextView)convertView.findViewById(R.id.phone_style);
				viewHolder.productOs = (TextView)convertView.findViewById(R.id.phone_os);
				viewHolder.VSLayout = (LinearLayout)convertView.findViewById(R.id.right_vs_layout);
				convertView.setTag(viewHolder);
			} else {
				viewHolder = (ViewHolder) convertView.getTag();
			}

			final ProductItem item = dataList.get(position);
			if (item != null) {
				viewHolder.productName.setText(parseString(item.getShortName()));
				// Without a positive price, the label follows hotNew: 0 shows no quote, any other
				// value up to 2 (negatives included) shows new, and anything above 2 shows
				// discontinued. For example, price 0 with hotNew 3 shows discontinued.
				if (item.getPrice() <= 0) {
					if (item.getHotNew() == 0) {
						viewHolder.productPrice.setText(" ￥无报价");
					} else if (item.getHotNew() <= 2) {
						viewHolder.productPrice.setText(" ￥ 新品");
					} else {
						viewHolder.productPrice.setText(" ￥ 停产");
					}
				} else {
					viewHolder.productPrice.setText("￥"+String.valueOf(parseString(""+item.getPrice())));
				}
				List<String> items = item.getItems();
				// Item index 2 fills the screen-size field and index 1 the OS field. Each is set
				// only when the list is long enough and the entry is non-null.
				if (items != null && items.size() > 2 && items.get(2) != null) {
					viewHolder.productScreenSize.setText(parseString(items.get(2)));
				}
				if (items != null && items.size() > 1 && items.get(1) != null) {
					viewHolder.productOs.setText(parseString(items.get(1)));
				}
				if(item.getIdxPic() != null && !item.getIdxPic().equals("")){
					// The row's image view is tagged with the image URL before the fetcher loads
					// it.
					viewHolder.productImage.setTag(item.getIdxPic());
					imageFetcher.loadImage(item.getIdxPic(), viewHolder.productImage, false);
				}else{
					viewHolder.productImage.setImageBitmap(listBitmap);
				}
				// The compare button is shown only when the screen was opened with a non-empty
				// typeId, because the comparison screen is keyed by that type.
				if(typeId!=null && !typeId.equals("")){
					viewHolder.VSLayout.setVisibility(View.VISIBLE);
					viewHolder.VSLayout.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							VSProduct product = new VSProduct();
							product.setId(""+item.getId());
							product.setTypeId(typeId);
							product.setName(item.getShortName());
							product.setImageUrl(item.getIdxPic());
							OnlineApiService apiService = OnlineApiService.getInstance(OnlineProductListViewActivity.this);
							// A product already in the comparison set only triggers a toast.
							// Otherwise it is stored first, and then the comparison screen opens
							// for the same typeId.
							if(apiService.isVSProductAdded(product)){
								SimpleToast.show(OnlineProductListViewActivity.this, "该产品已经添加", Toast.LENGTH_SHORT);
							}else{
								apiService.addVsProduct(product);
								Bundle bundle = new Bundle();
								bundle.putString("typeId", typeId);
								IntentUtils.startActivity(OnlineProductListViewActivity.this, OnlineProductVSActivity.class, bundle);
							}
						}
					});
				}else{
					viewHolder.VSLayout.setVisibility(View.GONE);
				}
			}
			return convertView;
		}
		class ViewHolder{
			ImageView productImage;
			TextView productName;
			TextView productPrice;
			TextView productScreenSize;
			TextView productOs;
			LinearLayout VSLayout;
		}
	}

	/**
	 * Order codes sent as orderId, or as order in the search URL. getSortNumByPos maps popup rows
	 * to them.
	 */
	private static final int HEAT_DESC = 1;
	private static final int PRICE_DESC = 3;
	private static final int PRICE_ASEC = 4;
	private static final int DATE_DESC = 5;

	/**
	 * Returns the input unchanged, or an empty string for null, so setText never receives null.
	 */
	private String parseString(String str){
		if(str != null){
			if(str.equals("")){
				str = "";
			}
		}else{
			str = "";
		}

		return str;
	}

	private int currentOrder = HEAT_DESC;
	/**
	 * The labels are in popup row order, and getSortNumByPos relies on this order: row 0 is heat,
	 * 1 price high, 2 price low, 3 date.
	 */
	private String[] sorts = {"按热度","按价高","按价低","按日期"};

	/**
	 * Get pressed position and return a number that correspond with the mode of sort.
	 */
	private int getSortNumByPos(int position){
		// Any position other than 1 to 3, row 0 included, falls back to HEAT_DESC. For example,
		// row 2 yields PRICE_ASEC (4).
		int sortNum = HEAT_DESC;
		switch(position){
		case 1:
			sortNum = PRICE_DESC;
			break;
		case 2:
			sortNum = PRICE_ASEC;
			break;
		case 3:
			sortNum = DATE_DESC;
		}
		return sortNum;
	}

	private void initSortView(){
		View view = getLayoutInflater().inflate(R.layout.online_product_sort_page_menu, null);
		// The popup spans the screen width. Because it is focusable and touchable outside, it can
		// be dismissed without choosing a sort.
		sortInforPop = new PopupWindow(view,Env.screenWidth, ViewGroup.LayoutParams.FILL_PARENT);//设置悬浮层内容
		sortInforPop.setOutsideTouchable(true);
		sortInforPop.setFocusable(true);//Dismiss the sortInforPop when clicking outside or pressing BACK.
		ColorDrawable cd = new ColorDrawable(0);
		sortInforPop.setBackgroundDrawable(cd);
		view.findViewById(R.id.product_sort_bottome).setOnClickListener(clickListener);

		sortListView = (ListView)view.findViewById(R.id.online_product_sort_list);
		sortAdapter = new OnlineProductListSortAdapter(this, sorts);
		sortListView.setAdapter(sortAdapter);
		sortListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				//set the popupwindow invisible
				sortInforPop.dismiss();

				// Picking the row for the order already in use only closes the popup and triggers
				// no reload.
				if(currentOrder != getSortNumByPos(position)){
					currentOrder = getSortNumByPos(position);
					sortAdapter.setSelectedPos(position);
					sortAdapter.notifyDataSetChanged();
					//show the pressed sorting order
					currentSortName.setText(sorts[position]);
					//download the sorted products list from the first page
					pageNo = 1;
					// The list jumps to the top before the reload, and the reply then replaces
					// dataList because downJson gets false.
					listview.setSelection(0);
					downJson(false);
				}
			}
		});
		sortInforPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				sortLayout.setBackgroundResource(R.drawable.online_product_sort_list_btn_bg_default);
			}
		});
	}

	private void initUrl(){
		// Branches are checked in order, so brand-classify wins over selected, then the ultrabook
		// search, then the type and brand default. Only the first two send pageSize.
		if(isFromBrandClassify){
			jsonUrl = brandClassifyUrl+"&pageNo="+pageNo+"&pageSize="+pageSize+"&typeId="+productId+"&orderId="+currentOrder;
		}else if(isFromSelected){
			jsonUrl = queryUrl+"&pageNo="+pageNo+"&pageSize="+pageSize+"&typeId="+productId+"&orderId="+currentOrder;
		}else if(searchUltrabook) {
			jsonUrl = "http://product-api.example/v2/product/models/search_ultrabook" + "?keyword=" + keyWord + "&order=" + currentOrder
					+ "&pageNo=" + pageNo;
		}else{
			jsonUrl = Interface.ONLINE_PRODUCT_LIST+typeId+"?brandId="+brandId+"&orderId="+currentOrder+"&pageNo="+pageNo;
		}
	}

	private Intent intent;
	//header
	private FrameLayout topBannerlayout;
	private String typeId;
	private String brandId;
	private boolean isFromBrandClassify;//从品牌分类传入时为true，反之为false
	private String brandClassifyUrl;//从品牌分类传递过来所需要展示的json数据的url
	private String productId;
	private boolean isFromSelected;//从精选界面进入时为true
	private String queryUrl;
	private String keyWord;//搜索关键字
	private boolean searchUltrabook;//true表示是从ultrabook搜索界面来的
	private FrameLayout backLayout;//回退界面

	private String jsonUrl = "";

	private boolean isAddMore = false;//是否是加载更多记号

	private PullToRefreshListView listview;//产品列表
	private ProductListAdapter adapter;//listview的adapter

	private LinearLayout sortLayout;//选择排序方式列表
	private TextView currentSortName;//顶部显示排序方式名称

	private ProgressBar progressBar;//加载进度条
	private LinearLayout exceptionView;//没有网络界面

	private ArrayList<ProductItem> dataList;//解析json时所创建的接收数据的容器

	/**
	 * This is the page most recently requested. Failed load-mores roll it back, and sort changes
	 * and retries reset it to 1.
	 */
	private int pageNo=1; // 列表页号
	private int pageCount=1; // 列表页总数
	private int pageSize=25; // 每页记录数

}

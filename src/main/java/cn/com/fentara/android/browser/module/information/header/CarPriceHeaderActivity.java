/*
 * Shows a paged, pull-to-refresh list of information items for one price band, with a sliding side
 * panel for switching bands. onCreate copies the shared band list, reads the intent extras, finds
 * the index of the band passed in, builds the views and requests page 1. loadData builds the URL
 * from the band id and page, and InfoData fetches it and calls onLoadListener. On success, pages
 * are merged with pinned items into the adapter; on failure, a load-more page is stepped back and
 * an error is shown. Picking a band records its index, and the switch and reload happen only once
 * the panel has finished closing.
 */
package cn.com.fentara.android.browser.module.information.header;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.pc.framwork.utils.network.NetworkUtils;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.bbs.browser.module.bbs.activitys.PostsActivity;
import cn.com.fentara.android.bbs.browser.utils.UrlBuilder;
import cn.com.fentara.android.browser.ad.AdUtils;
import cn.com.fentara.android.browser.model.HeaderItem;
import cn.com.fentara.android.browser.model.InfoData;
import cn.com.fentara.android.browser.model.Information;
import cn.com.fentara.android.browser.module.BaseFragmentActivity;
import cn.com.fentara.android.browser.module.information.InformationArticleActivity;
import cn.com.fentara.android.browser.module.information.InformationChannelAdapter;
import cn.com.fentara.android.browser.module.information.InformationHeaderService;
import cn.com.fentara.android.browser.module.information.InformationTechArticleActivity;
import cn.com.fentara.android.browser.module.information.adapter.SlidingSimpleListAdapter;
import cn.com.fentara.android.browser.module.photo.bigimage.PhotosBigImageActivity;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.browser.utils.ToastUtils;
import cn.com.fentara.android.common.config.Config;
import cn.com.fentara.android.common.config.Env;
import cn.com.fentara.android.common.config.Urls;
import cn.com.fentara.android.common.sectionlist.SlidingLayer;
import cn.com.fentara.android.common.sectionlist.SlidingLayerManager;
import cn.com.fentara.android.common.widget.CustomException;
import cn.com.fentara.android.common.widget.refreshlist.PullToRefreshListView;
import cn.com.fentara.android.bbs.common.utils.DisplayUtils;

import com.velrelin.android.basic.Mofang;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class CarPriceHeaderActivity extends BaseFragmentActivity {

	
private FrameLayout backLayout;
private FrameLayout rightLayout;
/**
 * 1-based page of the current request: reset to 1 on refresh, raised on load-more, and lowered
 * again if a load-more fails.
 */
private int pageNo = 1;
private int pageSize = 20;
/**
 * Kept as a field because handlerData and onFailure run after the asynchronous result and must
 * know whether to append or replace.
 */
private boolean isLoadMore;
private String url;
/**
 * Total pages from the last parsed response. It stays 0 until the first success, so an early
 * load-more stops at once because 0 <= pageNo.
 */
private int pageCounter;
/**
 * Set when the user taps retry in the error view, so that result toasts are shown. It is cleared
 * after a failure or an empty result.
 */
private boolean exceptionIsClick;
private PullToRefreshListView mListview;
private InformationChannelAdapter mAdapter;
private InfoData infoData;
private List<InfoData> infoDatas; // 列表
private List<InfoData> infoTopDatas; // 置顶内容
private CustomException loadView;
private Information information;
private TextView title;
private String price; // 安装区间得到的名称，如:0-3000
private String id; // 当前要请求的价格段的id
private int counterId; // 统计id
private String currChannelId; // 接收资讯类频道的id

private RelativeLayout topLayout;
private TextView rightTextview;
/**
 * Index into data, not into the list view; it starts as the band matched from the intent.
 */
private int currentPosition;//侧滑小窗口的listview的position
/**
 * Set by a panel tap and used once in onClosed, so the reload runs after the panel has closed
 * rather than during the animation.
 */
private boolean positionChanged;
private SlidingLayerManager slidingLayerManager;
private SlidingSimpleListAdapter priceListAdapter;
private List<HeaderItem> data = new ArrayList<HeaderItem>();


	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.common_listview_layout);
		infoDatas = new ArrayList<InfoData>();
		// Must run before getTransferData, which searches this list for the incoming band name.
		data.addAll(InformationHeaderService.guideheaderData);
		getTransferData();
		initView();
		loadData(false);
	}

	/**
	 * Matches the incoming name against the band names. If it equals the name at index 2,
	 * currentPosition becomes 2; with no match it stays 0.
	 */
	private void getTransferData() {
		Intent intent = getIntent();
		if (intent != null) {
			Bundle bundle = intent.getExtras();
			price = bundle.getString("name");
			id = bundle.getString("id");
			counterId = bundle.getInt("counterId");
			currChannelId = bundle.getString("currChannelId");
		}
		if(price!=null){
			for(int i=0;i<data.size();i++){
				if(price.equals(data.get(i).getName())){
					currentPosition=i;
					break;
				}
			}
		}
	}

	/**
	 * The null check builds the panel only once, so its listeners and adapter are never attached
	 * twice.
	 */
	private void initSlidingLayer() {
		if (slidingLayerManager == null) {
			slidingLayerManager = new SlidingLayerManager(this);
			View slidingView = getLayoutInflater().inflate(R.layout.slidinglayer_simple_listview,null);
			ListView listView = (ListView) slidingView.findViewById(R.id.simple_listview);
			View titleDivider = slidingView.findViewById(R.id.simple_listview_title_divider);
			TextView title = (TextView) slidingView.findViewById(R.id.simple_listview_title_text);
			title.setText("价格范围");
			slidingView.setBackgroundResource(R.color.background_color_dark);

			titleDivider.setBackgroundResource(R.drawable.line_color_Shallow);
			listView.setDivider(getResources().getDrawable(R.drawable.line_color_Shallow));
			title.setTextColor(getResources().getColor(R.color.textcolor_tag_shallow));

			listView.setDividerHeight(DisplayUtils.convertDIP2PX(this, 1));
			listView.setHeaderDividersEnabled(true);
			priceListAdapter = new SlidingSimpleListAdapter(getApplicationContext());
			listView.setAdapter(priceListAdapter);
			priceListAdapter.setHeaderItems(data);
			priceListAdapter.setCurrentItem(currentPosition);
			priceListAdapter.notifyDataSetChanged();
			listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					// Tapping the band already selected only closes the panel and does not reload.
					positionChanged = (currentPosition != position);
					if (positionChanged) {
						currentPosition = position;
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
					if (positionChanged) {
						// The new band's id must be set before loadData, because initUrl reads id
						// to build the request.
						id=data.get(currentPosition).getId();
						CarPriceHeaderActivity.this.title.setText(data.get(currentPosition).getName());
						priceListAdapter.setCurrentItem(currentPosition);
						priceListAdapter.notifyDataSetChanged();
						loadData(false);
						positionChanged = false;
					}
				}
			});
			// The panel is 70% of the screen width, so a 1080 px screen gives (int) 756.0 = 756
			// px.
			slidingLayerManager.setSlidingView(slidingView,(int) (Env.screenWidth * 0.7));
		}
	}
	
	
	private void initView() {
		topLayout = (RelativeLayout) findViewById(R.id.app_top_layout);
		// Created before loadData is first called, with onLoadListener receiving every response.
		infoData = new InfoData(this, onLoadListener);
		title = (TextView) findViewById(R.id.app_top_tittle);
		backLayout = (FrameLayout) findViewById(R.id.app_top_banner_left_layout);
		rightLayout = (FrameLayout) findViewById(R.id.app_right_layout);
		rightTextview = (TextView) findViewById(R.id.app_right_btn);
		mListview = (PullToRefreshListView) findViewById(R.id.common_list);
		mAdapter = new InformationChannelAdapter(this);
		mAdapter.setBindType("资讯");
		rightTextview.setText("价格范围");
		loadView = (CustomException) findViewById(R.id.exceptionView);
		loadView.setClickReLoadListener(new CustomException.LoadViewReloadListener() {
			public void reLoad() {
				exceptionIsClick = true;
				loadData(false);
			}
		});
		title.setText(price);
		mListview.setPullLoadEnable(true);
		mListview.setPullAndRefreshListViewListener(pullAndRefreshListViewListener);
		// infoDatas is always empty on first creation, so this shows the loading view and hides
		// the list until data arrives.
		if (infoDatas != null && infoDatas.size() > 0) {
			mListview.setVisibility(View.VISIBLE);
		} else {
			setLoadViewVisible(true, false, false);
			mListview.setVisibility(View.INVISIBLE);
		}
		backLayout.setOnClickListener(clickListener);
		rightLayout.setOnClickListener(clickListener);
		mListview.setOnItemClickListener(itemClickListener);
		mListview.setAdapter(mAdapter);
		initSlidingLayer();
	}

	/**
	 * loaded() first resets the view. loading takes priority over exception, and exception over
	 * noData; if all three are false, the view is only reset.
	 */
	private void setLoadViewVisible(boolean loading, boolean exception, boolean noData) {
		if (loadView != null) {
			loadView.loaded();
			if (loading) {
				loadView.loading();
			} else {
				if (exception) {
					loadView.getExceptionView().setVisibility(View.VISIBLE);
					loadView.setNetworkException();
				} else {
					if (noData) {
						loadView.setNoDataDefaultHit();
					}
				}
			}
		}
	}
	
	/**
	 * Load-more moves to the next page; anything else restarts at page 1 and later replaces the
	 * list.
	 */
	private void loadData(boolean isLoadMore) {// 根据id确定价格区间组装url请求
		this.isLoadMore = isLoadMore;
		checkWifiChange();
		// The spinner appears only when nothing is on screen, so a refresh or load-more over
		// existing rows keeps the list visible.
		if (infoDatas != null && infoDatas.size() <= 0) {
			setLoadViewVisible(true, false, false);
		}
		if (isLoadMore) {
			if (information != null) {
				pageCounter = information.getPageCount();
			}
			// With 3 pages and pageNo 2, pageNo becomes 3 and the request goes out. On the next
			// load-more, 3 <= 3 hides the footer and returns without a request.
			if (pageCounter <= pageNo) {
				mListview.hideFooterView();
				return;
			} else {
				pageNo++;
			}
		} else {
			pageNo = 1;
		}
		initUrl();
		infoData.loadData(url);
	}

	private void checkWifiChange() {
		int net = NetworkUtils.getNetworkState(this);
		boolean wifi = net == 1 ? true : false;
		// The adapter gets true only when the network state equals 1.
		mAdapter.setWifi(wifi);
	}

	private void initUrl() {
		// The band id is appended to the base path, with the page number and the fixed size of 20
		// as query parameters.
		url = UrlBuilder.url(Urls.PRICE_LIST+id)
				.param("pageNo", pageNo)
				.param("pageSize", pageSize)
				.build();
	}

	/**
	 * Parses the response for the channel passed in, updates the item list and pushes the merged
	 * result to the adapter.
	 */
	private void handlerData(JSONObject response) {
		information = Information.getInformation(response, currChannelId);
		infoTopDatas = information.getInfoTopData();
		List<InfoData> tem = information.getInfoDatas();
		// An empty page shows the error view, but handlerException below decides the final state
		// from the whole accumulated list.
		if (tem == null || (tem != null && tem.isEmpty())) {
			if (exceptionIsClick) {
				ToastUtils.getDataFailure(this);
			}
			setLoadViewVisible(false, true, false);
			exceptionIsClick = false;
		}
		// A refresh replaces the list, while load-more keeps earlier pages.
		if (!isLoadMore && infoDatas != null) {
			infoDatas.clear();
		}
		if (infoDatas != null && tem != null) {
			// A page is skipped only when every item in it is already present, such as the same
			// page arriving twice. A page that partly overlaps is appended in full.
			if (!infoDatas.containsAll(tem)) {
				infoDatas.addAll(tem);
			}
		}
		handlerException();
		// Pinned items are merged again on every update because they come from the latest response
		// only.
		mAdapter.setInfoData(InfoData.mergeInfoData(infoDatas, infoTopDatas));
		mAdapter.notifyDataSetChanged();
	}

	/**
	 * Decides list and error-view visibility from the accumulated list as a whole, not from the
	 * last page.
	 */
	private void handlerException() {
		if (infoDatas == null) {
			mListview.setVisibility(View.GONE);
			setLoadViewVisible(false, true, false);
		} else if (infoDatas != null && infoDatas.size() <= 0) {
			mListview.setVisibility(View.GONE);
			setLoadViewVisible(false, true, false);
		} else {
			mListview.setVisibility(View.VISIBLE);
			setLoadViewVisible(false, false, false);
		}
	}

	private void stopLoad() {
		// Both indicators are stopped whichever request was running, because the listener does not
		// track which one it was.
		mListview.stopRefresh(true);
		mListview.stopLoadMore();
	}



	PullToRefreshListView.PullAndRefreshListViewListener pullAndRefreshListViewListener = new PullToRefreshListView.PullAndRefreshListViewListener() {
		@Override
		public void onRefresh() {
			loadData(false);
		}

		@Override
		public void onLoadMore() {
			loadData(true);
		}
	};

	private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long itemId) {
			if (infoDatas != null && infoDatas.size() > 0) {
				// the list's first row is the pull-to-refresh header
				InfoData data = infoDatas.get(position - 1);
				if (data.getClickCounter() != null) {
					AdUtils.incCounterAsyn(data.getClickCounter());
				}
				int type = data.getType();
				data.getToUri();
				Bundle bundle = new Bundle();
				bundle.putInt("counterId", counterId);
				bundle.putString("from", "CarPriceHeaderActivity");
				bundle.putString("id", data.getId());
				bundle.putString("type", String.valueOf(type));
				bundle.putString("channelId", data.getChannelId());
				bundle.putString("channelName", data.getChannelName());
				// Types -1 and 1 open an article, and channel "20" uses the tech article screen.
				// Type 2 opens posts, type 3 opens the image viewer, and any other type falls back
				// to the article screen.
				if (type == -1 || type == 1) {
					if ("20".equals(data.getChannelId())) {
						IntentUtils.startActivity(CarPriceHeaderActivity.this, InformationTechArticleActivity.class, bundle);
					} else {
						IntentUtils.startActivity(CarPriceHeaderActivity.this, InformationArticleActivity.class, bundle);
					}
					
				} else if (type == 2) {
					IntentUtils.startActivity(CarPriceHeaderActivity.this, PostsActivity.class, bundle);
				} else if (type == 3) {
					IntentUtils.startActivity(CarPriceHeaderActivity.this, PhotosBigImageActivity.class, bundle);
				}else {
					IntentUtils.startActivity(CarPriceHeaderActivity.this, InformationArticleActivity.class, bundle);
				}
			}
		}
	};

	private View.OnClickListener clickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {

			switch (v.getId()) {
			case R.id.app_top_banner_left_layout:
				onBackPressed();
				break;
			case R.id.app_right_layout:
				if (slidingLayerManager!=null) {
					slidingLayerManager.openLayer();
				}
			default:
				break;
			}
		}
	};

	/**
	 * Both paths stop the refresh and load-more indicators first, so they never stay spinning
	 * after a result.
	 */
	private InfoData.OnLoadListener onLoadListener = new InfoData.OnLoadListener() {
		@Override
		public void onSuccess(JSONObject response) {
			stopLoad();
			handlerData(response);
		}

		@Override
		public void onFailure(Exception ex) {
			stopLoad();
			if (isLoadMore) {
				// Undoes the raise made in loadData, so the next load-more asks for the same page
				// again.
				pageNo--;
			}
			if (exceptionIsClick) {
				ToastUtils.exceptionToast(CarPriceHeaderActivity.this, ex);
			}
			handlerException();
			// With rows on screen the error is a toast; with none it is shown inside the load
			// view.
			if (infoDatas != null && infoDatas.size() > 0) {
				ToastUtils.exceptionToast(CarPriceHeaderActivity.this, ex);
			} else {
				ToastUtils.exceptionToastWithView(loadView, ex);
			}
			exceptionIsClick = false;
		}
	};

	@Override
	protected void onPause() {
		super.onPause();
		Mofang.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		Mofang.onResume(this, "资讯-按区间筛选页");
		// Redraws rows on return, for example after the Wi-Fi flag set in loadData has changed.
		mAdapter.notifyDataSetChanged();
		Mofang.onExtEvent(this, Config.CAR_PRICE_HEADER, "page",null,0, null, null, null);
	}
	
	@Override
	public void onBackPressed() {
		 // Back closes an open panel first and leaves the screen only when the panel is closed.
		 if (slidingLayerManager != null && slidingLayerManager.isLayerOpened()) {
				slidingLayerManager.closeLayer();
			} else {
				super.onBackPressed();
			}
	}
}

/*
 * Shows a paged, pull-to-refresh list of articles for one price range, and lets the user switch
 * ranges from a sliding side panel. The range id and name arrive in the launch extras. The panel
 * rows are a copy of InformationHeaderService.guideheaderData, matched by name to pick the
 * starting row. loadData builds a page URL and hands it to InfoData, whose listener calls stopLoad
 * and then either handlerData or the failure path; these update infoDatas, the paging fields and
 * the load view. Closing the panel after picking a different row swaps the id and title and
 * reloads from page 1, and tapping an article opens a screen chosen by its type.
 */
package cn.com.fentara.android.browser.module.information.guide;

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
import cn.com.fentara.android.bbs.common.utils.DisplayUtils;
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

import com.velrelin.android.basic.Mofang;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class CarPriceHeaderActivity extends BaseFragmentActivity {

    /**
     * Range name from the launch extras; it is shown as the title and matched against the names in
     * data to find the initial panel row.
     */
    private String price;

    private FrameLayout backLayout;
    private TextView rightTextview;
	private PullToRefreshListView mListview;
	private TextView title;
	private RelativeLayout topLayout;
	/**
	 * infoDatas accumulates the regular items of every loaded page; infoTopDatas holds only the
	 * top items of the latest response and is merged in for display.
	 */
	private List<InfoData> infoTopDatas, infoDatas;
	private InfoData infoData;
	/**
	 * Last parsed response; its page count decides whether load-more may request another page.
	 */
	private Information information;
	private CustomException loadView;
	/**
	 * Page last requested, starting at 1; pageCounter caches the latest response's page count and
	 * stays 0 until a response arrives.
	 */
	private int pageNo = 1;
	/**
	 * Stored by loadData so the asynchronous callbacks know whether to replace the list or append
	 * to it.
	 */
	private boolean isLoadMore;
	private int pageCounter;
	private InformationChannelAdapter mAdapter;
	private String url;
	/**
	 * Set when the user taps reload in the error view, so a failure of that request also gets a
	 * toast; cleared after each failure or empty response.
	 */
	private boolean exceptionIsClick;
	private int pageSize = 20;
    private SlidingLayerManager slidingLayerManager;
    private SlidingSimpleListAdapter priceListAdapter;
    private FrameLayout rightLayout;
    /**
     * positionChanged is set by a panel row tap and consumed when the panel finishes closing;
     * currentPosition is the selected row in data.
     */
    private boolean positionChanged;
    private int currentPosition;
    /**
     * Own list filled from the shared one in onCreate, so clearing or refilling the shared list
     * later does not change the rows or indexes here.
     */
    private List<HeaderItem> data = new ArrayList<HeaderItem>();

	private int counterId;
	private String currChannelId;
	/**
	 * Range id appended to the list URL; it is replaced when another range is picked in the panel.
	 */
	private String id;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_listview_layout);
        // Created before initView so that its empty check shows the loading view instead of the
        // list.
        infoDatas = new ArrayList<InfoData>();
        // The panel gets whatever the shared list holds at this moment; if it is still empty, the
        // panel has no rows and currentPosition stays 0.
        data.addAll(InformationHeaderService.guideheaderData);
        // Must run before initView and loadData, because the title, the highlighted panel row and
        // the URL all depend on the extras read here.
        getTransferData();
        initView();
        loadData(false);
    }

    /**
     * Reads name, id, counterId and currChannelId from the extras, then sets currentPosition to
     * the first row whose name equals that name. If the name is absent or matches no row,
     * currentPosition stays 0, so the first row is highlighted while id still points at the
     * launched range.
     */
    private void getTransferData () {
		Intent intent = getIntent();
		if (intent != null) {
			Bundle bundle = intent.getExtras();
			price = bundle.getString("name");
			id = bundle.getString("id");
			counterId = bundle.getInt("counterId");
			currChannelId = bundle.getString("currChannelId");
		}
        if(price!=null){
            for (int i = 0; i < data.size(); i++) {
                if (price.equals(data.get(i).getName())) {
                    currentPosition = i;
                    return;
                }
            }
        }
	}
    /**
     * 初始化滑动页
     */
    private void initSlidingLayer() {
        // The null check builds the panel only once, so a repeat call cannot create a second one.
        if (slidingLayerManager == null) {
            slidingLayerManager = new SlidingLayerManager(this);
            View view = getLayoutInflater().inflate(R.layout.slidinglayer_simple_listview, null);
            ListView listView = (ListView) view.findViewById(R.id.simple_listview);
            View slidingDivide = view.findViewById(R.id.simple_listview_title_divider);
            final TextView slidingTitle = (TextView) view.findViewById(R.id.simple_listview_title_text);

            slidingTitle.setText("价格范围");
            view.setBackgroundResource(R.color.background_color_dark);
            slidingDivide.setBackgroundResource(R.drawable.line_color_Shallow);
            listView.setDivider(this.getResources().getDrawable(R.drawable.line_color_Shallow));
            slidingTitle.setTextColor(getResources().getColor(R.color.textcolor_tag_shallow));
            listView.setDividerHeight(DisplayUtils.convertDIP2PX(this, 1.0F));
            listView.setHeaderDividersEnabled(true);

            priceListAdapter = new SlidingSimpleListAdapter(getApplicationContext());
            listView.setAdapter(priceListAdapter);

            priceListAdapter.setHeaderItems(data);
            priceListAdapter.setCurrentItem(currentPosition);
            priceListAdapter.notifyDataSetChanged();

            // A tap only records whether the row differs from the current one and closes the
            // panel; the reload is deferred to onClosed, and tapping the current row reloads
            // nothing.
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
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
                public void onClosed() {
                    // Applies a pending choice once: the new id, title and highlight, then page 1
                    // of the new range. Clearing the flag stops a later plain close from reloading
                    // again.
                    if (positionChanged) {
                        id = data.get(currentPosition).getId();
                        title.setText(data.get(currentPosition).getName());
                        priceListAdapter.setCurrentItem(currentPosition);
                        priceListAdapter.notifyDataSetChanged();
                        loadData(false);
                        positionChanged = false;
                    }
                }

                @Override
                public void onClose() {
                }
            });
            // The panel is 70% of the screen width, e.g. 756 px on a 1080 px wide screen.
            slidingLayerManager.setSlidingView(view, (int) (Env.screenWidth * .7));
        }
    }


    private void initView () {
		topLayout = (RelativeLayout) findViewById(R.id.app_top_layout);
        infoData = new InfoData(this, onLoadListener);
        title = (TextView) findViewById(R.id.app_top_tittle);
		backLayout = (FrameLayout) findViewById(R.id.app_top_banner_left_layout );
        rightLayout = (FrameLayout)findViewById(R.id.app_right_layout);
        rightTextview = (TextView) findViewById(R.id.app_right_btn);
        mListview = (PullToRefreshListView) findViewById(R.id.common_list);
        mAdapter = new InformationChannelAdapter(this);
        mAdapter.setBindType("资讯");
        rightTextview.setText("价格范围");
		loadView = (CustomException) findViewById(R.id.exceptionView);
        // Reload from the error view marks the request as user-triggered, so its failure is also
        // toasted.
        loadView.setClickReLoadListener(new CustomException.LoadViewReloadListener() {

            @Override
            public void reLoad() {
                exceptionIsClick = true;
                loadData(false);
            }
        });
        title.setText(price);
		
        mListview.setPullLoadEnable(true);
        mListview.setPullAndRefreshListViewListener(pullAndRefreshListViewListener);
		// infoDatas is still empty here, so the loading view shows and the list stays hidden until
		// the first response.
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

        // Built last because the panel's close handler updates title and calls loadData, which
        // needs the views and loader set up above.
        initSlidingLayer();
	}

	/**
	 * Resets the view with loaded(), then applies only the first true flag in the order loading,
	 * network exception, no data. With all flags false the view is just reset, which is how a
	 * successful load hides it.
	 */
	private void setLoadViewVisible(boolean isLoading, boolean isNetworkException, boolean isNoData) {
	    if (loadView == null) {
	        return;
	    }
        loadView.loaded();
        if (isLoading) {
            loadView.loading();
        } else if (isNetworkException) {
            loadView.getExceptionView().setVisibility(View.VISIBLE);
            loadView.setNetworkException();
        } else if (isNoData) {
            loadView.setNoDataDefaultHit();
        }		
	}
	
    /**
     * Pulling down reloads page 1; pulling at the bottom asks for the next page.
     */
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
	
	private void loadData(boolean isLoadMore) {
	    this.isLoadMore = isLoadMore;
	    checkWifiChange();
        // The full loading view appears only while no items are listed yet.
        if(infoDatas!=null && infoDatas.size()<=0){
            setLoadViewVisible(true, false, false);
        }
        if (isLoadMore) {
            if (information != null) {
                pageCounter = information.getPageCount();
            }
            // Load-more stops and hides the footer once pageNo reaches the page count. E.g. a
            // count of 3 with pageNo 2 requests page 3, while pageNo 3 sends nothing. Before any
            // response pageCounter is 0, so load-more sends nothing.
            if (pageCounter <= pageNo) {
                mListview.hideFooterView();
                return;
            }
            // Incremented before the request; onFailure undoes it so the failed page is asked for
            // again next time.
            pageNo++;
        } else {
            pageNo = 1;
        }
        initUrl();
        infoData.loadData(url);
    }
	
    /**
     * Re-read on every load, so the adapter's wifi flag follows network changes between pages.
     */
    private void checkWifiChange() {
        // network state 1 means wifi
        boolean wifi = NetworkUtils.getNetworkState(this) == 1;
        mAdapter.setWifi(wifi);
    }
	
	private void initUrl() {
		// The range id is concatenated onto the list path, and pageNo and pageSize (20) are added
		// as query parameters.
		url = UrlBuilder.url(Urls.PRICE_LIST+id)
				.param("pageNo", pageNo)
                .param("pageSize", pageSize)
				.build();
	}
	
	private InfoData.OnLoadListener onLoadListener = new InfoData.OnLoadListener() {
		
		@Override
		public void onSuccess(JSONObject json) {
			// Both callbacks first end the refresh and load-more indicators, whichever one started
			// the request.
			stopLoad();
			handlerData(json);
		  }

		@Override
		public void onFailure(Exception e) {
			stopLoad();
			// Undoes the increment from loadData; e.g. failing on page 3 leaves pageNo at 2, so
			// the next load-more requests page 3 again.
			if (isLoadMore && pageNo > 1) {
			    pageNo--;
			}
		    if (exceptionIsClick) {
                ToastUtils.exceptionToast(CarPriceHeaderActivity.this, e);
            }
		    handlerException();
		    // With rows already listed the error is a toast; otherwise it is shown inside the load
		    // view, which handlerException has just switched to the network-exception state.
		    if (infoDatas != null && infoDatas.size() > 0) {
		        ToastUtils.exceptionToast(CarPriceHeaderActivity.this, e);
            } else {
                ToastUtils.exceptionToastWithView(loadView, e);
            }
			exceptionIsClick = false;
		}
	};
	
	private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view,
                int position, long id) {
            if (null == infoDatas || infoDatas.size() <= 0) {
                return;
            }
            // List positions are offset by one from infoDatas, so position 1 selects its first
            // element.
            InfoData infoData = infoDatas.get(position - 1);
            if (infoData.getClickCounter() != null) {
                AdUtils.incCounterAsyn(infoData.getClickCounter());
            }
            int type = infoData.getType();
            Bundle bundle = new Bundle();
            // The bundle forwards the counterId this screen was launched with, along with the
            // item's own id, type and channel.
            bundle.putInt("counterId", counterId);
            bundle.putString("from", "CarPriceHeaderActivity");
            bundle.putString("id", infoData.getId());
            bundle.putString("type", String.valueOf(type));
            bundle.putString("channelId", infoData.getChannelId());
            bundle.putString("channelName", infoData.getChannelName());
            // Types -1 and 1 open an article, using the tech article screen for channel "20". Type
            // 2 opens forum posts, type 3 opens the photo viewer, and any other type falls back to
            // the article screen.
            if (type == -1 || type == 1) {
                if ("20".equals(infoData.getChannelId())) {
                    IntentUtils.startActivity(CarPriceHeaderActivity.this, InformationTechArticleActivity.class, bundle);
                } else {
                    IntentUtils.startActivity(CarPriceHeaderActivity.this, InformationArticleActivity.class, bundle);
                }
            } else if (type == 2) {  //论坛
                IntentUtils.startActivity(CarPriceHeaderActivity.this, PostsActivity.class, bundle);
            } else if (type == 3) {  //图集
                IntentUtils.startActivity(CarPriceHeaderActivity.this, PhotosBigImageActivity.class, bundle);
            } else {
                IntentUtils.startActivity(CarPriceHeaderActivity.this, InformationArticleActivity.class, bundle);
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
		    // The right header button opens the range panel if it has been built.
		    case R.id.app_right_layout:
		        if (slidingLayerManager != null) {
                    slidingLayerManager.openLayer();
                }
		        break;

		    default:
		        break;
		    }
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
        mAdapter.notifyDataSetChanged();

        // Logs a page event every time the screen resumes, not only when it is first shown.
        Mofang.onExtEvent(this, Config.CAR_PRICE_HEADER,
                "page", null, 0,null, null, null);
    }

	/**
	 * Parses the response, replaces the list on a refresh or appends to it on load-more, then
	 * hands the adapter the regular items merged with the top items.
	 */
	private void handlerData(JSONObject json) {
        information = Information.getInformation(json, "");
        infoTopDatas = information.getInfoTopData();
        List<InfoData> datas = information.getInfoDatas();
        // An empty page shows the network-exception view here, but handlerException below
        // re-decides from infoDatas. So a load-more that returns nothing keeps the rows already
        // listed visible.
        if (datas == null || datas.isEmpty()) {
            if (exceptionIsClick) {
                ToastUtils.getDataFailure(this);
            }
            setLoadViewVisible(false, true, false);
            exceptionIsClick = false;
        }
        if (!isLoadMore && infoDatas != null) {
            infoDatas.clear();
        }
        // Skips the append when infoDatas already contains every item of the page by equals;
        // otherwise the whole page is appended, including any items already present.
        if (infoDatas != null && datas != null && !infoDatas.containsAll(datas)) {
            infoDatas.addAll(datas);
        }
        handlerException();
        mAdapter.setInfoData(InfoData.mergeInfoData(infoDatas, infoTopDatas));
        mAdapter.notifyDataSetChanged();
	}

    /**
     * Shows the list when infoDatas has rows; otherwise it hides the list and shows the
     * network-exception view, treating null and empty alike.
     */
    private void handlerException() {
        if (infoDatas == null) {
            mListview.setVisibility(View.GONE);
            setLoadViewVisible(false, true, false);
        } else if (infoDatas.size() <= 0) {
            mListview.setVisibility(View.GONE);
            setLoadViewVisible(false, true, false);
        } else {
            mListview.setVisibility(View.VISIBLE);
            setLoadViewVisible(false, false, false);
        }
    }
	
	private void stopLoad() {
        mListview.stopRefresh(true);
        mListview.stopLoadMore();
	}

    @Override
    public void onBackPressed() {
        // Back first closes an open range panel, and leaves the screen only when the panel is
        // shut.
        if (slidingLayerManager != null && slidingLayerManager.isLayerOpened()) {
            slidingLayerManager.closeLayer();
        } else {
            super.onBackPressed();
        }
    }
}

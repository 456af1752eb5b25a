/*
 * Shows a car series' articles under five tabs, with each tab index picking an endpoint from urls
 * and an analytics id from tabCount; only tab 4 also depends on a city. changeData or a
 * pull-to-refresh resets to page 1 and calls initData, which builds the request URL from
 * currPosition, pageNo and carSerialId. The response goes through requestCallBackHandler to
 * onSucceed, which replaces or appends to dataList depending on isLoadMore. dataList is the same
 * list the adapter renders, so it is changed in place and then the adapter is notified. City
 * changes come from the sliding picker and from CityEvent on the event bus, which is registered in
 * onCreate and unregistered in onDestroy.
 */
package cn.com.fentara.android.browser.module.library.serial;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.pc.framwork.utils.network.NetworkUtils;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.bbs.browser.utils.UrlBuilder;
import cn.com.fentara.android.browser.model.ArticlListItem;
import cn.com.fentara.android.browser.model.ArticleListBean;
import cn.com.fentara.android.browser.model.ReadHistory;
import cn.com.fentara.android.browser.module.BaseFragmentActivity;
import cn.com.fentara.android.browser.module.bbs.event.CityEvent;
import cn.com.fentara.android.browser.module.information.InformationArticleActivity;
import cn.com.fentara.android.browser.module.information.InformationTechArticleActivity;
import cn.com.fentara.android.browser.module.information.ui.CityChooseFragment;
import cn.com.fentara.android.browser.module.library.CarService;
import cn.com.fentara.android.browser.module.library.expert.ArticleActivity;
import cn.com.fentara.android.browser.utils.AsyncDownloadUtils;
import cn.com.fentara.android.browser.utils.ChannelUtils;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.browser.utils.ReadHistoryUtil;
import cn.com.fentara.android.common.config.BusProvider;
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

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 车系文章
 */
public class CarSerialArticleActivity extends BaseFragmentActivity implements View.OnClickListener {
    private PullToRefreshListView listView;
    private CarSerialArticleListViewAdapter adapter;
    private List<ArticlListItem> dataList;
    /**
     * Name shown in the right banner text on tab 4; filled lazily by setCity and updated when the
     * city picker closes.
     */
    public String currCity;

    /**
     * Set by initData and read by the callbacks, both to choose append versus replace and to
     * decide whether to roll back pageNo on failure.
     */
    private boolean isLoadMore = false;

    /**
     * One-based page number: raised before a load-more request, lowered again on failure, and
     * overwritten by the pageNo in each successful response.
     */
    private int pageNo = 1;
    private int pageCount;
    /**
     * Each instance keeps its own. It holds the total from the latest
     * response and drives both the end-of-list check and the page limit.
     */
    private int total;

    private FrameLayout backFl;
    private TextView rightText;
    private TextView titleTv;
    private TextView[] textViews;

    /**
     * Starts at 20 but is replaced by the response's pageSize, while requests always send a
     * literal 20; checkIfOverPageLimit divides by this value.
     */
    private int pageSize = 20;
    private String url;
    private CustomException exception;
    private String carSerialId;
    /**
     * Indexed by tab position 0 to 4, in the same order as textViews and tabCount.
     */
    private final String[] urls = {Urls.CAR_SERIAL_ARTICLE_NEW, Urls.CAR_SERIAL_ARTICLE_NEWS,
            Urls.CAR_SERIAL_ARTICLE_EVALUATE, Urls.CAR_SERIAL_ARTICLE_GUIDE, Urls.CAR_SERIAL_ARTICLE_MARKET};
    /**
     * Event ids sent to Mofang when the matching tab is tapped.
     */
    private final int[] tabCount = {Config.CAR_SERIAL_ARTICLE_LATEST, Config.CAR_SERIAL_ARTICLE_NEWS,
            Config.CAR_SERIAL_ARTICLE_EVALUATE, Config.CAR_SERIAL_ARTICLE_GUID, Config.CAR_SERIAL_ARTICLE_MARKET};

    /**
     * Selects both the URL shape built in initData and whether the city label is shown.
     */
    private int currPosition;

    /**
     * Last parsed response; onFailure uses it to decide whether nothing has been loaded yet.
     */
    private ArticleListBean article;

    /**
     * 选择城市framgent *
     */
    private SlidingLayerManager slidingLayerManager;
    private CityChooseFragment cityChooseFragment;

    private Drawable locationTag;
    /**
     * Sent as areaId only for tab 4; read once at creation and replaced by onCityChanged.
     */
    private String cityId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.car_serial_article_main_fragment);
        // Registering lets onEvent(CityEvent) receive city changes; it is paired with the
        // unregister in onDestroy.
        BusProvider.getEventBusInstance().register(this);
        // The starting intent must carry extras holding a "carSerialId" string, which every
        // request URL uses.
        carSerialId = getIntent().getExtras().getString("carSerialId");
        dataList = new ArrayList<>();
        adapter = new CarSerialArticleListViewAdapter(this);
        cityId = getCityId();

        url = urls[0];
        initView();
        // Selects the first tab, resets to page 1 and requests it.
        changeData(0);
    }

    /**
     * view初始化
     */
    private void initView() {
        textViews = new TextView[5];
        textViews[0] = (TextView) findViewById(R.id.tv_serial_article_latest);
        textViews[1] = (TextView) findViewById(R.id.tv_serial_article_news);
        textViews[2] = (TextView) findViewById(R.id.tv_serial_article_evaluation);
        textViews[3] = (TextView) findViewById(R.id.tv_serial_article_guide);
        textViews[4] = (TextView) findViewById(R.id.tv_serial_article_market);

        rightText = (TextView) findViewById(R.id.app_top_banner_right_text);
        backFl = (FrameLayout) findViewById(R.id.app_top_banner_left_layout);
        titleTv = (TextView) findViewById(R.id.app_top_banner_centre_text);
        exception = (CustomException) findViewById(R.id.exceptionView);
        listView = (PullToRefreshListView) findViewById(R.id.car_serial_list_activity_listview);

        // Icon drawn to the left of the city name in the right banner text.
        locationTag = getResources().getDrawable(R.drawable.app_choose_city_black);
        // 点击事件
        backFl.setOnClickListener(this);
        rightText.setOnClickListener(this);

        rightText.setTextSize(15);
        titleTv.setText("文章");

        // 下拉刷新
        listView.setPullLoadEnable(true);
        listView.setPullRefreshEnable(true);
        listView.setPullAndRefreshListViewListener(pullAndRefreshListViewListener);
        listView.setDivider(getResources().getDrawable(R.drawable.app_listview_item_divider));
        listView.setAdapter(adapter);
        adapter.setDataList(dataList);
        // Tapping the error view triggers a header refresh, which runs onRefresh and reloads page
        // 1 of the current tab.
        exception.setClickReLoadListener(new CustomException.LoadViewReloadListener() {
            @Override
            public void reLoad() {
                listView.showHeaderAndRefresh();
            }
        });

        listView.setOnItemClickListener(itemClickListener);
        initData(false);
        for (int i = 0; i < textViews.length; i++) {
            // Copies the loop index into a final local so that each anonymous listener keeps its
            // own tab index.
            final int finalI = i;
            textViews[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    exception.setVisible(false, false);
                    listView.setVisibility(View.VISIBLE);
                    currPosition = finalI;
                    // Only the market tab (index 4) uses a city, so only it shows the city
                    // selector.
                    if (finalI == 4)
                        setCity(true);
                    else
                        setCity(false);

                    changeState(finalI);
                    Mofang.onExtEvent(CarSerialArticleActivity.this, tabCount[finalI], "event", "", 0, null, null, null);
                    // The header refresh calls onRefresh, which loads page 1 of the tab just
                    // chosen through changeData.
                    listView.showHeaderAndRefresh();
                }
            });

        }

        slidingLayerManager = new SlidingLayerManager(this);
        slidingLayerManager.setOnInteractListener(new SlidingLayer.OnInteractListener() {
            @Override
            public void onOpen() {
            }

            @Override
            public void onClose() {
            }

            @Override
            public void onOpened() {
            }

            @Override
            public void onClosed() {
                // Reads the stored selection and updates the banner text, currCity and
                // Env.marketParam; this callback does not reload the list itself.
                ChannelUtils.SelectedCity selectedCity = ChannelUtils.getSelectedCity(CarSerialArticleActivity.this,
                        "information_ctiy", "1", "广州", "广东", "广州");

                if (selectedCity == null || "".equals(selectedCity))
                    return;
                String name = selectedCity.getName();
                rightText.setText(name);
                //增加参数
                Env.marketParam = "pro=" + selectedCity.getPro() + "&city=" + name;
                currCity = name;

            }
        });


    }

    /**
     * true shows the city label with its icon and falls back to getCityName() when currCity is
     * empty; false hides the label.
     */
    protected void setCity(boolean b) {
        if (b) {
            locationTag = getResources().getDrawable(R.drawable.app_choose_city_black);
            rightText.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(currCity))
                currCity = getCityName();
            rightText.setText(currCity);
            rightText.setCompoundDrawablesWithIntrinsicBounds(locationTag, null,
                    null, null);
            rightText.setCompoundDrawablePadding(10);
        } else
            rightText.setVisibility(View.GONE);
    }

    /**
     * 引入选择购车城市framgent
     */
    private void initCityChooseListView() {
        Bundle bundle = new Bundle();
        // Uses the same "information_ctiy" key that the city lookups in this class pass to
        // ChannelUtils.getSelectedCity.
        bundle.putString("key", "information_ctiy");
        cityChooseFragment = new CityChooseFragment();
        cityChooseFragment.setArguments(bundle);

        // The layer width is 70% of the screen width; for example, 1080 px gives 756 px.
        slidingLayerManager.setSlidingView(cityChooseFragment, getSupportFragmentManager(),
                (int) (0.7 * Env.screenWidth));
    }

    /**
     * 改变textview 状态
     * @param position
     */
    private void changeState(int position) {
        // Resets every other tab to grey and clickable, then marks the chosen tab blue and not
        // clickable so that tapping it again does nothing; a position past the end leaves no tab
        // marked.
        if (textViews != null) {
            for (int i = 0; i < textViews.length; i++) {
                if (i != position) {
                    textViews[i].setClickable(true);
                    textViews[i].setTextColor(Color.parseColor("#333333"));
                }
            }

            if (position < textViews.length) {
                textViews[position].setClickable(false);
                textViews[position].setTextColor(Color.parseColor("#027BDF"));
            }
        }
    }


    /**
     * Switches to the tab's URL, rebinds the adapter, resets to page 1 and requests a fresh
     * (non-append) load.
     */
    public void changeData(int position) {

        url = urls[position];
        currPosition = position;
        listView.setAdapter(adapter);
        pageNo = 1;
        initData(false);
    }

    public void initData(boolean loadMore) {
        isLoadMore = loadMore;

        // Load-more requests always go to the network, while first pages may be served by the
        // network-first strategy.
        HttpManager.RequestType reqType = isLoadMore ? HttpManager.RequestType.FORCE_NETWORK
                : HttpManager.RequestType.NETWORK_FIRST;
        String articleUrl;
        // Tab 0 passes the series id as a serialId query parameter, tab 4 appends it to the path
        // and adds areaId, and the other tabs only append it to the path. For example, tab 2 page
        // 3 gives the guide URL plus carSerialId, with pageNo=3 and pageSize=20.
        if (currPosition == 0) {
            articleUrl = UrlBuilder.url(url)
                    .param("serialId", carSerialId)
                    .param("pageNo", pageNo)
                    .param("pageSize", 20)
                    .build();
        } else if (currPosition == 4) {
            articleUrl = UrlBuilder.url(url + carSerialId)
                    .param("areaId", cityId)
                    .param("pageNo", pageNo)
                    .param("pageSize", 20)
                    .build();
        } else {
            articleUrl = UrlBuilder.url(url + carSerialId)
                    .param("pageNo", pageNo)
                    .param("pageSize", 20)
                    .build();
        }
        HttpManager.getInstance().asyncRequest(articleUrl, requestCallBackHandler,
                reqType, HttpManager.RequestMode.GET, url, null, null);
    }


    RequestCallBackHandler requestCallBackHandler = new RequestCallBackHandler() {
        @Override
        public void onFailure(int statusCode, Exception e) {
            exception.loaded();
            listView.stopRefresh(false);
            listView.stopLoadMore();
            // Undoes the increment made in onLoadMore so that the next attempt asks for the same
            // page.
            if (isLoadMore)
                pageNo--;
            // The network error view appears only when nothing has been loaded; if earlier pages
            // exist, they stay visible.
            if (article == null || article.getArticleList().size() == 0) {
                exception.getExceptionView().setVisibility(View.VISIBLE);
                exception.setNetworkException();
            }
            AsyncDownloadUtils.exceptionHandler(CarSerialArticleActivity.this, e);
        }

        @Override
        public Object doInBackground(HttpManager.PCResponse response) {
            // Returning null means onResponse gets a null obj and does the JSON parsing itself.
            return null;
        }

        @Override
        public void onResponse(Object obj, HttpManager.PCResponse response) {
            // An empty body is ignored: neither onSucceed nor onFailure runs.
            if (!TextUtils.isEmpty(response.getResponse())) {
                JSONObject data = null;
                try {
                    data = new JSONObject(response.getResponse());
                } catch (JSONException e) {
                    e.printStackTrace();
                    onFailure(0, e);
                    return;
                }
                // If parsing fails, the response is handled as a failure.
                onSucceed(data);
            }
        }
    };

    private void onSucceed(JSONObject json) {
        exception.loaded();
        listView.setVisibility(View.VISIBLE);

        if (json != null) {
            // Paging fields come from the response, and optInt turns any missing key into 0.
            pageCount = json.optInt("pageCount");
            pageNo = json.optInt("pageNo");
            pageSize = json.optInt("pageSize");
            total = json.optInt("total");
        }

        listView.stopRefresh(true);
        listView.stopLoadMore();

        article = CarService.getCarArticleJsonData(json);

        // A fresh load replaces the list, while a load-more appends to it.
        if (!isLoadMore) {
            dataList.clear();
        }

        if (article != null && article.getArticleList() != null && article.getArticleList().size() > 0) {
            dataList.addAll(article.getArticleList());
        }

        if (adapter != null) {
            adapter.setDataList(dataList);
            adapter.notifyDataSetChanged();
        }

        if ((dataList != null) && (dataList.size() > 0)) {
            exception.setVisible(false, false);
            // Disables load-more once the list holds total items; for example, with total 45,
            // three pages of 20, 20 and 5 reach 45 and stop.
            if (dataList.size() >= total) {
                listView.setPullLoadEnable(false);
                listView.hasNoMore();
            } else {
                listView.setPullLoadEnable(true);
            }
            listView.setVisibility(View.VISIBLE);

        } else {
            // With no items, shows the no-data state and hides the list footer.
            exception.setNoDataDefaultHit();
            listView.hideFooterView();
            exception.setVisible(false, true);

        }
    }

    PullToRefreshListView.PullAndRefreshListViewListener pullAndRefreshListViewListener = new PullToRefreshListView.PullAndRefreshListViewListener() {
        @Override
        public void onRefresh() {
            // Resets paging; changeData then re-requests the current tab.
            pageNo = 1;
            changeData(currPosition);
        }

        @Override
        public void onLoadMore() {
            // Requests the next page only while pages remain; otherwise the no-more footer shows
            // only if the network is available.
            if (!checkIfOverPageLimit()) {
                isLoadMore = true;
                pageNo++;
                initData(true);
            } else {
                if (NetworkUtils.isNetworkAvailable(CarSerialArticleActivity.this)) {
                    listView.hasNoMore();
                }
            }
        }
    };

    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            // The id is the data position, because the adapter's getItemId returns position, and
            // it is bounds-checked against dataList before use.
            if (dataList != null && dataList.size() > (int) id) {
                Bundle b = new Bundle();
                b.putString("id", dataList.get((int) id).getId());
                b.putString(Config.KEY_CAR_SERIAL_ID, carSerialId);

                // Records the article as read (type 0, matching what the adapter checks), so its
                // title turns grey on the next bind; onResume notifies the adapter.
                ReadHistory readHistory = new ReadHistory();
                readHistory.setReadType(0);
                readHistory.setReadId(dataList.get((int) id)
                        .getId());
                readHistory.setReadTittl(dataList.get((int) id).getTitle());
                readHistory.setReadUrl(dataList.get((int) id).getUrl());
                ReadHistoryUtil.setReadForArticle(readHistory);

                // The item's channel picks the detail screen: "科技" and "行家" each have their own
                // activity, and all other channels use the general article screen.
                if ("科技".equals(dataList.get((int) id).getChannel())) {
                    IntentUtils.startActivity(CarSerialArticleActivity.this,
                            InformationTechArticleActivity.class, b);
                } else if ("行家".equals(dataList.get((int) id).getChannel())) {
                    IntentUtils.startActivity(CarSerialArticleActivity.this, ArticleActivity.class, b);
                } else {
                    IntentUtils.startActivity(CarSerialArticleActivity.this,
                            InformationArticleActivity.class, b);
                }
            }
        }
    };

    /**
     * Returns the id of the stored city selection, or Env.getCityId() when there is none.
     */
    private String getCityId() {
        ChannelUtils.SelectedCity selectedCity = ChannelUtils.getSelectedCity(this,
                "information_ctiy", "", "广州", "广东", "广州");

        if (null != selectedCity) {
            return selectedCity.getId();
        } else
            return Env.getCityId();

    }


    /**
     * Returns the stored city name, or "广州" when no selection is stored.
     */
    private String getCityName() {
        ChannelUtils.SelectedCity selectedCity = ChannelUtils.getSelectedCity(this,
                "information_ctiy", "", "广州", "广东", "广州");
        String name;
        if (null != selectedCity) {
            name = selectedCity.getName();
        } else
            name = "广州";

        return name;
    }

    private boolean checkIfOverPageLimit() {

        // Computes the page count as the ceiling of total / pageSize. For example, total 45 and
        // pageSize 20 give 2 with remainder 5, so 3 pages: at pageNo 3 it returns true, and at
        // pageNo 2 page 3 still loads.
        int page = total / pageSize;

        page = total % pageSize == 0 ? page : page + 1;
        if (page <= pageNo)
            return true;

        return false;
    }

    @Override
    public void onPause() {
        super.onPause();
        Mofang.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        Mofang.onResume(this, "找车-车系文章列表页");
        Mofang.onExtEvent(this, Config.CAR_SERIAL_ARTCLE, "page", null,
                0, null, null, null);
        if (adapter != null) {

            // Rebinding after returning from an article refreshes the read-state title colours.
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BusProvider.getEventBusInstance().unregister(this);
    }

    /**
     * 选择城市*
     */
    public void onEvent(CityEvent event) {
        // The event's contents are not used; the stored selection is read again instead.
        onCityChanged();
    }

    private void onCityChanged() {
        ChannelUtils.SelectedCity selectedCity = ChannelUtils.getSelectedCity(this,
                "information_ctiy", "", "广州", "广东", "广州");
        if (selectedCity != null && !"".equals(selectedCity)) {
            cityId = selectedCity.getId();
            // Updates the shared Env.cityId as well as this activity's copy.
            Env.cityId = cityId;
            //增加参数
            Env.marketParam = "pro=" + selectedCity.getPro() + "&city=" + selectedCity.getName();
            // Reloads from page 1 with the new cityId when tab 4, the only one whose URL uses it, is shown.
            if (currPosition == 4)
                changeData(currPosition);
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.app_top_banner_left_layout:
                onBackPressed();
                break;
            case R.id.app_top_banner_right_text:
                // Reuses the city fragment while it is still attached; otherwise it builds a new
                // fragment and opens the layer 100 ms later.
                if (slidingLayerManager != null && !slidingLayerManager.isFragmentRemoved(cityChooseFragment)) {
                    slidingLayerManager.openLayer();
                } else {
                    initCityChooseListView();
                    slidingLayerManager.openLayerDelayed(100);
                }
                break;
            default:
                break;
        }
    }
}

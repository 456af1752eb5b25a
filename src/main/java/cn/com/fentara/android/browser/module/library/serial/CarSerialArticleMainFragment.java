/*
 * Shows a paged, pull-to-refresh list of articles for one car series, split into five tabs:
 * latest, news, evaluation, guide and market. A tab click records a stat event, recolours the
 * tabs, shows or hides the host activity's city picker and calls showHeaderAndRefresh on the list.
 * The list listener's onRefresh resets paging and calls changeData. changeData picks the tab's
 * base URL and calls initData, which sends an async GET. requestCallBackHandler parses the reply,
 * and onSuccessed fills dataList, which is shared with the adapter, and sets whether more pages
 * can load. CityEvent posts from the event bus re-read the selected city and reload, and dataList
 * is kept in the saved state bundle.
 */
package cn.com.fentara.android.browser.module.library.serial;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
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
import cn.com.fentara.android.browser.module.BaseFragment;
import cn.com.fentara.android.browser.module.bbs.event.CityEvent;
import cn.com.fentara.android.browser.module.information.InformationArticleActivity;
import cn.com.fentara.android.browser.module.information.InformationTechArticleActivity;
import cn.com.fentara.android.browser.module.library.CarService;
import cn.com.fentara.android.browser.utils.ChannelUtils;
import cn.com.fentara.android.browser.utils.FragmentEventUtil;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.browser.utils.ReadHistoryUtil;
import cn.com.fentara.android.common.config.BusProvider;
import cn.com.fentara.android.common.config.Config;
import cn.com.fentara.android.common.config.Env;
import cn.com.fentara.android.common.config.Urls;
import cn.com.fentara.android.common.widget.CustomException;
import cn.com.fentara.android.common.widget.pulltorefreshscroller.OnAtTopLinstener;
import cn.com.fentara.android.common.widget.refreshlist.PullToRefreshListView;

import com.velrelin.android.basic.Mofang;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 车系文章Fragment
 */
public class CarSerialArticleMainFragment extends BaseFragment implements OnAtTopLinstener {
    /**
     * Index of the market tab in the tab arrays below. Only this tab sends the city id as areaId,
     * and the host's city picker is shown only while it is selected.
     */
    private final int MARKET_POS = 4;
    private String carSerialId;
    /**
     * One-based page to request next. onLoadMore increments it before a request, and onSuccessed
     * then replaces it with the server's pageNo.
     */
    private int pageNo = 1;
    /**
     * Used only for the page-limit check and overwritten from each response. Every request still
     * sends a fixed pageSize of 20.
     */
    private int pageSize = 20;
    /**
     * 上一次点击Pos
     */
    private int currposition;
    /**
     * Result parsed from the latest response by CarService.
     */
    private ArticleListBean article;
    private PullToRefreshListView listView;
    /**
     * Backing list handed to the adapter. It is cleared on refresh, appended to on load-more and
     * written into the saved state bundle.
     */
    private List<ArticlListItem> dataList;
    private CarSerialArticleListViewAdapter adapter;
    private int pageCount;
    /**
     * Total article count reported by the server. Load-more is turned off once dataList holds at
     * least this many items.
     */
    private int total;
    private ArrayList<Map<String, String>> title = new ArrayList<Map<String, String>>();
    private boolean isLoadMore = false;
    private CustomException exception;
    private String cityId;
    private boolean isClickCity;
    private CarSerialActivity mainActivity;
    /**
     * mfr, tabCount and urls are parallel arrays indexed by tab position 0 to 4, in the same order
     * as textViews. They hold the stat names, the Mofang event ids and the base URLs.
     */
    private final String[] mfr = {"找车-最新文章列表", "找车-新闻文章列表", "找车-评测文章列表", "找车-导购文章列表", "找车-行情文章列表"};
    private final int[] tabCount = {Config.CAR_SERIAL_ARTICLE_LATEST, Config.CAR_SERIAL_ARTICLE_NEWS, Config.CAR_SERIAL_ARTICLE_EVALUATE, Config.CAR_SERIAL_ARTICLE_GUID, Config.CAR_SERIAL_ARTICLE_MARKET};
    private final String[] urls = {Urls.CAR_SERIAL_ARTICLE_NEW, Urls.CAR_SERIAL_ARTICLE_NEWS, Urls.CAR_SERIAL_ARTICLE_EVALUATE, Urls.CAR_SERIAL_ARTICLE_GUIDE, Urls.CAR_SERIAL_ARTICLE_MARKET};
    /**
     * Base URL of the current tab. It is also passed as the request tag, and initData shadows it
     * with a local holding the full URL.
     */
    private String url;
    private FragmentEventUtil.FragmentEventServiceBean mofangCountServiceBean;
    /**
     * Read from the "page_action" argument and defaults to 5. Only the value 6 changes anything:
     * it removes the list's margins in initView.
     */
    private int action;

    /**
     * 车系详情类别表头
     */
    private TextView[] textViews;
    /**
     * Root view kept across onCreateView calls, so the tabs and list are wired only once.
     */
    private View view;

    /**
     * Stores no "page_action" argument, so onCreate falls back to action 5.
     */
    public static CarSerialArticleMainFragment newInstance(String CarSerialId) {
        Bundle bundle = new Bundle();
        CarSerialArticleMainFragment newFragment = new CarSerialArticleMainFragment();
        bundle.putString("carSerialId", CarSerialId);
        newFragment.setArguments(bundle);
        return newFragment;
    }

    public static CarSerialArticleMainFragment newInstance(String CarSerialId, int action) {
        Bundle bundle = new Bundle();
        CarSerialArticleMainFragment newFragment = new CarSerialArticleMainFragment();
        bundle.putInt("page_action", action);
        bundle.putString("carSerialId", CarSerialId);
        newFragment.setArguments(bundle);
        return newFragment;
    }

    /**
     * Registers on the event bus so that onEvent receives CityEvent; onDestroy unregisters it. The
     * host activity must be a CarSerialActivity, or the cast throws.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BusProvider.getEventBusInstance().register(this);
        mainActivity = (CarSerialActivity) getActivity();
        initMofangCountServiceBean();
        Bundle bundle = getArguments();
        action = bundle.getInt("page_action", 5);
        carSerialId = bundle.getString("carSerialId");
        dataList = new ArrayList<ArticlListItem>();
        adapter = new CarSerialArticleListViewAdapter(getActivity());
        // Read once here. After this it changes only through onCityChanged.
        cityId = getCityId();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Restores the list saved by onSaveInstanceState. On a new fragment instance listView is
        // still null at this point, so only the adapter gets the data.
        if (savedInstanceState != null) {
            List<ArticlListItem> data = savedInstanceState.getParcelableArrayList("dataList");
            if (data != null) {
                this.dataList = data;
            }

            if (adapter != null) {
                adapter.setDataList(dataList);
                if (listView != null) {
                    listView.setAdapter(adapter);
                }
            }
        }

        if (view == null) {
            // First inflation: any restored items are cleared and the latest tab's URL is chosen
            // before initView starts the first load.
            view = inflater.inflate(R.layout.car_serial_article_main_fragment, null);
            view.setBackgroundColor(getActivity().getResources().getColor(R.color.white));
            if (null != dataList && !dataList.isEmpty()) {
                dataList.clear();
            }
            url = urls[0];
            initView(view);
        } else {
            // When the cached view is reused, every child of its old parent is removed so the view
            // can be attached again.
            ViewGroup p = (ViewGroup) view.getParent();
            if (p != null) {
                p.removeAllViewsInLayout();
            }
        }
        return view;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        BusProvider.getEventBusInstance().unregister(this);
    }

    /**
     * 魔方统计
     */
    private void initMofangCountServiceBean() {
        mofangCountServiceBean = new FragmentEventUtil.FragmentEventServiceBean();
        for (int i = 0, len = mfr.length; i < len; i++) {
            // Names are added in tab order 0 to 4.
            mofangCountServiceBean.getNameList().add(mfr[i]);
        }
    }

    private void initView(View view) {
        textViews = new TextView[5];
        textViews[0] = (TextView) view.findViewById(R.id.tv_serial_article_latest);
        textViews[1] = (TextView) view.findViewById(R.id.tv_serial_article_news);
        textViews[2] = (TextView) view.findViewById(R.id.tv_serial_article_evaluation);
        textViews[3] = (TextView) view.findViewById(R.id.tv_serial_article_guide);
        textViews[4] = (TextView) view.findViewById(R.id.tv_serial_article_market);
        exception = (CustomException) view.findViewById(R.id.exceptionView);
        listView = (PullToRefreshListView) view.findViewById(R.id.car_serial_list_activity_listview);
        listView.setPullLoadEnable(true);
        listView.setPullRefreshEnable(true);
        listView.setPullAndRefreshListViewListener(pullAndRefreshListViewListener);
        listView.setDivider(getResources().getDrawable(R.drawable.app_listview_item_divider));
        getCityName();

        // If the list's layout params are not FrameLayout params, the cast fails and the exception
        // is only printed.
        if (action == 6) {
            try {
                ((FrameLayout.LayoutParams) listView.getLayoutParams()).setMargins(0, 0, 0, 0);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        listView.setAdapter(adapter);
        adapter.setDataList(dataList);
        exception.setClickReLoadListener(new CustomException.LoadViewReloadListener() {

            @Override
            public void reLoad() {
                listView.showHeaderAndRefresh();
            }
        });
        listView.setOnScrollListener(scrollListener);

        listView.setOnItemClickListener(itemClickListener);
        // First load uses the initial state: currposition 0, pageNo 1 and urls[0].
        initData(false);

        for (int i = 0; i < textViews.length; i++) {
            final int finalI = i;
            //绑定点击事件
            textViews[i].setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    Mofang.onExtEvent(getActivity(), tabCount[finalI], "event", "", 0, null, null, null);
                    // Also stores the tab in a static field on CarSerialActivity, which is shared
                    // across instances.
                    CarSerialActivity.currArticle = finalI;
                    currposition = finalI;
                    changeState(finalI);
                    if (finalI == MARKET_POS) {// 是不是行情的类型
                        mainActivity.setCity(true);
                    } else {
                        mainActivity.setCity(false);
                    }
                    listView.showHeaderAndRefresh();
                }
            });

        }
    }

    /**
     * update the tab view
     */
    private void changeState(int id) {
        // Greys every tab except the chosen one, then paints the chosen one blue. An id of 5 or
        // more leaves every tab grey.
        if (textViews != null) {
            //设置所有tab的state
            for (int i = 0; i < textViews.length; i++) {
                if (i != id) {
                    textViews[i].setTextColor(Color.parseColor("#333333"));
                }
            }

            //设置选中项
            if (id < textViews.length) {
                textViews[id].setTextColor(Color.parseColor("#027BDF"));
            }
        }
    }

    /**
     * 改变所有的数据
     */
    public void changeData(int position) {
        // position must be 0 to 4, or the urls lookup throws. Resetting pageNo and calling
        // initData(false) makes onSuccessed replace the list instead of appending to it.
        url = urls[position];
        currposition = position;
        listView.setAdapter(adapter);
        pageNo = 1;
        initData(false);
    }

    /**
     * 获取数据
     */
    public void initData(boolean isLoadMore) {
        // Stored so that onSuccessed knows whether to clear dataList before adding the new page.
        this.isLoadMore = isLoadMore;
        UrlBuilder.ParamsBuilder urlBuilder;
        String url = "";
        // The latest tab sends the series id as a serialId parameter. The other tabs append
        // carSerialId to the base URL, and the market tab also sends cityId as areaId.
        if (currposition == 0) {
            urlBuilder = UrlBuilder.url(this.url).param("serialId", carSerialId).param("pageNo", pageNo).param("pageSize", 20);
            url = urlBuilder.build();
        } else if (currposition == MARKET_POS) {
            urlBuilder = UrlBuilder.url(this.url + carSerialId).param("areaId", cityId).param("pageNo", pageNo).param("pageSize", 20);
            url = urlBuilder.build();
        } else {
            urlBuilder = UrlBuilder.url(this.url + carSerialId).param("pageNo", pageNo).param("pageSize", 20);
            url = urlBuilder.build();
        }

        // FORCE_NETWORK GET; the reply arrives in requestCallBackHandler.
        HttpManager.getInstance().asyncRequest(url, requestCallBackHandler, HttpManager.RequestType.FORCE_NETWORK, HttpManager.RequestMode.GET, this.url, null,null);
    }

    /**
     * Takes null when the response body was not valid JSON; the paging fields then keep their old
     * values. Keys missing from a non-null response become 0 through optInt.
     */
    private void onSuccessed(JSONObject response) {
        exception.loaded();
        if (null != response) {
            this.pageCount = response.optInt("pageCount");
            this.pageNo = response.optInt("pageNo");
            this.pageSize = response.optInt("pageSize");
            this.total = response.optInt("total");
        }
        listView.stopRefresh(true);
        listView.stopLoadMore();
        article = CarService.getCarArticleJsonData(response);

        if (!isLoadMore) {
            dataList.clear();
        }

        if (null != article && null != article.getArticleList() && article.getArticleList().size() > 0) {
            dataList.addAll(article.getArticleList());

        }
        if (adapter != null) {
            adapter.setDataList(dataList);
            adapter.notifyDataSetChanged();
        }
        if (dataList != null && dataList.size() > 0) {
            exception.setVisible(false, false);
            // Example: with total 45, three loads of 20, 20 and 5 items give 45. Since 45 >= 45,
            // pull-to-load is disabled and the footer shows that there is no more.
            if (dataList.size() >= total) {
                listView.setPullLoadEnable(false);
                listView.hasNoMore();
            } else {
                listView.setPullLoadEnable(true);
            }
            listView.setVisibility(View.VISIBLE);
        } else {
            // An empty result after a refresh shows the no-data state and hides the list footer.
            exception.setNoDataDefaultHit();
            listView.hideFooterView();
            exception.setVisible(false, true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // 设置行情的选择城市是不是显示
        if (currposition == MARKET_POS) {// 行情显示

            mainActivity.setCity(true);
        } else {
            mainActivity.setCity(false);
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 获取城市Id
     */
    private String getCityId() {
        // Uses the saved "information_ctiy" selection, and falls back to Env.getCityId() when none
        // is returned.
        ChannelUtils.SelectedCity city = ChannelUtils.getSelectedCity(getActivity(),
                "information_ctiy", "",
                "广州市", "广东省", "广州市");
        return city != null ? city.getId() : Env.getCityId();
    }

    /**
     * 获取城市Name
     */
    private String getCityName() {
        String cityName = null;
        ChannelUtils.SelectedCity city = ChannelUtils.getSelectedCity(getActivity(),
                "information_ctiy", "",
                "广州市", "广东省", "广州市");
        cityName = city != null ? city.getName() : "广州市";
        return cityName;
    }

    /**
     * 翻页超过限制翻页
     */
    private boolean checkeIfOverPageLimit() {
        // Computes the page count as the ceiling of total / pageSize. Example: total 45 and
        // pageSize 20 give 2 + 1 = 3 pages. The method returns true (limit reached) when pageNo is
        // 3 or more, and false at pageNo 2, which lets page 3 load.
        int MaxPageNumber = 0;
        MaxPageNumber = total / pageSize;
        MaxPageNumber += total % pageSize == 0 ? 0 : 1;
        return MaxPageNumber > pageNo ? false : true;
    }

    /**
     * 下拉刷新加载更多
     */
    PullToRefreshListView.PullAndRefreshListViewListener pullAndRefreshListViewListener = new PullToRefreshListView.PullAndRefreshListViewListener() {

        @Override
        public void onRefresh() {

            // Always starts again from the first page of the tab that is currently selected.
            pageNo = 1;
            changeData(currposition);
        }

        @Override
        public void onLoadMore() {
            // Past the last page no request is sent, and the footer only reports that there is no
            // more.
            if (!checkeIfOverPageLimit()) {

                isLoadMore = true;
                pageNo++;
                initData(true);
            } else {
                listView.hasNoMore();
            }
        }

    };

    /**
     * listView滚动监听
     */
    private AbsListView.OnScrollListener scrollListener = new AbsListView.OnScrollListener() {

        @Override
        public void onScrollStateChanged(AbsListView absListView, int scrollState) {
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        }
    };

    /** ListView Item点击监听 */
    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            // Uses the row id as the index into dataList. An id at or past the end of the list is
            // ignored, so footer or stray rows do nothing.
            if ((dataList == null) || (dataList.size() <= (int) id)) {
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putString("id", dataList.get((int) id).getId());
            bundle.putString(Config.KEY_CAR_SERIAL_ID, carSerialId);

            // Records the opened article in the read history before navigating, with read type 0
            // for articles.
            ReadHistory readForArticle = new ReadHistory();
            readForArticle.setReadType(0);// article
            readForArticle.setReadId(dataList.get((int) id).getId());
            readForArticle.setReadTittl(dataList.get((int) id).getTitle());
            readForArticle.setReadUrl(dataList.get((int) id).getUrl());

            ReadHistoryUtil.setReadForArticle(readForArticle);
            // Articles in the "科技" channel open the tech article screen; every other channel opens
            // the standard article screen.
            if (dataList.get((int) id).getChannel().equals("科技")) {
                IntentUtils.startActivity(getActivity(), InformationTechArticleActivity.class, bundle);
            } else {
                IntentUtils.startActivity(getActivity(), InformationArticleActivity.class, bundle);
            }
        }
    };

    RequestCallBackHandler requestCallBackHandler = new RequestCallBackHandler() {

        @Override
        public void onResponse(Object tag, HttpManager.PCResponse response) {
            // An empty body is ignored, so the refresh and load-more indicators are not stopped on
            // this path.
            if (!TextUtils.isEmpty(response.getResponse())) {
                JSONObject jsonObject = null;
                try {
                    // A parse failure leaves jsonObject null, and onSuccessed is still called with
                    // it.
                    jsonObject = new JSONObject(response.getResponse());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                onSuccessed(jsonObject);
            }
        }

        @Override
        public void onFailure(int code, Exception e) {
            // Ends the loading state on every failure, whatever the cause.
            exception.loaded();
            listView.stopRefresh(false);
            listView.stopLoadMore();
            // The error view is shown only when nothing is listed. With no network it is switched
            // to the network message instead. The list is hidden whenever the error view is shown.
            if (adapter != null && adapter.getCount() < 1) {
                exception.setVisible(false, true);
                listView.setVisibility(View.GONE);
            }
            if (!NetworkUtils.isNetworkAvailable(getActivity())) {
                exception.setNetworkException();
                listView.hideFooterView();
                exception.setVisible(false, true);
                listView.setVisibility(View.GONE);
            }
        }

        @Override
        public Object doInBackground(HttpManager.PCResponse response) {
            return null;
        }
    };

    /**
     * Called by the event bus for each CityEvent. The event's own contents are not read; the saved
     * city selection is read again instead.
     */
    public void onEvent(CityEvent event) {
        onCityChanged();
    }

    /**
     * 选择城市回调
     */
    private void onCityChanged() {
        // Updates the shared Env city id and market parameter, then reloads page 1 of whichever
        // tab is current, not only the market tab. It also stores the city name on the host
        // activity.
        ChannelUtils.SelectedCity dataCity = ChannelUtils.getSelectedCity(getActivity(),
                "information_ctiy", "",
                "广州市", "广东省", "广州市");
        if (dataCity != null && !"".equals(dataCity)) {
            String sCity = dataCity.getName();
            this.cityId = dataCity.getId();
            Env.cityId = cityId;
            Env.marketParam = "pro=" + dataCity.getPro() + "&city=" + sCity; //更新行情通用
            pageNo = 1;
            initData(false);
            if (getActivity() != null) {
                CarSerialActivity mainActivity = (CarSerialActivity) getActivity();
                mainActivity.currCity = sCity;
            }
        }
    }

    @Override
    public boolean onAtTop() {
        if (listView != null && listView.getFirstVisiblePosition() == 0) {
            listView.setSelection(0);
            return true;
        }
        return false;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // dataList is always an ArrayList here, built in onCreate or restored from
        // getParcelableArrayList, so this cast holds.
        outState.putParcelableArrayList("dataList", (ArrayList<? extends Parcelable>) dataList);
        super.onSaveInstanceState(outState);
    }

}

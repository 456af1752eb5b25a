/*
 * Shows paged article search results for the shared SearchLogic.KEYWORD, filtered by sort, time,
 * category (clusterQuery) and city. initData builds the request URL from the current page and
 * filter fields and fires an async request, and httploadingListener parses the reply, appends the
 * items to articles and advances pageNo. Filter callbacks from the layer fragment go through
 * loadDataForCondition, which resets to page 1 and marks the next reply as replacing the list. The
 * loadMore, loadForCondition and noMore flags are shared between the triggers and the response
 * handler and tell it which kind of load it is completing.
 */
package cn.com.fentara.android.browser.module.search.ui;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.bbs.browser.utils.UrlBuilder;
import cn.com.fentara.android.browser.model.ArticlListItem;
import cn.com.fentara.android.browser.module.information.InformationArticleActivity;
import cn.com.fentara.android.browser.module.information.InformationTechArticleActivity;
import cn.com.fentara.android.browser.module.search.adapter.SearchArticleMainAdapter;
import cn.com.fentara.android.browser.module.search.logic.SearchArticleLogic;
import cn.com.fentara.android.browser.module.search.logic.SearchLogic;
import cn.com.fentara.android.browser.utils.ChannelUtils;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.browser.utils.ToastUtils;
import cn.com.fentara.android.common.config.Config;
import cn.com.fentara.android.common.config.Urls;
import cn.com.fentara.android.common.widget.CustomException;
import cn.com.fentara.android.common.widget.refreshlist.PullToRefreshListView;

import com.velrelin.android.basic.Mofang;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 搜索文章
 */
public class SearchArticleFragment extends SearchBaseFragment
        implements PullToRefreshListView.PullAndRefreshListViewListener {

    // -------------------- 界面相关控件 ------------------------
    private Context context;
    private TextView tvModify;
    private LinearLayout llCurrentCity;
    private TextView tvCity;
    private PullToRefreshListView mArticleListView;
    private SearchArticleMainAdapter articleMainAdapter = null;
    /**
     * Items from every page loaded so far. The adapter is handed this same list, and item clicks
     * index into it, so it must match what the list shows.
     */
    private List<ArticlListItem> articles;
    private RelativeLayout rlSearchNoresult;
    private CustomException customException;

    // -------------------- 逻辑处理相关的变量 -----------------
    private Handler handler;
    // 当前页码数
    private int pageNo = 1;
    // 每页加载条目数量
    private int pageSize = 20;
    // 筛选集条件
    private String sort;
    private String searchTime;
    /**
     * An empty string means no category filter and no clusterQuery parameter; null city means no
     * city parameter.
     */
    private String clusterQuery = "";
    private String city;
    // 标记为加载更多文章
    private boolean loadMore = false;
    // 标记是筛选过后加载数据,非加载更多
    private boolean loadForCondition = false;
    // 用于文章(回调进入筛选界面)
    private SearchLayerFragment.OnCallLayerOpenLitener callLayerOpenLitener = null;
    // 标记是否还有更多数据
    private boolean noMore;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.app_search_article_main, null);
        // Order matters: initVariable sets context before initViews passes it to the adapter, and
        // initViews must find customException before initData uses it.
        initVariable();
        initViews(view, inflater);
        initData();
        return view;
    }

    /**
     * 
     * 方法说明: 查找控件
     * 
     * @param view
     * @param inflater <br>
     *            return：
     */
    public void initViews(View view, LayoutInflater inflater) {
        tvModify = (TextView) view.findViewById(R.id.tv_modify);
        llCurrentCity = (LinearLayout) view.findViewById(R.id.ll_current_city);
        tvCity = (TextView) llCurrentCity.findViewById(R.id.tv_city);
        // 文章的列表视图
        mArticleListView = (PullToRefreshListView) view.findViewById(R.id.lv_articles);
        // Only load-more is enabled; pull-to-refresh is off, which is why onRefresh is empty.
        mArticleListView.setPullLoadEnable(true);
        mArticleListView.setPullRefreshEnable(false);
        mArticleListView.setPullAndRefreshListViewListener(this);
        // The adapter starts without data; setData fills it after the first successful reply.
        articleMainAdapter = new SearchArticleMainAdapter(context, null);
        // 防止出现分隔线
        mArticleListView.setFooterDividersEnabled(false);
        mArticleListView.setAdapter(articleMainAdapter);
        rlSearchNoresult = (RelativeLayout) view.findViewById(R.id.rl_search_noresult);
        SearchLogic.hideView(rlSearchNoresult);
        customException = (CustomException) view.findViewById(R.id.exceptionView);
        // Retry repeats the request with the current pageNo and flags unchanged.
        customException.setClickReLoadListener(new CustomException.LoadViewReloadListener() {
            @Override
            public void reLoad() {
                initData();
            }
        });
        tvModify.setOnClickListener(onClickListener);
        mArticleListView.setOnItemClickListener(itemClickListener);
        tvCity.setOnClickListener(onClickListener);
    }

    /**
     * 
     * 方法说明: 初始化变量
     * <p>
     * return：
     */
    private void initVariable() {

        // Context is taken from the activity only once; later calls keep the first value.
        if (context == null) {
            context = getActivity();
        }
        if (articles == null) {
            articles = new ArrayList<ArticlListItem>();
        }

        // The list is cleared rather than replaced, so the instance given to the adapter stays the
        // same.
        articles.clear();
        // 筛选条件的初始化
        sort = SearchLogic.SearchSort.DEFAULT;
        searchTime = SearchLogic.SearchTime.DEFAULT;
        clusterQuery = "";
        pageNo = 1;
        city = null;
        // loadDataForCondition posts its delayed reload to this handler, so this must run before
        // any filter callback arrives.
        handler = new Handler();
    }

    public void initData() {
        // The keyword is read from shared static state each time a request is built, not stored in
        // this fragment.
        String keyword = SearchLogic.KEYWORD;

        UrlBuilder.ParamsBuilder builder = UrlBuilder.url(Urls.SEARCH_ARTICLE_RESULT)
                .param("pageNo", pageNo)
                .param("pageSize", pageSize)
                .param("inreview", "0");

        // Sort and time are sent only when they differ from the defaults; otherwise the parameter
        // is left out.
        if (sort != SearchLogic.SearchSort.DEFAULT) {
            builder.param("sort", sort);
        }

        if (searchTime != SearchLogic.SearchTime.DEFAULT) {
            builder.param("searchTime", searchTime);
        }

        builder.param("keyword", keyword);

        if (city != null) {
            builder.param("city", city);
        }

        // Example: clusterQuery "全部分类" sends clusterQuery with an empty value, while clusterQuery
        // "" sends no clusterQuery parameter.
        if (!clusterQuery.equals("")) {

            String clusterQuery = this.clusterQuery;

            if (this.clusterQuery.equals("全部分类")) {
                clusterQuery = "";
            }
            builder.param("clusterQuery", clusterQuery);
        }
        String urlStr = builder.build();
        // 请求数据
        // 非加载更多的情况下，显示loading过程，不做任何界面的变动
        if (!loadMore) {
            // The full loading overlay is shown only for first-page and filter loads; a load-more
            // relies on the list's own footer.
            customException.loading(true);
        }
        HttpManager.getInstance().asyncRequest(urlStr, httploadingListener, urlStr);

    }

    /**
     * 方法说明: 按筛选条件延时重新加载第一页数据 <br>
     * return：void
     */
    public void loadDataForCondition() {
        // After 200 ms the state is reset before initData runs, so the request asks for page 1,
        // and loadForCondition makes the reply replace the list instead of appending to it.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                loadMore = false;
                pageNo = 1;
                loadForCondition = true;
                initData();
            }
        }, 200);
    }

    /**
     * 方法说明: 设置文章类型筛选条件
     * 
     * @param articleTypes <br>
     *            return：void
     */
    public void setArticleTypes(List<String> articleTypes) {
        // 通知SearchLayerFragment设置文章类型筛选
        if (getActivity() != null) {
            // Requires the host activity to be a SearchActivity; the category list goes to its
            // layer fragment only if that fragment exists.
            SearchActivity act = (SearchActivity) getActivity();
            SearchLayerFragment layerFragment = act.getLayerFragment();
            if (layerFragment != null) {
                layerFragment.setArticleTypes(articleTypes);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getActivity() != null) {
            // Records a page-view event for the article results each time the fragment resumes.
            Mofang.onExtEvent(getActivity(), Config.SEARCH_RESULT_ARTICLE, "page", null, 0, null, null, null);
        }
    }

    /**
     * 分页加载使用的回调接口
     */
    private RequestCallBackHandler httploadingListener = new RequestCallBackHandler() {

        @Override
        public void onFailure(int flag, Exception ex) {
            // A failed load-more keeps the current list and turns pull-load back on; a failed
            // first-page or filter load shows the error and hides the list. loadForCondition is
            // left set, so the next successful load still replaces the list.
            customException.loaded();
            mArticleListView.stopLoadMore();

            if (loadMore) {
                loadMore = false;
                mArticleListView.setPullLoadEnable(true);
            } else {
                ToastUtils.exceptionToastWithView(customException, ex);
                SearchLogic.hideView(mArticleListView);
            }
        }

        @Override
        public Object doInBackground(HttpManager.PCResponse response) {
            // No background parsing; onResponse parses the raw text itself.
            return null;
        }

        @Override
        public void onResponse(Object doInBackground, HttpManager.PCResponse response) {
            if (!TextUtils.isEmpty(response.getResponse())) {
                JSONObject jsonObj = null;
                try {
                    jsonObj = new JSONObject(response.getResponse());
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A body that is not valid JSON takes the same path as a network failure.
                    onFailure(0, e);
                    return;
                }
                mArticleListView.stopLoadMore();
                customException.loaded();
                SearchLogic.hideView(rlSearchNoresult);
                // Spinners are stopped before this check, so they stop even when the fragment is
                // detached.
                if (jsonObj == null || !SearchArticleFragment.this.isAdded()) {
                    return;
                }

                // Items are extracted by SearchArticleLogic from the parsed reply.
                List<ArticlListItem> infos = SearchArticleLogic.getInfos(jsonObj);

                // When a filtered load is empty, the old items are cleared and the no-result view
                // is shown, but the filter button stays enabled so another filter can be chosen.
                // When a first load is empty, the button is disabled and greyed because there is
                // nothing to filter.
                if (infos == null || infos.isEmpty()) {
                    // 隐藏列表视图,展示无结果视图
                    SearchLogic.hideView(mArticleListView);
                    if (loadForCondition) {
                        SearchLogic.hideView(mArticleListView);
                        articles.clear();
                        initNoResultView(rlSearchNoresult);
                        loadForCondition = false;
                    } else if (!loadMore) {
                        initNoResultView(rlSearchNoresult);
                        tvModify.setEnabled(false);
                        tvModify.setTextColor(Color.parseColor("#AAAAAA"));
                    }

                    return;
                }

                // Any non-empty result makes the filter button usable and blue again.
                tvModify.setEnabled(true);
                tvModify.setTextColor(Color.parseColor("#1F89E3"));

                // 页码数增加
                pageNo = pageNo + 1;

                // 初始化文章筛选类型
                if (!loadForCondition && !loadMore) {
                    // Category choices are taken only from the first plain load. "全部分类" is put at
                    // index 0 so the user can clear the category.
                    List<String> articleTypes = SearchArticleLogic.getArticleTypes(jsonObj);
                    if (articleTypes != null && articleTypes.size() > 0) {
                        articleTypes.add(0, "全部分类");
                        setArticleTypes(articleTypes);
                    }
                }

                SearchLogic.showView(mArticleListView);

                // 通过筛选条件加载的数据,之前的数据要清空
                if (loadForCondition) {
                    // Filtered results start a new list; the flag is reset so later pages append.
                    articles.clear();
                    loadForCondition = false;
                }

                // 累积加载数据
                articles.addAll(infos);
                // 将所有集合的加入adapter，并进行刷新
                articleMainAdapter.setData(articles);
                // The whole accumulated list is handed over each time, not just the new page.
                articleMainAdapter.notifyDataSetChanged();

                // 加载更多时的处理
                if (loadMore) {
                    loadMore = false;
                } else {
                    // First-page and filter loads scroll back to the top; a load-more keeps the
                    // current position.
                    mArticleListView.setSelection(0);
                }

                // 服务器返回是否已没有更多数据
                noMore = jsonObj.optBoolean("noMore");

                // Pull-load is turned back on here, and in onFailure after a failed load-more.
                // onLoadMore turned it off, so it stays off once noMore is true.
                if (!noMore) {
                    mArticleListView.setPullLoadEnable(true);
                }
            } else {
                // An empty body is handled as a failure.
                onFailure(0, new JSONException("empty response"));
            }
        }
    };

    /**
     * 界面点击监听事件
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            int id = v.getId();
            // SearchLogic.LAYER_TYPE is set before the callback so the layer knows which panel to
            // open; nothing opens if no listener was set.
            if (id == R.id.tv_modify) {
                // 点击进入筛选界面
                SearchLogic.LAYER_TYPE = SearchLogic.LayerType.ARTICLE_FILTER_LAYER;
                if (callLayerOpenLitener != null) {
                    callLayerOpenLitener.onCallLayerOpen();
                }
            } else if (id == R.id.tv_city) {
                // 点击切换城市列表
                SearchLogic.LAYER_TYPE = SearchLogic.LayerType.CITY_LAYER;
                if (callLayerOpenLitener != null) {
                    callLayerOpenLitener.onCallLayerOpen();
                }
            } else if (id == R.id.exceptionView) {
                // 重新加载点击事件
                initData();
            }
        }
    };

    /**
     * 
     * 方法说明: 点击列表项启动文章详情页
     */
    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The adapter id, not the position, is used as the index into articles; negative ids
            // are ignored.
            int tid = (int) id;
            Bundle bundle = null;
            if (tid >= 0) {
                bundle = new Bundle();
                bundle.putString("id", String.valueOf(articles.get(tid).getId()));
                // Articles in the "科技" channel open the tech detail screen, all others the normal
                // one; both receive the article id as a string.
                if ("科技".equals(articles.get(tid).getChannel())) {
                    IntentUtils.startActivity(getActivity(), InformationTechArticleActivity.class, bundle);
                } else {
                    IntentUtils.startActivity(getActivity(), InformationArticleActivity.class, bundle);
                }
            }
        }
    };

    @Override
    public void onCitySelected(String city) {
        // Reloads only when a different city is chosen, after showing it in the city label.
        if (SearchArticleFragment.this.city != city) {
            SearchArticleFragment.this.city = city;
            tvCity.setText(city);
            loadDataForCondition();
        }
    }

    @Override
    public void onSortSelected(String sort) {
        // Each filter change resets to page 1 through loadDataForCondition.
        if (this.sort != sort) {
            this.sort = sort;
            loadDataForCondition();
        }
    }

    @Override
    public void onTimeSelected(String time) {

        if (searchTime != time) {
            searchTime = time;
            loadDataForCondition();
        }
    }

    @Override
    public void onClusterQuerySelected(String clusterQuery) {
        // Choosing "行情" shows the city row and preselects the stored city with a trailing "市"
        // removed, for example "广州市" becomes "广州". Any other category hides the row and clears the
        // city.
        if (!this.clusterQuery.equals(clusterQuery)) {
            this.clusterQuery = clusterQuery;
            if ("行情".equals(clusterQuery)) {
                SearchLogic.showView(llCurrentCity);
                String cityName = ChannelUtils.getSelectedCity(getActivity(),
                        "information_ctiy",
                        "1",
                        "广州",
                        "广东省",
                        "广州市").getName();

                if (cityName != null && cityName.endsWith("市")) {
                    cityName = cityName.substring(0, cityName.length() - 1);
                }

                tvCity.setText(cityName);
                city = cityName;
                loadDataForCondition();
            } else {
                SearchLogic.hideView(llCurrentCity);
                city = null;
                loadDataForCondition();
            }
            // The filter button's label shows the chosen category followed by " >".
            tvModify.setText(clusterQuery + " >");
        } else {

            // Choosing the current category again acts as a toggle back to all categories: the
            // city row is hidden, the city is cleared and the list reloads.
            if (this.clusterQuery != null && this.clusterQuery.equals("行情")) {
                SearchLogic.hideView(llCurrentCity);
            }

            tvModify.setText("全部分类 >");
            this.clusterQuery = "";
            city = null;
            loadDataForCondition();
        }
    }

    /**
     * 方法说明: 设置SearchLayerFragment回调接口对象 <br>
     * return：void
     * 
     * @param listener
     */
    public void setOnCallLayerOpenLitener(SearchLayerFragment.OnCallLayerOpenLitener listener) {
        // The listener opens the filter or city layer for both buttons; it stays null until the
        // host sets it.
        callLayerOpenLitener = listener;
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {
        // Pull-load is turned off while a page is in flight, so a second load-more cannot start
        // before the reply arrives. Once noMore is true, it simply stays off.
        if (!noMore) {
            loadMore = true;
            mArticleListView.setPullLoadEnable(false);
            initData();
        } else {
            mArticleListView.setPullLoadEnable(false);
        }
    }

}

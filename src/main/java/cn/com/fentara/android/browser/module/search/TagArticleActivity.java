/*
 * Shows a paged list of articles tagged with the keyword passed in the launching intent, loading
 * twenty per page from the tag search URL. loadData requests the current pageNo, and the shared
 * callback parses the reply. It clears articleDatas only when pageNo is 1 and otherwise appends,
 * then notifies the adapter built on that list. Pull-to-refresh resets pageNo to 1, while
 * load-more advances it only while the reported total exceeds the rows already paged. Failures and
 * empty or unparsable replies put the load view into its failure state, whose reload action
 * repeats the same request.
 */
package cn.com.fentara.android.browser.module.search;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.bbs.browser.utils.UrlBuilder;
import cn.com.fentara.android.browser.model.ArticlListItem;
import cn.com.fentara.android.browser.model.TagArticle;
import cn.com.fentara.android.browser.module.BaseActivity;
import cn.com.fentara.android.browser.module.information.InformationArticleActivity;
import cn.com.fentara.android.browser.module.information.InformationTechArticleActivity;
import cn.com.fentara.android.browser.module.search.adapter.SearchArticleMainAdapter;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.browser.utils.JsonUtils;
import cn.com.fentara.android.browser.utils.StringUtils;
import cn.com.fentara.android.common.config.Urls;
import cn.com.fentara.android.common.widget.CustomException;
import cn.com.fentara.android.common.widget.refreshlist.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 标签页面
 * <p>
 */
public class TagArticleActivity extends BaseActivity implements AdapterView.OnItemClickListener, PullToRefreshListView.PullAndRefreshListViewListener {

    /*
     * 文章列表
     */
    private PullToRefreshListView listView = null;
    private SearchArticleMainAdapter adapter;
    private CustomException loadView = null;
    private String url = "";
    private TextView mNoDataTv;
    /**
     * Rows handed to the adapter in initData; the callback clears and refills this one list object
     * rather than replacing it, then calls notifyDataSetChanged.
     */
    private List<ArticlListItem> articleDatas = new ArrayList<>();
    private String keyword;
    /**
     * Holds the articles of the latest reply until they are appended to articleDatas.
     */
    private List<ArticlListItem> mTempList = new ArrayList<>();
    /**
     * One-based page index sent with each request; onRefresh resets it to 1 and onLoadMore
     * advances it.
     */
    private int pageNo = 1;
    /**
     * Total article count reported by the last reply, which onLoadMore compares against pages of
     * 20 to decide whether another page exists.
     */
    private int total;

    //请求回调
    HttpManager.RequestCallBack callBack = new RequestCallBackHandler() {
        TagArticle data = null;

        @Override
        public void onFailure(int id, Exception e) {
            loadView.setVisible(false, true);
            loadView.loadFaile();
            listView.stopRefresh(false);
            listView.stopLoadMore();
        }

        @Override
        public void onResponse(Object o, HttpManager.PCResponse pcResponse) {
            if (StringUtils.isEmpty(pcResponse.getResponse())) {
                setLoadFail();
            } else {
                try {
                    data = JsonUtils.fromJson(pcResponse.getResponse(), TagArticle.class);
                    if (data != null) {
                        mTempList.clear();
                        // A first-page reply replaces the list, so a refresh does not leave old
                        // rows in front of the new ones.
                        if (pageNo == 1) {
                            articleDatas.clear();
                        }
                        total = data.getTotal();
                        if (data.getArticles() != null) {
                            mTempList = data.getArticles();
                        }
                        listView.stopRefresh(true);
                        listView.stopLoadMore();
                        if (mTempList != null && mTempList.size() > 0) {
                            articleDatas.addAll(mTempList);
                            adapter.notifyDataSetChanged();
                            loadView.setVisible(false, false);
                            mNoDataTv.setVisibility(View.GONE);
                        } else {
                            // A reply with no articles shows the no-data text and hides the load
                            // view.
                            mNoDataTv.setVisibility(View.VISIBLE);
                            loadView.setVisible(false, false);
                        }
                    } else {
                        setLoadFail();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    setLoadFail();
                }
            }
        }

        @Override
        public Object doInBackground(HttpManager.PCResponse pcResponse) {
            return null;
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // findView must run first because initData and initListeners both use the views it looks
        // up.
        findView();
        initData();
        initListeners();
    }

    /**
     * 初始化监听器
     */
    private void initListeners() {
        listView.setPullLoadEnable(true);
        listView.setPullRefreshEnable(true);
        listView.setOnItemClickListener(this);
        listView.setPullAndRefreshListViewListener(this);
        loadView.setClickReLoadListener(new CustomException.LoadViewReloadListener() {
            @Override
            public void reLoad() {
                loadData();
            }
        });
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // Expects the starting intent to carry extras; a missing keyword falls back to an empty
        // string, which is still sent as the search parameter.
        keyword = getIntent().getExtras().getString("keyword", "");
        setCenter(keyword);
        setBackgroundColor(Color.parseColor("#ffffff"));
        adapter = new SearchArticleMainAdapter(this, articleDatas);
        listView.setAdapter(adapter);
        loadView.setVisible(true, false);
        loadData();
    }

    /**
     * 获取view
     */
    private void findView() {
        // The page layout is inflated into the base activity's contentLL container, after which
        // its child views can be found through the activity.
        View inflate = View.inflate(this, R.layout.relevant_expert_article_layout, null);
        ViewGroup viewById = (ViewGroup) findViewById(R.id.contentLL);
        viewById.addView(inflate);

        listView = (PullToRefreshListView) findViewById(R.id.relevant_expert_listview);
        loadView = (CustomException) findViewById(R.id.relevant_expert_exception);
        mNoDataTv = (TextView) findViewById(R.id.expert_no_data);
    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long index) {
        Bundle bundle = new Bundle();
        // Uses the row id as the index into articleDatas. Only articles whose channel equals 科技
        // open the tech article screen; both screens receive the article id under the key id.
        bundle.putString("id", articleDatas.get((int) index).getId());
        if ("科技".equals(articleDatas.get((int) index).getChannel())) {
            IntentUtils.startActivity(this, InformationTechArticleActivity.class, bundle);
        } else {
            IntentUtils.startActivity(this, InformationArticleActivity.class, bundle);
        }

    }

    /**
     * 从网络获取数据
     */
    private void loadData() {
        // Page size is fixed at 20, matching the page arithmetic in onLoadMore.
        String requestUrl = UrlBuilder.url(Urls.SEARCH_TAG_LIST)
                .param("keyword", keyword)
                .param("pageNo", pageNo)
                .param("pageSize", 20)
                .build();
        HttpManager.getInstance().asyncRequest(requestUrl, callBack, HttpManager.RequestType.NETWORK_FIRST, requestUrl);
    }

    @Override
    public void onRefresh() {
        pageNo = 1;
        loadData();
    }

    @Override
    public void onLoadMore() {
        // Loads another page only while rows remain. With total 45 at page 2, 45 > 40 passes and
        // page 3 is requested; at page 3, 45 > 60 fails and only the indicators are stopped.
        if (total > pageNo * 20) {
            pageNo++;
            loadData();
        } else {
            listView.stopRefresh(true);
            listView.stopLoadMore();
        }
    }

    /**
     * Same handling as onFailure, used when the reply is empty, parses to null or throws while
     * being applied.
     */
    private void setLoadFail() {
        loadView.setVisible(false, true);
        loadView.loadFaile();
        listView.stopRefresh(false);
        listView.stopLoadMore();
    }
}

/*
 * Shows a paged list of expert articles that match a keyword from the intent. Pages of twenty come
 * from the relevant-expert search URL, with pull-to-refresh and pull-to-load-more, and tapping a
 * row opens ArticleActivity. pageNo is the shared cursor: onRefresh resets it to 1, onLoadMore
 * advances it only while total shows more rows remain, and both failure paths step it back so the
 * same page can be requested again. The response callback clears articleDatas on page 1 and
 * appends to it on later pages, then notifies the adapter that was built over that list. Fling
 * gestures on the activity go to ArticleGestureService through dispatchTouchEvent.
 */
package cn.com.fentara.android.browser.module.search.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.bbs.browser.utils.UrlBuilder;
import cn.com.fentara.android.browser.model.ExpertSearchData;
import cn.com.fentara.android.browser.module.BaseActivity;
import cn.com.fentara.android.browser.module.information.ArticleGestureService;
import cn.com.fentara.android.browser.module.library.expert.ArticleActivity;
import cn.com.fentara.android.browser.module.search.adapter.RelevantExpertAdapter;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.browser.utils.JsonUtils;
import cn.com.fentara.android.browser.utils.StringUtils;
import cn.com.fentara.android.common.config.Urls;
import cn.com.fentara.android.common.widget.CustomException;
import cn.com.fentara.android.common.widget.refreshlist.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class RelevantExpertArticleActivity extends BaseActivity implements AdapterView.OnItemClickListener, PullToRefreshListView.PullAndRefreshListViewListener {

    private PullToRefreshListView listView;
    private CustomException loadView = null;
    private RelevantExpertAdapter adapter;
    private String url = "";
    private String keyword;
    /**
     * The list handed to the adapter in initData; the callback only clears it and appends to it.
     */
    private List<ExpertSearchData.ExpertArtsBean> articleDatas = new ArrayList<>();
    /**
     * Holds the page just received; the callback reassigns it to the response's list.
     */
    private List<ExpertSearchData.ExpertArtsBean> mTempList = new ArrayList<>();
    /**
     * The 1-based page requested next; it is always at least 1.
     */
    private int pageNo = 1;
    private TextView mNoDataTv;
    /**
     * Total article count reported by the server, which onLoadMore compares with pageNo * 20.
     */
    private int total;
    private GestureDetector gestureDetector;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // findView must run first, because initData and initListeners both use the views it looks
        // up.
        findView();
        initData();
        initListeners();
    }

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
        // The detector is created only here, so dispatchTouchEvent checks it for null.
        gestureDetector = new GestureDetector(this, myGestureListener);
    }

    private void initData() {
        // getExtras() must be non-null; a missing "keyword" extra becomes "".
        keyword = getIntent().getExtras().getString("keyword","");
        setCenter("相关行家文章");
        setBackgroundColor(Color.parseColor("#ffffff"));
        adapter = new RelevantExpertAdapter(this, articleDatas);
        adapter.setKeyword(keyword);
        listView.setAdapter(adapter);
        loadView.setVisible(true, false);
        loadData();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if(gestureDetector!=null){
            // The detector sees every event first, but its result is ignored, so normal dispatch
            // always goes on.
            gestureDetector.onTouchEvent(ev);
        }
        return super.dispatchTouchEvent(ev);
    }

    private void findView() {
        View content = View.inflate(this, R.layout.relevant_expert_article_layout, null);
        // The inflated layout goes into the contentLL container, after which its child views can
        // be found through the activity's findViewById.
        ViewGroup contentLL = (ViewGroup) findViewById(R.id.contentLL);
        contentLL.addView(content);
        listView = (PullToRefreshListView) findViewById(R.id.relevant_expert_listview);
        loadView = (CustomException) findViewById(R.id.relevant_expert_exception);
        mNoDataTv = (TextView) findViewById(R.id.expert_no_data);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Bundle bundle = new Bundle();
        // The row id serves as the index into articleDatas, and the bounds check below stops any
        // id outside the list from opening an article.
        int index = (int) id;
        // header and footer rows report a negative id
        if (articleDatas != null && index >= 0 && articleDatas.size() > index) {
            bundle.putString("id", articleDatas.get(index).getArticleId() + "");
            IntentUtils.startActivity(this, ArticleActivity.class, bundle);
        }
    }

    private void loadData() {
        // The page size of 20 here must match the 20 in onLoadMore, or the has-more check goes
        // wrong.
        String url = UrlBuilder.url(Urls.SEARCH_RELEVANT_EXPERT)
                .param("keyword", keyword)
                .param("pageNo", pageNo)
                .param("pageSize", 20)
                .build();
        // The url also serves as the request tag.
        HttpManager.getInstance().asyncRequest(url, callBack, HttpManager.RequestType.NETWORK_FIRST, url);
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        pageNo = 1;
        loadData();
    }

    /**
     * 上拉加载
     */
    @Override
    public void onLoadMore() {
        // Example: with total 45 and pageNo 2, 45 > 40, so page 3 loads. At page 3, 45 > 60 is
        // false, so only the indicators stop.
        if (total > pageNo * 20) {
            pageNo++;
            loadData();
        } else {
            listView.stopRefresh(true);
            listView.stopLoadMore();
        }
    }

    /**
     * doInBackground returns null, so all parsing happens in onResponse.
     */
    HttpManager.RequestCallBack callBack = new RequestCallBackHandler() {
        ExpertSearchData data = null;

        @Override
        public Object doInBackground(HttpManager.PCResponse response) {
            return null;
        }

        @Override
        public void onFailure(int statusCode, Exception error) {
            // Undoes the increment from onLoadMore so the next pull asks for the same page again.
            if (pageNo > 1) {
                pageNo--;
            }
            loadView.setVisible(false,true);
            loadView.loadFaile();
            listView.stopRefresh(false);
            listView.stopLoadMore();
        }

        @Override
        public void onResponse(Object tag, HttpManager.PCResponse pcResponse) {
            // An empty body counts as a failure.
            if (!StringUtils.isEmpty(pcResponse.getResponse())) {
                try {
                    data = JsonUtils.fromJson(pcResponse.getResponse(), ExpertSearchData.class);
                    if (data != null) {
                        mTempList.clear();
                        // On page 1 the old rows are cleared, so a refresh replaces the list
                        // rather than appending to it.
                        if (pageNo == 1) {
                            articleDatas.clear();
                        }
                        total = data.getExpertArtsTotal();
                        if(data.getExpertArts() !=  null){
                            // When the response has no article list, mTempList stays the cleared
                            // list, and the branch below shows the no-data text.
                            mTempList = data.getExpertArts();
                        }
                        listView.stopRefresh(true);
                        listView.stopLoadMore();
                        // An empty page shows the no-data text even on a later page, while rows
                        // already loaded stay in the list.
                        if (mTempList != null && mTempList.size() > 0) {
                            articleDatas.addAll(mTempList);
                            adapter.notifyDataSetChanged();
                            loadView.setVisible(false, false);
                            mNoDataTv.setVisibility(View.GONE);
                        } else {
                            mNoDataTv.setVisibility(View.VISIBLE);
                            loadView.setVisible(false, false);
                        }
                    }else{
                        setLoadFail();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    setLoadFail();
                }
            } else {
                setLoadFail();
            }
        }
    };
    private GestureDetector.OnGestureListener myGestureListener = new GestureDetector.SimpleOnGestureListener(){
        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            return ArticleGestureService.onFling(RelevantExpertArticleActivity.this, e1, e2, velocityX, velocityY);
        }
    };

    /**
     * Does the same as onFailure: rolls back pageNo, shows the failure state, and stops both
     * indicators.
     */
    private void setLoadFail(){
        if (pageNo > 1) {
            pageNo--;
        }
        loadView.setVisible(false, true);
        loadView.loadFaile();
        listView.stopRefresh(false);
        listView.stopLoadMore();
    }
}

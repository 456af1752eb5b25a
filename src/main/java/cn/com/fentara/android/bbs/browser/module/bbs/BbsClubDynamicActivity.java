/*
 * Shows a paged, pull-to-refresh list of topics for the forum id passed in the launching intent,
 * loaded as JSON from a remote list endpoint. onCreate finds the views, binds an adapter to the
 * shared listData list, registers listeners and starts the first load. Pull-to-refresh and the
 * error view's reload button call loadData(false), and loading more calls loadData(true). loadData
 * moves pageNo before it sends the request, and the asynchronous callback then replaces listData,
 * appends new topics to it, or winds pageNo back when the load fails. The fields pageNo,
 * pageNoBefore and total are shared between each request and its callback.
 */
package cn.com.fentara.android.bbs.browser.module.bbs;

import android.os.Bundle;
import androidx.fragment.app.FragmentActivity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.fentara.android.bbs.browser.module.model.Account;
import cn.com.fentara.android.bbs.browser.module.model.SingleBbs;
import cn.com.fentara.android.bbs.browser.utils.AccountUtils;
import cn.com.fentara.android.bbs.browser.utils.JsonUtils;
import cn.com.fentara.android.bbs.browser.utils.ToastUtils;
import cn.com.fentara.android.bbs.browser.utils.UrlBuilder;
import cn.com.fentara.android.bbs.common.config.LibConfig;
import cn.com.fentara.android.bbs.common.config.Urls;
import cn.com.fentara.android.bbs.common.widget.CustomException;
import cn.com.fentara.android.bbs.common.widget.refreshlist.PullToRefreshListView;

import com.velrelin.android.basic.Mofang;

import java.util.ArrayList;
import java.util.List;

public class BbsClubDynamicActivity extends FragmentActivity {
    private TextView backTv, titleTv;

    private PullToRefreshListView listView;
    private LinearLayout nodataLayout;
    private CustomException exceptionView;
    private BbsSingleAdapter mPostListViewAdapter;
    /**
     * Topic count from the last parsed response. It starts at 0, so a load-more before any
     * response stops at once with the no-more-data toast.
     */
    private int total;
    private int pageNo = 1;
    private int pageSize = 20;
    /**
     * Value of pageNo just before the latest loadData changed it. A failed refresh that still has
     * rows on screen restores it.
     */
    private int pageNoBefore;

    private List<SingleBbs.TopicListBean> listData;

    private String mUrl;
    private String mForumId;
    private RelativeLayout headerTipLayout;
    private TextView tipsTv;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lib_bbs_club_dynamic_activity);
        initIntent();
      initView();
        initDate();
        initListenner();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Mofang.onExtEvent(this, LibConfig.BBS_CLUB_DYNAMIC, "page", null, 0, null, null, null);
    }

    private void initIntent() {
        Bundle bundle = getIntent().getExtras();
        // Forum id sent as the forumId query parameter of every list request.
        mForumId = bundle.getString("mForumId");
    }

    // 初始化视图
    private void initView() {
        backTv = (TextView) findViewById(R.id.bbs_club_dynamic_head_left_text);
        titleTv = (TextView) findViewById(R.id.bbs_club_dynamic_head_title);
        listView = (PullToRefreshListView) findViewById(R.id.bbs_club_dynamic_listview);
        nodataLayout = (LinearLayout) findViewById(R.id.bbs_club_dynamic_nodata_layout);
        exceptionView = (CustomException) findViewById(R.id.exceptionView);
        //添加固定头部
        titleTv.setText("车友会成员\"串门\"动态");
        // initView runs before initDate in onCreate, so this header is added to the list before
        // the adapter is set.
        headerTipLayout = (RelativeLayout) View.inflate(this,R.layout.lib_bbs_club_dynamic_head_tip_layout,null);
        listView.addHeaderView(headerTipLayout);
    }

    // 初始化数据
    private void initDate() {
        listData = new ArrayList<SingleBbs.TopicListBean>();
        mPostListViewAdapter = new BbsSingleAdapter(this);
        //默认5
        mPostListViewAdapter.setData(listData,5);
        listView.setAdapter(mPostListViewAdapter);
        listView.setPullLoadEnable(true);
        // Shows the loading state until the first onResponse calls loaded().
        exceptionView.loading();
        boolean isLoadMore = false;
        loadData(isLoadMore);
    }


    //初始化监听
    private void initListenner(){
        backTv.setOnClickListener(onClickListener);
        // 重新加载数据
        exceptionView.setClickReLoadListener(new CustomException.LoadViewReloadListener() {

            @Override
            public void reLoad() {
                boolean isLoadMore = false;
                loadData(isLoadMore);
            }
        });
        //设置监听器
        listView.setPullAndRefreshListViewListener(new PullToRefreshListView.PullAndRefreshListViewListener() {
            public void onRefresh() {
                boolean isLoadMore = false;
                loadData(isLoadMore);
            }

            public void onLoadMore() {
                boolean isLoadMore = true;
                loadData(isLoadMore);
            }
        });

    }



    //加载数据
    private void loadData(final boolean isLoadMore) {
        // Saved before pageNo changes so onFailure can undo a refresh's reset to page 1.
        pageNoBefore = pageNo;
        if (isLoadMore) {
            // 加载更多数据
            if (total > pageNo * pageSize) {
                pageNo = pageNo + 1;
            } else {
                listView.stopLoadMore();
                ToastUtils.show(this, "没有更多数据了", Toast.LENGTH_SHORT);
                return;
            }
        } else {
            // 正常刷新数据
            pageNo = 1;
        }
        // userId stays empty when no account is logged in or the session id is empty, and the
        // parameter is still sent.
        String userId = "";
        // 获取UserId
        Account account = AccountUtils.getLoginAccount(BbsClubDynamicActivity.this);
        if (account != null) {
            if (!account.getSessionId().equals("")) {
                userId = account.getUserId();
            }
        }
        UrlBuilder.ParamsBuilder paramsBuilder = UrlBuilder.url(Urls.BBS_CLUB_DYNAMIC_LIST_URL)
                .param("userId", userId)
                .param("forumId", mForumId)
                .param("pageNo", pageNo)
                .param("pageSize", pageSize);
        mUrl = paramsBuilder.build();
        // Load-more requests use NETWORK_FIRST, while first loads and refreshes use FORCE_NETWORK.
        HttpManager.getInstance().asyncRequest(mUrl, new RequestCallBackHandler() {

            @Override
            public void onResponse(Object data, HttpManager.PCResponse pcResponse) {
                // Both indicators are stopped on every response, because the same callback serves
                // refresh and load-more.
                listView.stopRefresh(true);
                listView.stopLoadMore();
                pcResponse.getResponse();
                exceptionView.loaded();
                try {
                    // A parse exception is caught below and handled like a null result.
                    SingleBbs singleBbs = JsonUtils.fromJson(pcResponse.getResponse(), SingleBbs.class);
                    if (singleBbs != null) {
                        // Kept from every successful parse and used by the next load-more check.
                        total = singleBbs.getTotal();
                        if (isLoadMore) {
                            // 加载更多
                            if (singleBbs.getTopicList() != null
                                    && singleBbs.getTopicList().size() != 0) {
                                // A topic whose id matches one already in listData is skipped. For
                                // example, if rows 1–20 are shown and the next page returns ids
                                // 20–39, only 21–39 are added.
                                for (int i = 0; i < singleBbs.getTopicList().size(); i++) {
                                    SingleBbs.TopicListBean bean = singleBbs.getTopicList().get(i);
                                    // 跳过列表中已存在的帖子
                                    boolean isTrue = true;
                                    for (SingleBbs.TopicListBean be : listData) {
                                        if (bean.getTopicId() == be.getTopicId()) {
                                            isTrue = false;
                                            break;
                                        }
                                    }
                                    if (isTrue) {
                                        listData.add(bean);
                                    }
                                }
                            } else {
                                ToastUtils.show(BbsClubDynamicActivity.this, "没有更多数据了",
                                        Toast.LENGTH_SHORT);
                            }
                        } else {
                            // On an empty refresh the list is hidden and the no-data layout is
                            // shown, but listData keeps its previous rows.
                            if (singleBbs.getTopicList() != null
                                    && singleBbs.getTopicList().size() != 0) {
                                nodataLayout.setVisibility(View.GONE);
                                listView.setVisibility(View.VISIBLE);
                                listData.clear();
                                listData.addAll(singleBbs.getTopicList());
                                //默认5
                                mPostListViewAdapter.setData(listData,5);
                            } else {
                                // 显示空页面
                                nodataLayout.setVisibility(View.VISIBLE);
                                listView.setVisibility(View.GONE);
                            }
                        }
                        mPostListViewAdapter.notifyDataSetChanged();
                    } else {
                        if (isLoadMore) {
                            // Undoes the increment so the next load-more asks for the same page
                            // again.
                            pageNo = pageNo - 1;
                            ToastUtils.show(BbsClubDynamicActivity.this, "加载失败", Toast.LENGTH_SHORT);
                        } else {
                            exceptionView.loadFaile();
                            listView.setVisibility(View.GONE);
                        }
                    }
                } catch (Exception e) {
                    if (isLoadMore) {
                        pageNo = pageNo - 1;
                        ToastUtils.show(BbsClubDynamicActivity.this, "加载失败", Toast.LENGTH_SHORT);
                    } else {
                        exceptionView.loadFaile();
                        listView.setVisibility(View.GONE);
                    }
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int errorCode, Exception e) {
                listView.stopRefresh(false);
                listView.stopLoadMore();
                ToastUtils.show(BbsClubDynamicActivity.this, "加载失败", Toast.LENGTH_SHORT);
                nodataLayout.setVisibility(View.GONE);
                if (isLoadMore) {
                    pageNo = pageNo - 1;
                } else {
                    // With nothing on screen the error view replaces the list. Otherwise the old
                    // rows stay and pageNo goes back to its value before the refresh set it to 1:
                    // after page 3 was loaded, a failed refresh restores 3.
                    if (listData == null || listData.size() == 0) {
                        exceptionView.loadFaile();
                        listView.setVisibility(View.GONE);
                    } else {
                        pageNo = pageNoBefore;
                    }
                }
            }

            @Override
            public Object doInBackground(HttpManager.PCResponse pcResponse) {
                return null;
            }
        }, isLoadMore ? HttpManager.RequestType.NETWORK_FIRST : HttpManager.RequestType.FORCE_NETWORK,
                HttpManager.RequestMode.GET, mUrl, null, null);

    }




    /**
     * Shared click listener that reacts only to the back text view.
     */
    private View.OnClickListener onClickListener =new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.bbs_club_dynamic_head_left_text) {
                onBackPressed();
            }
        }
    };


}

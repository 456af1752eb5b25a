/*
 * Shows a paged list of the users who voted on a topic and opens a user's page when a row is
 * tapped. init reads the topic id from the intent extras, binds the adapter to mVoteBean and
 * requests the first page. Pull-to-refresh and the reload button reset pageNo to 1, while
 * load-more moves to the next page only while total exceeds pageNo * 20. The shared callback
 * copies paging values from each response, clears the list only for page 1, and switches between
 * the progress bar, the error view and the list.
 */
package cn.com.fentara.android.bbs.browser.module.bbs;

import android.accounts.NetworkErrorException;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.fentara.android.bbs.browser.R;
import cn.com.fentara.android.bbs.browser.module.model.Account;
import cn.com.fentara.android.bbs.browser.module.model.UserVoteBean;
import cn.com.fentara.android.bbs.browser.module.BaseStartActivity;
import cn.com.fentara.android.bbs.browser.module.bbs.adapter.UserVoteAdapter;
import cn.com.fentara.android.bbs.browser.utils.AccountUtils;
import cn.com.fentara.android.bbs.browser.utils.EnvUtil;
import cn.com.fentara.android.bbs.browser.utils.IntentUtils;
import cn.com.fentara.android.bbs.browser.utils.JsonUtils;
import cn.com.fentara.android.bbs.browser.utils.StringUtils;
import cn.com.fentara.android.bbs.browser.utils.ToastUtils;
import cn.com.fentara.android.bbs.browser.utils.UrlBuilder;
import cn.com.fentara.android.bbs.common.config.ClassConfig;
import cn.com.fentara.android.bbs.common.config.LibConfig;
import cn.com.fentara.android.bbs.common.config.Urls;
import cn.com.fentara.android.bbs.common.widget.CustomException;
import cn.com.fentara.android.bbs.common.widget.refreshlist.PullToRefreshListView;

import com.velrelin.android.basic.Mofang;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 投票车友
 */
public class UserVoteActivity extends BaseStartActivity {


    private PullToRefreshListView mListView;
    private ProgressBar progressbar;
    private CustomException exceptionView;

    private UserVoteAdapter adapter;
    /**
     * Only ever cleared or appended in place, so the instance handed to the adapter in init stays
     * the one that notifyDataSetChanged refers to.
     */
    private List<UserVoteBean.Result> mVoteBean = new ArrayList<UserVoteBean.Result>();
    private List<UserVoteBean.Result> mTempList = new ArrayList<UserVoteBean.Result>();
    private String topicId;
    /**
     * Kept as a field because loadData rebuilds it only when topicId is non-empty, and onResume
     * reports it.
     */
    private String url = "";

    private TextView mLeftTv, mCenterTv;
    private FrameLayout frameLayout;


    /**
     * pageNo counts from 1, and onResponse overwrites it with the server's pageNo. Requests always
     * send a page size of 20, and onLoadMore compares against pageNo * 20, so the pageSize taken
     * from the response does not change either.
     */
    private int pageNo = 1;
    private int pageSize = 20;
    /**
     * Starts at 20, so a load-more before any response compares 20 > 1 * 20, which is false, and
     * requests no second page.
     */
    private int total = 20;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.lib_praise_cool_activity);
    }

    @Override
    protected void findViewById() {
        mLeftTv = (TextView) findViewById(R.id.app_top_banner_left_text);
        mCenterTv = (TextView) findViewById(R.id.app_top_banner_centre_text);
        frameLayout = (FrameLayout) findViewById(R.id.frameLayout);
        mListView = (PullToRefreshListView) findViewById(R.id.praise_cool_lv);
        exceptionView = (CustomException) findViewById(R.id.exceptionView);
        progressbar = (ProgressBar) findViewById(R.id.app_progressbar);
        // Stays visible until the first response or failure hides it.
        progressbar.setVisibility(View.VISIBLE);

        exceptionView.setWhiteMode();
        frameLayout.setBackgroundColor(Color.parseColor("#f5f5f5"));
        exceptionView.loaded();
        exceptionView.setVisible(true, false);

        mListView.setPullLoadEnable(true);
        mListView.setPullRefreshEnable(true);
        mCenterTv.setText("投票的车友");

    }

    @Override
    protected void setListener() {

        mLeftTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        /** 获取失败点击刷新监听 */
        exceptionView.setClickReLoadListener(new CustomException.LoadViewReloadListener() {
            @Override
            public void reLoad() {
                // Restarts from the first page so that onResponse clears the old rows instead of
                // appending to them.
                pageNo = 1;
                loadData();
            }
        });

        /** 下拉刷新、上拉加载监听 */
        PullToRefreshListView.PullAndRefreshListViewListener mListener = new PullToRefreshListView.PullAndRefreshListViewListener() {
            @Override
            public void onRefresh() {
                pageNo = 1;
                loadData();
            }

            @Override
            public void onLoadMore() {
                // With total 45, pageNo 2 loads page 3 because 45 > 40; at pageNo 3 the check 45 >
                // 60 fails and only the indicators are stopped.
                if (total > pageNo * 20) {
                    pageNo++;
                    loadData();
                } else {
                    mListView.stopRefresh(true);
                    mListView.stopLoadMore();
                }
            }
        };
        mListView.setPullAndRefreshListViewListener(mListener);

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The list row position is one ahead of the index in mVoteBean.
                UserVoteBean.Result bean = mVoteBean.get(position - 1);
                Bundle bundle = new Bundle();
                String userId = String.valueOf(bean.getUid());
                Class cls = ClassConfig.classMap.get("otherCenter");
                // Nothing happens if no class is registered under "otherCenter".
                if (cls != null) {
                    bundle.putString("userId", userId);
                    IntentUtils.startActivity(UserVoteActivity.this, cls, bundle);
                    Mofang.onEvent(UserVoteActivity.this, "bbs_topic", "他人主页");
                }
            }
        });
    }

    @Override
    protected void init() {
        Bundle bundle = getIntent().getExtras();
        // Needs the launching intent to carry extras with the topic id.
        topicId = bundle.getString(LibConfig.KEY_TOPIC_ID);
        mVoteBean.clear();
        adapter = new UserVoteAdapter(this, mVoteBean);
        mListView.setAdapter(adapter);
        loadData();
    }

    /**
     * 加载用户列表数据
     */
    private void loadData() {
        // When topicId is empty the url is not rebuilt, so the request reuses the previous url,
        // which is the empty string on the first call.
        if (!StringUtils.isEmpty(topicId))
            url = UrlBuilder.url(Urls.POST_USER_VOTE).param("topicId", topicId).param("pageSize", 20).param("pageNo", pageNo).build();
        Map<String, String> headers = new HashMap<String, String>();
        Account account = AccountUtils.getLoginAccount(this);
        // The session cookie is added only when a logged-in account has a non-empty session id.
        if (account != null && !TextUtils.isEmpty(account.getSessionId())) {
            headers.put("Cookie", EnvUtil.COMMON_SESSION_ID_IN_COOKIE + account.getSessionId());
        }
        HttpManager.getInstance().asyncRequest(url, callBack, HttpManager.RequestType.FORCE_NETWORK, HttpManager.RequestMode.GET, url, headers, null);
    }


    /**
     * One handler serves every page request, so the bean field holds the latest parsed response.
     */
    private RequestCallBackHandler callBack = new RequestCallBackHandler() {
        UserVoteBean bean = null;

        @Override
        public void onFailure(int code, Exception error) {
            // A failure on any page drops all loaded rows and hides the list, leaving the error
            // view and toasts.
            mVoteBean.clear();
            progressbar.setVisibility(View.GONE);
            mListView.setVisibility(View.GONE);
            mListView.stopRefresh(false);
            mListView.stopLoadMore();
            exceptionView.loaded();
            ToastUtils.exceptionToastWithView(exceptionView, error);
            ToastUtils.showNetworkException(UserVoteActivity.this);
        }

        @Override
        public Object doInBackground(HttpManager.PCResponse response) {
            // Returns null, so onResponse parses the raw response body itself.
            return null;
        }

        @Override
        public void onResponse(Object result, HttpManager.PCResponse response) {
            bean = JsonUtils.fromJson(response.getResponse(), UserVoteBean.class);
            if (bean != null) {
                if (bean.getStatus() == 0) {
                    mTempList.clear();
                    // Page 1 replaces the rows and later pages are appended. The server's page
                    // number set below decides which case the next response falls into.
                    if (pageNo == 1) {
                        mVoteBean.clear();
                    }
                    exceptionView.loaded();
                    progressbar.setVisibility(View.GONE);
                    exceptionView.setVisibility(View.GONE);
                    mListView.setVisibility(View.VISIBLE);
                    mListView.stopRefresh(true);
                    mListView.stopLoadMore();
                    // mTempList now refers to the response's own list, not the list cleared above.
                    mTempList = bean.getResult();
                    total = bean.getTotal();
                    pageSize = bean.getPageSize();
                    pageNo = bean.getPageNo();
                    // A status-0 response without a result list shows the error view and keeps any
                    // rows already loaded.
                    if (mTempList != null) {
                        mVoteBean.addAll(mTempList);
                    } else {
                        exceptionView.setVisibility(View.VISIBLE);
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    // A non-zero status reveals the error view, hides the progress bar and stops
                    // the list indicators.
                    progressbar.setVisibility(View.GONE);
                    mListView.stopRefresh(false);
                    mListView.stopLoadMore();
                    exceptionView.setVisibility(View.VISIBLE);
                }
            } else {
                // JSON that cannot be parsed is reported through the error view as a network
                // error, and the progress bar stays as it was.
                mListView.stopRefresh(false);
                mListView.stopLoadMore();
                ToastUtils.exceptionToastWithView(exceptionView, new NetworkErrorException());
            }
        }


    };


    @Override
    protected void onResume() {
        super.onResume();
        Mofang.onResume(this, "论坛-投票用户列表页");
        // Reports the url from the latest loadData as the page address.
        Mofang.onExtEvent(this, LibConfig.BBS_ARTICLE_VOTE_LIST, "page", url, 0, null, null, null);
    }

    @Override
    protected void onPause() {
        super.onPause();
        Mofang.onPause(this);
    }
}

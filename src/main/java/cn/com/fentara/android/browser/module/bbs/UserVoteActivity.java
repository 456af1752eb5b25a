/*
 * Shows a paged list of users who voted in a topic, loaded from POST_USER_VOTE by the topic id
 * taken from the launching extras. It follows the same flow as the liked-users screen: init binds
 * UserVoteAdapter over mVoteBean and loads page 1, refresh and the exception view's reload reset
 * pageNo to 1, and load-more advances it. Here, paging is decided from the server's total at a
 * fixed 20 per page. The reply's status field is checked, and the pageNo returned by the server
 * overwrites the local one. The built url is kept in a field and is also sent with the analytics
 * event in onResume.
 */
package cn.com.fentara.android.browser.module.bbs;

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
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.bbs.browser.utils.UrlBuilder;
import cn.com.fentara.android.browser.model.Account;
import cn.com.fentara.android.browser.model.UserVoteBean;
import cn.com.fentara.android.browser.module.BaseStartActivity;
import cn.com.fentara.android.browser.module.bbs.adapter.UserVoteAdapter;
import cn.com.fentara.android.browser.module.inforCenter.OtherInforCenterMainActivity;
import cn.com.fentara.android.browser.utils.AccountUtils;
import cn.com.fentara.android.browser.utils.EnvUtil;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.browser.utils.JsonUtils;
import cn.com.fentara.android.browser.utils.StringUtils;
import cn.com.fentara.android.browser.utils.ToastUtils;
import cn.com.fentara.android.common.config.Config;
import cn.com.fentara.android.common.config.Env;
import cn.com.fentara.android.common.config.Urls;
import cn.com.fentara.android.common.widget.CustomException;
import cn.com.fentara.android.common.widget.refreshlist.PullToRefreshListView;

import com.velrelin.android.basic.Mofang;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 投票用户列表
 */

public class UserVoteActivity extends BaseStartActivity {

    private PullToRefreshListView mListView;
    private TextView mLeftTv, mCenterTv;
    private CustomException exceptionView;
    private UserVoteAdapter adapter;
    private FrameLayout frameLayout;
    private ProgressBar progressbar;
    /**
     * Shared with the adapter and the item click handler; it is only cleared and appended to.
     */
    private List<UserVoteBean.Result> mVoteBean = new ArrayList<>();
    private List<UserVoteBean.Result> mTempList = new ArrayList<>();
    /**
     * Starts empty and is set only inside loadData, and only when topicId is non-empty; onResume
     * reports whatever value it holds at that moment.
     */
    private String url = "";
    private int pageNo = 1;
    private int pageSize = 20;
    /**
     * Total voter count from the server. The starting 20 means a load-more before the first reply
     * finds 20 > 1*20 false and just stops the indicators.
     */
    private int total = 20;
    private String topicId;

    @Override
    protected void loadViewLayout() {
        if (Env.isNightMode) {
            setContentView(R.layout.praise_cool_activity_night);
        } else {
            setContentView(R.layout.praise_cool_activity);
        }
    }

    @Override
    protected void findViewById() {
        mLeftTv = (TextView) findViewById(R.id.app_top_banner_left_text);
        mCenterTv = (TextView) findViewById(R.id.app_top_banner_centre_text);
        frameLayout = (FrameLayout) findViewById(R.id.frameLayout);
        mListView = (PullToRefreshListView) findViewById(R.id.praise_cool_lv);
        exceptionView = (CustomException) findViewById(R.id.exceptionView);
        progressbar = (ProgressBar) findViewById(R.id.app_progressbar);
        progressbar.setVisibility(View.VISIBLE);
        if (Env.isNightMode) {//夜间模式
            exceptionView.setNightMode();
            frameLayout.setBackgroundColor(getResources().getColor(R.color.app_mission_root_bg_night));
        } else {
            exceptionView.setWhiteMode();
            frameLayout.setBackgroundColor(Color.parseColor("#f5f5f5"));
        }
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
                UserVoteActivity.this.finish();
            }
        });
        exceptionView.setClickReLoadListener(new CustomException.LoadViewReloadListener() {
            @Override
            public void reLoad() {
                pageNo = 1;
                loadData();
            }

        });
        // Load-more fetches another page only while the server total exceeds what pageNo pages of
        // 20 cover. Example: total 45 at pageNo 2 gives 45 > 40, so page 3 loads; at pageNo 3, 45
        // > 60 fails and the indicators just stop.
        PullToRefreshListView.PullAndRefreshListViewListener listener = new PullToRefreshListView.PullAndRefreshListViewListener() {
            public void onRefresh() {
                pageNo = 1;
                loadData();
            }

            public void onLoadMore() {
                if (total > (pageNo)*20) {
                    pageNo++;
                    loadData();
                } else {
                    mListView.stopRefresh(true);
                    mListView.stopLoadMore();
                }
            }
        };
        mListView.setPullAndRefreshListViewListener(listener);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is not backed by data, so the row index is shifted down by one.
                UserVoteBean.Result bean = mVoteBean.get(position - 1);
                Bundle bundle = new Bundle();
                String userId = String.valueOf(bean.getUid());
                String nickName = bean.getNickname();
                bundle.putString("userId", userId);
                bundle.putString("nickName", nickName);
                IntentUtils.startActivity(UserVoteActivity.this, OtherInforCenterMainActivity.class, bundle);
            }
        });
    }

    @Override
    protected void init() {
        // The topic id comes from the launching extras under Config.KEY_TOPIC_ID and must be read
        // before loadData builds the url.
        topicId = getIntent().getExtras().getString(Config.KEY_TOPIC_ID);
        mVoteBean.clear();
        adapter = new UserVoteAdapter(this, mVoteBean);
        mListView.setAdapter(adapter);
        loadData();
    }

    private void loadData() {
        // Without a topic id the url is not rebuilt, so the request goes to whatever url already
        // holds.
        if (!StringUtils.isEmpty(topicId)) {
            url = UrlBuilder.url(Urls.POST_USER_VOTE).param("topicId", topicId).param("pageSize", 20).param("pageNo", pageNo).build();
        }
        Map<String, String> headers = new HashMap<String, String>();
        Account account = AccountUtils.getLoginAccount(this);
        if (account != null && !TextUtils.isEmpty(account.getSessionId())) {
            // The session cookie is added only for a logged-in account with a non-empty session
            // id.
            headers.put("Cookie", EnvUtil.COMMON_SESSION_ID_IN_COOKIE + account.getSessionId());
        }
        // A forced-network GET whose reply is handled by callBack.
        HttpManager.getInstance().asyncRequest(url, callBack, HttpManager.RequestType.FORCE_NETWORK, HttpManager.RequestMode.GET, url, headers, null);
    }

    private RequestCallBackHandler callBack = new RequestCallBackHandler() {
        UserVoteBean bean = null;

        @Override
        public Object doInBackground(HttpManager.PCResponse response) {
            return null;
        }

        @Override
        public void onResponse(Object object, HttpManager.PCResponse response) {
            bean = JsonUtils.fromJson(response.getResponse(), UserVoteBean.class);
            if (bean != null) {
                // Status 0 means success. Any other status with a parsed body keeps the current
                // rows and shows the exception view.
                if (bean.getStatus() == 0) {
                    mTempList.clear();
                    if (pageNo == 1) {
                        mVoteBean.clear();
                    }
                    exceptionView.loaded();
                    progressbar.setVisibility(View.GONE);
                    exceptionView.setVisibility(View.GONE);
                    mListView.setVisibility(View.VISIBLE);
                    mListView.stopRefresh(true);
                    mListView.stopLoadMore();
                    // total, pageSize and pageNo are all taken from the reply, so the server's
                    // page number drives the next load-more check.
                    mTempList = bean.getResult();
                    total = bean.getTotal();
                    pageSize = bean.getPageSize();
                    pageNo = bean.getPageNo();
                    // A successful reply with no result list adds nothing and reveals the
                    // exception view.
                    if (mTempList != null) {
                        mVoteBean.addAll(mTempList);
                    } else {
                        exceptionView.setVisibility(View.VISIBLE);
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    // Undoes the increment made by load-more, so the next attempt requests the
                    // same page again; page 1 is left as it is.
                    if (pageNo > 1) {
                        pageNo--;
                    }
                    progressbar.setVisibility(View.GONE);
                    mListView.stopRefresh(false);
                    mListView.stopLoadMore();
                    exceptionView.setVisibility(View.VISIBLE);

                }
            } else {
                // An unparseable body stops the indicators and reports an error through the
                // exception view. Unlike onFailure, it leaves the rows and the list's visibility
                // unchanged.
                mListView.stopRefresh(false);
                mListView.stopLoadMore();
                ToastUtils.exceptionToastWithView(exceptionView, new NetworkErrorException());
            }
        }

        @Override
        public void onFailure(int i, Exception e) {
            // Transport failures empty the held rows and hide the list, leaving the exception
            // view's reload to restart from page 1.
            mVoteBean.clear();
            progressbar.setVisibility(View.GONE);
            mListView.setVisibility(View.GONE);
            mListView.stopRefresh(false);
            mListView.stopLoadMore();
            exceptionView.loaded();
            ToastUtils.exceptionToastWithView(exceptionView, e);
            ToastUtils.showNetworkException(UserVoteActivity.this);
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        Mofang.onResume(this, "论坛-投票用户列表页");
        // Besides the page view, sends an extended event keyed by Config.BBS_ARTICLE_VOTE_LIST,
        // with the current url as the "page" value.
        Mofang.onExtEvent(this, Config.BBS_ARTICLE_VOTE_LIST,"page",url,0,null,null,null);
    }

    @Override
    protected void onPause() {
        super.onPause();
        Mofang.onPause(this);
    }
}

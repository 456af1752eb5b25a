/*
 * Shows a paged list of users who liked a post, fetched from the POST_SUPPORT_COOL endpoint by
 * dynaInfoId. init reads the launching extras, binds an adapter over dataBeanList and starts the
 * first load. Pull-to-refresh, the exception view's reload and load-more each reset or advance
 * pageNo and then call loadData again. The single jsonHandler parses every reply: it clears
 * dataBeanList for page 1 and appends for later pages, and it records pageCount so load-more knows
 * when to stop. Tapping a row opens that user's profile screen with their id and nickname.
 */
package cn.com.fentara.android.browser.module.bbs;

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
import cn.com.fentara.android.browser.model.PraiseCoolModel;
import cn.com.fentara.android.browser.module.BaseStartActivity;
import cn.com.fentara.android.browser.module.bbs.adapter.PraiseCoolAdapter;
import cn.com.fentara.android.browser.module.inforCenter.OtherInforCenterMainActivity;
import cn.com.fentara.android.browser.utils.AccountUtils;
import cn.com.fentara.android.browser.utils.EnvUtil;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.browser.utils.JsonUtils;
import cn.com.fentara.android.browser.utils.ToastUtils;
import cn.com.fentara.android.common.config.Env;
import cn.com.fentara.android.common.config.Urls;
import cn.com.fentara.android.common.widget.CustomException;
import cn.com.fentara.android.common.widget.refreshlist.PullToRefreshListView;

import com.velrelin.android.basic.Mofang;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PraiseCoolActivity extends BaseStartActivity {
    private TextView topBannerLeftTv, topBannerCentreTv;
    /**
     * Given to the adapter in init and only ever cleared and appended to, never reassigned; the
     * item click handler also indexes into it.
     */
    private List<PraiseCoolModel.DataBean> dataBeanList = new ArrayList<>();
    /**
     * Reassigned to the parsed page on each reply, so it only stages the latest page's rows before
     * they are appended.
     */
    private List<PraiseCoolModel.DataBean> tempList = new ArrayList<>();
    private int pageNo = 1;
    private int pageSize = 20;
    private int allTotal = 0;
    /**
     * Page count reported by the server. It stays 0 until the first successful reply, so a
     * load-more before then only stops the footer.
     */
    private int pageCount = 0;
    private CustomException exceptionView;
    private PraiseCoolAdapter adapter;
    private String topicId = "";
    private String dynaInfoId = "";
    private FrameLayout frameLayout;
    private ProgressBar progressbar;
    private PullToRefreshListView listView;

    /**
     * Refresh restarts at page 1, whose reply replaces the list. Load-more asks for the next page
     * only while pages remain. Example: with pageCount 3, pageNo 2 becomes 3 and loads, while at
     * pageNo 3 both indicators are simply stopped.
     */
    PullToRefreshListView.PullAndRefreshListViewListener pullAndRefreshListViewListener = new PullToRefreshListView.PullAndRefreshListViewListener() {
        public void onRefresh() {
            pageNo = 1;
            loadData();
        }

        public void onLoadMore() {
            if (pageNo < pageCount) {
                pageNo++;
                loadData();
            } else {
                listView.stopRefresh(true);
                listView.stopLoadMore();
            }
        }
    };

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
        topBannerLeftTv = (TextView) findViewById(R.id.app_top_banner_left_text);
        topBannerCentreTv = (TextView) findViewById(R.id.app_top_banner_centre_text);
        frameLayout = (FrameLayout) findViewById(R.id.frameLayout);
        listView = (PullToRefreshListView) findViewById(R.id.praise_cool_lv);
        exceptionView = (CustomException) findViewById(R.id.exceptionView);
        progressbar = (ProgressBar) findViewById(R.id.app_progressbar);
        // The progress bar stays visible until the first reply or failure hides it.
        progressbar.setVisibility(View.VISIBLE);
        //夜间模式
        if (Env.isNightMode) {
            exceptionView.setNightMode();
            frameLayout.setBackgroundColor(getResources().getColor(R.color.app_mission_root_bg_night));
        } else {
            exceptionView.setWhiteMode();
            frameLayout.setBackgroundColor(Color.parseColor("#f5f5f5"));
        }

        listView.setPullAndRefreshListViewListener(pullAndRefreshListViewListener);
        listView.setPullLoadEnable(true);
        listView.setPullRefreshEnable(true);
        topBannerCentreTv.setText("点赞的车友");
    }

    @Override
    protected void setListener() {
        topBannerLeftTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        exceptionView.setClickReLoadListener(new CustomException.LoadViewReloadListener() {
            @Override
            public void reLoad() {
                pageNo = 1;
                loadData();
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is not backed by data, so the row index is shifted down by one to
                // reach the matching entry.
                PraiseCoolModel.DataBean dataBean = dataBeanList.get(position - 1);
                Bundle bundle = new Bundle();
                String userId = String.valueOf(dataBean.getUserId());
                String nickName = dataBean.getNickname();
                bundle.putString("userId", userId);
                bundle.putString("nickName", nickName);
                IntentUtils.startActivity(PraiseCoolActivity.this, OtherInforCenterMainActivity.class, bundle);
            }
        });
    }

    @Override
    protected void init() {
        // Order matters: extras must be read before the adapter is built because it takes topicId,
        // and the adapter must be attached before loadData so the reply's notifyDataSetChanged
        // reaches it.
        dataBeanList.clear();
        getExters();
        adapter = new PraiseCoolAdapter(this, dataBeanList, topicId);
        listView.setAdapter(adapter);
        loadData();

    }

    /**
     * Reads dynaInfoId, which the request uses, and topicId, which the adapter receives; the
     * launching intent is expected to carry these extras.
     */
    private void getExters() {
        Bundle bundle = getIntent().getExtras();
        dynaInfoId = bundle.getString("dynaInfoId");
        topicId =bundle.getString("topicId");
    }

    private void loadData() {
        // The page size sent is fixed at 20 and pageNo is read at call time, so callers must set
        // pageNo before calling.
        String url = UrlBuilder.url(Urls.POST_SUPPORT_COOL).param("dynaInfoId", dynaInfoId).param("pageSize", 20).param("pageNo", pageNo).build();
        Map<String, String> headers = new HashMap<String, String>();
        Account account = AccountUtils.getLoginAccount(PraiseCoolActivity.this);
        // The session cookie is added only for a logged-in account with a non-empty session id;
        // otherwise the headers map goes out empty.
        if (account != null && !TextUtils.isEmpty(account.getSessionId())) {
            headers.put("Cookie", EnvUtil.COMMON_SESSION_ID_IN_COOKIE + account.getSessionId());
        }
        HttpManager.getInstance().asyncRequest(url, jsonHandler, HttpManager.RequestType.FORCE_NETWORK, HttpManager.RequestMode.GET, url, headers, null);
    }

    /**
     * doInBackground does no work and returns null, so parsing happens in onResponse and its
     * object argument goes unused.
     */
    private RequestCallBackHandler jsonHandler = new RequestCallBackHandler() {
        PraiseCoolModel praiseCoolModel = null;

        @Override
        public Object doInBackground(HttpManager.PCResponse response) {
            return null;
        }

        @Override
        public void onResponse(Object object, HttpManager.PCResponse response) {
            praiseCoolModel = JsonUtils.fromJson(response.getResponse(), PraiseCoolModel.class);
            if (praiseCoolModel != null) {
                // Page 1 (first load, refresh or reload) replaces the list, and later pages
                // append. Example: after two pages of 20, dataBeanList holds 40 rows.
                if (pageNo == 1) {
                    dataBeanList.clear();
                }
                tempList.clear();
                exceptionView.loaded();
                progressbar.setVisibility(View.GONE);
                exceptionView.setVisibility(View.GONE);
                listView.setVisibility(View.VISIBLE);
                listView.stopRefresh(true);
                listView.stopLoadMore();
                tempList = praiseCoolModel.getData();
                // A reply without a data array counts as an empty page, so addAll never receives
                // null.
                if (tempList == null) {
                    tempList = Collections.emptyList();
                }
                dataBeanList.addAll(tempList);
                allTotal = praiseCoolModel.getTotal();
                pageCount = praiseCoolModel.getPageCount();
                adapter.notifyDataSetChanged();
            } else {
                // An unparseable body takes the same path as a network failure.
                onFailure(0, new Exception("Unparseable response"));
            }
        }

        @Override
        public void onFailure(int i, Exception e) {
            // Any failure, even on a later page, empties the held list and swaps the list view for
            // the exception view, whose reload starts again from page 1.
            dataBeanList.clear();
            progressbar.setVisibility(View.GONE);
            listView.setVisibility(View.GONE);
            listView.stopRefresh(false);
            listView.stopLoadMore();
            exceptionView.loaded();
            ToastUtils.exceptionToastWithView(exceptionView, e);
            ToastUtils.showNetworkException(PraiseCoolActivity.this);
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // Reports the page view to the Mofang analytics SDK, paired with the onPause call below.
        Mofang.onResume(this, "论坛-点赞用户列表页");

    }

    @Override
    protected void onPause() {
        super.onPause();
        Mofang.onPause(this);
    }
}

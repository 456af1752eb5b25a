/*
 * Shows the logged-in user's comments as a pull-to-refresh, paged list. loadData builds a GET URL
 * with the user id, pageSize 20 and the current pageNo, sends the session id as a Cookie header
 * through HttpManager (NETWORK_FIRST), and httpHanler handles the reply. isAddMore remembers
 * whether the current request appends a page or replaces the list, and restoreLoadState undoes the
 * page step when a load-more fails. The myComment list is shared by reference with
 * MyCommentAdapter, so the response code only mutates it and calls notifyDataSetChanged.
 * showOrHideExceptionView then sets the final visibility of the list and the empty layout.
 */
package cn.com.fentara.android.browser.module.informationcenter.mycomment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.bbs.browser.utils.UrlBuilder;
import cn.com.fentara.android.browser.model.Account;
import cn.com.fentara.android.browser.module.BaseFragmentActivity;
import cn.com.fentara.android.browser.module.information.InformationArticleActivity;
import cn.com.fentara.android.browser.utils.AccountUtils;
import cn.com.fentara.android.browser.utils.CountUtils;
import cn.com.fentara.android.browser.utils.EnvUtil;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.browser.utils.ToastUtils;
import cn.com.fentara.android.common.config.Config;
import cn.com.fentara.android.common.config.Urls;
import cn.com.fentara.android.common.widget.CustomException;
import cn.com.fentara.android.common.widget.refreshlist.PullToRefreshListView;

import com.velrelin.android.basic.Mofang;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的评论
 */

public class MyCommentAcitivity extends BaseFragmentActivity {
    /**
     * The adapter receives this same list object, so clear and addAll here change what the rows
     * show once notifyDataSetChanged runs.
     */
    private ArrayList<MyComment> myComment = new ArrayList<MyComment>();
    private PullToRefreshListView listView;
    private CustomException exceptionView = null;
    private LinearLayout noMessageLayout = null;
    private TextView app_top_banner_centre_text = null;
    private FrameLayout backLayout;
    private MyCommentAdapter adapter;
    /**
     * Set on every loadData call and read when the reply arrives, to choose append or replace and
     * to decide whether restoreLoadState rolls pageNo back.
     */
    private boolean isAddMore = false;
    /**
     * Only refresh() sets this, and it stops refresh() from starting a second header refresh.
     */
    private boolean isRefresh = false;
    /**
     * Taken from the reply's "total" and compared with the list size to switch pull-to-load-more
     * on or off.
     */
    private int total = 0;
    /**
     * Page numbers start at 1; each successful reply overwrites this with the page number the
     * server reports.
     */
    private int pageNo = 1;
    private int pageSize = 20;
    private MyCommentObj  messageObj;
    private int pageCount;
    /**
     * These are substrings matched against a comment's topic URL; the adapter uses them to choose
     * the screen that opens.
     */
    public static final String PHOTO_TYPE = "beauty.dalbelia.com.cn/";
    public static final String LIVE_TYPE = "live.dalbelia.com.cn/";
    private String baseUrl;
    /**
     * The last request URL built; onCreate's loadData sets it before onResume passes it to the
     * counter.
     */
    private String url;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.infor_center_my_message_activity);
        initView();
        // isRefresh is still false here, so the first load replaces the list rather than
        // appending.
        loadData(isRefresh);
    }
    private void initView() {
        app_top_banner_centre_text = (TextView) findViewById(R.id.app_top_banner_centre_text);
        app_top_banner_centre_text.setText(R.string.infor_center_my_comment);
        listView = (PullToRefreshListView) findViewById(R.id.listView_comment);
        listView.setPullLoadEnable(true);
        listView.setPullRefreshEnable(true);
        listView.setTimeTag("mycomment");
        exceptionView = (CustomException) findViewById(R.id.exceptionView);
        noMessageLayout = (LinearLayout) findViewById(R.id.no_comment_layout);
        backLayout = (FrameLayout) findViewById(R.id.app_top_banner_left_layout);
        listView.setTimeTag("MyMessageFragment");

        adapter = new MyCommentAdapter(this);
        adapter.setData(myComment);
        listView.setAdapter(adapter);

        backLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.app_top_banner_left_layout:
                        MyCommentAcitivity.this.onBackPressed();
                        break;
                }
            }
        });

        listView.setPullAndRefreshListViewListener(pullAndRefreshListViewListener);
        exceptionView.setClickReLoadListener(new CustomException.LoadViewReloadListener() {
            @Override
            public void reLoad() {
                // Retrying from the error view always starts over at page 1 and replaces the list.
                pageNo = 1;
                loadData(false);
            }
        });
        listView.setPullAndRefreshListViewListener(pullAndRefreshListViewListener);
    }


    public void refresh() {
        if (!isRefresh) {
            hideEmptyView();
            listView.showHeaderAndRefresh();
            isRefresh = true;
        }
    }

    PullToRefreshListView.PullAndRefreshListViewListener pullAndRefreshListViewListener = new PullToRefreshListView.PullAndRefreshListViewListener() {
        @Override
        public void onRefresh() {
            pageNo = 1;
            loadData(false);
        }

        @Override
        public void onLoadMore() {
            // The page number goes up before the request is sent, and pull-to-load is disabled so
            // a second load-more can't start while this one is pending. Example: pageNo 1 becomes
            // 2, and a failed reply sets it back to 1 through restoreLoadState.
            pageNo++;
            listView.setPullLoadEnable(false);
            loadData(true);
        }
    };

    /**
     * Expects a logged-in account, because getUserId and getSessionId are called on it directly.
     * Example URL: MY_COMMENT plus the user id, with webSite=dalbelia, pageSize=20, pageNo=2 and
     * v=5.10.0. The URL is passed both as the request key and as the request URL.
     */
    private void loadData(boolean isAdd) {
        isAddMore = isAdd;
        Account loginAccount = AccountUtils.getLoginAccount(this);
         url = UrlBuilder.url(Urls.MY_COMMENT +
                 AccountUtils.getLoginAccount(this).getUserId())
                 .param("webSite", "dalbelia")
                 .param("pageSize", pageSize)
                 .param("pageNo", pageNo)
                 .param("v", "5.10.0").build();
        hideEmptyView();
        Map<String, String> map = new HashMap<String, String>();
        map.put("Cookie", EnvUtil.COMMON_SESSION_ID_IN_COOKIE + loginAccount.getSessionId());
        HttpManager.getInstance().asyncRequest(
                url, httpHanler,
                HttpManager.RequestType.NETWORK_FIRST,
                HttpManager.RequestMode.GET,
                url, map, null);
    }

    private void hideEmptyView() {
        noMessageLayout.setVisibility(View.INVISIBLE);
    }

    private void restoreLoadState() {
        // Only a failed load-more moved pageNo forward, so only that case steps it back and
        // re-enables loading more.
        if (isAddMore) {
            pageNo--;
            listView.setPullLoadEnable(true);
        }
        listView.stopRefresh(false);
        listView.stopLoadMore();
    }
    private RequestCallBackHandler httpHanler = new RequestCallBackHandler() {

        @Override
        public void onResponse(Object url, HttpManager.PCResponse response) {
            // An empty body is handled like a failed parse: the load state is rolled back and a
            // failure toast is shown.
            if(!TextUtils.isEmpty(response.getResponse())){
                try {
                    JSONObject json = new JSONObject(response.getResponse());
                    messageObj = MyCommentUtil.getMyMessage(json);
                    total = json.optInt("total");
                    listView.stopRefresh(true);
                    if (messageObj != null) {
                        // A first load or a refresh replaces the rows; a load-more appends to
                        // them.
                        if (!isAddMore) {
                            myComment.clear();
                        }
                        // An empty page shows the empty layout even during load-more, but
                        // showOrHideExceptionView hides it again when earlier rows remain.
                        if (null == messageObj.getMyMessages() || messageObj.getMyMessages().size() == 0) {
                            noMessageLayout.setVisibility(View.VISIBLE);
                        } else {
                            myComment.addAll(messageObj.getMyMessages());
                        }
                        // Taking the server's page number means the next onLoadMore steps forward
                        // from the page actually returned.
                        pageNo = messageObj.getPageNo();
                        pageCount =  messageObj.getTotalCount();
                        adapter.setData(myComment);
                        adapter.notifyDataSetChanged();
                    } else {
                        ToastUtils.getDataFailure(MyCommentAcitivity.this);
                    }
                    // Example: total 45 with 40 rows loaded keeps load-more on; with 45 rows it is
                    // turned off.
                    if (total <= myComment.size()) {
                        listView.setPullLoadEnable(false);
                    } else {
                        listView.setPullLoadEnable(true);
                    }

                    listView.stopRefresh(true);
                    listView.stopLoadMore();
                    exceptionView.loaded();

                    showOrHideExceptionView();
                }catch (JSONException e) {
                    e.printStackTrace();
                    restoreLoadState();
                    exceptionView.loaded();
                    ToastUtils.getDataFailure(MyCommentAcitivity.this);
                }

            } else {
                restoreLoadState();
                exceptionView.loaded();
                ToastUtils.getDataFailure(MyCommentAcitivity.this);
            }


        }

        @Override
        public void onFailure(int type, Exception exception) {
            // messageObj still holds the last successful parse, so the list stays visible after a
            // failed refresh when rows already exist.
            showOrHideExceptionView();
            exceptionView.loaded();
            // If rows are already shown, the error appears as a toast; with an empty list it is
            // shown inside the exception view.
            if (myComment.size() > 0) {
                ToastUtils.exceptionToast(getApplicationContext(), exception);
            } else {
                ToastUtils.exceptionToastWithView(exceptionView, exception);
            }
            listView.stopRefresh(false);
            restoreLoadState();
            ToastUtils.showNetworkException(MyCommentAcitivity.this);
        }

        @Override
        public Object doInBackground(HttpManager.PCResponse response) {
            return null;
        }
    };

    private void itemClick(int pos){
        MyComment data = myComment.get(pos-1);
        goToTheme(data);
    }

    private void goToTheme(MyComment data) {
        Bundle bundle = new Bundle();
        bundle.putString("id", data.getTopicId());
            // The id is the last path segment of the topic URL, cut before ".html". Example:
            // "a/b/123.html" gives "123".
            bundle.putString("id", data.getTopicUrl().split("/")[data.getTopicUrl().split("/").length - 1].split(".html")[0]);
        IntentUtils.startActivity(this, InformationArticleActivity.class, bundle);
    }

    private void showOrHideExceptionView() {
        // A null messageObj (no successful parse yet) hides the list whatever it holds.
        if (messageObj == null) {
            listView.setVisibility(View.INVISIBLE);
        } else {
            if (myComment != null && myComment.size() > 0) {
                listView.setVisibility(View.VISIBLE);
                noMessageLayout.setVisibility(View.INVISIBLE);
            } else {
                listView.setVisibility(View.INVISIBLE);
                noMessageLayout.setVisibility(View.VISIBLE);
            }
        }
        adapter.notifyDataSetChanged();
        listView.stopLoadMore();
        // During load-more only the footer is stopped, and the refresh header is left alone.
        if (!isAddMore) {
            listView.stopRefresh(true);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        Mofang.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reports the page view with the request URL built in onCreate, then the Mofang resume and
        // page event hooks.
        CountUtils.incCounterAsyn(Config.COUNTER_PERSONAL_CENTER, url);
        Mofang.onResume(this, "我的-我的评论列表");
        Mofang.onExtEvent(this, Config.MY_COMMENT_LIST, "page", null, 0, null, null, null);
    }
}

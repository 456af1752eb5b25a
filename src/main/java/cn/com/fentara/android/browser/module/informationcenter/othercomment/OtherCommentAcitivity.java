/*
 * Screen that lists the comments of the user whose id comes in the "id" extra, paged through a
 * pull-to-refresh list. It first loads that user's account, then requests pages of comments with
 * the account's user id and session cookie. The list listener moves pageNo and calls loadData, and
 * httpHanler either replaces or appends to myComment, which the adapter shares by reference.
 * isAddMore carries the append or replace choice from loadData to the callbacks, and
 * showOrHideExceptionView chooses between the list and the empty layout after each response.
 */
package cn.com.fentara.android.browser.module.informationcenter.othercomment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.bbs.browser.utils.UrlBuilder;
import cn.com.fentara.android.browser.model.Account;
import cn.com.fentara.android.browser.module.BaseFragmentActivity;
import cn.com.fentara.android.browser.module.inforCenter.OtherAccountUtil;
import cn.com.fentara.android.browser.module.information.InformationArticleActivity;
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
 * @ClassName: OtherCommentAcitivity
 * @Description:他人的评论列表 这里主要使用的是 我的评论 的接口 进行数据渲染
 */
public class OtherCommentAcitivity extends BaseFragmentActivity {

    private PullToRefreshListView listView;
    /**
     * Shared with the adapter through setData, so changes here appear after notifyDataSetChanged.
     */
    private ArrayList<OtherComment> myComment = new ArrayList<OtherComment>();
    private OtherCommentAdapter adapter;
    /**
     * Last parsed page; null after a failed parse, which makes showOrHideExceptionView hide the
     * list.
     */
    private OtherCommentObj messageObj;
    private CustomException exceptionView = null;//异常显示空间
    private RelativeLayout noMessageLayout = null;
    private String baseUrl;
    /**
     * Total comment count from the response's "total" field, compared with myComment.size() to
     * decide if more pages remain.
     */
    private int total;
    private FrameLayout backLayout;
    //标题
    private TextView titleTv;

    private Account account;
    private String id;


    /**
     * Set by each loadData call and read by the callbacks: true appends the page, false replaces
     * the list.
     */
    private boolean isAddMore = false;
    private boolean isRefresh = false;
    private int pageNo = 1;
    private int pageSize = 20;
    private int pageCount;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.infor_center_my_message_activity);
        if (getIntent().getExtras() != null) {
            // Without the extra, id stays null and is still passed to the account lookup.
            id = getIntent().getExtras().getString("id");
        }
        //获取用户信息
        getUserInfo();
        initView();
    }

    @Override
    //统计行为埋点
    protected void onResume() {
        super.onResume();
        Mofang.onResume(this, "他人中心-他的评论");
        Mofang.onExtEvent(OtherCommentAcitivity.this, Config.OTHER_COMMENT, "page", null, 0, null, null, null);
    }

    @Override
    protected void onPause() {
        super.onPause();
        Mofang.onPause(this);
    }

    private void getUserInfo() {
        // The callbacks use exceptionView and titleTv, which are assigned in initView.
        OtherAccountUtil.getUserInfor(OtherCommentAcitivity.this, id, new OtherAccountUtil.GetInforHandler() {
            @Override
            public void onSuccess(int statusCode, Account accountT) {
                account = accountT;
                OtherAccountUtil.account = account;
                titleTv.setText(account.getDisplayName() + "的评论");
                // isRefresh is false here unless refresh() ran, so the first load replaces the
                // list.
                loadData(isRefresh);
                exceptionView.loaded();
            }

            @Override
            public void onFailure(Context context, Exception e) {
                super.onFailure(context, e);
                exceptionView.loaded();
                ToastUtils.exceptionToastWithView(exceptionView, e);
            }
        });
    }


    //初始化控件
    private void initView() {
        listView = (PullToRefreshListView) findViewById(R.id.listView_comment);
        listView.setPullLoadEnable(true);
        listView.setPullRefreshEnable(true);
        exceptionView = (CustomException) findViewById(R.id.exceptionView);
        noMessageLayout = (RelativeLayout) findViewById(R.id.other_no_data);
        backLayout = (FrameLayout) findViewById(R.id.app_top_banner_left_layout);
        titleTv = (TextView) findViewById(R.id.app_top_banner_centre_text);
        listView.setTimeTag("MyMessageFragment");
        adapter = new OtherCommentAdapter(this);
        adapter.setData(myComment);
        listView.setAdapter(adapter);
        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.app_top_banner_left_layout) {
                    onBackPressed();
                }
            }
        });



        //重新加载的点击事件
        exceptionView.setClickReLoadListener(new CustomException.LoadViewReloadListener() {
            @Override
            public void reLoad() {
                // Reload starts again from page 1 with the account lookup, since loadData needs a
                // loaded account.
                pageNo = 1;
                isRefresh = false;
                getUserInfo();
            }
        });
        listView.setPullAndRefreshListViewListener(pullAndRefreshListViewListener);
    }

    /**
     * 刷新列表
     */
    public void refresh() {
        // isRefresh stops a second header refresh from being started while one is flagged.
        if (!isRefresh) {
            hideEmptyView();
            listView.showHeaderAndRefresh();
            isRefresh = true;
        }
    }


    private void loadData(boolean addMore) {
        isAddMore = addMore;
        // Example query: Urls.MY_COMMENT plus the user id, then webSite=dalbelia, pageSize=20,
        // pageNo=1 and resp_enc=utf-8.
        String url = UrlBuilder.url(Urls.MY_COMMENT + account.getUserId())
                .param("webSite", "dalbelia")
                .param("pageSize", 20)
                .param("pageNo", pageNo)
                .param("resp_enc", "utf-8")
                .build();
        hideEmptyView();
        Map<String, String> headers = new HashMap<String, String>();
        // The session cookie is only added when the account has a non-empty session id.
        if (!TextUtils.isEmpty(account.getSessionId())) {
            headers.put("Cookie", EnvUtil.COMMON_SESSION_ID_IN_COOKIE + account.getSessionId());
        }
        HttpManager.getInstance().asyncRequest(url, httpHanler,
                HttpManager.RequestType.NETWORK_FIRST,
                HttpManager.RequestMode.GET,
                url, headers, null);

    }

    /**
     * 下拉刷新工具
     */
    PullToRefreshListView.PullAndRefreshListViewListener pullAndRefreshListViewListener = new PullToRefreshListView
            .PullAndRefreshListViewListener() {

        @Override
        public void onRefresh() {
            // Pull-down resets to page 1 and replaces the list.
            pageNo = 1;
            loadData(false);
        }

        @Override
        public void onLoadMore() {
            // pageNo is advanced before the request; onFailure steps it back. Load-more is turned
            // off until a response or failure turns it on again, so a second load-more cannot
            // start in the meantime.
            pageNo++;
            listView.setPullLoadEnable(false);
            loadData(true);
        }
    };

    // 异步请求的Handler
    private RequestCallBackHandler httpHanler = new RequestCallBackHandler() {
        @Override
        public Object doInBackground(HttpManager.PCResponse response) {
            return null;
        }

        /**
         * 异步请求返回失败的
         *
         * @param requestType http请求类型
         * @param e           异常
         */
        @Override
        public void onFailure(int requestType, Exception e) {
            // With items already on screen only a toast is shown; with an empty list the error is
            // shown in the exception view.
            exceptionView.loaded();
            if (myComment.size() > 0) {
                ToastUtils.exceptionToast(OtherCommentAcitivity.this, e);
            } else {
                ToastUtils.exceptionToastWithView(exceptionView, e);
            }
            showOrHideExceptionView();
            // 停止刷新
            listView.stopRefresh(false);
            // Undoes the pageNo++ from onLoadMore so the same page is asked for again, e.g. a
            // failed page 3 leaves pageNo at 2.
            if (isAddMore) {
                pageNo--;
                listView.setPullLoadEnable(true);
            }
            ToastUtils.showNetworkException(OtherCommentAcitivity.this);
        }

        /**
         * 异步请求返回成功的 返回数据
         *
         * @param object   返回对象
         * @param response 请求对象
         */
        @Override
        public void onResponse(Object object, HttpManager.PCResponse response) {
            // An empty body skips every step below, including stopping the refresh and load-more
            // indicators.
            if (!TextUtils.isEmpty(response.getResponse())) {
                JSONObject json = null;
                try {
                    // On a parse error json stays null and is still passed to getMyMessage; total
                    // then keeps its previous value.
                    json = new JSONObject(response.getResponse());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                messageObj = OtherCommentUtil.getMyMessage(json);
                if (json != null) {
                    total = json.optInt("total");
                }
                if (messageObj != null) {
                    // A refresh clears old rows before adding the new page; load-more keeps them.
                    if (!isAddMore) {
                        myComment.clear();
                    }
                    if (messageObj.getMyMessages() == null || messageObj.getMyMessages().size() == 0) {
                        noMessageLayout.setVisibility(View.VISIBLE);
                    } else {
                        myComment.addAll(messageObj.getMyMessages());
                    }
                    // pageNo and pageCount are taken from the server reply instead of the local
                    // counter.
                    pageNo = messageObj.getPageNo();
                    pageCount = messageObj.getTotalCount();
                    adapter.setData(myComment);
                    adapter.notifyDataSetChanged();

                } else {
                    ToastUtils.getDataFailure(OtherCommentAcitivity.this);
                }
                // Load-more stays on only while rows remain, e.g. total 45: 20 and 40 rows keep it
                // on, and 45 rows turn it off.
                if (total <= myComment.size()) {
                    listView.setPullLoadEnable(false);
                } else {
                    listView.setPullLoadEnable(true);
                }

                listView.stopRefresh(true);
                listView.stopLoadMore();
                exceptionView.loaded();
                showOrHideExceptionView();
            }
        }
    };

    //隐藏无评论时候的控件
    private void hideEmptyView() {
        noMessageLayout.setVisibility(View.INVISIBLE);
    }

    //点击条目跳转帖子详情
    private void itemClick(int postion) {
        // Positions are taken as offset by one, so position 1 maps to myComment index 0.
        OtherComment comment = myComment.get(postion - 1);
        goToTheme(comment);
    }

    //跳转帖子详情
    private void goToTheme(OtherComment comment) {
        Bundle bundle = new Bundle();
        bundle.putString("id", comment.getTopicUrl().split("/")[5].split(".html")[0]);
        IntentUtils.startActivity(this, InformationArticleActivity.class, bundle);
    }

    /**
     * 根据返回的信息决定是否显示异常界面
     */
    private void showOrHideExceptionView() {
        // No parsed page hides the list; otherwise the list shows when it has rows and the empty
        // layout shows when it has none.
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
        // After load-more only the footer is stopped; the header refresh is stopped when the list
        // was replaced.
        if (!isAddMore) {
            listView.stopRefresh(true);
        }

    }


}

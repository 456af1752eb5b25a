/*
 * Shows another user's comments as a paged pull-to-refresh list. onCreate reads the user id from
 * the intent extras, then fetches that user's account, and only when the account arrives does
 * loadData request the first page. Paging state (pageNo, isAddMore, total) is shared by loadData,
 * the pull listener and the HTTP callback, which appends or replaces rows and undoes the page
 * increment when a load-more fails. After each response, the list, the empty-state layout and the
 * exception view are shown or hidden to match the loaded data.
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
import cn.com.fentara.android.browser.config.Urls;
import cn.com.fentara.android.browser.http.PCHttpManager;
import cn.com.fentara.android.browser.model.Account;
import cn.com.fentara.android.browser.module.BaseFragmentActivity;
import cn.com.fentara.android.browser.module.inforCenter.OtherAccountUtil;
import cn.com.fentara.android.browser.module.information.InformationArticleActivity;
import cn.com.fentara.android.browser.utils.EnvUtil;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.browser.utils.ToastUtils;
import cn.com.fentara.android.browser.utils.UrlBuilder;
import cn.com.fentara.android.common.config.Config;
import cn.com.fentara.android.common.widget.CustomException;
import cn.com.fentara.android.common.widget.refreshlist.PullToRefreshListView;
import cn.com.fentara.android.helper.ArticleHandlerProtocol;

import com.velrelin.android.basic.Mofang;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class OtherCommentActivity extends BaseFragmentActivity {
    private String id;
    private PullToRefreshListView listView;
    private FrameLayout backLayout;
    private TextView titleTv;
    private Account account;
    private String baseUrl;
    /**
     * The one list instance handed to the adapter; responses clear and append to it in place
     * instead of replacing it.
     */
    private final ArrayList<OtherComment> myComment = new ArrayList<>();
    private OtherCommentAdapter adapter;
    private CustomException exceptionView = null;
    private RelativeLayout noMessageLayout = null;
    /**
     * Records whether the request in flight is a load-more, so the shared callback knows whether
     * to append rows and whether to roll pageNo back.
     */
    private boolean isAddMore = false;
    /**
     * Set true only by refresh() and reset by the retry listener; getUserInfo passes it to
     * loadData as the append flag.
     */
    private boolean isRefresh = false;
    private int pageNo = 1;
    private final int pageSize = 20;
    private int pageCount;
    /**
     * Read from the response's "total" key; load-more stays enabled while it exceeds the loaded
     * row count.
     */
    private int total;
    private OtherCommentObj messageObj;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.infor_center_my_message_activity);
        // With no extras, id stays null and is passed to the account lookup as is.
        if (getIntent().getExtras() != null) {
            id = getIntent().getExtras().getString("id");
        }

        // getUserInfo runs before initView, so its callbacks depend on titleTv and exceptionView
        // having been assigned by the time they fire.
        getUserInfo();
        initView();
    }

    private void getUserInfo() {
        OtherAccountUtil.getUserInfor(this, id, new OtherAccountUtil.GetInforHandler() {
            @Override
            public void onSuccess(int code, Account account) {
                OtherCommentActivity.this.account = account;
                // The fetched account is also stored on OtherAccountUtil, not only on this screen.
                OtherAccountUtil.account = account;
                titleTv.setText(OtherCommentActivity.this.account.getDisplayName() + "的评论");
                // The comment URL needs the account's user id, so the first page is requested only
                // after the account is known.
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

    private void initView() {
        listView = findViewById(R.id.listView_comment);
        listView.setPullLoadEnable(true);
        listView.setPullRefreshEnable(true);
        exceptionView = findViewById(R.id.exceptionView);
        noMessageLayout = findViewById(R.id.other_no_data);
        backLayout = findViewById(R.id.app_top_banner_left_layout);
        titleTv = findViewById(R.id.app_top_banner_centre_text);
        listView.setTimeTag("MyMessageFragment");
        adapter = new OtherCommentAdapter(this);
        adapter.setData(myComment);
        listView.setAdapter(adapter);

        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                switch (view.getId()) {
                    case R.id.app_top_banner_left_layout:
                        onBackPressed();
                        break;
                    default:
                        break;
                }
            }
        });

        exceptionView.setClickReLoadListener(new CustomException.LoadViewReloadListener() {
            @Override
            public void reLoad() {
                // Retry starts over from page 1 and fetches the account again, which in turn
                // reloads the list.
                pageNo = 1;
                isRefresh = false;
                getUserInfo();
            }
        });
        listView.setPullAndRefreshListViewListener(pullAndRefreshListViewListener);

    }


    public void refresh() {
        // The isRefresh guard makes repeated calls do nothing until the flag is cleared by a
        // retry.
        if (!isRefresh) {
            hideEmptyView();
            listView.showHeaderAndRefresh();
            isRefresh = true;
        }
    }

    PullToRefreshListView.PullAndRefreshListViewListener pullAndRefreshListViewListener =
        new PullToRefreshListView.PullAndRefreshListViewListener() {

            @Override
            public void onRefresh() {
                // Pull-down restarts at page 1 and loads without appending, so the callback
                // replaces the rows.
                pageNo = 1;
                loadData(false);
            }

            @Override
            public void onLoadMore() {
                // The page is advanced before the request and load-more is disabled so a second
                // pull cannot overlap; the callback re-enables it or rolls the page back.
                pageNo++;
                listView.setPullLoadEnable(false);
                loadData(true);
            }
        };

    private void loadData(boolean isAddMore) {
        this.isAddMore = isAddMore;
        // Without an account there is no user id to query, so any page increment is undone and
        // both indicators are stopped.
        if (account == null) {
            if (isAddMore) {
                pageNo--;
                listView.setPullLoadEnable(true);
            }
            listView.stopRefresh(false);
            listView.stopLoadMore();
            return;
        }
        // For example, page 2 builds MY_COMMENT plus the user id with pageSize=20 and pageNo=2 as
        // query parameters.
        String url = UrlBuilder.url(Urls.MY_COMMENT + account.getUserId())
            .param("webSite", "examplesite")
            .param("pageSize", pageSize)
            .param("pageNo", pageNo)
            .param("resp_enc", "utf-8").build();

        hideEmptyView();
        Map<String, String> headers = new HashMap<String, String>();
        // The session cookie is sent only when the account carries a non-empty session id.
        if (!TextUtils.isEmpty(account.getSessionId())) {
            headers.put("Cookie", EnvUtil.COMMON_SESSION_ID_IN_COOKIE + account.getSessionId());
        }
        PCHttpManager.getInstance().asyncRequest(url, httpHanler, HttpManager.RequestType.NETWORK_FIRST,
            HttpManager.RequestMode.GET, url, headers, null);
    }


    private final RequestCallBackHandler httpHanler = new RequestCallBackHandler() {
        @Override
        public void onFailure(int responseCode, Exception exception) {
            exceptionView.loaded();
            // Undoing the increment makes the next load-more ask for the same page again.
            if (isAddMore) {
                pageNo--;
                listView.setPullLoadEnable(true);
            }
            // With rows already shown, a toast reports the error; with none, the exception view
            // shows it instead.
            if (myComment.size() > 0) {
                ToastUtils.exceptionToast(OtherCommentActivity.this, exception);
            } else {
                ToastUtils.exceptionToastWithView(exceptionView, exception);
            }
            showOrHideExceptionView();
            listView.stopRefresh(false);
            ToastUtils.showNetworkException(OtherCommentActivity.this);
        }

        @Override
        public Object doInBackground(HttpManager.PCResponse response) {
            // Nothing is parsed here, so onResponse ignores parseData and parses the raw body
            // itself.
            return null;
        }

        @Override
        public void onResponse(Object parseData, HttpManager.PCResponse response) {
            // An empty body changes no data; only the refresh and load-more state is reset.
            if (!TextUtils.isEmpty(response.getResponse())) {
                JSONObject jsonObject = null;
                try {
                    // If parsing fails, jsonObject stays null, getMyMessage receives null, and
                    // total keeps its previous value.
                    jsonObject = new JSONObject(response.getResponse());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                messageObj = OtherCommentUtil.getMyMessage(jsonObject);
                if (jsonObject != null) {
                    total = jsonObject.optInt("total");
                }
                if (messageObj != null) {
                    // A refresh replaces the rows, while a load-more appends to them.
                    if (!isAddMore) {
                        myComment.clear();
                    }
                    if (messageObj.getMyMessages() == null || messageObj.getMyMessages().size() == 0) {
                        noMessageLayout.setVisibility(View.VISIBLE);
                    } else {
                        myComment.addAll(messageObj.getMyMessages());
                    }
                    // The page number is taken back from the server, so the next load-more
                    // continues from what the server reports.
                    pageNo = messageObj.getPageNo();
                    pageCount = messageObj.getTotalCount();
                    adapter.setData(myComment);
                    adapter.notifyDataSetChanged();
                } else {
                    ToastUtils.getDataFailure(OtherCommentActivity.this);
                }
                // For example, total 45 with 40 rows loaded keeps load-more on; once 45 are loaded
                // it turns off.
                listView.setPullLoadEnable(total > myComment.size());
                listView.stopRefresh(true);
                listView.stopLoadMore();
                exceptionView.loaded();
                showOrHideExceptionView();
            } else {
                if (isAddMore) {
                    // An empty body on a load-more undoes the increment, leaving the rows
                    // unchanged.
                    pageNo--;
                }
                listView.setPullLoadEnable(total > myComment.size());
                listView.stopRefresh(true);
                listView.stopLoadMore();
            }
        }
    };


    private void hideEmptyView() {
        noMessageLayout.setVisibility(View.INVISIBLE);
    }

    private void itemClick(int position) {
        // List positions are offset by one, so position 1 maps to the first comment.
        OtherComment comment = myComment.get((position - 1));
        goToTheme(comment);
    }

    /**
     * 跳转到主题页面
     */
    private void goToTheme(OtherComment comment) {
        String[] topicStr = comment.getTopicUrl().split("/");

        // split takes a regular expression here, and the part before ".html" is kept, e.g.
        // "123.html" becomes "123".
        String id = topicStr[5].split(".html")[0];

        // A static flag picks between the protocol helper's activity and
        // InformationArticleActivity opened with the id in a bundle.
        if (ArticleHandlerProtocol.isOpenNewActivity) {
            ArticleHandlerProtocol.gotoNewActivity(
                this, true, id, "", "", "", "");
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("id", id);
            IntentUtils.startActivity(this, InformationArticleActivity.class, bundle);
        }
    }


    private void showOrHideExceptionView() {
        // A null messageObj, from a failed or unparsable load, hides the list without touching the
        // empty layout.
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
        // The refresh indicator is stopped here only for non-append loads; load-more is always
        // stopped above.
        if (!isAddMore) {
            listView.stopRefresh(true);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Mofang's pause and resume calls are paired across onPause and onResume for page
        // tracking.
        Mofang.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Mofang.onResume(this, "他人中心-他的评论");
        // Each resume also records an OTHER_COMMENT page event.
        Mofang.onExtEvent(this, Config.OTHER_COMMENT, "page", null, 0, null, null, null);
    }
}

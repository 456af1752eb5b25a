/*
 * Lists the logged-in user's reviews in a pull-to-refresh list, fetched 20 per page from
 * Urls.MY_REVIEW. loadData builds the request URL from the current pageNo and sends a GET handled
 * by the shared requestHandle. The handler parses the reply with Gson into MyReviewBean and either
 * replaces or appends the items in myReviewDatas, depending on isAddMore. It then updates pageNo,
 * the load-more switch and the empty view. Refresh resets pageNo to 1, load more increments it
 * before the request, and the failure paths step it back. Tapping an item whose state is 1 opens
 * CarOwnerReviewActivity with that item's serial and comment ids.
 */
package cn.com.fentara.android.browser.module.inforCenter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.bbs.browser.utils.UrlBuilder;
import cn.com.fentara.android.browser.model.Account;
import cn.com.fentara.android.browser.module.BaseActivity;
import cn.com.fentara.android.browser.module.library.review.CarOwnerReviewActivity;
import cn.com.fentara.android.browser.utils.AccountUtils;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.browser.utils.ToastUtils;
import cn.com.fentara.android.common.config.Config;
import cn.com.fentara.android.common.config.Urls;
import cn.com.fentara.android.common.widget.CustomException;
import cn.com.fentara.android.common.widget.refreshlist.PullToRefreshListView;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.velrelin.android.basic.Mofang;

import java.util.ArrayList;

public class MyReviewActivity extends BaseActivity {
    private PullToRefreshListView listView;
    public int pageCount;
    private boolean isAddMore = false;
    private boolean isRefresh = false;
    private int pageNo = 1;
    private MyReviewAdapter adapter;
    private ArrayList<MyReviewBean.ItemsBean> myReviewDatas = new ArrayList<>();

    private MyReviewBean bean;
    private String url;
    private TextView titleView;
    private int total;
    private LinearLayout noData_layout;
    private CustomException exceptionView;
    private ImageView backLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.information_center_myreview_activity);
        initView();
        setListener();
        // isRefresh is false here, so the first load is treated as a refresh. On success the list
        // is replaced rather than appended, and the refresh indicator is stopped.
        loadData(isRefresh);
    }

    /* 美烦
               *
               */
    @Override
    protected void onResume() {
        super.onResume();
        Mofang.onExtEvent(this, 10816, "page", null, 0, null, null, null);

    }

    /**
     * The flag is copied into the field because requestHandle reads it later. It decides whether
     * old items are cleared, whether pageNo is rolled back on failure, and whether stopRefresh
     * runs in showOrHideExceptionView.
     */
    private void loadData(boolean isAddMore) {
        this.isAddMore = isAddMore;
        exceptionView.loading();
        Account account = AccountUtils.getLoginAccount(this);
        // Needs a logged-in account, whose userId goes into the query. For example, pageNo 3
        // requests userId, pageSize=20 and pageNo=3.
        url = UrlBuilder.url(Urls.MY_REVIEW).param("userId", account.getUserId()).param("pageSize", 20).param("pageNo", pageNo).build();
        hideEmptyView();
        HttpManager.getInstance().asyncRequest(url, requestHandle, HttpManager.RequestType.FORCE_NETWORK
                , HttpManager.RequestMode.GET, url, null, null);
    }

    /**
     * A null bean, meaning no reply has parsed yet, hides the list. A parsed reply shows the list
     * if it has items, or the empty layout if it has none. Afterwards the adapter is notified,
     * load-more is stopped, and refresh is stopped as successful only for non-append loads.
     */
    private void showOrHideExceptionView() {
        if (bean == null) {
            listView.setVisibility(View.INVISIBLE);
        } else {
            if (myReviewDatas != null && myReviewDatas.size() > 0) {
                listView.setVisibility(View.VISIBLE);
                noData_layout.setVisibility(View.INVISIBLE);
            } else {
                listView.setVisibility(View.INVISIBLE);
                noData_layout.setVisibility(View.VISIBLE);
            }
        }
        adapter.notifyDataSetChanged();
        listView.stopLoadMore();
        if (!isAddMore) {
            listView.stopRefresh(true);
        }
    }

    /**
     * Hides the empty layout with GONE before each request; the other paths use INVISIBLE and
     * VISIBLE.
     */
    private void hideEmptyView() {
        noData_layout.setVisibility(View.GONE);
    }

    private void initView() {
        backLayout = (ImageView) findViewById(R.id.app_top_banner_left);
        titleView = (TextView) findViewById(R.id.app_top_banner_title);
        titleView.setText("我的点评");
        titleView.setVisibility(View.VISIBLE);

        noData_layout = (LinearLayout) findViewById(R.id.no_myreview__layout);
        listView = (PullToRefreshListView) findViewById(R.id.listView_myreview);
        listView.setPullLoadEnable(true);
        listView.setPullRefreshEnable(true);
        exceptionView = (CustomException) findViewById(R.id.exceptionView);
        adapter = new MyReviewAdapter(this);
        adapter.setData(myReviewDatas);
        listView.setAdapter(adapter);
        // setListener runs after initView in onCreate and sets a new click listener on backLayout,
        // which replaces this one.
        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int vId = v.getId();
                if (vId == R.id.app_top_banner_left_layout) {
                    onBackPressed();
                }
            }
        });
        listView.setPullAndRefreshListViewListener(listViewListener);
    }

    PullToRefreshListView.PullAndRefreshListViewListener listViewListener = new PullToRefreshListView.PullAndRefreshListViewListener() {
        @Override
        public void onRefresh() {
            // Pull-to-refresh restarts from page 1 and passes false, so a successful reply clears
            // the old items.
            pageNo = 1;
            loadData(false);
        }

        @Override
        public void onLoadMore() {
            // pageNo moves forward before the request, and load-more stays disabled until a reply
            // re-enables it. For example, page 2 requests page 3; if that fails, pageNo returns to
            // 2.
            pageNo += 1;
            listView.setPullLoadEnable(false);
            loadData(true);
        }
    };

    private void setListener() {
        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (myReviewDatas != null) {
                    // Items are read at position - 1, so list position 1 maps to the first review.
                    // Only items with state 1 open the detail screen; other states are ignored.
                    MyReviewBean.ItemsBean item = myReviewDatas.get(position - 1);
                    if (item == null) {
                    } else {
                        if (item.getState() == 1) {
                            Bundle bundle = new Bundle();
                            bundle.putString(Config.KEY_CAR_SERIAL_ID, item.getSerialId() + "");
                            bundle.putString("commentId", item.getCommentId() + "");
                            IntentUtils.startActivity(MyReviewActivity.this, CarOwnerReviewActivity.class, bundle);
                        }
                    }
                }
            }
        });
    }

    private RequestCallBackHandler requestHandle = new RequestCallBackHandler() {
        @Override
        public Object doInBackground(HttpManager.PCResponse pcResponse) {
            return null;
        }

        @Override
        public void onResponse(Object o, HttpManager.PCResponse pcResponse) {
            // An empty body skips all handling below, so neither the list indicators nor the
            // loading view are updated.
            if (!TextUtils.isEmpty(pcResponse.getResponse())) {
                try {
                    Gson gson = new Gson();
                    bean = gson.fromJson(pcResponse.getResponse(), MyReviewBean.class);
                    // When parsing yields null, the previous total is kept for the load-more check
                    // below.
                    total = bean != null ? bean.getTotal() : total;
                    listView.stopRefresh(true);
                    if (bean != null) {
                        if (!isAddMore) {
                            myReviewDatas.clear();
                        }
                        if (bean.getItems() == null || bean.getItems().size() == 0) {
                            noData_layout.setVisibility(View.VISIBLE);
                        } else {
                            myReviewDatas.addAll(bean.getItems());
                        }
                        // pageNo is overwritten with the page number the server reports, not the
                        // one requested.
                        pageNo = bean.getPageNo();
                        adapter.setData(myReviewDatas);
                        adapter.notifyDataSetChanged();
                    } else {
                        ToastUtils.getDataFailure(MyReviewActivity.this);
                    }
                    // Load-more stays enabled only while fewer items are held than the server
                    // total. For example, with a total of 45, holding 40 after two pages keeps it
                    // on, and 45 after three pages turns it off.
                    if (total <= myReviewDatas.size()) {
                        listView.setPullLoadEnable(false);
                    } else {
                        listView.setPullLoadEnable(true);
                    }
                    listView.stopRefresh(true);
                    listView.stopLoadMore();
                    exceptionView.loaded();
                    showOrHideExceptionView();
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                    listView.setVisibility(View.INVISIBLE);
                    noData_layout.setVisibility(View.VISIBLE);
                    if (isAddMore) {
                        pageNo -= 1;
                        listView.setPullLoadEnable(true);
                    }
                    listView.stopRefresh(false);
                    listView.stopLoadMore();
                    exceptionView.loaded();
                }
            }
        }

        @Override
        public void onFailure(int i, Exception e) {
            // Same rollback as the parse-error path, so the next load-more asks for the same page
            // again.
            if (isAddMore) {
                pageNo -= 1;
                listView.setPullLoadEnable(true);
            }
            showOrHideExceptionView();
            exceptionView.loaded();
            // With items already shown, the error appears as a toast; with none, it is shown
            // inside the exception view. showNetworkException then runs in both cases.
            if (myReviewDatas.size() > 0) {
                ToastUtils.exceptionToast(getApplicationContext(), e);
            } else {
                ToastUtils.exceptionToastWithView(exceptionView, e);
            }
            listView.stopRefresh(false);
            ToastUtils.showNetworkException(MyReviewActivity.this);
        }
    };
}

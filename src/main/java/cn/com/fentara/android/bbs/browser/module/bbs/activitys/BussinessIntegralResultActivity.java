/*
 * Shows a paged list of integral records for the logged-in user, filtered by the date range and
 * forum id passed in the launching intent. onCreate reads those extras, init wires the views and
 * the list, and then loadData fetches the first page. Later pages are requested from the list's
 * load-more callback. All list state lives in integralResultBean: the response handler either
 * replaces it or appends to it, and the inner adapter reads it directly, so notifyDataSetChanged
 * after a response is what puts new rows on screen.
 */
package cn.com.fentara.android.bbs.browser.module.bbs.activitys;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.pc.framwork.utils.network.NetworkUtils;
import cn.com.fentara.android.bbs.browser.config.Urls;
import cn.com.fentara.android.bbs.browser.module.bbs.R;
import cn.com.fentara.android.bbs.browser.module.model.BussinessIntegralResultBean;
import cn.com.fentara.android.bbs.browser.utils.AccountUtils;
import cn.com.fentara.android.bbs.browser.utils.EnvUtil;
import cn.com.fentara.android.bbs.browser.utils.IntentUtils;
import cn.com.fentara.android.bbs.browser.utils.ToastUtils;
import cn.com.fentara.android.bbs.common.widget.refreshlist.PullToRefreshListView;

import com.google.gson.Gson;

import java.util.HashMap;

public class BussinessIntegralResultActivity extends Activity implements View.OnClickListener {

    private String beginDate, endDate;
    private int forumId;
    private TextView backBtn, coreValue, coreGet;
    private TextView nodataTV;
    private LinearLayout nodataLayou;
    private PullToRefreshListView listView;
    private IntegralResultAdapter integralResultAdapter;
    /**
     * Single shared model for paging fields, total balance and rows. It starts as an empty bean so
     * the adapter and paging checks have an object to read before any response arrives.
     */
    private BussinessIntegralResultBean integralResultBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bussiness_integral_result_activity);
        Intent intent = getIntent();
        beginDate = intent.getStringExtra("beginDate");
        endDate = intent.getStringExtra("endDate");
        // A missing extra yields -1, which is still sent to the server as the string "-1".
        forumId = intent.getIntExtra("forumId", -1);
        init();
    }

    private void init() {
        backBtn = (TextView) findViewById(R.id.lib_integral_result_left_text);
        coreValue = (TextView) findViewById(R.id.integral_result_core_value);
        coreGet = (TextView) findViewById(R.id.integral_result_core_get);
        nodataLayou = (LinearLayout) findViewById(R.id.integral_result_nodata);
        nodataTV = (TextView) findViewById(R.id.integral_result_nodata_text);
        listView = (PullToRefreshListView) findViewById(R.id.integral_result_listview);

        integralResultBean = new BussinessIntegralResultBean();
        integralResultAdapter = new IntegralResultAdapter();
        listView.setAdapter(integralResultAdapter);
        // Only load-more is enabled, so onRefresh below is never expected to do anything.
        listView.setPullRefreshEnable(false);
        listView.setPullLoadEnable(true);
        backBtn.setOnClickListener(this);
        coreGet.setOnClickListener(this);

        listView.setPullAndRefreshListViewListener(new PullToRefreshListView.PullAndRefreshListViewListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore() {
                loadData(true);
            }
        });
        // The first load must run after the adapter and listeners are set, because its callback
        // updates the list and the no-data layout.
        loadData(false);
    }

    /**
     * loadMore false fetches the first page and replaces the model. loadMore true fetches the next
     * page and appends its rows.
     */
    private void loadData(final boolean loadMore) {
        // Without a login, the session id and user id read further down would not be available, so
        // the method shows the empty state and stops before building the request.
        if (!AccountUtils.isLogin(this)) {
            nodataLayou.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
            ToastUtils.show(this, "请先登录", Toast.LENGTH_SHORT);
            return;
        }
        if (!NetworkUtils.isNetworkAvailable(this)) {
            ToastUtils.show(this, "网络异常", Toast.LENGTH_SHORT);
            // Load-more is ended here so the list footer does not stay in its loading state after
            // the early return.
            if (loadMore) {
                listView.stopLoadMore();
            }
            return;
        }
        // A page number of 0 is treated as page 1. This covers the first request, when the model
        // has not yet been filled from a response.
        int currentPage = integralResultBean.getPageNo() == 0 ? 1 : integralResultBean.getPageNo();
        if (loadMore) {
            // For example, with pageNo 2 and totalPage 3 the request asks for page 3. With pageNo
            // 3 and totalPage 3 it stops here and shows a toast instead.
            if (currentPage >= integralResultBean.getTotalPage()) {
                listView.stopLoadMore();
                ToastUtils.show(BussinessIntegralResultActivity.this, "没有更多数据", Toast.LENGTH_SHORT);
                return;
            } else {
                currentPage += 1;
            }
        }

        HashMap<String, String> header = HttpManager.getDefaultHeader(this);
        String sessionId = AccountUtils.getLoginAccount(this).getSessionId();
        // The session id is sent as a cookie on the request header, using the prefix from EnvUtil.
        header.put("Cookie", EnvUtil.COMMON_SESSION_ID_IN_COOKIE + sessionId + ";");

        HashMap<String, String> params = new HashMap<>();
        params.put("uid", AccountUtils.getLoginAccount(this).getUserId());
        params.put("beginDate", beginDate);
        params.put("endDate", endDate);
        params.put("forumId", "" + forumId);
        // The page size is fixed at 20 rows per request. The server's pageNo and totalPage replies
        // drive the paging check above.
        params.put("pageSize", "20");
        params.put("pageNo", String.valueOf(currentPage));


        HttpManager.getInstance().asyncRequest(Urls.FORUM_MANAGER__INTEGRAL_RESULT, new RequestCallBackHandler() {
            @Override
            public void onFailure(int statusCode, Exception e) {
                // A failed first load switches to the empty state. A failed load-more only ends
                // the footer and shows a toast, keeping the rows already shown.
                if (loadMore) {
                    listView.stopLoadMore();
                    ToastUtils.show(BussinessIntegralResultActivity.this, "加载失败", Toast.LENGTH_SHORT);
                } else {
                    nodataLayou.setVisibility(View.VISIBLE);
                    listView.setVisibility(View.GONE);
                }
            }

            @Override
            public Object doInBackground(HttpManager.PCResponse response) {
                try {
                    Gson gson = new Gson();
                    return gson.fromJson(response.getResponse(), BussinessIntegralResultBean.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return null;
            }

            @Override
            public void onResponse(Object result, HttpManager.PCResponse response) {
                BussinessIntegralResultBean bean = (BussinessIntegralResultBean) result;
                if (!loadMore) {
                    if (bean != null) {
                        // A null result on the first load keeps the previous model rather than
                        // clearing it.
                        integralResultBean = bean;
                    }
                } else {
                    if (bean != null && bean.getData() != null && bean.getData().size() > 0) {
                        // The new page's rows are appended to the existing list, and the paging
                        // fields are copied over so the next load-more asks for the page after
                        // this one. The total balance is not copied, so the displayed value comes
                        // from the first-page response.
                        integralResultBean.getData().addAll(bean.getData());
                        integralResultBean.setPageNo(bean.getPageNo());
                        integralResultBean.setTotalPage(bean.getTotalPage());
                        integralResultBean.setTotalAccount(bean.getTotalAccount());
                    }
                }
                coreValue.setText(integralResultBean.getTotalBalance() + "积分");
                // The list is shown only when the model holds at least one row. An empty load-more
                // leaves the current view as it was.
                if (integralResultBean.getData() != null && integralResultBean.getData().size() > 0) {
                    integralResultAdapter.notifyDataSetChanged();
                    nodataLayou.setVisibility(View.GONE);
                    listView.setVisibility(View.VISIBLE);
                    listView.stopLoadMore();
                } else {
                    if (!loadMore) {
                        nodataLayou.setVisibility(View.VISIBLE);
                        listView.setVisibility(View.GONE);
                    }
                }
            }
        }, HttpManager.RequestType.FORCE_NETWORK, HttpManager.RequestMode.GET,
                Urls.FORUM_MANAGER__INTEGRAL_RESULT, header, params);
    }

    @Override
    public void onClick(View v) {
        // The back text acts as a back button. The second header view opens PostsActivity with a
        // fixed id extra in the bundle.
        if (v.getId() == R.id.lib_integral_result_left_text) {
            onBackPressed();
        } else if (v.getId() == R.id.integral_result_core_get) {
            Bundle bundleToLogin = new Bundle();
            bundleToLogin.putString("id", "12120055");
            IntentUtils.startActivity(this, PostsActivity.class, bundleToLogin);
        }
    }


    /**
     * Reads integralResultBean on every call rather than holding its own copy, so a replaced or
     * extended model is picked up after notifyDataSetChanged.
     */
    private class IntegralResultAdapter extends BaseAdapter {


        @Override
        public int getCount() {
            // A null data list counts as zero rows, which keeps getView from being called in that
            // case.
            return integralResultBean.getData() != null ? integralResultBean.getData().size() : 0;
        }

        @Override
        public Object getItem(int position) {
            return integralResultBean.getData() != null ? integralResultBean.getData().get(position) : null;
        }

        @Override
        public long getItemId(int position) {
            return integralResultBean.getData() != null ? position : 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            View view;
            // Recycled rows reuse the ViewHolder stored in the view tag, avoiding repeated
            // inflation and findViewById calls.
            if (convertView == null) {
                viewHolder = new ViewHolder();
                view = View.inflate(BussinessIntegralResultActivity.this, R.layout.bussiness_integral_result_item, null);
                viewHolder.itemTitle = (TextView) view.findViewById(R.id.integral_result_item_title);
                viewHolder.itemDate = (TextView) view.findViewById(R.id.integral_result_item_date);
                viewHolder.itemValue = (TextView) view.findViewById(R.id.integral_result_item_value);
                view.setTag(viewHolder);
            } else {
                view = convertView;
                viewHolder = (ViewHolder) view.getTag();
            }
            BussinessIntegralResultBean.DataBean dataBean = integralResultBean.getData().get(position);
            if (dataBean != null) {
                viewHolder.itemTitle.setText(dataBean.getTaskName());
                viewHolder.itemDate.setText(dataBean.getCreateAt());
                viewHolder.itemValue.setText(dataBean.getBalance() + "积分");
            } else {
                viewHolder.itemTitle.setText("");
                viewHolder.itemDate.setText("");
                viewHolder.itemValue.setText("");
            }
            return view;
        }

        class ViewHolder {
            TextView itemTitle, itemDate, itemValue;
        }
    }

}

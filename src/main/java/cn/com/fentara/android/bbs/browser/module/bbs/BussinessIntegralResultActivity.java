/*
 * Shows the logged-in user's point records for a date range and forum passed in the launching
 * Intent, together with a total balance, in a list that loads more pages on pull-up. onCreate
 * reads the extras, and init wires the views and adapter and then requests the first page. Each
 * later page is requested from the list's load-more callback. Every response is parsed with Gson
 * in doInBackground and merged into the single field integralResultBean. The inner adapter reads
 * that field directly, so calling notifyDataSetChanged after each merge keeps the list in step
 * with the data.
 */
package cn.com.fentara.android.bbs.browser.module.bbs;

import android.app.Activity;
import cn.com.fentara.android.bbs.browser.module.model.BussinessIntegralResultBean;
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
import cn.com.fentara.android.bbs.browser.R;
import cn.com.fentara.android.bbs.browser.utils.AccountUtils;
import cn.com.fentara.android.bbs.browser.utils.EnvUtil;
import cn.com.fentara.android.bbs.browser.utils.IntentUtils;
import cn.com.fentara.android.bbs.browser.utils.ToastUtils;
import cn.com.fentara.android.bbs.common.config.Urls;
import cn.com.fentara.android.bbs.common.widget.refreshlist.PullToRefreshListView;

import com.google.gson.Gson;

import java.util.HashMap;

/**
 * Implementing OnClickListener lets the back text and the core-get text share one handler, which
 * tells them apart by view id.
 */
public class BussinessIntegralResultActivity extends Activity implements View.OnClickListener{

    private TextView backBtn;
    private TextView coreValue;
    private TextView coreGet;
    private LinearLayout nodataLayou;
    private TextView nodataTV;
    private PullToRefreshListView listView;
    private IntegralResultAdapter integralResultAdapter;

    /**
     * Starts as an empty bean, so its page number reads 0 and its data is null until the first
     * successful response. A first load replaces it entirely, and a load-more appends to it.
     */
    private BussinessIntegralResultBean integralResultBean;
    private String beginDate;
    private String endDate;
    private int forumId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bussiness_integral_result_activity);
        Intent intent = getIntent();
        beginDate = intent.getStringExtra("beginDate");
        endDate = intent.getStringExtra("endDate");
        // When the extra is absent, forumId is -1, and the request sends the string "-1".
        forumId = intent.getIntExtra("forumId",-1);
        init();
    }

    private void init(){
        backBtn = (TextView) findViewById(R.id.lib_integral_result_left_text);
        coreValue = (TextView) findViewById(R.id.integral_result_core_value);
        coreGet = (TextView) findViewById(R.id.integral_result_core_get);
        nodataLayou = (LinearLayout)findViewById(R.id.integral_result_nodata);
        nodataTV =(TextView)findViewById(R.id.integral_result_nodata_text);
        listView = (PullToRefreshListView) findViewById(R.id.integral_result_listview);
        // The bean must exist before the adapter is attached, because the adapter's getCount
        // dereferences it on the first layout.
        integralResultBean = new BussinessIntegralResultBean();
        integralResultAdapter = new IntegralResultAdapter();
        listView.setAdapter(integralResultAdapter);
        // Only pull-up loading is enabled, which is why the listener's onRefresh below is empty.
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
        // The initial request passes loadMore=false, so its result replaces the empty bean instead
        // of being appended.
        loadData(false);

    }

    /**
     * Gates the request on login and network state, works out the page number, builds the
     * session-cookie headers and query parameters, and sends a GET request that always goes to the
     * network.
     */
    private void loadData(final boolean loadMore){
        if (!AccountUtils.isLogin(BussinessIntegralResultActivity.this)){
            nodataLayou.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
            ToastUtils.show(BussinessIntegralResultActivity.this, "请先登录", Toast.LENGTH_SHORT);
            return;
        }

        if (!NetworkUtils.isNetworkAvailable(BussinessIntegralResultActivity.this)) {
            ToastUtils.show(BussinessIntegralResultActivity.this, "网络异常", Toast.LENGTH_SHORT);
            // Only a load-more has a footer loading state to stop. A first load leaves the views
            // as they are.
            if (loadMore) {
                listView.stopLoadMore();
            }
            return;
        }


        // Example: a bean still at page 0 gives page 1. A load-more with pageNo 2 and totalPage 5
        // requests page 3, while pageNo 5 of 5 stops with a "no more data" toast.
        int loadPage;
        if (integralResultBean.getPageNo() == 0){
            loadPage = 1;
        }else {
            loadPage = integralResultBean.getPageNo();
        }
        if (loadMore){
            if (loadPage >= integralResultBean.getTotalPage()){
                listView.stopLoadMore();
                ToastUtils.show(BussinessIntegralResultActivity.this, "没有更多数据", Toast.LENGTH_SHORT);
                return;
            }else {
                loadPage++;
            }
        }

        HashMap<String, String> headers = HttpManager.getDefaultHeader(this);
        String sessionId = AccountUtils.getLoginAccount(BussinessIntegralResultActivity.this).getSessionId();
        // The cookie value is the shared session prefix, then the account's session id, then a
        // trailing semicolon.
        headers.put("Cookie", EnvUtil.COMMON_SESSION_ID_IN_COOKIE + sessionId + ";");

        HashMap<String,String> params = new HashMap<>();
        params.put("uid",AccountUtils.getLoginAccount(BussinessIntegralResultActivity.this).getUserId());
        params.put("beginDate",beginDate);
        params.put("endDate",endDate);
        params.put("forumId",forumId+"");
        // The page size is fixed at 20 rows per request.
        params.put("pageSize","20");
        params.put("pageNo",String.valueOf(loadPage));



        HttpManager.getInstance().asyncRequest(Urls.FORUM_MANAGER__INTEGRAL_RESULT, new RequestCallBackHandler() {
            @Override
            public void onFailure(int errorCode, Exception e) {
                if (loadMore) {
                    listView.stopLoadMore();
                    ToastUtils.show(BussinessIntegralResultActivity.this, "加载失败", Toast.LENGTH_SHORT);
                }else{
                    nodataLayou.setVisibility(View.VISIBLE);
                    listView.setVisibility(View.GONE);
                }
            }

            @Override
            public Object doInBackground(HttpManager.PCResponse pcResponse) {
                try {
                    Gson gson = new Gson();
                    return gson.fromJson(pcResponse.getResponse(),BussinessIntegralResultBean.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return null;
            }

            @Override
            public void onResponse(Object result, HttpManager.PCResponse pcResponse) {
                // Anything that is not a parsed bean counts as a failure. So does a load-more when
                // no first page was ever loaded, since there is no list to append to.
                BussinessIntegralResultBean tempBean = result instanceof BussinessIntegralResultBean ? (BussinessIntegralResultBean) result : null;
                if (tempBean == null || (loadMore && integralResultBean.getData() == null)) {
                    onFailure(0, null);
                    return;
                }
                //首次加载
                if (!loadMore){
                    integralResultBean = tempBean;
                }else {
                    // An empty page appends nothing and leaves pageNo, totalPage and totalAccount
                    // at their previous values.
                    if (tempBean.getData()!=null && tempBean.getData().size()>0){
                        integralResultBean.getData().addAll(tempBean.getData());
                        integralResultBean.setPageNo(tempBean.getPageNo());
                        integralResultBean.setTotalPage(tempBean.getTotalPage());
                        integralResultBean.setTotalAccount(tempBean.getTotalAccount());
                    }
                }
                // The balance is read from the current bean. On a load-more, that bean is still
                // the one from the first page, because only data and the paging fields are copied.
                coreValue.setText(integralResultBean.getTotalBalance()+"积分");
                // The list is shown whenever at least one row has been loaded, and the no-data
                // panel is shown only when a first load returns nothing.
                if (integralResultBean.getData()!=null && integralResultBean.getData().size()>0){
                    integralResultAdapter.notifyDataSetChanged();
                    nodataLayou.setVisibility(View.GONE);
                    listView.setVisibility(View.VISIBLE);
                    listView.stopLoadMore();
                }else {
                    if (!loadMore) {
                        nodataLayou.setVisibility(View.VISIBLE);
                        listView.setVisibility(View.GONE);
                    }
                }
            }
        }, HttpManager.RequestType.FORCE_NETWORK, HttpManager.RequestMode.GET, Urls.FORUM_MANAGER__INTEGRAL_RESULT,headers,params);

    }



    @Override
    public void onClick(View v) {
        // Dispatch is by view id: the back text closes the screen, and the core-get text opens the
        // posts screen.
        if (v.getId() == R.id.lib_integral_result_left_text){
            onBackPressed();
        }else if (v.getId() == R.id.integral_result_core_get){
            Bundle bundle = new Bundle();
            // Passes a fixed id string to PostsActivity under the bundle key "id".
            bundle.putString("id", "12120055");
            IntentUtils.startActivity(BussinessIntegralResultActivity.this, PostsActivity.class, bundle);

        }
    }

    /**
     * The adapter holds no copy of its own. Every call goes through the outer integralResultBean,
     * so replacing or appending to that bean changes what the list shows.
     */
    private class IntegralResultAdapter extends BaseAdapter{

        @Override
        public int getCount() {
            // Null data yields zero rows, so the list renders empty before the first response
            // arrives.
            return integralResultBean.getData()!=null?integralResultBean.getData().size():0;
        }

        @Override
        public Object getItem(int position) {
            return integralResultBean.getData()!=null?integralResultBean.getData().get(position):null;
        }

        @Override
        public long getItemId(int position) {
            // The item id is simply the row position.
            return integralResultBean.getData()!=null?position:0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            // The holder is created and tagged only when a row view is inflated. Recycled views
            // reuse their tag, which avoids repeated findViewById lookups.
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = View.inflate(BussinessIntegralResultActivity.this, R.layout.bussiness_integral_result_item, null);
                viewHolder.itemTitle = (TextView) convertView.findViewById(R.id.integral_result_item_title);
                viewHolder.itemDate = (TextView) convertView.findViewById(R.id.integral_result_item_date);
                viewHolder.itemValue = (TextView) convertView.findViewById(R.id.integral_result_item_value);

                convertView.setTag(viewHolder);
            }else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            BussinessIntegralResultBean.DataBean bean = integralResultBean.getData().get(position);
            // A null entry blanks all three fields, so a recycled row never shows text left over
            // from an earlier position.
            if (bean != null) {
                viewHolder.itemTitle.setText(bean.getTaskName());
                viewHolder.itemDate.setText(bean.getCreateAt());
                viewHolder.itemValue.setText(bean.getBalance()+"积分");
            }else {
                viewHolder.itemTitle.setText("");
                viewHolder.itemDate.setText("");
                viewHolder.itemValue.setText("");
            }
            return convertView;
        }

        class ViewHolder {
            TextView itemTitle;
            TextView itemDate;
            TextView itemValue;
        }
    }
}

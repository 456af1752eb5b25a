/*
 * Shows a paged, pull-to-refresh list of discounts for one dealer, whose id is read from the
 * launching intent. Each request asks for one page of 20 and parses the JSON into datas. The
 * adapter holds that same list, so setDatas changes it in place and then notifies. Refresh resets
 * to page 1 and replaces the list. Load-more moves to the next page and appends, and steps the
 * page back if the request fails. Tapping a row opens the detail page for that discount.
 */
package cn.com.fentara.android.browser.module.library.brand.dealer;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.bbs.browser.utils.UrlBuilder;
import cn.com.fentara.android.browser.model.DiscountData;
import cn.com.fentara.android.browser.module.BaseFragmentActivity;
import cn.com.fentara.android.browser.module.more.price.PriceDownDetailActivity;
import cn.com.fentara.android.common.config.Config;
import cn.com.fentara.android.common.config.Urls;
import cn.com.fentara.android.common.widget.CustomException;
import cn.com.fentara.android.common.widget.refreshlist.PullToRefreshListView;

import com.velrelin.android.basic.Mofang;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CarDiscountListActivity extends BaseFragmentActivity {
    private PullToRefreshListView listView;//组件 列表
    private CarDiscountListAdapter adapter;//适配器
    private CustomException loadView;//异常页面
    private boolean isLoadMore = false;//是否加载更多
    /**
     * Starts at 1. It is incremented before a load-more request and decremented if that request
     * fails.
     */
    private int pageNo = 1;//请求的页码
    /**
     * Taken from the response's pageCount. optInt gives 0 when it is missing, which blocks
     * load-more.
     */
    private int pageCount;//总页数
    /**
     * Shared with the adapter, so items are cleared and added here rather than replacing the list.
     */
    private List<DiscountData> datas = new ArrayList<DiscountData>();//优惠数据集合
    private String url;
    private String dealerId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.discount_list_activity);
        getTransferData();
        initView();
    }

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.app_top_banner_left_layout) {
                onBackPressed();
            }
        }
    };

    private void initView() {
        listView = (PullToRefreshListView) findViewById(R.id.discount_listview);

        loadView = (CustomException) findViewById(R.id.discount_loadView);
        findViewById(R.id.app_top_banner_left_layout).setOnClickListener(clickListener);

        adapter = new CarDiscountListAdapter(datas, getApplicationContext());
        ((TextView) findViewById(R.id.app_top_banner_centre_text)).setText("促销优惠");
        listView.setAdapter(adapter);
        listView.setPullLoadEnable(true);
        listView.setPullLoadEnable(true);
        listView.setPullAndRefreshListViewListener(pullAndRefreshListener);
        listView.setOnItemClickListener(itemClickListener);
        // A retry is sent as a non-appending request at the current pageNo.
        loadView.setClickReLoadListener(new CustomException.LoadViewReloadListener() {
            @Override
            public void reLoad() {
                initData(false);
            }
        });
        initData(false);
    }

    /**
     * 读取 Intent 传入的经销商 id
     */
    private void getTransferData() {
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                dealerId = bundle.getString("dealerId");
            }
        }
    }


    private void initData(boolean isLoadMore) {
        // setDatas reads this field, while the callbacks below capture the parameter, which
        // shadows it.
        this.isLoadMore = isLoadMore;
        loadView.setVisible(true, false);
        url = UrlBuilder.url(Urls.CAR_DEALER_DISCOUNT_LIST + dealerId).param("pageSize", 20).param("pageNo", pageNo)
                .param("req_enc", "utf-8").param("resp_enc", "utf-8").build();
        HttpManager.getInstance().asyncRequest(url, new RequestCallBackHandler() {

            @Override
            public void onFailure(int i, Exception e) {
                // Rolling back lets the next load-more ask for the same page again. For example,
                // if page 3 fails, pageNo returns to 2 and the next onLoadMore requests 3 again.
                if (isLoadMore && pageNo > 1) {
                    pageNo--;
                }
                // The failure screen appears only when nothing is listed; items already shown stay
                // visible.
                if (datas == null || datas.size() <= 0) {
                    loadView.loadFaile();
                }
                listView.stopLoadMore();
                listView.stopRefresh(false);
            }

            @Override
            public void onResponse(Object o, HttpManager.PCResponse response) {
                if (!TextUtils.isEmpty(response.getResponse())) {
                    try {
                        JSONObject dataSourceJSON = new JSONObject(response.getResponse());
                        // Read before setDatas so that onLoadMore sees the new total.
                        pageCount = dataSourceJSON.optInt("pageCount");
                        setDatas(dataSourceJSON);
                        listView.stopLoadMore();
                        listView.stopRefresh(true);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // A malformed body is handled like a network failure.
                        if (datas == null || datas.size() <= 0) {
                            loadView.loadFaile();
                        }
                        listView.stopLoadMore();
                        listView.stopRefresh(false);
                    }
                }
            }

            @Override
            public Object doInBackground(HttpManager.PCResponse pcResponse) {
                return null;
            }
        }, url);

    }

    /**
     * 设置界面的数据
     */
    private void setDatas(JSONObject dataSourceJSON) {
        // A missing datas array counts as length 0 and leads to the empty hint.
        JSONArray json = dataSourceJSON.optJSONArray("datas");
        int length = json == null ? 0 : json.length();
        // A refresh or first load replaces the list. A load-more keeps the earlier pages and
        // appends to them.
        if (!isLoadMore) {
            datas.clear();
        }
        if (length > 0) {
            for (int i = 0; i < length; i++) {
                JSONObject obj = json.optJSONObject(i);
                DiscountData data = new DiscountData();
                // optString yields an empty string for absent keys, so every item is built even
                // from partial objects.
                data.setId(obj.optString("id"));
                data.setContent(obj.optString("content"));
                data.setSerial(obj.optString("serialGroupId"));
                data.setDate(obj.optString("date"));
                data.setUrl(obj.optString("url"));

                datas.add(data);
            }
            loadView.setVisible(false, false);
        } else {
            // The hint reads "no discounts available" in English.
            loadView.setCustomHit("暂无优惠信息");
            loadView.setVisible(false, true);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A page event is reported every time the screen comes to the front.
        Mofang.onExtEvent(this, Config.PRICELIST, "page", null, 0, null, Config.CAR_SELLER + "", null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    // 监听
    private PullToRefreshListView.PullAndRefreshListViewListener pullAndRefreshListener = new PullToRefreshListView.PullAndRefreshListViewListener() {
        @Override
        public void onRefresh() {
            // A refresh always restarts at page 1 and replaces the list.
            pageNo = 1;
            initData(false);
        }

        @Override
        public void onLoadMore() {
            // Requests run only while pages remain. For example, with pageCount 3, pageNo 3 sends
            // nothing.
            if (pageNo < pageCount) {
                pageNo++;
                initData(true);
            }
            // The indicators are stopped right away, whether or not a request was sent.
            listView.stopLoadMore();
            listView.stopRefresh(false);
        }
    };

    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // position 0 is the list header
            int pos = position - 1;
            // The bounds check skips the header row and any position past the data, such as a
            // footer.
            if (pos >= 0 && pos < datas.size()) {
                PriceDownDetailActivity.startActicity(CarDiscountListActivity.this, 1,
                        datas.get(pos).getId(), datas.get(pos).getId(), datas.get(pos).getContent(), datas.get(pos).getSerial()
                        , null);
            }
        }
    };
}

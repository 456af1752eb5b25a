/*
 * Shows a paged list of car results in one of two modes, "carFind" or "carSearch", read from the
 * launching intent along with a title, keyword and url. getTransferData fills those fields first,
 * then initView builds the banner, list, adapter and load view and starts the first loadData. Each
 * response is parsed in onSuccess by a mode-specific CarService parser, merged into dataList by
 * setData and handed to the adapter. Scrolling feeds positions into the shared bean so
 * PageListViewService can page on, and tapping a real row opens CarSerialActivity.
 */
package cn.com.fentara.android.browser.module.library.brand;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.HttpManager.PCResponse;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.bbs.browser.utils.UrlBuilder;
import cn.com.fentara.android.browser.model.CarResult;
import cn.com.fentara.android.browser.model.CarResult.CarResultA;
import cn.com.fentara.android.browser.module.BaseFragmentActivity;
import cn.com.fentara.android.browser.module.library.CarService;
import cn.com.fentara.android.browser.module.library.serial.CarSerialActivity;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.common.config.Config;
import cn.com.fentara.android.common.config.Urls;
import cn.com.fentara.android.common.pagelistview.PageListView;
import cn.com.fentara.android.common.pagelistview.PageListViewService;
import cn.com.fentara.android.common.pagelistview.PageListViewService.PageListViewServiceBean;
import cn.com.fentara.android.common.pagelistview.PageListViewService.PageListViewServiceLoadListener;
import cn.com.fentara.android.common.widget.CustomException;
import cn.com.fentara.android.common.widget.CustomException.LoadViewReloadListener;

import com.velrelin.android.basic.Mofang;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class CarSearchResultActivity extends BaseFragmentActivity {
    /**
     * Mode from the intent; only "carFind" and "carSearch" are acted on, here and in the adapter,
     * so any other value parses nothing and makes rows inert.
     */
    private String where;
    private String title;
    /**
     * Base request URL without paging parameters; loadData appends pageNo and pageSize on every
     * call.
     */
    private String url;
    private String keyword;
    private PageListView listView;
    /**
     * Paging state shared with PageListViewService: page size, current page, page count and scroll
     * positions.
     */
    private PageListViewServiceBean bean;
    private CarSearchResultActivityListViewAdapter adapter;
    private CustomException loadView;
    private View view;
    /**
     * Rows gathered across pages; null until the first parsed page, then replaced by whatever list
     * CarService returns.
     */
    private ArrayList<CarResultA> dataList;
    CarResult carResult = null;
    /**
     * Page count from the latest response, also copied into bean as its paging limit.
     */
    public static int pageCount;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, so this call precedes the
        // inflate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        view = getLayoutInflater().inflate(R.layout.car_search_activity, null);
        if (view != null) {
            setContentView(view);
        }
        // Intent data must be read before initView, which uses title, where and url and starts the
        // first load.
        getTransferData();
        initView();
    }

    private OnItemClickListener itemClickListener = new OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Positions outside dataList are ignored.
            if (dataList != null && dataList.size() > position) {
                Bundle bundle = new Bundle();
                // Both modes pass the same keys to CarSerialActivity, but carFind takes the title
                // from getSerialName and carSearch from getTitle; the placeholder row with id
                // "noData" opens nothing.
                if ("carFind".equals(where)) {
                    if (!"noData".equals(dataList.get(position).getId())) {
                        bundle.putString("carSerialTitle", dataList.get(position).getSerialName());
                        bundle.putString("id", dataList.get(position).getSerialId());
                        bundle.putString("carSeriaPrice", dataList.get(position).getMinPrice());
                        bundle.putString("carSerialImage", dataList.get(position).getPhoto());
                        IntentUtils.startActivity(CarSearchResultActivity.this, CarSerialActivity.class, bundle);
                    }
                } else if ("carSearch".equals(where)) {
                    if (!"noData".equals(dataList.get(position).getId())) {
                        bundle.putString("carSerialTitle", dataList.get(position).getTitle());
                        bundle.putString("id", dataList.get(position).getSerialId());
                        bundle.putString("carSeriaPrice", dataList.get(position).getMinPrice());
                        bundle.putString("carSerialImage", dataList.get(position).getPhoto());
                        IntentUtils.startActivity(CarSearchResultActivity.this, CarSerialActivity.class, bundle);
                    }
                }
            }
        }

    };

    private void getTransferData() {
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                where = bundle.getString("where");
                title = bundle.getString("title");
                keyword = bundle.getString("keyword");
                url = bundle.getString("url");
                // An explicit url wins; otherwise a keyword builds a search URL, e.g. keyword
                // "abc" gives CAR_SEARCH_RESULT with keyword=abc, and with neither, url stays
                // null.
                if (keyword != null && url == null) {
                    url = UrlBuilder.url(Urls.CAR_SEARCH_RESULT).param("keyword", keyword).build();
                }
            }
        }
    }

    private void initServiceBean() {
        bean = new PageListViewServiceBean();
        // Kept equal to the pageSize of 20 that loadData sends, so bean's page numbering matches
        // the pages the server returns.
        bean.setPageSize(20);
        bean.setListView(listView);
        // The bean's load action re-requests url; bean supplies the page number, so each call
        // fetches the page bean currently points to.
        bean.setListener(new PageListViewServiceLoadListener() {

            @Override
            public void deal() {
                loadData(url);
            }
        });
    }

    private void initView() {

        RelativeLayout topLayout = (RelativeLayout) findViewById(R.id.car_search_result_activity_add_top);
        // CarService inflates the banner into topLayout; the centre text and the left layout used
        // for back navigation are looked up inside it.
        CarService.addTopLayout(topLayout, getLayoutInflater());
        if (title != null) {
            TextView textView = (TextView) topLayout.findViewById(R.id.app_top_banner_centre_text);
            textView.setText(title);

        }

        listView = (PageListView) findViewById(R.id.car_search_result_listview);
        if (view != null) {
            view.setBackgroundColor(getResources().getColor(R.color.white));
            listView.setDivider(getResources().getDrawable(R.drawable.app_listview_item_divider));
        }
        // The bean is built after listView is found, so setListView receives the real list.
        initServiceBean();
        loadView = (CustomException) findViewById(R.id.car_search_result_activity_loadView);
        if (loadView != null) {
            // Retrying from the load view's error state requests the same url at bean's current
            // page.
            loadView.setClickReLoadListener(new LoadViewReloadListener() {

                @Override
                public void reLoad() {
                    loadData(url);
                }
            });
        }
        adapter = new CarSearchResultActivityListViewAdapter(this);
        // The adapter needs the mode to pick which name field becomes the row title.
        adapter.setWhere(where);
        findViewById(R.id.app_top_banner_left_layout).setOnClickListener(clickListener);
        listView.setAdapter(adapter);
        listView.setOnScrollListener(new OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Each scroll stores the last visible position and the current row count in bean
                // before handing bean to PageListViewService.onScroll.
                if (bean != null && listView != null) {
                    bean.setLastVisibleItem(listView.getLastVisiblePosition());
                    if (dataList != null) {
                        bean.setTotalItemCount(dataList.size());
                    }
                    PageListViewService.onScroll(bean);
                }

            }
        });
        listView.setOnItemClickListener(itemClickListener);
        loadData(url);
    }

    private OnClickListener clickListener = new OnClickListener() {

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.app_top_banner_left_layout) {
                onBackPressed();
            }
        }
    };

    private void loadData(String url) {
        // The full loading view appears only while no rows exist, so later pages load without
        // covering the list already shown.
        if (dataList == null || (dataList != null && dataList.isEmpty())) {
            setLoadViewVisible(true, false);
        }
        // Example: url "u" with bean at page 2 becomes u plus pageNo=2 and pageSize=20.
        String url2 = UrlBuilder.url(url).param("pageNo", bean.getPageNo()).param("pageSize", 20)
                .build();
        HttpManager.getInstance().asyncRequest(url2, new RequestCallBackHandler() {

            @Override
            public Object doInBackground(PCResponse response) {
                // No background work; the raw body is parsed on the callback in onResponse.
                return null;
            }

            @Override
            public void onResponse(Object resultObjFromDoInBackground, PCResponse response) {
                // A body that is not valid JSON is reported as a load failure.
                if (!TextUtils.isEmpty(response.getResponse())) {
                    JSONObject obj = null;
                    try {
                        obj = new JSONObject(response.getResponse());
                    } catch (JSONException e) {
                        e.printStackTrace();
                        CarSearchResultActivity.this.onFailure();
                        return;
                    }
                    // Only a non-empty body that parses as JSON reaches onSuccess.
                    CarSearchResultActivity.this.onSuccess(obj);
                }
            }

            @Override
            public void onFailure(int errorCode, Exception e) {
                CarSearchResultActivity.this.onFailure();
            }
        }, url2);

    }

    private void onSuccess(JSONObject obj) {
        if (obj != null) {
            setLoadViewVisible(false, false);
            // loadFinish runs before the body is parsed, so the paging state is marked done even
            // when parsing yields no result.
            PageListViewService.loadFinish(listView, bean);
            // The parser follows the mode; with any other mode carResult keeps its previous value,
            // null on the first load, so no rows are set.
            if ("carFind".equals(where)) {
                carResult = CarService.getCarFindResultJsonData(obj);
            } else if ("carSearch".equals(where)) {
                carResult = CarService.getCarSearchJsonDatas(obj);
            }

            if (carResult != null) {
                setData(carResult);
            }
        }
    }

    private void setData(CarResult modelList) {
        if (modelList != null) {
            // getNumber turns a null or empty page count into "0"; a count of "5" becomes 5 and is
            // stored in bean.
            pageCount = Integer.valueOf(getNumber(modelList.getPageCount()));
            bean.setPageCount(pageCount);
            dataList = CarService.getAddItemToDataListFromCarResult(modelList, dataList);
            // When no rows exist after merging, one placeholder row with id "noData" is added,
            // which the item click and the adapter both skip.
            if (dataList == null || (dataList != null && dataList.isEmpty())) {
                CarResultA carResultA = new CarResultA();
                carResultA.setId("noData");
                // Keyword "A4" puts A4 inside the quotes of the message; a null keyword leaves the
                // quotes empty.
                carResultA.setName("暂无\"" + (keyword == null ? "" : keyword) + "\"相关数据");
                if (dataList == null) {
                    dataList = new ArrayList<CarResultA>();
                }
                dataList.add(carResultA);
            }
            // setDataList returns the adapter, so the refresh chains onto it.
            adapter.setDataList(dataList).notifyDataSetChanged();
        }

    }

    private void onFailure() {
        // The paging service hears of the error first; the full load view shows failure only when
        // the adapter has no rows, so a failed later page keeps earlier rows visible.
        PageListViewService.loadError(listView, bean);
        if (adapter != null && adapter.getCount() < 1) {
            loadView.loadFaile();
        }
    }

    private String getNumber(String pages) {
        if (pages == null || "".equals(pages)) {
            return "0";
        }
        return pages;
    }

    /**
     * Forwards both flags unchanged to loadView when that view exists.
     */
    private void setLoadViewVisible(boolean visible, boolean is) {
        if (loadView != null) {
            loadView.setVisible(visible, is);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 埋点统计
        if (where != null) {
            if ("carFind".equals(where)) {
                Mofang.onResume(CarSearchResultActivity.this, "找车-精准选车结果页");
                Mofang.onExtEvent(this, Config.EXACT_FIND_CAR_RESULT, "page", null, 0, null, null, null);
            } else if ("carSearch".equals(where)) {
                Mofang.onResume(CarSearchResultActivity.this, "找车-搜索结果页");
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        Mofang.onPause(this);
    }

}

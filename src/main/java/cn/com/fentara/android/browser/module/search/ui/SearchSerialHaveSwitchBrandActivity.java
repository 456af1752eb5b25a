/*
 * Shows the car series under one brand or manufacturer and lets the user narrow them from a
 * sliding side panel. onCreate sets up the views, then initData reads the extras and loadData
 * fetches JSON. The shared callback parses the body with parseByStateInit, fills the series list
 * and the side-panel list, and keeps the raw body in response. Picking a panel row sets mFId or
 * brandIdT and calls filter, which re-parses the cached body with parseByState instead of sending
 * a new request. isBrand decides which URL is called, which panel list is parsed and whether
 * filtering goes by manufacturer or by brand; the static isOpen flag and closeSlidingLayer track
 * and close the panel.
 */
package cn.com.fentara.android.browser.module.search.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.config.Env;
import cn.com.fentara.android.browser.config.Urls;
import cn.com.fentara.android.browser.http.PCHttpManager;
import cn.com.fentara.android.browser.model.CarService;
import cn.com.fentara.android.browser.model.SearchSearialModel;
import cn.com.fentara.android.browser.module.BaseFragmentActivity;
import cn.com.fentara.android.browser.module.library.serial.CarSerialActivity;
import cn.com.fentara.android.browser.module.main.DalbeliaMainTabActivity;
import cn.com.fentara.android.browser.module.search.adapter.SearchSearialSwitchAdapter;
import cn.com.fentara.android.browser.module.search.adapter.SearchSelectBrandAdapter;
import cn.com.fentara.android.browser.module.search.adapter.SearchSelectFactoryAdapter;
import cn.com.fentara.android.browser.utils.DisplayUtils;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.browser.utils.Res;
import cn.com.fentara.android.browser.utils.ToastUtils;
import cn.com.fentara.android.browser.utils.UrlBuilder;
import cn.com.fentara.android.common.sectionlist.SlidingLayer;
import cn.com.fentara.android.common.widget.CustomException;

import com.velrelin.android.basic.Mofang;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description 带切换的品牌车系界面
 */
public class SearchSerialHaveSwitchBrandActivity extends BaseFragmentActivity {

    /**
     * Series list; its adapter is created on the first non-empty response and only refreshed on
     * later ones.
     */
    private RecyclerView carSerialListView;
    /** 品牌/厂商选择列表 */
    private RecyclerView listView;

    /**
     * Loading and error view: loading() is called before each request, and loaded() on every
     * response or failure.
     */
    private CustomException customException;


    /** SlidingLayer */
    private SlidingLayer layout;
    /**
     * Right title-bar label: tapping it opens the panel, and it shows the bar1 text of the last
     * panel row picked.
     */
    private TextView tvRight;
    /** 当前界面 状态（品牌|厂商）  true:品牌 false;厂商 */
    boolean isBrand = false;
    /** 品牌ID（传递进来的值） */
    private String brandId = "";
    /**  厂商名称（传递进来的值）  */
    private String mfName = "";
    /** 接口返回数据缓存 */
    private String response = "";
    /**  默认厂商名称（传递进来的值）  */
    private String defaultMfName = "";
    /** 筛选时:选择品牌 */
    private String brandIdT = "-1";
    /** 筛选时:选择厂商 */
    private String mFId = "-1";

    /**
     * Shown when the current series list is missing or empty, hidden otherwise; load errors are
     * shown on customException instead.
     */
    private RelativeLayout no_data;

    /**
     * Intent extras read once in onCreate; stays null when there is no intent, and initData then
     * falls back to defaults.
     */
    private Bundle bundle;

    /**
     * Replaced by a new instance on every parseByStateInit call; parseByState only swaps the
     * contents of its existing series list.
     */
    private SearchSearialModel searchSearialModel;
    private SearchSearialSwitchAdapter adapter;

    /**
     * Only one of the two panel adapters is created on a page, picked by isBrand when a response
     * arrives; both use the same item layout.
     */
    private SearchSelectBrandAdapter searchSelectBrandAdapter;//品牌
    private SearchSelectFactoryAdapter searchSelectFactoryAdapter;//厂商

    private final static String TAG = SearchSerialHaveSwitchBrandActivity.class.getSimpleName();

    /** 侧滑层是否打开 */
    public static boolean isOpen = false;

    /**
     * initView must run first because initData and initSlide both use the views it looks up;
     * initSlide runs after initData so the panel title follows the isBrand value read from the
     * extras.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_search_general_serail_list_have_switch_brand);
        // getExtras can still return null, in which case bundle stays null and the bundle-based
        // steps are skipped.
        if (getIntent() != null) {
            bundle = getIntent().getExtras();
        }
        initView();
        initData();
        initSlide();
    }

    /**
     * 初始化
     */
    private void initView() {
        tvRight = (TextView) findViewById(R.id.app_top_banner_right_text);
        // 10dp of padding on the top, right and bottom but none on the left; the end margin is
        // zeroed only when the parent gives LinearLayout params.
        int padding = Res.dp2px(10);
        tvRight.setPadding(0, padding, padding, padding);
        if (tvRight.getLayoutParams() instanceof LinearLayout.LayoutParams) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tvRight.getLayoutParams();
            int endMargin = 0;
            params.setMarginEnd(endMargin);
        }
        FrameLayout leftLayout = (FrameLayout) findViewById(R.id.app_top_banner_left_layout);
        TextView textView = (TextView) findViewById(R.id.app_top_banner_centre_text);
        no_data = (RelativeLayout) findViewById(R.id.exception_view);

        textView.setTextSize(16);
        //设置titlebar字体为粗体
        textView.getPaint().setFakeBoldText(true);

        carSerialListView = (RecyclerView) findViewById(R.id.rv_list);
        customException = (CustomException) findViewById(R.id.exceptionView);
        carSerialListView.setLayoutManager(new LinearLayoutManager(this));
        leftLayout.setOnClickListener(onClickListener);
        if (bundle != null) {
            // The title is the passed name followed by the series suffix; with no name extra,
            // string concatenation puts the text null before the suffix.
            textView.setText(bundle.getString("name") + "旗下车系");
        }
        // Reload reruns initData, which rereads the extras, resets the label and restarts the
        // request.
        customException.setClickReLoadListener(() -> initData());
        listView = (RecyclerView) findViewById(R.id.choose_area_item_listview);
        listView.setLayoutManager(new LinearLayoutManager(this));
        layout = (SlidingLayer) findViewById(R.id.list_layout);

        // Tapping the right label records an analytics event and opens the panel; isOpen is set by
        // the panel's onOpen callback, not here.
        tvRight.setOnClickListener(v -> {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            Mofang.onExtEvent(SearchSerialHaveSwitchBrandActivity.this, 14147, "event", null, 0, null, null, null);
            layout.openLayer(true);
        });
    }

    /**
     * 初始化 Slide
     */
    private void initSlide() {
        TextView tv_slide_title = (TextView) layout.findViewById(R.id.tv_slide_title);
        ImageView iv_close_slide = (ImageView) layout.findViewById(R.id.iv_close_slide);
        // isBrand true means the page is for a brand and the panel lists its manufacturers, so the
        // title asks for a manufacturer; otherwise the panel lists brands.
        if (isBrand) {
            tv_slide_title.setText("选择厂商");
        } else {
            tv_slide_title.setText("选择品牌");
        }
        iv_close_slide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                // The close button acts only while isOpen is true; onOpen and onClosed below keep
                // the flag in step with the panel.
                if (isOpen) {
                    layout.closeLayer(true);
                    isOpen=false;
                }
            }
        });
        layout.setOnInteractListener(new SlidingLayer.OnInteractListener() {
            @Override
            public void onOpen() {
                isOpen=true;
            }

            @Override
            public void onClose() {
            }

            @Override
            public void onOpened() {
            }

            @Override
            public void onClosed() {
                isOpen=false;
            }
        });
        // Panel width comes from the CarService helpers; the list inside it is set 5dp narrower
        // than the panel.
        int pop_width = CarService.getAreLayoutWidth(SearchSerialHaveSwitchBrandActivity.this, 60);
        CarService.setRelativeLayoutParams1(pop_width, layout);
        CarService.setFrameLayoutParams1(pop_width - DisplayUtils.dp2px(5), listView);
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // isBrand is reset before the bundle is read, so a missing bundle means brand-list mode.
        isBrand = false;
        Integer cachedBrandId = null;
        if (bundle != null) {
            // getInt returns 0 when the id extra is absent; when bundle itself is null,
            // cachedBrandId stays null and brandId becomes the string null.
            cachedBrandId = bundle.getInt("id");
            isBrand = bundle.getBoolean("isBrand");
            defaultMfName = bundle.getString("name");
        }
        brandId = cachedBrandId + "";
        // mfName starts as the passed name; loadData sends it when isBrand is false, and both
        // panel listeners compare it with the all-rows labels.
        mfName = defaultMfName;
        // The label starts as the all-manufacturers text on brand pages and the all-brands text
        // otherwise, matching the first row that parseByStateInit marks as selected.
        tvRight.setText(isBrand ? "全部厂商" : "全部品牌");
        loadData();
    }

    /**
     * 加载数据
     */
    private void loadData() {
        // isBrand true queries the brand URL with brandId; false queries the manufacturer URL with
        // mfName.
        String b = "";
        if (isBrand) {
            b = UrlBuilder.url(Urls.SEARCH_BRAND).param("brandId", brandId).build();
        } else {
            b = UrlBuilder.url(Urls.SEARCH_Manufacture).param("mfName", mfName).build();
        }

        tvRight.setVisibility(View.VISIBLE);
        customException.loading();
        // NETWORK_FIRST request; the result or failure arrives in httpLoadingListener.
        PCHttpManager.getInstance().asyncRequest(b, httpLoadingListener, HttpManager.RequestType.NETWORK_FIRST, b);
    }


    /**
     * 处理网络请求
     */
    private final RequestCallBackHandler httpLoadingListener = new RequestCallBackHandler() {
        // On a non-empty body this caches the text, rebuilds the model, toggles no_data, creates
        // the adapters on first use and refreshes them. Each adapter is built from the lists of
        // the model parsed at that moment; later responses only call notifyDataSetChanged on it.
        @Override
        public void onResponse(Object key, HttpManager.PCResponse pcResponse) {
            // An empty body is handled like a failed load; both lists stay as they were.
            if (!TextUtils.isEmpty(pcResponse.getResponse())) {
                carSerialListView.setVisibility(View.VISIBLE);
                customException.loaded();
                // The raw body is kept so filter can re-parse it locally without another request.
                response = pcResponse.getResponse();
                parseByStateInit(response);
                if (searchSearialModel != null && searchSearialModel.getResultSerials() != null && searchSearialModel.getResultSerials().size() > 0) {
                    no_data.setVisibility(View.GONE);
                } else {
                    no_data.setVisibility(View.VISIBLE);
                }
                if (adapter == null && searchSearialModel != null) {
                    adapter = new SearchSearialSwitchAdapter(SearchSerialHaveSwitchBrandActivity.this, searchSearialModel.getResultSerials(), R.layout.app_search_general_serial_section_list_item_new);
                    adapter.setQueItemListener((first, second, position) -> {
                        // Taps on the series list do nothing while the panel is open.
                        if (layout.isOpened()) {
                            return;
                        }
                        // The tapped row's serial id, name and price range go to CarSerialActivity
                        // under the keys id, carSerialTitle and carSeriaPrice; any exception, such
                        // as a bad position or a row of another type, is only logged.
                        try {
                            final List selectdata = adapter.getData();
                            if (selectdata != null) {
                                if (selectdata.get(position) != null) {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("id", ((SearchSearialModel.SearchSearialItem) selectdata.get(position)).getSerialId());
                                    bundle.putString("carSerialTitle", ((SearchSearialModel.SearchSearialItem) selectdata.get(position)).getName());
                                    bundle.putString("carSeriaPrice", ((SearchSearialModel.SearchSearialItem) selectdata.get(position)).getPriceRange());
                                    IntentUtils.startActivity(SearchSerialHaveSwitchBrandActivity.this, CarSerialActivity.class, bundle);
                                }
                            }
                        } catch (Exception e) {
                            Log.e(TAG, "Exception happens when onResponse " + e);
                        }
                    });
                    carSerialListView.setAdapter(adapter);
                }

                // Manufacturer panel on brand pages, brand panel otherwise; each adapter is built
                // once and then only refreshed.
                if (isBrand) {
                    if (searchSelectFactoryAdapter == null && searchSearialModel != null) {
                        searchSelectFactoryAdapter = new SearchSelectFactoryAdapter(SearchSerialHaveSwitchBrandActivity.this, searchSearialModel.getManufactureList(), R.layout.layout_search_sel_fatory_item);
                        searchSelectFactoryAdapter.setQueItemListener((data, view, position, bar1) -> {
                            // The panel closes on every pick, even when the tapped row is already
                            // selected.
                            if (layout != null) {
                                layout.closeLayer(true);
                                isOpen=false;
                            }
                            SearchSearialModel.ManufactureItem manufactureItem = null;
                            boolean isContinue = false;
                            if (data instanceof SearchSearialModel.ManufactureItem) {
                                manufactureItem = (SearchSearialModel.ManufactureItem) data;
                                // Re-picking the already selected row returns early, so the label
                                // and the filter stay unchanged.
                                if (manufactureItem.isSelect()) {
                                    //已选中，不再处理
                                    isContinue = true;

                                } else {
                                    //开始过滤
                                    searchSelectFactoryAdapter.selectByPos(position);
                                }
                            }
                            if (isContinue)
                                return;
                            // bar1 becomes the right label; mFId takes the row's id, which is -1
                            // for the all row that parseByStateInit puts first.
                            tvRight.setText(bar1);
                            if (manufactureItem != null) {
                                mFId = manufactureItem.getId();
                            }
                            // This reset checks mfName, the name passed in, not the tapped row.
                            if (!TextUtils.isEmpty(mfName) && "全部厂商".equals(mfName)) {
                                mFId = "-1";
                            }
                            // Type 1 filters the cached series by manufacturer id.
                            filter(1);
                        });
                        listView.setAdapter(searchSelectFactoryAdapter);
                    }
                    if (searchSelectFactoryAdapter != null) {
                        searchSelectFactoryAdapter.notifyDataSetChanged();
                    }
                } else {
                    if (searchSelectBrandAdapter == null && searchSearialModel != null) {
                        searchSelectBrandAdapter = new SearchSelectBrandAdapter(SearchSerialHaveSwitchBrandActivity.this, searchSearialModel.getBrandList(), R.layout.layout_search_sel_fatory_item);
                        searchSelectBrandAdapter.setQueItemListener((data, view, position, bar1) -> {
                            if (layout != null) {
                                layout.closeLayer(true);
                                isOpen=false;
                            }
                            SearchSearialModel.BrandItem brandItem = null;
                            boolean isContinue = false;
                            // Unlike the manufacturer listener, this one also writes the tapped
                            // row's id into brandId, and it marks the row only after the
                            // early-return check.
                            if (data instanceof SearchSearialModel.BrandItem) {
                                brandItem = (SearchSearialModel.BrandItem) data;
                                if (brandItem.isSelect()) {
                                    //已选中，不再处理
                                    isContinue = true;
                                } else {
                                    brandId = ((SearchSearialModel.BrandItem) data).getId();
                                }
                            }

                            if (isContinue)
                                return;
                            //品牌
                            searchSelectBrandAdapter.selectByPos(position);
                            // Mirrors the manufacturer branch: label from bar1, brandIdT from the
                            // row id (-1 for the all row), reset to -1 when mfName equals the
                            // all-brands text, then type 2 filtering.
                            tvRight.setText(bar1);
                            if (brandItem != null) {
                                brandIdT = brandItem.getId();
                            }
                            if (!TextUtils.isEmpty(mfName) && "全部品牌".equals(mfName)) {
                                brandIdT = "-1";
                            }
                            filter(2);
                        });
                        listView.setAdapter(searchSelectBrandAdapter);
                    }
                    if (searchSelectBrandAdapter != null) {
                        searchSelectBrandAdapter.notifyDataSetChanged();
                    }

                }

                // Refreshes the series list so it shows the data parsed above.
                if (adapter != null) {
                    //刷新adapter
                    adapter.notifyDataSetChanged();
                }
            } else {
                // Empty body: loading ends, an error toast is shown on customException and the
                // series list is hidden; the cached response and the filter ids keep their old
                // values.
                customException.loaded();
                ToastUtils.exceptionToastWithView(customException, new Exception("empty response"));
                carSerialListView.setVisibility(View.GONE);
            }
        }

        @Override
        public void onFailure(int code, Exception exception) {
            customException.loaded();
            ToastUtils.exceptionToastWithView(customException, exception);
            carSerialListView.setVisibility(View.GONE);

        }

        // No background parsing; all the work happens in onResponse on the callback.
        @Override
        public Object doInBackground(HttpManager.PCResponse pcResponse) {
            return null;
        }

    };

    /**
     * 过滤
     */
    private void filter(int type) {
        // Works only from the cached body, so it does nothing before the first non-empty response;
        // any exception is only logged.
        try {
            if (!TextUtils.isEmpty(response)) {
                parseByState(response, type);
                // no_data follows the filtered list, so a filter that matches nothing shows the
                // empty view.
                if (searchSearialModel != null && searchSearialModel.getResultSerials() != null && searchSearialModel.getResultSerials().size() > 0) {
                    no_data.setVisibility(View.GONE);
                } else {
                    no_data.setVisibility(View.VISIBLE);
                }
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }

            }
        } catch (Exception e) {
            Log.e(TAG, "Exception happens when filter " + e);
        }
    }

    /**
     * 解析数据，初始化筛选数据
     */
    private void parseByStateInit(String content) {
        // A new model replaces the old one on every call, so any list missing from the body stays
        // at the model's default. Only JSONException is caught; a body that is not a JSON object
        // leaves the model empty.
        searchSearialModel = new SearchSearialModel();
        try {
            final JSONObject jObject = new JSONObject(content);
            ArrayList<SearchSearialModel.SearchSearialItem> arrayList;
            if (isBrand) {
                //厂商
                JSONArray mArray = jObject.optJSONArray("manufactureList");
                ArrayList<SearchSearialModel.ManufactureItem> mArrayList = new ArrayList<>();
                if (mArray != null) {
                    // A preselected all-manufacturers row with id -1 is put first, so N
                    // manufacturers in the body give N+1 rows; a missing or empty array leaves the
                    // list unset.
                    if (mArray.length() > 0) {
                        SearchSearialModel.ManufactureItem all = new SearchSearialModel.ManufactureItem();
                        all.setId("-1");
                        all.setName("全部厂商");
                        all.setSelect(true);
                        mArrayList.add(all);
                        for (int i = 0; i < mArray.length(); i++) {
                            final JSONObject jb = mArray.optJSONObject(i);
                            SearchSearialModel.ManufactureItem manufactureItem = new SearchSearialModel.ManufactureItem();
                            manufactureItem.setId(jb.optString("id"));
                            manufactureItem.setName(jb.optString("name"));
                            manufactureItem.setLogo96x96(jb.optString("logo96x96"));
                            manufactureItem.setLetter(jb.optString("letter"));
                            mArrayList.add(manufactureItem);
                        }
                        searchSearialModel.setManufactureList(mArrayList);
                    }

                }
            } else {
                //品牌
                JSONArray mArray = jObject.optJSONArray("brandList");
                /**品牌数据*/
                ArrayList<SearchSearialModel.BrandItem> mArrayList = new ArrayList<>();
                if (mArray != null) {
                    // Same layout for brands: a preselected all-brands row with id -1 first, then
                    // one row per entry with only id and name.
                    if (mArray.length() > 0) {
                        SearchSearialModel.BrandItem all = new SearchSearialModel.BrandItem();
                        all.setId("-1");
                        all.setName("全部品牌");
                        all.setSelect(true);
                        mArrayList.add(all);
                        for (int i = 0; i < mArray.length(); i++) {
                            final JSONObject jb = mArray.optJSONObject(i);
                            SearchSearialModel.BrandItem manufactureItem = new SearchSearialModel.BrandItem();
                            manufactureItem.setId(jb.optString("id"));
                            manufactureItem.setName(jb.optString("name"));
                            mArrayList.add(manufactureItem);
                        }
                        searchSearialModel.setBrandList(mArrayList);

                    }
                }
            }
            // resultSerials is parsed the same way in both modes; a missing or empty array leaves
            // the series list unset, which onResponse then reports through no_data.
            JSONArray jSONArray = jObject.optJSONArray("resultSerials");
            arrayList = new ArrayList<>();
            if (jSONArray != null) {
                if (jSONArray.length() > 0) {
                    for (int i = 0; i < jSONArray.length(); i++) {
                        final JSONObject jb = jSONArray.optJSONObject(i);
                        SearchSearialModel.SearchSearialItem searchSearialItem = new SearchSearialModel.SearchSearialItem();
                        searchSearialItem.setName(jb.optString("name"));
                        searchSearialItem.setBaiPic_400x300(jb.optString("baiPic_400x300"));
                        searchSearialItem.setKind(jb.optString("kind"));
                        searchSearialItem.setBrandId(jb.optString("brandId"));
                        searchSearialItem.setSerialId(jb.optString("serialId"));
                        searchSearialItem.setPriceRange(jb.optString("priceRange"));
                        // manufacturerId is read as an int, so a missing value becomes 0;
                        // parseByState later compares it as text with mFId.
                        searchSearialItem.setManufacturerId(jb.optInt("manufacturerId"));
                        arrayList.add(searchSearialItem);
                    }
                    searchSearialModel.setResultSerials(arrayList);

                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * 解析数据
     */
    private void parseByState(String content, int type) {
        // Rebuilds the filtered list from the full cached body each time, so filters never stack:
        // type 1 keeps rows whose manufacturer id matches mFId, type 2 rows whose brandId matches
        // brandIdT, and -1 keeps every row. Any other type adds nothing, so the list ends up
        // cleared.
        try {
            final JSONObject jObject = new JSONObject(content);
            JSONArray jSONArray = jObject.optJSONArray("resultSerials");
            ArrayList<SearchSearialModel.SearchSearialItem> arrayList = new ArrayList<>();
            if (jSONArray != null) {
                if (jSONArray.length() > 0) {
                    for (int i = 0; i < jSONArray.length(); i++) {
                        final JSONObject jb = jSONArray.optJSONObject(i);
                        SearchSearialModel.SearchSearialItem searchSearialItem = new SearchSearialModel.SearchSearialItem();

                        if (type == 1) {
                            if (mFId.equals("-1")) {
                                //全部厂商
                                searchSearialItem.setName(jb.optString("name"));
                                searchSearialItem.setBaiPic_400x300(jb.optString("baiPic_400x300"));
                                searchSearialItem.setKind(jb.optString("kind"));
                                searchSearialItem.setBrandId(jb.optString("brandId"));
                                searchSearialItem.setSerialId(jb.optString("serialId"));
                                searchSearialItem.setPriceRange(jb.optString("priceRange"));
                                searchSearialItem.setManufacturerId(jb.optInt("manufacturerId"));
                                arrayList.add(searchSearialItem);
                            } else {
                                //按照某一厂商筛选
                                searchSearialItem.setManufacturerId(jb.optInt("manufacturerId"));
                                // Example: a manufacturerId of 27 becomes the text 27 and the row
                                // is kept only when mFId is 27.
                                if ((searchSearialItem.getManufacturerId() + "").equals(mFId)) {
                                    searchSearialItem.setName(jb.optString("name"));
                                    searchSearialItem.setBaiPic_400x300(jb.optString("baiPic_400x300"));
                                    searchSearialItem.setKind(jb.optString("kind"));
                                    searchSearialItem.setBrandId(jb.optString("brandId"));
                                    searchSearialItem.setSerialId(jb.optString("serialId"));
                                    searchSearialItem.setPriceRange(jb.optString("priceRange"));
                                    arrayList.add(searchSearialItem);
                                }
                            }
                        } else if (type == 2) {
                            if (brandIdT.equals("-1")) {
                                //全部品牌
                                searchSearialItem.setName(jb.optString("name"));
                                searchSearialItem.setBaiPic_400x300(jb.optString("baiPic_400x300"));
                                searchSearialItem.setKind(jb.optString("kind"));
                                searchSearialItem.setBrandId(jb.optString("brandId"));
                                searchSearialItem.setSerialId(jb.optString("serialId"));
                                searchSearialItem.setPriceRange(jb.optString("priceRange"));
                                searchSearialItem.setManufacturerId(jb.optInt("manufacturerId"));
                                arrayList.add(searchSearialItem);
                            } else {
                                //按照某一品牌筛选
                                searchSearialItem.setName(jb.optString("name"));
                                searchSearialItem.setBrandId(jb.optString("brandId"));
                                // brandId is compared as text, with the empty string from
                                // optString when the field is absent.
                                if (searchSearialItem.getBrandId().equals(brandIdT)) {
                                    searchSearialItem.setBaiPic_400x300(jb.optString("baiPic_400x300"));
                                    searchSearialItem.setKind(jb.optString("kind"));
                                    searchSearialItem.setSerialId(jb.optString("serialId"));
                                    searchSearialItem.setPriceRange(jb.optString("priceRange"));
                                    searchSearialItem.setManufacturerId(jb.optInt("manufacturerId"));
                                    arrayList.add(searchSearialItem);
                                }
                            }
                        }
                    }
                    // The contents are swapped in place, so the series adapter, which was given
                    // this list, shows the result on notifyDataSetChanged; with no series list in
                    // the model or no series in the body, nothing changes.
                    if (searchSearialModel.getResultSerials() != null) {
                        searchSearialModel.getResultSerials().clear();
                        searchSearialModel.getResultSerials().addAll(arrayList);
                    }

                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The back arrow goes through onBackPressed so the panel check applies; the exceptionView
     * branch restarts loading through initData.
     */
    private final View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            int viewId = v.getId();
            if (viewId == R.id.app_top_banner_left_layout) {
                onBackPressed();
            } else if (viewId == R.id.exceptionView) {
                initData();
            }
        }
    };

    @Override
    public void onBackPressed() {
        // An open panel is closed first and takes the whole back press.
        if (closeSlidingLayer(this)) {
            return;
        }
        // Runs when the activity is about to finish while Env.appRunning is false.
        if (!Env.appRunning) {
            Intent intent = new Intent(this, DalbeliaMainTabActivity.class);
            startActivity(intent);
        }
        finish();
    }

    /**
     * 关闭滑动
     */
    public static boolean closeSlidingLayer(Activity activity) {
        // Static so that any activity whose layout has a SlidingLayer at list_layout can use it;
        // it returns true only when it found an open layer and closed it.
        View view = activity.findViewById(R.id.list_layout);
        if (view instanceof SlidingLayer) {
            SlidingLayer slidingLayer = (SlidingLayer) view;
            if (slidingLayer.isOpened()) {
                slidingLayer.closeLayer(true);
                return true;
            }
        }
        return false;
    }
}

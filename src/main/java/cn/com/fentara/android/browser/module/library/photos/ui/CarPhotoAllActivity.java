/*
 * Shows the pictures of one car series or model as pager tabs, one tab per picture type, with
 * side-sliding pickers for model, color and year that re-filter what the tabs show. Loading starts
 * when the window gains focus: initData calls loadPhotoOption, which builds a request from the
 * cur*Option fields and fetches it. The response callback rebuilds the tab list and picks the
 * current tab, caches the models, colors and years under that tab's type id, and tells that tab's
 * fragment to reload. MyAdapter creates and caches one fragment per type id. isSelectMap marks
 * which tabs still owe a reload after a filter change. Each picker is built on its first open;
 * picking an item sets one selection, marks every tab in the current list, and calls
 * loadPhotoOption again.
 */
package cn.com.fentara.android.browser.module.library.photos.ui;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.bbs.browser.utils.UrlBuilder;
import cn.com.fentara.android.browser.model.CarPhotoOptionColor;
import cn.com.fentara.android.browser.model.CarPhotoOptionModel;
import cn.com.fentara.android.browser.model.CarPhotoOptionType;
import cn.com.fentara.android.browser.module.BaseFragmentActivity;
import cn.com.fentara.android.browser.module.library.photos.adapter.CarModelSlidingPinnedHeaderListAdapter;
import cn.com.fentara.android.browser.module.library.photos.adapter.CarOptionColorListAdapter;
import cn.com.fentara.android.browser.module.library.photos.adapter.CarOptionYearListAdapter;
import cn.com.fentara.android.browser.utils.AccountUtils;
import cn.com.fentara.android.browser.utils.CountUtils;
import cn.com.fentara.android.common.config.Config;
import cn.com.fentara.android.common.config.Urls;
import cn.com.fentara.android.common.sectionlist.PinnedHeaderListView;
import cn.com.fentara.android.common.sectionlist.SlidingLayerManager;
import cn.com.fentara.android.common.widget.CustomException;
import cn.com.fentara.android.common.widget.pageindicator.CarPhotoTabIndicator;
import cn.com.fentara.android.common.widget.pageindicator.RightIconPagerAdapter;

import com.velrelin.android.basic.Mofang;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The cur*Option fields hold the one selection state that loadPhotoOption, the tab listener and
 * the three pickers all read and write. The per-type maps are keyed by the type id as a string.
 */
public class CarPhotoAllActivity extends BaseFragmentActivity implements View.OnClickListener {
    private RelativeLayout app_top_banner_content;
    private TextView mTitleView;
    /**
     * setViewVisible toggles these two so that at most one of them shows.
     */
    private View fragmentView, emptyView;
    /**
     * Moves between loading, loaded and failed states; its reload listener calls initData again.
     */
    private CustomException mExView;
    /**
     * Each request enables taps on both labels, and a failed or unparsable response disables them.
     * carTypeTV shows the current model or year name.
     */
    private TextView carTypeTV, carColorTV;
    //选项列表
    private CarOptionColorListAdapter colorListAdapter;
    private CarOptionYearListAdapter yearListAdapter;
    private CarModelSlidingPinnedHeaderListAdapter modelListAdapter;
    /**
     * Read from the intent; every request sends it as serialId, and the fragments get it when they
     * are created.
     */
    private String carSerialId;
    /**
     * Seeds curModelOption on the first load of a model page only.
     */
    private String carModelId;
    private String where;
    private String title;
    /**
     * detailCover comes from the intent. detailModelId starts from the intent and is overwritten
     * by each parsed response. Both are handed to fragments only when MyAdapter creates them.
     */
    private String detailCover;
    private String detailModelId;
    /**
     * Starts as the intent's title extra and is later rewritten with the current model's name
     * whenever the model label is refreshed.
     */
    private String modelName;
    /**
     * Set from each response and read only when a CarPhotosTypeFragment is created, so a fragment
     * gets the values from the latest response parsed before its creation.
     */
    private String fullviewLink;
    private String appearFullviewLink;
    /**
     * The last built request URL, used in the analytics calls in onResume and in the counter call
     * in onCreate.
     */
    private String url;
    private CarPhotoOptionColor curColorOption;
    private CarPhotoOptionModel curModelOption;
    private CarPhotoOptionType curTypeOption;
    /**
     * Year choices use the model option type, parsed by CarPhotoOptionModel.parseYearArray.
     */
    private CarPhotoOptionModel curYearOption;

    //图片分类选择侧滑
    private SlidingLayerManager slManager;
    /**
     * Inflated the first time each picker opens and reused after that.
     */
    private View colorListView, modelListView, yearListView;

    /**
     * Per type id, true means that tab's fragment must still be told the current filters. onCreate
     * seeds every id in mTypeIds with true, each picker click sets every current tab back to true,
     * and the response clears the flag for the tab it dispatched to.
     */
    private Map<String, Boolean> isSelectMap = new HashMap<>();

    /**
     * Fragments keyed by type id. MyAdapter.getItem fills this, and the response handler looks
     * fragments up here to push new filters.
     */
    private HashMap<String, Fragment> mAllFragments = new HashMap<String, Fragment>();

    private MyAdapter adapter;
    private CarPhotoTabIndicator indicator;
    private ViewPager viewPager;

    /**
     * Every type parsed from the last response, before filtering.
     */
    private ArrayList<CarPhotoOptionType> mAllTypeOptions = new ArrayList<CarPhotoOptionType>();
    /**
     * The tab list: types from mAllTypeOptions in mTypeIds order with a nonzero count. A page
     * position is an index into this list.
     */
    private ArrayList<CarPhotoOptionType> mTypeOptions = new ArrayList<CarPhotoOptionType>();
    private Map<String, ArrayList<CarPhotoOptionColor>> mColorOptions = new HashMap<String, ArrayList<CarPhotoOptionColor>>();
    private Map<String, ArrayList<CarPhotoOptionModel>> mModelOptions = new HashMap<String, ArrayList<CarPhotoOptionModel>>();
    /**
     * The models, colors and years from each response, stored under the type id that was current
     * when it arrived.
     */
    private Map<String, ArrayList<CarPhotoOptionModel>> mYearOptions = new HashMap<String, ArrayList<CarPhotoOptionModel>>();
    /**
     * The type ids allowed as tabs, in tab order; filterTypeOptions keeps only these.
     */
    private String[] mTypeIds = {"1000", "1", "2", "8", "3", "400", "300"};
    /**
     * Passed to onTypeChange as it stands; nothing in this class assigns it.
     */
    private int position = 0;

    private boolean isSerialPage;//车系图片列表页

    /**
     * While true, loadPhotoOption shows the loading view and seeds the model from the intent on a
     * model page.
     */
    private boolean firstIn = true;  //是否首次加载

    /**
     * Set to false when a model id is sent. Picking the "全部车型" model or the "全部年款" year sets it
     * back to true.
     */
    private boolean isAll = true; //是否是全部车型

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On Android M and later, lays the content out under the status bar and asks for dark
        // status-bar icons.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        setContentView(R.layout.car_photos_type_activity);
        // Must run first so that isSerialPage, the ids and any preset type exist before the views
        // and the first request use them.
        getTransferData();
        // Marks every known tab as needing a load, so the first visit of each tab pushes filters
        // to its fragment.
        for (int i = 0; i < mTypeIds.length; i++) {
            isSelectMap.put(mTypeIds[i], true);
        }
        initView();

        // Stays empty when no account is logged in, and is sent as is.
        String uid = "";
        if (AccountUtils.isLogin(this)) {
            uid = AccountUtils.getLoginAccount(this).getUserId();
        }
        CountUtils.incCounterAsyn(Config.COUNTER_CAR_PHOTOS, url + "&uuid=" + carSerialId, -1, uid);
    }

    /**
     * Loads every time the window regains focus, for example on return from another activity, so
     * each return sends a new request. firstIn is false by then, so the current content stays up
     * with no loading view.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            initData();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The series page and the model page report different page names and events; only the
        // series event carries the serial id.
        if (isSerialPage) {
            Mofang.onResume(this, "找车—车系图片列表");
            Mofang.onExtEvent(this, Config.CAR_SERIAL_PHOTOS_LIST, "page", url, 0, new String[]{carSerialId}, null, null);
        } else {
            Mofang.onResume(this, "找车-车型图片列表");
            Mofang.onExtEvent(this, Config.CAR_MODEL_PHOTO, "page", url, 0, null, null, null);
        }
    }

    /**
     * A series page starts with no model. A model page passes the intent's model, which
     * loadPhotoOption uses only on its first call.
     */
    private void initData() {
        if (isSerialPage) {
            loadPhotoOption(null, null, false, "");
        } else {
            loadPhotoOption(modelName, carModelId, false, "");
        }
    }

    /**
     * Builds the request from the current selections, sends it with a forced network fetch, and in
     * the callback rebuilds the tabs and caches, picks the current tab, and tells its fragment to
     * reload. Pickers and the tab listener call this after changing a selection. The model and
     * modelID arguments matter only on the first call.
     */
    public void loadPhotoOption(String model, String modelID, boolean isRefresh, String url) {


        // Only on the first call of a model page does the passed id become the current model.
        // initData passes (modelName, carModelId), so curModelOption gets that id and isAll
        // becomes false. Later calls reach here with firstIn false and the arguments are ignored.
        if (!isSerialPage && modelID != null && firstIn) {

            curModelOption = new CarPhotoOptionModel();
            curModelOption.setId(modelID);
            curModelOption.setName(model);
            isAll = false;
        }

        // Every request carries the fixed version parameter and the serial id; the filters below
        // are added only when set.
        UrlBuilder.ParamsBuilder paramsBuilder = UrlBuilder.url(Urls.PHOTOS_PARAMS_SELECT)
                .param("v", "5.14.0").
                        param("serialId", carSerialId);
        // A model or color filter is sent only when the selection has a non-empty id, so a
        // selection whose id is empty sends no filter.
        if (null != curModelOption && !TextUtils.isEmpty(curModelOption.getId())) {
            paramsBuilder.param("modelId", curModelOption.getId());
            isAll = false;
        }
        if (null != curColorOption && !TextUtils.isEmpty(curColorOption.getId())) {
            paramsBuilder.param("colorId", curColorOption.getId());
        }

        // Only the first load shows the loading view; later reloads leave the current content
        // visible.
        if (firstIn) {
            mExView.loading();
        }

        if (null != curTypeOption && !TextUtils.isEmpty(curTypeOption.getId())) {
            paramsBuilder.param("typeId", curTypeOption.getId());
        } else {
            // With no type chosen, the first request asks for type 1. firstIn is cleared once the
            // first request has been built, whichever path it took.
            if (firstIn) {
                paramsBuilder.param("typeId", 1);
                firstIn = false;
            }

        }
        firstIn = false;

        String paramsUrl = paramsBuilder.build();
        // Kept in the field, not the parameter of the same name, so onResume reports the latest
        // request.
        this.url = paramsUrl;

        // Re-enables the picker labels for this request; onFailure and a JSON parse error disable
        // them again.
        carTypeTV.setClickable(true);
        carColorTV.setClickable(true);

        // doInBackground returns null, so onResponse gets no parsed object and parses the raw
        // response text itself.
        HttpManager.getInstance().asyncRequest(paramsUrl, new RequestCallBackHandler() {

            @Override
            public Object doInBackground(HttpManager.PCResponse response) {
                return null;
            }

            @Override
            public void onFailure(int arg0, Exception e) {
                mExView.loadFaile();
                carTypeTV.setClickable(false);
                carColorTV.setClickable(false);
            }

            @Override
            public void onResponse(Object t, HttpManager.PCResponse response) {
                // An empty body is ignored, so the view keeps whatever state it already has.
                if (!TextUtils.isEmpty(response.getResponse())) {
                    JSONObject jsonObject;
                    try {
                        jsonObject = new JSONObject(response.getResponse());
                        // Both lists are cleared first so the tabs reflect only this response.
                        mAllTypeOptions.clear();
                        mTypeOptions.clear();

                        JSONArray array = jsonObject.optJSONArray("types");
                        mAllTypeOptions.addAll(CarPhotoOptionType.parseJSONArray(array));

                        filterTypeOptions();

                        // When no type passes the filter, the empty view shows and the caches,
                        // selection and fragments stay as they were.
                        if (mTypeOptions.size() == 0) {
                            setViewVisible(emptyView);
                            mExView.loaded();
                            return;
                        }

                        int intType = 0;//当前类型选项的游标

                        // A default tab is chosen only when no type is set yet from the intent or
                        // an earlier response. With tabs ["1000","1","2"] and no true "flag"
                        // extra, index 1 (type "1") is picked. With "flag" true, "1000" is picked.
                        // When "1000" is the only tab, it is picked.
                        if (mTypeOptions.size() != 0 && null == curTypeOption) {
                            if ("1000".equals(mTypeOptions.get(0).getId())) {//默认选中第2项而不是第一项
                                if (mTypeOptions.size() >= 2) {
                                    if (!getIntent().getBooleanExtra("flag", false)) {
                                        curTypeOption = mTypeOptions.get(1);
                                        intType = 1;
                                    } else {
                                        curTypeOption = mTypeOptions.get(0);
                                        intType = 0;
                                    }
                                } else {
                                    curTypeOption = mTypeOptions.get(0);
                                    intType = 0;
                                }
                            } else {
                                curTypeOption = mTypeOptions.get(0);
                                intType = 0;
                            }
                        }

                        // optInt yields 0 when the key is missing, so detailModelId becomes "0".
                        detailModelId = jsonObject.optInt("detailModelId") + "";
                        appearFullviewLink = jsonObject.optString("appearFullviewLink");
                        fullviewLink = jsonObject.optString("fullviewLink");
                        mTitleView.setText(jsonObject.optString("serialName"));

                        // mTypeOptions is non-empty here and is built from mAllTypeOptions, so
                        // this branch is taken.
                        if (mAllTypeOptions.size() > 0 || mModelOptions.size() != 0 || mColorOptions.size() > 1) {
                            setViewVisible(fragmentView);
                            if (null != curTypeOption) {
                                // Finds the current type in the fresh list by id and swaps in that
                                // object, so a type preset from the intent with an empty name gets
                                // its parsed name and count. With the intent typeId "2" and tabs
                                // [1000, 1, 2], intType becomes 2. If the id is absent, intType
                                // keeps its default.
                                for (int i = 0; i < mTypeOptions.size(); i++) {
                                    if (curTypeOption.getId().equals(mTypeOptions.get(i).getId())) {
                                        intType = i;
                                    }
                                }

                                curTypeOption = mTypeOptions.get(intType);
                                // getItemPosition returns POSITION_NONE, so the pager treats every
                                // page as changed and asks getItem again; getItem hands back the
                                // cached fragment per type id. The current item is then moved to
                                // the chosen tab.
                                adapter.notifyDataSetChanged();
                                indicator.notifyDataSetChanged();
                                viewPager.setCurrentItem(intType);
                            }

                            // This response's models, colors and years are stored only under the
                            // current type id. Entries for other types stay from earlier responses
                            // until their own tab loads.
                            ArrayList<CarPhotoOptionModel> models = (ArrayList<CarPhotoOptionModel>) CarPhotoOptionModel.parseJSONArray(jsonObject.optJSONArray("models"));
                            mModelOptions.put(curTypeOption.getId(), models);

                            ArrayList<CarPhotoOptionColor> colors = (ArrayList<CarPhotoOptionColor>) CarPhotoOptionColor.parseJSONArray(jsonObject.optJSONArray("colors"));
                            mColorOptions.put(curTypeOption.getId(), colors);

                            ArrayList<CarPhotoOptionModel> yearOptions = CarPhotoOptionModel.parseYearArray(jsonObject.optJSONArray("serialYears"));
                            // Years are stored only when there are some, so a type with no years
                            // has no key in mYearOptions.
                            if (yearOptions.size() > 0) {
                                mYearOptions.put(curTypeOption.getId(), yearOptions);
                            }

                            // The first model and the first color become the default only while
                            // nothing is selected; a user's choice survives later reloads.
                            if (mModelOptions.size() != 0 && !mModelOptions.get(curTypeOption.getId()).isEmpty() && null == curModelOption) {
                                curModelOption = mModelOptions.get(curTypeOption.getId()).get(0);
                            }

                            if (mColorOptions.size() != 0 && !mColorOptions.get(curTypeOption.getId()).isEmpty() && null == curColorOption) {
                                curColorOption = mColorOptions.get(curTypeOption.getId()).get(0);
                            }

                            if (mYearOptions.size() != 0 && null == curYearOption) {
                                curYearOption = mYearOptions.get(curTypeOption.getId()).get(0);
                            }

                            // The color picker is hidden for types "300", "400" and "1000" and
                            // shown for the rest.
                            if ("300".equals(curTypeOption.getId()) || "400".equals(curTypeOption.getId()) || "1000".equals(curTypeOption.getId())) {
                                carColorTV.setVisibility(View.GONE);
                            } else {
                                carColorTV.setVisibility(View.VISIBLE);
                            }

                            // A fragment exists only once the pager has asked getItem for this
                            // type. When the tab is marked, the filters are pushed according to
                            // the fragment kind: "400" gets the model id, "1000" the year, and the
                            // rest every filter. The mark is then cleared, so revisiting the tab
                            // with no filter change does not reload it.
                            if (mAllFragments.get(curTypeOption.getId()) != null) {
                                if (isSelectMap.get(curTypeOption.getId())) {
                                    if ("400".equals(curTypeOption.getId())) {
                                        ((CarPhotosDetailFragment) mAllFragments.get(curTypeOption.getId())).loadData(curModelOption.getId());
                                    } else if ("1000".equals(curTypeOption.getId())) {
                                        ((VideoFragment) mAllFragments.get(curTypeOption.getId())).onYearChange(curYearOption);
                                    } else {

                                        ((CarPhotosTypeFragment) mAllFragments.get(curTypeOption.getId())).onTypeChange(curModelOption, curColorOption, curTypeOption, curTypeOption.getCount(), position, isAll);
                                    }

                                }
                                isSelectMap.put(curTypeOption.getId(), false);

                            } else {

                                // The pager has not yet created a fragment for the current type,
                                // so the empty view is shown.
                                setViewVisible(emptyView);
                            }
                        } else {
                            return;
                        }

                        // The label shows the year for "1000", the literal "全部车型" for "300", and
                        // otherwise the current model's name, or that literal when the name is
                        // empty. modelName is refreshed along the way.
                        if ("1000".equals(curTypeOption.getId())) {
                            carTypeTV.setText(curYearOption.getName());
                        } else if ("300".equals(curTypeOption.getId())) {
                            carTypeTV.setText("全部车型");
                        } else {
                            modelName = null != curModelOption ? curModelOption.getName() : "";
                            if (TextUtils.isEmpty(modelName)) {
                                carTypeTV.setText("全部车型");
                            } else {
                                carTypeTV.setText(modelName);
                            }
                        }
                        mExView.loaded();
                    } catch (JSONException e) {
                        e.printStackTrace();
                        mExView.loadFaile();
                        carTypeTV.setClickable(false);
                        carColorTV.setClickable(false);
                    }
                }
            }
        }, HttpManager.RequestType.FORCE_NETWORK, paramsUrl);

    }

    /**
     * The order follows mTypeIds, not the response, and types whose count is "0" or whose id is
     * not listed are dropped. A response of [2 (count 5), 1 (count 0), 1000 (count 3), 9 (count
     * 4)] gives [1000, 2]. A listed id that appears twice in the response is added twice.
     */
    private void filterTypeOptions() {
        List<String> list = Arrays.asList(mTypeIds);
        mTypeOptions.clear();
        for (String id : list) {
            for (CarPhotoOptionType type : mAllTypeOptions) {
                if (type.getCount().equals("0")) {
                    continue;
                }
                if (id.equals(type.getId())) {
                    mTypeOptions.add(type);
                }
            }
        }
    }

    private void initView() {
        app_top_banner_content = (RelativeLayout) findViewById(R.id.photos_screen_top_layout);
        fragmentView = findViewById(R.id.fragment_view);
        emptyView = findViewById(R.id.photo_nodata);
        findViewById(R.id.app_top_banner_left_text).setOnClickListener(this);
        mTitleView = (TextView) findViewById(R.id.app_top_banner_center_text);
        mTitleView.setOnClickListener(this);
        slManager = new SlidingLayerManager(CarPhotoAllActivity.this);

        carTypeTV = (TextView) findViewById(R.id.car_type_text);
        carColorTV = (TextView) findViewById(R.id.car_color_text);

        viewPager = (ViewPager) findViewById(R.id.viewpager);

        // Keeps two pages on each side of the current one alive, so their fragments stay attached.
        viewPager.setOffscreenPageLimit(2);
        indicator = (CarPhotoTabIndicator) findViewById(R.id.page_indicator);
        adapter = new MyAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        // The indicator builds one label per page from the adapter's title and calls back when a
        // tab is chosen.
        indicator.setHost(viewPager, new CarPhotoTabIndicator.Listener() {

            @Override
            public TextView onInitIndicator(int arg0) {
                TextView tv = new TextView(CarPhotoAllActivity.this);
                tv.setText(viewPager.getAdapter().getPageTitle(arg0));
                tv.setGravity(Gravity.CENTER);
                tv.setTextColor(0xFF333333);
                return tv;
            }

            @Override
            public void onIndicatorSelected(int arg0) {
                // Ignores an index past the current tab list, which shrinks when a reload filters
                // out types.
                if (arg0 > mTypeOptions.size() - 1) {
                    return;
                }
                curTypeOption = mTypeOptions.get(arg0);

                // A marked tab triggers a request built from the current selections. An unmarked
                // tab only updates the labels below, with no request.
                if (isSelectMap.get(curTypeOption.getId())) {
                    loadPhotoOption(null, curModelOption != null && !"0".equals(curModelOption.getId()) ? curModelOption.getId() : "", false, "");
                }

                if ("300".equals(curTypeOption.getId()) || "400".equals(curTypeOption.getId()) || "1000".equals(curTypeOption.getId())) {
                    carColorTV.setVisibility(View.GONE);
                } else {
                    carColorTV.setVisibility(View.VISIBLE);
                }
                // Taps on the title are turned off for type "300" and back on for the other types.
                if ("300".equals(curTypeOption.getId())) {
                    mTitleView.setEnabled(false);
                } else {
                    mTitleView.setEnabled(true);
                }

                // For "1000", the label shows the current year, and the event id depends on
                // whether that year is "全部年款". Nothing happens while no year is chosen.
                if ("1000".equals(curTypeOption.getId())) {
                    if (null != curYearOption) {
                        carTypeTV.setText(curYearOption.getName());
                        Mofang.onExtEvent(CarPhotoAllActivity.this, "全部年款".equals(curYearOption.getName()) ? 12254 : 12256, "page", null, 0, null, null, null);
                    }
                } else if ("300".equals(curTypeOption.getId())) {
                    carTypeTV.setText("全部车型");
                } else {
                    modelName = null != curModelOption ? curModelOption.getName() : "";
                    if (TextUtils.isEmpty(modelName)) {
                        carTypeTV.setText("全部车型");
                    } else {
                        carTypeTV.setText(modelName);
                    }
                }
            }
        });


        carTypeTV.setOnClickListener(this);
        carColorTV.setOnClickListener(this);

        mExView = (CustomException) findViewById(R.id.ex_view);
        // Starts in the loaded state; the first request switches it to loading. A tap on reload
        // repeats initData.
        mExView.loaded();
        mExView.setClickReLoadListener(new CustomException.LoadViewReloadListener() {
            @Override
            public void reLoad() {
                initData();
            }
        });

    }

    /**
     * 获取传递过来的数据
     */
    private void getTransferData() {
        // With no intent, every field keeps its default and the page behaves as a model page with
        // no ids.
        Intent intent = getIntent();
        if (getIntent() != null) {
            where = intent.getStringExtra(Config.KEY_WHERE);
            // Only the exact value "CarSerialActivity" makes this a series page.
            isSerialPage = "CarSerialActivity".equals(where);
            title = intent.getStringExtra(Config.KEY_TITLE);
            carSerialId = intent.getStringExtra(Config.KEY_CAR_SERIAL_ID);
            carModelId = intent.getStringExtra(Config.KEY_CAR_MODEL_ID);
            detailModelId = intent.getStringExtra("detailModelId");
            detailCover = intent.getStringExtra("screenImgUrl");
            modelName = intent.getStringExtra(Config.KEY_TITLE);
            final String typeId = intent.getStringExtra("typeId");
            // A preset type has only an id and an empty name. The first response replaces it with
            // the parsed type of the same id.
            if (!TextUtils.isEmpty(typeId)) {
                curTypeOption = new CarPhotoOptionType(typeId, "");
            }
        }
    }

    @Override
    public void onClick(View v) {
        // The title and the type label open the same picker: years for type "1000", models
        // otherwise. The click event is logged even when no type is set yet.
        switch (v.getId()) {

            case R.id.car_type_text:
            case R.id.app_top_banner_center_text:
                if (null != curTypeOption) {
                    if ("1000".equals(curTypeOption.getId())) {
                        openYearChoose();
                    } else {
                        openModelChoose();
                    }
                }
                Mofang.onExtEvent(this, 12263, "event", null, 0, null, null, null);
                break;
            case R.id.app_top_banner_left_text:
                onBackPressed();
                break;
            case R.id.car_color_text:
                openColorChoose();
                Mofang.onExtEvent(this, 12264, "event", null, 0, null, null, null);
                break;
        }
    }

    /**
     * 打开颜色选择
     */
    private void openColorChoose() {
        // Until a type is known there is no per-type list to show.
        if (curTypeOption == null) {
            return;
        }
        // While no adapter exists the view is built and opened after a short delay. Later calls
        // rebind the list for the current type and open it at once.
        if (colorListView == null || colorListAdapter == null) {
            initColorChooseView();
        } else {
            // If the current type has no cached colors, nothing opens.
            ArrayList<CarPhotoOptionColor> colorOptions = mColorOptions.get(curTypeOption.getId());
            if (colorOptions == null || colorListAdapter == null) {
                return;
            }
            colorListAdapter.setData(colorOptions);
            slManager.setSlidingView(colorListView);

            if (curTypeOption != null) {
                colorListAdapter.setCurrentType(curTypeOption.getId(), curTypeOption.getName(), curTypeOption.getCount());
            } else {
                colorListAdapter.setCurrentType("0", "0", "0");
            }

            colorListAdapter.notifyDataSetChanged();

            slManager.openLayer();
        }
    }

    /**
     * 初始化颜色选择
     */
    private void initColorChooseView() {
        // Builds the color picker once. When the adapter is created, the layer opens here;
        // otherwise a later open tries again.
        colorListView = getLayoutInflater().inflate(R.layout.car_photos_option_color_list_layout, null);
        TextView title_text = (TextView) colorListView.findViewById(R.id.title);
        ListView mGridView = (ListView) colorListView.findViewById(R.id.girdview);
        colorListView.findViewById(R.id.sliding_back).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                slManager.closeLayer();
            }
        });


        // When the current type has no colors cached, any cached color list is used instead,
        // whichever the HashMap iterator yields first.
        ArrayList<CarPhotoOptionColor> colorOptions = mColorOptions.get(curTypeOption.getId());

        List<CarPhotoOptionColor> colorList = new ArrayList<CarPhotoOptionColor>();

        if (colorOptions == null) {
            if (mColorOptions.size() > 0) {
                colorOptions = mColorOptions.values().iterator().next();
            }
        }

        if (colorOptions != null) {
            colorList.addAll(colorOptions);
        }

        // With no colors at all, the adapter stays null and the layer does not open, so the next
        // tap runs this build again.
        if (colorList.size() > 0) {

            colorListAdapter = new CarOptionColorListAdapter(this, colorList);
            if (curTypeOption != null) {
                colorListAdapter.setCurrentType(curTypeOption.getId(), curTypeOption.getName(), curTypeOption.getCount());
            } else {
                colorListAdapter.setCurrentType("0", "0", "0");
            }

            mGridView.setAdapter(colorListAdapter);

            mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View arg1, int arg2, long arg3) {

                    // The tapped item is looked up by position in the current type's cached list.
                    // Tapping the already selected color just closes the layer. A color with count
                    // "0" is not applied, and the layer closes only when it sits at position 0.
                    // Otherwise the color becomes current, every tab is marked, and a reload is
                    // sent.
                    if ((null == curColorOption
                            || !curColorOption.equals(mColorOptions.get(curTypeOption.getId()).get(arg2)))) {

                        if (mColorOptions.get(curTypeOption.getId()).get(arg2).getCount().equals("0")) {
                            if (arg2 == 0) {
                                slManager.closeLayer();
                            }
                            return;
                        }
                        colorListAdapter.setSelectedPos(arg2);
                        curColorOption = mColorOptions.get(curTypeOption.getId()).get(arg2);
                        for (int i = 0; i < mTypeOptions.size(); i++) {
                            isSelectMap.put(mTypeOptions.get(i).getId(), true);
                        }
                        loadPhotoOption(null, "", false, "");
                    }

                    slManager.closeLayer();
                }

            });
            slManager.setSlidingView(colorListView);
            colorListAdapter.notifyDataSetChanged();

            // The first open goes through openLayerDelayed with 20, while later opens call
            // openLayer directly.
            slManager.openLayerDelayed(20);
        }
    }

    /**
     * 打开车型选择
     */
    private void openModelChoose() {
        if (curTypeOption == null) {
            return;
        }
        // On the first open the view is built. If the adapter could not be created because there
        // are no models, the layer opens at once. Otherwise it opens through openLayerDelayed with
        // 20.
        if (modelListView == null || modelListAdapter == null) {

            initModelChooseView();
            slManager.setSlidingView(modelListView);
            if (modelListAdapter == null) {
                slManager.openLayer();
            } else {
                modelListAdapter.notifyDataSetChanged();
                slManager.openLayerDelayed(20);
            }

        } else {
            // Later opens rebind the adapter to the current type's models; when that type has no
            // cached list, nothing opens.
            ArrayList<CarPhotoOptionModel> modelOptions = mModelOptions.get(curTypeOption.getId());
            if (modelOptions == null) {
                return;
            }
            modelListAdapter.setData(modelOptions);
            slManager.setSlidingView(modelListView);
            if (curTypeOption != null) {
                modelListAdapter.setCurrentType(curTypeOption.getId(), curTypeOption.getName(), curTypeOption.getCount());
            } else {
                modelListAdapter.setCurrentType("0", "0", "0");
            }
            modelListAdapter.notifyDataSetChanged();
            slManager.openLayer();
        }
    }


    /**
     * Builds the year picker once; the adapter is created only when the current type has a
     * non-empty cached year list.
     */
    private void initYearChooseView() {
        yearListView = getLayoutInflater().inflate(R.layout.slidinglayer_pinnedheader_listview_night, null);
        ListView listView = (ListView) yearListView.findViewById(R.id.pinnedheader_listview);
        TextView title_text = (TextView) yearListView.findViewById(R.id.pinnedheader_listview_title_text);
        title_text.setText("选择年款");
        yearListView.findViewById(R.id.sliding_back).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                slManager.closeLayer();
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View arg1, int arg2, long arg3) {
                // Tapping the current year only closes the layer. A new year sets isAll from
                // whether its name is "全部年款", updates the label and the highlight, marks every
                // tab, and reloads.
                if (null != mYearOptions.get(curTypeOption.getId())
                        && !mYearOptions.get(curTypeOption.getId()).get(arg2).equals(curYearOption)) {
                    curYearOption = mYearOptions.get(curTypeOption.getId()).get(arg2);
                    if (curYearOption.getName().equals("全部年款")) {
                        isAll = true;
                    } else {
                        isAll = false;
                    }
                    carTypeTV.setText(curYearOption.getName());
                    yearListAdapter.setCurrentItem(arg2);
                    yearListAdapter.notifyDataSetChanged();
                    for (int i = 0; i < mTypeOptions.size(); i++) {
                        isSelectMap.put(mTypeOptions.get(i).getId(), true);
                    }
                    loadPhotoOption(null, "", false, "");
                }
                slManager.closeLayer();
            }
        });


        // The size check covers every type, so the current type may still have no key; then the
        // method returns and the adapter stays null.
        if (mYearOptions.size() > 0) {

            ArrayList<CarPhotoOptionModel> yearList = new ArrayList<CarPhotoOptionModel>();
            ArrayList<CarPhotoOptionModel> yearOptions = mYearOptions.get(curTypeOption.getId());
            if (yearOptions == null) {
                return;
            }
            yearList.addAll(yearOptions);
            if (yearList.size() < 1) {
                return;
            }
            yearListAdapter = new CarOptionYearListAdapter(this, yearList);
            if (curTypeOption != null) {
                yearListAdapter.setCurrentType(curTypeOption.getId(), curTypeOption.getName(), curTypeOption.getCount());
            } else {
                yearListAdapter.setCurrentType("0", "0", "0");
            }
            // A series-level option highlights the first row. Otherwise the row of the current
            // year is highlighted, and indexOf gives -1 when that year is not in the list.
            if (CarPhotoOptionModel.isSerialOption(curYearOption)) {
                yearListAdapter.setCurrentItem(0);
            } else {
                int yearIntex = mYearOptions.get(curTypeOption.getId()).indexOf(curYearOption);
                yearListAdapter.setCurrentItem(yearIntex);
            }
            listView.setAdapter(yearListAdapter);
            listView.setOnScrollListener(yearListAdapter);
            yearListAdapter.notifyDataSetChanged();
        }
    }


    /**
     * Follows the same pattern as openModelChoose, using the year view, the year adapter and
     * mYearOptions.
     */
    private void openYearChoose() {
        if (curTypeOption == null) {
            return;
        }
        if (yearListView == null || yearListAdapter == null) {

            initYearChooseView();
            slManager.setSlidingView(yearListView);
            if (yearListAdapter == null) {
                slManager.openLayer();
            } else {
                yearListAdapter.notifyDataSetChanged();
                slManager.openLayerDelayed(20);
            }

        } else {
            ArrayList<CarPhotoOptionModel> modelOptions = mYearOptions.get(curTypeOption.getId());
            if (modelOptions == null) {
                return;
            }
            yearListAdapter.setData(modelOptions);
            slManager.setSlidingView(yearListView);
            if (curTypeOption != null) {
                yearListAdapter.setCurrentType(curTypeOption.getId(), curTypeOption.getName(), curTypeOption.getCount());
            } else {
                yearListAdapter.setCurrentType("0", "0", "0");
            }
            yearListAdapter.notifyDataSetChanged();
            slManager.openLayer();
        }
    }

    /**
     * Builds the model picker as a pinned-header list once. The adapter is created only when the
     * current type has cached models.
     */
    private void initModelChooseView() {
        modelListView = getLayoutInflater().inflate(R.layout.slidinglayer_pinnedheader_listview, null);
        PinnedHeaderListView pinnedListView = (PinnedHeaderListView) modelListView.findViewById(R.id.pinnedheader_listview);
        TextView header_view = (TextView) getLayoutInflater().inflate(R.layout.slidinglayer_pinnedheader_list_item_header, pinnedListView, false);
        TextView title_text = (TextView) modelListView.findViewById(R.id.pinnedheader_listview_title_text);
        title_text.setText("选择车型");
        modelListView.findViewById(R.id.sliding_back).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                slManager.closeLayer();
            }
        });
        header_view.setBackgroundResource(R.color.background_color_Shallow);
        header_view.setTextColor(this.getResources().getColor(R.color.textcolor_subtitle));
        // The inflated header row is styled and given to the list as its pinned header.
        pinnedListView.setPinnedHeaderView(header_view);
        pinnedListView.setHeaderDividersEnabled(true);

        pinnedListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View arg1, int arg2, long arg3) {
                // Tapping the current model only closes the layer. A model with count "0" is not
                // applied, and the layer closes only when it sits at position 0. Otherwise the
                // model becomes current, isAll follows whether its name is "全部车型", every tab is
                // marked, and a reload is sent.
                if (null != mModelOptions.get(curTypeOption.getId())
                        && !mModelOptions.get(curTypeOption.getId()).get(arg2).equals(curModelOption)) {


                    if (mModelOptions.get(curTypeOption.getId()).get(arg2).getCount().equals("0")) {
                        if (arg2 == 0) {
                            slManager.closeLayer();
                        }
                        return;
                    }
                    curModelOption = mModelOptions.get(curTypeOption.getId()).get(arg2);

                    if (curModelOption.getName().equals("全部车型")) {
                        isAll = true;
                    } else {
                        isAll = false;
                    }
                    carTypeTV.setText(curModelOption.getName());
                    modelListAdapter.setCurrentItem(arg2);
                    modelListAdapter.notifyDataSetChanged();
                    for (int i = 0; i < mTypeOptions.size(); i++) {
                        isSelectMap.put(mTypeOptions.get(i).getId(), true);
                    }
                    loadPhotoOption(null, "", false, "");
                }
                slManager.closeLayer();
            }
        });
        if (mModelOptions.size() > 0) {

            ArrayList<CarPhotoOptionModel> modelList = new ArrayList<CarPhotoOptionModel>();
            ArrayList<CarPhotoOptionModel> modelOptions = mModelOptions.get(curTypeOption.getId());
            if (modelOptions == null) {
                return;
            }
            modelList.addAll(modelOptions);
            if (modelList.size() < 1) {
                return;
            }
            modelListAdapter = new CarModelSlidingPinnedHeaderListAdapter(this, modelList);
            if (curTypeOption != null) {
                modelListAdapter.setCurrentType(curTypeOption.getId(), curTypeOption.getName(), curTypeOption.getCount());
            } else {
                modelListAdapter.setCurrentType("0", "0", "0");
            }
            // A series-level option highlights the first row; otherwise the current model's index
            // is used, which is -1 when it is not in the list.
            if (CarPhotoOptionModel.isSerialOption(curModelOption)) {
                modelListAdapter.setCurrentItem(0);
            } else {
                int modelIntex = mModelOptions.get(curTypeOption.getId()).indexOf(curModelOption);
                modelListAdapter.setCurrentItem(modelIntex);
            }
            pinnedListView.setAdapter(modelListAdapter);
            pinnedListView.setOnScrollListener(modelListAdapter);
            modelListAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Shows the view passed in and hides the other one of fragmentView and emptyView; any other
     * argument hides both.
     */
    private void setViewVisible(View view) {
        View[] views = {fragmentView, emptyView};

        for (int i = 0; i < views.length; i++) {
            if (views[i].equals(view)) {
                views[i].setVisibility(View.VISIBLE);
            } else {
                views[i].setVisibility(View.GONE);
            }
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        Mofang.onPause(this);
    }

    /**
     * Pages mirror mTypeOptions. Fragments are cached per type id, so when a page is rebuilt or
     * the list is reordered, the same type gets the same fragment instance back.
     */
    class MyAdapter extends FragmentStatePagerAdapter implements RightIconPagerAdapter {

        public MyAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTypeOptions.get(position).getName();
        }

        @Override
        public Fragment getItem(int position) {
            CarPhotoOptionType carPhotoOptionType = mTypeOptions.get(position);
            carPhotoOptionType.getName();
            String typeId = carPhotoOptionType.getId();
            Fragment fragment = null;
            // A fragment is created only on the first request for its type: "400" gets the detail
            // fragment, "1000" a VideoFragment with the serial id under "id", and any other type a
            // CarPhotosTypeFragment. Their arguments are fixed at this point.
            if (mAllFragments.get(typeId) == null) {

                if ("400".equals(mTypeOptions.get(position).getId())) {
                    fragment = CarPhotosDetailFragment.newInstance(where, title, "", carSerialId, mTypeOptions.get(position).getCount() + "", carModelId, detailCover, detailModelId);
                } else if ("1000".equals(mTypeOptions.get(position).getId())) {
                    Bundle data = new Bundle();
                    data.putString("id", carSerialId);
                    fragment = new VideoFragment();
                    fragment.setArguments(data);
                } else {
                    fragment = CarPhotosTypeFragment.newInstance(where, title, mTypeOptions.get(position).getId(), carSerialId, mTypeOptions.get(position).getCount(), detailCover, detailModelId, fullviewLink, appearFullviewLink);
                }
                mAllFragments.put(typeId, fragment);
            }
            return mAllFragments.get(typeId);
        }

        @Override
        public int getCount() {
            return mTypeOptions.size();
        }

        @Override
        public void finishUpdate(ViewGroup container) {
            // A NullPointerException from the base finishUpdate is caught and printed to standard
            // output instead of being thrown.
            try {
                super.finishUpdate(container);
            } catch (NullPointerException nullPointerException) {
                System.out.println("Catch the NullPointerException in FragmentPagerAdapter.finishUpdate");
            }
        }

        @Override
        public int getIconResId(int index) {
            // Every tab uses the same icon.
            return R.drawable.app_vertical_lines;
        }

        /**
         * Reporting every page as changed makes each notifyDataSetChanged rebuild all pages from
         * the current mTypeOptions.
         */
        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }
    }
}

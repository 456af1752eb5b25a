/*
 * Shows a car's photos as one tab per photo type in a ViewPager, with sliding panels to filter by
 * car model and by color. onCreate finds the views, reads intent extras into three parallel lists
 * (tab titles, photo counts, type ids) that the pager adapter and tab indicator read by tab index,
 * then requests the filter options. Each options response refills the model, type and color lists,
 * rebuilds the tabs without the empty types, and tells the visible tab's fragment about new
 * filters when changeMap marks it. Fragments are cached in fragmentMap by type id, and picking a
 * tab, a model or a color sends a new options request.
 */
package cn.com.fentara.android.browser.module.library.photos.ui;

import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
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
import cn.com.fentara.android.common.config.Config;
import cn.com.fentara.android.common.config.Env;
import cn.com.fentara.android.common.config.Urls;
import cn.com.fentara.android.common.sectionlist.PinnedHeaderListView;
import cn.com.fentara.android.common.sectionlist.SlidingLayerManager;
import cn.com.fentara.android.common.widget.pageindicator.CarPhotoTabIndicator;
import cn.com.fentara.android.common.widget.pageindicator.RightIconPagerAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 图片类型列表Activity
 */
public class CarPhotosTypeActivity extends BaseFragmentActivity implements View.OnClickListener {
    private CarPhotoTabIndicator indicator;
    private LinearLayout app_top_banner_content;
    private ViewPager viewPager;
    private MyAdapter adapter;
    private View fragmentView,emptyView;
    private String title;
    private String where;
    private String carSerialId , carModelId;
    private String detailCover,detailModelId;
    private SlidingLayerManager slManager;
    private boolean isSerialPage;
    private View colorListView, modelListView;

    private FrameLayout app_top_banner_left_layout;

    /**
     * Tab titles. mTitleList, mPhotosCountList and typeIds are kept the same length and order, so
     * one tab index reads all three.
     */
    private List<String> mTitleList = new ArrayList<String>();
    /**
     * Fallback titles used when the intent carries no title_list; each such tab gets count "0" and
     * id "".
     */
    private String[] mDefaultTitle = new String[]{"外观", "内饰", "空间", "其它", "车展", "车型详解"};
    private List<String> mPhotosCountList;
    /**
     * position is the index of the selected tab, updated by PageChangeListener; defaultPos is the
     * tab shown first, taken from the selected_title extra.
     */
    private int position, defaultPos = 0;
    private List<String> typeIds;
    /**
     * Per type id, true means that tab's fragment must get onTypeChange on the next options
     * response; the entry is set back to false once it has.
     */
    private Map<String, Boolean> changeMap = new HashMap<>();
    /**
     * Cache of page fragments keyed by type id, filled by MyAdapter.getItem and trimmed while the
     * tabs are rebuilt.
     */
    private Map<String, Fragment> fragmentMap = new HashMap<String, Fragment>();

    /**
     * These list objects are passed to the list adapters and refilled in place with clear and
     * addAll; they are never reassigned.
     */
    private ArrayList<CarPhotoOptionType> typeOptions;
    private ArrayList<CarPhotoOptionColor> colorOptions;
    private ArrayList<CarPhotoOptionModel> modelOptions;

    private CarOptionColorListAdapter colorListAdapter;
    private CarModelSlidingPinnedHeaderListAdapter modelListAdapter;

    private TextView carTypeTV, carColorTV;

    /**
     * Current filter choices, where null means none is chosen. They become request parameters and
     * are passed to the fragment in onTypeChange.
     */
    private CarPhotoOptionModel curModelOption;
    private CarPhotoOptionType curTypeOption;
    private CarPhotoOptionColor curColorOption;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.car_photos_type_activity);
        typeOptions = new ArrayList<CarPhotoOptionType>();
        colorOptions = new ArrayList<CarPhotoOptionColor>();
        modelOptions = new ArrayList<CarPhotoOptionModel>();
        mPhotosCountList = new ArrayList<String>();
        slManager = new SlidingLayerManager(this);
        // initView must run first, because getTransferData uses the pager's adapter and carTypeTV.
        // getTransferData must run before intitData, because it creates typeIds, which
        // loadPhotoOption reads.
        initView();
        getTransferData();
        // The adapter and the titles exist by now, so the indicator can open on defaultPos.
        indicator.setViewPager(viewPager, defaultPos);
        indicator.setOnPageChangeListener(new PageChangeListener());
        intitData();
    }

    private void intitData() {
        // A serial page passes no model, so options for the whole serial are requested; a model
        // page passes its own model id.
        if (isSerialPage) {
            loadPhotoOption(null, null, false, "");
        } else {
            loadPhotoOption(null, carModelId, false, "");
        }
    }

    //初始化和筛选时调用的请求筛选参数接口
    public void loadPhotoOption(final String carModelName, String carModelId, final boolean isDetail, final String detailName) {
        // On a model page, each call with an id replaces curModelOption with a new option holding
        // that id and name, so the model stays fixed to the one passed.
        if (!isSerialPage) {
            if (carModelId != null) {
                curModelOption = new CarPhotoOptionModel();
                curModelOption.setId(carModelId);
                curModelOption.setName(carModelName);
            }
        }
        // serialId is always sent. modelId, colorId and typeId are added below only when a choice
        // exists.
        UrlBuilder.ParamsBuilder builder = UrlBuilder.url(Urls.PHOTOS_PARAMS_SELECT)
                .param("v", Env.versionName)
                .param("serialId", carSerialId);
        String photoOptionUrl;

        if (curModelOption != null) {                   //添加请求参数
            builder.param("modelId", curModelOption.getId());
        }
        if (curColorOption != null) {
            // A color with an empty id adds no colorId.
            if (!TextUtils.isEmpty(curColorOption.getId())) {
                builder.param("colorId", curColorOption.getId());
            }
        }
        // typeId comes from the selected tab. Its stored id is sent unless the id is "" on tab
        // index 4, which sends 400 instead. With the default titles all ids are "", so tab 4 sends
        // 400 and tab 2 sends an empty typeId.
        if (typeIds.size() > position) {
            if (!typeIds.get(position).equals("") || !"4".equals("" + position)) {
                builder.param("typeId", typeIds.get(position));
            } else {
                builder.param("typeId", 400);
            }
        }
        photoOptionUrl = builder.build();
        // The request is made network-first. onFailure and doInBackground do nothing, so all the
        // work happens in onResponse.
        HttpManager.getInstance().asyncRequest(photoOptionUrl, new RequestCallBackHandler() {
            @Override
            public void onFailure(int statusCode, Exception error) {
            }

            @Override
            public Object doInBackground(HttpManager.PCResponse refreshResponse) {
                return null;
            }

            @Override
            public void onResponse(Object data, HttpManager.PCResponse refreshResponse) {
                if (!TextUtils.isEmpty(refreshResponse.getResponse())) {
                    try {
                        JSONObject jsonObject = new JSONObject(refreshResponse.getResponse());
                        // All three option lists are replaced with this response's content before
                        // any check, so even the early return below leaves them refilled.
                        modelOptions.clear();
                        typeOptions.clear();
                        colorOptions.clear();
                        if (jsonObject != null) {
                            modelOptions.addAll(CarPhotoOptionModel.parseJSONArray(jsonObject.optJSONArray("models")));
                            typeOptions.addAll(CarPhotoOptionType.parseJSONArray(jsonObject.optJSONArray("types")));
                            colorOptions.addAll(CarPhotoOptionColor.parseJSONArray(jsonObject.optJSONArray("colors")));
                            // Overrides the value from the intent. optInt gives 0 for a missing
                            // key, so this becomes "0" then. Fragments created later in getItem
                            // receive this value.
                            detailModelId = String.valueOf(jsonObject.optInt("detailModelId"));
                        }
                        // With at most one model, no types and at most one color there is nothing
                        // to filter, so the tabs, the selections and the visible view stay as they
                        // were.
                        if (modelOptions.size() <= 1 && typeOptions.size() == 0 && colorOptions.size() <= 1) {
                            return;
                        }
                        // On a serial page the first model becomes the default choice when none is
                        // chosen yet.
                        if (isSerialPage && modelOptions.size() != 0 && curModelOption == null) {
                            curModelOption = modelOptions.get(0);
                        }
                        if (modelListAdapter != null) {
                            modelListAdapter.notifyDataSetChanged();
                        }
                        // The first response with colors selects the first color. Later responses
                        // mark the chosen color again by its index, which indexOf gives as -1 when
                        // the list no longer holds it.
                        if (colorOptions.size() != 0 && curColorOption == null) {
                            curColorOption = colorOptions.get(0);
                            if (colorListAdapter != null) {
                                colorListAdapter.setSelectedPos(0);
                                colorListAdapter.notifyDataSetChanged();
                            }
                        } else if (colorListAdapter != null) {
                            colorListAdapter.setSelectedPos(colorOptions.indexOf(curColorOption));
                            colorListAdapter.notifyDataSetChanged();
                        }
                        // curTypeOption is set here only while it is null, to the type at the tab
                        // index; later changes come from onPageSelected.
                        if (typeOptions != null && curTypeOption == null && typeOptions.size() > position) {
                            curTypeOption = typeOptions.get(position);
                        }
                        if (typeOptions != null && typeOptions.size() > 0) {
                            mPhotosCountList.clear();
                            mTitleList.clear();
                            // tempIds keeps the old ids. fragmentMap is keyed by them, and both
                            // the loop below and the refresh step after it look fragments up by
                            // their old index.
                            tempIds.clear();
                            tempIds.addAll(typeIds);
                            typeIds.clear();
                            // typeIds, titles and counts are rebuilt from the response. A
                            // zero-count type whose cached fragment matches the old id at the same
                            // index is dropped. It adds no id, title or count. A zero-count type
                            // with no such fragment adds nothing anywhere either.
                            for (int i = 0; i < typeOptions.size(); i++) {          //筛选条件中图片张数为0时，将对应的fragment移除
                                if ("0".equals(typeOptions.get(i).getCount())) {
                                    if (fragmentMap.size() > i && tempIds.size() > i) {
                                        if (tempIds.get(i).equals(typeOptions.get(i).getId()) && fragmentMap.get(tempIds.get(i)) != null) {
                                            fragmentMap.remove(tempIds.get(i));
                                        }
                                    }
                                } else {
                                    // Once a model with an id is chosen, the model-detail type (id
                                    // 400 or named 详解) is dropped as well, and the fragment under
                                    // the old id at this index leaves the cache.
                                    if (curModelOption != null && !TextUtils.isEmpty(curModelOption.getId()) &&
                                            ("400".equals("" + typeOptions.get(i).getId()) || "详解".equals(typeOptions.get(i).getName()))) {    //选择对应车型后，将车型详解的fragment移除
                                        if (fragmentMap.size() > i && tempIds.size() > i) {
                                            fragmentMap.remove(tempIds.get(i));
                                        }
                                    } else {
                                        typeIds.add(typeOptions.get(i).getId());
                                        // The detail type's title gets the 车型 prefix, giving 车型详解,
                                        // which is the title getItem checks before building a
                                        // detail fragment.
                                        if (!"400".equals("" + typeOptions.get(i).getId()) && !"详解".equals(typeOptions.get(i).getName())) {
                                            mTitleList.add(typeOptions.get(i).getName());
                                        } else {
                                            mTitleList.add("车型" + typeOptions.get(i).getName());
                                        }
                                        mPhotosCountList.add("" + typeOptions.get(i).getCount());
                                    }
                                }
                            }
                            // Because getItemPosition returns POSITION_NONE, this makes the pager
                            // ask getItem again for every page; fragments still cached under their
                            // id are reused.
                            adapter.notifyDataSetChanged();
                            indicator.notifyDataSetChanged();
                        }
                        setViewVisible(fragmentView);
                        // Only the visible tab's fragment is refreshed, and only when its cached
                        // fragment exists and its changeMap flag is true; the detail tab is
                        // skipped. Other tabs keep their flag until they are current while another
                        // response arrives.
                        if (mTitleList.size() > position) {                 //筛选条件改变后，通知当前fragment刷新
                            if (!(mTitleList.get(position).equals("车型详解") && "400".equals(typeIds.get(position)))) {
                                if (tempIds.size() > position && fragmentMap.get(tempIds.get(position)) != null && Boolean.TRUE.equals(changeMap.get(tempIds.get(position)))) {
                                    setViewVisible(fragmentView);
                                    ((CarPhotosTypeFragment) fragmentMap.get(tempIds.get(position))).onTypeChange(curModelOption, curColorOption, curTypeOption, mPhotosCountList.get(position), position, false);
                                    // Clearing the flag keeps a later response without a new
                                    // filter from refreshing the same fragment again.
                                    changeMap.put(tempIds.get(position), false);
                                }
                            }
                        } else {                //若选择车型筛选后对应的车型没有图片，展示无数据页面
                            // When the rebuilt titles do not reach the current tab, for example
                            // when every type has count "0" and mTitleList ends up empty, the
                            // no-data view replaces the pager.
                            setViewVisible(emptyView);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }, HttpManager.RequestType.NETWORK_FIRST, photoOptionUrl);
    }


    //接收上个页面传递的数据
    private void getTransferData() {
        Intent bundle = getIntent();
        if (getIntent() != null) {
            where = bundle.getStringExtra(Config.KEY_WHERE);
            // The model filter label is shown only when the page was opened from
            // CarSerialActivity. The same flag decides whether requests send a fixed model.
            isSerialPage = "CarSerialActivity".equals(where);
            title = bundle.getStringExtra(Config.KEY_TITLE);
            carSerialId = bundle.getStringExtra(Config.KEY_CAR_SERIAL_ID);
            carModelId = bundle.getStringExtra(Config.KEY_CAR_MODEL_ID);
            detailModelId = bundle.getStringExtra("detailModelId");
            detailCover = bundle.getStringExtra("screenImgUrl");
            ArrayList<String> titleList = bundle.getStringArrayListExtra("title_list");
            ArrayList<String> photosCountList = bundle.getStringArrayListExtra("photos_count");
            ArrayList<String> typeIdList=bundle.getStringArrayListExtra("photos_typeid_list");
            // A 详解 title is stored as 车型详解 to match the detail checks in getItem and
            // loadPhotoOption.
            if (titleList != null) {
                for (int i = 0; i < titleList.size(); i++) {
                    if ("详解".equals(titleList.get(i))) {
                        mTitleList.add("车型" + titleList.get(i));
                    } else {
                        mTitleList.add(titleList.get(i));
                    }
                }
            } else {
                for (int i = 0; i < mDefaultTitle.length; i++) {
                    mTitleList.add(i, mDefaultTitle[i]);
                }
            }
            if (carTypeTV != null) {
                if (isSerialPage) {
                    carTypeTV.setVisibility(View.VISIBLE);
                } else {
                    carTypeTV.setVisibility(View.GONE);
                }
            }
            viewPager.getAdapter().notifyDataSetChanged();
            typeIds = new ArrayList<String>();
            String mSelectedName = bundle.getStringExtra("selected_title");

            for (int i = 0; i < mTitleList.size(); i++) {
                if (titleList != null) {
                    // Counts and ids come from the intent only when photos_count has as many
                    // entries as title_list. Ids are then read from photos_typeid_list at the same
                    // index, and each id is flagged for refresh.
                    if (photosCountList.size() == titleList.size()) {
                        mPhotosCountList.add(photosCountList.get(i));
                        typeIds.add(typeIdList.get(i));
                        changeMap.put(typeIds.get(i), true);
                    } else {
                        // Otherwise the tab gets count "0" and id "" and no changeMap entry.
                        // mPhotosCountList starts empty, so add(i, ...) appends.
                        mPhotosCountList.add(i, "0");
                        typeIds.add("");
                    }
                } else {
                    mPhotosCountList.add(i, "0");
                    typeIds.add("");
                }

                // The comparison is with the stored title, so a selected_title of 详解 does not
                // match the stored 车型详解. With several matches the last one wins.
                if (mTitleList.get(i).equals(mSelectedName)) {
                    defaultPos = i;
                }

            }
        }
    }

    private void initView() {
        app_top_banner_content = (LinearLayout) findViewById(R.id.photos_screen_top_layout);
        fragmentView = findViewById(R.id.fragment_view);
        emptyView = findViewById(R.id.photo_nodata);
        View view = findViewById(R.id.app_top_banner_left_text);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        TextView titleTV = (TextView) findViewById(R.id.app_top_banner_center_text);
        titleTV.setText("图片列表");
        if (curModelOption != null) {
            if (!TextUtils.isEmpty(curModelOption.getName())) {
                titleTV.setText(curModelOption.getName());
            }
        }
        carTypeTV = (TextView) findViewById(R.id.car_type_text);
        carColorTV = (TextView) findViewById(R.id.car_color_text);
        indicator = (CarPhotoTabIndicator) findViewById(R.id.page_indicator);
        indicator.setBackgroundResource(R.drawable.app_page_indircater_bg);
        app_top_banner_content.setBackgroundResource(R.color.app_setting_linearlayout_default);
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        adapter = new MyAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        // Both filter labels are handled by this activity's onClick.
        carTypeTV.setOnClickListener(this);
        carColorTV.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.car_type_text://车型筛选
                openModelChoose();
                break;
            case R.id.car_color_text://颜色筛选
                openColorChoose();
                break;
            default:
                break;
        }
    }

    private void openModelChoose() {
        // The model panel opens only when there are at least two models to choose from.
        if (modelOptions == null || modelOptions.size() <= 1) {
            return;
        }
        // The panel view is built once. Its first opening uses openLayerDelayed(10); later
        // openings reuse the view and update which type it reflects.
        if (modelListView == null) {
            initModelChooseView();
            slManager.setSlidingView(modelListView);
            slManager.openLayerDelayed(10);
        } else {
            slManager.setSlidingView(modelListView);
            slManager.openLayer();
            if (modelListAdapter != null) {
                // For the detail tab (id 400) the adapter gets the tab's own id and count. For
                // other tabs it gets those of curTypeOption.
                if (curTypeOption != null && typeIds.size() > position) {
                    if ("400".equals(typeIds.get(position))) {
                        modelListAdapter.setCurrentType(typeIds.get(position), curTypeOption.getName(), mPhotosCountList.get(position));
                    } else {
                        modelListAdapter.setCurrentType(curTypeOption.getId(), curTypeOption.getName(), curTypeOption.getCount());
                    }
                }
                modelListAdapter.notifyDataSetChanged();
            }
        }
    }

    private void initModelChooseView() {
        modelListView = getLayoutInflater().inflate(R.layout.slidinglayer_pinnedheader_listview, null);
        PinnedHeaderListView listView = (PinnedHeaderListView) modelListView.findViewById(R.id.pinnedheader_listview);
        // The header view is inflated on its own and pinned above the list as the section header.
        TextView headerView = (TextView) getLayoutInflater().inflate(R.layout.slidinglayer_pinnedheader_list_item_header, listView, false);
        TextView titleTV = (TextView) modelListView.findViewById(R.id.pinnedheader_listview_title_text);
        titleTV.setText("选择车型");

        modelListView.findViewById(R.id.sliding_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                slManager.closeLayer();
            }
        });
        headerView.setBackgroundResource(R.color.background_color_Shallow);
        headerView.setTextColor(getResources().getColor(R.color.textcolor_subtitle));
        listView.setPinnedHeaderView(headerView);

        listView.setHeaderDividersEnabled(true);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Tapping the model already chosen only closes the panel. A model with count "0"
                // is ignored and the panel stays open.
                if (modelOptions.get(i) != null && !modelOptions.get(i).equals(curModelOption)) {
                    if (modelOptions.get(i).getCount().equals("0")) {
                        return;
                    }
                    curModelOption = modelOptions.get(i);
                    modelListAdapter.setCurrentItem(i);
                    modelListAdapter.notifyDataSetChanged();
                    // Every tab is flagged, so each fragment is refreshed with the new model when
                    // it is current while a response arrives.
                    for (int k = 0; k < mTitleList.size(); k++) {
                        changeMap.put(typeIds.get(k), true);
                    }
                    if (isSerialPage) {
                        loadPhotoOption(null, null, false, "");
                    } else {
                        loadPhotoOption(null, carModelId, false, "");
                    }
                }
                slManager.closeLayer();
            }
        });
        // The adapter gets modelOptions itself, which loadPhotoOption refills in place.
        modelListAdapter = new CarModelSlidingPinnedHeaderListAdapter(this, modelOptions);
        if (curTypeOption != null && typeIds.size() > position) {
            if ("400".equals(typeIds.get(position))) {
                modelListAdapter.setCurrentType(typeIds.get(position), curTypeOption.getName(), mPhotosCountList.get(position));
            } else {
                modelListAdapter.setCurrentType(curTypeOption.getId(), curTypeOption.getName(), curTypeOption.getCount());
            }
        }
        // When isSerialOption accepts the current model, the first row is marked; otherwise the
        // model's index in modelOptions is used, -1 if it is absent.
        if (CarPhotoOptionModel.isSerialOption(curModelOption)) {
            modelListAdapter.setCurrentItem(0);
        } else {
            modelListAdapter.setCurrentItem(modelOptions.indexOf(curModelOption));
        }
        listView.setAdapter(modelListAdapter);
        // The adapter also serves as the list's scroll listener.
        listView.setOnScrollListener(modelListAdapter);
        modelListAdapter.notifyDataSetChanged();
    }

    private void openColorChoose() {
        // Same build-once, delayed-first-open pattern as openModelChoose, but with no minimum item
        // count, so the panel opens even without colors.
        if (colorListView == null) {
            initColorChooseView();
            slManager.setSlidingView(colorListView);
            slManager.openLayerDelayed(10);
        } else {
            slManager.setSlidingView(colorListView);
            slManager.openLayer();
            if (colorListAdapter != null) {
                if (curTypeOption != null && typeIds.size() > position) {
                    // On the detail tab the first color row is marked as selected again.
                    if ("400".equals(typeIds.get(position))) {
                        colorListAdapter.setSelectedPos(0);
                        colorListAdapter.setCurrentType(typeIds.get(position), curTypeOption.getName(), mPhotosCountList.get(position));
                    } else {
                        colorListAdapter.setCurrentType(curTypeOption.getId(), curTypeOption.getName(), curTypeOption.getCount());
                    }
                }
                colorListAdapter.notifyDataSetChanged();
            }
        }
    }

    private void initColorChooseView() {
        colorListView = getLayoutInflater().inflate(R.layout.car_photos_option_color_list_layout, null);
        TextView titleTV = (TextView) colorListView.findViewById(R.id.title);
        ListView gridView = (ListView) colorListView.findViewById(R.id.girdview);
        colorListView.findViewById(R.id.sliding_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                slManager.closeLayer();
            }
        });
        colorListAdapter = new CarOptionColorListAdapter(this, colorOptions);
        // The type is chosen by the same rule as in openColorChoose.
        if (curTypeOption != null && typeIds.size() > position) {
            if ("400".equals(typeIds.get(position))) {
                colorListAdapter.setSelectedPos(0);
                colorListAdapter.setCurrentType(typeIds.get(position), curTypeOption.getName(), mPhotosCountList.get(position));
            } else {
                colorListAdapter.setCurrentType(curTypeOption.getId(), curTypeOption.getName(), curTypeOption.getCount());
            }
        }
        gridView.setAdapter(colorListAdapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Same rules as the model list: tapping the current color again only closes the
                // panel, and a color with count "0" is ignored with the panel left open.
                if (curColorOption == null || !curColorOption.equals(colorOptions.get(position))) {
                    if (colorOptions.get(position).getCount().equals("0")) {
                        return;
                    }
                    colorListAdapter.setSelectedPos(position);
                    curColorOption = colorOptions.get(position);
                    if (curColorOption != null && "全部".equals(curColorOption.getName())) {

                    }
                    // All tabs are flagged for refresh, as after a model change.
                    for (int k = 0; k < mTitleList.size(); k++) {
                        changeMap.put(typeIds.get(k), true);
                    }
                    if (isSerialPage) {
                        loadPhotoOption(null, null, false, "");
                    } else {
                        loadPhotoOption(null, carModelId, false, "");
                    }
                }
                slManager.closeLayer();
            }
        });
    }

    private void setViewVisible(View view) {            //只显示指定的view，其余隐藏
        // Only fragmentView and emptyView are switched. Passing any other view hides both of them.
        View[] viewArray = new View[]{fragmentView, emptyView};
        int length = viewArray.length;
        for (int i = 0; i < length; i++) {
            if (viewArray[i].equals(view)) {
                viewArray[i].setVisibility(View.VISIBLE);
            } else {
                viewArray[i].setVisibility(View.GONE);
            }
        }
    }

    /**
     * Snapshot of typeIds taken before each rebuild in loadPhotoOption; it stays empty until the
     * first response that has types.
     */
    List<String> tempIds = new ArrayList<String>();

    /**
     * Pager adapter that reads its tab data from the activity's parallel lists. The tab indicator
     * takes its titles and icons from it.
     */
    class MyAdapter extends FragmentStatePagerAdapter implements RightIconPagerAdapter {

        public MyAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Two-line tab label: title 外观 with count 12 gives " 外观 \n12张".
            return " " + mTitleList.get(position) + " \n" + mPhotosCountList.get(position) + "张";
        }

        @Override
        public int getItemPosition(Object object) {
            // Every page counts as changed, so notifyDataSetChanged drops all pages and builds
            // them again after the lists change.
            return POSITION_NONE;
        }

        @Override
        public Fragment getItem(int position) {
            // One fragment is created and cached per type id. A page whose id is "" always gets a
            // new fragment of its own.
            Fragment fragment = fragmentMap.get(typeIds.get(position));
            // Pages with id "" share one map key, so each new one replaces the fragment cached
            // under "" before it.
            if (mTitleList.size() > position && (fragment == null || "".equals(typeIds.get(position)))) {
                // Only a 车型详解 tab with id 400 becomes a detail fragment, which also gets
                // carModelId. Every other tab becomes a type fragment.
                if (mTitleList.get(position).equals("车型详解") && "400".equals(typeIds.get(position))) {
                    // The count passed is that of the page being created.
                    fragment = CarPhotosDetailFragment.newInstance(where, title, typeIds.get(position), carSerialId, mPhotosCountList.get(position), carModelId, detailCover,detailModelId);
                } else {
                    fragment = CarPhotosTypeFragment.newInstance(where, title, typeIds.get(position), carSerialId, mPhotosCountList.get(position), detailCover,detailModelId, "", "");
                }
                fragmentMap.put(typeIds.get(position), fragment);
            }
            return fragment;
        }

        @Override
        public int getIconResId(int position) {
            // Every tab shows the same icon.
            return R.drawable.app_vertical_lines;
        }

        @Override
        public int getCount() {
            // The page count follows mTitleList, so the tabs change only when that list does.
            return mTitleList.size();
        }
    }

    class PageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int i, float v, int i1) {
        }

        @Override
        public void onPageSelected(int i) {
            // position is updated before the reload so that loadPhotoOption sends the new tab's
            // typeId.
            position = i;
            // Options are reloaded only once a response has filled typeOptions up to this tab. The
            // chosen type is the one whose id the tab holds.
            if (typeOptions.size() > i) {
                // The type at the same index is the fallback when no type matches the tab's id.
                curTypeOption = typeOptions.get(i);
                for (CarPhotoOptionType type : typeOptions) {
                    if (typeIds.size() > i && TextUtils.equals(typeIds.get(i), type.getId())) {
                        curTypeOption = type;
                        break;
                    }
                }
                // Every tab change requests the options again, which also refreshes the new tab's
                // fragment when its changeMap flag is set.
                if (isSerialPage) {
                    loadPhotoOption(null, null, false, "");
                } else {
                    loadPhotoOption(null, carModelId, false, "");
                }
            }
        }

        @Override
        public void onPageScrollStateChanged(int i) {
        }
    }
}

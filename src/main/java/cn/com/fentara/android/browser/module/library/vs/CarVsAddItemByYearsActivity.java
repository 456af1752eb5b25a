/*
 * Shows the models of one car serial grouped into year tabs and returns the model the user picks.
 * onCreate reads the serial id, title and already-selected model ids from the intent, wires the
 * views, then requests the model list by serial id. The response is parsed into mYearList and
 * mFragmentData. On success, setViewPager builds one tab and one fragment per year from the same
 * list, so tab and page indexes line up. goBackWithData publishes the chosen model through
 * EventBus, sets RESULT_OK and finishes.
 */
package cn.com.fentara.android.browser.module.library.vs;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.bbs.common.widget.PagerIndicator;
import cn.com.fentara.android.browser.alilog.AliLogRequestCallback;
import cn.com.fentara.android.browser.arch.track.DogCat;
import cn.com.fentara.android.browser.config.Urls;
import cn.com.fentara.android.browser.http.PCHttpManager;
import cn.com.fentara.android.browser.model.CarService;
import cn.com.fentara.android.browser.module.BaseFragmentActivity;
import cn.com.fentara.android.browser.module.library.vs.bean.CarVsModelBean;
import cn.com.fentara.android.browser.module.library.vs.bean.CarVsModelHeaderBean;
import cn.com.fentara.android.browser.module.library.vs.event.AddCarModelV2Event;
import cn.com.fentara.android.browser.utils.CarVsSelect;
import cn.com.fentara.android.browser.utils.Res;
import cn.com.fentara.android.browser.utils.UrlBuilder;
import cn.com.fentara.android.common.widget.CustomExceptionWhite;
import cn.com.fentara.android.common.widget.recyclerviewadapterhelper.entity.MultiItemEntity;

import com.pc.utils.json.JsonUtil;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CarVsAddItemByYearsActivity extends BaseFragmentActivity {
    private ViewPager mViewPager;
    private PagerIndicator mIndicator;
    private HorizontalScrollView mYearsScrollView;

    private TextView mTitleTv;
    private CustomExceptionWhite mCustomException;
    private String mCarSerialId;
    private String mCarSerialTitle;
    /**
     * Year keys in the order they were read from the response; tab i, page i and fragment i all
     * come from entry i.
     */
    private final List<String> mYearList = new ArrayList<>();
    /**
     * Per-year rows for the pages: each group header followed by that group's models. Cleared at
     * the start of each load.
     */
    private final Map<String, ArrayList<MultiItemEntity>> mFragmentData = new HashMap<>();
    /**
     * Page fragments in year order; the pager adapter holds this same list.
     */
    private final ArrayList<Fragment> mFragmentsList = new ArrayList<>();
    /**
     * Read once when the activity is constructed and used to center the selected year tab.
     */
    private final int mScreenWidth = Res.getScreenWidth();

    /**
     * Only the top banner's back area is handled. It sets RESULT_CANCELED before going back so the
     * caller receives a cancel.
     */
    private final View.OnClickListener clickListener = v -> {
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        if (v.getId() == R.id.app_top_banner_left_layout) {
            setResult(RESULT_CANCELED);
            onBackPressed();
        }
    };
    /**
     * Model ids the caller already selected, handed to every year fragment.
     */
    private final ArrayList<String> mSelectModelIds = new ArrayList<>();
    /**
     * Starts empty and is replaced by the response's sgPhoto; optString yields an empty string
     * when that key is missing.
     */
    private String mCarSerialPhoto = "";

    /**
     * The selected ids travel as a Serializable ArrayList and are read back with
     * getSerializableExtra in getBundleData.
     */
    public static void startForResult(Activity context, String serialGroupId, String serialGroupName, ArrayList<String> selectModelIds, int requestCode) {
        Intent intent = new Intent(context, CarVsAddItemByYearsActivity.class);
        intent.putExtra("serialGroupId", serialGroupId);
        intent.putExtra("serialGroupName", serialGroupName);
        intent.putExtra("selectModelIds", selectModelIds);
        context.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_vs_add_item_years);
        // Intent data must be read before initView, which shows mCarSerialTitle, and before
        // loadData, which needs mCarSerialId.
        getBundleData();
        initView();
        initData();
    }

    private void getBundleData() {
        mCarSerialId = getIntent().getStringExtra("serialGroupId");
        mCarSerialTitle = getIntent().getStringExtra("serialGroupName");
        // A null or empty list leaves mSelectModelIds empty; clearing first keeps only this
        // intent's ids.
        ArrayList selectModelIds = (ArrayList) getIntent().getSerializableExtra("selectModelIds");
        mSelectModelIds.clear();
        if (selectModelIds != null && selectModelIds.size() > 0){
            mSelectModelIds.addAll(selectModelIds);
        }
    }

    private void initView() {
        // top
        RelativeLayout topLayout = findViewById(R.id.car_vs_add_item_activity_add_top);
        CarService.addTopLayout51100(topLayout, getLayoutInflater());
        mTitleTv = (TextView) findViewById(R.id.app_top_banner_centre_text);
        // The intent title is shown at once; loadSuccess may replace it with the title from the
        // response.
        if (mCarSerialTitle != null) {
            mTitleTv.setText(mCarSerialTitle);
        }
        findViewById(R.id.app_top_banner_left_layout).setOnClickListener(clickListener);

        // content
        mCustomException = findViewById(R.id.car_serial_loadview);
        // Tapping retry on the failure view runs loadData again.
        mCustomException.setClickReLoadListener(this::loadData);
        mIndicator = findViewById(R.id.car_serial_choose_indicator);
        mIndicator.setSelectedBold(true);
        mIndicator.setVisibility(View.VISIBLE);
        mViewPager = findViewById(R.id.car_serial_choose_viewpager);
        mYearsScrollView = findViewById(R.id.scroll_view);
    }

    private void initData() {
        loadData();
    }

    private void setLoadViewVisible(boolean isVisible, boolean needAnim) {
        if (mCustomException != null) {
            mCustomException.setVisible(isVisible, needAnim);
        }
    }

    private void loadFailure() {
        if (mCustomException != null) {
            mCustomException.loadFailed();
        }
    }

    /**
     * Runs only after a successful load. Tabs and fragments are built from the same mYearList, so
     * their indexes match the pager's positions.
     */
    private void setViewPager() {
        addYearTextView(mYearList);
        addFragments(mYearList);
        mViewPager.setAdapter(new CarModelPageAdapter(getSupportFragmentManager(), mFragmentsList));
        mIndicator.setHost(mViewPager);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                // scroll the selected year tab to the horizontal center
                View childView = mIndicator.getChildAt(i);
                if (childView != null) {
                    // Scrolls so the tab's center lands at the screen's center. For example, a tab
                    // with left 900 and width 200 on a 1080-wide screen gives 900 + 100 - 540 =
                    // 460.
                    int delta = childView.getLeft() + childView.getWidth() / 2 - mScreenWidth / 2;
                    mYearsScrollView.smoothScrollTo(delta, 0);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }

    private void addFragments(List<String> yearList) {
        for (String year : yearList) {
            ArrayList<MultiItemEntity> modelList = mFragmentData.get(year);
            // A year whose groups held no model arrays has no entry in mFragmentData, so its
            // fragment receives a null list.
            Fragment fragment = CarVsAddItemByYearsFragment.newInstance(modelList, mSelectModelIds);
            mFragmentsList.add(fragment);
        }
    }

    private void addYearTextView(List<String> yearList) {
        for (int i = 0; i < yearList.size(); i++) {
            TextView textView = new TextView(this);
            // -2 and -1 are WRAP_CONTENT width and MATCH_PARENT height.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-2, -1);
            // Gives 24dp before the first tab, 16dp between tabs and 16dp after the last. With
            // three years, the start margins are 24, 16 and 16dp and the end margins are 0, 0 and
            // 16dp.
            params.setMarginStart(i == 0 ? Res.dp2px(24) : Res.dp2px(16));
            params.setMarginEnd(i == yearList.size() - 1 ? Res.dp2px(16) : Res.dp2px(0));
            textView.setLayoutParams(params);
            textView.setText(yearList.get(i));
            textView.setGravity(Gravity.CENTER);
            textView.setBackgroundResource(R.drawable.car_model_select_tab_indicator);
            textView.setTextColor(Res.getColor(R.color.car_model_select_indicator_color));
            textView.setTextSize(16);
            mIndicator.addView(textView);
        }
    }

    /**
     * Shows the loading view, then requests the model list for mCarSerialId. Parsing fills
     * mYearList and mFragmentData, and onResponse chooses success or failure from whether parsing
     * returned a value.
     */
    private void loadData() {
        setLoadViewVisible(true, false);
        String url = UrlBuilder.url(Urls.GET_MODEL_LIST_BY_YEAR)
                .param("serialId", mCarSerialId)
                .build();

        Log.d("车型价格列表", "loadData:--->  url:" + url);
        // Only the per-year rows are cleared here; mYearList is cleared only when parsing fails.
        mFragmentData.clear();

        PCHttpManager.getInstance().asyncRequest(url, new AliLogRequestCallback(url) {
            @Override
            public void onFailure(int i, Exception e) {
                // A request failure shows the failure view, whose retry calls loadData.
                loadFailure();
            }

            @Nullable
            @Override
            public Object doInBackground(HttpManager.PCResponse pcResponse) {
                // The map is returned even for an empty body, so onResponse treats that case as
                // success with no years. An unparseable body returns null and shows the failure view.
                if (!TextUtils.isEmpty(pcResponse.getResponse())) {
                    try {
                        JSONObject response = new JSONObject(pcResponse.getResponse());
                        JSONObject yearAllSell = response.optJSONObject("year_all_sell");
                        // The response title replaces the intent title. A missing or empty title
                        // keeps the intent title.
                        mCarSerialPhoto = response.optString("sgPhoto");
                        String serialGroupName = response.optString("serialGroupName");
                        if (!TextUtils.isEmpty(serialGroupName)) {
                            mCarSerialTitle = serialGroupName;
                        }

                        if (yearAllSell != null && yearAllSell.length() > 0) {
                            // Every year key whose value is a non-empty object becomes a tab, even
                            // if none of its groups is an array.
                            Iterator keys = yearAllSell.keys();
                            while (keys.hasNext()) {
                                String year = String.valueOf(keys.next());
                                JSONObject modelParentList = yearAllSell.optJSONObject(year);
                                if (modelParentList != null && modelParentList.length() > 0) {
                                    mYearList.add(year);
                                    Iterator modelParentKeys = modelParentList.keys();
                                    while (modelParentKeys.hasNext()) {
                                        // multiItem
                                        List<MultiItemEntity> multiItemList;
                                        // Each key under a year is a group name. Its array of
                                        // models is parsed into CarVsModelBean items, and
                                        // non-array values are skipped.
                                        String modelRightName = String.valueOf(modelParentKeys.next());
                                        JSONArray modelList = modelParentList.optJSONArray(modelRightName);
                                        if (modelList != null) {
                                            List list = JsonUtil.toList(modelList.toString(), CarVsModelBean.class);
                                            multiItemList = new ArrayList<>();
                                            // A group contributes a header carrying its name
                                            // followed by its models, appended to the year's list.
                                            // For example, group A with two models and group B
                                            // with one give header A, two models, header B, one
                                            // model.
                                            CarVsModelHeaderBean headerBean = new CarVsModelHeaderBean();
                                            headerBean.name = modelRightName;
                                            multiItemList.add(0, headerBean);
                                            multiItemList.addAll(list);
                                            ArrayList<MultiItemEntity> multiItemEntities = mFragmentData.get(year);
                                            if (multiItemEntities == null) {
                                                multiItemEntities = new ArrayList<>();
                                            }
                                            multiItemEntities.addAll(multiItemList);
                                            mFragmentData.put(year, multiItemEntities);
                                        }
                                    }
                                }
                            }
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                        // A parse error drops the year list and returns null, which onResponse
                        // turns into the failure view.
                        mYearList.clear();
                        return null;
                    }
                }
                return mFragmentData;
            }

            @Override
            public void onResponse(Object o, HttpManager.PCResponse pcResponse) {
                // Any non-null result counts as success, including an empty map when no year had
                // data.
                if (o != null) {
                    loadSuccess();
                } else {
                    loadFailure();
                }
            }
        }, url);
    }

    private void loadSuccess() {
        // The loading view is hidden before the pages are built. The title is then refreshed in
        // case the response supplied one.
        setLoadViewVisible(false, false);
        setViewPager();
        if (!TextUtils.isEmpty(mCarSerialTitle)) {
            mTitleTv.setText(mCarSerialTitle);
        }
    }

    /**
     * Serves the activity's fragment list by position; it keeps the same list instance it was
     * given.
     */
    class CarModelPageAdapter extends FragmentStatePagerAdapter {
        private final ArrayList<Fragment> fragments;

        public CarModelPageAdapter(@NonNull FragmentManager fm, ArrayList<Fragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            // A null list counts as zero pages.
            return fragments == null ? 0 : fragments.size();
        }
    }

    /**
     * Builds the comparison selection from the picked model and this serial's id, title and photo.
     * The display name joins title and model name with a space, so title X and model Y give X Y.
     * The selection is posted on EventBus, and RESULT_OK is also returned to the starting activity
     * before finishing.
     */
    public void goBackWithData(CarVsModelBean carVsModelBean) {
        CarVsSelect carVsSelect = new CarVsSelect();
        carVsSelect.setCarModelId(String.valueOf(carVsModelBean.id))
                .setCarSerialId(String.valueOf(mCarSerialId))
                .setCarSerialName(mCarSerialTitle)
                .setPhoto(mCarSerialPhoto)
                .setName(mCarSerialTitle + " " + carVsModelBean.name)
                .setNewPower(carVsModelBean.newPower)
                .setState(carVsModelBean.state)
                .setPrice(carVsModelBean.priceStr)
                .setSelected(true);

        EventBus.getDefault().post(new AddCarModelV2Event(carVsSelect));
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void onStop() {
        // Reports the page as gone, with its page name as a property. Any exception while building
        // the properties or reporting is only logged.
        super.onStop();
        try {
            JSONObject properties = new JSONObject();
            properties.put("dalbelia_page_name", "车型库-对比-年款选择");
            DogCat.INSTANCE.pageDisAppearInMillis("DalbeLiaPageView", "CarVsAddItemByYearsActivity", true, properties);
        } catch (Exception e) {
            Log.e("CarVsAddItemByYearsActivity", "Exception happens " + e);
        }

    }

    @Override
    protected void onStart() {
        // Paired with onStop: the page is reported as shown each time the activity starts.
        super.onStart();
        DogCat.INSTANCE.pageAppearInMillis("DalbeLiaPageView", "CarVsAddItemByYearsActivity", true);
    }
}

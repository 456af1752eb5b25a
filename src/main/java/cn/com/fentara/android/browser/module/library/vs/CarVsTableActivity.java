/*
 * Shows a three-tab car comparison built from a CarVsSelect list passed under
 * SELECT_LIST_DATA_KEY. The tabs are a parameter fragment, an image web page (type 1111, model
 * IDs) and a series web page (type 2222, series IDs). onCreate reads the starting tab and source,
 * initParam splits the list into model and series ID lists, and initView creates the fragments and
 * wires the pager. While the activity is alive, EventBus CarEvents add or remove entries in
 * carVsSelectList, and only the series page is reloaded. Page tracking follows the selected tab: a
 * tab change closes the old tab's record and opens the new one, and onStart/onStop do the same
 * around visibility.
 */
package cn.com.fentara.android.browser.module.library.vs;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.ArraySet;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.arch.track.DogCat;
import cn.com.fentara.android.browser.module.BaseActivity;
import cn.com.fentara.android.browser.module.home.HomeViewPager;
import cn.com.fentara.android.browser.module.library.params.CarParamsPKFragment2;
import cn.com.fentara.android.browser.module.library.vs.event.CarEvent;
import cn.com.fentara.android.browser.utils.CarVsSelect;
import cn.com.fentara.android.common.config.Config;

import com.flyco.tablayout.SlidingTabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.velrelin.android.basic.Mofang;
import com.pc.utils.json.JsonUtil;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.io.Serializable;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 车型对比tab界面
 */

public class CarVsTableActivity extends BaseActivity implements ViewPager.OnPageChangeListener ,View.OnClickListener {

    /**
     * The value must be an ArrayList of CarVsSelect. Any other type leaves both ID lists empty.
     */
    public static final String SELECT_LIST_DATA_KEY = "SELECT_LIST_DATA";

    /**
     * Model IDs in list order, taken once at launch. They feed the parameter and image tabs and
     * the tracking record.
     */
    private ArrayList<String> ids = new ArrayList<>();
    /**
     * Series IDs parallel to ids (one per non-null entry, duplicates kept). They are used for the
     * series tab, the resume event and tracking.
     */
    private ArrayList<String> carSerialIds = new ArrayList<>();
    /**
     * Live selection: it is replaced by the intent's list in initParam and changed by add/remove
     * events, and the series reload URL is derived from it.
     */
    private ArrayList<CarVsSelect> carVsSelectList = new ArrayList<>();

    /**
     * Index order matches the fragment order in initView; these strings are also the tab names
     * sent to tracking.
     */
    private final String[] titles = {"参配对比", "图片对比", "车系对比"};

    private SlidingTabLayout mSlidingTabLayout;
    public HomeViewPager mViewPager;
    private ConstraintLayout id_title_layout;

    private final ArrayList<Fragment> fragments = new ArrayList<>();
    private CarVsWebViewFragment imageCarVsWebViewFragment;
    private CarVsWebViewFragment serialCarVsWebViewFragment;
    /**
     * Tab index to open on, from "POSITION", defaulting to 0, the parameter tab.
     */
    private int currentPage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.c_fafafa)
                .statusBarDarkFont(true)
                .init();
        EventBus.getDefault().register(this);
        setContentView(R.layout.activity_car_vs_table);
        Intent intent = getIntent();
        if (intent != null && intent.getExtras() != null) {
            Bundle bundle = intent.getExtras();
            currentPage = bundle.getInt("POSITION", 0);
            // Defaults to an empty string and is only sent with the page-disappear record.
            source =bundle.getString("dalbelia_source","");
        }
        initParam();
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CarEvent carEvent) {
        if (carEvent == null) {
            return;
        }
        // Types other than 20, 40 and 50 are ignored.
        switch (carEvent.type) {
            case 20://增加车型
                Log.d("车系刷新", "添加车型onEvent: ---> 协议");
                if (carEvent.carVsSelect != null && carVsSelectList != null && serialCarVsWebViewFragment != null) {
                    carVsSelectList.add(carEvent.carVsSelect);
                    // The ArraySet removes duplicate series IDs. For example, models A1 (series
                    // S1), A2 (S1) and B1 (S2) give {S1, S2}, so two models of one series load
                    // that series once. The order follows the set, not the list.
                    ArraySet<String> ids = new ArraySet<>();
                    for (CarVsSelect carVsSelect : carVsSelectList) {
                        if (carVsSelect != null) {
                            ids.add(carVsSelect.getCarSerialId());
                        }
                    }
                    // No URL is built when no series ID is left.
                    if (!ids.isEmpty()) {
                        String url = serialCarVsWebViewFragment.initUrl(2222, new ArrayList<>(ids));
                        Log.d("车系刷新", "添加车型onEvent: --->" + url);
                        serialCarVsWebViewFragment.loadData(url, false);
                    }
                }
                break;
            case 40://删除车型
            case 50: {
                Log.d("车系刷新", "删除车型onEvent: ---> 协议");
                if (carEvent.carModelId != null && carVsSelectList != null && serialCarVsWebViewFragment != null) {
                    CarVsSelect csr = null;
                    // Only the first entry with a matching model ID is removed, even if the list
                    // holds duplicates.
                    for (CarVsSelect carVsSelect : carVsSelectList) {
                        if (carEvent.carModelId.equals(carVsSelect.getCarModelId())) {
                            csr = carVsSelect;
                            break;
                        }
                    }
                    // An unknown model ID leaves the list and the page unchanged.
                    if (csr != null) {
                        carVsSelectList.remove(csr);
                        ArraySet<String> ids = new ArraySet<>();
                        if (carVsSelectList != null) {
                            for (CarVsSelect carVsSelect : carVsSelectList) {
                                if (carVsSelect != null) {
                                    ids.add(carVsSelect.getCarSerialId());
                                }
                            }
                        }
                        // When the last car is removed the set is empty, so the series page keeps
                        // showing its previous URL.
                        if (!ids.isEmpty()) {
                            String url = serialCarVsWebViewFragment.initUrl(2222, new ArrayList<>(ids));
                            Log.d("车系刷新", "删除车型onEvent: --->" + url);
                            serialCarVsWebViewFragment.loadData(url, false);
                        }
                    }
                }
                break;
            }
        }
    }

    private void initParam() {
        Intent intent = getIntent();
        ids = new ArrayList<>();
        carSerialIds = new ArrayList<>();
        if (intent != null) {
            Serializable serializable = intent.getSerializableExtra(SELECT_LIST_DATA_KEY);
            // The instanceof check guards the cast. Null entries are skipped in both ID lists but
            // stay in carVsSelectList.
            if (serializable != null && serializable instanceof ArrayList) {
                ArrayList<CarVsSelect> carVsSelects = (ArrayList<CarVsSelect>) serializable;
                if (carVsSelects != null) {
                    for (CarVsSelect carVsSelect : carVsSelects) {
                        if (carVsSelect != null) {
                            ids.add(carVsSelect.getCarModelId());
                            carSerialIds.add(carVsSelect.getCarSerialId());
                        }
                    }
                    // The intent's list object itself becomes carVsSelectList, so later event
                    // edits change it in place.
                    carVsSelectList = carVsSelects;
                }
                Log.d("调整参数", "initParam: ----> carVsSelects: " + JsonUtil.toJson(carVsSelects));
            }
        }


    }

    private void initView() {
        mSlidingTabLayout = findViewById(R.id.id_top_tab_layout);
        mViewPager = findViewById(R.id.id_viewpager);
        id_title_layout = findViewById(R.id.id_title_layout);

        // The order of the adds sets the tab order and must stay aligned with titles.
        fragments.add(CarParamsPKFragment2.newInstance(ids));
        imageCarVsWebViewFragment = CarVsWebViewFragment.newInstance(1111, ids);
        imageCarVsWebViewFragment.interceptLandscape = true;
        fragments.add(imageCarVsWebViewFragment);

        serialCarVsWebViewFragment = CarVsWebViewFragment.newInstance(2222, carSerialIds);
        serialCarVsWebViewFragment.interceptLandscape = true;
        fragments.add(serialCarVsWebViewFragment);

        mSlidingTabLayout.setViewPager(mViewPager, titles, this, fragments);
        mViewPager.addOnPageChangeListener(this);
        mViewPager.setHeightIntercept(false);
        // With three pages, a limit of 2 keeps every page alive, so the series fragment stays in
        // memory to be reloaded by events even while another tab is shown.
        mViewPager.setOffscreenPageLimit(2);
        // Posted so the tab title views exist after layout. The initial tab's title is bolded and
        // stored in taigetView, so onPageSelected can later restore its normal weight.
        mSlidingTabLayout.post(() -> {
            taigetView = mSlidingTabLayout.getTitleView(mViewPager.getCurrentItem());
            if (taigetView != null) {
                taigetView.setTypeface(Typeface.DEFAULT_BOLD);
            }
        });

        findViewById(R.id.app_top_banner_left_text).setOnClickListener(this);
        // Runs after the listener is added, so the pager opens on the tab given by POSITION.
        mViewPager.setCurrentItem(currentPage);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Landscape hides the title bar, stops swipe paging and goes fullscreen, while portrait
        // undoes all three. Other orientation values change nothing.
        if (id_title_layout != null) {
            if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                id_title_layout.setVisibility(View.GONE);
                mViewPager.setCanScroll(false);
                if (getWindow() != null) {
                    getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                }
            } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
                id_title_layout.setVisibility(View.VISIBLE);
                mViewPager.setCanScroll(true);
                if (getWindow() != null) {
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                }
            }
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }


    @Override
    protected void onStart() {
        super.onStart();
        // Each start tracks under the visible tab's name.
        tabName = titles[mViewPager.getCurrentItem()];
        trackPageAppear();
    }

    @Override
    protected void onResume() {
        super.onResume();


        Mofang.onResume(this, "找车-车型对比结果页");
        // The series IDs from launch are sent as a string array with the resume event.
        if (carSerialIds != null) {
            //记录参配对比
            Mofang.onExtEvent(this, Config.CAR_PAGRAM_VS, "page", null, 0, carSerialIds.toArray(new String[carSerialIds.size()]), null, null);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        Mofang.onPause(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        trackPageDisAppear();
    }

    /**
     * The tab title currently shown in bold, so the next selection can reset it.
     */
    private TextView taigetView;

    private void trackPageAppear() {
        // No appear record is sent until tabName is set. Errors are logged so lifecycle calls
        // never throw.
        if (!TextUtils.isEmpty(tabName)) {
            try {
                DogCat.INSTANCE.pageAppearInMillis("DalbeLiaComparisonDetailView",
                        "CarVsTableActivity", true);
            } catch (Exception e) {
                Log.e("CarVsTableActivity", "Exception happens " + e);
            }
        }
    }

    private void trackPageDisAppear() {
        if (!TextUtils.isEmpty(tabName)) {
            try {
                // The record carries the source, the tab name, and the launch model and series ID
                // lists as JSON arrays. These lists are not changed by the add/remove events.
                JSONObject extInfo = new JSONObject();
                extInfo.put("dalbelia_source", source);
                extInfo.put("tab_name", tabName);
                extInfo.put("dalbelia_model_ids", new JSONArray(ids));
                extInfo.put("dalbelia_series_ids", new JSONArray(carSerialIds));
                DogCat.INSTANCE.pageDisAppearInMillis("DalbeLiaComparisonDetailView",
                        "CarVsTableActivity", true, extInfo);
            } catch (Exception e) {
                Log.e("CarVsTableActivity", "Exception happens " + e);
            }
        }
    }

    @Override
    public void onPageSelected(int position) {
        // Bolds the new title and restores the previous one to normal weight.
        TextView nowView = mSlidingTabLayout.getTitleView(position);
        nowView.setTypeface(Typeface.DEFAULT_BOLD);
        if (taigetView != null) {
            taigetView.setTypeface(Typeface.DEFAULT);
        }
        taigetView = nowView;
        // The order matters: the old tab's record is closed under the old tabName before the name
        // switches. For example, moving from 0 to 2 sends disappear for "参配对比" and then appear for
        // "车系对比".
        trackPageDisAppear();
        tabName = titles[position];
        trackPageAppear();
    }

    private String source;

    /**
     * Null until onStart or a tab selection sets it; both tracking methods skip while it is empty.
     */
    private String tabName;

    @Override
    public void onClick(View v) {
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        if(v.getId()==R.id.app_top_banner_left_text){
            onBackPressed();
        }

    }
}

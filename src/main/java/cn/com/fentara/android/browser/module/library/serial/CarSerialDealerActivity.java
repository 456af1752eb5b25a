/*
 * Shows the dealer list for a car series or a single model as two CarPriceFragment tabs ("默认"
 * default and "距离" by distance) in a ViewPager, with a city picker in a sliding layer and a button
 * that opens a map view. onCreate first reads the intent extras, then picks the analytics counter
 * ids from isModelIn, binds the views, and starts a location request that writes coordinates into
 * Env and LibEnv. Only after that does it build the pager, so the fragments receive the extras
 * that were already read. Page counters are reported in onResume for the current tab index. The
 * chosen city is read back through ChannelUtils when the sliding layer closes.
 */
package cn.com.fentara.android.browser.module.library.serial;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.bbs.browser.config.LibEnv;
import cn.com.fentara.android.bbs.common.widget.PagerIndicator;
import cn.com.fentara.android.browser.module.BaseActivity;
import cn.com.fentara.android.browser.module.information.ui.CityChooseFragment;
import cn.com.fentara.android.browser.module.library.model.CarModelDealerListMapActivity;
import cn.com.fentara.android.browser.utils.ChannelUtils;
import cn.com.fentara.android.browser.utils.FragmentEventUtil;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.browser.utils.ToastUtils;
import cn.com.fentara.android.common.config.Config;
import cn.com.fentara.android.common.config.Env;
import cn.com.fentara.android.common.sectionlist.SlidingLayer;
import cn.com.fentara.android.common.sectionlist.SlidingLayerManager;
import cn.com.fentara.android.common.service.FentaRaLocationService;

import com.velrelin.android.basic.Mofang;

/**
 * 车系经销商
 */
public class CarSerialDealerActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Cache of page fragments keyed by tab index, filled on demand by setFragment through the
     * adapter; its capacity of 2 matches getCount.
     */
    private SparseArray<Fragment> fragments = new SparseArray<Fragment>(2);
    /**
     * Analytics event ids, one per tab, indexed by the ViewPager's current item in onResume;
     * initCount replaces the placeholder array.
     */
    private int[] count = new int[2];

    private Drawable locationTag;

    private ViewPager viewPager;// 内容面板
    private PagerIndicator mIndicator;// 指示标识

    private String carSerialId = null;// 车系id
    private String carModelId = null; // 车型id
    private String carModelName;
    private String carImgUrl;// 车图片

    /**
     * Selects the model or series counter ids in initCount and is forwarded to every
     * CarPriceFragment.
     */
    private boolean isModelIn = false;
    private String assistant = "";// 为"assistant"时隐藏城市按钮

    private FrameLayout backFl;
    private TextView rightText;
    private TextView titleTv;
    private TextView mapMode;
    /**
     * Read from the extras with "" as the default and passed unchanged to each fragment.
     */
    private String areaId, areaName;

    /**
     * Holds the tab page names added in initCount; FragmentEventUtil receives it together with the
     * current item in onResume and onPause.
     */
    private FragmentEventUtil.FragmentEventServiceBean mofangCountServiceBean;
    private CityChooseFragment cityChooseFragment;

    private SlidingLayerManager slidingLayerManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.car_dealer_activity);
        // Order matters: isModelIn must be read before initCount chooses counters, and initView
        // must assign viewPager and mIndicator before setViewPager uses them, otherwise they are
        // still null.
        getTransferData();
        initCount();
        initView();
        initLocation();
        setViewPager();
    }

    /**
     * Both names are added in tab order, so index 0 is the default list and index 1 the distance
     * list, lining up with the count array and the pager positions.
     */
    private void initCount() {
        mofangCountServiceBean = new FragmentEventUtil.FragmentEventServiceBean();
        if (!isModelIn) {
            mofangCountServiceBean.getNameList().add("找车-车系经销商默认列表页");
            mofangCountServiceBean.getNameList().add("找车-车系经销商按距离列表页");
            count = new int[]{Config.CAR_SERIAL_BUY_LIST_DEFAULT, Config.CAR_SERIAL_BUY_LIST_DIS};
        } else {
            mofangCountServiceBean.getNameList().add("找车-车型经销商默认列表页");
            mofangCountServiceBean.getNameList().add("找车-车型经销商按距离列表页");
            count = new int[]{Config.CAR_MODEL_BUY_LIST_DEFAULT, Config.CAR_MODEL_BUY_LIST_DIS};
        }
    }

    private void getTransferData() {
        Intent intent = getIntent();
        if (intent != null) {
            Bundle extras = intent.getExtras();
            // "id" has no default, so carSerialId stays null when the extra is absent; the other
            // strings default to "" and isModelIn defaults to false.
            carSerialId = extras.getString("id");
            carModelId = extras.getString("carModelId", "");
            carModelName = extras.getString("modelName", "");
            carImgUrl = extras.getString("carImgUrl", "");
            isModelIn = extras.getBoolean("isModelIn", false);
            assistant = extras.getString("assistant", "");
            areaId = extras.getString("areaId", "");
            areaName = extras.getString("areaName", "");
        }
    }

    private void setViewPager() {

        // 设置初始化的Fragment
        setFragment(0);

        // 设置适配器
        MyAdapter adapter = new MyAdapter(getSupportFragmentManager());
        // Page 0 was built just above; page 1 is created later, when the adapter first asks for it
        // in getItem.
        viewPager.setAdapter(adapter);

        // 设置标题栏的初始化数据
        mIndicator.setHost(viewPager);

        ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                //只有距离的时候判断否开启定位
                if (position == 1 && (TextUtils.isEmpty(Env.latitude) || Env.latitude.equals("4.9E-324"))) {
                    // Position 1 is the distance tab; the toast only warns for 2000 ms and does
                    // not block the page when Env.latitude is empty or equals the string the check
                    // treats as no fix.
                    ToastUtils.showCenter(CarSerialDealerActivity.this, "无法定位，请检查手机定位是否开启", 2000);
                }
            }
        };
        viewPager.addOnPageChangeListener(onPageChangeListener);
    }

    /**
     * 各组件的初始化
     */
    private void initView() {

        viewPager = (ViewPager) findViewById(R.id.car_dealer_viewpager);
        mIndicator = (PagerIndicator) findViewById(R.id.car_dealer_indicator);
        mapMode = (TextView) findViewById(R.id.map_mode_tv);

        rightText = (TextView) findViewById(R.id.app_top_banner_right_text);
        backFl = (FrameLayout) findViewById(R.id.app_top_banner_left_layout);
        titleTv = (TextView) findViewById(R.id.app_top_banner_centre_text);


        // The city icon sits left of the button text with 10 px padding.
        locationTag = getResources().getDrawable(R.drawable.app_choose_city_black);
        rightText.setCompoundDrawablesWithIntrinsicBounds(locationTag, null, null, null);
        rightText.setCompoundDrawablePadding(10);
        // getCityName is read twice, and each call queries ChannelUtils again; if no city is
        // stored it falls back to "广州".
        if (!TextUtils.isEmpty(getCityName())) {
            rightText.setText(getCityName());
        }

        if (!TextUtils.isEmpty(assistant) && "assistant".equals(assistant)) {
            rightText.setVisibility(View.GONE);
        } else {
            rightText.setVisibility(View.VISIBLE);
        }

        backFl.setOnClickListener(this);
        rightText.setOnClickListener(this);
        rightText.setTextSize(15f);
        titleTv.setText("经销商");

        //切换城市
        slidingLayerManager = new SlidingLayerManager(this);
        // Only onClosed does work, so the button text and market parameter change only after the
        // picker has fully closed.
        slidingLayerManager.setOnInteractListener(new SlidingLayer.OnInteractListener() {

            @Override
            public void onOpen() {

            }

            @Override
            public void onOpened() {

            }

            @Override
            public void onClose() {

            }

            @Override
            public void onClosed() {//关闭城市选择后更新城市
                ChannelUtils.SelectedCity selectedCity =
                        ChannelUtils.getSelectedCity(CarSerialDealerActivity.this, "information_ctiy", "1", "广州", "广东", "广州");
                if (selectedCity != null && !"".equals(selectedCity)) {
                    String  locationCity = selectedCity.getName();
                    if (!TextUtils.isEmpty(locationCity)) {
                        rightText.setText(locationCity);
                    }
                    // Rewrites a global such as "pro=广东&city=广州" on every close, even when the
                    // city did not change; an empty name leaves the button text alone but still
                    // yields an empty city value here.
                    Env.marketParam = "pro="+selectedCity.getPro()+"&city="+locationCity;
                }
            }
        });

        //地图模式切换
        mapMode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toDealerListMapActivity();
            }
        });
    }

    /**
     * 获取定位信息
     */
    private void initLocation() {
        // The callback arrives asynchronously; coordinates are stored as strings by concatenation,
        // and a null result leaves the earlier values in Env and LibEnv in place.
        FentaRaLocationService.startLocation(this, new FentaRaLocationService.LocationSuccessListener() {
            @Override
            public void onLocationResult(FentaRaLocationService.LocationResult result) {
                if (result != null) {
                    Env.latitude = "" + result.getLatitude();
                    Env.longitude = "" + result.getLngitude();
                    LibEnv.latitude = Env.latitude;
                    LibEnv.longitude = Env.longitude;
                }
            }
        });
    }

    /**
     * 获取显示到控件上的城市名称
     */
    private String getCityName() {
        // Default used only when getSelectedCity returns null; a returned name may still be empty,
        // which the caller checks.
        String city = "广州";
        ChannelUtils.SelectedCity selectedCity = ChannelUtils.getSelectedCity(this, "information_ctiy", "", "广州", "广东", "广州");

        if (null != selectedCity) {
            city = selectedCity.getName();
        }
        return city;
    }
    /**
     * 内容fragment加载
     */
    private void setFragment(int position) {
        // Positions 0 and 1 build the same fragment type and differ only by the position argument;
        // any other position leaves the cache unchanged.
        if (position == 0) {
            CarPriceFragment carFittingsFragment = CarPriceFragment.newInstance(carSerialId, carModelId,
                    position, isModelIn, carModelName, carImgUrl, assistant, areaId, areaName);
            fragments.put(position, carFittingsFragment);
        } else if (position == 1) {
            CarPriceFragment carFittingsFragment = CarPriceFragment.newInstance(carSerialId, carModelId,
                    position, isModelIn, carModelName, carImgUrl, assistant, areaId, areaName);
            fragments.put(position, carFittingsFragment);
        }
    }


    /**
     * 内容面板适配器
     */
    private class MyAdapter extends FragmentStatePagerAdapter {

        MyAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // A cached instance is returned on repeated calls, so a page the state adapter
            // rebuilds gets the same fragment object again.
            if (fragments.get(position) == null) {
                setFragment(position);
            }
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            // Fixed at two, matching the sizes of the count array and the name list.
            return 2;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            String title = "";
            switch (position) {
                case 0:
                    title = "默认";
                    break;
                case 1:
                    title = "距离";
                    break;
                default:
                    break;
            }
            return title;
        }
    }


    /**
     * No extras are passed, so the map screen receives no series or model id from here.
     */
    private void toDealerListMapActivity() {
        IntentUtils.startActivity(this, CarModelDealerListMapActivity.class, null);
    }


    @Override
    public void onResume() {
        super.onResume();
        if (null != mofangCountServiceBean) {
            FragmentEventUtil.onResume(this, mofangCountServiceBean);
        }
        if (null != viewPager) {
            // The current item picks the counter; for example, in series mode on the distance tab
            // it reports Config.CAR_SERIAL_BUY_LIST_DIS. Switching tabs does not report a counter,
            // only resuming does.
            Mofang.onExtEvent(this, count[viewPager.getCurrentItem()], "page", null, 0, null, null, null);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The current item is passed so FragmentEventUtil can match the name list entry by index.
        if (null != mofangCountServiceBean && null != viewPager) {
            FragmentEventUtil.onPause(this, mofangCountServiceBean, viewPager.getCurrentItem());
        }
    }

    /**
     * A new picker is created on each call; the key "information_ctiy" is the same one read in
     * getCityName and onClosed, so the picker's choice is what those reads see.
     */
    private void initCityChooseListView() {
        Bundle bundle = new Bundle();
        bundle.putString("key", "information_ctiy");
        cityChooseFragment = new CityChooseFragment();
        cityChooseFragment.setArguments(bundle);
        slidingLayerManager.setSlidingView(cityChooseFragment, getSupportFragmentManager());
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.app_top_banner_left_layout:
                onBackPressed();
                break;
            case R.id.app_top_banner_right_text:
                // The existing picker is reopened while the manager still holds it; otherwise a
                // new one is attached and opened after a 100 ms delay.
                if (slidingLayerManager != null && !slidingLayerManager.isFragmentRemoved(cityChooseFragment)) {
                    slidingLayerManager.openLayer();
                } else {
                    initCityChooseListView();
                    slidingLayerManager.openLayerDelayed(100);
                }
                break;
        }
    }
}

/*
 * Shows a discount list for one car series or model, with a city picker in the top banner.
 * onCreate reads the series id, model id, "from_key", "assistant", "areaId" and "city" from the
 * launching intent. initView builds the banner, sets the label to the stored city, and creates the
 * content fragment and sliding-layer manager; initListener then wires the taps and must run after
 * initView, since it uses the views and manager that initView assigns. onResume puts the content
 * fragment into the layout and logs a page event through Mofang. Tapping the city label opens a
 * sliding layer holding a CityChooseFragment. When that layer closes, the stored city is read
 * again into the label and into the shared Env.marketParam.
 */
package cn.com.fentara.android.browser.module.subscibe.event;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.module.BaseFragmentActivity;
import cn.com.fentara.android.browser.module.information.ui.CityChooseFragment;
import cn.com.fentara.android.browser.module.subscibe.SubcribeGroupBuyContentFragment;
import cn.com.fentara.android.browser.utils.ChannelUtils;
import cn.com.fentara.android.common.config.Config;
import cn.com.fentara.android.common.config.Env;
import cn.com.fentara.android.common.sectionlist.SlidingLayer;
import cn.com.fentara.android.common.sectionlist.SlidingLayerManager;

import com.velrelin.android.basic.Mofang;

public class CarDiscountActivity extends BaseFragmentActivity {
    private String carSerialId;
    private String carModelId;
    private TextView mCentreTv;
    private FrameLayout mBackLL;
    private SlidingLayerManager slidingLayerManager;
    private TextView mRightTv;
    private CityChooseFragment cityChooseFragment;
    /**
     * Name of the city last read from the stored selection under "information_ctiy"; assigned in
     * initView and again each time the city layer closes.
     */
    public String mCurrentCity;
    private Drawable locationTag;
    private Fragment mPriceFragment;
    /**
     * These four defaults are replaced in onCreate; getStringExtra returns null for an absent
     * extra, so a missing "areaId" leaves null here, not "1".
     */
    int from = -1;
    String assistant = "";
    String areaId = "1";
    String city = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.car_discount_layout);
        Intent intent = CarDiscountActivity.this.getIntent();
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            carSerialId = bundle.getString(Config.KEY_CAR_SERIAL_ID);
            carModelId = bundle.getString(Config.KEY_CAR_MODEL_ID);
        }
        from = CarDiscountActivity.this.getIntent().getIntExtra("from_key", -1);
        assistant = CarDiscountActivity.this.getIntent().getStringExtra("assistant");
        areaId = CarDiscountActivity.this.getIntent().getStringExtra("areaId");
        city = CarDiscountActivity.this.getIntent().getStringExtra("city");

        // initView has to come first: initListener calls setOnClickListener and
        // setOnInteractListener on mBackLL, mRightTv and slidingLayerManager, which only initView
        // assigns.
        initView();
        initListener();
    }

    private void initListener() {
        mBackLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        mRightTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker layer is built lazily. If the manager is unset or reports the picker
                // fragment as removed, a new fragment is built and the layer opens after a 100 ms
                // delay. Otherwise the existing fragment gets the content fragment's identifier
                // again and the layer opens at once.
                if (slidingLayerManager == null || slidingLayerManager.isFragmentRemoved(cityChooseFragment)) {
                    initCityChooseListView();
                    slidingLayerManager.openLayerDelayed(100);
                } else {
                    if (cityChooseFragment != null) {
                        // mPriceFragment.toString() serves as the "from class" value, the same
                        // string initCityChooseListView stores under "fromclass".
                        cityChooseFragment.updateFromClass(mPriceFragment.toString());
                    }
                    slidingLayerManager.openLayer();
                }
            }
        });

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
            public void onClosed() {
                // Same lookup as in initView: stored key "information_ctiy" with the given
                // fallback values, so the label reflects whatever the picker saved while the layer
                // was open.
                ChannelUtils.SelectedCity selectedCity = ChannelUtils.getSelectedCity(CarDiscountActivity.this, "information_ctiy", "1", "广州", "广东", "广州");
                if (selectedCity != null && !"".equals(selectedCity)) {
                    String city = selectedCity.getName();
                    mRightTv.setText(city);
                    // Writes shared global state; for a province P and city C the result is
                    // "pro=P&city=C".
                    Env.marketParam = "pro=" + selectedCity.getPro() + "&city=" + city;
                    if (mCurrentCity != null) {
                        mCurrentCity.equals(city);
                    }
                    mCurrentCity = city;
                }
            }
        });


    }

    /**
     * Each call creates a fresh CityChooseFragment and hands it to the manager. This replaces any
     * earlier picker held there.
     */
    private void initCityChooseListView() {
        Bundle bundle = new Bundle();
        bundle.putString("key", "information_ctiy");
        cityChooseFragment = new CityChooseFragment();
        cityChooseFragment.setArguments(bundle);

        // "fromclass" is put into the bundle after it was passed to setArguments.
        bundle.putString("fromclass", mPriceFragment.toString());

        // The layer width is 70% of Env.screenWidth, truncated by the int cast; for example, 1080
        // gives 756.0 and then 756.
        slidingLayerManager.setSlidingView(cityChooseFragment, getSupportFragmentManager(), (int) (0.7 * Env.screenWidth));
    }

    private void initView() {
        RelativeLayout topLayout = (RelativeLayout) findViewById(R.id.add_top_layout);
        View banner = getLayoutInflater().inflate(R.layout.app_top_banner, null);
        topLayout.addView(banner);
        RelativeLayout bannerContent = (RelativeLayout) findViewById(R.id.app_top_banner_content);
        bannerContent.setBackgroundColor(getResources().getColor(R.color.white));
        mBackLL = (FrameLayout) findViewById(R.id.app_top_banner_left_layout);
        mRightTv = (TextView) findViewById(R.id.app_top_banner_right_text);
        mCentreTv = (TextView) findViewById(R.id.app_top_banner_centre_text);
        mCentreTv.setText("优惠");
        locationTag = getResources().getDrawable(R.drawable.app_choose_city_black);
        mRightTv.setVisibility(View.VISIBLE);
        mRightTv.setCompoundDrawablePadding(10);
        // The label is filled before any picker opens, from the stored selection or its fallbacks.
        ChannelUtils.SelectedCity selectedCity = ChannelUtils.getSelectedCity(CarDiscountActivity.this, "information_ctiy", "1", "广州", "广东", "广州");
        if (selectedCity != null && !"".equals(selectedCity)) {
            mCurrentCity = selectedCity.getName();
            mRightTv.setText(mCurrentCity);
        }
        // Puts the location icon on the left of the label, 10 px from the text as set above.
        mRightTv.setCompoundDrawablesWithIntrinsicBounds(locationTag, null, null, null);
        // When an "assistant" value is present, the label is hidden, and that removes the only tap
        // target that opens the city layer.
        if (!TextUtils.isEmpty(assistant)) {
            mRightTv.setVisibility(View.GONE);
        } else {
            mRightTv.setVisibility(View.VISIBLE);
        }
        // Built once and reused, so every onResume re-attaches this same instance with the intent
        // values read in onCreate.
        mPriceFragment = SubcribeGroupBuyContentFragment.newInstance(carSerialId, true, carModelId, from, areaId, city, assistant);
        // Assigned last, but before initListener, which registers its close callback.
        slidingLayerManager = new SlidingLayerManager(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, replacing whatever is in contentLL with mPriceFragment.
        initFragment(carSerialId);
        // An empty model id means a series-level page and a non-empty one a model-level page. Both
        // events pass only carSerialId.
        if (TextUtils.isEmpty(carModelId)) {
            Mofang.onResume(this, "找车-车系优惠列表页");
            Mofang.onExtEvent(this, Config.CAR_SERIAL_PRICE, "page", null, 0, new String[]{carSerialId}, null, null);
        } else {
            Mofang.onResume(this, "找车-车型优惠页");
            Mofang.onExtEvent(this, Config.CAR_MODEL_PRICE, "page", null, 0, new String[]{carSerialId}, null, null);
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with the Mofang.onResume call made in onResume.
        Mofang.onPause(this);
    }

    private void initFragment(String carId) {
        // commitAllowingStateLoss lets the replace run even after the activity state has been
        // saved, instead of throwing, at the risk of losing the change on restore.
        getSupportFragmentManager().beginTransaction().replace(R.id.contentLL, mPriceFragment).commitAllowingStateLoss();
    }
}

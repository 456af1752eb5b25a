/*
 * Lets the user put one car model in a top slot and another in a bottom slot, then opens a photo
 * comparison of the pair. Tapping either slot records which slot was tapped and launches
 * CarVsAddActivity. The chosen BrandItem comes back through EventBus to onEvent, which fills that
 * slot's views and writes the model's id, names and photo into CarService's static vs fields.
 * Those static fields are the shared state: initView restores both slots from them, and the start
 * button checks them before opening CarPicVsParamActivity.
 */
package cn.com.fentara.android.browser.module.library.brand.modelPicVs;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.pc.framwork.module.imageloader.ImageLoader;
import cn.com.pc.framwork.module.imageloader.ImageLoaderConfig;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.model.BrandItem;
import cn.com.fentara.android.browser.module.BaseFragmentActivity;
import cn.com.fentara.android.browser.module.library.CarService;
import cn.com.fentara.android.browser.module.library.vs.CarVsAddActivity;
import cn.com.fentara.android.browser.utils.CountUtils;
import cn.com.fentara.android.browser.utils.ImageLoaderUtils;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.browser.utils.ToastUtils;
import cn.com.fentara.android.common.adapter.BusEventAdapter;
import cn.com.fentara.android.common.config.Config;
import cn.com.fentara.android.common.ui.photoview.RecyclingImageView;

import com.velrelin.android.basic.Mofang;

import de.greenrobot.event.EventBus;

public class CarModelPicVsActivity extends BaseFragmentActivity {
    private RelativeLayout topModelLayout;
    private LinearLayout topAddLayout;
    private RecyclingImageView topModelImg;
    private TextView topAddTv;
    private TextView topModelName;
    private TextView topSerialName;
    /**
     * Stays true until the top slot has been filled during this activity's lifetime, either by
     * initView from stored CarService values or by onEvent; while it is true the start button
     * refuses to open the comparison.
     */
    private boolean isTopFirst = true;
    private LinearLayout bottomAddLayout;
    private RelativeLayout bottomModelLayout;
    private RecyclingImageView bottomModelImg;
    private TextView buttomAddTv;
    private TextView bottomModelName;
    private TextView bottomSerialName;
    /**
     * Same rule as isTopFirst, for the bottom slot.
     */
    private boolean isBottomFrist = true;
    private TextView startVs;
    /**
     * Records which slot the most recently launched picker is for, so onEvent knows which half to
     * update; both flags start false, so a BrandItem arriving before any slot tap changes nothing.
     */
    private boolean isClickTop;
    private boolean isClickButtom;
    private ImageLoaderConfig imageLoaderConfig;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CountUtils.incCounterAsyn(Config.COUNTER_CAR_PHOTO_COMPARE);
        setContentView(R.layout.car_model_pic_vs_activity);
        // Called before initView, which reads CarService's vs fields to decide whether each slot
        // starts filled.
        CarService.getCarPicVS(getApplicationContext());
        // Registered here, before any picker can be launched, so a BrandItem posted back by the
        // picker reaches onEvent; onDestroy undoes this.
        EventBus.getDefault().register(this);
        initView();
        imageLoaderConfig = ImageLoaderUtils.newConfigInstance();
    }

    private View.OnClickListener clickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            int id = v.getId();
            // A slot's add placeholder and its filled model layout act the same way: both mark
            // that slot and open the picker, so an already filled slot can be replaced.
            if (id == R.id.top_add_layout) {
                isClickTop = true;
                isClickButtom = false;
                toVsAddActivity();
            } else if (id == R.id.top_model_layout) {
                isClickTop = true;
                isClickButtom = false;
                toVsAddActivity();
            } else if (id == R.id.bottom_add_layout) {
                isClickTop = false;
                isClickButtom = true;
                toVsAddActivity();
            } else if (id == R.id.bottom_model_layout) {
                isClickTop = false;
                isClickButtom = true;
                toVsAddActivity();
            } else if (id == R.id.start_vs_tv) {
                // Comparison needs an id and a model name for both slots, and both first-time
                // flags cleared; an empty string counts as missing, just like null. Serial names
                // and photos are not checked.
                if (CarService.vsModelId1 == null ||
                        CarService.vsModelId1.equals("") ||
                        CarService.vsModelId2 == null ||
                        CarService.vsModelId2.equals("") ||
                        CarService.vsModelName1 == null ||
                        CarService.vsModelName1.equals("") ||
                        CarService.vsModelName2 == null ||
                        CarService.vsModelName2.equals("") ||
                        isTopFirst ||
                        isBottomFrist) {
                    ToastUtils.show(getApplicationContext(), "请先添加车型", Toast.LENGTH_SHORT);
                } else {
                    CountUtils.incCounterAsyn(Config.COUNTER_START_COMPARE);
                    // Passes a null bundle, so nothing about the chosen pair travels in the intent
                    // itself.
                    IntentUtils.startActivity(CarModelPicVsActivity.this, CarPicVsParamActivity.class, null);
                }
            }
        }
    };

    private void initView() {
        TextView title = (TextView) findViewById(R.id.app_top_banner_centre_text);
        title.setText("图片对比");
        startVs = (TextView) findViewById(R.id.start_vs_tv);
        //TOP
        topAddLayout = (LinearLayout) findViewById(R.id.top_add_layout);
        topModelLayout = (RelativeLayout) findViewById(R.id.top_model_layout);
        topModelImg = (RecyclingImageView) findViewById(R.id.top_car_model_img);
        topModelName = (TextView) findViewById(R.id.top_car_model_name);
        topSerialName = (TextView) findViewById(R.id.top_car_serial_name);
        //BOTTOM
        bottomAddLayout = (LinearLayout) findViewById(R.id.bottom_add_layout);
        bottomModelLayout = (RelativeLayout) findViewById(R.id.bottom_model_layout);
        bottomModelImg = (RecyclingImageView) findViewById(R.id.bottom_car_model_img);
        bottomModelName = (TextView) findViewById(R.id.bottom_car_model_name);
        bottomSerialName = (TextView) findViewById(R.id.bottom_car_serial_name);

        topAddLayout.setOnClickListener(clickListener);
        topModelLayout.setOnClickListener(clickListener);
        bottomAddLayout.setOnClickListener(clickListener);
        bottomModelLayout.setOnClickListener(clickListener);
        startVs.setOnClickListener(clickListener);

        // Restores the top slot from the stored pair when its id is non-null and non-empty,
        // swapping the add placeholder for the model layout. The bottom block below applies the
        // same rule to the second set of fields.
        if (CarService.vsModelId1 != null && !CarService.vsModelId1.equals("")) {
            topModelName.setText(CarService.vsModelName1);
            topSerialName.setText(CarService.vsSerialName1);
            ImageLoader.load(CarService.vsPhoto1, topModelImg, imageLoaderConfig, null);
            if (isTopFirst) {
                topAddLayout.setVisibility(View.GONE);
                topModelLayout.setVisibility(View.VISIBLE);
                isTopFirst = false;
            }

        }
        if (CarService.vsModelId2 != null && !CarService.vsModelId2.equals("")) {
            bottomModelName.setText(CarService.vsModelName2);
            bottomSerialName.setText(CarService.vsSerialName2);
            ImageLoader.load(CarService.vsPhoto2, bottomModelImg, imageLoaderConfig, null);
            if (isBottomFrist) {
                bottomAddLayout.setVisibility(View.GONE);
                bottomModelLayout.setVisibility(View.VISIBLE);
                isBottomFrist = false;
            }
        }
        // The banner's left area acts as the back button.
        findViewById(R.id.app_top_banner_left_layout).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                CarModelPicVsActivity.this.onBackPressed();
            }
        });
    }

    /**
     * EventBus calls this method for each posted BrandItem. The item's origin is checked against
     * this.toString(), the same string sent as reult_class_key in toVsAddActivity, so only results
     * meant for this instance are applied. The item's current serial and that serial's current
     * model supply the title, serial name, photo and id; these calls assume both are non-null.
     */
    public void onEvent(BrandItem item) {
        if (item != null && BusEventAdapter.JudgeFromClass(item.getFromClass(), this.toString())) {
            if (isClickTop) {
                topModelName.setText(item.getCurrCarserial().getCurrCarModel().getTitle());
                topSerialName.setText(item.getCurrCarserial().getName());
                ImageLoader.load(item.getCurrCarserial().getCurrCarModel().getPhoto(),
                        topModelImg, imageLoaderConfig, null);
                if (isTopFirst) {
                    topAddLayout.setVisibility(View.GONE);
                    topModelLayout.setVisibility(View.VISIBLE);
                    isTopFirst = false;
                }
                // Copies the shown values into CarService so that initView and the start check see
                // them, then calls setCarPicVS with 11 for the top slot; the bottom branch passes
                // 12.
                CarService.vsModelId1 = item.getCurrCarserial().getCurrCarModel().getId();
                CarService.vsModelName1 = item.getCurrCarserial().getCurrCarModel().getTitle();
                CarService.vsSerialName1 = item.getCurrCarserial().getName();
                CarService.vsPhoto1 = item.getCurrCarserial().getCurrCarModel().getPhoto();
                CarService.setCarPicVS(getApplicationContext(), 11);
            } else if (isClickButtom) {
                bottomModelName.setText(item.getCurrCarserial().getCurrCarModel().getTitle());
                bottomSerialName.setText(item.getCurrCarserial().getName());
                ImageLoader.load(item.getCurrCarserial().getCurrCarModel().getPhoto(),
                        bottomModelImg, imageLoaderConfig, null);
                if (isBottomFrist) {
                    isBottomFrist = false;
                    bottomAddLayout.setVisibility(View.GONE);
                    bottomModelLayout.setVisibility(View.VISIBLE);
                }
                CarService.vsModelId2 = item.getCurrCarserial().getCurrCarModel().getId();
                CarService.vsModelName2 = item.getCurrCarserial().getCurrCarModel().getTitle();
                CarService.vsSerialName2 = item.getCurrCarserial().getName();
                CarService.vsPhoto2 = item.getCurrCarserial().getCurrCarModel().getPhoto();
                CarService.setCarPicVS(getApplicationContext(), 12);
            }
        }
    }


    /**
     * Sets CarService.isPicVs before the launch, and onDestroy clears it. The bundle carries a
     * title, a from value of 6, and this instance's toString as the key that onEvent later checks.
     */
    private void toVsAddActivity() {
        CarService.isPicVs = true;
        Bundle bundle = new Bundle();
        bundle.putString("title", "选择车型");
        bundle.putInt("from", 6);
        bundle.putString("reult_class_key", this.toString());//接收数据的类名
        IntentUtils.startActivity(CarModelPicVsActivity.this, CarVsAddActivity.class, bundle);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Mofang is told about pause here and about resume in onResume, so the page's pause and
        // resume calls stay paired.
        Mofang.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Mofang.onResume(this, "找车-图片对比");
        // Sends an extra event each time the page resumes, with Config.CAR_PHOTO_VS_NEW as both
        // the event id and, converted to a string, one of its values.
        Mofang.onExtEvent(this, Config.CAR_PHOTO_VS_NEW, "page", null, 0, null, "" + Config.CAR_PHOTO_VS_NEW, null);
    }

    @Override
    protected void onDestroy() {
        // Clears isPicVs and unregisters before super.onDestroy, so no later BrandItem reaches the
        // views of this destroyed activity.
        CarService.isPicVs = false;
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}

/*
 * Shows one car model's summary page with a top bar over a hosted CarModelFragment, and slides a
 * city chooser or a model chooser over it through one SlidingLayerManager. Model, series and
 * position values come from either a deep-link URI or intent extras in getTransferData, and must
 * be read before initView builds the fragment and title. Compare state is read and changed through
 * CarService, and the top-bar compare icon, the fragment's compare button and onBackPressed all
 * report it. About 300 ms after creation the location permission is checked; once it is granted,
 * coordinates are written as strings into the shared LibEnv and Env fields. Env.marketParam and
 * Env.cityName are shared with other screens and are rewritten here when a city is picked.
 */
package cn.com.fentara.android.browser.module.library.model;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.bbs.browser.config.LibEnv;
import cn.com.fentara.android.browser.model.CarSerialModel;
import cn.com.fentara.android.browser.module.BaseFragmentActivity;
import cn.com.fentara.android.browser.module.information.ArticleGestureService;
import cn.com.fentara.android.browser.module.information.ui.CityChooseFragment;
import cn.com.fentara.android.browser.module.library.CarService;
import cn.com.fentara.android.browser.module.library.serial.adapter.CarModelListAdapter;
import cn.com.fentara.android.browser.utils.ChannelUtils;
import cn.com.fentara.android.browser.utils.DialogUtils;
import cn.com.fentara.android.browser.utils.FragmentEventUtil;
import cn.com.fentara.android.common.config.Config;
import cn.com.fentara.android.common.config.Env;
import cn.com.fentara.android.common.sectionlist.SlidingLayer;
import cn.com.fentara.android.common.sectionlist.SlidingLayerManager;
import cn.com.fentara.android.common.service.FentaRaLocationService;
import cn.com.fentara.android.common.ui.dialog.RequestPermissionDialog;

import com.velrelin.android.basic.Mofang;

import java.io.Serializable;
import java.util.List;

public class CarModelActivity extends BaseFragmentActivity {
    protected static final String TAG = "CarModelActivity";
    /**
     * Static, so it outlives this activity; it is only assigned when the "model" extra is present,
     * so a launch without it keeps the previous value.
     */
    public static CarSerialModel carSerialModel;
    /**
     * Overwritten with the "brandName" extra on the extras path, which yields null when the key is
     * missing; the deep-link path leaves it untouched.
     */
    public static String brandName = "";
    public static int mHeightT;
    private TextView mModelTv;
    private TextView backTv;
    private TextView rightText;
    private ImageView mCompareIv;
    private ImageView mShareIv;
    /**
     * Only position 0 enables the city label and the city chooser; any other value makes the right
     * top-bar text a no-op in onTopClick.
     */
    private int mCurrentPosition = 0;

    private CityChooseFragment cityChooseFragment;

    private CarModelFragment informationFragment;

    /**
     * Carries the page name handed to FragmentEventUtil.onResume on every resume.
     */
    private FragmentEventUtil.FragmentEventServiceBean mofangCountServiceBean;

    private void initMofangCountServiceBean() {
        mofangCountServiceBean = new FragmentEventUtil.FragmentEventServiceBean();
        mofangCountServiceBean.getNameList().add("找车-车型综述页");
    }

    // 车系id
    private String carSerialId;

    // 车型id
    private String carModelId;
    private String detailModelId;
    private String carModelName;

    // 车系的名字
    private String carSerialTitle;
    private String carImgUrl;
    private String currCity;

    private Bundle bundle;
    private GestureDetector gestureDetector;

    /**
     * Runs the delayed model reload; onDestroy clears its queue so a pending reload does not touch
     * the fragment after the screen is gone.
     */
    private Handler handler = new Handler();
    private Handler handlerm = new Handler();
    /**
     * The stored name is what onCompareClick saves into the compare list, so callers should set it
     * before a compare click.
     */
    public void setCarModelName(String carModelName) {
        this.carModelName = carModelName;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The light status bar flag needs API 23, hence the version guard.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);// 设置状态栏黑色字体
        }
        setContentView(R.layout.car_model_activity);
        initMofangCountServiceBean();
        // Must run before initView and initData, which read the ids and title it fills in.
        getTransferData();
        // Starts with the city the label shows; onClosed rebuilds Env.marketParam once a city is
        // picked from the layer.
        Env.marketParam = "pro=" + Env.getCityId() + "&city=" + Env.cityName;
        gestureDetector = new GestureDetector(this, myGestureListener);
        initView();
        initData();
        // Needs mCompareIv, so it must follow initView.
        initVsIcon();
        // Posted on a new Handler rather than the field, so onDestroy's removeCallbacksAndMessages
        // does not cancel this check.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (ContextCompat.checkSelfPermission(CarModelActivity.this,
                        Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    startAutoLocation();
                } else {
                    // The callbacks read the dialog field when clicked, after this assignment has
                    // completed; on yes, request code 0 is what onRequestPermissionsResult matches
                    // to start location.
                    dialog = DialogUtils.showPermissionDialog(CarModelActivity.this, true, 0, -1, new RequestPermissionDialog.callBack() {
                        @Override
                        public void cancel() {
                            dialog.dismiss();
                        }

                        @Override
                        public void yes() {
                            dialog.dismiss();
                            requestPermissions(new String[] {Manifest.permission.ACCESS_COARSE_LOCATION}, 0);
                        }
                    });
                }
            }
        }, 300);

    }

    private void startAutoLocation() {
        FentaRaLocationService.startLocation(this, new FentaRaLocationService.LocationSuccessListener() {

            @Override
            public void onLocationResult(final FentaRaLocationService.LocationResult locationResult) {
                // A null result leaves the previous coordinates in LibEnv and Env unchanged.
                if (locationResult == null || locationResult == null) {
                    return;
                }
                Log.i("cww","onLocationResult==.getLatitude()"+locationResult.getLatitude());
                // Latitude and longitude are stored as decimal strings in both config holders so
                // either side can read them.
                LibEnv.latitude = locationResult.getLatitude() + "";
                LibEnv.longitude = locationResult.getLngitude() + "";
                Env.latitude = locationResult.getLatitude() + "";
                Env.longitude = locationResult.getLngitude() + "";
            }
        });

    }

    private Dialog dialog;
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
            @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 3 is passed to the hosted fragment only when CALL_PHONE was granted, so a denial
        // never reaches it.
        if ((requestCode == 3) && permissions.length > 0 && permissions[0].equals(Manifest.permission.CALL_PHONE)) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (informationFragment != null) {
                    informationFragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
                }
            }
        } else if(requestCode == 0 && permissions.length > 0 && grantResults.length > 0 && permissions[0].equals(
                Manifest.permission.ACCESS_COARSE_LOCATION) &&
            grantResults[0] == PackageManager.PERMISSION_GRANTED){
            startAutoLocation();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        // Resets CarModelViewpagerHeightUtils through clecr and clecrModel when the screen is
        // destroyed.
        CarModelViewpagerHeightUtils.clecr();
        CarModelViewpagerHeightUtils.clecrModel();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        return super.dispatchTouchEvent(ev);
    }

    public String getModelName() {
        // Returns an empty string rather than null when the title view has no text.
        return mModelTv.getText() == null ? "" : mModelTv.getText().toString();
    }

    private void initData() {
        // Without a series id the title must not react to clicks.
        if (TextUtils.isEmpty(carSerialId)) {
            mModelTv.setOnClickListener(null);
        }

    }

    private void initTopRight() {
        // Only the first position shows the city name, with drawables cleared and 10 px drawable
        // padding.
        if (mCurrentPosition == 0) {

            rightText.setVisibility(View.VISIBLE);
            rightText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            rightText.setCompoundDrawablePadding(10);
            rightText.setText(Env.cityName);
        }
    }

    private void getTransferData() {
        Intent intent = getIntent();
        if(intent != null){
            Uri uri = intent.getData();
            // A URI whose scheme contains "pcautobrowser" takes priority over extras; for example
            // a first path segment of 123 with query serialid=45&position=0 gives carModelId 123,
            // carSerialId 45 and mCurrentPosition 0.
            if (uri != null && uri.getScheme().contains("pcautobrowser")) {
                List<String> segments = uri.getPathSegments();
                if (segments != null && segments.size() > 0) {
                    carModelId = segments.get(0);
                }
                if (uri != null && !TextUtils.isEmpty(uri.getQueryParameter("serialid"))) {
                    carSerialId = uri.getQueryParameter("serialid");
                }
                if (uri != null && !TextUtils.isEmpty(uri.getQueryParameter("position"))) {
                    // The position parameter must be a decimal integer, since Integer.valueOf
                    // throws otherwise.
                    mCurrentPosition = Integer.valueOf(uri.getQueryParameter("position"));
                }
            } else {
                // Kept in a field because toCarVsListActivity adds to the same bundle later.
                bundle = intent.getExtras();
                if (bundle != null) {
                    carModelId = bundle.getString("id");
                    detailModelId = bundle.getString("detailModelId");
                    carSerialId = bundle.getString("carSerialId");
                    Serializable serializable = bundle.getSerializable("model");
                    brandName = bundle.getString("brandName");
                    if (serializable != null) {
                        carSerialModel = (CarSerialModel) serializable;
                    }
                    carSerialTitle = bundle.getString("carSerialTitle");
                    carImgUrl = bundle.getString("modelImage");
                    carModelName = bundle.getString("modelName");
                    mCurrentPosition = bundle.getInt("currPos",0);
                    // Defaulting to an empty string keeps the title check and setName's replace
                    // call working when the extra is missing.
                    if (carSerialTitle == null) {
                        carSerialTitle = "";
                    }
                }
            }
        }
    }

    private CarModelChooseFragment carModelChooseFragment;

    private void initView() {
        mModelTv = (TextView)findViewById(R.id.model_name_tv);
        backTv = (TextView)findViewById(R.id.app_top_banner_left_text);
        rightText = (TextView)findViewById(R.id.app_top_banner_right_text);
        mCompareIv = (ImageView) findViewById(R.id.app_top_banner_favorit_image);
        mShareIv = (ImageView) findViewById(R.id.app_top_banner_share_image);
        getResources().getDrawable(R.drawable.app_choose_city_black);
        // Removes any drawables the right text has by default; initTopRight does the same for
        // position 0.
        rightText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        rightText.setTextColor(getResources().getColor(R.color.textcolor_title));
        backTv.setTextColor(getResources().getColor(R.color.textcolor_title));
        Drawable drawableBack = getResources().getDrawable(R.drawable.preference_back_bg);
        drawableBack.setBounds(0, 0, drawableBack.getMinimumWidth(), drawableBack.getMinimumHeight());
        backTv.setCompoundDrawables(drawableBack, null, null, null);
        findViewById(R.id.app_top_banner_left_layout).setOnClickListener(clickListener);
        rightText.setOnClickListener(clickListener);
        mCompareIv.setOnClickListener(clickListener);
        mShareIv.setOnClickListener(clickListener);
        initTopRight();
        if (!TextUtils.isEmpty(carSerialTitle)) {
            mModelTv.setText(carSerialTitle);
        }

        slidingLayerManager = new SlidingLayerManager(this);

        // Only onClosed acts; it fires after either chooser closes, so the city is reread even
        // after picking a model.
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
                if (mCurrentPosition == 0) {
                    ChannelUtils.SelectedCity selecCity =
                            ChannelUtils.getSelectedCity(CarModelActivity.this, "information_ctiy",
                                    "", "广州", "广东", "广州");
                    if (selecCity == null || "".equals(selecCity)) {
                        return;
                    }
                    String sCity = selecCity.getName();
                    rightText.setText(sCity);
                    // For a pick with province P and name C this becomes "pro=P&city=C", replacing
                    // the value set in onCreate.
                    Env.marketParam = "pro=" + selecCity.getPro() + "&city=" + sCity;
                    if (Env.marketParam == null || "".equals(Env.marketParam)) {
                    }
                    currCity = sCity;

                }
            }
        });
        // Created once per activity instance; topVsClick routes the fragment's own compare button
        // through onCompareClick, so both compare controls share one path.
        if (informationFragment == null) {
            informationFragment =
                    CarModelFragment.newInstance(carModelId, carSerialId, carSerialTitle, carModelName,carImgUrl);
            informationFragment.setToActivityInterface(new CarModelFragment.ToActivityInterface() {
                @Override
                public void topVsClick() {
                    onCompareClick();
                }
            });
        }
        // commitAllowingStateLoss does not throw if state was already saved, at the cost of the
        // transaction possibly being lost on restore.
        getSupportFragmentManager().beginTransaction().replace(R.id.car_model_layout, informationFragment).commitAllowingStateLoss();
    }

    /**
     * 需要把车型名字中的车系名称去掉
     */
    public void setName(String e_car_name) {
        if (mModelTv != null && e_car_name != null) {
            // Strips the series title from anywhere in the name, for example title "Foo" and name
            // "Foo X1" give "X1"; long names are shortened in the middle.
            e_car_name = carSerialTitle != null ? e_car_name.replace(carSerialTitle, "").trim() : e_car_name;
            mModelTv.setText(e_car_name);
            mModelTv.setEllipsize(TextUtils.TruncateAt.MIDDLE);
        }
    }

    private SlidingLayerManager slidingLayerManager;

    private void onTopClick() {

        switch (mCurrentPosition) {
            case 0:
                // Reuses the city chooser while it is still attached, refreshing its fromclass
                // value from the hosted fragment; otherwise a new one is built and opened after
                // 100 ms.
                if (slidingLayerManager != null && !slidingLayerManager.isFragmentRemoved(cityChooseFragment)) {
                    if (cityChooseFragment != null && informationFragment != null) {
                        cityChooseFragment.updateFromClass(informationFragment.toString());
                    }
                    slidingLayerManager.openLayer();
                } else {
                    initCityChooseListView();
                    slidingLayerManager.openLayerDelayed(100);
                }
                break;
            default:
                break;
        }
    }

    private void initCityChooseListView() {
        // The layer holds one fragment at a time, so the model chooser is removed before the city
        // chooser is set.
        if (carModelChooseFragment != null
                && !slidingLayerManager.isFragmentRemoved(carModelChooseFragment)) {
            slidingLayerManager.removeFragment(carModelChooseFragment, getSupportFragmentManager());
        }
        Bundle bundle = new Bundle();
        bundle.putString("key", "information_ctiy");
        cityChooseFragment = new CityChooseFragment();
        cityChooseFragment.setArguments(bundle);
        // The fromclass entry links the chooser to the hosted fragment through its toString value;
        // it is only added on position 0.
        if (mCurrentPosition == 0 && informationFragment != null) {
            bundle.putString("fromclass", informationFragment.toString());
        }
        slidingLayerManager.setSlidingView(cityChooseFragment, getSupportFragmentManager());
    }

    private void toCarVsListActivity() {
        if (bundle == null) {
            bundle = new Bundle();
        }
        // Only records this class in the shared bundle; nothing is started here.
        bundle.putSerializable("class", CarModelActivity.class);
    }

    public void openModelChooseFragment() {
        // Removes the city chooser first so the model chooser has the layer to itself.
        if (cityChooseFragment != null && !slidingLayerManager.isFragmentRemoved(cityChooseFragment)) {
            slidingLayerManager.removeFragment(cityChooseFragment, getSupportFragmentManager());
        }
        // Built once with the series id, current model id and series title; later opens reuse the
        // same instance.
        if (carModelChooseFragment == null) {
            Bundle bundle = new Bundle();
            bundle.putString(Config.KEY_CAR_SERIAL_ID, carSerialId);
            bundle.putString(Config.KEY_CAR_MODEL_ID, carModelId);
            bundle.putString(Config.KEY_CAR_TITLE, carSerialTitle);
            carModelChooseFragment = new CarModelChooseFragment();
            carModelChooseFragment.setArguments(bundle);
            carModelChooseFragment.setListener(new CarModelListAdapter.OnCarModelClickListener() {
                @Override
                public void onModelClick(boolean isCancel, final String modelName, final String modelId) {
                    // A cancelled pick only closes the layer; a real pick closes it at once and
                    // applies the choice 250 ms later on the handler.
                    if (!isCancel) {
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (!TextUtils.isEmpty(modelId) && informationFragment != null) {
                                    // Reloads the fragment, then moves carModelId to the new model
                                    // so the compare icon and compare list follow it.
                                    informationFragment.reLoadData(modelId);
                                    carModelId = modelId;
                                    initVsIcon();
                                }
                                if (!TextUtils.isEmpty(modelName)) {
                                    // The name is applied separately, so a pick with an id but no
                                    // name keeps the old carModelName.
                                    informationFragment.setModelName(modelName);
                                    carModelName = modelName;
                                }
                            }
                        }, 250);
                    }
                    if (slidingLayerManager != null) {
                        slidingLayerManager.closeLayer();
                    }
                }
            });
        }
        // Reattaches the chooser if the city chooser or the layer removed it, then opens it after
        // 200 ms.
        if (carModelChooseFragment != null
                && slidingLayerManager.isFragmentRemoved(carModelChooseFragment)) {
            slidingLayerManager.setSlidingView(carModelChooseFragment, getSupportFragmentManager());
        }
        slidingLayerManager.openLayerDelayed(200);
    }

    protected void setTitleText(String title) {
        // Empty titles are ignored, and the title view is forced visible whenever a title is set.
        if (!TextUtils.isEmpty(title) && mModelTv != null) {
            mModelTv.setVisibility(View.VISIBLE);
            mModelTv.setText(title);
        }
    }

    private GestureDetector.OnGestureListener myGestureListener = new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            // Fling handling is delegated, with this activity passed as the context.
            return ArticleGestureService.onFling(CarModelActivity.this, e1, e2, velocityX, velocityY);
        }
    };
    private View.OnClickListener clickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // One listener serves all top-bar controls, matched by view id; the share button logs
            // an event and then asks the fragment to share.
            int id = v.getId();
            if (id == R.id.app_top_banner_left_layout) {
                onBackPressed();
            } else if (id == R.id.car_add_vs_number) {
                toCarVsListActivity();
            } else if (id == R.id.app_top_banner_right_text) {
                Mofang.onExtEvent(CarModelActivity.this, 10557, "event", null, 0, null, null, null);
                onTopClick();
            } else if (id == R.id.app_top_banner_favorit_image) {
                onCompareClick();
            } else if (id == R.id.app_top_banner_share_image) {
                Mofang.onExtEvent(CarModelActivity.this, 10556, "event", null, 0, null, null, null);
                informationFragment.share();
            }

        }

    };

    /**
     * 添加到对比
     */
    public void onCompareClick() {
        // The event is logged on every call, even when the fragment has not finished loading and
        // the method returns.
        Mofang.onExtEvent(this, 10555, "event", null, 0, null, null, null);
        if (informationFragment == null || !informationFragment.isLoadSuccess()) {
            return;
        }
        // A model already in the compare list is removed and the fragment's count refreshed;
        // otherwise the fragment animates and the model is added with its series id, name and
        // image.
        if (CarService.isAddVs(this, carModelId)) {
            informationFragment.getRe_vs_new().setBackgroundResource(R.drawable.shape_modelparam_solid_f5f6f8_radius24);
            informationFragment.getTv_vs_new().setTextColor(getResources().getColor(com.aliyun.demo.R.color.color_333333));
            CarService.deleteCarVsSelectData(this, carModelId);
            if (informationFragment != null) {
                informationFragment.updateVsNum();
            }
        } else {
            informationFragment.getRe_vs_new().setBackgroundResource(R.drawable.shape_modelparam_solid_f5f6f8_radius24);
            informationFragment.getTv_vs_new().setTextColor(getResources().getColor(R.color.c_999999));
            if (informationFragment != null) {
                informationFragment.startCompareAnimation();
            }
            CarService.setCarVsSelectItem(carSerialId, carModelId, carModelName, carImgUrl, this);
        }
        // Refreshes the top-bar icon so it matches the compare list after the change.
        initVsIcon();
    }

    public void initVsIcon(){
        // The gray icon marks a model already in the compare list. This runs on create, on every
        // resume, after a model switch and after a compare click.
        if (CarService.isAddVs(this, carModelId)) {
            mCompareIv.setImageResource(R.drawable.car_serial_add_pk_gray_icon);
        } else {
            mCompareIv.setImageResource(R.drawable.car_serial_add_pk_icon);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        FragmentEventUtil.onResume(this, mofangCountServiceBean);
        // Resets the label to the shared city name, which another screen may have changed.
        rightText.setText(Env.cityName);
        Mofang.onResume(this, "找车-车型综述页");
        // The compare list may have changed on another screen, so the count and icon are refreshed
        // on every resume.
        if(informationFragment != null){
            informationFragment.updateVsNum();
        }
        initVsIcon();
    }

    @Override
    protected void onPause() {
        super.onPause();
        Mofang.onPause(this);
    }

    @Override
    public void onBackPressed() {
        Intent data = new Intent();
        // The caller receives the current model id and compare flag 1 or 0 with RESULT_CANCELED;
        // the result is set even when this back press only closes an open sliding layer.
        data.putExtra("carModelId", carModelId);
        int compare = CarService.isAddVs(this,carModelId) ? 1 : 0;
        data.putExtra("compare", compare);
        setResult(Activity.RESULT_CANCELED, data);
        if(SlidingLayerManager.closeSlidingLayer(this)){
            return;
        }
        super.onBackPressed();
    }

}

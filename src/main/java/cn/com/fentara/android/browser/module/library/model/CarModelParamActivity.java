/*
 * Shows the parameter table of one car model and lets the user switch to another model of the same
 * series. onCreate reads ids and titles from the intent, sets up the title bar and a sliding
 * layer, then hosts a CarModelParamsFragment in contentLL. Tapping the right-hand title text
 * builds a model chooser in the sliding layer the first time it is needed. Choosing a model
 * reloads the params fragment and retitles the page, and any choice, cancelled or not, closes the
 * layer.
 */
package cn.com.fentara.android.browser.module.library.model;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.module.BaseActivity;
import cn.com.fentara.android.browser.module.library.params.CarParamsInterface;
import cn.com.fentara.android.browser.module.library.serial.adapter.CarModelListAdapter;
import cn.com.fentara.android.common.config.Config;
import cn.com.fentara.android.common.sectionlist.SlidingLayer;
import cn.com.fentara.android.common.sectionlist.SlidingLayerManager;

import com.velrelin.android.basic.Mofang;

import java.util.List;

/**
 * 车型参数页面
 */
public class CarModelParamActivity extends BaseActivity implements CarParamsInterface {

    private CarModelParamsFragment paramFragment;
    private SlidingLayerManager slidingLayerManager;
    private CarModelChooseFragment carModelChooseFragment;

    private String carSerialName;
    private String carSerialId;
    private String carModelId;
    private String carModelName;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initConfig must run first, because init and initFragment read the fields it fills from
        // the intent.
        initConfig();
        init();
        initFragment();
    }

    private void initFragment() {
        // Without both ids no fragment is added and paramFragment stays null, so later model
        // choices update only the title.
        if (TextUtils.isEmpty(carModelId) || TextUtils.isEmpty(carSerialId)) {
            return;
        }
        // After a recreation the fragment manager may already hold the restored fragment. It is
        // reused so that a second one is not added on top of it.
        if (getSupportFragmentManager().findFragmentById(R.id.contentLL) instanceof CarModelParamsFragment) {
            paramFragment = (CarModelParamsFragment) getSupportFragmentManager().findFragmentById(R.id.contentLL);
            return;
        }
        paramFragment = CarModelParamsFragment.newInstance(carModelId, carSerialId);
        // commitAllowingStateLoss lets the add go through even if state was already saved, at the
        // cost of the transaction not being recorded in that saved state.
        getSupportFragmentManager().beginTransaction().add(R.id.contentLL, paramFragment).commitAllowingStateLoss();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Mofang.onResume(this, "找车-车型参配页");
        Mofang.onExtEvent(this, Config.CAR_MODEL_PARAMS, "page", null, 0, new String[]{carSerialId}, null, null);
    }

    @Override
    protected void onPause() {
        super.onPause();
        Mofang.onPause(this);
    }

    @Override
    public void setModelParamGuide(List<String> params) {

    }


    /**
     * 车型选择fragment
     */
    private void initModelChooseFragment() {
        // Built once and kept, so later taps reuse the same chooser and its listener.
        if (carModelChooseFragment != null) return;
        Bundle bundle = new Bundle();
        // The arguments carry the series id, the model id and the series name.
        bundle.putString(Config.KEY_CAR_SERIAL_ID, carSerialId);
        bundle.putString(Config.KEY_CAR_MODEL_ID, carModelId);
        bundle.putString(Config.KEY_CAR_TITLE, carSerialName);
        carModelChooseFragment = new CarModelChooseFragment();
        carModelChooseFragment.setArguments(bundle);
        carModelChooseFragment.setListener(new CarModelListAdapter.OnCarModelClickListener() {
            @Override
            public void onModelClick(boolean cancel, String modelTitle, String modelId) {
                // A cancelled choice skips both updates but still falls through to close the
                // layer.
                if(!cancel){
                    if (!TextUtils.isEmpty(modelId) && paramFragment != null) {
                        paramFragment.reloadData(modelId);
                    }
                    if (!TextUtils.isEmpty(modelTitle)) {
                        setCenter(modelTitle);
                    }
                }
                if (slidingLayerManager != null) {
                    slidingLayerManager.closeLayer();
                }
            }
        });
        slidingLayerManager.setSlidingView(carModelChooseFragment, getSupportFragmentManager());
    }

    private void init() {
        if(!TextUtils.isEmpty(carModelName)){
            setCenter(carModelName);
        }

        setRightText("车型");
        setRightTextColor(Color.parseColor("#007AE9"));
        setRightTextListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The manager is created later in init than this listener is set, but a tap can
                // only come after init returns. The chooser is set up before the layer opens 100
                // ms later.
                if(slidingLayerManager!=null){
                    initModelChooseFragment();
                    slidingLayerManager.openLayerDelayed(100);
                }
            }
        });
        slidingLayerManager = new SlidingLayerManager(this);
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

            }

        });
    }

    private void initConfig() {
        Intent intent = getIntent();
        // A missing extra leaves its field null, and the TextUtils.isEmpty checks elsewhere treat
        // null as empty.
        carSerialId = intent.getStringExtra(Config.KEY_CAR_SERIAL_ID);
        carModelId = intent.getStringExtra(Config.KEY_CAR_MODEL_ID);
        carModelName = intent.getStringExtra(Config.KEY_CAR_TITLE);
        carSerialName = intent.getStringExtra("carSerialName");
    }

    @Override
    public void onGroupChanged(int index) {

    }

}

/*
 * Hosts a model-library selection fragment in a title-less screen, flags it with "add" so it runs
 * in selection mode, and sets the banner title from the caller's "from" extra. onCreate registers
 * with EventBus, builds the top layout and reads the launching intent's extras, then calls
 * addFragment. onDestroy unregisters. The page closes itself on a CarEvent of type 30, or when
 * request code 6 comes back with RESULT_OK, in which case it passes RESULT_OK on to its own
 * caller. The start/stop and resume/pause callbacks report page visibility to the tracking and
 * analytics helpers.
 */
package cn.com.fentara.android.browser.module.library.vs;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.arch.track.DogCat;
import cn.com.fentara.android.browser.model.CarService;
import cn.com.fentara.android.browser.module.BaseFragmentActivity;
import cn.com.fentara.android.browser.module.library.modulelibrary.CarModelLibSelectFragment;
import cn.com.fentara.android.browser.module.library.vs.event.CarEvent;
import cn.com.fentara.android.common.config.Config;

import com.velrelin.android.basic.Mofang;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class CarVsSelectBrandActivity extends BaseFragmentActivity {

    private Bundle bundle;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content is set, so this runs ahead of
        // super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        //注册
        EventBus.getDefault().register(this);
        setContentView(R.layout.car_vs_add_activity);
        RelativeLayout addTop = findViewById(R.id.car_vs_add_activity_add_top);
        CarService.addTopLayout51100(addTop, getLayoutInflater());
        Intent intent = getIntent();
        if (intent != null) {
            // Whatever extras the caller passed become the fragment's arguments in addFragment, so
            // any extra key reaches the fragment.
            bundle = intent.getExtras();
        }
        addFragment();
    }


    /**
     * 动态加载fragment
     */
    private void addFragment() {

        CarModelLibSelectFragment fragment = new CarModelLibSelectFragment();
        // With no extras a fresh bundle is made, so the "add" flag can still be set and "from"
        // reads as 0.
        if(bundle==null){
            bundle=new Bundle();
        }
        bundle.putBoolean("add",true);
        fragment.setArguments(bundle);
        // replace drops any fragment already in the container, and commitAllowingStateLoss lets
        // the transaction go through even after state has been saved.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.car_vs_add_activity_layout, fragment)
                .commitAllowingStateLoss();
        findViewById(R.id.app_top_banner_left_layout).setOnClickListener(clickListener);

        // getInt yields 0 when "from" is absent, which lands in the first case. For example,
        // from=7 shows "选择车系", from=3 shows "选择品牌", and from=5 falls to the default "车型库".
        int fromType = bundle.getInt("from");
        switch (fromType) {
             case 0:
             case 16:
             case 18:
             {
                 TextView textView = (TextView) findViewById(R.id.app_top_banner_centre_text);
                 textView.setText("选择车型");
                 break;
             }
             case 6:
             {
                 TextView textView = (TextView) findViewById(R.id.app_top_banner_centre_text);
                 textView.setText("添加对比车型");
                 break;
             }
             case 7:
             {
                 TextView textView = (TextView) findViewById(R.id.app_top_banner_centre_text);
                 textView.setText("选择车系");
                 break;
             }
             case 3:
             case 17:
             case 19:
             case 20:
             case 21:{
                 TextView textView = (TextView) findViewById(R.id.app_top_banner_centre_text);
                 textView.setText("选择品牌");
                 break;
             }
             default:
             {
                 TextView textView = (TextView) findViewById(R.id.app_top_banner_centre_text);
                 textView.setText("车型库");
                 break;
             }
        }


    }

    /**
     * 点击事件
     */
    private final View.OnClickListener clickListener = view -> {
        // The click is reported to tracking before the back navigation runs.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        int id = view.getId();
        if (id == R.id.app_top_banner_left_layout) {
            onBackPressed();

        }

    };

    @Override
    protected void onResume() {
        super.onResume();
        Mofang.onResume(this, "找车-添加车型页");
        //添加对比车型
        Mofang.onExtEvent(this, Config.FIND_CAR_ADD_CAR_MODEL, "page", null, 0, null, null, null);
    }

    @Override
    protected void onPause() {
        super.onPause();
        Mofang.onPause(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CarEvent carEvent) {
        // 干掉页面
        if (carEvent.type == 30 ) {
            finish();
        }
    }
    @Override
    protected void onStop() {
        super.onStop();

        // A failure while building the extra JSON or sending the record is logged rather than
        // thrown, so onStop always completes.
        try {
            JSONObject extInfo = new JSONObject();
            extInfo.put("dalbelia_page_name", "车型库-对比-品牌选择");
            DogCat.INSTANCE.pageDisAppearInMillis("DalbeLiaPageView",
                    "CarVsSelectBrandActivity", true, extInfo);
        } catch (Exception e) {
            Log.e("CarVsSelectBrandActivity", "Exception happens " + e);
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Registration happens only in onCreate, so it is released here, once the page is gone.
        EventBus.getDefault().unregister(this);
    }
    @Override
    protected void onStart() {
        super.onStart();
        // Pairs with the disappear record sent in onStop under the same event and page names.
        DogCat.INSTANCE.pageAppearInMillis("DalbeLiaPageView", "CarVsSelectBrandActivity", true);
    }
    //点击 返回键
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 请求码 6 返回成功时，把结果传回上一页并关闭
        if (6 == requestCode && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }
}

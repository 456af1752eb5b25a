/*
 * Shows a car-brand list fragment under a top banner with a back button and a fixed title, and
 * passes the launching intent's extras straight to that fragment. When a result for request code
 * 153 comes back OK with data, it copies that data into its own result and closes, so its caller
 * gets the selection.
 */
package cn.com.fentara.android.bbs.browser.module.bbs.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import cn.com.pc.framwork.android.activity.BaseFragmentActivity;
import cn.com.fentara.android.bbs.browser.module.bbs.R;
import cn.com.fentara.android.bbs.browser.module.bbs.fragments.CarBrandListFragment;
import cn.com.fentara.android.browser.utils.AppUtils;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class CarModelChooseActivity extends BaseFragmentActivity {

    private ImageView backBtn;
    private TextView titleView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate and setContentView, so any theme it sets applies to the
        // inflated layout.
        AppUtils.checkTheme(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lib_car_model_choose_activity);
        // Must follow setContentView, because findViewById needs the inflated layout.
        initView();
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        // The extras may be null if the intent carried none.
        Fragment fragment = CarBrandListFragment.newInstance(getIntent().getExtras());
        FragmentTransaction beginTransaction = supportFragmentManager.beginTransaction();
        // Replace, not add: on recreation onCreate runs again, and this swaps in a fresh fragment
        // instead of stacking a second one.
        beginTransaction.replace(R.id.fragment_container, fragment);
        beginTransaction.commit();
    }

    protected void initView() {
        backBtn = (ImageView) findViewById(R.id.app_top_banner_left);
        titleView = (TextView) findViewById(R.id.app_top_banner_title);
        backBtn.setImageResource(R.drawable.logo_brand_back);
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                onBackPressed();
            }
        });
        titleView.setText("选择车型");
        titleView.setVisibility(View.VISIBLE);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other code, a non-OK result, or null data leaves this screen open.
        if (requestCode == 153) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    //关闭之前的页面
                    setResult(RESULT_OK, data);
                    onBackPressed();
                }
            }
        }
    }
}

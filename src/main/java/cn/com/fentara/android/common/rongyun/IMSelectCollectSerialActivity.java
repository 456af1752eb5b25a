/*
 * Shows a screen with a back button and one fragment. The fragment is placed in a container whose
 * id comes from the utils library's R, so the layout must define a view with that id.
 */
package cn.com.fentara.android.common.rongyun;

import android.os.Bundle;
import android.view.View;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.bbs.browser.module.informationcenter.collection.CollectCarSerialFragment;
import cn.com.fentara.android.browser.module.BaseFragmentActivity;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class IMSelectCollectSerialActivity extends BaseFragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_imselect_collect_serial);
        findViewById(R.id.back_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                onBackPressed();
            }
        });

        // The string argument names the activity hosting the fragment.
        CollectCarSerialFragment instance = CollectCarSerialFragment.getInstance("IMSelectCollectSerialActivity");

        getSupportFragmentManager().beginTransaction().replace(com.pc.utils.R.id.container,instance).commit();
    }
}

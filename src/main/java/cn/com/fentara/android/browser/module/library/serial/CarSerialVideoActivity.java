/*
 * Hosts a titled page that lists videos for one car series. onCreate reads the series id from the
 * intent's "id" extra before building the view, because initView passes that id to a newly added
 * CarSerialVideoFragment as an argument. onResume and onPause report the page to Mofang analytics
 * in matching pairs.
 */
package cn.com.fentara.android.browser.module.library.serial;

import android.os.Bundle;
import androidx.fragment.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.module.BaseFragmentActivity;
import cn.com.fentara.android.common.config.Config;

import com.velrelin.android.basic.Mofang;

public class CarSerialVideoActivity extends BaseFragmentActivity {

    private TextView titleTv;

    private View backV;

    private String carSerialId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_serial_video);
        // Must run before initView, which copies carSerialId into the fragment's arguments; a
        // missing extra leaves it null.
        getTransferData();
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page enter is reported on every resume, so it is matched by the Mofang.onPause call in
        // onPause.
        Mofang.onResume(this, "找车-车系视频列表页");
        Mofang.onExtEvent(this, Config.CAR_SERIAL_VIDEO,"page",null,0,null,null,null);
    }

    @Override
    protected void onPause() {
        super.onPause();
        Mofang.onPause(this);
    }

    private void getTransferData() {
        carSerialId = getIntent().getStringExtra("id");
    }

    private void initView() {
        titleTv = (TextView) findViewById(R.id.app_top_banner_centre_text);
        titleTv.setText("视频");
        backV = findViewById(R.id.app_top_banner_left_layout);
        // The banner's left area acts as the back button.
        backV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // The fragment is added only when none was restored from a saved state.
        if (getSupportFragmentManager().findFragmentById(com.aliyun.demo.R.id.container) != null) {
            return;
        }
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        CarSerialVideoFragment fragment = new CarSerialVideoFragment();
        Bundle bundle = new Bundle();
        // The id is stored under Config.KEY_CAR_SERIAL_ID, and this is the bundle the fragment
        // reads in its init step.
        bundle.putString(Config.KEY_CAR_SERIAL_ID, carSerialId);
        fragment.setArguments(bundle);
        fragmentTransaction.add(com.aliyun.demo.R.id.container, fragment);
        fragmentTransaction.commit();
    }
}

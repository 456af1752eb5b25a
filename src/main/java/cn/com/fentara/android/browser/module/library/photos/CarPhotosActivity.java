/*
 * Shows a car's photo list screen. onCreate copies identifiers from the launching Intent into
 * fields, adds a top banner with a back button and title, then attaches CarPhotosFragment built
 * from those same values. onResume and onPause report the page to Mofang based on the where value.
 * getTransferData must run before initView and loadPhotosFragment, because both read the fields it
 * sets.
 */
package cn.com.fentara.android.browser.module.library.photos;

import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.module.BaseFragmentActivity;
import cn.com.fentara.android.browser.module.library.photos.ui.CarPhotosFragment;
import cn.com.fentara.android.common.config.Config;

import com.velrelin.android.basic.Mofang;

public class CarPhotosActivity extends BaseFragmentActivity {
    // car
    private String carTitle;
    private String carSerialId;
    private String carModelId;
    private String detailCover;
    private String where;// 来源标识
    private String transferModelId;//车型id

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.car_photos_activity);
        getTransferData();
        initView();
        loadPhotosFragment();
    }

    /**
     * Each extra is read as a String. An absent key leaves its field null.
     */
    private void getTransferData() {
        Intent intent = getIntent();
        // With no Intent every field stays null. The title then uses the default label, and the
        // fragment receives nulls.
        if (intent != null) {
            carSerialId = intent.getStringExtra(Config.KEY_CAR_SERIAL_ID);
            carModelId = intent.getStringExtra(Config.KEY_CAR_MODEL_ID);
            carTitle = intent.getStringExtra(Config.KEY_CAR_TITLE);
            detailCover = intent.getStringExtra("detailCover");
            where = intent.getStringExtra(Config.KEY_WHERE);
            transferModelId = intent.getStringExtra("transferModelId");
        }

    }

    private void initView() {
        RelativeLayout contentView = (RelativeLayout) findViewById(R.id.car_photos_layout);
        contentView.addView(getLayoutInflater().inflate(R.layout.app_top_banner, null));
        // The banner's views are looked up only after the banner is added to car_photos_layout, so
        // findViewById can reach them.
        TextView backView = (TextView) findViewById(R.id.app_top_banner_left_text);
        TextView titleView = (TextView) findViewById(R.id.app_top_banner_centre_text);
        backView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The banner's left label acts exactly like the system back key.
                onBackPressed();
            }
        });

        // Both null and empty titles fall through to the fixed default label.
        if (!TextUtils.isEmpty(carTitle)) {
            titleView.setText(carTitle);
        } else {
            titleView.setText("图片列表");
        }
    }


    private void loadPhotosFragment() {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.add(R.id.car_photos_fragment_container, CarPhotosFragment.newInstance(carTitle, carSerialId, carModelId,where,transferModelId, detailCover));
        // Allowing state loss lets the add go through even if the activity's state has already
        // been saved.
        ft.commitAllowingStateLoss();
    }

    @Override
    protected void onResume() {
        // The where value picks the page name and event id to report. Any other value, null
        // included, reports nothing here.
        super.onResume();
        //fms统计
        if ("CarSerialActivity".equals(where)) {
            Mofang.onResume(this, "找车—车系图片列表");
            Mofang.onExtEvent(this, Config.CAR_SERIAL_PHOTO, "page", null, 0, null, null, null);
        } else if ("CarModelAactivity".equals(where)) {
            Mofang.onResume(this, "找车-车型图片列表");
            Mofang.onExtEvent(this, Config.CAR_MODEL_PHOTO, "page", null, 0, null, null, null);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // This call pairs with the Mofang.onResume calls in onResume.
        Mofang.onPause(this);

    }
}

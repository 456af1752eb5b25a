/*
 * Shows the green book video fragment in its own activity, as a bottom sheet that takes 70% of the
 * screen height. Callers go through start, which packs the car serial id, selected tab id and
 * chosen video item into intent extras. onCreate reads the same keys back and passes them to
 * CarGreenBookFragmentV2.newInstance. Tapping the outside area or the close icon finishes the
 * activity.
 */
package cn.com.fentara.android.browser.module.library.greenvideo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.bbs.browser.module.BaseFragmentActivity;
import cn.com.fentara.android.browser.module.library.greenvideo.fragment.CarGreenBookFragmentV2;
import cn.com.fentara.android.browser.module.library.serial.data.CarGreenBookVideoItem;
import cn.com.fentara.android.browser.utils.Res;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class CarGreenBookPopupActivity extends BaseFragmentActivity {
    public static final String KEY_CAR_SERIAL_ID = "k_carSerialId";
    public static final String KEY_SELECT_TAB_ID = "k_selectTabId";
    public static final String KEY_SELECT_VIDEO  = "k_selectVideo";

    /**
     * Each argument travels under its matching KEY_ constant, so these keys must stay in step with
     * the reads in onCreate. videoItem goes in as a Serializable extra.
     */
    public static void start(Context context, String carSerialId, String selectTabId, CarGreenBookVideoItem videoItem) {
        Intent intent = new Intent(context, CarGreenBookPopupActivity.class);
        intent.putExtra(KEY_CAR_SERIAL_ID, carSerialId);
        intent.putExtra(KEY_SELECT_TAB_ID, selectTabId);
        intent.putExtra(KEY_SELECT_VIDEO, videoItem);
        context.startActivity(intent);
        // The slide-in transition is applied only when the caller is an Activity, because
        // overridePendingTransition exists only on Activity. Any other context launches without
        // it.
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(com.pc.livelibrary.R.anim.bottom_fade_in, R.anim.anim_bottom_out);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_green_book_popup);

        FrameLayout fragmentContainerView = findViewById(cn.com.fentara.video.R.id.fragment_container);
        fragmentContainerView.getLayoutParams().width = Res.getRealScreenWidth();
        // Width is the full real screen width and height is 70% of the real screen height,
        // truncated to int. For example, a 2400 px tall screen gives 1680 px.
        fragmentContainerView.getLayoutParams().height = (int) (Res.getRealScreenHeight() * 0.7F);

        findViewById(R.id.click_view).setOnClickListener(v -> {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            finish();
        });
        findViewById(R.id.close_iv).setOnClickListener(v -> {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            finish();
        });

        // The extras are null when the activity was started without going through start, and they
        // are passed to the fragment unchanged.
        String carSerialId = getIntent().getStringExtra(KEY_CAR_SERIAL_ID);
        String selectTabId = getIntent().getStringExtra(KEY_SELECT_TAB_ID);
        CarGreenBookVideoItem videoItem = (CarGreenBookVideoItem) getIntent().getSerializableExtra(KEY_SELECT_VIDEO);
        getSupportFragmentManager().beginTransaction()
                .add(cn.com.fentara.video.R.id.fragment_container,
                        CarGreenBookFragmentV2.newInstance(carSerialId, selectTabId, videoItem))
                .commit();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every onStart, after the content view is set, so the window fills the screen in
        // both directions whatever size its theme gave it.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }
}

/*
 * Screen for choosing car models to compare, which hosts a CarModelVsFragment2. The start page
 * comes from the "POSITION" extra, defaulting to 0, and is handed to the fragment before the
 * transaction commits. The back arrow acts as back, and reSetEdit lets callers set the right-hand
 * checkbox. onStart and onStop report page appear and disappear events to DogCat, with the page
 * name added on disappear.
 */
package cn.com.fentara.android.browser.module.library.vs;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.arch.BaseActivity;
import cn.com.fentara.android.browser.arch.track.DogCat;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import org.json.JSONObject;

public class NewCarVsAddActivity extends BaseActivity implements View.OnClickListener {

    public static final String SERIAL_ID_KEY = "SERIAL_ID";
    public static final String SERIAL_MODEL_DATA_KEY = "SERIAL_MODEL_DATA";
    public static final String CAR_MODEL_DATA_KEY = "CAR_MODEL_DATA";
    private CarModelVsFragment2 carModelVsFragment2;
    private int currentPage;
    private CheckBox id_right_text;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_car_new_add);
        Intent intent = getIntent();
        if (intent != null) {
            if (intent.getExtras() != null) {
                currentPage = intent.getExtras().getInt("POSITION", 0);
            }
        }
        initView();
    }

    private void initView() {
        id_right_text = (CheckBox) findViewById(R.id.id_right_text);
        findViewById(R.id.id_black_arrow).setOnClickListener(this);
        carModelVsFragment2 = new CarModelVsFragment2();
        // Set before the commit, so the fragment already has the page index when it builds its
        // views.
        carModelVsFragment2.currentPage = currentPage;
        getSupportFragmentManager().beginTransaction().replace(R.id.id_fragment_layout, carModelVsFragment2).commit();
    }

    /**
     * Sets the checked state of the right-hand checkbox. initView must have run first, because
     * id_right_text is assigned there.
     */
    public void reSetEdit(boolean currentPageFinalReplace) {
        id_right_text.setChecked( currentPageFinalReplace);
    }

    @Override
    public void onClick(View view) {
        // Reports the click to Sensors Data analytics before the view id is dispatched.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        int viewId = view.getId();
        if (viewId == R.id.id_black_arrow) {
            onBackPressed();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        DogCat.INSTANCE.pageAppearInMillis("DalbeLiaPageView","NewCarVsAddActivity",true);
    }

    @Override
    protected void onStop() {
        super.onStop();
        JSONObject eventInfo =null;
        // The JSON build and the disappear report share one try block, so any exception from
        // either is logged instead of escaping onStop.
        try {
            eventInfo=new JSONObject();
            eventInfo.put("dalbelia_page_name","车型库-对比-车型选择");
            DogCat.INSTANCE.pageDisAppearInMillis("DalbeLiaPageView","NewCarVsAddActivity",true,eventInfo);
        }catch (Exception e){
            Log.e("NewCarVsAddActivity","Exception happens "+e);
        }
    }
}

/*
 * Shows whether the app holds each of a set of Android permissions and sends the user to the
 * system settings page for one it lacks. On every resume, checkPermission asks
 * Permissions.hasPermissions about each row, shows one of the row's two text views and stores the
 * answer in a boolean flag. The click listener reads those flags: a tap on a row whose permission
 * was held at the last check does nothing, and any other row calls toSystemPage with that row's
 * permission. initView runs in onCreate, before the first onResume, so the views exist when
 * checkPermission first touches them.
 */
package cn.com.fentara.android.browser.module.inforCenter;

import android.Manifest;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.module.BaseFragmentActivity;

import com.pc.utils.permission.Permissions;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class SettingSystemControlsActivity extends BaseFragmentActivity {

    private static final String TAG = "SettingSystemControlsActivity";

    /**
     * Grant flags written by checkPermission and read only by the click listener; they default to
     * false, so before the first check every tap would open the settings page.
     */
    private boolean hasChucun;
    private boolean hasPaizhao;
    private boolean hasDingwei;
    private boolean hasBohao;
    private boolean hasMaKeFeng;
    private boolean hasrili;
    private boolean hasYingyong;
    private boolean hasHoutai;
    private boolean hasXuanFu;
    private boolean hasMic;
    /**
     * Views shown when the row's permission is missing; checkPermission hides each one whenever
     * its matching textview_*_on view is shown.
     */
    private TextView textView_chucun;
    private TextView textView_photo;
    private TextView textView_dingwei;
    private TextView textView_phone;
    private TextView textView_mackefeng;
    private TextView textView_rili;
    private TextView textView_yingyong;
    private TextView textView_houtai;
    private TextView textView_xunfu;
    private TextView textView_mic;
    /**
     * Views shown when the row's permission is granted, as the counterpart of the textView_* view
     * with the same suffix.
     */
    private TextView textview_chucun_on;
    private TextView textview_photo_on;
    private TextView textview_dingwei_on;
    private TextView textview_phone_on;
    private TextView textview_mackefeng_on;
    private TextView textview_rili_on;
    private TextView textview_yingyong_on;
    private TextView textview_houtai_on;
    private TextView textview_xunfu_on;
    private TextView textview_mic_on;

    public static String getTag() {
        return TAG;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // A window feature must be requested before any content is set, so this precedes
        // super.onCreate and setContentView; Android rejects the request once content exists.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.infor_center_system_conyrol2);
        // Views are bound here, before onResume calls checkPermission, which dereferences them
        // all.
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checking on every resume picks up changes the user made on the system settings page and
        // then came back from, since that page is left by returning to this activity.
        checkPermission();
    }

    /**
     * Binds both views of every row and wires the click listener to the back button and to each
     * row's layout.
     */
    private void initView() {
        findViewById(R.id.app_top_banner_left_text).setOnClickListener(clickListener);
        textView_chucun = findViewById(R.id.textView_chucun);
        textView_photo = findViewById(R.id.textView_photo);
        textView_dingwei = findViewById(R.id.textView_dingwei);
        textView_phone = findViewById(R.id.textView_phone);
        textView_mackefeng = findViewById(R.id.textView_mackefeng);
        textView_rili = findViewById(R.id.textView_rili);
        textView_yingyong = findViewById(R.id.textView_yingyong);
        textView_houtai = findViewById(R.id.textView_houtai);
        textView_xunfu = findViewById(R.id.textView_xunfu);
        textView_mic = findViewById(R.id.textView_mic);
        textview_chucun_on = findViewById(R.id.textview_chucun_on);
        textview_photo_on = findViewById(R.id.textview_photo_on);
        textview_dingwei_on = findViewById(R.id.textview_dingwei_on);
        textview_phone_on = findViewById(R.id.textview_phone_on);
        textview_mackefeng_on = findViewById(R.id.textview_mackefeng_on);
        textview_rili_on = findViewById(R.id.textview_rili_on);
        textview_yingyong_on = findViewById(R.id.textview_yingyong_on);
        textview_houtai_on = findViewById(R.id.textview_houtai_on);
        textview_xunfu_on = findViewById(R.id.textview_xunfu_on);
        textview_mic_on = findViewById(R.id.textview_mic_on);


        findViewById(R.id.textView_chucun_layout).setOnClickListener(clickListener);
        findViewById(R.id.textView_photo_layout).setOnClickListener(clickListener);
        findViewById(R.id.textView_dingwei_layout).setOnClickListener(clickListener);
        findViewById(R.id.textView_phone_layout).setOnClickListener(clickListener);
        findViewById(R.id.mackefeng_layout).setOnClickListener(clickListener);
        findViewById(R.id.rili_layout).setOnClickListener(clickListener);
        findViewById(R.id.yingyong_layout).setOnClickListener(clickListener);
        // The houtai row is hidden and gets no listener, so the overlay settings page is reached
        // through the xunfu row.
        findViewById(R.id.houtai_layout).setVisibility(View.GONE);
        findViewById(R.id.xunfu_layout).setOnClickListener(clickListener);
        findViewById(R.id.mic_layout).setOnClickListener(clickListener);
    }



    /**
     * Every tap is reported to analytics first, then routed by view id; a return on a granted row
     * skips the settings page, with the same effect as break.
     */
    private final View.OnClickListener clickListener = view -> {
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        switch (view.getId()) {
            case R.id.app_top_banner_left_text:
                back();
                break;
            case R.id.textView_chucun_layout:
                // Example: if storage was granted at the last resume, hasChucun is true and the
                // tap ends here; if it was denied, the settings page for WRITE_EXTERNAL_STORAGE
                // opens.
                if (hasChucun) {
                    return;
                }
                toSystemPage(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                break;
            case R.id.textView_photo_layout:
                if (hasPaizhao) {
                    return;
                }
                toSystemPage(Manifest.permission.CAMERA);
                break;
            case R.id.textView_dingwei_layout:
                if (hasDingwei) {
                    return;
                }
                toSystemPage(Manifest.permission.ACCESS_COARSE_LOCATION);
                break;
            case R.id.textView_phone_layout:
                if (hasBohao) {
                    return;
                }
                toSystemPage(Manifest.permission.CALL_PHONE);
                break;
            // The mackefeng and mic rows both lead to RECORD_AUDIO, and the houtai and xunfu rows
            // both to SYSTEM_ALERT_WINDOW.
            case R.id.mackefeng_layout:
                if (hasMaKeFeng) {
                    return;
                }
                toSystemPage(Manifest.permission.RECORD_AUDIO);
                break;
            case R.id.rili_layout:
                if (hasrili) {
                    return;
                }
                toSystemPage(Manifest.permission.WRITE_CALENDAR);
                break;
            case R.id.yingyong_layout:
                if (hasYingyong) {
                    return;
                }
                toSystemPage(Manifest.permission.REQUEST_INSTALL_PACKAGES);
                break;
            case R.id.houtai_layout:
                if (hasHoutai) {
                    return;
                }
                toSystemPage(Manifest.permission.SYSTEM_ALERT_WINDOW);
                break;
            case R.id.xunfu_layout:
                if (hasXuanFu) {
                    return;
                }
                toSystemPage(Manifest.permission.SYSTEM_ALERT_WINDOW);
                break;
            case R.id.mic_layout:
                if (hasMic) {
                    return;
                }
                toSystemPage(Manifest.permission.RECORD_AUDIO);
                break;
        }
    };


    /**
     * Delegates to the Permissions library with this activity as the context; which system page
     * opens for a given permission is decided there.
     */
    private void toSystemPage(final String permission) {
        Permissions.toSystemSettingPage(this, permission);
    }

    /**
     * Each block below is independent: it asks one question, shows one view of its row, hides the
     * other and sets that row's flag, so the order of the blocks does not matter.
     */
    private void checkPermission() {
        // 储存
        if (Permissions.hasPermissions(SettingSystemControlsActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            textview_chucun_on.setVisibility(View.VISIBLE);
            textView_chucun.setVisibility(View.GONE);
            hasChucun = true;
        } else {
            textview_chucun_on.setVisibility(View.GONE);
            textView_chucun.setVisibility(View.VISIBLE);
            hasChucun = false;
        }
        // 电话
        if (Permissions.hasPermissions(SettingSystemControlsActivity.this, Manifest.permission.CALL_PHONE)) {
            textview_phone_on.setVisibility(View.VISIBLE);
            textView_phone.setVisibility(View.GONE);
            hasBohao = true;
        } else {
            textview_phone_on.setVisibility(View.GONE);
            textView_phone.setVisibility(View.VISIBLE);
            hasBohao = false;
        }
        // 定位
        if (Permissions.hasPermissions(SettingSystemControlsActivity.this, 0)) {
            textview_dingwei_on.setVisibility(View.VISIBLE);
            textView_dingwei.setVisibility(View.GONE);
            hasDingwei = true;
        } else {
            textview_dingwei_on.setVisibility(View.GONE);
            textView_dingwei.setVisibility(View.VISIBLE);
            hasDingwei = false;
        }
        // 摄像头
        if (Permissions.hasPermissions(SettingSystemControlsActivity.this, Manifest.permission.CAMERA)) {
            textview_photo_on.setVisibility(View.VISIBLE);
            textView_photo.setVisibility(View.GONE);
            hasPaizhao = true;
        } else {
            textview_photo_on.setVisibility(View.GONE);
            textView_photo.setVisibility(View.VISIBLE);
            hasPaizhao = false;
        }
        // 麦克风
        if (Permissions.hasPermissions(SettingSystemControlsActivity.this, Manifest.permission.RECORD_AUDIO)) {
            textview_mackefeng_on.setVisibility(View.VISIBLE);
            textView_mackefeng.setVisibility(View.GONE);
            hasMaKeFeng = true;
        } else {
            textview_mackefeng_on.setVisibility(View.GONE);
            textView_mackefeng.setVisibility(View.VISIBLE);
            hasMaKeFeng = false;
        }
        // 日历
        if (Permissions.hasPermissions(SettingSystemControlsActivity.this, Manifest.permission.WRITE_CALENDAR)) {
            textview_rili_on.setVisibility(View.VISIBLE);
            textView_rili.setVisibility(View.GONE);
            hasrili = true;
        } else {
            textview_rili_on.setVisibility(View.GONE);
            textView_rili.setVisibility(View.VISIBLE);
            hasrili = false;
        }
        // 应用未知来源
        if (Permissions.hasPermissions(SettingSystemControlsActivity.this, Manifest.permission.REQUEST_INSTALL_PACKAGES)) {
            textview_yingyong_on.setVisibility(View.VISIBLE);
            textView_yingyong.setVisibility(View.GONE);
            hasYingyong = true;
        } else {
            textview_yingyong_on.setVisibility(View.GONE);
            textView_yingyong.setVisibility(View.VISIBLE);
            hasYingyong = false;
        }

       // Updates the xunfu row only; the hidden houtai row and its flag are left unchanged.
       if (Permissions.hasPermissions(SettingSystemControlsActivity.this, Manifest.permission.SYSTEM_ALERT_WINDOW)) {
            textview_xunfu_on.setVisibility(View.VISIBLE);
            textView_xunfu.setVisibility(View.GONE);
            hasXuanFu = true;
        } else {
            textview_xunfu_on.setVisibility(View.GONE);
            textView_xunfu.setVisibility(View.VISIBLE);
            hasXuanFu = false;
        }

        // This repeats the RECORD_AUDIO query above, so the mic row always shows the same state as
        // the mackefeng row.
        if (Permissions.hasPermissions(SettingSystemControlsActivity.this, Manifest.permission.RECORD_AUDIO)) {
            textview_mic_on.setVisibility(View.VISIBLE);
            textView_mic.setVisibility(View.GONE);
            hasMic = true;
        } else {
            textview_mic_on.setVisibility(View.GONE);
            textView_mic.setVisibility(View.VISIBLE);
            hasMic = false;
        }

    }


    /**
     * Takes the same path as the system back key, so any back handling in the base activity
     * applies to the banner button too.
     */
    private void back() {
        onBackPressed();
    }
}

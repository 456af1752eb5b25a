/*
 * Shows a centred XPopup asking the user to turn notifications on, at most once per calendar day.
 * showPop checks the activity, the stored date via shouldShow, and the current notification state.
 * It then shows the popup and records today's date. The close button only dismisses the popup; the
 * open button first opens the system notification settings, falling back to the app details page.
 */
package cn.com.fentara.android.community.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.DalbeliaBrowser;
import cn.com.fentara.android.browser.utils.DateUtils;
import cn.com.fentara.android.browser.utils.PreferencesUtil;
import cn.com.fentara.android.browser.utils.PushStatusUtils;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.CenterPopupView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.Date;

public class OpenNotificationView extends CenterPopupView {
    private ImageView closeIv;
    private TextView openTv;

    public OpenNotificationView(Context context) {
        super(context);
    }

    public static void openAppSettingPage(Context context) {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // NEW_TASK lets a non-activity context start the settings screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri = Uri.fromParts("package", context.getPackageName(), null);
        intent.setData(uri);
        context.startActivity(intent);
    }

    public static boolean shouldShow(Activity activity){
        // A null activity reads through the application context. An empty value means the popup
        // has never been shown; otherwise it is due only when the stored date is not today.
        String value = PreferencesUtil.getPreference(activity == null ? DalbeliaBrowser.context : activity, "community_guide_pre", "show_open_notification", "");
        if (!TextUtils.isEmpty(value)){
            return !DateUtils.IsToday(value);
        } else {
            return true;
        }
    }

    /**
     * Returns true only when the popup is actually shown. The date is saved only then, so while
     * notifications are enabled the check repeats on every call.
     */
    public static boolean showPop(Activity activity) {
        if (activity == null || activity.isDestroyed() || activity.isFinishing()){
            return false;
        }
        if (!shouldShow(activity)){
            return false;
        }
        if (!PushStatusUtils.isNotificationEnabled()){
            XPopup.Builder builder = new XPopup.Builder(activity)
                    .hasShadowBg(true)
                    .hasBlurBg(false)
                    .isDestroyOnDismiss(true)
                    .dismissOnTouchOutside(false)
                    .autoFocusEditText(false)
                    .borderRadius(0)
                    .enableDrag(false);
            BasePopupView basePopup = builder.asCustom(new OpenNotificationView(activity));
            basePopup.show();
            // Saving today's date makes further calls return false until the date changes.
            PreferencesUtil.setPreferences(activity, "community_guide_pre", "show_open_notification", DateUtils.getDateFormat().format(new Date()));
            return true;
        } else {
            return false;
        }
    }


    @Override
    protected void onCreate() {
        super.onCreate();
        // Views come from the layout named by getImplLayoutId, so they are looked up only after
        // super.onCreate.
        initView();
    }

    private void initView() {
        closeIv = findViewById(R.id.closeIv);
        closeIv.setOnClickListener(v -> {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            dismiss();
        });
        openTv = findViewById(R.id.openTV);
        openTv.setOnClickListener(v->{
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            openNotification(v.getContext());
            dismiss();
        });
    }

    /**
     * Tries the per-app notification settings screen with the package as an extra. Any exception
     * while starting it, such as no activity for the action, falls back to the app details page.
     */
    public static void openNotification(Context context){
        try{
            Intent intent = new Intent();
            intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
            intent.putExtra("android.provider.extra.APP_PACKAGE", context.getPackageName());
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception exception){
            openAppSettingPage(context);
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.view_open_notification;
    }
}

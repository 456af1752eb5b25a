/*
 * Runs a one-tap phone-number login through the gateway auth library's PhoneNumberAuthHelper, with
 * all state held in static fields. showLoginQuickDialog saves the caller's flags and creates a
 * QuickLogingDialog, then in order builds the helper and its token listener, checks the
 * phone-state permission, styles the auth page, requests a login token and shows the dialog. setUi
 * and the permission callbacks dereference mAuthHelper, so getInitResult must run before them.
 * When a token arrives the dialogs are dismissed; a failure code of "-72931" finishes
 * PostValidateActivity.
 */
package cn.com.fentara.android.browser.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.common.widget.QuickLogingDialog;

import com.velrelin.android.basic.Mofang;
import com.mobile.auth.gatewayauth.AuthRegisterViewConfig;
import com.mobile.auth.gatewayauth.AuthUIConfig;
import com.mobile.auth.gatewayauth.CustomInterface;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.TokenResultListener;
import com.mobile.auth.gatewayauth.model.InitResult;

import org.json.JSONObject;

/**
 * 一键登录调起认证以处理结果回调
 **/
public class RenZhengUtils {
    /**
     * Shared by every method here; each getInitResult call replaces it.
     */
    private static PhoneNumberAuthHelper mAuthHelper;
    private static TokenResultListener mTokenListener;
    private static String functionName;
    static boolean flag = true;
    private static InitResult mAutCheckResult;
    private static boolean performDuba;
    private static boolean mission_agent;
    /**
     * Post-incremented on each runtime request, so every pending request has its own code,
     * starting from 0.
     */
    private static int mCurrentPermissionRequestCode;
    /**
     * Maps a request code to the callback waiting on it. It is created on the first request and
     * typed with IntentUtils.PermissionCallback, not the nested interface below.
     */
    private static SparseArray<IntentUtils.PermissionCallback> mPerMissionCallbackCache;
    /**
     * The dialog currently open, or null once its own dismiss listener has cleared it.
     */
    private static QuickLogingDialog dialog;

    /**
     * The call order below matters: getInitResult must run first, because permission and setUi
     * both use mAuthHelper.
     */
    public static void showLoginQuickDialog(final Context context, Class cls, Bundle bundle, boolean performDuba,
                                            boolean mission_agent, String functionName, int requestCode) {
        RenZhengUtils.performDuba = performDuba;
        RenZhengUtils.mission_agent = mission_agent;
        RenZhengUtils.functionName = functionName;
        dialog = new QuickLogingDialog(context);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                // The identity check keeps a late dismiss of an older dialog from clearing the
                // field that now holds a newer one.
                if (dialog == d) {
                    dialog = null;
                }
            }
        });
        getInitResult(context, bundle, cls, requestCode, false);
        permission(context);
        setUi(context, cls, bundle, requestCode);
        quicklogin(context);
        dialog.show();
    }

    public static void quicklogin(Context context) {
        if (mAuthHelper != null) {
            // Asks for a token with a 5000 ms timeout. The outcome comes back through
            // mTokenListener; if no helper has been built, the call does nothing.
            mAuthHelper.getLoginToken(5000);
        }
    }


    public static void setUi(final Context context, Class cls, Bundle bundle, int requestCode) {
        // The library's own switch-account text is hidden (setSwitchAccHidden true), and the
        // custom TextView registered below takes its place. The Y offsets set the vertical
        // positions of the logo, number, button and privacy line on the auth page.
        AuthUIConfig config = new AuthUIConfig.Builder()
                .setSloganText(" ")
                .setSloganTextColor(Color.rgb(0xFF, 0xFF, 0xFF))
                .setNavColor(Color.rgb(0xFF, 0xFF, 0xFF))
                .setSwitchAccText("其他登录方式 >")
                .setSwitchAccTextColor(Color.rgb(0x33, 0x33, 0x33))
                .setSwitchAccTextSize(14)
                .setSwitchOffsetY_B(75)
                .setSwitchAccHidden(true)
                .setAppPrivacyOne("用户使用协议", "https://app.example/v3/cms/protocol")
                .setAppPrivacyColor(Color.rgb(85, 85, 85), Color.rgb(85, 85, 85))
                .setProtocolGravity(Gravity.LEFT)
                .setAppPrivacyTwo("隐私政策", "https://www.app.example/app/20190909/privacyPolicy.html")
                .setPrivacyOffsetY(335)
                .setNumFieldOffsetY(185)
                .setLogBtnOffsetY(265)
                .setNumberSize(20)
                .setNumberColor(Color.rgb(0x33, 0x33, 0x33))
                .setNavText("")
                .setNavReturnImgPath("quick_login_back")
                .setNavReturnImgWidth(16)
                .setNavReturnImgHeight(16)
                .setLogoImgPath("logoquick")
                .setNavReturnScaleType(ImageView.ScaleType.CENTER_CROP)
                .setLogoOffsetY(100)
                .setCheckedImgPath("fast_login_tip_selected_3x")
                .setUncheckedImgPath("fast_login_tip_noselect_3x")
                .setLogoWidth(75)
                .setLogoHeight(75)
                .setLogBtnText("本机号码登录")
                .setLogBtnTextColor(Color.rgb(255, 255, 255))
                .setLogBtnTextSize(17)
                .create();
        mAuthHelper.setAuthUIConfig(config);

        TextView view = new TextView(context);
        view.setText("其他登录方式 >");
        view.setTextSize(14);
        view.setTextColor(0xff333333);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        // Places the custom text three margin25 dimensions up from the bottom of its parent.
        layoutParams.bottomMargin = context.getResources().getDimensionPixelOffset(R.dimen.margin25) * 3;
        view.setLayoutParams(layoutParams);

        // Registers the TextView under the key "switch_acc_tv". Tapping it quits the auth
        // activity, and quits nothing when the helper is null.
        mAuthHelper.addAuthRegistViewConfig("switch_acc_tv", new AuthRegisterViewConfig.Builder()
                .setView(view)
                .setRootViewId(0)
                .setCustomInterface(new CustomInterface() {
                    @Override
                    public void onClick(Context context) {
                        if (mAuthHelper != null) {
                            mAuthHelper.quitAuthActivity();
                        }
                    }
                })
                .build());

    }

    /**
     * app用到了部分权限，需要适配6.0动态权限
     */
    private static void permission(final Context context) {
        // Only READ_PHONE_STATE is checked here, though both permissions are requested. On grant,
        // either now or in the callback, the auth environment is checked again; on denial a long
        // toast is shown.
        if (ActivityCompat.checkSelfPermission(context.getApplicationContext(), Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            requestPermission(context, new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, new IntentUtils.PermissionCallback() {
                @Override
                public void onPermissionGranted(boolean fromSetting) {
                    mAutCheckResult = mAuthHelper.checkAuthEnvEnable();
                }

                @Override
                public void onPermissionDenied(boolean fromSetting) {
                    Toast.makeText(context, "请允许相关权限", Toast.LENGTH_LONG).show();
                }
            });
        } else {
            mAutCheckResult = mAuthHelper.checkAuthEnvEnable();
        }
    }

    /**
     * n becomes -1 if any permission is missing. When all are granted and a callback exists,
     * onPermissionGranted(false) runs at once. Otherwise, on Android 6.0 and above, the callback
     * is cached and the request is sent, which needs an Activity context because of the cast.
     * Below 6.0 onPermissionDenied(false) is called.
     */
    protected static void requestPermission(final Context context, final String[] permissions, IntentUtils.PermissionCallback callback) {
        int n = 0;
        for (String permission : permissions) {//无授权
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                n = -1;
            }
        }
        if (n == 0 && callback != null) {
            callback.onPermissionGranted(false);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {//代表系统为6.0及以上
            if (mPerMissionCallbackCache == null) {
                mPerMissionCallbackCache = new SparseArray<>();
            }
            mPerMissionCallbackCache.put(mCurrentPermissionRequestCode, callback);
            ((Activity) context).requestPermissions(permissions, mCurrentPermissionRequestCode++);
        } else {
            if (callback != null) {
                callback.onPermissionDenied(false);
            }
        }

    }

    /**
     * Logs an analytics event, builds a token listener that captures context and bundle, gets the
     * helper with debug mode on, and returns the result of the environment check, which is also
     * stored in mAutCheckResult.
     */
    public static InitResult getInitResult(final Context context, final Bundle bundle, final Class cls, final int requestCode, boolean isBbsTo) {
        Mofang.onExtEvent(context, 12038, "page", null, 0, null, null, null);
        mTokenListener = new TokenResultListener() {
            @Override
            public void onTokenSuccess(String ret) {
                Log.i("QuickLogin","onTokenSuccessrenzheng");
                flag = false;
                // Dismisses the quick dialog only if it still exists and is showing, so a token
                // arriving after the user has closed it does nothing here.
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                // Also hides the login dialog managed by the bbs IntentUtils for this context.
                cn.com.fentara.android.bbs.browser.utils.IntentUtils.hideLoginDialog(context);
                if (bundle != null) {
                    bundle.getBoolean("isBbsTo", false);
                }
                try {
                    JSONObject jsonObject = new JSONObject(ret);
                    jsonObject.optInt("code");
                } catch (Exception e) {

                }

            }

            @Override
            public void onTokenFailed(String ret) {//返回-72931时关闭验证页面
                String code;
                try {
                    JSONObject jsonObject = new JSONObject(ret);
                    code = jsonObject.optString("code");
                    // Only the exact string "-72931" acts. Any other code, or a ret that is not
                    // JSON, falls through to the outer catch or to nothing.
                    if (!TextUtils.isEmpty(code) && code.equals("-72931")) {
                        try {
                            Log.i("QuickLogin", "fail==ssssaa=" + code);
                            // The activity class is looked up by name at run time. A lookup or
                            // finish failure is caught and logged here, so the listener never
                            // throws.
                            LActivityManager.getAppManager().finishActivity(Class.forName("cn.com.fentara.android.browser.module.commonvalidate.PostValidateActivity"));
                        } catch (Exception ep) {
                            ep.printStackTrace();
                            Log.i("QuickLogin", "fail===sssss777");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        mAuthHelper = PhoneNumberAuthHelper.getInstance(context, mTokenListener);
        mAuthHelper.setDebugMode(true);
        mAutCheckResult = mAuthHelper.checkAuthEnvEnable();
        return mAutCheckResult;

    }

    /**
     * Same two methods as IntentUtils.PermissionCallback, but a separate type; the permission code
     * above uses the IntentUtils one.
     */
    public interface PermissionCallback {
        void onPermissionGranted(boolean fromSetting);

        void onPermissionDenied(boolean fromSetting);
    }

}

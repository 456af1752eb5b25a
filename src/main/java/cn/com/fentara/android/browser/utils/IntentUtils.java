/*
 * Starts app screens and runs the phone-number quick-login flow, using one set of shared static
 * state. The plain start helpers build an Intent, copy the bundle into it, and often add a slide
 * transition. The login entry points store their flags in static fields, create a
 * QuickLogingDialog, and install a token listener on the auth helper through getInitResult. They
 * then check permissions, configure the auth page with setUi, and request a token with quicklogin.
 * A token with code 8000 is exchanged with the server (requestTakePhone, or rezhengTake in bind
 * mode), and getUserInfo then saveAccount complete the account. Most failures close the auth page
 * and fall back to LoginActivity. Only one login flow can run at a time, because a new call
 * replaces the dialog, the listener and the flags that the callbacks read.
 */
package cn.com.fentara.android.browser.utils;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Bundle;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.pc.framwork.utils.app.PreferencesUtils;
import cn.com.fentara.android.bbs.browser.utils.UrlBuilder;
import cn.com.fentara.android.browser.DalbeliaBrowser;
import cn.com.fentara.android.browser.model.Account;
import cn.com.fentara.android.browser.module.commonvalidate.PostValidateActivity;
import cn.com.fentara.android.browser.module.inforCenter.LoginActivity;
import cn.com.fentara.android.common.config.Env;
import cn.com.fentara.android.common.config.Urls;
import cn.com.fentara.android.common.ui.dialog.RequestPermissionDialog;
import cn.com.fentara.android.common.widget.QuickLogingDialog;

import com.aliyun.demo.R;
import com.velrelin.android.basic.Mofang;
import com.velrelin.android.develop.sns.MFSnsUser;
import com.mobile.auth.gatewayauth.AuthRegisterViewConfig;
import com.mobile.auth.gatewayauth.AuthUIConfig;
import com.mobile.auth.gatewayauth.CustomInterface;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.PreLoginResultListener;
import com.mobile.auth.gatewayauth.TokenResultListener;
import com.mobile.auth.gatewayauth.model.InitResult;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class IntentUtils {

    private static final String TAG = "IntentUtils";

    /**
     * Key of the account inside the ACCOUNT_PRE preferences. saveAccount writes the whole account
     * here as one JSON string, so a reader has to parse it back as JSON.
     */
    private static final String ACCOUNT_KEY = "account_key";

    /**
     * Name of the preference store that saveAccount writes the account JSON into.
     */
    private static final String ACCOUNT_PRE = "account_pre";

    /**
     * 权限申请请求码
     */
    public static int REQUEST_PERMISSION_CODE = 10010;
    /** Request code of a login that the main tab activity starts (its first-of-the-day login prompt). */
    public static final int MAIN_TAB_ACTIVITY_REQUEST_CODE = 10019;
    /**
     * 当前的权限申请码
     */
    private static int mCurrentPermissionRequestCode;

    /**
     * Callbacks registered by requestPermission, keyed by the request code sent to the system with
     * them. The cache is created lazily on the first request that actually has to ask the system.
     */
    private static SparseArray<PermissionCallback> mPerMissionCallbackCache;

    /**
     * Auth helper shared by every login path. Each getInitResult call reassigns it from
     * PhoneNumberAuthHelper.getInstance with a fresh token listener. setUi, quicklogin,
     * quitActivity, preLogin and the callbacks act on whatever it holds when they run, so
     * getInitResult must have run before any of them.
     */
    private static PhoneNumberAuthHelper mAuthHelper;

    /**
     * Listener from the latest getInitResult call. Its callbacks read isRenZheng, performDuba,
     * mission_agent, functionName, user and accountType when the token arrives, not when the flow
     * started.
     */
    private static TokenResultListener mTokenListener;
    /**
     * Result of the latest checkAuthEnvEnable call. It is refreshed after a permission grant so
     * the environment check sees the new permissions.
     */
    private static InitResult mAutCheckResult;
    /**
     * Flags copied from the caller's bundle or arguments when a flow starts. Token callbacks later
     * forward them to QuickLoginUtils, getUserInfo and PostValidateActivity.
     */
    private static boolean performDuba, mission_agent;
    /**
     * functionName holds the bundle's "callback" string for the running flow. The two URLs are the
     * endpoints that getUserInfo and getUserNameFromNetwork query.
     */
    private static String functionName, get_user_info_url = Urls.ACCOUNT_GET_USER_INFO_URL, get_user_name_url = Urls.ACCOUNT_GET_USER_NAME_URL;
    /**
     * Bind-mode type that rezhengTake sends as the "type" form field. The bind success path and
     * the fallback paths reset it to "" so a later flow does not reuse it.
     */
    public static String appType = "";
    /**
     * Set by the thirteen-argument show overload. jumpOldPostValidateActivity reads it into the
     * "isLoginGuide" extra instead of taking a parameter.
     */
    public static boolean isLoginGuide;
    /**
     * Third-party account id that rezhengTake sends and also appends to the MD5 input of the
     * "data" field. It is reset to "" after a bind success or a fallback.
     */
    public static String open_account_id = "";
    /**
     * Social-network user handed to PostValidateActivity when the bind flow leaves the quick-login
     * page.
     */
    public static MFSnsUser user;
    /**
     * Passed as the "appType" extra to PostValidateActivity by the bind-mode callbacks.
     */
    public static String accountType;

    /**
     * Chooses bind mode over login mode in setUi and in both token listeners. The plain show
     * overloads reset it to false; the bind overloads take it from their argument.
     */
    public static boolean isRenZheng;
    /**
     * Dialog of the current flow. Show overloads other than the BBS one replace it, and token
     * callbacks dismiss it when it is showing.
     */
    public static QuickLogingDialog dialog;

    /** Set once a login has found the phone number already bound. */
    public static boolean hasShowFirst;

    /**
     * Starts the activity named by its class name (in this app) from the activity in front, with
     * the bundle as extras. Does nothing while no activity is in front.
     */
    public static void startActivity(String className, Bundle bundle) {
        // Resolves the activity in front through PcAcManager so callers without a context can
        // still start a screen. When none is in front the call is only logged.
        Activity current = cn.com.fentara.android.browser.common.PcAcManager.getInstance().getCurrentActivity();
        if (current == null || TextUtils.isEmpty(className)) {
            Log.w("IntentUtils", "startActivity: no activity in front for " + className);
            return;
        }
        Intent intent = new Intent();
        intent.setClassName(current, className);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        current.startActivity(intent);
    }

    /**
     * Starts clas from context with the bundle as extras. LoginActivity is sent through the
     * quick-login flow with request code 81 instead of being opened directly. A null context or
     * class does nothing.
     */
    public static void startActivity(final Context context, final Class<?> clas, Bundle bundle) {
        if (context == null || clas == null) {
            return;
        }
        // LoginActivity is compared by identity, so a subclass of it starts directly instead of
        // going through quick login.
        if (clas == LoginActivity.class) {
            Log.e("QuickLogin", "登录新版51200");
            startLogingActivity(context, clas, bundle);
        } else {
            Intent intent = new Intent(context, clas);
            if (bundle != null) {
                intent.putExtras(bundle);
            }
            context.startActivity(intent);
        }
    }

    /**
     * As startActivity(Context, Class, Bundle); newTask adds FLAG_ACTIVITY_NEW_TASK, needed when
     * context is no Activity (a service, a floating window).
     */
    public static void startActivity(final Context context, final Class<?> clas, Bundle bundle, boolean newTask) {
        if (context == null || clas == null) {
            return;
        }
        Intent intent = new Intent(context, clas);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        if (newTask) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Starts clas from activity with the bundle's extras, then swaps in the right-fade-in enter
     * animation. A null activity does nothing.
     */
    public static void startActivity4OtherCenter(Activity activity, Class<?> clas, Bundle bundle) {
        if (activity != null) {
            Intent intent = new Intent(activity, clas);
            if (bundle != null) {
                intent.putExtras(bundle);
            }
            activity.startActivity(intent);
            // overridePendingTransition applies to the transition just started, so it must come
            // right after startActivity.
            activity.overridePendingTransition(R.anim.right_fade_in, R.anim.sham_translate);
        }
    }

    /**
     * Opens clas and finishes the calling activity, so the new screen replaces the caller in the
     * back stack instead of stacking on it.
     */
    public static void startSameActivity(final Activity context, final Class<?> clas, Bundle bundle) {
        if (context != null) {
            Intent intent = new Intent(context, clas);
            if (bundle != null) {
                intent.putExtras(bundle);
            }
            context.startActivity(intent);
            context.overridePendingTransition(R.anim.right_fade_in, R.anim.sham_translate);
            // finish runs after the start and the transition call, so the new screen is already
            // launched when the caller leaves.
            context.finish();
        }

    }

    /**
     * Same start and animation as startSameActivity, but the calling activity stays in the back
     * stack.
     */
    public static void startSameActivityDefault(final Activity context, final Class<?> clas, Bundle bundle) {
        if (context != null) {
            Intent intent = new Intent(context, clas);
            if (bundle != null) {
                intent.putExtras(bundle);
            }
            context.startActivity(intent);
            context.overridePendingTransition(R.anim.right_fade_in, R.anim.sham_translate);
        }

    }

    /**
     * Starts the intent from the context with the bundle's values added to its extras; from a
     * context that is no activity the start goes into a new task.
     */
    public static void startActivity(Context context, Intent intent, Bundle bundle) {
        if (context == null || intent == null) {
            return;
        }
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        if (context instanceof Activity) {
            startActivity((Activity) context, intent);
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    /**
     * Starts a prepared intent from the activity with the slide transition. Does nothing if either
     * argument is null.
     */
    public static void startActivity(Activity context, Intent intent) {
        if (context != null && intent != null) {
            context.startActivity(intent);
            context.overridePendingTransition(R.anim.right_fade_in, R.anim.sham_translate);
        }
    }

    /**
     * Asks the user to log in (the quick-login dialog), then opens clas with bundle; same as
     * startLogingActivity(context, clas, bundle). clas may be null: then only the login runs.
     */
    public static void startLoginActivity(Context context, Class clas, Bundle bundle) {
        startLogingActivity(context, clas, bundle);
    }

    /**
     * Reads "performDuba", "mission_agent" and "callback" from the bundle and starts quick login
     * with request code 81. With a null bundle the flags stay false and the callback name is null;
     * with a bundle lacking "callback" it is "".
     */
    public static void startLogingActivity(Context context, Class clas, Bundle bundle) {
        String pcallBackFunction = null;
        boolean performDuba = false, mission_agent = false;
        if (bundle != null) {
            boolean support = bundle.getBoolean("support", false);
            performDuba = bundle.getBoolean("performDuba", false);
            mission_agent = bundle.getBoolean("mission_agent", false);
            pcallBackFunction = bundle.getString("callback", "");
        }
        // Request code 81 marks a login that nobody waits on. Fallback paths in setUi and in the
        // token listeners check for 81 and open LoginActivity with startActivity instead of
        // startActivityForResult.
        showLoginQuickDialog(context, clas, bundle, performDuba, mission_agent, pcallBackFunction, 81);

    }

    /**
     * Guide-mode variant. It casts context to Activity, so a non-Activity context throws
     * ClassCastException. That activity is passed on as the one the token callbacks finish when
     * the guide flow ends.
     */
    public static void startLogingActivity(Context context, Class clas, Bundle bundle, boolean isGuidein) {
        String pcallBackFunction = null;
        boolean performDuba = false, mission_agent = false;
        if (bundle != null) {
            boolean support = bundle.getBoolean("support", false);
            performDuba = bundle.getBoolean("performDuba", false);
            mission_agent = bundle.getBoolean("mission_agent", false);
            pcallBackFunction = bundle.getString("callback", "");
        }
        showLoginQuickDialog(context, clas, bundle, performDuba, mission_agent, pcallBackFunction, 81, isGuidein, (Activity) context);

    }

    /**
     * Opens LoginActivity directly, with the target class under "class" and the bundle under
     * "bundle". A non-Activity context needs FLAG_ACTIVITY_NEW_TASK, because the platform refuses
     * to start an activity outside a task.
     */
    public static void startLogingActivityDefault(Context context, Class clas, Bundle bundle) {
        if (context instanceof Activity) {
            Intent intent = new Intent(context, LoginActivity.class);
            intent.putExtra("class", clas);
            intent.putExtra("bundle", bundle);
            context.startActivity(intent);
        } else {
            Intent iidd = new Intent(context, LoginActivity.class);
            iidd.putExtra("class", clas);
            iidd.putExtra("bundle", bundle);
            // setFlags replaces every flag on the intent, not only this one; it is safe here only
            // because the intent is newly made.
            iidd.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(iidd);
        }

    }

    /**
     * As the three-argument form, plus an "isGuideIn" extra that tells LoginActivity it was
     * reached from the guide flow.
     */
    public static void startLogingActivityDefault(Context context, Class clas, Bundle bundle, boolean isGuidein) {
        if (context instanceof Activity) {
            Intent intent = new Intent(context, LoginActivity.class);
            intent.putExtra("class", clas);
            intent.putExtra("bundle", bundle);
            intent.putExtra("isGuideIn", isGuidein);
            context.startActivity(intent);
        } else {
            Intent iidd = new Intent(context, LoginActivity.class);
            iidd.putExtra("class", clas);
            iidd.putExtra("bundle", bundle);
            iidd.putExtra("isGuideIn", isGuidein);
            iidd.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(iidd);
        }

    }

    /**
     * Logged in: starts clas for a result with the slide transition. Logged out with LoginActivity
     * as the target: runs quick login with the caller's requestCode, so a fallback returns a
     * result under that code. Logged out with another target: starts it for a result anyway. A
     * null clas does nothing.
     */
    public static void startActivityForResult(final Activity context, Class<? extends Activity> clas, Bundle bundle, int requestCode) {
        if (clas != null) {
            if (!AccountUtils.isLogin(context)) {

                // With requestCode 42 the quick-login fallbacks later call
                // startLoginActivityForResultDefault with 42. Only 81 takes the plain-start path.
                if (clas == LoginActivity.class) {
                    String pcallBackFunction = null;
                    boolean performDuba = false, mission_agent = false;
                    if (bundle != null) {
                        boolean support = bundle.getBoolean("support", false);
                        performDuba = bundle.getBoolean("performDuba", false);
                        mission_agent = bundle.getBoolean("mission_agent", false);
                        pcallBackFunction = bundle.getString("callback", "");
                    }
                    showLoginQuickDialog(context, clas, bundle, performDuba, mission_agent, pcallBackFunction, requestCode);
                } else {
                    Intent intent = new Intent(context, clas);
                    if (bundle != null) {
                        intent.putExtras(bundle);
                    }
                    context.startActivityForResult(intent, requestCode);
                    context.overridePendingTransition(R.anim.right_fade_in, R.anim.sham_translate);
                }


            } else {
                // The logged-in branch repeats the start-for-result path of the logged-out,
                // non-login case.
                Intent intent = new Intent(context, clas);
                if (bundle != null) {
                    intent.putExtras(bundle);
                }
                context.startActivityForResult(intent, requestCode);
                context.overridePendingTransition(R.anim.right_fade_in, R.anim.sham_translate);
            }
        }
    }

    /** Same as the four-argument form without a target class. */
    public static void startLoginActivityForResultDefault(Activity context, Bundle bundle, int requestCode) {
        startLoginActivityForResultDefault(context, null, bundle, requestCode);
    }

    /**
     * Opens LoginActivity for a result under requestCode with the bundle's values as top-level
     * extras, then applies the slide transition. context must be non-null.
     */
    public static void startLoginActivityForResultDefault(Activity context, Class<? extends Activity> clas, Bundle bundle,
                                                          int requestCode) {
        Intent intent = new Intent(context, LoginActivity.class);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        context.startActivityForResult(intent, requestCode);
        context.overridePendingTransition(R.anim.right_fade_in, R.anim.sham_translate);

    }

    /**
     * Set to false by the token-success callbacks once a token arrives.
     */
    static boolean flag = true;
    /**
     * Overlay view that showUpdateSuccessDialog adds to the window manager. It is kept in a field
     * so the view can be found again.
     */
    private static View contentView;

    /**
     * Login-mode entry point. It resets bind mode, stores the flags for the token callbacks, and
     * replaces the dialog. getInitResult must run before checkPermission, because the permission
     * paths call methods on mAuthHelper, which getInitResult assigns.
     */
    public static void showLoginQuickDialog(Context mContext, Class targetClass, Bundle bundle, boolean performDuba1, boolean mission_agent1, String functionName1, int requestCode) {
        isRenZheng = false;
        performDuba = performDuba1;
        mission_agent = mission_agent1;
        functionName = functionName1;
        dialog = new QuickLogingDialog(mContext);
        getInitResult(mContext, bundle, targetClass, requestCode, false);
        checkPermission(mContext, targetClass, bundle, requestCode, false);
    }

    /**
     * Bind or login entry point for the guide and bind screens. It stores the third-party account
     * data later read by rezhengTake and jumpOldPostValidateActivity. mContext must be an
     * Activity, because it is cast for the guide token listener.
     */
    public static void showLoginQuickDialog(Context mContext, Class targetClass, Bundle bundle, boolean performDuba, boolean mission_agent, String functionName, int requestCode, boolean aisRenZheng,
                                            String apptype, String open_account_id1, MFSnsUser suser, String saccountType, boolean isLoginGuide1
    ) {
        isLoginGuide = isLoginGuide1;
        appType = apptype;
        open_account_id = open_account_id1;
        user = suser;
        accountType = saccountType;
        isRenZheng = aisRenZheng;
        IntentUtils.performDuba = performDuba;
        IntentUtils.mission_agent = mission_agent;
        IntentUtils.functionName = functionName;
        dialog = new QuickLogingDialog(mContext, isRenZheng);
        // The listener installed here finishes mContext at the end of a guide flow when
        // isLoginGuide is true.
        getInitResult(mContext, bundle, targetClass, requestCode, false, isLoginGuide, (Activity) mContext);
        checkPermission(mContext, targetClass, bundle, requestCode, isLoginGuide);

    }

    /**
     * Stores the same bind data as the thirteen-argument form but calls getInitResult itself only
     * on some checkPermission paths. On the path where permission is already granted, mAuthHelper
     * must already hold a helper from an earlier flow.
     */
    public static void showLoginQuickDialog(Context mContext, Class targetClass, Bundle bundle, boolean performDuba, boolean mission_agent, String functionName, int requestCode, boolean aisRenZheng,
                                            String apptype, String open_account_id1, MFSnsUser suser, String saccountType
    ) {
        appType = apptype;
        open_account_id = open_account_id1;
        user = suser;
        accountType = saccountType;
        isRenZheng = aisRenZheng;
        IntentUtils.performDuba = performDuba;
        IntentUtils.mission_agent = mission_agent;
        IntentUtils.functionName = functionName;
        dialog = new QuickLogingDialog(mContext, isRenZheng);

        checkPermission(mContext, targetClass, bundle, requestCode, false);

    }

    /**
     * Asks for phone-state and storage permissions through requestPermission when phone state is
     * missing, and re-runs the auth environment check once they are granted. If they are denied it
     * shows a long toast.
     */
    private static void permission(Context mcontext) {
        // checkSelfPermission returns 0 (PERMISSION_GRANTED) when granted, so any other value
        // means the permission is missing.
        if (ActivityCompat.checkSelfPermission(mcontext.getApplicationContext(), Manifest.permission.READ_PHONE_STATE) != 0) {
            requestPermission(mcontext, new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, new PermissionCallback() {
                @Override
                public void onPermissionGranted(boolean isUserAction) {
                    mAutCheckResult = mAuthHelper.checkAuthEnvEnable();
                }

                @Override
                public void onPermissionDenied(boolean isUserAction) {
                    Toast.makeText(mcontext, "请允许相关权限", Toast.LENGTH_LONG).show();
                }
            });
        } else {
            mAutCheckResult = mAuthHelper.checkAuthEnvEnable();
        }
    }

    /**
     * Outside guide mode, a missing phone-state permission shows the app's explanation dialog
     * first. Otherwise the environment is checked and the auth page is configured, requested and
     * shown. In guide mode the permission check is skipped, and a guide-aware listener replaces
     * the one that showLoginQuickDialog installed.
     */
    private static void checkPermission(Context mcontext, Class targetClass, Bundle bundle, int requestCode, boolean isGuidein) {
        if (!isGuidein) {

            if (ActivityCompat.checkSelfPermission(mcontext.getApplicationContext(), Manifest.permission.READ_PHONE_STATE) != 0) {
                permissionDialog = DialogUtils.showPermissionDialog(mcontext, false, 3, 1, new RequestPermissionDialog.callBack() {
                    @Override
                    public void cancel() {
                        permissionDialog.dismiss();
                        // Declining still continues to quick login without the permission. The
                        // listener is re-installed first so the UI config is applied to a helper
                        // that has one.
                        getInitResult(mcontext, bundle, targetClass, requestCode, false);
                        setUi(mcontext, targetClass, bundle, requestCode);
                        quicklogin(mcontext);
                        dialog.show();
                    }

                    @Override
                    public void yes() {
                        // Accepting only asks the system and shows nothing more here. The answer
                        // arrives in the activity's onRequestPermissionsResult under
                        // REQUEST_PERMISSION_CODE, and the flow has to resume from there.
                        // requestPermissions exists from API 23 on.
                        permissionDialog.dismiss();
                        ((Activity) mcontext).requestPermissions(new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_PERMISSION_CODE);
                    }
                });
            } else {
                // checkAuthEnvEnable runs on the helper assigned by showLoginQuickDialog's
                // getInitResult call, before this branch installs its own listener.
                mAutCheckResult = mAuthHelper.checkAuthEnvEnable();
                getInitResult(mcontext, bundle, targetClass, requestCode, false);
                setUi(mcontext, targetClass, bundle, requestCode);
                quicklogin(mcontext);
                dialog.show();
            }

        } else {


            // The guide activity is passed only when mContext is an Activity; with null, the token
            // callbacks skip finishing it.
            getInitResult(mcontext, bundle, targetClass, requestCode, false, true, mcontext instanceof Activity ? (Activity) mcontext : null);
            quicklogin(mcontext);
            setUi(mcontext, targetClass, bundle, requestCode);
            dialog.show();
        }

    }

    /**
     * Sizes the login dialog to fill the screen, using the activity window's attribute object with
     * width and height set to MATCH_PARENT. It changes that object in place before passing it to
     * the dialog.
     */
    private static void fullDialog(Activity activity) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        dialog.getWindow().setAttributes(lp);
    }

    private static Dialog dialog3 = null;
    /**
     * Permission explanation dialog in front. It is held in a field so the anonymous callbacks can
     * dismiss it.
     */
    private static Dialog permissionDialog;


    /**
     * The guide-mode overload below, with the context as the activity to finish (null when the
     * context is no activity).
     */
    public static void showLoginQuickDialog(Context mContext, Class targetClass, Bundle bundle, boolean perFormDuba, boolean missAgent, String functionName, int requestCode, boolean isGuidein) {
        showLoginQuickDialog(mContext, targetClass, bundle, perFormDuba, missAgent, functionName, requestCode, isGuidein,
                mContext instanceof Activity ? (Activity) mContext : null);
    }

    /**
     * Guide-mode login entry point. Login mode is forced, the dialog is replaced, and a listener
     * is installed that finishes activity after a guide login. The permission step then runs
     * through checkPermission1, which uses PermissionUtils instead of the bare system call.
     */
    public static void showLoginQuickDialog(Context mContext, Class targetClass, Bundle bundle, boolean perFormDuba, boolean missAgent, String functionName, int requestCode, boolean isGuidein, Activity activity) {

        isRenZheng = false;
        performDuba = perFormDuba;
        mission_agent = missAgent;
        IntentUtils.functionName = functionName;
        dialog = new QuickLogingDialog(mContext);
        getInitResult(mContext, bundle, targetClass, requestCode, false, isGuidein, activity);
        checkPermission1(mContext, targetClass, bundle, requestCode, isGuidein);
    }

    /**
     * Unlike checkPermission, each branch here ends by showing the dialog: granted, denied and
     * declined all configure the auth page, request a token and show it. The guide branch skips
     * the permission step entirely.
     */
    private static void checkPermission1(Context mcontext, Class targetClass, Bundle bundle, int requestCode, boolean isGuidein) {
        Log.i("GuideIn", "isGuideIn =" + isGuidein);


        if (!isGuidein) {

            // The explanation dialog appears only when both permissions are missing. With either
            // one granted the flow goes straight to the login page without asking for the other.
            if (ActivityCompat.checkSelfPermission(mcontext.getApplicationContext(), Manifest.permission.READ_PHONE_STATE) != 0
                    && ActivityCompat.checkSelfPermission(mcontext.getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != 0) {
                permissionDialog = DialogUtils.showPermissionDialog(mcontext, false, 3, 1, new RequestPermissionDialog.callBack() {
                    @Override
                    public void cancel() {
                        permissionDialog.dismiss();
                        setUi(mcontext, targetClass, bundle, requestCode, isGuidein);
                        quicklogin(mcontext);
                        dialog.show();
                    }

                    @Override
                    public void yes() {
                        permissionDialog.dismiss();
                        // PermissionUtils reports the user's answer through this listener, so the
                        // flow resumes here instead of in onRequestPermissionsResult.
                        PermissionUtils.requestPermissions(mcontext, new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, new PermissionUtils.OnPermissionListener() {

                            @Override
                            public void onPermissionGranted() {
                                mAutCheckResult = mAuthHelper.checkAuthEnvEnable();
                                setUi(mcontext, targetClass, bundle, requestCode, isGuidein);
                                quicklogin(mcontext);
                                dialog.show();
                            }

                            @Override
                            public void onPermissionDenied() {
                                // A denial still opens the quick-login page. The environment
                                // result from before is kept because nothing changed.
                                setUi(mcontext, targetClass, bundle, requestCode, isGuidein);
                                quicklogin(mcontext);
                                dialog.show();

                            }
                        });
                    }
                });
            } else {
                mAutCheckResult = mAuthHelper.checkAuthEnvEnable();
                setUi(mcontext, targetClass, bundle, requestCode, isGuidein);
                quicklogin(mcontext);
                dialog.show();
            }

        } else {


            // Guide mode configures the page with isGuidein true, so the "other login" link opens
            // LoginActivity with the isGuideIn extra.
            setUi(mcontext, targetClass, bundle, requestCode, isGuidein);
            quicklogin(mcontext);
            dialog.show();
        }
    }

    private static Dialog dialog2 = null;

    /**
     * BBS entry point. It resets bind mode and installs a listener that forwards isBbstTo. It does
     * not replace the dialog or the performDuba, mission_agent and functionName fields, so those
     * keep the values of the previous flow.
     */
    public static void showLoginQuickDialogBbs(Context mContext, Class targetClass, Bundle bundle, int requestCode, boolean isBbstTo) {
        isRenZheng = false;
        getInitResult(mContext, bundle, targetClass, requestCode, isBbstTo);
        checkPermission2(mContext, targetClass, bundle, requestCode);

    }

    /**
     * 以系统窗口形式显示登录中的提示布局
     */
    private static void showUpdateSuccessDialog(Context context) {
        // Adds the logging-in layout as an overlay centred on screen. It uses the window manager
        // directly, so the overlay shows on top of whichever activity is in front and stays until
        // the view is removed from the window manager.
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.format = PixelFormat.RGBA_8888;
        params.flags = WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN | WindowManager.LayoutParams.FLAG_FULLSCREEN;
        params.gravity = Gravity.CENTER;
        // TYPE_TOAST lets the overlay be added without an activity window token.
        params.type = WindowManager.LayoutParams.TYPE_TOAST;
        contentView = LayoutInflater.from(context).inflate(cn.com.dalbelia.android.browser.R.layout.quicklogin_logining_dialog_layout, null);
        windowManager.addView(contentView, params);
    }

    /**
     * BBS permission step. When both permissions are granted the page is configured and a token is
     * requested at once. Otherwise the explanation dialog is shown first. No path here calls
     * dialog.show(), so only the SDK's auth page appears.
     */
    private static void checkPermission2(Context mcontext, Class targetClass, Bundle bundle, int requestCode) {
        if (ActivityCompat.checkSelfPermission(mcontext.getApplicationContext(), Manifest.permission.READ_PHONE_STATE) == 0 && ActivityCompat.checkSelfPermission(mcontext.getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == 0) {

            mAutCheckResult = mAuthHelper.checkAuthEnvEnable();
            setUi(mcontext, targetClass, bundle, requestCode);
            quicklogin(mcontext);
        } else {

            permissionDialog = DialogUtils.showPermissionDialog(mcontext, false, 3, 1, new RequestPermissionDialog.callBack() {
                @Override
                public void cancel() {
                    permissionDialog.dismiss();
                    setUi(mcontext, targetClass, bundle, requestCode);
                    quicklogin(mcontext);
                }

                @Override
                public void yes() {
                    permissionDialog.dismiss();
                    PermissionUtils.requestPermissions(mcontext, new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, new PermissionUtils.OnPermissionListener() {

                        @Override
                        public void onPermissionGranted() {
                            mAutCheckResult = mAuthHelper.checkAuthEnvEnable();
                            setUi(mcontext, targetClass, bundle, requestCode);
                            quicklogin(mcontext);
                        }

                        @Override
                        public void onPermissionDenied() {
                            setUi(mcontext, targetClass, bundle, requestCode);
                            quicklogin(mcontext);

                        }
                    });
                }
            });
        }

    }

    /**
     * 权限申请的回调
     */
    public interface PermissionCallback {
        /**
         * 权限申请许可
         */
        void onPermissionGranted(boolean isUserAction);

        /**
         * 权限申请拒绝
         */
        void onPermissionDenied(boolean isUserAction);
    }

    /**
     * Calls onPermissionGranted(false) when every permission is already held. On API 23 and above
     * it otherwise caches the callback and asks the system. Below API 23, a permission that is
     * still missing leads to onPermissionDenied(false). context must be an Activity for the system
     * request.
     */
    protected static void requestPermission(Context context, String[] permissions, PermissionCallback callback) {
        //Android6.0以下不管有没有申请权限都返回0，表示已获得权限
        //6.0以上，已经授权了，则会返回0，否则返回-1
        int permissionState = 0;
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                permissionState = -1;
            }
        }
        // Each missing permission sets the state to -1, so a single missing one among several is
        // enough to leave this branch.
        if (permissionState == 0 && callback != null) {
            callback.onPermissionGranted(false);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The SparseArray is created on the first request that really has to ask the system.
            if (mPerMissionCallbackCache == null) {
                mPerMissionCallbackCache = new SparseArray<>();
            }
            // The callback is stored under the current code, and the post-increment sends that
            // same code and then moves on. The first request uses 0 and the second uses 1, so two
            // outstanding requests never share a key.
            mPerMissionCallbackCache.put(mCurrentPermissionRequestCode, callback);
            ((Activity) context).requestPermissions(permissions, mCurrentPermissionRequestCode++);
        } else if (callback != null) {
            callback.onPermissionDenied(false);
        }
    }

    /**
     * Asks the auth SDK to fetch the number ahead of the login page, with 1 passed as the SDK's
     * argument. Success is only logged on the UI thread and failure is ignored. mAuthHelper must
     * already be set, and mcontext must be an Activity.
     */
    public static void preLogin(final Context mcontext) {

        mAuthHelper.preLogin(1, new PreLoginResultListener() {
            @Override
            public void onTokenSuccess(final String s) {

                ((Activity) mcontext).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Log.e("QuickLogin", "预先取号===" + s);
                    }
                });

            }

            @Override
            public void onTokenFailed(String s, String s1) {

            }
        });
    }

    /**
     * Closes the SDK's auth page if a helper exists. Before the first getInitResult call it does
     * nothing.
     */
    public static void quitActivity() {
        if (mAuthHelper != null) {
            mAuthHelper.quitAuthActivity();
        }

    }

    /**
     * Requests the login token, which opens the auth page. The answer arrives later in
     * mTokenListener, and nothing happens if no helper has been created yet.
     */
    public static void quicklogin(Context mcontext) {
        if (mAuthHelper != null) {
            mAuthHelper.getLoginToken(5000);
        }
    }

    /**
     * Builds the auth page layout. Bind mode and login mode differ only in the login button's
     * text, colour and background. The SDK's own switch link is hidden and a custom "other login"
     * or "bind other number" link is registered in its place. Its click either falls back to
     * LoginActivity or, in bind mode, moves to PostValidateActivity.
     */
    public static void setUi(final Context context, final Class targetClass, final Bundle bundle, final int requestCode) {
        AuthUIConfig authUIConfig = isRenZheng ? new AuthUIConfig.Builder().
                setSloganText(" ")
                .setSloganTextColor(Color.rgb(255, 255, 255))
                .setNavColor(Color.rgb(255, 255, 255))
                .setSwitchAccText("其他登录方式 >")
                .setSwitchAccTextColor(Color.rgb(51, 51, 51))
                .setSwitchAccTextSize(14)
                .setSwitchOffsetY_B(75)
                .setSwitchAccHidden(true)
                .setAppPrivacyOne("用户使用协议", "https://mrobot.autosite.example/v3/cms/protocol")
                .setAppPrivacyColor(Color.rgb(85, 85, 85), Color.rgb(85, 85, 85))
                .setProtocolGravity(Gravity.LEFT)
                .setAppPrivacyTwo("隐私政策", "https://www1.autosite.example/app/20190909/privacyPolicy.html")
                .setPrivacyOffsetY(335)
                .setNumFieldOffsetY(185)
                .setLogBtnOffsetY(265)
                .setNumberSize(20)
                .setNumberColor(Color.rgb(51, 51, 51))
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
                .setLogBtnText("                                                      三方登录")
                .setLogBtnBackgroundPath("yijian_login_icon")
                .setLogBtnTextColor(Color.rgb(60, 130, 240))
                .setLogBtnTextSize(17)
                .create() :

                new AuthUIConfig.Builder().
                        setSloganText(" ")
                        .setSloganTextColor(Color.rgb(255, 255, 255))
                        .setNavColor(Color.rgb(255, 255, 255))
                        .setSwitchAccText("其他登录方式 >")
                        .setSwitchAccTextColor(Color.rgb(51, 51, 51))
                        .setSwitchAccTextSize(14)
                        .setSwitchOffsetY_B(75)
                        .setSwitchAccHidden(true)
                        .setAppPrivacyOne("用户使用协议", "https://mrobot.autosite.example/v3/cms/protocol")
                        .setAppPrivacyColor(Color.rgb(85, 85, 85), Color.rgb(85, 85, 85))
                        .setProtocolGravity(Gravity.LEFT)
                        .setAppPrivacyTwo("隐私政策", "https://www1.autosite.example/app/20190909/privacyPolicy.html").setPrivacyOffsetY(335)
                        .setNumFieldOffsetY(185)
                        .setLogBtnOffsetY(265)
                        .setNumberSize(20)
                        .setNumberColor(Color.rgb(51, 51, 51))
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
        // The config is applied before the custom view is registered, so both reach the helper
        // before quicklogin requests the token.
        mAuthHelper.setAuthUIConfig(authUIConfig);

        // The custom link takes the place of the SDK's switch link hidden above, so its text and
        // click can follow bind mode.
        TextView textView = new TextView(context);
        textView.setText(isRenZheng ? "绑定其他手机号 >" : "其他登录方式 >");
        textView.setTextSize(14);
        textView.setTextColor(0xff333333);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
        );
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        // The link sits three times the margin25 dimension above the bottom. With a margin25 of 25
        // px that is 75 px, matching the hidden switch link's bottom offset.
        layoutParams.bottomMargin = context.getResources().getDimensionPixelOffset(cn.com.dalbelia.android.browser.R.dimen.margin25) * 3;
        textView.setLayoutParams(layoutParams);
//        传入控件
        mAuthHelper.addAuthRegistViewConfig("switch_acc_tv", new AuthRegisterViewConfig.Builder().setView(textView).setRootViewId(0)
                .setCustomInterface(new CustomInterface() {
                    @Override
                    public void onClick(Context mcontext) {


                        // In login mode the auth page is closed first. The fallback start then
                        // runs on a new thread only when the user is still logged out, so a login
                        // finished meanwhile does not open LoginActivity.
                        if (!isRenZheng) {
                            if (mAuthHelper != null) {
                                mAuthHelper.quitAuthActivity();
                                new Thread() {
                                    @Override
                                    public void run() {
                                        super.run();
                                        // requestCode 81 reopens LoginActivity as a plain start.
                                        // Any other code uses a start for result under the same
                                        // code, so the caller's onActivityResult still fires.
                                        if (requestCode == 81) {
                                            if (!AccountUtils.isLogin(mcontext)) {
                                                startLogingActivityDefault(TestActivityManager.getInstance().getCurrentActivity(), targetClass, bundle);
                                            }
                                        } else {

                                            if (!AccountUtils.isLogin(mcontext)) {
                                                try {
                                                    // A 200 ms pause lets the auth page finish closing
                                                    // before the current activity is looked up and asked
                                                    // for a result.
                                                    Thread.sleep(200);
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                                startLoginActivityForResultDefault(TestActivityManager.getInstance().getCurrentActivity(), targetClass, bundle, requestCode);
                                            }
                                        }

                                    }
                                }.start();

                            }
                        } else {
                            // In bind mode the link leaves for PostValidateActivity with the SNS
                            // user, target class and flags stored by the show overload.
                            jumpOldPostValidateActivity(TestActivityManager.getInstance().getCurrentActivity(), user, targetClass, accountType, performDuba, mission_agent, functionName);
                        }


                    }
                }).build());


    }

    /**
     * Guide-aware layout. A single config is used, whose button text alone follows bind mode. The
     * "other login" click passes isGuidein on, so LoginActivity opened from the guide receives the
     * isGuideIn extra.
     */
    public static void setUi(final Context context, final Class targetClass, final Bundle bundle, final int requestCode, final boolean isGuidein) {
        AuthUIConfig authUIConfig = new AuthUIConfig.Builder().
                setSloganText(" ")
                .setSloganTextColor(Color.rgb(255, 255, 255))
                .setNavColor(Color.rgb(255, 255, 255))
                .setSwitchAccText("其他登录方式 >")
                .setSwitchAccTextColor(Color.rgb(51, 51, 51))
                .setSwitchAccTextSize(14)
                .setSwitchOffsetY_B(75)
                .setSwitchAccHidden(true)
                .setAppPrivacyOne("用户使用协议", "https://mrobot.autosite.example/v3/cms/protocol")
                .setAppPrivacyColor(Color.rgb(85, 85, 85), Color.rgb(85, 85, 85))
                .setProtocolGravity(Gravity.LEFT)
                .setAppPrivacyTwo("隐私政策", "https://www1.autosite.example/app/20190909/privacyPolicy.html").setPrivacyOffsetY(335)
                .setNumFieldOffsetY(185)
                .setLogBtnOffsetY(265)
                .setNumberSize(20)
                .setNumberColor(Color.rgb(51, 51, 51))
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
                .setLogBtnText((isRenZheng ? "三方登录" : "本机号码登录"))
                .setLogBtnTextColor(Color.rgb(255, 255, 255))
                .setLogBtnTextSize(17)
                .create();
        mAuthHelper.setAuthUIConfig(authUIConfig);

        TextView textView = new TextView(context);

        textView.setText(isRenZheng ? "绑定其他手机号 >" : "其他登录方式 >");
        textView.setTextSize(14);
        textView.setTextColor(0xff333333);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
        );
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        layoutParams.bottomMargin = context.getResources().getDimensionPixelOffset(cn.com.dalbelia.android.browser.R.dimen.margin25) * 3;
        textView.setLayoutParams(layoutParams);
//        传入控件
        mAuthHelper.addAuthRegistViewConfig("switch_acc_tv", new AuthRegisterViewConfig.Builder().setView(textView).setRootViewId(0)
                .setCustomInterface(new CustomInterface() {
                    @Override
                    public void onClick(Context mcontext) {


                        if (!isRenZheng) {
                            if (mAuthHelper != null) {
                                mAuthHelper.quitAuthActivity();
                                new Thread() {
                                    @Override
                                    public void run() {
                                        super.run();
                                        if (requestCode == 81) {
                                            if (!AccountUtils.isLogin(mcontext)) {
                                                // Only the plain-start fallback carries isGuidein;
                                                // the for-result fallback is the same as in login
                                                // mode.
                                                startLogingActivityDefault(TestActivityManager.getInstance().getCurrentActivity(), targetClass, bundle, isGuidein);
                                            }
                                        } else {

                                            if (!AccountUtils.isLogin(mcontext)) {
                                                try {
                                                    Thread.sleep(200);
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                                startLoginActivityForResultDefault(TestActivityManager.getInstance().getCurrentActivity(), targetClass, bundle, requestCode);
                                            }
                                        }

                                    }
                                }.start();

                            }
                        } else {
                            jumpOldPostValidateActivity(TestActivityManager.getInstance().getCurrentActivity(), user, targetClass, accountType, performDuba, mission_agent, functionName);
                        }


                    }
                }).build());


    }


    /**
     * Installs the token listener for a login or bind flow, creates the helper with it, and
     * returns the environment check result. The listener captures the context, bundle, target
     * class, request code and BBS flag of this call. Flags such as isRenZheng are read from the
     * static fields when a callback fires.
     */
    public static InitResult getInitResult(final Context context, final Bundle bundle, final Class mclass, final int requestCode, final boolean isBbsTo) {

        // Reports an analytics event for the quick-login page each time a flow installs its
        // listener.
        Mofang.onExtEvent(context, 12038, "page", null, 0, null, null, null);
        mTokenListener = new TokenResultListener() {
            @Override
            public void onTokenSuccess(final String ss) {
                Log.i("QuickLogin", "onTokenSuccesstttt");

                // Login mode closes the dialog and the login overlays at once, then exchanges the
                // token. Codes other than 8000 and unparsable replies are dropped silently.
                if (!isRenZheng) {
                    flag = false;
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    hideDialog(context);
                    cn.com.fentara.android.bbs.browser.utils.IntentUtils.hideLoginDialog(context);
                    if (bundle != null) {
                        boolean isBbstTo = bundle.getBoolean("isBbsTo", false);
                    }
                    JSONObject jsonObject = null;
                    try {

                        jsonObject = new JSONObject(ss);
                        int code = jsonObject.optInt("code");

                        // Code 8000 carries the SDK token in "token". requestTakePhone trades it
                        // for a site session, with guide and close-login both off.
                        if (code == 8000) {
                            requestTakePhone(context, jsonObject.optString("token"), mclass, bundle, performDuba, mission_agent, functionName, requestCode, isBbsTo, false, false);
                        }


                    } catch (Exception e) {
                    }
                } else {
                    // In bind mode the dialogs close 300 ms later on a worker thread, while the
                    // bind request below starts at once.
                    new Thread() {
                        @Override
                        public void run() {
                            super.run();
                            try {
                                Thread.sleep(300);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            flag = false;
                            if (dialog != null && dialog.isShowing()) {
                                dialog.dismiss();
                            }
                            hideDialog(context);
                            cn.com.fentara.android.bbs.browser.utils.IntentUtils.hideLoginDialog(context);

                        }
                    }.start();


                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject(ss);
                        int code = jsonObject.optInt("code");
                        if (code == 8000) {
                            // The bind exchange starts from the activity in front, not the
                            // captured context, and uses the static appType and open_account_id
                            // with isGuideIn false.
                            rezhengTake(TestActivityManager.getInstance().getCurrentActivity(), jsonObject.optString("token"), mclass, bundle, performDuba, mission_agent, functionName, requestCode, isBbsTo, appType, open_account_id, false);
                        }
                    } catch (Exception e) {
                    }
                }


            }

            @Override
            public void onTokenFailed(String s) {
                Log.i("nnnn", "ssss===" + s);
                // Login-mode failure handling. The dialog and overlays close, then the code
                // decides between closing the auth page, showing a toast, doing nothing, or
                // falling back to LoginActivity. Example: the reply {"code":"-8100"} with request
                // code 81 while logged out shows the no-network toast, closes the page, waits 50
                // ms, then calls startLogingActivityDefault.
                if (!isRenZheng) {
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    hideDialog(context);
                    cn.com.fentara.android.bbs.browser.utils.IntentUtils.hideLoginDialog(context);

                    if (bundle != null) {
                        boolean isBbstTo = bundle.getBoolean("isBbsTo", false);
                    }
                    try {

                        JSONObject jsonObject = new JSONObject(s);
                        String code = jsonObject.optString("code");
                        Log.i("QuickLogin", "failtttt===" + code);
                        // -10001 closes the auth page on the UI thread and opens no other screen.
                        // The context must be an Activity for runOnUiThread.
                        if (code.equals("-10001") && context != null) {
                            ((Activity) context).runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    mAuthHelper.quitAuthActivity();
                                }
                            });
                            Log.e("QuickLogin", "关闭一键登录1");
                        } else if ("1".equals(code) && !"-72931".equals(code)) {

                            // Code "1" shows the request-timeout toast, closes the auth page and
                            // falls back to LoginActivity on a worker thread.
                            ToastUtils.show(context, "一键登录请求超时", Toast.LENGTH_SHORT);
                            mAuthHelper.quitAuthActivity();


                            new Thread() {
                                @Override
                                public void run() {
                                    super.run();
                                    if (requestCode == 81) {
                                        if (!AccountUtils.isLogin(context)) {

                                            startLogingActivityDefault(TestActivityManager.getInstance().getCurrentActivity(), mclass, bundle);
                                        }
                                    } else {
                                        if (!AccountUtils.isLogin(context)) {
                                            try {
                                                Thread.sleep(200);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                            startLoginActivityForResultDefault(TestActivityManager.getInstance().getCurrentActivity(), mclass, bundle, requestCode);
                                        }
                                    }

                                }
                            }.start();


                        } else if ("-8100".equals(code)) {
                            // -8100 shows the no-network toast and falls back to LoginActivity
                            // after closing the auth page.
                            ToastUtils.show(context, "无网络连接", Toast.LENGTH_SHORT);
                            mAuthHelper.quitAuthActivity();
                            new Thread() {
                                @Override
                                public void run() {
                                    super.run();
                                    try {
                                        // The 50 ms pause comes before the login check, and the
                                        // for-result branch adds its own 200 ms after it.
                                        Thread.sleep(50);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    if (requestCode == 81) {
                                        if (!AccountUtils.isLogin(context)) {

                                            startLogingActivityDefault(TestActivityManager.getInstance().getCurrentActivity(), mclass, bundle);
                                        }
                                    } else {
                                        if (!AccountUtils.isLogin(context)) {
                                            try {
                                                Thread.sleep(200);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                            startLoginActivityForResultDefault(TestActivityManager.getInstance().getCurrentActivity(), mclass, bundle, requestCode);
                                        }
                                    }

                                }
                            }.start();


                        } else if ("-72931".equals(code) || "200020".equals(code) || "1".equals(code)) {


                        } else {
                            // Any code not named above closes the page and falls back the same
                            // way, with no toast.
                            mAuthHelper.quitAuthActivity();
                            new Thread() {
                                @Override
                                public void run() {
                                    super.run();
                                    if (requestCode == 81) {
                                        if (!AccountUtils.isLogin(context)) {

                                            startLogingActivityDefault(TestActivityManager.getInstance().getCurrentActivity(), mclass, bundle);
                                        }
                                    } else {
                                        if (!AccountUtils.isLogin(context)) {
                                            try {
                                                Thread.sleep(200);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                            startLoginActivityForResultDefault(TestActivityManager.getInstance().getCurrentActivity(), mclass, bundle, requestCode);
                                        }
                                    }

                                }
                            }.start();


                        }
                    } catch (Exception e) {
                        Log.i("QuickLogin", "dhsadhsoadhausdhauisdhasdashehe");
                        // A failure reply that isn't JSON opens LoginActivity from the captured
                        // context at once, with no login check and no attempt to close the auth
                        // page.
                        startLogingActivityDefault(context, mclass, bundle);
                    }


                } else {
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    hideDialog(context);
                    cn.com.fentara.android.bbs.browser.utils.IntentUtils.hideLoginDialog(context);

                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        String code = jsonObject.optString("code");
                        // Bind flow: -10001 closes the auth page. -72931 clears
                        // DalbeliaBrowser.hadBind and logs out. Any code not matched above goes to
                        // PostValidateActivity. Parse errors are only printed.
                        if (code.equals("-10001")) {
                            Log.e("QuickLogin", "关闭一键登录2");
                            mAuthHelper.quitAuthActivity();
                        } else if (code.equals("-72931")) {
                            try {
                                DalbeliaBrowser.hadBind = 0;
                                AccountUtils.loginOut(context);
                            } catch (Exception e) {
                                e.printStackTrace();
                                Log.i("QuickLogin", "fail===sssss777");

                            }
                        } else if ("-72931".equals(code) || "200020".equals(code) || "1".equals(code)) {

                        } else {
                            jumpOldPostValidateActivity(TestActivityManager.getInstance().getCurrentActivity(), user, mclass, accountType, performDuba, mission_agent, functionName);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }


            }
        };

        // The helper is created with the new listener. Debug mode is on, and the environment check
        // result is both stored and returned.
        mAuthHelper = PhoneNumberAuthHelper.getInstance(context, mTokenListener);
        mAuthHelper.setDebugMode(true);
        mAutCheckResult = mAuthHelper.checkAuthEnvEnable();
        return mAutCheckResult;

    }

    /**
     * Guide-aware listener. It matches the five-argument form, but after a guide login it finishes
     * the given activity. Success and fallbacks pass isGuidein on, and the bind exchange is marked
     * as a guide one.
     */
    public static InitResult getInitResult(final Context context, final Bundle bundle, final Class mclass, final int requestCode, final boolean isBbsTo, final boolean isGuidein, final Activity activity) {

        Mofang.onExtEvent(context, 12038, "page", null, 0, null, null, null);
        mTokenListener = new TokenResultListener() {
            @Override
            public void onTokenSuccess(final String ss) {
                Log.i("QuickLogin", "onTokenSuccess");

                if (!isRenZheng) {
                    flag = false;
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    hideDialog(context);
                    cn.com.fentara.android.bbs.browser.utils.IntentUtils.hideLoginDialog(context);
                    if (bundle != null) {
                        boolean isBbstTo = bundle.getBoolean("isBbsTo", false);
                    }
                    JSONObject jsonObject = null;
                    try {

                        jsonObject = new JSONObject(ss);
                        int code = jsonObject.optInt("code");
                        Log.i("QuickLogin", "isGuidein===" + isGuidein + "~~code===" + code);


                        if (code == 8000) {
                            // A guide activity still alive is finished before the token exchange
                            // starts, so the user does not return to the guide after logging in.
                            if (isGuidein) {
                                if (activity != null && !activity.isFinishing()) {
                                    activity.finish();
                                }
                            }
                            requestTakePhone(context, jsonObject.optString("token"), mclass, bundle, performDuba, mission_agent, functionName, requestCode, isBbsTo, isGuidein, false);
                        }


                    } catch (Exception e) {
                    }
                } else {
                    new Thread() {
                        @Override
                        public void run() {
                            super.run();
                            try {
                                Thread.sleep(300);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            flag = false;
                            if (dialog != null && dialog.isShowing()) {
                                dialog.dismiss();
                            }
                            hideDialog(context);
                            cn.com.fentara.android.bbs.browser.utils.IntentUtils.hideLoginDialog(context);

                        }
                    }.start();


                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject(ss);
                        int code = jsonObject.optInt("code");
                        if (code == 8000) {
                            // In this listener the bind exchange passes isGuideIn true, whatever
                            // isGuidein is.
                            rezhengTake(TestActivityManager.getInstance().getCurrentActivity(), jsonObject.optString("token"), mclass, bundle, performDuba, mission_agent, functionName, requestCode, isBbsTo, appType, open_account_id, true);
                        }
                    } catch (Exception e) {
                    }
                }


            }

            @Override
            public void onTokenFailed(String ss) {
                Log.i("nnnn", "ssss===" + ss);
                if (!isRenZheng) {
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    hideDialog(context);
                    cn.com.fentara.android.bbs.browser.utils.IntentUtils.hideLoginDialog(context);

                    if (bundle != null) {
                        boolean isBbstTo = bundle.getBoolean("isBbsTo", false);
                    }
                    try {

                        JSONObject jsonObject = new JSONObject(ss);
                        String code = jsonObject.optString("code");
                        Log.i("QuickLogin", "fail===" + code);

                        // -10001 is not singled out in this listener, so it reaches the last
                        // branch and falls back to LoginActivity.
                        if ("1".equals(code) && !"-72931".equals(code)) {

                            ToastUtils.show(context, "一键登录请求超时", Toast.LENGTH_SHORT);
                            mAuthHelper.quitAuthActivity();
                            new Thread() {
                                @Override
                                public void run() {
                                    super.run();
                                    if (requestCode == 81) {
                                        if (!AccountUtils.isLogin(context)) {

                                            startLogingActivityDefault(TestActivityManager.getInstance().getCurrentActivity(), mclass, bundle, isGuidein);
                                            // The guide activity is finished only after
                                            // LoginActivity has been started, and only on the
                                            // plain-start path.
                                            if (isGuidein) {
                                                if (activity != null && !activity.isFinishing()) {
                                                    activity.finish();
                                                }
                                            }
                                        }
                                    } else {
                                        if (!AccountUtils.isLogin(context)) {
                                            try {
                                                Thread.sleep(200);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                            startLoginActivityForResultDefault(TestActivityManager.getInstance().getCurrentActivity(), mclass, bundle, requestCode);
                                        }
                                    }

                                }
                            }.start();


                        } else if ("-8100".equals(code)) {
                            ToastUtils.show(context, "无网络连接", Toast.LENGTH_SHORT);
                            mAuthHelper.quitAuthActivity();
                            new Thread() {
                                @Override
                                public void run() {
                                    super.run();
                                    try {
                                        Thread.sleep(50);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    if (requestCode == 81) {
                                        if (!AccountUtils.isLogin(context)) {

                                            startLogingActivityDefault(TestActivityManager.getInstance().getCurrentActivity(), mclass, bundle, isGuidein);
                                            if (isGuidein) {
                                                if (activity != null && !activity.isFinishing()) {
                                                    activity.finish();
                                                }
                                            }
                                        }
                                    } else {
                                        if (!AccountUtils.isLogin(context)) {
                                            try {
                                                Thread.sleep(200);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                            startLoginActivityForResultDefault(TestActivityManager.getInstance().getCurrentActivity(), mclass, bundle, requestCode);
                                        }
                                    }

                                }
                            }.start();

                        } else if ("-72931".equals(code) || "200020".equals(code) || "1".equals(code)) {


                        } else {
                            mAuthHelper.quitAuthActivity();
                            new Thread() {
                                @Override
                                public void run() {
                                    super.run();
                                    if (requestCode == 81) {
                                        if (!AccountUtils.isLogin(context)) {

                                            startLogingActivityDefault(TestActivityManager.getInstance().getCurrentActivity(), mclass, bundle, isGuidein);
                                            if (isGuidein) {
                                                if (activity != null && !activity.isFinishing()) {
                                                    activity.finish();
                                                }
                                            }
                                        }
                                    } else {
                                        if (!AccountUtils.isLogin(context)) {
                                            try {
                                                Thread.sleep(200);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                            startLoginActivityForResultDefault(TestActivityManager.getInstance().getCurrentActivity(), mclass, bundle, requestCode);
                                        }
                                    }

                                }
                            }.start();


                        }
                    } catch (Exception e) {
                        Log.i("QuickLogin", "dhsadhsoadhausdhauisdhasdashehe");
                        // A failure reply that isn't JSON also finishes the guide activity after
                        // opening LoginActivity.
                        startLogingActivityDefault(context, mclass, bundle, isGuidein);
                        if (isGuidein) {
                            if (activity != null && !activity.isFinishing()) {
                                activity.finish();
                            }
                        }
                    }


                } else {
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    hideDialog(context);
                    cn.com.fentara.android.bbs.browser.utils.IntentUtils.hideLoginDialog(context);

                    try {
                        JSONObject jsonObject = new JSONObject(ss);
                        String code = jsonObject.optString("code");
                        if (code.equals("-10001")) {
                            Log.e("QuickLogin", "关闭一键登录2");
                            mAuthHelper.quitAuthActivity();
                        } else if (code.equals("-72931")) {
                            try {
                                DalbeliaBrowser.hadBind = 0;
                                AccountUtils.loginOut(context);
                            } catch (Exception e) {
                                e.printStackTrace();
                                Log.i("QuickLogin", "fail===sssss777");

                            }
                        } else if ("-72931".equals(code) || "200020".equals(code) || "1".equals(code)) {

                        } else {
                            jumpOldPostValidateActivity(TestActivityManager.getInstance().getCurrentActivity(), user, mclass, accountType, performDuba, mission_agent, functionName);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        };
        mAuthHelper = PhoneNumberAuthHelper.getInstance(context, mTokenListener);

        mAuthHelper.setDebugMode(true);

        mAutCheckResult = mAuthHelper.checkAuthEnvEnable();

        return mAutCheckResult;

    }


    /**
     * Login token exchange without the guide and close-login flags; it builds the same form and
     * hash as the eleven-argument form. A transport failure is only logged, leaving the auth page
     * open. A reply that isn't JSON is dropped.
     */
    private static void requestTakePhone(final Context context, final String accessToken, final Class mclass, final Bundle bundle, final boolean performDuba, final boolean mission_agent, final String functionName, final int requestCode, final boolean isBbsTo) {
        Map<String, String> cookieMap = new HashMap<>();
        final Map<String, String> map = new HashMap<String, String>();
        map.put("resp_enc", "UTF-8");
        map.put("req_enc", "UTF-8");
        map.put("auto_login", "15");
        map.put("accessToken", accessToken);
        map.put("deviceId", Mofang.getDevId(context));
        map.put("data", MD5.digest2Str("passport" + Mofang.getDevId(context) + accessToken));
        HttpManager.getInstance().asyncRequest(Urls.QUICK_LOING, new RequestCallBackHandler() {
            @Override
            public Object doInBackground(HttpManager.PCResponse pcResponse) {
                return null;
            }

            @Override
            public void onFailure(int i, Exception e) {
                Log.e("QuickLogin", "Exception===" + e.getMessage());
            }

            @Override
            public void onResponse(Object o, HttpManager.PCResponse pcResponse) {
                Log.e("QuickLogin", "pcResponse===" + pcResponse.getCode());
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(pcResponse.getResponse());
                    String status = jsonObject.optString("status");
                    String message = jsonObject.optString("message");
                    // Status "0" means the server accepted the token. "common_session_id",
                    // "userId" and "username" seed the account that getUserInfo then completes.
                    if (!TextUtils.isEmpty(status) && "0".equals(status)) {

                        int clickCode = 80;
                        if (requestCode == 81) {
                            clickCode = 80;
                        } else {
                            clickCode = requestCode;
                        }
                        String session_id = jsonObject.optString("common_session_id");
                        String messagge = jsonObject.optString("message");
                        String username = jsonObject.optString("username");
                        String user_id = jsonObject.optString("userId");

                        Account account = new Account();
                        account.setSessionId(session_id);
                        account.setUserId(user_id);
                        if (!"".equals(username)) {
                            account.setUsername(username);
                        }
                        account.setDisplayName(username);
                        account.setPhotoUrl("");
                        account.setPassword("");

                        // QuickLoginUtils.getIntance has to run first, because getUserInfo
                        // receives QuickLoginUtils.loginResult as read at call time.
                        QuickLoginUtils.getIntance(context, performDuba, mclass, bundle, functionName, requestCode);
                        getUserInfo(context, account, QuickLoginUtils.loginResult, false, true, performDuba, mission_agent, functionName);

                    } else if (!TextUtils.isEmpty(status) && "-11".equals(status)) {
                        ToastUtils.show(context, message, Toast.LENGTH_SHORT);
                    } else if (!TextUtils.isEmpty(status) && "-7".equals(status)) {
                        // Status -7 shows the server message through the application context,
                        // closes the auth page and falls back to LoginActivity.
                        ToastUtils.show(context.getApplicationContext(), message, Toast.LENGTH_SHORT);
                        mAuthHelper.quitAuthActivity();
                        new Thread() {
                            @Override
                            public void run() {
                                super.run();
                                if (requestCode == 81) {
                                    if (!AccountUtils.isLogin(context)) {
                                        startLogingActivityDefault(TestActivityManager.getInstance().getCurrentActivity(), mclass, bundle);
                                    }
                                } else {
                                    if (!AccountUtils.isLogin(context)) {
                                        try {
                                            Thread.sleep(200);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        startLoginActivityForResultDefault(TestActivityManager.getInstance().getCurrentActivity(), mclass, bundle, requestCode);
                                    }
                                }

                            }
                        }.start();


                    } else {
                        // Statuses other than 0, -11 and -7 only show the server's message and
                        // leave the auth page open.
                        ToastUtils.show(context, message, Toast.LENGTH_SHORT);

                    }
                } catch (Exception e) {


                }

            }
        }, HttpManager.RequestType.FORCE_NETWORK, HttpManager.RequestMode.POST, Urls.QUICK_LOING, null, map);

    }

    /**
     * Exchanges the SDK token for a site session. The form carries fixed encodings, auto_login
     * "15", the token, the Mofang device id, and "data", which is the MD5 of "passport" + device
     * id + token. Example: device id "D1" and token "T9" hash "passportD1T9". A transport failure
     * is logged, then the auth page closes and the full login screen opens.
     */
    private static void requestTakePhone(final Context context, final String accessToken, final Class mclass, final Bundle bundle, final boolean performDuba, final boolean mission_agent, final String functionName, final int requestCode, final boolean isBbsTo, final boolean isGuidein, final boolean isNeedCloseLogin) {
        Map<String, String> cookieMap = new HashMap<>();
        final Map<String, String> map = new HashMap<String, String>();
        map.put("resp_enc", "UTF-8");
        map.put("req_enc", "UTF-8");
        map.put("auto_login", "15");
        map.put("accessToken", accessToken);
        map.put("deviceId", Mofang.getDevId(context));
        map.put("data", MD5.digest2Str("passport" + Mofang.getDevId(context) + accessToken));
        HttpManager.getInstance().asyncRequest(Urls.QUICK_LOING, new RequestCallBackHandler() {
            @Override
            public Object doInBackground(HttpManager.PCResponse pcResponse) {
                return null;
            }

            @Override
            public void onFailure(int i, Exception e) {
                Log.e("QuickLogin", "Exception===" + e.getMessage());
                // A transport failure ends the attempt the same way as a -7 reply, minus the
                // toast.
                quitToLoginScreen(context, mclass, bundle, requestCode, isGuidein);
            }

            @Override
            public void onResponse(Object o, HttpManager.PCResponse pcResponse) {
                Log.e("QuickLogin", "pcResponse===" + pcResponse.getCode());
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(pcResponse.getResponse());
                    String status = jsonObject.optString("status");
                    String message = jsonObject.optString("message");
                    // Status "0" builds an Account from the response and fetches the full profile
                    // before it is saved and reported. "-11" shows the message and keeps the auth
                    // page. "-7" and "-12" close the page and fall back to the full login screen,
                    // with a message only for "-7". Anything else shows the server message. A body
                    // that isn't JSON closes the page and falls back to the full login screen.
                    if (!TextUtils.isEmpty(status) && "0".equals(status)) {

                        int clickCode = 80;
                        if (requestCode == 81) {
                            clickCode = 80;
                        } else {
                            clickCode = requestCode;
                        }
                        String session_id = jsonObject.optString("common_session_id");
                        String messagge = jsonObject.optString("message");
                        String username = jsonObject.optString("username");
                        String user_id = jsonObject.optString("userId");
                        Log.e("QuickLogin", "登录成功");
                        Account account = new Account();
                        account.setSessionId(session_id);
                        account.setUserId(user_id);
                        if (!"".equals(username)) {
                            account.setUsername(username);
                        }
                        account.setDisplayName(username);
                        account.setPhotoUrl("");
                        account.setPassword("");

                        // getIntance receives the guide and close-login flags before loginResult
                        // is read in the next line; the order matters for the same reason as in
                        // the nine-argument form.
                        QuickLoginUtils.getIntance(context, performDuba, mclass, bundle, functionName, requestCode, isGuidein, isNeedCloseLogin);
                        getUserInfo(context, account, QuickLoginUtils.loginResult, false, true, performDuba, mission_agent, functionName);

                    } else if (!TextUtils.isEmpty(status) && "-11".equals(status)) {
                        ToastUtils.show(context, message, Toast.LENGTH_SHORT);
                    } else if (!TextUtils.isEmpty(status) && ("-7".equals(status) || "-12".equals(status) || "-11".equals(status))) {
                        if (status.equals("-7")) {
                            ToastUtils.show(context.getApplicationContext(), message, Toast.LENGTH_SHORT);
                        }

                        // The bind fields are cleared before the fallback so a later bind flow
                        // does not reuse this account's type or id.
                        appType = "";
                        open_account_id = "";
                        mAuthHelper.quitAuthActivity();
                        new Thread() {
                            @Override
                            public void run() {
                                super.run();
                                if (requestCode == 81) {
                                    if (!AccountUtils.isLogin(context)) {
                                        startLogingActivityDefault(TestActivityManager.getInstance().getCurrentActivity(), mclass, bundle, isGuidein);
                                    }
                                } else {
                                    if (!AccountUtils.isLogin(context)) {
                                        try {
                                            Thread.sleep(200);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        startLoginActivityForResultDefault(TestActivityManager.getInstance().getCurrentActivity(), mclass, bundle, requestCode);
                                    }
                                }

                            }
                        }.start();


                    } else {
                        ToastUtils.show(context, message, Toast.LENGTH_SHORT);

                    }
                } catch (Exception e) {
                    // A reply body that isn't JSON, or a failure while reading it, takes the same
                    // fallback as a transport failure.
                    quitToLoginScreen(context, mclass, bundle, requestCode, isGuidein);
                }

            }
        }, HttpManager.RequestType.FORCE_NETWORK, HttpManager.RequestMode.POST, Urls.QUICK_LOING, null, map);

    }

    /**
     * Closes the auth page, then opens LoginActivity on a worker thread if the user is still
     * logged out. With requestCode 81 it starts LoginActivity plainly with isGuidein. With 42 it
     * waits 200 ms and starts it for result 42 from the current activity.
     */
    private static void quitToLoginScreen(final Context context, final Class mclass, final Bundle bundle, final int requestCode, final boolean isGuidein) {
        mAuthHelper.quitAuthActivity();
        new Thread() {
            @Override
            public void run() {
                super.run();
                if (requestCode == 81) {
                    if (!AccountUtils.isLogin(context)) {
                        startLogingActivityDefault(TestActivityManager.getInstance().getCurrentActivity(), mclass, bundle, isGuidein);
                    }
                } else {
                    if (!AccountUtils.isLogin(context)) {
                        try {
                            Thread.sleep(200);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        startLoginActivityForResultDefault(TestActivityManager.getInstance().getCurrentActivity(), mclass, bundle, requestCode);
                    }
                }
            }
        }.start();
    }

    /**
     * Fetches the profile for account.getUserId() with the session cookie and fills it into the
     * account. It then saves the account and reports success, or first fetches the username if the
     * account still has none. A transport failure reports code 6. A reply that isn't JSON calls
     * neither callback.
     */
    public static void getUserInfo(final Context context, final Account account, final AccountUtils.LoginResult loginResult, final boolean isFirstBind, final boolean isNewLogin, final boolean performDuba, final boolean mission_agent, final String functionName){
        String url = UrlBuilder.url(get_user_info_url).param("uid", account.getUserId()).build();
        Map<String, String> cookieMap = new HashMap<>();
        // The cookie header is the COMMON_SESSION_ID_IN_COOKIE prefix followed by the session id.
        // Without a session id the request goes out without it.
        if (!TextUtils.isEmpty(account.getSessionId())) {
            cookieMap.put("Cookie", EnvUtil.COMMON_SESSION_ID_IN_COOKIE + account.getSessionId());
        }
        HttpManager.getInstance().asyncRequest(url, new RequestCallBackHandler() {
            @Override
            public Object doInBackground(HttpManager.PCResponse pcResponse) {
                return null;
            }

            @Override
            public void onFailure(int i, Exception e) {
                if (loginResult != null) {
                    loginResult.onFailure(6, "获取用户信息失败");
                }
            }

            @Override
            public void onResponse(Object loginObject, HttpManager.PCResponse loginPCResponse) {

                JSONObject jobject = null;
                try {
                    jobject = new JSONObject(loginPCResponse.getResponse());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (jobject != null) {
                    // A username from the login reply is kept; "name" from the profile only fills
                    // an empty one.
                    if (account.getUsername() == null || account.getUsername().equals("")) {
                        if (!(jobject.optString("name") == null) && !jobject.optString("name").equals("")) {
                            account.setUsername(jobject.optString("name"));
                        }
                    }

                    // On a first bind the existing display name is kept and "nickname" only fills
                    // an empty one. Otherwise "nickname" replaces it, even when empty.
                    if (isFirstBind) {
                        if (account.getDisplayName() == null || account.getDisplayName().equals("")) {
                            if (!(jobject.optString("nickname") == null) && !jobject.optString("nickname").equals("")) {
                                account.setDisplayName(jobject.optString("nickname"));
                            }
                        }
                    } else {
                        account.setDisplayName(jobject.optString("nickname"));
                    }
                    // The user id is rewritten from the profile's integer "userId". If the field
                    // is missing it becomes "0", for example "0" + "" gives "0".
                    account.setUserId(jobject.optInt("userId") + "");
                    account.setPhotoUrl(jobject.optString("image"));
                    account.setSerialName(jobject.optString("serialName"));
                    account.setSerialId(jobject.optString("serialId"));
                    account.setVip(jobject.optBoolean("isVip"));
                    account.setSpecial(jobject.optBoolean("isSpecial"));
                    account.setLevel(jobject.optString("level"));
                    account.setTopLevel(jobject.optBoolean("isTopLevel"));
                    account.setNextLevelExp(jobject.optInt("nextLevelExp"));
                    account.setExpCount(jobject.optInt("expCount"));
                    account.setClubLevel(jobject.optString("level"));
                    account.setCityName(jobject.optString("cityName"));
                    account.setCityId(jobject.optString("cityId"));
                    account.setProvinceName(jobject.optString("provinceName"));
                    account.setRegisterAt(jobject.optLong("registerAt"));
                    account.setAuditNum(jobject.optInt("auditNum"));
                    account.setPassNum(jobject.optInt("passNum"));
                    account.setBindPhoneNum(jobject.optString("bindPhoneNum"));
                    account.setLocked(jobject.optBoolean("locked"));
                    //如果自己获取的cityid信息为空，那么从当厂地区信息来判断，并修改到资料中
                    if ((TextUtils.isEmpty(account.getCityId()) && TextUtils.isEmpty(account.getProvinceId())) || ("0".equals(account.getCityId()) && "0".equals(account.getProvinceId()))) {
                        // Reached when city and province ids are both empty, or both "0". The
                        // app's current city is then pushed to the profile in the background,
                        // while this account object keeps its empty city.
                        if (!TextUtils.isEmpty(Env.cityId)) {
                            updateCityToUserInfo(context, Env.cityId);
                        }
                    }
                    account.setGoldCount(jobject.optInt("goldCount"));
                    account.setLevelUpdateAt(jobject.optString("levelUpdateAt"));
                    account.setCanModifyNickName(jobject.optBoolean("canModifyNickName"));
                    // has() separates a missing "gfClubNames" from a present one, so a missing
                    // field is stored as "".
                    account.setGfClubNames(jobject.has("gfClubNames") ? jobject.optString("gfClubNames") : "");

                    // With no username from either source, a second request fetches the username
                    // and nickname, and that request saves the account and reports success
                    // instead.
                    if (account.getUsername() == null || account.getUsername().equals("")) {
                        getUserNameFromNetwork(context, account, loginResult);
                    } else {
                        saveAccount(context, account);
                        if (loginResult != null) {
                            loginResult.onSuccess(account);
                        }
                    }
                }
            }
        }, HttpManager.RequestType.NETWORK_FIRST, HttpManager.RequestMode.GET, url, cookieMap, null);


    }

    /**
     * Writes the account as one JSON string into preferences. The password is always written
     * empty, and loginTime is the current time rather than the account's own.
     */
    public static void saveAccount(Context context, Account account) {
        JSONObject userJo = new JSONObject();
        try {
            userJo.put("type", account.getType());
            userJo.put("username", account.getUsername());
            userJo.put("password", "");
            userJo.put("sessionId", account.getSessionId());
            userJo.put("displayName", account.getDisplayName());
            userJo.put("userId", account.getUserId());
            userJo.put("photoUrl", account.getPhotoUrl());
            userJo.put("description", account.getDescription());
            // The save time stands in for the login time, so a later re-save moves it forward.
            userJo.put("loginTime", System.currentTimeMillis());
            userJo.put("defaults", account.getDefaults());
            userJo.put("level", account.getLevel());
            userJo.put("isTopLevel", account.isTopLevel());
            userJo.put("nextLevelExp", account.getNextLevelExp());
            userJo.put("expCount", account.getExpCount());
            // "level" is put twice; the second put wins, so the stored level is getClubLevel().
            // getUserInfo fills both from the same "level" field.
            userJo.put("level", account.getClubLevel());
            userJo.put("fans", account.getFans());
            userJo.put("friends", account.getFriends());
            userJo.put("isVip", account.isVip());
            userJo.put("serialId", account.getSerialId());
            userJo.put("serialName", account.getSerialName());
            userJo.put("isSpecial", account.isSpecial());
            userJo.put("cityId", account.getCityId());
            userJo.put("cityName", account.getCityName());
            userJo.put("provinceName", account.getProvinceName());
            userJo.put("registerAt", account.getRegisterAt());
            userJo.put("locked", account.isLocked());
            userJo.put("goldCount", account.getGoldCount());
            userJo.put("levelUpdateAt", account.getLevelUpdateAt());
            userJo.put("canModifyNickName", account.isCanModifyNickName());
            userJo.put("targetUser", account.getTargetUser());
            userJo.put("gfClubNames", account.getGfClubNames());
            userJo.put("auditNum", account.getAuditNum());
            userJo.put("passNum", account.getPassNum());
            userJo.put("bindPhoneNum", account.getBindPhoneNum());
            PreferencesUtils.setPreferences(context, ACCOUNT_PRE, ACCOUNT_KEY, userJo.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches the username and nickname by user id with the session cookie. It overwrites both on
     * the account, saves it and reports success. A transport failure reports code 6, and a reply
     * that isn't JSON calls neither callback.
     */
    public static void getUserNameFromNetwork(final Context context, final Account account, final AccountUtils.LoginResult loginResult) {
        String url = UrlBuilder.url(get_user_name_url).param("id", account.getUserId()).param("resp_enc", "utf-8").param("req_enc", "utf-8").build();
        Map<String, String> cookieMap = new HashMap<>();
        if (!TextUtils.isEmpty(account.getSessionId())) {
            cookieMap.put("Cookie", EnvUtil.COMMON_SESSION_ID_IN_COOKIE + account.getSessionId());
        }
        HttpManager.getInstance().asyncRequest(url, new RequestCallBackHandler() {
            @Override
            public Object doInBackground(HttpManager.PCResponse pcResponse) {
                return null;
            }

            @Override
            public void onFailure(int i, Exception e) {
                if (loginResult != null) {
                    loginResult.onFailure(6, "获取用户名失败");
                }
            }

            @Override
            public void onResponse(Object loginObject, HttpManager.PCResponse loginPCResponse) {

                JSONObject jobject = null;
                try {
                    jobject = new JSONObject(loginPCResponse.getResponse());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (jobject != null) {
                    // optString gives "" for a missing field, so a reply without "userName" leaves
                    // the saved username empty.
                    account.setUsername(jobject.optString("userName"));
                    account.setDisplayName(jobject.optString("nickName"));
                    saveAccount(context, account);
                    if (loginResult != null) {
                        loginResult.onSuccess(account);
                    }
                }
            }
        }, HttpManager.RequestType.NETWORK_FIRST, HttpManager.RequestMode.GET, url, cookieMap, null);

    }

    /**
     * 保存cityId 到userInfo
     */
    public static void updateCityToUserInfo(final Context context, String cityId) {
        // Looks up the city by the app's city id and stores the returned "cityCode" as the
        // profile's "cityId" through AccountUtils.commitInfo. Failures and unexpected replies are
        // dropped.
        String url = UrlBuilder.url(Urls.CITY_CODE_BY_CITY_ID).param("m", "getCityById").param("cityId", cityId).build();
        HttpManager.getInstance().asyncRequest(url, new RequestCallBackHandler() {
            @Override
            public Object doInBackground(HttpManager.PCResponse pcResponse) {
                return null;
            }

            @Override
            public void onFailure(int i, Exception e) {

            }

            @Override
            public void onResponse(Object arg0, HttpManager.PCResponse response) {
                String responseString = response.getResponse();
                try {
                    JSONObject object = new JSONObject(responseString);
                    // A reply without "status" counts as -1 and is ignored.
                    int status = object.optInt("status", -1);
                    if (status == 0) {
                        JSONObject idObject = object.optJSONObject("cityData");
                        // A reply without "cityData" makes idObject null. The exception that
                        // follows is caught below and nothing is committed.
                        String cityCode = idObject.optString("cityCode");
                        HashMap<String, String> kyMap = new HashMap<>();
                        kyMap.put("cityId", cityCode);
                        AccountUtils.commitInfo(context, kyMap);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }, HttpManager.RequestType.FORCE_NETWORK, HttpManager.RequestMode.GET, Urls.CITY_CODE_BY_CITY_ID, null, null);
    }

    /**
     * Builds an account from the SNS user and the login reply and returns it; storing it is left
     * to the caller. user must be non-null and its icons array must have at least two entries.
     */
    private static Account createAndSaveAccount(Context context, MFSnsUser user, String user_id, String session_id, String username, int type) {
        final Account account = new Account();
        account.setSessionId(session_id);
        account.setUserId(user_id);
        if (user.getNickname() != null) {
            account.setDisplayName(user.getNickname());
        }

        if (!"".equals(username)) {
            account.setUsername(username);
        }
        // This second assignment sets the display name from the nickname even when it is null,
        // replacing the guarded assignment above.
        account.setDisplayName(user.getNickname());
        account.setDescription(user.getBrief());
        // The second icon entry becomes the photo. An array with fewer than two entries throws
        // ArrayIndexOutOfBoundsException.
        account.setPhotoUrl(user.getIcons()[1]);
        account.setPassword("");
        account.setType(type);
        account.setLoginTime(System.currentTimeMillis());
        return account;


    }


    /**
     * Leaves quick login for PostValidateActivity. It closes and destroys the auth helper on the
     * UI thread, then starts the screen from a worker thread after 200 ms. context must be an
     * Activity, and a null context skips the helper teardown.
     */
    public static void jumpOldPostValidateActivity(final Context context, final MFSnsUser mfSnsUser, final Class aClass, final String apptype, final boolean performDuba, final boolean mission_agent, final String functionName) {
        if (mAuthHelper != null && context != null) {
            ((Activity) context).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mAuthHelper.quitAuthActivity();
                    // onDestroy releases the helper after the page closes. A later flow then needs
                    // getInitResult to set it up again.
                    mAuthHelper.onDestroy();
                }
            });
        }

        // The 200 ms wait gives the UI-thread teardown time to run before the next screen starts.
        new Thread() {
            @Override
            public void run() {
                super.run();

                try {
                    Thread.sleep(200);
                } catch (Exception e) {
                    e.printStackTrace();
                }


                // The intent is built against DalbeliaBrowser.context but started from the given
                // activity. isLoginGuide is taken from the static field, not from a parameter.
                Intent intent = new Intent(DalbeliaBrowser.context, PostValidateActivity.class);
                intent.putExtra("mfSnsUser", mfSnsUser);
                intent.putExtra("class", aClass);
                intent.putExtra("isNeedT", false);
                intent.putExtra("appType", apptype);
                intent.putExtra("isLoginGuide", isLoginGuide);
                intent.putExtra("performDuba", performDuba);
                intent.putExtra("mission_agent", mission_agent);
                intent.putExtra("functionName", functionName);
                ((Activity) context).startActivity(intent);

            }
        }.start();


    }

    /**
     * Bind-mode token exchange: it links the phone number to the third-party account in
     * open_account_id1. Status 0 completes login as in requestTakePhone. -11 keeps the page open
     * with a message, and -7 falls back to LoginActivity. -19 and -22 move to PostValidateActivity
     * after a message. Other statuses, and replies that aren't JSON, hide the loading spinner.
     */
    public static void rezhengTake(final Context context, final String accessToken, final Class mclass, final Bundle bundle, final boolean performDuba, final boolean mission_agent, final String functionName, final int requestCode, final boolean isBbsTo, final String apptype, final String open_account_id1, final boolean isGuideIn) {
        Map<String, String> cookieMap = new HashMap<>();
        final Map<String, String> map = new HashMap<String, String>();
        map.put("resp_enc", "UTF-8");
        map.put("req_enc", "UTF-8");
        map.put("auto_login", "15");
        map.put("accessToken", accessToken);
        map.put("open_account_id", open_account_id1);
        map.put("type", apptype);
        map.put("deviceId", Mofang.getDevId(context));
        // The MD5 input adds the account id to the login form's input. With device id "D1", token
        // "T9" and account id "A5" it hashes "passportD1T9A5".
        map.put("data", MD5.digest2Str("passport" + Mofang.getDevId(context) + accessToken + open_account_id1));
        HttpManager.getInstance().asyncRequest(Urls.QUICK_RENZHENG, new RequestCallBackHandler() {
            @Override
            public Object doInBackground(HttpManager.PCResponse pcResponse) {
                return null;
            }

            @Override
            public void onFailure(int i, Exception e) {
                Log.e("QuickLogin", "Exception===" + e.getMessage());
            }

            @Override
            public void onResponse(Object o, HttpManager.PCResponse pcResponse) {

                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(pcResponse.getResponse());
                    String status = jsonObject.optString("status");
                    String message = jsonObject.optString("message");
                    if (!TextUtils.isEmpty(status) && "0".equals(status)) {
                        appType = "";
                        open_account_id = "";
                        int clickCode = 80;
                        if (requestCode == 81) {
                            clickCode = 80;
                        } else {
                            clickCode = requestCode;
                        }
                        String session_id = jsonObject.optString("common_session_id");
                        String messagge = jsonObject.optString("message");
                        String username = jsonObject.optString("username");
                        String user_id = jsonObject.optString("userId");
                        // When the reply has no "userId", "accountId" is used as the user id.
                        if (TextUtils.isEmpty(user_id)) {
                            user_id = jsonObject.optString("accountId");
                        }

                        Log.e("QuickLogin", "登录成功");
                        Account account = new Account();
                        account.setSessionId(session_id);
                        account.setUserId(user_id);
                        if (!"".equals(username)) {
                            account.setUsername(username);
                        }
                        account.setDisplayName(username);
                        account.setPhotoUrl("");
                        account.setPassword("");

                        QuickLoginUtils.getIntance(context, performDuba, mclass, bundle, functionName, requestCode, isGuideIn);
                        getUserInfo(context, account, QuickLoginUtils.loginResult, false, true, performDuba, mission_agent, functionName);

                    } else if (!TextUtils.isEmpty(status) && "-11".equals(status)) {
                        // hideLoginLoading stops the spinner but keeps the auth page open so the
                        // user can try again.
                        mAuthHelper.hideLoginLoading();
                        ToastUtils.show(context, message, Toast.LENGTH_SHORT);
                    } else if (!TextUtils.isEmpty(status) && "-7".equals(status)) {
                        appType = "";
                        open_account_id = "";
                        ToastUtils.show(context.getApplicationContext(), message, Toast.LENGTH_SHORT);
                        mAuthHelper.quitAuthActivity();
                        new Thread() {
                            @Override
                            public void run() {
                                super.run();
                                if (requestCode == 81) {
                                    if (!AccountUtils.isLogin(context)) {
                                        startLogingActivityDefault(TestActivityManager.getInstance().getCurrentActivity(), mclass, bundle);
                                    }
                                } else {
                                    if (!AccountUtils.isLogin(context)) {
                                        try {
                                            Thread.sleep(200);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        startLoginActivityForResultDefault(TestActivityManager.getInstance().getCurrentActivity(), mclass, bundle, requestCode);
                                    }
                                }

                            }
                        }.start();


                    } else if (!TextUtils.isEmpty(status) && ("-19".equals(status) || "-22".equals(status))) {

                        try {
                            if (status.equals("-22") || "-19".equals(status)) {
                                // -19 says the phone is already registered and -22 that it is
                                // already bound to another account of the same kind. Both leave
                                // the auth page for the verification screen after 200 ms, using
                                // the static user and accountType.
                                mAuthHelper.hideLoginLoading();
                                if ("-19".equals(status)) {
                                    ToastUtil.showShortToast(TestActivityManager.getInstance().getCurrentActivity(), "该手机已注册");
                                } else if ("-22".equals(status)) {
                                    ToastUtil.showShortToast(TestActivityManager.getInstance().getCurrentActivity(), "该手机已绑定其他同类第三方账号");
                                }
                                new Thread() {
                                    @Override
                                    public void run() {
                                        super.run();
                                        try {
                                            Thread.sleep(200);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }

                                        jumpOldPostValidateActivity(TestActivityManager.getInstance().getCurrentActivity(), user, mclass, accountType, performDuba, mission_agent, functionName);

                                    }
                                }.start();


                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    } else {
                        mAuthHelper.hideLoginLoading();
                        ToastUtils.show(context, message, Toast.LENGTH_SHORT);
                    }
                } catch (Exception e) {
                    // Any exception while reading the reply only stops the spinner; the auth page
                    // stays open.
                    mAuthHelper.hideLoginLoading();
                }

            }
        }, HttpManager.RequestType.FORCE_NETWORK, HttpManager.RequestMode.POST, Urls.QUICK_LOING, null, map);

    }


    public static void hideDialog(Context context) {
    }
}

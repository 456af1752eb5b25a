/*
 * Handles what happens after a login ends. getIntance stores the caller's context and follow-up
 * target in static fields, and the loginResult callback reads them later. On success the callback
 * marks the account bound, runs login tasks and sets the session cookie. It then refreshes cached
 * collections in the background and does one follow-up: it routes through the guide check, opens
 * the coin mall, starts the requested activity, or sets a result on the current activity.
 * getIntance must be called before the callback fires, because the callback has no other source
 * for its context or follow-up. On failure the callback only clears the in-progress flag and
 * closes the login page.
 */
package cn.com.fentara.android.browser.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.pc.framwork.utils.app.FileUtils;
import cn.com.fentara.android.bbs.browser.config.LibEnv;
import cn.com.fentara.android.bbs.browser.utils.UrlBuilder;
import cn.com.fentara.android.browser.DalbeliaBrowser;
import cn.com.fentara.android.browser.FentaraBrowser;
import cn.com.fentara.android.browser.cropphoto.CropPhotoUtils;
import cn.com.fentara.android.browser.model.Account;
import cn.com.fentara.android.browser.module.inforCenter.CreditActivity;
import cn.com.fentara.android.browser.module.inforCenter.LoginActivity;
import cn.com.fentara.android.browser.module.main.GuideInformationEditActivity51400;
import cn.com.fentara.android.browser.module.main.DalbeliaMainTabActivity;
import cn.com.fentara.android.browser.service.collect.CollectService4Network;
import cn.com.fentara.android.common.config.Config;
import cn.com.fentara.android.common.config.Env;
import cn.com.fentara.android.common.config.Urls;

import com.aliyun.demo.R;
import com.velrelin.android.basic.Mofang;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 快速登录处理类
 */
public class RenzhengLoginUtils {

    /**
     * Shared with loginResult and overwritten by every getIntance call, so the most recent
     * caller's context receives the toasts, broadcasts and started activities.
     */
    public static Context mContext;
    /**
     * Created on the first getIntance call and reused afterwards; the instance holds no state of
     * its own, since every field is static.
     */
    public static RenzhengLoginUtils quickLoginUtils;
    /**
     * When true, and the guide branch is not taken, a successful login opens the coin mall through
     * getDuiBaUrl instead of starting aClass.
     */
    public static boolean performDuba;
    /**
     * Activity started after success, unless it is null or LoginActivity.
     */
    public static Class aClass;
    /**
     * Its extras are copied both into the intent that starts aClass and into the result intent.
     */
    public static Bundle bundle;
    public static boolean isLoging;//正在登陆中，防止重复点击的标记
    public static boolean isGuideIn;//登陆完成之后是否需要进入 首页或者完善信息页面
    public static String functionName = "";//方法名称，记录登陆之后需要执行的方法
    /**
     * Both 81 (this default) and 0 mean no result is requested; any other value makes onSuccess
     * set RESULT_OK on the current activity.
     */
    public static int requestCode = 81;//登陆完成之后如果需要setResult，此处需要设置 requestCode


    /**
     * 获取单例
     */
    public static RenzhengLoginUtils getIntance(Context mContext, boolean performDuba, Class aClass, Bundle bundle, String functionName, int requestCode) {
        // The fields are assigned before the singleton check, so each call replaces the previous
        // caller's values even when the instance already exists. This overload leaves isGuideIn
        // unchanged, so it keeps whatever an earlier seven-argument call set.
        RenzhengLoginUtils.mContext = mContext;
        RenzhengLoginUtils.functionName = functionName;
        RenzhengLoginUtils.requestCode = requestCode;
        RenzhengLoginUtils.performDuba = performDuba;
        RenzhengLoginUtils.aClass = aClass;
        RenzhengLoginUtils.bundle = bundle;
        if (quickLoginUtils == null) {
            quickLoginUtils = new RenzhengLoginUtils();
        }
        return quickLoginUtils;
    }

    /**
     * Same as the overload above, but also sets isGuideIn; a true value set here stays in force
     * for later six-argument calls.
     */
    public static RenzhengLoginUtils getIntance(Context mContext, boolean performDuba, Class aClass, Bundle bundle, String functionName, int requestCode, boolean isGuideIn) {
        RenzhengLoginUtils.mContext = mContext;
        RenzhengLoginUtils.functionName = functionName;
        RenzhengLoginUtils.requestCode = requestCode;
        RenzhengLoginUtils.performDuba = performDuba;
        RenzhengLoginUtils.aClass = aClass;
        RenzhengLoginUtils.bundle = bundle;
        RenzhengLoginUtils.isGuideIn = isGuideIn;
        if (quickLoginUtils == null) {
            quickLoginUtils = new RenzhengLoginUtils();
        }
        return quickLoginUtils;
    }

    /*-----------------------------实现登录接口——Start ---------------------------------------------*/
    public static final AccountUtils.LoginResult loginResult = new AccountUtils.LoginResult() {
        // A null account skips all follow-up work; only the login page is closed at the end.
        @Override
        public void onSuccess(final Account account) {
            AccountUtils.isOut = 0;
            // Cleared first, so another login can be started even if a later step throws.
            isLoging = false;

            // A new pool is created on each success and used only for the collection update below.
            final ExecutorService executorService = Executors.newCachedThreadPool();

            SettingSaveUtil.saveUserAvatarUrl(DalbeliaBrowser.context, "");

            Mofang.onExtEvent(mContext, 11972, "event", null, 0, null, null, null);
            if (account != null) {
                FentaraBrowser.hadBind = 1;
                LibEnv.hadBind = 1;
                // This task runs on every successful login; the task below runs only while the
                // first_login_account preference still reads true.
                DoTaskUtils.doTask(DalbeliaBrowser.context, 160, Urls.LOGIN_TASK, false);
                //第一次登录时执行登录任务
                if (getFirstLoginState(mContext)) {
                    // The flag is written before the task request is made, so a failing
                    // first-login task is not tried again on the next login.
                    setLoginState(mContext);
                    String logintaskNewUrl = EnvUtil.getLogintaskNewUrl();
                    DoTaskUtils.doTask(DalbeliaBrowser.context, 0, logintaskNewUrl, false);
                }
                if (!TextUtils.isEmpty(account.getSessionId())) {
                    // The toast and the local broadcast, with type 2, are sent only when the
                    // session id is non-empty.
                    Toast.makeText(mContext, "登录成功！", Toast.LENGTH_SHORT).show();

                    Intent intent = new Intent();
                    String action = "cn.com.dalbelia.android.browser.caidan";
                    String category = "cn.com.dalbelia.android.browser.caidan.category";
                    intent.setAction(action);
                    intent.addCategory(category);
                    intent.putExtra("type", 2);
                    LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
                }
                Map<String, String> headers = new HashMap<String, String>();
                // The session id is read back from the stored login account, not from the
                // callback's account; if no login is stored, the cookie carries the prefix with an
                // empty id.
                String sessionId = "";
                if (AccountUtils.isLogin(FentaraBrowser.context)) {
                    sessionId = AccountUtils.getLoginAccount(FentaraBrowser.context).getSessionId();
                }

                headers.put("Cookie", EnvUtil.COMMON_SESSION_ID_IN_COOKIE + sessionId);
                HttpManager.addPartHeaders(headers);

                // Runs off the calling thread, so the batch update does not block the callback.
                executorService.execute(new Runnable() {
                    public void run() {
                        //更新已缓存的收藏数据
                        CollectService4Network.batchUpdateCollectData(FentaraBrowser.context);
                    }
                });
                //登陆成功后判断是否是用户注册第一次登录
                if (isGuideIn && !Env.isToMain) {
                    // Which screen opens depends on an asynchronous answer; every path goes
                    // through forwordActivity. The return below skips the avatar cleanup, result
                    // setting, needRefresh and the final quitActivity.
                    NewRegisterUserUtils.isNewRegisterUser(mContext, new NewRegisterUserUtils.NewRegisterUserListener() {
                        @Override
                        public void newRegisterUser(boolean newRegisterUser) {
                            if (newRegisterUser) {
                                forwordActivity(mContext, GuideInformationEditActivity51400.class);
                            } else {
                                forwordActivity(mContext, DalbeliaMainTabActivity.class);
                            }
                        }

                        @Override
                        public void fail() {
                            forwordActivity(mContext, DalbeliaMainTabActivity.class);
                        }
                    });
                    return;
                } else {
                    // The coin mall and aClass are alternatives; at most one of them is opened.
                    if (performDuba) {
                        getDuiBaUrl(mContext);
                    } else {
                        // 登录后继续完成此次请求
                        if (aClass != null && aClass != LoginActivity.class) {
                            // LoginActivity is excluded so that a successful login does not reopen
                            // the login screen.
                            Intent intent = new Intent(
                                    mContext, aClass);
                            Log.e("cww", "回调bundle==" + bundle);
                            if (bundle != null) {
                                intent.putExtras(bundle);
                            }
                            mContext.startActivity(intent);
                        }
                    }
                }
                // Deletes the cached crop_avatar file, if one exists.
                File cropFile = CropPhotoUtils.getCropPhoto(
                        CacheManager.userAvatar, "crop_avatar");
                if (cropFile != null && cropFile.isFile()) {
                    FileUtils.delete(cropFile);
                }
                // This local copy shadows the field and is read only after the branches above have
                // run.
                String functionName = RenzhengLoginUtils.functionName;
                // The result goes to whichever activity is current at this moment, before
                // quitActivity runs below.
                Activity activity = TestActivityManager.getInstance().getCurrentActivity();
                //如果functionName不为空，则需要在登陆成功后跳入对应的方法
                if (functionName != null && !"".equals(functionName)) {
                    // The receiving activity reads the callback extra to learn which method to run
                    // after login.
                    Intent callbackIntent = new Intent();
                    callbackIntent.putExtra("callback", functionName);
                    Log.e("cww", "requestCodeCallBack===" + requestCode);
                    Env.LOGIN_51200 = 10;
                    LibEnv.LOGIN_51200 = 10;
                    if (activity != null && activity instanceof Activity) {
                        activity.setResult(Activity.RESULT_OK, callbackIntent);
                    }
                } else {
                    // Example: with requestCode 81 or 0 no result is set; with 100 the current
                    // activity gets RESULT_OK and the bundle extras.
                    if (!(requestCode == 81) && !(requestCode == 0)) {
                        Log.e("cww", "有requestCode=" + requestCode);
                        if (activity != null && activity instanceof Activity) {
                            Intent callbackIntent = new Intent();
                            Log.e("cww", "有heiheirequestCode=" + requestCode);
                            Log.e("cww", "有heiheirequestbundle=" + bundle);
                            Env.LOGIN_51200 = 10;
                            LibEnv.LOGIN_51200 = 10;
                            if (bundle != null) {
                                callbackIntent.putExtras(bundle);
                            }

                            activity.setResult(Activity.RESULT_OK, callbackIntent);
                        }
                    }
                }
                // Set for every non-null account that does not take the guide branch.
                LibEnv.needRefresh = true;
            }
            //加一个结束当前登录页面的操作
            IntentUtils.quitActivity();
        }

        /**
         * 登录失败
         */
        @Override
        public void onFailure(int code, String msg) {
            // Only the flag is reset here; the other static fields are kept until the next
            // getIntance call.
            isLoging = false;
            try {
                // Any exception from closing the page is printed and then ignored.
                IntentUtils.quitActivity();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    };
    /*-----------------------------实现登录接口——End ---------------------------------------------*/

    public static void forwordActivity(Context mContext, Class<?> cls) {
        // If either argument is null, nothing happens. The target is started first, then the login
        // page is closed and mContext is finished with a custom transition.
        if (mContext != null && cls != null) {
            Intent intent = new Intent(mContext,cls);
            mContext.startActivity(intent);
            IntentUtils.quitActivity();
            if (mContext instanceof Activity) {
                ((Activity) mContext).finish();
                ((Activity) mContext).overridePendingTransition(R.anim.right_fade_in, R.anim.sham_translate);
            }
        }
    }

    private static boolean getFirstLoginState(Context mContext) {
        SharedPreferences sharedPreferences = mContext.getSharedPreferences("first_login_account", mContext.MODE_PRIVATE);
        // Defaults to true when the key has never been written, so the first successful login on a
        // device counts as first.
        boolean isFirst = sharedPreferences.getBoolean("isFirst", true);
        return isFirst;
    }

    private static void setLoginState(Context mContext) {
        SharedPreferences sharedPreferences = mContext.getSharedPreferences("first_login_account", mContext.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("isFirst", false);
        // commit writes synchronously, so the flag is stored before the first-login task request
        // is sent.
        editor.commit();

    }

    /**
     * Asks the server for the coin-mall page URL of the stored login account and opens it in
     * CreditActivity. The session cookie is attached only when a session id exists.
     */
    private static void getDuiBaUrl(final Context context) {
        final Account becknownAccount = AccountUtils.getLoginAccount(context);
        final String sessionId = becknownAccount.getSessionId();
        final String userId = becknownAccount.getUserId();
        Map<String, String> headers = new HashMap<String, String>();
        if (!TextUtils.isEmpty(becknownAccount.getSessionId())) {
            headers.put("Cookie", EnvUtil.COMMON_SESSION_ID_IN_COOKIE + sessionId);
        }
        // Example: the query holds userId and v=5.0.
        String url = UrlBuilder.url(Urls.DUBA).param("userId", userId).param("v", "5.0").build();
        // A NETWORK_FIRST GET request; Urls.DUBA is also passed as the second URL argument.
        HttpManager.getInstance().asyncRequest(url,
                new RequestCallBackHandler() {

                    @Override
                    public Object doInBackground(HttpManager.PCResponse response) {
                        // Nothing is done in the background; all parsing happens in onResponse.
                        return null;
                    }

                    @Override
                    public void onResponse(Object result, HttpManager.PCResponse response) {
                        // If the body cannot be parsed, the object stays null, resUrl stays empty
                        // and no page is opened.
                        JSONObject responseJsonObject = null;
                        try {
                            responseJsonObject = new JSONObject(response.getResponse());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        String resUrl = "";
                        if (responseJsonObject != null) {
                            resUrl = responseJsonObject.optString("url");
                        }
                        // Both analytics events are logged only when the page is actually opened.
                        if (!TextUtils.isEmpty(resUrl)) {
                            Intent intent = new Intent(context, CreditActivity.class);
                            intent.putExtra("url", resUrl);
                            intent.putExtra("title", "金币商城");
                            context.startActivity(intent);
                            Mofang.onEvent(context, "my-click", "金币商城");
                            Mofang.onExtEvent(context, Config.GOLD_MALL, "event", null, 0, null, null, null);
                        }
                    }

                    // A failed request is ignored: no page opens and no message is shown.
                    @Override
                    public void onFailure(int errorCode, Exception e) {

                    }
                }, HttpManager.RequestType.NETWORK_FIRST,
                HttpManager.RequestMode.GET, Urls.DUBA, headers, null);
    }
}

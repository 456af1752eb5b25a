/*
 * Keeps one login flow's caller settings in static fields and handles the login result through the
 * shared loginResult callback. A caller sets those fields through a getIntance overload before
 * login runs, so onSuccess reads whatever values were set last. On success it refreshes the
 * session cookie header, runs login tasks and updates collections in the background. It then picks
 * one destination: the guide flow, the gold-mall page fetched from the network, or the caller's
 * target activity. Last, it reports a result to the current activity and closes LoginActivity at
 * once and again after 400 ms.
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

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.pc.framwork.utils.app.FileUtils;
import cn.com.fentara.android.bbs.browser.config.LibEnv;
import cn.com.fentara.android.bbs.browser.utils.UrlBuilder;
import cn.com.fentara.android.browser.DalbeliaBrowser;
import cn.com.fentara.android.browser.FentaraBrowser;
import cn.com.fentara.android.browser.ad.AdUtils;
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

public class QuickLoginUtils {

    /**
     * Every field below is static, so all callers share one set of values, and a later getIntance
     * call overwrites what an earlier one set.
     */
    public static Context mContext;
    public static boolean performDuba = false;
    public static Bundle bundle;
    public static Class aClass;
    public static String functionName = "";
    /**
     * 81 is the default, and onSuccess treats both 81 and 0 as meaning no request code result is
     * set on the current activity.
     */
    public static int requestCode = 81;
    public static boolean isNeedCloseLogin;
    public static boolean isGuideIn;

    public static QuickLoginUtils quickLoginUtils;

    /**
     * Cleared by both onSuccess and onFailure; no code shown here sets it to true.
     */
    public static boolean isLoging;

    /**
     * Copies the arguments into the shared static fields and creates the single instance lazily.
     * This overload leaves isGuideIn and isNeedCloseLogin at whatever values earlier calls left,
     * so a guide flag set before stays in force.
     */
    public static QuickLoginUtils getIntance(Context context,boolean isPerformDuba, Class calssName, Bundle params, String functionNameNew, int requestCodeNew){
        mContext = context;
        functionName = functionNameNew;
        requestCode = requestCodeNew;
        performDuba = isPerformDuba;
        aClass = calssName;
        bundle = params;
        if (quickLoginUtils == null){
            quickLoginUtils = new QuickLoginUtils();
        }
        return quickLoginUtils;
    }

    /**
     * Same as the first overload but also sets isGuideIn; isNeedCloseLogin keeps its previous
     * value.
     */
    public static QuickLoginUtils getIntance(Context context,boolean isPerformDuba, Class calssName, Bundle params, String functionNameNew, int requestCodeNew,boolean isguide){
        mContext = context;
        functionName = functionNameNew;
        requestCode = requestCodeNew;
        performDuba = isPerformDuba;
        aClass = calssName;
        bundle = params;
        isGuideIn = isguide;
        if (quickLoginUtils == null){
            quickLoginUtils = new QuickLoginUtils();
        }
        return quickLoginUtils;
    }

    /**
     * Sets every caller field, including isNeedCloseLogin, which onSuccess only logs.
     */
    public static QuickLoginUtils getIntance(Context context,boolean isPerformDuba, Class calssName, Bundle params, String functionNameNew, int requestCodeNew,boolean isguide,boolean isNeedClose){
        mContext = context;
        functionName = functionNameNew;
        requestCode = requestCodeNew;
        performDuba = isPerformDuba;
        aClass = calssName;
        bundle = params;
        isNeedCloseLogin = isNeedClose;
        isGuideIn = isguide;
        if (quickLoginUtils == null){
            quickLoginUtils = new QuickLoginUtils();
        }
        return quickLoginUtils;
    }


    /**
     * Shared login callback; it reads the static fields when the result arrives, not when login
     * started.
     */
    public static final AccountUtils.LoginResult loginResult = new AccountUtils.LoginResult() {
        @Override
        public void onSuccess(Account data) {

            AccountUtils.isOut =0;
            isLoging = false;

            // A new cached pool is made on each success and is given a single background task.
            ExecutorService threadPool = Executors.newCachedThreadPool();
            SettingSaveUtil.saveUserAvatarUrl(DalbeliaBrowser.context, "");
            Mofang.onExtEvent(mContext, 11972, "event", null, 0, null, null, null);
            // A null account skips all of the following work, including closing LoginActivity.
            if (data!=null){
                IntentUtils.appType = "";
                IntentUtils.open_account_id = "";
                FentaraBrowser.hadBind = 1;
                LibEnv.hadBind = 1;
                // 登录任务
                DoTaskUtils.doTask(DalbeliaBrowser.context, 160, Urls.LOGIN_TASK, false);

                // The isFirst preference defaults to true, so the first success on an install runs
                // the extra task; setLoginState flips it to false before that task is requested,
                // so it runs once.
                if (getFirstLoginState(mContext)){
                    setLoginState(mContext);
                    String url = EnvUtil.getLogintaskNewUrl();
                    DoTaskUtils.doTask(DalbeliaBrowser.context, 0, url, false);
                }


                // The type 2 broadcast is sent through LocalBroadcastManager, so only receivers
                // registered in this process get it.
                if (!TextUtils.isEmpty(data.getSessionId())) {

                    Intent i = new Intent();
                    i.setAction("cn.com.dalbelia.android.browser.caidan");
                    i.addCategory("cn.com.dalbelia.android.browser.caidan.category");
                    i.putExtra("type", 2);
                    LocalBroadcastManager instance = LocalBroadcastManager.getInstance(mContext);
                    instance.sendBroadcast(i);

                }

                Map<String, String> headers = new HashMap<String, String>();

                //真实的session_id
                String sessionId = "";

                // The session comes from the stored account rather than from data; if no account
                // is logged in, the cookie gets an empty session id.
                if (AccountUtils.isLogin(FentaraBrowser.context)) {
                    Account account = AccountUtils.getLoginAccount(FentaraBrowser.context);
                    sessionId = account.getSessionId();
                }

                headers.put("Cookie", EnvUtil.COMMON_SESSION_ID_IN_COOKIE + sessionId);

                // Adding the cookie to HttpManager's shared headers makes later requests carry the
                // new session.
                HttpManager.addPartHeaders(headers);

                threadPool.execute(new Runnable() {
                    @Override
                    public void run() {

                        //批量更新收藏
                        CollectService4Network.batchUpdateCollectData(FentaraBrowser.context);
                    }
                });
                Log.e("cww","登录成功534534534534");
                AdUtils.getAD(mContext,true, !isGuideIn);
                Log.e("cww","guide=="+isGuideIn+"isToMain=="+Env.isToMain);
                // Destination choice, first match wins: the guide flow when isGuideIn is set and
                // Env.isToMain is false, else the gold mall when performDuba is set, else aClass
                // unless it is null or LoginActivity. Example: isGuideIn true with isToMain false
                // takes the guide branch and returns, skipping every step after it.
                if (isGuideIn && !Env.isToMain){
                    NewRegisterUserUtils.isNewRegisterUser(mContext, new NewRegisterUserUtils.NewRegisterUserListener() {
                        @Override
                        public void newRegisterUser(boolean isNewRegisterUser) {
                            Log.e("cww", "newRegisterUsernewRegisterUser==" + isNewRegisterUser);

                            // New users go to the information edit screen, which also finishes the
                            // context when it is an Activity; other users and failed checks go to
                            // the main tab without finishing it.
                            if (isNewRegisterUser){
                                forwordActivity(mContext,GuideInformationEditActivity51400.class);
                            } else {
                                forwordActivityMain(mContext,DalbeliaMainTabActivity.class);
                            }
                        }

                        @Override
                        public void fail() {
                            forwordActivityMain(mContext,DalbeliaMainTabActivity.class);
                        }
                    });
                    // Returning here skips the avatar cleanup, the activity result, the
                    // needRefresh flag and the LoginActivity close below.
                    return;

                } else if (performDuba) {
                    getDuiBaUrl(mContext);
                } else if (aClass != null && aClass != LoginActivity.class) {
                    Intent intent = new Intent(mContext, aClass);
                    Log.e("cww","回调bundle=="+bundle);
                    if (bundle != null) {
                        intent.putExtras(bundle);
                    }
                    mContext.startActivity(intent);
                }

                // 删除图片
                File files = CropPhotoUtils.getCropPhoto(CacheManager.userAvatar, "crop_avatar");

                // The cropped avatar file is deleted only if it exists as a regular file.
                if (files != null && files.isFile()) {
                    FileUtils.delete(files);
                }

                // The result is set on whichever activity is current at this moment, which may
                // differ from the one that started login.
                final Activity a = TestActivityManager.getInstance().getCurrentActivity();

                // A non-empty functionName takes priority over requestCode, and its result carries
                // only the callback name, not the bundle.
                if (functionName != null && !"".equals(functionName)) {
                    Intent i = new Intent();
                    i.putExtra("callback", functionName);
                    Log.e("cww","requestCodeCallBack==="+requestCode);
                    Env.LOGIN_51200 = 10;
                    LibEnv.LOGIN_51200 = 10;

                    if (a != null && a instanceof Activity) {
                        a.setResult(Activity.RESULT_OK, i);
                    }

                } else if (requestCode != 81 && requestCode != 0) {
                    // Reached only when functionName is empty and requestCode is neither 81 nor 0;
                    // for example, requestCode 5 returns RESULT_OK with the caller's bundle as
                    // extras.
                    Log.e("cww","有requestCode="+requestCode);
                    if (a != null && a instanceof Activity) {
                        Intent intent = new Intent();
                        Log.e("cww","有heiheirequestCode="+requestCode);
                        Log.e("cww","有heiheirequestbundle="+bundle);
                        Env.LOGIN_51200 = 10;
                        LibEnv.LOGIN_51200 = 10;
                        if (bundle != null) {
                            intent.putExtras(bundle);
                        }
                        a.setResult(Activity.RESULT_OK, intent);
                    }
                }

                // Set on every successful login that did not take the guide branch.
                LibEnv.needRefresh = true;

                Log.e("cww","isNeedCloseLogin==="+isNeedCloseLogin);
                // Closes LoginActivity now; delayQuit repeats the close and adds
                // IntentUtils.quitActivity after 400 ms.
                finishActivityByClassName();
                delayQuit();

            }

        }

        @Override
        public void onFailure(int errorCode, String errorDesc) {
            // On failure only the flag is cleared and quitActivity runs; any exception it throws
            // is printed and ignored.
            isLoging = false;
            try {
                IntentUtils.quitActivity();
            } catch (Exception e){
                e.printStackTrace();
            }
        }
    };
    /**
     * 延迟400毫秒去执行关闭Activity的操作
     */
    private static void delayQuit() {

        // The wait runs on a separate thread so the calling thread is not blocked; if the sleep is
        // interrupted, the close still runs.
        new Thread(){
            public void run() {
                super.run();
                try {
                    Thread.sleep(400);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                finishActivityByClassName();
                IntentUtils.quitActivity();
            };
        }.start();
    }

    private static void finishActivityByClassName() {
        try {
            Log.i("cww", "推出LoginActivity");

            // The class is looked up from its name string, and any failure, including a missing
            // class, is swallowed silently.
            Class<?> forName = Class.forName("cn.com.fentara.android.browser.module.inforCenter.LoginActivity");
            LActivityManager.getAppManager().finishActivity(forName);
        } catch (Exception exception) {
        }
    }

    public static void forwordActivity(Context context,Class<?> activity){
        // Returns without effect if either argument is null; otherwise quitActivity runs before
        // the new activity starts.
        if (context==null || activity==null) return  ;
        IntentUtils.quitActivity();
        context.startActivity(new Intent(context, activity));
        if (context instanceof Activity){
            ((Activity) context).finish();
        }
        ((Activity) context).overridePendingTransition(R.anim.right_fade_in, R.anim.sham_translate);
    }

    public static void forwordActivityMain(Context context,Class<?> activity){
        // Unlike forwordActivity, the context is not finished here; only the transition animation
        // is applied to it.
        if (context==null || activity==null) return  ;
        IntentUtils.quitActivity();
        context.startActivity(new Intent(context, activity));
        ((Activity) context).overridePendingTransition(R.anim.right_fade_in, R.anim.sham_translate);
    }

    /**
     * Missing key means true, so a fresh install counts as a first login.
     */
    private static boolean getFirstLoginState(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("first_login_account", Context.MODE_PRIVATE);
        return sharedPreferences.getBoolean("isFirst", true);
    }

    private static void setLoginState(Context context) {
        SharedPreferences sp = context.getSharedPreferences("first_login_account",Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        edit.putBoolean("isFirst", false);
        // commit writes synchronously, so the flag is stored before the first-login task is
        // requested.
        edit.commit();
    }

    /**
     * Requests the gold-mall URL for the logged-in user and opens it in CreditActivity; the
     * session cookie is added only when the session id is non-empty.
     */
    private static void getDuiBaUrl(final Context context) {

        //获取UserId
        Account account = AccountUtils.getLoginAccount(context);
        String sessionId = account.getSessionId();
        String userId = account.getUserId();

        final String stremUrl = Urls.DUBA;

        Map<String, String> headers = new HashMap<>();
        if (!TextUtils.isEmpty(account.getSessionId())){
            headers.put("Cookie", EnvUtil.COMMON_SESSION_ID_IN_COOKIE + sessionId);
        }
        HttpManager.getInstance().asyncRequest(UrlBuilder.url(stremUrl).param("userId",userId).param("v","5.0").build(), new RequestCallBackHandler() {
            @Override
            public Object doInBackground(HttpManager.PCResponse pcResponse) {
                // No parsing is done in the background; onResponse parses the raw response itself.
                return null;
            }

            @Override
            public void onResponse(Object data, HttpManager.PCResponse pcResponse) {
                String url = "";
                JSONObject objMain = null;
                try{
                    objMain = new JSONObject(pcResponse.getResponse());
                } catch (JSONException exception) {
                    exception.printStackTrace();
                }
                // Unparsable JSON or a missing url field leaves url empty, so no page opens and no
                // events are logged.
                if (objMain!=null){
                    url = objMain.optString("url");
                }
                if (!TextUtils.isEmpty(url)) {
                    Intent intent = new Intent(context, CreditActivity.class);
                    intent.putExtra("url", url);
                    intent.putExtra("title", "金币商城");
                    context.startActivity(intent);

                    Mofang.onEvent(context, "my-click", "金币商城");
                    Mofang.onExtEvent(context, Config.GOLD_MALL, "event", null, 0, null, null, null);

                }
            }

            @Override
            public void onFailure(int i, Exception e) {

            }
        },HttpManager.RequestType.NETWORK_FIRST,HttpManager.RequestMode.GET,stremUrl,headers,null);
    }
}

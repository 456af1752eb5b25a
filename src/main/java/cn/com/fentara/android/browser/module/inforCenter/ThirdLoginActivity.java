/*
 * Runs one third-party sign-in picked by an intent extra, then sends the user to the next page.
 * onCreate reads the extras in initData, and login hands off to weChatLogin, qqLogin or sinaLogin.
 * Each of these reuses an already authorized MFSnsUser or starts MFSnsSSOLogin, then passes the
 * user and the shared loginResult to AccountUtils.checkBind. loginResult.onSuccess asks for the
 * phone-bind status: a bound account is reported, its collections are uploaded and the page routes
 * by isGuideIn, isSupport and aClass, while an unbound one gets the quick-login dialog.
 * onActivityResult, onRequestPermissionsResult and onResume feed platform results back into
 * ssoLogin or close the page.
 */
package cn.com.fentara.android.browser.module.inforCenter;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.utils.app.FileUtils;
import cn.com.fentara.android.browser.DalbeliaBrowser;
import cn.com.fentara.android.browser.FentaraBrowser;
import cn.com.fentara.android.browser.R;
import cn.com.fentara.android.browser.ad.AdUtils;
import cn.com.fentara.android.browser.alilog.AliLogRequestCallback;
import cn.com.fentara.android.browser.config.Env;
import cn.com.fentara.android.browser.config.LibEnv;
import cn.com.fentara.android.browser.config.Urls;
import cn.com.fentara.android.browser.cropphoto.CropPhotoUtils;
import cn.com.fentara.android.browser.http.PCHttpManager;
import cn.com.fentara.android.browser.model.Account;
import cn.com.fentara.android.browser.module.BaseFragmentActivityLogin;
import cn.com.fentara.android.browser.module.commonvalidate.PostValidateUtils;
import cn.com.fentara.android.browser.module.main.GuideInformationEditActivity51400;
import cn.com.fentara.android.browser.module.main.LoginGuideActivity51400;
import cn.com.fentara.android.browser.module.main.DalbeliaMainTabActivity;
import cn.com.fentara.android.browser.service.collect.CollectService4Network;
import cn.com.fentara.android.browser.utils.AccountUtils;
import cn.com.fentara.android.browser.utils.CacheManager;
import cn.com.fentara.android.browser.utils.DoTaskUtils;
import cn.com.fentara.android.browser.utils.EnvUtil;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.browser.utils.LogUtilKt;
import cn.com.fentara.android.browser.utils.NewRegisterUserUtils;
import cn.com.fentara.android.browser.utils.SensorsUtil;
import cn.com.fentara.android.browser.utils.SettingSaveUtil;
import cn.com.fentara.android.browser.utils.SoftInputUtils;
import cn.com.fentara.android.browser.utils.ToastUtils;
import cn.com.fentara.android.browser.utils.UrlBuilder;
import cn.com.fentara.android.browser.utils.UserInfoCollectUtils;
import cn.com.fentara.android.common.config.Config;
import cn.com.fentara.android.common.rongyun.RongImManager;

import com.fm.openinstall.OpenInstall;
import com.igexin.sdk.PushManager;
import com.velrelin.android.basic.Mofang;
import com.velrelin.android.develop.sns.MFSnsAuthListener;
import com.velrelin.android.develop.sns.MFSnsConfig;
import com.velrelin.android.develop.sns.MFSnsSSOLogin;
import com.velrelin.android.develop.sns.MFSnsUser;
import com.velrelin.android.develop.sns.MFSnsUtil;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 类描述:第3方登录界面。
 * <p>
 * isGuideIn:true,需要跳转引导页（LoginGuideActivity51400）
 */
public class ThirdLoginActivity extends BaseFragmentActivityLogin implements View
        .OnClickListener {

    /**
     * Comes from the "thirdType" extra with default 0. In login, 0, 1 and 2 pick weChatLogin,
     * qqLogin and sinaLogin, and onActivityResult and onResume also handle 0 on its own.
     */
    private int thirdType; //第3方登录类型
    /**
     * Static, so the value is shared by every instance. It is forced to false when Env.isToMain
     * and otherwise read from the "isGuideIn" extra. It picks the route after a bound login and
     * makes onBackPressed open LoginGuideActivity51400.
     */
    public static boolean isGuideIn; //记录第3方登录后的跳转页面类型，是否引导页
    /**
     * Target page from the "class" extra, null when that extra is absent. It is copied to
     * AccountUtils.aClass before each checkBind, started after a bound login unless isSupport, and
     * passed to the quick-login dialog.
     */
    private Class aClass;
    /**
     * Forwarded as is to the target page, checkBind and the quick-login dialog. When it is null,
     * isSupport and performDuba keep their default of false.
     */
    private Bundle bundle;
    /**
     * When true, a bound login leaves through onBackPressed instead of starting aClass, and
     * getDuiBaUrl is skipped.
     */
    private boolean isSupport;
    /**
     * Read from the bundle key "performDuiba". Together with isSupport being false, it makes a
     * bound login call getDuiBaUrl.
     */
    private boolean performDuba;
    /**
     * Read from the "callback" extra. When it is non-empty, a bound login returns it to the caller
     * through setResult with RESULT_OK.
     */
    private String functionName;
    private boolean mission_agent;

    /**
     * Assigned only when an SSO flow is started. It stays null when an authorized QQ or Sina user
     * is reused, which is why onActivityResult and onRequestPermissionsResult check it first.
     */
    private MFSnsSSOLogin ssoLogin; //第3方登录组件
    /**
     * Filled by getOpenUser or by a listener's onSucceeded. The unbound branch of loginResult
     * reads it for the open id.
     */
    private MFSnsUser user = null; //账户信息

    /**
     * Used only by weChatLogin to check that the app is installed before the SSO flow starts.
     */
    private IWXAPI api = null;
    /**
     * Made visible when checkBind starts, and hidden by each loginResult outcome and on every
     * onResume.
     */
    protected View progressBar; //加载圈圈

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before content is added, so this runs ahead of
        // super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        // Portrait is locked on every API level except 26, where the requested orientation is left
        // as it is.
        if (Build.VERSION.SDK_INT != 26) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        setContentView(cn.com.dalbelia.android.browser.R.layout.activity_third_login);

        this.findViewById(cn.com.dalbelia.android.browser.R.id.id_close).setOnClickListener(this);
        // api and progressBar are assigned before initData because login runs at once from there
        // and weChatLogin reads api.
        api = WXAPIFactory.createWXAPI(this, MFSnsConfig.CONSUMER_WEIXIN_APPID, true);
        progressBar = findViewById(com.aliyun.demo.R.id.app_progressbar);
        initData();
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // With no intent or no extras, nothing is read and login never runs. Only the close button
        // then does anything.
        Intent intent = getIntent();
        if (intent != null && intent.getExtras() != null) {

            // Env.isToMain takes priority over the extra. isGuideIn stays false, so success skips
            // the guide routing and back does not open the guide.
            if (Env.isToMain) {
                isGuideIn = false;
            } else {
                isGuideIn = intent.getBooleanExtra("isGuideIn", false);
            }
            aClass = (Class) intent.getExtras().getSerializable("class");
            bundle = intent.getBundleExtra("bundle");
            if (bundle != null) {
                isSupport = bundle.getBoolean("support", false);
                performDuba = bundle.getBoolean("performDuiba", false);
            }
            functionName = intent.getStringExtra("callback");
            mission_agent = intent.getBooleanExtra("mission_agent", false);

            // The default of 0 means a missing extra starts the WeChat path.
            thirdType = intent.getIntExtra("thirdType", 0);
            // Runs last, because the listeners and checkBind read every field set above.
            login();
        }
    }

    /**
     * 登录操作,0微信，1qq,2新浪
     */
    public void login() {
        // One map serves every case. Each case stores an empty "thirdPartyAccInfo" and passes it
        // to UserInfoCollectUtils.collect with 81, 82 or 83, and records a dalbeliaOneKeyAction
        // with its own label. The tracking also runs when weChatLogin returns early.
        Map<String, String> map = new HashMap<>();
        // A thirdType outside 0 to 2 matches no case, so no login starts and the page stays open.
        switch (thirdType) {
            case 0:
                weChatLogin();

                SensorsUtil.dalbeliaOneKeyAction("DalbeLia_login_phoneQuicklyLogin_click_v5230", null, "微信", "手机号快捷登录页");
                map.put("thirdPartyAccInfo", "");
                UserInfoCollectUtils.collect(81, map);


                break;
            case 1:
                qqLogin();
                SensorsUtil.dalbeliaOneKeyAction("DalbeLia_login_phoneQuicklyLogin_click_v5230", null, "QQ", "手机号快捷登录页");
                map.put("thirdPartyAccInfo", "");
                UserInfoCollectUtils.collect(82, map);

                break;

            case 2:
                sinaLogin();

                map.put("thirdPartyAccInfo", "");
                UserInfoCollectUtils.collect(83, map);
                SensorsUtil.dalbeliaOneKeyAction("DalbeLia_login_phoneQuicklyLogin_click_v5230", null, "新浪", "手机号快捷登录页");

                break;
        }
    }


    /**
     * 描述：登录结果回调<br />
     */
    protected AccountUtils.LoginResult loginResult = new AccountUtils.LoginResult() {

        @Override
        public void onSuccess(Account account) {
            // Reached through the LoginResult handed to AccountUtils.checkBind. AccountUtils.isOut
            // is reset to 0 before any branch.
            OpenInstall.reportRegister();
            RongImManager.getInstants().login();
            AccountUtils.isOut = 0;

            // Appended only when both ids are non-null. For example, sensors id "a1" and client id
            // "c9" give "a1:c9" under "push_getui_id".
            if (Env.getSensorsId() != null && PushManager.getInstance()
                    .getClientid(ThirdLoginActivity.this) != null) {
                String pushInfo = Env.getSensorsId() + ":" + PushManager.getInstance().getClientid(ThirdLoginActivity.this);
                LogUtilKt.log("FFB-->神策id和推送id9", pushInfo);
                SensorsDataAPI.sharedInstance().profileAppend("push_getui_id", pushInfo);
            }

            // A new cached pool is made on every success, and only the bound branch uses it, for
            // the collection upload.
            final ExecutorService executors = Executors.newCachedThreadPool();
            //登陆的时候先初始化头像地址
            SettingSaveUtil.saveUserAvatarUrl(DalbeliaBrowser.context, "");
            // With a null account, only the reporting above runs. No bind query or navigation
            // follows, and the progress bar stays visible.
            if (account != null) {
                SensorsUtil.trackLoginInfo(account);

                if (Env.getSensorsId() != null && PushManager.getInstance()
                        .getClientid(ThirdLoginActivity.this) != null) {
                    String pushInfo = Env.getSensorsId() + ":" + PushManager.getInstance().getClientid(ThirdLoginActivity.this);
                    LogUtilKt.log("FFB-->神策id和推送id10", pushInfo);
                    SensorsDataAPI.sharedInstance().profileAppend("push_getui_id", pushInfo);
                }

                // Types 2, 3 and 4 each send their own event label, and any other type sends none.
                if (account.getType() == 2) {
                    Mofang.onEvent(ThirdLoginActivity.this, "通行证登录",
                            "新浪帐号登录");
                } else if (account.getType() == 3) {
                    Mofang.onEvent(ThirdLoginActivity.this, "通行证登录",
                            "腾讯帐号登录");
                } else if (account.getType() == 4) { //微信账号登录了
                    Mofang.onEvent(ThirdLoginActivity.this, "通行证登录",
                            "微信账号登录");
                }

                // The third argument is the inverse of isGuideIn.
                AdUtils.getAD(ThirdLoginActivity.this, true, !isGuideIn);
                Mofang.onExtEvent(ThirdLoginActivity.this, 11972, "event", null, 0, null, null, null);
                LogUtilKt.log("loginResult onSuccess:  sessionId=" + AccountUtils.getSessionId(DalbeliaBrowser.context) + "        userId=" + AccountUtils.getLoginAccount(DalbeliaBrowser.context).getUserId());
                //请求数据状态信息
                PostValidateUtils.getDalbeliaSwitch(DalbeliaBrowser.context, new PostValidateUtils.GetBindStatusListener() {
                    @Override
                    public void onFailer() {
                        // A failed bind query is only logged, so the progress bar stays visible
                        // and the page stays open.
                        LogUtilKt.log("loginResult onSuccess:  发帖开关接口失败");
                    }

                    @Override
                    public void getBindStatus(int bind) {
                        // Only bind == 1 counts as bound. Any other value, 0 included, takes the
                        // quick-login dialog branch.
                        if (bind == 1) {
                            LogUtilKt.log("loginResult onSuccess:  发帖开关接口成功,已绑定手机号 bind=" + bind);
                            IntentUtils.hasShowFirst = true;
                            //如果有绑定了手机号
                            FentaraBrowser.hadBind = 1;
                            LibEnv.hadBind = 1;

                            ThirdLoginActivity.this.getSharedPreferences(
                                    "first_login_account", 0);
                            //上报登录任务
                            DoTaskUtils.doTask(DalbeliaBrowser.context, 195, Urls.DO_TASK, true);

                            // The toast, the local broadcast of action
                            // "cn.com.dalbelia.android.browser.caidan" with type 2, and
                            // quitActivity run only when the session id is non-empty.
                            // LocalBroadcastManager delivers only to receivers inside this
                            // process, and the steps after this block run in both cases.
                            if (!TextUtils.isEmpty(account.getSessionId())) {
                                Toast.makeText(ThirdLoginActivity.this, "登录成功！",
                                        Toast.LENGTH_SHORT).show();

                                Intent intent = new Intent();
                                intent.setAction("cn.com.dalbelia.android.browser.caidan");
                                intent.addCategory(
                                        "cn.com.dalbelia.android.browser.caidan.category");
                                intent.putExtra("type", 2);
                                LocalBroadcastManager.getInstance(ThirdLoginActivity.this)
                                        .sendBroadcast(intent);
                                // 退出PopWindow
                                IntentUtils.quitActivity();
                            }

                            //登录上传收藏记录
                            Map<String, String> mapHeaders = new HashMap<>();
                            // The session id is read again from the stored login account. If no
                            // login is stored it stays "", and the cookie header becomes the
                            // prefix alone.
                            String sessionId = "";
                            if (AccountUtils.isLogin(FentaraBrowser.context)) {
                                // This local hides the callback's account only inside this if
                                // block.
                                Account account = AccountUtils
                                        .getLoginAccount(FentaraBrowser.context);
                                sessionId = account.getSessionId();
                            }

                            mapHeaders.put("Cookie",
                                    EnvUtil.COMMON_SESSION_ID_IN_COOKIE + sessionId);
                            // The cookie headers are registered before the upload task is queued.
                            HttpManager.addPartHeaders(mapHeaders);
                            // The upload runs on a pool thread, so navigation below goes on
                            // without waiting for it.
                            executors.execute(new Runnable() {
                                @Override
                                public void run() {
                                    // 当用户登录的时候，调用此接口批量提交收藏数据
                                    CollectService4Network
                                            .batchUpdateCollectData(FentaraBrowser.context);
                                }
                            });
                            progressBar.setVisibility(View.GONE);
                            //强制关闭软键盘
                            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                            // getCurrentFocus is null when no view holds focus, and then no hide
                            // request is made.
                            if (getCurrentFocus() != null) {
                                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                            }
                            // A new user goes to GuideInformationEditActivity51400, and an
                            // existing user, or a failed check, goes to DalbeliaMainTabActivity.
                            if (isGuideIn) {
                                NewRegisterUserUtils.isNewRegisterUser(ThirdLoginActivity.this, new NewRegisterUserUtils.NewRegisterUserListener() {
                                    @Override
                                    public void newRegisterUser(boolean isNewRegisterUser) {
                                        if (isNewRegisterUser) {
                                            //新注册用户，跳转信息编辑页面
                                            previousActivity(ThirdLoginActivity.this, GuideInformationEditActivity51400.class);
                                        } else {
                                            //已经注册用户，调转主模块
                                            previousActivity(ThirdLoginActivity.this, DalbeliaMainTabActivity.class);
                                        }
                                    }

                                    @Override
                                    public void fail() {
                                        //不确定用户是新注册用户还是已经注册用户，调转主模块
                                        previousActivity(ThirdLoginActivity.this, DalbeliaMainTabActivity.class);
                                    }
                                });

                                // Returning here skips getDuiBaUrl, the avatar cleanup, the
                                // callback result, needRefresh and the start of aClass.
                                return;
                            }

                            // getDuiBaUrl is requested only when isSupport is false and
                            // performDuba is true.
                            if (!isSupport) {
                                if (performDuba) {
                                    getDuiBaUrl();
                                }
                            }
                            File avatar_file = CropPhotoUtils
                                    .getCropPhoto(CacheManager.userAvatar, "crop_avatar");
                            // The cropped avatar file is deleted only when it exists as a regular
                            // file.
                            if (avatar_file != null && avatar_file.isFile()) {
                                FileUtils.delete(avatar_file);
                            }
                            //判断是否需要H5的回调函数
                            if (functionName != null && !"".equals(functionName)) {
                                Intent intent = new Intent();
                                intent.putExtra("callback", functionName);
                                ThirdLoginActivity.this.setResult(RESULT_OK, intent);
                            }
                            LibEnv.needRefresh = true;
                            // Unless isSupport, the target page is started with the bundle passed
                            // in, and this page then finishes with a fade-out animation.
                            if (isSupport) {
                                // isGuideIn is false here because the guide branch already
                                // returned, so onBackPressed only finishes.
                                onBackPressed();
                            } else {
                                if (aClass != null) {//如果有目标页面，则启动
                                    IntentUtils.startActivity(ThirdLoginActivity.this, aClass,
                                            bundle);
                                }
                                finish();
                            }
                            // Runs after finish or onBackPressed, so the page closes with the
                            // right fade-out.
                            overridePendingTransition(0, R.anim.right_fade_out);

                        } else {
                            // For an unbound account, the shared flags are set to 0 and the
                            // quick-login dialog takes over.
                            LogUtilKt.log("loginResult onSuccess:  发帖开关接口成功,未绑定手机号 bind=" + bind);
                            FentaraBrowser.hadBind = 0;
                            LibEnv.hadBind = 0;
                            LogUtilKt.log("loginResult onSuccess:  没有绑定手机LibEnv.hadBind=" + LibEnv.hadBind);
                            //弹窗
                            String openId = "";
                            String uniId = "";
                            // Type 2 gives user.getOpenId and "sina_auto_android", type 3 gives
                            // getOpenId and "qq_auto_app", and type 4 gives getUnionid and
                            // "weixin_auto_app". Other types leave both strings "".
                            if (account.getType() == 2) { //新浪登录
                                openId = user.getOpenId();
                                uniId = "sina_auto_android";
                            } else if (account.getType() == 3) {
                                openId = user.getOpenId();
                                uniId = "qq_auto_app";
                            } else if (account.getType() == 4) { //微信登录
                                openId = user.getUnionid();
                                uniId = "weixin_auto_app";
                            }
                            progressBar.setVisibility(View.GONE);
                            // No dialog is shown when the page is already finishing by the time
                            // the bind answer arrives.
                            if (ThirdLoginActivity.this.isFinishing())
                                return;

                            // 81 and true are passed unchanged, and uniId fills two argument
                            // slots.
                            IntentUtils.showLoginQuickDialog(ThirdLoginActivity.this, aClass,
                                    bundle, performDuba, mission_agent, functionName,
                                    81, true, uniId, openId, user, uniId);
                        }
                    }
                }, account.getSessionId());
            }

        }

        @Override
        public void onFailure(final int errorCode, String errorMessage) {
            // errorCode is only logged. The user sees errorMessage, the keyboard closes and the
            // page finishes.
            LogUtilKt.log("登录失败 loginResult onFailure:  errorCode=" + errorCode + " errorMessage=" + errorMessage);
            Toast.makeText(ThirdLoginActivity.this, errorMessage, Toast.LENGTH_SHORT).show();
            progressBar.setVisibility(View.GONE);
            SoftInputUtils.closedSoftInput(ThirdLoginActivity.this);
            finish();

        }

    };

    /**
     * Writes isFirst = false into the "first_login_account" preferences. apply queues the write
     * without blocking.
     */
    private void setLoginState() {
        // 获取Shareprefrences
        SharedPreferences sp = getSharedPreferences(
                "first_login_account", 0);
        // 存入数据
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean("isFirst", false);
        // 提交修改
        editor.apply();
    }

    private void getDuiBaUrl() {
        // Uses the stored login account, not the callback's. The cookie header is added only for a
        // non-empty session id, and the request is a NETWORK_FIRST GET of Urls.DUBA with userId
        // and v=Env.versionName.
        final Account account = AccountUtils.getLoginAccount(this);
        final String sessionId = account.getSessionId();
        final String userId = account.getUserId();

        Map<String, String> cookies = new HashMap<>();

        if (!TextUtils.isEmpty(account.getSessionId())) {
            cookies.put("Cookie", EnvUtil.COMMON_SESSION_ID_IN_COOKIE + sessionId);
        }
        PCHttpManager.getInstance().asyncRequest(
                UrlBuilder.url(Urls.DUBA).param("userId", userId)
                        .param("v", Env.versionName).build(),
                new AliLogRequestCallback(UrlBuilder.url(Urls.DUBA).param("userId", userId)
                        .param("v", Env.versionName).build()) {
                    @Override
                    public void onResponse(Object object, HttpManager.PCResponse response) {
                        // Malformed JSON leaves json null, and a missing key makes optString
                        // return "". Either way url is empty and nothing starts. A body of
                        // {"url":"u"} opens CreditActivity with "u" and sends two events.
                        JSONObject json = null;
                        try {
                            json = new JSONObject(response.getResponse());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        String url = "";
                        if (json != null) {
                            url = json.optString("url");
                        }
                        if (!TextUtils.isEmpty(url)) {
                            Intent intent = new Intent(ThirdLoginActivity.this,
                                    CreditActivity.class);
                            intent.putExtra("url", url);
                            startActivity(intent);
                            Mofang.onEvent(ThirdLoginActivity.this, "my-click", "金币商城");
                            Mofang.onExtEvent(ThirdLoginActivity.this,
                                    Config.GOLD_MALL, "event", null, 0, null, null, null);
                        }
                    }

                    // Failures are ignored and doInBackground returns null, so onResponse parses
                    // the raw response itself.
                    @Override
                    public void onFailure(int i, Exception e) {
                    }

                    @Override
                    public Object doInBackground(HttpManager.PCResponse response) {
                        return null;
                    }
                }, HttpManager.RequestType.NETWORK_FIRST,
                HttpManager.RequestMode.GET, Urls.DUBA, cookies, null);
    }


    /**
     * 页面后退
     *
     * @param context
     * @param aClassGo
     */
    public static void previousActivity(Context context, Class<?> aClassGo) {
        // Returns quietly on a null argument. Otherwise it starts aClassGo, finishes the context
        // when it is an Activity, and sets the right_fade_in/sham_translate transition.
        if (context == null || aClassGo == null) return;
        Intent intent = new Intent(context, aClassGo);
        context.startActivity(intent);
        if (context instanceof Activity) {
            ((Activity) context).finish();
        }
        ((Activity) context).overridePendingTransition(com.aliyun.demo.R.anim.right_fade_in, com.aliyun.demo.R.anim.sham_translate);
    }


    /**
     * 描述：微信登录事件<br />
     */
    protected void weChatLogin() {
        // When WeChat is missing, only the toast appears and the page stays open with no login
        // started.
        if (!api.isWXAppInstalled()) {
            ToastUtils.show(this, "您尚未安装微信或微信版本太低",
                    Toast.LENGTH_SHORT);
            return;
        }

        // onSucceeded stores the user and shows progress before checkBind with type 4, and any
        // failure finishes the page.
        MFSnsAuthListener listener = new MFSnsAuthListener() {

            @Override
            public void onSucceeded(Context context, MFSnsUser user) {
                OpenInstall.reportRegister();
                ThirdLoginActivity.this.user = user;
                progressBar.setVisibility(View.VISIBLE);
                //微信
                LogUtilKt.log("微信登录成功");
                AccountUtils.aClass = aClass;
                AccountUtils.checkBind(ThirdLoginActivity.this, user, 4, loginResult, performDuba,
                        mission_agent, functionName, bundle, false);
            }

            @Override
            public void onFail(Context context, String msg) {
                super.onFail(context, msg);
                LogUtilKt.log("微信登录失败:" + msg);
                finish();
            }
        };
        ssoLogin = MFSnsSSOLogin.getInstance();
        // Called with 5 and 10. qqLogin passes 3 and 12, and sinaLogin passes 1 and 13.
        ssoLogin.SSOLogin(this, 5, listener, 10);
    }

    /**
     * 描述：qq登录<br />
     */
    protected void qqLogin() {
        // An authorized QQ user is reused without SSO. If getOpenUser returns null, nothing starts
        // and ssoLogin stays null.
        if (MFSnsUtil.isAuthorized(this, 3)) {
            user = MFSnsUtil.getOpenUser(this, 3);
            if (user != null) {
                progressBar.setVisibility(View.VISIBLE);
                AccountUtils.aClass = aClass;
                // 检测账号是否绑定
                AccountUtils.checkBind(this, user, 3, loginResult, performDuba,
                        mission_agent, functionName, bundle, false);
            }
        } else {//qq
            // Without an earlier authorization, an SSO flow starts. Success sends the user to
            // checkBind with type 3, and failure finishes the page.
            MFSnsAuthListener listener = new MFSnsAuthListener() {
                @Override
                public void onSucceeded(Context context, MFSnsUser user) {
                    ThirdLoginActivity.this.user = user;
                    OpenInstall.reportRegister();
                    progressBar.setVisibility(View.VISIBLE);
                    LogUtilKt.log("QQ登录成功");
                    AccountUtils.aClass = aClass;
                    // 检测账号是否绑定
                    AccountUtils.checkBind(ThirdLoginActivity.this,
                            ThirdLoginActivity.this.user, 3, loginResult, performDuba,
                            mission_agent, functionName, bundle, false);
                }

                @Override
                public void onFail(Context context, String msg) {
                    super.onFail(context, msg);
                    LogUtilKt.log("QQ登录失败:" + msg);
                    finish();
                }
            };
            ssoLogin = MFSnsSSOLogin.getInstance();
            ssoLogin.SSOLogin(this, 3, listener, 12);
        }
    }

    /**
     * 描述：新浪微博登录<br />
     */
    protected void sinaLogin() {
        // An authorized Sina user is reused directly and sent to checkBind with type 2. Otherwise
        // an SSO flow starts.
        if (MFSnsUtil.isAuthorized(this, 1)) {
            user = MFSnsUtil.getOpenUser(this, 1);
            progressBar.setVisibility(View.VISIBLE);
            AccountUtils.aClass = aClass;
            // 检测账号是否绑定
            AccountUtils.checkBind(this, user, 2, loginResult, performDuba,
                    mission_agent, functionName, bundle, false);
        } else {
            MFSnsAuthListener listener = new MFSnsAuthListener() {

                @Override
                public void onSucceeded(Context context, MFSnsUser user) {
                    OpenInstall.reportRegister();
                    ThirdLoginActivity.this.user = user;
                    progressBar.setVisibility(View.VISIBLE);
                    LogUtilKt.log("微博登录成功");
                    AccountUtils.aClass = aClass;
                    // 检测账号是否绑定
                    AccountUtils.checkBind(ThirdLoginActivity.this,
                            ThirdLoginActivity.this.user, 2, loginResult, performDuba,
                            mission_agent, functionName, bundle, false);
                }

                @Override
                public void onFail(Context context, String msg) {
                    super.onFail(context, msg);
                    LogUtilKt.log("微博登录失败:" + msg);
                    finish();
                }
            };
            ssoLogin = MFSnsSSOLogin.getInstance();
            ssoLogin.SSOLogin(this, 1, listener, 13);
        }
    }

    /**
     * @Description:对应的activity回调，处理第3方登录返回数据。
     * @param: @param requestCode
     * @param: @param resultCode
     * @param: @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtilKt.log("FFB-->第三方登录 onActivityResult", "requestCode= " + requestCode + " resultCode=" + resultCode);

        // For thirdType 0, every returned result finishes the page, whatever its codes.
        if (thirdType == 0) {
            LogUtilKt.log("FFB-->", "微信登录绑定返回");
            // 微信登录
            finish();
        } else {
            // requestCode 11101 with resultCode 0 (RESULT_CANCELED) finishes the page. Every other
            // pair is forwarded to ssoLogin when it exists.
            if (requestCode == 11101 && resultCode == 0) {
                LogUtilKt.log("FFB-->", "QQ登录取消登录");
                finish();
            } else {
                if (ssoLogin != null) {
                    ssoLogin.onActivityResult(requestCode, resultCode, data);
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        LogUtilKt.log("第三方登录Activity onResume()");
        if (progressBar != null) {
            // The progress bar is hidden on every resume, including the first one after onCreate.
            progressBar.setVisibility(View.GONE);
        }

        // On the first resume during a WeChat SSO, weChatLogging is only set to true. A later
        // resume while isWeChatLogging is still true finishes the page. For example: launch,
        // resume (flag set), WeChat returns without a result, resume again, finish.
        if (thirdType == 0 && ssoLogin != null && ssoLogin.isWeChatLogging()) {
            if (weChatLogging) { //如果是双开
                LogUtilKt.log("处理微信双开点击关闭");
                finish();
            } else {
                LogUtilKt.log("微信组件已调起");
                weChatLogging = true;
            }
        }
    }

    /**
     * Defaults to false, and only onResume sets it.
     */
    private boolean weChatLogging = false;

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called. The page always finishes, and when isGuideIn is set,
        // LoginGuideActivity51400 is started first.
        if (isGuideIn) {
            //如果是引导页进入，返回时跳转引导页
            Intent intent = new Intent(this, LoginGuideActivity51400.class);
            startActivity(intent);
        }
        this.finish();
    }


    /*
     * @Description:请求权限response
     * @param: @param requestCode
     * @param: @param permissions
     * @param: @param grantResults
     */

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // For 10010, the quick-login dialog is rebuilt through IntentUtils and then shown.
        if (requestCode == 10010) {
            IntentUtils.getInitResult(this, bundle, aClass, requestCode, false);
            IntentUtils.setUi(this, aClass, bundle, requestCode);
            IntentUtils.quicklogin(this);
            IntentUtils.dialog.show();//申请权限后，登录弹出数据初始化。
        } else if (1110 == requestCode && null != ssoLogin) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                ssoLogin.hasPermissSinaSSOLogin();
            } else {
                finish();
            }
        }
    }

    private boolean isStop;

    @Override
    protected void onStop() {
        super.onStop();
        isStop = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStart() {
        super.onStart();
        isStop = false;
    }

    @Override
    public void onClick(View view) {
        // The click is recorded before any handling.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);

        int id = view.getId();
        if (id == cn.com.dalbelia.android.browser.R.id.id_close) {
            // Any exception from quitActivity is swallowed, so finish always runs for the close
            // button.
            try {
                IntentUtils.quitActivity();
            } catch (Exception e) {

            }
            finish();
        }
    }

}

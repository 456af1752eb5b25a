/*
 * Runs the login screen. It shows a pager that cannot be swiped, with a quick-login page and an
 * account-login page, plus three social sign-in buttons; each button ends in
 * AccountUtils.checkBind with the shared loginResult callback. The launch extras that initData
 * reads decide where control goes after a bound login: the guide flow, a plain back, the coin-mall
 * URL request, or the requested activity, with an optional RESULT_OK that carries the callback
 * name. onCreate must call initView before initListener and initData, because both use the views
 * and the pager that initView finds. The progress overlay (progressBar plus reprogressBar) is
 * shown while a bind check runs. It is hidden on the bound, unbound and failure paths and again in
 * onResume.
 */
package cn.com.fentara.android.browser.module.inforCenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.pc.framwork.utils.app.FileUtils;
import cn.com.pc.framwork.utils.network.NetworkUtils;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.bbs.browser.config.LibEnv;
import cn.com.fentara.android.bbs.browser.utils.UrlBuilder;
import cn.com.fentara.android.browser.DalbeliaBrowser;
import cn.com.fentara.android.browser.FentaraBrowser;
import cn.com.fentara.android.browser.ad.AdUtils;
import cn.com.fentara.android.browser.cropphoto.CropPhotoUtils;
import cn.com.fentara.android.browser.model.Account;
import cn.com.fentara.android.browser.module.BaseFragmentActivityLogin;
import cn.com.fentara.android.browser.module.commonvalidate.PostValidateUtils;
import cn.com.fentara.android.browser.module.main.GuideInformationEditActivity51400;
import cn.com.fentara.android.browser.module.main.LoginGuideActivity51400;
import cn.com.fentara.android.browser.module.main.DalbeliaMainTabActivity;
import cn.com.fentara.android.browser.module.photo.service.ControlSlipViewPager;
import cn.com.fentara.android.browser.service.collect.CollectService4Network;
import cn.com.fentara.android.browser.utils.AccountUtils;
import cn.com.fentara.android.browser.utils.CacheManager;
import cn.com.fentara.android.browser.utils.DoTaskUtils;
import cn.com.fentara.android.browser.utils.EnvUtil;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.browser.utils.NewRegisterUserUtils;
import cn.com.fentara.android.browser.utils.SettingSaveUtil;
import cn.com.fentara.android.browser.utils.SoftInputUtils;
import cn.com.fentara.android.browser.utils.ToastUtils;
import cn.com.fentara.android.common.config.Config;
import cn.com.fentara.android.common.config.Env;
import cn.com.fentara.android.common.config.Urls;
import cn.com.fentara.android.common.widget.CustomException;
import cn.com.fentara.android.common.widget.ImageCaptchaView;
import cn.com.fentara.android.common.widget.pageindicator.RightIconPagerAdapter;

import com.velrelin.android.basic.Mofang;
import com.velrelin.android.develop.sns.MFSnsAuthListener;
import com.velrelin.android.develop.sns.MFSnsConfig;
import com.velrelin.android.develop.sns.MFSnsSSOLogin;
import com.velrelin.android.develop.sns.MFSnsUser;
import com.velrelin.android.develop.sns.MFSnsUtil;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.TokenResultListener;
import com.mobile.auth.gatewayauth.model.InitResult;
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

public class LoginActivity extends BaseFragmentActivityLogin implements View.OnClickListener {
    /**
     * Static, so the value is shared by every instance. initData writes it only when the launch
     * intent has extras, so a launch without extras keeps whatever an earlier launch left. When
     * true, back navigation reopens LoginGuideActivity51400, and a bound login is routed through
     * the new-user check instead of aClass.
     */
    public static boolean isGuideIn = false;

    private RelativeLayout mRightLl, mLeftLl;

    private TextView mSinaLoginTv;

    private TextView mQQLoginTv;

    private TextView mWechatTv;

    private TextView textView_login_pc, textView_login_phone;
    protected RelativeLayout reprogressBar;
    protected ProgressBar progressBar;


    /**
     * Holds the nested "bundle" extra. It supplies the support and performDuiba flags, is
     * forwarded to every checkBind call and to the quick-login dialog, and becomes the extras of
     * the aClass intent after login.
     */
    private Bundle bundle;

    /**
     * The activity to open after a bound login, read from the "class" extra. Nothing is started
     * when it is null or equal to LoginActivity.class.
     */
    private Class aClass;

    //sso授权
    private MFSnsSSOLogin ssoLogin;

    /**
     * The last social user from any of the three login methods. The unbound branch of loginResult
     * reads its openId or unionid, so each method assigns it before calling checkBind.
     */
    private MFSnsUser user = null;

    /**
     * Created in onCreate. weChatLogin uses it only to check whether the app is installed before
     * starting sign-in.
     */
    private IWXAPI api = null;

    /**
     * Page 0 is FastLoginFragment and page 1 is LoginFragment. Swiping is disabled in initView, so
     * only the tabs and the two toggle texts change pages.
     */
    private ControlSlipViewPager viewPager;

    /**
     * Taken from the "callback" extra. When it is non-empty after a bound login, it is sent back
     * to the caller in the RESULT_OK intent.
     */
    private String functionName;
    /**
     * Only weChatLogin sets this to true; its own listener and loginResult clear it. While it is
     * true, onClick ignores all three social buttons.
     */
    protected boolean isLoging = false;
    private ImageCaptchaView imageCaptchaView;

    private View line1, line2;

    /**
     * Taken from the bundle key "support". After a bound login, a true value makes the screen call
     * onBackPressed, and performDuba and aClass are then skipped.
     */
    private boolean isSupport;
    /**
     * Taken from the bundle key "performDuiba". When it is true and isSupport is false, a bound
     * login requests the coin-mall URL through getDuiBaUrl instead of opening aClass.
     */
    private boolean performDuba = false;
    /**
     * Only forwarded to checkBind and to the quick-login dialog; no branch in this class reads it.
     */
    private boolean mission_agent;//默认不是任务中心跳转
    private TextView mFastTv;
    private TextView mLoginTv;
    private RelativeLayout reQuickLogin;
    private TextView tvOtherLogin;
    private TextView tvQuickLogin;
    private TextView tv_task;
    /**
     * Built only in onRequestPermissionsResult, and only when both requested permissions are
     * granted, using mTokenListener.
     */
    private PhoneNumberAuthHelper mAuthHelper;
    private ImageView ivQuickBack;
    private TextView tvPhone;
    private InitResult mAutCheckResult;
    private TextView app_back_layout;
    private CustomException login_juhua;
    private RelativeLayout re_juhua;
    /**
     * Fetched at the end of onCreate; onTouchEvent uses it to hide the soft keyboard.
     */
    private InputMethodManager manager;


    /**
     * The order is required. Android needs requestWindowFeature before setContentView. initView
     * must find the views before initListener attaches to them, and before initData sets the pager
     * adapter.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.app_login_new);

        re_juhua=findViewById(R.id.re_juhua);
        login_juhua=findViewById(R.id.login_juhua);

        initView();
        initListener();
        initData();


        // Passing true as the last argument of WXAPIFactory.createWXAPI asks the SDK to check the
        // app signature. The app id comes from MFSnsConfig.
        api = WXAPIFactory.createWXAPI(this, MFSnsConfig.CONSUMER_WEIXIN_APPID, true);

        manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
    }


    /**
     * Activity.onTouchEvent only receives touches that no view consumed, so tapping empty space on
     * ACTION_DOWN hides the keyboard. Both the focused view and its window token are checked for
     * null, because hideSoftInputFromWindow needs a token.
     */
    public boolean onTouchEvent(MotionEvent event) {

        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
                manager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }


        return super.onTouchEvent(event);
    }

    /**
     * Runs after initView, because mCancelTv, mPocketTv and the captcha view are found there. The
     * social buttons, tab layouts and packet controls all share this activity's onClick.
     */
    private void initListener() {
        imageCaptchaView.setCaptchaListener(listener);

        app_back_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same routing as onBackPressed: in the guide flow the guide screen is reopened
                // before this one closes; otherwise the screen just finishes.
                if (isGuideIn) {
                    Intent intent = new Intent(LoginActivity.this, LoginGuideActivity51400.class);
                    startActivity(intent);
                    finish();
                } else {
                    finish();
                }
            }
        });

        mLeftLl.setOnClickListener(this);
        mRightLl.setOnClickListener(this);
        mQQLoginTv.setOnClickListener(this);
        mSinaLoginTv.setOnClickListener(this);
        mWechatTv.setOnClickListener(this);
        mCancelTv.setOnClickListener(this);
        mPocketTv.setOnClickListener(this);
        // Only hides the quick-login panel; no login is attempted.
        tvOtherLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reQuickLogin.setVisibility(View.GONE);
            }
        });
        tvQuickLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
    }

    /**
     * The adapter is attached first, so the pager has its pages even when the intent has no
     * extras. In that case every launch field keeps its default and the static isGuideIn keeps its
     * previous value.
     */
    private void initData() {
        FragmentAdapter adapter = new FragmentAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        Intent intent = getIntent();
        if (null != intent && null != intent.getExtras()) {
            // Env.isToMain overrides the "isGuideIn" extra and forces the normal, non-guide flow.
            if (Env.isToMain) {
                isGuideIn = false;
            } else {
                isGuideIn = intent.getBooleanExtra("isGuideIn", false);
            }
            // The "class" extra must be a Class, or the cast throws. When it is absent the result
            // is null, and no activity is opened after login.
            aClass = (Class) intent.getExtras().getSerializable("class");
            bundle = intent.getBundleExtra("bundle");
            // The support and performDuiba flags exist only inside the nested bundle; without it,
            // both stay false.
            if (null != bundle) {
                isSupport = bundle.getBoolean("support", false);
                performDuba = bundle.getBoolean("performDuiba", false);
            }
            functionName = intent.getStringExtra("callback");
            mission_agent = intent.getBooleanExtra("mission_agent", false);
        }
    }

    /**
     * Finds every view, wires the two toggle texts, the packet overlay and the quick-login panel,
     * then highlights tab 0 to match the pager's first page.
     */
    private void initView() {
        viewPager = (ControlSlipViewPager) findViewById(R.id.viewpager);
        // With sliding off, the page can change only through setCurrentItem calls from the tab
        // layouts and the toggle texts.
        viewPager.setViewPagerSlidEnabled(false);

        progressBar = (ProgressBar) findViewById(R.id.app_progressbar);
        reprogressBar = (RelativeLayout) findViewById(R.id.re_progress);
        imageCaptchaView = (ImageCaptchaView) findViewById(R.id.image_captcha_view);
        imageCaptchaView.setToastMode();
        app_back_layout = (TextView) findViewById(R.id.app_top_banner_left_layout);

        mLeftLl = (RelativeLayout) findViewById(R.id.layout1);
        mRightLl = (RelativeLayout) findViewById(R.id.layout2);
        line1 = findViewById(com.huawei.hms.R.id.line1);
        line2 = findViewById(R.id.line2);
        mFastTv = (TextView) findViewById(R.id.tv_fast);
        mLoginTv = (TextView) findViewById(R.id.tv_login);
        mSinaLoginTv = (TextView) findViewById(R.id.textView_login_sina);
        mQQLoginTv = (TextView) findViewById(R.id.textView_login_tencent);
        mWechatTv = (TextView) findViewById(R.id.textView_login_wechat);
        packetView = findViewById(R.id.dialog_ll);
        packetView.setOnClickListener(this);
        textView_login_pc = (TextView) findViewById(R.id.textView_login_pc);
        textView_login_phone = (TextView) findViewById(R.id.textView_login_phone);


        // Switches to the account page and swaps the toggles, so that exactly one of
        // textView_login_pc and textView_login_phone is visible at a time.
        textView_login_pc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewPager.setCurrentItem(1);
                textView_login_pc.setVisibility(View.GONE);
                textView_login_phone.setVisibility(View.VISIBLE);
            }
        });

        // Mirror of the toggle above: back to the quick-login page, with the visibility swapped
        // the other way.
        textView_login_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewPager.setCurrentItem(0);
                textView_login_pc.setVisibility(View.VISIBLE);
                textView_login_phone.setVisibility(View.GONE);
            }
        });

        reQuickLogin = (RelativeLayout) findViewById(R.id.re_quick_login);
        ivQuickBack = (ImageView) findViewById(R.id.iv_quick_back);
        tvPhone = (TextView) findViewById(R.id.tv_phone);
        tvQuickLogin = (TextView) findViewById(R.id.tv_quick_login);
        tvOtherLogin = (TextView) findViewById(R.id.tv_other_login);
        tv_task = (TextView) findViewById(R.id.tv_task);
        mPocketTv = (ImageView) findViewById(R.id.packet_tv);
        // When Env.alipayPacket is 0, the packet icon's parent container is hidden; its click
        // listener is still attached in initListener.
        if (Env.alipayPacket == 0) {
            ((View) mPocketTv.getParent()).setVisibility(View.GONE);
        }
        mCancelTv = (TextView) findViewById(R.id.cancel_tv);
        setState(0);
    }

    /**
     * Resets both underlines and both text colours, then highlights one tab. Index 0 selects the
     * first tab and any other value selects the second; for example, setState(1) shows line2 and
     * colours mLoginTv as checked. The keyboard is closed on every switch.
     */
    private void setState(int index) {
        line1.setVisibility(View.GONE);
        line2.setVisibility(View.GONE);
        mFastTv.setTextColor(this.getResources().getColor(R.color.login_text_uncheck));
        mLoginTv.setTextColor(this.getResources().getColor(R.color.login_text_uncheck));
        if (index == 0) {
            line1.setVisibility(View.VISIBLE);
            mFastTv.setTextColor(this.getResources().getColor(R.color.login_text_checked));
        } else {
            line2.setVisibility(View.VISIBLE);
            mLoginTv.setTextColor(this.getResources().getColor(R.color.login_text_checked));
        }
        SoftInputUtils.closedSoftInput(this);
    }

    /**
     * Connects the image captcha to the quick-login page. onClose does nothing, and a wrong answer
     * is ignored.
     */
    ImageCaptchaView.CaptchaListener listener = new ImageCaptchaView.CaptchaListener() {
        @Override
        public void onClose() {
        }

        @Override
        public void onCheck(boolean isCorrect, String captcha) {
            if (!isCorrect) {
                return;
            }
            // The fragment field is filled only when the adapter builds page 0, so it may still be
            // null; in that case a correct captcha is dropped.
            if (fastLoginFragment != null) {
                fastLoginFragment.getPhoneCaptcha(captcha);
            }
        }
    };


    /**
     * Without a network connection it shows a toast lasting 2000 and returns before the captcha
     * view appears. Otherwise it closes the keyboard, shows the view, and asks the view to load a
     * captcha.
     */
    protected void getImageCaptcha() {
        if (!NetworkUtils.isNetworkAvailable(this)) {
            ToastUtils.show(LoginActivity.this, "网络异常", 2000);
            return;
        }
        SoftInputUtils.closedSoftInput(LoginActivity.this);
        imageCaptchaView.setVisibility(View.VISIBLE);
        imageCaptchaView.getCaptcha();
    }

    /**
     * The dialog_ll overlay. Its click listener is this activity, and onClick has no branch for
     * its id, so taps on the overlay are absorbed and do nothing.
     */
    private View packetView;
    private ImageView mPocketTv;
    private TextView mCancelTv;

    /**
     * The null check matters because packetView is assigned only in initView.
     */
    protected void showPacketDialog() {
        if (null != packetView) {
            packetView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Matches the clicked view id in a chain of checks, each of which returns. The social buttons
     * run only while no login is in progress. The tab layouts update the highlight, then the page.
     * cancel_tv hides the packet overlay, and packet_tv closes the keyboard and shows it. Any
     * other id, such as dialog_ll, falls out at the final guard.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.textView_login_tencent) {
            if (!isLoging) {
                qqLogin();
            }
            return;
        }
        if (id == R.id.textView_login_wechat) {
            if (!isLoging) {
                weChatLogin();
            }
            return;

        }
        if (id == R.id.textView_login_sina) {
            if (!isLoging) {
                sinaLogin();
            }
            return;

        }
        if (id == R.id.layout1) {
            setState(0);
            if (null != viewPager) {
                viewPager.setCurrentItem(0);
            }
            return;

        }
        if (id == R.id.layout2) {
            setState(1);
            if (null != viewPager) {
                viewPager.setCurrentItem(1);
            }
            return;

        }
        if (id == R.id.cancel_tv) {
            packetView.setVisibility(View.GONE);
            return;

        }
        if (id != R.id.packet_tv) {
            return;
        }
        SoftInputUtils.closedSoftInput(this);
        showPacketDialog();

    }

    /**
     * 新浪登录
     */
    protected void sinaLogin() {
        // Provider 1 is used for the authorization check, the cached user and SSOLogin, but
        // checkBind receives account type 2. loginResult maps that type to its event label and to
        // the "sina_auto_android" source.
        boolean logined = MFSnsUtil.isAuthorized(LoginActivity.this, 1);
        if (logined) {// 已经登录过
            user = MFSnsUtil.getOpenUser(LoginActivity.this, 1);

            // If a cached authorization yields no user, nothing happens: no overlay, no toast and
            // no new SSO attempt.
            if (null != user) {
                progressBar.setVisibility(View.VISIBLE);
                reprogressBar.setVisibility(View.VISIBLE);

                AccountUtils.checkBind(LoginActivity.this, user, 2,
                        loginResult, performDuba, mission_agent, functionName, bundle, false);
            }

        } else {// 没登录过
            // Only onSucceeded is overridden, so a failure keeps the listener's base behaviour;
            // isLoging is not involved in this method.
            MFSnsAuthListener listener = new MFSnsAuthListener() {


                @Override
                public void onSucceeded(Context context, MFSnsUser mFSnsUser) {
                    user = mFSnsUser;
                    progressBar.setVisibility(View.VISIBLE);
                    reprogressBar.setVisibility(View.VISIBLE);
                    AccountUtils.checkBind(LoginActivity.this, user, 2, loginResult, performDuba, mission_agent, functionName, bundle, false);

                }

            };

            // The singleton is kept in ssoLogin so that onActivityResult can pass results from the
            // sign-in screen back to it.
            ssoLogin = MFSnsSSOLogin.getInstance();
            ssoLogin.SSOLogin(LoginActivity.this, 1, listener);

        }

    }

    /**
     * 判断是否要走登录新手任务的接口
     */
    private boolean getFirstLoginState() {
        // The default is true when the key is missing. On a fresh install the first call returns
        // true, and every call after setLoginState returns false.
        SharedPreferences firestCrash = getSharedPreferences("first_login_account", Context.MODE_PRIVATE);
        boolean cr = firestCrash.getBoolean("isFirst", true);
        return cr;
    }

    /**
     * 设置不需要请求新手任务走登录积分的接口
     */
    private void setLoginState() {
        SharedPreferences firestCrash = getSharedPreferences("first_login_account", Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = firestCrash.edit();

        editor.putBoolean("isFirst", false);
        // commit writes synchronously, so the next getFirstLoginState already sees false, and the
        // first-login task cannot be sent twice.
        editor.commit();
    }

    /**
     * 登录的回调
     */
    protected AccountUtils.LoginResult loginResult = new AccountUtils.LoginResult() {


        // Resets AccountUtils.isOut and isLoging, and clears the saved avatar URL. With a non-null
        // account it logs analytics, fetches ads, then asks getDalbeliaSwitch for the bind status
        // with the new session id. All navigation happens in that callback. A null account stops
        // after the first three steps.
        @Override
        public void onSuccess(Account accunt) {
            AccountUtils.isOut = 0;
            isLoging = false;
            //收集用户的所有已有数据，上传网络
            final ExecutorService executors = Executors.newCachedThreadPool();
            SettingSaveUtil.saveUserAvatarUrl(DalbeliaBrowser.context, "");
            if (null != accunt) {
                SensorsDataAPI.sharedInstance().login(accunt.getUserId());
                // Types 2, 3 and 4 match the values passed to checkBind by sinaLogin, qqLogin and
                // weChatLogin. Any other type, for example from the account page, logs no channel
                // event.
                if (accunt.getType() == 2) {
                    Mofang.onEvent(LoginActivity.this, "通行证登录", "新浪帐号登录");

                } else if (accunt.getType() == 3) {
                    Mofang.onEvent(LoginActivity.this, "通行证登录", "腾讯帐号登录");

                } else if (accunt.getType() == 4) {
                    Mofang.onEvent(LoginActivity.this, "通行证登录", "微信账号登录");
                }
                Log.e("cww", "登录成功534534534534");
                AdUtils.getAD(LoginActivity.this, true, !isGuideIn);
                Mofang.onExtEvent(LoginActivity.this, 11972, "event", null, 0, null, null, null);
                Log.i("cww", "sessionIdsessionIdsessionId==" + !TextUtils.isEmpty(AccountUtils.getSessionId(DalbeliaBrowser.context)));
                Log.i("cww", "userId==" + AccountUtils.getLoginAccount(DalbeliaBrowser.context).getUserId());
                // A failed status request logs the user out again. A status of 1 finishes the
                // login here; any other value sends the user to the quick-login dialog to bind.
                PostValidateUtils.getDalbeliaSwitch(DalbeliaBrowser.context, new PostValidateUtils.GetBindStatusListener() {
                    @Override
                    public void onFailer() {
                        Log.e("cww", "未绑定，退出登录");
                        AccountUtils.loginOut(DalbeliaBrowser.context);
                    }

                    @Override
                    public void getBindStatus(int bindStatus) {
                        Log.e("cww", "getBindStatus===" + bindStatus);
                        String source = "";
                        String openId = "";
                        // Task 160 is requested for every returned status, before the branch on
                        // bindStatus.
                        DoTaskUtils.doTask(DalbeliaBrowser.context, 160, Urls.LOGIN_TASK, false);
                        if (bindStatus == 1) {
                            Log.e("cww", "hadBind@@@@@===" + bindStatus);
                            Log.e("cww", "hadBind@LibEnv.hadBind ===" + LibEnv.hadBind);
                            // Both global hadBind flags are set together; the unbound branch sets
                            // both to 0.
                            FentaraBrowser.hadBind = 1;
                            LibEnv.hadBind = 1;
                            // 是否是第一次登陆
                            if (getFirstLoginState()) {
                                setLoginState();
                                String url = EnvUtil.getLogintaskNewUrl();
                                DoTaskUtils.doTask(DalbeliaBrowser.context, 0, url, false);
                            }

                            // The toast and the local broadcast are sent only when the account
                            // carries a session id. LocalBroadcastManager delivers only to
                            // in-process receivers whose filter matches both the action and the
                            // category.
                            if (!TextUtils.isEmpty(accunt.getSessionId())) {
                                Toast.makeText(LoginActivity.this, "登录成功！", Toast.LENGTH_SHORT).show();
                                Intent intent = new Intent();
                                intent.setAction("cn.com.dalbelia.android.browser.caidan");
                                intent.addCategory("cn.com.dalbelia.android.browser.caidan.category");
                                intent.putExtra("type", 2);
                                LocalBroadcastManager.getInstance(LoginActivity.this).sendBroadcast(intent);
                            }
                            //登录完成之后 上传收藏
                            Map<String, String> headers = new HashMap<String, String>();
                            String sessionId = "";
                            if (AccountUtils.isLogin(FentaraBrowser.context)) {
                                sessionId = AccountUtils.getLoginAccount(FentaraBrowser.context).getSessionId();
                            }
                            headers.put("Cookie", EnvUtil.COMMON_SESSION_ID_IN_COOKIE + sessionId);
                            HttpManager.addPartHeaders(headers);
                            // The collection upload runs on the pool thread, off the main thread.
                            executors.execute(new Runnable() {
                                public void run() {
                                    CollectService4Network.batchUpdateCollectData(FentaraBrowser.context);
                                }
                            });
                            progressBar.setVisibility(View.GONE);
                            reprogressBar.setVisibility(View.GONE);

                            // Hides the keyboard before the screen is left, using the focused
                            // view's token.
                            if (getCurrentFocus() != null) {
                                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                                        InputMethodManager.HIDE_NOT_ALWAYS);
                            }

                            // In the guide flow, a new user goes to
                            // GuideInformationEditActivity51400, and a returning user or a failed
                            // check goes to the main tab. The early return skips avatar cleanup,
                            // the callback result and the finish below; forwordActivity finishes
                            // this activity itself.
                            if (isGuideIn) {
                                NewRegisterUserUtils.isNewRegisterUser(LoginActivity.this, new NewRegisterUserUtils.NewRegisterUserListener() {
                                    @Override
                                    public void newRegisterUser(boolean is) {
                                        if (is) {
                                            forwordActivity(LoginActivity.this, GuideInformationEditActivity51400.class);
                                        } else {
                                            forwordActivity(LoginActivity.this, DalbeliaMainTabActivity.class);
                                        }
                                    }

                                    @Override
                                    public void fail() {
                                        forwordActivity(LoginActivity.this, DalbeliaMainTabActivity.class);
                                    }
                                });

                                return;
                            }
                            // Order of precedence: isSupport, then performDuba, then aClass.
                            // isGuideIn has already returned above, so here onBackPressed only
                            // finishes.
                            if (isSupport) {
                                onBackPressed();
                            } else {
                                if (performDuba) {
                                    //吧唧商城的登陆
                                    getDuiBaUrl();
                                } else if (aClass != null) {
                                    // The bundle is copied into the target intent as plain extras,
                                    // so the target reads keys such as "support" directly.
                                    if (aClass != LoginActivity.class) {
                                        Intent intent = new Intent(LoginActivity.this, aClass);
                                        if (null != bundle) {
                                            intent.putExtras(bundle);
                                        }
                                        startActivity(intent);
                                    }
                                }
                            }
                            // Removes a cropped avatar file left in the cache, if one exists as a
                            // regular file.
                            File file = CropPhotoUtils.getCropPhoto(
                                    CacheManager.userAvatar, "crop_avatar");
                            if (file != null && file.isFile()) {
                                FileUtils.delete(file);
                            }

                            // Without a callback name no result is set, and the caller receives
                            // the Activity default, RESULT_CANCELED.
                            if (functionName != null && !"".equals(functionName)) {
                                Intent intent = new Intent();
                                intent.putExtra("callback", functionName);
                                setResult(RESULT_OK, intent);
                            }
                            LibEnv.needRefresh = true;
                            finish();
                            // Called right after finish: no enter animation and right_fade_out as
                            // the exit.
                            overridePendingTransition(0,
                                    com.aliyun.demo.R.anim.right_fade_out);
                        } else {
                            // Builds the source tag and open id from the account type: 2 and 3 use
                            // user.getOpenId, and 4 uses user.getUnionid. Any other type leaves
                            // both empty. Request code 81 and the source are passed to
                            // showLoginQuickDialog.
                            FentaraBrowser.hadBind = 0;
                            LibEnv.hadBind = 0;
                            Log.e("cww", "hadBind@LibEnv.hadBind ===" + LibEnv.hadBind);
                            if (accunt.getType() == 2) {
                                source = "sina_auto_android";
                                openId = user.getOpenId();
                            } else if (accunt.getType() == 4) {
                                source = "weixin_auto_app";
                                openId = user.getUnionid();
                            } else if (accunt.getType() == 3) {
                                source = "qq_auto_app";
                                openId = user.getOpenId();
                            }
                            progressBar.setVisibility(View.GONE);
                            reprogressBar.setVisibility(View.GONE);
                            IntentUtils.showLoginQuickDialog(LoginActivity.this, aClass, bundle, performDuba, mission_agent,
                                    functionName, 81, true, source, openId, user, source);

                        }
                    }
                }, accunt.getSessionId());

            }

        }

        @Override
        public void onFailure(int statusCode, String error_msg) {
            isLoging = false;
            Toast.makeText(LoginActivity.this, error_msg, Toast.LENGTH_SHORT).show();
            progressBar.setVisibility(View.GONE);
            reprogressBar.setVisibility(View.GONE);
            SoftInputUtils.closedSoftInput(LoginActivity.this);
        }
    };

    /**
     * Stays null in this class; it is passed as is to PhoneNumberAuthHelper.getInstance.
     */
    private TokenResultListener mTokenListener = null;
    private int mCurrentPermissionRequestCode = 0;
    boolean flag = true;

    /**
     * 微信登录
     */
    protected void weChatLogin() {
        boolean isWXAppInstalled = api.isWXAppInstalled();
        if (!isWXAppInstalled) {
            ToastUtils.show(LoginActivity.this, "您尚未安装微信或微信版本太低", 0);
            return;
        }

        isLoging = true;

        MFSnsAuthListener listener = new MFSnsAuthListener() {
            @Override
            public void onFail(Context context, String errorString) {
                super.onFail(context, errorString);
                // Clearing the flag on failure lets the user tap a social button again.
                isLoging = false;
            }

            @Override
            public void onSucceeded(Context context, MFSnsUser mFSnsUser) {
                isLoging = false;
                user = mFSnsUser;
                progressBar.setVisibility(View.VISIBLE);
                reprogressBar.setVisibility(View.VISIBLE);
                AccountUtils.checkBind(LoginActivity.this, user, 4, loginResult, performDuba, mission_agent, functionName, bundle, false);

            }
        };
        ssoLogin = MFSnsSSOLogin.getInstance();
        ssoLogin.SSOLogin(LoginActivity.this, 5, listener);
    }

    /**
     * QQ登录
     */
    protected void qqLogin() {
        boolean logined = MFSnsUtil.isAuthorized(LoginActivity.this, 3);
        if (logined) {// 已经登录过
            user = MFSnsUtil.getOpenUser(LoginActivity.this, 3);

            if (null != user) {
                progressBar.setVisibility(View.VISIBLE);
                reprogressBar.setVisibility(View.VISIBLE);
                AccountUtils.checkBind(LoginActivity.this, user, 3, loginResult, performDuba, mission_agent, functionName, bundle, false);

            }

        } else {// 没登录过
            MFSnsAuthListener listener = new MFSnsAuthListener() {

                @Override
                public void onSucceeded(Context context, MFSnsUser mFSnsUser) {
                    user = mFSnsUser;
                    progressBar.setVisibility(View.VISIBLE);
                    reprogressBar.setVisibility(View.VISIBLE);
                    AccountUtils.checkBind(LoginActivity.this, user, 3, loginResult, performDuba, mission_agent, functionName, bundle, false);

                }
            };
            ssoLogin = MFSnsSSOLogin.getInstance();
            ssoLogin.SSOLogin(LoginActivity.this, 3, listener);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent arg2) {
        super.onActivityResult(requestCode, resultCode, arg2);
        if (ssoLogin != null) {
            ssoLogin.onActivityResult(requestCode, resultCode, arg2);
        }
        if (RegisterService.isRegist) {
            loginFragment.RegisterLogin();
        }
    }


    /**
     * loginFragment is created once, then reused. fastLoginFragment is reassigned whenever the
     * adapter builds page 0.
     */
    private LoginFragment loginFragment;
    private FastLoginFragment fastLoginFragment;

    /**
     * viewpager适配器
     */
    class FragmentAdapter extends FragmentPagerAdapter implements RightIconPagerAdapter {

        public FragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * Always two pages, matching the two tabs in setState.
         */
        @Override
        public int getCount() {
            return 2;
        }

        /**
         * FragmentPagerAdapter calls getItem only when no fragment with that page's tag is in the
         * FragmentManager. After a restore, the restored fragments are reused and these fields can
         * stay null, which is why onCheck checks for null.
         */
        @Override
        public Fragment getItem(int position) {
            if (position == 0) {
                fastLoginFragment = new FastLoginFragment();
                return fastLoginFragment;
            }

            if (loginFragment == null) {
                loginFragment = new LoginFragment();
            }
            return loginFragment;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            if (position == 0) {
                return "快捷登录注册";
            }

            return "账号登陆";
        }

        @Override
        public int getIconResId(int i) {
            return 0;
        }
    }


    @Override
    protected void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.e("cww", "login_resume");
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }

        if (reprogressBar != null)
            reprogressBar.setVisibility(View.GONE);
    }


    /**
     * 判断是否是Debug版本
     */
    public boolean isApkInDebug(Context context) {
        try {
            ApplicationInfo info = context.getApplicationInfo();
            return (info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public void onBackPressed() {
        if (isGuideIn) {
            startActivity(new Intent(LoginActivity.this, LoginGuideActivity51400.class));
            finish();
        } else {
            finish();
        }
    }

    /**
     * 得到吧唧商城的URL
     */
    private void getDuiBaUrl() {
        Account loginAccount = AccountUtils.getLoginAccount(this);
        String sessionId = loginAccount.getSessionId();
        String userId = loginAccount.getUserId();
        Map<String, String> mapHeader = new HashMap<>();
        if (!TextUtils.isEmpty(loginAccount.getSessionId())) {
            String cookieString = EnvUtil.COMMON_SESSION_ID_IN_COOKIE + sessionId;
            mapHeader.put("Cookie", cookieString);
        }

        String resultUrl = UrlBuilder.url(Urls.DUBA)
                .param("userId", userId)
                .param("v", "5.0").build();
        HttpManager.getInstance().asyncRequest(
                resultUrl
                , new RequestCallBackHandler() {
                    @Override
                    public Object doInBackground(HttpManager.PCResponse response) {
                        return null;
                    }

                    @Override
                    public void onResponse(Object object, HttpManager.PCResponse response) {
                        JSONObject jsonObject = null;
                        try {
                            jsonObject = new JSONObject(response.getResponse());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        String url = "";
                        if (null != jsonObject) {
                            url = jsonObject.optString("url");
                        }
                        if (!TextUtils.isEmpty(url)) {
                            Intent intent = new Intent(LoginActivity.this, CreditActivity.class);
                            intent.putExtra("url", url);
                            intent.putExtra("title", "金币商城");
                            LoginActivity.this.startActivity(intent);
                            Mofang.onEvent(LoginActivity.this, "my-click", "金币商城");
                            Mofang.onExtEvent(LoginActivity.this, Config.GOLD_MALL, "event", null, 0, null, null, null);
                        }

                    }

                    @Override
                    public void onFailure(int code, Exception e) {

                    }
                }
                , HttpManager.RequestType.NETWORK_FIRST
                , HttpManager.RequestMode.GET
                , Urls.DUBA
                , mapHeader
                , null);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Log.i("zeng", "requestCode = " + requestCode);
        if (requestCode == IntentUtils.REQUEST_PERMISSION_CODE) {
            if (grantResults.length == 2 && grantResults[0] == PackageManager.PERMISSION_GRANTED
                    && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                IntentUtils.getInitResult(LoginActivity.this, bundle, aClass, requestCode, false);
                IntentUtils.setUi(LoginActivity.this, aClass, bundle, requestCode);
                mAuthHelper = PhoneNumberAuthHelper.getInstance(LoginActivity.this, mTokenListener);
                mAutCheckResult = mAuthHelper.checkAuthEnvEnable();
                IntentUtils.quicklogin(LoginActivity.this);
                IntentUtils.dialog.show();
            } else {
                IntentUtils.getInitResult(LoginActivity.this, bundle, aClass, requestCode, false);
                IntentUtils.setUi(LoginActivity.this, aClass, bundle, requestCode);
                IntentUtils.quicklogin(LoginActivity.this);
                IntentUtils.dialog.show();
            }
        }

    }

    /**
     * A null context or class makes this a no-op. When the context is an Activity, it is finished
     * after the start and given the right_fade_in and sham_translate transition.
     */
    public static void forwordActivity(Context context, Class<?> cls) {
        if (null == context) {
            return;
        }
        if (null == cls) {
            return;
        }
        context.startActivity(new Intent(context, cls));
        if (context instanceof Activity) {
            ((Activity) context).finish();
            ((Activity) context).overridePendingTransition(com.aliyun.demo.R.anim.right_fade_in, com.aliyun.demo.R.anim.sham_translate);
        }
    }



    /**
     * 打开登录页，返回时回报当前是否已登录（取消登录则为 false）。
     */
    public static class LoginResultContract extends ActivityResultContract<Void, Boolean> {
        /**
         * Builds a plain intent with no extras, so initData skips all launch fields and the static
         * isGuideIn keeps its current value.
         */
        @NonNull
        @Override
        public Intent createIntent(@NonNull Context context, Void input) {
            return new Intent(context, LoginActivity.class);
        }

        /**
         * Ignores both the result code and the intent, and reports AccountUtils.isLogin when the
         * screen returns. A login that set no RESULT_OK still yields true.
         */
        @Override
        public Boolean parseResult(int resultCode, Intent intent) {
            return AccountUtils.isLogin();
        }
    }
}

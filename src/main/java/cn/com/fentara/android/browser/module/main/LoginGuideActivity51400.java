/*
 * Presents a login guide screen that offers skipping, WeChat login or another login screen, and
 * sends the user onward afterwards. Both login buttons check READ_PHONE_STATE and may show a
 * permission dialog, and every answer still continues to weChatLogin or otherLoginWay. WeChat
 * sign-in runs through MFSnsSSOLogin. Its success callback passes the user to
 * AccountUtils.checkBind, with loginResult as the callback. loginResult then asks
 * PostValidateUtils for the bind state. A bound account finishes sign-in: tasks, headers, cache
 * cleanup and routing for new users. An unbound one opens a quick-login dialog. The static
 * isClickWx flag blocks overlapping SSO attempts.
 */
package cn.com.fentara.android.browser.module.main;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.utils.app.FileUtils;
import cn.com.pc.framwork.utils.network.NetworkUtils;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.bbs.browser.config.LibEnv;
import cn.com.fentara.android.browser.DalbeliaBrowser;
import cn.com.fentara.android.browser.FentaraBrowser;
import cn.com.fentara.android.browser.ad.AdUtils;
import cn.com.fentara.android.browser.cropphoto.CropPhotoUtils;
import cn.com.fentara.android.browser.model.Account;
import cn.com.fentara.android.browser.module.commonvalidate.PostValidateUtils;
import cn.com.fentara.android.browser.service.collect.CollectService4Network;
import cn.com.fentara.android.browser.utils.AccountUtils;
import cn.com.fentara.android.browser.utils.CacheManager;
import cn.com.fentara.android.browser.utils.DialogUtils;
import cn.com.fentara.android.browser.utils.DoTaskUtils;
import cn.com.fentara.android.browser.utils.EnvUtil;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.browser.utils.NewRegisterUserUtils;
import cn.com.fentara.android.browser.utils.SettingSaveUtil;
import cn.com.fentara.android.browser.utils.SoftInputUtils;
import cn.com.fentara.android.browser.utils.ToastUtils;
import cn.com.fentara.android.common.config.Urls;
import cn.com.fentara.android.common.ui.dialog.RequestPermissionDialog;

import com.aliyun.svideo.common.utils.FastClickUtil;
import com.velrelin.android.basic.Mofang;
import com.velrelin.android.develop.sns.MFSnsAuthListener;
import com.velrelin.android.develop.sns.MFSnsConfig;
import com.velrelin.android.develop.sns.MFSnsSSOLogin;
import com.velrelin.android.develop.sns.MFSnsUser;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 引导登录页面
 */
public class LoginGuideActivity51400 extends Activity {

    private TextView tv_skip;
    private RelativeLayout re_wx_login;
    private RelativeLayout re_other_login;

    /**
     * Static, so every instance of this screen shares it. It becomes true once weChatLogin starts
     * an SSO attempt and stays true until the success or fail callback, or onRestart, clears it.
     */
    public static boolean isClickWx;
    private Dialog permissiondialog;
    /**
     * These request codes let onRequestPermissionsResult tell which button asked. PERMISSION_CODE
     * resumes WeChat login and OTHERPERMISSION_CODE resumes the other login screen.
     */
    private static final int PERMISSION_CODE = 10010;
    private static final int OTHERPERMISSION_CODE = 10011;

    /**
     * Created in onCreate with the WeChat app id. weChatLogin uses it only to check that the
     * WeChat app is installed.
     */
    private IWXAPI api = null;
    /**
     * Set by the SSO success callback and read later in the unbound branch of loginResult, so that
     * branch depends on a successful SSO having run first.
     */
    private MFSnsUser user = null;
    private MFSnsSSOLogin ssoLogin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_loginguide_activity51400);
        // Must run before any click can reach weChatLogin, because that method dereferences api.
        api = WXAPIFactory.createWXAPI(this, MFSnsConfig.CONSUMER_WEIXIN_APPID, true);
        initView();
        initListener();

    }

    private void initView() {
        tv_skip = findViewById(R.id.tv_skip);
        re_other_login = findViewById(R.id.re_other_login);
        re_wx_login = findViewById(R.id.re_wx_login);
    }


    private void initListener() {
        // Skip goes straight to the main tab and closes this screen, then reports event 12266, the
        // same event onBackPressed reports.
        tv_skip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                forwordActivity(LoginGuideActivity51400.this, DalbeliaMainTabActivity.class);
                Mofang.onExtEvent(LoginGuideActivity51400.this, 12266, "event", "", 0, null, null, null);
            }
        });

        re_other_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Rapid repeat taps are dropped here, before a second permission dialog can be
                // stacked.
                if (com.aliyun.svideo.common.utils.FastClickUtil.isFastClick()) {
                    return;
                }
                // Only READ_PHONE_STATE is checked. If it is granted the flow continues at once,
                // even though the request below also asks for storage write access.
                if (ActivityCompat.checkSelfPermission(LoginGuideActivity51400.this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                    permissiondialog = DialogUtils.showPermissionDialog(LoginGuideActivity51400.this, false, 3, 1, new RequestPermissionDialog.callBack() {
                        @Override
                        public void cancel() {
                            // Declining the dialog still continues to the other login screen,
                            // without asking the system for any permission.
                            permissiondialog.dismiss();
                            otherLoginWay();
                        }

                        @Override
                        public void yes() {
                            permissiondialog.dismiss();
                            // The result comes back in onRequestPermissionsResult under
                            // OTHERPERMISSION_CODE.
                            ActivityCompat.requestPermissions(LoginGuideActivity51400.this, new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, OTHERPERMISSION_CODE);
                        }
                    });
                } else {
                    otherLoginWay();
                }
            }
        });

        re_wx_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reported before the fast-click check, so event 12267 is recorded for every tap,
                // including taps that are then dropped.
                Mofang.onExtEvent(LoginGuideActivity51400.this, 12267, "event", "", 0, null, null, null);
                if (com.aliyun.svideo.common.utils.FastClickUtil.isFastClick()) {
                    return;
                }
                if (ActivityCompat.checkSelfPermission(LoginGuideActivity51400.this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                    permissiondialog = DialogUtils.showPermissionDialog(LoginGuideActivity51400.this, false, 3, 1, new RequestPermissionDialog.callBack() {
                        @Override
                        public void cancel() {
                            permissiondialog.dismiss();
                            weChatLogin();
                        }

                        @Override
                        public void yes() {
                            permissiondialog.dismiss();
                            // The result comes back under PERMISSION_CODE and resumes weChatLogin.
                            ActivityCompat.requestPermissions(LoginGuideActivity51400.this, new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSION_CODE);
                        }
                    });
                } else {
                    weChatLogin();
                }
            }
        });
    }


    /**
     * The empty bundle passes no extras; the login screen is given DalbeliaMainTabActivity as its
     * destination.
     */
    private void otherLoginWay() {
        Bundle bundle = new Bundle();
        // Event 12268 is reported here rather than in the click handler, so it fires only when a
        // path actually reaches the login screen.
        Mofang.onExtEvent(LoginGuideActivity51400.this, 12268, "event", "", 0, null, null, null);
        // otherLoginWay itself does not call finish, unlike forwordActivity.
        IntentUtils.startLogingActivity(this, DalbeliaMainTabActivity.class, bundle, true);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // In each case the granted and not-granted branches make the same call, so login goes
        // ahead whatever the user answered in the system prompt.
        switch (requestCode) {
            case PERMISSION_CODE:
                if (grantResults.length == 2 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    weChatLogin();
                } else {
                    weChatLogin();
                }
                break;
            case OTHERPERMISSION_CODE:
                if (grantResults.length == 2 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    otherLoginWay();
                } else {
                    otherLoginWay();
                }
                break;
            default:
        }
    }

    /**
     * 跳转页面 跳转类型
     */
    private void forwordActivity(Context context, Class<?> mClass) {
        // Does nothing when the context or class is null, and this screen stays open.
        if (context != null && mClass != null) {
            context.startActivity(new Intent(context, mClass));
            // Finishing removes the guide from the back stack, so pressing back on the next screen
            // does not return here.
            finish();
            // Called right after startActivity and finish, so this custom animation replaces the
            // default transition for the switch.
            overridePendingTransition(com.aliyun.demo.R.anim.right_fade_in, com.aliyun.demo.R.anim.sham_translate);
        }
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back never simply closes the screen. It behaves exactly like the
        // skip button.
        forwordActivity(this, DalbeliaMainTabActivity.class);
        Mofang.onExtEvent(LoginGuideActivity51400.this, 12266, "event", "", 0, null, null, null);
    }


    @Override
    protected void onResume() {
        super.onResume();
        Log.i("TAG", "onResume");
        Mofang.onResume(this, "登录引导页");
        // Runs on every resume, so the page event is reported again each time the guide returns to
        // the foreground.
        Mofang.onExtEvent(this, 12257, "page", null, 0, null, null, null);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Clears the guard when the screen comes back after being stopped. The WeChat button then
        // works again even if neither SSO callback fired.
        isClickWx = false;
        Log.i("TAG", "onRestart");
    }

    @Override
    protected void onPause() {
        Log.i("TAG", "onPause");
        super.onPause();
        Mofang.onPause(this);
    }
    protected void weChatLogin() {
        // Checks the network first and then whether WeChat is installed. Either failure shows a
        // toast and returns before isClickWx is touched.
        if (!NetworkUtils.isNetworkAvailable(LoginGuideActivity51400.this)) {
            ToastUtils.show(LoginGuideActivity51400.this, "网络异常", Toast.LENGTH_SHORT);
            return;
        }
        if (!api.isWXAppInstalled()) {
            ToastUtils.show(LoginGuideActivity51400.this, "您尚未安装微信或微信版本太低", Toast.LENGTH_SHORT);
            return;
        }
        // If an attempt is already pending, the call only sets the flag again and starts no second
        // SSO request.
        if (!isClickWx) {
            MFSnsAuthListener listener = new MFSnsAuthListener() {
                @Override
                public void onSucceeded(Context context, MFSnsUser mfuser) {
                    // Kept for loginResult, whose unbound branch reads the open id or union id
                    // from it.
                    user = mfuser;
                    AccountUtils.checkBind(LoginGuideActivity51400.this, user,
                            4, loginResult, false, false,
                            "", null, true);// 微信触发
                    // Clearing the flag here lets the button start a new attempt once this one has
                    // been handed to checkBind.
                    isClickWx = false;
                }

                @Override
                public void onFail(Context context, String error) {
                    super.onFail(context, error);
                    isClickWx = false;
                }
            };
            ssoLogin = MFSnsSSOLogin.getInstance();
            ssoLogin.SSOLogin(LoginGuideActivity51400.this, 5,
                    listener);
        }
        // Marks an attempt as pending until a callback or onRestart clears the flag.
        isClickWx = true;
    }

    /**
     * Callback passed to checkBind. On success it asks the server for the bind state of the
     * session before deciding how to finish login.
     */
    protected AccountUtils.LoginResult loginResult = new AccountUtils.LoginResult() {
        @Override
        public void onSuccess(Account accunt) {
            // This line runs even when accunt is null, and so does clearing the saved avatar URL
            // below. Everything else needs a non-null account.
            AccountUtils.isOut = 0;
            // A new pool is created on each success, but only the bound branch uses it, to upload
            // collect data.
            final ExecutorService executors = Executors
                    .newCachedThreadPool();
            SettingSaveUtil.saveUserAvatarUrl(DalbeliaBrowser.context, "");
            if (accunt != null) {
                Mofang.onEvent(LoginGuideActivity51400.this, "通行证登录",
                        "微信账号登录");
                Mofang.onExtEvent(LoginGuideActivity51400.this, 11972, "event", null, 0, null, null, null);
                // The account's session id is the last argument. onFailer logs out, so a failed
                // status lookup leaves no account logged in.
                PostValidateUtils.getDalbeliaSwitch(DalbeliaBrowser.context, new PostValidateUtils.GetBindStatusListener() {
                    @Override
                    public void onFailer() {
                        AccountUtils.loginOut(DalbeliaBrowser.context);
                    }

                    @Override
                    public void getBindStatus(int isBind) {
                        Log.e("cww", "getBindStatus===" + isBind);
                        // A value of 1 means bound. The flag is set on both FentaraBrowser and
                        // LibEnv, so code reading either one sees the same state.
                        if (isBind == 1) {
                            Log.e("cww", "hadBind@@@@@===" + isBind);
                            Log.e("cww", "hadBind@LibEnv.hadBind ===" + LibEnv.hadBind);
                            FentaraBrowser.hadBind = 1;
                            LibEnv.hadBind = 1;

                            DoTaskUtils.doTask(
                                    DalbeliaBrowser.context,
                                    160,
                                    Urls.LOGIN_TASK, false);
                            // The first-login flag lives in the first_login_account preferences.
                            // It is cleared before the task starts, so the task is started at most
                            // once for that stored data, even if the task fails.
                            if (getFirstLoginState()) {
                                setLoginState();
                                String urlStr = EnvUtil.getLogintaskNewUrl();
                                DoTaskUtils.doTask(DalbeliaBrowser.context,
                                        0, urlStr, false);// 完成任务
                            }
                            Log.e("cww", "登录成功534534534534");
                            AdUtils.getAD(LoginGuideActivity51400.this, true, false);
                            // The toast and the local broadcast with type 2 are skipped when the
                            // session id is empty.
                            if (!TextUtils.isEmpty(accunt.getSessionId())) {
                                Toast.makeText(LoginGuideActivity51400.this, "登录成功！",
                                        Toast.LENGTH_SHORT).show();
                                Intent intent = new Intent();
                                intent.setAction("cn.com.dalbelia.android.browser.caidan");
                                intent.addCategory("cn.com.dalbelia.android.browser.caidan.category");
                                intent.putExtra("type", 2);
                                LocalBroadcastManager.getInstance(LoginGuideActivity51400.this).sendBroadcast(intent);
                            }
                            Map<String, String> extraHeaders = new HashMap<String, String>();
                            // Stays empty when no account is logged in, and the Cookie header then
                            // carries only the prefix.
                            String mSessionID = "";
                            if (AccountUtils.isLogin(FentaraBrowser.context)) {
                                Account account = AccountUtils.getLoginAccount(FentaraBrowser.context);
                                mSessionID = account.getSessionId();
                            }
                            extraHeaders.put("Cookie", EnvUtil.COMMON_SESSION_ID_IN_COOKIE + mSessionID);
                            // Added as a default header, so later requests made through
                            // HttpManager carry the new session cookie.
                            HttpManager.addPartHeaders(extraHeaders);// 添加默认头
                            // Collect data is updated off the main thread, on the pool created
                            // above.
                            executors.execute(new Runnable() {
                                @Override
                                public void run() {
                                    CollectService4Network.batchUpdateCollectData(FentaraBrowser.context);
                                }
                            });
                            // 登录成功 删除头像裁剪后的缓存图片
                            File cropImage = CropPhotoUtils.getCropPhoto(CacheManager.userAvatar, "crop_avatar");
                            if (cropImage != null && cropImage.isFile()) {
                                FileUtils.delete(cropImage);
                            }
                            //当前用户是否为新注册用户
                            NewRegisterUserUtils.isNewRegisterUser(LoginGuideActivity51400.this, new NewRegisterUserUtils.NewRegisterUserListener() {
                                @Override
                                public void newRegisterUser(boolean isNewRegisterUser) {
                                    if (isNewRegisterUser) {
                                        // Newly registered users go to the profile editing guide
                                        // instead of the main tab.
                                        forwordActivity(LoginGuideActivity51400.this, GuideInformationEditActivity51400.class);
                                    } else {
                                        forwordActivity(LoginGuideActivity51400.this, DalbeliaMainTabActivity.class);
                                    }
                                }

                                @Override
                                public void fail() {
                                    // A failed new-user check falls back to the main tab, the same
                                    // as for an existing user.
                                    forwordActivity(LoginGuideActivity51400.this, DalbeliaMainTabActivity.class);
                                }
                            });
                            LibEnv.needRefresh = true;
                        } else {
                            FentaraBrowser.hadBind = 0;
                            LibEnv.hadBind = 0;
                            Log.e("cww", "hadBind@LibEnv.hadBind ===" + LibEnv.hadBind);
                            String type = "";
                            String openid = "";
                            // Picks the binding type from the account type. For example, type 4
                            // gives weixin_auto_app with the union id, types 2 and 3 use the open
                            // id, and any other type leaves both strings empty.
                            if (accunt.getType() == 2) {
                                type = "sina_auto_android";
                                openid = user.getOpenId();
                            } else if (accunt.getType() == 3) {
                                openid = user.getOpenId();
                                type = "qq_auto_app";
                            } else if (accunt.getType() == 4) {
                                type = "weixin_auto_app";
                                openid = user.getUnionid();
                            }
                            // The quick-login dialog gets the SNS user and the chosen type. This
                            // branch does not call forwordActivity, so the guide is not finished
                            // here.
                            IntentUtils.showLoginQuickDialog(LoginGuideActivity51400.this, DalbeliaMainTabActivity.class, null, false, false, "", 81, true, type, openid, user, type, true);
                        }
                    }
                }, accunt.getSessionId());
            }
        }

        // 登录失败
        @Override
        public void onFailure(int code, String msg) {
            // The message from AccountUtils is shown as it is, and the soft keyboard is then
            // closed.
            Toast.makeText(LoginGuideActivity51400.this, msg, Toast.LENGTH_SHORT).show();
            SoftInputUtils.closedSoftInput(LoginGuideActivity51400.this);
        }
    };

    private boolean getFirstLoginState() {
        SharedPreferences sharedPreferences = getSharedPreferences("first_login_account", MODE_PRIVATE);
        // Defaults to true when the key has never been written, so fresh app data counts as a
        // first login.
        boolean state = sharedPreferences.getBoolean("isFirst", true);
        return state;
    }

    // 更新登录的状态
    private void setLoginState() {
        SharedPreferences sharedPreferences = getSharedPreferences(
                "first_login_account", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("isFirst", false);
        // commit writes synchronously, so the flag is stored before the first-login task is
        // started.
        editor.commit();
    }
}

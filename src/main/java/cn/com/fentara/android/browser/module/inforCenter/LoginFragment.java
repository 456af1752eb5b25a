/*
 * Runs the account-and-password login screen: it reads the two fields, requires the protocol
 * checkbox, and hands the credentials to AccountUtils.login together with loginResult, which
 * receives the outcome. When loginResult.onFailure gets code 4, setCaptcha downloads an image, the
 * handler shows it in a dialog, and the dialog's confirm button logs in again with the stored
 * username, password, cookie and typed code. On success, type-1 accounts wait on a switch request
 * that chooses phone validation or navigation, while other accounts run the shared tail of
 * onSuccess. Both paths route on isSupport, performDuba, mission_agent and aClass, then set the
 * callback result and either show the mail dialog or finish. LoginActivity.isLoging and the
 * button's clickability guard against overlapping requests, and initIntent fills the routing
 * fields in onActivityCreated, after onCreateView has built the views.
 */
package cn.com.fentara.android.browser.module.inforCenter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import android.text.Editable;
import android.text.Selection;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.pc.framwork.utils.app.FileUtils;
import cn.com.pc.framwork.utils.app.PreferencesUtils;
import cn.com.pc.framwork.utils.network.NetworkUtils;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.bbs.browser.config.LibEnv;
import cn.com.fentara.android.bbs.browser.utils.UrlBuilder;
import cn.com.fentara.android.browser.DalbeliaBrowser;
import cn.com.fentara.android.browser.FentaraBrowser;
import cn.com.fentara.android.browser.cropphoto.CropPhotoUtils;
import cn.com.fentara.android.browser.model.Account;
import cn.com.fentara.android.browser.module.BaseFragment;
import cn.com.fentara.android.browser.module.commonvalidate.PostValidateActivity;
import cn.com.fentara.android.browser.module.inforCenter.forgetPassword.PasswordFindBackActivity;
import cn.com.fentara.android.browser.module.main.GuideInformationEditActivity51400;
import cn.com.fentara.android.browser.module.main.DalbeliaMainTabActivity;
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
import cn.com.fentara.android.browser.utils.UIUtil;
import cn.com.fentara.android.common.config.Config;
import cn.com.fentara.android.common.config.Urls;
import cn.com.fentara.android.common.ui.dialog.NormalDialog;

import com.velrelin.android.basic.Mofang;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 登录的界面
 */
public class LoginFragment extends BaseFragment {
    /**
     * Root view inflated once and kept, so onCreateView returns the same view and field references
     * on later calls.
     */
    private View view;
    /**
     * Comes from the launching intent's "bundle" extra. It supplies the support and performDuiba
     * flags and is copied into the intent for aClass after login.
     */
    private Bundle bundle;
    /**
     * When true, a successful login just presses back instead of opening any other screen.
     */
    private boolean isSupport;
    private EditText editText_account;
    private EditText editText_password;
    private Button button_login;
    /**
     * Screen opened after a successful login, read from the "class" extra. It is skipped when null
     * or when it is LoginActivity itself.
     */
    private Class aClass;
    private TextView mRegisterBtn;
    // 为验证立的全局变量
    private String username;
    private String password;
    /**
     * Session cookie of the captcha image, captured in setCaptcha and sent with the typed code. It
     * is reset to "" on each image fetch, so a new image replaces the old cookie.
     */
    private String cookie;

    /**
     * Built in initDialog; dismissing it finishes the activity.
     */
    private AlertDialog alertDialog;
    private AlertDialog.Builder dialogBuilder;

    /**
     * Tracks whether a captcha was already requested. login() resets it, so every fresh attempt
     * gets one automatic image fetch for error code 4.
     */
    private boolean hasCapath = false;
    /**
     * Set from the bundle's "performDuiba" key; when true, success goes to getDuiBaUrl instead of
     * aClass.
     */
    private boolean performDuba = false;
    protected ProgressBar progressBar;
    /**
     * Created on the first captcha message and reused afterwards; only its image is swapped on
     * later fetches.
     */
    private NormalDialog yzmDialog;
    private Thread thread;
    /**
     * Code input and image view inside yzmDialog, assigned as a side effect of showNormalDialog.
     */
    private EditText dialogYzm;
    private ImageView yzm;
    /**
     * The "callback" extra. When non-empty it is returned to the caller through setResult with
     * RESULT_OK.
     */
    private String functionName;
    private IWXAPI api = null;
    /**
     * From the "mission_agent" extra; when true, success opens MissionAgentActivity and clears the
     * "isFirst" flag of "info_center_main_frg".
     */
    private boolean mission_agent;
    private String modifyError = "false";
    private ImageView iv_protocol;
    private CheckBox mProtocolTv;
    private TextView forgetPasswodTv;

    /**
     * Receives the captcha bitmap on the main thread. setCaptcha posts it from the request
     * callback as a message with what 16 and the bitmap in obj.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 16) {
                Bitmap bitmap = (Bitmap) msg.obj;
                // 填写验证码的dialog
                if (yzmDialog == null) {
                    // The first image builds the dialog with three listeners: confirm resubmits
                    // the login, cancel only closes, and a title tap fetches a new image.
                    yzmDialog = showNormalDialog(bitmap, "", "确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (yzmDialog != null && yzmDialog.isShowing()) {
                                yzmDialog.cancel();
                            }
                            // 点击确定之后的操作
                            SoftInputUtils.closedSoftInput(getActivity());
                            // This overload adds the cookie from setCaptcha and the typed code, so
                            // the server can match the code to the image it served.
                            AccountUtils.login(getActivity(), aClass, username, password, cookie, dialogYzm.getText().toString(),
                                    loginResult, performDuba, mission_agent, functionName);
                            progressBar.setVisibility(View.VISIBLE);

                            // Locks the button just as login() does; the loginResult callbacks
                            // make it clickable again.
                            button_login.setClickable(false);
                            button_login.setBackgroundResource(R.drawable.fast_login_btn_bg);
                            button_login.setTextColor(getActivity().getResources().getColor(R.color.white));
                            ((LoginActivity) getActivity()).isLoging = true;
                            RegisterService.isRegist = false;
                            // Empties the input so the next time the dialog is shown it starts
                            // blank.
                            dialogYzm.setText("");
                        }

                    }, "取消", new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            // 点击取消之后的操作
                            if (yzmDialog != null && yzmDialog.isShowing()) {
                                yzmDialog.cancel();
                            }

                        }
                    }, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Because yzmDialog is now non-null, the new image goes through the
                            // else branch below and replaces the current bitmap.
                            setCaptcha();
                        }
                    });
                } else {
                    // Any later image reuses the dialog, showing it again if it was cancelled.
                    if (!yzmDialog.isShowing()) {
                        yzmDialog.show();
                    }
                    yzm.setImageBitmap(bitmap);
                }

            }
        }
    };

    /**
     * Dispatches taps by view id: back, login, register and forgot password. Ids that are not
     * listed do nothing.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.app_top_banner_left_layout) {
                back();

            } else if (id == R.id.button_login) {
                // Login needs the checkbox ticked. isLoging stops a second request while one is
                // still pending.
                if (mProtocolTv.isChecked()) {
                    if (!((LoginActivity) getActivity()).isLoging) {
                        login();
                    }
                }else{
                    ToastUtils.show(getContext(),"请同意并勾选“用户使用协议”和“隐私政策”",0);
                }

            } else if (id == R.id.regist_btn) {
                regist();

            } else if (id == R.id.forget_password) {
                forgetPassword();

            }
        }
    };

    /**
     * Clears focus and hides the keyboard when something has focus, then schedules onBackPressed
     * 200 ms later on a new Handler.
     */
    private void back() {
        if (getActivity() != null && getActivity().getCurrentFocus() != null && getActivity().getWindow() != null) {
            //关闭软键盘
            getActivity().getWindow().getDecorView().clearFocus();

            InputMethodManager inputMgr = (InputMethodManager) FentaraBrowser.context.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputMgr != null) {
                inputMgr.hideSoftInputFromWindow(getActivity().getWindow().getDecorView().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
        // 延迟200毫秒后返回
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getActivity().onBackPressed();

            }
        }, 200);

    }

    /**
     * Passes the typed account as the "phone" extra only when it is non-empty, so the recovery
     * screen can prefill it.
     */
    private void forgetPassword() {
        //找回密码
        Mofang.onEvent(getActivity(), "passport_login_success", "找回密码");
        Intent intent = new Intent(getActivity(), PasswordFindBackActivity.class);
        String userName = editText_account.getText().toString();
        if (!TextUtils.isEmpty(userName)) {
            intent.putExtra("phone", userName);
        }
        startActivity(intent);
    }

    /**
     * Starts registration with request code 200 and a slide-in transition.
     */
    protected void regist() {
        Intent intent = new Intent(getActivity(), RegisterActivity.class);
        startActivityForResult(intent, 200);
        getActivity().overridePendingTransition(com.aliyun.demo.R.anim.right_fade_in, com.aliyun.demo.R.anim.sham_translate);

    }

    /**
     * 登录
     */
    private void login() {
        // Both values are trimmed, so input made only of spaces counts as empty and gets the toast
        // below instead of a request.
        username = editText_account.getText().toString().trim();
        password = editText_password.getText().toString().trim();

        // Fresh attempts re-arm the automatic captcha fetch; the captcha resubmission path does
        // not reset it.
        hasCapath = false;
        if (!"".equals(username) && !"".equals(password)) {
            SoftInputUtils.closedSoftInput(getActivity());

            // This overload carries no cookie or code; the outcome arrives in loginResult.
            AccountUtils.login(getActivity(), aClass, username, password, loginResult, performDuba, mission_agent, functionName);
            progressBar.setVisibility(View.VISIBLE);
            button_login.setClickable(false);
            button_login.setBackgroundResource(R.drawable.fast_login_btn_bg);
            button_login.setTextColor(getActivity().getResources().getColor(R.color.white));

            ((LoginActivity) getActivity()).isLoging = true;
            RegisterService.isRegist = false;
        } else {
            SoftInputUtils.closedSoftInput(getActivity());
            ToastUtils.show(getActivity(), "用户名或密码不能为空！", 2000);

        }
    }

    // 请求登录返回Result
    private AccountUtils.LoginResult loginResult = new AccountUtils.LoginResult() {
        @Override
        public void onSuccess(Account accunt) {
            Log.e("cww","相等1");
            // Resets AccountUtils.isOut to 0 on every successful login.
            AccountUtils.isOut = 0;
            // The cast throws if the host is not a LoginActivity or the fragment is detached. The
            // catch keeps the success flow going in that case.
            try {
                ((LoginActivity) getActivity()).isLoging = false;
            }catch (Exception e){
                e.printStackTrace();
            }

            SettingSaveUtil.saveUserAvatarUrl(DalbeliaBrowser.context, "");
            // Starts the batch update of collected data on a new cached thread pool, so the
            // network work stays off the callback thread.
            Executors.newCachedThreadPool().execute(new Runnable() {

                @Override
                public void run() {
                    CollectService4Network.batchUpdateCollectData(FentaraBrowser.context);
                }
            });
            Log.i("cww","dotask111");
            // A null account skips the analytics, first-login tasks, type branches and toast, and
            // goes straight to the shared tail.
            if (accunt != null) {
                SensorsDataAPI.sharedInstance().login(accunt.getUserId());
                // The "isFirst" key of "first_login_account" defaults to true. The first success
                // clears it and then runs the two login tasks, so later successes skip them.
                if (getFirstLoginState()) {
                    setLoginState();
                    String logintaskNewUrl = EnvUtil.getLogintaskNewUrl();
                    Log.i("cww","dotask1222");
                    DoTaskUtils.doTask(DalbeliaBrowser.context, 160, Urls.LOGIN_TASK, false);
                    DoTaskUtils.doTask(DalbeliaBrowser.context, 0, logintaskNewUrl, false);
                }
                // Only type 1 records the user name, so onResume can prefill the field next time.
                if (accunt.getType() == 1) {
                    Mofang.onEvent(getActivity(), "通行证登录", "太平洋帐号登录");
                    if (editText_account.getText() != null) {
                        PreferencesUtils.setPreferences(getActivity(), "loginUserName_4110", "loginUserName", editText_account.getText().toString());
                    }

                    // The cookie header is added only when the stored session id is non-empty;
                    // otherwise the switch request goes out without headers.
                    Map<String, String> headers = new HashMap<String, String>();
                    Account account2 = AccountUtils.getLoginAccount(DalbeliaBrowser.context);
                    if (!TextUtils.isEmpty(account2.getSessionId())) {
                        headers.put("Cookie", EnvUtil.COMMON_SESSION_ID_IN_COOKIE
                                + account2.getSessionId());
                    }

                    // Only type-1 logins reach this branch. The switch request decides the rest of
                    // this flow, and the return below skips the shared code at the end of
                    // onSuccess. Its failure callback resets the progress bar and login button.
                    HttpManager.getInstance().asyncRequest(Urls.POST_SWITCH, new RequestCallBackHandler() {
                        // Nothing is parsed here; all of the switch response is handled in
                        // onResponse.
                        @Override
                        public Object doInBackground(HttpManager.PCResponse response) {
                            return null;
                        }

                        @Override
                        public void onResponse(Object tag, HttpManager.PCResponse response) {
                            // An empty body is ignored entirely, with no navigation and no UI
                            // change.
                            String json = response.getResponse();
                            if (!TextUtils.isEmpty(json)) {
                                try {
                                    JSONObject jsonObject = new JSONObject(json);
                                    // Missing keys default to 0. For example,
                                    // {"dalbeliaSwitch":1,"bindPhone":0} sets the switch flag true
                                    // and stores 0 in both hadBind fields.
                                    int dalbeliaSwitch = jsonObject.optInt("dalbeliaSwitch", 0);
                                    FentaraBrowser.hadBind = jsonObject.optInt("bindPhone", 0);
                                    LibEnv.hadBind = FentaraBrowser.hadBind;
                                    FentaraBrowser.isDalbelia = dalbeliaSwitch == 1;
                                    //判断用户是否绑定手机号码
                                    if (DalbeliaBrowser.hadBind == 0) {
                                        progressBar.setVisibility(View.GONE);
                                        // The unbound branch forwards the same routing extras
                                        // (class, performDuba, mission_agent, functionName) to
                                        // PostValidateActivity and finishes, so validation carries
                                        // the flow on.
                                        Intent intent = new Intent(DalbeliaBrowser.context, PostValidateActivity.class);
                                        intent.putExtra("class", aClass);
                                        intent.putExtra("appType", "");
                                        intent.putExtra("performDuba", performDuba);
                                        intent.putExtra("mission_agent", mission_agent);
                                        intent.putExtra("functionName", functionName);
                                        getActivity().startActivity(intent);
                                        getActivity().finish();
                                    } else {
                                        // The toast and local broadcast happen only with a session
                                        // id. The broadcast carries "type" 2 on the same action
                                        // and category as the shared tail.
                                        if (!TextUtils.isEmpty(accunt.getSessionId())) {
                                            ToastUtils.show(getActivity(), "登录成功！", 2000);
                                            Intent userCenterIntent = new Intent();
                                            userCenterIntent.setAction("cn.com.dalbelia.android.browser.caidan");
                                            userCenterIntent.addCategory("cn.com.dalbelia.android.browser.caidan.category");
                                            userCenterIntent.putExtra("type", 2);
                                            LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(
                                                    userCenterIntent);

                                        }
                                        // Registers the session cookie as a part header in
                                        // HttpManager. When not logged in, the value is the cookie
                                        // prefix followed by an empty id.
                                        Map<String, String> headers = new HashMap<>();
                                        String sessionId = !AccountUtils.isLogin(FentaraBrowser.context) ? "" : AccountUtils.getLoginAccount(FentaraBrowser.context).getSessionId();
                                        headers.put("Cookie", EnvUtil.COMMON_SESSION_ID_IN_COOKIE + sessionId);
                                        HttpManager.addPartHeaders(headers);

                                        progressBar.setVisibility(View.GONE);
                                        button_login.setClickable(true);
                                        button_login.setBackgroundResource(R.drawable.fast_login_btn_bg);
                                        button_login.setTextColor(getActivity().getResources().getColor(R.color.white));
                                        // In guide mode, a new user goes to the profile guide; an
                                        // existing user or a failed check goes to the main tab.
                                        // The return skips avatar cleanup, setResult and the mail
                                        // dialog, since forwordActivity finishes this activity.
                                        if (LoginActivity.isGuideIn) {
                                            NewRegisterUserUtils.isNewRegisterUser(getActivity(), new NewRegisterUserUtils.NewRegisterUserListener() {
                                                @Override
                                                public void newRegisterUser(boolean show) {
                                                    if (show) {
                                                        forwordActivity(getActivity(), GuideInformationEditActivity51400.class);
                                                    } else {
                                                        forwordActivity(getActivity(), DalbeliaMainTabActivity.class);
                                                    }
                                                }

                                                @Override
                                                public void fail() {
                                                    forwordActivity(getActivity(), DalbeliaMainTabActivity.class);
                                                }
                                            });
                                            return;
                                        } else if (isSupport) {
                                            getActivity().onBackPressed();
                                        } else {
                                            if (performDuba) {
                                                getDuiBaUrl();
                                            } else if (mission_agent) {
                                                PreferencesUtils.setPreferences(getActivity(), "info_center_main_frg", "isFirst", false);
                                                IntentUtils.startActivity(getActivity(), MissionAgentActivity.class, null);
                                            } else {
                                                if (aClass != null && aClass != LoginActivity.class) {
                                                    Intent intent = new Intent(getActivity(), aClass);
                                                    if (bundle != null) {
                                                        intent.putExtras(bundle);
                                                    }
                                                    startActivity(intent);
                                                }
                                            }
                                        }
                                        // Deletes a cached cropped avatar file if one exists. A
                                        // null result or a non-file path is left alone.
                                        File file = CropPhotoUtils.getCropPhoto(CacheManager.userAvatar, "crop_avatar");
                                        if (file != null && file.isFile()) {
                                            FileUtils.delete(file);
                                        }
                                        if (functionName != null && !"".equals(functionName)) {
                                            Intent intent = new Intent();
                                            intent.putExtra("callback", functionName);
                                            getActivity().setResult(Activity.RESULT_OK, intent);
                                        }
                                        // 需要发送确认邮件时弹出提示窗口
                                        if (RegisterService.isMail) {
                                            // Requests the confirmation mail, then shows the
                                            // notice dialog. Dismissing that dialog finishes the
                                            // activity.
                                            sendComfirmMail();
                                            initDialog();
                                        } else {
                                            // This branch finishes at once, while the shared tail
                                            // delays the finish by 350 ms.
                                            LibEnv.needRefresh = true;
                                            if (getActivity() != null && !getActivity().isFinishing()) {
                                                getActivity().finish();
                                            }
                                            getActivity().overridePendingTransition(0, com.aliyun.demo.R.anim.right_fade_out);
                                        }

                                    }
                                } catch (JSONException e) {
                                    // Malformed JSON hides the progress bar and makes the button
                                    // clickable again, so the user can retry.
                                    e.printStackTrace();
                                    progressBar.setVisibility(View.GONE);
                                    button_login.setClickable(true);
                                }
                            }
                        }

                        @Override
                        public void onFailure(int errorCode, Exception e) {
                            // A failed switch request only unlocks the UI; the user stays on this
                            // screen.
                            progressBar.setVisibility(View.GONE);
                            button_login.setClickable(true);
                        }
                    }, HttpManager.RequestType.FORCE_NETWORK, HttpManager.RequestMode.POST, Urls.POST_SWITCH, headers, null);
                    return;

                } else if (accunt.getType() == 2) {
                    Mofang.onEvent(getActivity(), "通行证登录", "新浪帐号登录");
                } else if (accunt.getType() == 3) {
                    Mofang.onEvent(getActivity(), "通行证登录", "腾讯帐号登录");

                } else if (accunt.getType() == 4) {
                    Mofang.onEvent(getActivity(), "通行证登录", "微信账号登录");
                }

                // Notifies in-app receivers through a local broadcast with action, category and
                // "type" 2, which only this process receives.
                if (!TextUtils.isEmpty(accunt.getSessionId())) {
                    ToastUtils.show(getActivity(), "登录成功！", 2000);
                    Intent userCenterIntent = new Intent();
                    userCenterIntent.setAction("cn.com.dalbelia.android.browser.caidan");
                    userCenterIntent.addCategory("cn.com.dalbelia.android.browser.caidan.category");
                    userCenterIntent.putExtra("type", 2);
                    LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(
                            userCenterIntent);

                }

            }

            // The shared tail runs for a null account and for every type except 1.
            Map<String, String> headers = new HashMap<>();
            String sessionId = !AccountUtils.isLogin(FentaraBrowser.context) ? "" : AccountUtils.getLoginAccount(FentaraBrowser.context).getSessionId();
            headers.put("Cookie", EnvUtil.COMMON_SESSION_ID_IN_COOKIE + sessionId);
            HttpManager.addPartHeaders(headers);

            progressBar.setVisibility(View.GONE);
            // The keyboard is hidden through the current focus. This needs a focused view when the
            // code is reached.
            InputMethodManager inputMgr = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMgr.hideSoftInputFromWindow(getActivity().getCurrentFocus()
                    .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            button_login.setClickable(true);
            button_login.setBackgroundResource(R.drawable.fast_login_btn_bg);
            button_login.setTextColor(getActivity().getResources().getColor(R.color.white));
            // Routing precedence: isSupport wins over performDuba, which wins over mission_agent,
            // and aClass is the fallback.
            if (isSupport) {
                getActivity().onBackPressed();
            } else {
                if (performDuba) {
                    getDuiBaUrl();
                } else if (mission_agent) {
                    PreferencesUtils.setPreferences(getActivity(), "info_center_main_frg", "isFirst", false);
                    IntentUtils.startActivity(getActivity(), MissionAgentActivity.class, null);
                } else {
                    // Comparing against LoginActivity keeps a caller that names the login screen
                    // from reopening it.
                    if (aClass != null && aClass != LoginActivity.class) {
                        Intent intent = new Intent(getActivity(), aClass);
                        if (bundle != null) {
                            intent.putExtras(bundle);
                        }
                        startActivity(intent);
                    }
                }
            }
            File file = CropPhotoUtils.getCropPhoto(CacheManager.userAvatar, "crop_avatar");
            if (file != null && file.isFile()) {
                FileUtils.delete(file);
            }

            // Returns the caller-supplied callback name, for example "refresh" comes back as the
            // "callback" extra with RESULT_OK.
            if (functionName != null && !"".equals(functionName)) {
                Intent intent = new Intent();
                intent.putExtra("callback", functionName);
                getActivity().setResult(Activity.RESULT_OK, intent);
            }
            // 需要发送确认邮件时弹出提示窗口
            if (RegisterService.isMail) {
                sendComfirmMail();
                initDialog();
            } else {
                LibEnv.needRefresh = true;
                // Finishes 350 ms later; the check is made inside the runnable because the
                // activity may already be gone by then.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (getActivity() != null && !getActivity().isFinishing()) {
                            getActivity().finish();
                        }
                    }
                }, 350);
                getActivity().overridePendingTransition(0, com.aliyun.demo.R.anim.right_fade_out);

            }
        }

        @Override
        public void onFailure(int errorCode, String errorMsg) {
            // The type check replaces the unguarded cast that onSuccess uses, so a detached or
            // foreign host just skips clearing the flag.
            if (getActivity() instanceof LoginActivity) {
                ((LoginActivity) getActivity()).isLoging = false;
            }
            // Code 4 asks for a captcha. The first time per attempt, hasCapath goes false→true and
            // an image is fetched; a second code 4 before a new login() only shows errorMsg.
            if (errorCode == 4) {// 需要验证码
                if (!hasCapath) {
                    hasCapath = true;
                    setCaptcha();
                } else {
                    ToastUtils.show(getActivity(), errorMsg, 2000);

                }
                progressBar.setVisibility(View.GONE);
                SoftInputUtils.closedSoftInput(getActivity());
                button_login.setClickable(true);
                button_login.setBackgroundResource(R.drawable.fast_login_btn_bg);
                button_login.setTextColor(getActivity().getResources().getColor(R.color.white));
            } else if (errorCode == 99) {
                Bundle bundle1 = new Bundle();
                bundle1.putString("userName", username);
                IntentUtils.startActivity(getActivity(),
                        ModitynewActivity.class, bundle1);

                ToastUtils.show(getActivity(), errorMsg, 2000);
                progressBar.setVisibility(View.GONE);
                SoftInputUtils.closedSoftInput(getActivity());
                button_login.setClickable(true);
                button_login.setBackgroundResource(R.drawable.fast_login_btn_bg);
                button_login.setTextColor(getActivity().getResources().getColor(R.color.white));
            } else {// 其他错误的时候
                ToastUtils.show(getActivity(), errorMsg, 2000);
                progressBar.setVisibility(View.GONE);
                SoftInputUtils.closedSoftInput(getActivity());
                button_login.setClickable(true);
                button_login.setBackgroundResource(R.drawable.fast_login_btn_bg);
                button_login.setTextColor(getActivity().getResources().getColor(R.color.white));
            }

        }

    };

    /**
     * Inflates the captcha layout, stores its input and image views in dialogYzm and yzm, and
     * wires the given listeners. It sizes the window to 285×160 dp and shows it unless the
     * activity is finishing; the dialog is returned even when showing fails.
     */
    protected NormalDialog showNormalDialog(Bitmap bitmap, String title, String positiveText,
                                            final View.OnClickListener onPositiveClickListener, String negativeText,
                                            final View.OnClickListener onNegativeClickListener, final View.OnClickListener titleClickListener) {
        NormalDialog dialog = new NormalDialog(getActivity(), R.style.dialog);
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        View view = inflater.inflate(R.layout.app_yzm_dialog_layout, null);
        dialog.addContentView(view, new ViewGroup.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        // The title listener is wired unconditionally, so titleClickListener must be non-null or a
        // title tap throws.
        TextView dialogTitle = (TextView) view.findViewById(com.huawei.hms.R.id.title);
        TextView tvPositive = (TextView) view.findViewById(R.id.sure);
        TextView tvNegative = (TextView) view.findViewById(com.aliyun.demo.R.id.cancel);
        dialogYzm = (EditText) view.findViewById(R.id.et_yzm);
        yzm = (ImageView) view.findViewById(R.id.iv_yzm);
        yzm.setImageBitmap(bitmap);

        // A null positiveText leaves the confirm button without a listener.
        if (positiveText != null) {
            tvPositive.setText(positiveText);
            if (onPositiveClickListener != null) {
                tvPositive.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                        onPositiveClickListener.onClick(v);
                    }
                });
            }
        } else {
            tvNegative.setVisibility(View.GONE);
        }
        // A null negativeText hides the cancel view; a non-null text with a null listener shows a
        // button that does nothing.
        if (negativeText != null) {
            tvNegative.setText(negativeText);
            if (onNegativeClickListener != null) {
                tvNegative.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                        onNegativeClickListener.onClick(v);
                    }
                });
            }
        } else {
            tvNegative.setVisibility(View.GONE);
        }
        dialogTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                titleClickListener.onClick(v);
            }
        });

        dialog.setContentView(view);
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        // dip2px converts the dp size for the device density, so the dialog keeps the same
        // physical size on any screen.
        lp.width = UIUtil.dip2px(getActivity(), 285.0F);
        lp.height = UIUtil.dip2px(getActivity(), 160.0F);
        dialog.getWindow().setAttributes(lp);
        // Back and outside taps do not close the dialog; only the two buttons do.
        dialog.setCancelable(false);
        if (!getActivity().isFinishing()) {
            try {
                dialog.show();
            } catch (Exception e) {
                // 显示失败时忽略
            }
        }
        return dialog;
    }

    /**
     * 设置验证码
     */
    private void setCaptcha() {
        if (NetworkUtils.isNetworkAvailable(getActivity())) {
            HttpManager.getInstance().asyncRequestForInputStream(Urls.GET_CAPTCHA_PIC, new RequestCallBackHandler() {

                @Override
                public void onFailure(int errorCode, Exception e) {

                }

                @Override
                public void onResponse(Object tag, HttpManager.PCResponse response) {

                }

                @Override
                public Object doInBackground(HttpManager.PCResponse response) {
                    InputStream inputStream = response.getInputStream();
                    // Takes the first cookie header value. Both spellings are checked because the
                    // header map lookup is case-sensitive; the lowercase key is read only if the
                    // first gave nothing.
                    cookie = "";
                    if (response.getHeaders().get("Set-Cookie") != null && response.getHeaders().get("Set-Cookie").size() > 0) {
                        cookie = response.getHeaders().get("Set-Cookie").get(0);
                    }
                    if (TextUtils.isEmpty(cookie) && response.getHeaders().get("set-cookie") != null && response.getHeaders().get("set-cookie").size() > 0) {
                        cookie = response.getHeaders().get("set-cookie").get(0);
                    }
                    Message msg = new Message();
                    msg.what = 16;
                    // Decodes before closing the stream. decodeStream yields null for undecodable
                    // data, and that null is still posted to the handler.
                    msg.obj = BitmapFactory.decodeStream(inputStream);
                    handler.sendMessage(msg);
                    try {
                        inputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    return null;
                }
            }, HttpManager.RequestMode.GET, Urls.GET_CAPTCHA_PIC, null, null);
        } else {
            ToastUtils.showNetworkException(getActivity());
        }

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // On a second call, the cached view is detached from its old parent first. removeAllViews
        // also removes any siblings of that parent.
        if (view == null) {
            view = inflater.inflate(R.layout.app_login, null);
            initView(view);
        } else {
            ViewGroup vp = (ViewGroup) view.getParent();
            if (vp != null) {
                vp.removeAllViews();
            }
        }
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Reads the launch extras after the views exist, so the routing fields are set before any
        // tap can reach loginResult.
        initIntent();
    }

    /**
     * Without extras, the fields keep their defaults: aClass and bundle null, every flag false,
     * functionName null.
     */
    private void initIntent() {
        Intent intent = getActivity().getIntent();
        if (intent != null && intent.getExtras() != null) {
            aClass = (Class) intent.getExtras().getSerializable("class");
            bundle = intent.getBundleExtra("bundle");
            if (bundle != null) {
                // The flags are read from the nested bundle; the callback and mission_agent are
                // read from the intent itself.
                isSupport = bundle.getBoolean("support", false);
                performDuba = bundle.getBoolean("performDuiba", false);
            }
            functionName = intent.getStringExtra("callback");
            mission_agent = intent.getBooleanExtra("mission_agent", false);
        }
    }

    private void initView(View view) {
        forgetPasswodTv =(TextView) view.findViewById(R.id.forget_password);
        iv_protocol = (ImageView) view.findViewById(R.id.iv_protocol);
        editText_account = (EditText) view.findViewById(R.id.login_editText_account);
        editText_password = (EditText) view.findViewById(R.id.login_editText_password);
        button_login = (Button) view.findViewById(R.id.button_login);
        mRegisterBtn = (TextView) view.findViewById(R.id.regist_btn);
        progressBar = (ProgressBar) view.findViewById(R.id.app_progressbar);
        progressBar.setVisibility(View.GONE);
        dialogBuilder = new AlertDialog.Builder(getActivity());
        button_login.setOnClickListener(clickListener);
        mRegisterBtn.setOnClickListener(clickListener);
        forgetPasswodTv.setOnClickListener(clickListener);
        editText_account.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

            }
        });
        editText_password.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

            }
        });

        mProtocolTv = (CheckBox) view.findViewById(R.id.user_protocol);
        // The image acts as the visible checkbox. Toggling mProtocolTv also fires its change
        // listener, which sets the same background again.
        iv_protocol.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(mProtocolTv.isChecked()){
                    iv_protocol.setBackgroundResource(R.drawable.fast_login_tip_noselect);
                    mProtocolTv.setChecked(false);
                }else{
                    iv_protocol.setBackgroundResource(R.drawable.fast_login_tip_selected);
                    mProtocolTv.setChecked(true);
                }
            }
        });

        // Keeps the image in step when the checkbox itself is toggled.
        mProtocolTv.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    iv_protocol.setBackgroundResource(R.drawable.fast_login_tip_selected);
                }else{
                    iv_protocol.setBackgroundResource(R.drawable.fast_login_tip_noselect);
                }
            }
        });
        mProtocolTv.setTextColor(getActivity().getResources().getColor(R.color.color_555555));
        mProtocolTv.setTextSize(12);
        // LinkMovementMethod makes the clickable spans below react to taps.
        mProtocolTv.setMovementMethod(LinkMovementMethod.getInstance());
        SpannableString spStr = new SpannableString("我已阅读并同意用户使用协议和隐私政策");
        // Offsets follow the 18-character text: [7,13) covers the six characters of the user
        // agreement and [14,18) the four of the privacy policy, skipping the connector at 13.
        spStr.setSpan(new FastLoginFragment.ClickText51200("https://mrobot.example/v3/cms/protocol"), 7, 13, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spStr.setSpan(new FastLoginFragment.ClickText51200("https://www1.example/app/20190909/privacyPolicy.html"), 14, 18, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        mProtocolTv.setText(spStr);

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        HttpManager.cancelRequest(Urls.GET_CAPTCHA_PIC);
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }


    /**
     * 统一跳转方法
     */
    public static void forwordActivity(Context fromActivity, Class<?> toActivity) {
        // Null arguments do nothing. Otherwise it starts the target, finishes the source when it
        // is an Activity, and applies the slide transition.
        if (fromActivity == null || toActivity == null) {
            return;
        }
        Intent intent = new Intent(fromActivity, toActivity);
        fromActivity.startActivity(intent);
        if (fromActivity instanceof Activity) {
            ((Activity) fromActivity).finish();
        }
        ((Activity) fromActivity).overridePendingTransition(com.aliyun.demo.R.anim.right_fade_in, com.aliyun.demo.R.anim.sham_translate);

    }

    /**
     * Marks the first login as done with a synchronous commit, before the login tasks are started.
     */
    private void setLoginState() {
        SharedPreferences preferences = getActivity().getSharedPreferences("first_login_account", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("isFirst", false);
        editor.commit();
    }

    /**
     * Returns true until setLoginState has run once for this app data.
     */
    private boolean getFirstLoginState() {
        SharedPreferences preferences = getActivity().getSharedPreferences("first_login_account", Context.MODE_PRIVATE);
        return preferences.getBoolean("isFirst", true);
    }


    /**
     * On success it clears RegisterService.isMail. On failure it calls itself again at once, so it
     * keeps resending until a success arrives.
     */
    private void sendComfirmMail() {
        RegisterService.sendComfirmMail(getActivity(), new RegisterService.RegisterListener() {
            @Override
            public void onSuccess(JSONObject data) {
                RegisterService.isMail = false;
            }

            @Override
            public void onFailure(int message, String failureBody) {
                sendComfirmMail();
            }
        });
    }


    /**
     * 获取兑吧链接
     */
    private void getDuiBaUrl() {
        final Account account = AccountUtils.getLoginAccount(getActivity());
        String sessionId = account.getSessionId();
        String userId = account.getUserId();
        Map<String, String> headers = new HashMap<String, String>();
        if (!TextUtils.isEmpty(account.getSessionId())) {
            headers.put("Cookie", EnvUtil.COMMON_SESSION_ID_IN_COOKIE + sessionId);
        }
        HttpManager.getInstance().asyncRequest(UrlBuilder.url(Urls.DUBA).param("userId", userId).param("v", "5.0").build(),
                new RequestCallBackHandler() {

                    @Override
                    public Object doInBackground(HttpManager.PCResponse response) {
                        return null;
                    }

                    @Override
                    public void onResponse(Object tag, HttpManager.PCResponse response) {
                        JSONObject object = null;
                        try {
                            object = new JSONObject(response.getResponse());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        String dubaUrl = "";
                        if (object != null) {
                            dubaUrl = object.optString("url");
                        }
                        if (!TextUtils.isEmpty(dubaUrl)) {
                            Intent dubaIntent = new Intent(getActivity(), CreditActivity.class);
                            dubaIntent.putExtra("url", dubaUrl);
                            dubaIntent.putExtra("title", "金币商城");
                            startActivity(dubaIntent);
                            Mofang.onEvent(getActivity(), "my-click", "金币商城");
                            Mofang.onExtEvent(getActivity(), Config.GOLD_MALL, "event", null, 0, null, null, null);
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, Exception e) {

                    }
                }, HttpManager.RequestType.NETWORK_FIRST, HttpManager.RequestMode.GET, Urls.DUBA, headers, null);
    }


    /**
     * Builds the mail notice on the shared dialogBuilder, with the title, the registered address
     * and a confirm button that dismisses it. The dismiss listener then finishes the activity with
     * a fade-out.
     */
    private void initDialog() {


        LinearLayout dialogLyaout = (LinearLayout) getActivity().getLayoutInflater().inflate(R.layout.app_dialog_layout, null);
        TextView dialogTitle = (TextView) dialogLyaout.findViewById(R.id.title_text);
        TextView dialogMail = (TextView) dialogLyaout.findViewById(R.id.content_text);

        dialogTitle.setText("邮件已经发送,请登录邮箱激活账号");
        dialogMail.setText(RegisterService.mail);
        dialogMail.setTextColor(getResources().getColor(R.color.app_base_blue));
        dialogBuilder.setView(dialogLyaout);
        TextView cancel = (TextView) dialogLyaout.findViewById(R.id.cancel_btn);
        dialogBuilder.setTitle("注册成功");
        cancel.setText("确定");
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });

        alertDialog = dialogBuilder.show();

        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                getActivity().finish();
                getActivity().overridePendingTransition(0, com.aliyun.demo.R.anim.right_fade_out);
            }
        });


    }

    /**
     * 注册登录
     */
    public void RegisterLogin() {
        editText_account.setText(RegisterService.userName);
        editText_password.setText(RegisterService.passwd);
        login();
    }


    @Override
    public void onResume() {
        // Each time the screen returns it unlocks the button, restores its look, prefills the last
        // type-1 user name if one was saved, and moves the cursor to the end.
        super.onResume();
        Mofang.onExtEvent(getActivity(),Config.MY_LOGIN,"page",null,0,null,null,null);
        button_login.setClickable(true);
        button_login.setBackgroundResource(R.drawable.fast_login_btn_bg);
        button_login.setTextColor(getActivity().getResources().getColor(R.color.white));
        // This local variable shadows the username field, which keeps the value of the last login
        // attempt.
        String username = PreferencesUtils.getPreference(getActivity(), "loginUserName_4110", "loginUserName", "");

        if (!username.equals("")) {
            editText_account.setText(username);
        }
        setEditTextSelection();
    }

    private void setEditTextSelection() {
        // Placing the cursor after the last character lets the user keep typing at the end of a
        // prefilled name.
        Editable username = editText_account.getText();
        Selection.setSelection(username, username.length());
    }
}

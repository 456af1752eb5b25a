/*
 * Drives a phone-number and SMS-code login screen hosted in LoginActivity. As the user types, the
 * phone field is reformatted into a spaced 3-4-4 layout, and two text watchers keep the clear
 * icons and the login control's enabled state in step with both fields. The captcha button checks
 * the number and hands off to the activity's image-captcha step. Once an SMS code is sent, a
 * background thread feeds one-second ticks to the handler, which locks and relabels that button
 * until the count reaches zero. A login posts the number and code, takes the session id from
 * Set-Cookie and passes the account to AccountUtils.getUserInfo; its callback records the login,
 * installs the session cookie header and routes to the next screen chosen by extras read in
 * onActivityCreated.
 */
package cn.com.fentara.android.browser.module.inforCenter;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.annotation.Nullable;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.pc.framwork.utils.app.PreferencesUtils;
import cn.com.pc.framwork.utils.network.NetworkUtils;
import cn.com.fentara.android.bbs.browser.utils.UrlBuilder;
import cn.com.fentara.android.browser.DalbeliaBrowser;
import cn.com.fentara.android.browser.FentaraBrowser;
import cn.com.fentara.android.browser.model.Account;
import cn.com.fentara.android.browser.module.BaseFragment;
import cn.com.fentara.android.browser.module.commonvalidate.PostValidateUtils;
import cn.com.fentara.android.browser.module.main.GuideInformationEditActivity51400;
import cn.com.fentara.android.browser.module.main.DalbeliaMainTabActivity;
import cn.com.fentara.android.browser.service.collect.CollectService4Network;
import cn.com.fentara.android.browser.utils.AccountUtils;
import cn.com.fentara.android.browser.utils.DoTaskUtils;
import cn.com.fentara.android.browser.utils.EnvUtil;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.browser.utils.NewRegisterUserUtils;
import cn.com.fentara.android.browser.utils.ToastUtils;
import cn.com.fentara.android.common.config.Config;
import cn.com.fentara.android.common.config.Env;
import cn.com.fentara.android.common.config.Urls;

import com.aliyun.demo.R;
import com.velrelin.android.basic.Mofang;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class FastLoginFragment extends BaseFragment {

    /**
     * Login endpoint with the app key appended as a query parameter; built once per instance and
     * also passed to HttpManager.cancelRequest in onDestroy to cancel the pending login.
     */
    private String url = Urls.FAST_LOGIN_URL + "?appKey=" + Env.mofang_appkey;


    private EditText mPhoneEt, mCaptchaEt;
    private TextView mCaptchaTv, mLoginBtn;
    private CheckBox mProtocolTv;
    private ProgressBar mProgressBar;
    private ImageView mClearTv, mClearCaptchaTv,iv_protocol;
    private TextView tv_register;
    private LinearLayout mLoginLl;
    /**
     * Root view inflated once and handed back by onCreateView each time the fragment's view is
     * recreated.
     */
    private View view;
    /**
     * From the launching intent's mission_agent extra; after login it routes the user to
     * MissionAgentActivity.
     */
    private boolean mission_agent;
    /**
     * Read from the performDuiba key of the intent's bundle extra; when true, a successful login
     * opens the coin mall through getDuiBaUrl instead of targetClass.
     */
    private boolean performDuba = false;
    /**
     * Activity to open after login, from the intent's class extra; skipped when null or when it is
     * LoginActivity itself.
     */
    private Class targetClass;
    /**
     * Extras forwarded unchanged to targetClass after login.
     */
    private Bundle bundle;
    /**
     * Callback name from the intent; when non-empty it is returned to the caller with RESULT_OK
     * after login.
     */
    private String functionName;

    /**
     * False while the resend countdown runs; the handler sets it back to true on the zero tick,
     * and the phone watcher and onResume only touch the captcha button while it is true.
     */
    private boolean canGetCaptcha = true;
    /**
     * Volatile so the countdown thread sees the value onDestroy writes and stops sending ticks.
     */
    private volatile boolean destroyed = false;
    /**
     * Receives countdown ticks from startCountdown with what 1 and arg1 holding the seconds left,
     * 60 down to 0. Each tick shows the seconds and greys the captcha button. The zero tick shows
     * the retry label and restores the blue colour, but it re-enables the button only when the
     * phone field holds 11 digits.
     */
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                if (mCaptchaEt != null) {
                    // For example arg1 45 shows 45s.
                    mCaptchaTv.setText(msg.arg1 + "s");// 设置改变的时间
                    if (getActivity() != null) {
                        mCaptchaTv.setTextColor(getActivity().getResources().getColor(R.color.color_999999));
                    }
                }

                // Set on every tick, including the last one, so the zero branch below must come
                // after it to reopen the button.
                canGetCaptcha = false;


                if (msg.arg1 == 0) {
                    canGetCaptcha = true;


                    // Format spaces are stripped first, so 138 1234 5678 counts as 11 digits.
                    if (mPhoneEt != null && mPhoneEt.getText().toString().replaceAll(" ", "").length() == 11) {
                        mCaptchaTv.setEnabled(true);
                    }

                    mCaptchaTv.setText("重新获取");
                    if (mCaptchaEt != null) {
                        if (getActivity() != null) {
                            mCaptchaTv.setTextColor(getActivity().getResources().getColor(cn.com.dalbelia.android.browser.R.color.color_3c82f0));
                        }

                    }

                }
            }
        }

    };


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates and wires the view only on the first call; later calls return the cached view,
        // so initView and initListener run once and no listener is added twice.
        if (view == null) {
            view = inflater.inflate(cn.com.dalbelia.android.browser.R.layout.fast_login_ll, null);
            initView(view);
            initListener();
        } else {
            // A cached view may still sit in its old container, and a view that has a parent
            // cannot be added again, so the old parent is emptied first.
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeAllViews();
            }
        }

        return view;
    }


    /**
     * 点击事件
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        // One listener serves every clickable control and branches on the view id.
        @Override
        public void onClick(View v) {
            // Clicks can arrive after detachment; with no activity, the LoginActivity casts below
            // would fail.
            if (getActivity() == null) return;
            boolean isLoging = ((LoginActivity) getActivity()).isLoging;
            int id = v.getId();
            /**获取验证码*/
            if (id == cn.com.dalbelia.android.browser.R.id.get_captcha) {
                getCaptcha();
            } else if (id == cn.com.dalbelia.android.browser.R.id.login_ll) {
                // Login starts only when the agreement box is ticked; a tap while LoginActivity is
                // already logging in is ignored, and an unticked box brings a toast asking the
                // user to accept the user agreement and privacy policy.
                if (mProtocolTv.isChecked()){
                    if (!((LoginActivity) getActivity()).isLoging) {
                        FastLogin();
                    }
                }else{
                    ToastUtils.show(getContext(), "请同意并勾选“用户使用协议”和“隐私政策”",0);
                }
            } else if (id == cn.com.dalbelia.android.browser.R.id.user_protocol) {
                // Opens the agreement page without a url extra.
                IntentUtils.startActivity(getActivity(), ExplainActivity.class, null);
            } else if (id == cn.com.dalbelia.android.browser.R.id.register_tv) {
                regist();
            } else if (id == cn.com.dalbelia.android.browser.R.id.icon_del) {
                /**手机号码清除*/
                clear(mPhoneEt);
            } else if (id == cn.com.dalbelia.android.browser.R.id.icon_del2) {
                /**验证码清除*/
                clear(mCaptchaEt);
            }
        }

    };

    /**
     * Attaches the shared click listener and the two text watchers; initView must have found every
     * view first.
     */
    private void initListener() {
        /**获取验证码*/
        mCaptchaTv.setOnClickListener(clickListener);
        /**登陆按钮*/
        mLoginBtn.setOnClickListener(clickListener);
        /**登陆按钮*/
        mLoginLl.setOnClickListener(clickListener);
        /**清除手机号码*/
        mClearTv.setOnClickListener(clickListener);
        /**清除验证码*/
        mClearCaptchaTv.setOnClickListener(clickListener);
        tv_register.setOnClickListener(clickListener);
        /**手机号码输入监听*/
        mPhoneEt.addTextChangedListener(new TextWatcher() {
            // Rebuilds the text with spaces only at positions 3 and 8. If the result differs from
            // what was typed, it writes the result back and moves the cursor. The setText call
            // re-enters this watcher, but that second pass finds the text already formatted and
            // changes nothing, so it does not loop.
            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // 3位之后加上空格
                StringBuilder tmpStr = new StringBuilder();

                // Any space not at index 3 or 8 is dropped, and a space is inserted before the 4th
                // and 9th kept characters; typing 13812345678 gives 138 1234 5678, 13 characters,
                // the length the login gate checks.
                for (int i = 0; i < charSequence.length(); i++) {
                    if (i != 3 && i != 8 && charSequence.charAt(i) == ' ') {
                        continue;
                    }
                    tmpStr.append(charSequence.charAt(i));
                    if (tmpStr.length() == 4 || tmpStr.length() == 9) {
                        if (tmpStr.charAt(tmpStr.length() - 1) != ' ') {
                            tmpStr.insert(tmpStr.length() - 1, ' ');
                        }
                    }
                }

                if (!tmpStr.toString().equals(charSequence.toString())) {
                    // Cursor for a single-character edit starts one past the edit, moves one
                    // further when an insertion lands where a space now sits and one back when a
                    // deletion does, and moves back one for a plain deletion. Example: typing 1
                    // after 138 gives start 3 and tmpStr 138 1, which has a space at 3, with
                    // before 0, so the cursor goes to 5, just after the new digit.
                    int index = start + 1;
                    if (tmpStr.charAt(start) == ' ') {
                        if (before == 0) {
                            index++;
                        } else {
                            index--;
                        }
                    } else {
                        if (before == 1) {
                            index--;
                        }
                    }
                    mPhoneEt.setText(tmpStr.toString());
                    // 当前光标的位置很重要，当删除时，index保持在 3 或 8 的右边；
                    // 当新增时，index保持在空格的右边。
                    if (count <= 1) {
                        mPhoneEt.setSelection(index);
                    } else if (count <= 3) {
                        mPhoneEt.setSelection(count);
                    } else if (count > 3 && count < 8) {
                        mPhoneEt.setSelection(count + 1);
                    } else {
                        mPhoneEt.setSelection(count + 2);
                    }

                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // Also runs after the reformatting setText above, so the checks here always see
            // formatted text.
            @Override
            public void afterTextChanged(Editable s) {
                String string = s.toString();
                // The clear icon shows only while the field has text.
                if (string.length() > 0) {
                    mClearTv.setVisibility(View.VISIBLE);
                } else {
                    mClearTv.setVisibility(View.INVISIBLE);
                }
                if (canGetCaptcha) {
                    String phone = !TextUtils.isEmpty(string) ? string
                            .trim().replace(" ", "") : "";

                    if (phone.length() == 11) {
                        mCaptchaTv.setEnabled(true);
                    } else {
                        mCaptchaTv.setEnabled(true);
                    }
                }
                // Login is enabled only for a 13-character formatted phone (11 digits plus two
                // spaces) and a 6-character code. The code watcher applies the same test, so the
                // control reflects both fields whichever one changed.
                String phone = mPhoneEt.getText().toString();
                String code = mCaptchaEt.getText().toString();

                if (phone != null && phone.length() == 13 && code != null && code.length() == 6) {
                    mLoginLl.setEnabled(true);
                    mLoginLl.setBackgroundResource(cn.com.dalbelia.android.browser.R.drawable.fast_login_btn_bg);
                    mLoginBtn.setTextColor(getActivity().getResources().getColor(cn.com.dalbelia.android.browser.R.color.white));

                } else {
                    mLoginLl.setEnabled(false);
                    mLoginLl.setBackgroundResource(cn.com.dalbelia.android.browser.R.drawable.fast_login_btn_bg_disable);
                    mLoginBtn.setTextColor(getActivity().getResources().getColor(cn.com.dalbelia.android.browser.R.color.c_cccccc));
                }
            }
        });
        mCaptchaEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same clear-icon and login-gate rules as the phone watcher, rerun because either
                // field can complete the pair.
                if (s.toString().length() > 0) {
                    mClearCaptchaTv.setVisibility(View.VISIBLE);
                } else {
                    mClearCaptchaTv.setVisibility(View.INVISIBLE);
                }
                String phone = mPhoneEt.getText().toString();
                String code = mCaptchaEt.getText().toString();

                if (phone != null && phone.length() == 13 && code != null && code.length() == 6) {
                    mLoginLl.setEnabled(true);
                    mLoginLl.setBackgroundResource(cn.com.dalbelia.android.browser.R.drawable.fast_login_btn_bg);
                    mLoginBtn.setTextColor(getActivity().getResources().getColor(cn.com.dalbelia.android.browser.R.color.white));

                } else {
                    mLoginLl.setEnabled(false);
                    mLoginLl.setBackgroundResource(cn.com.dalbelia.android.browser.R.drawable.fast_login_btn_bg_disable);
                    mLoginBtn.setTextColor(getActivity().getResources().getColor(cn.com.dalbelia.android.browser.R.color.c_cccccc));
                }
            }
        });
    }

    /**
     * 获取手机验证码
     */
    protected void getPhoneCaptcha(String s) {
        // Nothing is sent without a network. Otherwise the space-stripped number goes to
        // RegisterService, with s forwarded as given.
        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            ToastUtils.show(getActivity(), "网络异常", 2000);
            return;
        }
        String phone_num = mPhoneEt.getText().toString().replaceAll(" ", "");
        RegisterService.getPhoneCaptcha(phone_num, new
                RegisterService.RegisterListener() {

                    @Override
                    public void onSuccess(JSONObject obj) {
                        // 发送成功
                        ToastUtils.show(getActivity(), "发送验证码成功", 2000);

                        // On success the button stays disabled and the countdown starts; the
                        // handler's zero tick reopens it.
                        mCaptchaTv.setEnabled(false);
                        startCountdown();
                    }

                    @Override
                    public void onFailure(int status, String res) {
                        // An empty error text is shown as a network error, any other text as sent
                        // by the server.
                        if (TextUtils.isEmpty(res)) {
                            ToastUtils.show(getActivity(), "网络异常", 2000);
                        } else {
                            ToastUtils.show(getActivity(), res, 2000);
                        }
                    }
                }, s);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Reads the routing extras from the hosting activity's intent, used only after a
        // successful login; without extras every field keeps its default of null or false.
        Intent intent = getActivity().getIntent();
        if (null != intent && intent.getExtras() != null) {
            //获得意图需要跳转到的类
            targetClass = (Class) (intent.getExtras().getSerializable("class"));
            bundle = intent.getBundleExtra("bundle");
            if (null != bundle) {
                performDuba = bundle.getBoolean("performDuiba", false);
            }
            functionName = intent.getStringExtra("callback");
            //添加从任务中心跳转到登录的标志
            mission_agent = intent.getBooleanExtra("mission_agent", false);
        }
    }

    /**
     * 开始倒计时
     */
    private void startCountdown() {
        new Thread() {
            @Override
            public void run() {
                super.run();
                // Counts 60 down to 0 inclusive, 61 ticks about a second apart; the destroyed
                // check ends the loop early once the fragment is gone.
                int i = 60;
                while (i >= 0 && !destroyed) {
                    Message message = new Message();
                    message.arg1 = i--;// 减1
                    message.what = 1;
                    // Views are changed only in the handler on its own thread, never on this
                    // background thread.
                    handler.sendMessage(message);
                    // An interrupt just cuts the current sleep short and the loop carries on.
                    try {
                        sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }

        }.start();
    }

    private void clear(EditText phoneEt) {
        // setText fires the watchers even for an empty field, so the check skips a needless pass.
        if (!TextUtils.isEmpty(phoneEt.getText().toString())) {
            phoneEt.setText("");
        }
    }

    protected void regist() {
        Intent intent = new Intent(getActivity(), RegisterActivity.class);
        // Opens registration with request code 200 and the slide-in transition.
        startActivityForResult(intent, 200);
        getActivity().overridePendingTransition(R.anim.right_fade_in, R.anim.sham_translate);
    }


    /**
     * 手机号验证码登录
     */
    private void FastLogin() {
        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            ToastUtils.show(getActivity(), "网络异常", 2000);
            return;
        }

        // Puts the UI into a logging-in state (label, disabled button, spinner) before posting;
        // the failure paths below restore it.
        mLoginBtn.setText("登录中...");
        mLoginBtn.setEnabled(false);
        mProgressBar.setVisibility(View.VISIBLE);
        // Spaces are stripped from both fields, so the formatted phone is sent as 11 digits.
        String username = mPhoneEt.getText().toString().replaceAll(" ", "");
        String password = mCaptchaEt.getText().toString().replaceAll(" ", "");

        Map<String, String> postParams = new HashMap<>();
        postParams.put("mobile", username);
        postParams.put("mobileVCode", password);
        postParams.put("return", "");
        HttpManager.getInstance().asyncRequest(url,
                new RequestCallBackHandler() {
                    @Override
                    public void onFailure(int i, Exception e) {
                        e.printStackTrace();
                        ToastUtils.show(getActivity(), "网络异常", 2000);
                        mLoginBtn.setText("登录");
                        mProgressBar.setVisibility(View.GONE);
                        mLoginBtn.setEnabled(true);
                    }

                    @Override
                    public void onResponse(Object obj, HttpManager.PCResponse pcResponse) {
                        String s = pcResponse.getResponse();
                        //返回值不为空就解析
                        if (!TextUtils.isEmpty(s)) {
                            try {
                                JSONObject jsonObject = new JSONObject(s);
                                // Status 0 means success; any other status restores the UI and
                                // shows the server's message when one is present.
                                int status = jsonObject.optInt("status");
                                if (status == 0) {
                                    //魔方登陆统计
                                    Mofang.onExtEvent(getActivity(), 11972, "event", null, 0, null,
                                            null, null);

                                    // Builds a type-0 account from the returned accountId and the
                                    // space-stripped phone number.
                                    Account account = new Account();
                                    account.setType(0);
                                    String id = jsonObject.optString("accountId");
                                    //设置用户
                                    account.setUserId(id);
                                    //设置用户名
                                    account.setUsername(mPhoneEt.getText().toString().replaceAll(" ", ""));
                                    // Falls back to the lowercase header name when the capitalised
                                    // one is absent from the header map.
                                    List<String> mList = pcResponse.getHeaders().get("Set-Cookie");
                                    if (mList == null) {
                                        mList = pcResponse.getHeaders().get("set-cookie");
                                    }
                                    if (mList != null) {
                                        for (String s1 : mList) {
                                            // Every entry holding common_session_id is applied in
                                            // turn, so if several match the last one wins; the
                                            // login time is stamped only when such a cookie is
                                            // found.
                                            if (s1.contains("common_session_id")) {
                                                // Takes the value between the first "=" and the
                                                // first ";" (or the end of the header), e.g.
                                                // "common_session_id=abc; path=/" gives "abc".
                                                int end = s1.indexOf(";");
                                                String sessionId = s1.substring(s1.indexOf("=") + 1, end < 0 ? s1.length() : end);
                                                account.setSessionId(sessionId);
                                                account.setLoginTime(System.currentTimeMillis());
                                            }
                                        }
                                    }
                                    //公版获取用户信息
                                    if (mPhoneEt.getText() != null) {
                                        // The phone is saved with its spaces; onResume puts it
                                        // back into the field on the next visit.
                                        PreferencesUtils.setPreferences(getActivity(),
                                                "loginUserName_553", "loginUserName", mPhoneEt.getText().toString());
                                    }
                                    // Hands the account to AccountUtils.getUserInfo with
                                    // loginResult as the callback that finishes the login.
                                    AccountUtils.getUserInfo(getActivity(), account, loginResult, false, false);
                                } else {
                                    mLoginBtn.setText("登录");
                                    mLoginBtn.setEnabled(true);
                                    mProgressBar.setVisibility(View.GONE);
                                    String message = jsonObject.optString("message");
                                    if (!TextUtils.isEmpty(message)) {
                                        ToastUtils.show(getActivity(), message, 2000);
                                    }
                                }
                            } catch (JSONException e) {
                                // A malformed body restores the login button but shows no message.
                                e.printStackTrace();
                                mLoginBtn.setText("登录");
                                mLoginBtn.setEnabled(true);
                                mProgressBar.setVisibility(View.GONE);
                            }
                        }
                    }

                    @Override
                    public Object doInBackground(HttpManager.PCResponse pcResponse) {
                        return null;
                    }
                }, HttpManager.RequestType.FORCE_NETWORK, HttpManager.RequestMode.POST, url, null, postParams);
    }

    //登录回调
    AccountUtils.LoginResult loginResult = new AccountUtils.LoginResult() {
        // Finishes a successful login: records it for analytics, runs first-login tasks, starts a
        // collected-data sync, installs the session cookie and routes the user. Returns early if
        // the fragment has already left its activity.
        @Override
        public void onSuccess(Account account) {
            //公版登陆成功
            if (account != null) {
                if (getActivity() == null) {
                    return;
                }
                SensorsDataAPI.sharedInstance().login(account.getUserId());
                // The first-login flag lives in the first_login_account preferences, not per
                // account, so only the first successful login stored there runs the two login
                // tasks.
                if (getFirstLoginState()) {
                    //第一次登陆
                    setLoginState();
                    String logintaskNewUrl= EnvUtil.getLogintaskNewUrl();
                    Log.i("LoginTask","dotask1222");
                    DoTaskUtils.doTask(DalbeliaBrowser.context, 160, Urls.LOGIN_TASK, false);
                    DoTaskUtils.doTask(DalbeliaBrowser.context, 0, logintaskNewUrl, false);
                }

                PostValidateUtils.getDalbeliaSwitch(DalbeliaBrowser.context, null);
                // The collected-data sync runs on a new cached thread pool, off the main thread.
                Executors.newCachedThreadPool().execute(new Runnable() {
                    @Override
                    public void run() {
                        CollectService4Network.batchUpdateCollectData(FentaraBrowser.context);
                    }
                });
                ToastUtils.show(getActivity(), "登录成功", 2000);
                ((LoginActivity) getActivity()).isLoging = false;
                // Reads the session id back from the stored login account, or leaves it empty when
                // no account is logged in, and registers it with HttpManager as a Cookie header
                // for later requests.
                Map<String, String> map = new HashMap<>();
                String sessionId = "";
                if (AccountUtils.isLogin(FentaraBrowser.context)) {
                    Account account2 = AccountUtils.getLoginAccount(FentaraBrowser.context);
                    sessionId = account2.getSessionId();
                }
                map.put("Cookie", EnvUtil.COMMON_SESSION_ID_IN_COOKIE + sessionId);
                HttpManager.addPartHeaders(map);
                // In the guide flow the next screen depends on the new-user check: new users go to
                // the guide info editor, others and failed checks to the main tab. forwordActivity
                // finishes the activity itself, so this return skips the routing, callback result
                // and delayed finish below.
                if (LoginActivity.isGuideIn) {
                    NewRegisterUserUtils.isNewRegisterUser(getActivity(), new NewRegisterUserUtils.NewRegisterUserListener() {
                        @Override
                        public void newRegisterUser(boolean isNew) {
                            //是否是新装新注册
                            if (isNew) {
                                forwordActivity(getActivity(),GuideInformationEditActivity51400.class);
                            } else {
                                forwordActivity(getActivity(),DalbeliaMainTabActivity.class);
                            }
                        }

                        @Override
                        public void fail() {
                            forwordActivity(getActivity(),DalbeliaMainTabActivity.class);
                        }
                    });
                    return;
                }
                // Otherwise exactly one branch routes: the coin mall, the mission centre after
                // marking the info centre page as seen, or targetClass with the original bundle;
                // when none applies the activity just closes.
                if (performDuba) {
                    getDuiBaUrl();
                } else if (mission_agent) {
                    //标记中心页是不是第一次进来的
                    PreferencesUtils.setPreferences(getActivity(), "info_center_main_frg", "isFirst", false);
                    IntentUtils.startActivity(getActivity(), MissionAgentActivity.class, null);
                } else {
                    if (targetClass != null && targetClass != LoginActivity.class) {
                        Intent intent = new Intent(getActivity(), targetClass);
                        if (null != bundle) {
                            intent.putExtras(bundle);
                        }
                        startActivity(intent);
                    }


                }
                // A non-empty callback name is returned to the caller with RESULT_OK.
                if (!(functionName == null || "".equals(functionName))) {
                    Intent intent = new Intent();
                    intent.putExtra("callback", functionName);
                    getActivity().setResult(Activity.RESULT_OK, intent);
                }
                //延迟关闭
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Runs 350 ms later, so it checks again that the fragment still has an
                        // activity to finish.
                        if (getActivity() != null) {
                            getActivity().finish();
                        }
                    }
                }, 350);
                // The exit animation is set at once, before the delayed finish runs.
                getActivity().overridePendingTransition(0, R.anim.right_fade_out);
            }
        }


        @Override
        public void onFailure(int code, String message) {
            // Restores the login button and hides the spinner, then shows the message if there is
            // one.
            mLoginBtn.setText("登录");
            mLoginBtn.setEnabled(true);
            mProgressBar.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(message)) {
                ToastUtils.show(getActivity(), message, 2000);
            }
        }
    };

    private void setLoginState() {
        // Marks first login as done; commit writes synchronously, so the flag is saved before the
        // login tasks start.
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("first_login_account", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("isFirst", false);
        editor.commit();
    }

    private boolean getFirstLoginState() {
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("first_login_account", Context.MODE_PRIVATE);
        // Defaults to true when the key is absent, so the first login stored in this preferences
        // file counts as the first.
        boolean isFirst = sharedPreferences.getBoolean("isFirst", true);
        return isFirst;
    }

    public static void forwordActivity(Context context, Class<?> cla) {
        // Called here with the hosting activity: it starts cla, finishes the activity and sets the
        // slide-in transition. A null context or class does nothing.
        if (context != null && cla != null) {
            Intent intent = new Intent(context,
                    cla);
            context.startActivity(intent);
            if (context instanceof Activity) {
                ((Activity) context).finish();
            }
            ((Activity) context).overridePendingTransition(R.anim.right_fade_in, R.anim.sham_translate);
        }
    }

    /**
     * 获取兑吧URL
     */
    private void getDuiBaUrl() {
        // Fetches the coin-mall address for the logged-in user, sending the Cookie header only
        // when a session id exists; a failed request, an unparsable body or an empty url field
        // opens nothing.
        Account account = AccountUtils.getLoginAccount(getActivity());
        // The application context is kept because the activity is finished 350 ms after login and
        // may be gone when the response arrives; a start from a non-Activity context needs
        // FLAG_ACTIVITY_NEW_TASK, added below.
        final Context appContext = getActivity().getApplicationContext();
        String sessionId = account.getSessionId();
        String userId = account.getUserId();
        Map<String, String> map = new HashMap<String, String>();
        if (!TextUtils.isEmpty(account.getSessionId())) {
            map.put("Cookie", EnvUtil.COMMON_SESSION_ID_IN_COOKIE + sessionId);
        }
        HttpManager.getInstance().asyncRequest(
                UrlBuilder.url(Urls.DUBA).param("userId", userId).param("v", "5.0").build(),
                new RequestCallBackHandler() {

                    @Override
                    public void onFailure(int i, Exception e) {
                    }


                    @Override
                    public void onResponse(Object obj, HttpManager.PCResponse pcResponse) {
                        String url = "";
                        JSONObject json = null;
                        try {
                            json = new JSONObject(pcResponse.getResponse());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        if (json != null) {
                            // The url field of the response is the address opened in
                            // CreditActivity, with the gold coin mall title and two analytics
                            // events.
                            url = json.optString("url");
                        }
                        if (!TextUtils.isEmpty(url)) {
                            Intent intent = new Intent(appContext, CreditActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.putExtra("url", url);
                            intent.putExtra("title", "金币商城");
                            appContext.startActivity(intent);
                            Mofang.onEvent(getActivity(), "my-click", "金币商城");
                            Mofang.onExtEvent(getActivity(), Config.GOLD_MALL, "event", null, 0, null, null, null);
                        }
                    }

                    @Override
                    public Object doInBackground(HttpManager.PCResponse pcResponse) {
                        return null;
                    }
                }, HttpManager.RequestType.NETWORK_FIRST, HttpManager.RequestMode.GET, Urls.DUBA, map, null);
    }

    private void getCaptcha() {
        String phoneNum = mPhoneEt.getText().toString().replaceAll(" ", "");
        // A valid number is 11 digits starting with 1 once spaces are removed: 138 1234 5678
        // passes, 238 1234 5678 fails.
        String REGEX_MOBILE = "^[1][0-9]{10}$";
        Pattern pattern = Pattern.compile(REGEX_MOBILE);
        Matcher matcher = pattern.matcher(phoneNum);
        if (matcher.find()) {
            confirmMobileNum(phoneNum);
        } else {
            ToastUtils.show(getActivity(), "请输入正确的手机号码", 2000);
        }
    }

    private void confirmMobileNum(String mobile) {
        // Both an unregistered number and one the server reports as already registered move on to
        // the activity's image captcha step; any other failure is shown as an invalid number.
        if (!NetworkUtils.isNetworkAvailable(getContext())) {
            ToastUtils.show(getContext(), "网络异常", 2000);
            return;
        }

        RegisterService.confirmMobileNum(mobile, new RegisterService.RegisterListener() {
            @Override
            public void onSuccess(JSONObject obj) {
                // The response may arrive after the fragment has left its activity, hence the
                // check.
                if (getActivity() != null) {
                    ((LoginActivity) getActivity()).getImageCaptcha();
                }

            }

            @Override
            public void onFailure(int status, String res) {
                if (res != null && res.contains("已经注册过") && getActivity() != null) {
                    ((LoginActivity) getActivity()).getImageCaptcha();
                } else {
                    ToastUtils.show(getActivity(), "请输入正确的手机号码", 2000);
                }
            }
        });
    }

    private void initView(View view) {
        // Finds the views, gives the login control its disabled look, links the agreement checkbox
        // to its image and builds the clickable agreement text.
        mPhoneEt = (EditText) view.findViewById(cn.com.dalbelia.android.browser.R.id.login_editText_account);
        iv_protocol = (ImageView) view.findViewById(cn.com.dalbelia.android.browser.R.id.iv_protocol);
        mCaptchaEt = (EditText) view.findViewById(cn.com.dalbelia.android.browser.R.id.login_editText_password);
        mCaptchaTv = (TextView) view.findViewById(cn.com.dalbelia.android.browser.R.id.get_captcha);
        mCaptchaTv.setTextColor(getActivity().getResources().
                getColor(cn.com.dalbelia.android.browser.R.color.color_3c82f0));
        mLoginBtn = (TextView) view.findViewById(cn.com.dalbelia.android.browser.R.id.button_login);
        mLoginLl = (LinearLayout) view.findViewById(cn.com.dalbelia.android.browser.R.id.login_ll);
        // Login starts disabled; the text watchers enable it once both fields are complete.
        mLoginLl.setEnabled(false);
        mLoginBtn.setTextColor(getActivity().getResources().
                getColor(cn.com.dalbelia.android.browser.R.color.c_cccccc));

        mLoginLl.setBackgroundResource(cn.com.dalbelia.android.browser.R.drawable.fast_login_btn_bg_disable);
        mProgressBar = (ProgressBar) view.findViewById(R.id.progress_bar);
        mClearTv = (ImageView) view.findViewById(cn.com.dalbelia.android.browser.R.id.icon_del);
        mClearCaptchaTv = (ImageView) view.findViewById(cn.com.dalbelia.android.browser.R.id.icon_del2);
        tv_register = (TextView) view.findViewById(cn.com.dalbelia.android.browser.R.id.register_tv);
        mProtocolTv = (CheckBox) view.findViewById(cn.com.dalbelia.android.browser.R.id.user_protocol);
        // The image mirrors the checkbox state. Tapping the image toggles the checkbox, whose
        // listener then sets the same background again.
        mProtocolTv.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    iv_protocol.setBackgroundResource(cn.com.dalbelia.android.browser.R.drawable.fast_login_tip_selected);
                }
                else {
                    iv_protocol.setBackgroundResource(cn.com.dalbelia.android.browser.R.drawable.fast_login_tip_noselect);
                }

            }
        });
        iv_protocol.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mProtocolTv.isChecked()){
                    iv_protocol.setBackgroundResource(cn.com.dalbelia.android.browser.R.drawable.fast_login_tip_noselect);
                    mProtocolTv.setChecked(false);
                }
                else {
                    iv_protocol.setBackgroundResource(cn.com.dalbelia.android.browser.R.drawable.fast_login_tip_selected);
                    mProtocolTv.setChecked(true);
                }

            }
        });
        // LinkMovementMethod lets the clickable spans receive taps.
        mProtocolTv.setMovementMethod(LinkMovementMethod.getInstance());
        mProtocolTv.setTextColor(getActivity().getResources().
                getColor(cn.com.dalbelia.android.browser.R.color.color_555555));
        mProtocolTv.setTextSize(12);
        String str = "我已阅读并同意用户使用协议和隐私政策，未注册手机号验证后自动登录";
        String str1 = "用户使用协议";
        String str2 = "隐私政策";
        SpannableString spannableString = new SpannableString(str);
        // The text before the first link is 7 characters, so the user agreement span covers 7 to
        // 13, its 6 characters. One joining character follows, so the privacy policy span covers
        // 14 to 18, its 4 characters. Editing str means recomputing these offsets.
        spannableString.setSpan(new ClickText51200("https://api.portal.example/v3/cms/protocol"),7,str1.length()+7, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ClickText51200("https://www.portal.example/app/20190909/privacyPolicy.html"),7+str1.length()+1,7+str1.length()+1+str2.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        mProtocolTv.setText(spannableString);
        mPhoneEt.getText().toString();
    }

    /**
     * Span that opens ExplainActivity with its url and draws as underlined light grey; the
     * widget's context is cast to Activity, so it must be one.
     */
    public static class ClickText51200 extends ClickableSpan {
        String url;

        public ClickText51200(String url) {
            this.url = url;
        }

        @Override
        public void onClick(View widget) {
            Bundle bundle = new Bundle();
            bundle.putString("url", url);
            IntentUtils.startActivity((Activity) widget.getContext(), ExplainActivity.class, bundle);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(0xFFCCCCCC);
            ds.setUnderlineText(true);
        }
    }

    /**
     * Behaves like ClickText51200 but draws in dark grey.
     */
    public static class ClickText extends ClickableSpan {
        String url;
        public ClickText(String url) {
            this.url = url;
        }

        @Override
        public void onClick(View widget) {
            Bundle bundle = new Bundle();
            bundle.putString("url", url);
            IntentUtils.startActivity((Activity) widget.getContext(), ExplainActivity.class, bundle);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(0xFF555555);
            ds.setUnderlineText(true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logs Mofang page event 12037, then refills the phone field with the last saved login
        // name; setText runs the watchers, which reformat the number and update the clear icon and
        // login gate.
        Mofang.onExtEvent(getActivity(), 12037, "page", null, 0, null, null, null);
        String loginName = PreferencesUtils.getPreference(getActivity(), "loginUserName_553", "loginUserName", "");
        if (!loginName.equals("")) {
            mPhoneEt.setText(loginName);
        }

        if (canGetCaptcha) {
            String phone = mPhoneEt.getText().toString();

            if (phone != null && phone.length() == 13) {
                mCaptchaTv.setEnabled(true);
            } else {
                mCaptchaTv.setEnabled(true);
            }
        }


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the pending login request, stops the countdown thread and drops queued ticks, so
        // none reach the views after destruction.
        HttpManager.cancelRequest(url);
        destroyed = true;
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }

    }

}

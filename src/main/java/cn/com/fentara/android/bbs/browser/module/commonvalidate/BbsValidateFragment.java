/*
 * Binds a phone number to the logged-in account in a fragment that follows a fixed order of steps.
 * On start it asks the server for any number already bound and shows it. The user types a number,
 * which is auto-spaced as 3-4-4. Tapping the code button checks the number with the server, then
 * shows an image captcha (or a rebind dialog first). Passing the captcha requests an SMS code and
 * starts a 60-second countdown. The bind button posts the number and code, using the plain or the
 * over-bind endpoint as set by the last number check. State flags shared by the text watchers,
 * callbacks and click handlers decide which buttons are enabled.
 */
package cn.com.fentara.android.bbs.browser.module.commonvalidate;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.pc.framwork.module.imageloader.ImageLoader;
import cn.com.pc.framwork.module.imageloader.ImageLoaderConfig;
import cn.com.pc.framwork.module.imageloader.RoundedTransformationBuilder;
import cn.com.pc.framwork.utils.app.PreferencesUtils;
import cn.com.pc.framwork.utils.operation.MD5Utils;
import cn.com.fentara.android.bbs.browser.config.ClassConfig;
import cn.com.fentara.android.bbs.browser.config.LibEnv;
import cn.com.fentara.android.bbs.browser.config.Urls;
import cn.com.fentara.android.bbs.browser.module.bbs.R;
import cn.com.fentara.android.bbs.browser.utils.AccountUtils;
import cn.com.fentara.android.bbs.browser.utils.EnvUtil;
import cn.com.fentara.android.bbs.browser.utils.IntentUtils;
import cn.com.fentara.android.bbs.common.widget.ImageCaptchaView;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class BbsValidateFragment extends Fragment {
    private TextView phoneNumTv;
    private EditText idEt;
    private EditText captchaEt;
    private TextView getCaptchaTv;
    private Button registertTv;
    /**
     * True while the number field holds a full 13-character spaced number; combined with
     * isClickable2 to enable the bind button.
     */
    private boolean isClickable = false;
    /**
     * True while the code field holds exactly six characters; the bind button needs this and
     * isClickable both set.
     */
    private boolean isClickable2 = false;
    private ImageCaptchaView captchaView;
    /**
     * True from a successful SMS request until the countdown reaches 0, so that completing the
     * number again cannot re-enable the code button mid-countdown.
     */
    private boolean isGetCaptchaEt = false;
    /**
     * Set from the last confirmMobileNum response: true when the server reported status 43, which
     * makes bind() use the over-bind endpoint.
     */
    private boolean overbind = false;
    /**
     * Set only by the get-code click and cleared once confirmMobileNum acts on it, so a check
     * triggered by focus loss updates overbind without opening the captcha or dialog.
     */
    private boolean isShow = false;
    /**
     * 清除输入按钮及绑定logo
     */
    private ImageView numberClearIv, captchaClearIv, bindLogo;
    /**
     * captcha and phoneNumber are filled from the input fields when the user acts, and bind()
     * sends them; id_2 keeps the raw spaced text.
     */
    private String captcha, id_2, phoneNumber;
    /**
     * Countdown handler, created with the no-argument constructor, so it runs on the looper of the
     * thread that constructs the fragment.
     */
    private Handler handler;
    /**
     * Handlers taken from the check and confirm requests' callbacks so onDestroy can drop their
     * pending messages; they stay null if those callbacks never initialised.
     */
    private Handler handler1;
    private Handler handler2;
    private ImageView userHead;

    public BbsValidateFragment() {
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // what 1 is a countdown tick carrying the seconds left in arg1; at 0 the button is
                // re-enabled and relabelled for a retry.
                if (msg.what == 1) {
                    getCaptchaTv.setText(msg.arg1 + "s");// 设置更新ui
                    if (msg.arg1 == 0) {
                        isGetCaptchaEt = false;
                        getCaptchaTv.setEnabled(true);
                        getCaptchaTv.setText("重新获取");
                    }
                } else if (msg.what == 2) {
                    // what 2 leaves the screen as if the back key were pressed.
                    getActivity().onBackPressed();
                }
            }
        };

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bbs_fragment_phone_bind, null);
        initView(view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs as soon as the activity exists, so the currently bound number, if any, appears
        // before the user types.
        getPhoneNumber();
        ImageLoaderConfig imageLoaderConfig = new ImageLoaderConfig.Builder().setImageDefault(R.drawable.app_user_icon_bg)
                .setRoundedTransformationBuilder(new RoundedTransformationBuilder(getContext()).circle(true))
                .setMemoryPolicies(ImageLoaderConfig.MemoryPolicy.NO_CACHE)
                .build();
        // A logged-out user gets an empty URL, so the loader falls back to the default round icon.
        String userPhoto = AccountUtils.isLogin(getContext()) ? AccountUtils.getLoginAccount(getContext()).getPhotoUrl() : "";
        ImageLoader.load(userPhoto, userHead, imageLoaderConfig, null);
    }

    private void initView(View view) {
        phoneNumTv = ((TextView) view.findViewById(R.id.phone_num_tv));
        idEt = ((EditText) view.findViewById(R.id.id_et));
        captchaEt = ((EditText) view.findViewById(R.id.captcha_et));
        getCaptchaTv = ((TextView) view.findViewById(R.id.get_captcha));
        registertTv = ((Button) view.findViewById(R.id.regist_btn));
        numberClearIv = ((ImageView) view.findViewById(R.id.number_clear_iv));
        captchaClearIv = ((ImageView) view.findViewById(R.id.captcha_clear_iv));
        bindLogo = (ImageView) view.findViewById(R.id.phone_bind_logo);
        userHead = (ImageView) view.findViewById(R.id.user_head);
        getCaptchaTv.setOnClickListener(clickListener);
        registertTv.setOnClickListener(clickListener);
        numberClearIv.setOnClickListener(clickListener);
        captchaClearIv.setOnClickListener(clickListener);

        // The field is empty on creation, so the code button starts disabled; the number watcher
        // enables it later.
        if (idEt.getText().toString().equals("")) {
            getCaptchaTv.setEnabled(false);
        }
        setTextWatcher();
        // 获取验证码输入框点击弹出键盘
        idEt.requestFocus();
        // Shows the keyboard on the number field after 100 ms on the timer's own thread.
        // Cancelling inside run makes the task one-shot and lets the timer thread end.
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                timer.cancel();
                InputMethodManager inputManager = (InputMethodManager) idEt.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(idEt, 0);
            }
        }, 100);

        //验证码view
        captchaView = ((ImageCaptchaView) view.findViewById(R.id.captcha_view));
        // Image captcha results go to captchaListener, which requests the SMS code only on
        // success.
        captchaView.setToastMode();
        captchaView.setCaptchaListener(captchaListener);

        if (ClassConfig.isClub) {
            bindLogo.setVisibility(View.GONE);
        } else {
            bindLogo.setVisibility(View.VISIBLE);
        }

    }

    /**
     * 清除输入框
     *
     * @param str
     * @param editText
     */
    private void clear(String str, EditText editText) {
        // Does nothing when the field is already empty, which avoids firing the text watchers
        // needlessly.
        if (!TextUtils.isEmpty(str)) {
            editText.setText("");
        }
    }

    private void setTextWatcher() {
        // Leaving a non-empty number field validates it and runs a server check. isShow is false
        // here unless the code button set it, so this path only refreshes overbind.
        idEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus && !TextUtils.isEmpty(idEt.getText())) {
                    validatePhone();
                }
            }
        });

        idEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // i2 is the count of characters just inserted, so spacing applies only to
                // single-key typing. At length 3 the text becomes "138 ", and at length 8 ("138
                // 1234") it becomes "138 1234 ". The setText call re-enters this watcher with a
                // count equal to the whole new length (4 or 9), so it does not recurse.
                if (i2 == 1) {
                    int number = charSequence.toString().length();
                    if (number == 3 || number == 8) {
                        idEt.setText(charSequence + " ");
                        // setText puts the cursor at the start, so it is moved back to the end to
                        // keep typing in order.
                        idEt.setSelection(idEt.getText().toString().length());//设置光标的位置
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                String string = editable.toString();
                if (string.length() > 0) {
                    numberClearIv.setVisibility(View.VISIBLE);
                } else {
                    numberClearIv.setVisibility(View.GONE);
                }
                // Eleven digits plus the two inserted spaces give 13, for example "138 1234 5678".
                // Any other length disables both buttons.
                if (string.length() == 13) {
                    // During a running countdown the code button stays disabled even though the
                    // number is complete.
                    getCaptchaTv.setEnabled(!isGetCaptchaEt);
                    isClickable = true;
                    if (isClickable2) {
                        registertTv.setEnabled(true);
                    }
                } else {
                    isClickable = false;
                    registertTv.setEnabled(false);
                    getCaptchaTv.setEnabled(false);
                }
            }
        });

        captchaEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                String string = editable.toString();
                if (string.length() > 0) {
                    captchaClearIv.setVisibility(View.VISIBLE);
                } else {
                    captchaClearIv.setVisibility(View.INVISIBLE);
                }
                // The bind button needs a six-character code here and a complete number
                // (isClickable) at the same time.
                if (string.length() == 6) {
                    isClickable2 = true;
                    if (isClickable) {
                        registertTv.setEnabled(true);
                    }
                } else {
                    isClickable2 = false;
                    registertTv.setEnabled(false);
                }
            }
        });
    }

    /**
     * 验证输入的验证码是否合法
     */
    private void validateCaptcha() {
        // The code is stored in the field that bind() later sends, whatever this check finds.
        captcha = captchaEt.getText().toString();

        if (!TextUtils.isEmpty(captcha)) {
            // The pattern anchors only the end, so the extra length check of 6 is what limits a
            // match to exactly six digits. A failed check shows a toast and returns nothing.
            Pattern pattern = Pattern.compile("[0-9]{6}$");
            Matcher matcher = pattern.matcher(captcha);
            if (!(matcher.find() && captcha.length() == 6)) {
                Toast.makeText(getActivity(), "验证码错误或失效", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * 验证输入的手机号码是否正确
     */
    private void validatePhone() {
        // Spaces added by the formatter are removed before matching, for example "138 1234 5678"
        // becomes "13812345678".
        id_2 = idEt.getText().toString();
        phoneNumber = id_2.replaceAll(" ", "");
        if (phoneNumber == null || phoneNumber.equals("")) {
            Toast.makeText(getActivity(), "请输入手机号", Toast.LENGTH_SHORT).show();
        } else {
            // Accepts exactly 11 digits whose first digit is 1; only such a number is sent to the
            // server check.
            Pattern mPattern = Pattern.compile("^[1][0-9]{10}$");
            Matcher matcher = mPattern.matcher(phoneNumber);
            if (matcher.find()) {
                confirmMobileNum(phoneNumber);
            } else {
                Toast.makeText(getActivity(), "手机号码错误，请输入有效的手机号", Toast.LENGTH_SHORT).show();
            }
        }
    }

    protected void showCaptcha() {
        captchaView.setVisibility(View.VISIBLE);
        // Shows the image captcha and loads a new image; the SMS request waits for
        // captchaListener.onCheck.
        captchaView.getCaptcha();
    }

    /**
     * 获取短信验证码
     *
     * @param phoneNumber
     */
    private void getPhoneCaptcha(String phoneNumber) {
        Map<String, String> headers = new HashMap<String, String>();
        headers.put("referer", "mobileRegister.jsp");

        // The same millisecond timestamp goes into the MD5 digest (joined after the page name) and
        // into VCodeTime, so both values describe one instant.
        long date = System.currentTimeMillis();
        String vCodeKey = "sendVerificationCode.jsp" + date;
        vCodeKey = MD5Utils.digest2Str(vCodeKey);
        Map<String, String> keyValues = new HashMap<>();
        keyValues.put("req_enc", "utf-8");
        keyValues.put("resp_enc", "utf-8");
        keyValues.put("mobile", phoneNumber);
        keyValues.put("vCodeKey", vCodeKey);
        keyValues.put("VCodeTime", date + "");
        keyValues.put("act", "getPassword");
        String url = Urls.GET_PHOTO_CAPTCHA + "?req_enc=utf-8&resp_enc=utf-8";

        HttpManager.getInstance().asyncRequest(url, new RequestCallBackHandler(this) {
            @Override
            public Object doInBackground(HttpManager.PCResponse response) {
                return null;
            }

            @Override
            public void onFailure(int code, Exception e) {
                // Each failure path re-enables the code button, because captchaListener disabled
                // it before this request.
                getCaptchaTv.setEnabled(true);
            }

            @Override
            public void onResponse(Object result, HttpManager.PCResponse response) {
                if (!TextUtils.isEmpty(response.getResponse())) {
                    JSONObject jsonObject;
                    try {
                        jsonObject = new JSONObject(response.getResponse());
                        int code = jsonObject.optInt("code");
                        // Only code 0 starts the countdown and marks the code as requested. Any
                        // other code shows the server's message and lets the user try again.
                        if (code == 0) {
                            Toast.makeText(getActivity(), "验证码已发送，请留意短信", Toast.LENGTH_SHORT).show();
                            isGetCaptchaEt = true;
                            startCountdown();
                        } else {
                            Toast.makeText(getActivity(), jsonObject.optString("message"), Toast.LENGTH_SHORT).show();
                            getCaptchaTv.setEnabled(true);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        getCaptchaTv.setEnabled(true);
                    }
                } else {
                    getCaptchaTv.setEnabled(true);
                }
            }
        }, HttpManager.RequestType.FORCE_NETWORK, HttpManager.RequestMode.POST, url, headers, keyValues);
    }

    /**
     * 短信验证码的倒计时
     */
    private void startCountdown() {
        // Sends 61 ticks, from 60 down to 0, one second apart, from a background thread. The
        // handler applies them to the view, and tick 0 ends the countdown state.
        new Thread() {
            @Override
            public void run() {
                super.run();
                for (int i = 60; i >= 0; i--) {
                    Message message = new Message();
                    message.arg1 = i;
                    message.what = 1;
                    handler.sendMessage(message);
                    try {
                        sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }.start();

    }

    private void confirmMobileNum(String number) {
        Map<String, String> keyValues = new HashMap<>();
        keyValues.put("req_enc", "utf-8");
        keyValues.put("resp_enc", "utf-8");
        keyValues.put("mobile", number);
        // onDestroy cancels by this exact URL string, so both copies must stay identical.
        String url = Urls.CONFIRM_PHONE_NUM + "?req_enc=utf-8&resp_enc=utf-8&checkoverBind=true";
        HttpManager.getInstance().asyncRequest(url, new RequestCallBackHandler(this) {
            @Override
            public void initHandler() {
                super.initHandler();
                handler2 = getHandler();
            }

            @Override
            protected void sendMessage(Message msg) {
                Log.d("PhoneBindFragment", "sendMessage");
                super.sendMessage(msg);
            }

            @Override
            public void onReceiveFailure(Exception exception) {
                Log.d("PhoneBindFragment", "onReceiveFailure(Exception arg0)");
                super.onReceiveFailure(exception);
            }

            @Override
            public void onReceiveFailure(int code, Exception exception) {
                Log.d("PhoneBindFragment", "onReceiveFailure(int code, Exception arg0)");
                super.onReceiveFailure(code, exception);
            }

            @Override
            public Object doInBackground(HttpManager.PCResponse response) {
                return null;
            }

            @Override
            public void onFailure(int code, Exception e) {
                Log.d("PhoneBindFragment", "onFailure=" + e.getMessage());
                Toast.makeText(getActivity(), "网络连接失败，请重试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(Object result, HttpManager.PCResponse response) {
                if (!TextUtils.isEmpty(response.getResponse())) {
                    JSONObject jsonObject;
                    try {
                        jsonObject = new JSONObject(response.getResponse());
                        int status = jsonObject.optInt("status");
                        int overBind = jsonObject.optInt("overBind");
                        // status 43 表示该手机号已绑定其他帐号，可重新绑定
                        if (status == 0 || (status == 43 && overBind == 0)) {
                            overbind = status == 43;
                            // Only a check started by the code button moves the flow on: a rebind
                            // asks for confirmation first, and a fresh number goes straight to the
                            // captcha.
                            if (isShow) {
                                isShow = false;
                                if (overbind) {
                                    showDialog();
                                } else {
                                    showCaptcha();
                                }
                            }
                        } else {
                            Toast.makeText(getActivity(), jsonObject.optString("desc"), Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }, HttpManager.RequestType.FORCE_NETWORK, HttpManager.RequestMode.POST, url, (Map<String, String>) null, keyValues);
    }

    private void bind() {
        // Uses the endpoint picked by the latest confirmMobileNum response, so that check must
        // have answered before the bind tap to match the current number.
        String url = overbind ? Urls.MOBILE_OVER_BIND : Urls.MOBILE_BIND;
        Map<String, String> headers = new HashMap<String, String>();
        // The session cookie is built from getSessionId(), which returns null when no one is
        // logged in.
        headers.put("Cookie", EnvUtil.COMMON_SESSION_ID_IN_COOKIE + getSessionId());
        Map<String, String> keyValues = new HashMap<>();
        keyValues.put("mobile", phoneNumber);
        keyValues.put("act", "bind");
        keyValues.put("verificationCode", captcha);
        HttpManager.getInstance().asyncRequest(url, new RequestCallBackHandler(this) {
            @Override
            public Object doInBackground(HttpManager.PCResponse response) {
                return null;
            }

            @Override
            public void onFailure(int code, Exception e) {
                Toast.makeText(getActivity(), "网络连接失败，请重试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(Object result, HttpManager.PCResponse response) {
                JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject(response.getResponse());
                    int code = jsonObject.optInt("code");
                    // Code 0 records the binding through onBindSuccess, which sets the activity
                    // result and finishes it. Other codes show the server's message and keep the
                    // screen open.
                    if (code == 0) {
                        Toast.makeText(getActivity(), "绑定成功", Toast.LENGTH_SHORT).show();
                        onBindSuccess(phoneNumber);
                        getActivity().finish();
                    } else {
                        Toast.makeText(getActivity(), jsonObject.optString("message"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                } finally {
                    // The finally block hides the keyboard after every response, including ones
                    // that fail to parse.
                    InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getActivity().getWindow().getDecorView().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        }, HttpManager.RequestType.FORCE_NETWORK, HttpManager.RequestMode.POST, url, headers, keyValues);
    }

    private void getPhoneNumber() {
        String url = Urls.MOBILE_BIND;
        Map<String, String> headers = new HashMap<String, String>();
        headers.put("Cookie", EnvUtil.COMMON_SESSION_ID_IN_COOKIE + getSessionId());
        Map<String, String> keyValues = new HashMap<>();
        // Uses act=check with the same endpoint and fields as bind(); phoneNumber and captcha hold
        // whatever the fields last stored.
        keyValues.put("mobile", phoneNumber);
        keyValues.put("act", "check");
        keyValues.put("verificationCode", captcha);
        HttpManager.getInstance().asyncRequest(url, new RequestCallBackHandler(this) {
            @Override
            public void initHandler() {
                super.initHandler();
                handler1 = getHandler();
            }

            @Override
            public Object doInBackground(HttpManager.PCResponse response) {
                return null;
            }

            @Override
            public void onFailure(int code, Exception e) {
                Toast.makeText(getActivity(), "网络连接失败，请重试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(Object result, HttpManager.PCResponse response) {
                JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject(response.getResponse());
                    int code = jsonObject.optInt("code");
                    // Code 1 means a number is already bound. The message is shown as that number,
                    // and the button is relabelled to say it will replace it.
                    if (code == 1) {
                        phoneNumTv.setVisibility(View.VISIBLE);
                        phoneNumTv.setText("当前绑定手机" + jsonObject.optString("message"));
                        registertTv.setText("更换手机号");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, HttpManager.RequestType.FORCE_NETWORK, HttpManager.RequestMode.POST, url, headers, keyValues);

    }

    private View.OnClickListener clickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.get_captcha) {
                String phone = idEt.getText().toString();
                // phoneNumber is refreshed here so the SMS request in captchaListener uses the
                // digits typed when the button was tapped.
                phoneNumber = phone.replaceAll(" ", "");
                InputMethodManager imm = (InputMethodManager) idEt.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getActivity().getWindow().getDecorView().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                // Set before validating so the asynchronous confirm response knows this check came
                // from the button and should open the captcha or dialog.
                isShow = true;
                validatePhone();
            } else if (id == R.id.regist_btn) {
                // Clearing focus fires the number field's focus listener, which validates the
                // number again and re-sends the server check.
                idEt.clearFocus();
                validateCaptcha();
                bind();
            } else if (id == R.id.number_clear_iv) {
                clear(idEt.getText().toString(), idEt);
            } else if (id == R.id.captcha_clear_iv) {
                clear(captchaEt.getText().toString(), captchaEt);
            }
        }
    };
    private ImageCaptchaView.CaptchaListener captchaListener = new ImageCaptchaView.CaptchaListener() {
        @Override
        public void onCheck(boolean isSuccess, String errMsg) {
            //获取验证码
            if (isSuccess) {
                // The button stays disabled while the SMS request is running; getPhoneCaptcha
                // re-enables it on failure or keeps it off for the countdown.
                getCaptchaTv.setEnabled(false);
                getPhoneCaptcha(phoneNumber);
            }
        }

        @Override
        public void onClose() {

        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d("PhoneBindFragment", "onDestroy Start");
        // Drops pending countdown ticks so none reach the view after destruction; the countdown
        // thread itself keeps sleeping until it finishes its loop.
        handler.removeCallbacksAndMessages(null);
        HttpManager.cancelRequest(Urls.MOBILE_BIND);
        HttpManager.cancelRequest(Urls.CONFIRM_PHONE_NUM + "?req_enc=utf-8&resp_enc=utf-8&checkoverBind=true");
        // Null checks are needed because these handlers exist only if their request callbacks
        // initialised.
        if (handler1 != null)
            handler1.removeCallbacksAndMessages(null);
        if (handler2 != null)
            handler2.removeCallbacksAndMessages(null);
        Log.d("PhoneBindFragment", "onDestroy End");
    }

    @Override
    public void onDetach() {
        super.onDetach();
        Log.d("PhoneBindFragment", "onDetach");
    }

    /**
     * 获取SESSION ID
     */
    public String getSessionId() {
        // Returns null for a logged-out user; callers join the result straight into the Cookie
        // header.
        if (AccountUtils.isLogin(getActivity())) {
            return AccountUtils.getLoginAccount(getActivity()).getSessionId();
        } else {
            return null;
        }
    }

    /**
     * 会员注销，弹出登录页面
     */
    public void logoutAndGoLoginActivity() {
        // 保存上次用户名
        String loginUserName = PreferencesUtils.getPreference(getActivity(), "loginUserName_4110", "loginUserName", "");
        // Copies the last saved login name from one preferences file to the other before opening
        // the login screen.
        PreferencesUtils.setPreferences(getActivity(), "loginUserName_553", "loginUserName", loginUserName);

        IntentUtils.startLoginActivity(getActivity(), null);

    }

    protected void onBindSuccess(String phoneNum) {
        // Marks the account as bound and returns result code 113 with extra bindphone=1 to the
        // calling activity before finishing it.
        LibEnv.hadBind = 1;
        Intent data = new Intent();
        data.putExtra("bindphone", 1);
        getActivity().setResult(113, data);
        getActivity().finish();
    }

    protected void showDialog() {
        // Shown only when the server reports the number is bound elsewhere (status 43). Rebinding
        // continues to the image captcha, and bind() then uses the over-bind endpoint because
        // overbind is true.
        new AlertDialog.Builder(getActivity()).setMessage("该手机已绑定另一示例帐号，请用手机登录或重新绑定（重新绑定将自动解除之前的绑定）").setNegativeButton("重新绑定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                showCaptcha();
            }
        }).setPositiveButton("手机登录", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                EditText editText = (EditText) getView().findViewById(R.id.id_et);
                // Reads the number straight from the field and strips its spaces, so any edits
                // made since validation are used.
                String mobile = editText.getText().toString().replace(" ", "");
                PreferencesUtils.setPreferences(getActivity(), "loginUserName_4110", "loginUserName", mobile);
                PreferencesUtils.setPreferences(getActivity(), "loginUserName",
                        "loginUserName", mobile);
                // Rebuilds the 3-4-4 display form, for example "13812345678" becomes "138 1234
                // 5678", and stores it under a separate key. substring needs at least seven
                // digits; a validated number has eleven.
                mobile = mobile.substring(0, 3) + " "
                        + mobile.substring(3, 7) + " "
                        + mobile.substring(7);
                PreferencesUtils.setPreferences(getActivity(), "loginUserName",
                        "loginUserName1", mobile);
                // After saving the number as the login name, the login screen opens and this
                // activity closes.
                logoutAndGoLoginActivity();
                getActivity().finish();
            }
        }).show();
    }

}

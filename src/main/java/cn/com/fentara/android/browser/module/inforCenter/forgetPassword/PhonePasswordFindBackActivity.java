/*
 * Resets an account password through an SMS code sent to the account's phone. init reads the
 * mobile token and phone number from the intent and starts a 60-second resend countdown, treating
 * the code as already sent. The resend button opens an image captcha. Once the captcha passes,
 * getSmsYzm asks for a new code and takes the returned token. Submitting runs two chained POSTs:
 * the first checks the typed code against the token and yields a second token, and the second
 * posts that token with the new password, then returns result 10 on success. The token fields are
 * shared between these callbacks, and the countdown thread reaches the views only through the
 * handler.
 */
package cn.com.fentara.android.browser.module.inforCenter.forgetPassword;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.pc.framwork.utils.network.NetworkUtils;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.module.BaseStartActivity;
import cn.com.fentara.android.browser.module.inforCenter.ToastAnimation;
import cn.com.fentara.android.browser.utils.ToastUtils;
import cn.com.fentara.android.common.config.Config;
import cn.com.fentara.android.common.config.Urls;
import cn.com.fentara.android.common.widget.ImageCaptchaView;

import com.velrelin.android.basic.Mofang;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PhonePasswordFindBackActivity extends BaseStartActivity {

    /**
     * Mobile token from the launching intent, sent with every SMS request and code check; a
     * status-10 reply in getSmsYzm replaces it with the server's new mobileToken.
     */
    private String token;
    /**
     * Phone number from the intent, used only for display.
     */
    private String account;
    /**
     * Set from the message field of a successful code check and posted as token with the new
     * password; only the submit flow writes it.
     */
    private String yzmToken;

    private TextView tvBack;
    private TextView tvAccount;
    private TextView tvGetYzm;
    private TextView tvSubmit;
    private TextView tvTip;
    private RelativeLayout rlTipContainer;
    private RelativeLayout rlSubmit;
    private EditText etYzm;
    private EditText etPassword;
    private ImageView ivClear;

    /**
     * Toggles the password between plain and hidden text; it is visible only while the password
     * field holds text.
     */
    private CheckBox passwordChangeIv;
    private ProgressBar pb;

    /**
     * Image captcha that must pass before a new SMS is requested; its listener calls getSmsYzm on
     * a pass.
     */
    private ImageCaptchaView captchaView;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.phone_find_back_password);
    }

    @Override
    protected void findViewById() {
        tvBack = (TextView) findViewById(com.aliyun.demo.R.id.tv_back);
        tvAccount = (TextView) findViewById(R.id.tv_account);
        etYzm = (EditText) findViewById(R.id.captcha_et);
        rlTipContainer = (RelativeLayout) findViewById(R.id.id_result_ll);
        tvTip = (TextView) findViewById(R.id.regist_result_tv);
        tvGetYzm = (TextView) findViewById(R.id.get_captcha);
        etPassword = (EditText) findViewById(R.id.passwd_et);
        rlSubmit = (RelativeLayout) findViewById(R.id.rl_next_submit);
        tvSubmit = (TextView) findViewById(R.id.tv_next_submit);
        pb = (ProgressBar) findViewById(R.id.app_progressbar);
        passwordChangeIv = (CheckBox) findViewById(R.id.password_change_iv);
        ivClear = (ImageView) findViewById(R.id.password_clear_iv);
        captchaView = (ImageCaptchaView) findViewById(R.id.phone_back_captcha);
        captchaView.setToastMode();
    }

    @Override
    protected void setListener() {
        tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v){
                onBackPressed();
            }
        });

        rlSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A state of 0 counts as offline: only a toast ("network connection failed") is
                // shown and no request is sent.
                int state =NetworkUtils.getNetworkState(mContext);
                if(state == 0){
                    Toast.makeText(mContext,"网络连接失败",Toast.LENGTH_SHORT).show();
                }else {
                    // Shows progress and disables the button with its inactive background, so
                    // another tap can't start a second check while this one runs; the callbacks
                    // below restore it on failure, on a rejected code, on a malformed check reply
                    // and after the reset reply.
                    pb.setVisibility(View.VISIBLE);
                    rlSubmit.setBackgroundResource(R.drawable.modifypwd_btn_corner);
                    rlSubmit.setEnabled(false);
                    Map<String, String> map = new HashMap<>();
                    // Passed as the header map, the argument after the URL in asyncRequest, the
                    // same slot getSmsYzm uses for its cookie.
                    map.put("referer", "mobileRegister.jsp");
                    final String yzm = etYzm.getText().toString();
                    final Map<String, String> params = new HashMap<>();
                    // Step one sends the current token, act=check and the typed code, so the
                    // server can confirm the code before any password is sent.
                    params.put("mobileToken", PhonePasswordFindBackActivity.this.token);
                    //手机重填短信验证码
                    params.put("act", "check");
                    params.put("verificationCode", yzm);
                    HttpManager.getInstance().asyncRequest(Urls.GET_CAPTCHA_NEW, new RequestCallBackHandler() {
                        @Override
                        public void onFailure(int errorNo, Exception exception) {
                            pb.setVisibility(View.INVISIBLE);
                            rlSubmit.setBackgroundResource(R.drawable.modifypwd_btn_corner_normal);
                            rlSubmit.setEnabled(true);
                            String msg = exception.getMessage();
                            if (!TextUtils.isEmpty(msg)) {
                                tvTip.setText(msg);
                                showToast();
                            }
                        }

                        @Override
                        public void onResponse(Object o, HttpManager.PCResponse response) {
                            String responseString = response.getResponse();
                            try {
                                JSONObject jsonObject = new JSONObject(responseString);
                                // The check reply is read from code, while the reset reply below
                                // is read from status; both treat 0 as success, and a missing
                                // field also reads as 0 through optInt.
                                int status = jsonObject.optInt("code");
                                //进入下一步
                                if (status == 0) {
                                    //获取下一步总的token
                                    yzmToken = jsonObject.optString("message");
                                    // The trimmed password is sent as both password and
                                    // passwordConfirm, so the screen needs only one entry field; a
                                    // password of spaces trims to an empty string.
                                    final String pass1 = etPassword.getText().toString().trim();
                                    HashMap<String, String> map = new HashMap<>();
                                    final Map<String, String> params = new HashMap<>();
                                    params.put("noCaptcha","1");
                                    params.put("password", pass1);//新密码
                                    params.put("passwordConfirm", pass1);//再次输入密码
                                    // The second request is sent only from inside the first one's
                                    // success branch, so the check always precedes the reset and
                                    // yzmToken is always fresh when used.
                                    params.put("token", yzmToken);
                                    HttpManager.getInstance().asyncRequest(Urls.RET_PASSWORD, new RequestCallBackHandler() {
                                        @Override
                                        public void onFailure(int errorNo, Exception exception) {
                                            String msg = exception.getMessage();
                                            if (!TextUtils.isEmpty(msg)) {
                                                tvTip.setText(msg);
                                                showToast();
                                            }
                                            pb.setVisibility(View.INVISIBLE);
                                            rlSubmit.setBackgroundResource(R.drawable.modifypwd_btn_corner_normal);
                                            rlSubmit.setEnabled(true);
                                        }

                                        @Override
                                        public void onResponse(Object o, HttpManager.PCResponse response) {
                                            // Button and progress are restored before parsing, so
                                            // a malformed reset reply still leaves the screen
                                            // usable.
                                            pb.setVisibility(View.INVISIBLE);
                                            rlSubmit.setBackgroundResource(R.drawable.modifypwd_btn_corner_normal);
                                            rlSubmit.setEnabled(true);
                                            String responseString = response.getResponse();
                                            try {
                                                JSONObject jsonObject = new JSONObject(responseString);
                                                int status = jsonObject.optInt("status");
                                                //忘记密码最后面页面重置密码成功
                                                if (status == 0) {
                                                    Toast.makeText(mContext, "重置密码成功", Toast.LENGTH_SHORT).show();
                                                    // Result code 10 tells the launching screen the
                                                    // reset succeeded; getSmsYzm finishes with 11 on
                                                    // status -3 instead.
                                                    setResult(10);
                                                    finish();
                                                } else {
                                                    // On a non-zero status the server's desc text is
                                                    // shown in the animated tip bar; an empty desc shows
                                                    // nothing.
                                                    String msg = jsonObject.optString("desc");
                                                    if (!TextUtils.isEmpty(msg)) {
                                                        tvTip.setText(msg);
                                                        showToast();
                                                    }
                                                }
                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                            }
                                        }

                                        @Override
                                        public Object doInBackground(HttpManager.PCResponse response) {
                                            return null;
                                        }
                                    }, HttpManager.RequestType.FORCE_NETWORK, HttpManager.RequestMode.POST, Urls.RET_PASSWORD, map, params);
                                } else {
                                    // A non-zero code means the SMS code was rejected: the button
                                    // comes back and a toast asks for the code again.
                                    pb.setVisibility(View.INVISIBLE);
                                    rlSubmit.setBackgroundResource(R.drawable.modifypwd_btn_corner_normal);
                                    rlSubmit.setEnabled(true);
                                    Toast.makeText(mContext, "验证码不正确，请重新输入！", Toast.LENGTH_SHORT).show();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                pb.setVisibility(View.INVISIBLE);
                                rlSubmit.setBackgroundResource(R.drawable.modifypwd_btn_corner_normal);
                                rlSubmit.setEnabled(true);
                            }
                        }

                        @Override
                        public Object doInBackground(HttpManager.PCResponse response) {
                            return null;
                        }
                    }, HttpManager.RequestType.FORCE_NETWORK, HttpManager.RequestMode.POST, Urls.FIND_PASSWORD, map, params);
                }
            }
        });
        captchaView.setCaptchaListener(new ImageCaptchaView.CaptchaListener() {
            @Override
            public void onCheck(boolean check, String message) {
                if (check) {
                    // Passing nulls means getSmsYzm adds neither a cookie header nor a captcha
                    // parameter.
                    getSmsYzm(null, null);
                }
            }

            @Override
            public void onClose() {
                // Closing the captcha re-enables the resend button that was greyed out when the
                // captcha opened.
                tvGetYzm.setBackgroundResource(R.drawable.app_blue_btn_bg);
                tvGetYzm.setClickable(true);
            }
        });

        tvGetYzm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the keyboard, greys and disables the button, then opens the captcha; the
                // SMS request itself only follows when the captcha listener reports a pass.
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                tvGetYzm.setBackgroundColor(getResources().getColor(R.color.gray));
                tvGetYzm.setClickable(false);
                captchaView.setVisibility(View.VISIBLE);
                captchaView.getCaptcha();
            }
        });

        etYzm.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Submit is enabled only while both the code and the password are non-empty, and
                // each watcher reads the other field so typing in either re-checks the pair; for
                // example, a 6-digit code with an empty password gives length1 0 and keeps the
                // button disabled.
                int length1 = etPassword.getText().toString().length();
                int length2 = editable.toString().length();
                if (length1 == 0 || length2 == 0) {
                    rlSubmit.setBackgroundResource(R.drawable.modifypwd_btn_corner);
                    rlSubmit.setEnabled(false);
                } else {
                    rlSubmit.setEnabled(true);
                    tvSubmit.setTextColor(getResources().getColor(R.color.white));
                    rlSubmit.setBackgroundResource(R.drawable.modifypwd_btn_corner_normal);
                }
            }
        });

        etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Besides the submit check, the clear and show-password controls follow the
                // password length, appearing at the first character and hiding when the field
                // empties.
                int length1 = etYzm.getText().toString().length();
                int length2 = editable.toString().length();
                //有输入时显示小红叉
                if (length2 > 0) {
                    ivClear.setVisibility(View.VISIBLE);
                    passwordChangeIv.setVisibility(View.VISIBLE);
                } else {
                    ivClear.setVisibility(View.INVISIBLE);
                    passwordChangeIv.setVisibility(View.INVISIBLE);
                }
                if (length1 == 0 || length2 == 0) {
                    rlSubmit.setEnabled(false);
                    rlSubmit.setBackgroundResource(R.drawable.modifypwd_btn_corner);
                } else {
                    rlSubmit.setEnabled(true);
                    tvSubmit.setTextColor(getResources().getColor(R.color.white));
                    rlSubmit.setBackgroundResource(R.drawable.modifypwd_btn_corner_normal);
                }
            }
        });

        passwordChangeIv.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checked shows the password as plain text and unchecked masks it; after each
                // input-type change the cursor is put back after the last character.
                if (isChecked) {
                    //显示
                    etPassword.setInputType(EditorInfo.TYPE_CLASS_TEXT);
                    etPassword.setSelection(etPassword.getText().toString().length());

                } else {
                    //隐藏
                    etPassword.setInputType(EditorInfo.TYPE_CLASS_TEXT | EditorInfo.TYPE_TEXT_VARIATION_PASSWORD);
                    etPassword.setSelection(etPassword.getText().toString().length());

                }
            }
        });

        ivClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text fires the password watcher, which hides the clear and toggle
                // controls and disables submit.
                etPassword.setText("");
            }
        });
    }

    /**
     * Requests a new SMS code for the current token by mobile; cookie and captcha are optional and
     * are only added when non-empty.
     */
    private void getSmsYzm(String cookie, String captcha) {
        Map<String, String> header = new HashMap<>();
        if(!TextUtils.isEmpty(cookie)){
            header.put("cookie", cookie);
        }
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("choseType", "mobile");
        if(!TextUtils.isEmpty(captcha)){
            params.put("captcha", captcha);
        }
        HttpManager.getInstance().asyncRequest(Urls.FIND_PASSWORD, new RequestCallBackHandler() {
            @Override
            public void onResponse(Object o, HttpManager.PCResponse response) {
                String responseString = response.getResponse();
                try {
                    JSONObject jsonObject = new JSONObject(responseString);
                    // Statuses -5 and 13 reload the image captcha, and 13 also shows a wrong-code
                    // toast; 10 means the code was sent; -3 closes the screen; any other status
                    // shows the server's desc.
                    int status = jsonObject.optInt("status");
                    //需要输入图片验证码或验证码不正确
                    if (status == -5 || status == 13) {
                        if (status == 13) {
                            Toast.makeText(mContext, "验证码不正确", Toast.LENGTH_SHORT).show();
                        }
                        setCaptcha();
                    } else if (status == 10) {
                        // Later code checks and resends use this new token, so it must replace the
                        // intent's token before the next submit.
                        PhonePasswordFindBackActivity.this.token = jsonObject.optString("mobileToken");
                        Toast.makeText(mContext, "验证码已发送", Toast.LENGTH_SHORT).show();
                        // The resend button stays disabled here, and the countdown re-enables it
                        // when it reaches zero.
                        startCountdown();
                    } else if(status == -3){
                        // Result code 11 lets the launching screen tell this outcome apart from a
                        // successful reset, which returns 10.
                        setResult(11);
                        finish();
                    }else {
                        String msg = jsonObject.optString("desc");
                        if (!TextUtils.isEmpty(msg)) {
                            Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int errorNo, Exception exception) {
                // A network failure shows the shared network-error toast and makes the resend
                // button tappable again at once, without a countdown.
                ToastUtils.showNetworkException(PhonePasswordFindBackActivity.this);
                tvGetYzm.setBackgroundResource(R.drawable.app_blue_btn_bg);
                tvGetYzm.setClickable(true);
            }

            @Override
            public Object doInBackground(HttpManager.PCResponse response) {
                return null;
            }
        }, HttpManager.RequestType.FORCE_NETWORK, HttpManager.RequestMode.POST, Urls.FIND_PASSWORD, header, params);
    }



    @Override
    protected void init() {
        // Runs after findViewById has set the views. It assumes the previous screen already sent a
        // code, so it starts the countdown, disables resend and shows the "code sent" toast
        // without any request.
        Intent intent = getIntent();
        token = intent.getStringExtra("mobileToken");
        account = intent.getStringExtra("mobile");
        tvAccount.setText(account);
        startCountdown();
        tvGetYzm.setBackgroundColor(getResources().getColor(R.color.gray));
        tvGetYzm.setClickable(false);
        Toast.makeText(mContext, "验证码已发送", Toast.LENGTH_SHORT).show();
        pb.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reports the page resume under this page label and logs a page event keyed by
        // Config.MY_RESET_PWD_PHONE; onPause makes the matching pause call.
        Mofang.onResume(this,"密码重置-手机重置");
        Mofang.onExtEvent(this, Config.MY_RESET_PWD_PHONE, "page", null, 0, null, null, null);
    }

    @Override
    protected void onPause() {
        super.onPause();
        Mofang.onPause(this);
    }

    /**
     * Counts down on a background thread and posts each tick to the handler, because views may
     * only be changed on the main thread.
     */
    private void startCountdown() {
        new Thread() {
            @Override
            public void run() {
                super.run();
                // Sends 61 messages one second apart, 60 down to 0, so the label reads "60s"
                // through "0s" over about a minute; a sleep interrupted early only shortens that
                // gap.
                for (int i = 60; i >= 0; i--) {
                    Message msg = new Message();
                    msg.arg1 = i;
                    msg.what = 1;
                    handler.sendMessage(msg);
                    try {
                        sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }.start();
    }

    /**
     * Built as a field with no looper argument, so it binds to the thread that creates the
     * activity and runs handleMessage there.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                tvGetYzm.setText(msg.arg1 + "s");
                // At the final tick the button turns blue again, becomes clickable and reads "get
                // again" instead of "0s".
                if (msg.arg1 == 0) {
                    tvGetYzm.setBackgroundResource(R.drawable.app_blue_btn_bg);
                    tvGetYzm.setClickable(true);
                    tvGetYzm.setText("重新获取");
                }
            }
        }
    };

    private void setCaptcha() {
        // Reloads the captcha image only when a network is available; otherwise it shows the
        // network-error toast.
        if (NetworkUtils.isNetworkAvailable(mContext)) {
            captchaView.getCaptcha();
        } else {
            ToastUtils.showNetworkException(this);
        }
    }

    /**
     * Plays a 2500 ms ToastAnimation on the tip container; callers set tvTip's text first, since
     * this method only animates.
     */
    private void showToast() {
        ToastAnimation animation = new ToastAnimation();
        animation.setDuration(2500);
        rlTipContainer.startAnimation(animation);
    }

}

/*
 * Runs the first step of password recovery: the user passes an image captcha, enters an account
 * name or email, and submits it to Urls.FIND_PASSWORD. The captcha view reports its verdict and a
 * cookie through onCheck. That cookie is stored and sent as a header on later requests, and
 * getCaptcha clears it before each new image. The status code in each reply picks what happens
 * next: the phone screen, the email notice, a second mobile request (twoSend), or a tip animated
 * over the form. captchaRight and the account text together decide whether submit is enabled.
 */
package cn.com.fentara.android.browser.module.inforCenter.forgetPassword;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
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
import cn.com.fentara.android.common.config.Config;
import cn.com.fentara.android.common.config.Urls;
import cn.com.fentara.android.common.widget.ImageCaptchaView;

import com.velrelin.android.basic.Mofang;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 申请修改密码界面
 */
public class PasswordFindBackActivity extends BaseStartActivity {

    private TextView tvBack;
    private RelativeLayout rlTipContainer;
    private TextView tvTip;
    private RelativeLayout rlSubmit;
    private TextView tvSubmit;
    /**
     * Last verdict from the captcha view; both onCheck and the text watcher enable submit only
     * when this is true and the account text is non-empty.
     */
    private boolean captchaRight;
    private ImageCaptchaView captchaView;
    private EditText etAccount;
    private ImageView ivClear;
    /**
     * Set by onCheck and null between a getCaptcha call and the next onCheck; the submit request
     * and twoSend always put it in the Cookie header.
     */
    private String cookie;
    private ProgressBar pb;
    /**
     * Filled from a status 10 reply; getSmsYzm sends it as "token", so it is null there if no
     * status 10 reply has arrived yet.
     */
    private String mobileToken;
    /**
     * Phone number taken from the submit request's status 10 or 8 reply; getSmsYzm passes it to
     * the phone screen.
     */
    private String moblie;

    /**
     * Clearing the cookie first means no earlier session is sent while the new image is pending.
     * The flag is reset only by the next getCaptcha call, so every onCheck until then also sends
     * getSmsYzm.
     */
    private void getCaptcha(boolean toGetSmsYzm) {
        //NOTE: 发送取图片验证码请求时，清空cookie
        cookie = null;
        this.toGetSmsYzm = toGetSmsYzm;
        captchaView.getCaptcha();
    }

    private boolean toGetSmsYzm;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.find_back_password);
    }

    @Override
    protected void findViewById() {
        tvBack = (TextView) findViewById(com.aliyun.demo.R.id.tv_back);
        etAccount = (EditText) findViewById(R.id.find_back_passwd_editText_account);
        captchaView = (ImageCaptchaView) findViewById(R.id.pf_iv_captcha);
        rlTipContainer = (RelativeLayout) findViewById(R.id.id_result_ll);
        tvTip = (TextView) findViewById(R.id.regist_result_tv);
        rlSubmit = (RelativeLayout) findViewById(R.id.rl_next_submit);
        tvSubmit = (TextView) findViewById(R.id.tv_next_submit);
        pb = (ProgressBar) findViewById(R.id.app_progressbar);
        ivClear = (ImageView) findViewById(R.id.iv_clear);
    }

    @Override
    protected void setListener() {
        tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        //下一步
        rlSubmit.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // A network state of 0 is treated as no connection: a toast is shown and the
                // button state is left unchanged.
                if (NetworkUtils.getNetworkState(mContext) == 0) {
                    Toast.makeText(mContext, "网络连接失败", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    // The button stays disabled and the progress bar shown until a reply arrives.
                    // Cases 10, 0, -3, -4 and default restore both. Case 8 hides the bar but
                    // leaves re-enabling to twoSend. Case -5 leaves both to the SMS request that
                    // follows the next onCheck.
                    rlSubmit.setEnabled(false);
                    pb.setVisibility(View.VISIBLE);
                    rlSubmit.setBackgroundResource(R.drawable.modifypwd_btn_corner);
                    Map<String, String> headerMap = new HashMap<>();
                    // Null if no captcha check has come back since the last getCaptcha.
                    headerMap.put("Cookie", cookie);

                    final String account_name = etAccount.getText().toString().trim();

                    Map<String, String> singInMethodMap = new HashMap<>();
                    singInMethodMap.put("username", account_name);
                    singInMethodMap.put("returnUrl", "http://my.site.example/passport/reset_password.jsp");

                    if (account_name.contains("@")) {
                        singInMethodMap.put("choseType", "email");
                    }

                    HttpManager.getInstance().asyncRequest(Urls.FIND_PASSWORD, new RequestCallBackHandler() {
                        @Override
                        public Object doInBackground(HttpManager.PCResponse response) {
                            return null;
                        }

                        @Override
                        public void onFailure(int errorCode, Exception e) {
                            pb.setVisibility(View.INVISIBLE);
                            rlSubmit.setEnabled(true);
                            rlSubmit.setBackgroundResource(R.drawable.modifypwd_btn_corner_normal);
                        }

                        @Override
                        public void onResponse(Object obj, HttpManager.PCResponse response) {
                            String responseBody = response.getResponse();
                            try {
                                JSONObject responseJson = new JSONObject(responseBody);
                                // optInt gives 0 when "status" is missing or not numeric, and that
                                // selects the email branch (case 0) below.
                                int status = responseJson.optInt("status");
                                String desc = responseJson.optString("desc", "");
                                switch (status) {
                                    // Request code 2 makes the phone screen's result arrive in
                                    // onActivityResult. mobileToken and mobile are also kept in
                                    // fields for getSmsYzm.
                                    case 10://返回手机确定验证信息
                                        rlSubmit.setEnabled(true);
                                        rlSubmit.setBackgroundResource(R.drawable.modifypwd_btn_corner_normal);
                                        pb.setVisibility(View.INVISIBLE);
                                        mobileToken = responseJson.optString("mobileToken");
                                        moblie = responseJson.optString("mobile");

                                        Intent intent = new Intent(mContext, PhonePasswordFindBackActivity.class);
                                        intent.putExtra("mobileToken", mobileToken);
                                        intent.putExtra("mobile", moblie);
                                        startActivityForResult(intent, 2);
                                        return;
                                    // The email extra is added only when non-empty; otherwise the
                                    // email screen receives null and shows no address.
                                    case 0://返回邮箱确认信息
                                        rlSubmit.setEnabled(true);
                                        rlSubmit.setBackgroundResource(R.drawable.modifypwd_btn_corner_normal);
                                        pb.setVisibility(View.INVISIBLE);
                                        String email = responseJson.optString("email");
                                        Intent intent2 = new Intent(mContext, EmailPasswordFindBackActivity.class);
                                        if(!TextUtils.isEmpty(email))
                                            intent2.putExtra("email", email);
                                        startActivityForResult(intent2, 1);
                                        return;
                                    // Status 8 depends on the input. An account containing "@"
                                    // goes straight to the email screen with the typed text. Any
                                    // other account sends a second request through twoSend with
                                    // the reply's token and mobile.
                                    case 8:
                                        rlSubmit.setBackgroundResource(R.drawable.modifypwd_btn_corner_normal);
                                        pb.setVisibility(View.INVISIBLE);
                                        if (account_name.contains("@")) {
                                            Intent intent3 = new Intent(mContext, EmailPasswordFindBackActivity.class);
                                            intent3.putExtra("email", account_name);
                                            startActivityForResult(intent3, 1);
                                        } else {
                                            String token = responseJson.optString("token");
                                            moblie = responseJson.optString("mobile");
                                            twoSend(token, moblie);
                                        }
                                        return;
                                    // -3 only shows a centred expiry toast; unlike the other error
                                    // cases, it does not request a new captcha.
                                    case -3:
                                        rlSubmit.setEnabled(true);
                                        rlSubmit.setBackgroundResource(R.drawable.modifypwd_btn_corner_normal);
                                        pb.setVisibility(View.INVISIBLE);
                                        Toast toast = Toast.makeText(mContext, "验证码已经过期，请重新请求", Toast.LENGTH_SHORT);
                                        toast.setGravity(Gravity.CENTER, 0, 0);
                                        toast.show();
                                        break;
                                    // -4 shows a fixed tip, and showToast also fetches a new
                                    // captcha.
                                    case -4:
                                        rlSubmit.setEnabled(true);
                                        rlSubmit.setBackgroundResource(R.drawable.modifypwd_btn_corner_normal);
                                        pb.setVisibility(View.INVISIBLE);
                                        tvTip.setText("该邮箱未验证，请输入该邮箱对应的用户名");
                                        showToast();
                                        break;
                                    // No button or progress restore happens here. getCaptcha(true)
                                    // makes the next onCheck call getSmsYzm, whose reply restores
                                    // both.
                                    case -5:
                                        //验证码错误需重新发送验证码
                                        getCaptcha(true);
                                        break;
                                    default:
                                        rlSubmit.setEnabled(true);
                                        rlSubmit.setBackgroundResource(R.drawable.modifypwd_btn_corner_normal);
                                        pb.setVisibility(View.INVISIBLE);
                                        // Shows the server's desc, or empty text if it is absent,
                                        // then animates the tip and refreshes the captcha through
                                        // showToast.
                                        tvTip.setText(desc);
                                        showToast();
                                        break;
                                }
                            } catch (Exception e) {
                                // A reply that is not JSON only re-enables the button; no message
                                // is shown.
                                rlSubmit.setEnabled(true);
                            }
                        }
                    }, HttpManager.RequestType.FORCE_NETWORK, HttpManager.RequestMode.POST, Urls.FIND_PASSWORD, headerMap, singInMethodMap);
                }
            }
        });

        captchaView.setCaptchaListener(new ImageCaptchaView.CaptchaListener() {
            @Override
            public void onClose() {

            }

            @Override
            public void onCheck(boolean isTrue, String cookie) {
                // The keyboard is hidden whenever a check result arrives, whatever the verdict.
                InputMethodManager imm = (InputMethodManager) etAccount.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                captchaRight = isTrue;
                // The cookie is stored even when isTrue is false, so a failed check still replaces
                // the session sent with the next request.
                PasswordFindBackActivity.this.cookie = cookie;
                int len = etAccount.getText().toString().length();
                // Length is taken before trimming, so an account of only spaces still counts as
                // input here.
                if (isTrue && len > 0) {
                    rlSubmit.setEnabled(true);
                    tvSubmit.setTextColor(getResources().getColor(R.color.white));
                    rlSubmit.setBackgroundResource(R.drawable.modifypwd_btn_corner_normal);
                } else {
                    rlSubmit.setBackgroundResource(R.drawable.modifypwd_btn_corner);
                    rlSubmit.setEnabled(false);
                }

                // Runs whatever the verdict, after the button state is set. The captcha argument
                // is null, so getSmsYzm sends no captcha parameter.
                if (toGetSmsYzm) {
                    //发送验证码
                    getSmsYzm(cookie, null);
                }
            }
        });

        etAccount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                int len1 = s.toString().length();
                // Applies the same rule as onCheck on every edit, so emptying the field disables
                // submit even after a passed captcha.
                if (!captchaRight || len1 == 0) {
                    rlSubmit.setBackgroundResource(R.drawable.modifypwd_btn_corner);
                    rlSubmit.setEnabled(false);
                } else {
                    rlSubmit.setBackgroundResource(R.drawable.modifypwd_btn_corner_normal);
                    rlSubmit.setEnabled(true);
                }
            }
        });

        ivClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Setting empty text triggers the watcher above, which disables submit.
                etAccount.setText("");
            }
        });
    }

    @Override
    protected void init() {
        // A "phone" extra pre-fills the account and places the cursor after its last character.
        String phone = getIntent().getStringExtra("phone");
        if (!TextUtils.isEmpty(phone)) {
            etAccount.setText(phone);
            etAccount.setSelection(phone.length());
        }

        // Submit starts disabled; only onCheck or the watcher, with a passed captcha and non-empty
        // input, can enable it.
        rlSubmit.setEnabled(false);
        // With false, the first captcha only gates submission and does not send an SMS request.
        getCaptcha(false);
    }


    @Override
    protected void onResume() {
        super.onResume();
        Mofang.onResume(this, "我的-密码找回");
        Mofang.onExtEvent(this, Config.MY_FIND_PWD, "page",
                null, 0, null, null, null);
    }

    @Override
    protected void onPause() {
        super.onPause();
        Mofang.onPause(this);
    }

    /**
     * Second request for a non-email account after status 8: it posts the reply's token with
     * choseType=mobile and the stored cookie to the same URL. Status 10 opens the phone screen
     * with startActivity rather than for a result, so onActivityResult is not called for that
     * screen.
     */
    private void twoSend(String token, final String mobile) {
        Map<String, String> headerMap = new HashMap<>();
        headerMap.put("Cookie", cookie);

        Map<String, String> singInMethodMap = new HashMap<>();
        singInMethodMap.put("token", token);
        singInMethodMap.put("choseType", "mobile");

        HttpManager.getInstance().asyncRequest(Urls.FIND_PASSWORD, new RequestCallBackHandler() {
            @Override
            public Object doInBackground(HttpManager.PCResponse response) {
                return null;
            }

            @Override
            public void onFailure(int errorCode, Exception e) {
                // On failure only the button is re-enabled; the case 8 branch had already hidden
                // the progress bar.
                rlSubmit.setEnabled(true);
                Toast.makeText(mContext, "网络连接失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(Object obj, HttpManager.PCResponse response) {
                String responseBody = response.getResponse();
                // Re-enabled before parsing, so every reply, even one that is not JSON, frees the
                // button.
                rlSubmit.setEnabled(true);
                try {
                    JSONObject responseJson = new JSONObject(responseBody);
                    int status = responseJson.optInt("status");
                    String desc = responseJson.optString("desc", "");
                    switch (status) {
                        case 10:
                            mobileToken = responseJson.optString("mobileToken");

                            Intent intent = new Intent(mContext, PhonePasswordFindBackActivity.class);
                            intent.putExtra("mobileToken", mobileToken);
                            intent.putExtra("mobile", mobile);
                            startActivity(intent);
                            break;
                        // As in the first request, -5 fetches a captcha whose next onCheck sends
                        // getSmsYzm.
                        case -5:
                            //验证码错误需重新发送验证码
                            getCaptcha(true);
                            pb.setVisibility(View.INVISIBLE);
                            break;
                        // desc defaults to empty, so an unknown status without desc shows an empty
                        // tip and still refreshes the captcha.
                        default:
                            tvTip.setText(desc);
                            showToast();
                            break;

                    }
                } catch (Exception e) {

                }
            }
        }, HttpManager.RequestType.FORCE_NETWORK, HttpManager.RequestMode.POST, Urls.FIND_PASSWORD, headerMap, singInMethodMap);
    }

    /**
     * Every error path that calls this also requests a new captcha without the SMS flag, which
     * clears the cookie used by the next submit until onCheck sets it again.
     */
    private void showToast() {
        ToastAnimation toastAnimation = new ToastAnimation();
        toastAnimation.setDuration(2500);
        rlTipContainer.startAnimation(toastAnimation);
        getCaptcha(false);
    }

    /**
     * 获取短信验证码
     */
    private void getSmsYzm(String cookie, String captcha) {
        // The header name here is lowercase "cookie", and the header is left out when the cookie
        // is null or empty.
        Map<String, String> headers = new HashMap<>();
        final String username = etAccount.getText().toString().trim();
        if (!TextUtils.isEmpty(cookie)) {
            headers.put("cookie", cookie);
        }

        Map<String, String> params = new HashMap<>();
        // mobileToken may still be null here; HashMap accepts null values.
        params.put("token", mobileToken);
        params.put("username", username);
        params.put("choseType", "mobile");
        if (!TextUtils.isEmpty(captcha)) {
            params.put("captcha", captcha);
        }

        HttpManager.getInstance().asyncRequest(Urls.FIND_PASSWORD, new RequestCallBackHandler() {
            @Override
            public Object doInBackground(HttpManager.PCResponse response) {
                return null;
            }

            @Override
            public void onFailure(int errorCode, Exception e) {
                pb.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onResponse(Object obj, HttpManager.PCResponse response) {
                // The button, progress bar and background are restored before parsing, so the form
                // is usable whatever the status.
                rlSubmit.setEnabled(true);
                String responseJson = response.getResponse();
                pb.setVisibility(View.INVISIBLE);
                rlSubmit.setBackgroundResource(R.drawable.modifypwd_btn_corner_normal);
                try {
                    JSONObject job = new JSONObject(responseJson);
                    int status = job.optInt("status");
                    // -5 asks for a new captcha with the SMS flag, so the next onCheck calls this
                    // method again.
                    if (status == -5) {
                        //验证码错误需重新发送验证码
                        getCaptcha(true);
                    } else if (status == 10) {
                        //发送短信--验证手机
                        mobileToken = job.optString("mobileToken");
                        Intent intent = new Intent(mContext, PhonePasswordFindBackActivity.class);
                        intent.putExtra("mobileToken", mobileToken);
                        // moblie is the number kept from the submit request's status 10 or 8
                        // reply; it is not read from this response.
                        intent.putExtra("mobile", moblie);
                        Toast.makeText(mContext, "验证码已发送", Toast.LENGTH_SHORT).show();
                        startActivity(intent);
                    } else if (status == 8) {
                        Intent intent = new Intent(mContext, PhonePasswordFindBackActivity.class);
                        intent.putExtra("mobileToken", mobileToken);
                        intent.putExtra("mobile", moblie);
                        startActivity(intent);
                    } else {
                        // An empty desc shows nothing and skips showToast, so the current captcha
                        // is kept.
                        String descBody = job.optString("desc");
                        if (!TextUtils.isEmpty(descBody)) {
                            tvTip.setText(descBody);
                            showToast();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, HttpManager.RequestType.FORCE_NETWORK, HttpManager.RequestMode.POST, Urls.FIND_PASSWORD, headers, params);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 10 is set by EmailPasswordFindBackActivity's complete button; this screen returns the
        // same code and closes.
        if (resultCode == 10) {
            setResult(10);
            finish();
        } else if (resultCode == 11) {
            Toast toast = Toast.makeText(mContext, "验证码已经过期，请重新请求", Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }
    }
}

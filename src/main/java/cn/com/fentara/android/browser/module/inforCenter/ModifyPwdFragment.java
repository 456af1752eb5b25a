/*
 * Runs a change-password screen: the user enters the old password, a new password and a captcha,
 * and the modify request goes to one of two account endpoints. setCaptcha downloads the captcha
 * image on a background callback, keeps the session cookie from that response in a field, and
 * hands the decoded bitmap to a main-thread Handler. Text watchers and focus listeners on the two
 * password fields keep the clear icons, show toggle and submit button style in step with the
 * input. On submit, the logged-in account chooses forceModify or basicModify; both send the stored
 * cookie and map the server's error code to a banner, an inline tip or a toast. On success the
 * user is logged out, shown the quick-login dialog, and the host activity is finished.
 */
package cn.com.fentara.android.browser.module.inforCenter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.pc.framwork.utils.app.PreferencesUtils;
import cn.com.pc.framwork.utils.network.NetworkUtils;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.model.Account;
import cn.com.fentara.android.browser.module.BaseFragment;
import cn.com.fentara.android.browser.utils.AccountUtils;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.browser.utils.ToastUtils;
import cn.com.fentara.android.common.config.Env;
import cn.com.fentara.android.common.config.Urls;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * Description: 修改密码
 * ClassName: ModifyPwdFragment.java
 * PackageName: cn.com.fentara.android.browser.module.inforCenter
 */
public class ModifyPwdFragment extends BaseFragment {

    private EditText passwdEt, passwdOldEt, modyfypwd_editText_yzm;
    private TextView tv_update_submit, regist_result_tv;
    private ImageView password_clear_old_iv, iv_yzm, passwordClearIv;
    private RelativeLayout id_result_ll, re_modify_root;
    private CheckBox passwordChangeIv;
    private TextView tv_updatepwd_tip, tv_modify_newpwd_tip;
    private boolean isClickable = false;
    private boolean isClickable1 = false;
    private boolean isClickable2 = false;
    private View view;
    /**
     * Written only by validatePassword, which stores the trimmed new password here before checking
     * it.
     */
    private String password;
    /**
     * validateYzm compares the trimmed captcha input against this value.
     */
    private String netYzm = "hhhhh";
    /**
     * Set to 0 when a modify call succeeds and to -1 when it fails at the transport level; other
     * server error codes leave it unchanged.
     */
    public int errorCodeGloab = -1;
    /**
     * Holds the name=value part of the captcha response's first Set-Cookie header; written from
     * the captcha callback and read when a modify request is built.
     */
    private String cookie;
    private Handler handler;
    /**
     * Set by loginResult when the stored account password matches the old-password field, and
     * reset to false on every edit of that field.
     */
    private boolean oldpwdValidsuccess = false;

    public int getErrorCodeGloab() {
        return errorCodeGloab;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.modify_pwd, null);
        initView(view);
        setListner();
        // Created in onCreateView on the main thread, so it is bound to the main looper and can
        // touch views when the background captcha callback posts to it.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // 0x08 carries the captcha Bitmap that setCaptcha decodes.
                if (msg.what == 0x08) {
                    Bitmap bitmap = (Bitmap) msg.obj;
                    iv_yzm.setImageBitmap(bitmap);
                } else if (msg.what == 0x09) {
                    // 0x09 sends the host activity back as if the back key were pressed.
                    getActivity().onBackPressed();
                }
            }
        };

        // Must run after the handler is assigned, because the captcha callback posts its bitmap
        // through it.
        setCaptcha();
        return view;
    }

    /**
     * Compares the logged-in account's saved password with the trimmed old-password input, only
     * for accounts whose type is 1; when either side is empty the flag keeps its current value,
     * and a failed lookup changes nothing.
     */
    private AccountUtils.LoginResult loginResult = new AccountUtils.LoginResult() {
        @Override
        public void onSuccess(Account account) {

            if (account != null && account.getType() == 1) {
                String userPwd = account.getPassword();
                if (!TextUtils.isEmpty(userPwd)
                        && !TextUtils.isEmpty(passwdOldEt.getText())) {
                    if (userPwd.equals(passwdOldEt.getText().toString().trim())) {
                        oldpwdValidsuccess = true;
                    } else {
                        oldpwdValidsuccess = false;
                    }
                }
            }
        }

        @Override
        public void onFailure(int code, String msg) {
        }
    };

    private void setListner() {
        // 显示按钮
        passwordChangeIv.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checked shows the new password as plain text; unchecked restores the password
                // variation.
                if (isChecked) {
                    passwdEt.setInputType(InputType.TYPE_CLASS_TEXT);
                    // Moves the cursor to the end after the input type changes, so typing
                    // continues after the existing text.
                    passwdEt.setSelection(passwdEt.getText().toString().length());
                } else {
                    passwdEt.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                    passwdEt.setSelection(passwdEt.getText().toString().length());
                }
            }
        });

        passwdOldEt.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit clears an earlier match, so a stale true never survives changes to the
                // old password.
                oldpwdValidsuccess = false;
                if (s.length() > 0) {
                    password_clear_old_iv.setVisibility(View.VISIBLE);
                } else {
                    password_clear_old_iv.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                textViewSubmitStyle();
            }
        });

        // Losing focus restyles the submit button, since the user may leave the field without a
        // further text change.
        passwdOldEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    textViewSubmitStyle();
                }
            }
        });

        passwdEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Focusing the new password hides any earlier server or validation tip under it.
                if (hasFocus) {
                    tv_modify_newpwd_tip.setVisibility(View.GONE);
                } else {
                    textViewSubmitStyle();
                }
            }
        });

        // 密码编译框
        passwdEt.addTextChangedListener(new TextWatcher() {
            // Snapshot of the text before each edit; afterTextChanged restores it when the edit is
            // rejected.
            String tmp = "";

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    passwordClearIv.setVisibility(View.VISIBLE);
                } else {
                    passwordClearIv.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                    int after) {
                tmp = s.toString();
            }

            // 过滤中文字符
            @Override
            public void afterTextChanged(Editable s) {
                String str = s.toString();
                // When setText below restores or truncates the text, this watcher runs again; if
                // that new text equals the snapshot, it returns here.
                if (str.equals(tmp)) {// 文本未变化时退出
                    return;
                } else if (str.length() > 16) {
                    str = str.substring(0, 16);
                }

                // Checks the possibly truncated text, so a CJK ideograph in U+4E00–U+9FA5 that
                // lies past position 16 is dropped by the cut rather than causing a revert.
                for (int i = 0; i < str.length(); i++) {
                    String b = str.substring(i, i + 1);
                    if (b.matches("[\\u4E00-\\u9FA5]")) {
                        // Any ideograph undoes the whole edit by restoring the snapshot and
                        // putting the cursor at the end.
                        passwdEt.setText(tmp);
                        passwdEt.setSelection(passwdEt.getText().toString().length());
                        return;
                    }
                }

                // Only true when truncation happened; the shortened text is written back, which
                // re-enters this watcher with a 16-character string that then passes.
                if (!str.equals(s.toString())) {
                    passwdEt.setText(str);
                    passwdEt.setSelection(15);
                    return;
                }

                // Shows the clear icon and show toggle whenever the field has text and hides both
                // when it is empty.
                if (s.length() > 0) {
                    passwordClearIv.setVisibility(View.VISIBLE);
                    passwordChangeIv.setVisibility(View.VISIBLE);
                    isClickable1 = true;
                    if (isClickable && isClickable2) {
                    }
                } else { // 密码为空
                    passwordClearIv.setVisibility(View.INVISIBLE);
                    passwordChangeIv.setVisibility(View.INVISIBLE);
                    isClickable1 = false;
                }
                textViewSubmitStyle();
            }
        });

        password_clear_old_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each clear icon empties only its own field.
                clear(passwdOldEt.getText().toString(), passwdOldEt);
            }
        });
        passwordClearIv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                clear(passwdEt.getText().toString(), passwdEt);

            }
        });

        tv_update_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a network the request is not sent and the captcha is neither refreshed
                // nor cleared.
                if (!NetworkUtils.isNetworkAvailable(getActivity())) {
                    ToastUtils.show(getActivity(), "当前无网络", 1000);
                    return;
                }
                textViewSubmitStyle();
                Account account = AccountUtils.getLoginAccount(getActivity());
                // An account whose target user equals 99 goes to forceModify; any other account,
                // or no logged-in account, goes to basicModify.
                if (account != null
                        && account.getTargetUser() == 99) {
                    forceModify();
                } else {
                    basicModify();
                }
                // Runs right after the request is built, which has already read the captcha text
                // and copied the cookie, so fetching a new captcha and clearing the field do not
                // alter the request just sent.
                setCaptcha();
                modyfypwd_editText_yzm.setText("");
            }
        });

        iv_yzm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setCaptcha();
            }
        });
    }

    /**
     * Changes only the submit button's background: the enabled drawable needs both fields
     * non-empty and a trimmed new password of 8 to 16 characters; e.g. "abc12345" (8) enables it,
     * "abc1234" (7) does not. The click handler does not read this state.
     */
    private void textViewSubmitStyle() {
        if (passwdOldEt.getText().length() != 0 && passwdEt.getText().length() != 0) {
            if (passwdOldEt.getText().length() != 0 && passwdEt.getText().length() != 0 &&
                    (passwdEt.getText().toString().trim().length() >= 17 || passwdEt.getText().toString().trim().length() <= 7)) {
                tv_update_submit.setBackgroundResource(R.drawable.modifypwd_btn_corner);

            } else {
                tv_update_submit.setBackgroundResource(R.drawable.modifypwd_btn_corner_enable_true);
            }
        } else {
            tv_update_submit.setBackgroundResource(R.drawable.modifypwd_btn_corner);
        }
    }

    private void forceModify() {
        // Handles the server's answer: 0 is success, -3 and 13 show the animated result banner,
        // 22, 23, 24, 27 and 28 show the server's message under the new password, and -6 and -1
        // show toasts. Any other code leaves the screen as it is.
        AccountUtils.ModifyResult callBack = new AccountUtils.ModifyResult() {
            @Override
            public void onSuccess(int errorCode, String msg) {
                if (errorCode == 0) {// 成功
                    errorCodeGloab = errorCode;
                    ToastUtils.show(getActivity(), "修改密码成功，请重新登录", 1500);
                    AccountUtils.loginOut(getActivity());
                    // Keeps a saved login user name for the quick-login dialog; when the
                    // preference is empty, it is filled from AccountUtils.getUserName after
                    // logout.
                    String username = PreferencesUtils.getPreference(getActivity(),
                            "loginUserName_4110",
                            "loginUserName", "");
                    if (username.equals("")) {
                        username = AccountUtils.getUserName(getActivity());
                        PreferencesUtils.setPreferences(getActivity(),
                                "loginUserName_4110",
                                "loginUserName",
                                username);
                    }
                    // Opens quick login and finishes the host, which must be a ModitynewActivity
                    // or the cast throws.
                    IntentUtils.showLoginQuickDialog(getActivity(), null, null,
                            false, true, null, 81);
                    ((ModitynewActivity) getActivity()).finish();
                } else if (errorCode == -3) {// 旧密码错误
                    // The banner text is set before showToast plays the animation on its
                    // container.
                    regist_result_tv.setText("原密码错误");
                    showToast();
                } else if (errorCode == 13) {// 验证码错误
                    regist_result_tv.setText("请输入正确的验证码");
                    showToast();
                } else if (errorCode == 22) {
                    // The server's own message is shown as an inline tip under the new password
                    // field.
                    tv_modify_newpwd_tip.setVisibility(View.VISIBLE);
                    tv_modify_newpwd_tip.setText("注: " + msg);
                } else if (errorCode == 23) {
                    tv_modify_newpwd_tip.setVisibility(View.VISIBLE);
                    tv_modify_newpwd_tip.setText("注: " + msg);
                } else if (errorCode == 24) {
                    tv_modify_newpwd_tip.setVisibility(View.VISIBLE);
                    tv_modify_newpwd_tip.setText("注: " + msg);
                } else if (errorCode == 27) {
                    tv_modify_newpwd_tip.setText("注：" + msg);
                    tv_modify_newpwd_tip.setVisibility(View.VISIBLE);
                } else if (errorCode == 28) {
                    tv_modify_newpwd_tip.setText("注：" + msg);
                    tv_modify_newpwd_tip.setVisibility(View.VISIBLE);
                } else if (errorCode == -6) {
                    ToastUtils.show(getActivity(), "修改密码出错，请稍后再试", 1000);
                } else if (-1 == errorCode) {
                    ToastUtils.show(getActivity(), "修改密码失败", 1000);

                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // Transport failure: a generic failure toast, and errorCodeGloab goes back to -1.
                ToastUtils.show(getActivity(), "修改密码失败", 1000);
                errorCodeGloab = -1;

            }
        };
        // Copies the cookie into a local variable when the request is built; a captcha fetch that
        // finishes later replaces the field but not this value.
        String cooki = cookie;
        // Sends the user name from ModitynewActivity, the raw old and new passwords, the captcha
        // text, an empty string and the cookie.
        AccountUtils.fourceModify(getActivity(), ModitynewActivity.userName,
                passwdOldEt.getText().toString(), passwdEt.getText().toString(),
                modyfypwd_editText_yzm.getText().toString(), "", callBack,cooki);

    }

    /**
     * Same callback handling as forceModify, including the success flow; only the AccountUtils
     * call differs.
     */
    private void basicModify() {
        AccountUtils.ModifyResult callBack = new AccountUtils.ModifyResult() {
            @Override
            public void onSuccess(int errorCode, String msg) {
                if (errorCode == 0) {// 成功
                    errorCodeGloab = errorCode;
                    ToastUtils.show(getActivity(), "修改密码成功，请重新登陆", 1500);
                    AccountUtils.loginOut(getActivity());
                    String username = PreferencesUtils.getPreference(getActivity(),
                            "loginUserName_4110",
                            "loginUserName", "");
                    if (username.equals("")) {
                        username = AccountUtils.getUserName(getActivity());
                        PreferencesUtils.setPreferences(getActivity(),
                                "loginUserName_4110",
                                "loginUserName",
                                username);
                    }
                    IntentUtils.showLoginQuickDialog(getActivity(), null, null,
                            false, true, null, 81);
                    ((ModitynewActivity) getActivity()).finish();
                } else if (errorCode == -3) {// 旧密码错误
                    regist_result_tv.setText("原密码错误");
                    showToast();
                } else if (errorCode == 13) {// 验证码错误
                    regist_result_tv.setText("请输入正确的验证码");
                    showToast();
                } else if (errorCode == 22) {
                    tv_modify_newpwd_tip.setVisibility(View.VISIBLE);
                    tv_modify_newpwd_tip.setText("注: " + msg);
                } else if (errorCode == 23) {
                    tv_modify_newpwd_tip.setVisibility(View.VISIBLE);
                    tv_modify_newpwd_tip.setText("注: " + msg);
                } else if (errorCode == 24) {
                    tv_modify_newpwd_tip.setVisibility(View.VISIBLE);
                    tv_modify_newpwd_tip.setText("注: " + msg);
                } else if (errorCode == 27) {
                    tv_modify_newpwd_tip.setText("注：" + msg);
                    tv_modify_newpwd_tip.setVisibility(View.VISIBLE);
                } else if (errorCode == 28) {
                    tv_modify_newpwd_tip.setText("注：" + msg);
                    tv_modify_newpwd_tip.setVisibility(View.VISIBLE);
                } else if (errorCode == -6) {
                    ToastUtils.show(getActivity(), "修改密码出错，请稍后再试", 1000);
                } else if (-1 == errorCode) {
                    ToastUtils.show(getActivity(), "修改密码失败", 1000);

                }

            }

            @Override
            public void onFailure(int code, String msg) {
                errorCodeGloab = -1;
                ToastUtils.show(getActivity(), "修改密码失败", 1000);
            }
        };
        String cooki = cookie;
        // Same arguments as in forceModify, sent to the basicModify endpoint.
        AccountUtils.basicModify(getActivity(), ModitynewActivity.userName,
                passwdOldEt.getText().toString(), passwdEt.getText().toString(),
                modyfypwd_editText_yzm.getText().toString(), "", callBack, cooki);
    }

    /**
     * Binds every view that the listeners and callbacks use, so it must run before setListner.
     */
    private void initView(View view) {
        re_modify_root = (RelativeLayout) view.findViewById(R.id.re_modify_root);
        tv_updatepwd_tip = (TextView) view.findViewById(R.id.tv_updatepwd_tip);
        tv_modify_newpwd_tip = (TextView) view.findViewById(R.id.tv_modify_newpwd_tip);
        passwordChangeIv = (CheckBox) view.findViewById(R.id.password_change_iv);
        passwdEt = (EditText) view.findViewById(R.id.modyfypwd_editText_newpwd);
        passwdOldEt = (EditText) view.findViewById(R.id.modyfypwd_editText_oldpwd);
        passwordClearIv = (ImageView) view.findViewById(R.id.password_clear_iv);
        password_clear_old_iv = (ImageView) view.findViewById(R.id.password_clear_old_iv);
        tv_update_submit = (TextView) view.findViewById(R.id.tv_update_submit);
        modyfypwd_editText_yzm = (EditText) view.findViewById(R.id.modyfypwd_editText_yzm);
        id_result_ll = (RelativeLayout) view.findViewById(R.id.id_result_ll);
        regist_result_tv = (TextView) view.findViewById(R.id.regist_result_tv);
        iv_yzm = (ImageView) view.findViewById(R.id.iv_yzm);

        // Accounts whose target user is not 99 get a fixed notice in place of the layout's tip;
        // without a logged-in account the tip stays as the layout sets it.
        Account account = AccountUtils.getLoginAccount(getActivity());
        if (account != null
                && account.getTargetUser() != 99) {
            tv_updatepwd_tip.setText("该功能只对拥有太平洋通行证的用户适用。");
        }
    }

    /**
     * Skips setText on an empty field, so the text watchers do not run without a change.
     */
    private void clear(String name, EditText editT) {
        if (!TextUtils.isEmpty(name)) {
            editT.setText("");
        }
    }

    /**
     * 显示结果提示
     */
    private void showToast() {
        // Plays a 2500 ms ToastAnimation on the result container that holds regist_result_tv.
        ToastAnimation rotation = new ToastAnimation();
        rotation.setDuration(2500);
        id_result_ll.startAnimation(rotation);
    }

    /**
     * 密码匹配
     */
    private boolean validatePassword() {
        // Clears the tip first, then each failed check overwrites it, so only the last failing
        // message shows; e.g. "abc" fails the letter-and-digit check and then the length check,
        // leaving the length message.
        boolean isLegal;
        password = passwdEt.getText().toString().trim();
        isLegal = false;
        tv_modify_newpwd_tip.setText("");
        tv_modify_newpwd_tip.setVisibility(View.GONE);
        // Returns false at once whenever the old-password field has text.
        if (!TextUtils.isEmpty(passwdOldEt.getText())) {
            return isLegal;
        }
        if (!TextUtils.isEmpty(password)) {
            isLegal = true;
            // Accepts only ASCII letters and digits, with at least one letter and one digit;
            // "abc12345" passes, "abcdefgh" and "abc_1234" fail.
            Pattern compile = Pattern.compile("^(?=.*[a-zA-Z]+)(?=.*[0-9]+)[a-zA-Z0-9]+$");
            java.util.regex.Matcher matcher = compile.matcher(password);
            boolean b = matcher.find();
            if (!b) {
                isLegal = false;
                tv_modify_newpwd_tip.setText("注：密码须由字母与数字组合");
                tv_modify_newpwd_tip.setVisibility(View.VISIBLE);
            }
            // The length limit is 8 to 16 characters after trimming, the same range the submit
            // styling uses.
            if (password.length() >= 17 || password.length() <= 7) {
                isLegal = false;
                tv_modify_newpwd_tip.setVisibility(View.VISIBLE);
                tv_modify_newpwd_tip.setText("注: 请输入8~16字符的密码");
            }
            if (password != null && !"".equals(password)) {
                // Any space left inside the trimmed password sets the space message and returns
                // false.
                if (password.indexOf(" ") > -1) {
                    tv_modify_newpwd_tip.setVisibility(View.VISIBLE);
                    tv_modify_newpwd_tip.setText("注：密码不允许包含空格");
                    isLegal = false;
                }
            }
        }
        return isLegal;
    }

    // 校验验证码
    private boolean validateYzm() {
        // True only when the trimmed captcha input equals netYzm exactly, case included.
        boolean isLegal;
        isLegal = false;
        if (modyfypwd_editText_yzm.getText() != null) {
            isLegal = modyfypwd_editText_yzm.getText().toString().trim().equals(netYzm);
        }
        return isLegal;
    }

    /*
     * 方法说明: 获得验证码
     * 返回值类型: void
     */
    private void setCaptcha() {
        // No request is made offline; the network exception toast is shown and the current image
        // stays.
        if (NetworkUtils.isNetworkAvailable(getActivity())) {
            final Map<String, String> headers = new HashMap<String, String>();
            headers.put("User-Agent", Env.userAgent);
            headers.put("Accept-Encoding", "gzip, deflate");
            HttpManager.getInstance().asyncRequestForInputStream(Urls.GET_CAPTCHA_PIC,
                    new RequestCallBackHandler(this) {
                        @Override
                        public Object doInBackground(HttpManager.PCResponse response) {
                            try {
                                InputStream is = response.getInputStream();
                                // Takes the first Set-Cookie header value; e.g. "sid=xyz; Path=/"
                                // gives "sid=xyz" after splitting on ';' and trimming.
                                String str = (String) ((List) response.getHeaders().get("Set-Cookie")).get(0);
                                String[] split = str.split(";");
                                cookie = split[0].trim();
                                Message m = new Message();
                                m.what = 0x08;
                                // The stream is decoded inside the background callback, so only
                                // the finished Bitmap goes to the main thread through the handler.
                                m.obj = BitmapFactory.decodeStream(is);
                                // The stream is closed after the message is posted; an IOException
                                // is printed and no image is sent.
                                handler.sendMessage(m);
                                is.close();
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }
                            return null;
                        }

                        @Override
                        public void onFailure(int code, Exception e) {
                        }

                        @Override
                        public void onResponse(Object obj, HttpManager.PCResponse response) {
                        }
                    }, HttpManager.RequestMode.GET, Urls.GET_CAPTCHA_PIC, headers, null);
        } else {
            ToastUtils.showNetworkException(getActivity());
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

}

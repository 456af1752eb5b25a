/*
 * Lets a logged-in user bind a phone number to the account, and then forwards them to whatever
 * screen the fragment's arguments asked for. On start it asks the bind endpoint whether a number
 * is already bound and shows it. While typing, the number is formatted as 3-4-4 groups. Getting a
 * code runs a local check, then an image captcha, then an SMS request that starts a 60-second
 * countdown through the main-thread handler. Submitting needs the protocol box ticked and six
 * digits, then posts the number to a confirm endpoint. Its status chooses direct binding,
 * third-party quick binding or a phone-login dialog. Arguments are read in onCreate, before any
 * view exists, and feed every later branch.
 */
package cn.com.fentara.android.browser.module.inforCenter;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.pc.framwork.module.imageloader.ImageLoader;
import cn.com.pc.framwork.module.imageloader.ImageLoaderConfig;
import cn.com.pc.framwork.module.imageloader.RoundedTransformationBuilder;
import cn.com.pc.framwork.utils.app.PreferencesUtils;
import cn.com.pc.framwork.utils.network.NetworkUtils;
import cn.com.pc.framwork.utils.operation.MD5Utils;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.bbs.browser.config.LibEnv;
import cn.com.fentara.android.bbs.browser.utils.UrlBuilder;
import cn.com.fentara.android.browser.DalbeliaBrowser;
import cn.com.fentara.android.browser.FentaraBrowser;
import cn.com.fentara.android.browser.model.Account;
import cn.com.fentara.android.browser.module.commonvalidate.FastLoginUtils;
import cn.com.fentara.android.browser.module.commonvalidate.PostValidateActivity;
import cn.com.fentara.android.browser.module.commonvalidate.PostValidateUtils;
import cn.com.fentara.android.browser.module.informationcenter.myfriend.MyFriendMainActivity;
import cn.com.fentara.android.browser.module.informationcenter.myprivatemessage.ReplyMsgActivity;
import cn.com.fentara.android.browser.service.collect.CollectService4Network;
import cn.com.fentara.android.browser.utils.AccountUtils;
import cn.com.fentara.android.browser.utils.EnvUtil;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.browser.utils.LActivityManager;
import cn.com.fentara.android.browser.utils.LoginRegisterDialogUtils;
import cn.com.fentara.android.browser.utils.ToastUtils;
import cn.com.fentara.android.common.activity.PullScreenWebViewActivity;
import cn.com.fentara.android.common.config.Urls;
import cn.com.fentara.android.common.widget.ImageCaptchaView;

import com.velrelin.android.develop.sns.MFSnsUser;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class PhoneBindFragment extends Fragment {
    private TextView phoneNumTv;
    private EditText idEt;
    private EditText captchaEt;
    private TextView getCaptchaTv;
    private Button registertTv;
    private ImageView numberClearIv;
    private ImageView captchaClearIv;
    private ImageCaptchaView captchaView;
    private TextView titleTv;
    private CheckBox mProtocolTv;
    /**
     * Filled from the "appType" argument. A non-empty value adds an openType field to the confirm
     * request and, together with AccountUtils.mstatus, sends the confirm response down the
     * third-party branch.
     */
    private String appType = "";
    private boolean performDuba = false;
    private boolean mission_agent = false;
    private MFSnsUser mfSnsUser = null;
    private String functionName = "";
    private String username = "";
    /**
     * Public and static, so the value is shared by every instance and visible outside this class.
     * The overlay's cancel button sets it to true and its continue button sets it to false.
     */
    public static boolean isBussinessDidlogVisible = true;

    /**
     * isClickable becomes true when the number field holds exactly 11 digits, and isClickable2
     * when the code field holds exactly 6 characters. The submit button is enabled only when both
     * are true, and each watcher checks the other flag before enabling it.
     */
    private boolean isClickable = false;
    private boolean isClickable2 = false;
    /**
     * True from a successful SMS send until the countdown reaches zero. While it is true, editing
     * the number back to 11 digits does not re-enable the get-code button.
     */
    private boolean isGetCaptchaEt = false;
    private boolean overbind = false;
    private boolean isShow = false;
    private boolean isNeedT = false;

    /**
     * id keeps the raw field text, spaces included. phoneNumber is that text with spaces stripped
     * and is what every request sends. captcha is the SMS code last read by validateCaptcha, and
     * the confirm and bind requests reuse it later.
     */
    private String id;
    private String phoneNumber;
    private String captcha;
    private Context mContext;
    /**
     * The dialogs are kept in fields so that each dialog's own cancel callback can dismiss it.
     */
    private Dialog dialog3 = null;
    private Dialog dialog1 = null;
    private Dialog dialog2 = null;
    /**
     * Taken from the request callbacks' initHandler, so that onDestroy can drop any of their
     * messages still pending.
     */
    private Handler handler1;
    private Handler handler2;
    /**
     * Read from the "class" argument. After a successful bind or login it chooses which activity
     * opens next.
     */
    private Class targetClass;
    private Bundle intentExtras;
    private ImageView userHead;

    private RelativeLayout re_business_dialog;
    private RelativeLayout re_bussiness_content;
    private TextView tv_cancel;
    private TextView tv_jx_bind;

    /**
     * Created with no looper argument during construction on the main thread, so it runs there and
     * may touch views. A message with what 1 carries the seconds left in arg1. At 0 it clears the
     * countdown flag and turns the button back into the retry label. A message with what 2 sets
     * the host's isNeedBack flag and pops back.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1){
                getCaptchaTv.setText(msg.arg1+"s");
                if (msg.arg1 == 0){
                    isGetCaptchaEt = false;
                    getCaptchaTv.setEnabled(true);
                    getCaptchaTv.setText("重新获取");
                }
            }else if (msg.what == 2){
                PostValidateActivity.isNeedBack = true;
                getActivity().onBackPressed();
            }
        }
    };


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept because later code casts it to Activity when checking isFinishing before dismissing
        // a dialog, so the host must be an Activity.
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_phone_bind_1,null);
        initView(rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // At this point neither phoneNumber nor captcha has been set, so this act=check request
        // sends no typed values. The user is identified only by the session cookie header.
        getPhoneNumber();
        // The avatar is drawn round, with a placeholder for an empty slot, and the memory cache is
        // skipped. Nothing is loaded when no account is logged in or the photo URL is empty.
        ImageLoaderConfig config = new ImageLoaderConfig.Builder()
                .setImageDefault(R.drawable.app_user_icon_bg)
                .setRoundedTransformationBuilder(new RoundedTransformationBuilder(getContext())
                        .circle(true))
                .setMemoryPolicies(new ImageLoaderConfig.MemoryPolicy[]{ImageLoaderConfig.MemoryPolicy.NO_CACHE})
                .build();
        Account account = AccountUtils.getLoginAccount(mContext);
        if(account!=null) {
            String photoUrl = account.getPhotoUrl();
            if (!TextUtils.isEmpty(photoUrl)) {
                ImageLoader.load(photoUrl, userHead, config, null);
            }
        }
    }
    /**
     * Reveals the overlay. Its cancel button leaves the screen and its continue button hides it
     * again.
     */
    public void showNewDialog(){
        re_business_dialog.setVisibility(View.VISIBLE);
    }

    private void initView(View view) {
        phoneNumTv = (TextView) view.findViewById(R.id.phone_num_tv);
        idEt = (EditText) view.findViewById(R.id.id_et);
        captchaEt = (EditText) view.findViewById(R.id.captcha_et);
        getCaptchaTv = (TextView) view.findViewById(R.id.get_captcha);
        registertTv = (Button) view.findViewById(R.id.regist_btn);
        numberClearIv = (ImageView) view.findViewById(R.id.number_clear_iv);
        captchaClearIv = (ImageView) view.findViewById(R.id.captcha_clear_iv);
        userHead = (ImageView) view.findViewById(R.id.user_head);

        re_business_dialog = (RelativeLayout) view.findViewById(R.id.re_business_dialog);
        re_bussiness_content = (RelativeLayout) view.findViewById(R.id.re_bussiness_content);
        // This id comes from another package's R class. It must still match a view in this layout,
        // otherwise findViewById returns null and the next setOnClickListener throws.
        tv_cancel = (TextView) view.findViewById(com.aliyun.demo.crop.R.id.tv_cancel);
        tv_jx_bind = (TextView) view.findViewById(R.id.tv_jx_bind);
        
        // The host's isNeedBack flag is set before onBackPressed so that the back handling can
        // read it.
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PostValidateActivity.isNeedBack = true;
                getActivity().onBackPressed();
                isBussinessDidlogVisible = true;
            }
        });
        
        // Hides the overlay, records the choice in the static flag and puts focus back on the
        // number field for typing.
        tv_jx_bind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                re_business_dialog.setVisibility(View.GONE);
                isBussinessDidlogVisible = false;
                idEt.requestFocus();
                idEt.setFocusable(true);
            }
        });

        // Swallow clicks so they don't reach the views behind the overlay
        re_business_dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        // The content card also consumes its own taps, so that tapping it does not reach the
        // overlay or the views behind it.
        re_bussiness_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });


        getCaptchaTv.setOnClickListener(clickListener);
        registertTv.setOnClickListener(clickListener);
        numberClearIv.setOnClickListener(clickListener);
        captchaClearIv.setOnClickListener(clickListener);

		// An empty field cannot hold a valid number. The number watcher enables the button once
		// the field has 11 digits.
		if (idEt.getText().toString().equals(""))
			getCaptchaTv.setEnabled(false);
        setTextWatcher();
        idEt.requestFocus();
        // The Timer runs the task once, 100 ms later, on its own thread, so that the field is
        // attached and focused when the keyboard is requested.
        final Timer timer = new Timer();
        final TimerTask task = new TimerTask() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) idEt
                        .getContext().getSystemService(
                                Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(idEt, 0);
            }
        };
        timer.schedule(task, 100);
		captchaView = (ImageCaptchaView) view.findViewById(R.id.captcha_view);
		captchaView.setToastMode();
		// The image captcha reports its result to captchaListener. A passed check is what actually
		// triggers the SMS request.
		captchaView.setCaptchaListener(captchaListener);

		titleTv = (TextView) view.findViewById(R.id.textView_title);
		titleTv.setText("绑定手机号");

        mProtocolTv = (CheckBox) view.findViewById(R.id.user_protocol);
        // LinkMovementMethod is needed for the clickable spans below to receive taps at all.
        mProtocolTv.setMovementMethod(LinkMovementMethod.getInstance());
        SpannableString protocol = new SpannableString(
                "我已阅读并同意 用户使用协议 和 隐私政策");
        // The offsets index into the label text: 8 to 14 covers the six characters of the user
        // agreement title, and 17 to 21 covers the four characters of the privacy policy title.
        // Any change to the label text must move these offsets with it.
        protocol.setSpan(new FastLoginFragment.ClickText("https://mrobot.autoportal.example/v3/cms/protocol"), 8, 14,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        protocol.setSpan(new FastLoginFragment.ClickText("https://www1.autoportal.example/app/20190909/privacyPolicy.html"), 17, 21,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        mProtocolTv.setText(protocol);
    }

    /**
     * It is reached only after validatePhone has set phoneNumber and showCaptcha has shown the
     * image. A failed check does nothing. On a pass the button is disabled before the request so
     * that a second tap cannot send it twice. getPhoneCaptcha re-enables the button on every
     * failure path.
     */
    private ImageCaptchaView.CaptchaListener captchaListener = new ImageCaptchaView.CaptchaListener() {
        @Override
        public void onCheck(boolean passed, String validate) {
            if (!passed)
                return;
            getCaptchaTv.setEnabled(false);
            getPhoneCaptcha(phoneNumber);
        }

        @Override
        public void onClose() {
        }
    };

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            int viewId = view.getId();
            // Get-code path: network check, strip spaces, hide the keyboard, then validatePhone.
            // validatePhone shows the image captcha, whose listener sends the SMS.
            if (viewId == R.id.get_captcha) {
                if (!NetworkUtils.isNetworkAvailable(getActivity())) {
                    ToastUtils.show(getActivity(), "网络异常", Toast.LENGTH_SHORT);
                    return;
                }
                String temp = idEt.getText().toString();
                phoneNumber = temp.replaceAll(" ", "");
                InputMethodManager imm = (InputMethodManager) idEt
                        .getContext().getSystemService(
                                Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getActivity().getWindow().getDecorView()
                        .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                isShow = true;
                validatePhone();
            } else if (viewId == R.id.regist_btn) {
                // Submitting is blocked until the agreement checkbox is ticked, and a toast asks
                // the user to tick it.
                if (mProtocolTv.isChecked()) {
                    if (!NetworkUtils.isNetworkAvailable(getActivity())) {
                        ToastUtils.show(getActivity(), "网络异常", Toast.LENGTH_SHORT);
                        return;
                    }
                    String temp2 = idEt.getText().toString();
                    phoneNumber = temp2.replaceAll(" ", "");
                    idEt.clearFocus();
                    // validateCaptcha only shows a toast and stores captcha, so the same six-digit
                    // test is repeated here to actually stop. For example, "12a456" returns here,
                    // while an empty code skips the test. An empty code cannot normally arrive,
                    // because the submit button stays disabled unless the code field has 6
                    // characters.
                    validateCaptcha();
                    if (!TextUtils.isEmpty(captcha) && !captcha.matches("[0-9]{6}"))
                        return;
                    confirmMobileNum(phoneNumber);
                } else {
                    ToastUtils.show(getContext(), "请同意并勾选“用户使用协议”和“隐私政策”", Toast.LENGTH_SHORT);
                }
            } else if (viewId == R.id.number_clear_iv) {
                clear(idEt.getText().toString(), idEt);
            } else if (viewId == R.id.captcha_clear_iv) {
                clear(captchaEt.getText().toString(), captchaEt);
            }
        }
    };

    /**
     * Setting text only when there is some avoids firing the text watchers on a field that is
     * already empty.
     */
    private void clear(String text, EditText et) {
        if (!TextUtils.isEmpty(text)) {
            et.setText("");
        }
    }

    private void setTextWatcher() {
        idEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    TextUtils.isEmpty(idEt.getText());
                }
            }
        });
        // Formats the number as "xxx xxxx xxxx" while typing
        idEt.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                if (s == null || s.length() == 0) {
                    return;
                } else {
                    StringBuilder sb = new StringBuilder();
                    for (int i = 0; i < s.length(); i++) {
                        if (i != 3 && i != 8 && s.charAt(i) == ' ') {
                            continue;
                        } else {
                            sb.append(s.charAt(i));
                            if ((sb.length() == 4 || sb.length() == 9)
                                    && sb.charAt(sb.length() - 1) != ' ') {
                                sb.insert(sb.length() - 1, ' ');
                            }
                        }
                    }
                    // setText fires this watcher again, but the second pass finds the text already
                    // formatted and stops, which is what keeps the rewrite from recursing. The
                    // cursor index starts just after the edited character and steps over a space
                    // at start: forward on insert, back on delete. For example, typing 5 at start
                    // 8 of "138 1234" gives "138 1234 5", with index 9 bumped to 10.
                    if (!sb.toString().equals(s.toString())) {
                        int index = start + 1;
                        if (start < sb.length() && sb.charAt(start) == ' ') {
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

                        idEt.setText(sb.toString());
                        // A count above 1 is a paste, and the cursor is placed as if the pasted
                        // digits began at the start. One space is added when the paste is 4 to 7
                        // characters and two when it is 8 or more. For example, pasting 11 digits
                        // puts the cursor at min(13, 13) = 13, the end of "138 1234 5678".
                        if (count <= 1) {
                            idEt.setSelection(Math.min(index, sb.length()));
                        } else if (count <= 3) {
                            idEt.setSelection(count);
                        } else {
                            if (count > 3 && count < 8) {
                                idEt.setSelection(Math.min(count + 1, sb.length()));
                            } else {
                                idEt.setSelection(Math.min(count + 2, sb.length()));
                            }
                        }
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String temp = s.toString();
                if (temp.length() > 0) {
                    numberClearIv.setVisibility(View.VISIBLE);
                } else {
                    numberClearIv.setVisibility(View.GONE);
                }
                // Spaces are stripped before counting, so only the 11 digits of a formatted number
                // like "138 1234 5678" are counted. Any other length disables both buttons.
                String tempTemp = TextUtils.isEmpty(temp) ? "" : temp.trim()
                        .replace(" ", "");
                if (tempTemp.length() == 11) {
                    // Leaves the get-code button disabled while a countdown is running, even if
                    // the number is retyped.
                    getCaptchaTv.setEnabled(!isGetCaptchaEt);
                    isClickable = true;

                    if (isClickable2) {
                        registertTv.setEnabled(true);
                        setBtnTextColor(true);
                    }

                } else {
                    isClickable = false;
                    registertTv.setEnabled(false);
                    setBtnTextColor(false);
                    getCaptchaTv.setEnabled(false);
                }
            }
        });
        // Six characters of any kind enable submit here. The digits-only check happens on click.
        // The clear icon uses INVISIBLE rather than GONE, so it keeps its place in the layout.
        captchaEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                String temp = s.toString();
                if (temp.length() > 0) {
                    captchaClearIv.setVisibility(View.VISIBLE);
                } else {
                    captchaClearIv.setVisibility(View.INVISIBLE);
                }
                if (temp.length() == 6) {
                    isClickable2 = true;
                    if (isClickable) {
                        registertTv.setEnabled(true);
                        setBtnTextColor(true);
                    }
                } else {
                    isClickable2 = false;
                    registertTv.setEnabled(false);
                    setBtnTextColor(false);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }
        });
    }

    private void setBtnTextColor(boolean enabled) {
        if (registertTv != null) {
            if (enabled) {
                registertTv.setTextColor(getActivity().getResources().getColor(
                        R.color.white));
            } else {
                registertTv.setTextColor(getActivity().getResources().getColor(
                        R.color.white));
            }
        }
    }

    private void setContent(StringBuffer s) {
        idEt.setText(s.toString());
        idEt.setSelection(s.length());
    }

    /**
     * Stores the code in captcha, which the confirm, quick-bind, fast-login and bind calls all
     * read later. The pattern is anchored only at the end, so the length check is what rejects
     * extra leading characters. For example, "a123456" matches "123456" but has length 7, so the
     * toast is shown.
     */
    private void validateCaptcha() {
        captcha = captchaEt.getText().toString();
        if (!TextUtils.isEmpty(captcha)) {
            Pattern captchaPattern = Pattern.compile("[0-9]{6}$");
            Matcher matcher = captchaPattern.matcher(captcha);
            if (!matcher.find() || captcha.length() != 6) {
                // Only a toast. The caller checks the code again and stops there.
                Toast.makeText(getActivity(), "验证码错误或失效", Toast.LENGTH_SHORT)
                        .show();
            }
        }
    }

    /**
     * The pattern needs a leading 1 and a second digit from 3 to 9, followed by nine digits. For
     * example, "13812345678" passes and "12812345678" fails. It is not anchored at the end, so the
     * exact 11-digit length comes from the watcher, which only enables the button at that length.
     */
    private void validatePhone() {
        id = idEt.getText().toString();
        phoneNumber = id.replaceAll(" ", "");
        if (phoneNumber == null || phoneNumber.equals("")) {
            Toast.makeText(getActivity(), "请输入手机号", Toast.LENGTH_SHORT).show();
            return;
        }
        Pattern captchaPattern = Pattern.compile("^[1][3-9]\\d{9}");
        Matcher matcher = captchaPattern.matcher(phoneNumber);
        if (!matcher.find()) {
            Toast.makeText(getActivity(), "手机号码错误，请输入有效的手机号",
                    Toast.LENGTH_SHORT).show();
            return;
        }
        showCaptcha();
    }

    /**
     * Runs the same empty and pattern checks as validatePhone. On success it goes straight to
     * confirmMobileNum instead of showing the image captcha.
     */
    private void validatePhonevalidate_mobile() {
        id = idEt.getText().toString();
        phoneNumber = id.replaceAll(" ", "");
        if (phoneNumber == null || phoneNumber.equals("")) {
            Toast.makeText(getActivity(), "请输入手机号", Toast.LENGTH_SHORT).show();
            return;
        }
        Pattern captchaPattern = Pattern.compile("^[1][3-9]\\d{9}");
        Matcher matcher = captchaPattern.matcher(phoneNumber);
        if (!matcher.find()) {
            Toast.makeText(getActivity(), "手机号码错误，请输入有效的手机号",
                    Toast.LENGTH_SHORT).show();
            return;
        }
        confirmMobileNum(phoneNumber);
    }

    /**
     * Makes the image captcha visible and asks it for a fresh image. The result comes back through
     * captchaListener.
     */
    protected void showCaptcha() {
        captchaView.setVisibility(View.VISIBLE);
        captchaView.getCaptcha();
    }

    /**
     * vCodeKey is the MD5 of a fixed page name followed by the current time in milliseconds. Both
     * the key and that same time are sent, so they must come from one reading of the clock. Only
     * code 0 in the response counts as sent, and it starts the countdown. Any other code, an empty
     * body, bad JSON or a network failure re-enables the get-code button for a retry.
     */
    private void getPhoneCaptcha(final String phoneNum) {
        final Map<String, String> headers = new HashMap<>();
        headers.put("referer", "mobileRegister.jsp");
        long vCodeTime = System.currentTimeMillis();
        String vCodeKey = MD5Utils.digest2Str("sendVerificationCode.jsp"
                + vCodeTime);
        Map<String, String> params = new HashMap<>();
        params.put("req_enc", "utf-8");
        params.put("resp_enc", "utf-8");
        params.put("mobile", phoneNum);
        params.put("vCodeKey", vCodeKey);
        params.put("VCodeTime", "" + vCodeTime);
        params.put("act", "getPassword");
        String url = Urls.GET_PHOTO_CAPTCHA + "?req_enc=utf-8&resp_enc=utf-8";
        HttpManager.RequestMode requestMode = HttpManager.RequestMode.POST;
        HttpManager.getInstance().asyncRequest(url,
                new RequestCallBackHandler(this) {
                    @Override
                    public void onFailure(int errorType, Exception exception) {
                        getCaptchaTv.setEnabled(true);
                    }

                    @Override
                    public void onResponse(Object data, HttpManager.PCResponse response) {
                        if (!TextUtils.isEmpty(response.getResponse())) {
                            JSONObject jsonObject;
                            try {
                                jsonObject = new JSONObject(response.getResponse());
                                int code = jsonObject.optInt("code");
                                if (code == 0) {
                                    Toast.makeText(getActivity(), "验证码已发送，请留意短信",
                                            Toast.LENGTH_SHORT).show();
                                    isGetCaptchaEt = true;
                                    startCountdown();
                                } else {
                                    String msg = jsonObject.optString("message");
                                    Toast.makeText(getActivity(), msg,
                                            Toast.LENGTH_SHORT).show();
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

                    @Override
                    public Object doInBackground(HttpManager.PCResponse response) {
                        return null;
                    }
                }, HttpManager.RequestType.FORCE_NETWORK, requestMode, url,
                headers, params);
    }
    /**
     * Posts 61 messages on a plain thread, about one second apart, counting from 60 down to 0. The
     * main-thread handler shows "60s" first and the retry label at 0. onDestroy removes queued
     * messages from the handler.
     */
    private void startCountdown() {
        new Thread() {
            @Override
            public void run() {
                super.run();
                int temp = 60;
                while (temp >= 0) {
                    Message message = new Message();
                    message.arg1 = temp;
                    message.what = 1;
                    handler.sendMessage(message);
                    temp--;
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }

            }
        }.start();
    }

    /**
     * The map named headers is passed in the place where the other requests here pass their
     * parameter map. The checkoverBind URL is also rebuilt word for word in onDestroy, which
     * cancels the request by that string.
     */
    private void confirmMobileNum(final String mobile) {
        final Map<String, String> headers = new HashMap<>();
        headers.put("req_enc", "utf-8");
        headers.put("resp_enc", "utf-8");
        headers.put("mobile", mobile);
        if (!TextUtils.isEmpty(appType))
            headers.put("openType", appType);

        String url = Urls.CONFIRM_PHONE_NUM + "?req_enc=utf-8&resp_enc=utf-8&checkoverBind=true";
        HttpManager.RequestMode requestMode = HttpManager.RequestMode.POST;
        HttpManager.getInstance().asyncRequest(url,
                new RequestCallBackHandler(this) {
                    // The callback's handler is captured into handler2 so that onDestroy can clear
                    // it. The overrides that follow only log and then delegate to the base class.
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
                    public void onReceiveFailure(int errorType, Exception exception) {
                        Log.d("PhoneBindFragment", "onReceiveFailure(int code, Exception arg0)");
                        super.onReceiveFailure(errorType, exception);
                    }

                    @Override
                    public void onFailure(int errorType, Exception exception) {
                        Log.d("PhoneBindFragment", "onFailure=" + exception.getMessage());
                        Toast.makeText(getActivity(), "网络连接失败，请重试",
                                Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(Object data, HttpManager.PCResponse response) {
                        // Only status 0 and status 43 are handled; any other status shows the
                        // server's desc. When the server returns no user name, the "username"
                        // argument is used instead.
                        if (!TextUtils.isEmpty(response.getResponse())) {
                            JSONObject jsonObject;
                            try {
                                jsonObject = new JSONObject(response.getResponse());
                                int status = jsonObject.optInt("status");
                                String desc = jsonObject.optString("desc");
                                int openInfo = jsonObject.optInt("openInfo");
                                int overBind = jsonObject.optInt("overBind");
                                String userName = jsonObject.optString("userName");
                                if (status == 0 || status == 43) {
                                    if (TextUtils.isEmpty(userName) && !TextUtils.isEmpty(username)) {
                                        userName = username;
                                    }

                                    // The condition holds only when appType is non-empty and
                                    // AccountUtils.mstatus is not 0, which selects the third-party
                                    // branch. In that branch, status 0 quick-binds at once. Status
                                    // 43 with openInfo 0 offers a quick bind in dialog1, and
                                    // openInfo 1 offers phone login in dialog2. Any other openInfo
                                    // shows nothing.
                                    if (!TextUtils.isEmpty(appType) && (TextUtils.isEmpty(appType) || AccountUtils.mstatus != 0)) {
                                        if (status == 0) {
                                            Log.e("cww", "mfSnsUser===" + String.valueOf(mfSnsUser));
                                            // The activity is finished when
                                            // quickBindBeforeValidePhone sends a message to this
                                            // handler.
                                            AccountUtils.quickBindBeforeValidePhone(mContext, mfSnsUser, appType, mobile, captcha, AccountUtils.loginResultThree, new Handler(){
                                                @Override
                                                public void handleMessage(Message msg) {
                                                    super.handleMessage(msg);
                                                    getActivity().finish();
                                                }
                                            });
                                        } else if (status == 43 && openInfo == 0) {
                                            final String finalUserName = userName;
                                            dialog1 = LoginRegisterDialogUtils.CustomDialogLoginRegister1(mContext, new LoginRegisterDialogUtils.DialogControl() {

                                                @Override
                                                public void btnOnClick(Dialog dialog) {
                                                    Log.e("cww", "mfSnsUser===" + String.valueOf(mfSnsUser));
                                                    AccountUtils.quickBindBeforeValidePhone(mContext, mfSnsUser, appType, mobile, captcha, AccountUtils.loginResultThree, new Handler(){
                                                        @Override
                                                        public void handleMessage(Message msg) {
                                                            super.handleMessage(msg);
                                                            getActivity().finish();
                                                        }
                                                    });
                                                }

                                                @Override
                                                public void cancelOnClick(Dialog dialog) {
                                                    // Dismisses only while the host activity is not
                                                    // finishing, so the window is not touched after the
                                                    // activity is gone.
                                                    if (dialog1 != null && mContext != null && !((Activity) mContext).isFinishing()) {
                                                        dialog1.dismiss();
                                                    }
                                                }
                                            }, finalUserName, appType);
                                        } else if (status == 43 && openInfo == 1) {
                                            final String finalUserName = userName;
                                            dialog2 = LoginRegisterDialogUtils.CustomDialogLoginRegister2(mContext, new LoginRegisterDialogUtils.DialogControl() {

                                                @Override
                                                public void btnOnClick(Dialog dialog) {
                                                    FastLoginUtils.fastLogin(mContext, captcha, mobile, finalUserName, loginResultPhoneLogin);
                                                }

                                                @Override
                                                public void cancelOnClick(Dialog dialog) {
                                                    if (dialog2 != null && mContext != null && !((Activity) mContext).isFinishing()) {
                                                        dialog2.dismiss();
                                                    }
                                                }
                                            }, userName);
                                        }
                                    } else {
                                        // In the regular branch, status 0 binds at once through
                                        // bind5100. Status 43, whatever its openInfo, offers phone
                                        // login through dialog3, which uses the same code and the
                                        // resolved user name.
                                        if (status == 0) {
                                            bind5100();
                                        } else {
                                            final String finalUserName = userName;
                                            dialog3 = LoginRegisterDialogUtils.CustomDialogLoginRegister3(mContext, new LoginRegisterDialogUtils.DialogControl() {

                                                @Override
                                                public void btnOnClick(Dialog dialog) {
                                                    FastLoginUtils.fastLogin(mContext, captcha, mobile, finalUserName, loginResultPhoneLogin);
                                                }

                                                @Override
                                                public void cancelOnClick(Dialog dialog) {
                                                    if (dialog3 != null && mContext != null && !((Activity) mContext).isFinishing()) {
                                                        dialog3.dismiss();
                                                    }
                                                }
                                            }, userName);
                                        }
                                    }
                                } else {
                                    ToastUtils.show(getActivity(), desc, Toast.LENGTH_SHORT);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        }
                    }

                    @Override
                    public Object doInBackground(HttpManager.PCResponse response) {
                        return null;
                    }
                }, HttpManager.RequestType.FORCE_NETWORK, requestMode, url, null, headers);
    }

    /**
     * Finds LoginActivity by name and asks the app's activity manager to finish it. Any exception,
     * such as the class not being found, is swallowed, so the call never throws.
     */
    private static void finishActivityByClassName() {
        try {
            Log.i("cww", "推出LoginActivity");
            LActivityManager.getAppManager().finishActivity(Class.forName("cn.com.fentara.android.browser.module.inforCenter.LoginActivity"));
        } catch (Exception e) {
        }
    }

    /**
     * The caller passes getActivity() as it was when the call was made, so the thread keeps that
     * activity even if the fragment detaches. After 400 ms it finishes LoginActivity and then the
     * given activity with a fade-out animation.
     */
    private static void delayQuit(final Activity activity) {
        new Thread() {

            @Override
            public void run() {
                super.run();
                try {
                    Thread.sleep(400);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                finishActivityByClassName();
                activity.finish();
                activity.overridePendingTransition(0, com.aliyun.demo.R.anim.right_fade_out);
            }

        }.start();
    }

    /**
     * Posts the stripped number, act=bind and the stored code with the session cookie. Code 0
     * shows a toast, closes LoginActivity at once and again after the delay, and runs
     * onBindSuccess. Any other code shows the server message. The finally block hides the keyboard
     * whether the JSON parses or not.
     */
    private void bind5100() {
        String url = Urls.MOBILE_BIND;
        HttpManager.RequestMode requestMode = HttpManager.RequestMode.POST;
        Map<String, String> headers = new HashMap<>();
        headers.put("Cookie", EnvUtil.COMMON_SESSION_ID_IN_COOKIE + getSessionId());
        Map<String, String> params = new HashMap<>();
        params.put("mobile", phoneNumber);
        params.put("act", "bind");
        params.put("verificationCode", captcha);
        HttpManager.getInstance().asyncRequest(url, new RequestCallBackHandler(this) {
            @Override
            public void onFailure(int errorType, Exception exception) {
                Toast.makeText(getActivity(), "网络连接失败，请重试",
                        Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(Object data, HttpManager.PCResponse response) {
                try {
                    JSONObject jsonObject = new JSONObject(response.getResponse());
                    int code = jsonObject.optInt("code");
                    if (code == 0) {
                        Toast.makeText(getActivity(), "绑定成功",
                                Toast.LENGTH_SHORT).show();
                        finishActivityByClassName();
                        delayQuit(getActivity());
                        onBindSuccess(phoneNumber);
                    } else {
                        String msg = jsonObject.optString("message");
                        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT)
                                .show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                } finally {
                    InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getActivity().getWindow().getDecorView().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }

            @Override
            public Object doInBackground(HttpManager.PCResponse response) {
                return null;
            }

        }, HttpManager.RequestType.FORCE_NETWORK, requestMode, url, headers,
                params);
    }

    /**
     * On code 1 the server's message is shown as the currently bound number, and the submit button
     * is relabelled to "change number". Any other code leaves the number label hidden. Its
     * callback handler is kept in handler1 for onDestroy.
     */
    private void getPhoneNumber() {
        String url = Urls.MOBILE_BIND;
        HttpManager.RequestMode requestMode = HttpManager.RequestMode.POST;
        Map<String, String> headers = new HashMap<>();
        headers.put("Cookie", EnvUtil.COMMON_SESSION_ID_IN_COOKIE + getSessionId());
        Map<String, String> params = new HashMap<>();
        params.put("mobile", phoneNumber);
        params.put("act", "check");
        params.put("verificationCode", captcha);
        HttpManager.getInstance().asyncRequest(url, new RequestCallBackHandler(this) {
            @Override
            public void initHandler() {
                super.initHandler();
                handler1 = getHandler();
            }

            @Override
            public void onFailure(int errorType, Exception exception) {
                Toast.makeText(getActivity(), "网络连接失败，请重试",
                        Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(Object data, HttpManager.PCResponse response) {
                try {
                    JSONObject jsonObject = new JSONObject(response.getResponse());
                    int code = jsonObject.optInt("code");
                    if (code == 1) {
                        phoneNumTv.setVisibility(View.VISIBLE);
                        phoneNumTv.setText("当前绑定手机" + jsonObject.optString("message"));
                        registertTv.setText("更换手机号");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public Object doInBackground(HttpManager.PCResponse response) {
                return null;
            }

        }, HttpManager.RequestType.FORCE_NETWORK, requestMode, url, headers,
                params);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d("PhoneBindFragment", "onDestroy Start");

        // Drops any countdown ticks still queued, so none reach views after destruction.
        // Cancelling MOBILE_BIND covers both the check and the bind requests, because they share
        // that URL.
        handler.removeCallbacksAndMessages(null);

        HttpManager.cancelRequest(Urls.MOBILE_BIND);
        HttpManager.cancelRequest(Urls.CONFIRM_PHONE_NUM + "?req_enc=utf-8&resp_enc=utf-8&checkoverBind=true");
        if (handler1 != null){
            handler1.removeCallbacksAndMessages(null);
        }
        if (handler2 != null){
            handler2.removeCallbacksAndMessages(null);
        }

        Log.d("PhoneBindFragment", "onDestroy End");
    }


    @Override
    public void onDetach() {
        super.onDetach();
        Log.d("PhoneBindFragment", "onDetach");
    }

    /**
     * The re-bind button shows the image captcha again. The phone-login button saves the number as
     * the remembered login name, opens the login screen and finishes the host.
     */
    protected void showDialog() {
        new AlertDialog.Builder(getActivity())
                .setMessage(
                        "该手机已绑定另一星河帐号，请用手机登录或重新绑定（重新绑定将自动解除之前的绑定）")
                .setNegativeButton("重新绑定",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface arg0,
                                                int arg1) {
                                showCaptcha();
                            }
                        })
                .setPositiveButton("手机登录",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface arg0,
                                                int arg1) {
                                PreferencesUtils.setPreferences(
                                        getActivity(), "loginUserName_4110",
                                        "loginUserName", phoneNumber);
                                logoutAndGoLoginActivity();
                                getActivity().finish();
                            }
                        }).show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getBunddleDate();
    }

    /**
     * Runs in onCreate, before onCreateView, so every later click and response sees these values.
     * A missing arguments bundle leaves the field defaults: empty strings, false and null.
     */
    private void getBunddleDate(){
        Bundle args = getArguments();
        if(null!=args){
            targetClass = (Class) args.getSerializable("class");
            appType = args.getString("appType", "");
            username = args.getString("username", "");
            performDuba = args.getBoolean("performDuba", false);
            mission_agent = args.getBoolean("mission_agent", false);
            functionName = args.getString("functionName", "");
            mfSnsUser = (MFSnsUser) args.getSerializable("mfSnsUser");
            isNeedT = args.getBoolean("isNeedT", false);
        }
    }

    /**
     * Returns an empty string when no one is logged in, so the cookie header then carries only its
     * prefix.
     */
    public String getSessionId() {
        if (!AccountUtils.isLogin(mContext)) {
            return "";
        }
        return AccountUtils.getLoginAccount(mContext).getSessionId();
    }

    /**
     * Copies the remembered login name from the "loginUserName_4110" preference file into
     * "loginUserName_553", then opens LoginActivity. No other account state is touched here.
     */
    public void logoutAndGoLoginActivity() {
        String username = PreferencesUtils.getPreference(getActivity(),
                "loginUserName_4110", "loginUserName", "");
        PreferencesUtils.setPreferences(getActivity(), "loginUserName_553",
                "loginUserName", username);
        IntentUtils.startActivity(getActivity(), LoginActivity.class, null);
    }

    /**
     * Passed to fastLogin from dialog2 and dialog3. It does nothing unless there is an account and
     * the fragment is still attached. It refreshes the switch state, syncs collected data on a
     * separate thread, shows a toast and installs the new session cookie as a shared header.
     * Navigation then takes the first match of performDuba, mission_agent or a targetClass other
     * than LoginActivity. A non-empty functionName is returned to the caller as the "callback"
     * result before both activities close.
     */
    AccountUtils.LoginResult loginResultPhoneLogin = new AccountUtils.LoginResult() {
        @Override
        public void onSuccess(Account account) {
            if (null != account && getActivity() != null) {
                PostValidateUtils.getDalbeliaSwitch(DalbeliaBrowser.context, null);
                Executors.newCachedThreadPool().execute(new Runnable() {
                    @Override
                    public void run() {
                        CollectService4Network.batchUpdateCollectData(FentaraBrowser.context);
                    }
                });
                ToastUtils.show(getActivity(), "登录成功",
                        2000);
                Map<String, String> headers = new HashMap<>();
                String sessionId = "";
                if (AccountUtils.isLogin(FentaraBrowser.context)) {
                    Account loginAccount = AccountUtils
                            .getLoginAccount(FentaraBrowser.context);
                    sessionId = loginAccount.getSessionId();
                }
                headers.put("Cookie", EnvUtil.COMMON_SESSION_ID_IN_COOKIE + sessionId);
                HttpManager.addPartHeaders(headers);
                if (performDuba) {
                    getDuiBaUrl();
                } else if (mission_agent) {
                    PreferencesUtils.setPreferences(getActivity(),
                            "info_center_main_frg", "isFirst", false);
                    IntentUtils.startActivity(getActivity(), MissionAgentActivity.class, null);
                } else if (null != targetClass && targetClass != LoginActivity.class) {
                    Log.e("cww", "class====" + String.valueOf(targetClass));
                    Log.e("cww", "class====");
                    Intent intent = new Intent(getActivity(), targetClass);
                    if (intentExtras != null) {
                        intent.putExtras(intentExtras);
                    }
                    startActivity(intent);
                }

                // 回调
                if (functionName != null && !"".equals(functionName)) {
                    Intent intent = new Intent();
                    intent.putExtra("callback", functionName);
                    getActivity().setResult(Activity.RESULT_OK, intent);
                }
                Log.e("cww", "退出11");
                finishActivityByClassName();
                delayQuit(getActivity());
            }
        }

        @Override
        public void onFailure(int errorCode, String errorTip) {
        }
    };

    /**
     * Sets the bind flag in both global places, then opens a screen that depends on targetClass,
     * with nothing opened for PostValidateActivity or LoginActivity. The friends, reply and
     * consult screens get extras from the arguments. The reply and consult screens open only when
     * arguments exist. CreditActivity first fetches its URL through getDuiBaUrl.
     */
    protected void onBindSuccess(String mobile) {
        if (targetClass != null)
            Log.e("cww", "onBindSuccess===" + targetClass.getSimpleName());
        FentaraBrowser.hadBind = 1;
        LibEnv.hadBind = 1;
        if (null != targetClass && targetClass != PostValidateActivity.class) {
            Bundle extras = new Bundle();
            if (targetClass == MyFriendMainActivity.class) {
                if (getArguments() != null)
                    extras.putString("type", getArguments().getString("type"));
                IntentUtils.startActivity(getActivity(), targetClass, extras);
            } else if (targetClass == ReplyMsgActivity.class) {
                if (getArguments() != null) {
                    extras.putString("nickName", getArguments().getString(
                            "nickName"));
                    extras.putString("userId", getArguments().getString("userId"));
                    extras.putString("from", "other");
                    IntentUtils.startActivity(getActivity(), targetClass, extras);
                }

            } else if (targetClass == PullScreenWebViewActivity.class) { // 打开技术咨询
                if (getArguments() != null) {
                    String url = UrlBuilder.url(Urls.TECHNICAL_ANSWER).param("head", 3).param("clear", 1).build();
                    extras.putString("url", url);
                    extras.putInt("hiddenShareBtn", 1);
                    IntentUtils.startActivity(getActivity(), targetClass, extras);
                }
            } else if (targetClass == CreditActivity.class) { // 打开金币商城
                getDuiBaUrl();
            } else if (targetClass != null) {
                if (targetClass == LoginActivity.class) {
                    return;
                }
                IntentUtils.startActivity(getActivity(), targetClass, null);
            }
        }
    }

    /**
     * Reads the logged-in account without a null check, so it must be called only while an account
     * is logged in. The session cookie is added only when the session id is non-empty.
     * CreditActivity opens only when the response has a non-empty "url", and failures are silent.
     */
    private void getDuiBaUrl() {
        Account account = AccountUtils.getLoginAccount(mContext);
        String loginSessionId = account.getSessionId();
        String mCurrentId = account.getUserId();
        Map<String, String> headers = new HashMap<String, String>();
        if (!TextUtils.isEmpty(account.getSessionId()))
            headers.put("Cookie", EnvUtil.COMMON_SESSION_ID_IN_COOKIE + loginSessionId);
        HttpManager.getInstance().asyncRequest(UrlBuilder.url(Urls.DUBA)
                        .param("userId", mCurrentId).param("v", "5.0").build(),
                new RequestCallBackHandler() {
                    @Override
                    public void onResponse(Object data, HttpManager.PCResponse response) {
                        try {
                            JSONObject json = new JSONObject(response.getResponse());
                            String url = json.optString("url");
                            if (!TextUtils.isEmpty(url)) {
                                Intent it = new Intent(getActivity(),
                                        CreditActivity.class);
                                it.putExtra("url", url);
                                it.putExtra("title", "金币商城");
                                startActivity(it);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public Object doInBackground(HttpManager.PCResponse response) {
                        return null;
                    }

                    @Override
                    public void onFailure(int errorType, Exception exception) {
                    }
                }, HttpManager.RequestType.NETWORK_FIRST, HttpManager.RequestMode.GET,
                Urls.DUBA, headers, null);
    }
}

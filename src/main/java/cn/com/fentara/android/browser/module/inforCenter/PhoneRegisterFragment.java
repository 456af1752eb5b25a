/*
 * Drives a phone-number sign-up screen: it builds the form, formats the number as the user types,
 * and greys or enables the code and register buttons from three flags that the text watchers set.
 * Asking for an SMS code checks the number locally and through RegisterService, then has the host
 * RegisterActivity show a picture captcha. The captcha listener, registered in onCreate, sends the
 * SMS request and starts a 60-second countdown that reaches the UI through the handler.
 * Registering sends the number, code and password, maps the returned status to messages, and on
 * success stores the credentials on RegisterService and backs out a second later.
 */
package cn.com.fentara.android.browser.module.inforCenter;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputType;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.HttpManager.PCResponse;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.pc.framwork.utils.app.PreferencesUtils;
import cn.com.pc.framwork.utils.network.NetworkUtils;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.bbs.browser.utils.UrlBuilder;
import cn.com.fentara.android.browser.module.BaseFragment;
import cn.com.fentara.android.browser.module.inforCenter.RegisterService.RegisterListener;
import cn.com.fentara.android.browser.utils.CustomToastUtils;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.browser.utils.MD5;
import cn.com.fentara.android.browser.utils.SoftInputUtils;
import cn.com.fentara.android.browser.utils.ToastUtils;
import cn.com.fentara.android.common.config.Config;
import cn.com.fentara.android.common.config.Env;
import cn.com.fentara.android.common.config.Urls;
import cn.com.fentara.android.common.ui.dialog.NormalDialog;
import cn.com.fentara.android.common.widget.ImageCaptchaView;

import com.velrelin.android.basic.Mofang;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 手机号注册
 */
public class PhoneRegisterFragment extends BaseFragment {
	private static final String TAG = PhoneRegisterFragment.class.getSimpleName();
	private EditText idEt;
	private EditText passwdEt;
	private EditText captchaEt;
	private TextView getCaptchaTv;
	private Button registertTv;
	private TextView resultErrorTv;
	private ImageView numberClearIv;
	private ImageView captchaClearIv;
	private ImageView passwordClearIv;
	private CheckBox passwordChangeIv;
	/**
	 * True while the number field is non-empty; together with isClickable1 (password non-empty)
	 * and isClickable2 (code non-empty) it gates both the blue register background and the call to
	 * regist().
	 */
	private boolean isClickable = false;
	private boolean isClickable1 = false;
	private boolean isClickable2 = false;
	/**
	 * Set after a successful SMS send and cleared when the countdown reaches zero; while set, the
	 * number watcher keeps the code button unclickable even at 11 digits.
	 */
	private boolean isGetCaptchaEt = false;
	private RelativeLayout resultErrorLl;
	private String id;
	private String phoneNumberLast;
	/**
	 * Digits-only number written by validatePhone and the code button, then read by the captcha
	 * listener and regist(), so those use the number last checked rather than re-reading the
	 * field.
	 */
	private String phoneNumber;
	private String captcha;
	private String passwd;
	private TextView passwordValidate;
	private boolean isBack;

	private TextView idErrorTv;
	private TextView captchaErrorTv;
	private TextView nameErrorTv;
	private TextView passwdErrorTv;
	private String name;
	private String password;
	private EditText nameEt;
	private EditText passwdCheckEt;
	private View view;
	/**
	 * Built lazily by showDialog and reused on later calls.
	 */
	private NormalDialog alertDialog;
	private TextView mProtocolTv;
	private TextView explainTv;
	private ImageView mPocketTv;


	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The listener is handed to the host before any view exists; the cast requires the host to
		// be RegisterActivity, and solving the picture captcha there is what leads to the SMS
		// request.
		super.onCreate(savedInstanceState);

		((RegisterActivity) getActivity()).setCaptchaListener(captchaListener);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Page analytics on resume, paired with the pause call in onPause.
		Mofang.onResume(getActivity(), "我的-手机注册");
		Mofang.onExtEvent(getActivity(), Config.MY_PHONE_REGISTER, "page", null, 0, null, null, null); // 魔方页面统计
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflated with no parent; the root is also kept in the view field.
		view = inflater.inflate(R.layout.regist_by_phone, null);
		// 控件的初始化
		initView(view);
		return view;
	}

	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	private void initView(View view) {
		idEt = (EditText) view.findViewById(R.id.id_et);
		passwdEt = (EditText) view.findViewById(R.id.passwd_et);
		captchaEt = (EditText) view.findViewById(R.id.captcha_et);
		getCaptchaTv = (TextView) view.findViewById(R.id.get_captcha);
		registertTv = (Button) view.findViewById(R.id.regist_btn);
		resultErrorTv = (TextView) view.findViewById(R.id.regist_result_tv);

		resultErrorLl = (RelativeLayout) view.findViewById(R.id.id_result_ll);

		// 清楚文本的×
		numberClearIv = (ImageView) view.findViewById(R.id.number_clear_iv);
		captchaClearIv = (ImageView) view.findViewById(R.id.captcha_clear_iv);
		passwordClearIv = (ImageView) view.findViewById(R.id.password_clear_iv);
		passwordChangeIv = (CheckBox) view.findViewById(R.id.password_change_iv);
		// 密码校验的显示
		passwordValidate = (TextView) view.findViewById(R.id.password_validate);

		// 协议
		mProtocolTv = (TextView) view.findViewById(R.id.tv_fentara_explain);
		// Underlines the agreement link by setting the paint flag directly, with antialiasing so
		// the underline draws smoothly.
		mProtocolTv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
		mProtocolTv.getPaint().setAntiAlias(true);// 抗锯齿
		mPocketTv = (ImageView) view.findViewById(R.id.packet_tv);
		// When Env.alipayPacket is 0 the image's parent container is hidden, not only the image
		// itself.
		if (Env.alipayPacket == 0) {
			((View) mPocketTv.getParent()).setVisibility(View.GONE);
		}

		mProtocolTv.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				IntentUtils.startActivity(getActivity(), ExplainActivity.class, null);
			}
		});
		// 设置控件的点击事件
		getCaptchaTv.setOnClickListener(clickListener);
		// All of these views share clickListener, which branches on the view id.
		registertTv.setOnClickListener(clickListener);
		numberClearIv.setOnClickListener(clickListener);
		captchaClearIv.setOnClickListener(clickListener);
		passwordClearIv.setOnClickListener(clickListener);
		mPocketTv.setOnClickListener(clickListener);
		
		
		// 设置 选择 密码
		passwordChangeIv.setOnCheckedChangeListener(new OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
				// Changing the input type moves the caret, so both branches put it back at the end
				// of the text.
				if (isChecked) {
					// 显示密码
					passwdEt.setInputType(InputType.TYPE_CLASS_TEXT);
					// 设置焦点在最后
					passwdEt.setSelection(passwdEt.getText().toString().length());
				} else {
					// 隐藏密码
					passwdEt.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
					// 设置焦点在最后
					passwdEt.setSelection(passwdEt.getText().toString().length());
				}
			}
		});

		// The code button starts grey and unclickable while the number is empty; the number
		// watcher enables it once 11 digits are present.
		if (idEt.getText().toString().equals("")) {
			// 获取验证码按钮不可点击
			getCaptchaTv.setClickable(false);
			// 获取验证码的背景色为灰色
			getCaptchaTv.setBackgroundColor(getResources().getColor(R.color.gray));
		}
		// 设置输入框的监听
		setTextWatcher();

		// 刚进去获取焦点
		idEt.requestFocus();

		// 手机号输入框自动弹出键盘
		final Timer timer = new Timer();
		// Requests the keyboard once, 100 ms after setup, and the task cancels its own timer so
		// the timer thread ends.
		timer.schedule(new TimerTask() {
			@Override
			public void run() {
				InputMethodManager inputManager = (InputMethodManager) idEt.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
				inputManager.showSoftInput(idEt, 0);
				timer.cancel();
			}
		}, 100);
	}

	/**
	 * 设置输入框的监听
	 */
	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	private void setTextWatcher() {
		
		idEt.setOnFocusChangeListener(new OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				// Validation runs only on focus loss and only for a non-empty field; passing false
				// checks the number with the server without opening the captcha popup.
				if (!hasFocus) {
					if (!TextUtils.isEmpty(idEt.getText())) {
						validatePhone(false);
					}
				}
			}
		});

		passwdEt.setOnFocusChangeListener(new OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (!hasFocus) {
					if (!TextUtils.isEmpty(passwdEt.getText())) {
						validatePassword();
					}
				}
			}
		});

		captchaEt.setOnFocusChangeListener(new OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (!hasFocus) {
					if (!TextUtils.isEmpty(captchaEt.getText())) {
						validateCaptcha();
					}
				}
			}
		});

		idEt.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// 按 3 4 4 的格式在手机号中插入空格
				int i = 0;
				StringBuilder sb = new StringBuilder();
				for (i = 0; i < s.length(); i++) {
					if ((i != 3) && (i != 8) && (s.charAt(i) == ' ')) {
						continue;
					}

					sb.append(s.charAt(i));

					if ((sb.length() == 4 || sb.length() == 9) && sb.charAt(sb.length() - 1) != ' ') {
						sb.insert(sb.length() - 1, ' ');
					}
				}

				// Calling setText here fires this watcher again; on that pass the rebuilt text
				// equals the input, so the nested call stops without another setText.
				if (!sb.toString().equals(s.toString())) {
					// The caret starts after the edited char, steps past an inserted space when
					// typing or back before it when deleting, and steps back one when a digit was
					// deleted.
					int index = start + 1;
					if (sb.charAt(start) == ' ') {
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
					idEt.setSelection(index);
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				// Non-empty text shows the clear icon and sets isClickable; the register button
				// turns blue only when the other two flags are also set, and empty text greys it
				// at once.
				String idStr = s.toString();
				if (idStr.length() > 0) {
					numberClearIv.setVisibility(View.VISIBLE);
					isClickable = true;
					if (isClickable1 && isClickable2) {
						registertTv.setBackgroundResource(R.drawable.app_blue_btn_bg);
					}
				} else {
					numberClearIv.setVisibility(View.GONE);
					isClickable = false;
					registertTv.setBackgroundColor(getResources().getColor(R.color.gray));
				}

				// The code button is live only at exactly 11 digits once spaces are removed, and
				// only when no countdown is running; any other length greys it.
				if (idStr.replaceAll(" ", "").length() == 11) {
					getCaptchaTv.setClickable(!isGetCaptchaEt);
					if (!isGetCaptchaEt) {
						getCaptchaTv.setBackgroundResource(R.drawable.app_blue_btn_bg);
					}

				} else {
					getCaptchaTv.setBackgroundColor(getResources().getColor(R.color.gray));
					getCaptchaTv.setClickable(false);
				}
			}
		});

		passwdEt.addTextChangedListener(new TextWatcher() {
			
			// Holds the text as it was before each edit so afterTextChanged can compare against it
			// or restore it.
			String tmp = "";

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				tmp = s.toString();
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				String tmp2 = s.toString();
				if (tmp2.equals(tmp)) {
					return;
				}

				// Text over 16 chars is cut to 16 with the caret at 15; that setText re-enters
				// this watcher, and the nested pass with 16 chars updates the icons and flags.
				if (tmp2.length() > 16) {
					passwdEt.setText(tmp2.substring(0, 16));
					passwdEt.setSelection(15);
					return;
				}

				for (int i = 0; i < tmp2.length(); ++i) {
					// Any char matching the regex range rejects the whole edit and restores the
					// text from before it, so such chars never remain in the field.
					if (tmp2.substring(i, i + 1).matches("[\u4e00-\u9fa5]")) {
						passwdEt.setText(tmp);
						// 设置焦点在最后
						passwdEt.setSelection(passwdEt.getText().toString().length());

						return;
					}
				}
				if (tmp2.length() > 0) {
					passwordClearIv.setVisibility(View.VISIBLE);
					passwordChangeIv.setVisibility(View.VISIBLE);
					isClickable1 = true;
					if (isClickable && isClickable2) {
						registertTv.setBackgroundResource(R.drawable.app_blue_btn_bg);
					}
				} else {
					// INVISIBLE keeps the icon's space in the layout; the show-password checkbox
					// stays visible once shown.
					passwordClearIv.setVisibility(View.INVISIBLE);
					isClickable1 = false;
					registertTv.setBackgroundColor(getResources().getColor(R.color.gray));
				}
			}
		});

		captchaEt.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				// Same rules as the number field: non-empty sets isClickable2 and shows the clear
				// icon, empty greys the register button.
				if (s.toString().length() > 0) {
					captchaClearIv.setVisibility(View.VISIBLE);
					isClickable2 = true;
					if (isClickable1 && isClickable) {
						registertTv.setBackgroundResource(R.drawable.app_blue_btn_bg);
					}
				} else {
					captchaClearIv.setVisibility(View.INVISIBLE);
					isClickable2 = false;
					registertTv.setBackgroundColor(getResources().getColor(R.color.gray));
				}
			}
		});
	}

	/**
	 * 验证码检查
	 */
	private void validateCaptcha() {
		captcha = captchaEt.getText().toString();
		if (!TextUtils.isEmpty(captcha)) {
			// Passes only when the length is exactly 6 and the regex finds six digits at the end,
			// so together the whole value must be six digits; "12345a" and "1234567" both fail.
			if (!Pattern.compile("[0-9]{6}$").matcher(captcha).find() || captcha.length() != 6) {
				resultErrorTv.setVisibility(View.VISIBLE);
				resultErrorLl.setAlpha(0.8f);
				resultErrorTv.setText("验证码不正确，请重新输入");
				showToast();
			}
		}
	}

	/**
	 * 密码检查
	 */
	private void validatePassword() {
		password = passwdEt.getText().toString();
		if (!TextUtils.isEmpty(password)) {
			// The lookaheads require at least one ASCII letter and one digit, and the body allows
			// only letters and digits; "abc12345" passes, "abcdefgh" or "abc_1234" shows the note.
			String str = "^(?=.*[a-zA-Z]+)(?=.*[0-9]+)[a-zA-Z0-9]+$";
			if (!Pattern.compile(str).matcher(password).find()) {
				passwordValidate.setText("注：密码须由字母与数字组合");
			} else {
				passwordValidate.setText("");
			}
			// Length is checked separately, so the letter/digit note and this banner can both
			// appear; 8 to 16 chars is accepted, 7 or 17 shows the banner.
			if (password.length() >= 17 || password.length() <= 7) {
				resultErrorTv.setVisibility(View.VISIBLE);
				resultErrorLl.setAlpha(0.8f);
				resultErrorTv.setText("请输入8~16字符的密码");
				showToast();
			}
		}
	}

	/*
	 * 手机号检查
	 */
	private void validatePhone(final boolean isShowCaptchaPopup) {
		id = idEt.getText().toString();
		phoneNumber = id.replaceAll(" ", "");
		if (phoneNumber != null && !phoneNumber.equals("")) {
			// Accepts 11 digits starting with 1; "13812345678" passes, "23812345678" and a
			// 10-digit number show the banner.
			Pattern p = Pattern.compile("^[1][0-9]{10}$");
			if (p.matcher(phoneNumber).find()) {
				resultErrorTv.setVisibility(View.INVISIBLE);
				// The server confirmation runs for both callers; only the code-button path passes
				// true and so opens the captcha popup on success.
				RegisterService.confirmMobileNum(phoneNumber, new RegisterListener() {
					@Override
					public void onSuccess(JSONObject object) {
						// onDestroy nulls these two views, so a response that arrives after the
						// fragment is destroyed does nothing.
						if (resultErrorLl == null || resultErrorTv == null) {
							return;
						}
						resultErrorLl.setVisibility(View.INVISIBLE);
						if (isShowCaptchaPopup) {
							// 弹出拼图验证码，验证通过后再请求短信验证码
							((RegisterActivity) getActivity()).showCaptcha();
						}
					}

					@Override
					public void onFailure(int resCode, String msg) {
						if (resultErrorLl == null || resultErrorTv == null) {
							return;
						}
						// Code 0 shows the server's message or, for the already-registered text,
						// the login dialog; any other code is shown as a network error.
						if (resCode == 0) {
							if (msg != null && msg.contains("手机号码已经注册")) {
								showDialog();

								if (idEt.getText() != null && getActivity() != null){
									// Stores the number under two preference entries, one with the
									// display spaces and one digits-only.
									PreferencesUtils.setPreferences(getActivity(),"loginUserName_553", "loginUserName", idEt.getText().toString());
									PreferencesUtils.setPreferences(getActivity(),"loginUserName_4110", "loginUserName", idEt.getText().toString().replaceAll(" ", ""));
								}
								
							} else {
								resultErrorLl.setBackgroundColor(getActivity().getResources().getColor(R.color.app_linearlayout_bg));
								resultErrorLl.setAlpha(0.8f);
								resultErrorTv.setVisibility(View.VISIBLE);
								resultErrorTv.setText(msg);// 显示跳出服务的错误显示
								showToast();
							}
						} else {
							ToastUtils.showNetworkException(getActivity());
						}
					}
				});
			} else {
				// 手机号检查格式不通过
				resultErrorTv.setVisibility(View.VISIBLE);
				resultErrorLl.setAlpha(0.8f);
				resultErrorTv.setText("请输入正确的手机号码");
				showToast();
			}
		} else {
			// 手机号检查格式不通过
			resultErrorTv.setVisibility(View.VISIBLE);
			resultErrorLl.setAlpha(0.8f);
			resultErrorTv.setText("请输入正确的手机号码");
			showToast();
		}

	}

	private void showDialog() {
		if (getActivity() == null) {
			return;
		}
		if (alertDialog == null) {
			// Built once with the cancel action on the positive button and the login action on the
			// negative one; the login action finishes the host activity.
			alertDialog = new NormalDialog.Builder(getActivity(), false).setMessage("您手机已经注册过，请直接登录").setPositiveButton("取消", new android.content.DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which) {
					if (alertDialog != null) {
						alertDialog.dismiss();
					}
				}
			}).setPositiveButtonColor("#333333").setNegativeButton("马上登入", new android.content.DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					if (alertDialog != null) {
						alertDialog.dismiss();
					}
					getActivity().finish();
				}
			}).createVs();
			// Back and outside taps cannot dismiss it, so one of the two buttons must be used.
			alertDialog.setCancelable(false);
		}
		alertDialog.show();
	}

	/**
	 * 显示动画
	 */
	private void showToast() {
		// Each validation failure starts a fresh 2500 ms animation on the error banner.
		ToastAnimation toastAnimation = new ToastAnimation();
		toastAnimation.setDuration(2500);
		resultErrorLl.startAnimation(toastAnimation);
	}

	/**
	 * 清空文本框
	 */
	private void clear(String text, EditText editText) {
		// Only non-empty fields are reset; the reset fires that field's watcher, which hides the
		// clear icon and clears its flag.
		if (!TextUtils.isEmpty(text)) {
			editText.setText("");
		}
	}

	/**
	 * Span that draws without an underline; its view click handler does nothing.
	 */
	class Clickable extends ClickableSpan implements OnClickListener {
		@Override
		public void updateDrawState(TextPaint ds) {
			super.updateDrawState(ds);
			ds.setUnderlineText(false);
		}

		@Override
		public void onClick(View v) {
		}
	}

	/**
	 * 点击等功能
	 */
	private View.OnClickListener clickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			int viewId = v.getId();
			if (viewId == R.id.get_captcha) {
				String usrName = idEt.getText().toString();
				phoneNumber = usrName.replaceAll(" ", "");
				// Checks run in order: network, empty number, then format, each with its own
				// toast, before any server call.
				if (!NetworkUtils.isNetworkAvailable(getActivity())) {
					ToastUtils.show(getActivity(), "网络异常", Toast.LENGTH_LONG);
				} else if (phoneNumber == null || phoneNumber.equals("")) {
					ToastUtils.show(getActivity(), "请输入手机号", Toast.LENGTH_LONG);
				} else {
					Pattern p = Pattern.compile("^[1][0-9]{10}$");
					if (!p.matcher(phoneNumber).find()) {
						ToastUtils.show(getActivity(), "请输入正确的手机号", Toast.LENGTH_LONG);
					} else {
						InputMethodManager imm = (InputMethodManager) idEt.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
						// The flag value 2 is InputMethodManager.HIDE_NOT_ALWAYS.
						imm.hideSoftInputFromWindow(getActivity().getWindow().getDecorView().getWindowToken(), 2); // 隐藏键盘

						// Passing true means the picture captcha opens only after the server
						// confirms the number.
						validatePhone(true);
					}
				}
			} else if (viewId == R.id.regist_btn) {
				// The grey background does not block clicks, so this flag check is what keeps
				// regist() from running with an empty field.
				if (isClickable && isClickable1 && isClickable2) {
					regist();
				}
			} else if (viewId == R.id.number_clear_iv) {
				clear(idEt.getText().toString(), idEt);
			} else if (viewId == R.id.captcha_clear_iv) {
				clear(captchaEt.getText().toString(), captchaEt);
			} else if (viewId == R.id.password_clear_iv) {
				clear(passwdEt.getText().toString(), passwdEt);
			} else if (viewId == R.id.packet_tv) {
				if (getActivity() != null){
					SoftInputUtils.closedSoftInput(getActivity());
					((RegisterActivity)getActivity()).showPacketDialog();
				}
			}

		}
	};
	
	Handler handler = new Handler() {
		@Override
		@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
		public void handleMessage(android.os.Message msg) {
			super.handleMessage(msg);
			// What 1 is a countdown tick carrying the seconds left in arg1; at 0 the button is
			// re-enabled with the re-fetch label and the countdown flag cleared.
			if (msg.what == 1) {
				getCaptchaTv.setText(msg.arg1 + "s");
				if (msg.arg1 == 0) {
					isGetCaptchaEt = false;
					// The background is set only while the fragment is still added.
					if (isAdded()){
						getCaptchaTv.setBackgroundResource(R.drawable.app_blue_btn_bg);
					}
					
					getCaptchaTv.setClickable(true);
					getCaptchaTv.setText("重新获取");
				}
			} else if (msg.what == 2) {
				if (getActivity() != null) {
					getActivity().onBackPressed();// 注册成功的时候用的到
				}
			}
		};
	};

	/**
	 * 注册按钮的点击
	 */
	protected void regist() {
		// All three fields must be non-empty, otherwise a single toast asks for the full form.
		if (idEt.getText().toString().equals("") || passwdEt.getText().toString().equals("") || captchaEt.getText().toString().equals("")) {
			ToastUtils.show(getActivity(), "请完整填写注册信息", Toast.LENGTH_SHORT);
		} else {
			// phoneNumber fills two argument positions; it is the number from the last check, not
			// the current field text.
			RegisterService.registerByPhone(phoneNumber, captchaEt.getText().toString(), phoneNumber, passwdEt.getText().toString(), new RegisterListener() {
				@Override
				public void onSuccess(JSONObject object) {
					// Status 0 is success; 22, 23, 27 and 28 each set a password note; any other
					// status shows a generic failure toast.
					int status = object.optInt("status");
					switch (status) {
					case 0:
						passwordValidate.setText("");
						// 统计注册人数
						Mofang.onEvent(getActivity(), "register_number", "注册人数");
						CustomToastUtils.getInstance(getActivity()).showIconTopToast("注册成功", R.drawable.phone_register_success_img);
						// Static fields on RegisterService carry the new account's name and
						// password, with the mail flag cleared.
						RegisterService.isRegist = true;
						RegisterService.isMail = false;
						RegisterService.userName = phoneNumber;
						RegisterService.passwd = passwdEt.getText().toString();

						Message msg = new Message();
						msg.what = 2;
						// The one-second delay lets the success toast show before the handler
						// backs out of the screen.
						handler.sendMessageDelayed(msg, 1000);
						break;
					case 22:
						passwordValidate.setText("注：密码须由字母与数字组合");
						break;
					case 23:
						passwordValidate.setText("注：密码过长，不超过16个字符");
						break;
					case 27:
						passwordValidate.setText("注：请勿将密码设置为与帐号相同的字符");
						break;
					case 28:
						passwordValidate.setText("注：密码安全等级较低");
						break;
					default:
						ToastUtils.show(getActivity(), "注册失败", 1000);
						break;
					}
				}

				@Override
				public void onFailure(int resCode, String msg) {
					ToastUtils.show(getActivity(), msg, Toast.LENGTH_SHORT);
				}
			});
		}

	}

	/**
	 * 拼图验证结束后回调 发起获取验证码请求
	 */
	private ImageCaptchaView.CaptchaListener captchaListener = new ImageCaptchaView.CaptchaListener() {
		@Override
		public void onCheck(boolean isEqual, String distance) {
			// A failed puzzle returns without changing the code button.
			if (!isEqual) {

				return;
			}

			// The button is greyed and disabled while the request is in flight; success starts the
			// countdown, failure restores it.
			getCaptchaTv.setBackgroundColor(getResources().getColor(R.color.gray));
			getCaptchaTv.setClickable(false);

			// 获取手机号的验证码
			getPhoneCaptcha(phoneNumber, new RegisterListener() {
				@Override
				public void onSuccess(JSONObject object) {
					ToastUtils.show(getActivity(), "验证码已发送", Toast.LENGTH_SHORT);

					isGetCaptchaEt = true;
					startCountdown(getCaptchaTv);
				}

				@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
				@Override
				public void onFailure(int resCode, String msg) {
					// 发送失败
					ToastUtils.show(getActivity(), msg, Toast.LENGTH_SHORT);
					getCaptchaTv.setBackgroundResource(R.drawable.app_blue_btn_bg);
					getCaptchaTv.setClickable(true);
				}
			});
		}

		@Override
		public void onClose() {

		}
	};

	/**
	 * 请求手机验证码
	 * 
	 * @param phone
	 *            请求的手机号码
	 */
	private void getPhoneCaptcha(String phone, final RegisterListener listener) {
		// 设置参数
		Map<String, String> headerMap = new HashMap<String, String>();
		// Sent as the referer header of the request.
		headerMap.put("referer", "mobileRegister.jsp");

		// 用当前时间生成校验key
		long time_ = System.currentTimeMillis();
		// vCodeKey is the MD5 of a fixed page name joined with the current milliseconds; the same
		// milliseconds go out as VCodeTime.
		String str = "sendVerificationCode.jsp" + time_;

		String vCodeKey = MD5.digest2Str(str);
		Map<String, String> bodyMap = new HashMap<String, String>();
		bodyMap.put("req_enc", "utf-8");
		bodyMap.put("resp_enc", "utf-8");
		bodyMap.put("mobile", phone);
		bodyMap.put("vCodeKey", vCodeKey);
		bodyMap.put("VCodeTime", "" + time_);

		// The encoding params appear both in the query and in the POST body.
		String requUrl = UrlBuilder.url(Urls.GET_PHOTO_CAPTCHA).param("req_enc", "utf-8").param("resp_enc", "utf-8").build();

		HttpManager.getInstance().asyncRequest(requUrl, new RequestCallBackHandler() {
			@Override
			public Object doInBackground(PCResponse requestResponse) {
				// Returning null means onResponse gets no parsed result and reads the raw response
				// itself.
				return null;
			}

			@Override
			public void onFailure(int code, Exception e) {
				// A transport failure only makes the button clickable again and does not call the
				// listener.
				getCaptchaTv.setClickable(true);
			}

			@Override
			public void onResponse(Object result, PCResponse requestResponse) {
				// An empty body or unparsable JSON is reported through listener.onFailure, so the
				// button is restored as for any other send failure.
				if (!TextUtils.isEmpty(requestResponse.getResponse())) {
					try {
						JSONObject obj = new JSONObject(requestResponse.getResponse());
						// Code 0 counts as sent; any other code passes the server's message to the
						// listener's failure path.
						if (obj.optInt("code") == 0) {
							listener.onSuccess(obj);
						} else {
							listener.onFailure(2, obj.optString("message"));
						}
					} catch (JSONException e) {
						e.printStackTrace();
						listener.onFailure(2, "发送失败");
					}
				} else {
					listener.onFailure(2, "发送失败");
				}
			}
		}, HttpManager.RequestType.NETWORK_FIRST, HttpManager.RequestMode.POST, requUrl, headerMap, bodyMap);
	}

	/**
	 * 获取验证码后按钮上显示 60 秒倒计时
	 */
	private void startCountdown(final TextView getCaptchaTv2) {
		// A background thread posts 61 ticks, 60 down to 0, one second apart; the handler applies
		// them on the main thread.
		new Thread() {

			@Override
			public void run() {
				super.run();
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

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Clearing these makes late server callbacks in validatePhone return early.
		resultErrorLl = null;
		resultErrorTv = null;
	}

	@Override
	public void onPause() {
		super.onPause();
		// Ends the page analytics started in onResume.
		Mofang.onPause(getActivity());
	}
}

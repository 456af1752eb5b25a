/*
 * Moderator screen for locking a user. It reads the target forum id, the user id and a global-lock
 * flag from the launching intent, then lets the moderator pick a scope and a duration. The scope
 * buttons write lockFid and the duration buttons write days. Both are plain fields read only when
 * confirm is tapped, so the last taps win. The callback's background step parses the reply into
 * one of its fields, onResponse shows it as a toast, and only a zero status closes the screen.
 */
package cn.com.fentara.android.bbs.browser.module.bbs.moderated;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.pc.framwork.utils.network.NetworkUtils;
import cn.com.fentara.android.bbs.browser.module.BaseStartActivity;
import cn.com.fentara.android.bbs.browser.module.bbs.R;
import cn.com.fentara.android.bbs.browser.module.bbs.utils.BbsService;
import cn.com.fentara.android.bbs.browser.utils.AccountUtils;
import cn.com.fentara.android.bbs.browser.utils.CustomToastUtils;
import cn.com.fentara.android.bbs.browser.utils.SettingSaveUtil;
import cn.com.fentara.android.bbs.browser.utils.ToastUtils;
import cn.com.fentara.android.bbs.common.config.Urls;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class LockUserActivity extends BaseStartActivity implements
		View.OnClickListener {
	private RelativeLayout app_top_banner_content;
	private TextView topBannerLeftTv;
	private TextView topBannerCentreTv;
	private TextView topBannerRightTv;
	/**
	 * 锁用户天数
	 */
	private String days = "1";
	/**
	 * 锁用户理由
	 */
	private String reason = "";
	/**
	 * 发送系统消息,默认发送
	 */
	private boolean sendmsg = true;

	private TextView tvExcerpts, tvFullSite, tvOneDay, tvThreeDay, tvSevenDay,
			tvFifteenDay, tvOneMonth, tvPermanent;
	private EditText mEditText;
	// 锁用户的板块id
	private String lockFid;

	/**
	 * Forum id exactly as received from the intent. It is kept apart from lockFid so the per-forum
	 * button can restore it after the full-site button has replaced lockFid with "1".
	 */
	private String fId;

	// 锁定用户id
	private String lockUid;
	// 会话id
	private String sessionId;
	/**
	 * Set to false on the first focus gain, so the soft-input-hidden mode is applied at most once
	 * per screen instance.
	 */
	private boolean isFirst = true;
	// 0:不可以锁整站，1：可以锁整站
	private int allowLockUserGlobal = 0;

	@Override
	protected void loadViewLayout() {
		setContentView(R.layout.lib_activity_lock_user);
	}

	@Override
	protected void findViewById() {
		app_top_banner_content = (RelativeLayout) findViewById(R.id.app_top_banner_content);
		topBannerLeftTv = (TextView) findViewById(R.id.app_top_banner_left_text);
		topBannerCentreTv = (TextView) findViewById(R.id.app_top_banner_centre_text);
		topBannerCentreTv.setText("锁用户");

		topBannerRightTv = (TextView) findViewById(R.id.app_top_banner_right_text);
		topBannerRightTv.setVisibility(View.VISIBLE);
		topBannerRightTv.setText("确定");

		app_top_banner_content.setBackgroundColor(Color.parseColor("#f5f5f5"));
		topBannerLeftTv.setTextColor(getResources().getColor(
				R.color.infocenter_textcolor));
		setBackIconDrawleft(topBannerLeftTv, R.drawable.black_back_arrow);
		topBannerCentreTv.setTextColor(getResources().getColor(
				R.color.infocenter_textcolor));

		tvExcerpts = (TextView) findViewById(R.id.tv_excerpts);
		tvFullSite = (TextView) findViewById(R.id.tv_full_site);
		tvOneDay = (TextView) findViewById(R.id.tv_one_day);
		tvThreeDay = (TextView) findViewById(R.id.tv_three_day);
		tvSevenDay = (TextView) findViewById(R.id.tv_seven_day);
		tvFifteenDay = (TextView) findViewById(R.id.tv_fifteen_day);
		tvOneMonth = (TextView) findViewById(R.id.tv_one_month);
		tvPermanent = (TextView) findViewById(R.id.tv_permanent);
		mEditText = (EditText) findViewById(R.id.lock_et);

	}

	@Override
	protected void setListener() {
		// Relies on findViewById having filled these fields first. Every clickable view routes to
		// onClick, which tells them apart by view id.
		topBannerLeftTv.setOnClickListener(this);
		topBannerRightTv.setOnClickListener(this);
		tvExcerpts.setOnClickListener(this);
		tvFullSite.setOnClickListener(this);
		tvOneDay.setOnClickListener(this);
		tvThreeDay.setOnClickListener(this);
		tvSevenDay.setOnClickListener(this);
		tvFifteenDay.setOnClickListener(this);
		tvOneMonth.setOnClickListener(this);
		tvPermanent.setOnClickListener(this);
		mEditText.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				// This only warns. The toast fires on each change while the trimmed text is 200
				// characters or more, and the text itself is not cut.
				if (mEditText.getText().toString().trim().length() >= 200) {
					ToastUtils.show(LockUserActivity.this, "您已写满200字", 0);
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});

		mEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus) {
					// The first time the field gains focus while the input method is active, the
					// window's soft-input state is set to hidden. Later focus gains skip this.
					if (isFirst) {
						isFirst = false;
						InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
						if (im.isActive()) {
							getWindow()
									.setSoftInputMode(
											WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
						}
					}
				} else {
					// On focus loss the keyboard is hidden using the decor view's window token.
					// The null check covers a missing input method service.
					InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
					if (im != null) {
						// 隐藏输入法
						im.hideSoftInputFromWindow(getWindow()
								.getDecorView().getWindowToken(), 2);
					}
				}
			}
		});
	}

	@Override
	protected void init() {
		// lockFid starts equal to the forum id, so the per-forum scope is in effect until the
		// full-site button is tapped.
		fId = getIntent().getStringExtra("lockFid");
		lockFid = fId;
		lockUid = getIntent().getStringExtra("userId");
		// A missing extra defaults to 0, which hides the full-site option; only the value 1 shows
		// it.
		allowLockUserGlobal = getIntent().getIntExtra("allowLockUserGlobal", 0);
		// Without a login, sessionId stays null and is passed to the request as it is.
		if (AccountUtils.isLogin(this)) {
			sessionId = AccountUtils.getLoginAccount(this).getSessionId();
		}
		if (allowLockUserGlobal == 1) {
			tvFullSite.setVisibility(View.VISIBLE);
		} else {
			tvFullSite.setVisibility(View.GONE);
		}
		// Prefills a default reason, and setSelection then puts the cursor after it. For example,
		// the four-character text puts the cursor at index 4.
		mEditText.setText("操作违规");
		try {
			mEditText.setSelection(mEditText.getText().toString().length());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onClick(View v) {
		// Dispatches on view id. The banner buttons close or submit, the two scope buttons set
		// lockFid, and the six duration buttons set days and move the highlight.
		int viewId = v.getId();
		if (viewId == R.id.app_top_banner_left_text) {
			finish();
		} else if (viewId == R.id.app_top_banner_right_text) {
			// The network is checked first; with no connection nothing is read or sent.
			if (NetworkUtils.isNetworkAvailable(LockUserActivity.this)) {
				reason = mEditText.getText().toString();
				// A reason made only of whitespace is rejected, but the untrimmed text is what
				// gets sent.
				if ("".equals(reason.trim())) {
					ToastUtils.show(LockUserActivity.this,
							"请输入操作理由", 0);
				} else {
					Map<String, String> params = new HashMap<String, String>();
					params.put("days", days);
					params.put("lockFid", lockFid);
					params.put("reason", reason);
					params.put("lockUid", lockUid);
					// Concatenation turns the boolean into text. sendmsg is never reassigned in
					// this class, so the request carries "true".
					params.put("sendmsg", sendmsg + "");
					// The request uses responseHandler, which closes the screen only on a zero
					// status.
					BbsService.post(this, Urls.BBS_LOCK_USER, sessionId,
							params, responseHandler);
				}
			} else {
				ToastUtils.show(this, "网络异常", 0);
			}
		} else if (viewId == R.id.tv_excerpts) {
			// Per-forum scope restores the intent's forum id and swaps the highlight between the
			// two scope buttons.
			lockFid = fId;
			tvFullSite.setBackgroundResource(R.drawable.app_lock_button_default_bg);
			tvFullSite.setTextColor(getResources().getColor(
					R.color.lock_tv_default));
			tvExcerpts
					.setBackgroundResource(R.drawable.app_lock_button_focused_bg);
			tvExcerpts.setTextColor(getResources().getColor(
					R.color.lock_tv_focus));
		} else if (viewId == R.id.tv_full_site) {
			// Full-site scope is sent as lockFid "1". This button is visible only when
			// allowLockUserGlobal is 1.
			lockFid = "1";
			tvExcerpts.setBackgroundResource(R.drawable.app_lock_button_default_bg);
			tvExcerpts.setTextColor(getResources().getColor(
					R.color.lock_tv_default));
			tvFullSite.setBackgroundResource(R.drawable.app_lock_button_focused_bg);
			tvFullSite.setTextColor(getResources().getColor(
					R.color.lock_tv_focus));
		} else if (viewId == R.id.tv_one_day) {
			// days starts as "1", so confirming without a tap sends one day. Each duration button
			// resets all six buttons to the default look before highlighting itself. Reversing the
			// two calls would leave the chosen button unhighlighted.
			days = "1";
			resetValidityBg();
			selectedTv(tvOneDay);
		} else if (viewId == R.id.tv_three_day) {
			days = "3";
			resetValidityBg();
			selectedTv(tvThreeDay);
		} else if (viewId == R.id.tv_seven_day) {
			days = "7";
			resetValidityBg();
			selectedTv(tvSevenDay);
		} else if (viewId == R.id.tv_fifteen_day) {
			days = "15";
			resetValidityBg();
			selectedTv(tvFifteenDay);
		} else if (viewId == R.id.tv_one_month) {
			days = "30";
			resetValidityBg();
			selectedTv(tvOneMonth);
		} else if (viewId == R.id.tv_permanent) {
			// The permanent option is sent as 3650 days, which is 10 × 365.
			days = "3650";
			resetValidityBg();
			selectedTv(tvPermanent);
		}
	}

	/**
	 * Returns all six duration buttons to the default background and text color. It does not touch
	 * the two scope buttons.
	 */
	private void resetValidityBg() {
		tvOneDay.setBackgroundResource(R.drawable.app_lock_button_default_bg);
		tvThreeDay.setBackgroundResource(R.drawable.app_lock_button_default_bg);
		tvSevenDay.setBackgroundResource(R.drawable.app_lock_button_default_bg);
		tvFifteenDay
				.setBackgroundResource(R.drawable.app_lock_button_default_bg);
		tvOneMonth.setBackgroundResource(R.drawable.app_lock_button_default_bg);
		tvPermanent
				.setBackgroundResource(R.drawable.app_lock_button_default_bg);
		tvOneDay.setTextColor(getResources().getColor(R.color.lock_tv_default));
		tvThreeDay
				.setTextColor(getResources().getColor(R.color.lock_tv_default));
		tvSevenDay
				.setTextColor(getResources().getColor(R.color.lock_tv_default));
		tvFifteenDay.setTextColor(getResources().getColor(
				R.color.lock_tv_default));
		tvOneMonth
				.setTextColor(getResources().getColor(R.color.lock_tv_default));
		tvPermanent.setTextColor(getResources().getColor(
				R.color.lock_tv_default));
	}

	/**
	 * Applies the focused background and text color to one button; callers reset the others first.
	 */
	private void selectedTv(TextView tv) {
		tv.setBackgroundResource(R.drawable.app_lock_button_focused_bg);
		tv.setTextColor(getResources().getColor(R.color.lock_tv_focus));
	}

	/**
	 * 设置返回键的图标
	 * 
	 * @param backTextview
	 * @param resId
	 */
	private void setBackIconDrawleft(TextView backTextview, int resId) {
		Drawable drawable = makeBackIcon(resId);
		backTextview.setCompoundDrawablesWithIntrinsicBounds(drawable, null,
				null, null);
	}

	private Drawable makeBackIcon(int drawableInt) {
		Drawable drawable = getResources().getDrawable(drawableInt);
		drawable.setBounds(0, 0, drawable.getMinimumWidth(),
				drawable.getMinimumHeight());
		return drawable;
	}

	/**
	 * Shared by every lock request from this screen. The parsed reply sits in its response field
	 * between doInBackground and onResponse.
	 */
	private RequestCallBackHandler responseHandler = new RequestCallBackHandler() {

		JSONObject response;

		@Override
		public Object doInBackground(HttpManager.PCResponse pcResponse) {
			try {
				// A JSON parse failure is reported through onReceiveFailure, and this call does
				// not assign response.
				response = new JSONObject(pcResponse.getResponse());
			} catch (JSONException e) {
				e.printStackTrace();
				onReceiveFailure(e);
			}
			return null;
		}

		@Override
		public void onResponse(Object result, HttpManager.PCResponse pcResponse) {
			// With no parsed reply, nothing is shown.
			if (response != null) {
				// optInt gives 0 when "status" is missing or not a number, so such a reply takes
				// the success branch. optString gives an empty desc when that key is missing.
				int status = response.optInt("status");
				String desc = response.optString("desc");
				if (status == 0) {
					// On success, the current time is stored through SettingSaveUtil before the
					// toast and finish.
					SettingSaveUtil.setCookGthcsTime(LockUserActivity.this,
							System.currentTimeMillis());
					CustomToastUtils.getInstance(LockUserActivity.this)
							.showIconTopToast(desc,
									R.drawable.result_success_icon);
					LockUserActivity.this.finish();
				} else {
					CustomToastUtils.getInstance(LockUserActivity.this)
							.showIconTopToast(desc,
									R.drawable.result_fail_icon);
				}
			}
		}

		// Transport failures show a toast; the screen stays as it is.
		@Override
		public void onFailure(int errorCode, Exception e) {
			ToastUtils.show(LockUserActivity.this, "锁用户失败", 0);
		}
	};

}

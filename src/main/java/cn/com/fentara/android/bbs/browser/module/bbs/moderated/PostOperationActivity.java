/*
 * Moderator screen that either locks or moves one post, chosen by the integer operationType in the
 * launching intent (1 locks, 2 moves). onCreate reads the session and the intent, then builds the
 * views for that mode, then attaches listeners. initView needs operationType to be read already.
 * Lock mode records a duration in expirationDate, and move mode gets a target forum id and name
 * back from a chooser screen. Confirm posts the post id, the reason and the mode-specific value to
 * the lock or move endpoint. A zero status in the JSON reply closes the screen.
 */
package cn.com.fentara.android.bbs.browser.module.bbs.moderated;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.pc.framwork.utils.network.NetworkUtils;
import cn.com.fentara.android.bbs.browser.module.bbs.R;
import cn.com.fentara.android.bbs.browser.module.bbs.utils.BbsService;
import cn.com.fentara.android.bbs.browser.module.informationcenter.mypost.MyPostCopyChooseActivity;
import cn.com.fentara.android.bbs.browser.utils.AccountUtils;
import cn.com.fentara.android.bbs.browser.utils.CustomToastUtils;
import cn.com.fentara.android.bbs.browser.utils.StringUtils;
import cn.com.fentara.android.bbs.browser.utils.ToastUtils;
import cn.com.fentara.android.bbs.common.config.Urls;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PostOperationActivity extends Activity implements View.OnClickListener {
	private TextView backView, titleView, sendView;
	private TextView postTitleView;
	// LOCKPOST:锁定帖子操作，MOVEPOST:移动帖子操作
	private final int LOCKPOST = 1, MOVEPOST = 2;
	/**
	 * Compared against LOCKPOST and MOVEPOST. The 0 left when extras are missing matches neither,
	 * so no mode layout is shown and confirm sends nothing.
	 */
	private int operationType;
	// 锁定帖子和移动帖子的区域
	private LinearLayout lockLayout, moveLayout;
	// 锁定帖子时有效日期
	private TextView day1Tv, day3Tv, dayWeekTv, day15Tv, dayMonthTv,
			dayForeverTv;
	/**
	 * Built only in lock mode. It stays null in move mode, which makes setCheck do nothing.
	 */
	private TextView[] textViews;
	// 移动帖子目标版块名称
	private TextView moveView;
	// 原因
	private EditText editText;
	/**
	 * The default "1" is sent when no duration button was tapped.
	 */
	private String expirationDate = "1";
	/**
	 * tid comes from the intent; reason is overwritten from the text field on each confirm.
	 */
	private String tid, reason = "";
	// 所要移动到的版块id
	private String toFid;
	// 所要移动到的版块名称
	private String moveName;

	/**
	 * The chooser is started with 110 and must return 120 for its extras to be used. 110 is also
	 * handed to it as fromActivity.
	 */
	private final int REQUEST_CODE = 110, RESULT_CODE = 120;

	private String sessionId;

	/**
	 * Lets the soft-input-hidden mode be set only on the first focus gain of the reason field.
	 */
	private boolean isFirst = true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_post_operation);
		if (AccountUtils.isLogin(this)) {
			sessionId = AccountUtils.getLoginAccount(this).getSessionId();
		}
		// initIntent must run before initView, because initView picks the visible layout and the
		// default text from operationType.
		initIntent();
		initView();
		registerListener();
	}

	private void initIntent() {
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			operationType = bundle.getInt("operationType");
			tid = bundle.getString("tid");
		}
	}

	private void initView() {
		backView = (TextView) findViewById(R.id.app_top_banner_left_text);
		titleView = (TextView) findViewById(R.id.app_top_banner_center_text);
		sendView = (TextView) findViewById(R.id.app_top_banner_right_text);
		postTitleView = (TextView) findViewById(R.id.post_title_tv);

		lockLayout = (LinearLayout) findViewById(R.id.post_lock_lly);
		moveLayout = (LinearLayout) findViewById(R.id.post_move_lly);

		day1Tv = (TextView) findViewById(R.id.post_day1_tv);
		day3Tv = (TextView) findViewById(R.id.post_day3_tv);
		dayWeekTv = (TextView) findViewById(R.id.post_dayWeek_tv);
		day15Tv = (TextView) findViewById(R.id.post_day15_tv);
		dayMonthTv = (TextView) findViewById(R.id.post_daymonth_tv);
		dayForeverTv = (TextView) findViewById(R.id.post_dayforever_tv);

		moveView = (TextView) findViewById(R.id.post_move_tv);
		editText = (EditText) findViewById(R.id.post_reason_ed);

		// Only the chosen mode's layout is made visible here; the other layout is left unchanged.
		if (operationType == LOCKPOST) {
			lockLayout.setVisibility(View.VISIBLE);
			textViews = new TextView[] { day1Tv, day3Tv, dayWeekTv, day15Tv,
					dayMonthTv, dayForeverTv };
			titleView.setText("锁帖子");
			postTitleView.setText("封锁帖子有效期：");
			editText.setText("帖子违规");
		} else if (operationType == MOVEPOST) {
			moveLayout.setVisibility(View.VISIBLE);
			titleView.setText("移动帖子");
			postTitleView.setText("目标版块：");
			editText.setText("帖子题材不适合当前版块");
		}
		try {
			// Moves the cursor to the end of the prefilled reason.
			editText.setSelection(editText.getText().toString().length());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void registerListener() {
		backView.setOnClickListener(this);
		sendView.setOnClickListener(this);
		day1Tv.setOnClickListener(this);
		day3Tv.setOnClickListener(this);
		dayWeekTv.setOnClickListener(this);
		day15Tv.setOnClickListener(this);
		dayMonthTv.setOnClickListener(this);
		dayForeverTv.setOnClickListener(this);
		// The whole move row is clickable and opens the forum chooser.
		moveLayout.setOnClickListener(this);

		editText.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				// Warns on every change once the trimmed text reaches 200 characters, without
				// cutting the text.
				if (editText.getText().toString().trim().length() >= 200) {
					ToastUtils.show(PostOperationActivity.this, "您已写满200字", 0);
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

		editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {

			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus) {
					// On the first focus gain with an active input method, the window's soft-input
					// state is set to hidden. Losing focus hides the keyboard through the decor
					// view's window token.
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
	public void onClick(View v) {
		int viewId = v.getId();
		if (viewId == R.id.app_top_banner_left_text) {
			finish();
		} else if (viewId == R.id.app_top_banner_right_text) {
			sure();
		} else if (viewId == R.id.post_day1_tv) {
			// setCheck highlights only the tapped button, and the matching day count is stored for
			// the lock request.
			setCheck(day1Tv);
			expirationDate = "1";
		} else if (viewId == R.id.post_day3_tv) {
			setCheck(day3Tv);
			expirationDate = "3";
		} else if (viewId == R.id.post_dayWeek_tv) {
			setCheck(dayWeekTv);
			expirationDate = "7";
		} else if (viewId == R.id.post_day15_tv) {
			setCheck(day15Tv);
			expirationDate = "15";
		} else if (viewId == R.id.post_daymonth_tv) {
			setCheck(dayMonthTv);
			expirationDate = "30";
		} else if (viewId == R.id.post_dayforever_tv) {
			setCheck(dayForeverTv);
			// Forever is sent as 36500 days, which is 100 × 365.
			expirationDate = "36500";
		} else if (viewId == R.id.post_move_lly) {
			// Opens the chooser; the chosen forum arrives later in onActivityResult.
			Intent intent = new Intent(PostOperationActivity.this,
					MyPostCopyChooseActivity.class);
			Bundle bundle = new Bundle();
			bundle.putInt("fromActivity", REQUEST_CODE);
			intent.putExtras(bundle);
			startActivityForResult(intent, REQUEST_CODE);
			overridePendingTransition(R.anim.right_fade_in, R.anim.sham_translate);
		}
	}

	private void sure() {
		// Every request gets tid, reason, sendmsg and the two utf-8 encodings. Lock adds
		// expirationDate, and move adds toFid but is refused until a forum has been chosen.
		if (NetworkUtils.isNetworkAvailable(this)) {
			reason = editText.getText().toString();
			// Whitespace-only reasons are rejected before any mode-specific check.
			if ("".equals(reason.trim())) {
				ToastUtils.show(PostOperationActivity.this,
						"请输入操作理由", 0);
			} else {
				Map<String, String> params = new HashMap<String, String>();
				params.put("tid", tid);
				params.put("reason", reason);
				params.put("sendmsg", "true");
				params.put("req_enc", "utf-8");
				params.put("resp_enc", "utf-8");
				if (operationType == LOCKPOST) {
					params.put("expirationDate", expirationDate);
					BbsService.post(this, Urls.BBS_LOCK_POST,
							sessionId, params, responseHandler);
				} else if (operationType == MOVEPOST) {
					// toFid stays null until the chooser returns, so moving without choosing only
					// shows a toast.
					if (StringUtils.isEmpty(toFid)) {
						ToastUtils
								.show(PostOperationActivity.this,
										"请选择论坛版块", 0);
					} else {
						params.put("toFid", toFid);
						BbsService.post(this, Urls.BBS_MOVE_POST,
								sessionId, params, responseHandler);
					}
				}
			}
		} else {
			ToastUtils.show(this, "网络异常", 0);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Other request or result codes are ignored, so an unmatched return keeps any earlier
		// choice.
		if (requestCode == REQUEST_CODE && resultCode == RESULT_CODE) {
			Bundle bundle = data.getExtras();
			if (bundle != null) {
				// toFid is replaced even when moveName is empty, while the label updates only for
				// a non-empty name.
				toFid = bundle.getString("toFid");
				moveName = bundle.getString("moveName");
				if (!StringUtils.isEmpty(moveName)) {
					String name = "";
					// A name that already contains "论坛" is shown as it is. Otherwise the text
					// before the first "分会" is kept and "论坛" is appended, so "广州分会" becomes
					// "广州论坛". A name of exactly "分会" splits into an empty array, the length check
					// keeps it whole, and it shows "分会论坛".
					if (moveName.contains("论坛")) {
						name = moveName;
					} else {
						if (moveName.contains("分会")) {
							String[] names = moveName.split("分会");
							if (names != null && names.length > 0) {
								moveName = names[0];
							}
						}
						name = moveName + "论坛";
					}
					moveView.setText(name);
					// Switches the label to a dark text color once a forum is set.
					moveView.setTextColor(Color.parseColor("#333333"));
				}
			}
		}
	}

	/**
	 * Compares view ids against the array. The match gets the focused background and blue text;
	 * every other entry gets the default background and grey text.
	 */
	private void setCheck(TextView view) {
		if (textViews != null && textViews.length > 0) {
			for (int i = 0, len = textViews.length; i < len; i++) {
				if (view.getId() == textViews[i].getId()) {
					textViews[i]
							.setBackgroundResource(R.drawable.app_lock_button_focused_bg);
					textViews[i].setTextColor(Color.parseColor("#007ADF"));
				} else {
					textViews[i]
							.setBackgroundResource(R.drawable.app_lock_button_default_bg);
					textViews[i].setTextColor(Color.parseColor("#555555"));
				}
			}
		}
	}

	/**
	 * 后台回调数据接口
	 */
	private RequestCallBackHandler responseHandler = new RequestCallBackHandler() {
		// Holds the reply parsed in doInBackground for onResponse to read. If it is null, nothing
		// is shown.
		JSONObject response;

		@Override
		public Object doInBackground(HttpManager.PCResponse pcResponse) {
			try {
				response = new JSONObject(pcResponse.getResponse());
			} catch (JSONException e) {
				e.printStackTrace();
				onReceiveFailure(e);
			}
			return null;
		}

		@Override
		public void onResponse(Object result, HttpManager.PCResponse pcResponse) {
			if (response != null) {
				// optInt yields 0 when "status" is missing or not numeric, so such a reply shows
				// the success icon and closes the screen.
				int status = response.optInt("status");
				String desc = response.optString("desc");
				if (status == 0) {
					CustomToastUtils.getInstance(PostOperationActivity.this)
							.showIconTopToast(desc,
									R.drawable.result_success_icon);
					PostOperationActivity.this.finish();
				} else {
					CustomToastUtils.getInstance(PostOperationActivity.this)
							.showIconTopToast(desc,
									R.drawable.result_fail_icon);
				}
			}
		}

		// Transport failures are ignored here, so the screen stays open with no message.
		@Override
		public void onFailure(int status, Exception exc) {
		}
	};
}

/*
 * Lets the user write and send a reply to the OtherComment passed under the intent extra
 * "message". The publish button turns blue while the field holds text. Tapping it calls
 * replyFloor, which checks the input and reads the session id from the logged-in account. It then
 * posts through OtherCommentUtil.replyFloor while a progress bar shows. isSending blocks repeat
 * taps until the callback arrives, and a resultCode of 0 shows success and leaves the page after
 * 300 ms. The soft keyboard is raised 200 ms after each resume.
 */
package cn.com.fentara.android.browser.module.informationcenter.othercomment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.pc.framwork.module.http.HttpManager.PCResponse;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.model.Account;
import cn.com.fentara.android.browser.module.BaseFragmentActivity;
import cn.com.fentara.android.browser.utils.AccountUtils;
import cn.com.fentara.android.browser.utils.ToastUtils;

import com.velrelin.android.basic.Mofang;

import org.json.JSONException;
import org.json.JSONObject;

public class OtherCommentReplyActivity extends BaseFragmentActivity {
	private OtherComment message;
	private FrameLayout back;
	private TextView textView_publish;
	private EditText editText_content;
	private ProgressBar progressBar;

	/**
	 * True from the moment a request is issued until its onFailure or onResponse runs; while true,
	 * a tap on publish only shows a toast.
	 */
	private boolean isSending = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.infor_center_message_reply);

		message = (OtherComment) getIntent().getSerializableExtra("message");
		initView();
	}

	private void initView() {
		back = (FrameLayout) findViewById(R.id.app_back_layout);
		textView_publish = (TextView) findViewById(R.id.submit);
		editText_content = (EditText) findViewById(R.id.editText_content);
		progressBar = (ProgressBar) findViewById(R.id.loadprogress);
		
		
		back.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				back();
			}
		});

		editText_content.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				// Length is checked without trimming, so text of only spaces, e.g. "  " (length
				// 2), turns the button blue even though replyFloor will reject it after trim.
				if (editText_content.getText().toString().length() != 0) {
					textView_publish.setTextColor(Color.parseColor("#0090FF"));
				} else {
					textView_publish.setTextColor(Color.parseColor("#CCCCCC"));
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

		textView_publish.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				replyFloor();
			}
		});
	}

	private void replyFloor() {
		if (isSending) {
			ToastUtils.show(OtherCommentReplyActivity.this, "正在发送...",
					Toast.LENGTH_SHORT);
			return;
		}
		
		// Trimmed length 0 means empty or whitespace-only input; nothing is sent and isSending
		// stays false.
		if (editText_content.getText().toString().trim().length() <= 0) {
			ToastUtils.show(OtherCommentReplyActivity.this, "回复内容不能为空",
					Toast.LENGTH_SHORT);
			return;
		}
		Account account = AccountUtils.getLoginAccount(this);
		// The comment's id is passed as the url argument; OtherCommentUtil.replyFloor trims it and
		// appends it to the BBS reply address.
		String url = message.getId();
		String message1 = editText_content.getText().toString();
		String title = message.getTitle();
		// Concatenation turns the numeric floor id into text, e.g. floor id 12 becomes "12".
		String replyToId = message.getFloorId() + "";
		String sessionId = account.getSessionId();
		// The flag is raised before the request is issued, so a second tap that lands before any
		// callback is refused.
		isSending = true;
		progressBar.setVisibility(View.VISIBLE);
		OtherCommentUtil.replyFloor(url, message1, title, replyToId, sessionId, new RequestCallBackHandler() {

			@Override
			public Object doInBackground(PCResponse arg0) {
				// Returning null means onResponse receives a null first argument; the raw body is
				// read from PCResponse instead.
				return null;
			}

			@Override
			public void onFailure(int arg0, Exception arg1) {
				ToastUtils.showNetworkException(OtherCommentReplyActivity.this);
				isSending = false;
				progressBar.setVisibility(View.GONE);
			}

			@Override
			public void onResponse(Object arg0, PCResponse arg1) {
				// The flag and progress bar are reset before the body is checked, so every outcome
				// below, including parse failure, allows another send.
				isSending = false;
				progressBar.setVisibility(View.GONE);
				if(!TextUtils.isEmpty(arg1.getResponse())) {
					try {
						JSONObject json = new JSONObject(arg1.getResponse());
						// optInt yields 0 when resultCode is absent, so a JSON object without that
						// key is treated as success.
						if (json.optInt("resultCode") == 0) {
							ToastUtils.show(OtherCommentReplyActivity.this, "回复成功!", Toast.LENGTH_SHORT);
							back();
						} else {
							// On any non-zero code the server's resultMsg text is shown and the
							// screen stays open so the user can retry.
							ToastUtils.show(OtherCommentReplyActivity.this, json.optString("resultMsg"), Toast.LENGTH_SHORT);
						}
					} catch (JSONException e) {
						ToastUtils.showLoadFailure(OtherCommentReplyActivity.this);
						e.printStackTrace();
					}
				} else {
					ToastUtils.showLoadFailure(OtherCommentReplyActivity.this);
				}
			}
			
		});
	}
	
	private void replyComment() {
		if (isSending) {
			ToastUtils.show(OtherCommentReplyActivity.this, "正在发送...",
					Toast.LENGTH_SHORT);
			return;
		}
		
		Account account = AccountUtils.getLoginAccount(this);
		String id = message.getTopicId();
		String url = message.getTopicUrl();
		String content = editText_content.getText().toString();
		String title = message.getTitle();
		String floor = message.getFloor() + "";
		String userName = account.getDisplayName();
		String sessionId = account.getSessionId();
		
		isSending = true;
		progressBar.setVisibility(View.VISIBLE);
		
		OtherCommentUtil.replyComment(id, url, content, title, floor, userName,
				sessionId, new RequestCallBackHandler() {
					@Override
					public Object doInBackground(PCResponse arg0) {
						return null;
					}

					@Override
					public void onFailure(int arg0, Exception arg1) {
						ToastUtils.showNetworkException(OtherCommentReplyActivity.this);
						isSending = false;
						progressBar.setVisibility(View.GONE);
					}

					@Override
					public void onResponse(Object arg0, PCResponse arg1) {
						String response = arg1.getResponse();
						if (!TextUtils.isEmpty(response)) {
							isSending = false;
							progressBar.setVisibility(View.GONE);
							try {
								JSONObject json = new JSONObject(response);
								int code = json.optInt("resultCode");
								String msg = json.optString("resultMsg");
								ToastUtils.show(OtherCommentReplyActivity.this, msg,
										Toast.LENGTH_SHORT);
								if (code == 0) {
									if (OtherCommentReplyActivity.this == null
											|| OtherCommentReplyActivity.this.isFinishing()) {
										return;
									}
									OtherCommentReplyActivity.this.setResult(1);
									back();
									Mofang.onEvent(OtherCommentReplyActivity.this, "发表评论数", "回复评论");
								}
							} catch (JSONException e) {
								ToastUtils.showLoadFailure(OtherCommentReplyActivity.this);
								e.printStackTrace();
							}
						}
					}
				});
	}

	/**
	 * Delaying onBackPressed by 300 ms lets the success toast from the reply callback be shown
	 * before the screen closes.
	 */
	private void back() {
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				onBackPressed();
			}
		}, 300);
	}

	@Override
	protected void onPause() {
		super.onPause();
		Mofang.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Called on every resume, not only the first, so the keyboard is requested again after the
		// user returns to this screen.
		showSoft();
		Mofang.onResume(this, "个人中心-回复页");
	}

	private void showSoft() {
		// The request is posted 200 ms later instead of being made directly inside onResume.
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				InputMethodManager inputManager = (InputMethodManager) OtherCommentReplyActivity.this
						.getSystemService(Context.INPUT_METHOD_SERVICE);
				inputManager.showSoftInput(editText_content, 0);
			}
		}, 200);
	}
}

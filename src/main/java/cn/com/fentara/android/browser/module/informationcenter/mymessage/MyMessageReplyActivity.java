/*
 * Lets the user type a reply to one MyMessage taken from the launching Intent and posts it through
 * MyMessageUtil, either as a news-comment reply (type 3) or as a forum floor reply. onCreate loads
 * the message, wires the views, records the login state and, when DalbeliaBrowser.hadBind is 0,
 * opens PostValidateActivity and closes itself. The isSending flag and the progress bar are shared
 * by both reply paths so that only one request runs at a time. A success closes the page through a
 * delayed onBackPressed. The reload path re-runs PostValidateUtils.bind, whose callback may start
 * phone verification with request code 112 that onActivityResult checks.
 */
package cn.com.fentara.android.browser.module.informationcenter.mymessage;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.DalbeliaBrowser;
import cn.com.fentara.android.browser.model.Account;
import cn.com.fentara.android.browser.module.BaseFragmentActivity;
import cn.com.fentara.android.browser.module.commonvalidate.PostValidateActivity;
import cn.com.fentara.android.browser.module.commonvalidate.PostValidateUtils;
import cn.com.fentara.android.browser.utils.AccountUtils;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.browser.utils.ToastUtils;
import cn.com.fentara.android.common.config.Config;
import cn.com.fentara.android.common.widget.CustomException;

import com.velrelin.android.basic.Mofang;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 回复页面
 */
public class MyMessageReplyActivity extends BaseFragmentActivity {

	private FrameLayout back;
	private TextView textView_publish;

	private EditText editText_content;
	private ProgressBar progressBar;

	private boolean isSending = false;
	private MyMessage message;

	private final static int LOGIN_STATE_UNLOGIN = 0;
	private final static int LOGIN_STATE_LOGIN = 1;
	private final static int LOGIN_STATE_LOGIN_DEFALT = 2;

	/**
	 * Set by initLoginState. Only replyComment reads it, and it passes true to the server only for
	 * LOGIN_STATE_LOGIN.
	 */
	private int loginState;

	/**
	 * Sent as the username in replyComment. The shown code never changes it.
	 */
	private String nickName = "太平洋网友";

	private CustomException loadView;
	private RelativeLayout re_reply;

	//校验是否需要绑定手机
	private boolean isRelySwitchs = false;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Window features must be requested before setContentView, so this comes first.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);

		setContentView(R.layout.infor_center_message_reply);

		// Precondition: the Intent must carry a Serializable MyMessage under "message". The
		// publish click calls message.getType() without a null check.
		message = (MyMessage) getIntent().getSerializableExtra("message");

		initView();

		// initView has already run, so the views are wired even when the page closes here and
		// hands off to verification.
		if (DalbeliaBrowser.hadBind == 0) {
			startActivity(new Intent(this, PostValidateActivity.class));
			finish();
		}
	}

	private void initView() {
		back = (FrameLayout) findViewById(R.id.app_back_layout);
		textView_publish = (TextView) findViewById(R.id.submit);
		editText_content = (EditText) findViewById(R.id.editText_content);
		progressBar = (ProgressBar) findViewById(R.id.loadprogress);
		re_reply = (RelativeLayout) findViewById(R.id.re_reply);

		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				back();
			}
		});

		loadView = (CustomException) findViewById(R.id.exceptionView);
		if (null != loadView) {
			loadView.setWhiteMode();
		}
		// 接口请求失败时的重加载事件
		loadView.setClickReLoadListener(new CustomException.LoadViewReloadListener() {
			@Override
			public void reLoad() {
				// Shows the loading state, then asks again whether binding is needed.
				// postSwitchResult handles the answer.
				setLoadViewVisible(true, false, false);
				PostValidateUtils.bind(MyMessageReplyActivity.this,postSwitchResult);
			}

		});

		editText_content.addTextChangedListener(new TextWatcher() {
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// This only recolours the publish label, blue when there is text and gray when
				// empty; it never disables the click. A field holding only spaces turns the label
				// blue, but the trimmed check in the reply methods still rejects it.
				if (editText_content.getText().toString().length() != 0) {
					textView_publish.setTextColor(Color.parseColor("#0090FF"));
				} else {
					textView_publish.setTextColor(Color.parseColor("#CCCCCC"));
				}
			}

			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			public void afterTextChanged(Editable s) {
			}
		});

		textView_publish.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {

				// Type 3 messages go to the comment endpoint. Every other type is answered as a
				// forum floor reply.
				if (message.getType() == 3) {
					replyComment();
				} else {
					replyFloor();
				}
			}
		});

		getAreaName();
	}

	private void getAreaName() {
		initLoginState();
	}

	private void initLoginState() {
		Account account = AccountUtils.getLoginAccount(this);
		// Logged in means an account exists and has a non-empty session ID.
		if (account != null && account.getSessionId() != null && !account.getSessionId().equals("")) {
			loginState = LOGIN_STATE_LOGIN;
		} else {
			loginState = LOGIN_STATE_UNLOGIN;
		}
	}

	private void replyFloor() {
		// isSending blocks a second submit while a request is in flight. It is cleared on failure
		// or when any response arrives.
		if (isSending) {
			ToastUtils.show(this, "正在发送...", 0);
			return;
		}
		// Emptiness is checked on the trimmed text, but the untrimmed text read below is what gets
		// sent.
		String content = editText_content.getText().toString().trim();
		if (content.length() <= 0) {
			ToastUtils.show(this, "回复内容不能为空", 0);
			return;
		}

		// Assumes a logged-in account; a null account would throw at getSessionId below.
		Account account = AccountUtils.getLoginAccount(this);
		String id = message.getId();
		String con = editText_content.getText().toString();
		String title = message.getTitle();
		String replyToId = message.getFloorId() + "";
		String sessionId = account.getSessionId();

		isSending = true;
		progressBar.setVisibility(View.VISIBLE);
		MyMessageUtil.replyFloor(id, con, title, replyToId, sessionId, new RequestCallBackHandler() {
			@Override
			public void onFailure(int state, Exception ex) {
				ToastUtils.exceptionToast(MyMessageReplyActivity.this, ex);
				isSending = false;
				progressBar.setVisibility(View.GONE);

			}

			@Override
			public void onResponse(Object obj, HttpManager.PCResponse res) {
				String jsonString = res.getResponse();
				isSending = false;
				progressBar.setVisibility(View.GONE);
				// With an empty body the flag and progress bar are reset, but no toast is shown.
				if (!TextUtils.isEmpty(jsonString)) {
					try {
						JSONObject json = new JSONObject(jsonString);
						// optInt returns 0 when resultCode is missing, so a JSON body without that
						// key also counts as success.
						if (json.optInt("resultCode") == 0) {
							ToastUtils.show(MyMessageReplyActivity.this, "回复成功!", 0);
							back();
						} else {
							ToastUtils.show(MyMessageReplyActivity.this, json.optString("resultMsg"), 0);
						}
					} catch (JSONException e) {
						ToastUtils.showLoadFailure(MyMessageReplyActivity.this);
						e.printStackTrace();
					}
				}
			}

			@Override
			public Object doInBackground(HttpManager.PCResponse res) {
				return null;
			}
		});

	}

	private void replyComment() {
		if (isSending) {
			ToastUtils.show(this, "正在发送...", 0);
			return;
		}
		if (editText_content.getText().toString().trim().length() <= 0) {
			ToastUtils.show(this, "回复内容不能为空", 0);
			return;
		}

		Account account = AccountUtils.getLoginAccount(this);
		String topicId = message.getTopicId();
		String topicUrl = message.getTopicUrl();
		String con = editText_content.getText().toString();
		String title = message.getTitle();
		// The floor number is turned into text, e.g. floor 5 becomes "5".
		String replyFloor2 = message.getFloor() + "";
		String username = nickName;
		String sessionId = account.getSessionId();

		isSending = true;
		progressBar.setVisibility(View.VISIBLE);
		// isLogIn is true only when initLoginState found a non-empty session ID.
		MyMessageUtil.replyComment(topicId, topicUrl, con, title, replyFloor2, username, sessionId, (loginState == LOGIN_STATE_LOGIN) ? true : false, new RequestCallBackHandler() {
			@Override
			public void onFailure(int state, Exception ex) {
				ToastUtils.exceptionToast(MyMessageReplyActivity.this, ex);
				isSending = false;
				progressBar.setVisibility(View.GONE);

			}

			@Override
			public void onResponse(Object obj, HttpManager.PCResponse res) {
				String jsonString = res.getResponse();
				if (!TextUtils.isEmpty(jsonString)) {
					isSending = false;
					progressBar.setVisibility(View.GONE);
					JSONObject json;
					try {
						json = new JSONObject(jsonString);
						int result = json.optInt("resultCode");
						// The server's resultMsg is toasted on success and on failure alike.
						ToastUtils.show(MyMessageReplyActivity.this, json.optString("resultMsg"), 0);

						if (result == 0) {
							if (MyMessageReplyActivity.this != null && !MyMessageReplyActivity.this.isFinishing()) {
								// Result code 1 tells the caller a comment reply was posted. The
								// floor path sets no result.
								setResult(1);
								back();
								Mofang.onEvent(MyMessageReplyActivity.this, "发表评论数", "回复评论");
							}
						}

					} catch (JSONException e) {
						ToastUtils.showLoadFailure(MyMessageReplyActivity.this);
						e.printStackTrace();
					}

				}

			}

			@Override
			public Object doInBackground(HttpManager.PCResponse res) {
				return null;
			}
		});
	}

	private void back() {
		// onBackPressed is posted 300 ms later on a Handler bound to the calling thread's looper,
		// instead of running at once.
		new Handler().postDelayed(new Runnable() {
			public void run() {
				MyMessageReplyActivity.this.onBackPressed();
			}
		}, 300);
	}

	@Override
	protected void onPause() {
		super.onPause();
		Mofang.onPause(MyMessageReplyActivity.this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every resume, so the keyboard comes back after returning from another page.
		showSoft();
		Mofang.onResume(MyMessageReplyActivity.this, "我的-评论回复页");
		// Analytics page view and extended event for this screen.
		Mofang.onExtEvent(MyMessageReplyActivity.this, Config.MY_COMMENT_REPLY, "page", null, 0, null, null, null);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (null != data) {
			int bindCode = data.getIntExtra("bindphone", -1);
			// 112 is the request code used by validControl. A result of 113 whose bindphone extra
			// is not 1 closes the page; a missing extra reads as -1, which also closes it. Null
			// data skips the check.
			if (requestCode == 112 && resultCode == 113 && bindCode != 1) {
				finish();
			}
		}
	}

	/**
	 * 显示回复框
	 */
	private void showSoft() {
		new Handler().postDelayed(new Runnable() {
			public void run() {
				InputMethodManager inputManager = (InputMethodManager) MyMessageReplyActivity.this
						.getSystemService(Context.INPUT_METHOD_SERVICE);
				// Runs 200 ms after the call and asks for the soft keyboard on the reply field.
				inputManager.showSoftInput(editText_content, 0);
			}
		}, 200);
	}
	/**
	 * 更新绑定后信息
	 */
	private PostValidateUtils.PostSwitchResult postSwitchResult = new PostValidateUtils.PostSwitchResult() {
		@Override
		public void onSuccess(boolean changeName,boolean relySwitchs) {
			// Stores the server's verification switch, may start verification, shows the reply
			// area and resets the load view with no state flags.
			isRelySwitchs = relySwitchs;
			validControl();
			re_reply.setVisibility(View.VISIBLE);
			setLoadViewVisible(false,false,false);
		}

		@Override
		public void onFailure(int code, String msg) {
			isRelySwitchs = false;
			// Shows the network-error view, whose reload listener calls bind again.
			setLoadViewVisible(false,true,false);
		}
	};
	private void validControl() {
		//如果需要绑定手机，跳转验证页
		if(isRelySwitchs){
			// No extras, request code 112, matched in onActivityResult.
			IntentUtils.startActivityForResult(this,PostValidateActivity.class,null,112);
		}
	}

	private void setLoadViewVisible(boolean loading, boolean loadFaild, boolean isNodata) {
		if (null != loadView) {
			// loaded() resets the view first, then at most one state is applied, in priority
			// order: loading, then failure, then no data. For example, (false, true, false) shows
			// the network-error view. All false leaves only the reset.
			loadView.loaded();
			if (loading) {
				loadView.loading();
			} else if (loadFaild) { // 网络异常
				loadView.getExceptionView().setVisibility(View.VISIBLE);
				loadView.setNetworkException();
			} else if (isNodata) { // 无数据
				loadView.getExceptionView().setVisibility(View.VISIBLE);
				loadView.setNoDataDefaultHit();
			}
		}
	}

}

/*
 * Lets a moderator enter a reason for rejecting an application, which the launching intent
 * identifies by applicationId. A text watcher limits the reason to 100 characters and shows a
 * one-time toast while the limit is exceeded. The confirm button rejects blank input; otherwise it
 * POSTs applicationId and the trimmed reason to Urls.REFUSE_CLUB. The request is sent only for a
 * logged-in account, with its session cookie. The server message is always toasted, and any code
 * other than -1 returns result 112 and closes the screen.
 */
package cn.com.fentara.android.bbs.browser.module.bbs.activitys;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.pc.framwork.utils.app.ToastUtils;
import cn.com.pc.framwork.utils.network.NetworkUtils;
import cn.com.fentara.android.bbs.browser.config.Urls;
import cn.com.fentara.android.bbs.browser.module.bbs.R;
import cn.com.fentara.android.bbs.browser.module.model.Account;
import cn.com.fentara.android.bbs.browser.utils.AccountUtils;
import cn.com.fentara.android.bbs.browser.utils.EnvUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class BusinessRebutActivity extends Activity {

	private static final String TAG = "BusinessRebutActivity";
	private FrameLayout app_top_banner_left_layout;
	private TextView app_top_banner_left_text;
	private TextView app_top_banner_right_text;
	private TextView app_top_banner_centre_text;
	private EditText et_rebut;

	private int etFindLength = 0;
	private String url = "";
	/**
	 * Holds the id of the application being rejected, or -1 when the extra is absent; obtainIntent
	 * needs the launching intent to carry extras.
	 */
	private int applicationId;
	private Context mContext;

	private String content;
	private int startSelection;
	private int endSelection;
	private double commentContentLength;
	/**
	 * Makes the over-length toast show once per run of over-limit edits; it is cleared when the
	 * text is back within 100 characters.
	 */
	private boolean isShowTitleToast;
	private boolean isShowEmojiToast;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lib_bbs_business_rebut_layout);
		mContext = this;
		obtainIntent();
		initView();
		setListener();
	}

	private void obtainIntent() {
		applicationId = getIntent().getExtras().getInt("applicationId", -1);
	}

	private void initView() {
		app_top_banner_left_layout = (FrameLayout) findViewById(R.id.app_top_banner_left_layout);
		app_top_banner_left_text = (TextView) findViewById(R.id.app_top_banner_left_text);
		app_top_banner_right_text = (TextView) findViewById(R.id.app_top_banner_right_text);
		// 驳回说明
		app_top_banner_centre_text = (TextView) findViewById(R.id.app_top_banner_centre_text);
		app_top_banner_centre_text.setText("驳回说明");
		app_top_banner_left_text.setText("");
		app_top_banner_right_text.setText("确定");
		app_top_banner_right_text.setVisibility(View.VISIBLE);
		et_rebut = (EditText) findViewById(R.id.et_rebut);
	}

	private void setListener() {
		app_top_banner_left_layout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		et_rebut.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				//输入emoji表情toast是否显示
				isShowEmojiToast = false;

			}

			@Override
			public void afterTextChanged(Editable s) {
				content = s.toString();
				startSelection = et_rebut.getSelectionStart();
				endSelection = et_rebut.getSelectionEnd();
				commentContentLength = content.length();
				//字数过多toast是否显示
				if (commentContentLength > 100) {
					if (!isShowTitleToast) {
						ToastUtils.showShort(BusinessRebutActivity.this, "驳回原因不可超过100字");
						isShowTitleToast = true;
					}
					commentContentLength = 40;
					s.delete(startSelection - 1, endSelection);
					et_rebut.setText(s);
					et_rebut.setSelection(content.length());
				} else {
					isShowTitleToast = false;
				}
		}});
		et_rebut.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// This stops an enclosing scrollable parent from taking the gesture, so the
				// multi-line field can scroll its own text. Returning false lets the EditText
				// still handle the touch normally.
				v.getParent().requestDisallowInterceptTouchEvent(true);
				return false;
			}
		});
		app_top_banner_right_text.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Whitespace-only input counts as empty, so no request is sent and a prompt toast
				// is shown instead.
				if (TextUtils.isEmpty(et_rebut.getText().toString().trim())) {
					ToastUtils.showShort(mContext, "请输入驳回说明");
				} else {
					postRefuseClub();
				}
			}
		});
	}

	private void initUrl() {
		url = Urls.REFUSE_CLUB;
	}

	private RequestCallBackHandler loadListenerNoLogin = new RequestCallBackHandler() {

		@Override
		public void onResponse(Object that, HttpManager.PCResponse pcResponse) {

		}

		@Override
		public void onFailure(int requestCode, Exception e) {
		}

		@Override
		public Object doInBackground(HttpManager.PCResponse pcResponse) {
			return null;
		}
	};
	/**
	 * Callback for the POST. It toasts the server's message field whatever the code, and a missing
	 * code reads as 0 and counts as success. Example: code 0 returns 112 and finishes, while code
	 * -1 keeps the screen open for editing.
	 */
	private RequestCallBackHandler loadListenerLoginIn = new RequestCallBackHandler() {

		@Override
		public void onResponse(Object that, HttpManager.PCResponse pcResponse) {
			try {
				String content = pcResponse.getResponse();
				JSONObject json = new JSONObject(content);
				int code = json.optInt("code");
				String message = json.optString("message");
				ToastUtils.showShort(mContext, message);
				if (code != -1) {
					setResult(112);
					finish();
				}
			} catch (Exception e) {
                // When the reply cannot be parsed, the network state decides the toast: "网络异常"
                // when offline and "处理异常" otherwise.
                if(!NetworkUtils.isNetworkAvailable(mContext)){
                    ToastUtils.showShort(mContext, "网络异常");
                }else {
                    ToastUtils.showShort(mContext,"处理异常");
                }
			}
		}

		@Override
		public void onFailure(int requestCode, Exception e) {
			if(!NetworkUtils.isNetworkAvailable(mContext)){
                ToastUtils.showShort(mContext, "网络异常");
            }else {
                ToastUtils.showShort(mContext,"处理异常");
            }
		}

		@Override
		public Object doInBackground(HttpManager.PCResponse pcResponse) {
			return null;
		}
	};

	/**
	 * 提交驳回申请
	 */
	private void postRefuseClub() {
		// Going offline stops the submission here with a toast before any request is built.
		if (!NetworkUtils.isNetworkAvailable(mContext)) {
			ToastUtils.showShort(mContext, "网络异常");
			return;
		}
		// The target URL is set just before each request, from Urls.REFUSE_CLUB.
		initUrl();
		Map<String, String> headers = new HashMap<String, String>();
		Map<String, String> postEntity = new HashMap<String, String>();
		postEntity.put("applicationId", applicationId + "");
		if (!TextUtils.isEmpty(et_rebut.getText().toString().trim())) {
			postEntity.put("reason", et_rebut.getText().toString().trim());
		} else {
			postEntity.put("reason", "");
		}
		// The POST is sent only when an account is logged in; if not, nothing is sent and no toast
		// appears. The Cookie header is added only when the session id is non-empty.
		if (AccountUtils.isLogin(getApplicationContext())) {
			Account account = AccountUtils.getLoginAccount(this);
			if (!TextUtils.isEmpty(account.getSessionId())) {
				headers.put("Cookie", EnvUtil.COMMON_SESSION_ID_IN_COOKIE + account.getSessionId() + ";");
			}
			// FORCE_NETWORK with POST sends the form fields in postEntity, and the reply goes to
			// loadListenerLoginIn.
			HttpManager.getInstance().asyncRequest(url, loadListenerLoginIn, HttpManager.RequestType.FORCE_NETWORK,
					HttpManager.RequestMode.POST, url, headers, postEntity);
		}
	}

}

/*
 * Screen for writing one private message to another user and posting it to the server. onCreate
 * reads the recipient id, nickname and a from tag from the intent extras; from picks the page
 * title and the analytics page reported in onResume. The send button's click listener checks the
 * text and the recipient, stores the text in msgText and only then calls sendMessage. sendMessage
 * posts it with the session cookie and goes back two seconds after the server answers with code 0.
 */
package cn.com.fentara.android.browser.module.informationcenter.myprivatemessage;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.bbs.browser.utils.UrlBuilder;
import cn.com.fentara.android.browser.DalbeliaBrowser;
import cn.com.fentara.android.browser.module.BaseFragmentActivity;
import cn.com.fentara.android.browser.module.commonvalidate.PostValidateActivity;
import cn.com.fentara.android.browser.utils.AccountUtils;
import cn.com.fentara.android.browser.utils.CountUtils;
import cn.com.fentara.android.browser.utils.EnvUtil;
import cn.com.fentara.android.browser.utils.ToastUtils;
import cn.com.fentara.android.common.config.Config;
import cn.com.fentara.android.common.config.Urls;

import com.velrelin.android.basic.Mofang;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ReplyMsgActivity extends BaseFragmentActivity {
	private String userId;
	private String myId;
	private String nickName;
	private String from;
	private EditText contentEdit;
	private TextView nameTextView;
	private Button sendBtn;
	private String msgText;
	private TextView backLayout;
	private TextView pageTitleTextView;

	private Handler handler = new Handler();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.infor_center_private_message_reply);

		// When hadBind is 0 the user is sent to PostValidateActivity and this activity is
		// finished.
		if (DalbeliaBrowser.hadBind == 0) {
			Intent intent = new Intent(ReplyMsgActivity.this,
					PostValidateActivity.class);
			startActivity(intent);
			finish();
		}

		// The user's own id comes from the login account so the send handler can refuse a message
		// addressed to oneself.
		myId = AccountUtils.getLoginAccount(this).getUserId();
		// 获取Extras
		if (getIntent().getExtras() != null) {
			Bundle bundle = getIntent().getExtras();
			userId = bundle.getString("userId");
			nickName = bundle.getString("nickName");
			from = bundle.getString("from");
		}
		initView();
	}

	private void initView() {
		backLayout = (TextView) findViewById(R.id.app_top_banner_left_text);
		sendBtn = (Button) findViewById(R.id.send_btn);
		contentEdit = (EditText) findViewById(R.id.editText_content);
		nameTextView = (TextView) findViewById(R.id.send_to_name);
		nameTextView.setText(nickName);

		backLayout.setOnClickListener(clicklistener);
		sendBtn.setOnClickListener(clicklistener);

		pageTitleTextView = (TextView) findViewById(R.id.app_page_title);
		// Only the exact value "reply" gets the reply title; any other value, including "other",
		// gets the send title.
		if (from.compareTo("reply") == 0) {
			pageTitleTextView.setText("回私信");
		} else {
			pageTitleTextView.setText("发私信");
		}
	}

	private View.OnClickListener clicklistener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			// 返回
			case R.id.app_top_banner_left_text:
				onBackPressed();
				break;

			// 发送
			case R.id.send_btn:
				msgText = contentEdit.getText().toString();
				// Only the exact empty string is rejected, so text made of spaces is still sent.
				if (msgText == null || msgText.compareTo("") == 0) {
					ToastUtils.show(ReplyMsgActivity.this, "请输入私信内容",
							0);
				} else if (myId.equals(userId)) {
					ToastUtils.show(ReplyMsgActivity.this, "不能给自己发私信",
							0);
				} else {
					sendMessage();
				}
				break;

			default:
				break;
			}

		}
	};

	/**
	 * With no session id nothing is sent and no message is shown. Otherwise the session goes in a
	 * Cookie header, and the recipient (accountId) and text (content) are posted to a URL built
	 * with act=create and UTF-8 request and response encodings.
	 */
	private void sendMessage() {
		String sessionId = AccountUtils.getLoginAccount(this).getSessionId();

		if (sessionId != null && !"".equals(sessionId)) {
			Map<String, String> headers = new HashMap<String, String>();
			headers.put("Cookie", EnvUtil.COMMON_SESSION_ID_IN_COOKIE
					+ sessionId);
			headers.put("app", "DALBELIA_INFO_ANDR");

			Map<String, String> params = new HashMap<String, String>();
			params.put("accountId", userId);
			params.put("content", msgText);

			// 构造url
			String url = UrlBuilder.url(Urls.SEND_PRIVATE_MSG)
					.param("act", "create").param("resp_enc", "utf-8")
					.param("req_enc", "utf-8").build();

			HttpManager.getInstance().asyncRequest(url,
					new RequestCallBackHandler() {

						@Override
						public Object doInBackground(HttpManager.PCResponse response) {
							// Nothing is parsed in the background, so onResponse reads the raw
							// body itself.
							return null;
						}

						@Override
						public void onFailure(int arg0, Exception arg1) {
							ToastUtils.showNetworkException(getApplicationContext());
						}

						@Override
						public void onResponse(Object arg0, HttpManager.PCResponse response) {

							// An empty body is ignored; otherwise code 0 means success and any
							// other code shows the server's message field.
							if (!TextUtils.isEmpty(response.getResponse())) {
								try {
									JSONObject json = new JSONObject(response
											.getResponse());

									if (json.optInt("code") == 0) {
										// 发送成功
										ToastUtils.show(ReplyMsgActivity.this, "发送成功", 0);

										// The Handler was created on the main thread, so the
										// delayed back press runs there after 2000 ms, giving the
										// success toast time to show.
										handler.postDelayed(new Runnable() {
											public void run() {
												onBackPressed();
											}
										}, 2000);

									} else {
										ToastUtils.show(ReplyMsgActivity.this, json.optString("message"),
												0);
									}

								} catch (JSONException e) {
									e.printStackTrace();
									// 处理异常
									ToastUtils
											.show(ReplyMsgActivity.this, "处理异常",
													0);
								}
							}

						}

					}, HttpManager.RequestType.NETWORK_FIRST,
					HttpManager.RequestMode.POST, url, headers, params);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Mofang is notified on each pause, matching the call made in onResume.
		Mofang.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The counter goes up on every resume, not only the first. The page name and event key
		// follow from: "other", "reply", or anything else.
		CountUtils
				.incCounterAsyn(Config.COUNTER_PERSONAL_CENTER);
		if (from.compareTo("other") == 0) {
			Mofang.onResume(this, "他人中心-发私信");
			Mofang.onExtEvent(this,
					Config.OTHER_SEND_PRIVATE_MSG,
					"page", null, 0, null, null,
					null);
		} else if (from.compareTo("reply") == 0) {
			Mofang.onResume(this, "我的-回私信");
			Mofang.onExtEvent(this,
					Config.MY_REPLY_PRIVATE_MSG,
					"page", null, 0, null, null,
					null);
		} else {
			Mofang.onResume(this, "我的-发私信");
			Mofang.onExtEvent(this,
					Config.MY_SEND_PRIVATE_MSG,
					"page", null, 0, null, null,
					null);
		}
	}
}

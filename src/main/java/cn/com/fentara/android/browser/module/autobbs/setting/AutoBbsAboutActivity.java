/*
 * Shows an about screen with a back button and a button that makes the current user follow a fixed
 * account on social provider 1. A click on that button goes to attentionMe, which uses a stored
 * access token or runs authorization first. addAttention then sends the request on a worker thread
 * and turns the JSON reply into a code in Message.arg1. addAttentionHandler gets that code on the
 * main thread and shows the matching toast.
 */
package cn.com.fentara.android.browser.module.autobbs.setting;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Toast;

import cn.com.fentara.android.browser.R;
import cn.com.fentara.android.browser.module.BaseFragmentActivity;

import com.velrelin.android.basic.Mofang;
import com.velrelin.android.develop.sns.MFSnsAuthListener;
import com.velrelin.android.develop.sns.MFSnsService;
import com.velrelin.android.develop.sns.MFSnsUser;
import com.velrelin.android.develop.sns.MFSnsUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 关于我们
 * 
 */
public class AutoBbsAboutActivity extends BaseFragmentActivity {

	private ImageButton backBtn;
	private LinearLayout attentionMeBtn;

	/**
	 * This handler is created with the activity, so it handles messages on the main thread. An
	 * arg1 of 0 means the follow worked, 1 means the account was already followed, and any other
	 * value means it failed.
	 */
	Handler addAttentionHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			String arg1 = msg.arg1 == 0 ? "关注成功" : msg.arg1 == 1 ? "已经添加过关注"
					: "关注失败";
			Toast.makeText(AutoBbsAboutActivity.this, arg1, Toast.LENGTH_SHORT)
					.show();
		}
	};

	private void addAttention(final String access_token) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				String result = MFSnsUtil.addAttentionSina(access_token,
						"示例账号");
				Message message = new Message();
				try {
					JSONObject object = new JSONObject(result);
					// optString gives an empty string when id is missing, so only a reply that
					// carries an id counts as success. Without an id, error_code 400 maps to 1,
					// and any other or missing code maps to 2.
					String id = object.optString("id");
					if (id == null || "".equals(id)) {
						if (object.optInt("error_code") == 400)
							message.arg1 = 1;
						else
							message.arg1 = 2;
					} else {
						message.arg1 = 0;
					}
				} catch (JSONException e) {
					// A reply that is not a JSON object is reported to the handler as a failure.
					message.arg1 = 2;
					e.printStackTrace();
				}
				addAttentionHandler.sendMessage(message);
			}
		}).start();
	}

	private void attentionMe() {
		if (MFSnsUtil.isAuthorized(AutoBbsAboutActivity.this, 1)) {
			String token = MFSnsUtil.getOpenUser(AutoBbsAboutActivity.this, 1).getAccessToken();
			addAttention(token);
		} else {
			// After authorization succeeds, the token is read back from the stored user. The
			// context passed to onSucceeded is then cast to Activity and finished, so it must be
			// an Activity.
			MFSnsService.auth(AutoBbsAboutActivity.this, 1, new MFSnsAuthListener() {
				@Override
				public void onSucceeded(Context context, MFSnsUser snsUser) {
					String token = MFSnsUtil
							.getOpenUser(AutoBbsAboutActivity.this, 1).getAccessToken();
					addAttention(token);
					((Activity) context).finish();
				}
			});
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about_app);
		backBtn = (ImageButton) findViewById(R.id.backBtn);
		backBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		
		});
		attentionMeBtn = (LinearLayout) findViewById(R.id.attentionMeBtn);
		attentionMeBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				attentionMe();
			}
		
		});
	}

	/**
	 * Paired with onResume, which reports this screen to Mofang under its page label.
	 */
	protected void onPause() {
		super.onPause();
		Mofang.onPause(this);
	}

	protected void onResume() {
		super.onResume();
		Mofang.onResume(this, "关于我们页");
	}
}

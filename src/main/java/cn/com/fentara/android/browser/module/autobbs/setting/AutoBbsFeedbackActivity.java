/*
 * Shows a feedback conversation and lets the user send new feedback. onCreate builds the views,
 * then initDate asks MFFeedbackService to check for replies. Either outcome makes updateHandler
 * reload all local replies into list, reverse them, rebind the adapter and scroll to the end.
 * sendSuggestion checks the input, puts the new item at the front of list, refreshes the adapter
 * and submits the item. When the result arrives, submitHandler clears the field or shows a
 * warning.
 */
package cn.com.fentara.android.browser.module.autobbs.setting;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.fentara.android.browser.R;
import cn.com.fentara.android.browser.module.BaseFragmentActivity;
import cn.com.fentara.android.browser.utils.SkinUtils;
import cn.com.fentara.android.common.config.Env;
import cn.com.pc.framwork.utils.network.NetworkUtils;

import com.velrelin.android.basic.Mofang;
import com.velrelin.android.basic.feedback.MFFeedback;
import com.velrelin.android.basic.feedback.MFFeedbackReplyListener;
import com.velrelin.android.basic.feedback.MFFeedbackService;
import com.velrelin.android.basic.feedback.MFFeedbackSubmitListener;

import java.util.Collections;
import java.util.List;

public class AutoBbsFeedbackActivity extends BaseFragmentActivity {

	private FrameLayout frameLayout_top; // 头部
	private ImageButton backBtn;
	private ListView listView;
	private TextView sendBtn;
	private EditText et;
	private LinearLayout sendBtnLayout; // 发送按钮布局
	private List<MFFeedback> list;
	private AutoBbsFeedbackBaseAdapter baseAdapter;

	/**
	 * Hides the keyboard, then waits 300 ms before going back. The keyboard is only hidden when a view has focus.
	 */
	private void back() {
		View focus = getCurrentFocus();
		if (focus != null)
			((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(focus.getWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				onBackPressed();
			}
		}, 300);
	}

	/**
	 * Unlike back(), this method does not check getCurrentFocus(), so some view is expected to
	 * hold focus when submitHandler calls it.
	 */
	private void closeSoftInput() {
		((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);
	}

	private Handler submitHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// what is 1 from onSubmitSucceeded and -1 from onSubmitFailed. Both paths hide the
			// keyboard, but only success clears the typed text.
			if (msg.what == 1) {
				et.setText("");
				closeSoftInput();
			} else {
				showMiniToast("反馈未成功,请稍候再试!");
				closeSoftInput();
			}
		}
	};

	private Handler updateHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// Reads the locally stored replies, not the list handed to the reply listener, and
			// assigns a new list that sendSuggestion later appends to.
			list = MFFeedbackService.getLocalAllReply(AutoBbsFeedbackActivity.this);
			if (list != null && !list.isEmpty())
				Collections.reverse(list);
			baseAdapter = new AutoBbsFeedbackBaseAdapter(AutoBbsFeedbackActivity.this, list);
			listView.setAdapter(baseAdapter);
			// Selecting position size(), one past the last item, scrolls the list to its end.
			if (list != null)
				listView.setSelection(list.size());
		}
	};

	private void initDate() {
		// New replies and no replies are handled the same way: each one only triggers a reload
		// from local storage on the main thread.
		MFFeedbackService.update(this, new MFFeedbackReplyListener() {

			@Override
			public void onDetectedNewReplies(List<MFFeedback> list) {
				updateHandler.sendEmptyMessage(0);
			}

			@Override
			public void onDetectedNothing() {
				updateHandler.sendEmptyMessage(0);
			}
		});
	}

	private void initViews() {
		frameLayout_top = (FrameLayout) findViewById(R.id.frameLayout_top);
		backBtn = (ImageButton) findViewById(R.id.backBtn);
		backBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				back();
			}
		});
		sendBtnLayout = (LinearLayout) findViewById(R.id.sendBtnLayout);
		sendBtn = (TextView) findViewById(R.id.sendBtn);
		sendBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				sendSuggestion();
			}
		});
		et = (EditText) findViewById(R.id.car_vs_activity_handle_listview);
		et.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				sendBtnLayout.setVisibility(View.VISIBLE);
			}
		});
		et.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				sendBtnLayout.setVisibility(View.VISIBLE);
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});
		listView = (ListView) findViewById(R.id.listView);
		// list is still null at this point, so the adapter starts empty until updateHandler
		// replaces it.
		baseAdapter = new AutoBbsFeedbackBaseAdapter(this, list);
		listView.setAdapter(baseAdapter);
		// This is the space left after the tab and top banner. The input gets a fifth of it: for
		// example, 1920 - 100 - 150 = 1670 gives 334 pixels after truncation.
		int height = Env.screenHeight - Env.tabHeight - Env.topBannerHeight;
		setLayparams(et, (int) (height * 0.2));
		setLayparams(listView, LinearLayout.LayoutParams.MATCH_PARENT);
	}

	/**
	 * 设置界面参数
	 * 
	 * @param v
	 * @param height
	 */
	private void setLayparams(View v, int height) {
		LinearLayout.LayoutParams parms = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, height);
		v.setLayoutParams(parms);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Passes 0 for the entering animation and plays right_fade_out as this screen leaves.
		overridePendingTransition(0, R.anim.right_fade_out);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.autobbs_feedback);
		initViews();
		initDate();
		SkinUtils.setTopBannerSkin(this, frameLayout_top,"app_top_banner_layout_background.png");
		SkinUtils.setSkin4Src(getApplicationContext(), backBtn,"app_back_white.png");
	}

	protected void onPause() {
		super.onPause();
		Mofang.onPause(this);
	}

	protected void onResume() {
		super.onResume();
		Mofang.onResume(this, "意见反馈页");
	}
	
	/**
	 * Moves the last item to the front and shifts the rest back by one slot. list.get(i - 1) is
	 * read after remove(i), so each step copies the previous element up one slot. For example, [A,
	 * B, C] goes through [A, B, B] and [A, A, B] and ends as [C, A, B].
	 */
	public void reverse() {
		if (list != null && list.size() > 1) {
			int len = list.size() - 1;
			MFFeedback temp = list.get(len);
			for (int i = len; i >= 0; i--) {
				list.remove(i);
				if (i == 0)
					list.add(i, temp);
				else if (i >= 1)
					list.add(i, list.get(i - 1));
			}
		}
	}

	// 发送意见
	protected void sendSuggestion() {
		// The checks run in order: network, then blank or whitespace-only text, then length.
		// Length counts the untrimmed text, so 500 characters are accepted and 501 are rejected.
		if (!NetworkUtils.isNetworkAvailable(getApplicationContext())) {
			showMiniToast("未找到网络连接！");
		} else if (et.getText() == null
				|| (et.getText() != null && "".equals(et.getText().toString()
						.trim()))) {
			showMiniToast("提交内容为空,请填写内容！");
		} else if (et.getText() != null && et.getText().length() > 500) {
			showMiniToast("意见内容请不要超过500字！");
		} else {
			MFFeedback feedback = new MFFeedback(et.getText().toString());
			// The adapter draws any user type other than 1 with the user bubble and a date.
			feedback.setUserType(0);
			// The timestamp is whole seconds as a decimal string, which the adapter parses back
			// with Integer.valueOf.
			feedback.setTimestamp(((System.currentTimeMillis()) / 1000) + "");
			// Nothing is added or submitted until updateHandler has loaded list.
			if (list != null) {
				list.add(feedback);
				// Rotates the new item from the end of list to the front.
				if (list != null && list.size() > 1)
					reverse();
				baseAdapter.notifyDataSetChanged();
				// The callbacks only post a code to submitHandler, which does the UI work.
				MFFeedbackService.submit(this, feedback,new MFFeedbackSubmitListener() {
					@Override
					public void onSubmitSucceeded(MFFeedback feedback) {
						submitHandler.sendEmptyMessage(1);
					}

					@Override
					public void onSubmitFailed() {
						submitHandler.sendEmptyMessage(-1);
					}
				});
			}
		}
	}

	protected void showMiniToast(String text) {
		Toast toast = Toast.makeText(AutoBbsFeedbackActivity.this, text,
				Toast.LENGTH_SHORT);
		toast.setGravity(Gravity.BOTTOM, 0, 0);
		toast.show();
	}
}

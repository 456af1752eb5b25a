/*
 * Lets a moderator type a reason for rejecting one club join application and submit it. The
 * application is named by the applicationId int extra, read in onCreate before the views are set
 * up. A text watcher caps the reason at 100 characters, and the confirm button in the title bar
 * calls postRefuseClub only when the trimmed text is not empty. postRefuseClub checks the network
 * and login, then POSTs the id, the reason and the session cookie to Urls.REFUSE_CLUB. On a reply
 * whose code is not -1, loadListenerLoginIn sets result code 112 and finishes, so the caller can
 * tell that a rejection was sent.
 */
package cn.com.fentara.android.bbs.browser.module.bbs;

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
import cn.com.fentara.android.bbs.browser.module.model.Account;
import cn.com.fentara.android.bbs.browser.utils.AccountUtils;
import cn.com.fentara.android.bbs.browser.utils.EnvUtil;
import cn.com.fentara.android.bbs.common.config.Urls;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class BusinessRebutActivity extends Activity{
	
	private Context mContext;
	
	private static final String TAG = BusinessRebutActivity.class.getSimpleName();
	
	private FrameLayout app_top_banner_left_layout;
	
	private TextView app_top_banner_centre_text,app_top_banner_left_text,app_top_banner_right_text;
	
	private EditText et_rebut;
	
	private String content;
	/**
	 * Holds the current text length as a double; it is only compared against 100.
	 */
	private double commentContentLength;
	private int startSelection,endSelection;
	private int etFindLength = 0;
	/**
	 * isShowTitleToast is set when the over-limit toast is shown and cleared whenever the text is
	 * back within 100 characters; isShowEmojiToast is only reset before each change.
	 */
	private boolean isShowTitleToast,isShowEmojiToast;
	
	/**
	 * Stays -1 when the intent has no applicationId, and is then sent as "-1".
	 */
	private int applicationId;//当前申请的ID
	private String url = "";
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lib_bbs_business_rebut_layout);
		mContext = this;
		obtainIntent();
		initView();
		setListener();
	}
	
	private void obtainIntent(){
		// Requires the launching intent to carry an extras bundle; a bundle without the key gives
		// the -1 default.
		applicationId = getIntent().getExtras().getInt("applicationId", -1);
	}
	
	private void initView(){
		app_top_banner_left_layout = (FrameLayout) findViewById(R.id.app_top_banner_left_layout);
		app_top_banner_left_text = (TextView) findViewById(R.id.app_top_banner_left_text);
		app_top_banner_right_text = (TextView) findViewById(R.id.app_top_banner_right_text);
		app_top_banner_centre_text = (TextView) findViewById(R.id.app_top_banner_centre_text);
		app_top_banner_centre_text.setText("驳回说明");
		app_top_banner_left_text.setText("");
		app_top_banner_right_text.setText("确定");
		app_top_banner_right_text.setVisibility(View.VISIBLE);
		et_rebut = (EditText) findViewById(R.id.et_rebut);
	}
	
	private void setListener(){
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
				isShowEmojiToast = false;
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				content = s.toString();
				startSelection = et_rebut.getSelectionStart();
				endSelection = et_rebut.getSelectionEnd();
				
				commentContentLength = content.length();// 新的长度
				// For example, typing a 101st character with the cursor at the end gives start =
				// end = 101, so delete(100, 101) removes that character and the text returns to
				// 100 characters.
				if(commentContentLength > 100){
					if(!isShowTitleToast){
						ToastUtils.showShort(BusinessRebutActivity.this, "驳回原因不可超过100字");
						isShowTitleToast = true;
					}
					commentContentLength = 40;
					s.delete(startSelection - 1, endSelection); // 删除光标前的字符
					et_rebut.setText(s);
					et_rebut.setSelection(content.length());
				}else{
					isShowTitleToast = false;
				}
				
			}
		});
		et_rebut.setOnTouchListener(new View.OnTouchListener() {
             @Override
             public boolean onTouch(View v, MotionEvent event) {
                     // Stops ancestor views from taking over the touch gesture so the text field
                     // can scroll its own content; returning false still lets the EditText handle
                     // the event.
                     v.getParent().requestDisallowInterceptTouchEvent(true);
                     return false;
             }
		});
		app_top_banner_right_text.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Whitespace-only input counts as empty and only shows a prompt.
				if(TextUtils.isEmpty(et_rebut.getText().toString().trim())){
					ToastUtils.showShort(mContext, "请输入驳回说明");
				}else {
					postRefuseClub();
				}
			}
		});
	}
	
	
	private void initUrl() {
		url = Urls.REFUSE_CLUB;
	}
	
	/**
	 * 提交驳回说明
	 */
	private void postRefuseClub(){
		// Offline, nothing is sent and only a toast is shown.
		if (!NetworkUtils.isNetworkAvailable(mContext)) {
			ToastUtils.showShort(mContext, "网络异常");
		} else {
			initUrl();
			Map<String, String> header = new HashMap<String, String>();
			Map<String, String> params = new HashMap<String, String>();
			// Both values go as form parameters, with the reason trimmed.
			params.put("applicationId", applicationId+"");
			if(!TextUtils.isEmpty(et_rebut.getText().toString().trim())){
				params.put("reason", et_rebut.getText().toString().trim());
			}else {
				params.put("reason", "");
			}
			// The request is sent only for a logged-in user; the cookie is added only when the
			// session id is not empty.
			if (AccountUtils.isLogin(getApplicationContext())) {
				Account account = AccountUtils.getLoginAccount(this);
				if (!TextUtils.isEmpty(account.getSessionId())) {
					header.put("Cookie", EnvUtil.COMMON_SESSION_ID_IN_COOKIE + account.getSessionId() + ";");
				}
				// The reply is handled by loadListenerLoginIn, and FORCE_NETWORK asks for a
				// network request.
				HttpManager.getInstance().asyncRequest(url,
						loadListenerLoginIn, HttpManager.RequestType.FORCE_NETWORK,
						HttpManager.RequestMode.POST, url, header, params);
			}
		}
	}

	
	private RequestCallBackHandler loadListenerNoLogin = new RequestCallBackHandler() {

		@Override
		public Object doInBackground(HttpManager.PCResponse response) {
			return null;
		}

		@Override
		public void onResponse(Object t, HttpManager.PCResponse response) {

		}

		@Override
		public void onFailure(int errorCode, Exception e) {
		}
	};
	
	/**
	 * Handles the reply to the rejection POST and decides whether the screen closes.
	 */
	private RequestCallBackHandler loadListenerLoginIn = new RequestCallBackHandler() {

		@Override
		public Object doInBackground(HttpManager.PCResponse response) {
			return null;
		}

		@Override
		public void onResponse(Object t, HttpManager.PCResponse response) {
			try{
				String resString = response.getResponse();
				JSONObject object = new JSONObject(resString);
				// Only code -1 keeps the screen open; any other value, including 0 when the key is
				// absent, counts as success. The server's message is shown in both cases, or an
				// empty string if it has none.
				int code = object.optInt("code");
				String message = object.optString("message");
				ToastUtils.showShort(mContext, message);
				if(code != -1){
					// Result code 112 tells the launching activity that the rejection went
					// through.
					setResult(112);
					finish();
				}
			}catch(Exception e){
				// An unparsable reply is reported as a network error if the device is offline at
				// that moment, and as a processing error otherwise.
				if (!NetworkUtils.isNetworkAvailable(mContext)){
					ToastUtils.showShort(mContext, "网络异常");
				}else{
					ToastUtils.showShort(mContext, "处理异常");
				}
			
			}
		}

		@Override
		public void onFailure(int errorCode, Exception e) {
			// Failures use the same split between a network-error toast and a processing-error
			// toast.
			if (!NetworkUtils.isNetworkAvailable(mContext))
				ToastUtils.showShort(mContext, "网络异常");
			else
				ToastUtils.showShort(mContext, "处理异常");
		}
	};
	

}

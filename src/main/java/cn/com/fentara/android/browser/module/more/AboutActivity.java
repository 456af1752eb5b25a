/*
 * About screen with a skinned banner and back button, plus a button that follows an account with
 * the user's social sign-in. If account type 1 already holds a token, that token is used directly;
 * otherwise an auth flow starts, its result comes back through onActivityResult, and the success
 * listener then makes the follow request. The request runs on a worker thread, and a result code
 * in msg.arg1 is passed to a Handler that shows a toast on the main thread.
 */
package cn.com.fentara.android.browser.module.more;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.fentara.android.browser.R;
import cn.com.fentara.android.browser.module.BaseFragmentActivity;
import cn.com.fentara.android.browser.utils.SkinUtils;

import com.velrelin.android.basic.Mofang;
import com.velrelin.android.develop.sns.MFSnsAuthListener;
import com.velrelin.android.develop.sns.MFSnsSinaAuth;
import com.velrelin.android.develop.sns.MFSnsUser;
import com.velrelin.android.develop.sns.MFSnsUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class AboutActivity extends BaseFragmentActivity {

	private View view;
	
	
	private RelativeLayout relativeLayout_banner;
	private ImageView backBtn;// 返回按钮
	private TextView attentionMeBtn;
	
	/**
	 * Created only when no token exists; while it is null, onActivityResult forwards nothing.
	 */
	private MFSnsSinaAuth sinaAuth;

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about_app);
		relativeLayout_banner= (RelativeLayout)findViewById(R.id.relativeLayout_banner);
		this.view = LayoutInflater.from(this).inflate(
				R.layout.about_app, null);
		this.drawable = view.getBackground();
		backBtn = (ImageView) findViewById(R.id.app_back_white);
		SkinUtils.setTopBannerSkin(this,relativeLayout_banner, "app_top_banner_layout_background.png");
		SkinUtils.setSkin4Src(this,backBtn, "app_back_white.png");
		backBtn.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				onBackPressed();
			}});
		
		attentionMeBtn = (TextView) findViewById(R.id.attentionMeBtn);
		attentionMeBtn.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				attentionMe();
			}
			
		});
	}

	private void attentionMe(){
		// An existing token skips the auth flow.
		if(MFSnsUtil.isAuthorized(this, 1)){
			//已经存在Token信息，无需再次认证
			String accessToken = MFSnsUtil.getOpenUser(this, 1).getAccessToken();
			addAttention(accessToken);
		}else{
			MFSnsAuthListener listener = new MFSnsAuthListener(){

				@Override
				public void onSucceeded(Context context, MFSnsUser user) {
					String accessToken = MFSnsUtil.getOpenUser(AboutActivity.this, 1).getAccessToken();
					addAttention(accessToken);
				}};
			sinaAuth = new MFSnsSinaAuth();
			sinaAuth.authSina(this, listener);
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The auth flow returns through an activity result, so without this forwarding onSucceeded
		// would never run.
		if(sinaAuth!=null)
			sinaAuth.onActivityResult(requestCode, resultCode, data);
	}
	
	private void addAttention(final String tokenK){
		// The follow request is a network call, so it runs off the main thread.
		new Thread(new Runnable(){
			@Override
			public void run() {
				String jsonResult = MFSnsUtil.addAttentionSina(
						tokenK, getApplicationContext().getString(R.string.app_about_attention));
				Message msg = new Message();
				try {
					JSONObject json = new JSONObject(jsonResult);
					// A non-empty "id" means success (0); otherwise error_code 400 gives 1 and
					// anything else gives 2. For example, {"id":"123"} gives 0, {"error_code":400}
					// gives 1, and unparsable text gives 2 via the catch. optInt returns 0 when
					// error_code is missing.
					String id = json.optString("id");
					
					if(id!=null&&!"".equals(id)){
						msg.arg1 = 0;
					}else{
						int errorCode = json.optInt("error_code");
						if(errorCode==400)
							msg.arg1 = 1;
						else
							msg.arg1 = 2;
					}
				} catch (JSONException e) {
					msg.arg1 = 2;
					e.printStackTrace();
				}
				addAttentionHandler.sendMessage(msg);
			}
		}).start();
		
	}
	
	/**
	 * Created with the activity on the main thread, so the toast below is shown on that thread.
	 */
	Handler addAttentionHandler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			String message = "";
			// 0 shows "follow succeeded", 1 "already followed", and any other code "follow
			// failed".
			if(msg.arg1==0)
				message = "关注成功";
			else if(msg.arg1==1)
				message = "已经添加过关注";
			else
				message = "关注失败";
			Toast.makeText(AboutActivity.this, message, Toast.LENGTH_SHORT).show();
		}
	};

	@Override
	protected void onPause() {
		Mofang.onPause(this);
		super.onPause();
	}

	@Override
	protected void onResume() {
		// The label names this page as "More - About us" for the resume hook.
		Mofang.onResume(this, "更多-关于我们");
		super.onResume();
	}

}

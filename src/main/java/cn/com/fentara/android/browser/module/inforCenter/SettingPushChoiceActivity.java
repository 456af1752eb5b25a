/*
 * Shows and changes two push settings: whether notifications are on, and a no-disturb mode. The
 * notification state comes from the system permission and cannot be toggled here; tapping it only
 * opens a dialog that leads to the app's system details page, and onResume picks up any change
 * made there. The no-disturb state is kept through SettingSaveUtil and toggled in place. Both
 * paths end in resumeJPush, which starts the Getui push service with a silent time or stops it,
 * and in the switch-drawing methods, which keep the two switch views in step with the two fields.
 */
package cn.com.fentara.android.browser.module.inforCenter;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.module.BaseFragmentActivity;
import cn.com.fentara.android.browser.utils.PushStatusUtils;
import cn.com.fentara.android.browser.utils.SettingSaveUtil;
import cn.com.fentara.android.common.getui.GTPushService;

import com.igexin.sdk.PushManager;

import java.util.HashSet;
import java.util.Set;

public class SettingPushChoiceActivity extends BaseFragmentActivity {

	private View pushSwitchView; 				//消息推送按键
	private View noDisturbSwitchView; 			//免打扰按键
	private View pushOnView;					//消息推送按键on
	private View pushOffView;					//消息推送按键off
	private View noDisturbOnView;				//免打扰按键on
	private View noDisturbOffView;				//免打扰按键off
	private View noDisturbCoverView;			//免打扰遮盖view

	/**
	 * Read once in getSavedData, then compared in onResume to detect a permission change made
	 * outside this screen.
	 */
	private boolean isPushOn; 					//记录现在消息推送的情况
	private boolean isNoDisturbOn; 				//记录现在免打扰的情况

	private Class userPushService = GTPushService.class;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.setting_push_choice_activity);
		// Must run before initView, which draws both switches from the fields this fills.
		getSavedData();
		initView();
	}

	private void getSavedData(){
		isPushOn = PushStatusUtils.isNotificationEnabled(this);
		isNoDisturbOn = SettingSaveUtil.getPushNoDisturbStatus(this);
	}

	private void initView(){
		pushSwitchView = findViewById(R.id.frameLayout_push);
		noDisturbSwitchView = findViewById(R.id.frameLayout_no_disturb);
		pushOffView = findViewById(R.id.app_setting_push_close);
		pushOnView = findViewById(R.id.app_setting_push_open);
		noDisturbOffView = findViewById(R.id.app_setting_no_disturb_close);
		noDisturbOnView = findViewById(R.id.app_setting_no_disturb_open);
		noDisturbCoverView = findViewById(R.id.no_disturb_layout_cover);
		pushSwitchView.setOnClickListener(clickListener);
		noDisturbSwitchView.setOnClickListener(clickListener);
		findViewById(R.id.app_top_banner_left_text).setOnClickListener(clickListener);
		// Drawing the push state also decides whether the no-disturb switch can be tapped, so this
		// call covers that switch when push is off.
		setPushSwitch(isPushOn);
		setNoDisturbSwitch(isNoDisturbOn);
	}

	//按键监听
	private View.OnClickListener clickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			if(v.getId() == R.id.frameLayout_push){
				onPushClick();
			}else if(v.getId() == R.id.frameLayout_no_disturb){
				onNoDisturbClick();
			} else if(v.getId() == R.id.app_top_banner_left_text){
				onBackPressed();
			}
		}
	};

	/**
	 * 消息推送点击事件
	 */
	private void onPushClick(){
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		LinearLayout layout = (LinearLayout) getLayoutInflater().inflate(R.layout.check_dialog_layout,null);
		builder.setView(layout);
		TextView okButton = (TextView) layout.findViewById(R.id.ok_btn);
		TextView cancelButton = (TextView) layout.findViewById(R.id.cancel_btn);
		TextView contentTitle = (TextView) layout.findViewById(R.id.title_text);
		contentTitle.setVisibility(View.GONE);
		TextView contentText = (TextView) layout.findViewById(R.id.content_text);
		contentText.setText("请去系统设置内修改通知权限");
		// The ok_btn view is labelled as cancel and only closes the dialog, while cancel_btn
		// carries the go-change label and opens the settings page.
		okButton.setText("取消");
		cancelButton.setText("去修改");
		final AlertDialog alertDialog = builder.create();
		okButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				alertDialog.dismiss();
			}
		});
		cancelButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					//跳转到对应APP的系统设置详情页面
					Intent intent = new Intent();
					intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
					Uri uri = Uri.fromParts("package", SettingPushChoiceActivity.this.getPackageName(), null);

					intent.setData(uri);
					startActivity(intent);
				} catch (Exception e) {
					e.printStackTrace();
				}
				alertDialog.dismiss();
			}
		});
		alertDialog.show();
		alertDialog.setCanceledOnTouchOutside(false);
	}

	//回到页面时同步系统通知权限状态
	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every return to the screen, including right after onCreate, where the value
		// normally equals the one just read, so nothing changes.
		final boolean isPushOnNew = PushStatusUtils.isNotificationEnabled(this);
		if(isPushOn != isPushOnNew){
			// The field is updated before resumeJPush, which reads it to decide whether to start
			// or stop the service.
			isPushOn = isPushOnNew;
			SettingSaveUtil.setPushStatus(this, isPushOnNew);
			// Only the switch redraw waits 500 ms, posted to a Handler on this main thread; the
			// saved state and the push service change at once.
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					setPushSwitch(isPushOnNew);
				}
			},500);
			resumeJPush();
			//如果免打扰之前没有展示开启或关闭提示并且现在收到推送关闭
			if(!SettingSaveUtil.getPushNoDisturbHasShow(this) && !isPushOnNew){
				SettingSaveUtil.savePushNoDisturbBeginTime(this,System.currentTimeMillis());
			}
		}
	}
	
	private void onNoDisturbClick(){
		isNoDisturbOn = !isNoDisturbOn;
		SettingSaveUtil.setPushNoDisturbStatus(this, isNoDisturbOn);
		setNoDisturbSwitch(isNoDisturbOn);
		// With push off the service is left as it is; only the saved flag and its drawing change.
		if(isPushOn){
			resumeJPush();
		}
	}

	private void resumeJPush(){
		// Both push-on branches initialize the service with GTPushService and call setSilentTime
		// with 22 first; they differ only in the last argument, 10 with no-disturb on and 0 with
		// it off. With push off the service is stopped, whatever no-disturb is.
		if(isPushOn && isNoDisturbOn){
			Set<Integer> tags = new HashSet<>();
			for(int i =0; i < 6 ; i++){
				tags.add(i);
			}
			PushManager.getInstance().initialize(this.getApplicationContext(), userPushService);
			PushManager.getInstance().setSilentTime(getApplicationContext(),22,10);
		}else if(isPushOn && !isNoDisturbOn){
			PushManager.getInstance().initialize(this.getApplicationContext(), userPushService);
			PushManager.getInstance().setSilentTime(getApplicationContext(),22,0);
		} else{
			PushManager.getInstance().stopService(this.getApplicationContext());
		}
	}

	/**
	 * Besides the on/off images, this gates no-disturb: push off shows the cover view and makes
	 * that switch unclickable, so no-disturb can only be changed while push is on.
	 */
	private void setPushSwitch(boolean status){
		if(status){
			pushOnView.setVisibility(View.VISIBLE);
			pushOffView.setVisibility(View.INVISIBLE);
			noDisturbCoverView.setVisibility(View.GONE);
			noDisturbSwitchView.setClickable(true);
		}else{
			pushOnView.setVisibility(View.INVISIBLE);
			pushOffView.setVisibility(View.VISIBLE);
			noDisturbCoverView.setVisibility(View.VISIBLE);
			noDisturbSwitchView.setClickable(false);
		}
	}

	/**
	 * Only swaps the two images; whether this switch can be tapped is set by setPushSwitch.
	 */
	private void setNoDisturbSwitch(boolean status){
		if(status){
			noDisturbOnView.setVisibility(View.VISIBLE);
			noDisturbOffView.setVisibility(View.INVISIBLE);
		}else{
			noDisturbOnView.setVisibility(View.INVISIBLE);
			noDisturbOffView.setVisibility(View.VISIBLE);
		}
	}


}

/*
 * Reacts to a broadcast whose action equals a fixed logout string by calling AccountUtils.loginOut
 * on the activity that TestActivityManager reports as current.
 */
package cn.com.fentara.android.browser.getbroadcast;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import cn.com.fentara.android.browser.utils.AccountUtils;
import cn.com.fentara.android.browser.utils.TestActivityManager;

/**
 * 广播登陆登陆退出事件
 * 弃用
 */
@Deprecated
public class BBSBroadcastAccountLoginOutReceiver extends BroadcastReceiver{


	@Override
	public void onReceive(Context context, Intent intent) {
		Log.i("cww", "bbs登出");
		if (intent.getAction().equals("cn.com.fentara.android.bbs.browser.module.bbs.action_to_loginout")){

			intent.getExtras();
			// The logout call is given the current activity, not the receiver's context; when no
			// activity is current, the broadcast does nothing more.
			final Activity activity = TestActivityManager.getInstance().getCurrentActivity();
			
			if(activity!=null){
				Log.i("cww", "bbs登出22");
				AccountUtils.loginOut(activity);
			}
			
		}
		

	}

}

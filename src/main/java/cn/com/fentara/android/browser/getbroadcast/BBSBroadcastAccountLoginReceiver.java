package cn.com.fentara.android.browser.getbroadcast;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.browser.utils.TestActivityManager;

/**
 * 广播登录事件: the forum module (bbs IntentUtils) and the short-video module (VideoIntentUtils) ask for a login
 * with this action; the app's login opens over the current activity with the request's class, extras, request code
 * and isBbsTo (the short-video module nests its request under "bundle").
 */
public class BBSBroadcastAccountLoginReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		final Activity activity = TestActivityManager.getInstance().getCurrentActivity();
		Bundle extras = intent.getExtras() != null ? intent.getExtras() : new Bundle();
		Bundle request = extras.getBundle("bundle") != null ? extras.getBundle("bundle") : extras;
		if (activity != null) {
			IntentUtils.showLoginQuickDialogBbs(activity, (Class) request.getSerializable("class"), request,
					request.getInt("requestCode", 81), request.getBoolean("isBbsTo", false));
		}
	}
}

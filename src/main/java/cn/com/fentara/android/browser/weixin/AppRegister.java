/*
 * Registers the configured WeChat app id whenever this receiver gets any broadcast, after
 * reporting the broadcast to the analytics push helper.
 */
package cn.com.fentara.android.browser.weixin;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.velrelin.android.develop.sns.MFSnsConfig;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class AppRegister extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
		// The handle is created without an app id; the id is supplied afterward through
		// registerApp.
		final IWXAPI msgApi = WXAPIFactory.createWXAPI(context, null);
		
		// 将该app注册到微信
		Log.e("cww","注册。。。");
		msgApi.registerApp(MFSnsConfig.CONSUMER_WEIXIN_APPID);
	}
}

/*
 * Runs on each received broadcast, but only while the saved offline setting is on. It stops
 * OfflineService whenever the network state is not 1. After boot completes, it re-arms the service
 * alarm. It starts a manual-type download through the service once the service's last pre-download
 * time is more than four hours old, no download is switched on, and the state is 1.
 */
package cn.com.fentara.android.browser.module.offline;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.com.fentara.android.browser.utils.SettingSaveUtil;
import cn.com.pc.framwork.utils.network.NetworkUtils;

public class OfflineAlarmReceiver extends BroadcastReceiver {

	private Intent serviceIntent;
	private int networkState;

	@Override
	public void onReceive(Context context, Intent intent) {
		if (SettingSaveUtil.getOfflineStatus(context)) {
			networkState = NetworkUtils.getNetworkState(context);
			if (1 != networkState) {// 网络状态不为1时 停止服务
				serviceIntent = new Intent(context, OfflineService.class);
				context.stopService(serviceIntent);
			}
			if (Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction())) {
				// 当收到启动完成广播时，启动服务
				OfflineService.startAlarm(context);
			}
			// 4 * 60 * 60 * 1000 is 14,400,000 ms. The network state is read again here, so a
			// change since the earlier read is still caught.
			if (System.currentTimeMillis() - OfflineService.preDownloadTime > 4 * 60 * 60 * 1000
					&& OfflineDownload.switcher == false) {
				int currentNetworkState = NetworkUtils
						.getNetworkState(context);
				if (currentNetworkState != 1) {
					return;
				}
				Intent serviceIntent = new Intent(context, OfflineService.class);
				serviceIntent.putExtra("type", OfflineDownload.TYPE_HAND);
				context.startService(serviceIntent);
			}
		}
	}
}

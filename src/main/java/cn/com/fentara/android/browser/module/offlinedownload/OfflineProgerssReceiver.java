/*
 * Base receiver for offline download progress broadcasts, which forwards each intent's progress
 * value to the subclass.
 */
package cn.com.fentara.android.browser.module.offlinedownload;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class OfflineProgerssReceiver extends BroadcastReceiver {
	public static final String OFFLINE_PROGRESS_ACTION = "offline_progress_action";

	@Override
	public void onReceive(Context context, Intent intent) {
		// A missing extra gives 0. OfflineManager sends -1 when a download is refused or cannot
		// start.
		int progress = intent.getIntExtra("progress", 0);
		onProgressChanged(progress);
	}
	
	public abstract void onProgressChanged(int progress);

}

/*
 * Runs the offline download on a background thread while holding a partial wake lock. Each
 * non-null start intent first takes the lock. It then does one of three things: cancels the
 * download, re-shows progress for a download already marked running by OfflineDownload.switcher,
 * or starts a new OfflineThread. The thread exits early without a network or mounted external
 * storage. Its finally block always clears the shared OfflineDownload flags, releases the lock and
 * stops the service.
 */
package cn.com.fentara.android.browser.module.offlinedownload;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.IBinder;
import android.os.PowerManager;
import android.widget.Toast;

import cn.com.pc.framwork.utils.network.NetworkUtils;
import cn.com.fentara.common.android.utils.Logs;

public class OfflineService extends Service{
	private static final String TAG="OfflineService";
	private OfflineThread offlineThread;
	private boolean cancel;
	/**
	 * Static and shared across calls. Release sets it back to null, so acquareWakeLock creates and
	 * acquires a fresh lock next time and does nothing while one is stored.
	 */
	public static PowerManager.WakeLock wakeLock;
	
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
	
	@Override
	public void onCreate() {
		super.onCreate();
	}
	
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		Logs.i("TAG", "start download");
		// A null intent returns before the lock is taken, so it neither cancels nor starts a
		// download.
		if(null==intent){
			return super.onStartCommand(intent, flags, startId);
		}
		// The lock is taken before the cancel check, so cancel requests take it too. OfflineThread's
		// finally block releases it, or the cancel branch does when no thread is running.
		acquareWakeLock(this);
		try {
			cancel = intent.getBooleanExtra("cancel", false);
		} catch (Exception e) {
			e.printStackTrace();
			cancel=false;
			return super.onStartCommand(intent, flags, startId);
		}
		//取消离线下载
		if (cancel) {
			OfflineDownload.cancel();
			if (offlineThread == null || !offlineThread.isAlive()) {
				releaseWakeLock();
			}
			return super.onStartCommand(intent, flags, startId);
		}
		// When a download is already marked running, no second thread is started. Instead the
		// existing download is woken, its notification is shown again, and its current progress is
		// rebroadcast if non-zero.
		if (OfflineDownload.switcher) {
			OfflineDownload.wake();
			Toast.makeText(getApplicationContext(), "正在下载中...",
					Toast.LENGTH_SHORT).show();
			OfflineDownload.downloadNotificationManager.notify(
					0, OfflineDownload.downloadNotification.build());
			if(OfflineDownload.progress!=0){
				Intent i = new Intent();
				i.setAction(OfflineProgerssReceiver.OFFLINE_PROGRESS_ACTION);
				i.putExtra("progress", OfflineDownload.progress);
				sendBroadcast(i);
			}
			return super.onStartCommand(intent, flags, startId);
		}
		Toast.makeText(getApplicationContext(), "开始下载最新资讯",
				Toast.LENGTH_SHORT).show();
		offlineThread = new OfflineThread();
		offlineThread.start();
		return super.onStartCommand(intent, flags, startId);
	}
	
	private class OfflineThread extends Thread{
		@Override
		public void run() {
			Logs.i("TAG", "start download 2");
			try {
				//判断网络状态，如果是未联网状态，则离线下载直接退出
				if (NetworkUtils.getNetworkState(getApplicationContext()) == 0) {
					return;
				}
				String state = Environment.getExternalStorageState();
				if (!state.equals(Environment.MEDIA_MOUNTED)) {
					return;
				}
				OfflineDownload offlineDownload = new OfflineDownload(OfflineService.this);
				offlineDownload.starOfflineDownload(getApplicationContext());
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				// Resetting switcher and cancel here lets the next start intent launch a fresh
				// thread instead of taking the already-running or cancelled path.
				OfflineDownload.switcher = false;
				OfflineDownload.cancel=false;
				releaseWakeLock();
				// Reached also on the early returns above, so the service stops even when no
				// download ran.
				OfflineService.this.stopSelf();
			}
		}
	}
	
	public static void acquareWakeLock(Context context) {
		if (wakeLock == null) {
			PowerManager pm = (PowerManager) context
					.getSystemService(Context.POWER_SERVICE);
			wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK,
					TAG);
			wakeLock.acquire();
		}
	}

	public static void releaseWakeLock() {
		if (wakeLock != null && wakeLock.isHeld()) {
			wakeLock.release();
			wakeLock = null;
		}
	}
}

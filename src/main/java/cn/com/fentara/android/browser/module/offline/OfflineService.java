/*
 * Runs offline article downloads on a background thread while holding a partial wake lock.
 * onStartCommand reads the "cancel" and "type" extras: a cancel request is passed to
 * OfflineDownload.cancel(). If a download is already running (OfflineDownload.switcher), a manual
 * request only shows a toast and re-posts the download notification. Otherwise the type is stored
 * and OfflineThread starts; the thread checks network and storage and, for automatic runs, the
 * 4-hour gap and saved offline setting, then resets the shared static state, releases the wake
 * lock and stops the service. startAlarm schedules a repeating broadcast to OfflineAlarmReceiver.
 */
package cn.com.fentara.android.browser.module.offline;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.IBinder;
import android.os.PowerManager;
import android.widget.Toast;

import cn.com.fentara.android.browser.utils.SettingSaveUtil;
import cn.com.pc.framwork.utils.network.NetworkUtils;

public class OfflineService extends Service{
	private static final String TAG = "OfflineService";
	public static final int AUTO = 1;
	public static final int HAND = 0;
	/**
	 * 自动离线下载警报间隔10分钟
	 */
	public static final long intervalAlarmTime = 1 * 10 * 60 * 1000;
	/**
	 * 自动离线下载时间间隔4小时
	 */
	public static final long intervalDownloadTime = 4 * 60 * 60 * 1000;
	/**
	 * 手动、自动标志
	 */
	public static int type;
	/**
	 * 上次下载的时间
	 */
	public static long preDownloadTime = 0;
	/**
	 * 后台CPU保持唤醒状态
	 */
	public static PowerManager.WakeLock wakeLock = null;
	private OfflineThread offlineThread = null;
	private boolean cancel = false;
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
		if(intent == null){
			return super.onStartCommand(intent, flags, startId);
		}
		// acquireWakeLock creates and acquires a lock only when none is stored, so repeated start
		// commands do not stack locks.
		acquireWakeLock(this);
		try {
			cancel = intent.getBooleanExtra("cancel", false);
		} catch (Exception e) {
			e.printStackTrace();
			cancel = false;
			return super.onStartCommand(intent, flags, startId);
		}
		if(cancel){
			OfflineDownload.cancel();
			return super.onStartCommand(intent, flags, startId);
		}
		// switcher marks a running download; OfflineThread's finally block clears it.
		if(OfflineDownload.switcher){
			if(intent.getIntExtra("type", AUTO) == HAND){
				type = intent.getIntExtra("type", AUTO);
				Toast.makeText(getApplicationContext(), "正在下载中...", Toast.LENGTH_SHORT).show();
				OfflineDownload.downloadNotificationManager.notify(0, OfflineDownload.downloadNotification.build());
			}
			return super.onStartCommand(intent, flags, startId);
		}
		type = intent.getIntExtra("type", AUTO);
		
		if(type == HAND){
			Toast.makeText(getApplicationContext(), "准备离线下载文章...", Toast.LENGTH_SHORT).show();
		}
		
		offlineThread = new OfflineThread();
		offlineThread.start();
		return super.onStartCommand(intent, flags, startId);
	}
	private class OfflineThread extends Thread{
		@Override
		public void run() {
			try {
				if(NetworkUtils.getNetworkState(getApplicationContext()) == 0){
					return;
				}
				if(!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)){
					return;
				}
				// Example: if the last run finished 3 hours ago, 10,800,000 is not greater than
				// 14,400,000 and nothing is downloaded. The finally block stamps preDownloadTime
				// after every run, including ones that returned early, so the window counts from
				// the last attempt.
				if(type == AUTO && (System.currentTimeMillis() - preDownloadTime) > OfflineService.intervalDownloadTime){
					if (SettingSaveUtil.getOfflineStatus(getApplicationContext())) {
						if (!OfflineDownload.switcher) {
							// Automatic runs pass 0 and manual runs pass 1 as the second argument.
							new OfflineDownload(OfflineService.this).starOfflineDownloadArticle(getApplicationContext(),0);
						}
					}else {
						return;
					}
				}else if(type == HAND){
					new OfflineDownload(OfflineService.this).starOfflineDownloadArticle(getApplicationContext(),1);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}finally{
				// Runs on every exit from the try, including the early returns for no network or
				// unmounted storage, so the shared flags are reset and the service stops each
				// time.
				preDownloadTime = System.currentTimeMillis();
				OfflineDownload.switcher = false;
				type = AUTO;
				OfflineDownload.cancel = false;
				releaseWakeLock();
				OfflineService.this.stopSelf();
			}
			preDownloadTime = System.currentTimeMillis();
		}
	}

	/**
	 * 设置下载的警报间隔
	 */
	@SuppressWarnings("static-access")
	public static void startAlarm(Context context){
		//获取闹钟
		AlarmManager am = (AlarmManager)context.getSystemService(context.ALARM_SERVICE);

		Intent alarmIntent = new Intent(context, OfflineAlarmReceiver.class);
		//广播操作
		PendingIntent pi = PendingIntent.getBroadcast(context, 0, alarmIntent, 0);
		// Cancelling the matching PendingIntent first means repeated calls leave a single
		// schedule.
		am.cancel(pi);
		//警报被触发的时间，用户执行任务的时间，闹钟被触发时的周期
		am.setRepeating(am.RTC_WAKEUP, System.currentTimeMillis(), intervalAlarmTime, pi);
	}
	
	public static void acquireWakeLock(Context context){
		if (wakeLock == null) {
			PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
			wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "OfflineService");
			wakeLock.acquire();
		}   
	}
	
	/**
	 * The field is set back to null after release so the next acquireWakeLock builds a fresh lock.
	 */
	public static void releaseWakeLock(){
		if (wakeLock != null && wakeLock.isHeld()) {
			wakeLock.release();
			wakeLock = null;
		}
	}
}

/*
 * Serves as a short-lived screen with no layout: while an offline download runs
 * (OfflineDownload.switcher) it asks whether to cancel, otherwise it clears the download
 * notification, marks the offline run finished in preferences and opens the main tab screen or the
 * launcher. It closes itself on back, on pause and whenever its window gains focus.
 */
package cn.com.fentara.android.browser.module.offlinedownload;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import cn.com.pc.framwork.utils.app.PreferencesUtils;
import cn.com.fentara.android.browser.module.launcher.LauncherActivity;
import cn.com.fentara.android.browser.module.main.DalbeliaMainTabActivity;

import com.velrelin.android.basic.Mofang;

import rorbin.q.radarview.R;

public class OfflineActivity extends Activity
{

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		if (OfflineDownload.switcher)
		{
			showDialog(0);
		} else
		{
			if (OfflineDownload.downloadNotificationManager == null)
				OfflineDownload.downloadNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
			OfflineDownload.downloadNotificationManager.cancel(0);
			Intent intent = new Intent(this, DalbeliaMainTabActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
			PreferencesUtils.setPreferences(this, "offline", "finish", true);
			// The app/exit preference defaults to true, so the launcher is chosen unless that flag
			// was stored as false.
			if (PreferencesUtils.getPreference(this, "app", "exit", true))
				intent = new Intent(this, LauncherActivity.class);
			startActivity(intent);
			this.onBackPressed();
		}
	}

	@Override
	protected Dialog onCreateDialog(int id)
	{
		return new AlertDialog.Builder(this).setTitle(getString(R.string.app_name)).setMessage("确定取消离线文章下载?").setPositiveButton("确定", new DialogInterface.OnClickListener()
		{

			@Override
			public void onClick(DialogInterface dialogInterface, int i)
			{
				Mofang.onEvent(OfflineActivity.this, "离线下载统计", "取消");
				// Closes the offline service first, then broadcasts progress -1 on
				// offline_progress_action.
				OfflineManager.closeOfflineService(getApplicationContext());
				Intent finishIntent = new Intent();
				finishIntent.setAction("offline_progress_action");
				finishIntent.putExtra("progress", -1);
				sendBroadcast(finishIntent);
				OfflineActivity.this.onBackPressed();
			}
		}).setNegativeButton("取消", new DialogInterface.OnClickListener()
		{
			@Override
			public void onClick(DialogInterface dialogInterface, int i)
			{
				dialogInterface.cancel();
				OfflineActivity.this.onBackPressed();
			}
		}).create();
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		Mofang.onResume(this, "离线下载");
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		Mofang.onPause(this);
		// Finishing on pause keeps this activity from lingering in the back stack once another
		// screen appears.
		this.finish();
	}

	@Override
	public void onBackPressed()
	{
		super.onBackPressed();
		finish();
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus)
	{
		super.onWindowFocusChanged(hasFocus);
		// Finishes whenever its window gains focus, so the activity never stays on screen by
		// itself.
		if (hasFocus)
			finish();
	}
}

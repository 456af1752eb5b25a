/*
 * Starts and stops the offline download service and reads the pages it saved. A manual start
 * checks the network first. With no network it shows a toast and broadcasts progress -1. On Wi-Fi
 * it starts the service at once. Otherwise it asks the user, starting the service on confirm and
 * broadcasting -1 on cancel. Stopping sends the service another start intent with a "cancel"
 * extra. parseMeta and invokePage serve reading a saved article: the first lists page file names
 * from meta.json, and the second loads one page and runs it through the ad embedder.
 */
package cn.com.fentara.android.browser.module.offlinedownload;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import cn.com.pc.framwork.utils.app.FileUtils;
import cn.com.pc.framwork.utils.network.NetworkUtils;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.ad.EmbedAd;
import cn.com.fentara.android.browser.utils.ToastUtils;
import cn.com.fentara.common.android.utils.Logs;

import com.velrelin.android.basic.Mofang;

import java.io.File;
import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OfflineManager {

	private final static String TAG = "OfflineDownload";

	/**
	 * 手动启动离线下载服务
	 * 
	 * @param context
	 */
	@SuppressLint("InlinedApi")
	public static void startHandOfflineService(final Context context) {
		if (!NetworkUtils.isNetworkAvailable(context)) {
			ToastUtils.showNetworkException(context);
			Intent intent = new Intent();
			intent.setAction(OfflineProgerssReceiver.OFFLINE_PROGRESS_ACTION);
			// Progress -1 tells every OfflineProgerssReceiver that the download did not start, so
			// listeners can reset their progress display.
			intent.putExtra("progress", -1);
			context.sendBroadcast(intent);
		} else if (NetworkUtils.getNetworkState(context) == 1) {
			// Wi-Fi 网络下直接启动
			startOfflineServiceByHand(context);
		} else {
			AlertDialog.Builder builder = new AlertDialog.Builder(context);
			builder.setTitle("离线下载");
			builder.setMessage("你现在处于非Wi-Fi网络，执行离线下载会导致较大流量，确认继续吗？")
					.setPositiveButton("确认", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int id) {
							startOfflineServiceByHand(context);
						}
					})
					.setNegativeButton("取消", new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							Intent intent = new Intent();
							intent.setAction(OfflineProgerssReceiver.OFFLINE_PROGRESS_ACTION);
							intent.putExtra("progress", -1);
							context.sendBroadcast(intent);
							dialog.cancel();
						}
					});
			AlertDialog alertDialog = builder.create();
			// The background is set on the created dialog's window, so it must come after create()
			// and before show().
			alertDialog.getWindow().setBackgroundDrawableResource(
					R.drawable.app_top_click_focuse_default);
			alertDialog.show();
		}
	}

	/**
	 * Logs a statistics event, then starts OfflineService. The service starts a new download
	 * thread only when OfflineDownload.switcher is not set.
	 */
	private static void startOfflineServiceByHand(Context context) {
		Mofang.onEvent(context, "离线下载统计", "开始");
		Intent bootIntent = new Intent(context, OfflineService.class);
		context.startService(bootIntent);
	}

	/**
	 * 关闭离线下载服务
	 */
	public static void closeOfflineService(Context context) {
		// Cancelling goes through startService rather than stopService, so onStartCommand sees the
		// extra, calls OfflineDownload.cancel() and can release the wake lock.
		Intent intent = new Intent(context, OfflineService.class);
		intent.putExtra("cancel", true);
		context.startService(intent);
	}

	/**
	 * 解析下载好的文章根目录下的meta文件，返回页面文件名
	 */
	public static String[] parseMeta(String articleRootDir) {
		// Stays null when meta.json is missing, unreadable or malformed, so callers must check for
		// null. An empty "html" array gives an empty array, not null.
		String[] pageName = null;
		File metaJson = new File(articleRootDir + "/meta.json");
		if (metaJson.exists()) {
			try {
				String metaJsonStr = FileUtils.readTextFile(metaJson);
				JSONObject json = new JSONObject(metaJsonStr);
				JSONArray jsonArray = json.getJSONArray("html");
				int size = jsonArray.length();
				pageName = new String[size];
				for (int i = 0; i < size; i++) {
					// Entries are cast to String in order. For example,
					// {"html":["1.html","2.html"]} yields ["1.html","2.html"].
					pageName[i] = (String) jsonArray.opt(i);
				}
			} catch (IOException e) {
				e.printStackTrace();

			} catch (JSONException e) {
				Logs.e(TAG, "prase article meta.json error");
				e.printStackTrace();
			}
		} else {
			Logs.e(TAG, "article offLine dir don't include meta.json");
		}

		return pageName;
	}

	/**
	 * 读取离线缓存页面并嵌入广告
	 */
	public static String invokePage(File file, EmbedAd embedTask, String div, String channel) {
		// Returns null when the file is null, missing, a directory or unreadable. An empty file
		// returns "" without running the embedder.
		String html = null;
		if (file != null && file.exists() && file.isFile()) {
			try {
				html = FileUtils.readTextFile(file);
				if (html != null && !"".equals(html)) {

					// embedTask must be non-null whenever the page has content. The div and
					// channel values go straight to EmbedAd.embed, with an empty string as the
					// second argument.
					html = embedTask.embed(div, "", html, channel);

				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return html;
	}

}

/*
 * Keeps a per-platform on/off flag for posting comments in shared preferences and, for each
 * platform that is both authorized and switched on, posts the content in the background. Every
 * flag is a boolean in the "comment_asyn" store, keyed "comment_aysn_to" plus the integer platform
 * code. asynToPlat checks codes 1, 2 and 3 in that order, logs an event for each one that
 * qualifies and starts one MyAsynTask per qualifying platform. Each task uploads through
 * MFSnsUtil.
 */
package cn.com.fentara.android.browser.utils;

import android.content.Context;
import android.os.AsyncTask;

import cn.com.pc.framwork.utils.app.PreferencesUtils;

import com.velrelin.android.basic.Mofang;
import com.velrelin.android.develop.sns.MFSnsUser;
import com.velrelin.android.develop.sns.MFSnsUtil;

public class AsynToPlatformUtil {
	public static void shareToTencent(Context context) {
		share(context, 2);
	}

	public static void unShareToTencent(Context context) {
		unShare(context, 2);
	}

	public static void shareToSina(Context context) {
		share(context, 1);
	}

	public static void unShareToSina(Context context) {
		unShare(context, 1);
	}

	public static void shareToQZONE(Context context) {
		share(context, 3);
	}

	public static void unShareToQZONE(Context context) {
		unShare(context, 3);
	}

	/**
	 * share, unShare and savePlatformSelected all write the same key, so for code 2 each of them
	 * sets "comment_aysn_to2".
	 */
	private static void share(Context context, int plat) {
		PreferencesUtils.setPreferences(context, "comment_asyn",
				"comment_aysn_to" + plat, true);
	}

	private static void unShare(Context context, int plat) {
		PreferencesUtils.setPreferences(context, "comment_asyn",
				"comment_aysn_to" + plat, false);
	}

	public static void savePlatformSelected(Context context, int plat, boolean selected) {
		PreferencesUtils.setPreferences(context, "comment_asyn",
				"comment_aysn_to" + plat, selected);
	}

	public static boolean getPlatSelectState(Context context, int plat) {
		// A flag that was never written reads as false, so a platform stays off until something
		// selects it.
		boolean state = PreferencesUtils.getPreference(context, "comment_asyn",
				"comment_aysn_to" + plat, false);
		return state;
	}

	/**
	 * Always returns null; with codes 1 and 3 enabled, two separate tasks start and neither
	 * reports a result back here.
	 */
	public static String asynToPlat(Context context, String content, String tittle, String tittleUrl, String comment) {
		if (isCanAsysn(context, 1)) {
			// 参加分享功能人群数量(微博)
			Mofang.onEvent(context, "分享功能使用", "新浪微博");
			MyAsynTask task = new MyAsynTask(1, content, context, tittle, tittleUrl, comment);
			// The string passed to execute is never read by doInBackground.
			task.execute("");
		}
		if (isCanAsysn(context, 2)) {
			// 参加分享功能人群数量(微博)
			Mofang.onEvent(context, "分享功能使用", "腾讯微博");
			MyAsynTask task = new MyAsynTask(2, content, context, tittle, tittleUrl, comment);
			task.execute("");
		}
		if (isCanAsysn(context, 3)) {
			Mofang.onEvent(context, "分享功能使用", "QQ空间");
			MyAsynTask task = new MyAsynTask(3, content, context, tittle, tittleUrl, comment);
			task.execute("");
		}
		return null;
	}

	private static boolean isCanAsysn(Context context, int plat) {
		// Both authorization and the stored selection are required; if either is missing, nothing
		// is posted.
		if (!MFSnsUtil.isAuthorized(context, plat) || !getPlatSelectState(context, plat)) {
			return false;
		} else {
			return true;
		}
	}

	static class MyAsynTask extends AsyncTask<String, String, String> {
		private int platform;
		private String content;
		private Context context;
		private String tittle;
		private String tittleUrl;
		private String comment;

		public MyAsynTask(int platform, String content, Context context, String tittle, String tittleUrl, String comment) {
			super();
			this.platform = platform;
			this.content = content;
			this.context = context;
			this.tittle = tittle;
			this.tittleUrl = tittleUrl;
			this.comment = comment;
		}

		@Override
		protected String doInBackground(String... args) {
			// A code other than 1, 2 or 3 still fetches the user but posts nothing; only code 3
			// also sends the title, title URL and comment.
			MFSnsUser user = MFSnsUtil.getOpenUser(context, platform);
			if (platform == 2) {
				MFSnsUtil.uploadToTecent(content, user.getAccessToken(), user.getOpenId());
			} else if (platform == 1) {
				MFSnsUtil.uploadToSina(content, user.getAccessToken(), user.getOpenId());
			} else if (platform == 3) {
				MFSnsUtil.addShare(content, user.getAccessToken(), user.getOpenId(), "", tittle, tittleUrl, comment);
			}
			return null;
		}
	}
}

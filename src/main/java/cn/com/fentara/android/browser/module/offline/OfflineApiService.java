/*
 * Supplies the offline downloader with its input. It reads channel ids from the local database and
 * fetches each channel's JSON article list. Each entry becomes an OfflineZip whose URL is the
 * article URL prefix plus the id plus ".zip". It also reads string lists from an unpacked
 * article's meta JSON file. Failures while reading channels or article lists set the shared static
 * offlineApiException flag, which OfflineDownload.clear checks before deleting unpacked folders.
 */
package cn.com.fentara.android.browser.module.offline;

import cn.com.fentara.android.browser.module.offlinedownload.OfflineZip;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import cn.com.fentara.android.common.config.Env;
import cn.com.fentara.android.common.config.Interface;
import cn.com.fentara.android.framework.http.client.HttpClient;
import cn.com.fentara.common.android.utils.FileUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class OfflineApiService {

	private static String articleListUrl = Interface.INFORMATION_ARTICLE_LIST_URL;
	private static String articleDownUrl = Interface.INFORMATION_ARTICLE_URL;
	/**
	 * Caps how many "articleList" entries are examined per channel. Focus entries have no cap.
	 */
	private static final int articleCount = 30;

	/**
	 * Only getChannels resets this flag. A failure on any one channel's article list therefore
	 * stays set for the rest of that run.
	 */
	public static boolean offlineApiException = false;

	/*** 获取频道/id 列表必须是数值 */
	public synchronized static List<Long> getChannels() {
		// Clearing the flag first makes it reflect only this run's channel and article fetches.
		offlineApiException = false;
		List<Long> channels = new ArrayList<Long>();
		SQLiteDatabase db = Env.dbHelper.getReadableDatabase();
		// Waits in 10 ms steps while this thread holds the database lock. An interruption is
		// printed and the wait goes on.
		while (db.isDbLockedByCurrentThread()) {
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		Cursor channelsCursor = null;
		try {
			// Both queries keep only nav/news rows and end with "limit 0,1", so at most one
			// channel id comes back. App id 8 reads the games table ordered by channel_time; every
			// other app reads channel_data ordered by channel_order.
			if(Env.appID == 8){
				channelsCursor = db
						.rawQuery(
								"select * from games_channel_data where channel_display='nav' and channel_type='news' order by channel_time limit 0,"
										+ 1, null);
			}else{
				channelsCursor = db
						.rawQuery(
								"select * from channel_data where channel_display='nav' and channel_type='news' order by channel_order limit 0,"
										+ 1, null);
			}
			if (channelsCursor != null) {
				if (channelsCursor.moveToFirst()) {
					do {
						channels.add(channelsCursor
								.getLong(channelsCursor
										.getColumnIndex("channel_id")));
					} while (channelsCursor.moveToNext());
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			// Any ids read before the failure are still returned, possibly none, with the flag
			// set.
			offlineApiException = true;
		} finally {
			if (channelsCursor != null) {
				channelsCursor.close();
			}
		}
		return channels;
	}

	/*** 获取文章列表 */
	public static List<OfflineZip> getArticleList(Long channelId) {
		// Stays null when the response text is null, or when parsing fails before the list is
		// created, so callers must check for null.
		List<OfflineZip> articleList = null;
		InputStream inputStream = null;
		// The id is appended as text, e.g. prefix + 12 gives prefix followed by "12".
		String finalUrl = articleListUrl + channelId;
		try {
			inputStream = HttpClient.getHttpClientInstance().downloadWithCache(
					finalUrl, null, null);
			String textInputStream = FileUtils
					.readTextInputStream(inputStream);
			if (textInputStream != null) {
				JSONObject rootObject = new JSONObject(textInputStream);
				// 焦点图
				JSONArray topList = rootObject.getJSONArray("focus");
				// The list is created only after getJSONArray("focus") succeeds. A response
				// without "focus" throws and returns null. Focus items come first in the result.
				articleList = new ArrayList<OfflineZip>();
				for (int j = 0; j < topList.length(); j++) {
					OfflineZip articleItem = new OfflineZip();
					articleItem.setId(topList.getJSONObject(j).getLong("id"));
					articleItem.setUrl(articleDownUrl + articleItem.getId()
							+ ".zip");
					articleItem.setImage(topList.getJSONObject(j).optString(
							"image"));
					// Duplicates, as judged by OfflineZip's equals, are skipped, so an article in
					// both focus and list appears once.
					if (!articleList.contains(articleItem)) {
						articleList.add(articleItem);
					}
				}
				JSONArray jsonArray = rootObject.optJSONArray("articleList");
				if (jsonArray != null) {
					// 列表数据
					for (int i = 0; i < articleCount; i++) {
						// With 45 entries only the first 30 are read. With 10 entries the
						// remaining 20 iterations do nothing.
						if (i < jsonArray.length()) {
							OfflineZip articleItem = new OfflineZip();
							articleItem.setId(jsonArray.getJSONObject(i)
									.getLong("id"));

							articleItem.setUrl(articleDownUrl
									+ articleItem.getId() + ".zip");
							articleItem.setImage(jsonArray.getJSONObject(i)
									.optString("image"));
							if (!articleList.contains(articleItem)) {
								articleList.add(articleItem);
							}
						}
					}
				}
			}
		} catch (Exception ex) {
			// If the failure comes mid-loop, the partly filled list is still returned.
			offlineApiException = true;
			ex.printStackTrace();
		} finally {
			if (null != inputStream) {
				try {
					inputStream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return articleList;
	}

	/********** 解析文件 **********/
	public static JSONObject getMetaJson(String path) throws Exception {
		// Reads the whole file. A missing file or malformed JSON surfaces as the thrown exception.
		String contetnt = FileUtils.readTextFile(new File(path));
		JSONObject rootJSONObject = new JSONObject(contetnt);
		return rootJSONObject;
	}

	private static List<String> getMetaListByName(String path, String listName)
			throws Exception {
		List<String> list = new ArrayList<String>();
		// getJSONArray throws when the key is absent, so callers get an exception rather than an
		// empty list.
		JSONArray array = getMetaJson(path).getJSONArray(listName);
		for (int i = 0; i < array.length(); i++) {
			list.add(array.getString(i));
		}
		return list;
	}

	/********* @return 页面资源文件列表 **********/
	public static List<String> getHtmlFiles(String path) throws Exception {
		return getMetaListByName(path, "html");
	}

	/********* @return 广告资源文件列表 **********/
	public static List<String> getAdImages(String path) throws Exception {
		return getMetaListByName(path, "ad-img");
	}
}

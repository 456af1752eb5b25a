/*
 * Fetches, caches and unpacks the rich-media ad described in the cached ad configuration, and
 * tracks which package version is on the device. getFloadAd turns one entry of the cached JSON
 * into a PCGAdInfo. excutePreLoadMediaAd and isMediaAdExists compare that entry's date stamp with
 * the stamp saved in preferences. doDoload downloads and unpacks the zip, and it is the only
 * method here that writes that stamp.
 */
package cn.com.fentara.android.browser.ad;

import android.app.Activity;
import android.content.Context;

import cn.com.fentara.android.common.config.Config;
import cn.com.fentara.android.common.config.Urls;
import cn.com.fentara.android.framework.cache.Cache;
import cn.com.fentara.android.framework.cache.CacheManager;
import cn.com.fentara.android.framework.http.client.CacheParams;
import cn.com.fentara.android.framework.http.client.HttpClient;
import cn.com.fentara.common.android.utils.FileUtils;
import cn.com.pc.framwork.utils.app.PreferencesUtils;
import cn.com.fentara.common.android.utils.ZipUtils;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.json.JSONObject;

public class PCGAdUtils {

	/**
	 * Path of the zip written by the latest doDoload call, held in a static field shared by all
	 * callers.
	 */
	private static File downloadFile = null;

	/**
	 * Holds one ad entry from the cached configuration: display sizes, page and counter URLs, the
	 * zip location with its date stamp, and the timing rule. The rule fields start at -1 and keep
	 * that value when the entry has no "rule" object.
	 */
	public static class PCGAdInfo implements Serializable {
		private static final long serialVersionUID = 1L;
		
		private int delay = -1;
		private int interVal = -1;
		private int age = -1;
		private int floatWight = 0;
		private int floatHeight = 0;
		private int contentWight = 0;
		private int contentHeight = 0;
		private String floatUrl;
		private String contengUrl;
		private String adTittle;
		private int animationTime = 1;
		private String url = "";
		private String vcUrl = "";
		private String ccUrl = "";
		private String vc3d_uri = "";
		private String cc3d_uri = "";
		private String zipUrl = "";
		private String zipDate = "";

		public int getAnimationTime() {
			return animationTime;
		}

		public String getVc3d_uri() {
			return vc3d_uri;
		}

		public void setVc3d_uri(String vc3d_uri) {
			this.vc3d_uri = vc3d_uri;
		}

		public String getCc3d_uri() {
			return cc3d_uri;
		}

		public void setCc3d_uri(String cc3d_uri) {
			this.cc3d_uri = cc3d_uri;
		}

		public void setAnimationTime(int animationTime) {
			this.animationTime = animationTime;
		}

		public String getZipDate() {
			return zipDate;
		}

		public void setZipDate(String zipDate) {
			this.zipDate = zipDate;
		}

		public String getAdTittle() {
			return adTittle;
		}

		public void setAdTittle(String adTittle) {
			this.adTittle = adTittle;
		}

		public int getDelay() {
			return delay;
		}

		public void setDelay(int delay) {
			this.delay = delay;
		}

		public int getInterVal() {
			return interVal;
		}

		public void setInterVal(int interVal) {
			this.interVal = interVal;
		}

		public int getAge() {
			return age;
		}

		public void setAge(int age) {
			this.age = age;
		}

		public int getFloatWight() {
			return floatWight;
		}

		public void setFloatWight(int floatWight) {
			this.floatWight = floatWight;
		}

		public int getFloatHeight() {
			return floatHeight;
		}

		public void setFloatHeight(int floatHeight) {
			this.floatHeight = floatHeight;
		}

		public int getContentWight() {
			return contentWight;
		}

		public void setContentWight(int contentWight) {
			this.contentWight = contentWight;
		}

		public int getContentHeight() {
			return contentHeight;
		}

		public void setContentHeight(int contentHeight) {
			this.contentHeight = contentHeight;
		}

		public String getFloatUrl() {
			return floatUrl;
		}

		public void setFloatUrl(String floatUrl) {
			this.floatUrl = floatUrl;
		}

		public String getContengUrl() {
			return contengUrl;
		}

		public void setContengUrl(String contengUrl) {
			this.contengUrl = contengUrl;
		}

		public String getUrl() {
			return url;
		}

		public void setUrl(String url) {
			this.url = url;
		}

		public String getVcUrl() {
			return vcUrl;
		}

		public void setVcUrl(String vcUrl) {
			this.vcUrl = vcUrl;
		}

		public String getCcUrl() {
			return ccUrl;
		}

		public void setCcUrl(String ccUrl) {
			this.ccUrl = ccUrl;
		}

		public String getZipUrl() {
			return zipUrl;
		}

		public void setZipUrl(String zipUrl) {
			this.zipUrl = zipUrl;
		}

	}

	/**
	 * Replaces the unpacked media for adId in four steps: it empties the private "ad" folder,
	 * downloads the zip to ad/<adId>.zip, checks every entry, and unpacks into ad/<adId>. The ad's
	 * date stamp is recorded only after all of that. Any exception is printed and leaves the stamp
	 * unchanged, so the next comparison still sees the package as outdated and tries again.
	 */
	public static void doDoload(final PCGAdInfo adInfo, final String adId,
			final Activity activity) {
		downloadFile = new File(activity.getDir("ad", Context.MODE_PRIVATE)
				.getAbsolutePath()
				+ File.separator + adId + ".zip");
		// Cleaning must come before the download: the zip is written into the same folder, so
		// clearing afterwards would delete it along with the old files.
		cleanMedia(activity);
		try {
			HttpClient.getHttpClientInstance().downloadToFile(adInfo.getZipUrl(), downloadFile, false);
			File unzipDir = new File(activity.getDir("ad", Context.MODE_PRIVATE)
					.getAbsolutePath() + File.separator + adId);
			// If any entry would resolve outside the target folder, nothing is unpacked and the
			// stamp is not saved.
			if (downloadFile.exists() && downloadFile.isFile()
					&& entriesWithin(downloadFile, unzipDir)) {
				ZipUtils.unZipFolder(downloadFile.getPath(), activity
						.getDir("ad", Context.MODE_PRIVATE).getAbsolutePath()
						+ File.separator + adId);
				// Saving the stamp only after unpacking returns keeps a failed unpack from being
				// treated as current.
				PreferencesUtils.setPreferences(activity, "ad_media",
						"ad_media_data", adInfo.getZipDate());
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/***
	 * 解析json文件,获得广告信息
	 */
	public static PCGAdInfo getFloadAd(String adId) {

		String adName = Config.getAdId(adId);

		PCGAdInfo adInfo = null;

		if (adName == null || adName.equals("")) {
			return adInfo;
		}

		try {

			// The configuration is read only from the local cache of Urls.AD_CMS; if it was never
			// cached, null is returned.
			Cache adCache = CacheManager.getCacheFile(Urls.AD_CMS);

			String ads = null;
			if (adCache != null) {
				File adFile = adCache.getFile();
				if (adFile != null && adFile.exists() && adFile.isFile()) {
					ads = FileUtils.readTextFile(adFile);
				}
			}

			if (ads == null) {
				return adInfo;
			}
			JSONObject jo = new JSONObject(ads);

			JSONObject json = null;
			if (adName != null && adName.trim().length() > 0) {
				json = jo.optJSONObject(adName);
			}
			if (json == null) {
				json = jo.optJSONObject(adName);
				if (json == null) {
					return adInfo;
				}
			}

			// Expected shape: the key maps to an object with "ad" and "rule" children. optString
			// gives an empty string for missing fields, so absent URLs and an absent date become
			// "" rather than null.
			JSONObject adJson = json.optJSONObject("ad");

			// If anything throws from here on, the catch returns this partly filled object;
			// failures before this point return null.
			adInfo = new PCGAdInfo();

			adInfo.setFloatUrl(adJson.optString("float"));
			adInfo.setContengUrl(adJson.optString("content"));
			adInfo.setUrl(adJson.optString("to-uri"));
			adInfo.setVcUrl(adJson.optString("vc-uri"));
			adInfo.setCcUrl(adJson.optString("cc-uri"));
			adInfo.setCc3d_uri(adJson.optString("cc3d-uri"));
			adInfo.setVc3d_uri(adJson.optString("vc3d-uri"));
			adInfo.setZipUrl(adJson.optString("zip"));
			adInfo.setZipDate(adJson.optString("date"));
			adInfo.setAnimationTime(adJson.optInt("animationTime"));

			JSONObject rjson = json.optJSONObject("rule");
			if (rjson != null) {
				adInfo.setDelay(rjson.optInt("delay", -1));
				adInfo.setInterVal(rjson.optInt("interval", -1));
				adInfo.setAge(rjson.optInt("age", -1));
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

		return adInfo;
	}

	/***
	 * 预缓存浮层和内容地址
	 */
	public static void excutePreLoadFloadAd(final PCGAdInfo adInfo) {
		if (adInfo == null) {
			return;
		}
		// Both downloads run one after the other on a single new thread. Each has its own try, so
		// a failure on the float page does not skip the content page.
		new Thread(new Runnable() {

			@Override
			public void run() {
				if (adInfo.getFloatUrl() != null
						&& !adInfo.getFloatUrl().equals("")) {
					try {
						CacheParams cacheParams = new CacheParams(
								2, 1209600,
								false);
						HttpClient.getHttpClientInstance().downloadWithCache(adInfo.getFloatUrl(), cacheParams,
								null);

					} catch (Exception e) {
						e.printStackTrace();
					}

				}

				if (adInfo.getContengUrl() != null
						&& !adInfo.getContengUrl().equals("")) {
					try {
						CacheParams cacheParams = new CacheParams(
								2, 1209600,
								false);
						HttpClient.getHttpClientInstance().downloadWithCache(adInfo.getContengUrl(), cacheParams,
								null);
					} catch (Exception e) {
						e.printStackTrace();
					}

				}
			}
		}).start();

	}

	/**
	 * Parses the "yyyy-MM-dd HH:mm:ss" stamps used in preferences and in the ad entry; an empty or
	 * malformed string throws ParseException.
	 */
	private static Date string2Date(String dateString)
			throws java.text.ParseException {

		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

		return format.parse(dateString);

	}

	/***
	 * 预缓存内容页的广告
	 */
	public static void excutePreLoadMediaAd(final PCGAdInfo adInfo,
			final String adId, final Activity activity) {

		if (adInfo == null) {
			return;
		}

		// With no saved stamp the default is used, which is earlier than any later ad date, so the
		// first run downloads.
		String currentAdVersion = PreferencesUtils.getPreference(activity,
				"ad_media", "ad_media_data", "2000-01-01 00:00:00");

		try {

			Date currentVersionDate = string2Date(currentAdVersion);
			Date downloadVersionData = string2Date(adInfo.getZipDate());
			// Downloads only when the saved stamp is strictly earlier than the ad's, so equal
			// stamps mean the package is current. If either stamp fails to parse, nothing is
			// downloaded.
			if (currentVersionDate.before(downloadVersionData)) {
				new Thread(new Runnable() {

					@Override
					public void run() {
						if (adInfo.getZipUrl() != null
								&& !adInfo.getZipUrl().equals("")) {
							doDoload(adInfo, adId, activity);
						}
					}
				}).start();

			}

		} catch (ParseException e) {
			e.printStackTrace();
		}

	}

	/**
	 * Judges only from the saved stamp, not from the files on disk. It returns false when the
	 * saved stamp is earlier than the ad's and true when it is equal or later. It also returns
	 * true when either stamp fails to parse, because the catch falls through to the final return.
	 */
	public static boolean isMediaAdExists(final PCGAdInfo adInfo,
			Activity activity) {
		boolean isExist = false;
		if (adInfo == null) {
			return isExist;
		}

		String currentAdVersion = PreferencesUtils.getPreference(activity,
				"ad_media", "ad_media_data", "2000-01-01 00:00:00");

		try {

			Date currentVersionDate = string2Date(currentAdVersion);
			Date downloadVersionData = string2Date(adInfo.getZipDate());
			if (currentVersionDate.before(downloadVersionData)) {
				return isExist;
			}

		} catch (ParseException e) {
			e.printStackTrace();
		}

		return true;

	}

	/**
	 * Resolves each entry name against dir and canonicalizes it, which removes ".." segments; the
	 * result must be dir itself or lie under dir plus a separator. Example: with dir /d/ad/x,
	 * entry "a/b.html" gives /d/ad/x/a/b.html and passes, while "../y" gives /d/ad/y and fails.
	 * The trailing separator stops a sibling such as /d/ad/xy from passing the prefix test.
	 */
	private static boolean entriesWithin(File zip, File dir) throws IOException {
		String dirPath = dir.getCanonicalPath();
		String base = dirPath + File.separator;
		ZipFile zipFile = new ZipFile(zip);
		try {
			Enumeration<? extends ZipEntry> entries = zipFile.entries();
			while (entries.hasMoreElements()) {
				String path = new File(dir, entries.nextElement().getName())
						.getCanonicalPath();
				if (!path.equals(dirPath) && !path.startsWith(base)) {
					return false;
				}
			}
		} finally {
			zipFile.close();
		}
		return true;
	}

	/**
	 * Passes every entry of the private "ad" folder to FileUtils.delete, including other ads'
	 * folders and zips.
	 */
	private static void cleanMedia(Activity activity) {
		File adFileDir = activity.getDir("ad", Context.MODE_PRIVATE);
		File[] adFiles = adFileDir.listFiles();
		for (int i = 0; i < adFiles.length; i++) {
			FileUtils.delete(adFiles[i]);
		}
	}
}

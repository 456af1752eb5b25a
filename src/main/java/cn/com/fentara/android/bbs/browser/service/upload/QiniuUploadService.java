/*
 * Uploads images to cloud storage through the Qiniu UploadManager, then asks a backend to process
 * the uploaded URLs. The token, transaction id and platform it relies on are static fields of Yun.
 * getToken or getTokenSyn fills those fields using the logged-in session cookie and keeps the raw
 * response in preferences, so a later failed fetch can fall back to it. The two upload methods
 * build an object key, skip the put when Yun.TOKEN is empty, and report the public URL or status
 * code through QiniuUploadCallBack while logging timings to YunLogHelper. The uploadYunPic
 * variants post comma-joined URLs, and the asynchronous ones track unconfirmed URLs per id in
 * preferences via cacheYunPic and removeYunPic.
 */
package cn.com.fentara.android.bbs.browser.service.upload;

import android.content.Context;
import android.text.TextUtils;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.pc.framwork.utils.app.PreferencesUtils;
import cn.com.fentara.android.bbs.browser.module.model.Account;
import cn.com.fentara.android.bbs.browser.utils.AccountUtils;
import cn.com.fentara.android.bbs.browser.utils.EnvUtil;
import cn.com.fentara.android.bbs.browser.utils.TimeUtils;

import com.qiniu.android.common.Zone;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class QiniuUploadService {
	/**
	 * YUN_SAVE_FILE names the one preferences file shared by the token cache and the per-id URL
	 * cache. YUN_SAVE_KEY holds the raw token JSON and YUN_SAVE_TIME the millisecond time it was
	 * saved.
	 */
	public static String YUN_SAVE_FILE = "YUN_FILE";
	public static String YUN_SAVE_KEY = "YUN_TOKEN";
	public static String YUN_SAVE_TIME = "YUN_TIME";

	private UploadManager uploadMgr;
	public static QiniuUploadService instance;
	public interface QiniuUploadCallBack {
		void onSucess(String url);
		void onFail(int code);
	}
	/**
	 * Creates the instance on the first call and returns the same one afterwards, so both upload
	 * methods share one UploadManager.
	 */
	public static QiniuUploadService getInstance(){
		if (instance == null){
			instance = new QiniuUploadService();
		}
		return instance;
	}
	private QiniuUploadService(){
		Configuration config = new Configuration.Builder()
				.zone(Zone.zone2)
				.chunkSize(256 * 1024)  //分片上传时，每片的大小
				.putThreshhold(512 * 1024)  // 启用分片上传阀值
				.build();
		uploadMgr = new UploadManager(config);
	}

	/**
	 * 上传字节数据
	 */
	public void upload(byte[] data, String category, final QiniuUploadCallBack callBack){
		// Empty data returns before any upload or logging, so the caller gets neither onSucess nor
		// onFail.
		if (data.length ==0) return;

		// The key is the fixed prefix, then the date text, then the category, then WId_millis.jpg.
		// For category "avatar" and Yun.WId 42, the tail is avatar/42_<currentTimeMillis>.jpg,
		// with File.separator being "/" on Android.
		final String dirName = "images/upload/upc/tx/qn/bbs6/" + TimeUtils.getDate() + File.separator
				+ category + File.separator
				+ Yun.WId + "_" + System.currentTimeMillis() + ".jpg";
		// This log entry is created before the put and completed inside the handler with response
		// time, status code and file URL, then passed to YunLogHelper.
		final YunUploadData.dataBean log = new YunUploadData.dataBean();
		log.setPlatform("qn");
		log.setFileSize(data.length);
		log.setSendTime(TimeUtils.getTimeFromStampWithMs(System.currentTimeMillis()));
		// Without a token nothing is sent and the callback never fires, so getToken or getTokenSyn
		// has to have run first.
		if (!TextUtils.isEmpty(Yun.TOKEN))
			uploadMgr.put(data, dirName, Yun.TOKEN, new UpCompletionHandler() {
				@Override
				public void complete(String key, ResponseInfo info, JSONObject response) {
					log.setResponseTime(TimeUtils.getTimeFromStampWithMs(System.currentTimeMillis()));
					// A null info skips both the log and the callback. Otherwise the public URL is
					// built from the key that the SDK hands back.
					if (info != null) {
						log.setResponseCode(info.statusCode);
						log.setFileUrl("http://img.upload-host.example/" + key);
						if (callBack != null) {
							// isOK decides success. On failure the caller receives the HTTP status
							// code rather than a URL.
							if (info.isOK())
								callBack.onSucess("http://img.upload-host.example/" + key);
							else
								callBack.onFail(info.statusCode);
						}
						YunLogHelper.addLog("", log);
					}
				}
			}, new UploadOptions(null, null, false, new UpProgressHandler() {
				@Override
				public void progress(String key, double percent) {
				}
			}, null));
	}
	/**
	 * 上传文件
	 */
	public void upload(String path, String category, final QiniuUploadCallBack callBack){
		// Uses the same key scheme as the byte-array variant. The path is not checked before the
		// put.
		String dirName = "images/upload/upc/tx/qn/bbs6/" + TimeUtils.getDate()+ File.separator
		+ category + File.separator
		+ Yun.WId + "_" + System.currentTimeMillis() + ".jpg";

		final YunUploadData.dataBean log = new YunUploadData.dataBean();
		log.setPlatform("qn");
		// File.length gives 0 for a missing file, so the logged size is 0 in that case.
		log.setFileSize(new File(path).length());
		log.setSendTime(TimeUtils.getTimeFromStampWithMs(System.currentTimeMillis()));
		if (!TextUtils.isEmpty(Yun.TOKEN))
		uploadMgr.put(path, dirName, Yun.TOKEN,
				new UpCompletionHandler() {
					@Override
					public void complete(String key, ResponseInfo info, JSONObject response) {
						log.setResponseTime(TimeUtils.getTimeFromStampWithMs(System.currentTimeMillis()));
						if (info != null) {
							log.setResponseCode(info.statusCode);
							log.setFileUrl("http://img.upload-host.example/" + key);
							if (callBack != null) {
								if (info.isOK())
									callBack.onSucess("http://img.upload-host.example/" + key);
								else
									callBack.onFail(info.statusCode);
							}
							YunLogHelper.addLog("", log);
						}
					}
				}, new UploadOptions(null, null, false, new UpProgressHandler(){
			public void progress(String key, double percent){}
		}, null));
	}
	/**
	 * Returns silently when no user is logged in, there is no account, or the session id is null.
	 * Otherwise it sends a forced-network GET to Yun.QN_TOKEN with the session cookie and updates
	 * the Yun fields when the reply arrives.
	 */
	public static void getToken(final Context context){
		if (!AccountUtils.isLogin(context)) return;
		Account account = AccountUtils.getLoginAccount(context);
		if (account == null) return;
		String sid = account.getSessionId();
		if (sid == null)return;
		String cookie = EnvUtil.COMMON_SESSION_ID_IN_COOKIE+sid;
		Map<String, String> headers = new HashMap<String, String>();
		headers.put("Cookie", cookie);
		HttpManager.getInstance().asyncRequest(Yun.QN_TOKEN,new RequestCallBackHandler() {
			@Override
			public Object doInBackground(HttpManager.PCResponse data) {
				// Returning null means onResponse parses the raw response text itself.
				return null;
			}
			@Override
			public void onResponse(Object data, HttpManager.PCResponse response) {
				String res = response.getResponse();
				JSONObject obj;
				try {
					obj = new JSONObject(res);
					Yun.PLATFORM = obj.optInt("platform");
					Yun.WId = obj.optInt("transactionId");
					Yun.TOKEN = obj.optString("token");
					Yun.EXPRIE = obj.optLong("deadTime",0);
					// A missing deadTime (optLong gives 0), or one of 1000 or less, becomes 3500.
					if (Yun.EXPRIE<=1000) Yun.EXPRIE=3500;
					if (Yun.PLATFORM == 2){
						Yun.ACCESSKEYID = obj.optString("accessKeyId");
						Yun.ACCESSKEYSECRET = obj.optString("accessKeySecret");
					}
					// Only a reply with a non-empty token is persisted, together with its save
					// time, so the cache always holds the last good response.
					if (!TextUtils.isEmpty(Yun.TOKEN)) {
						PreferencesUtils.setPreferences(context, YUN_SAVE_FILE, YUN_SAVE_TIME, System.currentTimeMillis());
						PreferencesUtils.setPreferences(context,YUN_SAVE_FILE,YUN_SAVE_KEY,res);
					}
					// An empty token falls back to the cached response and re-reads every field
					// from it. If the cached text fails to parse, obj still holds the fresh reply
					// and its fields are read again.
					if (TextUtils.isEmpty(Yun.TOKEN)) {
						String res1 = PreferencesUtils.getPreference(context,YUN_SAVE_FILE,YUN_SAVE_KEY,"");
						try {
							obj = new JSONObject(res1);
						}catch (JSONException e1){
							e1.printStackTrace();
						}
						Yun.PLATFORM = obj.optInt("platform");
						Yun.WId = obj.optInt("transactionId");
						Yun.TOKEN = obj.optString("token");
						Yun.EXPRIE = obj.optLong("deadTime",0);
						if (Yun.EXPRIE<=1000) Yun.EXPRIE=3500;
						if (Yun.PLATFORM == 2){
							Yun.ACCESSKEYID = obj.optString("accessKeyId");
							Yun.ACCESSKEYSECRET = obj.optString("accessKeySecret");
						}
					}
				} catch (JSONException e) {
					// A reply that is not JSON also falls back to the cache. On this path deadTime
					// is taken as stored, without the 3500 floor.
					String res1 = PreferencesUtils.getPreference(context,YUN_SAVE_FILE,YUN_SAVE_KEY,"");
					JSONObject obj1;
					try {
						obj1 = new JSONObject(res1);
					}catch (JSONException e1){
						obj1 = null;
						e1.printStackTrace();
					}
					if (obj1!=null) {
						Yun.PLATFORM = obj1.optInt("platform");
						Yun.WId = obj1.optInt("transactionId");
						Yun.TOKEN = obj1.optString("token");
						Yun.EXPRIE = obj1.optLong("deadTime", 0);
						if (Yun.PLATFORM == 2) {
							Yun.ACCESSKEYID = obj1.optString("accessKeyId");
							Yun.ACCESSKEYSECRET = obj1.optString("accessKeySecret");
						}
					}
					e.printStackTrace();
				}
			}
			@Override
			public void onFailure(int statusCode, Exception e) {
				// On a network failure the Yun fields come from the cached response. If nothing is
				// cached, the empty string fails to parse and the fields stay as they were.
				String res1 = PreferencesUtils.getPreference(context,YUN_SAVE_FILE,YUN_SAVE_KEY,"");
				try {
					JSONObject obj1 = new JSONObject(res1);
					Yun.PLATFORM = obj1.optInt("platform");
					Yun.WId = obj1.optInt("transactionId");
					Yun.TOKEN = obj1.optString("token");
					Yun.EXPRIE = obj1.optLong("deadTime", 0);
					if (Yun.PLATFORM == 2) {
						Yun.ACCESSKEYID = obj1.optString("accessKeyId");
						Yun.ACCESSKEYSECRET = obj1.optString("accessKeySecret");
					}
				} catch (JSONException e1) {
					e1.printStackTrace();
				}
			}
		}, HttpManager.RequestType.FORCE_NETWORK, HttpManager.RequestMode.GET,"", headers, null);
	}
	/**
	 * Makes the same checks and request as getToken, but through syncRequest, so it blocks the
	 * calling thread until the fields are set.
	 */
	public static void getTokenSyn(Context context){
		if (!AccountUtils.isLogin(context)) return;
		Account account = AccountUtils.getLoginAccount(context);
		if (account == null) return;
		String sid = account.getSessionId();
		if (sid == null)return;
		String cookie = EnvUtil.COMMON_SESSION_ID_IN_COOKIE+sid;
		final Map<String, String> headers = new HashMap<String, String>();
		headers.put("Cookie", cookie);

		try {
			String res;
			JSONObject obj;
				HttpManager.PCResponse pcResponse = HttpManager.getInstance().syncRequest(Yun.QN_TOKEN, HttpManager.RequestType.FORCE_NETWORK, HttpManager.RequestMode.GET,"", headers, null);
				res = pcResponse.getResponse();
				obj = new JSONObject(res);
				Yun.PLATFORM = obj.optInt("platform");
				Yun.WId = obj.optInt("transactionId");
				Yun.TOKEN = obj.optString("token");
				Yun.EXPRIE = obj.optLong("deadTime",0);
				if (Yun.EXPRIE<=1000) Yun.EXPRIE=3500;
				if (Yun.PLATFORM == 2){
					Yun.ACCESSKEYID = obj.optString("accessKeyId");
					Yun.ACCESSKEYSECRET = obj.optString("accessKeySecret");
				}
			// An empty token triggers exactly one more request. The retry's deadTime gets no 3500
			// floor.
			if (TextUtils.isEmpty(Yun.TOKEN)){
				pcResponse = HttpManager.getInstance().syncRequest(Yun.QN_TOKEN, HttpManager.RequestType.FORCE_NETWORK, HttpManager.RequestMode.GET,"", headers, null);
				res = pcResponse.getResponse();
				obj = new JSONObject(res);
				Yun.PLATFORM = obj.optInt("platform");
				Yun.WId = obj.optInt("transactionId");
				Yun.TOKEN = obj.optString("token");
				Yun.EXPRIE = obj.optLong("deadTime",0);
				if (Yun.PLATFORM == 2){
					Yun.ACCESSKEYID = obj.optString("accessKeyId");
					Yun.ACCESSKEYSECRET = obj.optString("accessKeySecret");
				}
			}
			// res is the text of whichever request ran last, so a successful retry is what gets
			// cached.
			if (!TextUtils.isEmpty(Yun.TOKEN)) {
				PreferencesUtils.setPreferences(context, YUN_SAVE_FILE, YUN_SAVE_TIME, System.currentTimeMillis());
				PreferencesUtils.setPreferences(context,YUN_SAVE_FILE,YUN_SAVE_KEY,res);
			}
		} catch (Exception e) {
			e.printStackTrace();
			String res = PreferencesUtils.getPreference(context,YUN_SAVE_FILE,YUN_SAVE_KEY,"");
			JSONObject obj;
			try {
				obj = new JSONObject(res);
			}catch (JSONException e1){
				obj = null;
				e1.printStackTrace();
			}
			if (obj!=null) {
				Yun.PLATFORM = obj.optInt("platform");
				Yun.WId = obj.optInt("transactionId");
				Yun.TOKEN = obj.optString("token");
				Yun.EXPRIE = obj.optLong("deadTime", 0);
				if (Yun.PLATFORM == 2) {
					Yun.ACCESSKEYID = obj.optString("accessKeyId");
					Yun.ACCESSKEYSECRET = obj.optString("accessKeySecret");
				}
			}
			e.printStackTrace();
		}
	}
	/**
	 * 上传图片
	 */
	public static boolean uploadYunPic(List<String> urls, Context context){
		// Sends the URLs for server-side processing with a blocking POST and reports the outcome
		// through the returned flag.
		boolean success = true;
		String url = Yun.QN_UPLOAD + "?application=bbs6&command=1&command=31000&command=31001&command=31002&command=31003&command=31011&command=31012&keepSrc=yes&urls=";
		String SID = AccountUtils.getLoginAccount(context).getSessionId();
		String cookie = EnvUtil.COMMON_SESSION_ID_IN_COOKIE + SID;
		Map<String, String> headers = new HashMap<String, String>();
		headers.put("Cookie", cookie);
		Map<String, String> params = new HashMap<String, String>();
		int size = urls.size();
		for (int i = 0; i < size; i++){
			// GIF URLs are left out. For [a.jpg, b.gif, c.png] the query ends with
			// urls=a.jpg,c.png after the trailing comma is removed below.
			if (!urls.get(i).endsWith(".gif")) {
				url += urls.get(i) + ",";
			}
		}
		url = url.substring(0, url.length()-1);
		try {
			// The full URL is passed both as the address and as the body argument, and params is
			// empty.
			HttpManager.PCResponse response = HttpManager.getInstance().syncRequest(url, HttpManager.RequestType.FORCE_NETWORK, HttpManager.RequestMode.POST, url, headers, params);
			// A null response still returns true. A retCode other than 0 or 200, or an exception,
			// returns false.
			if (response != null && response.getResponse() != null) {
				JSONObject obj = new JSONObject(response.getResponse().trim());
				int retCode = obj.getInt("retCode");
				if (retCode != 0 && retCode != 200){
					success = false;
				}
			}
		} catch (Exception e) {
			success = false;
			e.printStackTrace();
		}
		return success;
	}
	/**
	 * 上传图片
	 */
	public static boolean uploadYunPic(String url1, Context context){
		// Appends url1 verbatim, with no .gif filtering, and follows the same result rules as the
		// list variant.
		boolean success = true;
		String url = Yun.QN_UPLOAD + "?application=bbs6&command=1&command=31000&command=31001&command=31002&command=31003&command=31011&command=31012&keepSrc=yes&urls=";
		String SID = AccountUtils.getLoginAccount(context).getSessionId();
		String cookie = EnvUtil.COMMON_SESSION_ID_IN_COOKIE + SID;
		Map<String, String> headers = new HashMap<String, String>();
		headers.put("Cookie", cookie);
		Map<String, String> params = new HashMap<String, String>();
		url += url1;
		try {
			HttpManager.PCResponse response = HttpManager.getInstance().syncRequest(url, HttpManager.RequestType.FORCE_NETWORK, HttpManager.RequestMode.POST, url, headers, params);
			if (response != null && response.getResponse() != null) {
				JSONObject obj = new JSONObject(response.getResponse().trim());
				int retCode = obj.getInt("retCode");
				if (retCode != 0 && retCode != 200){
					success = false;
				}
			}
		} catch (Exception e) {
			success = false;
			e.printStackTrace();
		}
		return success;
	}
	/**
	 * Posts the URLs asynchronously and then updates the per-id cache. url2 keeps its trailing
	 * comma while the request URL drops it. For [a.jpg, b.gif], url2 is "a.jpg," and the query
	 * ends with urls=a.jpg.
	 */
	public static void uploadYunPic(final Context context, final int id, final List<String> urls) {
		String url = Yun.QN_UPLOAD + "?application=bbs6&command=1&command=31000&command=31001&command=31002&command=31003&command=31011&command=31012&keepSrc=yes&urls=";
		String SID = AccountUtils.getLoginAccount(context).getSessionId();
		String cookie = EnvUtil.COMMON_SESSION_ID_IN_COOKIE + SID;
		Map<String, String> headers = new HashMap<String, String>();
		headers.put("Cookie", cookie);
		StringBuilder urlStr = new StringBuilder();
		final String url2;
		int i = 0;
		for (int size = urls.size(); i < size;i++){
			String str = urls.get(i);
			if (!str.endsWith(".gif")){
				urlStr.append(str);
				urlStr.append(",");
			}
		}
		url2 = urlStr.toString();
		url += url2;
		url = url.substring(0,url.length()-1);
		HttpManager.getInstance().asyncRequest(url,new RequestCallBackHandler() {
			@Override
			public Object doInBackground(HttpManager.PCResponse data) {
				return null;
			}
			@Override
			public void onResponse(Object data, HttpManager.PCResponse response) {
				try {
					JSONObject obj = new JSONObject(response.getResponse().trim());
					int retCode = obj.getInt("retCode");
					// A retCode of 0 or 200 clears url2 from the cache for this id. Any other
					// code, bad JSON or a network failure stores it, so it can be retried later.
					if (retCode == 0 || retCode == 200){
						removeYunPic(context, id, url2);
					} else {
						cacheYunPic(context,id,url2);
					}

				}catch (JSONException e){
					cacheYunPic(context,id,url2);
				}
			}
			@Override
			public void onFailure(int statusCode, Exception e) {
				cacheYunPic(context,id,url2);
			}
		},HttpManager.RequestType.FORCE_NETWORK, HttpManager.RequestMode.POST,url, headers, null);
	}
	/**
	 * Appends urls verbatim and uses the same string as the cache entry. Catching Exception here
	 * also covers a null response.
	 */
	public static void uploadYunPic(final Context context, final int id, final String urls) {
		String url = Yun.QN_UPLOAD + "?application=bbs6&command=1&command=31000&command=31001&command=31002&command=31003&command=31011&command=31012&keepSrc=yes&urls=";
		String SID = AccountUtils.getLoginAccount(context).getSessionId();
		String cookie = EnvUtil.COMMON_SESSION_ID_IN_COOKIE + SID;
		Map<String, String> headers = new HashMap<String, String>();
		headers.put("Cookie", cookie);
		url += urls;
		HttpManager.getInstance().asyncRequest(url,new RequestCallBackHandler() {
			@Override
			public Object doInBackground(HttpManager.PCResponse data) {
				return null;
			}
			@Override
			public void onResponse(Object data, HttpManager.PCResponse response) {
				try {
					JSONObject obj = new JSONObject(response.getResponse().trim());
					int retCode = obj.getInt("retCode");
					if (retCode == 0 || retCode == 200){
						removeYunPic(context, id, urls);
					} else {
						cacheYunPic(context,id,urls);
					}
				}catch (Exception e){
					cacheYunPic(context,id,urls);
				}
			}
			@Override
			public void onFailure(int statusCode, Exception e) {
				cacheYunPic(context,id,urls);
			}
		},HttpManager.RequestType.FORCE_NETWORK, HttpManager.RequestMode.POST,url, headers, null);
	}
	/**
	 * An id of -1 disables caching. Entries are stored under the id's decimal text in the same
	 * preferences file as the token. Starting from "", adding "a.jpg," gives ",a.jpg,", and then
	 * adding "c.png" gives ",a.jpg,c.png". Text already contained as a substring is not added
	 * again.
	 */
	public static void cacheYunPic(Context context, int id, String url){
		if (id == -1) return;
		String name = ""+id;
		String cache = PreferencesUtils.getPreference(context, YUN_SAVE_FILE, name, "");
		if (!cache.contains(url)) {
			if (!cache.endsWith(",")) cache += ",";
			cache += url;
			PreferencesUtils.setPreferences(context, YUN_SAVE_FILE, name, cache);
		}
	}
	/**
	 * Removes every occurrence of url as plain text. Removing "a.jpg," from ",a.jpg,c.png" leaves
	 * ",c.png". An id of -1 is ignored.
	 */
	public static void removeYunPic(Context context, int id, String url){
		if (id == -1) return;
		String name = ""+id;
		String cache = PreferencesUtils.getPreference(context, YUN_SAVE_FILE, name, "");
		if (cache.contains(url)) {
			cache = cache.replace(url,"");
			PreferencesUtils.setPreferences(context, YUN_SAVE_FILE, name, cache);
		}
	}
}

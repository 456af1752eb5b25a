/*
 * Shows the article-page bottom ad at most once per calendar day after it was closed, and not at
 * all once the static looked flag is set. When both checks pass, showBottomAd stores the activity
 * and starts a worker thread. That thread reads the cached ad for the channel and area, copies it
 * into fields, and posts a message to the handler. It then records the show time in a map shared
 * by every instance. hideBottomAd and isInInterval depend on the activity stored by an earlier
 * showBottomAd call.
 */
package cn.com.fentara.android.browser.ad;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import cn.com.pc.framwork.utils.app.PreferencesUtils;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.common.config.Config;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @Description : 底部广告逻辑类
 */
@SuppressLint("HandlerLeak")
public class BottomAd {
	public static final String AD_FILE_NAME = "article_bottom";
	public static final String AD_CLOSE_TIME = "article_close_time"; // 关闭广告保存时间key
	public static final String AD_LOOKED_TIME = "article_looked_time"; // 广告看过时间key
	/**
	 * Static, so setting it stops showBottomAd for every instance until the process ends.
	 */
	public static boolean isAdLooked = false; // 广告是否已看过
	/**
	 * Keyed by area id + channel id + ".", for example "A1" and "7" give "A17.". The value is the
	 * time in milliseconds when the ad data was loaded.
	 */
	private static final Map<String, Long> AD_SHOW_TIME = new HashMap<String, Long>();

	private String media;
	private String click;
	private long time;
	private long delay;
	private String viewCounter;
	private String view3dCounter;
	private String clickCounter;
	private String click3dCounter;
	private List<String> ccArrUrls;
	private List<String> vcArrUrls;
	// UI线程对象
	private Handler handler = new Handler() {
		// Receives the what=1 message posted after the fields are filled, and only passes it to
		// the base Handler.
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
		};
	};
	private Activity activity;	
	

	/**
	 * channelID为频道id,activity为当前Activity
	 * 
	 * @param channelID
	 * @param activity
	 * 
	 */

	public void showBottomAd(final String channelID, Activity activity) {
		if (isAdLooked)// 如果广告已经看过则不做任何操作
			return;
		// A missing value reads as 0, a date long past, so it never counts as today.
		long savedTime = PreferencesUtils.getPreference(activity,
				AD_FILE_NAME, AD_CLOSE_TIME, 0L); // 获取存储时间
		// 如果存储时间和当前时间是同一天则不做任何操作
		if (isToday(savedTime)) {
			return;
		}
		// Assigned only after both early returns, so when a check stops the ad, hideBottomAd has
		// no activity and does nothing.
		this.activity = activity;	
		new Thread(new Runnable() {
			@Override
			public void run() {
				String areaId = Config.getAdId("ad-article-bottom");
				AdUtils.AdInfo adInfoV = AdUtils.getCachedAdInfo(channelID,
						areaId);
				// With no cached ad, no message is sent and no show time is recorded.
				if (adInfoV == null) {
					return;
				} else {
					media = adInfoV.getContent();
					click = adInfoV.getUrl();
					time = adInfoV.getAge();
					delay = adInfoV.getDelay();
					viewCounter = adInfoV.getViewCounter();
					view3dCounter = adInfoV.getView3dCounter();
					clickCounter = adInfoV.getClickCounter();
					click3dCounter = adInfoV.getClick3dCounter();
					ccArrUrls = adInfoV.getCcArrUris();
					vcArrUrls = adInfoV.getVcArrUris();
				}
				Message msg = handler.obtainMessage();
				msg.what = 1;
				handler.sendMessage(msg);
				// The map is static and written from worker threads, so it is locked on itself.
				synchronized (AD_SHOW_TIME) {
					AD_SHOW_TIME.put(areaId + channelID + ".",
							System.currentTimeMillis());
				}
			}
		}).start();		
	}

	/**
	 * 隐藏底部广告
	 */

	public void hideBottomAd() {
		if (activity == null)
			return;
		try {
			// findViewById returns null when the layout lacks this view. The catch below then
			// swallows the resulting NullPointerException, so hiding does nothing.
			View advert_parent = activity
					.findViewById(R.id.information_article_advert);
			advert_parent.setVisibility(View.GONE);
		} catch (NullPointerException e) {

		}

	}

	private static String Date2String(java.util.Date date)
			throws java.text.ParseException {
		// A new formatter is made for each call, so formatters are never shared between threads.
		// Day resolution is all that isToday needs.
		java.text.DateFormat d = new java.text.SimpleDateFormat(
				"yyyy-MM-dd");
		String d1 = d.format(date);
		return d1;
	}

	public static boolean isToday(long savedTime) {
		java.util.Date date1 = new java.util.Date(savedTime);
		java.util.Date date2 = new java.util.Date(System.currentTimeMillis());
		try {
			String str1 = Date2String(date1);
			String str2 = Date2String(date2);
			// Calendar days are compared in the device time zone, not elapsed hours. Saved at
			// 23:50 and checked at 00:10 the next day gives different strings and returns false.
			if (str1.equals(str2))
				return true;
			else
				return false;
		} catch (ParseException e) {

			e.printStackTrace();
		}
		return false;
	}

	/**
	 * 判断距上次看过广告是否仍在间隔时间（秒）内
	 */
	public boolean isInInterval(int interval) {
		long lastTime = PreferencesUtils.getPreference(activity,
				AD_FILE_NAME, AD_LOOKED_TIME, 0L);
		long now = System.currentTimeMillis();
		// interval is in seconds. With interval 60 and the last look 30 s ago, 30000 ≤ 60000
		// returns true, and an exact match also counts as inside. With no saved time, lastTime is
		// 0, so the result is false.
		if (now - lastTime > interval * 1000) {
			return false;
		}
		return true;
	}


}

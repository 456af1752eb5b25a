package cn.com.fentara.android.browser.utils;

import android.app.Activity;
import android.os.Bundle;

import java.io.Serializable;

public class PullScreenUtils {
	public static final String PULL_SCREEN = "browser=fullscreen";
	public static final String ORIENTATION = "orient";
	/**
	 * 跳转到全屏WebView页面
	 * @param currentActivity  当前的Activity
	 * @param target  需要跳转到的Activity
	 * @param url  链接地址
	 */
	public static void startFullscreenWebView(Activity currentActivity, Class<?> target , String url) {
		// A null or empty URL starts nothing. The target must read the parameters under the
		// "adParam" key.
		if( url != null && !"".equals(url)) {
			PullScreenParam param = new PullScreenParam();
			param.parseParam(url);
			Bundle b = new Bundle();
			b.putSerializable("adParam", param);
			IntentUtils.startActivity(currentActivity, target, b);
		}
	}
	
	public static class PullScreenParam implements Serializable {
		private static final long serialVersionUID = 1L;
		private int orient = 0;// 屏幕方向
		private String url;// 链接地址
		public String getAdUrl() {
			return url;
		}
		public int getOrient() {
			return orient;
		}
		
		/**
		 * 从链接的查询参数中解析屏幕方向
		 * @param adUrl 链接地址
		 */
		public void parseParam(String adUrl) {
			setAdUrl(adUrl);
			// Orient stays 0 unless the URL contains "orient=". For example, "a?x=1&orient=1" sets
			// it to 1. If several pairs match, the last one wins, and a non-integer value is
			// ignored.
			int index = adUrl.indexOf(ORIENTATION + "=");
			if (index > -1) {
				// Without a "?", indexOf gives -1, so the whole URL is split.
				String tmp = adUrl.substring(adUrl.indexOf("?") + 1,
						adUrl.length());
				String[] tmps = tmp.split("&");
				for (int i = 0; i < tmps.length; i++) {
					String s = tmps[i];
					if (s.contains(ORIENTATION + "=")) {
						String ss = s.substring(s.indexOf("=") + 1, s.length());
						try {
							setOrient(Integer.valueOf(ss));
						} catch (NumberFormatException e) {
							// keep the current orientation
						}
					}
				}
			}
		}
		
		public void setAdUrl(String adUrl) {
			this.url = adUrl;
		}
	
		public void setOrient(int orient) {
			this.orient = orient;
		}
		
	}
}

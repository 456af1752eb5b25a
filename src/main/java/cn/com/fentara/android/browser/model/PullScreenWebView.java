/*
 * Opens a given activity class with a Bundle describing a page URL. Each entry point rejects a
 * null or empty URL and runs PullScreenParam.parseParam, which moves any screenorientation value
 * out of the URL into orient. It stores that Serializable object under "adParam", adds
 * hiddenShareBtn=1 when the URL text contains it, and calls IntentUtils.startActivity. The
 * overloads differ only in the extra they add.
 */
package cn.com.fentara.android.browser.model;

import android.app.Activity;
import android.os.Bundle;

import cn.com.fentara.android.browser.utils.IntentUtils;

import java.io.Serializable;

public class PullScreenWebView {
	public static final String PULL_SCREEN = "browser=fullscreen";
	public static final String COMMON_WEBVIEW="browser=commonwebview";
	public static final String ORIENTATION = "orient";
	/**
	 * 跳转至fullscreen webview
	 */
	public static void startFullscreenWebView(Activity context, Class<?> clazz, String url) {
		// A null or empty URL returns without starting anything.
		if (url == null || "".equals(url)) return;
		PullScreenParam ad = new PullScreenParam();
		ad.parseParam(url);
		Bundle bundle = new Bundle();
		bundle.putSerializable("adParam", ad);
		// A plain contains test, so this text anywhere in the URL sets the extra; otherwise the
		// key is absent from the Bundle.
		if(url.contains("hiddenShareBtn=1"))
		    bundle.putInt("hiddenShareBtn",1);
		IntentUtils.startActivity(context, clazz, bundle);
	}

    public static void startFullscreenWebViewNo(Activity context, Class<?> clazz, String url) {
        if (url == null || "".equals(url)) return;
        PullScreenParam ad = new PullScreenParam();
        ad.parseParam(url);
        Bundle bundle = new Bundle();
        bundle.putSerializable("adParam", ad);
        if(url.contains("hiddenShareBtn=1"))
         	bundle.putInt("hiddenShareBtn",1);
        IntentUtils.startActivity(context, clazz, bundle);
    }
	
	/** As the three-argument form; source (the entry that opened the page) goes along as "source". */
	public static void startFullscreenWebView(Activity context, Class<?> clazz, String url, String source) {
		if (url == null || "".equals(url)) return;
		PullScreenParam ad = new PullScreenParam();
		ad.parseParam(url);
		Bundle bundle = new Bundle();
		bundle.putSerializable("adParam", ad);
		bundle.putString("source", source);
		if(url.contains("hiddenShareBtn=1"))
		    bundle.putInt("hiddenShareBtn",1);
		IntentUtils.startActivity(context, clazz, bundle);
	}

	/**
	 * id travels as "countId".
	 */
	public static void startFullscreenWebView(Activity context, Class<?> clazz, String url, int id) {
		if (url == null || "".equals(url)) return;
		PullScreenParam ad = new PullScreenParam();
		ad.parseParam(url);
		Bundle bundle = new Bundle();
		bundle.putSerializable("adParam", ad);
		bundle.putInt("countId", id);
		if(url.contains("hiddenShareBtn=1"))
		    bundle.putInt("hiddenShareBtn",1);
		IntentUtils.startActivity(context, clazz, bundle);
	}
	
	public static class PullScreenParam implements Serializable{
		private static final long serialVersionUID = 1L;
        private String url;
        /**
         * Stays 0 when the URL carries no parseable screenorientation value.
         */
        private int orient =0;
        public void parseParam(String param) {
        	//传参例子：http://www.host.example?browser=fullscreen&screenorientation=2&
        	if (param.indexOf("screenorientation=") > -1) {
        		// Without a "?", indexOf gives -1, so the whole string is split.
        		String pa = param.substring(param.indexOf("?") + 1, param.length());
    			String[] urlParams = pa.split("&");
    			int len = urlParams.length;
    			for (int i = 0; i < len; i++) {
    				if (!urlParams[i].contains("screenorientation=")) {
    					continue;
    				}
    				String key = urlParams[i].substring(urlParams[i].indexOf("=") + 1, urlParams[i].length());
    				try {
    					setOrient(Integer.valueOf(key));
    				} catch (NumberFormatException e) {
    					// Unparseable value: orient keeps its current value.
    				}
    				// Removes every occurrence of that text in the URL but leaves its & separators
    				// in place.
    				param = param.replace(urlParams[i], "");
    			}
        	}
    		setAdUrl(param);
        }
		public String getAdUrl() {
			return url;
		}
		public void setAdUrl(String adUrl) {
			this.url = adUrl;
		}
		public int getOrient() {
			return orient;
		}
		public void setOrient(int orient) {
			this.orient = orient;
		}
        
    }
}

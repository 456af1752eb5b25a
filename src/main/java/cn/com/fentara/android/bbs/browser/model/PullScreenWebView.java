/*
 * Launches an activity for a web page, passing the URL in a Bundle through
 * IntentUtils.startActivity. Two launchers first run the URL through PullScreenParam.parseParam
 * and pass the parsed object as a serialized extra under "adParam". parseParam moves a
 * screenorientation query value into orient and strips that pair from the URL. The other launcher
 * passes the raw URL under "url". A null or empty URL makes every launcher return without starting
 * anything.
 */
package cn.com.fentara.android.bbs.browser.model;

import android.app.Activity;
import android.os.Bundle;

import cn.com.fentara.android.bbs.browser.utils.IntentUtils;

import java.io.Serializable;

/**
 * 启动全屏webview的工具类
 */
public class PullScreenWebView {

    /** 全屏页面 */
    public static final String PULL_SCREEN = "browser=fullscreen";
    public static final String ORIENTATION = "orient";
    public static final String COMMON_WEBVIEW = "browser=commonwebview";

    
    /**
     * 启动全屏
     *
     * @param activity
     * @param activityClz 全屏Activity Class
     * @param url webview url地址
     */
    public static void startFullscreenWebView(Activity activity, Class<?> activityClz, String url) {
        if (url == null || "".equals(url)) {
            return;
        }
        PullScreenParam adBean = new PullScreenParam();
        adBean.parseParam(url);
        Bundle bundle = new Bundle();
        bundle.putSerializable("adParam", adBean);
        IntentUtils.startActivity(activity, activityClz, bundle);
    }
    
    /**
     * Skips parsing, so any screenorientation pair stays in the URL that the target activity
     * receives.
     */
    public static void startFullscreenWebViewNo(Activity activity, Class<?> activityClz, String url) {
        if (url == null || "".equals(url)) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        IntentUtils.startActivity(activity, activityClz, bundle);
    }

    /**
     * Same as the three-argument overload, with type also put into the Bundle under "type".
     */
    public static void startFullscreenWebView(Activity activity, Class<?> activityClz, String url, int type) {
        if (url == null || "".equals(url)) {
            return;
        }
        PullScreenParam adBean = new PullScreenParam();
        adBean.parseParam(url);
        Bundle bundle = new Bundle();
        bundle.putSerializable("adParam", adBean);
        bundle.putInt("type", type);
        IntentUtils.startActivity(activity, activityClz, bundle);
    }

    
    

    public static class PullScreenParam implements Serializable {

        private static final long serialVersionUID = 1L;
        // 访问的地址
        private String url;
        // 是否横竖可转
        private int orient = 0;

        public void parseParam(String url) {
            if (url.indexOf("screenorientation=") > -1) {
                String tmp = url.substring(url.indexOf("?") + 1, url.length());
                String[] params = tmp.split("&");
                for (int i = 0; i < params.length; i++) {
                    String key = params[i];
                    if (key.contains("screenorientation=")) {
                        tmp = key.substring(key.indexOf("=") + 1, key.length());
                        setOrient(Integer.valueOf(tmp));
                        // 去除该参数
                        url = url.replace(key, "");
                    }
                }
            }
            setAdUrl(url);
        }

        public String getAdUrl() {
            return url;
        }

        public void setAdUrl(String url) {
            this.url = url;
        }

        public int getOrient() {
            return orient;
        }

        public void setOrient(int orient) {
            this.orient = orient;
        }
    }

}

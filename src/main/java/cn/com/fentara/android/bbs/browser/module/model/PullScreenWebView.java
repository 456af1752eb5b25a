/*
 * Starts an Activity of a class the caller supplies for a web url, through
 * IntentUtils.startActivity with a Bundle. Two variants parse the url into a Serializable
 * PullScreenParam stored under "adParam" and can also add "type" and "hiddenShareBtn". The third
 * passes the raw url under "url". All three do nothing when the url is null or empty.
 */
package cn.com.fentara.android.bbs.browser.module.model;

import android.app.Activity;
import android.os.Bundle;

import cn.com.fentara.android.bbs.browser.utils.IntentUtils;

import java.io.Serializable;

public class PullScreenWebView {

    public static final String PULL_SCREEN = "browser=fullscreen";
    public static final String COMMON_WEBVIEW = "browser=commonwebview";
    public static final String ORIENTATION = "orient";


    public static void startFullscreenWebView(Activity activity,Class<?> cls,String url) {
        if ((url != null) && (!"".equals(url))) {
            PullScreenWebView.PullScreenParam param = new PullScreenWebView.PullScreenParam();
            param.parseParam(url);
            Bundle bun = new Bundle();
            bun.putSerializable("adParam", param);
            IntentUtils.startActivity(activity,cls, bun);
        }
    }

    /**
     * Passes the url unparsed and without a PullScreenParam, so any orientation parameter stays in
     * the url.
     */
    public static void startFullscreenWebViewNo(Activity activity,Class<?> cls,String url) {
        if ((url != null) && (!"".equals(url))) {
            Bundle bun = new Bundle();
            bun.putString("url", url);
            IntentUtils.startActivity(activity, cls, bun);
        }
    }

    public static void startFullscreenWebView(Activity activity,Class<?> cls,String url,int type) {
        if ((url != null) && (!"".equals(url))) {
            PullScreenWebView.PullScreenParam param = new PullScreenWebView.PullScreenParam();
            param.parseParam(url);
            Bundle bun = new Bundle();
            bun.putSerializable("adParam", param);
            bun.putInt("type",type);
            // A plain substring match, so the flag is set wherever that text appears in the url.
            if (url.contains("hiddenShareBtn=1")){
                bun.putInt("hiddenShareBtn",1);
            }
            IntentUtils.startActivity(activity,cls, bun);
        }
    }

    public static class PullScreenParam implements Serializable {
        private static final long serialVersionUID = 1L;
        private String url ;
        private int orient = 0;

        // Takes the screen orientation from the query string and strips that parameter from the url
        public void parseParam(String pageTag) {
            // A url without the key keeps orient at 0 and is stored unchanged.
            if(pageTag.indexOf("screenorientation=")>-1){
                String str;
                // Takes everything after the first '?'; with no '?', indexOf returns -1 and the
                // whole string is scanned.
                str = pageTag.substring(pageTag.indexOf("?") + 1, pageTag.length());
                String[] strparams = str.split("&");
                for (int i = 0; i < strparams.length; i++) {
                    String ttt = strparams[i];
                    if(ttt.contains("screenorientation=")){
                        // Integer.valueOf throws NumberFormatException for a non-numeric value,
                        // and the exception propagates out of the start methods.
                        this.setOrient(Integer.valueOf(ttt.substring(ttt.indexOf("=") + 1, ttt.length())));
                        // Only the key=value text is removed, not its separator:
                        // "a.html?x=1&screenorientation=2" sets orient to 2 and leaves
                        // "a.html?x=1&".
                        pageTag = pageTag.replace(ttt,"");
                    }
                }
            }
            this.setAdUrl(pageTag);
        }

        public String getAdUrl() {
            return url;
        }

        public void setAdUrl(String ad_url) {
            this.url = ad_url;
        }


        public int getOrient() {
            return orient;
        }
        public void setOrient(int type) {
            this.orient = type;
        }
    }


}

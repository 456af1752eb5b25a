package cn.com.pc.framwork.model;

import org.json.JSONObject;

/**
 * Version info of the downloadable JS template package: its resource version and zip URL.
 */
public class JSTemplateBean {

    private String resVer;
    private String url;

    /** Reads "resVer" and "url" of the given JSON object. */
    public static JSTemplateBean parse(JSONObject json) {
        JSTemplateBean bean = new JSTemplateBean();
        if (json != null) {
            bean.resVer = json.optString("resVer");
            bean.url = json.optString("url");
        }
        return bean;
    }

    public String getResVer() {
        return resVer;
    }

    public String getUrl() {
        return url;
    }
}

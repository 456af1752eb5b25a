/*
 * Read-only holder of a patch package description, built from JSON by parse; with no setters,
 * parse is the only way its fields get filled.
 */
package cn.com.fentara.android.browser.model;

import org.json.JSONObject;

public class CommentTemplet {
    // 日期
    private String data;
    // 补丁包下载路径
    private String url;
    // 补丁包完整性校验值
    private String md5;
    // 补丁包的资源版本号
    private String resVer;
    // 说明文字
    private String description;

    public String getData() {
        return data;
    }

    public String getUrl() {
        return url;
    }

    public String getMd5() {
        return md5;
    }

    public String getResVer() {
        return resVer;
    }

    public String getDescription() {
        return description;
    }

    /**
     * 解析JSONObject为评论模板对象
     *
     * @param json
     */
    public static CommentTemplet parse(JSONObject json) {
        // With a null json every field stays null; otherwise optString gives "" for a missing key.
        CommentTemplet ct = new CommentTemplet();
        if (null != json) {
            // The JSON key "date" goes into data, and "patch-uri" and "patch-md5" go into url and
            // md5.
            ct.data = json.optString("date");
            ct.url = json.optString("patch-uri");
            ct.md5 = json.optString("patch-md5");
            ct.resVer = json.optString("resVer");
            ct.description = json.optString("description");
        }
        return ct;
    }

}

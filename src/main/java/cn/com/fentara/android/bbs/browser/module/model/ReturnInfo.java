/*
 * Holds a desc, a status and a score, and builds instances from org.json objects through
 * Json4Object.fromJson. Both factory methods return a default instance with status 0 instead of
 * null when nothing can be read.
 */
package cn.com.fentara.android.bbs.browser.module.model;

import com.google.gson.annotations.SerializedName;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ReturnInfo {

    private String desc;
    private int status = 0;
    /**
     * Gson's SerializedName maps score to the key "scoreName2-value" instead of "score".
     */
    @SerializedName("scoreName2-value")
    private int score;

    public ReturnInfo() {
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    /**
     * Uses only the first element of the array under key; a missing key, an empty array or a
     * failed conversion returns a default instance.
     */
    public static ReturnInfo parseReturnInfo(JSONObject object, String key) {
        ReturnInfo returnInfo = new ReturnInfo();
        JSONArray array = object.optJSONArray(key);
        if (array != null && 0 < array.length()) {
            try {
                ReturnInfo retinfo = Json4Object.fromJson(array.getJSONObject(0),
                        ReturnInfo.class);
                if (retinfo != null) {
                    returnInfo = retinfo;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return returnInfo;
    }

    public static ReturnInfo parseJSONObject(JSONObject jsonObject) {
        ReturnInfo returnInfo = Json4Object.fromJson(jsonObject, ReturnInfo.class);
        return returnInfo == null ? new ReturnInfo() : returnInfo;
    }
}

/*
 * Holds a description, a status and a score mapped from JSON by Json4Object.fromJson. Both parsers
 * return a default instance, with status 0 and score 0, rather than null when nothing maps.
 */
package cn.com.fentara.android.bbs.browser.model;

import cn.com.fentara.android.bbs.browser.module.model.Json4Object;

import com.google.gson.annotations.SerializedName;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ReturnInfo {

    private String desc;
    private int status = 0;
    /**
     * Gson's SerializedName binds score to the JSON key scoreName2-value instead of the field
     * name.
     */
    @SerializedName("scoreName2-value")
    private int score;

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
     * Uses only the first element of the array under myKey. A missing key, an empty array, a first
     * element that is not an object, or a null result from fromJson all yield the default
     * instance.
     */
    public static ReturnInfo parseReturnInfo(JSONObject rootData, String myKey) {
        ReturnInfo rInfo = new ReturnInfo();
        JSONArray array = rootData.optJSONArray(myKey);
        if (array != null && array.length() > 0) {
            try {
                JSONObject tmp = array.getJSONObject(0);
                ReturnInfo data = Json4Object.fromJson(tmp, ReturnInfo.class);
                if (data != null) {
                    rInfo = data;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return rInfo;
    }

    /**
     * Maps rootData itself rather than an array inside it, and falls back to the same default on a
     * null result.
     */
    public static ReturnInfo parseJSONObject(JSONObject rootData) {
        ReturnInfo data = Json4Object.fromJson(rootData, ReturnInfo.class);
        if (data == null) {
            data = new ReturnInfo();
        }
        return data;
    }
}

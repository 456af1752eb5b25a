/*
 * Keeps upload credentials (uuid, token and two times) in one shared instance, together with image
 * host, path and token endpoint constants, where EnvUtil.isTest picks the test or live endpoint.
 * getInstance reloads the fields from JSON stored under the "carRec" preferences with key "Yun" on
 * every call. As a result, values set only in memory are replaced by the stored ones the next time
 * getInstance is called.
 */
package cn.com.fentara.android.browser.module.recognition;

import android.content.Context;

import cn.com.pc.framwork.utils.app.PreferencesUtils;
import cn.com.fentara.android.browser.utils.EnvUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class Yun {
    public static final String IMG_HOST = "http://img.example/";
    public static final String QN_PATH = "images/upload/upc/tx/qn/paizhaoshiche/";

    public static final String QN_TOKEN = EnvUtil.isTest ? "https://test-upload.example/tx_qn.jsp" :
            "https://upload.example/tx_qn.jsp";

    private static Yun yun = new Yun();

    public static Yun getInstance(Context context) {
        String pre = PreferencesUtils.getPreference(context, "carRec", "Yun", "");
        try {
            // If the stored text does not parse, the exception is logged and the shared instance
            // is returned still holding its previous field values.
            JSONObject json = new JSONObject(pre);
            yun.setUuid(json.optString("uuid"));
            yun.setToken(json.optString("token"));
            // Missing keys do not throw: optString returns an empty string and the optLong calls
            // fall back to 0.
            yun.setDeadTime(json.optLong("deadTime", 0));
            yun.setTime(json.optLong("time", 0));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return yun;
    }

    private long deadTime;

    public void setDeadTime(long deadTime) {
        this.deadTime = deadTime;
    }

    public long getDeadTime() {
        return deadTime;
    }

    private long time;

    public void setTime(long time) {
        this.time = time;
    }

    public long getTime() {
        return time;
    }

    private String token;

    public void setToken(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }

    private String uuid;

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getUuid() {
        return uuid;
    }

    /**
     * getInstance never loads these two fields, so they hold only what a caller sets while the
     * process is alive.
     */
    private long token2time;
    private String token2;

    public void setToken2time(long token2time) {
        this.token2time = token2time;
    }

    public long getToken2time() {
        return token2time;
    }

    public void setToken2(String token2) {
        this.token2 = token2;
    }

    public String getToken2() {
        return token2;
    }
}

package com.velrelin.android.develop.sns;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Authorization of one open platform: the web authorize address and its redirect, and, once a
 * token is granted, reading the user from the platform and storing it as the signed-in user of
 * that platform ("platforms" preferences, read back by {@link MFSnsUtil#getOpenUser}).
 */
public abstract class OauthBuilder {

    protected static final String TAG = "OauthBuilder";
    public static final String FAILED = "failed";

    protected final Context context;

    protected OauthBuilder(Context context) {
        this.context = context;
    }

    /** Platform number the user is stored under (1 Sina, 3 QQ, 5 WeChat). */
    protected abstract int getPlatform();

    /** The address the authorize page opens. */
    public abstract String getRequestUrl();

    /** The address the authorize page redirects to with the token. */
    public abstract String getRedirectUrl();

    /**
     * Turns the platform's user-info reply into a stored record; null when the reply says the
     * request failed.
     */
    protected abstract JSONObject parseUserInfo(String userInfo, String accessToken, String openId) throws JSONException;

    /**
     * Reads the user for the granted token and stores it. Returns the stored record (JSON), or
     * "failed".
     */
    public String doResult(String accessToken, String expiresIn, String openId) {
        if (TextUtils.isEmpty(accessToken)) {
            return FAILED;
        }
        String id = resolveOpenId(accessToken, openId);
        String userInfo = MFSnsUtil.getUserInfo(getPlatform(), accessToken, id);
        if (TextUtils.isEmpty(userInfo)) {
            return FAILED;
        }
        try {
            JSONObject record = parseUserInfo(userInfo, accessToken, id);
            if (record == null) {
                return FAILED;
            }
            record.put("access_token", accessToken);
            record.put("openid", id == null ? "" : id);
            long expires = 0;
            try {
                expires = Long.parseLong(expiresIn);
            } catch (NumberFormatException e) {
                Log.w(TAG, "expires_in not a number: " + expiresIn);
            }
            record.put("expires_in", expires);
            record.put("login_time", System.currentTimeMillis());
            String result = record.toString();
            save(context, getPlatform(), result);
            return result;
        } catch (JSONException e) {
            Log.e(TAG, "user info of platform " + getPlatform() + ": " + e);
            return FAILED;
        }
    }

    /** The open id to read the user with; platforms that do not give it with the token look it up. */
    protected String resolveOpenId(String accessToken, String openId) {
        return openId;
    }

    static void save(Context context, int platform, String record) {
        SharedPreferences sp = context.getSharedPreferences("platforms", Context.MODE_PRIVATE);
        sp.edit().putString("platform" + platform, record).commit();
    }
}

/*
 * Builds the Sina Weibo authorize address, which asks for the token itself, and turns the Weibo
 * user JSON into the profile record the Tencent and WeChat builders also produce, with the keys
 * nickname, gender, brief, icon_50 and icon_180.
 */
package com.velrelin.android.develop.sns;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sina Weibo authorization (platform 1).
 */
public class SinaOauth extends OauthBuilder {

    public SinaOauth(Context context) {
        super(context);
    }

    @Override
    protected int getPlatform() {
        return 1;
    }

    @Override
    public String getRequestUrl() {
        // The redirect_uri uses the same constant that getRedirectUrl returns, so the two always
        // agree.
        return MFSnsConfig.AUTHORIZE_URL_SINA + "?client_id=" + MFSnsConfig.CONSUMER_KEY_SINA
                + "&response_type=token&display=mobile&redirect_uri=" + MFSnsConfig.CONSUMER_REDIRECT_URL_SINA;
    }

    @Override
    public String getRedirectUrl() {
        return MFSnsConfig.CONSUMER_REDIRECT_URL_SINA;
    }

    @Override
    protected JSONObject parseUserInfo(String userInfo, String accessToken, String openId) throws JSONException {
        JSONObject info = new JSONObject(userInfo);
        // An error_code key, whatever its value, gives null instead of a record.
        if (info.has("error_code")) {
            return null;
        }
        JSONObject record = new JSONObject();
        // screen_name is used; name is used only when screen_name is absent.
        record.put("nickname", info.optString("screen_name", info.optString("name")));
        String gender = info.optString("gender");
        // "m" becomes 男, "f" becomes 女, and any other or missing value becomes an empty string.
        record.put("gender", "m".equals(gender) ? "男" : "f".equals(gender) ? "女" : "");
        record.put("brief", info.optString("description"));
        record.put("icon_50", info.optString("profile_image_url"));
        // Without avatar_large, icon_180 holds the same small image as icon_50.
        record.put("icon_180", info.optString("avatar_large", info.optString("profile_image_url")));
        return record;
    }
}

/*
 * Builds the QZone authorize address, which asks for the token with the get_user_info scope. It
 * looks up a missing openid from the access token and maps the QQ user JSON to the record that the
 * other builders also produce.
 */
package com.velrelin.android.develop.sns;

import android.content.Context;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * QQ / QZone authorization (stored as platform 3).
 */
public class TencentOauth extends OauthBuilder {

    public TencentOauth(Context context) {
        super(context);
    }

    @Override
    protected int getPlatform() {
        return 3;
    }

    @Override
    public String getRequestUrl() {
        return MFSnsConfig.AUTHORIZE_URL_QZONE + "?response_type=token&client_id=" + MFSnsConfig.CONSUMER_KEY_TECENT
                + "&scope=get_user_info&display=mobile&redirect_uri=" + MFSnsConfig.CONSUMER_REDIRECT_URL_TECENT;
    }

    @Override
    public String getRedirectUrl() {
        return MFSnsConfig.CONSUMER_REDIRECT_URL_TECENT;
    }

    @Override
    protected String resolveOpenId(String accessToken, String openId) {
        // A null or empty openId is fetched through MFSnsUtil.getUserOpenId with the token; any
        // other value is returned unchanged.
        return TextUtils.isEmpty(openId) ? MFSnsUtil.getUserOpenId(accessToken) : openId;
    }

    @Override
    protected JSONObject parseUserInfo(String userInfo, String accessToken, String openId) throws JSONException {
        JSONObject info = new JSONObject(userInfo);
        // A missing ret defaults to -1, so only an explicit ret of 0 gives a record; anything else
        // gives null.
        if (info.optInt("ret", -1) != 0) {
            return null;
        }
        JSONObject record = new JSONObject();
        record.put("nickname", info.optString("nickname"));
        // The gender text is copied as QQ sends it, while Sina and WeChat map codes to 男 or 女.
        record.put("gender", info.optString("gender"));
        // brief is always empty because this mapping reads no description field.
        record.put("brief", "");
        // The figureurl_qq_ fields are preferred and the plain figureurl_ fields are used only
        // when they are absent; the same rule applies to icon_180.
        record.put("icon_50", info.optString("figureurl_qq_1", info.optString("figureurl_1")));
        record.put("icon_180", info.optString("figureurl_qq_2", info.optString("figureurl_2")));
        return record;
    }
}

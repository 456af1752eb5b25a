/*
 * Supplies the WeChat code-for-token address with the app id, secret and the authorization_code
 * grant, plus an empty redirect address. It maps the WeChat user JSON to the shared profile record
 * and adds the unionid when WeChat sends one.
 */
package com.velrelin.android.develop.sns;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * WeChat authorization (platform 5). The token comes from the WeChat app (SSO), so there is no
 * authorize page of its own; the request address is the code-for-token endpoint.
 */
public class WechatOauth extends OauthBuilder {

    public WechatOauth(Context context) {
        super(context);
    }

    @Override
    protected int getPlatform() {
        return 5;
    }

    @Override
    public String getRequestUrl() {
        return MFSnsConfig.AUTHORIZE_WEIXIN_Token + "?appid=" + MFSnsConfig.CONSUMER_WEIXIN_APPID
                + "&secret=" + MFSnsConfig.CONSUMER_WEIXIN_SECRET + "&grant_type=authorization_code";
    }

    @Override
    public String getRedirectUrl() {
        return "";
    }

    @Override
    protected JSONObject parseUserInfo(String userInfo, String accessToken, String openId) throws JSONException {
        JSONObject info = new JSONObject(userInfo);
        // An errcode key, whatever its value, gives null.
        if (info.has("errcode")) {
            return null;
        }
        JSONObject record = new JSONObject();
        record.put("nickname", info.optString("nickname"));
        // sex defaults to 0 when missing: 1 gives 男, 2 gives 女, and 0 or any other number gives an
        // empty string.
        int sex = info.optInt("sex", 0);
        record.put("gender", sex == 1 ? "男" : sex == 2 ? "女" : "");
        record.put("brief", "");
        record.put("icon_50", info.optString("headimgurl"));
        // WeChat sends one head image address here, so both icon sizes get the same URL.
        record.put("icon_180", info.optString("headimgurl"));
        // With unionid present the record has six keys; without it, five.
        if (info.has("unionid")) {
            record.put("unionid", info.optString("unionid"));
        }
        return record;
    }
}

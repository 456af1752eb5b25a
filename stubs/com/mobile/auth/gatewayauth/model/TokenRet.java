// Stand-in for the Aliyun one-tap phone-number auth SDK (com.mobile.auth.gatewayauth, com.nirvana.tools), which no registry serves: the members this app calls, written from its callers. No carrier gateway here: the environment check, pre-login and token requests all fail, so the app falls back to SMS login; the auth page is never shown.
package com.mobile.auth.gatewayauth.model;

import org.json.JSONException;
import org.json.JSONObject;

public class TokenRet {
    private String code;
    private String token;

    public String getCode() {
        return code;
    }

    public String getToken() {
        return token;
    }

    /** Null for text that is not a JSON object. */
    public static TokenRet fromJson(String json) {
        if (json == null) {
            return null;
        }
        try {
            JSONObject object = new JSONObject(json);
            TokenRet ret = new TokenRet();
            ret.code = object.optString("code", null);
            ret.token = object.optString("token", null);
            return ret;
        } catch (JSONException e) {
            return null;
        }
    }
}

/*
 * Extracts the session id from the account JSON saved in preferences under
 * account_pre/account_key, the same entry that PcAccountUtils.getLoginAccount parses.
 * PcAccountUtils.getSessionId delegates here when PcBaseEnv.userType is "0".
 */
package com.aliyun.svideo.base.pc.utils;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用户工具类
 */
public class DalbeLiaAccountUtils {
    private static final String ACCOUNT_PRE = "account_pre";
    private static final String ACCOUNT_KEY = "account_key";

    /**
     * 获取用户SessionId
     * @param context App-Context
     * @return 用户SessionId
     */
    public static String getSessionId(Context context) {
        // A null context gives null, while every other failure gives "", so callers must allow for
        // both; TextUtils.isEmpty treats them alike.
        if (context == null) {
            return null;
        }
        String account = PcBasePreferencesUtils.getPreference(context, ACCOUNT_PRE, ACCOUNT_KEY, "");
        String sessionid = "";
        try {
            if (!account.equals("")) {
                JSONObject jsonobj = new JSONObject(account);
                // optString yields "" when sessionId is absent. A JSONException from malformed
                // stored text is caught, so that case also returns "".
                sessionid = jsonobj.optString("sessionId");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return sessionid;
    }

}

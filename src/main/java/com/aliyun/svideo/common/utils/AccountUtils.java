/*
 * Answers login questions for whichever platform CommenEnv.platform names, delegating to
 * PocketAccountUtils or DalbeliaAccountUtils. Any other platform value yields false or "".
 */
package com.aliyun.svideo.common.utils;

import android.content.Context;
import android.text.TextUtils;

import com.aliyun.svideo.common.CommenEnv;
import com.aliyun.svideo.common.beans.DalbeliaAccount;

public class AccountUtils {
    /**
     * A non-empty session id counts as logged in. For DALBELIA the stored account must also exist,
     * the same rule DalbeliaAccountUtils.isLogin applies.
     */
    public static boolean isLogin(Context mContext) {
        if (CommenEnv.POCKET == CommenEnv.platform) {
            String sessionId = PocketAccountUtils.getSessionId(mContext);
            if (!TextUtils.isEmpty(sessionId)) {
                return true;
            }
        }else if (CommenEnv.DALBELIA == CommenEnv.platform){
            DalbeliaAccount dalbeliaAccount = DalbeliaAccountUtils.getLoginAccount(mContext);
            if(dalbeliaAccount != null && !dalbeliaAccount.getSessionId().equals("")){
                return true;
            }
        }
        return false;
    }

    /**
     * Returns "" when the platform is neither POCKET nor DALBELIA.
     */
    public static String getSessionId(Context mContext) {
        String sessionId = "";
        if(CommenEnv.POCKET == CommenEnv.platform){
            sessionId = PocketAccountUtils.getSessionId(mContext);
        }else if(CommenEnv.DALBELIA == CommenEnv.platform){
            sessionId = DalbeliaAccountUtils.getSessionId(mContext);
        }
        return sessionId;
    }

    /**
     * The logged-in user's id on the active platform; "" when there is none.
     */
    public static String getUserId(Context mContext) {
        String userId = "";
        if (CommenEnv.POCKET == CommenEnv.platform) {
            // The Pocket id is the sale id converted to a string.
            userId = String.valueOf(PocketAccountUtils.getSaleId(mContext));
        } else if (CommenEnv.DALBELIA == CommenEnv.platform) {
            userId = DalbeliaAccountUtils.getUserId(mContext);
        }
        // Turns a null id from the DALBELIA account lookup into "", so callers always get a
        // non-null string.
        return userId == null ? "" : userId;
    }

}

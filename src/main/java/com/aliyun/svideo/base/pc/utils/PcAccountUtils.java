/*
 * Reads the logged-in user from shared preferences. The account JSON under account_pre/account_key
 * becomes an Account, the session id is looked up in the store selected by PcBaseEnv.userType, and
 * getCardInfo merges a separately stored card JSON with account fields. isLogin and getIsIdent
 * build on getSessionId and getLoginAccount, and nothing is cached, so each call re-reads and
 * re-parses the stored strings. Failures print a stack trace and yield null, "", false or -2
 * instead of throwing.
 */
package com.aliyun.svideo.base.pc.utils;

import android.content.Context;
import android.text.TextUtils;

import com.aliyun.svideo.base.pc.common.PcBaseEnv;
import com.aliyun.svideo.base.pc.model.Account;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用户相关工具类
 */
public class PcAccountUtils {

    // 用户相关字段
    private static final String ACCOUNT_PRE = "account_pre";
    /**
     * Same values as in DalbeLiaAccountUtils, so both classes read the same stored account JSON.
     * Keep the two in step.
     */
    private static final String ACCOUNT_KEY = "account_key";
    /**
     * Holds the session id as a plain string and is read only when PcBaseEnv.userType is "1".
     */
    private static final String ACCOUNT_SESSION = "session";   // 用户sessionID
    /**
     * Stores the card JSON that getCardInfo uses as the base object before overlaying account
     * fields.
     */
    private static final String ACCOUNT_CARD = "account_card";

    /**
     * 获取用户信息
     * @param context
     * @return
     */
    public static Account getLoginAccount(Context context) {
        // Returns null for a null context, for no stored account, or for text that is not a JSON
        // object. new JSONObject is the only step here that can throw, so once parsing succeeds
        // every field below is set.
        if (context == null) return null;
        String account = PcBasePreferencesUtils.getPreference(context, ACCOUNT_PRE, ACCOUNT_KEY, "");
        Account acc = null;
        try {
            if (!account.equals("")) {
                JSONObject jsonobj = new JSONObject(account);
                acc = new Account();
                // The opt getters never throw: a missing key gives 0, "" or 0L. As a result,
                // isCertified and isIdent become 0 here rather than Account's -2 and -1 defaults.
                acc.setFollower(jsonobj.optInt("follower"));
                acc.setDealerShortName(jsonobj.optString("dealerShortName"));
                acc.setTrafficCount(jsonobj.optInt("trafficCount"));
                acc.setCommentCount(jsonobj.optInt("commentCount"));
                acc.setRegionId(jsonobj.optInt("regionId"));
                acc.setDealerName(jsonobj.optString("dealerName"));
                acc.setGender(jsonobj.optInt("gender"));
                acc.setPosition(jsonobj.optString("position"));
                acc.setDealerId(jsonobj.optInt("dealerId"));
                acc.setHeadUrl(jsonobj.optString("headUrl"));
                acc.setName(jsonobj.optString("name"));
                acc.setRanking(jsonobj.optInt("ranking"));
                acc.setMobile(jsonobj.optString("mobile"));
                acc.setProName(jsonobj.optString("proName"));
                acc.setAddress(jsonobj.optString("address"));
                acc.setLevel(jsonobj.optString("level"));
                acc.setId(jsonobj.optInt("id"));
                acc.setShopScore(jsonobj.optInt("score"));
                acc.setDealerArea(jsonobj.optString("dealerArea"));
                acc.setProLogo(jsonobj.optString("proLogo"));
                acc.setDealerCity(jsonobj.optString("dealerCity"));
                acc.setQrcoe(jsonobj.optString("qrcoe"));
                acc.setImId(jsonobj.optString("imId"));
                acc.setTopSalesId(jsonobj.optInt("topSalesId"));
                acc.setProve(jsonobj.optString("prove"));
                acc.setIsCertified(jsonobj.optInt("isCertified"));
                acc.setIsIdent(jsonobj.optInt("isIdent"));
                acc.setMainPro(jsonobj.optString("mainPro"));
                acc.setClanId(jsonobj.optInt("clanId"));
                acc.setDealerType(jsonobj.optInt("dealerType"));
                acc.setManufacturerIds(jsonobj.optString("manufacturerIds"));
                acc.setXcxQrCode(jsonobj.optString("xcxQrCode"));
                acc.setCancellationDate(jsonobj.optLong("cancellationDate"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return acc;
    }

    /**
     * 判断用户是否登录
     * @param context
     * @return
     */
    public static boolean isLogin(Context context) {
        // Logged in means a non-empty session id from the store chosen by getSessionId. The
        // account JSON is not consulted, so this can be true while getLoginAccount returns null,
        // and the reverse can also happen.
        if (!TextUtils.isEmpty(getSessionId(context))) {
            return true;
        }
        return false;
    }

    /**
     * 获取用户鉴定身份
     * @return
     */
    public static int getIsIdent(Context context) {
        if (context == null) return -2;
        // Gives -2 only when there is no context or no parsable account. A stored account that
        // lacks isIdent gives 0. getLoginAccount runs twice, so the JSON is parsed twice.
        return getLoginAccount(context) != null ? getLoginAccount(context).getIsIdent() : -2;
    }

    /**
     * 获取用户SessionId
     * @param context App-Context
     * @return 用户SessionId
     */
    public static String getSessionId(Context context) {
        // For "0" the id is read as sessionId inside the account JSON. For "1" it is a plain
        // string under the session key. Any other value yields "", which makes isLogin false.
        if (PcBaseEnv.userType.equals("0")) {
            return DalbeLiaAccountUtils.getSessionId(context);
        } else if (PcBaseEnv.userType.equals("1")) {
            return PcBasePreferencesUtils.getPreference(context, ACCOUNT_PRE, ACCOUNT_SESSION, "");
        } else {
            return "";
        }
    }

    /**
     * 获取用户名片信息
     * @param context 上下文
     * @return 名片信息,未登录或出错时返回空字符串
     *
     * headUrl(头像Url) 注:空值时加入默认头像。
     */
    public static String getCardInfo(Context context) {
        // The card JSON is the base object. When nothing is stored under account_card, the ""
        // default makes new JSONObject throw; that is caught, so the method returns "" even for a
        // logged-in user.
        String account = PcBasePreferencesUtils.getPreference(context, ACCOUNT_PRE, ACCOUNT_CARD, "");
        try {
            Account acc = getLoginAccount(context);
            if (acc == null) return "";
            JSONObject jsonobj = new JSONObject(account);
            // The remaining puts overwrite any same-named keys already in the stored card, so
            // account values take precedence over the card's.
            jsonobj.put("code", 1);
            jsonobj.put("dealerAddress", acc.getAddress());
            jsonobj.put("dealerName", acc.getDealerName());
            jsonobj.put("gender", acc.getGender());
            if (TextUtils.isEmpty(acc.getHeadUrl())) {
                jsonobj.put("headUrl", "https://static.example/zt/avatar/default_avatar2x.png");
            } else {
                jsonobj.put("headUrl", acc.getHeadUrl());
            }
            jsonobj.put("position", acc.getPosition());
            // getLevel supplies its fixed title when level is empty, so the card always has a
            // non-empty level.
            jsonobj.put("level", acc.getLevel());
            jsonobj.put("mobile", acc.getMobile());
            jsonobj.put("name", acc.getName());
            jsonobj.put("proName", acc.getProName());
            // Renames the account field qrcoe to the card key myQRCode, just as address became
            // dealerAddress above.
            jsonobj.put("myQRCode", acc.getQrcoe());
            jsonobj.put("isCertified", acc.getIsCertified());
            jsonobj.put("mainPro", acc.getMainPro());
            // Reads the account again through getIsIdent instead of using acc. If no account is
            // found on that read, the card gets -2.
            jsonobj.put("isIdent", getIsIdent(context));
            return jsonobj.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

}

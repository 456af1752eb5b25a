/*
 * Stores the logged-in user's account JSON, session id and card JSON as strings in one preference
 * file named by ACCOUNT_PRE, and reads them back. saveAccount writes the account whole. The update
 * methods patch it, but only when an account string is already stored. getLoginAccount parses it
 * into a PocketAccount, and several getters call it again on every call. Saving a session also
 * rewrites the shared HttpManager Cookie header, and logout clears the whole preference file and
 * blanks that header.
 */
package com.aliyun.svideo.common.utils;

import android.content.Context;
import android.text.TextUtils;

import cn.com.pc.framwork.module.http.HttpManager;

import com.aliyun.svideo.common.CommenEnv;
import com.aliyun.svideo.common.beans.PocketAccount;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import static cn.com.pc.framwork.utils.app.PreferencesUtils.clearPreference;
import static cn.com.pc.framwork.utils.app.PreferencesUtils.getPreference;
import static cn.com.pc.framwork.utils.app.PreferencesUtils.setPreferences;

public class PocketAccountUtils {
    // SharedPreferences名字
    private static final String ACCOUNT_PRE = "account_pre";
    // 用户信息
    private static final String ACCOUNT_KEY = "account_key";
    // sessionId
    private static final String ACCOUNT_SESSION = "session";
    // 用户名片
    private static final String ACCOUNT_CARD = "account_card";

    /**
     * 更新用户信息
     * @param context
     * @param data
     */
    public static void updateAccount(Context context, JSONObject data) {
        // The read uses "" as its default, so a missing account looks the same as an empty one.
        String account = getPreference(context, ACCOUNT_PRE, ACCOUNT_KEY, "");
        if (data == null) {
            return;
        } else if (TextUtils.isEmpty(account)) {
            return;
        } else {
            try {
                // Starting from the stored JSON keeps keys not rewritten below, such as proId,
                // which getLoginAccount still reads.
                JSONObject acc = new JSONObject(account);
                // optInt and optString give 0 or "" for absent keys, so a field missing from data
                // overwrites the stored value. For example, data without "mobile" leaves mobile as
                // "".
                acc.put("follower",data.optInt("follower"));
                acc.put("dealerShortName",data.optString("dealerShortName"));
                acc.put("trafficCount",data.optInt("trafficCount"));
                acc.put("commentCount",data.optInt("commentCount"));
                acc.put("regionId",data.optInt("regionId"));
                acc.put("dealerName",data.optString("dealerName"));
                acc.put("gender",data.optInt("gender"));
                acc.put("position",data.optString("position"));
                acc.put("dealerId",data.optInt("dealerId"));
                acc.put("headUrl",data.optString("headUrl"));
                acc.put("name",data.optString("name"));
                acc.put("ranking",data.optInt("ranking"));
                acc.put("mobile",data.optString("mobile"));
                acc.put("proName",data.optString("proName"));
                acc.put("address",data.optString("address"));
                acc.put("level",data.optString("level"));
                acc.put("id",data.optInt("id"));
                acc.put("shopScore",data.optInt("shopScore"));
                acc.put("dealerArea",data.optString("dealerArea"));
                acc.put("proLogo",data.optString("proLogo"));
                acc.put("dealerCity",data.optString("dealerCity"));
                acc.put("qrcoe",data.optString("qrcoe"));
                acc.put("imId",data.optString("imId"));
                acc.put("topSalesId",data.optInt("topSalesId"));
                acc.put("prove",data.optString("prove"));
                acc.put("isCertified",data.optInt("isCertified"));
                acc.put("isIdent",data.optInt("isIdent"));
                acc.put("mainPro",data.optString("mainPro"));
                acc.put("clanId",data.optInt("clanId"));
                acc.put("dealerType",data.optInt("dealerType"));
                acc.put("manufacturerIds",data.optString("manufacturerIds"));
                acc.put("xcxQrCode",data.optString("xcxQrCode"));
                // Stored as a string here, while getLoginAccount reads it with optLong, which
                // converts a numeric string and gives 0 for anything else.
                acc.put("cancellationDate", data.optString("cancellationDate"));
                setPreferences(context, ACCOUNT_PRE, ACCOUNT_KEY,
                        acc.toString());
            } catch (Exception e) {
                // If the stored string fails to parse, the error is only printed and the stored
                // account stays unchanged.
                e.printStackTrace();
            }
            return ;
        }
    }

    /***
     * 更新用户某个数据
     */
    public static void updateAccountByKey(Context context, String accountKey, String accountValue) {
        String account = getPreference(context, ACCOUNT_PRE, ACCOUNT_KEY, "");
        // Empty keys and empty values are both ignored, so this overload cannot set a field to "".
        if (TextUtils.isEmpty(accountKey) || TextUtils.isEmpty(accountValue)) {
            return;
        } else if (TextUtils.isEmpty(account)) {
            return;
        } else {
            try {
                JSONObject acc = new JSONObject(account);
                acc.put(accountKey,accountValue);
                setPreferences(context, ACCOUNT_PRE, ACCOUNT_KEY, acc.toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
            return ;
        }
    }

    /**
     * Unlike the String overload, this one checks neither key nor value, so a value of 0 is
     * written.
     */
    public static void updateAccountByKey(Context context, String accountKey, int accountValue) {
        String account = getPreference(context, ACCOUNT_PRE, ACCOUNT_KEY, "");
        if (TextUtils.isEmpty(account)) {
            return;
        } else {
            try {
                JSONObject acc = new JSONObject(account);
                acc.put(accountKey,accountValue);
                setPreferences(context, ACCOUNT_PRE, ACCOUNT_KEY, acc.toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
            return ;
        }
    }

    public static void saveTopSalesId(Context context, int topSalesId) {
        // Kept as its own preference key, outside the account JSON.
        setPreferences(context, ACCOUNT_PRE, "top_sales_id", topSalesId);
    }

    public static int getTopSaleId(Context context){
        if (context == null) {
            return 0;
        }
        int topSaleId = getPreference(context, ACCOUNT_PRE, "top_sales_id", 0);
        // A saved value of 0 or less falls back to the account's topSalesId. For example, nothing
        // saved (0) and topSalesId 57 in the account returns 57.
        if (topSaleId > 0) {
            return topSaleId;
        }
        PocketAccount pocketAccount = getLoginAccount(context);
        return pocketAccount == null ? 0 : pocketAccount.getTopSalesId();
    }

    public static void saveIsIdent(Context context, int isIdent) {
        // Written under its own "identify" key; getIsIdent reads isIdent from the account JSON.
        setPreferences(context, ACCOUNT_PRE, "identify", isIdent);
    }

    public static int getIsIdent(Context context){
        if (context == null) {
            // -2 marks a null context or no parsable account. A stored account without isIdent
            // gives 0 instead.
            return -2;
        }
        PocketAccount pocketAccount = getLoginAccount(context);
        return pocketAccount == null ? -2 : pocketAccount.getIsIdent();
    }

    //获取销峰公司ID
    public static int getDealerId(Context context){
        // Reads a top-level "dealerId" preference, not the dealerId inside the account JSON, and
        // gives 0 when it is absent.
        return getPreference(context, ACCOUNT_PRE, "dealerId", 0);
    }

    //获取销峰公司类型
    public static int getDealerType(Context context){
        if (context == null) {
            return 0;
        }
        PocketAccount pocketAccount = getLoginAccount(context);

        return pocketAccount == null ? 0 : pocketAccount.getDealerType();
    }

    /**
     * 保存用户信息
     * @param context
     * @param accountData
     * @param sessionData
     */
    public static void saveAccount(Context context, String accountData, String sessionData) {
        // 保存帐号信息
        if (!TextUtils.isEmpty(accountData)) {
            // An empty argument is skipped, so passing "" leaves the previously saved account or
            // session in place.
            setPreferences(context, ACCOUNT_PRE, ACCOUNT_KEY, accountData);
        }
        // 保存sessionId
        if (!TextUtils.isEmpty(sessionData)) {
            setPreferences(context, ACCOUNT_PRE, ACCOUNT_SESSION, sessionData);
            // 保存后，更新全局的头部信息
            Map<String, String> partHeaders = HttpManager.getPartHeaders();
            partHeaders.put("Cookie", CommenEnv.COMMON_SESSION_ID_IN_COOKIE + sessionData);
            HttpManager.setPartHeaders(partHeaders);
        }
    }

    /**
     * 保存用户名片信息
     * @param context
     * @param groupName
     * @param city
     * @param salesLevel
     * @param qrcode
     * @param manufacturerIds
     * @param cerified
     */
    public static void setCardInfo(Context context, String groupName, String city, int salesLevel, String qrcode, String manufacturerIds, int cerified) {
        try {
            // A new object replaces any earlier card in full. getCardInfo returns these keys
            // merged with account fields.
            JSONObject json = new JSONObject();
            json.put("carName", groupName);
            json.put("dealerCity", city);
            json.put("qrcode", qrcode);
            json.put("salesLevel", salesLevel);
            json.put("manufacturerIds",manufacturerIds);
            json.put("isCertified",cerified);
            setPreferences(context, ACCOUNT_PRE, ACCOUNT_CARD, json.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 判断是否已经登录
     * @param context
     * @return
     */
    public static boolean isLogin(Context context) {
        // Login depends only on a stored session id, not on whether account JSON exists.
        return !TextUtils.isEmpty(getSessionId(context));
    }

    /**
     * 登出操作。
     * 清理全局头部中的cookie
     * 清理SharedPreferences保存的用户信息
     * @param context
     */
    public static void logout(Context context) {
        // Clears every key in the file, including the card, top_sales_id and identify.
        clearPreference(context, ACCOUNT_PRE);
        Map<String, String> partHeaders = HttpManager.getPartHeaders();
        // The Cookie header is set to an empty string rather than removed from the map.
        partHeaders.put("Cookie", "");
        HttpManager.setPartHeaders(partHeaders);
    }

    /**
     * 获取账号信息。
     * @param context
     * @return
     */
    public static PocketAccount getLoginAccount(Context context) {
        if (context == null) {
            return null;
        }
        String account = getPreference(context, ACCOUNT_PRE, ACCOUNT_KEY, "");
        try {
            // An empty stored string gives null without trying to parse it.
            if (!account.equals("")) {
                JSONObject json = new JSONObject(account);
                PocketAccount pocketAccount = new PocketAccount();
                pocketAccount.setFollower(json.optInt("follower"));
                pocketAccount.setDealerShortName(json.optString("dealerShortName"));
                pocketAccount.setTrafficCount(json.optInt("trafficCount"));
                pocketAccount.setCommentCount(json.optInt("commentCount"));
                pocketAccount.setRegionId(json.optInt("regionId"));
                pocketAccount.setDealerName(json.optString("dealerName"));
                pocketAccount.setGender(json.optInt("gender"));
                pocketAccount.setPosition(json.optString("position"));
                pocketAccount.setDealerId(json.optInt("dealerId"));
                pocketAccount.setHeadUrl(json.optString("headUrl"));
                pocketAccount.setName(json.optString("name"));
                pocketAccount.setRanking(json.optInt("ranking"));
                pocketAccount.setMobile(json.optString("mobile"));
                pocketAccount.setProName(json.optString("proName"));
                pocketAccount.setAddress(json.optString("address"));
                pocketAccount.setLevel(json.optString("level"));
                pocketAccount.setId(json.optInt("id"));
                // Falls back to the "score" key when shopScore is absent or not a number. For
                // example, {"score":80} gives 80, and {"shopScore":90,"score":80} gives 90.
                pocketAccount.setShopScore(json.optInt("shopScore", json.optInt("score")));
                pocketAccount.setDealerArea(json.optString("dealerArea"));
                pocketAccount.setProLogo(json.optString("proLogo"));
                pocketAccount.setDealerCity(json.optString("dealerCity"));
                pocketAccount.setQrcoe(json.optString("qrcoe"));
                pocketAccount.setImId(json.optString("imId"));
                pocketAccount.setTopSalesId(json.optInt("topSalesId"));
                pocketAccount.setProve(json.optString("prove"));
                pocketAccount.setIsCertified(json.optInt("isCertified"));
                pocketAccount.setIsIdent(json.optInt("isIdent"));
                pocketAccount.setMainPro(json.optString("mainPro"));
                pocketAccount.setClanId(json.optInt("clanId"));
                pocketAccount.setDealerType(json.optInt("dealerType"));
                pocketAccount.setManufacturerIds(json.optString("manufacturerIds"));
                pocketAccount.setXcxQrCode(json.optString("xcxQrCode"));
                pocketAccount.setCancellationDate(json.optLong("cancellationDate"));
                // updateAccount never writes proId, so its value comes from saveAccount or from a
                // per-key update.
                pocketAccount.setProId(json.optInt("proId"));
                return pocketAccount;
            } else {
                return null;
            }
        } catch (JSONException e) {
            // Malformed JSON is printed and the method then returns null.
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 获取SessionId。
     * @param context
     * @return
     */
    public static String getSessionId(Context context) {
        return getPreference(context, ACCOUNT_PRE, ACCOUNT_SESSION, "");
    }

    /**
     * 获取用户名片
     * @param context
     * @return
     */
    public static String getCardInfo(Context context) {
        // The card is read first but is only used once an account exists.
        String cardInfo = getPreference(context, ACCOUNT_PRE, ACCOUNT_CARD, "");
        try {
            PocketAccount account = getLoginAccount(context);
            // Without an account the result is "", even if a card is stored.
            if (account == null) {
                return "";
            }
            // If no card was saved, cardInfo is "", the parse throws, and the catch below returns
            // "". A result therefore needs both a card and an account.
            JSONObject json = new JSONObject(cardInfo);
            // Account fields are written over the card JSON, so a same-named key such as
            // isCertified from setCardInfo is replaced by the account's value.
            json.put("code", 1);
            json.put("dealerAddress", account.getAddress());
            json.put("dealerName", account.getDealerName());
            json.put("gender", account.getGender());
            // An empty head URL is replaced by a fixed default image URL.
            if (TextUtils.isEmpty(account.getHeadUrl())) {
                json.put("headUrl", "https://cdn.example/assets/avatar2x.png");
            } else {
                json.put("headUrl", account.getHeadUrl());
            }
            json.put("position", account.getPosition());
            json.put("level", account.getLevel());
            json.put("mobile", account.getMobile());
            json.put("name", account.getName());
            json.put("proName", account.getProName());
            json.put("myQRCode", account.getQrcoe());
            json.put("isCertified",account.getIsCertified());
            json.put("mainPro",account.getMainPro());
            // getIsIdent parses the account again and returns its isIdent, or -2 if there is none.
            json.put("isIdent", getIsIdent(context));
            return json.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
    public static int getSaleId(Context context) {
        if (context == null) {
            return 0;
        }
        PocketAccount pocketAccount = getLoginAccount(context);
        // The account's id field, or 0 when there is no context, no account, or no id.
        return pocketAccount == null ? 0 : pocketAccount.getId();
    }
    public static String getName(Context context) {
        if (context == null) {
            return "";
        }
        PocketAccount pocketAccount = getLoginAccount(context);
        // "" for a null context or no parsable account.
        return pocketAccount == null ? "" : pocketAccount.getName();
    }

}

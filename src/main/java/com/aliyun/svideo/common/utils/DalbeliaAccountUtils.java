/*
 * Reads the Dalbelia login account, stored as a JSON string in preferences, and derives login
 * state, session id, user name and user id from it. Each of these calls re-reads and re-parses the
 * stored string through getLoginAccount. pieceAvatarUrl separately builds an avatar image address
 * from an image id.
 */
package com.aliyun.svideo.common.utils;

import android.content.Context;

import cn.com.pc.framwork.utils.app.PreferencesUtils;

import com.aliyun.svideo.common.beans.DalbeliaAccount;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * DalbeLia 账号工具类
 */
public class DalbeliaAccountUtils {
    private static final String ACCOUNT_PRE = "account_pre";
    private static final String ACCOUNT_KEY = "account_key";
    /**
     * Position step used by pieceAvatarUrl: a slash goes at every output index i where (i - 2) % 3
     * == 0, that is 2, 5, 8 and so on.
     */
    private static final int GAP = 2;



    /**
     * 获取登录账号
     */
    public static DalbeliaAccount getLoginAccount(Context context){

        if(context == null){
            return null;
        }

        DalbeliaAccount dalbeliaAccount = null;
        // When nothing is stored, the default "" skips parsing and the result stays null.
        // Malformed JSON is caught below and also yields null.
        String tempInfo = PreferencesUtils.getPreference(context, ACCOUNT_PRE, ACCOUNT_KEY, "");

        try {
            if (!tempInfo.equals("")) {
                JSONObject jObject = new JSONObject(tempInfo);

                dalbeliaAccount = JsonUtil.fromJson(jObject, DalbeliaAccount.class);

                // An empty display name falls back to the username.
                if(dalbeliaAccount.getDisplayName().equals("")){
                    dalbeliaAccount.setDisplayName(dalbeliaAccount.getUsername());
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return dalbeliaAccount;
    }


    /**
     * 是否登录
     */
    public static boolean isLogin(Context context) {
        DalbeliaAccount dalbeliaAccount = getLoginAccount(context);

        if(dalbeliaAccount == null || dalbeliaAccount.getSessionId().equals("")){
            return false;
        }
        return true;
    }

    /**
     * 获取用户sessionId
     */
    public static String getSessionId(Context context) {
        DalbeliaAccount dalbeliaAccount = getLoginAccount(context);
        if (dalbeliaAccount != null) {
            return dalbeliaAccount.getSessionId();
        } else {
            return "";
        }
    }


    /**
     * 是否已登录且账号类型为 1
     */
    public static boolean isPcLogin(Context context) {
        DalbeliaAccount dalbeliaAccount = getLoginAccount(context);

        if(dalbeliaAccount == null || dalbeliaAccount.getSessionId().equals("")){
            return false;
        }

        // Being logged in is not enough here; the account type must also be 1.
        if(dalbeliaAccount.getType() == 1){
            return true;
        }
        return false;
    }


    /**
     * 获取登录用户的用户名
     */
    public static String getUserName(Context context){
        DalbeliaAccount account = getLoginAccount(context);

        return account != null ? account.getUsername() : "";
    }

    /**
     * 头像地址拼接
     * @param imgId 初始未拆分的头像地址
     * @param size 头像尺寸的第一个值
     * @param types 头像尺寸的第二个值
     * @return 拼接后的头像地址
     */
    public static String pieceAvatarUrl(String imgId,int size,int types) {
        final int gap = GAP;
        // A null imgId throws NullPointerException here; an empty one is returned unchanged just
        // below.
        char[] chars = imgId.toCharArray();
        if(chars.length == 0){
            return imgId;
        }
        // Number of slashes needed to split the id into two-character groups. For example, 5 chars
        // gives 5/2 - 1 + 1 = 2 slashes and 4 chars gives 1.
        int blen = (chars.length/2)-1+(chars.length%2 == 0?0:1);
        char[] newChar = new char[chars.length+blen];
        int charPos = 0;
        newChar[charPos++] = chars[0];
        // Example: "12345" produces "12/34/5". Indexes 2 and 5 get '/', and every other index
        // copies the next input character in order.
        for (int i = 1;i < newChar.length;i++){
            if((i -gap)%3 == 0){
                newChar[i] = '/';
            }else {
                newChar[i] = chars[charPos-1+1];
                charPos++;
            }
        }


        // The grouped path is followed by the full id and the size suffix, giving
        // "12/34/5/12345_50x50" for imgId "12345", size 50 and types 50.
        return "https://img.example/images/upload/upc/face/"+new String(newChar)+"/"+imgId+"_"+size+"x"+types;
    }


    /**
     * 获取用户id
     */
    public static String getUserId(Context mContext) {
        String userId = "";
        // Any exception while loading the account leaves the result as "".
        try {
            DalbeliaAccount account = getLoginAccount(mContext);
            if (null != account) {
                userId = account.getUserId();
            }
        } catch (Exception e) {
            userId = "";
            e.printStackTrace();
        }
        return userId;
    }


}

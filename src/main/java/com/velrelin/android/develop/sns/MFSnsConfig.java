/*
 * Holds the mutable static settings that the social login and sharing code reads: per-platform
 * consumer keys, redirect URLs, the WeChat app id and secret, and the fixed endpoint URLs. init
 * fills the key and redirect pair for platform codes 1, 2 and 3, so it has to run before a login
 * reads them. The WeChat and CONSUMER_*_RENREN fields have no setter here and are set by plain
 * assignment. Two helpers stand apart from the settings: one resolves an R resource id by
 * reflection, and the other builds an MD5 signature over request parameters keyed with
 * CONSUMER_SECRET_RENREN.
 */
package com.velrelin.android.develop.sns;

import android.content.Context;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class MFSnsConfig {


    /**
     * Empty until init stores a key for the matching platform code.
     */
    public static String CONSUMER_KEY_SINA = "";
    public static String CONSUMER_KEY_TECENT = "";
    public static String CONSUMER_KEY_QZONE = "";
    public static String CONSUMER_KEY_RENREN = null;
    public static String CONSUMER_SECRET_RENREN = null;

    public static String CONSUMER_REDIRECT_URL_SINA = "";
    public static String CONSUMER_REDIRECT_URL_TECENT = "";
    public static String CONSUMER_REDIRECT_URL_QZONE = "";
    public static String CONSUMER_REDIRECT_URL_RENREN = "http://graph.renren.com/oauth/login_success.html";

    public static boolean NIGHTMODE = false;

    // 微信登录相关id
    public static String CONSUMER_WEIXIN_APPID;
    /**
     * Both WeChat values start null; MFSnsSSOLogin reads the app id to register with the WeChat
     * SDK and sends both values in the code-for-token request.
     */
    public static String CONSUMER_WEIXIN_SECRET;

    static final String ADD_URL_TECENT2 = "https://graph.qq.com/t/add_t";

    static final String ADD_PIC_URL_TECENT2 = "https://graph.qq.com/t/add_pic_t";

    static final String USER_INFO_URL_TECENT2 = "https://graph.qq.com/user/get_user_info";

    //新浪微博接口
    static final String ADD_URL_SINA = "https://api.weibo.com/2/statuses/update.json";
    static final String ADD_PIC_URL_SINA = "http://upload.api.weibo.com/2/statuses/upload.json";
    static final String USER_INFO_URL_SINA = "https://api.weibo.com/2/users/show.json";

    static final String ADD_URL_QZONE = "https://graph.qq.com/t/add_t";
    static final String ADD_PIC_URL_QZONE = "https://graph.qq.com/t/add_pic_t";
    static final String USER_INFO_URL_QZONE = "https://graph.qq.com/user/get_user_info";
    static final String ADD_SHARE_QZONE = "https://graph.qq.com/share/add_share";

    static final String GET_OPENID_URL = "https://graph.qq.com/oauth2.0/me";

    public static final String AUTHORIZE_URL_TECENT2 = "https://graph.z.qq.com/moc2/authorize";

    public static final String AUTHORIZE_URL_SINA = "https://api.weibo.com/oauth2/authorize";

    public static final String AUTHORIZE_URL_QZONE = "https://graph.qq.com/oauth2.0/authorize";

    public static final String AUTHORIZE_URL_RENREN = "https://graph.renren.com/oauth/authorize";

    static final String USER_INFO_URL_WEIXIN = "https://api.weixin.qq.com/sns/userinfo";

    /**
     * Not final, unlike the other endpoints; MFSnsSSOLogin appends the app id, secret, code and
     * grant type to it as a query string.
     */
    public static  String AUTHORIZE_WEIXIN_Token = "https://api.weixin.qq.com/sns/oauth2/access_token";

    // 初始化 参数
    public static void init(String key, String redirectUrl, int platform) {
        // Code 1 fills the SINA pair, 2 the TECENT pair and 3 the QZONE pair; any other code
        // changes nothing, and calling again overwrites the earlier values.
        switch (platform) {
            case 2:
                CONSUMER_KEY_TECENT = key;	//腾讯key
                CONSUMER_REDIRECT_URL_TECENT = redirectUrl;
                break;
            case 1:
                CONSUMER_KEY_SINA = key;		//新浪key
                CONSUMER_REDIRECT_URL_SINA = redirectUrl;
                break;
            case 3:
                CONSUMER_KEY_QZONE = key;		//qq空间key
                CONSUMER_REDIRECT_URL_QZONE = redirectUrl;
                break;
        }
    }

    // replace R.xxx.xxx method
    public static int getIdByReflection(Context mContext, String className, String fieldName) {
        int id = 0;
        String packName = String.valueOf(mContext.getPackageName());
        // Only a package ending in ".debug" is rewritten, but replace swaps every "debug" in the
        // name, so "a.b.debug" becomes "a.b.browser".
        if(packName.endsWith(".debug")){
            packName=packName.replace("debug","browser");
        }
        try {
            // Nested R classes are named with '$', so className "drawable" loads
            // "<package>.R$drawable".
            Class<?> clazz = Class.forName(packName + ".R$" + className);
            Field filed = clazz.getField(fieldName);
            // The field is static, so the object passed to getInt is ignored.
            id = filed.getInt(fieldName);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        // Stays 0 when the class or field is missing or unreadable, so callers get 0 instead of an
        // exception.
        return id;
    }

    /**
     * Sorting whole "key=value" strings and joining them with no separator gives one order for any
     * map: {b=2, a=1} becomes "a=1b=2", with the secret appended before hashing.
     */
    public static String getSignature(Map<String, String> maps) {
        List<String> keys = new ArrayList<>(maps.size());
        for (Map.Entry<String, String> enty : maps.entrySet()) {
            keys.add(enty.getKey() + "=" + enty.getValue());
        }
        Collections.sort(keys);
        StringBuffer sb = new StringBuffer();
        for(String s : keys){
            sb.append(s);
        }
        sb.append(CONSUMER_SECRET_RENREN);

        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] result = digest.digest(sb.toString().getBytes(StandardCharsets.UTF_8));
            sb = new StringBuffer();
            for(byte b : result){
                // Masking stops the sign bit of a negative byte from spreading, and each nibble
                // becomes one lowercase hex digit: byte 0x0A gives "0" then "a", so the 16 digest
                // bytes always yield 32 characters.
                sb.append(Integer.toHexString((b&0xf0)>>>4));
                sb.append(Integer.toHexString(b&0xf));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        // Reached only when the platform has no MD5 implementation.
        return null;
    }

}

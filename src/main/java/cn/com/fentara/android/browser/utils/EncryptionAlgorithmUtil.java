/*
 * Scrambles a string into a randomized token and applies this to selected map entries. encode
 * first writes each UTF-8 byte as two characters from a 16-character alphabet. It then reverses
 * that text, moves its first three characters (reversed) to the end, appends padding, scatters
 * noise characters, adds a fixed prefix and appends the padding count with a few more random
 * characters around it. encodeWithURLEncoder makes the token URL-safe, and enMaps rewrites certain
 * keys in place. All randomness comes from Math.random, so the same input yields a different token
 * on each call.
 */
package cn.com.fentara.android.browser.utils;

import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * 加密算法
 * */
public class EncryptionAlgorithmUtil {
    /**
     * Indexed by nibble value 0–15 in dataToHex, and also the pool for the first padding step, so
     * padding looks like encoded data.
     */
    private static final String BASE_CHARS = "abc123456789DEFx";//基础字符集
    private static final String PC_ENCRYPTION_TAB = "pc-d-";//加密标记
    /**
     * Shares no character with BASE_CHARS and contains no digits, so noise and outer padding stay
     * distinguishable from encoded characters and from the trailing count.
     */
    private static final String PUNCTUATION_CHARS = "!/%^*()_+-=[]:;,.ABCGHIJKLMNOPQRSTUVWXYZdefghijklmnupqrstuvwyz";//标点字符集

    /**
     * 加密
     */
    public static String encode(String str) {
        // Null or empty input returns "" and produces no random output.
        if (!TextUtils.isEmpty(str)) {
            str = dataToHex(str);
            str = rollString(str);
            str = positionAdjustment(str);//位置调换

            //补充基础字符(数量为当前长度加[10,20])
            int replenishNum = getRandomNum(str.length() + 10, str.length() + 20);
            str = replenishRandomChar(str, replenishNum, BASE_CHARS);

            //添加随机长度内容
            int addrandomContentNum = getRandomNum(30, 50);
            str = addRandomContent(str, addrandomContentNum);

            //添加前标记
            str = PC_ENCRYPTION_TAB + str;

            //添加前标记补充内容
            int prefixSupplyNum = 3;
            // replenishRandomChar appends, so these three characters go at the end of the string,
            // not beside the prefix.
            str = replenishRandomChar(str, prefixSupplyNum, PUNCTUATION_CHARS);

            //添加后标记(补充的基础字符数量)
            str = str + replenishNum;

            //添加后标记补充内容[1-3]
            int postfixRandomNum = getRandomNum(1, 3);
            str = replenishRandomChar(str, postfixRandomNum, PUNCTUATION_CHARS);

            return str;
        }
        return "";
    }

    /**
     * 加密后执行URL encode 编码
     */
    public static String encodeWithURLEncoder(String str) {
        // An empty scrambled result gives "", and if UTF-8 is reported unsupported the unencoded
        // token is returned.
        String encodeData = encode(str);
        if (!TextUtils.isEmpty(encodeData)) {
            try {
                return URLEncoder.encode(encodeData, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                return encodeData;
            }
        }
        return "";
    }

    /**
     * 获取随机数
     *
     * @param min,max 需要范围
     */
    private static int getRandomNum(int min, int max) {
        // Bounds are inclusive: Math.random() in [0,1) times (max - min + 1), truncated, gives
        // 0..max-min; for (1, 3) the result is 1, 2 or 3.
        return min + (int) (Math.random() * (max - min + 1));
    }

    /**
     * 随机插入字符
     */
    private static String addRandomContent(String str, int size) {
        StringBuilder sb = new StringBuilder(str);
        for (int i = 0; i < size; i++) {
            // Positions are drawn from the original length, never the growing builder, so every
            // insert lands before the string's original last character, which stays last.
            sb.insert((int) (Math.random() * str.length()), PUNCTUATION_CHARS.charAt((int) (Math.random() * PUNCTUATION_CHARS.length())));
        }
        return sb.toString();
    }

    /**
     * 补充指定字符串
     */
    private static String replenishRandomChar(String str, int num, String symbols) {
        // A count of zero returns the input unchanged.
        StringBuilder sb = new StringBuilder(str);
        for (int i = 0; i < num; i++) {
            sb.append(symbols.charAt((int) (Math.random() * symbols.length())));
        }
        return sb.toString();
    }

    /**
     * 字符串反转
     */
    private static String rollString(String checkcodes) {
        char[] cs2 = checkcodes.toCharArray();
        StringBuilder buffer = new StringBuilder("");
        for (int i = cs2.length - 1; i > -1; i--) {
            buffer.append(cs2[i]);
        }
        return buffer.toString();
    }

    /**
     * 位置调换
     */
    private static String positionAdjustment(String str) {
        // "abcdef" becomes "def" + "cba" = "defcba"; shorter strings are returned unchanged.
        if (str.length() >= 3) {
            return str.substring(3) + rollString(str.substring(0, 3));
        }
        return str;
    }

    /**
     * 将字符串转换为十六进制
     */
    private static String dataToHex(String realUserName) {
        char[] cs = BASE_CHARS.toCharArray();
        StringBuilder buffer = new StringBuilder("");
        for (byte b : realUserName.getBytes(StandardCharsets.UTF_8)) {
            // Masking with 0xF0 removes sign extension, so non-ASCII bytes (negative in Java) map
            // to indexes 8–15 instead of going negative.
            buffer.append(cs[(b & 0xF0) >> 4]);
            buffer.append(cs[b & 0x0F]);
        }
        return buffer.toString().trim();
    }

    /**
     * 需要加密 参数
     * 替换Map
     * @param map
     *
     * */
    public static Map<String, String> enMaps(Map<String, String> map) {
        // A null map is returned as null; otherwise the same instance is modified and returned.
        // Replacing values of existing keys does not change the key set, so iterating it stays
        // valid. Only these six exact, case-sensitive keys are scrambled, and null or empty values
        // become "".
        if (map != null) {
            for (String key : map.keySet()) {
                switch (key){
                    case "gps":
                    case "MAC":
                    case "IMEI":
                    case "IMSI":
                    case "LONGITUDE":
                    case "LATITUDE": {
                        map.put(key, encode(map.get(key)));
                    }
                }
            }
        }
        return map;
    }

}

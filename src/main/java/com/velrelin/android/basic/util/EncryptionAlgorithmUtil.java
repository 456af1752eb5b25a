package com.velrelin.android.basic.util;

import android.text.TextUtils;

import java.nio.charset.StandardCharsets;

/**
 * 加密算法工具类<br/>
 * 设计：使用固定常量字符进行查表转换，以及本规则使用的一些标签和标识
 */
public class EncryptionAlgorithmUtil {

    private static final String BASE_CHARS = "abc123456789DEFx";// HEX表字符
    private static final String PUNCTUATION_CHARS = "!/%^*()_+-=[]:;,.ABCGHIJKLMNOPQRSTUVWXYZdefghijklmnupqrstuvwyz";// 用于随机添加的标点符号
    private static final String PC_ENCRYPTION_TAB = "pc-d-";// 加密标签

    /**
     * 加密方法<br/>
     * 对传入数据src进行十六进制编码和位置调整后，追加随机字符、随机插入标点符号，
     * 并添加头部加密标签与尾部追加字符数量<br/>
     *
     * @param src 原数据
     * @return 加密后的数据
     */
    public static String encode(String src) {
        if (TextUtils.isEmpty(src)) {
            return "";
        }

        // 1、对数据进行十六进制编码，然后调整编码字符的位置
        src = dataToHex(src);
        src = positionAdjustment(rollString(src));

        // 2、获取随机追加字符数
        int appendNum = getRandomNum(src.length() + 10, src.length() + 20);
        // 2.1、尾部追加随机十六进制字符
        src = replenishRandomChar(src, appendNum, BASE_CHARS);
        // 2.2、随机位置插入标点符号（随机数 30-50 次）
        src = addRandomContent(src, getRandomNum(30, 50));
        // 2.3、添加头部标识
        src = PC_ENCRYPTION_TAB + src;// 标记
        // 2.4、追加3位随机标点符号
        src = replenishRandomChar(src, 3, PUNCTUATION_CHARS);

        // 2.5、尾部添加追加字符数量
        src += appendNum;
        src = replenishRandomChar(src, getRandomNum(1, 3), PUNCTUATION_CHARS);// 后1-3位随机

        return src;
    }

    /**
     * 获取区间随机数
     *
     * @param min 最小值
     * @param max 最大值
     * @return 随机数
     */
    private static int getRandomNum(int min, int max) {
        return min + (int) (Math.random() * (max - min + 1));
    }

    /**
     * 随机插入特定字符
     *
     * @param src        原字符串
     * @param insertNums 插入次数
     * @return 随机插入字符后的字符串
     */
    private static String addRandomContent(String src, int insertNums) {
        StringBuilder builder = new StringBuilder(src);
        for (int i = 0; i < insertNums; i++) {
            builder.insert((int) (Math.random() * src.length()),
                    PUNCTUATION_CHARS.charAt((int) (Math.random() * PUNCTUATION_CHARS.length())));
        }

        return builder.toString();
    }

    /**
     * 补充特定长度的随机字符
     *
     * @param src       原字符串
     * @param nums      补充次数
     * @param randomStr 随机字符
     * @return 补充随机字符后的字符串
     */
    private static String replenishRandomChar(String src, int nums, String randomStr) {
        StringBuilder builder = new StringBuilder(src);
        for (int i = 0; i < nums; i++) {
            builder.append(randomStr.charAt((int) (Math.random() * randomStr.length())));
        }

        return builder.toString();
    }

    /**
     * 字符串倒章操作
     *
     * @param originalString 原字符串
     * @return 倒章后的字符串
     */
    private static String rollString(String originalString) {
        char[] strArr = originalString.toCharArray();
        StringBuilder builder = new StringBuilder("");
        for (int i = strArr.length - 1; i > -1; i--) {
            builder.append(strArr[i]);
        }

        return builder.toString();
    }

    /**
     * 位置调整（同解密算法工具类中的对称位置调整）
     *
     * @param originalString 原字符串
     * @return 调整后的字符串
     */
    private static String positionAdjustment(String originalString) {
        if (originalString.length() >= 3) {
            originalString = originalString.substring(3)
                    + rollString(originalString.substring(0, 3));
        }
        return originalString;
    }

    /**
     * 字符串转十六进制数据<br/>
     * 一个字节对应两个16进制数到16个字符中进行查表<br/>
     *
     * @param src 原字符串
     * @return 编码后的字符串
     */
    private static String dataToHex(String src) {
        char[] hexChars = BASE_CHARS.toCharArray();
        StringBuilder encodeStr = new StringBuilder("");
        byte[] bts = src.getBytes(StandardCharsets.UTF_8);
        for (byte bt : bts) {
            encodeStr.append(hexChars[((bt & 0XF0) >> 4)]);// 高四位
            encodeStr.append(hexChars[(bt & 0X0F)]);// 低四位
        }
        return encodeStr.toString().trim();
    }
}

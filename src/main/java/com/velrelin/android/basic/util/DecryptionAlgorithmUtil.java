/*
 * Undoes an encoding in fixed steps: it reads the appended-character count from the tail, cuts off
 * the tail and the header, strips noise characters and appended filler, reverses the position
 * shift, and maps character pairs back to bytes through the table. Both tables must match the
 * encoding ones exactly.
 */
package com.velrelin.android.basic.util;

/**
 * 解密算法工具类：逆向操作{@link EncryptionAlgorithmUtil}中的加密算法
 */
public class DecryptionAlgorithmUtil {

    /**
     * A character's index here is its 4-bit value, and none of these characters occur in
     * PUNCTUATION_CHARS.
     */
    private static final String BASE_CHARS = "abc123456789DEFx";// 查表
    /**
     * Every character listed here is treated as noise and removed, and it also marks where the
     * trailing count digits stop.
     */
    private static final String PUNCTUATION_CHARS = "!/%^*()_+-=[]:;,.ABCGHIJKLMNOPQRSTUVWXYZdefghijklmnupqrstuvwyz";// 标点符号
    /**
     * If the marker is absent, indexOf yields -1 and decoding starts at index 4.
     */
    private static final String PC_ENCRYPTION_TAB = "pc-d-";// 加密标记

    /**
     * 解密
     *
     * @param data 待解密的数据
     * @return 解密数据
     */
    public static String decode(String data) {
        // 1、获取追加字符数量
        int appendCharNum = getAppendCharNum(data);
        // 2、去掉尾部追加字符数及其前面的3位随机字符
        data = data.substring(0, data.lastIndexOf(String.valueOf(appendCharNum)) - 3);
        // 3、获取有效数据开始位置
        int validStartIndex = data.indexOf(PC_ENCRYPTION_TAB) + PC_ENCRYPTION_TAB.length();
        // 4、去掉头部标识，去掉随机字符，截取加密数据区
        data = removeRandomChar(data.substring(validStartIndex));
        // 5、去除追加字符
        data = data.substring(0, data.length() - appendCharNum);
        // 6、倒章截取数据、并以此拼接（位移调整的逆向过程）
        data = rollString(rollString(data.substring(data.length() - 3)) +
                data.substring(0, data.length() - 3));
        // 7、以UTF-8编码转换成字符串（dataToHex的逆向过程）
        data = hexToData(data, "UTF-8");

        // This may be null when the byte-to-string conversion fails.
        return data;
    }

    /**
     * 十六进制字符转成字符
     *
     * @param src         十六进制数据串
     * @param charsetName 字符集名称
     * @return 转换后的字符串
     * @see EncryptionAlgorithmUtil#dataToHex(String)
     */
    public static String hexToData(String src, String charsetName) {
        final char[] hexDataChars = src.toCharArray();
        // Two characters make one byte, so with an odd length the last character is ignored.
        byte[] byteArray = new byte[src.length() / 2];
        for (int i = 0; i < byteArray.length; i++) {
            // Addition binds tighter than &, so indices 4 and 1 give 4*16+1 = 65, and a character
            // missing from the table has index -1.
            byteArray[i] = (byte) (BASE_CHARS.indexOf(hexDataChars[2 * i]) * 16 +
                    BASE_CHARS.indexOf(hexDataChars[2 * i + 1]) & 0xFF);// 由前后两个16进制表示的字符合并成一个8位数字
        }
        try {
            return new String(byteArray, charsetName);
        } catch (Exception e) {
            // An unknown charset name lands here and the method returns null.
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 去除随机数据
     *
     * @param src 原字符串
     * @return 去除随机数据后的字符串
     * @see EncryptionAlgorithmUtil#replenishRandomChar(String, int, String)
     */
    private static String removeRandomChar(String src) {
        StringBuilder builder = new StringBuilder();
        for (char c : src.toCharArray()) {
            // Keeps table characters and anything outside the noise set.
            if (PUNCTUATION_CHARS.indexOf(c) <= -1) builder.append(c);
        }

        return builder.toString();
    }

    /**
     * 获取追加字符数量：从数据尾部开始，取末尾的非标点符号，使用rollString逆转后即得追加字符数量
     *
     * @param data 待分析的数据
     * @return 追加字符数量
     * @see EncryptionAlgorithmUtil#replenishRandomChar(String, int, String)
     */
    private static int getAppendCharNum(String data) {
        StringBuilder builder = new StringBuilder();
        // 以倒序方式读取，直到非标点字符，并向追加字符串
        char[] dataArray = data.toCharArray();
        // Scans from the end, skipping trailing noise and collecting other characters until the
        // next noise character; a tail "27!/" collects "72", which is reversed to 27.
        for (int i = dataArray.length - 1; i > -1; i--) {
            if (PUNCTUATION_CHARS.indexOf(dataArray[i]) > -1) {
                if (builder.length() > 0) break;
            } else {
                builder.append(dataArray[i]);
            }
        }

        // 逆转并解析成数字，则为追加字符数量
        return Integer.decode(rollString(builder.toString()));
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
}

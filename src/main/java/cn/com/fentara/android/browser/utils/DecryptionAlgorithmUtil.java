/*
 * Decodes text by peeling off layers in a fixed order. decode reads a trailing count with
 * getAppendCharNum, cuts the tail and everything up to and including the "pc-d-" marker, strips
 * filler characters with removeRandomChar, and drops that many padding characters. It then undoes
 * reversals with rollString. Finally, hexToData maps each character pair back to a byte and reads
 * the bytes as UTF-8.
 */
package cn.com.fentara.android.browser.utils;

public class DecryptionAlgorithmUtil {
    private static final String PC_ENCRYPTION_TAB =  "pc-d-";
    private static final String BASE_CHARS =         "abc123456789DEFx";
    private static final String PUNCTUATION_CHARS =  "!/%^*()_+-=[]:;,." +
            "ABCGHIJKLMNOPQRSTUVWXYZ" +   //大写
            "defghijklmnupqrstuvwyz";   //小写

    /**
     * The tail is cut three characters before the last occurrence of the count's digits, so the
     * count must be read before anything else is removed.
     */
    public static String decode(final String srcStr) {
        // 补位数
        int appendCharNum = getAppendCharNum(srcStr);
        // 去尾
        String firstDecodeStr = srcStr.substring(0,  srcStr.lastIndexOf(String.valueOf(appendCharNum)) -3);
        //从头开始截取到pc-d-后一位
        firstDecodeStr = firstDecodeStr.substring(firstDecodeStr.indexOf(PC_ENCRYPTION_TAB) + PC_ENCRYPTION_TAB.length());
        // 去标点符号及大小写
        firstDecodeStr = removeRandomChar(firstDecodeStr);
        // 去补位
        firstDecodeStr = firstDecodeStr.substring(0, firstDecodeStr.length()-appendCharNum);
        // 取末3位+非末3位
        String lastThree = firstDecodeStr.substring(firstDecodeStr.length() - 3);
        // Combined with the rollString in the return, this reverses the first part and keeps the
        // last three characters in place. For "abcdef": "fed" + "abc" gives "fedabc", and rolling
        // that gives "cbadef".
        firstDecodeStr = rollString(lastThree) + firstDecodeStr.substring(0, firstDecodeStr.length() - 3);
        // 2位hex转10进制ascii
        return hexToData(rollString(firstDecodeStr),"UTF-8");
    }

    /**
     * Each character maps to its index in BASE_CHARS (0 to 15), and a pair gives high*16+low, a
     * byte value from 0 to 255. A character outside the alphabet gives index -1 and still produces
     * a byte. Odd-length input drops its last character. An unsupported encoding name returns
     * null.
     */
    public static String hexToData(String datam,String encode) {
        char[] datas = datam.toCharArray();
        int tempint ;
        byte[] decodebytes = new byte[datas.length/2];
        for (int i = 0; i < decodebytes.length; i++) {
            tempint = BASE_CHARS.indexOf((int) datas[i * 2]) * 16 + BASE_CHARS.indexOf((int) datas[i * 2 + 1]);
            decodebytes[i] = (byte) (tempint & 0xff);
        }
        String value;
        try {
            value = new String(decodebytes, encode);
        } catch (Exception e) {
            e.printStackTrace();
            value = null;
        }
        return value;
    }

    /**
     * Keeps only characters that are absent from PUNCTUATION_CHARS. No BASE_CHARS character or
     * digit is in that set, so they all survive.
     */
    private static String removeRandomChar(String data) {
        StringBuilder sb = new StringBuilder();
        for (char c : data.toCharArray()) {
            if(PUNCTUATION_CHARS.indexOf(c) <=-1){
                sb.append(c);
            }
        }
        return sb.toString();
    }

    /**
     * Scans backwards from the end. Filler characters are skipped until the first non-filler
     * appears, non-filler characters are then collected, and the next filler stops the scan. For a
     * body ending in "!12!", it collects "21", rolls it to "12" and returns 12. Non-numeric text
     * makes Integer.decode throw NumberFormatException.
     */
    private static int getAppendCharNum(String body) {
        int i = body.length() - 1;
        StringBuilder appendCharNum = new StringBuilder();
        char[] bodyChars = body.toCharArray();
        while (i>-1){
            int index = PUNCTUATION_CHARS.indexOf(bodyChars[i]);
            if(index > -1){
                if(appendCharNum.length() > 0){
                    break;
                }
            }else{
                appendCharNum.append(bodyChars[i]);
            }
            i--;
        }
        return Integer.decode(rollString(appendCharNum.toString()));
    }

    /**
     * Returns the characters in reverse order.
     */
    private static String rollString(String message) {
        char[] cbuf = message.toCharArray();
        StringBuilder sb = new StringBuilder("");
        for (int i = cbuf.length - 1; i > -1; i--) {
            sb.append(cbuf[i]);
        }
        return sb.toString();
    }
}

/*
 * Returns the MD5 digest of a string as 32 uppercase hex characters, encoding the string as UTF-8
 * first. If MD5 is unavailable, the exception is printed and null is returned.
 */
package cn.com.fentara.android.common.rongyun;

import cn.com.pc.framwork.utils.operation.StringUtils;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5Utils {
    public static String getMD5(String value,String salt) throws UnsupportedEncodingException {
        String s = null;
        char hexDigits[] = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9',
                'A', 'B', 'C', 'D', 'E', 'F'};
        try {
            byte[] strTemp = StringUtils.isBlank("utf-8") ? value.getBytes() : value.getBytes("utf-8");
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(strTemp);
            byte tmp[] = md.digest();
            char str[] = new char[16 * 2];
            int k = 0;
            for (int i = 0; i < 16; i++) {
                byte byte0 = tmp[i];
                // Each byte gives two hex digits, high nibble first, and the mask drops the sign
                // bits. For example, byte 0xAB (-85) becomes 0xFFFFFFAB, shifts to 0x0FFFFFFA,
                // masks to 0xA and yields 'A', then 'B'.
                str[k++] = hexDigits[byte0 >>> 4 & 0xf];
                str[k++] = hexDigits[byte0 & 0xf];
            }
            s = new String(str);

        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return s;
    }
}

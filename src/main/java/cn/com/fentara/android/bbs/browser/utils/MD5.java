package cn.com.fentara.android.bbs.browser.utils;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 digests of UTF-8 text.
 */
public class MD5 {

    private static final char[] HEX = "0123456789abcdef".toCharArray();

    /** The 16 digest bytes of text (UTF-8). */
    public static byte[] digest(String text) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            return md.digest(text.getBytes("UTF-8"));
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The digest of text as 32 lower-case hex digits. */
    public static String digest2Str(String text) {
        byte[] bytes = digest(text == null ? "" : text);
        char[] out = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            out[i * 2] = HEX[(bytes[i] >> 4) & 0x0f];
            out[i * 2 + 1] = HEX[bytes[i] & 0x0f];
        }
        return new String(out);
    }
}

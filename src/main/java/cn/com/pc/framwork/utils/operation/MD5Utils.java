/*
 * Hashes text with MD5 and renders the 16 digest bytes as 32 lower-case hex digits.
 */
package cn.com.pc.framwork.utils.operation;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 digests.
 */
public class MD5Utils {

    /** MD5 of the UTF-8 bytes of text as 32 lower-case hex characters; "" for null. */
    public static String digest2Str(String text) {
        if (text == null) {
            return "";
        }
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(Charset.forName("UTF-8")));
            StringBuilder sb = new StringBuilder(32);
            for (byte b : digest) {
                // Shift and mask split each byte into its high and low nibble; masking also drops
                // sign extension, so byte -85 (0xAB) gives "ab" and 0x05 keeps its leading "0".
                sb.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}

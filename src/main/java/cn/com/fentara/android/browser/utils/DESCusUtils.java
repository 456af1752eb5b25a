/*
 * Encrypts and decrypts strings with DES in ECB mode with PKCS5 padding. encrypt turns UTF-8 text
 * into Base64 ciphertext, and decrypt reverses it. Both derive the key the same way, so a value
 * round-trips only when both sides pass the same key string. Any failure prints its stack trace
 * and is rethrown as SecurityException.
 */
package cn.com.fentara.android.browser.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

public class DESCusUtils {

    public static final String KEY_ALGORITHM = "DES";
    public static final String DEFAULT_KEY = "YOUR_KEY";

    public static String encrypt(String data, String key) {
        try {
            // DESKeySpec reads only the first 8 bytes of the key, so keys that share those bytes
            // produce the same cipher. A key shorter than 8 bytes throws, which surfaces as
            // SecurityException. Key bytes come from the platform default charset.
            DESKeySpec dks = new DESKeySpec(key.getBytes());
            SecretKey secretKey = SecretKeyFactory.getInstance(KEY_ALGORITHM).generateSecret(dks);
            Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, secretKey);
            byte[] bytes = cipher.doFinal(data.getBytes(StandardCharsets.UTF_8));
            // Base64.DEFAULT wraps long output with line breaks and ends it with a newline.
            // decrypt decodes with the same flag, so it accepts that layout.
            return new String(Base64.encode(bytes, Base64.DEFAULT));
        } catch (Exception e) {
            e.printStackTrace();
            throw new SecurityException(e);
        }
    }

    public static String decrypt(String data, String key) {
        try {
            DESKeySpec dks = new DESKeySpec(key.getBytes());
            SecretKey secretKey = SecretKeyFactory.getInstance(KEY_ALGORITHM).generateSecret(dks);
            Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, secretKey);
            byte[] d = Base64.decode(data.getBytes(StandardCharsets.UTF_8),
                    Base64.DEFAULT);
            byte[] bytes = cipher.doFinal(d);
            return new String(bytes, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            throw new SecurityException(e);
        }
    }
}

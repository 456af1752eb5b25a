/*
 * Builds a URL-safe signed-link token from a secret, a path and an expiry time.
 */
package cn.com.fentara.android.browser.module.upgrade;

import android.os.Build;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

public class SecureLinkMD5 {

    /**
     * 1.拼接密钥、路径和过期时间
     * 2.生成MD5
     * 3.对MD5结果进行base64编码
     * 4.将 + 替换为 -，/ 替换为 _，并删除结尾的 =（保证url安全）
     * 低于Android 8.0或出错时返回空字符串
     */
    public static String generateSecureLinkMD5(String secret, String uri, long expiration) {
        try {
            // The values are joined with no separator and expiration goes in as decimal digits, so
            // a verifier must join the same values in this order.
            String aa = secret + uri + expiration; // secret + uri + time

            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            byte[] array = messageDigest.digest(aa.getBytes(StandardCharsets.UTF_8));
            // java.util.Base64 needs API 26, so older devices fall through to the empty string.
            // The 16-byte MD5 encodes to 24 characters ending in ==, which leaves 22 after
            // trimming.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                String secureLink = Base64.getEncoder().encodeToString(array).replace("+", "-").replace("/", "_").replaceAll("=+$", "");
                return secureLink;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}

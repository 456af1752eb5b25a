package cn.com.fentara.android.browser.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * MD5 helpers: text digests (from {@link cn.com.fentara.android.bbs.browser.utils.MD5}), file
 * digests and the request signature headers.
 */
public class MD5 extends cn.com.fentara.android.bbs.browser.utils.MD5 {

    private static final char[] HEX = "0123456789abcdef".toCharArray();

    /** Lower-case hex MD5 of the file's bytes; "" when it can't be read. */
    public static String getFileMD5(File file) {
        if (file == null || !file.isFile()) {
            return "";
        }
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) != -1) {
                md.update(buf, 0, n);
            }
            return toHex(md.digest());
        } catch (Exception e) {
            return "";
        }
    }

    private static String toHex(byte[] bytes) {
        char[] out = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            out[i * 2] = HEX[(bytes[i] >> 4) & 0x0f];
            out[i * 2 + 1] = HEX[bytes[i] & 0x0f];
        }
        return new String(out);
    }

    /**
     * Signature headers for a request: "timestamp" (ms), "nonce" (random) and "sign", the MD5 of
     * timestamp + nonce + the app key.
     */
    public static Map<String, String> getSigMap() {
        String timestamp = String.valueOf(System.currentTimeMillis());
        String nonce = UUID.randomUUID().toString().replace("-", "");
        String appKey = cn.com.fentara.android.common.config.Env.mofang_appkey;
        String sign = digest2Str(timestamp + nonce + (appKey == null ? "" : appKey));
        Map<String, String> map = new HashMap<>();
        map.put("timestamp", timestamp);
        map.put("nonce", nonce);
        map.put("sign", sign == null ? "" : sign);
        return map;
    }
}

package com.pc.utils;

import java.util.UUID;

/**
 * Identifiers for tracing requests.
 */
public final class EncryptUtils {

    private static final char[] CHARS = ("abcdefghijklmnopqrstuvwxyz0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ").toCharArray();

    private EncryptUtils() {
    }

    /**
     * An 8-character id from a random UUID: each of its eight 4-hex-digit groups picks one of 62
     * letters and digits.
     */
    public static String generateShortUuid() {
        String uuid = UUID.randomUUID().toString().replace("-", "");
        StringBuilder sb = new StringBuilder(8);
        for (int i = 0; i < 8; i++) {
            int value = Integer.parseInt(uuid.substring(i * 4, i * 4 + 4), 16);
            sb.append(CHARS[value % CHARS.length]);
        }
        return sb.toString();
    }
}

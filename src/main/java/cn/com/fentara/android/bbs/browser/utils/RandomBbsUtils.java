package cn.com.fentara.android.bbs.browser.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Random;

/**
 * The "c" check value sent with article, post and upload requests. It is the MD5 of the request's
 * id (or timestamp) joined with this install's seed, a random number drawn once and kept in the
 * preferences.
 */
public class RandomBbsUtils {

    private static final String SP_NAME = "random_bbs";
    private static final String KEY_SEED = "seed";

    private static int seed = -1;

    /**
     * Loads this install's seed (0..9999), drawing and storing it on first use, and returns it.
     */
    public static int init(Context context) {
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        int stored = sp.getInt(KEY_SEED, -1);
        if (stored < 0) {
            stored = new Random().nextInt(10000);
            sp.edit().putInt(KEY_SEED, stored).apply();
        }
        seed = stored;
        return seed;
    }

    /** The check value for value: 32 hex digits; before init the seed counts as -1. */
    public static String getResult(String value) {
        return MD5.digest2Str((value == null ? "" : value) + "_" + seed);
    }

    public static String getResult(long value) {
        return getResult(String.valueOf(value));
    }
}

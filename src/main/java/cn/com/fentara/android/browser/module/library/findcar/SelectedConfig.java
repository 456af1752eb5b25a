/*
 * Saves and reads the chosen price range and discount price range in the private SharedPreferences
 * file named by CONFIG_FILE_NAME, each as a min/max int pair. The setters write both bounds in one
 * commit, and the getters return a two-element array holding min then max.
 */
package cn.com.fentara.android.browser.module.library.findcar;

import android.content.Context;
import android.content.SharedPreferences;

public class SelectedConfig {
    /**
     * Public and not final, so reassigning it sends every later read and write to a different
     * preferences file.
     */
    public static String CONFIG_FILE_NAME = "AppConfig";//所有的客户端配置文件名称
    public final static String KEY_URL = "key_url";
    public final static String KEY_ARTICLE_ID = "key_article_id";
    public final static String KEY_TYPE = "key_type";
    public final static String KEY_COMMENT_ID = "key_comment_id";
    public final static String KEY_BEAN = "key_bean";

    //价格范围设置
    private static final String PRICE_MIN = "priceMin";
    private static final String PRICE_MAX = "priceMax";
    private static final String DISCOUNT_PRICE_MIN = "discountPriceMin";
    private static final String DISCOUNT_PRICE_MAX = "discountPriceMax";

    public static void setPriceRange(Context context, int priceMin, int priceMax) {
        SharedPreferences.Editor sp = context.getSharedPreferences(CONFIG_FILE_NAME, Context.MODE_PRIVATE).edit();
        sp.putInt(PRICE_MIN, priceMin);
        sp.putInt(PRICE_MAX, priceMax);
        // commit writes both keys together, synchronously on the calling thread.
        sp.commit();
    }

    public static void setDiscountPriceRange(Context context, int discountPriceMin, int discountPriceMax) {
        SharedPreferences.Editor sp = context.getSharedPreferences(CONFIG_FILE_NAME, Context.MODE_PRIVATE).edit();
        sp.putInt(DISCOUNT_PRICE_MIN, discountPriceMin);
        sp.putInt(DISCOUNT_PRICE_MAX, discountPriceMax);
        sp.commit();
    }

    /**
     * Bounds never stored come back as 0 and 101; stored values are returned exactly as written,
     * min first and max second.
     */
    public static int[] getPriceRange(Context context) {
        int[] priceRang = new int[2];
        SharedPreferences sp = context.getSharedPreferences(CONFIG_FILE_NAME, Context.MODE_PRIVATE);
        priceRang[0] = sp.getInt(PRICE_MIN, 0);
        priceRang[1] = sp.getInt(PRICE_MAX, 101);
        return priceRang;
    }

    /**
     * Uses the same defaults as getPriceRange, read from the discount keys.
     */
    public static int[] getDiscountPriceRange(Context context) {
        int[] discountPriceRang = new int[2];
        SharedPreferences sp = context.getSharedPreferences(CONFIG_FILE_NAME, Context.MODE_PRIVATE);
        discountPriceRang[0] = sp.getInt(DISCOUNT_PRICE_MIN, 0);
        discountPriceRang[1] = sp.getInt(DISCOUNT_PRICE_MAX, 101);
        return discountPriceRang;
    }


}

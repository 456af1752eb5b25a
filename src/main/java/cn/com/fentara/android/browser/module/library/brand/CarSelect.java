/*
 * Holds the Bundle keys and integer mode codes shared by the brand and series selection screens. A
 * caller puts one of the mode ints under MODE_KEY, a title under Title, and a caller string under
 * REULT_CLASS_KEY, as the calculator fragment does when it opens the selection screen.
 */
package cn.com.fentara.android.browser.module.library.brand;

/**
 * 品牌车系 Fragment 静态类
 *
 */
public class CarSelect {

    public static final String MODE_KEY = "from";
    public static final String BRAND_KEY = "brand_name_key";
    public static final String BRAND_ID = "brand_id_key";

    public static final int MODEL_SELECT_CHANGE_BRAND = 20;

    /**
     * The mode codes are not contiguous: 0–7, 16–19 and 21 are in use, and 20 is taken by
     * MODEL_SELECT_CHANGE_BRAND, so the next code cannot be assumed to follow the last one.
     */
    public static final int CAR_MODEL = 0; // 车系
    public static final int SUBSCIBE_CAR_MODEL = 1; // 关注车型列表
    public static final int SUBSCIBE_CAR_SERIAL = 2; // 关注车系列表
    public static final int ADD_CAR_MODEL = 3; // 添加车型
    public static final int BRAND_SECLECT = 4; // 品牌选择
    public static final int DISCOUNT_CAR_MODEL = 5; // 最低售价
    public static final int CAR_PIC_COMPARE = 6; // 图片对比
    public static final int CAR_SERIAL = 7;//车系
    public static final int ADD_CAR_MODEL_V2 = 21;//添加车款v2
    public static final int CAR_SELECT_MODEL = 16; // 车系 选择车款
    public static final int CAR_SELECT_MODEL_H5 = 17; // 车系
    public static final int CAR_SELECT_MODEL_PAGE = 18; // 车系
    public static final int QUERY_PRICE_SELECT_MODEL_H5 = 19; // 车系


    public static final String REULT_CLASS_KEY = "reult_class_key";

    public static final String Title = "title";
    public static final String FROM_TYPE = "fromType";
}

/*
 * Shared constants: the strings are key names for passing values between screens, and the ints 0
 * to 7 are distinct mode codes, each labelled by its doc comment. The class holds only static
 * final values, with no logic tying a code to any key.
 */
package cn.com.fentara.android.browser.module.library.brand;

public class CarSelctet {
    /** 标题 */
    public static final String Title = "title";
    /** 从哪进来 */
    public static final String MODE_KEY = "from";
    /** 点击的品牌的名称，品牌 */
    public static final String BRAND_KEY = "brand_name_key";
    /** 点击的品牌的id，品牌 */
    public static final String BRAND_ID = "brand_id_key";
    /** 点击后要跳转的车型列表，品牌 */
    public static final String REULT_CLASS_KEY = "reult_class_key";
    /** 车模型 */
    public static final int CAR_MODEL = 0;
    /** 订阅车型 */
    public static final int SUBSCIBE_CAR_MODEL = 1;
    /** 订阅车系 */
    public static final int SUBSCIBE_CAR_SERIAL = 2;
    /** 添加车模型 */
    public static final int ADD_CAR_MODEL = 3;
    /** 品牌选择 */
    public static final int BRAND_SECLECT = 4;
    /** 优惠车型 */
    public static final int DISCOUNT_CAR_MODEL = 5;
    /** 车图对比 */
    public static final int CAR_PIC_COMPARE = 6;
    /** 车系 */
    public static final int CAR_SERIAL = 7;

    /**
     * Key name with no doc comment; its value is the key text itself.
     */
    public static final String FROM_TYPE = "fromType";
}

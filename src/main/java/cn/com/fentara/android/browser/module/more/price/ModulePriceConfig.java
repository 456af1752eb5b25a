/*
 * Holds the string keys that the price module uses for Intent and Bundle extras, request
 * parameters and one config file name, so that the code writing a value and the code reading it
 * use the same name.
 */
package cn.com.fentara.android.browser.module.more.price;

/**
 * @Description: 汽车报价模块常量
 */

public class ModulePriceConfig {
    public static final String MODEL_PRICE_KEY = "modelPrice";
    public static final String SERIALS_NAME_KEY = "serialsName";
    /**
     * Read from the launching intent by OnSaleCarSerialsActivity and also used as a URL parameter
     * name in its counter URL.
     */
    public static final String CARSERIAL_ID_KEY = "serialId";
    public static final String MODEL_ID_KEY = "modelId";
    public static final String UNKOWN_ID_KEY = "_id";
    public static final String DEALER_NEW_ID_KEY = "id";
    public static final String AREA_ID_KEY = "areaId";
    /**
     * Used the same way as CARSERIAL_ID_KEY: read as an intent extra, then sent as a URL parameter
     * and as a dealer-page bundle key.
     */
    public static final String DELEAR_ID_KEY = "dealerId";
    public static final String MOFANG_EVENT_KEY = "mofang_event_key";

    public static final String CITY_NAME_KEY = "cityNames";
    public static final String MODEL_NAME_KEY = "modelName";
    public static final String MODEL_TYPE_KEY = "modelType";
    public static final String PRICE_DONW_MENU_INDEX_KEY = "menu_index";
    public static final String GIFT_PRICE_KEY = "giftPrice";
    public static final String DISCOUNT_KEY = "discount";
    public static final String CAR_SELL_STATE = "specialstate";
    public static final String IMAGE_URL = "url";
    public static final String CITY_ID_KEY = "cityid";
    public static final String DEALER_NAME = "dealerName";
    /**
     * Read by CarBrandChooseFragment to choose its starting page: 0 is model selection, 1 is
     * filtering.
     */
    public static final String POSITION_KEY = "position";
    public static final String ID_TYPE = "id_type";
    public static final String FROM_KEY = "from_key";
    public static final String TITLE_KEY = "title";
    public static final String TYPE_KEY = "type";
    public static final String HIDE_RIGHT_BTN = "hideRightButton";
    public static final String MOFANG_PAGE_RECORDE = "mofang_recorde";
    public static final String CHOOSE_CITY_KEY = "choose_city_key";
    public static final String SHF_FILE_NAME = "discount.config";
    /**
     * Forwarded to the filter page unless it is empty or 不限.
     */
    public static final String JB_TYPE = "jb"; // 找、选车型使用
    public static final String SHARE_URL = "shareUrl";
    public static final String SHARE_IMAGE = "shareImage";
    public static final String PRICE_DOWN_JUMP_SERIALIZABLE_KEY = "params";
    public static final String PHONE_NUMBER_KEY = "phone_number";
}

/*
 * Holds the shared-preferences key name used by the car model page header.
 */
package cn.com.fentara.android.browser.module.library;

public class ModuleLibraryConfig {
    /**
     * 车型页头图显示内容的使用sp的键
     */
    public static final String FIND_CAR_VIEW_SHOW_CONFIG_KEY = "find_car_show_key";
}

/*
 * Holds one public static list of Dealer objects shared process-wide, with no methods.
 */
package cn.com.fentara.android.browser.module.library.model;

import cn.com.fentara.android.browser.model.Dealer;

import java.util.List;

public class LocationService {
    public static List<Dealer> dealers;
}

/*
 * Declares one lookup that maps a city name to a CityInfo for a context.
 */
package cn.com.fentara.android.common;

import android.content.Context;

import cn.com.fentara.android.browser.model.CityInfo;

public interface ModuleBridgeInterface {
    CityInfo getAreaInfoByCity(Context context, String cityName);
}

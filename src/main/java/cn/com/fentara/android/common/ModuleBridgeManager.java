/*
 * Process-wide singleton that forwards city lookups to whichever implementation setInterface last
 * stored; the nested holder creates it on the first getInstance call.
 */
package cn.com.fentara.android.common;

import android.content.Context;

import cn.com.fentara.android.browser.model.CityInfo;

public class ModuleBridgeManager implements ModuleBridgeInterface {
    private ModuleBridgeInterface mInterface;

    private ModuleBridgeManager() {

    }

    public static ModuleBridgeManager getInstance() {
        return Single.instance;
    }


    public void setInterface(ModuleBridgeInterface moduleBridgeInterface) {
        mInterface = moduleBridgeInterface;
    }

    @Override
    public CityInfo getAreaInfoByCity(Context context, String cityName) {
        // Calling this before setInterface throws NullPointerException, since mInterface is still
        // null.
        return mInterface.getAreaInfoByCity(context, cityName);
    }

    private static final class Single {
        private static final ModuleBridgeManager instance = new ModuleBridgeManager();
    }
}

/*
 * Dealer record with id, name, level, map coordinates and distance text; level defaults to -1 and
 * distance to Integer.MAX_VALUE as a string.
 */
package cn.com.fentara.android.browser.module.library.serial.model;

import android.text.TextUtils;

public class DealerInfo {
    public String id;
    public String name;
    public int level = -1;
    public String levelStr;
    public String mapX;
    public String mapY;
    public String distance = String.valueOf(Integer.MAX_VALUE);

    public String isShowFree;//判断是否能领取 por类型经销商

    /**
     * True only when level is 0 or more and isShowFree is exactly "0"; a null isShowFree gives
     * false.
     */
    public boolean isVIP() {
        return level > -1 && TextUtils.equals("0", isShowFree);
    }
}

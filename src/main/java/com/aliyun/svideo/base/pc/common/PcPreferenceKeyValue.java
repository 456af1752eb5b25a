/*
 * Defines the preference file name and key strings for related-car data.
 */
package com.aliyun.svideo.base.pc.common;

public class PcPreferenceKeyValue {

    public static final String relateCarPre = "relatecar_pre";
    public static final String relateCarKey = "relatecar_key";

}

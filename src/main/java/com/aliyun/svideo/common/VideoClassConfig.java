/*
 * Holds a shared, mutable static map from string keys to classes, along with two key constants.
 */
package com.aliyun.svideo.common;

import java.util.HashMap;
import java.util.Map;

public class VideoClassConfig {
    public static Map<String, Class> classMap = new HashMap<>();
    public static final String LOGIN_ACTIVITY = "LoginActivity";
    public static final String SELECT_SERIAL_ACTIVITY="ChooseSerialActivity";

}

package com.aliyun.apsara.alivclittlevideo.utils;

/**
 * Preferences of the short-video module; the app's
 * {@link cn.com.pc.framwork.utils.app.PreferencesUtils} under this name.
 */
public class PreferencesUtils extends cn.com.pc.framwork.utils.app.PreferencesUtils {
}

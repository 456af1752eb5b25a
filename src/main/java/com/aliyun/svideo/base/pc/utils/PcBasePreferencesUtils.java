package com.aliyun.svideo.base.pc.utils;

import cn.com.pc.framwork.utils.app.PreferencesUtils;

/**
 * Preferences of the short-video base module; the app's {@link PreferencesUtils} under this name.
 */
public class PcBasePreferencesUtils extends PreferencesUtils {
}

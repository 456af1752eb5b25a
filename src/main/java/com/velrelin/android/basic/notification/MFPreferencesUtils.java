package com.velrelin.android.basic.notification;

import cn.com.pc.framwork.utils.app.PreferencesUtils;

/**
 * The push module's name for {@link PreferencesUtils}: typed access to named preference files,
 * all inherited from there.
 */
public class MFPreferencesUtils extends PreferencesUtils {
}

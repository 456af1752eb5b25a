package com.aliyun.svideo.base.pc.common;

import java.io.File;

/**
 * 环境变量
 */
public class PcBaseEnv {
    public static int screenWidth;
    public static int screenHeight;
    public static int statusBarHeight;
    public static File videopicDir;
    /**
     * Compared as a string by PcAccountUtils.getSessionId, where any value other than "0" or "1"
     * yields an empty session.
     */
    public static String userType = "0"; // 0:dalbelia  1:pocket
    /**
     * The app's version name, taken from the app's Env when this class is first used (the
     * Application has set it by then).
     */
    public static String versionName = cn.com.fentara.android.common.config.Env.versionName;
}

package com.aliyun.svideo.common;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public class CommenEnv {
    public static String COMMON_SESSION_ID_IN_COOKIE = "_autopocket_sales_bee_st_=";
    public static int DALBELIA=1,POCKET=2;
    /**
     * Defaults to DALBELIA until a caller changes it.
     */
    public static int platform= DALBELIA;
    public static int screenWidth,versionCode;
    /** Screen height (px), set with screenWidth by the app at start. */
    public static int screenHeight;
    /** Whether the app runs against the test servers (set by the app at start). */
    public static boolean ISTEST = false;
    /**
     * Reads a boolean manifest meta-data entry for this package. Returns false when the key is
     * absent or the package lookup throws NameNotFoundException.
     */
    public static boolean getConfigBoolean(Context ctx, String key) {
        boolean debug = false;
        try {
            ApplicationInfo appInfo = ctx.getPackageManager().getApplicationInfo(ctx.getPackageName(), PackageManager.GET_META_DATA);
            debug = appInfo.metaData != null && appInfo.metaData.getBoolean(key);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return debug;
    }

}

/*
 * Immutable snapshot of the installed package's name, version code and version name, set once in
 * the constructor; the update check compares its version code with the server's.
 */
package com.velrelin.android.basic.update;

/**
 * The installed app as the update check sees it.
 */
public class MFAPPInfo {

    private String packageName;
    private int versionCode;
    private String versionName;

    public MFAPPInfo(String packageName, int versionCode, String versionName) {
        this.packageName = packageName;
        this.versionCode = versionCode;
        this.versionName = versionName;
    }

    public String getPackageName() {
        return packageName;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }
}

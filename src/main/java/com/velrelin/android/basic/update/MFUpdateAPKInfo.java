/*
 * Immutable description of the package offered by the update server, set once in the constructor
 * and only read afterwards.
 */
package com.velrelin.android.basic.update;

/**
 * The newest package the update server offers: version, change notes, download address, its
 * MD5, and the lowest version still supported.
 */
public class MFUpdateAPKInfo {

    private int versionCode;
    private String versionName;
    private String description;
    /**
     * Download URL that MFUpdateService.download requests as it stands; when it is empty,
     * autoUpdate does not offer the package.
     */
    private String apkPath;
    /**
     * Expected MD5 of the downloaded file as text, compared ignoring case; an empty value skips
     * the check.
     */
    private String md5;
    private int lowestVersionCode;

    public MFUpdateAPKInfo(int versionCode, String versionName, String description, String apkPath,
                           String md5, int lowestVersionCode) {
        this.versionCode = versionCode;
        this.versionName = versionName;
        this.description = description;
        this.apkPath = apkPath;
        this.md5 = md5;
        this.lowestVersionCode = lowestVersionCode;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getDescription() {
        return description;
    }

    public String getApkPath() {
        return apkPath;
    }

    public String getMd5() {
        return md5;
    }

    public int getLowestVersionCode() {
        return lowestVersionCode;
    }
}

/*
 * Holds an app update configuration in public fields and turns its three version strings into
 * comparable longs through AppUtils.getVersionToLong.
 */
package cn.com.fentara.android.browser.model;

import android.text.TextUtils;

import cn.com.fentara.android.browser.utils.AppUtils;

public class UpdateConfigModel extends BaseModel {

    public int id;
    public String brand;
    public int isUpdate;
    public String updateTitle;
    public String updateContent;
    public String lowestVersion;
    public String highestVersion;
    public int versionCode;
    public String downloadUrl;
    public int isForced;
    public int showCount;
    public String newVersion;
    public String md5;
    public boolean ignoreMd5Check;

    /**
     * Returns 0 when the string is null or empty, since TextUtils.isEmpty covers both cases; any
     * other value goes to AppUtils.getVersionToLong, whose parsing rules decide the result.
     */
    public long getLowestVersionInt(){
        if(TextUtils.isEmpty(lowestVersion)){
            return 0;
        } else {
            return AppUtils.getVersionToLong(lowestVersion);
        }
    }

    /**
     * Uses the same empty-to-0 rule as getLowestVersionInt, applied to highestVersion.
     */
    public long getHighestVersionInt(){
        if(TextUtils.isEmpty(highestVersion)){
            return 0;
        } else {
            return AppUtils.getVersionToLong(highestVersion);
        }
    }

    /**
     * Uses the same rule for newVersion, so a missing value compares as lower than any version
     * that parses to a positive long.
     */
    public long getNewVersionInt(){
        if(TextUtils.isEmpty(newVersion)){
            return 0;
        } else {
            return AppUtils.getVersionToLong(newVersion);
        }
    }

    /**
     * Leaves out newVersion, md5 and ignoreMd5Check, so those values do not appear in this string.
     */
    @Override
    public String toString() {
        return "UpdateConfigModel{" +
                "id=" + id +
                ", brand='" + brand + '\'' +
                ", isUpdate=" + isUpdate +
                ", updateTitle='" + updateTitle + '\'' +
                ", updateContent='" + updateContent + '\'' +
                ", lowestVersion='" + lowestVersion + '\'' +
                ", highestVersion='" + highestVersion + '\'' +
                ", versionCode=" + versionCode +
                ", downloadUrl='" + downloadUrl + '\'' +
                ", isForced=" + isForced +
                ", showCount=" + showCount +
                '}';
    }
}

/*
 * Holds one local H5 package's settings, read from JSON whose keys match each @SerializedName
 * value through Gson field mapping. Beyond plain getters and setters, it turns the two
 * comma-joined pattern strings into arrays and maps the integer flags online and os to booleans.
 */
package cn.com.fentara.android.common.localh5;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 若需要增加字段，注意加上@SerializedName("")
 */
public class LocalH5Config implements Serializable{
    /**
     * Java serialization checks this value, so changing it stops instances serialized with the old
     * value from being read back.
     */
    private static final long serialVersionUID = 1847561542618390234L;

    @SerializedName("projectName")
    private String projectName;

    @SerializedName("online")
    private int online;

    @SerializedName("version")
    private int version;

    @SerializedName("downloadUrl")
    private String downloadUrl;

    @SerializedName("fileMd5")
    private String fileMd5;

    @SerializedName("androidRegexList")
    private String androidRegexList;

    @SerializedName("h5RegexList")
    private String h5RegexList;

    @SerializedName("packageUrl")
    private String packageUrl;

    /**
     * Only 0 and 1 make supportAndroid() return true.
     */
    @SerializedName("os")
    private int os;


    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public int getOnline() {
        return online;
    }

    public void setOnline(int online) {
        this.online = online;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public String getFileMd5() {
        return fileMd5;
    }

    public void setFileMd5(String fileMd5) {
        this.fileMd5 = fileMd5;
    }

    public String getAndroidRegexList() {
        return androidRegexList;
    }

    public void setAndroidRegexList(String androidRegexList) {
        this.androidRegexList = androidRegexList;
    }

    public String getH5RegexList() {
        return h5RegexList;
    }

    public void setH5RegexList(String h5RegexList) {
        this.h5RegexList = h5RegexList;
    }

    public String getPackageUrl() {
        return packageUrl;
    }

    public void setPackageUrl(String packageUrl) {
        this.packageUrl = packageUrl;
    }

    public int getOs() {
        return os;
    }

    public void setOs(int os) {
        this.os = os;
    }

    /**
     * Returns an empty array for a null or empty string. String.split drops trailing empty entries
     * and does not trim, so "a,b," gives ["a","b"] and "a, b" gives ["a"," b"].
     */
    public String[] getRegexArray(){
        if(TextUtils.isEmpty(getAndroidRegexList())){
            return new String[]{};
        }
        return getAndroidRegexList().split(",");
    }

    /**
     * Splits the same way as getRegexArray, but reads h5RegexList instead of androidRegexList.
     */
    public String[] getH5RegexArray(){
        if(TextUtils.isEmpty(getH5RegexList())){
            return new String[]{};
        }
        return getH5RegexList().split(",");
    }

    public boolean isOnline(){
        return online == 1 ? true : false;
    }

    /**
     * For example, os 2 returns false, while os 0 or os 1 returns true.
     */
    public boolean supportAndroid(){
        if(os==0 || os==1){
            return true;
        }else{
            return false;
        }
    }
}

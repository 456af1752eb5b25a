/*
 * A Gson-mapped, Serializable bean for one offline web package entry: project name, version,
 * online flag, download and package addresses, file digest, supported OS and two comma-separated
 * pattern lists. getLocalH5Config restores an entry from private SharedPreferences by parsing a
 * stored JSON string. The key is built from the project name, the online version and the app's
 * version name. getEnvironmentString chooses "test" or "prd" from EnvUtil.isTest.
 */
package cn.com.fentara.android.browser.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import cn.com.pc.framwork.utils.app.AppUtils;
import cn.com.fentara.android.browser.arch.ContextHelper;
import cn.com.fentara.android.browser.utils.EnvUtil;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 本地HTML配置
 */
public class LocalH5Config implements Serializable {
    /**
     * A fixed id keeps Java serialization of stored instances compatible across builds as long as
     * the field layout stays compatible.
     */
    private static final long serialVersionUID = -8028155411828815717L;

    /**
     * 离线包类型 非h5
     */
    public static final int H5_TYPE_NON = 0;
    /**
     * 离线包类型 app h5
     */
    public static final int H5_TYPE_APP_H5 = 1;

    /**
     * 项目名
     */
    @SerializedName("projectName")
    private String projectName;
    /**
     * 是否在线
     */
    @SerializedName("online")
    private int online;
    /**
     * 版本号
     */
    @SerializedName("version")
    private int version;
    /**
     * 下载地址
     */
    @SerializedName("downloadUrl")
    private String downloadUrl;
    /**
     * 文件md5
     */
    @SerializedName("fileMd5")
    private String fileMd5;
    /**
     * android 直接跳本地化的ur正则列表
     */
    @SerializedName("androidRegexList")
    private String androidRegexList;
    /**
     * android 跳本地化h5的ur正则列表  如对应匹配会检查是否有离线资源 如有直接跳转 如没有打开的URL为原始的远程URL
     */
    @SerializedName("h5RegexList")
    private String h5RegexList;

    /**
     * 离线包地址 h5用zip包地址 非h5用安装包url地址
     */
    @SerializedName("packageUrl")
    private String packageUrl;
    /**
     * 支持的系统，0和1时支持android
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
     * An empty or null list gives a zero-length array rather than "".split(","), which would give
     * [""]. The split does not trim, so "a, b" yields "a" and " b" with a leading space.
     */
    public String[] getRegexArray() {
        if (TextUtils.isEmpty(getAndroidRegexList())) {
            return new String[]{};
        }
        String[] split = getAndroidRegexList().split(",");
        return split;
    }

    /**
     * Same rule for the h5 list: no entries gives an empty array, and commas split without
     * trimming.
     */
    public String[] getH5RegexArray() {
        if (TextUtils.isEmpty(getH5RegexList())) {
            return new String[]{};
        }
        String[] split = getH5RegexList().split(",");
        return split;
    }

    /**
     * Only exactly 1 counts as online, so 0, 2 or -1 all read as offline.
     */
    public boolean isOnline() {
        return online == 1;
    }

    /**
     * Accepts os 0 or 1. Any other value, such as 2, returns false.
     */
    public boolean supportAndroid() {
        if (os == 0 || os == 1) {
            return true;
        }
        return false;
    }

    /**
     * A null context falls back to ContextHelper.application. If that is also null, the method
     * returns null without reading storage.
     */
    public static LocalH5Config getLocalH5Config(Context context, String projectName, int onlineVersion) {
        if (context == null) {
            context = ContextHelper.application;
            if (context == null) {
                return null;
            }
        }
        SharedPreferences sharedPreferences = context.getSharedPreferences("dalbelia_base_sp_v2", Context.MODE_PRIVATE);
        // The key joins the parts with underscores. Project "news", online version 3 and app
        // version name vn give "local_h5_config_news_3_vn", so an entry saved under another app
        // version name is not found.
        String configString = sharedPreferences.getString("local_h5_config_" + projectName + "_" + onlineVersion + "_" + AppUtils.getVersionName(context), null);
        LocalH5Config config = null;
        // A missing or empty string returns null and only logs. A non-empty string goes to Gson,
        // which throws JsonSyntaxException on malformed JSON.
        if (!TextUtils.isEmpty(configString)) {
            config = new Gson().fromJson(configString, LocalH5Config.class);
        } else {
            Log.d("LocalH5Helper", "getLocalH5Config str is " + configString);
        }
        return config;
    }

    /**
     * Depends only on the static flag at the moment of the call, so changing EnvUtil.isTest
     * changes the result of the next call.
     */
    public static String getEnvironmentString() {
        if (EnvUtil.isTest) {
            return "test";
        } else {
            return "prd";
        }
    }
}

/*
 * Saves and reads one LocalH5Config per environment, H5 type and app version name, as JSON in a
 * private SharedPreferences file. Because the version name is part of the key, configs saved by
 * another app version are not found, and LocalH5InitHelper falls back to the assets package.
 */
package cn.com.fentara.android.common.localh5;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import cn.com.fentara.android.browser.arch.ContextHelper;

import com.aliyun.svideo.common.utils.AppInfoUtils;
import com.google.gson.Gson;

public class LocalH5Preferences {

    private static final String KEY_LOCAL_H5_CONFIG = "local_h5_config";

    /**
     * Returns null when no context is available or nothing is stored; a malformed stored string
     * makes Gson throw.
     */
    public static LocalH5Config getLocalH5Config(Context context, String env, int h5Type) {
        if (null == context) {
            context = ContextHelper.application;
        }
        if (null == context) {
            return null;
        }
        SharedPreferences sp = context.getSharedPreferences("dalbelia_base_sp_v2", Context.MODE_PRIVATE);
        // Key example: env "test", type 2, version "1.0" give "local_h5_config_test_2_1.0".
        String key = KEY_LOCAL_H5_CONFIG + "_" + env + "_" + h5Type + "_" + AppInfoUtils.getVersionName(context);
        String str = sp.getString(key, null);
        Gson gson = new Gson();
        LocalH5Config config = null;
        if (!TextUtils.isEmpty(str)) {
            config = gson.fromJson(str, LocalH5Config.class);
        } else {
            Log.d("LocalH5Helper", "getLocalH5Config str is " + str);
        }
        return config;
    }

    /**
     * 保存离线包信息
     */
    public static void setLocalH5Config(Context context, String env, int h5Type, LocalH5Config config) {
        // A null config removes the key; apply writes the change in the background.
        if (null == context) {
            context = ContextHelper.application;
        }
        if (null == context) {
            return;
        }
        SharedPreferences sp = context.getSharedPreferences("dalbelia_base_sp_v2", Context.MODE_PRIVATE);
        String key = KEY_LOCAL_H5_CONFIG + "_" + env + "_" + h5Type + "_" + AppInfoUtils.getVersionName(context);
        SharedPreferences.Editor editor = sp.edit();
        // 移除
        if (null == config) {
            editor.remove(key);
        } else {
            Gson gson = new Gson();
            editor.putString(key, gson.toJson(config));
        }
        editor.apply();
    }

}

/*
 * Reads the installed version, asks an update address for the newest package, and deletes files or
 * folder trees. One lazily built OkHttpClient serves every check. checkNewVersion2 works in two
 * stages: it fetches the whole body and closes the response on every path, then parses the JSON,
 * so transport failures and bad replies give different results.
 */
package com.velrelin.android.basic.update;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.util.Log;

import cn.com.pc.framwork.module.http.AppHttpHost;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Update helpers: the installed version, asking the update server for the newest package, and
 * deleting old packages.
 */
public class MFUpdateUtils {

    private static final String TAG = "MFUpdateUtils";
    static final String ERROR = "ERROR";

    private static OkHttpClient client;

    /**
     * Synchronized so that concurrent first calls build a single client; later calls reuse it
     * along with its connection pool.
     */
    static synchronized OkHttpClient client() {
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .connectTimeout(10, TimeUnit.SECONDS)
                    .readTimeout(20, TimeUnit.SECONDS)
                    .addInterceptor(AppHttpHost.INTERCEPTOR)
                    .build();
        }
        return client;
    }

    public static MFAPPInfo getVersionInfo(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return new MFAPPInfo(context.getPackageName(), info.versionCode, info.versionName);
        } catch (Exception e) {
            Log.e(TAG, "no package info: " + e);
            return new MFAPPInfo(context.getPackageName(), 0, "");
        }
    }

    /**
     * Asks checkUrl for the newest package. Returns null when the server answers with an error
     * or something unreadable, and an info whose fields are all "ERROR" (version -1) when the
     * server cannot be reached.
     */
    public static MFUpdateAPKInfo checkNewVersion2(String checkUrl) {
        if (checkUrl == null) {
            return null;
        }
        String body;
        Response response = null;
        try {
            // execute() is synchronous and blocks this thread until the reply arrives or a timeout
            // fires, so callers need a background thread.
            response = client().newCall(new Request.Builder().url(checkUrl).build()).execute();
            ResponseBody responseBody = response.body();
            // A non-2xx status or a missing body counts as a server answer and gives null, not the
            // ERROR info.
            if (!response.isSuccessful() || responseBody == null) {
                return null;
            }
            body = responseBody.string();
        } catch (IOException | IllegalArgumentException e) {
            Log.e(TAG, "update check failed: " + e);
            return new MFUpdateAPKInfo(-1, ERROR, ERROR, ERROR, ERROR, -1);
        } finally {
            if (response != null) {
                response.close();
            }
        }
        try {
            JSONObject json = new JSONObject(body);
            // A reply with no code field, or with code 0 or 200, counts as success; {"code":404}
            // gives null, while {"ver":12} passes.
            if (json.has("code") && json.optInt("code") != 0 && json.optInt("code") != 200) {
                return null;
            }
            JSONObject data = json.optJSONObject("data") != null ? json.optJSONObject("data") : json;
            // version_code wins over ver; with neither present, the -1 default rejects the reply,
            // e.g. {"data":{"ver":7}} gives version 7.
            int versionCode = data.optInt("version_code", data.optInt("ver", -1));
            if (versionCode < 0) {
                return null;
            }
            return new MFUpdateAPKInfo(versionCode,
                    data.optString("version_name"),
                    data.optString("description"),
                    data.optString("apk_url", data.optString("url")),
                    data.optString("md5"),
                    data.optInt("lowest_version_code", 0));
        } catch (JSONException e) {
            Log.e(TAG, "update reply unreadable: " + e);
            return null;
        }
    }

    /** Deletes a file, or a directory with everything in it. */
    public static void delete(File file) {
        if (file == null || !file.exists()) {
            return;
        }
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            if (files != null) {
                for (File f : files) {
                    // Children go first because File.delete cannot remove a non-empty directory.
                    delete(f);
                }
            }
        }
        file.delete();
    }
}

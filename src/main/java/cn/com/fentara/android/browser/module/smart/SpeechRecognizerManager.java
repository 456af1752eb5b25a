/*
 * Keeps a speech-service access token in static fields and caches it in the app's private
 * SharedPreferences between runs. init loads the saved token and its expiry; when there is no
 * token or it has expired, init starts a background fetch. A successful fetch replaces both fields
 * and saves them. getToken returns whatever is current, which is null until a token has been
 * loaded or fetched.
 */
package cn.com.fentara.android.browser.module.smart;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import cn.com.fentara.android.browser.DalbeliaBrowser;

import com.alibaba.idst.token.AccessToken;

import java.io.IOException;

public class SpeechRecognizerManager {
    // 语音Service分配的appKey
    public static final String appKey = "YOUR_APP_KEY";

    // 阿里云主账号accessKeyId（必填）
    private static final String accessKeyId = "YOUR_ACCESS_KEY_ID";
    // 阿里云主账号accessKeySecret（必填）
    private static final String accessKeySecret = "YOUR_ACCESS_KEY_SECRET";

    /**
     * Shared by init, getToken and Task's onPostExecute, which runs on the main thread.
     */
    private static String token;
    /**
     * Expiry in seconds, multiplied by 1000 before comparing; the default 0 always counts as
     * expired.
     */
    private static long expireTime;

    /**
     * A single AsyncTask instance, which Android lets run only once, so only one fetch can start
     * per process; a second execute throws IllegalStateException.
     */
    private static Task task = new Task();

    public static void init() {
        SharedPreferences sharedPreferences = DalbeliaBrowser.context.getSharedPreferences("SpeechRecognizerManager", Context.MODE_PRIVATE);
        token = sharedPreferences.getString("token", null);
        expireTime = sharedPreferences.getLong("expireTime", 0);
        if (token == null || isOutOfDate()) {
            task.execute();
        }
    }

    public static String getToken() {
        return token;
    }

    /**
     * An expireTime of 100 means 100,000 ms after the epoch, and the token is stale once the
     * current time passes that.
     */
    private static boolean isOutOfDate() {
        return expireTime * 1000 < System.currentTimeMillis();
    }

    private static class Task extends AsyncTask<Void, Void, AccessToken> {

        @Override
        protected AccessToken doInBackground(Void... voids) {
            AccessToken accessToken = new AccessToken(accessKeyId, accessKeySecret);
            try {
                accessToken.apply();
                return accessToken;
            } catch (IOException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(AccessToken accessToken) {
            super.onPostExecute(accessToken);
            if (accessToken != null) {
                token = accessToken.getToken();
                expireTime = accessToken.getExpireTime();

                SharedPreferences sharedPreferences = DalbeliaBrowser.context.getSharedPreferences("SpeechRecognizerManager", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putString("token", token);
                editor.putLong("expireTime", expireTime);
                editor.apply();
            }
        }
    }
}

/*
 * Fetches the app's online configuration on a new worker thread, turns the JSON object into a
 * string map, and reports the result to an MFConfigListener on the main thread. updateConfig
 * builds the URL, fetch makes the blocking HTTP call and toMap parses the body. A null from either
 * step becomes onFailed. The last body received is kept in private preferences, and comparing the
 * new text with it decides whether onChanged follows onReceived. The raw text also goes to the
 * optional OnReceiveJson hook, which runs on the worker thread.
 */
package com.velrelin.android.basic.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import cn.com.pc.framwork.module.http.AppHttpHost;

import com.velrelin.android.basic.Mofang;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Online configuration of the app: a JSON object of string values fetched from the SDK's
 * server for the app key, remembered in the "velrelin_config" preferences so a change can be
 * told apart.
 */
public class MFConfigService {

    private static final String TAG = "MFConfigService";
    private static final String CONFIG_URL = "https://m.appvendor.example/online_config/?";
    private static final String PREFS = "velrelin_config";
    private static final String KEY_JSON = "json";

    /** Receives the raw JSON text of every configuration fetched. */
    public interface OnReceiveJson {
        void onReceive(String json);
    }

    /**
     * Created lazily in getInstance; the method is synchronized, so first calls racing from two
     * threads still share one instance.
     */
    private static MFConfigService instance;

    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(20, TimeUnit.SECONDS)
            .addInterceptor(AppHttpHost.INTERCEPTOR)
            .build();
    /**
     * Bound to the main looper so that listener callbacks reach the main thread although the work
     * runs on a worker thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Can be replaced at any time; each fetch reads it once into a local, so the null check and
     * the call see the same listener.
     */
    private OnReceiveJson onReceiveJson;

    public static synchronized MFConfigService getInstance() {
        if (instance == null) {
            instance = new MFConfigService();
        }
        return instance;
    }

    public void setOnReceiveJSON(OnReceiveJson listener) {
        this.onReceiveJson = listener;
    }

    /** Fetches the configuration in the background and reports to listener. */
    public void updateConfig(final Context context, final MFConfigListener listener) {
        // The application context is used so the worker thread and the posted callbacks do not
        // hold an Activity; the given context is the fallback when there is none.
        final Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        final String url = CONFIG_URL + "app_key=" + Mofang.getAppKey(app) + "&devid=" + Mofang.getDevId(app);
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Blocks this worker thread; gives null on an I/O error, a non-2xx status or a
                // missing body.
                String json = fetch(url);
                final Map<String, String> map = json == null ? null : toMap(json);
                // A null map covers both a failed fetch and an unreadable body; nothing is stored
                // in that case, so the next success compares against the older text.
                if (map == null) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (listener != null) {
                                listener.onFailed(app);
                            }
                        }
                    });
                    return;
                }
                SharedPreferences sp = app.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
                // Compares the exact text, so reordered keys or changed whitespace count as a
                // change. The very first fetch always counts as changed, because the stored value
                // is null and json is not.
                final boolean changed = !json.equals(sp.getString(KEY_JSON, null));
                // Saved before the callbacks are posted, so the next fetch compares against this
                // body.
                sp.edit().putString(KEY_JSON, json).apply();
                final OnReceiveJson jsonListener = onReceiveJson;
                if (jsonListener != null) {
                    // Runs on the worker thread, not the main thread.
                    jsonListener.onReceive(json);
                }
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            // onReceived always comes before onChanged, and both receive the same
                            // map instance.
                            listener.onReceived(app, map);
                            if (changed) {
                                listener.onChanged(app, map);
                            }
                        }
                    }
                });
            }
        }).start();
    }

    private String fetch(String url) {
        Response response = null;
        try {
            // execute is synchronous, and the request also passes through the AppHttpHost
            // interceptor.
            response = client.newCall(new Request.Builder().url(url).build()).execute();
            ResponseBody body = response.body();
            return response.isSuccessful() && body != null ? body.string() : null;
        } catch (IOException | IllegalArgumentException e) {
            Log.e(TAG, "config fetch failed: " + e);
            return null;
        } finally {
            // Closing releases the connection on every path, including after body.string() has
            // read the whole body.
            if (response != null) {
                response.close();
            }
        }
    }

    private static Map<String, String> toMap(String json) {
        try {
            JSONObject object = new JSONObject(json);
            Map<String, String> map = new HashMap<String, String>();
            Iterator<String> keys = object.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                // optString gives the text form of non-string values, so a number 5 becomes "5"
                // and a nested object becomes its JSON text.
                map.put(key, object.optString(key));
            }
            return map;
        } catch (JSONException e) {
            Log.e(TAG, "config unreadable: " + e);
            return null;
        }
    }
}

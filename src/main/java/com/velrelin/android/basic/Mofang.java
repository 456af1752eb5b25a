/*
 * Records usage statistics into a local database and keeps device facts in the preference-backed
 * key/value store. init binds the application context, the key/value store, the database manager
 * and the log file, then stores device details and the device id. Each record method builds a
 * small JSON object and passes it to addEvent, which stamps it with the current day and hour and
 * inserts one row. Extended events go to their own table instead. db() runs init again on first
 * use or when a caller's application differs, so later calls need no explicit init. onResume and
 * onPause share the static current-page fields, so page views are tracked one at a time.
 */
package com.velrelin.android.basic;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

/**
 * Entry point of the in-house statistics SDK ("魔方"). Every call records into the local
 * database ({@link MFDatabaseManager}): page views with their duration, events, extended events
 * ({@link MFExtEventInfo}), notifications and crashes; device facts go into {@link MFStatInfo}.
 */
public final class Mofang {

    private static final String TAG = "Mofang";
    private static final String META_APP_KEY = "MOFANG_APPKEY";
    private static final String META_CHANNEL = "MOFANG_CHANNEL";
    /**
     * Caps the stored trail of visited pages: a new page keeps at most nine earlier ones.
     */
    private static final int MAX_USER_ACTIVITIES = 10;

    /** When false the SDK reads no identifier that needs a runtime permission. */
    public static boolean showPermission = true;
    /** Anonymous id given by the app; used as device id when set. */
    public static String anonymousId;

    /**
     * Set by init; addEvent falls back to it when a caller passes no context.
     */
    private static Context appContext;
    private static MFDatabaseManager dbManager;
    private static String channel;
    /**
     * Null while no page view is open; onResume sets it and onPause stores the view and clears it.
     */
    private static String currentPage;
    private static long currentPageStart;

    private Mofang() {
    }

    public static void init(Context context) {
        init(context, null);
    }

    public static synchronized void init(Context context, String channelName) {
        if (context == null) {
            return;
        }
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        MFStatInfo.init(appContext);
        dbManager = MFDatabaseManager.getInstance(appContext);
        // The file ends up at files/velrelin/mofang.log, and writeLog creates the velrelin folder
        // when it is missing.
        LogUtils.setLogFile(new File(appContext.getFilesDir(), "velrelin/mofang.log"));
        // An empty channelName keeps whatever channel was set before.
        if (!TextUtils.isEmpty(channelName)) {
            channel = channelName;
            MFStatInfo.putString("channel", channelName);
        }
        collectDeviceInfo(appContext);
        getDevId(appContext);
    }

    private static MFDatabaseManager db(Context context) {
        // A null context skips re-initialising and returns the current manager, which is null if
        // init never ran.
        if (context != null && (dbManager == null || appContext != context.getApplicationContext())) {
            init(context, null);
        }
        return dbManager;
    }

    public static void setDebugEnable(boolean enable) {
        LogUtils.setDebug(enable);
    }

    public static void enableCrashCollector(Context context) {
        MFDatabaseManager db = db(context);
        if (db != null) {
            MFCrashHandler.init(db);
        }
    }

    public static void sendDataInBackground(Context context, boolean enable) {
        MFStatInfo.init(context);
        MFStatInfo.putInt("send_in_background", enable ? 1 : 0);
    }

    /**
     * The device id: the anonymous id when the app gave one, else a stored id made once from
     * ANDROID_ID (or a random UUID when that is unavailable).
     */
    public static String getDevId(Context context) {
        if (context != null) {
            MFStatInfo.init(context);
        }
        // An anonymous id wins over any stored id, and it is returned without being stored.
        if (!TextUtils.isEmpty(anonymousId)) {
            return anonymousId;
        }
        String devId = MFStatInfo.getString("dev_id", "");
        if (!TextUtils.isEmpty(devId)) {
            return devId;
        }
        if (!TextUtils.isEmpty(anonymousId)) {
            devId = anonymousId;
        } else {
            String androidId = null;
            if (context != null) {
                try {
                    androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
                } catch (Exception e) {
                    androidId = null;
                }
            }
            // Gives the 32-digit MD5 hex of ANDROID_ID, or a random UUID when ANDROID_ID is empty.
            // Storing the result makes later calls return the same id.
            devId = TextUtils.isEmpty(androidId) ? UUID.randomUUID().toString() : md5(androidId);
        }
        MFStatInfo.putString("dev_id", devId);
        return devId;
    }

    public static String getAppKey(Context context) {
        String appKey = readMetaData(context, META_APP_KEY);
        if (TextUtils.isEmpty(appKey) && context != null) {
            // Without MOFANG_APPKEY meta-data, the package name serves as the app key.
            appKey = context.getPackageName();
        }
        return appKey;
    }

    public static String getChannel(Context context) {
        // Precedence: the channel given to init, then MOFANG_CHANNEL meta-data, then a channel
        // stored earlier.
        if (!TextUtils.isEmpty(channel)) {
            return channel;
        }
        String metaChannel = readMetaData(context, META_CHANNEL);
        if (!TextUtils.isEmpty(metaChannel)) {
            return metaChannel;
        }
        return MFStatInfo.getString("channel", "");
    }

    public static void setLocation(String city, String province, double latitude, double longitude) {
        MFStatInfo.putString("location_city", city == null ? "" : city);
        MFStatInfo.putString("location_province", province == null ? "" : province);
        // Coordinates are stored as text through String.valueOf, so 23.1 becomes "23.1".
        MFStatInfo.putString("location_latitude", String.valueOf(latitude));
        MFStatInfo.putString("location_longitude", String.valueOf(longitude));
    }

    /**
     * Starts the page view of pageName; the matching {@link #onPause(Context)} stores it with its
     * duration.
     */
    public static synchronized void onResume(Context context, String pageName) {
        if (context == null || TextUtils.isEmpty(pageName)) {
            return;
        }
        // Called only to make sure init has run; the manager itself is not needed here.
        db(context);
        currentPage = pageName;
        currentPageStart = System.currentTimeMillis();
        String path = MFStatInfo.getString("user_activities", "");
        String[] pages = TextUtils.isEmpty(path) ? new String[0] : path.split("->");
        StringBuilder sb = new StringBuilder();
        // Keeps the last nine stored pages: with ten stored (A to J), i starts at 10 - 9 = 1, so B
        // to J are kept and the new page K makes ten again.
        for (int i = Math.max(0, pages.length - (MAX_USER_ACTIVITIES - 1)); i < pages.length; i++) {
            sb.append(pages[i]).append("->");
        }
        sb.append(pageName);
        MFStatInfo.putString("user_activities", sb.toString());
    }

    public static synchronized void onPause(Context context) {
        // An onPause without an open page view stores nothing. A second onResume before onPause
        // replaces the open view, and the first one is never stored.
        if (currentPage == null) {
            return;
        }
        long now = System.currentTimeMillis();
        JSONObject json = new JSONObject();
        try {
            json.put("name", currentPage);
            json.put("start", currentPageStart / 1000);
            // Start and duration are whole seconds. A clock moved backwards gives 0 rather than a
            // negative duration; for example, 12500 ms after a start at 10000 ms, duration is 2.
            json.put("duration", Math.max(0, now - currentPageStart) / 1000);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Cleared before storing, so a repeated onPause does not record the same view twice.
        currentPage = null;
        addEvent(context, "page", json);
    }

    public static void onEvent(Context context, String eventId) {
        onEvent(context, eventId, null);
    }

    public static void onEvent(Context context, String eventId, String label) {
        if (TextUtils.isEmpty(eventId)) {
            return;
        }
        JSONObject json = new JSONObject();
        try {
            json.put("id", eventId);
            if (label != null) {
                json.put("label", label);
            }
            // Each call records a single occurrence; no counting across calls happens here.
            json.put("count", 1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        addEvent(context, "event", json);
    }

    /**
     * Records an extended event (see {@link MFExtEventInfo#addExtEvent}): cid is the counter id,
     * type "page" or "event", url the page, ad 1 for an advertisement, uuids the tracking
     * channels, from the source app and xxx extra "key=value;..." text.
     */
    public static void onExtEvent(Context context, int cid, String type, String url, int ad,
                                  String[] uuids, String from, String xxx) {
        MFDatabaseManager db = db(context);
        // A null type ends the call here, so no extended event is written for it.
        if (db == null || type == null) {
            return;
        }
        MFExtEventInfo.addExtEvent(db, cid, url, ad, uuids, from, type, xxx);
    }

    public static void onNotificationReceive(Context context, String msgId) {
        onNotification(context, "notification_receive", msgId);
    }

    public static void onNotificationClick(Context context, String msgId) {
        onNotification(context, "notification_click", msgId);
    }

    private static void onNotification(Context context, String type, String msgId) {
        if (TextUtils.isEmpty(msgId)) {
            return;
        }
        JSONObject json = new JSONObject();
        try {
            json.put("id", msgId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        addEvent(context, type, json);
    }

    private static void addEvent(Context context, String type, JSONObject data) {
        // If init never ran and no context is given, both sources are null and the event is only
        // logged.
        MFDatabaseManager db = db(context != null ? context : appContext);
        if (db == null) {
            LogUtils.e(TAG, "not initialised, " + type + " dropped");
            return;
        }
        Date date = new Date();
        // The yyyyMMdd digits form one int, so later days give larger numbers. The hour is 0–23,
        // and both use the device's default time zone.
        int day = Integer.parseInt(new SimpleDateFormat("yyyyMMdd", Locale.US).format(date));
        int hour = Integer.parseInt(new SimpleDateFormat("H", Locale.US).format(date));
        MFStatEvent.addEvent(db, type, day, hour, data.toString());
        LogUtils.d(TAG, type + " " + data);
    }

    @SuppressLint({"HardwareIds", "MissingPermission"})
    private static void collectDeviceInfo(Context context) {
        MFStatInfo.putString("model", Build.MODEL == null ? "" : Build.MODEL);
        MFStatInfo.putString("os_ver", Build.VERSION.RELEASE == null ? "" : Build.VERSION.RELEASE);
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        MFStatInfo.putString("resolution", dm.widthPixels + "x" + dm.heightPixels);
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            MFStatInfo.putString("app_ver", info.versionName == null ? "" : info.versionName);
        } catch (Exception e) {
            LogUtils.e(TAG, "no package info: " + e);
        }
        String deviceId = MFStatInfo.getString("device_id", "");
        // The phone device id is read only when none is stored yet, the app allows
        // permission-based identifiers and READ_PHONE_STATE is granted.
        if (TextUtils.isEmpty(deviceId) && showPermission
                && context.checkCallingOrSelfPermission(Manifest.permission.READ_PHONE_STATE)
                == PackageManager.PERMISSION_GRANTED) {
            try {
                TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                if (tm != null && tm.getDeviceId() != null) {
                    MFStatInfo.putString("device_id", tm.getDeviceId());
                }
            } catch (Exception e) {
                LogUtils.e(TAG, "no device id: " + e);
            }
        }
        // The MAC address is looked up only once per store: a stored value skips the lookup.
        if (TextUtils.isEmpty(MFStatInfo.getString("mac_addr", ""))
                && context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_WIFI_STATE)
                == PackageManager.PERMISSION_GRANTED) {
            try {
                WifiManager wm = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
                WifiInfo wifiInfo = wm == null ? null : wm.getConnectionInfo();
                if (wifiInfo != null && wifiInfo.getMacAddress() != null) {
                    MFStatInfo.putString("mac_addr", wifiInfo.getMacAddress());
                }
            } catch (Exception e) {
                LogUtils.e(TAG, "no mac address: " + e);
            }
        }
        // When no phone device id could be stored, the raw ANDROID_ID fills device_id. That key is
        // separate from the hashed dev_id.
        if (TextUtils.isEmpty(MFStatInfo.getString("device_id", ""))) {
            String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            if (!TextUtils.isEmpty(androidId)) {
                MFStatInfo.putString("device_id", androidId);
            }
        }
    }

    private static String readMetaData(Context context, String name) {
        if (context == null) {
            return null;
        }
        try {
            ApplicationInfo ai = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA);
            if (ai.metaData != null && ai.metaData.get(name) != null) {
                // Meta-data of any type becomes text, so an integer value 123 is returned as
                // "123".
                return String.valueOf(ai.metaData.get(name));
            }
        } catch (Exception e) {
            LogUtils.e(TAG, "meta-data " + name + ": " + e);
        }
        return null;
    }

    private static String md5(String text) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] bytes = md.digest(text.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : bytes) {
                // Masking with 0xff keeps negative bytes positive, so each byte gives two
                // lowercase hex digits and the 16-byte digest gives 32 characters.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            // When the digest cannot be computed, the input is returned unhashed.
            return text;
        }
    }
}

package com.welnerio.others;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.hardware.SensorManager;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

import cn.com.pc.framwork.module.http.AppHttpHost;

import com.welnerio.callback.CallBack;
import com.welnerio.callback.ICallBack1MWithObject;
import com.welnerio.callback.ICallBack3MWithObject;
import com.welnerio.daemon.DaemonService;
import com.welnerio.utils.DriveConfig;
import com.welnerio.utils.DriverConstant;
import com.welnerio.utils.FileUtils;
import com.welnerio.utils.MD5;
import com.welnerio.utils.TripUtils;
import com.welnerio.utils.WelneRioConfig;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Shared state and helpers of the driving SDK: its context, configuration and database key, the
 * running DriverManager (the "driver service"), the upload scheduling, the log and the HTTP
 * access.
 */
public class DriverUtils {

    private static final String TAG = "===welnerio";
    /** How long the SDK sleeps (at home, idle) before the alarm wakes it: 30 minutes. */
    private static final long SLEEP_TIME = 30 * 60 * 1000L;
    private static final String CHECK_URL = "https://api.example/drive-v4/upload-token-driver?app_key=";

    public static Context context;
    public static DriveConfig driveConfig;
    /** Key of the SDK's encrypted database. */
    public static String password;
    public static final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
    /** Receives the driving status JSON while set (see WelneRioSDK.getDriverStatus). */
    public static ICallBack1MWithObject driverStatusallBack;

    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    private static final OkHttpClient httpClient = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .addInterceptor(AppHttpHost.INTERCEPTOR)
            .build();
    private static DriverManager driverManager;
    private static volatile boolean connectFlag = false;

    /** Keeps the application context and loads the configuration; later calls change nothing. */
    public static synchronized void init(Context mContext) {
        if (context == null && mContext != null) {
            context = mContext.getApplicationContext() != null ? mContext.getApplicationContext() : mContext;
        }
        if (context != null && driveConfig == null) {
            driveConfig = DriveConfig.getInstance(context);
        }
        if (context != null && password == null) {
            password = MD5.GetMD5Code(context.getPackageName() + "welnerio");
        }
    }

    /**
     * Stores the host's settings and checks its app key with the server. With key accepted the
     * driver row is written and onSuccess gets the driver id; otherwise onFail gets the reason.
     * Both come on the main thread.
     */
    public static void check(final WelneRioConfig config, final CallBack callBack) {
        final String applicationId = context.getPackageName();
        driveConfig.setApp_key(config.getApp_key());
        driveConfig.setUser_id(config.getUser_id());
        driveConfig.setAuto_drive(config.isAuto_drive());
        driveConfig.setApplicationId(applicationId);
        final String driverId = MD5.GetMD5Code(applicationId + config.getUser_id());
        driveConfig.setDriver_id(driverId);

        httpGet(CHECK_URL + config.getApp_key(), new ICallBack3MWithObject() {
            @Override
            public void onSuccess(Object result) throws JSONException {
                JSONObject jsonObject = new JSONObject(result.toString());
                if ("10000".equals(jsonObject.optString("result_code"))) {
                    SensorManager sm = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
                    if (sm != null) {
                        new TripUtils().setDriverUser(applicationId, config.getUser_id(), sm);
                    }
                    final OKSetUpResult setUpResult = new OKSetUpResult(driverId, jsonObject.optString("reason"));
                    mainHandler.post(() -> callBack.onSuccess(setUpResult));
                } else {
                    final String reason = jsonObject.optString("reason", "app_key校验失败");
                    saveDriverLog("初始化失败：" + reason);
                    mainHandler.post(() -> callBack.onFail(reason));
                }
            }

            @Override
            public void onFail(final String msg) {
                saveDriverLog("初始化失败：" + msg);
                mainHandler.post(() -> callBack.onFail(msg));
            }

            @Override
            public void onNetUnAvailable() {
                mainHandler.post(() -> callBack.onFail("网络连接不可用"));
            }
        });
    }

    /**
     * Starts collecting (a DriverManager on the main thread) when the SDK runs and does not sleep,
     * or a trip was started by hand; also starts the daemon that restarts it.
     */
    public static void startDriverService() {
        if (context == null) {
            return;
        }
        mainHandler.post(() -> {
            synchronized (DriverUtils.class) {
                if (driverManager != null) {
                    return;
                }
                boolean wanted = (driveConfig.isSDKRunning() && !driveConfig.isSleeping()) || driveConfig.isDriving();
                if (!wanted) {
                    saveDriverLog("服务未开启：SDK未运行或休眠中");
                    return;
                }
                try {
                    driverManager = new DriverManager(context);
                    saveDriverLog("---------->服务开启<----------");
                } catch (Exception e) {
                    driverManager = null;
                    saveDriverLog("服务开启失败：" + e.getMessage());
                }
            }
            try {
                context.startService(new Intent(context, DaemonService.class));
            } catch (IllegalStateException e) {
                saveDriverLog("守护进程开启失败：" + e.getMessage());
            }
        });
    }

    /**
     * Stops collecting. sleep true means the DriverManager already closed itself to sleep: an
     * alarm then wakes the SDK again after 30 minutes.
     */
    public static void closeDriverService(boolean sleep) {
        DriverManager manager;
        synchronized (DriverUtils.class) {
            manager = driverManager;
            driverManager = null;
        }
        if (manager != null && !sleep) {
            try {
                manager.close();
            } catch (Exception e) {
                saveDriverLog("服务关闭异常：" + e.getMessage());
            }
        }
        saveDriverLog(sleep ? "---------->服务休眠<----------" : "---------->服务关闭<----------");
        if (sleep && context != null) {
            AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            PendingIntent sender = PendingIntent.getBroadcast(context, 1, new Intent(context, AlarmReceiver.class),
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            long triggerAtTime = SystemClock.elapsedRealtime() + SLEEP_TIME;
            if (am != null) {
                am.setAndAllowWhileIdle(AlarmManager.ELAPSED_REALTIME_WAKEUP, triggerAtTime, sender);
            }
        }
    }

    public static void restartDriverService() {
        closeDriverService(false);
        startDriverService();
    }

    /** Whether collecting runs now. */
    public static boolean isWorked(Context mContext) {
        synchronized (DriverUtils.class) {
            return driverManager != null;
        }
    }

    /** Schedules an upload pass (UploadAlarmService sets the alarm for it). */
    public static void startUploadService() {
        if (context != null) {
            context.startService(new Intent(context, UploadAlarmService.class));
        }
    }

    /** After a trip: uploads at once on Wi-Fi, else schedules the upload. */
    public static void startUploadTripService() {
        if (context == null) {
            return;
        }
        if (isWifi()) {
            context.startService(new Intent(context, UploadDriverDataService.class));
        } else {
            startUploadService();
        }
    }

    /** Whether uploads may be scheduled: a user is set up and the SDK runs. */
    public static boolean checkTerm() {
        return driveConfig != null && !"unknown".equals(driveConfig.getUser_id()) && driveConfig.isSDKRunning();
    }

    /** True while a TCP upload holds its connection. */
    public static boolean isConnectFlag() {
        return connectFlag;
    }

    public static void setConnectFlag(boolean flag) {
        connectFlag = flag;
    }

    public static void getDriverStatus(ICallBack1MWithObject callBack) {
        driverStatusallBack = callBack;
    }

    /**
     * Remembers the columns of an entry class (field name to type name, as DBHelper makes its
     * table) under the class's simple name; WelneRioDao reads rows back with it.
     */
    public static void saveEntryType(Class<?> entry) {
        if (driveConfig == null) {
            return;
        }
        JSONObject types = new JSONObject();
        try {
            for (Field field : entry.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers()) || field.getName().equals("$change")) {
                    continue;
                }
                types.put(field.getName(), field.getType().getSimpleName());
            }
        } catch (JSONException e) {
            saveDriverLog("saveEntryType失败：" + e.getMessage());
            return;
        }
        driveConfig.put(entry.getSimpleName(), types.toString());
    }

    /** String.format with '.' as decimal separator whatever the device locale. */
    public static String format(String format, Object... args) {
        return String.format(Locale.CHINA, format, args);
    }

    public static boolean isWifi() {
        if (context == null) {
            return false;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /** At home: on Wi-Fi, with the position from the network provider rather than GPS. */
    public static boolean isHome(String provider) {
        return isWifi() && LocationManager.NETWORK_PROVIDER.equals(provider);
    }

    private static boolean isNetworkAvailable() {
        if (context == null) {
            return true;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * GET in the background; the body goes to onSuccess (on the HTTP thread). A failed request or
     * an error status goes to onFail, no network to onNetUnAvailable.
     */
    public static void httpGet(String url, final ICallBack3MWithObject callBack) {
        if (!isNetworkAvailable()) {
            callBack.onNetUnAvailable();
            return;
        }
        Request request = new Request.Builder().url(url).get().build();
        httpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callBack.onFail(e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful() || body == null) {
                        callBack.onFail("HTTP " + response.code());
                        return;
                    }
                    callBack.onSuccess(body.string());
                } catch (IOException | JSONException e) {
                    callBack.onFail(e.getMessage());
                }
            }
        });
    }

    /** Writes a line to logcat and to the SDK's log file. */
    public static void saveDriverLog(String msg) {
        Log.d(TAG, msg);
        String line;
        synchronized (simpleDateFormat) {
            line = simpleDateFormat.format(new Date()) + "：" + msg + "\n";
        }
        FileUtils.getInstance().append(DriverConstant.FileSet.LOG_FILE_NAME, line);
    }
}

/*
 * Collects upload log entries in static collections and posts them as one JSON batch when the app
 * goes to the background. init must run first: it reads the app version and app name and registers
 * the background listener that calls sendLogs. sendLogs snapshots and clears logDatas under its
 * lock, adds app and device fields, serializes the batch with Gson and posts it asynchronously,
 * ignoring the outcome.
 */
package cn.com.fentara.android.bbs.browser.service.upload;

import android.content.Context;
import android.os.Build;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.SessionManager;
import cn.com.pc.framwork.utils.app.AppUtils;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class YunLogHelper {

    /**
     * 按key保存的日志
     */
    public static HashMap<String, YunUploadData.dataBean> logMaps = new HashMap<>();

    /**
     * 保存已经具备上传数据的日志
     */
    public static ArrayList<YunUploadData.dataBean> logDatas = new ArrayList<>();

    private static String appName="";
    private static String imei="";
    private static int appVersion=-1;

    public static void init(Context context){

        appVersion = AppUtils.getVersionCode(context);
        Map<String, String> patchs = HttpManager.getPartHeaders();

        // The app name is taken from the shared part headers, trying "APP", "App" and "app" in
        // that order; if none is present, it stays empty.
        if (patchs != null) {
            if (patchs.get("APP") != null) {
                appName = patchs.get("APP");
            } else if (patchs.get("App") != null) {
                appName = patchs.get("App");
            } else if (patchs.get("app") != null) {
                appName = patchs.get("app");
            }
        }

        SessionManager.getInstance().addOnAppRunInBackgroundListenerList(new SessionManager.OnAppRunInBackgroundListener() {
            @Override
            public void onAppRunInBackground(boolean isInBackground) {
                if(isInBackground){
                    sendLogs();
                }
            }
        });

    }

    public static void addLog(String key, YunUploadData.dataBean bean) {
    }

    /**
     * map获取数据
     * @param key
     * @return
     */
    public static YunUploadData.dataBean getLog(String key) {
        return logMaps.get(key);
    }


    public static void sendLogs(){

        YunUploadData yunLogSumary = new YunUploadData();
        // The copy and the clear happen inside one lock on logDatas, so entries added after the
        // snapshot wait for the next batch.
        synchronized(logDatas) {
            yunLogSumary.setData((ArrayList<YunUploadData.dataBean>) logDatas.clone());

            yunLogSumary.setApp(appName);
            // appVersion stays -1 until init runs, and the version field is only set for a
            // positive code.
            if (appVersion > 0) {
                yunLogSumary.setVersion(String.valueOf(appVersion));
            }
            yunLogSumary.setPlatform("android");
            yunLogSumary.setAppsession(imei);
            yunLogSumary.setOsVersion(Build.VERSION.RELEASE);
            logDatas.clear();
        }

        Gson gson = new Gson();

        String content = gson.toJson(yunLogSumary);

        // Both callbacks are empty, so a failed send is dropped: its entries were already cleared
        // from logDatas.
        HttpManager.getInstance().asyncRequestWithContent("application/json ", content, "https://collector.brand-a.example/upload/qn/collect", null, null, null, new HttpManager.RequestCallBack() {
            @Override
            public void onReceiveResponse(HttpManager.PCResponse pcResponse) {

            }

            @Override
            public void onReceiveFailure(Exception e) {

            }
        });
    }

}

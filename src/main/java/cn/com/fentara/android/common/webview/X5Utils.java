/*
 * Prepares the X5 browser core through QbSdk. It first passes two loader settings to
 * initTbsSettings, then registers a listener that logs core download and install progress. Last,
 * it starts initX5Environment with a callback that logs which view type was chosen. The listener
 * is set before initialisation starts so that progress from that load is logged.
 */
package cn.com.fentara.android.common.webview;

import android.content.Context;
import android.util.Log;

import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.TbsListener;

import java.util.HashMap;

public final class X5Utils {
    public static String TAG = "X5浏览器";

    public static void init(Context context) {
        Log.i(TAG, "init:--->初始化 ");
        // The settings go to the SDK as a key-to-Boolean map, so each key has to be spelled
        // exactly as QbSdk reads it.
        HashMap<String, Object> map = new HashMap<>();
        map.put("use_speedy_classloader", true);
        map.put("use_dexloader_service", true);
        QbSdk.initTbsSettings(map);

        //监听腾讯X5核心加载过程
        QbSdk.setTbsListener(new TbsListener() {
            @Override
            public void onDownloadFinish(int i) {
                Log.i(TAG, "onDownloadFinished: " + i);
            }

            @Override
            public void onInstallFinish(int i) {
                Log.i(TAG, "onInstallFinished: " + i);
            }

            @Override
            public void onDownloadProgress(int i) {
                Log.i(TAG, "Core Downloading: " + i);
            }
        });

        QbSdk.initX5Environment(context, new QbSdk.PreInitCallback() {
            @Override
            public void onCoreInitFinished() {
            }

            @Override
            public void onViewInitFinished(boolean isX5) {
                Log.i(TAG, "onViewInitFinished: " + isX5);
            }
        });
    }
}

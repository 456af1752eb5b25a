/*
 * Builds the app's single HttpManager and, by reflection, swaps its internal OkHttpClient for one
 * carrying the app's interceptors, event listener, cache and optional hostname verifier. init must
 * run first: it configures the manager, derives okHttpLongClient, injects the custom client and
 * drops the library's session lifecycle callbacks from the Application. getInstance injects again
 * whenever the manager's client no longer matches the one recorded in clientMsg, so OKHttps gets
 * the customised client.
 */
package cn.com.fentara.android.browser.http;

import android.app.Application;
import android.util.Log;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.SessionActivityLifecycleCallbacks;
import cn.com.fentara.android.browser.arch.ContextHelper;
import cn.com.fentara.android.browser.config.Env;
import cn.com.fentara.android.browser.config.Urls;
import cn.com.fentara.android.browser.utils.EnvUtil;
import cn.com.fentara.android.browser.utils.HttpEventListener;
import cn.com.fentara.android.browser.utils.SerializeUtils;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

public final class PCHttpManager {


    public static final String TAG = "网络工具2";
    public static         HttpManager instance;
    public static         OkHttpClient okHttpClient;
    public static OkHttpClient okHttpLongClient;
    /**
     * Holds okHttpClient's toString from the last injection; getInstance compares against it to
     * detect a replaced client.
     */
    public static String       clientMsg = "";

    public static void init(Application application) {
        List<String> tempDomains = new ArrayList<>();
        tempDomains.add("i6.imgcdn.example");
        tempDomains.add("img0.autosite.example");
        tempDomains.add("hj.autosite.example");
        tempDomains.add("mdata.autosite.example");
        tempDomains.add("m.autosite.example");
        tempDomains.add("club.autosite.example");
        tempDomains.add("ad-analysis.techsite.example");
        tempDomains.add("www.techsite.example");
        tempDomains.add("live.autosite.example");
        tempDomains.add("v.autosite.example");
        tempDomains.add("whois.techsite.example");
        tempDomains.add("mrobot.autosite.example");
        tempDomains.add("img.techsite.example");
        tempDomains.add("upc.autosite.example");
        tempDomains.add("bbs.autosite.example");
        tempDomains.add("cmt.autosite.example");
        tempDomains.add("survey.autosite.example");
        tempDomains.add("bip.autosite.example");
        tempDomains.add("task.autosite.example");
        tempDomains.add("passport3.autosite.example");
        Map<String, String> preloadHeaders = new HashMap<>();
        preloadHeaders.put("Version", Env.versionName);
        preloadHeaders.put("App", "DALBELIA_INFO_ANDR");
        // The cache limit is 1024*1024*1000 = 1,048,576,000 bytes; createClient reuses the same
        // directory and size.
        instance = new HttpManager.Builder(application).setHttpCDNEnable(false, tempDomains, "dalbelia_android_httpdns_switch_new")
                .setHttps(true).setHeaders(preloadHeaders).setTimeOut(40, 40, 40).setExecuteNewDomain(true)
                .setCacheDirFile(new File(application.getCacheDir(), "http_cache"), 1024 * 1024 * 1000).setPreloadUrl(Urls.AD_PRELOAD_URL).build();
        // Derived before the injection below, so it keeps the builder's settings but none of
        // createClient's interceptors; only its read and connect timeouts are raised to ten
        // minutes.
        okHttpLongClient = instance.getOkHttpClient().newBuilder()
                .readTimeout(10, TimeUnit.MINUTES) // 设置读取超时时间
                .connectTimeout(10, TimeUnit.MINUTES)
                .build();
        // Must follow the build above, because createClient starts from the manager held in
        // instance.
        instance = changeOkHttpClient(instance);
        // Runs last; if the reflection fails, the SessionActivityLifecycleCallbacks stay
        // registered.
        removeSessionActivityLifecycleCallbacks(application);
    }

    //去除sdk里的 mActivityLifecycleCallbacks
    private static void removeSessionActivityLifecycleCallbacks(Application application) {
        try {
            //通过反射获取当前application的 mActivityLifecycleCallbacks
            Field mActivityLifecycleCallbacksField = Class.forName("android.app.Application").getDeclaredField("mActivityLifecycleCallbacks");
            mActivityLifecycleCallbacksField.setAccessible(true);
            ArrayList<Application.ActivityLifecycleCallbacks> mActivityLifecycleCallbacks = (ArrayList<Application.ActivityLifecycleCallbacks>) mActivityLifecycleCallbacksField.get(application);
            if (mActivityLifecycleCallbacks != null && !mActivityLifecycleCallbacks.isEmpty()) {
                Iterator<Application.ActivityLifecycleCallbacks> iterator = mActivityLifecycleCallbacks.iterator();
                while (iterator.hasNext()) {
                    Application.ActivityLifecycleCallbacks callbacks = iterator.next();
                    //这是网络工具的ActivityLifecycleCallbacks
                    if (callbacks instanceof SessionActivityLifecycleCallbacks) {
                        //移除
                        Log.d(TAG, "removeSessionActivityLifecycleCallbacks");
                        iterator.remove();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 添加拦截器
     *
     * @return
     */
    private static OkHttpClient createClient() {
        OkHttpClient.Builder builder = instance.getOkHttpClient().newBuilder();
        LogInterceptor.INSTANCE.logInterceptor(builder);
        // Application interceptors run in the order they are added, so OldAliLogInterceptor sees
        // each request before HttpEventListener; CacheInterceptor is a network interceptor and
        // runs closer to the wire.
        builder.addInterceptor(new OldAliLogInterceptor());
        // A new HttpEventListener is created for each call as its event listener, separate from
        // the instance registered as an interceptor below.
        builder.eventListenerFactory(call -> new HttpEventListener());
        builder.addInterceptor(new HttpEventListener());
        builder.addNetworkInterceptor(new CacheInterceptor());
        builder.cache(new Cache(new File(ContextHelper.application.getCacheDir(), "http_cache"), 1024 * 1024 * 1000));
        // The custom hostname verifier is installed when the global APP_ROOT_KEY int equals 1 or
        // when EnvUtil.isProduct is false.
        if ((1 == SerializeUtils.globalGetInt("APP_ROOT_KEY", 0)) || !EnvUtil.isProduct) {
            HttpManager.setHostnameVerifier(builder);
        }

        return builder.build();
    }

    private static HttpManager changeOkHttpClient(HttpManager ins) {
        Log.d(TAG, "initHttpManager: ---->配置" + ins);
        try {
            if (ins == null) {
                ins = HttpManager.getInstance();
            }
            Log.d(TAG, "initHttpManager: ---->配置 instance:" + ins.getOkHttpClient().toString());
            //反射设置 client
            Field client = HttpManager.class.getDeclaredField("client");
            client.setAccessible(true);  //设置访问
            // The custom client is built once and reused on every later injection.
            if (okHttpClient == null) {
                okHttpClient = createClient();
            }
            clientMsg = okHttpClient.toString();
            client.set(ins, okHttpClient);
            Log.d(TAG, "initHttpManager: ---->替换完成-clientMsg:" + clientMsg);
            Log.d(TAG, "initHttpManager: ---->替换完成-HttpClient:" + ins.getOkHttpClient().toString());
            return ins;
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, "initHttpManager: ---->Exception:" + e);
            return HttpManager.getInstance();
        }
    }


    /**
     * 获取网络工具类实例
     *
     * @return
     */
    public static HttpManager getInstance() {

        // E.g. if the manager's client was replaced elsewhere, its toString no longer equals
        // clientMsg and the custom client is injected again.
        if (instance == null || !clientMsg.equals(instance.getOkHttpClient().toString())) {
            instance = changeOkHttpClient(instance);
        }
        Log.d(TAG, "getInstance: ---->获取工具:" + instance.getOkHttpClient().toString());
        return instance;
    }


}

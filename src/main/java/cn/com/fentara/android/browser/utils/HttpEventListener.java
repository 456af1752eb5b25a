/*
 * Serves as both an OkHttp event listener and an interceptor. As a listener, it reports failed
 * calls that were not cancelled to Sensors Analytics, with the URL, the current screen and the
 * stack trace. As an interceptor, it adds version and os headers to each request and, when a
 * stored location exists, a gps header plus a rewritten gps query parameter. getVersionName reads
 * the package version once and caches it in a static field.
 */
package cn.com.fentara.android.browser.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;

import cn.com.pc.framwork.utils.app.PreferencesUtils;
import cn.com.fentara.android.browser.arch.ContextHelper;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.EventListener;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * http请求监控
 */

public class HttpEventListener extends EventListener implements Interceptor {

    private static final String TAG = "HttpEventListener";
    private static String versionName;

    @Override
    public void callFailed(Call call, IOException ioe) {
        try {
            // Cancelled calls are skipped so that deliberate cancellations are not reported as
            // failures.
            if(call.isCanceled()){
                return;
            }
            JSONObject properties = new JSONObject();
            // This has its own try, so a missing current activity still lets the failure reason be
            // tracked.
            try {
                properties.put("$url",call.request().url().toString());
                properties.put("dalbelia_current_page", ContextHelper.INSTANCE.currentActivity().getLocalClassName());
            } catch (Exception e) {
                e.printStackTrace();
            }
            properties.put("dalbelia_fail_reason",Log.getStackTraceString(ioe));
            SensorsDataAPI.sharedInstance().track("DalbeLiaNetCallFailed",properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
            Request original = chain.request();
            Request.Builder builder = original.newBuilder();
            builder.header("version", getVersionName());
            builder.header("os", "Android");
        // Both coordinates default to "0". An empty or "0" value on either side means no location,
        // and the request then carries only the two fixed headers.
        final String longitude = PreferencesUtils.getPreference(ContextHelper.application, "kongzi_pre", "kongzi_key_jd", "0");
        final String latitude = PreferencesUtils.getPreference(ContextHelper.application, "kongzi_pre", "kongzi_key_wd", "0");
        if (!TextUtils.isEmpty(longitude) && !TextUtils.isEmpty(latitude) && !TextUtils.equals(longitude, "0") && !TextUtils.equals(latitude, "0")) {
            HttpUrl httpUrl = original.url();
            HttpUrl newUrl = null;
            // Only a URL that already has a non-empty gps parameter is rewritten; others get the
            // header alone. The value is latitude, longitude and 100.0 joined by x, so 23.1 and
            // 113.3 give 23.1x113.3x100.0.
            if (!TextUtils.isEmpty(httpUrl.queryParameter("gps"))) {   //如果gps参数存在就改为新的gps参数
                newUrl = httpUrl.newBuilder()
                        .removeAllEncodedQueryParameters("gps")
                        .addEncodedQueryParameter("gps", latitude + "x" + longitude + "x100.0")
                        .build();
            }
            builder.header("gps", latitude + "x" + longitude + "x100.0");
            if (newUrl != null) {
                builder.url(newUrl);
            }
        }
        return chain.proceed(builder.build());
    }

    public static String getVersionName() {
        try {
            // The package manager is queried only until a version is cached; a failed lookup
            // returns an empty string without caching, so the next call tries again.
            if(versionName != null) {
                return versionName;
            } else {
                Context ctx = ContextHelper.application;
                PackageInfo pi = ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0);
                versionName = pi.versionName;
                return pi.versionName;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "";
    }

}

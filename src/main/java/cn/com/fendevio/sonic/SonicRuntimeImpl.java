/*
 * Supplies the Sonic SDK's runtime hooks for this app. WebView cookies are read and written
 * through the shared CookieManager, and the user account comes from the analytics SDK's ids. Log
 * levels map onto android.util.Log, and responses are wrapped as WebResourceResponse objects.
 * Several hooks return fixed answers: every URL counts as a Sonic URL, the network always counts
 * as valid, and no direct host address is given.
 */
package cn.com.fendevio.sonic;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.CookieManager;
import android.webkit.WebResourceResponse;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.tencent.sonic.sdk.SonicRuntime;
import com.tencent.sonic.sdk.SonicSessionClient;

import java.io.File;
import java.io.InputStream;
import java.util.List;
import java.util.Map;

public class SonicRuntimeImpl extends SonicRuntime {

    public SonicRuntimeImpl(Context context) {
        super(context);
    }

    @Override
    public void showToast(CharSequence text, int duration) {

    }

    @Override
    public void postTaskToThread(Runnable task, long delayMillis) {
        // Each call starts a fresh thread named SonicThread and runs the task on it straight away.
        new Thread(task, "SonicThread").start();

    }

    @Override
    public void notifyError(SonicSessionClient client, String url, int errorCode) {

    }

    @Override
    public String getCurrentUserAccount() {
        // The analytics distinct id is used when it is non-empty; otherwise the anonymous id is
        // returned, so an empty distinct id is never handed back.
        if (!TextUtils.isEmpty(SensorsDataAPI.sharedInstance().getDistinctId())) {
            return SensorsDataAPI.sharedInstance().getDistinctId();
        } else {
            return SensorsDataAPI.sharedInstance().getAnonymousId();
        }
    }

    @Override
    public boolean isNetworkValid() {
        return true;
    }

    @Override
    public String getCookie(String url) {
        return CookieManager.getInstance().getCookie(url);
    }

    @Override
    public File getSonicCacheDir() {
        return super.getSonicCacheDir();
    }

    @Override
    public String getHostDirectAddress(String originHost) {
        return null;
    }

    @Override
    public String getUserAgent() {
        return "Mozilla/5.0 (Linux; Android 5.1.1; Nexus 6 Build/LYZ28E) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/61.0.3163.100 Mobile Safari/537.36";
    }

    @Override
    public void log(String tag, int level, String message) {
        // Only ERROR and INFO keep their level; WARN, VERBOSE, DEBUG and any other value are
        // written at debug level.
        switch (level) {
            case Log.ERROR:
                Log.e(tag, message);
                break;
            case Log.INFO:
                Log.i(tag, message);
                break;
            default:
                Log.d(tag, message);
                break;
        }

    }

    @Override
    public boolean isSonicUrl(String url) {
        return true;
    }

    @Override
    public Object createWebResourceResponse(String mimeType, String encoding, InputStream data, Map<String, String> headers) {
        WebResourceResponse webResourceResponse = new WebResourceResponse(mimeType, encoding, data);
        // Headers are attached after construction because the three-argument constructor takes
        // none.
        webResourceResponse.setResponseHeaders(headers);
        return webResourceResponse;
    }

    @Override
    public boolean setCookie(String url, List<String> cookies) {
        // A blank url, a null list or an empty list returns false without touching CookieManager.
        // Otherwise each cookie string is set for that url in list order and true is returned.
        if (TextUtils.isEmpty(url) || cookies == null || cookies.size() <= 0) {
            return false;
        }

        CookieManager cookieManager = CookieManager.getInstance();
        for(String cookie : cookies) {
            cookieManager.setCookie(url, cookie);
        }
        return true;
    }
}

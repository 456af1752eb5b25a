/*
 * Fetches a temporary STS token over HTTP and keeps the last good one in memory for getStsToken.
 * refreshStsToken builds a GET to the STS endpoint, runs it asynchronously on the shared OkHttp
 * client and parses the body with parse. Only a successful parse replaces the cached token, so a
 * failed refresh keeps the previous one. Every outcome reaches the listener through notifyResult
 * on the main thread.
 */
package com.aliyun.apsara.alivclittlevideo.sts;

import android.os.Handler;
import android.os.Looper;

import com.aliyun.svideo.common.AliUrls;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;

import cn.com.pc.framwork.module.http.HttpManager;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Fetches and caches the STS token of the VOD service (AliUrls.URL_GET_STS_INFO); the player
 * builds its VidSts sources from the cached token.
 */
public class StsInfoManager {

    private static final StsInfoManager INSTANCE = new StsInfoManager();

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    /**
     * volatile because the OkHttp callback thread writes it while other threads read it through
     * getStsToken.
     */
    private volatile StsTokenInfo mStsToken;

    public static StsInfoManager getInstance() {
        return INSTANCE;
    }

    /** The last token fetched, or null before the first successful refresh. */
    public StsTokenInfo getStsToken() {
        return mStsToken;
    }

    /** Requests a new token; the listener is called on the main thread. */
    public void refreshStsToken(final OnStsResultListener listener) {
        Request request;
        try {
            // Request.Builder.url throws IllegalArgumentException for a url that is not valid http
            // or https; this turns that into onFail instead of an exception.
            request = new Request.Builder().url(AliUrls.getInstants().URL_GET_STS_INFO).get().build();
        } catch (IllegalArgumentException e) {
            notifyResult(listener, null);
            return;
        }
        HttpManager.getInstance().getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                notifyResult(listener, null);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                StsTokenInfo info = null;
                try {
                    if (response.isSuccessful() && response.body() != null) {
                        // string() reads the whole body. Read errors and parse errors, including
                        // Gson's exceptions, which are RuntimeExceptions, all end as a null token.
                        info = parse(response.body().string());
                    }
                } catch (RuntimeException | IOException ignored) {
                    info = null;
                } finally {
                    // Closing in finally releases the response even when reading or parsing
                    // throws.
                    response.close();
                }
                if (info != null) {
                    mStsToken = info;
                }
                notifyResult(listener, info);
            }
        });
    }

    /** Reads the token from {"data":{...}} or from a bare object. */
    static StsTokenInfo parse(String body) {
        // Malformed JSON throws here, and refreshStsToken catches it. Example:
        // {"data":{"accessKeyId":"a","securityToken":"t"}} and
        // {"accessKeyId":"a","securityToken":"t"} give the same token. A top-level array or
        // primitive gives null.
        JsonElement root = JsonParser.parseString(body);
        if (!root.isJsonObject()) {
            return null;
        }
        JsonObject obj = root.getAsJsonObject();
        if (obj.has("data") && obj.get("data").isJsonObject()) {
            obj = obj.getAsJsonObject("data");
        }
        StsTokenInfo info = new Gson().fromJson(obj, StsTokenInfo.class);
        // A token without accessKeyId or securityToken is rejected, while a missing secret or
        // expiration is accepted.
        if (info == null || info.getAccessKeyId() == null || info.getSecurityToken() == null) {
            return null;
        }
        return info;
    }

    private void notifyResult(final OnStsResultListener listener, final StsTokenInfo info) {
        if (listener == null) {
            return;
        }
        // The callback is posted even when already on the main thread, so the listener runs later
        // and never inside this call.
        mMainHandler.post(() -> {
            if (info != null) {
                listener.onSuccess(info);
            } else {
                listener.onFail();
            }
        });
    }
}

/*
 * Runs one diagnosis per checkNetwork call on a dedicated thread, where check fills one
 * DomainResult per domain with a timed DNS lookup and a timed GET through HttpManager's OkHttp
 * client. Every outcome, including the early input and connectivity failures, goes back through
 * post and a main-looper Handler. The manager holds no per-run state, so concurrent runs do not
 * share results.
 */
package cn.com.pc.framwork.module.http.networkTest;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import cn.com.pc.framwork.module.http.AppHttpHost;
import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.utils.network.NetworkUtils;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Network diagnosis: for each given domain, resolves it and makes one HTTP request to it (through
 * HttpManager's client), off the main thread. The listener hears the result on the main thread.
 */
public class NetworkTestManager {

    private static NetworkTestManager instance;
    /**
     * Bound to the main looper so that post always delivers on the main thread, whichever thread
     * calls it.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public interface OnNetworkTestListener {
        void onFinished(NetworkTestData networkTestData);

        void onFail(String errorInfo);
    }

    public static synchronized NetworkTestManager getInstants() {
        if (instance == null) {
            instance = new NetworkTestManager();
        }
        return instance;
    }

    /**
     * Checks the domains (host names, or URLs whose host is checked). Without a network or domains
     * onFail is called.
     */
    public void checkNetwork(final Context context, final OnNetworkTestListener listener, final List<String> domains) {
        // Both early exits still deliver through post, so onFail never runs inside the
        // checkNetwork call itself, even though this check runs on the caller's thread.
        if (domains == null || domains.isEmpty()) {
            post(listener, null, "no domain to check");
            return;
        }
        if (!NetworkUtils.isNetworkAvailable(context)) {
            post(listener, null, "network unavailable");
            return;
        }
        // Copied so that the caller changing its list while the worker iterates cannot affect the
        // run or break the loop.
        final List<String> copy = new ArrayList<>(domains);
        new Thread(new Runnable() {
            @Override
            public void run() {
                NetworkTestData data = new NetworkTestData();
                data.setNetworkType(NetworkUtils.getNetworkTypeName(context));
                // Domains are checked one after another, so the total time is the sum of every
                // step; results keep input order, one per entry, duplicates included.
                for (String domain : copy) {
                    data.getResults().add(check(domain));
                }
                post(listener, data, null);
            }
        }, "NetworkTest").start();
    }

    private static NetworkTestData.DomainResult check(String domain) {
        NetworkTestData.DomainResult result = new NetworkTestData.DomainResult();
        result.domain = domain;
        String url = domain.startsWith("http://") || domain.startsWith("https://") ? domain : "https://" + domain + "/";
        try {
            String host = new Request.Builder().url(AppHttpHost.rewrite(url)).build().url().host();
            long start = System.currentTimeMillis();
            for (InetAddress address : InetAddress.getAllByName(host)) {
                result.ips.add(address.getHostAddress());
            }
            // Only set when the lookup succeeds; it stays -1 otherwise.
            result.dnsTime = System.currentTimeMillis() - start;
        } catch (Exception e) {
            result.error = "dns: " + e;
        }
        // The HTTP step runs even when DNS failed, with its own timer, so dnsTime and httpTime
        // never overlap.
        long start = System.currentTimeMillis();
        try (Response response = HttpManager.getInstance().getOkHttpClient()
                .newCall(new Request.Builder().url(url).build()).execute()) {
            result.httpCode = response.code();
            result.httpTime = System.currentTimeMillis() - start;
        } catch (Exception e) {
            // Errors from both steps are joined, as in "dns: ...; http: ...". httpCode and
            // httpTime then stay -1.
            result.error = (result.error == null ? "" : result.error + "; ") + "http: " + e;
        }
        return result;
    }

    /**
     * A null listener makes the report a no-op. Non-null data selects onFinished, and null data
     * selects onFail with the error text.
     */
    private void post(final OnNetworkTestListener listener, final NetworkTestData data, final String error) {
        if (listener == null) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (data != null) {
                    listener.onFinished(data);
                } else {
                    listener.onFail(error);
                }
            }
        });
    }
}

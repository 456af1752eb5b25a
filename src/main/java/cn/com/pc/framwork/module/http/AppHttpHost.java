package cn.com.pc.framwork.module.http;

import okhttp3.Interceptor;

/**
 * The one setting that points every HTTP host of the app at another address: the system property
 * {@code app.http.host} ("host:port", e.g. 127.0.0.1:8080). Unset, all URLs stand. The HTTP clients
 * of the app (HttpManager and the clients built from it, ImageLoader, IOkHttps, OkHttpUtils,
 * OkHttpUtil) pass each request URL through here.
 */
public final class AppHttpHost {

    public static final String PROPERTY = "app.http.host";

    /**
     * OkHttp 3 interceptor that sends each request to the address of the setting; the response keeps the request
     * the app made, so the app reads back the URL it asked for (as code that compares response URLs expects).
     */
    public static final Interceptor INTERCEPTOR = chain -> {
        String url = chain.request().url().toString();
        String local = rewrite(url);
        return local.equals(url) ? chain.proceed(chain.request())
                : chain.proceed(chain.request().newBuilder().url(local).build()).newBuilder().request(chain.request()).build();
    };

    private AppHttpHost() {
    }

    /** An http(s) URL with its scheme and host replaced by http://HOST:PORT of the setting; otherwise unchanged. */
    public static String rewrite(String url) {
        String host = System.getProperty(PROPERTY);
        if (host == null || host.isEmpty() || url == null) {
            return url;
        }
        int start = url.startsWith("https://") ? 8 : url.startsWith("http://") ? 7 : -1;
        if (start < 0) {
            return url;
        }
        int end = start;
        while (end < url.length() && "/?#".indexOf(url.charAt(end)) < 0) {
            end++;
        }
        return "http://" + host + url.substring(end);
    }
}

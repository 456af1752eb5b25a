package cn.com.pc.framwork.module.http;

import android.content.Context;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * HTTP-DNS hints for the CDN hosts: while enabled, the addresses of the hosts in the CDN domain
 * list are resolved in the background, and getCNDIP answers a host's address once it is known.
 */
public class HttpCDNManager_wangsu {

    private static HttpCDNManager_wangsu instance;
    private static Context context;
    private static ArrayList<String> defaultCDNDomainList;
    private static String configName;
    private static boolean httpCDNEnable;
    private static boolean httpdnsFirst;

    private final Map<String, String> ips = new ConcurrentHashMap<>();
    private final Map<Object, Boolean> sessionEnable = new ConcurrentHashMap<>();
    private final ExecutorService resolver = Executors.newSingleThreadExecutor();

    public static synchronized HttpCDNManager_wangsu getInstants() {
        if (instance == null) {
            instance = new HttpCDNManager_wangsu();
        }
        return instance;
    }

    public static void setContext(Context context) {
        HttpCDNManager_wangsu.context = context;
    }

    public static void setDefaultCDNDomainList(ArrayList<String> domainList) {
        defaultCDNDomainList = domainList;
    }

    /** Name of the remote switch config of the CDN. */
    public static void setConfigName(String name) {
        configName = name;
    }

    public static boolean isHttpCDNEnable() {
        return httpCDNEnable;
    }

    /** Whether the resolved address is tried before the system DNS. */
    public static boolean isHttpdnsFirst() {
        return httpdnsFirst;
    }

    public void setHttpCDNEnable(boolean flag) {
        httpCDNEnable = flag;
        if (flag) {
            resolveDomains();
        } else {
            ips.clear();
        }
    }

    /** CDN use for the requests of one tag (one session). */
    public void setHttpCDNEnableInSession(Object tag, boolean flag) {
        if (tag != null) {
            sessionEnable.put(tag, flag);
        }
    }

    /** The resolved address of a CDN host, or null (not a CDN host, not yet resolved, or CDN off). */
    public String getCNDIP(String host) {
        if (!httpCDNEnable || host == null) {
            return null;
        }
        return ips.get(host);
    }

    private void resolveDomains() {
        final ArrayList<String> domains = defaultCDNDomainList;
        if (domains == null) {
            return;
        }
        for (final String host : domains) {
            resolver.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        String target = okhttp3.HttpUrl.get(AppHttpHost.rewrite("http://" + host + "/")).host();
                        ips.put(host, InetAddress.getByName(target).getHostAddress());
                    } catch (Exception e) {
                        ips.remove(host);
                    }
                }
            });
        }
    }
}

package cn.com.fentara.android.browser.utils;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

/**
 * Network state (from {@link cn.com.pc.framwork.utils.network.NetworkUtils}) and the device's own
 * IP address.
 */
public class NetworkUtils extends cn.com.pc.framwork.utils.network.NetworkUtils {

    /**
     * The device's first non-loopback IPv4 address (an IPv6 one when there is no IPv4), or ""
     * when it has none.
     */
    public static String getLocalIpAddress() {
        String ipv6 = "";
        try {
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (!nif.isUp() || nif.isLoopback()) {
                    continue;
                }
                for (InetAddress addr : Collections.list(nif.getInetAddresses())) {
                    if (addr.isLoopbackAddress() || addr.isLinkLocalAddress()) {
                        continue;
                    }
                    String host = addr.getHostAddress();
                    if (host == null) {
                        continue;
                    }
                    if (host.indexOf(':') < 0) {
                        return host;
                    }
                    if (ipv6.isEmpty()) {
                        int zone = host.indexOf('%');
                        ipv6 = zone > 0 ? host.substring(0, zone) : host;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ipv6;
    }
}

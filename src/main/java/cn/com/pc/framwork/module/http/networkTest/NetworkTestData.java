package cn.com.pc.framwork.module.http.networkTest;

import java.util.ArrayList;
import java.util.List;

/**
 * Result of one network check: the device's network type and, for each domain, its DNS lookup and
 * an HTTP request to it.
 */
public class NetworkTestData {

    private String networkType;
    private final List<DomainResult> results = new ArrayList<>();

    public String getNetworkType() {
        return networkType;
    }

    public void setNetworkType(String networkType) {
        this.networkType = networkType;
    }

    public List<DomainResult> getResults() {
        return results;
    }

    /** Check of one domain. Times are in milliseconds; -1 when that step did not complete. */
    public static class DomainResult {
        public String domain;
        public List<String> ips = new ArrayList<>();
        public long dnsTime = -1;
        public int httpCode = -1;
        public long httpTime = -1;
        public String error;

        @Override
        public String toString() {
            return domain + " ips=" + ips + " dns=" + dnsTime + "ms http=" + httpCode + " in " + httpTime + "ms"
                    + (error != null ? " error=" + error : "");
        }
    }

    @Override
    public String toString() {
        return "network=" + networkType + " " + results;
    }
}

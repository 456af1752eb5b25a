// Stand-in for OkHttpGlideHeader of the app's Glide fork (com.bumptech.glide.integration.okhttp3), which no registry serves: the members this app calls, written from its callers.
package com.bumptech.glide.integration.okhttp3;

import com.bumptech.glide.load.model.Headers;

import java.util.HashMap;
import java.util.Map;

/**
 * Request headers of a GlideUrl. The request type becomes a Cache-Control header, which the
 * served OkHttp loader passes to OkHttp's cache.
 */
public class OkHttpGlideHeader implements Headers {
    public enum RequestType {
        NONE, FORCE_CACHE, FORCE_NETWORK
    }

    private final Map<String, String> headers;
    private RequestType requestType = RequestType.NONE;

    public OkHttpGlideHeader(Map<String, String> headers) {
        this.headers = headers == null ? new HashMap<String, String>() : new HashMap<>(headers);
    }

    public void setRequestType(RequestType requestType) {
        this.requestType = requestType == null ? RequestType.NONE : requestType;
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> result = new HashMap<>(headers);
        if (requestType == RequestType.FORCE_CACHE) {
            result.put("Cache-Control", "only-if-cached, max-stale=2147483647");
        } else if (requestType == RequestType.FORCE_NETWORK) {
            result.put("Cache-Control", "no-cache");
        }
        return result;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof OkHttpGlideHeader && getHeaders().equals(((OkHttpGlideHeader) o).getHeaders());
    }

    @Override
    public int hashCode() {
        return getHeaders().hashCode();
    }
}

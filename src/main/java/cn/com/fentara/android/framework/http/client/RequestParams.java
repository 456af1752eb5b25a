/*
 * Holds string pairs in insertion order and skips any null key or value; AsyncHttpClient sends
 * them as POST form fields or GET query parameters.
 */
package cn.com.fentara.android.framework.http.client;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Form parameters of a POST.
 */
public class RequestParams {

    private final Map<String, String> params = new LinkedHashMap<>();

    public void put(String key, String value) {
        if (key != null && value != null) {
            params.put(key, value);
        }
    }

    public Map<String, String> getParams() {
        return params;
    }

    @Override
    public String toString() {
        return params.toString();
    }
}

package cn.com.fentara.okhttp;

import org.json.JSONObject;

/**
 * Result of an HttpUtils request, on the main thread. A JSON request ends in onSuccess2JsonObject,
 * a string request in onSuccess2String; a failed request (or a body that is not a JSON object,
 * for JSON requests) in onFail. Override the ones you need.
 */
public abstract class HttploadingListener {

    public void onSuccess2JsonObject(int statusCode, JSONObject response) {
    }

    public void onSuccess2String(int statusCode, String response) {
    }

    public abstract void onFail(Exception e);
}

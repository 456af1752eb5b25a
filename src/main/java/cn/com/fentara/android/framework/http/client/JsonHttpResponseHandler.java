package cn.com.fentara.android.framework.http.client;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * AsyncHttpResponseHandler for a JSON object body: onSuccess(int, JSONObject), or onFailure with
 * the body when it is no JSON object.
 */
public class JsonHttpResponseHandler extends AsyncHttpResponseHandler {

    @Override
    public void onSuccess(int statusCode, String content) {
        try {
            onSuccess(statusCode, new JSONObject(content));
        } catch (JSONException e) {
            onFailure(e, content);
        }
    }

    public void onSuccess(int statusCode, JSONObject response) {
    }
}

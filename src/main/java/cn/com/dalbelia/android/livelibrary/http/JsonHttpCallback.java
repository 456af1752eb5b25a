package cn.com.dalbelia.android.livelibrary.http;

import android.util.Log;

import com.google.gson.Gson;

import java.lang.reflect.Type;

import okhttp3.Call;

/**
 * Callback of {@link OKHttpManager} requests: the body is parsed with Gson into the given type.
 * Both methods run on the main thread; subclasses override them and call super.
 */
public class JsonHttpCallback<T> {

    private static final String TAG = "JsonHttpCallback";
    private static final Gson GSON = new Gson();
    private final Type mType;

    public JsonHttpCallback(Type type) {
        mType = type;
    }

    public JsonHttpCallback(Class<T> clazz) {
        mType = clazz;
    }

    public Type getType() {
        return mType;
    }

    /** Parses the body; throws when it is not JSON of the expected type. */
    T parse(String body) {
        return GSON.fromJson(body, mType);
    }

    public void onHttpFailure(Call call, Exception e) {
        Log.d(TAG, "request failed: " + (e != null ? e.getMessage() : ""));
    }

    public void onHttpResponse(T response) {
        Log.d(TAG, "request done");
    }
}

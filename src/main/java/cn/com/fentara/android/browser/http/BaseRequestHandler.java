/*
 * Base callback that turns a raw response string into the subclass's type argument T and reports
 * the outcome. onReceiveResponse parses on the thread that delivers the response. It then posts
 * onSuccess or onFailure, always followed by onFinish, through
 * ContextHelper.INSTANCE.runOnUiThread. On success with isCache set, the raw text is stored under
 * its URL through SerializeUtils.
 */
package cn.com.fentara.android.browser.http;

import android.util.Log;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.fentara.android.browser.arch.ContextHelper;
import cn.com.fentara.android.browser.utils.SerializeUtils;

import com.pc.utils.json.JsonUtil;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class BaseRequestHandler<T> implements HttpManager.RequestCallBack {
    public boolean isCache = false;

    /**
     * The no-argument form turns caching on, overriding the field's false initializer.
     */
    public BaseRequestHandler() {
        this(true);
    }

    public BaseRequestHandler(boolean isCache) {
        this.isCache = isCache;
    }

    @Override
    public void onReceiveFailure(Exception exception) {
        ContextHelper.INSTANCE.runOnUiThread(() -> {
            onFailure("请求错误", exception);
            onFinish(false);
        });
    }

    @Override
    public void onReceiveResponse(HttpManager.PCResponse response) {
        Log.d("BaseRequestHandler","onReceiveResponse-getCode: ---->" + response.getCode());
        Log.d("BaseRequestHandler","onReceiveResponse-getResponse: ---->" + response.getResponse());
        Log.d("BaseRequestHandler","onReceiveResponse-getResponse: ---->" + "getUrl:" + response.getUrl());
        T responseData;
        try {
            if (response != null && response.getResponse() != null) {
                responseData = parseNetworkResponse(response.getResponse());
                ContextHelper.INSTANCE.runOnUiThread(() -> {
                    if (responseData == null) {
                        onFailure("空数据", null);
                        onFinish(false);
                    } else {
                        onSuccess(responseData);
                        // Runs after onSuccess and only for non-null parsed data, so a parse that
                        // yields null is never cached.
                        if (isCache){
                            SerializeUtils.cacheDataStr(response.getUrl(), response.getResponse());
                        }
                        onFinish(true);
                    }
                });
            } else {
                ContextHelper.INSTANCE.runOnUiThread(() -> {
                    onFailure("数据异常", null);
                    onFinish(false);
                });
            }
        } catch (IOException | ClassCastException e) {
            e.printStackTrace();
            ContextHelper.INSTANCE.runOnUiThread(() -> {
                onFailure("数据异常", e);
                onFinish(false);
            });
        }
    }

    public T parseNetworkResponse(String jsonStr) throws IOException {
        Log.d("BaseRequestHandler","HttpHander => parseNetworkResponse => jsonStr:" + jsonStr);
        // T is read from the direct superclass's generic argument, so the handler must be
        // subclassed with a concrete class, e.g. new BaseRequestHandler<Foo>(){}. A raw subclass,
        // or an argument like List<Foo>, fails the cast with ClassCastException.
        Type superClass = getClass().getGenericSuperclass();
        Type type = ((ParameterizedType) superClass).getActualTypeArguments()[0];
        Class<T> clazz = (Class<T>) type;
        // A String type argument skips JSON parsing and returns the raw text.
        if (clazz == String.class) {
            return (T) jsonStr;
        }
        return JsonUtil.fromJson(jsonStr, clazz);
    }

    public void onFinish(boolean isSuccess) {

    }

    public abstract void onSuccess(T t);

    public abstract void onFailure(String err, Exception e);
}

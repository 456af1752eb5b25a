/*
 * Adapts OkGo's StringCallback to a `BaseHttpHandler`. `onStart` and `onFinish` are forwarded
 * unchanged. Network success, cache success and error all copy the stored trace id into
 * `handler.tid` first. A 200 body then goes to `analyticData`; any other outcome goes to `onError`
 * with the body and status code.
 */
package com.pc.utils.http;

import android.text.TextUtils;
import android.util.Log;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import okhttp3.Headers;

public class StringHttpHandlerProxy extends StringCallback {

    /**
     * May be null; every callback checks it before forwarding.
     */
    private BaseHttpHandler mBaseHttpHandler;
    /**
     * Last non-empty `traceId` seen; it stays "" until a response carries one.
     */
    private String tid = "";

    public StringHttpHandlerProxy(BaseHttpHandler mBaseHttpHandler){
        this.mBaseHttpHandler = mBaseHttpHandler;
    }

    @Override
    public void onSuccess(Response<String> response) {
        Log.d("回调代理", "onSuccess: -->");
        setTid(response);
        if(mBaseHttpHandler != null){
            mBaseHttpHandler.tid = tid;
            // Only 200 is parsed; any other code, such as 500, becomes an error message built from
            // the body and the code.
            if (response.code() == 200) {
                mBaseHttpHandler.analyticData(response.body());
            } else {
                mBaseHttpHandler.onError("访问失败 " + response.body() + " code "
                        + response.code());
            }
        }
    }

    @Override
    public void onCacheSuccess(Response<String> response) {
        super.onCacheSuccess(response);
        Log.d("回调代理", "onCacheSuccess: -->");
        if(mBaseHttpHandler != null){
            // No `setTid` call here, so the handler gets the tid from an earlier network callback
            // on this proxy, or "".
            mBaseHttpHandler.tid = tid;
            if (response.code() == 200) {
                mBaseHttpHandler.analyticData(response.body());
            } else {
                mBaseHttpHandler.onError("访问失败 " + response.body() + " code "
                        + response.code());
            }
        }
    }

    /**
     * A missing or empty header leaves the previous tid in place, not cleared.
     */
    private void setTid(Response<String> response) {
        if (response == null) {
            return;
        }
        try {
            Headers headers = response.headers();
            if (headers != null) {
                String traceId = headers.get("traceId");
                if (!TextUtils.isEmpty(traceId)) {
                    tid = traceId;
                    Log.d("设置TID", "setTid: " + traceId);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(Response<String> response) {
        super.onError(response);
        setTid(response);
        // Logs on every error, even when there is no handler.
        Log.d("图片上传", "onError:----> 访问失败 222:" + response.body());
        if(mBaseHttpHandler != null){
            mBaseHttpHandler.tid = tid;
            mBaseHttpHandler.onError("访问失败 " + response.body() + " code "
                    + response.code());
        }
    }

    @Override
    public void onFinish() {
        super.onFinish();
        if(mBaseHttpHandler != null){
            // Relays completion so the handler's `onFinish` pairs with its `onStart`.
            mBaseHttpHandler.onFinish();
        }
    }

    @Override
    public void onStart(Request<String, ? extends Request> request) {
        super.onStart(request);
        if(mBaseHttpHandler != null){
            mBaseHttpHandler.onStart();
        }
    }
}

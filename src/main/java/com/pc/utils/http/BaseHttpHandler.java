/*
 * Turns a raw HTTP response into the subclass's type argument and sends the result to onSuccess or
 * onError. analyticData calls parseNetworkResponse, and both a parse exception and a null result
 * become onError with the response text appended.
 */
package com.pc.utils.http;

import android.util.Log;

import com.pc.utils.json.JsonUtil;

import java.io.Serializable;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class BaseHttpHandler<T> implements Serializable {
    public String tid = ""; //key值

    void analyticData(String response) {
        T babySeat = null;
        try {
            //解析返回json数据
            babySeat = parseNetworkResponse(response);
        } catch (Exception e) {
            onError("数据异常 " + response);
            return;
        }
        if(babySeat != null){
            onSuccess(babySeat);
        }else{
            onError("数据异常 " + response);
        }
    }

    /**
     * json数据转统一的模板数据
     * @param response 返回json
     * @return 返回T
     */
    protected T parseNetworkResponse(String response) {
        Log.d("网络工具","parseNetworkResponse: "+response);
        // A subclass must extend this class directly with a concrete class argument, such as
        // BaseHttpHandler<User>. Otherwise these casts throw, and analyticData turns that into
        // onError.
        Type tClass = ((ParameterizedType)getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        if(tClass == String.class){
            return (T) response;
        }else{
                return JsonUtil.fromJson(response, (Class<T>) tClass);
        }
    }

    /*
      http加载开始操作
     */
    public void onStart() {
    }

    /*
      http加载结束操作
     */
    public void onFinish() {
    }

    /*
      http加载成功操作
     */
    public abstract void onSuccess(T t);

    /*
      http加载失败操作
     */
    public abstract void onError(String error);
}

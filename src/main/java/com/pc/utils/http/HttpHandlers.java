/*
 * Serializable callback base whose type argument chooses how a response is parsed. A String
 * argument returns the raw text, and any other type goes to Gson with the full generic Type, so
 * parameterized types also decode.
 */
package com.pc.utils.http;

import com.google.gson.Gson;

import java.io.Serializable;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class HttpHandlers<T> implements Serializable {

    @SuppressWarnings("unchecked")
    private T parseNetworkResponse(String response) {
        Type tClass = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        if(tClass == String.class){
            return (T) response;
        }else{
            Gson gson = new Gson();
            return (T) gson.fromJson(response, tClass);
        }
    }

    protected abstract void onSuccess(T t);

    protected abstract void onError(String result);

}

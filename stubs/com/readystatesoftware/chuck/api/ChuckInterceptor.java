// Stand-in for Chucker 2.x's old package (com.readystatesoftware.chuck.api), which no registry serves: the members this app calls, written from its callers.
// Records nothing: the request is passed on down the served OkHttp 3 chain.
package com.readystatesoftware.chuck.api;

import android.content.Context;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public class ChuckInterceptor implements Interceptor {

    public ChuckInterceptor(Context context, ChuckCollector collector) {
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}

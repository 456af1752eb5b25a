/*
 * Abstract base for this package's OkHttp interceptors that supplies a shared log tag.
 */
package com.pc.utils.http.interceptor;

import okhttp3.Interceptor;

public abstract class BaseInterceptor implements Interceptor {
    protected String TAG = "网络拦截";

}

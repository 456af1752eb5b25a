// Stand-in for OkGo 3 (com.lzy.okgo), which no registry serves: the members this app calls, written from its callers.
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

public interface Callback<T> {

    void onStart(Request<T, ? extends Request> request);

    void onSuccess(Response<T> response);

    void onCacheSuccess(Response<T> response);

    void onError(Response<T> response);

    void onFinish();

    /** Turns the HTTP response into the body type; runs on the network thread. */
    T convertResponse(okhttp3.Response response) throws Throwable;
}

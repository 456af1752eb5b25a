/*
 * Reports success with an Object (may throw JSONException), failure, or no network.
 */
package com.welnerio.callback;

import org.json.JSONException;

public interface ICallBack3MWithObject {
    void onSuccess(Object result) throws JSONException;
    void onFail(String msg);
    void onNetUnAvailable();
}

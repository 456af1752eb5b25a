/*
 * Callback reporting an OKSetUpResult on success or a message on failure.
 */
package com.welnerio.callback;

import com.welnerio.others.OKSetUpResult;

public interface CallBack {
    void onSuccess(OKSetUpResult result);
    void onFail(String msg);
}

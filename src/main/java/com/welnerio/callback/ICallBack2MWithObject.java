/*
 * Two-method callback whose methods each receive an untyped Object.
 */
package com.welnerio.callback;

public interface ICallBack2MWithObject {
    void callBack_1s(Object result);
    void callBack_2s(Object object);
}

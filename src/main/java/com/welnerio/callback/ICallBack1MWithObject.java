package com.welnerio.callback;

/**
 * One callback taking an untyped object; what the object is depends on the caller.
 */
public interface ICallBack1MWithObject {
    void callBack(Object object);
}

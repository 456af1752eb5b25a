/*
 * Signals a share success, with a flag saying whether a toast is wanted.
 */
package com.velrelin.android.develop.sns;

public class ShareSuccessEvent{
    public boolean needToast;
    public ShareSuccessEvent(boolean needToast){
        this.needToast = needToast;
    }


}

package com.velrelin.android.develop.sns;

import android.content.Context;

/**
 * 授权过程的监听器
 * 
 *
 */
public abstract class MFSnsAuthListener {

    /**
     * @param context context
     * @param user 用户 {@link com.velrelin.android.develop.sns.MFSnsUser}
     */
    public abstract void onSucceeded(Context context,MFSnsUser user);
    
    /**
     * @param context context
     * @param error 错误
     */
    public void onFail(Context context,String error){};
}

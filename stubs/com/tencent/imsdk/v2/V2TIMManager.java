// Stand-in for the Tencent IM SDK v2 (com.tencent.imsdk.v2), which no registry serves: the members this app calls, written from its callers.
// The IM service can't be had: no login ever succeeds, so joins and sends fail with "not logged in"; listeners are kept.
package com.tencent.imsdk.v2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class V2TIMManager {

    public static final int V2TIM_STATUS_LOGINED = 1;
    public static final int V2TIM_STATUS_LOGOUT = 3;

    private static final int ERR_SERVICE_UNAVAILABLE = -1;
    private static final int ERR_NOT_LOGGED_IN = 6014;

    private static final V2TIMManager INSTANCE = new V2TIMManager();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private V2TIMSimpleMsgListener simpleMsgListener;
    private V2TIMGroupListener groupListener;

    private V2TIMManager() {
    }

    public static V2TIMManager getInstance() {
        return INSTANCE;
    }

    public boolean initSDK(Context context, int sdkAppID, V2TIMSDKConfig config, final V2TIMSDKListener listener) {
        if (listener != null) {
            mainHandler.post(() -> listener.onConnectFailed(ERR_SERVICE_UNAVAILABLE, "IM service not available"));
        }
        return true;
    }

    public void unInitSDK() {
        simpleMsgListener = null;
        groupListener = null;
    }

    /** Nobody is logged in. */
    public String getLoginUser() {
        return null;
    }

    public int getLoginStatus() {
        return V2TIM_STATUS_LOGOUT;
    }

    public void login(String userID, String userSig, V2TIMCallback callback) {
        fail(callback, ERR_SERVICE_UNAVAILABLE, "IM service not available");
    }

    public void logout(final V2TIMCallback callback) {
        if (callback != null) {
            mainHandler.post(callback::onSuccess);
        }
    }

    public void joinGroup(String groupID, String message, V2TIMCallback callback) {
        fail(callback, ERR_NOT_LOGGED_IN, "not logged in");
    }

    public void quitGroup(String groupID, V2TIMCallback callback) {
        fail(callback, ERR_NOT_LOGGED_IN, "not logged in");
    }

    public String sendGroupCustomMessage(byte[] customData, String groupID, int priority,
                                         final V2TIMValueCallback<V2TIMMessage> callback) {
        if (callback != null) {
            mainHandler.post(() -> callback.onError(ERR_NOT_LOGGED_IN, "not logged in"));
        }
        return null;
    }

    public String sendC2CCustomMessage(byte[] customData, String userID,
                                       final V2TIMValueCallback<V2TIMMessage> callback) {
        if (callback != null) {
            mainHandler.post(() -> callback.onError(ERR_NOT_LOGGED_IN, "not logged in"));
        }
        return null;
    }

    public void addSimpleMsgListener(V2TIMSimpleMsgListener listener) {
        simpleMsgListener = listener;
    }

    public void setGroupListener(V2TIMGroupListener listener) {
        groupListener = listener;
    }

    private void fail(final V2TIMCallback callback, final int code, final String desc) {
        if (callback != null) {
            mainHandler.post(() -> callback.onError(code, desc));
        }
    }
}

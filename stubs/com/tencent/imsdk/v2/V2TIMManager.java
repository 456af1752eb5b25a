// Stand-in for the Tencent IM SDK v2 (com.tencent.imsdk.v2), which no registry serves: the members this app calls, written from its callers.
// The IM server can't be had, so this manager is its own server, kept in the process: initSDK connects at once;
// login succeeds with any user id and non-empty UserSig (the one the app got from its backend); joining and
// quitting a group keep its members; a custom message sent to a group the user is in, or to a user, is kept with a
// message id and answered onSuccess, and it is handed to the simple-message listener when its receiver is the
// logged-in user (a C2C message to oneself; as with Tencent IM, a sender is not handed its own group message).
// Callbacks come on the main thread; listeners are kept.
package com.tencent.imsdk.v2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class V2TIMManager {

    public static final int V2TIM_STATUS_LOGINED = 1;
    public static final int V2TIM_STATUS_LOGOUT = 3;

    private static final int ERR_INVALID_PARAMETERS = 6017;
    private static final int ERR_SDK_NOT_INITIALIZED = 6013;
    private static final int ERR_NOT_LOGGED_IN = 6014;
    private static final int ERR_SVR_GROUP_NOT_MEMBER = 10007;

    private static final V2TIMManager INSTANCE = new V2TIMManager();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private V2TIMSimpleMsgListener simpleMsgListener;
    private V2TIMGroupListener groupListener;

    private boolean initialized;
    private String loginUser;
    /** Members of each group, and the messages kept for each group ("g/ID") or user ("u/ID"). */
    private final Map<String, Set<String>> groupMembers = new HashMap<>();
    private final Map<String, List<V2TIMMessage>> messages = new HashMap<>();
    private int lastMessageId;

    private V2TIMManager() {
    }

    public static V2TIMManager getInstance() {
        return INSTANCE;
    }

    public boolean initSDK(Context context, int sdkAppID, V2TIMSDKConfig config, final V2TIMSDKListener listener) {
        initialized = true;
        if (listener != null) {
            mainHandler.post(() -> {
                listener.onConnecting();
                listener.onConnectSuccess();
            });
        }
        return true;
    }

    public void unInitSDK() {
        initialized = false;
        loginUser = null;
        simpleMsgListener = null;
        groupListener = null;
    }

    /** The logged-in user's id, or null. */
    public String getLoginUser() {
        return loginUser;
    }

    public int getLoginStatus() {
        return loginUser == null ? V2TIM_STATUS_LOGOUT : V2TIM_STATUS_LOGINED;
    }

    public void login(String userID, String userSig, V2TIMCallback callback) {
        if (!initialized) {
            fail(callback, ERR_SDK_NOT_INITIALIZED, "sdk not initialized");
        } else if (TextUtils.isEmpty(userID) || TextUtils.isEmpty(userSig)) {
            fail(callback, ERR_INVALID_PARAMETERS, "invalid userID or userSig");
        } else {
            loginUser = userID;
            succeed(callback);
        }
    }

    public void logout(final V2TIMCallback callback) {
        loginUser = null;
        succeed(callback);
    }

    public void joinGroup(String groupID, String message, V2TIMCallback callback) {
        if (loginUser == null) {
            fail(callback, ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        members(groupID).add(loginUser);
        succeed(callback);
    }

    public void quitGroup(String groupID, V2TIMCallback callback) {
        if (loginUser == null) {
            fail(callback, ERR_NOT_LOGGED_IN, "not logged in");
            return;
        }
        if (!members(groupID).remove(loginUser)) {
            fail(callback, ERR_SVR_GROUP_NOT_MEMBER, "not a group member");
            return;
        }
        succeed(callback);
    }

    public String sendGroupCustomMessage(byte[] customData, String groupID, int priority,
                                         final V2TIMValueCallback<V2TIMMessage> callback) {
        if (loginUser == null) {
            failValue(callback, ERR_NOT_LOGGED_IN, "not logged in");
            return null;
        }
        if (!members(groupID).contains(loginUser)) {
            failValue(callback, ERR_SVR_GROUP_NOT_MEMBER, "not a group member");
            return null;
        }
        final V2TIMMessage message = keep("g/" + groupID, groupID, customData);
        if (callback != null) {
            mainHandler.post(() -> callback.onSuccess(message));
        }
        return message.msgID;
    }

    public String sendC2CCustomMessage(final byte[] customData, String userID,
                                       final V2TIMValueCallback<V2TIMMessage> callback) {
        if (loginUser == null) {
            failValue(callback, ERR_NOT_LOGGED_IN, "not logged in");
            return null;
        }
        final V2TIMMessage message = keep("u/" + userID, null, customData);
        final boolean toSelf = loginUser.equals(userID);
        mainHandler.post(() -> {
            if (callback != null) {
                callback.onSuccess(message);
            }
            if (toSelf && simpleMsgListener != null) {
                simpleMsgListener.onRecvC2CCustomMessage(message.msgID, new V2TIMUserInfo(), customData);
            }
        });
        return message.msgID;
    }

    public void addSimpleMsgListener(V2TIMSimpleMsgListener listener) {
        simpleMsgListener = listener;
    }

    public void setGroupListener(V2TIMGroupListener listener) {
        groupListener = listener;
    }

    private Set<String> members(String groupID) {
        Set<String> members = groupMembers.get(groupID);
        if (members == null) {
            members = new HashSet<>();
            groupMembers.put(groupID, members);
        }
        return members;
    }

    private V2TIMMessage keep(String conversation, String groupID, byte[] customData) {
        V2TIMMessage message = new V2TIMMessage();
        message.msgID = loginUser + "-" + (++lastMessageId);
        message.groupID = groupID;
        message.sender = loginUser;
        message.customData = customData;
        message.timestamp = System.currentTimeMillis() / 1000;
        List<V2TIMMessage> kept = messages.get(conversation);
        if (kept == null) {
            kept = new ArrayList<>();
            messages.put(conversation, kept);
        }
        kept.add(message);
        return message;
    }

    private void succeed(final V2TIMCallback callback) {
        if (callback != null) {
            mainHandler.post(callback::onSuccess);
        }
    }

    private void fail(final V2TIMCallback callback, final int code, final String desc) {
        if (callback != null) {
            mainHandler.post(() -> callback.onError(code, desc));
        }
    }

    private void failValue(final V2TIMValueCallback<?> callback, final int code, final String desc) {
        if (callback != null) {
            mainHandler.post(() -> callback.onError(code, desc));
        }
    }
}

/*
 * Wraps the Tencent IM V2TIM SDK as a process-wide singleton for one live room at a time. It
 * initializes the SDK, fetches a user signature over HTTP, logs in, joins and quits groups, and
 * sends and receives custom JSON messages. Connection, message and membership events go to one
 * registered PCLiveIMManagerCallback. Shared state is the cached credentials (userSigModel), the
 * joined group (roomId, always "room_"-prefixed), one pending login callback and the event
 * callback. Callers must run initSDK before checkLogin, and joinGroup before the default send
 * overloads or incoming group messages can work, since both depend on roomId.
 */
package cn.com.dalbelia.android.livelibrary.im;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import cn.com.dalbelia.android.livelibrary.PCLiveUrls;
import cn.com.dalbelia.android.livelibrary.http.JsonHttpCallback;
import cn.com.dalbelia.android.livelibrary.http.OKHttpManager;
import cn.com.dalbelia.android.livelibrary.im.model.PCLiveCommonMsgModel;
import cn.com.dalbelia.android.livelibrary.im.model.PCLiveCustomMsgModel;
import cn.com.dalbelia.android.livelibrary.im.model.PCLiveHttpRespModel;
import cn.com.dalbelia.android.livelibrary.im.model.PCLiveIMManagerCallback;
import cn.com.dalbelia.android.livelibrary.im.model.PCLiveSigModel;
import cn.com.dalbelia.android.livelibrary.utils.PCLiveJsonUtil;

import com.google.gson.reflect.TypeToken;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMGroupListener;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSDKConfig;
import com.tencent.imsdk.v2.V2TIMSimpleMsgListener;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.imsdk.v2.V2TIMUserInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class PCLiveIMManager {
    private static final String TAG = "PCLiveIMManager";
    /**
     * Holds the single pending login callback. Each checkLogin call replaces it, so an earlier
     * caller still waiting gets no result. It is set to null after one onSuccess or onError, so it
     * fires at most once per attempt.
     */
    private PCLiveIMCallback mLoginCallback;

    /**
     * Holder-class idiom: the JVM creates INSTANCE on the first getInstance call, and class
     * initialization makes that creation thread-safe without locking.
     */
    private static class SingleHolder {

        private static final PCLiveIMManager INSTANCE = new PCLiveIMManager();
    }

    public static PCLiveIMManager getInstance() {
        return SingleHolder.INSTANCE;
    }

    /**
     * Credentials returned by the USER_SIG endpoint: user id, signature, expiry in seconds, and
     * the display name and avatar used in outgoing messages. It is null before the first fetch,
     * after clearCache and after onUserSigExpired, which makes isLogin false and forces a new
     * fetch.
     */
    private PCLiveSigModel userSigModel;
    /**
     * Group the user is currently in, always stored with the "room_" prefix by joinGroup. It is
     * null until the first successful join and set to "" when that group is quit. The default send
     * overloads, sendExplainMsg and the incoming-message filter all read it.
     */
    private String roomId;

    private PCLiveIMManager() {
    }

    /**
     * sdk初始化监听
     */
    private final PCIMSDKListener mSdkListener = new PCIMSDKListener() {

        @Override
        public void onConnecting() {
            super.onConnecting();
            Log.d(TAG, "sdk listener onConnecting...");
            // If no callback is registered yet, connection events are only logged and then lost.
            if (mIMMsgCallback != null) {
                mIMMsgCallback.onConnectStatus(PCLiveIMDef.PCLiveIMStatus.IM_Status_Connecting);
            }
        }

        @Override
        public void onConnectSuccess() {
            super.onConnectSuccess();
            Log.d(TAG, "sdk listener onConnectSuccess...");
            if (mIMMsgCallback != null) {
                mIMMsgCallback.onConnectStatus(PCLiveIMDef.PCLiveIMStatus.IM_Status_Connected);
            }
        }

        @Override
        public void onConnectFailed(int code, String error) {
            super.onConnectFailed(code, error);
            Log.d(TAG, "sdk listener onConnectFailed...code = " + code + " error = " + error);
            if (mIMMsgCallback != null) {
                mIMMsgCallback.onConnectStatus(PCLiveIMDef.PCLiveIMStatus.IM_Status_Failed);
            }
        }

        @Override
        public void onKickedOffline() {
            super.onKickedOffline();
            Log.d(TAG, "sdk listener onKickedOffline... ");
            if (mIMMsgCallback != null) {
                mIMMsgCallback.onConnectStatus(PCLiveIMDef.PCLiveIMStatus.IM_Status_KickedOffline);
            }
        }

        @Override
        public void onUserSigExpired() {
            super.onUserSigExpired();
            Log.d(TAG, "sdk listener onUserSigExpired... ");
            // Dropping the cached credentials makes isLogin return false, so the next checkLogin
            // fetches a fresh signature instead of reusing the expired one.
            userSigModel = null;
            if (mIMMsgCallback != null) {
                mIMMsgCallback.onConnectStatus(PCLiveIMDef.PCLiveIMStatus.IM_Status_UserSigExpired);
            }
        }

        @Override
        public void onSelfInfoUpdated(V2TIMUserFullInfo info) {
            super.onSelfInfoUpdated(info);
        }
    };


    /**
     * 初始化
     *
     * @param context
     * @param sdkAppId
     */
    public void initSDK(Context context, int sdkAppId) {
        // Passes the internal listener so SDK connection events reach mIMMsgCallback through the
        // handlers above.
        initSDK(context, sdkAppId, mSdkListener);
    }

    private void initSDK(Context context, int sdkAppId, PCIMSDKListener listener) {
        // With no usable context it returns without initializing and without telling the caller; a
        // later login would then fail inside the SDK.
        if (context == null || context.getApplicationContext() == null) {
            Log.d(TAG, "initSDK failed.context is null !!!");
            return;
        }
        // sdk 配置
        V2TIMSDKConfig config = new V2TIMSDKConfig();
        config.setLogLevel(4);
        // Hands the SDK the application context, so a short-lived context such as an Activity is
        // not kept by the SDK.
        V2TIMManager.getInstance().initSDK(context.getApplicationContext(), sdkAppId, config, listener);
    }

    public void unInitSDK() {
        // Only shuts the SDK down; userSigModel and roomId keep their values.
        V2TIMManager.getInstance().unInitSDK();
    }

    /**
     * 获取当前登录的userId
     *
     * @return
     */
    public String getLoginUserID() {
        // Returns the SDK's own record of the logged-in user; isLogin compares it with the cached
        // credentials.
        return V2TIMManager.getInstance().getLoginUser();
    }

    /**
     * 退出时，清除缓存的数据
     */
    public void clearCache() {
        // Only drops credentials; roomId and the SDK's login state are untouched, and the next
        // checkLogin will call USER_SIG again.
        userSigModel = null;
    }

    /**
     * 发起登录
     *
     * @param cookie
     * @param mLoginCallback
     */
    public void checkLogin(String cookie, final PCLiveIMCallback mLoginCallback) {
        // Stored before branching, so the HTTP failure path, the bad-response path and the login
        // callback all report to this callback.
        this.mLoginCallback = mLoginCallback;
        // Even when already logged in, the else branch calls login again with the cached
        // credentials instead of reporting success at once.
        if (!this.isLogin()) {
            Map<String, String> headers = new HashMap<>();
            // The cookie is the only credential sent to USER_SIG; the server picks the user from
            // it.
            headers.put("Cookie", cookie);
            // The anonymous TypeToken subclass captures the full generic type, so the JSON
            // callback can build PCLiveHttpRespModel<PCLiveSigModel> despite erasure.
            Type type = new TypeToken<PCLiveHttpRespModel<PCLiveSigModel>>() {
            }.getType();
            Log.d(TAG, "request USER_SIG start ...");
            OKHttpManager.getInstance()
                    .get(PCLiveUrls.USER_SIG, headers,
                            null, new JsonHttpCallback<PCLiveHttpRespModel<PCLiveSigModel>>(type) {
                                @Override
                                public void onHttpFailure(Call call, Exception e) {
                                    super.onHttpFailure(call, e);
                                    Log.d(TAG, "request USER_SIG end error ... ");
                                    // Reads the field rather than the parameter, so if a newer
                                    // checkLogin replaced the callback meanwhile, the newer one
                                    // gets this result.
                                    if (PCLiveIMManager.this.mLoginCallback != null) {
                                        // Code -2 marks a failure to get a signature. It differs
                                        // from the -1 used for empty group ids and from SDK codes
                                        // passed on by login.
                                        PCLiveIMManager.this.mLoginCallback.onError(-2, e.getMessage());
                                        PCLiveIMManager.this.mLoginCallback = null;
                                    }
                                }

                                @Override
                                public void onHttpResponse(PCLiveHttpRespModel<PCLiveSigModel> response) {
                                    super.onHttpResponse(response);
                                    // Success needs both the response flag and non-null data;
                                    // anything else is reported as -2 with a fixed message.
                                    if (response.isSuccess() && response.getData() != null) {
                                        Log.d(TAG, "request USER_SIG end  ... data = " + response.getData().toString());
                                        // Cached before login runs, so even if the SDK login then
                                        // fails, isLogin still checks this model and sends still
                                        // use its name and avatar.
                                        userSigModel = response.getData();
                                        login(userSigModel.getUserId(), userSigModel.getUserSig());
                                    } else {
                                        Log.d(TAG, "request USER_SIG end error ... ");
                                        if (PCLiveIMManager.this.mLoginCallback != null) {
                                            PCLiveIMManager.this.mLoginCallback.onError(-2, "request userSig error");
                                            PCLiveIMManager.this.mLoginCallback = null;
                                        }
                                    }
                                }
                            });
        } else {
            login(userSigModel.getUserId(), userSigModel.getUserSig());
        }
    }

    /**
     * 是否登录了im
     *
     * @return
     */
    public boolean isLogin() {
        // Each check can only return false; all five must pass. Example: with expireTime 1000 and
        // the clock at 1000 seconds, the >= test already treats the signature as expired.
        if (userSigModel == null || !userSigModel.isLogin()) {
            return false;
        }
        if (TextUtils.isEmpty(userSigModel.getUserSig())) {
            return false;
        }
        long expireTime = userSigModel.getExpireTime();
        if (System.currentTimeMillis() / 1000 >= expireTime) {
            // 过期
            return false;
        }
        // The cached model alone is not enough; the SDK must also report itself logged in.
        if (V2TIMManager.getInstance().getLoginStatus() != V2TIMManager.V2TIM_STATUS_LOGINED) {
            return false;
        }
        // Guards against the SDK being logged in as a different user than the cached signature
        // belongs to.
        if (!TextUtils.equals(getLoginUserID(), userSigModel.getUserId())) {
            return false;
        }
        return true;
    }

    /**
     * 登录IM
     *
     * @param userId
     * @param userSig
     */
    public void login(String userId, String userSig) {
        // Results go to mLoginCallback, not a parameter. A direct call reports to whatever
        // checkLogin left pending, and with nothing pending the outcome is only logged.
        V2TIMManager.getInstance().login(userId, userSig, new V2TIMCallback() {
            @Override
            public void onError(int code, String desc) {
                Log.d(TAG, "login onError code = " + code + " msg = " + desc);
                if (mLoginCallback != null) {
                    mLoginCallback.onError(code, desc);
                    mLoginCallback = null;
                }
            }

            @Override
            public void onSuccess() {
                Log.d(TAG, "login onSuccess...");
                if (mLoginCallback != null) {
                    mLoginCallback.onSuccess();
                    mLoginCallback = null;
                }
            }
        });
    }

    /**
     * 退出im
     */
    public void logout(final PCLiveIMCallback imCallback) {
        // Does not clear userSigModel or roomId; call clearCache for the credentials.
        V2TIMManager.getInstance().logout(new V2TIMCallback() {
            @Override
            public void onSuccess() {
                if (imCallback != null) {
                    imCallback.onSuccess();
                }
            }

            @Override
            public void onError(int code, String desc) {
                if (imCallback != null) {
                    imCallback.onError(code, desc);
                }
            }
        });
    }

    /**
     * 加入群组
     *
     * @param groupId
     * @param callback
     */
    public void joinGroup(String groupId, PCLiveIMCallback callback) {
        // Joins with a fixed default reason string.
        joinGroup(groupId, "i join", callback);
    }

    /**
     * 加入群组
     *
     * @param groupId
     * @param reason
     * @param callback
     */
    public void joinGroup(String groupId, String reason, PCLiveIMCallback callback) {
        // An empty id fails synchronously with -1, before any prefixing or SDK call.
        if (TextUtils.isEmpty(groupId)) {
            if (callback != null) {
                callback.onError(-1, "roomId不能为空");
            }
            return;
        }
        // Group ids are normalized to carry the prefix: "123" becomes "room_123", and "room_123"
        // is left unchanged.
        if (!groupId.startsWith("room_")) {
            groupId = "room_" + groupId;
        }
        // getInstance() is this same singleton, so this reads this.roomId.
        String lastRoomId = getInstance().roomId;
        // When switching rooms, the previous group is quit without a callback and without waiting,
        // so the new join starts while the quit is still pending.
        if (!TextUtils.isEmpty(lastRoomId) && !TextUtils.equals(groupId, lastRoomId)) {
            quitGroup(lastRoomId, null);
        }
        // Effectively final copy of the normalized id so the anonymous callback can capture it.
        String finalRoomId = groupId;
        V2TIMManager.getInstance().joinGroup(groupId, reason, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                Log.d(TAG, "joinGroup onSuccess.. roomId = " + finalRoomId);
                // roomId changes only on success; after a failed join it still names the previous
                // room, which may already be quitting.
                getInstance().roomId = finalRoomId;
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onError(int code, String desc) {
                Log.d(TAG, "joinGroup onError.. code = " + code + ", msg = " + desc + " , groupId = " + finalRoomId);
                if (callback != null) {
                    callback.onError(code, desc);
                }
            }
        });
    }

    /**
     * 退出群聊
     *
     * @param groupId
     * @param callback
     */
    public void quitGroup(String groupId, PCLiveIMCallback callback) {
        // Same empty check and -1 error as joinGroup.
        if (TextUtils.isEmpty(groupId)) {
            if (callback != null) {
                callback.onError(-1, "roomId不能为空");
            }
            return;
        }
        // Same prefix normalization as joinGroup, so callers may pass either form.
        if (!groupId.startsWith("room_")) {
            groupId = "room_" + groupId;
        }
        String finalRoomId = groupId;
        V2TIMManager.getInstance().quitGroup(groupId, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                Log.d(TAG, "quitGroup onSuccess...roomId = " + finalRoomId);
                // Clears roomId only if the quit group is still the current one. A quit of the old
                // room that finishes after a new join leaves the new roomId in place.
                if (TextUtils.equals(getInstance().roomId, finalRoomId)) {
                    getInstance().roomId = "";
                }
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onError(int code, String desc) {
                Log.d(TAG, "quitGroup onError...roomId = " + finalRoomId + " code = " + code + " msg = " + desc);
                if (callback != null) {
                    callback.onError(code, desc);
                }
            }
        });
    }

    /**
     * 发送指定会话类型的自定义消息
     *
     * @param cmd
     * @param msg
     */
    public void sendGroupCustomMessage(String cmd, String msg) {
        // Targets the current roomId; before any join this passes null to the SDK.
        sendGroupCustomMessage(cmd, msg, roomId, V2TIMMessage.V2TIM_PRIORITY_NORMAL);
    }

    /**
     * 发送指定会话类型的自定义消息
     *
     * @param cmd
     * @param msg
     * @param imCallback
     */
    public void sendGroupCustomMessage(String cmd, String msg, PCLiveIMCallback imCallback) {
        // Same as above, but reports the send result to imCallback.
        sendGroupCustomMessage(cmd, msg, roomId, V2TIMMessage.V2TIM_PRIORITY_NORMAL, imCallback);
    }

    /**
     * 在讲整讲过程中，发送当前讲的序号
     *
     * @param serialId
     * @param serialName
     */
    public void sendExplainMsg(int serialId, String serialName, String cookie, final PCLiveIMCallback callback) {
        // With no current room it returns without invoking the callback.
        if (TextUtils.isEmpty(roomId)) {
            Log.d(TAG, "sendExplainMsg ... roomId is null");
            return;
        }
        Map<String, String> params = new HashMap<>();
        // The server takes the bare id, so the five-character prefix is stripped: "room_123" is
        // sent as "123".
        if (!TextUtils.isEmpty(roomId) && roomId.startsWith("room_")) {
            params.put("roomId", roomId.substring(5));
        } else {
            params.put("roomId", roomId);
        }
        if (userSigModel != null) {
            // nickName is sent only when credentials are cached; otherwise the key is absent.
            params.put("nickName", userSigModel.getUserName());
        }
        params.put("serialId", String.valueOf(serialId));
        params.put("serialName", serialName);
        // Message type 24 (Msg_Explain_Single) as text, so the server can tag the push.
        params.put("imType", String.valueOf(PCLiveIMMsgType.Msg_Explain_Single));

        Map<String, String> headers = new HashMap<>();
        headers.put("Cookie", cookie);

        // The explain progress is pushed by the server after an HTTP POST, not sent through the
        // SDK. Any parsed response counts as success; its body is ignored.
        OKHttpManager.getInstance().post(PCLiveUrls.PUSH_IM, headers, params, new JsonHttpCallback<Object>(Object.class) {

            @Override
            public void onHttpFailure(Call call, Exception e) {
                super.onHttpFailure(call, e);
                if (callback != null) {
                    callback.onError(-1, e.getMessage());
                }
            }

            @Override
            public void onHttpResponse(final Object response) {
                super.onHttpResponse(response);
                if (callback != null) {
                    callback.onSuccess();
                }
            }
        });
    }

    /**
     * 发送指定会话类型的自定义消息
     *
     * @param cmd
     * @param msg
     * @param groupId
     * @param type    {@link V2TIMMessage} 里定义的几种消息优先级
     */
    public void sendGroupCustomMessage(String cmd, String msg, String groupId, int type) {
        sendGroupCustomMessage(cmd, msg, groupId, type, null);
    }

    /**
     * 发送指定会话类型的自定义消息
     *
     * @param cmd
     * @param msg
     * @param groupId
     * @param type
     * @param imCallback
     */
    public void sendGroupCustomMessage(String cmd, String msg, String groupId, int type, final PCLiveIMCallback imCallback) {
        // An empty message is replaced by "" and still sent, unlike send2CCustomMessage, which
        // aborts.
        if (TextUtils.isEmpty(msg)) {
            Log.d(TAG, "sendGroupCustomMessage msg is null !!!");
            msg = "";
        }
        // Wraps the payload in an envelope whose outer cmd is always "CustomCmdMsg". The inner
        // model carries the caller's cmd and msg plus sender profile, and the receiver parses it
        // with the same generic type.
        final PCLiveCommonMsgModel<PCLiveCustomMsgModel> model = new PCLiveCommonMsgModel<>();
        final PCLiveCustomMsgModel customMsgModel = new PCLiveCustomMsgModel();
        model.cmd = "CustomCmdMsg";
        model.data = customMsgModel;
        customMsgModel.cmd = cmd;
        customMsgModel.msg = msg;
        // Without cached credentials the sender fields stay empty, and receivers fill them from
        // the SDK's sender info.
        if (userSigModel != null) {
            customMsgModel.userId = userSigModel.getUserId();
            customMsgModel.userName = userSigModel.getUserName();
            customMsgModel.userAvatar = userSigModel.getUserAvatar();
        }
        String data = PCLiveJsonUtil.toJson(model);
        // If serialization yields nothing, it returns without calling imCallback.
        if (TextUtils.isEmpty(data)) {
            Log.d(TAG, "sendGroupCustomMessage data is null !!!");
            return;
        }
        // Encodes with the platform default charset; the receive handler decodes with new
        // String(byte[]), which uses the same default.
        V2TIMManager.getInstance().sendGroupCustomMessage(data.getBytes(), groupId, type, new V2TIMValueCallback<V2TIMMessage>() {
            @Override
            public void onSuccess(V2TIMMessage message) {
                Log.d(TAG, "sendGroupCustomMessage... onSuccess   ");
                // A successful send is also handed to mIMMsgCallback as a received group message
                // with the local model. The sender's own message thus follows the same display
                // path as incoming ones.
                if (message != null) {
                    if (mIMMsgCallback != null) {
                        mIMMsgCallback.onRecvGroupCustomMessage(message.getMsgID(),
                                message.getGroupID(), customMsgModel);
                    }
                }
                if (imCallback != null) {
                    imCallback.onSuccess();
                }
            }

            @Override
            public void onError(int code, String desc) {
                Log.d(TAG, "sendGroupCustomMessage... onError = code = " + code + " ,msg = " + desc);
                if (imCallback != null) {
                    imCallback.onError(code, desc);
                }
            }
        });
    }

    /**
     * Sends the same envelope to one user. An empty msg aborts without calling imCallback, and a
     * sent message is not echoed to mIMMsgCallback.
     */
    public void send2CCustomMessage(String cmd, String msg, String userId, final PCLiveIMCallback imCallback) {
        if (TextUtils.isEmpty(msg)) {
            Log.d(TAG, "send2CCustomMessage msg is null !!!");
            return;
        }
        final PCLiveCommonMsgModel<PCLiveCustomMsgModel> model = new PCLiveCommonMsgModel<>();
        final PCLiveCustomMsgModel customMsgModel = new PCLiveCustomMsgModel();
        model.cmd = "CustomCmdMsg";
        model.data = customMsgModel;
        customMsgModel.cmd = cmd;
        customMsgModel.msg = msg;
        if (userSigModel != null) {
            customMsgModel.userId = userSigModel.getUserId();
            customMsgModel.userName = userSigModel.getUserName();
            customMsgModel.userAvatar = userSigModel.getUserAvatar();
        }
        String data = PCLiveJsonUtil.toJson(model);
        if (TextUtils.isEmpty(data)) {
            Log.d(TAG, "send2CCustomMessage data is null !!!");
            return;
        }
        // userId is passed to the SDK as the recipient without checks.
        V2TIMManager.getInstance().sendC2CCustomMessage(data.getBytes(), userId, new V2TIMValueCallback<V2TIMMessage>() {
            @Override
            public void onSuccess(V2TIMMessage message) {
                Log.d(TAG, "send2CCustomMessage... onSuccess   ");
                if (imCallback != null) {
                    imCallback.onSuccess();
                }
            }

            @Override
            public void onError(int code, String desc) {
                Log.d(TAG, "send2CCustomMessage... onError = code = " + code + " ,msg = " + desc);
                if (imCallback != null) {
                    imCallback.onError(code, desc);
                }
            }
        });
    }


    /**
     * 消息监听
     */
    private final V2TIMSimpleMsgListener mSimpleMsgListener = new V2TIMSimpleMsgListener() {

        @Override
        public void onRecvC2CTextMessage(String msgID, V2TIMUserInfo sender, String text) {
            super.onRecvC2CTextMessage(msgID, sender, text);
            Log.d(TAG, "onRecvC2CTextMessage...");
        }

        @Override
        public void onRecvC2CCustomMessage(String msgID, V2TIMUserInfo sender, byte[] customData) {
            super.onRecvC2CCustomMessage(msgID, sender, customData);
            // Custom one-to-one payloads are decoded and logged but not forwarded to
            // mIMMsgCallback.
            String data = new String(customData);
            Log.d(TAG, "onRecvC2CCustomMessage...msg = " + data);
        }

        @Override
        public void onRecvGroupTextMessage(String msgID, String groupID, V2TIMGroupMemberInfo sender, String text) {
            super.onRecvGroupTextMessage(msgID, groupID, sender, text);
            Log.d(TAG, "onRecvGroupTextMessage...");
        }

        @Override
        public void onRecvGroupCustomMessage(String msgID, String groupID, V2TIMGroupMemberInfo sender,
                                             byte[] customData) {
            super.onRecvGroupCustomMessage(msgID, groupID, sender, customData);
            Log.d(TAG, "onRecvGroupCustomMessage...groupID = " + groupID + " roomId = " + roomId + " msgID = " + msgID);
            // Only messages for the current room pass; roomId holds the prefixed id, so groupID
            // must match it exactly.
            if (!TextUtils.equals(groupID, roomId)) {
                return;
            }
            // Null or empty payloads are dropped without a callback.
            if (customData != null && customData.length > 0) {
                String msg = new String(customData);
                Log.d(TAG, "onRecvGroupCustomMessage...msg = " + msg);
                // Parses with the same envelope type the send methods build; if parsing yields no
                // model or no data, nothing is forwarded.
                PCLiveCommonMsgModel<PCLiveCustomMsgModel> model = PCLiveJsonUtil.fromJson(msg,
                        new TypeToken<PCLiveCommonMsgModel<PCLiveCustomMsgModel>>() {
                        }.getType());
                if (model != null && model.getData() != null) {
                    // Missing sender fields are filled from the SDK's member info. Messages from
                    // senders without cached credentials therefore still show an id, avatar and
                    // name.
                    if (TextUtils.isEmpty(model.getData().userId)) {
                        model.getData().userId = sender.getUserID();
                    }
                    if (TextUtils.isEmpty(model.getData().userAvatar)) {
                        model.getData().userAvatar = sender.getFaceUrl();
                    }
                    if (TextUtils.isEmpty(model.getData().userName)) {
                        model.getData().userName = sender.getNickName();
                    }
                    // Only the inner model reaches the callback; the outer "CustomCmdMsg" envelope
                    // is discarded.
                    if (mIMMsgCallback != null)
                        mIMMsgCallback.onRecvGroupCustomMessage(msgID, groupID, model.getData());
                }
            }
        }
    };


    /**
     * 群监听
     */
    private final V2TIMGroupListener mGroupListener = new V2TIMGroupListener() {
        @Override
        public void onMemberEnter(String groupID, List<V2TIMGroupMemberInfo> memberList) {
            super.onMemberEnter(groupID, memberList);
            // Null or empty member lists produce no callback.
            Log.d(TAG, "onMemberEnter...memberList = " + (memberList == null ? 0 : memberList.size()));
            if (memberList == null || memberList.isEmpty()) {
                return;
            }
            // Builds one model per non-null member, with cmd set to "2" (Msg_MemberEnterRoom). The
            // whole batch is delivered in one call, and events from any group are passed on, not
            // only roomId.
            List<PCLiveCustomMsgModel> models = new ArrayList<>();
            for (V2TIMGroupMemberInfo info : memberList) {
                if (info == null) {
                    continue;
                }
                PCLiveCustomMsgModel model = new PCLiveCustomMsgModel();
                model.cmd = String.valueOf(PCLiveIMMsgType.Msg_MemberEnterRoom);
                model.userName = info.getNickName();
                model.userAvatar = info.getFaceUrl();
                model.userId = info.getUserID();
                models.add(model);
            }
            if (mIMMsgCallback != null)
                mIMMsgCallback.onMemberEnter(models);

        }

        @Override
        public void onMemberLeave(String groupID, V2TIMGroupMemberInfo member) {
            super.onMemberLeave(groupID, member);
            if (member != null) {
                Log.d(TAG, "onMemberEnter...onMemberLeave userId = " + member.getUserID());
                PCLiveCustomMsgModel model = new PCLiveCustomMsgModel();
                model.cmd = String.valueOf(PCLiveIMMsgType.Msg_MemberQuitRoom);
                model.userName = member.getNickName();
                model.userAvatar = member.getFaceUrl();
                model.userId = member.getUserID();
            }
        }

        @Override
        public void onGroupDismissed(String groupID, V2TIMGroupMemberInfo opUser) {
            super.onGroupDismissed(groupID, opUser);
            // Only dismissal of the current room reaches the callback.
            if (!TextUtils.equals(groupID, roomId)) {
                return;
            }
            if (mIMMsgCallback != null)
                mIMMsgCallback.onGroupDismissed(groupID);
        }

        @Override
        public void onGroupRecycled(String groupID, V2TIMGroupMemberInfo opUser) {
            super.onGroupRecycled(groupID, opUser);
            // 群被强制解散
        }
    };

    /**
     * The only receiver of SDK events; setIMManagerCallback replaces it and
     * removeIMManagerCallback clears it.
     */
    private PCLiveIMManagerCallback mIMMsgCallback;

    public void setIMManagerCallback(PCLiveIMManagerCallback callback) {
        // Message and group listeners are registered here, not in initSDK, so no incoming events
        // are handled until a callback is set. setGroupListener replaces any group listener set
        // earlier on the SDK.
        V2TIMManager.getInstance().addSimpleMsgListener(mSimpleMsgListener);
        V2TIMManager.getInstance().setGroupListener(mGroupListener);
        mIMMsgCallback = callback;
    }

    public void removeIMManagerCallback() {
        // Only clears the callback; the SDK listeners stay registered, and their events stop at
        // the null checks.
        mIMMsgCallback = null;
    }

}

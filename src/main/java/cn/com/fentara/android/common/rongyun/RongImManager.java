/*
 * Wraps the RongIMClient chat SDK in one process-wide object. init stores the application context,
 * shuts off the SDK's own push, creates the notification channel and registers the message and
 * connection listeners, then connects with a cached token or one fetched over HTTP for the
 * logged-in account. Incoming system messages become event posts, toasts or system notifications.
 * Incoming private messages refresh the unread total, are published as RongMessage events and may
 * raise a chat notification unless that chat is muted or on screen. State is shared through the
 * "RongImManager" preference group (token, userId, unReadCount), notificationCount for
 * notification IDs, currentTargetId and the overlay fields. Most other methods pass calls straight
 * to the SDK.
 */
package cn.com.fentara.android.common.rongyun;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.NotificationCompat;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.pc.framwork.utils.app.PreferencesUtils;
import cn.com.fentara.android.browser.arch.ContextHelper;
import cn.com.fentara.android.browser.config.Urls;
import cn.com.fentara.android.browser.http.PCHttpManager;
import cn.com.fentara.android.browser.im.PrivateConversationActivity;
import cn.com.fentara.android.browser.im.model.CarCertificateSuccessModel;
import cn.com.fentara.android.browser.im.model.ExtraModel;
import cn.com.fentara.android.browser.im.model.FollowStatusModel;
import cn.com.fentara.android.browser.model.Account;
import cn.com.fentara.android.browser.module.inforCenter.InfoCenterMainFragment5370;
import cn.com.fentara.android.browser.module.launcher.LauncherActivity;
import cn.com.fentara.android.browser.utils.AccountUtils;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.browser.utils.PreferencesUtil;
import cn.com.fentara.android.browser.utils.ToastUtils;
import cn.com.fentara.android.common.androidktx.CommonExtKt;
import cn.com.fentara.android.common.config.BusProvider;
import cn.com.fentara.android.common.gilde.GlideUtils;
import cn.com.fentara.android.common.rongyun.call.RongCallProxy;
import cn.com.fentara.android.community.event.EventData;

import com.aliyun.svideo.common.utils.PermissionUtils;
import com.aliyun.svideo.common.utils.ThreadUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.pc.utils.json.JsonUtil;
import com.pc.utils.permission.Permissions;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import io.rong.calllib.RongCallClient;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongCoreClient;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.CommandMessage;
import io.rong.message.ImageMessage;
import io.rong.message.InformationNotificationMessage;
import io.rong.message.TextMessage;
import io.rong.push.RongPushClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registered by init as the global receive listener, so every incoming message of any conversation
 * type reaches onReceived on the single instance that getInstants hands out.
 */
public class RongImManager implements RongIMClient.OnReceiveMessageListener {

    /**
     * Application context set by init. It stays null until then. checkConnectStatus,
     * disableRongPush, removeNotification and removeAllNotification return early while it is null,
     * but the other methods that use it do not check it, so init must run first.
     */
    private Context context;

    /**
     * Created lazily by getInstants; no other code in this class constructs an instance.
     */
    private static RongImManager instants;
    //悬浮窗权限提示
    private boolean showNotifyPermision1 = true;
    /**
     * Together with the flag above, cleared by the first call to checkOverlaysPermission whatever
     * page name it gets, so the overlay prompt from either named page happens at most once per
     * process.
     */
    private boolean showNotifyPermision2 = true;
    //消息notification id
    private int notificationCount = 0;

    /**
     * Channel ID used by createNotification and by both notification builders. On API 29+ the
     * builders create a channel with this same ID and a different display name. Creating a channel
     * whose ID already exists only updates its name, so the importance set at first creation is
     * kept.
     */
    public static String NOTIFI_CHANNEL_ID = "dalbelia_im";
    public static String NOTIFI_CHANNEL_NAME = "新消息通知";
    /**
     * Raw value of the last status from the connection listener; checkConnectStatus compares it
     * with the CONNECTED and CONNECTING values to decide whether to reconnect.
     */
    private int connecStatus;
    /**
     * Retry counter for redirect errors in connect(String). A successful connection resets it to
     * 0, each RC_CONN_REDIRECTED error raises it, and retries stop once it reaches 5.
     */
    private int connectCount=0;

    /**
     * Steps run in a fixed order: the context is stored first because disableRongPush and
     * createNotification read it, and both listeners are registered before connect so the first
     * status change and the first messages are not missed. The key is only logged and passed to
     * the SDK.
     */
    public void init(Context ctx, String key) {
        Log.i("TAG", "key == " + key);
        context = ctx.getApplicationContext();
        disableRongPush();
        RongCoreClient.init(ctx, key);
        // Missed calls are acknowledged with an empty listener, so nothing happens for them.
        RongCallClient.setMissedCallListener((session, reason) -> {});
        createNotification();

        RongIMClient.setOnReceiveMessageListener(this);
        RongIMClient.setConnectionStatusListener(new RongIMClient.ConnectionStatusListener() {
            @Override
            public void onChanged(ConnectionStatus connectionStatus) {
                // Kept so a later checkConnectStatus can tell whether a connection is live or in
                // progress without asking the SDK.
                connecStatus = connectionStatus.getValue();
                Log.i("lgy","connect.onChanged.status="+connectionStatus.getValue());
                // Each move to CONNECTED refreshes the total unread count with a null callback.
                // That refresh still updates the static count, the stored preference, the
                // RongUnRead bus event and homeRongUnReadCallback.
                if(connectionStatus.getValue() == ConnectionStatus.CONNECTED.getValue()){
                    getInstants().getTotalUnreadCount(null);
                }
                // Every status change, CONNECTED included, is published as a ConnectStatus event
                // on the common event channel so any screen can react to it.
                CommonExtKt.getCommonEvent().postValue(new ConnectStatus(connectionStatus.getValue()));
            }
        });
        // Does nothing unless the user is logged in; see connect().
        connect();
    }

    /**
     * Reconnects only when the last status is neither connected nor connecting, so calling this
     * repeatedly while an attempt is running does not start a second attempt. Before init it
     * returns at once.
     */
    public void checkConnectStatus() {
        if (context == null) {
            return;
        }
        if (connecStatus != RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED.getValue()
                && connecStatus != RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTING.getValue()) {
            connect();
        }
    }

    /**
     * Same as connect(): uses the stored token or fetches a new one for the logged-in account.
     */
    public void login() {
        connect();
    }

    /**
     * Order matters: the SDK session is logged out and disconnected first, then the stored userId
     * becomes "", the token null and the stored unread count 0, and all of the app's notifications
     * are cancelled. Any Throwable is caught, so a failure in an early step skips the later
     * clears.
     */
    public void logout() {
        try {
            RongIMClient.getInstance().logout();
            RongIMClient.getInstance().disconnect();
            setUserId("");
            PreferencesUtil.setPreferences(context, "RongImManager", "token", null);
            PreferencesUtil.setPreferences(context, "RongImManager", "unReadCount", 0);
            removeAllNotification();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the same instance on every call after the first.
     */
    public static RongImManager getInstants() {
        if (instants == null) {
            instants = new RongImManager();
        }
        return instants;
    }

    /**
     * 关闭融云SDK的云推，取消融云推送的心跳。
     */
    private void disableRongPush() {
        // Called from init after the context is stored, and again after every successful
        // connection.
        if (context == null) {
            return;
        }
        // Any failure while stopping the SDK push is only logged, so init and connect continue.
        try {
            RongPushClient.cancelPushHeartBeat(context);
            RongPushClient.stopRongPush(context);
        } catch (Throwable e) {
            Log.w("RongImManager", "disableRongPush failed", e);
        }

    }

    private void createNotification() {
        // Channels exist only from API 26, so older versions skip this and the builders' channel
        // ID is ignored there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(NOTIFI_CHANNEL_ID, NOTIFI_CHANNEL_NAME, NotificationManager.IMPORTANCE_HIGH);
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (notificationManager != null)
                notificationManager.createNotificationChannel(channel);
        }
    }

    public void disconnect() {
        // Drops the connection but keeps the stored token and userId, so a later connect()
        // reconnects with the same token without a new HTTP request.
        RongIMClient.getInstance().disconnect();
    }

    public void connect() {
        // Three paths: not logged in, so return; a token is stored, so connect with it; no token,
        // so request one from GET_IM_TOKEN with the account's userId, display name and photo URL,
        // forcing the network. If no account is found, nothing happens.
        Log.i("lgy","onFailure.222="+AccountUtils.isLogin());
        if (!AccountUtils.isLogin()) {
            //未登录
            return;
        }
        Log.i("lgy","onFailure.333=");
        final String token = PreferencesUtils.getPreference(context, "RongImManager", "token", null);
        Log.i("lgy","onFailure.222="+!TextUtils.isEmpty(token));
        if (TextUtils.isEmpty(token)) {
            Account loginAccount = AccountUtils.getLoginAccount();
            Log.i("lgy","onFailure.111="+loginAccount);
            if (loginAccount != null) {
                final String preUrl = Urls.GET_IM_TOKEN;
                HashMap<String, String> map = new HashMap<>();
                map.put("userId", loginAccount.getUserId());
                map.put("userName",loginAccount.getDisplayName());
                map.put("portraitUri",loginAccount.getPhotoUrl());
                Log.i("lgy","onFailure.e="+preUrl);
                HttpManager.getInstance().asyncRequest(preUrl, new RequestCallBackHandler() {
                    @Override
                    public void onFailure(int i, Exception e) {
                        Log.i("lgy","onFailure.e="+e.getMessage());
                    }

                    @Override
                    public void onResponse(Object o, HttpManager.PCResponse pcResponse) {
                        Log.i("lgy","onResponse.res");
                        try {
                            JSONObject object = new JSONObject(pcResponse.getResponse());
                            // Bodies with a single field are ignored. For example a body holding
                            // only a token has length 1 and is skipped, while one with a token and
                            // any second field continues.
                            if (object.length() > 1) {
                                String tempToken = object.optString("token");
                                // In this branch the captured token is always empty, so the check
                                // passes whenever a response gets here. A missing "token" gives
                                // "", which is stored and then ignored by connect(String); the
                                // next connect() sees an empty token and fetches again.
                                if (TextUtils.isEmpty(token) || !tempToken.equals(token)) {
                                    PreferencesUtil.setPreferences(context, "RongImManager", "token", tempToken);
                                    connect(tempToken);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public Object doInBackground(HttpManager.PCResponse pcResponse) {
                        return null;
                    }
                }, HttpManager.RequestType.FORCE_NETWORK, HttpManager.RequestMode.GET, preUrl, null, map);
            }
        } else {
            connect(token);
        }
    }

    public void connect(final String tempToken) {
        // A null or empty token does nothing. On success the retry counter resets, SDK push is
        // shut off again, the call listener proxy is attached, the IM userId is stored and a
        // RefreshConverEvent with an empty string is posted. On error only redirects are retried;
        // other error codes are only logged.
        Log.i("lgy","onDatabaseOpened.666");
        if(!TextUtils.isEmpty(tempToken)){
            Log.i("lgy","onDatabaseOpened.555");
        RongIMClient.connect(tempToken, new RongIMClient.ConnectCallback() {
            @Override
            public void onDatabaseOpened(RongIMClient.DatabaseOpenStatus databaseOpenStatus) {
                Log.i("lgy","onDatabaseOpened.222");
            }

            @Override
            public void onSuccess(String userId) {
                Log.i("lgy","connect.onSuccess.userId="+userId);
                connectCount=0;
                disableRongPush();
                // The voice/video call listener is attached only after a successful connection, so
                // incoming calls are not routed through the proxy before that.
                RongCallClient.getInstance().setVoIPCallListener(RongCallProxy.getInstance());
                // This stored IM userId is what getUserId returns to the send, notify and
                // blacklist methods.
                setUserId(userId);
                BusProvider.getEventBusInstance().post(new RefreshConverEvent(""));
            }

            @Override
            public void onError(RongIMClient.ConnectionErrorCode e) {
                Log.i("lgy","connect.onError,value="+e.getValue()+",name="+e);
                if (e.getValue() == RongIMClient.ErrorCode.RC_CONN_REDIRECTED.getValue()) {
                    // The counter is raised after the retry is started. Counts 0 to 4 each allow
                    // one more retry with the same token, so at most five retries happen between
                    // successful connections.
                    if(connectCount<5){
                        connect(tempToken);
                        connectCount++;
                    }
                    return;
                }
            }
        });
        }
    }

    public String getUserId() {
        // Null before the first successful connection and "" after logout, until connect stores a
        // new one.
        return PreferencesUtils.getPreference(context, "RongImManager", "userId", null);
    }

    public void setUserId(String id) {
        PreferencesUtil.setPreferences(context, "RongImManager", "userId", id);
    }

    //删除自己的消息
    public void deleteMessage(int[] ids) {
        // The null callback means the result of the delete is never reported.
        RongIMClient.getInstance().deleteMessages(ids, null);
    }

    //发送消息
    //发送私聊消息
    public void sendPrivateMessage(String targetId, String content, IRongCallback.ISendMessageCallback callback) {
        // Sender UserInfo is attached only when an account is logged in and an IM userId is
        // stored, and it uses that IM userId. The text itself is also passed as the SDK's push
        // content, and no push data is sent.
        Message message = new Message();
        message.setTargetId(targetId);
        message.setConversationType(Conversation.ConversationType.PRIVATE);
        TextMessage messageContent = TextMessage.obtain(content);
        Account loginAccount = AccountUtils.getLoginAccount();
        if (loginAccount != null && !TextUtils.isEmpty(getUserId())) {
            messageContent.setUserInfo(new UserInfo(getUserId(), loginAccount.getDisplayName(), Uri.parse(loginAccount.getPhotoUrl())));
        }
        message.setContent(messageContent);
        RongIMClient.getInstance().sendMessage(message, content, null, callback);
    }

    //发送私聊消息
    public void sendPrivateMessage(String targetId, String content, String extra, IRongCallback.ISendMessageCallback callback) {
        // Differs from the overload above: the extra string is set on the message, and UserInfo
        // uses the account's own userId whenever an account exists, even if no IM userId is
        // stored. On receipt, onReceived reads this extra as ExtraModel JSON to learn the sender's
        // userType.
        Message message = new Message();
        message.setTargetId(targetId);
        message.setConversationType(Conversation.ConversationType.PRIVATE);
        TextMessage messageContent = TextMessage.obtain(content);
        messageContent.setExtra(extra);
        Account loginAccount = AccountUtils.getLoginAccount();
        if (loginAccount != null) {
            messageContent.setUserInfo(new UserInfo(loginAccount.getUserId(), loginAccount.getDisplayName(), Uri.parse(loginAccount.getPhotoUrl())));
        }
        message.setContent(messageContent);
        RongIMClient.getInstance().sendMessage(message, content, null, callback);
    }
    //发送消息

    //获取未读数
    HomeRongUnReadCallback homeRongUnReadCallback;

    /**
     * Holds one listener only; a new call replaces the old one. getTotalUnreadCount calls it on
     * every result in addition to that call's own callback.
     */
    public void setHomeRongUnReadCallback(HomeRongUnReadCallback homeRongUnReadCallback) {
        this.homeRongUnReadCallback = homeRongUnReadCallback;
    }
    /**
     * Event payload carrying the raw connection status value from the listener in init.
     */
    public static class ConnectStatus{
        public int status;

        public ConnectStatus(int status) {
            this.status = status;
        }
    }
    /**
     * Last known total unread count, written on success and by the preference fallback in
     * getTotalUnreadCount.
     */
    public static int unreadCount;
    public static int activityCount;
    /**
     * Posted on the BusProvider bus each time getTotalUnreadCount produces a count.
     */
    public class RongUnRead {
        public int i;

        public RongUnRead(int i) {
            this.i = i;
        }
    }

    public void getTotalUnreadCount(final RongIMClient.ResultCallback<Integer> callback) {
        // On success the count goes to the static field, the bus, the stored preference, the
        // caller's callback and then the home callback. On error the stored count is used if it is
        // above 0, for example a stored 3 reaches both callbacks as onSuccess(3). A stored 0
        // cannot be told apart from no data, so the error is passed on instead.
        RongIMClient.getInstance().getTotalUnreadCount(new RongIMClient.ResultCallback<Integer>() {
            @Override
            public void onSuccess(Integer integer) {
                unreadCount = integer;
                BusProvider.getEventBusInstance().post(new RongUnRead(unreadCount));
                PreferencesUtil.setPreferences(context, "RongImManager", "unReadCount", integer.intValue());
                if (callback != null) {
                    callback.onSuccess(integer);
                }
                if (homeRongUnReadCallback != null) {
                    homeRongUnReadCallback.onSuccess(integer);
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                int unRead = PreferencesUtils.getPreference(context, "RongImManager", "unReadCount", 0);
                if (unRead > 0) {
                    unreadCount = unRead;
                    BusProvider.getEventBusInstance().post(new RongUnRead(unreadCount));
                    if (callback != null) {
                        callback.onSuccess(unRead);
                    }
                    if (homeRongUnReadCallback != null) {
                        homeRongUnReadCallback.onSuccess(unRead);
                    }
                } else {
                    if (callback != null) {
                        callback.onError(errorCode);
                    }
                    if (homeRongUnReadCallback != null) {
                        homeRongUnReadCallback.onError(errorCode);
                    }
                }
            }
        });
    }

    public void getUnreadCount(Conversation.ConversationType conversationType, String targetId, final RongIMClient.ResultCallback<Integer> callback) {
        // Passes the SDK's result through and tolerates a null callback.
        RongIMClient.getInstance().getUnreadCount(conversationType, targetId, new RongIMClient.ResultCallback<Integer>() {
            @Override
            public void onSuccess(Integer integer) {
                if (callback != null) {
                    callback.onSuccess(integer);
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                if (callback != null) {
                    callback.onError(errorCode);
                }
            }
        });
    }

    public void getUnreadCount(final RongIMClient.ResultCallback<Integer> callback) {
        // Total unread count straight from the SDK, without the static field, bus event or
        // preference updates that getTotalUnreadCount performs.
        RongIMClient.getInstance().getUnreadCount(new RongIMClient.ResultCallback<Integer>() {
            @Override
            public void onSuccess(Integer integer) {
                if (callback != null) {
                    callback.onSuccess(integer);
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                if (callback != null) {
                    callback.onError(errorCode);
                }
            }
        });
    }
    //获取未读数

    /**
     * 清除未读数
     */
    public void clearMessagesUnreadStatus(Conversation.ConversationType conversationType, String targetId, final RongIMClient.ResultCallback<Boolean> callback) {
        // On success the caller is told first, then the total unread count is refreshed so badges
        // drop. A read receipt is sent right away, without waiting for the clear, always as a
        // PRIVATE conversation whatever type was passed, stamped with the current time.
        RongIMClient.getInstance().clearMessagesUnreadStatus(conversationType, targetId, new RongIMClient.ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean) {
                if (callback != null) {
                    callback.onSuccess(aBoolean);
                }
                RongImManager.getInstants().getTotalUnreadCount(null);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                if (callback != null) {
                    callback.onError(errorCode);
                }
            }
        });

        //发送已读回执
        RongIMClient.getInstance().sendReadReceiptMessage(Conversation.ConversationType.PRIVATE, targetId, System.currentTimeMillis());
    }
    //发送已读回执
    //获取所有的回话列表
    public void getConversationList(final RongIMClient.ResultCallback<List<PcConversation>> callback, Conversation.ConversationType conversationType) {
        // Conversations with an empty target or target "0" are dropped. A non-empty remaining list
        // is filled in from the server by getConversationInfo, and an empty one is returned at
        // once. The callback is called without a null check, so it must be non-null.
        RongIMClient.getInstance().getConversationList(new RongIMClient.ResultCallback<List<Conversation>>() {
            @Override
            public void onSuccess(List<Conversation> conversations) {
                final List<PcConversation> pcConversations = new ArrayList<>();
                if (conversations != null && conversations.size() > 0) {
                    for (Conversation conversation : conversations) {
                        if (!TextUtils.isEmpty(conversation.getTargetId()) && !TextUtils.equals(conversation.getTargetId(), "0")) {
                            pcConversations.add(PcConversation.conver(conversation));
                        }
                    }
                }
                if (pcConversations.size() > 0) {
                    getConversationInfo(pcConversations, callback);
                } else {
                    callback.onSuccess(pcConversations);
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                callback.onError(errorCode);
            }
        }, conversationType);
    }

    /**
     * Requires a non-empty list: the ids are joined with commas and the trailing comma is cut, so
     * targets "12" and "34" give "12,34", while an empty list would make substring(0, -1) throw.
     * getConversationList only calls it with at least one entry.
     */
    public void getConversationInfo(final List<PcConversation> resultList, final RongIMClient.ResultCallback<List<PcConversation>> callback) {
        StringBuilder stringBuilder = new StringBuilder();
        for (PcConversation pcConversation : resultList) {
            stringBuilder.append(pcConversation.getTargetId()).append(",");
        }
        final String url = Urls.GET_IM_USER_INFO;
        HashMap<String, String> params = new HashMap<>();
        String ids = stringBuilder.toString();
        params.put("ids", ids.substring(0, ids.length() - 1));
        params.put("imUserId", getUserId());
        // Uses a cache-first GET. Each returned entry fills the first conversation whose target
        // equals its imUserId; conversations with no entry keep their defaults. Any exception,
        // including a response without a "list" array, is reported as RC_NET_UNAVAILABLE, as is a
        // network failure.
        PCHttpManager.getInstance().asyncRequest(url, new RequestCallBackHandler() {
            @Override
            public void onFailure(int i, Exception e) {
                callback.onError(RongIMClient.ErrorCode.RC_NET_UNAVAILABLE);
            }

            @Override
            public void onResponse(Object o, HttpManager.PCResponse pcResponse) {
                try {
                    JSONObject result = new JSONObject(pcResponse.getResponse());
                    JSONArray conversationTypes = result.optJSONArray("list");
                    for (int i = 0; i < conversationTypes.length(); i++) {
                        JSONObject conversation = conversationTypes.optJSONObject(i);
                        for (PcConversation pcConversation : resultList) {
                            if (pcConversation.getTargetId().equals(conversation.optString("imUserId"))) {
                                pcConversation.setDealerId(conversation.optString("dealerId"));
                                pcConversation.setMobile(conversation.optString("mobile"));
                                pcConversation.setSalesId(conversation.optString("salesId"));
                                pcConversation.setDealerShortName(conversation.optString("dealerShortName"));
                                pcConversation.setDealerName(conversation.optString("dealerName"));
                                pcConversation.setLevel(conversation.optString("level"));
                                pcConversation.setPoc400Phone(conversation.optString("poc400Phone"));
                                pcConversation.setId(conversation.optString("id"));
                                pcConversation.setStoreUrl(conversation.optString("storeUrl"));
                                pcConversation.setTargetName(conversation.optString("nick"));
                                pcConversation.setIsBlack(conversation.optInt("isBlack"));
                                pcConversation.setTopSalesId(conversation.optInt("topSalesId"));
                                pcConversation.setIsCertified(conversation.optInt("isCertified"));
                                // A portrait already set from the SDK conversation wins; the
                                // server's headUrl is used only when none is present.
                                if (TextUtils.isEmpty(pcConversation.getPortraitUrl())) {
                                    pcConversation.setPortraitUrl(conversation.optString("headUrl"));
                                }
                                // Stops at the first match, so one server entry fills at most one
                                // conversation.
                                break;
                            }
                        }
                    }
                    callback.onSuccess(resultList);
                } catch (Exception e) {
                    callback.onError(RongIMClient.ErrorCode.RC_NET_UNAVAILABLE);
                    e.printStackTrace();
                }
            }

            @Override
            public Object doInBackground(HttpManager.PCResponse pcResponse) {
                return null;
            }
        }, HttpManager.RequestType.CACHE_FIRST, HttpManager.RequestMode.GET, url, null, params);
    }

    public void getConversation(String targetId, final RongIMClient.ResultCallback<Conversation> callback) {
        // Always looks up a PRIVATE conversation; sendNotification uses this to read the mute
        // status.
        RongIMClient.getInstance().getConversation(Conversation.ConversationType.PRIVATE, targetId, callback);
    }
    //获取所有的回话列表

    //获取对应回话列表的历史消息
    public void getLatestMessages(Conversation.ConversationType conversationType, String targetId, int count, final RongIMClient.ResultCallback<List<Message>> callback) {
        // Passes the latest count messages through; a null callback is allowed.
        RongIMClient.getInstance().getLatestMessages(conversationType, targetId, count, new RongIMClient.ResultCallback<List<Message>>() {
            @Override
            public void onSuccess(List<Message> messages) {
                if (callback != null) {
                    callback.onSuccess(messages);
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                if (callback != null) {
                    callback.onError(errorCode);
                }
            }
        });
    }

    public void sendReadReceiptMessage(String targetId, long sentTime) {
        // Sends the receipt with a null callback, so its result is not reported.
        RongIMClient.getInstance().sendReadReceiptMessage(Conversation.ConversationType.PRIVATE, targetId, sentTime, null);
    }

    //发送已读回执的接口处理
    public interface RongImCallBack {
        /**
         * Called with the message for which a read receipt arrived.
         */
        void onRongImCallBack(Message message);
    }

    public void setReadReceiptListener(final RongImCallBack callback) {
        // Replaces the SDK's single global read-receipt listener. Only onReadReceiptReceived is
        // forwarded; request and response receipts are ignored.
        RongIMClient.setReadReceiptListener(new RongIMClient.ReadReceiptListener() {
            @Override
            public void onReadReceiptReceived(Message message) {
                if (callback != null) {
                    callback.onRongImCallBack(message);
                }
            }

            @Override
            public void onMessageReceiptRequest(Conversation.ConversationType conversationType, String s, String s1) {

            }

            @Override
            public void onMessageReceiptResponse(Conversation.ConversationType conversationType, String s, String s1, HashMap<String, Long> hashMap) {

            }
        });
    }
    //发送已读回执

    //获取会话历史记录
    public void getHistoryMessages(Conversation.ConversationType conversationType, String targetId, int oldestMessageId, int
            count, final RongIMClient.ResultCallback<List<Message>> callback) {
        // Loads local history older than oldestMessageId; a null callback is allowed.
        RongIMClient.getInstance().getHistoryMessages(conversationType, targetId, oldestMessageId, count, new RongIMClient.ResultCallback<List<Message>>() {
            @Override
            public void onSuccess(List<Message> messages) {
                if (callback != null) {
                    callback.onSuccess(messages);
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                if (callback != null) {
                    callback.onError(errorCode);
                }
            }
        });
    }

    public void getHistoryMessages(Conversation.ConversationType conversationType, String targetId, String objectName, int timestamp, int count, final RongIMClient.ResultCallback<List<Message>> callback) {
        // Variant filtered by message object name and an int timestamp; otherwise a plain
        // pass-through.
        RongIMClient.getInstance().getHistoryMessages(conversationType, targetId, objectName, timestamp, count, new RongIMClient.ResultCallback<List<Message>>() {
            @Override
            public void onSuccess(List<Message> messages) {
                if (callback != null) {
                    callback.onSuccess(messages);
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                if (callback != null) {
                    callback.onError(errorCode);
                }
            }
        });
    }

    public void addToBlacklist(String userId, RongIMClient.OperationCallback operationCallback) {
        // SDK-side blacklist; separate from the server-side list changed by
        // addConversationToBlack.
        RongIMClient.getInstance().addToBlacklist(userId, operationCallback);
    }

    public void removeFromBlacklist(String userId, RongIMClient.OperationCallback operationCallback) {
        RongIMClient.getInstance().removeFromBlacklist(userId, operationCallback);
    }

    public void addOrRemoveToBlackList(boolean isAdd, String userId, RongIMClient.OperationCallback operationCallback) {
        // true adds the user to the SDK blacklist, false removes them.
        if (isAdd) {
            addToBlacklist(userId, operationCallback);
        } else {
            removeFromBlacklist(userId, operationCallback);
        }
    }

    public void getBlacklistStatus(String userId, RongIMClient.ResultCallback<RongIMClient.BlacklistStatus> callback) {
        // Passes the SDK status straight to the caller's callback without a null check.
        RongIMClient.getInstance().getBlacklistStatus(userId, callback);

    }

    public void getRemoteHistoryMessages(Conversation.ConversationType conversationType, String targetId, long dateTime, int count, final RongIMClient.ResultCallback<List<Message>> callback) {
        // Fetches history from the server before dateTime; a null callback is allowed.
        RongIMClient.getInstance().getRemoteHistoryMessages(conversationType, targetId, dateTime, count, new RongIMClient.ResultCallback<List<Message>>() {
            @Override
            public void onSuccess(List<Message> messages) {
                if (callback != null) {
                    callback.onSuccess(messages);
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                if (callback != null) {
                    callback.onError(errorCode);
                }
            }
        });
    }

    public void getTextMessageDraft(Conversation.ConversationType conversationType, String targetId, final RongIMClient.ResultCallback<String> callback) {
        // Reads the saved draft text for one conversation.
        RongIMClient.getInstance().getTextMessageDraft(conversationType, targetId, new RongIMClient.ResultCallback<String>() {
            @Override
            public void onSuccess(String s) {
                if (callback != null) {
                    callback.onSuccess(s);
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                if (callback != null) {
                    callback.onError(errorCode);
                }
            }
        });
    }

    public void saveTextMessageDraft(Conversation.ConversationType conversationType, String targetId, String content, final RongIMClient.ResultCallback<Boolean> callback) {
        // Saves draft text for one conversation; a null callback is allowed.
        RongIMClient.getInstance().saveTextMessageDraft(conversationType, targetId, content, new RongIMClient.ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean bool) {
                if (callback != null) {
                    callback.onSuccess(bool);
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                if (callback != null) {
                    callback.onError(errorCode);
                }
            }
        });
    }

    private void parseInformationNotificationMessage(final String digest, final String extra) {
        // Empty or invalid extra JSON means nothing happens at all. A "uri" with the send-message
        // prefix stops here. Comment-list and like-list prefixes post their events and go on. The
        // notification is then skipped when a private chat screen is in front, the digest is
        // empty, or pushExpireTime (seconds; 0 means never) is not later than now. With an image
        // URL the notification appears only after Glide delivers the bitmap.
        JSONObject jsonExtra = null;
        if (!TextUtils.isEmpty(extra)) {
            try {
                jsonExtra = new JSONObject(extra);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if (jsonExtra != null) {
            final String title = jsonExtra.optString("title");
            final String imgUrl = jsonExtra.optString("imgUrl");
            final String jumpUrl = jsonExtra.optString("uri");
            long pushExpireTime = jsonExtra.optLong("pushExpireTime", 0);
            if (!TextUtils.isEmpty(jumpUrl)) {
                if (jumpUrl.startsWith("pcautobrowser://send-message")) {
                    return;
                } else if (jumpUrl.startsWith("pcautobrowser://commentMessageList")) {
                    EventBus.getDefault().post(new EventData.CommentMsgReceived("", 0L));
                } else if (jumpUrl.startsWith("pcautobrowser://likeMessageList")) {
                    EventBus.getDefault().post(new EventData.LikeMsgReceived("", 0L));
                }
            }
            if (ContextHelper.INSTANCE.currentActivity() instanceof PrivateConversationActivity) {
                return;
            }
            if (TextUtils.isEmpty(digest)) {
                return;
            }
            if (pushExpireTime > 0 && pushExpireTime <= System.currentTimeMillis() / 1000) {
                return;
            }
            if (!TextUtils.isEmpty(imgUrl)) {
                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Glide is started on the UI thread. Only onResourceReady is overridden,
                        // so if the image fails to load no notification is shown.
                        Glide.with(context).asBitmap().load(imgUrl).into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                // Contact id "0" makes the notification ID equal to the counter
                                // alone, so system notifications use IDs 0 to 100.
                                buildNotificationForSys(context, "0", title, digest, resource, jumpUrl);
                            }
                        });
                    }
                });
            } else {
                buildNotificationForSys(context, "0", title, digest, null, jumpUrl);
            }
        }
    }

    private void parseCommandNotificationMessage(CommandMessage commandMessage) {
        // Dispatches on the command name. followStatus and carCertificateSuccess are parsed into
        // models and posted on the common event channel; the certificate model is also kept in a
        // static field of InfoCenterMainFragment5370. signInNotify builds a system notification
        // unless expired, with no foreground check. toast shows a message. Other names are
        // ignored.
        String data = commandMessage.getData();
        String name = commandMessage.getName();
        if (TextUtils.equals(name, "followStatus")) {
            FollowStatusModel model = (FollowStatusModel) JsonUtil.fromJson(data, FollowStatusModel.class);
            if (model != null) {
                CommonExtKt.getCommonEvent().postValue(model);
            }
        } else if (TextUtils.equals(name, "carCertificateSuccess")) {
            CarCertificateSuccessModel model = (CarCertificateSuccessModel) JsonUtil.fromJson(data, CarCertificateSuccessModel.class);
            if (model != null) {
                InfoCenterMainFragment5370.certificateSuccessModel = model;
                CommonExtKt.getCommonEvent().postValue(model);
            }
        } else if (TextUtils.equals(name, "signInNotify")) {
            try {
                JSONObject jsonObject = new JSONObject(data);
                String title = jsonObject.optString("title");
                String jumpUri = jsonObject.optString("uri");
                String content = jsonObject.optString("content");
                long pushExpireTime = jsonObject.optLong("pushExpireTime", 0);
                // pushExpireTime is in seconds: with now at 1700000000 s, a value of 1699999999 is
                // dropped, and 0 disables the check.
                if (pushExpireTime > 0 && pushExpireTime <= System.currentTimeMillis() / 1000) {
                    return;
                }
                buildNotificationForSys(context, "0", title, content, null, jumpUri);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (TextUtils.equals(name, "toast")) {
            try {
                JSONObject json = new JSONObject(data);
                final String msg = json.optString("message");
                if (!TextUtils.isEmpty(msg)) {
                    // Posted to the main looper so ToastUtils.show runs on the main thread
                    // whatever thread delivered the command.
                    new Handler(Looper.getMainLooper())
                            .post(() -> ToastUtils.show(msg));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 当收到消息的时候回调该方法
     *
     * @param message 消息的实体。
     * @param i       剩余消息数目
     * @return 是否处理完该消息事件。
     */
    @Override
    public boolean onReceived(Message message, int i) {
        // SYSTEM messages go to the two parsers by content type; PRIVATE messages are handled
        // below; any other conversation type is only logged. Every path returns false.
        Log.i("RongImManager", "onReceived ... " + message.toString());
        if (message.getConversationType() == Conversation.ConversationType.SYSTEM) {
            if (message.getContent() instanceof InformationNotificationMessage) {
                InformationNotificationMessage messageContent = (InformationNotificationMessage) message.getContent();
                parseInformationNotificationMessage(messageContent.getMessage(), messageContent.getExtra());
            } else if (message.getContent() instanceof CommandMessage) {
                parseCommandNotificationMessage((CommandMessage) message.getContent());
            }
        } else if (message.getConversationType() == Conversation.ConversationType.PRIVATE) {
            // Runs for every private message before any filtering, so the unread total is
            // refreshed even for messages that are filtered out below.
            getInstants().getTotalUnreadCount(null);
            // Messages in a conversation whose target is the user's own IM id, and messages
            // without content, get no notification and no RongMessage event.
            if (!message.getTargetId().equals(getUserId()) && null != message.getContent()) {
                String title = "";
                String content = "";
                Uri uri = null;
                String userType = "";
                MessageContent messageContent = message.getContent();
                try {
                    // userType comes from the message's extra JSON; if it is missing or
                    // unparseable, userType stays "".
                    ExtraModel extraModel = (ExtraModel) JsonUtil.fromJson(messageContent.getExtra(), ExtraModel.class);
                    if (extraModel != null) {
                        userType = extraModel.userType;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Default title for sales senders; sender UserInfo, when present, replaces it with
                // the sender's name and also supplies the avatar URI.
                if (ExtraModel.isSales(userType)) {
                    title = "销售顾问";
                }
                if (null != messageContent.getUserInfo()) {
                    title = messageContent.getUserInfo().getName();
                    uri = messageContent.getUserInfo().getPortraitUri();
                }

                // Sales text goes through getNotificationContent, other text is used as is, and
                // images become a fixed label. Any other content type leaves content empty, which
                // blocks the notification but still lets the event below be posted.
                if (messageContent instanceof TextMessage) {
                    if (ExtraModel.isSales(userType)) {
                        content = getNotificationContent(((TextMessage) messageContent).getContent());
                    } else {
                        content = ((TextMessage) messageContent).getContent();
                    }
                } else if (messageContent instanceof ImageMessage) {
                    content = "[图片]";
                }
                // A notification needs a sender other than the user, non-empty content and a
                // userType that ExtraModel supports.
                if (!TextUtils.isEmpty(message.getSenderUserId()) && !message.getSenderUserId().equals(getUserId())) {
                    if (!TextUtils.isEmpty(content) && ExtraModel.isSupportUserType(userType)) {
                        sendNotification(context, message.getTargetId(), title, content, uri, userType);
                    }
                }
                // Posted even when no notification is shown. The avatar becomes "" when there is
                // no URI, and the remaining-count value from the SDK goes along as i.
                CommonExtKt.getCommonEvent().postValue(new RongMessage(message, i, title, uri != null ? uri.toString() : ""));
            }
        }
        return false;
    }

    /**
     * Target of the conversation the user has open; sendNotification skips it. Set through
     * setCurrentTargetId.
     */
    private static String currentTargetId = "";

    public void sendNotification(final Context context, final String targetId, final String title, final String content, final Uri uri, final String userType) {
        // Checks in order: logged in, non-empty target, target not the user, and target not the
        // open conversation. It then looks up the conversation: DO_NOT_DISTURB stops the
        // notification, while a null conversation or a failed lookup still notifies.
        if (!AccountUtils.isLogin()) {
            return;
        }
        if (TextUtils.isEmpty(targetId)) {
            return;
        }
        if (targetId.equals(getUserId())) {
            return;
        }
        if (!TextUtils.isEmpty(currentTargetId) && currentTargetId.equals(targetId)) {
            return;
        }
        getConversation(targetId, new RongIMClient.ResultCallback<Conversation>() {
            @Override
            public void onSuccess(Conversation conversation) {
                if (conversation == null || conversation.getNotificationStatus() != Conversation.ConversationNotificationStatus.DO_NOT_DISTURB) {
                    resolveNotify(context, targetId, title, content, uri, userType);
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                resolveNotify(context, targetId, title, content, uri, userType);
            }
        });
    }

    private void resolveNotify(final Context context, final String targetId, final String title, final String content, final Uri uri, final String userType) {
        // A private chat screen in front suppresses the notification. Without an avatar URI it is
        // built at once; otherwise the avatar bitmap is loaded on the UI thread and the
        // notification appears only when that load succeeds.
        if (ContextHelper.INSTANCE.currentActivity() instanceof PrivateConversationActivity) {
            return;
        }
        if (uri == null || TextUtils.isEmpty(uri.toString())) {
            buildNotificationForConversation(context, targetId, title, content, uri, null, userType);
        } else {
            ThreadUtils.runOnUiThread(() -> {
                Glide.with(context).asBitmap().load(uri).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        buildNotificationForConversation(context, targetId, title, content, uri, resource, userType);
                    }
                });
            });
        }
    }

    private void buildNotificationForSys(Context context, String contactId, String title, String content, Bitmap bitmap, String jumpUrl) {
        // The counter runs 1 to 100 and then wraps: at 100 the next call makes it 101, which
        // resets it to 0. The ID is contact id times 100 plus the counter, for example contact "0"
        // with counter 7 gives ID 7. A non-numeric contact id leaves the ID at 0.
        notificationCount++;
        if (notificationCount > 100) {
            notificationCount = 0;
        }
        int notificationId = 0;
        try {
            notificationId = Integer.parseInt(contactId);
            notificationId = notificationId * 100 + notificationCount;
        } catch (Exception e) {
            e.printStackTrace();
        }
        Bundle bundle = new Bundle();
        // The jump URL goes to LauncherActivity in the intent extras under rong_jumpUrl.
        bundle.putString("rong_jumpUrl", jumpUrl);
        Intent intent = new Intent(context, LauncherActivity.class);
        intent.putExtras(bundle);
        PushAutoTrackHelper.hookIntentGetActivity(context, notificationId, intent, PendingIntent.FLAG_CANCEL_CURRENT);
        // The request code is the notification ID. With FLAG_CANCEL_CURRENT a reused ID cancels
        // the earlier pending intent and replaces its extras. The two PushAutoTrackHelper calls
        // around it receive the same arguments.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, notificationId, intent, PendingIntent.FLAG_CANCEL_CURRENT);
        PushAutoTrackHelper.hookPendingIntentGetActivity(pendingIntent, context, notificationId, intent, PendingIntent.FLAG_CANCEL_CURRENT);
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context, NOTIFI_CHANNEL_ID);
        // The large icon falls back to the app icon when no bitmap was loaded. The ticker is
        // "title:content", or just the content when the title is empty.
        mBuilder.setContentTitle(title).setSmallIcon(com.aliyun.demo.R.drawable.app_icon, 0).setColor(Color.parseColor("#3464E0")).setLargeIcon(bitmap == null ? BitmapFactory.decodeResource(context.getResources(), com.aliyun.demo.R.drawable.app_icon) : bitmap).setContentText(content).setContentIntent(pendingIntent)
                .setWhen(System.currentTimeMillis()).setPriority(Notification.PRIORITY_MAX).setOngoing(false).setDefaults(Notification.DEFAULT_ALL).setAutoCancel(true)
                .setTicker((TextUtils.isEmpty(title) ? "" : title + ":") + content);
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            // On API 29+ the channel is created again before every post, which also covers a
            // channel the user deleted.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
            ) {
                NotificationChannel notificationChannel = new NotificationChannel(
                        NOTIFI_CHANNEL_ID,
                        "重要消息",
                        NotificationManager.IMPORTANCE_HIGH);
                notificationManager.createNotificationChannel(notificationChannel);
            }
            Notification notification = mBuilder.build();
            // A repeated ID replaces the earlier notification with that ID instead of adding one,
            // so each contact has 101 slots.
            notificationManager.notify(notificationId, notification);
            PushAutoTrackHelper.onNotify(notificationManager, notificationId, notification);
        }
    }

    private void buildNotificationForConversation(Context context, String contactId, String title, String content, Uri uri, Bitmap bitmap, String userType) {
        // Same ID scheme as buildNotificationForSys. The tap target depends on userType: sales
        // opens ConversationActivity with a PcConversation marked isFromMsg, and common or
        // official opens PrivateConversationActivity. Any other type shows nothing, though the
        // counter has already moved.
        notificationCount++;
        if (notificationCount > 100) {
            notificationCount = 0;
        }
        int notificationId = 0;
        try {
            notificationId = Integer.parseInt(contactId);
            notificationId = notificationId * 100 + notificationCount;
        } catch (Exception e) {
            e.printStackTrace();
        }
        Intent intent = null;
        if (ExtraModel.isSales(userType)) {
            PcConversation pcConversation = new PcConversation(contactId);
            pcConversation.setPortraitUrl(uri != null ? uri.toString() : "");
            pcConversation.setTargetName(title);
            intent = new Intent(context, ConversationActivity.class);
            Bundle bundle = new Bundle();
            bundle.putParcelable("conversation", pcConversation);
            bundle.putBoolean("isFromMsg", true);
            intent.putExtras(bundle);
        } else if (ExtraModel.isCommon(userType) || ExtraModel.official(userType)) {
            intent = PrivateConversationActivity.getIntent(context,
                    contactId,
                    "",
                    title,
                    uri == null ? "" : uri.toString()
            );
        }
        if (intent == null) {
            return;
        }
        PushAutoTrackHelper.hookIntentGetActivity(context, notificationId, intent, PendingIntent.FLAG_CANCEL_CURRENT);
        PendingIntent pendingIntent = PendingIntent.getActivity(context, notificationId, intent, PendingIntent.FLAG_CANCEL_CURRENT);
        PushAutoTrackHelper.hookPendingIntentGetActivity(pendingIntent, context, notificationId, intent, PendingIntent.FLAG_CANCEL_CURRENT);
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context, NOTIFI_CHANNEL_ID);
        // The title gets a fixed suffix after the sender's name; the ticker still uses the bare
        // name.
        mBuilder.setContentTitle(title + " 私信了你").setSmallIcon(com.aliyun.demo.R.drawable.app_icon, 0).setColor(Color.parseColor("#3464E0")).setLargeIcon(bitmap == null ? BitmapFactory.decodeResource(context.getResources(), com.aliyun.demo.R.drawable.app_icon) : bitmap).setContentText(content).setContentIntent(pendingIntent)
                .setWhen(System.currentTimeMillis()).setPriority(Notification.PRIORITY_MAX).setOngoing(false).setDefaults(Notification.DEFAULT_ALL).setAutoCancel(true)
                .setTicker((TextUtils.isEmpty(title) ? "" : title + ":") + content);
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
            ) {
                NotificationChannel notificationChannel = new NotificationChannel(
                        NOTIFI_CHANNEL_ID,
                        "重要消息",
                        NotificationManager.IMPORTANCE_HIGH);
                notificationManager.createNotificationChannel(notificationChannel);
            }
            Notification notification = mBuilder.build();
            notificationManager.notify(notificationId, notification);
            PushAutoTrackHelper.onNotify(notificationManager, notificationId, notification);
        }
    }

    private String getNotificationContent(String content) {

        // Null or empty becomes "". Text not starting with "{" is returned unchanged. JSON with a
        // known "type" becomes a fixed phrase, some filled from its fields:
        // {"type":"pcModel","name":"X"} gives X followed by the fixed question. An unknown type
        // gives a fixed fallback phrase. JSON without "type" is returned raw, and text that fails
        // to parse is returned unchanged.
        if (TextUtils.isEmpty(content)) {
            content = "";
        }
        if (content.startsWith("{")) {
            try {
                JSONObject jsonObject = new JSONObject(content);
                String key = jsonObject.optString("type");
                if (!TextUtils.isEmpty(key)) {
                    if ("xdj".equals(key)) {
                        content = "嗨，我看上了这款车，有优惠吗？";
                    } else if ("zxcx".equals(key)) {
                        content = jsonObject.optString("modelName") + "最低价是多少?";
                    } else if ("tuangou".equals(key)) {
                        content = "你好,我打算在" + jsonObject.optString("regionName") + "买这款车。有团购活动的话,麻烦打我电话:" + jsonObject.optString("mobile");
                    } else if ("kjzx".equals(key) || "model".equals(key)) {
                        content = "这个价格能拿到这款车吗？";
                    } else if ("serial".equals(key)) {
                        content = "邀请你足不出户VR看……";
                    } else if ("pcModel".equals(key)) {
                        content = jsonObject.optString("name") + "最低价是多少?";
                    } else {
                        content = "未知消息";
                    }
                }
            } catch (Exception ex) {
            }
        }
        return content;

    }

    private void removeNotification(String targetId) {
        // Cancels IDs from target times 100 up to that plus the current counter, inclusive: target
        // "12" with counter 3 cancels 1200 to 1203. A non-numeric target throws inside the try and
        // nothing is cancelled; a negative start is skipped.
        if (context == null) {
            return;
        }
        try {
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (!TextUtils.isEmpty(targetId)) {
                int startIndex = Integer.parseInt(targetId) * 100;
                if (startIndex > -1) {
                    for (int i = 0; i <= notificationCount; i++) {
                        notificationManager.cancel(startIndex);
                        startIndex++;
                    }
                }
            }
        } catch (Exception ex) {
        }

    }

    private void removeAllNotification() {
        if (context == null) {
            return;
        }
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Cancels every notification this app has posted, system ones included.
        notificationManager.cancelAll();
    }

    /**
     * Read-only access to the static target of the open conversation.
     */
    public static String getCurrentTargetId() {
        return currentTargetId;
    }

    public void setCurrentTargetId(String currentTargetId) {
        // Also clears notifications already shown for that conversation. Passing null or "" turns
        // off the suppression in sendNotification, and removeNotification then does nothing.
        RongImManager.currentTargetId = currentTargetId;
        removeNotification(currentTargetId);
    }

    //设置会话为置顶状态
    public void setConversationToTop(Conversation.ConversationType conversationType, String targetId, boolean isTop, final RongIMClient.ResultCallback<Boolean> callback) {
        // Pins or unpins the conversation through the SDK.
        RongIMClient.getInstance().setConversationToTop(conversationType, targetId, isTop, callback);
    }

    public void addConversationToBlack(String ids, RequestCallBackHandler callBackHandler) {
        // Server-side block: ids are sent verbatim as blackUserIds with the stored IM userId as a
        // form-encoded POST, forcing the network. The caller's handler gets the raw response, and
        // the SDK blacklist is not changed.
        final String preUrl = Urls.ADD_IM_BLACK;
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/x-www-form-urlencoded");
        HashMap<String, String> params = new HashMap<>();
        params.put("blackUserIds", ids);
        params.put("imUserId", getUserId());
        PCHttpManager.getInstance().asyncRequest(Urls.ADD_IM_BLACK, callBackHandler, HttpManager.RequestType.FORCE_NETWORK, HttpManager.RequestMode.POST, preUrl, headers, params);
    }

    public void removeConversationFromBlack(String ids, RequestCallBackHandler callBackHandler) {
        // Reverse of addConversationToBlack, with the same form POST layout against
        // REMOVE_IM_BLACK.
        final String preUrl = Urls.REMOVE_IM_BLACK;
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/x-www-form-urlencoded");
        HashMap<String, String> params = new HashMap<>();
        params.put("blackUserIds", ids);
        params.put("imUserId", getUserId());
        PCHttpManager.getInstance().asyncRequest(Urls.REMOVE_IM_BLACK, callBackHandler, HttpManager.RequestType.FORCE_NETWORK, HttpManager.RequestMode.POST, preUrl, headers, params);
    }

    public void removeConversation(Conversation.ConversationType conversationType, String targetId, RongIMClient.ResultCallback callback) {
        // Deletes the conversation entry through the SDK; the raw callback type is passed on
        // unchanged.
        RongIMClient.getInstance().removeConversation(conversationType, targetId, callback);
    }

    /**
     * 设置消息会话提醒状态
     *
     * @param type     会话类型。
     * @param targetId 会话 Id。
     * @param onBlock  提醒状态。
     */
    public void setConversationNotificationStatus(final Conversation.ConversationType type, final String targetId, Conversation.ConversationNotificationStatus onBlock, RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus> callback) {
        // DO_NOT_DISTURB set here is the status that sendNotification checks before notifying.
        RongIMClient.getInstance().setConversationNotificationStatus(type, targetId, onBlock, callback);
    }

    //插入结果本地发送到会话列表
    public void insertIncomingMessage(Conversation.ConversationType type, String targetId, String senderUserId, Message.ReceivedStatus receivedStatus, MessageContent content, RongIMClient.ResultCallback<Message> callback) {
        // Uses the current time as the sent time.
        insertIncomingMessage(type,targetId,senderUserId,receivedStatus,content,System.currentTimeMillis(),callback);
    }
    public void insertIncomingMessage(Conversation.ConversationType type, String targetId, String senderUserId, Message.ReceivedStatus receivedStatus, MessageContent content,long sentTime,final RongIMClient.ResultCallback<Message> callback) {
        // After a successful insert the caller is told first, then a RongMessage is posted on the
        // BusProvider bus. Messages received live are posted on the common event channel instead,
        // so listeners on one do not see the other.
        RongIMClient.getInstance().insertIncomingMessage(type, targetId, senderUserId, receivedStatus, content, sentTime, new RongIMClient.ResultCallback<Message>() {
            @Override
            public void onSuccess(Message message) {
                if (callback != null) {
                    callback.onSuccess(message);
                }
                BusProvider.getEventBusInstance().post(new RongMessage(message));
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                if (callback != null) {
                    callback.onError(errorCode);
                }
            }
        });
    }

    public void insertOutgoingMessage(Conversation.ConversationType type, String targetId, Message.SentStatus sentStatus, MessageContent content, final RongIMClient.ResultCallback<Message> callback) {
        // Uses the current time as the sent time.
        insertOutgoingMessage(type, targetId, sentStatus, content, System.currentTimeMillis(), callback);
    }
    public void insertOutgoingMessage(Conversation.ConversationType type, String targetId, Message.SentStatus sentStatus, MessageContent content,long sentTime, final RongIMClient.ResultCallback<Message> callback) {
        // Same flow as insertIncomingMessage: the caller first, then a RongMessage on the
        // BusProvider bus.
        RongIMClient.getInstance().insertOutgoingMessage(type, targetId, sentStatus, content, sentTime, new RongIMClient.ResultCallback<Message>() {
            @Override
            public void onSuccess(Message message) {
                if (callback != null) {
                    callback.onSuccess(message);
                }
                BusProvider.getEventBusInstance().post(new RongMessage(message));
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                if (callback != null) {
                    callback.onError(errorCode);
                }
            }
        });

    }

    /**
     * Event for a new or inserted message. i is the SDK's remaining-count value for live messages
     * and 0 for inserted ones; senderName and senderHead stay "" unless given.
     */
    public class RongMessage {
        public int i;
        public String senderHead = "";
        public String senderName="";
        public Message message;

        public RongMessage(Message message) {
            this.message = message;
        }

        public RongMessage(Message message, int i, String senderName, String senderHead) {
            this.message = message;
            this.i = i;
            this.senderHead = senderHead;
            this.senderName = senderName;
        }
    }

    /**
     * Overlay state shared by showNotifyBox, its click handler and its delayed removal.
     */
    private WindowManager wm;
    private View notifyView;
    private long showTime;

    public void showNotifyBox(final Context context, final String targetId, final String name, final String content, final Uri headerUri) {
        // The window manager and view are made once and reused, so repeated calls refresh the text
        // and avatar of the same view.
        if (wm == null) {
            wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        }
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        // Window type by version: below API 24 a toast window, from API 26 the application overlay
        // type, and API 24 to 25 the phone type.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            params.type = WindowManager.LayoutParams.TYPE_TOAST;
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            params.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            params.type = WindowManager.LayoutParams.TYPE_PHONE;
        }
        // Touches outside the box pass to the windows below, and the box never takes input focus
        // or the soft keyboard.
        params.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM;
        params.format = PixelFormat.TRANSLUCENT; // 设置图片格式，效果为背景透明
        params.width = wm.getDefaultDisplay().getWidth();
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity =  Gravity.TOP;
        if (notifyView == null) {
            notifyView = LayoutInflater.from(context).inflate(cn.com.dalbelia.android.browser.R.layout.im_custom_notify_layout, null);
        }
        try {
            // isShow keeps a view already on screen from being added twice; a second call only
            // updates its contents.
            if (!isShow) {
                isShow = true;
                wm.addView(notifyView, params);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        GlideUtils.loadUriNoCacheCircleCrop(headerUri, ((ImageView) notifyView.findViewById(cn.com.dalbelia.android.browser.R.id.header)), com.aliyun.demo.R.drawable.user_header);
        ((TextView) notifyView.findViewById(cn.com.dalbelia.android.browser.R.id.name)).setText(name);
        ((TextView) notifyView.findViewById(com.pc.utils.R.id.content)).setText(content);
        // The listener is replaced on every call, so a tap opens the most recent target, then
        // removes the box and clears isShow.
        notifyView.findViewById(cn.com.dalbelia.android.browser.R.id.im_custom_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                PcConversation pcConversation = new PcConversation(targetId);
                pcConversation.setPortraitUrl(headerUri != null ? headerUri.toString() : "");
                pcConversation.setTargetName(name);
                final Bundle bundle = new Bundle();
                bundle.putParcelable("conversation", pcConversation);
                IntentUtils.startActivity(context, ConversationActivity.class, bundle, true);
                try {
                    isShow = false;
                    wm.removeView(notifyView);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Each call restamps the time, and the delayed check removes the box only if 3 s have
        // passed since the latest stamp. A second call at 2 s keeps the box: the first check at 3
        // s sees 1 s and skips, and the second at 5 s removes it.
        showTime = System.currentTimeMillis();
        ContextHelper.gMainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (System.currentTimeMillis() - showTime >= 3 * 1000) {
                    try {
                        if (isShow) {
                            isShow = false;
                            wm.removeView(notifyView);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }, 3 * 1000);
    }

    /**
     * True while notifyView is attached to the window manager.
     */
    private boolean isShow = false;

    public void checkOverlaysPermission(Context context,String pageName) {
        // Each of the two named pages prompts once; after any first call both flags are cleared.
        // Other page names check on every call. When overlays are not allowed, request code 7 is
        // passed to Permissions, and a grant triggers no follow-up action.
        if (pageName.equals("MessageFragment") && !showNotifyPermision1) {
            return;
        }
        showNotifyPermision1 = false;
        if (pageName.equals("ConversationActivity") && !showNotifyPermision2) {
            return;
        }
        showNotifyPermision2 = false;


        if (!PermissionUtils.canDrawOverlays(context)) {
            Permissions.checkPermissionAndRequest(context,
                    7,
                    new Permissions.OnPermissionHandler() {
                        @Override
                        public void onGranted(List<String> permissionName, boolean usePermission) {

                        }
                    });
        }
    }

    /**
     * Home screen listener for the total unread count, fed by getTotalUnreadCount on both success
     * and error.
     */
    public interface HomeRongUnReadCallback {
        void onSuccess(Integer integer);

        void onError(RongIMClient.ErrorCode errorCode);
    }
}

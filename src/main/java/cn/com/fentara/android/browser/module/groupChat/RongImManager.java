/*
 * Wraps RongIMClient and the app's HTTP layer behind static calls for chat connection, messages,
 * unread counts and group moderation. connectRongYun calls getRongToken, which asks the app server
 * for a token using the session cookie, stores it through SettingSaveUtil and then calls connect;
 * if that request fails, the stored token is used instead. The token stored there is the state the
 * methods share: logout empties it, which stops that fallback from connecting. On a successful
 * connect a listener clears local unread state for group conversations reported by other devices.
 * The remaining methods either forward straight to RongIMClient or send permission and ban
 * requests with the same cookie header.
 */
package cn.com.fentara.android.browser.module.groupChat;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.fentara.android.browser.model.Account;
import cn.com.fentara.android.browser.utils.AccountUtils;
import cn.com.fentara.android.browser.utils.EnvUtil;
import cn.com.fentara.android.browser.utils.SettingSaveUtil;
import cn.com.fentara.android.common.config.Urls;

import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.RecallNotificationMessage;
import io.rong.message.TextMessage;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Every member is static and the class holds no fields; the only shared state is the token kept
 * through SettingSaveUtil.
 */
public class RongImManager {
    /**
     * 连接融云
     * @param context
     */
    public static void connectRongYun(final Context context) {
        // Without a logged-in account nothing happens, not even a connect with the stored token.
        if(AccountUtils.isLogin(context)) {
            //重新获取token并连接
            getRongToken(context);
        }
    }

    /**
     * 断开融云连接
     * */
    public static void disconnect() {
        // Unlike logout, this keeps the stored token, so a later failed token request can still
        // reconnect with it.
        RongIMClient.getInstance().disconnect();
    }

    /**
     * 登出
     * */
    public static void logout(Context context){
        // Emptying the token afterwards means a later failed getRongToken request finds nothing to
        // fall back on.
        RongIMClient.getInstance().logout();
        RongIMClient.getInstance().disconnect();
        //将token清空
        SettingSaveUtil.saveRongYunToken(context,"");
    }

    /**
     * 获取融云token,用来连接融云服务.
     * @param context
     */
    public static void getRongToken(final Context context) {
        if(AccountUtils.isLogin(context)) {
            final Account account = AccountUtils.getLoginAccount(context);
            Map<String, String> headerMap = new HashMap<String, String>();
            // The session id appended to the shared cookie prefix authenticates this request; the
            // moderation requests below build the same header.
            headerMap.put("Cookie", EnvUtil.COMMON_SESSION_ID_IN_COOKIE + account.getSessionId());
            Map<String, String> params = new HashMap<String, String>();
            params.put("userId", account.getUserId());

            // The request URL constant is passed twice, once as the first argument and again after
            // the request mode.
            HttpManager.getInstance().asyncRequest(Urls.GET_RONG_YUN_TOKEN, new RequestCallBackHandler() {
                @Override
                public Object doInBackground(HttpManager.PCResponse pcResponse) {
                    // Nothing is parsed here; onResponse reads the raw response string itself.
                    return null;
                }

                @Override
                public void onResponse(Object o, HttpManager.PCResponse pcResponse) {
                    Log.i("lgy", "RongToken.onResponse");

                    try {
                        // A body that is not JSON throws, is caught below, and leaves the stored
                        // token and the connection untouched.
                        JSONObject jsonObj = new JSONObject(pcResponse.getResponse());
                        if (jsonObj != null) {
                            // optInt yields 0 when "code" is absent, and optString yields an empty
                            // string when "token" is absent.
                            if (jsonObj.optInt("code") == 0) {
                                String token = jsonObj.optString("token");
                                // The token is stored before connecting so that a later failed
                                // request can reuse it.
                                SettingSaveUtil.saveRongYunToken(context,token);
                                Log.i("lgy", "userId==" + account.getUserId());
                                connect(context,token);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(int i, Exception e) {
                    Log.i("lgy", "RongToken.onFailure");
                    e.printStackTrace();
                    //连接失败.从本地sp中获取token尝试连接
                    if(!TextUtils.isEmpty(SettingSaveUtil.getRongYunToken(context))) {
                        connect(context,SettingSaveUtil.getRongYunToken(context));
                    }
                }
            }, HttpManager.RequestType.FORCE_NETWORK, HttpManager.RequestMode.GET, Urls.GET_RONG_YUN_TOKEN, headerMap, params);
        }
    }

    /**
     * 连接融云服务。只有先完成融云的connect后才能使用融云的相关功能
     * @param context
     * @param token
     */
    public static void connect(final Context context,final String token) {

        Log.i("lgy", "connect");

        // The token is passed to RongIMClient unchecked; an empty one is handled in
        // onTokenIncorrect.
        RongIMClient.connect(token, new RongIMClient.ConnectCallback() {
            @Override
            public void onTokenIncorrect() {
                Log.i("lgy", "connect.onTokenIncorrect");
                //连接融云失败时，如果没有token则重新请求
                if(TextUtils.isEmpty(token)) {
                    getRongToken(context);
                }
            }

            @Override
            public void onSuccess(String userId) {
                Log.i("lgy", "connect.onSuccess.userId==" + userId);
                // This listener is registered on each successful connect, and it reacts only to
                // GROUP conversations.
                RongIMClient.getInstance().setSyncConversationReadStatusListener(new RongIMClient.SyncConversationReadStatusListener() {
                    @Override
                    public void onSyncConversationReadStatus(Conversation.ConversationType conversationType, String targetId) {
                        //接收到多端消息清除时回调（该回调接口为 服务端为保证多端会话同步而 push 时触发该回调）
                        if(conversationType == Conversation.ConversationType.GROUP){
                            // Clears the local unread count for the group.
                            // clearMessagesUnreadStatus sends no read receipt for a group
                            // targetId.
                            RongImManager.clearMessagesUnreadStatus(Conversation.ConversationType.GROUP,targetId, new RongIMClient.ResultCallback<Boolean>() {
                                @Override
                                public void onSuccess(Boolean aBoolean) {
                                    Log.e("cww","多端设备清空成功");
                                }

                                @Override
                                public void onError(RongIMClient.ErrorCode errorCode) {

                                }
                            });
                        }
                    }
                });

            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                // Connection errors are only logged; nothing retries from here.
                Log.i("lgy", "connect.onError.errorCode=" + errorCode);
            }
        });
    }

    public static void setConnectionStatusListener(RongIMClient.ConnectionStatusListener listener){
        RongIMClient.getInstance().setConnectionStatusListener(listener);
    }

    /**
     * 获取本人在某圈子内的信息
     * @param context
     * @param groupId 圈子id
     * @param handler 回调
     */
    public static void getUserPermissionInGroup(Context context,String groupId,RequestCallBackHandler handler){
        // With no logged-in account the request is not sent and the handler is never called.
        if (AccountUtils.isLogin(context)) {
            Account account = AccountUtils.getLoginAccount(context);
            Map<String, String> headerMap = new HashMap<>();

            headerMap.put("Cookie", EnvUtil.COMMON_SESSION_ID_IN_COOKIE + account.getSessionId());
            Map<String, String> params = new HashMap<>();
            params.put("userId", account.getUserId());
            // The logged-in user's own id goes with the group id, asking for that user's rights in
            // the group.
            params.put("groupId", groupId);
            HttpManager.getInstance().asyncRequest(Urls.GROUP_CHAT_PERMISSION, handler, HttpManager.RequestType.FORCE_NETWORK,
                    HttpManager.RequestMode.GET, Urls.GROUP_CHAT_PERMISSION, headerMap, params);
        }

    }

    /**
     * 禁止某用户在某圈子内发信息
     * @param context
     * @param groupId 圈子id
     * @param targetUserId 目标用户的id
     * @param handler 回调
     */
    public static void bannedSendMessage(Context context,String groupId,String targetUserId,RequestCallBackHandler handler){
        if (AccountUtils.isLogin(context)) {
            Account account = AccountUtils.getLoginAccount(context);

            Map<String, String> headerMap = new HashMap<String, String>();
            headerMap.put("Cookie", EnvUtil.COMMON_SESSION_ID_IN_COOKIE + account.getSessionId());
            Map<String, String> params = new HashMap<String, String>();

            // Here userId is the target user, and the logged-in user appears only through the
            // session cookie header.
            params.put("userId", targetUserId);
            params.put("groupId", groupId);
            // Unlike the permission query, the ban request is sent as POST.
            HttpManager.getInstance().asyncRequest(Urls.GROUP_CHAT_BANNED_SEND, handler, HttpManager.RequestType.FORCE_NETWORK,
                    HttpManager.RequestMode.POST, Urls.GROUP_CHAT_BANNED_SEND, headerMap, params);
        }

    }
    /**
     * 禁止某用户进入服务
     * @param context
     * @param targetUserId 目标用户的id
     * @param handler 回调
     */
    public static void bannedJoin(Context context, String targetUserId, RequestCallBackHandler handler){
        if (AccountUtils.isLogin(context)) {
            Account account = AccountUtils.getLoginAccount(context);

            Map<String, String> headerMap = new HashMap<>();
            headerMap.put("Cookie", EnvUtil.COMMON_SESSION_ID_IN_COOKIE + account.getSessionId());
            Map<String, String> params = new HashMap<>();

            params.put("userId", targetUserId);
            // This ban carries no group id, only the target user.
            HttpManager.getInstance().asyncRequest(Urls.GROUP_CHAT_BANNED_JOIN, handler, HttpManager.RequestType.FORCE_NETWORK,
                    HttpManager.RequestMode.POST, Urls.GROUP_CHAT_BANNED_JOIN, headerMap, params);
        }

    }


    /**
     * 获取某会话的聊天记录
     * @param conversationType
     * @param targetId
     * @param oldestMessageId
     * @param count
     * @param callback
     */
    public static void getHistoryMessages(Conversation.ConversationType conversationType, String targetId, int oldestMessageId, int count, final RongIMClient.ResultCallback<List<Message>> callback) {
    	// oldestMessageId and count are handed unchanged to RongIMClient, which returns the local
    	// history through the callback.
    	RongIMClient.getInstance().getHistoryMessages(conversationType, targetId, oldestMessageId, count, callback);
    }

    /**
     * get history message int remote service
     * @param conversationType
     * @param targetId
     * @param dateTime is the last message send time， 如果你传 0 ， 将获取最新的 count 条数据
     * @param count
     * @param callback
     */
    public static void getRemoteHistoryMessages(Conversation.ConversationType conversationType, String targetId, long dateTime, int count, final RongIMClient.ResultCallback<List<Message>> callback) {
        // Per the note above, a dateTime of 0 asks for the latest count messages from the server.
        RongIMClient.getInstance().getRemoteHistoryMessages(conversationType, targetId, dateTime, count, callback);
    }

    /**
     * 发送消息
     * @param conversationType
     * @param targetId
     * @param textMessage 发送消息base
     * @param callback 发送结果回调.
     */

    public static void sendMessage(Conversation.ConversationType conversationType, String targetId, TextMessage textMessage, final IRongCallback.ISendMessageCallback callback) {

        // The two nulls are the push content and push data arguments, so no custom push text is
        // supplied.
        RongIMClient.getInstance().sendMessage(conversationType, targetId, textMessage, null, null, callback);
    }

    /**
     * 删除消息，messageId:消息在融云数据库中的id
     * @param messageId
     */
    public static void deleteMessages(int messageId) {
        // The single id is wrapped in an array because the client call takes a list of ids.
        int[] messageIds = new int[]{messageId};
        RongIMClient.getInstance().deleteMessages(messageIds, new RongIMClient.ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean) {

            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                // Failures are only logged; the caller gets no result either way.
                Log.i("lgy", "deleteMessages.onError==" + errorCode.getMessage());
            }
        });

    }


    /**
     * 设置消息接收的监听器。
     * @param listener
     */
    public static void setOnReceiveMessageListener(RongIMClient.OnReceiveMessageListener listener) {
        RongIMClient.setOnReceiveMessageListener(listener);
    }

    /**
     * 撤回消息
     * @param message
     * @param callback 可以为 NULL
     */
    public static void recallMessage(Message message, RongIMClient.ResultCallback<RecallNotificationMessage> callback) {
        // The null is the push content argument, so the recall carries no custom push text.
        RongIMClient.getInstance().recallMessage(message, null, callback);
    }
    /**
     * 设置撤回消息监听器。
     * @param listener
     */
    public static void setOnRecallMessageListener(RongIMClient.OnRecallMessageListener listener) {
        RongIMClient.setOnRecallMessageListener(listener);
    }
    /**
     * 获取所有的未读消息.
     * */
    public static void getTotalUnreadCount(RongIMClient.ResultCallback<Integer> callback) {
        RongIMClient.getInstance().getTotalUnreadCount(callback);
    }
    
    public static void getUnreadCount(Conversation.ConversationType conversationType, String targetId, RongIMClient.ResultCallback<Integer> callback) {
        RongIMClient.getInstance().getUnreadCount(conversationType, targetId, callback);
    }
    /** 获取指定会话类型中的所有未读消息。*/
    public static void getUnreadCount(RongIMClient.ResultCallback<Integer> callback, Conversation.ConversationType... conversationType) {
        RongIMClient.getInstance().getUnreadCount(callback,conversationType);
    }

    public static void getUnreadCount(Conversation.ConversationType conversationType,
                                      int appServiceId,RongIMClient.ResultCallback<Integer> callback) {
        // The numeric service id is turned into a string because the client expects a string
        // target id.
        RongIMClient.getInstance().getUnreadCount(conversationType, String.valueOf(appServiceId), callback);
    }

    /**清空某个会话的未读消息*/
    public static void clearMessagesUnreadStatus(Conversation.ConversationType conversationType,
                                                 String targetId,RongIMClient.ResultCallback<Boolean> callback){
        // Clears unread status locally, then sends a read receipt only for a PRIVATE
        // conversation. The current time as cutoff covers every message up to now.
        RongIMClient.getInstance().clearMessagesUnreadStatus(conversationType,targetId,callback);
        //同步多端会话未读数
        if (conversationType == Conversation.ConversationType.PRIVATE) {
            // The receipt goes out as soon as the clear call has been issued, without waiting for
            // the callback to report success.
            RongIMClient.getInstance().sendReadReceiptMessage(Conversation.ConversationType.PRIVATE, targetId, System.currentTimeMillis());
        }
    }

    public static void getConversation(String targetId,RongIMClient.ResultCallback<Conversation> callback) {
    	// Always looks up a PRIVATE conversation, whatever the target id refers to.
    	RongIMClient.getInstance().getConversation(Conversation.ConversationType.PRIVATE, targetId,
                new RongIMClient.ResultCallback<Conversation>() {
					
					@Override
					public void onSuccess(Conversation conversation) {
						int count = conversation.getUnreadMessageCount();
						// A read receipt is sent only when unread messages exist, using the
						// conversation's own sent time as the cutoff.
						if(count > 0) {
		                    //发送已读回执给对方
		                    RongIMClient.getInstance().sendReadReceiptMessage(Conversation.ConversationType.PRIVATE, targetId, conversation.getSentTime());
		                    
		                }
						// The caller's callback may be null; when it is set, it receives the
						// conversation after any receipt has been sent.
						if(callback != null) {
							
							callback.onSuccess(conversation);
						}
					}
					
					@Override
					public void onError(RongIMClient.ErrorCode errorCode) {
						if(callback != null) {
							callback.onError(errorCode);
						}
						
					}
				});
	}
    /**
     * 获取会话列表
     * @param callback
     */
    public static void getConversationList(RongIMClient.ResultCallback<List<Conversation>> callback) {
        RongIMClient.getInstance().getConversationList(callback);
    }
    
    /**
     * 获取会话列表
     * @param pageSize
     * @param time
     * @param callback
     */
    public static void getConversationListByPage(int pageSize ,long time,RongIMClient.ResultCallback<List<Conversation>> callback) {
        // Arguments are reordered to the client's signature, with callback first, and results are
        // limited to PRIVATE conversations.
        RongIMClient.getInstance().getConversationListByPage(callback, time, pageSize, Conversation.ConversationType.PRIVATE);
    }
    
    /**
     * get ALL history msg for one conversation
     * @param conversationType 会话类型
     * @param targetId
     * @param count 要获取的消息数量
     * @param callback 获取消息的回调
     */
     public static void getLatestMessages(Conversation.ConversationType conversationType, String targetId, int count, RongIMClient.ResultCallback<List<Message>> callback) {
         RongIMClient.getInstance().getLatestMessages(conversationType, targetId, count, callback);
     }

    /**
     * 获取某会话当前草稿。
     * @param conversationType
     * @param targetId
     * @param callback
     */
    public static void getTextMessageDraft(Conversation.ConversationType conversationType, String targetId, RongIMClient.ResultCallback<String> callback) {
        RongIMClient.getInstance().getTextMessageDraft(conversationType, targetId, callback);
    }

    /**
     * 保存当前会话输入的草稿。
     * @param conversationType
     * @param targetId
     * @param content 草稿内容，为 NULL 则删除此草稿
     * @param callback
     */
    public static void saveTextMessageDraft(Conversation.ConversationType conversationType, String targetId, String content, RongIMClient.ResultCallback<Boolean> callback) {
        // Per the note above, a null content deletes the draft instead of saving it.
        RongIMClient.getInstance().saveTextMessageDraft(conversationType, targetId, content, callback);
    }

    /**
     * 获取某用户的黑名单状态。
     * @param userId
     * @param callback
     */
    public static void getBlacklistStatus(String userId, RongIMClient.ResultCallback<RongIMClient.BlacklistStatus> callback){
        RongIMClient.getInstance().getBlacklistStatus(userId, callback);
    }

    /**
     * 获取聊天室的消息，获取聊天室消息的方式为从服务器端获取，并插入到本地存储。
     * @param targetId 聊天室 Id 。
     * @param recordTime 拉取第一条消息的 sendtime ，第一次拉取传 0 ， 会从服务器端获取最新 count 条消息。
     * @param count 拉取消息的数量
     * @param order 拉取的顺序， 可以根据消息发送时间顺序或者消息接收时间顺序来拉取。
     *              RongIMClient.TimestampOrder.RC_TIMESTAMP_ASC （根据消息发送的时间顺序来拉取） 或
     *              RongIMClient.TimestampOrder.RC_TIMESTAMP_DESC (根据消息接收的时间顺序来拉取).
     * @param callback
     */
    public static void getChatroomHistoryMessagesForNewOne(String targetId, long recordTime, int count, RongIMClient.TimestampOrder order, IRongCallback.IChatRoomHistoryMessageCallback callback){
        // Despite its name this only forwards to getChatroomHistoryMessages with the same
        // arguments.
        RongIMClient.getInstance().getChatroomHistoryMessages(targetId, recordTime, count, order, callback);
    }

    /**
     * 获取未读的 @ 消息
     * @param conversationType 会话类型
     * @param targetId ：会话 ID
     * @param callback 获取消息的回调
     */
    public static void getUnreadMentionedMessages(Conversation.ConversationType conversationType, String targetId, RongIMClient.ResultCallback<List<Message>> callback){
        RongIMClient.getInstance().getUnreadMentionedMessages(conversationType, targetId, callback);
    }

    /**
     * 同步会话阅读状态服务，注册同步会话阅读状态监听器后，如果多个设备登录同一个账号，
     * 只要其中有一个设备清除该会话未读数，即会发送通知给其他设备，该方法即为注册其他设备收到该通知的监听器。
     * @param type 会话类型，比如单聊，讨论组会话类型等，不可为null
     * @param targetId 根据不同的 conversationType，可能是用户 Id、讨论组 Id、群组 Id 、聊天室 Id
     * @param timestamp 该会话此设备最新消息的 sendTime
     */
    public static void syncConversationReadStatus(Conversation.ConversationType type, String targetId, long timestamp){
        // The outcome is only logged; callers get no result.
        RongIMClient.getInstance().syncConversationReadStatus(type, targetId, timestamp, new RongIMClient.OperationCallback() {
            @Override
            public void onSuccess() {
                Log.w("cww","清除成功!");
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                Log.e("cww","onError==="+errorCode);
            }
        });
    }

}

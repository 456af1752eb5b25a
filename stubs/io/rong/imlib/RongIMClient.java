// Stand-in for the RongCloud IM SDK (io.rong), which no registry serves: the members this app calls, written from its callers.
// The IM server can't be had, so this client is its own server, kept in the process: connect succeeds with any
// non-empty token (the one the app got from its backend); the connected user's id is the token's text before its
// first '@' (a RongCloud token names its navigation hosts after the '@'). A message sent while connected is stored
// with a message id, SENT, as the latest of its conversation, and handed to the receive listener (as the SDK
// hands over a message of the user's own from another device); sent while not connected it is stored FAILED.
// History (local and remote alike), the conversation list, unread counts, drafts, top/notification status and the
// blacklist are read from and written to that store. Callbacks come on the main thread; listeners are kept, and a
// connection status listener is told the present status when it is set.
package io.rong.imlib;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MentionedInfo;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.ImageMessage;
import io.rong.message.ReadReceiptMessage;
import io.rong.message.RecallNotificationMessage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class RongIMClient {

    private static final RongIMClient INSTANCE = new RongIMClient();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /**
     * Of these listeners only the receive listener and the connection status listener are ever
     * called here. The recall, read receipt and read status sync listeners are kept but never told
     * anything, because no server or other client sends such events; the SDK calls them when those
     * events arrive.
     */
    private static OnReceiveMessageListener receiveMessageListener;
    private static OnRecallMessageListener recallMessageListener;
    private static ConnectionStatusListener connectionStatusListener;
    private static ReadReceiptListener readReceiptListener;
    private SyncConversationReadStatusListener syncConversationReadStatusListener;

    /** The store: every message by id, the conversations (in order of their first message), blacklist. */
    private static final Map<Integer, Message> MESSAGES = new LinkedHashMap<>();
    /**
     * The messages, conversations and blacklist live in static memory. They are gone when the
     * process ends and are shared by every user who connects. The SDK instead keeps messages and
     * conversations in an on-disk database for each user.
     */
    private static final Map<String, Conversation> CONVERSATIONS = new LinkedHashMap<>();
    private static final Set<String> BLACKLIST = new HashSet<>();
    private static int lastMessageId;
    private static String userId;
    private static ConnectionStatusListener.ConnectionStatus status = ConnectionStatusListener.ConnectionStatus.DISCONNECTED;

    private RongIMClient() {
    }

    public static RongIMClient getInstance() {
        return INSTANCE;
    }

    public static void connect(String token, final ConnectCallback callback) {
        if (TextUtils.isEmpty(token)) {
            if (callback != null) {
                MAIN.post(callback::onTokenIncorrect);
            }
            return;
        }
        final String id = token.contains("@") ? token.substring(0, token.indexOf('@')) : token;
        setStatus(ConnectionStatusListener.ConnectionStatus.CONNECTING);
        MAIN.post(() -> {
            userId = id;
            if (callback != null) {
                callback.onDatabaseOpened(DatabaseOpenStatus.DATABASE_OPEN_SUCCESS);
            }
            setStatus(ConnectionStatusListener.ConnectionStatus.CONNECTED);
            if (callback != null) {
                callback.onSuccess(id);
            }
        });
    }

    public static void setOnReceiveMessageListener(OnReceiveMessageListener listener) {
        receiveMessageListener = listener;
    }

    public static void setOnRecallMessageListener(OnRecallMessageListener listener) {
        recallMessageListener = listener;
    }

    /** The new listener is told the client's present status first. */
    public static void setConnectionStatusListener(final ConnectionStatusListener listener) {
        connectionStatusListener = listener;
        final ConnectionStatusListener.ConnectionStatus now = status;
        if (listener != null) {
            MAIN.post(() -> listener.onChanged(now));
        }
    }

    public static void setReadReceiptListener(ReadReceiptListener listener) {
        readReceiptListener = listener;
    }

    public void setSyncConversationReadStatusListener(SyncConversationReadStatusListener listener) {
        syncConversationReadStatusListener = listener;
    }

    public void logout() {
        disconnect();
        // Only the id is cleared; the store stays. A different user who connects next sees the
        // same conversations, unlike the SDK, which opens that user's own database.
        userId = null;
    }

    public void disconnect() {
        if (status != ConnectionStatusListener.ConnectionStatus.DISCONNECTED) {
            setStatus(ConnectionStatusListener.ConnectionStatus.DISCONNECTED);
        }
    }

    public void sendMessage(Message message, String pushContent, String pushData,
                            IRongCallback.ISendMessageCallback callback) {
        send(message, callback);
    }

    public void sendMessage(Conversation.ConversationType type, String targetId, MessageContent content,
                            String pushContent, String pushData, IRongCallback.ISendMessageCallback callback) {
        send(Message.obtain(targetId, type, content), callback);
    }

    public void sendImageMessage(Conversation.ConversationType type, String targetId, ImageMessage content,
                                 String pushContent, String pushData, final SendImageMessageCallback callback) {
        // No upload happens here. The callback gets a single onProgress of 100 and the image
        // content is kept exactly as passed, whereas the SDK uploads the file first and reports
        // progress as it goes.
        final Message message = store(Message.obtain(targetId, type, content), Message.MessageDirection.SEND, userId,
                System.currentTimeMillis());
        message.setSentStatus(Message.SentStatus.SENDING);
        final boolean connected = isConnected();
        MAIN.post(() -> {
            if (callback != null) {
                callback.onAttached(message);
            }
            if (!connected) {
                message.setSentStatus(Message.SentStatus.FAILED);
                if (callback != null) {
                    callback.onError(message, ErrorCode.RC_NET_CHANNEL_INVALID);
                }
                return;
            }
            if (callback != null) {
                callback.onProgress(message, 100);
            }
            sent(message);
            if (callback != null) {
                callback.onSuccess(message);
            }
            deliver(message);
        });
    }

    /** A receipt goes to the other side only; nothing is stored. */
    public void sendReadReceiptMessage(Conversation.ConversationType type, String targetId, long timestamp) {
        sendReadReceiptMessage(type, targetId, timestamp, null);
    }

    public void sendReadReceiptMessage(Conversation.ConversationType type, String targetId, long timestamp,
                                       final IRongCallback.ISendMessageCallback callback) {
        // The receipt is only built and given a status. It is neither stored nor sent, so no read
        // receipt listener is ever told of it, whereas the SDK delivers it to the other side of
        // the conversation.
        final Message message = Message.obtain(targetId, type, new ReadReceiptMessage(timestamp));
        message.setMessageDirection(Message.MessageDirection.SEND);
        message.setSenderUserId(userId);
        message.setSentTime(System.currentTimeMillis());
        final boolean connected = isConnected();
        message.setSentStatus(connected ? Message.SentStatus.SENT : Message.SentStatus.FAILED);
        if (callback != null) {
            MAIN.post(() -> {
                callback.onAttached(message);
                if (connected) {
                    callback.onSuccess(message);
                } else {
                    callback.onError(message, ErrorCode.RC_NET_CHANNEL_INVALID);
                }
            });
        }
    }

    public void recallMessage(final Message message, String pushContent,
                              final ResultCallback<RecallNotificationMessage> callback) {
        Message kept = message == null ? null : MESSAGES.get(message.getMessageId());
        if (kept == null || !isConnected()) {
            fail(callback);
            return;
        }
        // The kept message's content is replaced by the notice in place, and the conversation is
        // refreshed from it. The SDK also tells the other side, whose recall listener then fires;
        // that cannot happen here.
        final RecallNotificationMessage recall = new RecallNotificationMessage(userId, System.currentTimeMillis());
        kept.setContent(recall);
        update(conversationOf(kept, false));
        success(callback, recall);
    }

    public void deleteMessages(int[] messageIds, ResultCallback<Boolean> callback) {
        Set<Conversation> touched = new HashSet<>();
        for (int id : messageIds) {
            Message removed = MESSAGES.remove(id);
            if (removed != null) {
                touched.add(conversationOf(removed, false));
            }
        }
        for (Conversation conversation : touched) {
            update(conversation);
        }
        success(callback, true);
    }

    public void insertIncomingMessage(Conversation.ConversationType type, String targetId, String senderUserId,
                                      Message.ReceivedStatus receivedStatus, MessageContent content, long sentTime,
                                      ResultCallback<Message> callback) {
        Message message = Message.obtain(targetId, type, content);
        message.setReceivedStatus(receivedStatus == null ? new Message.ReceivedStatus(0) : receivedStatus);
        message.setSentStatus(Message.SentStatus.RECEIVED);
        success(callback, store(message, Message.MessageDirection.RECEIVE, senderUserId, sentTime));
    }

    public void insertOutgoingMessage(Conversation.ConversationType type, String targetId, Message.SentStatus sentStatus,
                                      MessageContent content, long sentTime, ResultCallback<Message> callback) {
        Message message = Message.obtain(targetId, type, content);
        message.setSentStatus(sentStatus);
        success(callback, store(message, Message.MessageDirection.SEND, userId, sentTime));
    }

    public void getTotalUnreadCount(ResultCallback<Integer> callback) {
        int count = 0;
        for (Conversation conversation : CONVERSATIONS.values()) {
            count += conversation.getUnreadMessageCount();
        }
        success(callback, count);
    }

    public void getUnreadCount(Conversation.ConversationType type, String targetId, ResultCallback<Integer> callback) {
        Conversation conversation = CONVERSATIONS.get(key(type, targetId));
        success(callback, conversation == null ? 0 : conversation.getUnreadMessageCount());
    }

    public void getUnreadCount(ResultCallback<Integer> callback, Conversation.ConversationType... types) {
        int count = 0;
        for (Conversation conversation : conversations(types)) {
            count += conversation.getUnreadMessageCount();
        }
        success(callback, count);
    }

    public void clearMessagesUnreadStatus(Conversation.ConversationType type, String targetId,
                                          ResultCallback<Boolean> callback) {
        markRead(type, targetId);
        success(callback, true);
    }

    public void syncConversationReadStatus(Conversation.ConversationType type, String targetId, long timestamp,
                                           final OperationCallback callback) {
        markRead(type, targetId);
        if (callback != null) {
            MAIN.post(callback::onSuccess);
        }
    }

    public void getConversationList(ResultCallback<List<Conversation>> callback, Conversation.ConversationType... types) {
        success(callback, sorted(conversations(types)));
    }

    /** Conversations whose latest message is older than timeStamp (0: from the newest), at most count. */
    public void getConversationListByPage(ResultCallback<List<Conversation>> callback, long timeStamp, int count,
                                          Conversation.ConversationType... types) {
        List<Conversation> page = new ArrayList<>();
        for (Conversation conversation : sorted(conversations(types))) {
            if ((timeStamp <= 0 || conversation.getSentTime() < timeStamp) && page.size() < count) {
                page.add(conversation);
            }
        }
        success(callback, page);
    }

    public void getConversation(Conversation.ConversationType type, String targetId, ResultCallback<Conversation> callback) {
        success(callback, CONVERSATIONS.get(key(type, targetId)));
    }

    /** Takes the conversation off the list; its messages stay. */
    public void removeConversation(Conversation.ConversationType type, String targetId, ResultCallback<Boolean> callback) {
        success(callback, CONVERSATIONS.remove(key(type, targetId)) != null);
    }

    public void setConversationToTop(Conversation.ConversationType type, String targetId, boolean isTop,
                                     ResultCallback<Boolean> callback) {
        conversation(type, targetId).setTop(isTop);
        success(callback, true);
    }

    public void setConversationNotificationStatus(Conversation.ConversationType type, String targetId,
                                                  Conversation.ConversationNotificationStatus status,
                                                  ResultCallback<Conversation.ConversationNotificationStatus> callback) {
        conversation(type, targetId).setNotificationStatus(status);
        success(callback, status);
    }

    /** The newest count messages, newest first. */
    public void getLatestMessages(Conversation.ConversationType type, String targetId, int count,
                                  ResultCallback<List<Message>> callback) {
        success(callback, older(type, targetId, null, -1, Long.MAX_VALUE, count));
    }

    /** The count messages before oldestMessageId (-1: from the newest), newest first. */
    public void getHistoryMessages(Conversation.ConversationType type, String targetId, int oldestMessageId, int count,
                                   ResultCallback<List<Message>> callback) {
        success(callback, older(type, targetId, null, oldestMessageId, Long.MAX_VALUE, count));
    }

    public void getHistoryMessages(Conversation.ConversationType type, String targetId, String objectName,
                                   int oldestMessageId, int count, ResultCallback<List<Message>> callback) {
        success(callback, older(type, targetId, objectName, oldestMessageId, Long.MAX_VALUE, count));
    }

    /** The server's history is this store: the count messages sent before dateTime (0: from the newest). */
    public void getRemoteHistoryMessages(Conversation.ConversationType type, String targetId, long dateTime, int count,
                                         ResultCallback<List<Message>> callback) {
        if (!isConnected()) {
            fail(callback);
            return;
        }
        success(callback, older(type, targetId, null, -1, dateTime <= 0 ? Long.MAX_VALUE : dateTime, count));
    }

    /** Unread received messages that mention everyone or the connected user. */
    public void getUnreadMentionedMessages(Conversation.ConversationType type, String targetId,
                                           ResultCallback<List<Message>> callback) {
        List<Message> mentioned = new ArrayList<>();
        for (Message message : older(type, targetId, null, -1, Long.MAX_VALUE, Integer.MAX_VALUE)) {
            MentionedInfo info = message.getContent() == null ? null : message.getContent().getMentionedInfo();
            if (message.getMessageDirection() == Message.MessageDirection.RECEIVE && !isRead(message) && info != null
                    && (info.getType() == MentionedInfo.MentionedType.ALL
                    || info.getMentionedUserIdList() != null && info.getMentionedUserIdList().contains(userId))) {
                mentioned.add(message);
            }
        }
        success(callback, mentioned);
    }

    /** The chat room's messages before recordTime (0: from the newest), in the asked order. */
    public void getChatroomHistoryMessages(String targetId, long recordTime, int count, TimestampOrder order,
                                           final IRongCallback.IChatRoomHistoryMessageCallback callback) {
        if (callback == null) {
            return;
        }
        if (!isConnected()) {
            MAIN.post(() -> callback.onError(ErrorCode.RC_NET_CHANNEL_INVALID));
            return;
        }
        final List<Message> messages = older(Conversation.ConversationType.CHATROOM, targetId, null, -1,
                recordTime <= 0 ? Long.MAX_VALUE : recordTime, count);
        if (order == TimestampOrder.RC_TIMESTAMP_ASC) {
            java.util.Collections.reverse(messages);
        }
        final long syncTime = messages.isEmpty() ? 0 : messages.get(messages.size() - 1).getSentTime();
        MAIN.post(() -> callback.onSuccess(messages, syncTime));
    }

    public void getTextMessageDraft(Conversation.ConversationType type, String targetId, ResultCallback<String> callback) {
        Conversation conversation = CONVERSATIONS.get(key(type, targetId));
        success(callback, conversation == null ? null : conversation.getDraft());
    }

    public void saveTextMessageDraft(Conversation.ConversationType type, String targetId, String content,
                                     ResultCallback<Boolean> callback) {
        Conversation conversation = CONVERSATIONS.get(key(type, targetId));
        if (conversation == null && !TextUtils.isEmpty(content)) {
            conversation = conversation(type, targetId);
        }
        if (conversation != null) {
            conversation.setDraft(content);
        }
        success(callback, true);
    }

    /**
     * The list is kept only in this in-process store, and sending and receiving never consult it;
     * the SDK keeps the blacklist on its server.
     */
    public void addToBlacklist(String userId, OperationCallback callback) {
        BLACKLIST.add(userId);
        success(callback);
    }

    public void removeFromBlacklist(String userId, OperationCallback callback) {
        BLACKLIST.remove(userId);
        success(callback);
    }

    public void getBlacklistStatus(String userId, ResultCallback<BlacklistStatus> callback) {
        success(callback, BLACKLIST.contains(userId) ? BlacklistStatus.IN_BLACK_LIST : BlacklistStatus.NOT_IN_BLACK_LIST);
    }

    // ---- the store

    private static boolean isConnected() {
        return status == ConnectionStatusListener.ConnectionStatus.CONNECTED;
    }

    private static void setStatus(final ConnectionStatusListener.ConnectionStatus newStatus) {
        status = newStatus;
        final ConnectionStatusListener listener = connectionStatusListener;
        if (listener != null) {
            MAIN.post(() -> listener.onChanged(newStatus));
        }
    }

    private static String key(Conversation.ConversationType type, String targetId) {
        return (type == null ? Conversation.ConversationType.PRIVATE : type).getValue() + "/" + targetId;
    }

    private static Conversation conversation(Conversation.ConversationType type, String targetId) {
        String key = key(type, targetId);
        Conversation conversation = CONVERSATIONS.get(key);
        if (conversation == null) {
            conversation = new Conversation();
            conversation.setConversationType(type);
            conversation.setTargetId(targetId);
            conversation.setNotificationStatus(Conversation.ConversationNotificationStatus.NOTIFY);
            CONVERSATIONS.put(key, conversation);
        }
        return conversation;
    }

    private static Conversation conversationOf(Message message, boolean create) {
        return create ? conversation(message.getConversationType(), message.getTargetId())
                : CONVERSATIONS.get(key(message.getConversationType(), message.getTargetId()));
    }

    private static Message store(Message message, Message.MessageDirection direction, String sender, long sentTime) {
        message.setMessageId(++lastMessageId);
        message.setMessageDirection(direction);
        message.setSenderUserId(sender);
        message.setSentTime(sentTime);
        MESSAGES.put(message.getMessageId(), message);
        update(conversationOf(message, true));
        return message;
    }

    /** The conversation's latest message and unread count, taken from its kept messages. */
    private static void update(Conversation conversation) {
        if (conversation == null) {
            return;
        }
        List<Message> all = older(conversation.getConversationType(), conversation.getTargetId(), null, -1,
                Long.MAX_VALUE, Integer.MAX_VALUE);
        int unread = 0;
        for (Message message : all) {
            if (message.getMessageDirection() == Message.MessageDirection.RECEIVE && !isRead(message)) {
                unread++;
            }
        }
        conversation.setUnreadMessageCount(unread);
        Message latest = all.isEmpty() ? null : all.get(0);
        conversation.setLatestMessage(latest == null ? null : latest.getContent());
        conversation.setLatestMessageId(latest == null ? 0 : latest.getMessageId());
        conversation.setObjectName(latest == null ? null : latest.getObjectName());
        conversation.setSenderUserId(latest == null ? null : latest.getSenderUserId());
        conversation.setSentStatus(latest == null ? null : latest.getSentStatus());
        conversation.setReceivedStatus(latest == null ? null : latest.getReceivedStatus());
        conversation.setLatestMessageDirection(latest == null ? null : latest.getMessageDirection());
        conversation.setSentTime(latest == null ? 0 : latest.getSentTime());
        conversation.setReceivedTime(latest == null ? 0 : latest.getSentTime());
    }

    private static boolean isRead(Message message) {
        return message.getReceivedStatus() != null && message.getReceivedStatus().isRead();
    }

    private static void markRead(Conversation.ConversationType type, String targetId) {
        for (Message message : older(type, targetId, null, -1, Long.MAX_VALUE, Integer.MAX_VALUE)) {
            if (message.getMessageDirection() == Message.MessageDirection.RECEIVE) {
                int flag = message.getReceivedStatus() == null ? 0 : message.getReceivedStatus().getFlag();
                message.setReceivedStatus(new Message.ReceivedStatus(flag | 1));
            }
        }
        update(CONVERSATIONS.get(key(type, targetId)));
    }

    /** Messages of a conversation, newest first, older than the given id and time, at most count. */
    private static List<Message> older(Conversation.ConversationType type, String targetId, String objectName,
                                       int beforeId, long beforeTime, int count) {
        String key = key(type, targetId);
        List<Message> found = new ArrayList<>();
        List<Message> all = new ArrayList<>(MESSAGES.values());
        for (int i = all.size() - 1; i >= 0 && found.size() < count; i--) {
            Message message = all.get(i);
            if (key.equals(key(message.getConversationType(), message.getTargetId()))
                    && (beforeId <= 0 || message.getMessageId() < beforeId)
                    && message.getSentTime() < beforeTime
                    && (objectName == null || objectName.equals(message.getObjectName()))) {
                found.add(message);
            }
        }
        return found;
    }

    private static List<Conversation> conversations(Conversation.ConversationType... types) {
        List<Conversation.ConversationType> wanted = types == null ? null : Arrays.asList(types);
        List<Conversation> found = new ArrayList<>();
        for (Conversation conversation : CONVERSATIONS.values()) {
            if (wanted == null || wanted.isEmpty() || wanted.contains(conversation.getConversationType())) {
                found.add(conversation);
            }
        }
        return found;
    }

    /** Top conversations first, then by their latest message, newest first. */
    private static List<Conversation> sorted(List<Conversation> conversations) {
        List<Conversation> list = new ArrayList<>(conversations);
        list.sort((a, b) -> a.isTop() != b.isTop() ? (a.isTop() ? -1 : 1) : Long.compare(b.getSentTime(), a.getSentTime()));
        return list;
    }

    private static void send(final Message message, final IRongCallback.ISendMessageCallback callback) {
        store(message, Message.MessageDirection.SEND, userId, System.currentTimeMillis());
        message.setSentStatus(Message.SentStatus.SENDING);
        final boolean connected = isConnected();
        MAIN.post(() -> {
            if (callback != null) {
                callback.onAttached(message);
            }
            if (!connected) {
                message.setSentStatus(Message.SentStatus.FAILED);
                update(conversationOf(message, false));
                if (callback != null) {
                    callback.onError(message, ErrorCode.RC_NET_CHANNEL_INVALID);
                }
                return;
            }
            sent(message);
            if (callback != null) {
                callback.onSuccess(message);
            }
            deliver(message);
        });
    }

    private static void sent(Message message) {
        message.setSentStatus(Message.SentStatus.SENT);
        update(conversationOf(message, false));
    }

    /** Hands a kept message to the receive listener. */
    private static void deliver(Message message) {
        if (receiveMessageListener != null) {
            receiveMessageListener.onReceived(message, 0);
        }
    }

    private static <T> void success(final ResultCallback<T> callback, final T value) {
        if (callback != null) {
            MAIN.post(() -> callback.onSuccess(value));
        }
    }

    private static void success(final OperationCallback callback) {
        if (callback != null) {
            MAIN.post(callback::onSuccess);
        }
    }

    private static void fail(final ResultCallback<?> callback) {
        if (callback != null) {
            MAIN.post(() -> callback.onError(ErrorCode.RC_NET_CHANNEL_INVALID));
        }
    }

    public enum ErrorCode {
        UNKNOWN(-1, "unknown"),
        FORBIDDEN_IN_GROUP(22408, "forbidden to speak in the group"),
        RC_NET_CHANNEL_INVALID(30001, "connection unavailable"),
        RC_NET_UNAVAILABLE(30002, "network unavailable"),
        RC_CONN_REDIRECTED(31004, "connection redirected");

        public final int code;
        public final String msg;

        ErrorCode(int code, String msg) {
            this.code = code;
            this.msg = msg;
        }

        public int getValue() {
            return code;
        }

        public String getMessage() {
            return msg;
        }

        /**
         * Any code other than the five listed comes back as UNKNOWN, including codes that the
         * SDK's own enum names.
         */
        public static ErrorCode valueOf(int code) {
            for (ErrorCode errorCode : values()) {
                if (errorCode.code == code) {
                    return errorCode;
                }
            }
            return UNKNOWN;
        }
    }

    /**
     * Only two of the SDK's connection error codes exist here. Since connect never calls onError,
     * the stub itself never produces a value of this enum.
     */
    public enum ConnectionErrorCode {
        RC_NET_UNAVAILABLE(30002),
        RC_CONN_REDIRECTED(31004);

        private final int value;

        ConnectionErrorCode(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum DatabaseOpenStatus {
        DATABASE_OPEN_SUCCESS, DATABASE_OPEN_ERROR
    }

    public enum BlacklistStatus {
        IN_BLACK_LIST, NOT_IN_BLACK_LIST
    }

    public enum TimestampOrder {
        RC_TIMESTAMP_DESC, RC_TIMESTAMP_ASC
    }

    public abstract static class ResultCallback<T> {

        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode errorCode);
    }

    public abstract static class OperationCallback {

        public abstract void onSuccess();

        public abstract void onError(ErrorCode errorCode);
    }

    /** Older callers override onTokenIncorrect/onError(ErrorCode), newer ones onDatabaseOpened/onError(ConnectionErrorCode). */
    public abstract static class ConnectCallback {

        public abstract void onSuccess(String userId);

        public void onError(ConnectionErrorCode errorCode) {
            onError(ErrorCode.valueOf(errorCode.getValue()));
        }

        public void onError(ErrorCode errorCode) {
        }

        public void onDatabaseOpened(DatabaseOpenStatus status) {
        }

        public void onTokenIncorrect() {
        }
    }

    public abstract static class SendImageMessageCallback {

        public abstract void onAttached(Message message);

        public abstract void onError(Message message, ErrorCode code);

        public abstract void onSuccess(Message message);

        public abstract void onProgress(Message message, int progress);

        public void onError(Integer messageId, ErrorCode code) {
        }
    }

    public interface ConnectionStatusListener {

        void onChanged(ConnectionStatus status);

        enum ConnectionStatus {
            NETWORK_UNAVAILABLE(-1),
            CONNECTED(0),
            CONNECTING(1),
            DISCONNECTED(2),
            KICKED_OFFLINE_BY_OTHER_CLIENT(3),
            TOKEN_INCORRECT(4),
            CONN_USER_BLOCKED(6);

            private final int value;

            ConnectionStatus(int value) {
                this.value = value;
            }

            public int getValue() {
                return value;
            }
        }
    }

    public interface OnReceiveMessageListener {
        boolean onReceived(Message message, int left);
    }

    public interface OnRecallMessageListener {
        boolean onMessageRecalled(Message message, RecallNotificationMessage recallNotificationMessage);
    }

    public interface SyncConversationReadStatusListener {
        void onSyncConversationReadStatus(Conversation.ConversationType type, String targetId);
    }

    public interface ReadReceiptListener {

        void onReadReceiptReceived(Message message);

        void onMessageReceiptRequest(Conversation.ConversationType type, String targetId, String messageUId);

        void onMessageReceiptResponse(Conversation.ConversationType type, String targetId, String messageUId,
                                      HashMap<String, Long> respondUserIdList);
    }
}

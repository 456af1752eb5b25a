/*
 * Keeps one process-wide instance, and all calls share its state: the current room ID, an optional
 * activity group ID, the user profile, one player and two local maps. enterRoom must come first,
 * because it sets the room ID that sendGroup checks and that the registered IM message listener
 * uses to filter incoming group messages; it then optionally starts playback and joins the group.
 * Outgoing text and custom messages are wrapped in a JSON envelope and sent as UTF-8 bytes to that
 * group, and incoming ones are parsed by handleGroupMessage and posted to the room listener.
 * Listener events and results decided locally go through the listener handler, while results from
 * the IM SDK are passed on from inside the SDK's own callback.
 */
package cn.com.fendevio.liveroom;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSimpleMsgListener;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.liteav.beauty.TXBeautyManager;
import com.tencent.rtmp.ITXLivePlayListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.TXLivePusher;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import cn.com.fendevio.liveroom.roomsutls.AnchorInfo;
import cn.com.fendevio.liveroom.roomsutls.MLVBCommonDef;
import cn.com.fentara.android.browser.model.Account;

/**
 * Audience side of a live room: plays the room's stream (TXLivePlayer) and talks in the room's IM
 * group (Tencent IM). Room messages travel as custom group messages of the form
 * {"cmd":"CustomTextMsg"|"CustomCmdMsg","data":{...}}. This client never pushes a stream, so the
 * anchor-only operations (create room, preview, link-mic, PK, beauty, BGM) report that no pusher
 * exists, and only remember the settings given.
 */
public class MLVBLiveRoomImpl extends MLVBLiveRoom {

    /**
     * Envelope "cmd" for chat text. Its "data" holds nickName, headPic and text, which
     * sendRoomTextMsg writes and handleGroupMessage reads back under the same keys.
     */
    private static final String CMD_TEXT = "CustomTextMsg";
    /**
     * Envelope "cmd" for custom commands. Its "data" is a CustomMessage serialized by Gson.
     */
    private static final String CMD_CUSTOM = "CustomCmdMsg";
    /**
     * Code returned or reported by the operations that would need a stream pusher.
     */
    private static final int ERR_NO_PUSHER = -1001;
    /**
     * Reported while mRoomId is empty, that is before enterRoom or after exitRoom or logout.
     */
    private static final int ERR_NOT_IN_ROOM = -1002;

    /**
     * Created lazily by sharedInstance and dropped by destroySharedInstance. Both methods are
     * synchronized on the class.
     */
    private static MLVBLiveRoomImpl sInstance;

    /** Message of the room custom command, as carried in "data" of a CustomCmdMsg. */
    public static class CustomMessage {
        /**
         * Gson uses these field names as the JSON keys, so renaming one changes the message format
         * that other room members parse.
         */
        public String userName;
        public String userAvatar;
        public String cmd;
        public String msg;
    }

    /** Result of a group operation. */
    public interface StandardCallback {
        /**
         * sendGroup posts its local not-in-room failure to the listener handler. Results from the
         * IM SDK arrive here straight from the SDK callback.
         */
        void onError(int errCode, String errInfo);

        void onSuccess();
    }

    /**
     * Holds the application context, so the long-lived singleton keeps no Activity; it is also the
     * context each new TXLivePlayer is built with.
     */
    private final Context mContext;
    private final Gson mGson = new Gson();
    /**
     * Defaults to the main looper; setListenerHandler can replace it, but only with a non-null
     * handler.
     */
    private Handler mListenerHandler = new Handler(Looper.getMainLooper());
    private IMLVBLiveRoomListener mListener;
    private TXLivePlayer mPlayer;
    /**
     * IM group ID of the current room. enterRoom sets it, and exitRoom and logout clear it.
     * sendGroup, getAudienceList and tryPlay check it, and the message filter compares against it.
     */
    private String mRoomId;
    /**
     * A second group whose custom messages are accepted as well. Only joinActivityGroup sets it.
     */
    private String mActivityGroupId;
    /**
     * This profile goes into every outgoing message. login and setSelfProfile replace null with
     * "", so the JSON carries empty strings.
     */
    private String mUserId = "";
    private String mUserName = "";
    private String mUserAvatar = "";
    /**
     * Login state as read from the IM SDK at the last login call; logout resets it.
     */
    private boolean mLoginSuccess;
    /**
     * Local custom room fields such as counters, changed by setCustomInfo and copied out by
     * getCustomInfo.
     */
    private final Map<String, Object> mCustomInfo = new HashMap<>();
    /**
     * Records the anchor-only settings by key. Within this class only switchCamera reads a value
     * back.
     */
    private final Map<String, Object> mPusherSettings = new HashMap<>();

    /**
     * Registered once in the constructor; it receives custom messages from every group the IM user
     * belongs to.
     */
    private final V2TIMSimpleMsgListener mMsgListener = new V2TIMSimpleMsgListener() {
        @Override
        public void onRecvGroupCustomMessage(String msgID, String groupID, V2TIMGroupMemberInfo sender, byte[] customData) {
            // Drops messages from any other group. For example, with mRoomId "r1" and no activity
            // group, a message for "r1" passes and one for "g2" is ignored; a null groupID is also
            // ignored.
            if (groupID == null || !(groupID.equals(mRoomId) || groupID.equals(mActivityGroupId))) {
                return;
            }
            handleGroupMessage(groupID, sender, customData);
        }
    };

    private MLVBLiveRoomImpl(Context context) {
        // Only the application context is kept, whatever context the first caller passed.
        mContext = context.getApplicationContext();
        V2TIMManager.getInstance().addSimpleMsgListener(mMsgListener);
    }

    /**
     * The context is used only on the first call; later calls return the existing instance and
     * ignore their argument.
     */
    public static synchronized MLVBLiveRoom sharedInstance(Context context) {
        if (sInstance == null) {
            sInstance = new MLVBLiveRoomImpl(context);
        }
        return sInstance;
    }

    /**
     * Stops playback and clears the listener, so the old instance drops any later events because
     * handleGroupMessage and the player callback check the listener first; the next sharedInstance
     * call builds a new instance.
     */
    public static synchronized void destroySharedInstance() {
        if (sInstance != null) {
            sInstance.stopPlayer();
            sInstance.mListener = null;
            sInstance = null;
        }
    }

    // ---- listener ----

    @Override
    public void setListener(IMLVBLiveRoomListener listener) {
        // Null is allowed; events are then dropped, because each delivery reads mListener before
        // posting.
        mListener = listener;
    }

    @Override
    public void setListenerHandler(Handler handler) {
        if (handler != null) {
            mListenerHandler = handler;
        }
    }

    /**
     * Every listener event and every locally decided callback result is posted here, so it runs
     * later on the handler's thread and not inside the caller's stack.
     */
    private void post(Runnable runnable) {
        mListenerHandler.post(runnable);
    }

    // ---- login ----

    @Override
    public void login(Account account, final IMLVBLiveRoomListener.LoginCallback callback) {
        // A null account keeps the previous profile values.
        if (account != null) {
            mUserId = account.getUserId() == null ? "" : account.getUserId();
            mUserName = account.getDisplayName() == null ? "" : account.getDisplayName();
            mUserAvatar = account.getPhotoUrl() == null ? "" : account.getPhotoUrl();
        }
        // Does not log in. It only reads the IM SDK's current session, which needs both a
        // non-empty login user and the LOGINED status.
        String loginUser = V2TIMManager.getInstance().getLoginUser();
        mLoginSuccess = !TextUtils.isEmpty(loginUser) && V2TIMManager.getInstance().getLoginStatus() == V2TIMManager.V2TIM_STATUS_LOGINED;
        if (callback == null) {
            return;
        }
        if (mLoginSuccess) {
            // The result is posted even on success, so the callback never runs before login
            // returns.
            post(callback::onSuccess);
        } else {
            post(() -> callback.onError(-1, "IM 未登录"));
        }
    }

    @Override
    public void logout() {
        // Only local state changes: playback stops, and sends are refused afterwards because
        // mRoomId becomes null.
        mLoginSuccess = false;
        stopPlayer();
        mRoomId = null;
    }

    @Override
    public boolean isLoginSuccess() {
        // Also true while the IM SDK session is logged in, so this can return true after logout().
        return mLoginSuccess || V2TIMManager.getInstance().getLoginStatus() == V2TIMManager.V2TIM_STATUS_LOGINED;
    }

    @Override
    public void setSelfProfile(String userName, String userAvatar) {
        // Null becomes "", matching how login fills the profile.
        mUserName = userName == null ? "" : userName;
        mUserAvatar = userAvatar == null ? "" : userAvatar;
    }

    // ---- IM groups ----

    @Override
    public void joinIMGroup(String groupId, final StandardCallback callback) {
        // Joins with an empty request message; the SDK result goes to the callback directly,
        // without post.
        V2TIMManager.getInstance().joinGroup(groupId, "", new V2TIMCallback() {
            @Override
            public void onSuccess() {
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onError(int code, String desc) {
                if (callback != null) {
                    callback.onError(code, desc);
                }
            }
        });
    }

    @Override
    public void exitIMGroup(String groupId, final StandardCallback callback) {
        // Quits the given group; as with joinIMGroup, the SDK result is passed on directly.
        V2TIMManager.getInstance().quitGroup(groupId, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onError(int code, String desc) {
                if (callback != null) {
                    callback.onError(code, desc);
                }
            }
        });
    }

    @Override
    public void joinActivityGroup(String groupId, final StandardCallback callback) {
        // Stored before the join is requested, so the message filter accepts this group at once
        // and keeps it even if the join fails.
        mActivityGroupId = groupId;
        joinIMGroup(groupId, callback);
    }

    // ---- rooms ----

    @Override
    public void getRoomList(int index, int cnt, IMLVBLiveRoomListener.GetRoomListCallback callback) {
        // The room list comes from the app's live server (NetworkModule), not from the IM service.
        if (callback != null) {
            // Always an error with code -1, posted through the listener handler.
            post(() -> callback.onError(-1, "请通过直播列表接口获取房间"));
        }
    }

    @Override
    public void tryPlay(String userID, TXCloudVideoView view) {
        // Without a room there is no stream to try: the preview stays empty until enterRoom.
        if (!TextUtils.isEmpty(mRoomId) && mPlayer != null) {
            // Only moves the existing player to another view; userID is not used.
            mPlayer.setPlayerView(view);
        }
    }

    @Override
    public void createRoom(String roomTitle, String faceUrl, final IMLVBLiveRoomListener.CreateRoomCallback callback) {
        if (callback != null) {
            // Always fails with ERR_NO_PUSHER; no room is created.
            post(() -> callback.onError(ERR_NO_PUSHER, "本端不支持推流开播"));
        }
    }

    @Override
    public void enterRoom(String roomID, TXCloudVideoView view, IMLVBLiveRoomListener.EnterRoomCallback callback) {
        // Passes no pull URL, so this overload only joins the IM group and starts no playback.
        enterRoom(roomID, null, view, callback);
    }

    /**
     * Joins the room's IM group and, with a pull url, plays the stream into view. The callback
     * reports the IM join.
     */
    @Override
    public void enterRoom(final String roomID, String cdnURL, TXCloudVideoView view,
                          final IMLVBLiveRoomListener.EnterRoomCallback callback) {
        // Set before the join finishes, so sends and the message filter use the new room at once;
        // it stays set even if the join fails.
        mRoomId = roomID;
        // Playback needs both a URL and a view; without either, only the IM group is joined.
        if (!TextUtils.isEmpty(cdnURL) && view != null) {
            startPlayer(cdnURL, view);
        }
        // The room ID doubles as the IM group ID.
        joinIMGroup(roomID, new StandardCallback() {
            @Override
            public void onError(int errCode, String errInfo) {
                if (callback != null) {
                    callback.onError(errCode, errInfo);
                }
            }

            @Override
            public void onSuccess() {
                if (callback != null) {
                    callback.onSuccess();
                }
            }
        });
    }

    @Override
    public void exitRoom(final IMLVBLiveRoomListener.ExitRoomCallback callback) {
        stopPlayer();
        // Captured before clearing, so the quit request still targets the old group while the
        // message filter stops accepting it at once.
        final String roomId = mRoomId;
        mRoomId = null;
        // Not in a room: there is no group to quit, so success is posted directly.
        if (TextUtils.isEmpty(roomId)) {
            if (callback != null) {
                post(callback::onSuccess);
            }
            return;
        }
        exitIMGroup(roomId, new StandardCallback() {
            @Override
            public void onError(int errCode, String errInfo) {
                if (callback != null) {
                    callback.onError(errCode, errInfo);
                }
            }

            @Override
            public void onSuccess() {
                if (callback != null) {
                    callback.onSuccess();
                }
            }
        });
    }

    @Override
    public void getAudienceList(IMLVBLiveRoomListener.GetAudienceListCallback callback) {
        if (callback == null) {
            return;
        }
        // Outside a room the result is an error; inside one it is always an empty list.
        if (TextUtils.isEmpty(mRoomId)) {
            post(() -> callback.onError(ERR_NOT_IN_ROOM, "未进入房间"));
        } else {
            // Members are announced through onAudienceEnter as they arrive; nothing is cached.
            post(() -> callback.onSuccess(new ArrayList<>()));
        }
    }

    private void startPlayer(String url, TXCloudVideoView view) {
        // Only one player exists at a time; any earlier stream is stopped first, so a room stream
        // and a remote view never play together.
        stopPlayer();
        mPlayer = new TXLivePlayer(mContext);
        mPlayer.setPlayerView(view);
        mPlayer.setPlayListener(new ITXLivePlayListener() {
            @Override
            public void onPlayEvent(int event, Bundle param) {
                // Copied so that the posted call uses the listener that was set when the event
                // arrived.
                final IMLVBLiveRoomListener listener = mListener;
                // Only negative event codes are forwarded, as errors carrying the event's message
                // (or "" if the bundle is null); other codes are dropped.
                if (listener != null && event < 0) {
                    final String msg = param != null ? param.getString(TXLiveConstants.EVT_MSG, "") : "";
                    post(() -> listener.onError(event, msg, param));
                }
            }

            @Override
            public void onNetStatus(Bundle status) {
                // network statistics are not shown in the room
            }
        });
        int type = url.startsWith("rtmp://") ? TXLivePlayer.PLAY_TYPE_LIVE_RTMP : TXLivePlayer.PLAY_TYPE_LIVE_FLV;
        mPlayer.startPlay(url, type);
    }

    private void stopPlayer() {
        if (mPlayer != null) {
            // The listener is removed first, so events raised while the player stops are not
            // forwarded.
            mPlayer.setPlayListener(null);
            mPlayer.stopPlay(true);
            mPlayer = null;
        }
    }

    @Override
    public void pause() {
        // pause and resume do nothing when no player is running.
        if (mPlayer != null) {
            mPlayer.pause();
        }
    }

    @Override
    public void resume() {
        if (mPlayer != null) {
            mPlayer.resume();
        }
    }

    // ---- messages ----

    @Override
    public void sendRoomTextMsg(String message, final IMLVBLiveRoomListener.SendRoomTextMsgCallback callback) {
        // These keys must match the ones handleGroupMessage reads with optString.
        JsonObject data = new JsonObject();
        data.addProperty("nickName", mUserName);
        data.addProperty("headPic", mUserAvatar);
        data.addProperty("text", message);
        sendGroup(CMD_TEXT, data, new StandardCallback() {
            @Override
            public void onError(int errCode, String errInfo) {
                if (callback != null) {
                    callback.onError(errCode, errInfo);
                }
            }

            @Override
            public void onSuccess() {
                if (callback != null) {
                    callback.onSuccess();
                }
            }
        });
    }

    @Override
    public void sendRoomCustomMsg(String cmd, String message, final IMLVBLiveRoomListener.SendRoomCustomMsgCallback callback) {
        // The profile values travel inside the message, so receivers need no profile lookup.
        CustomMessage customMessage = new CustomMessage();
        customMessage.userName = mUserName;
        customMessage.userAvatar = mUserAvatar;
        customMessage.cmd = cmd;
        customMessage.msg = message;
        sendGroup(CMD_CUSTOM, mGson.toJsonTree(customMessage).getAsJsonObject(), new StandardCallback() {
            @Override
            public void onError(int errCode, String errInfo) {
                if (callback != null) {
                    callback.onError(errCode, errInfo);
                }
            }

            @Override
            public void onSuccess() {
                if (callback != null) {
                    callback.onSuccess();
                }
            }
        });
    }

    private void sendGroup(String cmd, JsonObject data, final StandardCallback callback) {
        // Without a room, ERR_NOT_IN_ROOM is posted and nothing is sent.
        if (TextUtils.isEmpty(mRoomId)) {
            if (callback != null) {
                post(() -> callback.onError(ERR_NOT_IN_ROOM, "未进入房间"));
            }
            return;
        }
        // Example envelope:
        // {"cmd":"CustomTextMsg","data":{"nickName":"A","headPic":"","text":"hi"}}.
        JsonObject body = new JsonObject();
        body.addProperty("cmd", cmd);
        body.add("data", data);
        // Encoded as UTF-8, the same charset handleGroupMessage decodes with, so non-ASCII names
        // and text survive.
        byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
        V2TIMManager.getInstance().sendGroupCustomMessage(bytes, mRoomId, V2TIMMessage.V2TIM_PRIORITY_NORMAL,
                new V2TIMValueCallback<V2TIMMessage>() {
                    @Override
                    public void onSuccess(V2TIMMessage message) {
                        if (callback != null) {
                            callback.onSuccess();
                        }
                    }

                    @Override
                    public void onError(int code, String desc) {
                        if (callback != null) {
                            callback.onError(code, desc);
                        }
                    }
                });
    }

    private void handleGroupMessage(final String groupID, V2TIMGroupMemberInfo sender, byte[] customData) {
        // The listener is read once; if none is set, the message is dropped without parsing.
        final IMLVBLiveRoomListener listener = mListener;
        if (listener == null || customData == null) {
            return;
        }
        // A message without sender info gets an empty user ID.
        final String userId = sender != null ? sender.getUserID() : "";
        try {
            // Bad payloads (not JSON, not an object, wrong value types) throw RuntimeExceptions
            // that the catch below turns into a debug log.
            JsonObject body = JsonParser.parseString(new String(customData, StandardCharsets.UTF_8)).getAsJsonObject();
            // A missing cmd gives "", which matches neither branch, so the message is ignored
            // silently.
            String cmd = body.has("cmd") ? body.get("cmd").getAsString() : "";
            // A missing or non-object data becomes an empty object, so the text fields then read
            // as "".
            JsonObject data = body.has("data") && body.get("data").isJsonObject() ? body.getAsJsonObject("data") : new JsonObject();
            if (CMD_TEXT.equals(cmd)) {
                final String name = optString(data, "nickName");
                final String avatar = optString(data, "headPic");
                final String text = optString(data, "text");
                post(() -> listener.onRecvRoomTextMsg(groupID, userId, name, avatar, text));
            } else if (CMD_CUSTOM.equals(cmd)) {
                // Fields absent from data stay null in CustomMessage.
                final CustomMessage message = mGson.fromJson(data, CustomMessage.class);
                final String raw = data.toString();
                post(() -> listener.onRecvRoomCustomMsg(groupID, userId, message.userName, message.userAvatar, message.cmd, raw));
            }
        } catch (RuntimeException e) {
            // Parse failures reach the app only as a debug log, with the exception's message.
            post(() -> listener.onDebugLog("无法解析的群消息: " + e.getMessage()));
        }
    }

    private static String optString(JsonObject object, String key) {
        // An absent key or JSON null gives "". For example {"text":null} gives "", and a number
        // such as 5 gives "5".
        return object.has(key) && !object.get(key).isJsonNull() ? object.get(key).getAsString() : "";
    }

    // ---- custom room info ----

    @Override
    public void getCustomInfo(IMLVBLiveRoomListener.GetCustomInfoCallback callback) {
        if (callback != null) {
            // The callback gets a snapshot, so later setCustomInfo calls do not change a map the
            // receiver holds.
            final Map<String, Object> copy = new HashMap<>(mCustomInfo);
            post(() -> callback.onGetCustomInfo(copy));
        }
    }

    /**
     * Changes a custom field (e.g. praise count) locally and tells the room through a custom
     * message, so the other members count it too.
     */
    @Override
    public void setCustomInfo(MLVBCommonDef.CustomFieldOp op, String key, Object value,
                              final IMLVBLiveRoomListener.SetCustomInfoCallback callback) {
        // SET stores the value as given, of any type.
        if (op == MLVBCommonDef.CustomFieldOp.SET) {
            mCustomInfo.put(key, value);
        } else {
            // A missing or non-numeric old value counts as 0. Any op other than SET or INC
            // subtracts. For example: old 5 with INC 3 gives 8; old 5 with another op and 3 gives
            // 2; old "x" with INC 1 gives 1. The result is stored as a Long.
            long old = mCustomInfo.get(key) instanceof Number ? ((Number) mCustomInfo.get(key)).longValue() : 0L;
            // A non-numeric value counts as 0, and fractions are truncated by longValue, so 2.7
            // adds 2.
            long delta = value instanceof Number ? ((Number) value).longValue() : 0L;
            mCustomInfo.put(key, op == MLVBCommonDef.CustomFieldOp.INC ? old + delta : old - delta);
        }
        if (callback != null) {
            // Success is posted once the local map has changed.
            post(callback::onSuccess);
        }
    }

    // ---- anchor only: this client does not push ----

    @Override
    public void changeOrientation(boolean landscape) {
        // This and the other anchor-only setters below only record their value in mPusherSettings;
        // no camera or stream is touched, and where they return a boolean it is false.
        mPusherSettings.put("landscape", landscape);
    }

    @Override
    public void startLocalPreview(boolean frontCamera, TXCloudVideoView view) {
        // Raises a listener warning instead of opening a camera.
        reportNoPusher("startLocalPreview");
    }

    @Override
    public void stopLocalPreview() {
        mPusherSettings.remove("preview");
    }

    @Override
    public void requestJoinAnchor(String anchorId, IMLVBLiveRoomListener.RequestJoinAnchorCallback callback) {
        if (callback != null) {
            post(() -> callback.onError(ERR_NO_PUSHER, "本端不支持连麦"));
        }
    }

    @Override
    public int responseJoinAnchor(String userID, boolean agree, String reason) {
        // Returns the error code; no answer is sent to the requester.
        return ERR_NO_PUSHER;
    }

    @Override
    public void joinAnchor(IMLVBLiveRoomListener.JoinAnchorCallback callback) {
        if (callback != null) {
            post(() -> callback.onError(ERR_NO_PUSHER, "本端不支持连麦"));
        }
    }

    @Override
    public void kickoutJoinAnchor(String roomID) {
        reportNoPusher("kickoutJoinAnchor");
    }

    @Override
    public void quitJoinAnchor(IMLVBLiveRoomListener.QuitAnchorCallback callback) {
        if (callback != null) {
            post(() -> callback.onError(ERR_NO_PUSHER, "当前未连麦"));
        }
    }

    @Override
    public void startRemoteView(AnchorInfo anchor, TXCloudVideoView view, IMLVBLiveRoomListener.PlayCallback callback) {
        // Needs an anchor with a non-empty accelerateURL and a view; otherwise an error with code
        // -1 is posted.
        if (anchor == null || TextUtils.isEmpty(anchor.accelerateURL) || view == null) {
            if (callback != null) {
                post(() -> callback.onError(-1, "无播放地址"));
            }
            return;
        }
        // Replaces any current stream, including the room stream started by enterRoom, because
        // there is only one player.
        startPlayer(anchor.accelerateURL, view);
        if (callback != null) {
            // onBegin is posted right after startPlay is called, not when video arrives; later
            // playback failures reach the room listener's onError instead.
            post(callback::onBegin);
        }
    }

    @Override
    public void stopRemoteView(AnchorInfo anchor) {
        // The anchor argument is ignored; whatever stream is playing stops.
        stopPlayer();
    }

    @Override
    public void requestRoomPK(String targetId, IMLVBLiveRoomListener.RequestRoomPKCallback callback) {
        if (callback != null) {
            post(() -> callback.onError(ERR_NO_PUSHER, "本端不支持PK"));
        }
    }

    @Override
    public int responseRoomPK(String userId, boolean agree, String reason) {
        return ERR_NO_PUSHER;
    }

    @Override
    public void quitRoomPK(IMLVBLiveRoomListener.QuitRoomPKCallback callback) {
        if (callback != null) {
            post(() -> callback.onError(ERR_NO_PUSHER, "当前未PK"));
        }
    }

    @Override
    public void setWatermark(Bitmap bmp, float x, float y, float scale) {
        mPusherSettings.put("watermark", bmp);
    }

    @Override
    public void setFilter(Bitmap bmp) {
        mPusherSettings.put("filter", bmp);
    }

    @Override
    public void setFilterConcentration(float concentration) {
        mPusherSettings.put("filterConcentration", concentration);
    }

    @Override
    public boolean setGreenScreenFile(String file) {
        mPusherSettings.put("greenScreen", file);
        return false;
    }

    @Override
    public boolean setBeautyStyle(int beautyStyle, int beautyLevel, int whiteLevel, int ruddinessLevel) {
        mPusherSettings.put("beautyStyle", beautyStyle);
        mPusherSettings.put("beautyLevel", beautyLevel);
        mPusherSettings.put("whiteLevel", whiteLevel);
        mPusherSettings.put("ruddinessLevel", ruddinessLevel);
        return false;
    }

    @Override
    public void setFaceSlimLevel(int level) {
        mPusherSettings.put("faceSlim", level);
    }

    @Override
    public void setFaceVLevel(int level) {
        mPusherSettings.put("faceV", level);
    }

    @Override
    public void setFaceShortLevel(int level) {
        mPusherSettings.put("faceShort", level);
    }

    @Override
    public void setEyeScaleLevel(int level) {
        mPusherSettings.put("eyeScale", level);
    }

    @Override
    public void setChinLevel(int level) {
        mPusherSettings.put("chin", level);
    }

    @Override
    public void setNoseSlimLevel(int level) {
        mPusherSettings.put("noseSlim", level);
    }

    /** No pusher, so no beauty manager. */
    @Override
    public TXBeautyManager getBeautyManager() {
        // Callers must handle null here.
        return null;
    }

    @Override
    public void setMotionTmpl(String tmplName) {
        mPusherSettings.put("motion", tmplName);
    }

    @Override
    public boolean enableTorch(boolean enable) {
        mPusherSettings.put("torch", enable);
        return false;
    }

    @Override
    public boolean setZoom(int distance) {
        mPusherSettings.put("zoom", distance);
        return false;
    }

    @Override
    public void setExposureCompensation(float value) {
        mPusherSettings.put("exposure", value);
    }

    @Override
    public boolean playBGM(String path) {
        reportNoPusher("playBGM");
        return false;
    }

    @Override
    public void stopBGM() {
        mPusherSettings.remove("bgm");
    }

    @Override
    public void pauseBGM() {
        mPusherSettings.put("bgmPaused", true);
    }

    @Override
    public void resumeBGM() {
        mPusherSettings.put("bgmPaused", false);
    }

    @Override
    public void setBGMVolume(int progress) {
        mPusherSettings.put("bgmVolume", progress);
    }

    @Override
    public void setBGMNofify(TXLivePusher.OnBGMNotify notify) {
        mPusherSettings.put("bgmNotify", notify);
    }

    @Override
    public void setBGMPitch(float pitch) {
        mPusherSettings.put("bgmPitch", pitch);
    }

    @Override
    public void setReverbType(int reverbType) {
        mPusherSettings.put("reverb", reverbType);
    }

    @Override
    public void setVoiceChangerType(int voiceChanger) {
        mPusherSettings.put("voiceChanger", voiceChanger);
    }

    /** No BGM can play, so no duration is known. */
    @Override
    public int getBGMDuration(String path) {
        // Returns -1 for any path.
        return -1;
    }

    @Override
    public boolean setBGMPosition(int pts) {
        mPusherSettings.put("bgmPosition", pts);
        return false;
    }

    @Override
    public void setMicVolumeOnMixing(int upVolume) {
        mPusherSettings.put("micVolume", upVolume);
    }

    @Override
    public void muteLocalAudio(boolean mute) {
        mPusherSettings.put("muteLocal", mute);
    }

    @Override
    public void muteRemoteAudio(String userID, boolean mute) {
        if (mPlayer != null) {
            // The single player is muted whatever userID is given.
            mPlayer.setMute(mute);
        }
    }

    @Override
    public void muteAllRemoteAudio(boolean mute) {
        if (mPlayer != null) {
            mPlayer.setMute(mute);
        }
    }

    @Override
    public void startScreenCapture() {
        reportNoPusher("startScreenCapture");
    }

    @Override
    public void stopScreenCapture() {
        mPusherSettings.remove("screenCapture");
    }

    @Override
    public void setCameraMuteImage(Bitmap bitmap) {
        mPusherSettings.put("cameraMuteImage", bitmap);
    }

    @Override
    public void setCameraMuteImage(int resId) {
        mPusherSettings.put("cameraMuteImage", resId);
    }

    @Override
    public void switchCamera() {
        // A missing or non-Boolean value counts as false, so the first call stores true and the
        // second stores false.
        Object front = mPusherSettings.get("frontCamera");
        mPusherSettings.put("frontCamera", !(front instanceof Boolean && (Boolean) front));
    }

    private void reportNoPusher(final String operation) {
        final IMLVBLiveRoomListener listener = mListener;
        if (listener != null) {
            // The warning names the operation, uses code ERR_NO_PUSHER and carries no extra
            // bundle.
            post(() -> listener.onWarning(ERR_NO_PUSHER, operation + ": 本端不支持推流", null));
        }
    }
}

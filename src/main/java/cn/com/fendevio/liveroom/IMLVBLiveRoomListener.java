/*
 * Declares the room events that the room implementation raises, and one callback interface for
 * each asynchronous operation. MLVBLiveRoomImpl reads the listener once per event and posts the
 * call to its listener handler, so these methods run on that handler's thread, which is the main
 * thread by default. The message events carry the sender's ID, name and avatar taken from the
 * group message. Errors come from the stream player, and warnings come from anchor-only calls that
 * have no pusher. Most callback interfaces end an operation with either onError(code, info) or a
 * success method; the join and PK requests also have accept, reject and timeout outcomes.
 */
package cn.com.fendevio.liveroom;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Map;

import cn.com.fendevio.liveroom.bean.RoomInfos;
import cn.com.fendevio.liveroom.roomsutls.AnchorInfo;
import cn.com.fendevio.liveroom.roomsutls.AudienceInfo;

/**
 * Events of a live room (messages, members, errors) and the result callbacks of
 * {@link MLVBLiveRoom} operations.
 */
public interface IMLVBLiveRoomListener {

    /**
     * MLVBLiveRoomImpl sends negative player event codes here, with the event's message text and
     * the player's own event bundle as extraInfo.
     */
    void onError(int errCode, String errMsg, Bundle extraInfo);

    /**
     * MLVBLiveRoomImpl sends code -1001 here, with the operation name in the message and a null
     * extraInfo.
     */
    void onWarning(int warningCode, String warningMsg, Bundle extraInfo);

    void onDebugLog(String log);

    void onRoomDestroy(String roomID);

    void onAnchorEnter(AnchorInfo anchorInfo);

    void onAnchorExit(AnchorInfo anchorInfo);

    void onAudienceEnter(AudienceInfo audienceInfo);

    void onAudienceExit(AudienceInfo audienceInfo);

    void onRequestJoinAnchor(AnchorInfo anchorInfo, String reason);

    void onKickoutJoinAnchor();

    void onRequestRoomPK(AnchorInfo anchorInfo);

    void onQuitRoomPK(AnchorInfo anchorInfo);

    void onRecvRoomTextMsg(String roomID, String userID, String userName, String userAvatar, String message);

    /**
     * In MLVBLiveRoomImpl, message is the whole "data" JSON object as text, not only its msg
     * field, so receivers can read extra keys.
     */
    void onRecvRoomCustomMsg(String roomID, String userID, String userName, String userAvatar, String cmd, String message);

    interface LoginCallback {
        void onError(int errCode, String errInfo);

        void onSuccess();
    }

    interface GetRoomListCallback {
        void onError(int errCode, String errInfo);

        /**
         * MLVBLiveRoomImpl always answers getRoomList with onError, so this success path is not
         * reached from it.
         */
        void onSuccess(ArrayList<RoomInfos.RoomInfoBean> roomInfoList);
    }

    interface CreateRoomCallback {
        void onError(int errCode, String errInfo);

        void onSuccess(String roomID);
    }

    interface EnterRoomCallback {
        void onError(int errCode, String errInfo);

        void onSuccess();
    }

    interface ExitRoomCallback {
        void onError(int errCode, String errInfo);

        void onSuccess();
    }

    interface GetAudienceListCallback {
        void onError(int errCode, String errInfo);

        void onSuccess(ArrayList<AudienceInfo> audienceInfoList);
    }

    interface RequestJoinAnchorCallback {
        void onAccept();

        void onReject(String reason);

        void onTimeOut();

        void onError(int errCode, String errInfo);
    }

    interface JoinAnchorCallback {
        void onError(int errCode, String errInfo);

        void onSuccess();
    }

    interface QuitAnchorCallback {
        void onError(int errCode, String errInfo);

        void onSuccess();
    }

    interface PlayCallback {
        void onBegin();

        void onError(int errCode, String errInfo);

        void onEvent(int event, Bundle param);
    }

    interface RequestRoomPKCallback {
        void onAccept(AnchorInfo anchorInfo);

        void onReject(String reason);

        void onTimeOut();

        void onError(int errCode, String errInfo);
    }

    interface QuitRoomPKCallback {
        void onError(int errCode, String errInfo);

        void onSuccess();
    }

    interface SendRoomTextMsgCallback {
        void onError(int errCode, String errInfo);

        void onSuccess();
    }

    interface SendRoomCustomMsgCallback {
        void onError(int errCode, String errInfo);

        void onSuccess();
    }

    interface GetCustomInfoCallback {
        void onError(int errCode, String errInfo);

        void onGetCustomInfo(Map<String, Object> customInfo);
    }

    interface SetCustomInfoCallback {
        void onError(int errCode, String errInfo);

        void onSuccess();
    }
}

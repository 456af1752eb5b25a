/*
 * Supplies empty bodies for the room listener callbacks and for the player's play-event and
 * network-status callbacks. A subclass can override only the events it cares about and still be
 * registered for both roles.
 */
package cn.com.fendevio.liveroom;

import android.os.Bundle;

import cn.com.fendevio.liveroom.roomsutls.AnchorInfo;
import cn.com.fendevio.liveroom.roomsutls.AudienceInfo;

import com.tencent.rtmp.ITXLivePlayListener;

/**
 * Because it implements both interfaces, a single instance can serve as the room's listener and as
 * a player's play listener.
 */
public class SimpleMLVBLiveRoomListener implements IMLVBLiveRoomListener, ITXLivePlayListener {
    public SimpleMLVBLiveRoomListener() {
    }

    /**
     * Left empty, so errors, warnings and debug logs are silently dropped unless a subclass
     * overrides them.
     */
    @Override
    public void onError(int errorCode, String errorMsg, Bundle extraInfo) {

    }

    @Override
    public void onWarning(int warningCode, String warningMsg, Bundle extraInfo) {

    }

    @Override
    public void onDebugLog(String log) {

    }

    @Override
    public void onAudienceEnter(final AudienceInfo audienceInfo) {

    }

    @Override
    public void onAudienceExit(final AudienceInfo audienceInfo) {

    }

    @Override
    public void onAnchorEnter(final AnchorInfo anchorInfo) {

    }

    @Override
    public void onAnchorExit(final AnchorInfo anchorInfo) {

    }

    @Override
    public void onRoomDestroy(String roomID) {

    }

    @Override
    public void onRequestJoinAnchor(final AnchorInfo anchorInfo, String reason) {

    }

    @Override
    public void onKickoutJoinAnchor() {

    }

    @Override
    public void onQuitRoomPK(final AnchorInfo anchorInfo) {

    }

    @Override
    public void onRequestRoomPK(final AnchorInfo anchorInfo) {

    }

    @Override
    public void onRecvRoomTextMsg(final String roomID, final String userID, final String userName, final String userAvatar, final String message) {

    }

    @Override
    public void onRecvRoomCustomMsg(final String roomID, final String userID, final String userName, final String userAvatar, final String cmd, final String message) {

    }

    @Override
    public void onNetStatus(Bundle status) {

    }

    /**
     * Player events and network status arrive through these two ITXLivePlayListener methods, and
     * like the room callbacks they do nothing here.
     */
    @Override
    public void onPlayEvent(int event, Bundle param) {

    }
}

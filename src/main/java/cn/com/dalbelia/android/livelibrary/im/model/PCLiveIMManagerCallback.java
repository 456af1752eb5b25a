/*
 * Callback contract for instant-messaging events: connection status changes, room dismissal,
 * custom group messages delivered as PCLiveCustomMsgModel, and batches of members entering a room.
 */
package cn.com.dalbelia.android.livelibrary.im.model;

import cn.com.dalbelia.android.livelibrary.im.PCLiveIMDef;

import java.util.List;

public interface PCLiveIMManagerCallback {

    // 连接IM回调
    void onConnectStatus(PCLiveIMDef.PCLiveIMStatus status);

    // 房间被解散
    void onGroupDismissed(String id);

    // 收到群自定义消息
    void onRecvGroupCustomMessage(String sGroupId, String userID, PCLiveCustomMsgModel message);

    // 收到成员进入房间
    void onMemberEnter(List<PCLiveCustomMsgModel> list);
}

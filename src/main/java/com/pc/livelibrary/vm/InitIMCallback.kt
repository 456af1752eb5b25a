/*
 * Routes live-room IM events to LiveRoomViewModel. Custom group messages go to its handler, a
 * kicked-offline status opens a dialog, and a dismissed group ends the room. Member-enter events
 * are only logged.
 */
package com.pc.livelibrary.vm

import android.util.Log

import cn.com.dalbelia.android.livelibrary.im.PCLiveIMDef
import cn.com.dalbelia.android.livelibrary.im.model.PCLiveCustomMsgModel
import cn.com.dalbelia.android.livelibrary.im.model.PCLiveIMManagerCallback

import com.pc.livelibrary.utils.LiveRouters

/**
 * <p>Description: 直播间IM消息回调<p>
 */
class InitIMCallback(private val viewModel: LiveRoomViewModel) : PCLiveIMManagerCallback {
    override fun onRecvGroupCustomMessage(
        msgId: String?,
        groupId: String?,
        msgModel: PCLiveCustomMsgModel?
    ) {
        Log.d("IM消息", "onRecvGroupCustomMessage: --->msgId:$msgId groupId:$groupId  PCLiveCustomMsgModel:${msgModel?.msg}")
        // Null message models are dropped, so the view model only receives real payloads.
        if (msgModel != null) {
            viewModel.handleCustomMessage(msgModel)
        }
    }

    override fun onMemberEnter(members: List<PCLiveCustomMsgModel>?) {
        Log.d("IM消息", "onMemberEnter: --->p0:${members?.size}")
    }

    override fun onConnectStatus(status: PCLiveIMDef.PCLiveIMStatus?) {
        Log.d("IM消息", "onConnectStatus: --->PCLiveIMStatus:${status?.name}")
        if (status == PCLiveIMDef.PCLiveIMStatus.IM_Status_KickedOffline) {
            viewModel.showKickedOfflineDialog()
        }
    }


    override fun onGroupDismissed(groupID: String?) {
        // This runs only when room info is loaded; without it, the activity stays open and no
        // finish page is shown.
        viewModel.mRoomInfo?.run {
            LiveRouters.startLiveFinshRoom(this)
            viewModel.activity?.finish()
        }
    }
}

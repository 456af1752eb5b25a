/*
 * Callback for the room-info request: it shows loading on start, passes the room info to the view
 * model on success, and closes the screen on failure.
 */
package com.pc.livelibrary.vm

import android.util.Log

import cn.com.fentara.android.browser.utils.ToastUtils

import com.pc.livelibrary.models.LiveRoomInfoModel
import com.pc.utils.http.BaseHttpHandler

/**
 * <p>Description: 获取直播间信息API请求回调<p>
 */
class LoadRoomMsgHandler(private val isShowLoading: Boolean, private val viewModel: LiveRoomViewModel) :
    BaseHttpHandler<LiveRoomInfoModel>() {

    override fun onStart() {
        super.onStart()
        // The loading view appears only when the constructor flag asks for it.
        if (isShowLoading) {
            viewModel._binding?.mLoadingView?.show()
        }
    }

    override fun onSuccess(response: LiveRoomInfoModel) {
        Log.d(viewModel.TAG, "loadRoomMsg: ---> onSuccess: ---> response:$response")
        // A response without roomInfo is ignored, so the page stays unchanged.
        response.roomInfo?.run {
            viewModel.responsePage(this)
        }
    }

    override fun onError(msg: String) {
        Log.d(viewModel.TAG, "loadRoomMsg: ---> onError: ---> msg:$msg")
        ToastUtils.show("网络异常,请稍后再试")
        viewModel.activity?.finish()
    }

}

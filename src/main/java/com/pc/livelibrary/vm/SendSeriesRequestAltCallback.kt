/*
 * Callback for sending the request-explanation IM message. Success and failure are only logged;
 * the error code is kept and desc is ignored.
 */
package com.pc.livelibrary.vm

import android.util.Log

import cn.com.dalbelia.android.livelibrary.im.PCLiveIMCallback

/**
 * <p>Description: 求讲解IM消息回调<p>
 */
class SendSeriesRequestAltCallback(private val viewModel: LiveRoomViewModel) : PCLiveIMCallback {
    override fun onSuccess() {
        Log.d(viewModel.TAG, "onSuccess: ---> 求讲解成功")
    }

    override fun onError(code: Int, desc: String?) {
        Log.e(viewModel.TAG, "onError: ---> 求讲解失败code:$code")
    }
}

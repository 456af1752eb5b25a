/*
 * Callback for the request-explanation IM send that only logs the outcome. On failure it records
 * the code and drops desc.
 */
package com.pc.livelibrary.vm

import android.util.Log

import cn.com.dalbelia.android.livelibrary.im.PCLiveIMCallback

/**
 * <p>Description: 求讲解IM消息回调<p>
 */
class SendSeriesRequestCallback(private val viewModel: LiveRoomViewModel) : PCLiveIMCallback {
    override fun onSuccess() {
        Log.d(viewModel.TAG, "onSuccess: ---> 求讲解成功")
    }

    override fun onError(code: Int, desc: String?) {
        Log.e(viewModel.TAG, "onError: ---> 求讲解失败code:$code")
    }
}

/*
 * Handles the result of the follow-anchor request by only logging the response or error message;
 * no state changes.
 */
package com.pc.livelibrary.vm

import android.util.Log

import com.pc.utils.http.BaseHttpHandler

/**
 * <p>Description: 关注主播请求回调 <p>
 */
internal class FollowHttpHandler : BaseHttpHandler<String>() {
    override fun onSuccess(response: String) {
        Log.d("关注主播", "onSuccess---> response:$response")
    }

    override fun onError(msg: String) {
        Log.d("关注主播", "onSuccess---> msg:$msg")
    }
}

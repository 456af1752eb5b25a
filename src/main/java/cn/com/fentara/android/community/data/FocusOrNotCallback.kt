/*
 * Passes the BipResponse from a JavaCallback unchanged into the suspended coroutine, always
 * resuming it with success.
 */
package cn.com.fentara.android.community.data

import cn.com.fentara.android.community.bean.BipResponse

import kotlinx.coroutines.CancellableContinuation

internal class FocusOrNotCallback(private val continuation: CancellableContinuation<BipResponse>) :
    JavaCallback<BipResponse> {
    override fun call(response: BipResponse) {
        continuation.resumeWith(Result.success(response))
    }
}

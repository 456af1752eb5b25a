/*
 * Resumes a coroutine with the LikeOrNotResult carried by a BaseResponse, or with null when the
 * response does not report success.
 */
package cn.com.fentara.android.community.data

import cn.com.fentara.android.community.bean.BaseResponse
import cn.com.fentara.android.community.entity.LikeOrNotResult

import kotlinx.coroutines.CancellableContinuation

internal class LikeOrNotCallback<T>(private val continuation: CancellableContinuation<LikeOrNotResult?>) :
    JavaCallback<BaseResponse<LikeOrNotResult>> {
    override fun call(response: BaseResponse<LikeOrNotResult>) {
        // A failed envelope yields null rather than an exception, so callers must treat null as
        // failure.
        val result = if (response.isSuccess()) {
            response.data
        } else {
            null
        }
        continuation.resumeWith(Result.success(result))
    }
}

/*
 * Turns a JavaCallback's Boolean response into a coroutine result of true or false.
 */
package cn.com.fentara.android.community.data

import cn.com.fentara.android.community.bean.BaseResponse

import kotlinx.coroutines.CancellableContinuation

internal class DeleteContentCallback<T>(private val continuation: CancellableContinuation<Boolean>) :
    JavaCallback<BaseResponse<Boolean>> {
    override fun call(response: BaseResponse<Boolean>) {
        // True only when isSuccess() holds and data equals true; null data or a failure yields
        // false.
        val success = (if (response.isSuccess()) response.data else null) == true
        continuation.resumeWith(Result.success(success))
    }

}

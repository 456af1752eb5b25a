/*
 * Converts a follow response into a Result, resuming the coroutine normally in both cases so that
 * failures are returned as values, not thrown.
 */
package cn.com.fentara.android.community.data

import cn.com.fentara.android.browser.arch.ApiException
import cn.com.fentara.android.community.bean.NewUserFocusResponse

import kotlin.coroutines.resume

import kotlinx.coroutines.CancellableContinuation

internal class NewFocusOrNotCallback<T>(private val continuation: CancellableContinuation<Result<Unit>>) :
    JavaCallback<NewUserFocusResponse> {
    override fun call(resp: NewUserFocusResponse) {
        // Success needs both code 200 and data.result equal to true.
        if (resp.code == 200 && resp.data?.result == true) {
            continuation.resume(Result.success(Unit))
        } else {
            continuation.resume(
                Result.failure(
                    ApiException(
                        resp.data?.message ?: resp.message ?: "",
                        resp.code?.toString() ?: ""
                    )
                )
            )
        }
    }
}

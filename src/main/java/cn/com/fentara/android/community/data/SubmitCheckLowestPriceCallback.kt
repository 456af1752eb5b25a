/*
 * Hands the lowest-price submission response from a JavaCallback unchanged to a suspended
 * coroutine, resuming with success regardless of the response's status.
 */
package cn.com.fentara.android.community.data

import cn.com.fentara.android.browser.module.askprice.SubmitChekLowestResult
import cn.com.fentara.android.community.bean.BaseResponse

import kotlinx.coroutines.CancellableContinuation

internal class SubmitCheckLowestPriceCallback<T>(private val continuation: CancellableContinuation<BaseResponse<SubmitChekLowestResult>>): JavaCallback<BaseResponse<SubmitChekLowestResult>>{
    override fun call(it: BaseResponse<SubmitChekLowestResult>) {
        continuation.resumeWith(Result.success(it))
    }
}

/*
 * Resumes a suspended coroutine with the AskPriceAndSubsidiesRetModel a JavaCallback receives,
 * null included; call must happen at most once per continuation.
 */
package cn.com.fentara.android.community.data

import cn.com.fentara.android.browser.module.askprice.model.AskPriceAndSubsidiesRetModel
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class LowestPriceRecommendSgSuspendCallback<T>(private val continuation: CancellableContinuation<AskPriceAndSubsidiesRetModel?>) :
    JavaCallback<AskPriceAndSubsidiesRetModel?> {
    override fun call(t: AskPriceAndSubsidiesRetModel?) {
        continuation.resume(t)
    }
}

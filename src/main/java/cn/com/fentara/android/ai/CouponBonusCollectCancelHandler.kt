/*
 * Cancels the OkHttp call behind a bonus-collect request when its coroutine is cancelled.
 */
package cn.com.fentara.android.ai

import okhttp3.Call

/**
 * description ：领取红包取消
 */
class CouponBonusCollectCancelHandler(private val call: Call) : ((Throwable?) -> Unit) {
    override fun invoke(cause: Throwable?) {
        call.cancel()
    }
}

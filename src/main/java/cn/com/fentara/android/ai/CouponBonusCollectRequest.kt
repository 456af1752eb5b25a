/*
 * Suspends until the bonus-collect request finishes on the shared OkHttp client. It returns the
 * parsed response or null, throws IOException when the transport fails, and cancels the call when
 * the coroutine is cancelled.
 */
package cn.com.fentara.android.ai

import cn.com.dalbelia.android.browser.data.entity.model.Coupon
import cn.com.fentara.android.browser.http.PCHttpManager
import cn.com.fentara.android.community.bean.BaseResponse

import kotlinx.coroutines.suspendCancellableCoroutine

import okhttp3.Request

/**
 * description ：领取红包接口
 */
suspend fun couponBonusCollectRequest(request: Request): BaseResponse<Coupon.BonusCollect>?{
    return suspendCancellableCoroutine { continuation->
        val call = PCHttpManager.okHttpClient.newCall(request)
        call.enqueue(CouponBonusCollectCallback(continuation))
        continuation.invokeOnCancellation(CouponBonusCollectCancelHandler(call))
    }
}

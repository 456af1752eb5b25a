/*
 * Passes the result of the bonus-collect HTTP call to its waiting coroutine. OkHttp's failure
 * callback resumes with the IOException, and a response resumes with the Gson-parsed
 * BaseResponse<Coupon.BonusCollect> or with null.
 */
package cn.com.fentara.android.ai

import cn.com.dalbelia.android.browser.data.entity.model.Coupon
import cn.com.fentara.android.common.androidktx.getGSON
import cn.com.fentara.android.community.bean.BaseResponse

import java.io.IOException

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

import kotlinx.coroutines.CancellableContinuation

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

class CouponBonusCollectCallback(private val continuation: CancellableContinuation<BaseResponse<Coupon.BonusCollect>?>) : Callback {
    override fun onFailure(call: Call, e: IOException) {
        continuation.resumeWithException(e)
    }

    /**
     * The status code is not checked here, so a body from a non-2xx response is parsed the same
     * way, and text that cannot be parsed gives null.
     */
    override fun onResponse(call: Call, response: Response) {
        // Any failure while reading or parsing the body resumes with null
        continuation.resume(
            kotlin.runCatching {
                val json = response.body?.string()
                if (json.isNullOrBlank()){
                    null
                }else{
                    // The type token keeps the generic element type that Gson needs.
                    kotlin.runCatching {  getGSON().fromJson<BaseResponse<Coupon.BonusCollect>>(json,CouponBonusCollectTypeToken().type)}.getOrElse { null }
                }
            }.getOrNull()
        )
    }
}

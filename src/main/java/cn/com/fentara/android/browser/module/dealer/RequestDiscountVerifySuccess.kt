/*
 * Success callback for the verification-code switch request: it publishes the response to
 * _discountVerify and logs.
 */
package cn.com.fentara.android.browser.module.dealer

import android.util.Log

import cn.com.fentara.android.browser.module.library.serial.model.DealerDiscountVerifyResp
import cn.com.fentara.android.browser.utils.log
import cn.com.fentara.android.common.androidktx.toJson

/** <p> 经销商悬浮窗验证码开关 */
class RequestDiscountVerifySuccess(private val model: DealerDiscountViewModel) : (DealerDiscountVerifyResp) -> Unit {
    override fun invoke(resp: DealerDiscountVerifyResp) {
        // Exceptions from serialising or publishing are logged and swallowed; unlike the
        // discount-info success callback, no new request is made.
        try {
            Log.d("弹窗价格", "requestCarSerialInfo:resp--->${resp.toJson()}")
            model._discountVerify.value = resp
            log("FFB--->网络请求成功", "经销商优惠弹窗验证码开关")
        } catch (e: Exception) {
            log("FFB--->网络请求成功后失败", e.toString())
        }
    }
}

/*
 * Failure callback for the discount popup's verification-code switch request; it only logs.
 */
package cn.com.fentara.android.browser.module.dealer

import cn.com.fentara.android.browser.utils.log

/** <p> 请求经销商悬浮窗验证码开关失败 */
object RequestDiscountVerifyFailure : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        log("FFB--->网络请求失败", "经销商优惠弹窗验证码开关$it")
    }
}

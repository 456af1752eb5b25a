/*
 * Wraps a verification success handler in a named function object that passes each
 * DealerDiscountVerifyResp straight to it, unchecked and unchanged.
 */
package cn.com.fentara.android.browser.module.dealer

import cn.com.fentara.android.browser.module.library.serial.model.DealerDiscountVerifyResp

/** 验证码校验成功 */
internal class VerifyInfoSuccessCallback(
    private val success: (DealerDiscountVerifyResp) -> Unit
) : (DealerDiscountVerifyResp) -> Unit {
    override fun invoke(resp: DealerDiscountVerifyResp) {
        success.invoke(resp)
    }
}

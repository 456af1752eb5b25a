/*
 * Error callback for the verification-code request; it only logs the throwable.
 */
package cn.com.fentara.android.browser.module.dealer

import cn.com.fentara.android.browser.utils.log

object RequestCodeErrorHandler : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        log("FFB--->网络请求失败","获取验证码$it")
    }
}

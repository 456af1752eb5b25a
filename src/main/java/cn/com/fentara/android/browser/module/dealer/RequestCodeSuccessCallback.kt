/*
 * A function object that stores each received CodeInfo in the view model's _codeInfo, replacing
 * the previous value, and then logs the success.
 */
package cn.com.fentara.android.browser.module.dealer

import cn.com.fentara.android.browser.module.askprice.model.CodeInfo
import cn.com.fentara.android.browser.utils.log

/** 获取验证码成功数据回调 */
internal class RequestCodeSuccessCallback(
    private val viewModel: DealerDiscountViewModel
) : (CodeInfo) -> Unit {
    override fun invoke(resp: CodeInfo) {
        viewModel._codeInfo.value = resp
        log("FFB--->网络请求成功", "获取验证码")
    }
}

/*
 * Passes a non-null DealerDiscountInfoResp, unchanged, to a callback that also accepts null.
 */
package cn.com.fentara.android.browser.module.dealer

import cn.com.fentara.android.browser.module.library.serial.model.DealerDiscountInfoResp

/**
 * 将请求成功结果转交给调用方
 */
private class DealerDiscountSuccessAdapter constructor(
    private val success: (DealerDiscountInfoResp?) -> Unit
) : (DealerDiscountInfoResp) -> Unit {

    override fun invoke(it: DealerDiscountInfoResp) {
        success(it)
    }
}

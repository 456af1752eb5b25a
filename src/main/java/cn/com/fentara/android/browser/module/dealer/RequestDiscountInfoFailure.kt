/*
 * Failure callback that sets mStatus to 20, as the success path does for empty data.
 */
package cn.com.fentara.android.browser.module.dealer

import cn.com.fentara.android.browser.utils.log

/** <p> 请求悬浮窗图片等信息失败 */
class RequestDiscountInfoFailure(private val model: DealerDiscountViewModel) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        model.mStatus.value = 20
        // This changes only an existing response; when there is none, the safe call skips it.
        model._discountInfo.value?.code = -1
        log("FFB--->网络请求失败", "询价悬浮窗信息$it")
    }
}

/*
 * Success callback for the floating-window discount info. It stores the response, then sets
 * mStatus to 11 when data has a non-empty name, and to 20 otherwise.
 */
package cn.com.fentara.android.browser.module.dealer

import android.text.TextUtils
import android.util.Log

import cn.com.fentara.android.browser.module.library.serial.model.DealerDiscountInfoResp
import cn.com.fentara.android.browser.utils.log
import cn.com.fentara.android.common.androidktx.toJson

/** <p> 请求悬浮窗图片等信息成功 */
class RequestDiscountInfoSuccess(private val model: DealerDiscountViewModel) : (DealerDiscountInfoResp) -> Unit {
    override fun invoke(resp: DealerDiscountInfoResp) {
        try {
            Log.d("弹窗价格", "requestCarSerialInfo:resp--->${resp.toJson()}")
            model._discountInfo.value = resp
            // For example, data present with name "" gives 20, the same as null data.
            if (resp.data == null || TextUtils.isEmpty(resp.data?.name)) {
                model.mStatus.value = 20
            } else {
                model.mStatus.value = 11
            }
            log("FFB--->网络请求成功", "询价悬浮窗信息")
        } catch (e: Exception) {
            log("FFB--->网络请求成功后失败", e.toString())
            // An exception while publishing or logging starts a fresh requestDiscountInfo call
            // instead of leaving the status unset.
            model.requestDiscountInfo()
        }
    }
}

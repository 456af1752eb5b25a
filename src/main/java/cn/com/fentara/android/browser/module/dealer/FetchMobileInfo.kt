/*
 * A ViewModel extension that asks dataSource for mobile info using an access token and, on
 * success, stores the result in mobileInfo.
 */
package cn.com.fentara.android.browser.module.dealer

import android.util.Log

import cn.com.fentara.android.browser.utils.log

internal suspend fun DealerDiscountViewModel.fetchMobile(
    accessToken: String
) {
    try {
        Log.e("FFB--->开始网络请求", "获取手机号")
        // Failures passed to the second callback are only logged, so mobileInfo keeps its previous
        // value. The surrounding catch handles only exceptions thrown by the call itself.
        dataSource.fetchMobileInfo(accessToken, { resp ->
            mobileInfo.value = resp
            log("FFB--->网络请求成功", "获取手机号$resp")
        }, { throwable ->
            log("FFB--->网络请求失败", "获取手机号$throwable")
        })
    } catch (e: Exception) {
        log("FFB--->获取手机号", Log.getStackTraceString(e))
    }
}

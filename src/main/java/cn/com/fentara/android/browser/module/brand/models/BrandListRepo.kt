package cn.com.fentara.android.browser.module.brand.models

import cn.com.fentara.android.browser.alilog.AliLogMRobot
import cn.com.fentara.android.browser.module.brand.BrandListAPI
import cn.com.fentara.android.browser.net.mRobot
import cn.com.fentara.android.common.location.LocationHelper

class BrandListRepo {
    suspend fun fetch(
        isFromCompare: Boolean,
        bid: String,
        success: (BrandList) -> Unit,
        error: (Throwable) -> Unit
    ) {
        // Start time, passed to the failure log.
        val t0 = System.currentTimeMillis()
        // Mirrors the query arguments and is used only to build the failure log entry.
        val params = mapOf(
            "bid" to bid,
            "type" to "1",
            "rid" to LocationHelper.getSelectedCityId(25),
            "comparison" to if (isFromCompare) "1" else "0",
        )
        val url = "https://api.example/xsp/s/auto/info/nocache/price/serialListHomePage.xsp"
        // Catching Exception also catches coroutine cancellation, which is then logged and passed
        // to error.
        try {
            val selectedCityId = LocationHelper.getSelectedCityId(26)
            val response = mRobot(BrandListAPI::class.java)
                .queryBrands(
                    bid,
                    "1",
                    selectedCityId,
                    if (isFromCompare) "1" else "0"
                )
            success(response)
        } catch (e: Exception) {
            // Failures, including those thrown by the success callback, are logged before reporting
            AliLogMRobot.addAliLog(AliLogMRobot.build(url, params), t0, e.toString())
            error(e)
        }
    }
}

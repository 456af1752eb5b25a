/*
 * Fetches the brand list for a brand id through the BrandListAPI client that mRobot builds, and
 * reports it through callbacks instead of returning it. fetch must run in a coroutine, and at most
 * one callback runs; on cancellation neither does. On failure, the request is logged with its
 * start time before error is called.
 */
package cn.com.fentara.android.browser.module.brand.models

import cn.com.fentara.android.browser.alilog.AliLogMRobot
import cn.com.fentara.android.browser.module.brand.BrandListAPI
import cn.com.fentara.android.browser.net.mRobot
import cn.com.fentara.android.common.location.LocationHelper
import kotlin.coroutines.cancellation.CancellationException

class BrandListRepo {
    suspend fun fetch(
        isFromCompare: Boolean,
        bid: String,
        success: (BrandList) -> Unit,
        error: (Throwable) -> Unit
    ) {
        val t0 = System.currentTimeMillis()
        // These values are used only so the failure log can record the query.
        val params = mapOf(
            "bid" to bid,
            "type" to "1",
            "rid" to LocationHelper.getSelectedCityId(25),
            "comparison" to if (isFromCompare) "1" else "0",
        )
        val url = "https://api.example/xsp/s/auto/info/nocache/price/serialListHomePage.xsp"
        // Coroutine cancellation is rethrown rather than logged and passed
        // to error.
        val response = try {
            val selectedCityId = LocationHelper.getSelectedCityId(26)
            mRobot(BrandListAPI::class.java)
                .queryBrands(
                    bid,
                    "1",
                    selectedCityId,
                    if (isFromCompare) "1" else "0"
                )
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Request failures are logged before reporting
            AliLogMRobot.addAliLog(AliLogMRobot.build(url, params), t0, e.toString())
            error(e)
            // Returns here so success never runs after error.
            return
        }
        success(response)
    }
}

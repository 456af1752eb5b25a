/*
 * Fetches a series' green book data through the ApiService built by mRobot and reports the outcome
 * through callbacks instead of a return value.
 */
package cn.com.fentara.android.browser.module.library.serial

import android.util.Log
import kotlin.coroutines.cancellation.CancellationException
import cn.com.fentara.android.browser.alilog.AliLogMRobot
import cn.com.fentara.android.browser.module.library.serial.data.CarGreenBookResponse
import cn.com.fentara.android.browser.net.mRobot

class CarGreenBookRepository {
    /**
     * Passes the response to success; any Exception other than cancellation, including one thrown
     * inside success, is logged with its elapsed time and passed to error.
     */
    suspend fun httpCarGreenBook(
        serialId: String,
        success: suspend (CarGreenBookResponse) -> Unit,
        error: (Exception) -> Unit
    ) {
        // The start time, params and urlPath are used only to build the log entry on failure.
        val startTime = System.currentTimeMillis()
        val params = mapOf("serialGroupId" to serialId)
        val urlPath = "https://mobile.example/xsp/s/auto/info/nocache/price/greenbooklist.xsp"

        try {
            val apiService = mRobot(ApiService::class.java)
            val call = apiService.carGreenBook(serialId)
            success(call)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            val aliParam = AliLogMRobot.build(urlPath, params)
            AliLogMRobot.addAliLog(aliParam, startTime, e.toString())
            Log.e("ST--->出异常", Log.getStackTraceString(e))
            error(e)
        }
    }
}

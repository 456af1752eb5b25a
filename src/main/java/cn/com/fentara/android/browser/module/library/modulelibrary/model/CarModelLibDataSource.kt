/*
 * Fetches two car-selection payloads as raw strings and reports the outcome through callbacks
 * instead of return values. Each call builds its query from the encoded device id, the selected
 * city id and the app version. It gets a service from mRobot and sends the request. If any
 * exception occurs, it writes a log entry and then invokes the error callback.
 */
package cn.com.fentara.android.browser.module.library.modulelibrary.model

import cn.com.fentara.android.browser.alilog.AliLogMRobot
import cn.com.fentara.android.browser.config.Env
import cn.com.fentara.android.browser.net.mRobot
import cn.com.fentara.android.browser.utils.EncryptionAlgorithmUtil
import cn.com.fentara.android.common.location.LocationHelper

class CarModelLibDataSource {

    suspend fun getCarModelHomeInfo(success: (data: String) -> Unit, error: (error: Throwable) -> Unit) {
        // This URL is only used to build the failure log entry; the request itself goes through
        // the service's relative path.
        val url = "https://mrobot.dalbelia.com.cn/xsp/s/auto/info/nocache/price/carChoosev532.xsp"
        // Taken before the request so the failure log can carry the call's start time.
        val tm = System.currentTimeMillis()
        val params = mapOf(
            "interestId" to EncryptionAlgorithmUtil.encode(Env.deviceId),
            "regionId" to LocationHelper.getSelectedCityId(89),
            "v" to Env.versionName
        )
        try {
            val mRobotService: CarModelLibAPIService = mRobot(CarModelLibAPIService::class.java)
            val data = mRobotService.getCarModelHomeInfo(params)
            // The body is read inside the try, so a failure while reading also goes to the error
            // callback instead of escaping.
            success.invoke(data.string())
        } catch (e: Exception) {
            AliLogMRobot.addAliLog(AliLogMRobot.build(url, params), tm, e.toString())
            error.invoke(e)
        }
    }

    /**
     * Works the same way as getCarModelHomeInfo; only the endpoint and the logged URL differ.
     */
    suspend fun getCarModelElectInfo(success: (data: String) -> Unit, error: (error: Throwable) -> Unit) {
        val url = "https://mrobot.dalbelia.com.cn/xsp/s/auto/info/nocache/price/carChooseNPv532.xsp"
        val tm = System.currentTimeMillis()

        val params = mapOf(
            "v" to Env.versionName,
            "interestId" to EncryptionAlgorithmUtil.encode(Env.deviceId),
            "regionId" to LocationHelper.getSelectedCityId(89)
        )
        try {
            val mRobotService: CarModelLibAPIService = mRobot(CarModelLibAPIService::class.java)
            val data = mRobotService.getCarModelElectInfo(params)
            success.invoke(data.string())
        } catch (e: Exception) {
            AliLogMRobot.addAliLog(AliLogMRobot.build(url, params), tm, e.toString())
            error.invoke(e)
        }
    }
}

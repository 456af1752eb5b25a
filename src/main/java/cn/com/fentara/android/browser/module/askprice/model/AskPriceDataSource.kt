/*
 * Wraps the ask-price network calls. Each suspend method builds a string parameter map and calls
 * the matching AskPriceAPIService method through mRobot. It then passes the parsed result to a
 * success callback, or, for the nullable fetchMobileInfo overload, returns it. On an Exception,
 * each method logs its start time, its URL string and its parameters through AliLogMRobot, masking
 * sensitive keys in some methods, and then reports the failure through error or a null return. The
 * class keeps no fields, so calls need no order; the only shared inputs are global helpers such as
 * Env, Mofang, SensorsDataAPI and LocationHelper, read while the parameters are built.
 */
package cn.com.fentara.android.browser.module.askprice.model

import cn.com.fentara.android.browser.alilog.AliLogMRobot
import cn.com.fentara.android.browser.arch.ContextHelper
import cn.com.fentara.android.browser.config.Env
import cn.com.fentara.android.browser.config.Urls
import cn.com.fentara.android.browser.net.mRobot
import cn.com.fentara.android.browser.utils.EncryptionAlgorithmUtil
import cn.com.fentara.android.common.location.LocationHelper

import com.velrelin.android.basic.Mofang
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import java.util.concurrent.CancellationException

/**
 * Holds no state, so an instance can be created wherever a call is needed without sharing anything
 * between requests.
 */
class AskPriceDataSource{

    /**
     * Requests serial info for one serial, area, model, dealer and scene combination. Because
     * success runs inside the try, an exception thrown by the callback itself is also caught,
     * logged and passed to error.
     */
    suspend fun fetchCarSerialInfo(serialId: String, areaId: String, modelId: String,
                                   dealerId: String, scene: String,
                                   success: (result: CarSerialInfo)->Unit,
                                   error: (exception: Throwable)->Unit){
        // Taken before the request so the failure log can carry the time the call began.
        val startTime = System.currentTimeMillis()
        val params = mapOf<String, String>(
                "serialId" to serialId,
                "areaId" to areaId,
                "modelId" to modelId,
                "dealerId" to dealerId,
                "scene" to scene
        )
        // Within this method the URL string is used only to label the log entry; the request
        // itself goes through carSerialInfo, which receives only the parameter map.
        val urlStr = "https://api.autosite.example/xsp/s/auto/info/price/askPriceData.xsp"
        try {
            val serialInfo = (mRobot(AskPriceAPIService::class.java).carSerialInfo(params))
            success(serialInfo)
        }catch (exception: Exception){
            // Coroutine cancellation surfaces as a CancellationException; rethrowing it lets the
            // cancellation reach the caller instead of being logged and reported as an ordinary
            // error.
            if (exception is CancellationException) throw exception
            val mRobotLog = AliLogMRobot.build(urlStr, params)
            AliLogMRobot.addAliLog(mRobotLog, startTime, exception.toString())
            error(exception)
        }
    }

    /**
     * Same flow for new-car reservation data, keyed by serial, area and model only, with the log
     * URL taken from Urls.NEW_CAR_RESERVE_CAR_SERIAL_INFO instead of a literal.
     */
    suspend fun fetchNewCarSerialInfo(serialId: String, areaId: String, modelId: String,
                                      success: (result: NewCarReserveInfo)->Unit,
                                      error: (exception: Throwable)->Unit){
        val urlStr = Urls.NEW_CAR_RESERVE_CAR_SERIAL_INFO
        val startTime = System.currentTimeMillis()
        val params = mapOf<String, String>(
                "serialId" to serialId,
                "areaId" to areaId,
                "modelId" to modelId
        )

        try {
            val serialInfo = (mRobot(AskPriceAPIService::class.java).newCarSerialInfo(params))
            success(serialInfo)
        }catch (exception: Exception){
            val mRobotLog = AliLogMRobot.build(urlStr, params)
            AliLogMRobot.addAliLog(mRobotLog, startTime, exception.toString())
            error(exception)
        }
    }

    /**
     * Fetches the dealer list for a serial and area near the given map position; mapX and mapY
     * arrive as strings and are forwarded without parsing.
     */
    suspend fun fetchAgentInfo(serialId: String, areaId: String, dealerId: String,
                               mapX: String, mapY: String,
                               success: (result: List<DealerInfo>)->Unit,
                               error: (exception: Throwable)->Unit){

        val startTime = System.currentTimeMillis()
        val params = mapOf<String, String>(
                "serialId" to serialId,
                "areaId" to areaId,
                "mapX" to mapX,
                "mapY" to mapY,
                "dealerId" to dealerId
        )
        val urlStr = "https://api.autosite.example/xsp/s/auto/info/price/dealerList.xsp"

        try {
            val agentInfo = (mRobot(AskPriceAPIService::class.java).agentInfo(params))
            success(agentInfo)
        }catch (exception: Exception){
            val mRobotLog = AliLogMRobot.build(urlStr, params)
            AliLogMRobot.addAliLog(mRobotLog, startTime, exception.toString())
            error(exception)
        }

    }

    /**
     * Sends phone, code and action together in one map, so the same method serves whatever action
     * the caller names, and the CodeInfo result is handed back unchanged.
     */
    suspend fun fetchCodeInfo(phone: String, code: String, action: String,
                              success: (result: CodeInfo)->Unit,
                              error: (exception: Throwable)->Unit){
        val urlStr = "https://api.autosite.example/xsp/s/auto/info/nocache/price/veriCode.xsp"
        val startTime = System.currentTimeMillis()
        val params = mapOf<String, String>(
                "phone" to phone,
                "code" to code,
                "action" to action
        )

        try {
            val codeInfo = (mRobot(AskPriceAPIService::class.java).getCode(params))
            success(codeInfo)
        }catch (exception: Exception){
            val mRobotLog = AliLogMRobot.build(urlStr, params)
            AliLogMRobot.addAliLog(mRobotLog, startTime, exception.toString())
            error(exception)
        }
    }

    /**
     * Submits the ask-price order form. Besides the caller's fields it adds devId, the Mofang
     * device id passed through EncryptionAlgorithmUtil.encode, so callers never supply it.
     */
    suspend fun uploadForm(dIds: String,
                           modelId: String,
                           name: String,
                           phone: String,
                           regionId: String,
                           serialGroupId: String,
                           verifyStatus: String,
                            origin: String,
                            entryid: String,
                            success: (result: CodeInfo)->Unit,
                            error: (exception: Throwable)->Unit){

        val urlStr = "https://orders.autosite.example/order/internal/outerEntry.xsp"
        val startTime = System.currentTimeMillis()
        val params = mapOf<String, String>(
                "dIds" to dIds,
                "modelId" to modelId,
                "name" to name,
                "phone" to phone,
                "regionId" to regionId,
                "serialGroupId" to serialGroupId,
                "verifyStatus" to verifyStatus,
                "origin" to origin,
                "entryid" to entryid,
                "devId" to EncryptionAlgorithmUtil.encode(Mofang.getDevId(ContextHelper.application))
        )

        try {
            val codeInfo = (mRobot(AskPriceAPIService::class.java).outerEntry(params))
            success(codeInfo)
        }catch (exception: Exception){
            // Map plus replaces matching keys with the right-hand values, so the log gets name=***
            // and phone=*** while the request above was sent with the real ones; a phone value of
            // 12345 appears in the log only as ***.
            val mRobotLog = AliLogMRobot.build(urlStr, params + mapOf("name" to "***", "phone" to "***"))
            AliLogMRobot.addAliLog(mRobotLog, startTime, exception.toString())
            error(exception)
        }
    }
    // Same request as uploadForm, but takes entryid before origin
    suspend fun uploadForm1(dIds: String,
                           modelId: String,
                           name: String,
                           phone: String,
                           regionId: String,
                           serialGroupId: String,
                           verifyStatus: String,
                           entryid: String,
                           origin: String,
                           success: (result: CodeInfo)->Unit,
                           error: (exception: Throwable)->Unit){

        val urlStr = "https://orders.autosite.example/order/internal/outerEntry.xsp"
        val startTime = System.currentTimeMillis()
        // Insertion order of this map follows the parameters, entryid before origin; lookups by
        // key do not depend on that order.
        val params = mapOf<String, String>(
                "dIds" to dIds,
                "modelId" to modelId,
                "name" to name,
                "phone" to phone,
                "regionId" to regionId,
                "serialGroupId" to serialGroupId,
                "verifyStatus" to verifyStatus,
                "entryid" to entryid,
                "origin" to origin,
                "devId" to EncryptionAlgorithmUtil.encode(Mofang.getDevId(ContextHelper.application))
        )

        try {
            val codeInfo = (mRobot(AskPriceAPIService::class.java).outerEntry(params))
            success(codeInfo)
        }catch (exception: Exception){
            val mRobotLog = AliLogMRobot.build(urlStr, params)
            AliLogMRobot.addAliLog(mRobotLog, startTime, exception.toString())
            error(exception)
        }
    }

    /**
     * Callback form of the mobile-number lookup by access token; the parsed MobileInfo goes to
     * success, and any exception, including one thrown by success, goes to error after logging.
     */
    suspend fun fetchMobileInfo(accessToken: String,
                                            success: (result: MobileInfo)->Unit,
                                error: (exception: Throwable)->Unit) {
        val startTime = System.currentTimeMillis()
        val params = mapOf<String, String>(
                "accessToken" to accessToken
        )

        // Used only for the failure log, paired with a map whose single entry replaces the real
        // token.
        val url = "https://app.autosite.example/api/user/getMobile"

        try {
            val mobileInfo = (mRobot(AskPriceAPIService::class.java).getMobile(params))
            success(mobileInfo)
        }catch (exception: Exception){
            // the access token is not written to the log
            val mRobotLog = AliLogMRobot.build(url, mapOf("accessToken" to "***"))
            AliLogMRobot.addAliLog(mRobotLog, startTime, exception.toString())
            error(exception)
        }
    }

    /**
     * Suspend form that returns the MobileInfo directly and returns null on any Exception, so
     * callers see only null on failure, and the cause is kept only in the log entry.
     */
    suspend fun fetchMobileInfo(token: String): MobileInfo?{
        val startTime = System.currentTimeMillis()
        val params = mapOf<String, String>(
                "accessToken" to token
        )

        val url = "https://app.autosite.example/api/user/getMobile"

        return try {
            mRobot(AskPriceAPIService::class.java).getMobile(params)
        }catch (exception: Exception){
            // the access token is not written to the log
            val mRobotLog = AliLogMRobot.build(url, mapOf("accessToken" to "***"))
            AliLogMRobot.addAliLog(mRobotLog, startTime, exception.toString())
            null
        }
    }

    /**
     * Takes no query input from the caller. uid, distinctId and city are read from device,
     * analytics and location state at call time, so the recommendation follows whichever city is
     * selected when the call runs.
     */
    suspend fun fetchRecommendCar(success: (result: RecommendCarInfo)->Unit,
                                  error: (exception: Throwable)->Unit){
        val urlStr = "https://api.autosite.example/xsp/s/auto/info/nocache/rs/interestSerials.xsp"
        val startTime = System.currentTimeMillis()
        // uid is built from Env.deviceId with encodeWithURLEncoder, unlike devId in uploadForm,
        // which uses plain encode on the Mofang id.
        val params = mapOf<String, String>(
                "uid" to EncryptionAlgorithmUtil.encodeWithURLEncoder(Env.deviceId),
                "distinctId" to SensorsDataAPI.sharedInstance().distinctId,
                "city" to LocationHelper.getSelectedCityId(68)
        )
        try {
            // Same success path as the other callback methods: the parsed RecommendCarInfo is
            // passed straight to success.
            val recommendCarInfo = (mRobot(AskPriceAPIService::class.java).getRecommendCar(params))
            success(recommendCarInfo)
        }catch (exception: Exception){
            // The logged map is the same one sent in the request, so the device-derived uid,
            // distinctId and city all appear in the failure log.
            val mRobotLog = AliLogMRobot.build(urlStr, params)
            AliLogMRobot.addAliLog(mRobotLog, startTime, exception.toString())
            error(exception)
        }
    }
}

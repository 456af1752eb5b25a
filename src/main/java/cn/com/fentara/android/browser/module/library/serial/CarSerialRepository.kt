/*
 * Wraps the network calls behind a car-series page as suspend functions. Two styles are used.
 * uploadForm and getRecommendSerials report through success and error callbacks and log each
 * failure with its URL, parameters and start time. The others use runCatching, so any thrown
 * exception becomes null, or a failed Result in getCarSerialInfo. The class holds no state: each
 * method builds its own service through a helper such as mRobot or gateway, so the calls can be
 * made in any order.
 */
package cn.com.fentara.android.browser.module.library.serial

import cn.com.fentara.android.browser.alilog.AliLogMRobot
import cn.com.fentara.android.browser.arch.ApiException
import cn.com.fentara.android.browser.arch.ContextHelper
import cn.com.fentara.android.browser.config.Env
import cn.com.fentara.android.browser.model.AskOtherAnswer
import cn.com.fentara.android.browser.model.toCarSerialInfo
import cn.com.fentara.android.browser.module.askprice.model.AskPriceAPIService
import cn.com.fentara.android.browser.module.askprice.model.CodeInfo
import cn.com.fentara.android.browser.module.library.modulelibrary.model.RecommendSerialsBean
import cn.com.fentara.android.browser.module.library.serial.data.AIQuestionData
import cn.com.fentara.android.browser.module.library.serial.data.LikeData
import cn.com.fentara.android.browser.module.library.serial.data.TabCanShow
import cn.com.fentara.android.browser.net.apiDalbelia
import cn.com.fentara.android.browser.net.gateway
import cn.com.fentara.android.browser.net.mRobot
import cn.com.fentara.android.browser.net.modelGateway
import cn.com.fentara.android.browser.net.wenda
import cn.com.fentara.android.browser.utils.EncryptionAlgorithmUtil
import cn.com.fentara.android.common.location.LocationHelper
import cn.com.fentara.android.common.location.SelectedCity

import com.velrelin.android.basic.Mofang

class CarSerialRepository {
    suspend fun uploadForm(dIds: String, modelId: String, name: String, phone: String, regionId: String, serialGroupId: String, verifyStatus: String, origin: String, entryid: String, success: (CodeInfo) -> Unit, error: (Throwable) -> Unit) {
        val url = "https://qdcore.carsite.example/order/internal/outerEntry.xsp"
        // Taken before the request so that a failure log records when the call began.
        val ts =  System.currentTimeMillis()
        val params = mapOf(
          "dIds" to dIds,
          "modelId" to modelId,
          "name" to name,
          "phone" to phone,
          "regionId" to regionId,
          "serialGroupId" to serialGroupId,
          "verifyStatus" to verifyStatus,
          "origin" to origin,
          "entryid" to entryid,
          "devId" to EncryptionAlgorithmUtil.encode(Mofang.getDevId(ContextHelper.application)),
        )
        // The success callback runs inside this try, so an exception thrown by the callback is
        // also logged and passed to error.
        try {
            mRobot(AskPriceAPIService::class.java)
              .outerEntry(params)
              .let(success)
        }catch (e: Exception){
            AliLogMRobot.addAliLog(AliLogMRobot.build(url, params), ts, e.toString())
            error(e)
        }
    }
    
    suspend fun getRecommendSerials(
      serialId: String,
      success: (RecommendSerialsBean) -> Unit,
      error: (Throwable) -> Unit
    ) {
        val ts =  System.currentTimeMillis()
        // Only the read-only map is passed to the log builder. A mutable copy goes to the service.
        val params = mapOf("serialId" to serialId,"cityId" to LocationHelper.getSelectedCityId(140))
        val url = "https://mrobot.carsite.example/xsp/s/auto/info/price/recommendSerials.xsp"
        try {
             mRobot(ApiService::class.java)
              .recommendSerials(params.toMutableMap())
              .let(success)
        }catch (e: Exception){
            AliLogMRobot.addAliLog(AliLogMRobot.build(url, params), ts, e.toString())
            error(e)
        }
    }
    
    /**
     * Returns null if the request throws or its data is null. toCarSerialInfo is applied only to
     * non-null data.
     */
    suspend fun getCarSerialHomeModel(serialId: String, cityId: String, cityName: String) =
      kotlin.runCatching {
          gateway(ApiService::class.java).getCarSerialInfo(
            serialId,
            cityId,
            cityName,
            Env.versionName,
            "4"
          ).data
      }.getOrNull()?.toCarSerialInfo()
    
    /**
     * Unlike the other lookups, this returns a Result so that callers get the server's message and
     * code on failure.
     */
    suspend fun getCarSerialInfo(serialId: String, regionId: String?, cityName: String?) =
      kotlin.runCatching {
          gateway(ApiService::class.java)
            .getNewCarSerialInfo(serialId, regionId, cityName)
      }.getOrNull().let {
          // A response counts as success only when it arrived and isSuccess() holds. Example: if
          // the request throws, `it` is null and the failure is ApiException("请求失败", "-1"). If the
          // response has code 500 and no realMsg, the code becomes "500" and the message falls
          // back to the default.
          if(it != null && it.isSuccess()){
              Result.success(it.data!!)
          }else{
              Result.failure(ApiException(it?.realMsg?:"请求失败",it?.code?.toString()?:"-1"))
          }
      }

    suspend fun getGuessYouLikeAd(serialId: String,area: SelectedCity): JqDjAd? {
        // Joins the province and city with no separator. For example, pro "44" and city "01" give
        // "4401".
        val areaCode = "${area.pro}${area.city}"
        return kotlin.runCatching {
            mRobot(ApiService::class.java)
              .getGuessYouLike(serialId, areaCode)
        }.getOrNull()
    }

    /**
     * With no arguments this asks for the first page of five videos.
     */
    suspend fun getCarSerialVideo(serialId: String, pageNo: Int = 1, pageSize: Int = 5) =
        kotlin.runCatching {
            mRobot(ApiService::class.java).getCarSerialVideo(serialId, pageNo, pageSize)
        }.getOrNull()

    suspend fun getCommentDetail(serialId: String, cityId: String?) =
        kotlin.runCatching {
            apiDalbelia(ApiService::class.java)
                .getCommentDetail(serialId, cityId)
        }.getOrNull()

    suspend fun publishAskOtherComment(qid: String?, content: String): AskOtherAnswer? {
        // A null or blank question id returns null without sending a request.
        if (qid.isNullOrBlank()) return null
        return kotlin.runCatching {
            wenda(ApiService::class.java).askOtherComment(qid, content)
        }.getOrNull()?.data
    }

    suspend fun getSerialGuessLikeAD(serialId: String, uid: String, rid: String, area: String): LikeData? {
        // A blank serial id skips the request and returns null.
        if (serialId.isBlank()) return null
        return kotlin.runCatching {
            mRobot(ApiService::class.java).getSerialGuessLike(serialId, uid, rid, area)
        }.getOrNull()
    }

    suspend fun getCarSerialHasProfessionTest(serialId: String): Boolean {
        return kotlin.runCatching {
            modelGateway(ApiService::class.java).getCarSerialHasProfessionTest(serialId)
        }.getOrNull()?.run {
            // True only when data is exactly true. A false or null data, or a failed request,
            // yields false.
            data == true
        } ?: false
    }

    suspend fun getTabShow(serialId: String): TabCanShow? {
        return kotlin.runCatching {
            apiDalbelia(ApiService::class.java).getTabShow(serialId)
        }.getOrNull()?.data
    }

    suspend fun getAiQuestion(serialId: String): AIQuestionData? {
        // A blank serial id skips the request and returns null.
        if (serialId.isBlank()) return null
        return kotlin.runCatching {
            modelGateway(ApiService::class.java).getAiQuestion(serialId)
        }.getOrNull()?.data
    }
}

/*
 * Declares the ask-price network calls as a Retrofit interface whose suspend functions run inside
 * coroutines and return the converted response body. Each GET sends its map as query parameters,
 * and relative paths resolve against the Retrofit base URL.
 */
package cn.com.fentara.android.browser.module.askprice.model

import cn.com.fentara.android.community.bean.BaseResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap

/**
 * 询价接口
 */
interface AskPriceAPIService {
    @GET("/xsp/s/auto/info/price/dealerList.xsp")
    suspend fun agentInfo(@QueryMap params: Map<String, String>): List<DealerInfo>

    @GET("/xsp/s/auto/info/price/askPriceData.xsp")
    suspend fun carSerialInfo(@QueryMap params: Map<String, String>): CarSerialInfo

    @GET("/xsp/s/auto/info/price/preBookData.xsp")
    suspend fun newCarSerialInfo(@QueryMap params: Map<String, String>): NewCarReserveInfo

    @GET("/xsp/s/auto/info/nocache/price/veriCode.xsp")
    suspend fun getCode(@QueryMap params: Map<String, String>): CodeInfo

    @GET("/xsp/s/auto/info/nocache/rs/interestSerials.xsp")
    suspend fun getRecommendCar(@QueryMap params: Map<String, String>): RecommendCarInfo

    /**
     * An absolute URL makes Retrofit skip the base URL for this call, and outerEntry does the
     * same.
     */
    @GET("https://app-server.carsite.example/api/user/getMobile")
    suspend fun getMobile(@QueryMap params: Map<String, String>): MobileInfo

    /**
     * Only this call sends a request body, which the configured converter serializes.
     */
    @POST("/act/collection/api/enroll/wx/submit")
    suspend fun submitBuyCarTactic(@Body body: SubmitBuyCarTacticRequestBody): BaseResponse<Boolean>

    @GET("https://qdcore.carsite.example/order/internal/outerEntry.xsp")
    suspend fun outerEntry(@QueryMap params: Map<String, String>): CodeInfo
}

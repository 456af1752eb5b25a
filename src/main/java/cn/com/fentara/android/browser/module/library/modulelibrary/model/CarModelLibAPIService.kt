/*
 * Retrofit interface declaring two GET endpoints that take any query map and return the raw
 * response body, so the callers do their own parsing.
 */
package cn.com.fentara.android.browser.module.library.modulelibrary.model

import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.QueryMap

interface CarModelLibAPIService {
    @GET("/xsp/s/auto/info/nocache/price/carChoosev532.xsp")
    suspend fun getCarModelHomeInfo(@QueryMap queries: Map<String, String>): ResponseBody

    @GET("/xsp/s/auto/info/nocache/price/carChooseNPv532.xsp")
    suspend fun getCarModelElectInfo(@QueryMap queries: Map<String, String>): ResponseBody
}

/*
 * A Retrofit suspend GET that fetches a brand's series list as BrandList, and every query
 * parameter is nullable.
 */
package cn.com.fentara.android.browser.module.brand

import cn.com.fentara.android.browser.module.brand.models.BrandList

import retrofit2.http.GET
import retrofit2.http.Query

interface BrandListAPI {

    @GET("/xsp/s/auto/info/nocache/price/serialListHomePage.xsp")
    suspend fun queryBrands(
        @Query("bid") bid: String?,
        @Query("type") type: String?,
        @Query("rid") rid: String?,
        @Query("comparison") comparison:String?,
    ): BrandList
}

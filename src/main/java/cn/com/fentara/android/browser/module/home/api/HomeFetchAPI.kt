/*
 * Retrofit service with two suspend GET calls that send a caller-built query map to two article
 * endpoints and declare the response body as a plain String.
 */
package cn.com.fentara.android.browser.module.home.api

import retrofit2.http.GET
import retrofit2.http.QueryMap

interface HomeFetchAPI {

    @GET("/xsp/s/auto/info/nocache/hj/articles.xsp")
    suspend fun preFetchHTML(@QueryMap map: Map<String, String>): String

    @GET("/xsp/s/auto/info/nocache/cms/articles.xsp")
    suspend fun preFetchHTML4CMS(@QueryMap map: Map<String, String>): String

}

/*
 * Declares the Retrofit HTTP endpoints behind a car series page: series info and city pricing,
 * videos, the green book, AI questions, evaluation and tab-visibility flags, recommendations,
 * comment details and answer posting. Retrofit builds the implementation at runtime, and every
 * method is a suspend function, so each must be called from a coroutine, and its request runs when
 * that call is made. Each xsp endpoint returns its bean directly, while the other endpoints wrap
 * their payload in BaseResponse, which callers must unwrap. No method depends on another's result,
 * so the caller decides which to call and in what order.
 */
package cn.com.fentara.android.browser.module.library.serial

import cn.com.fentara.android.browser.model.AskOtherAnswer
import cn.com.fentara.android.browser.model.NewCarSerialApiModel
import cn.com.fentara.android.browser.module.library.modulelibrary.model.RecommendSerialsBean
import cn.com.fentara.android.browser.module.library.serial.data.AIQuestionData
import cn.com.fentara.android.browser.module.library.serial.data.CarGreenBookResponse
import cn.com.fentara.android.browser.module.library.serial.data.LikeData
import cn.com.fentara.android.browser.module.library.serial.data.TabCanShow
import cn.com.fentara.android.browser.module.library.serial.model.CarSerialVideoBean
import cn.com.fentara.android.browser.module.library.serial.model.CommentTabListModel
import cn.com.fentara.android.community.bean.BaseResponse

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * A path that starts with a slash resolves from the host root under Retrofit's URL rules and drops
 * any path segment of the base URL. A path without one is appended to the base URL path, so both
 * styles reach the same place only when the base URL has no path.
 */
interface ApiService {
    /**
     * 车系页面新展示接口(最新车型、车系信息和车型均价等)
     */
    @GET("bff/serialGroup/homePageComplete")
    suspend fun getCarSerialInfo(@Query("serialGroupId") serialGroupId: String?,@Query("cityId") cityId: String?,@Query("cityName") cityName: String?,@Query("v") v: String?,@Query("platform") platform: String):BaseResponse<NewCarSerialApiModel>

    /**
     * 车系信息接口
     */
    @GET("bff/serialGroup/info")
    suspend fun getNewCarSerialInfo(@Query("serialGroupId") serialGroupId: String?,@Query("cityId") cityId: String?,@Query("cityName") cityName: String?):BaseResponse<NewCarSerialApiModel>

    /**
     * 获取车系视频
     */
    @GET("xsp/s/auto/info/price/serialVideoList.xsp")
    suspend fun getCarSerialVideo(@Query("serialId") serialId: String,@Query("pageNo") pageNo: Int,@Query("pageSize") pageSize: Int):CarSerialVideoBean

    /**
     * 车绿书
     */
    @GET("xsp/s/auto/info/nocache/price/greenbooklist.xsp")
    suspend fun carGreenBook(@Query("serialGroupId") serialGroupId: String?): CarGreenBookResponse

    /**
     * AI问答
     *
     * @param serialId 车系二代code
     */
    @GET("/bff/ai/question/serialGroupPage")
    suspend fun getAiQuestion(@Query("serialGroupId") serialId: String?): BaseResponse<AIQuestionData?>

    /**
     * 专业评测
     */
    @GET("/library/review/hasEvaluation")
    suspend fun getCarSerialHasProfessionTest(@Query("serialGroupId") serialId: String?): BaseResponse<Boolean?>


    /***
     * 猜你喜欢
     * @param serialId
     */
    @GET("xsp/s/auto/info/nocache/price/serialsAd.xsp")
    suspend fun getGuessYouLike(@Query("serialId") serialId : String?, @Query("userArea") userArea: String):JqDjAd?

    /**
     * 车系当前用车论坛和评测联展示接口
     */
    @GET("content/serial/comment/detail")
    suspend fun getCommentDetail(@Query("serialGroupId") serialId: String?,@Query("cityId") cityId: String?):BaseResponse<CommentTabListModel>

    /**
     * 车系当前用车四个Tab是否展示接口
     */
    @GET("/content/serial/comment/entrance")
    suspend fun getTabShow(@Query("serialGroupId") serialId: String?): BaseResponse<TabCanShow?>?


    /***
     * 广点通猜你喜欢
     */
    @GET("xsp/s/auto/info/price/recommendSerials.xsp")
    suspend fun recommendSerials(@QueryMap params: MutableMap<String, String>): RecommendSerialsBean

    /**
     * 发布回答
     */
    @FormUrlEncoded
    @POST("intf/answer/publish.do")
    suspend fun askOtherComment(@Field("qid") qid: String, @Field("content") content: String, @Field("agent") agent: Int = 2): BaseResponse<AskOtherAnswer>

    /**
     * Retrofit leaves a query parameter out of the URL when its argument is null, so any of the
     * four ids may be absent from the request. The nullable LikeData return lets an empty response
     * body come back as null rather than failing the call.
     */
    @GET("/xsp/s/auto/info/nocache/price/serialGuessLikeAD.xsp")
    suspend fun getSerialGuessLike(@Query("serialId") serialId: String?,@Query("uid") uid: String?, @Query("rid") rid: String?, @Query("userArea") userArea: String?):LikeData?

}

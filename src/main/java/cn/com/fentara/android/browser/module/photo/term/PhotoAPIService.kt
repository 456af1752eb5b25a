/*
 * Declares Retrofit endpoints, as suspend functions, for photo filter conditions and AI question
 * data.
 */
package cn.com.fentara.android.browser.module.photo.term

import cn.com.fentara.android.browser.module.library.serial.data.PictureAIQuestionData
import cn.com.fentara.android.browser.module.photo.term.model.PhotoTypes
import cn.com.fentara.android.community.bean.BaseResponse
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface PhotoAPIService {

    @GET("/xsp/s/auto/info/price/pictureConditions.xsp")
    suspend fun photoInformation(@QueryMap params: Map<String, String>): PhotoTypes

    /**
     * The serialId argument is sent under the query name serialGroupId.
     */
    @GET("/bff/ai/question/picturePage")
    suspend fun aiPhotoQuestions(@Query("serialGroupId") serialId: String): BaseResponse<PictureAIQuestionData?>
}

/*
 * Retrofit declaration that posts a VoteRequestBody to /vote/choose and returns an unexecuted Call
 * the caller must run.
 */
package cn.com.fentara.android.community.data

import cn.com.fentara.android.community.bean.VoteResultApiModel
import cn.com.fentara.android.community.data.request.VoteRequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface ApiDalbeliaService {

    @POST("/vote/choose")
    fun vote(@Body body: VoteRequestBody): Call<VoteResultApiModel>

}

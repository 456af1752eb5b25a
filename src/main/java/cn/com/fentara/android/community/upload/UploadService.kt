/*
 * Retrofit calls that fetch signing data before an image or video upload. Each POST goes to a URL
 * passed in per call, and every other argument is sent as a query parameter rather than in a
 * request body.
 */
package cn.com.fentara.android.community.upload

import cn.com.fentara.android.community.upload.bean.ImageSignApiModel
import cn.com.fentara.android.community.upload.bean.VideoSignApiModel
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * Null watermarkType or watermarkPos values are left out of the query, and upWay is sent as 0
 * unless the caller gives another value.
 */
interface UploadService {
    //上传图片
    @POST
    suspend fun uploadImages(
        @Url url: String,
        @Query("passportId") passportId: String,
        @Query("bizType") bizType: String,
        @Query("clientIp") clientIp: String,
        @Query("appCode") appCode: String,
        @Query("token") token: String,
        @Query("fileExt") fileExt: String
    ): ImageSignApiModel

    //上传视频
    @POST
    suspend fun uploadVideos(
        @Url url: String,
        @Query("application") application: String,
        @Query("fileName") fileName: String,
        @Query("upWay") upWay: Int = 0,
        @Query("watermarkType") watermarkType: Int?,
        @Query("watermarkPos") watermarkPos: Int?,
        @Query("command") commands: String
    ): VideoSignApiModel

}

package cn.com.fentara.android.community.upload.bean

/**
 * 视频云接口应答数据
 */
data class VideoUploadedApiModel(
    val originalFile: String?,
    val retCode: Int?,
    val retDesc: String?,
    val status: Int?,
    val token: Int?
)

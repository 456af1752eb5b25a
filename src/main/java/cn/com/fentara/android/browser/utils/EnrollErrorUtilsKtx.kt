package cn.com.fentara.android.browser.utils

/** 评论错误日志, top-level form of [EnrollErrorUtilsKtx.sendCommentFailLog]. */
fun sendCommentFailLog(
    commentContent: String?,
    frontEndLocation: String,
    errorMessage: String,
    url: String = "",
    errorCode: Int = 0,
) = EnrollErrorUtilsKtx.sendCommentFailLog(commentContent ?: "", frontEndLocation, errorMessage, url, errorCode)

object EnrollErrorUtilsKtx {

    /**
     * 上传图片错误日志
     * @param mimeType 格式(jpg/bmp/png/webp)
     * @param frontEndLocation 前端位置
     * @param errorMessage 错误信息
     * @param url 触发地址
     * @param errorCode 错误码
     */
    @JvmStatic
    @JvmOverloads
    fun sendUploadImageFailLog(
        mimeType: String,
        frontEndLocation: String,
        errorMessage: String,
        url: String = "",
        errorCode: Int = 0,
    ) {
        // Only mimeType gets the image-format label prefixed; the other fields are passed
        // unchanged.
        EnrollErrorUtils.log(frontEndLocation, ErrorExpandContent.getUploadImageContent("图片格式：$mimeType", url, errorMessage, errorCode))
    }

    /**
     * 上传视频错误日志
     * @param videoFormat 视频内容(4K/fhd/hd/sd/nhd 视频格式: mp4/webm)
     * @param frontEndLocation 前端位置
     * @param errorMessage 错误信息
     * @param url 触发地址
     * @param errorCode 错误码
     */
    @JvmStatic
    @JvmOverloads
    fun sendUploadVideoFailLog(
        videoFormat: String,
        frontEndLocation: String,
        errorMessage: String,
        url: String = "",
        errorCode: Int = 0,
        videoInfo: String = "",
    ) {
        // videoInfo is declared last but passed second, right after videoFormat.
        EnrollErrorUtils.log(frontEndLocation, ErrorExpandContent.getUploadVideoContent(videoFormat, videoInfo, url, errorMessage, errorCode))
    }

    /**
     * 评论错误日志
     * @param commentContent 评论内容
     * @param frontEndLocation 前端位置
     * @param errorMessage 错误信息
     * @param url 触发地址
     * @param errorCode 错误码
     */
    @JvmStatic
    @JvmOverloads
    fun sendCommentFailLog(
        commentContent: String,
        frontEndLocation: String,
        errorMessage: String,
        url: String = "",
        errorCode: Int = 0,
    ) {
        // commentContent is logged unchanged as part of the error content.
        EnrollErrorUtils.log(frontEndLocation, ErrorExpandContent.getCommentContent(commentContent, url, errorMessage, errorCode))
    }

}

package cn.com.fentara.android.browser.module.home.originalvideo.model

/**
 *@desc 下载信息实体类
 */
data class VideoStoreInfo(
    var resolution: String? = null,     //分辨率
    var size: Int? = null,              //文件大小
    var url: String? = null             //url
)

/*
 * Declares one immutable record for a single item with media, author, counter and date fields;
 * every field is nullable, so any absent value stays null instead of taking a default.
 */
package cn.com.fentara.android.personal.home.data

import com.aliyun.apsara.alivclittlevideo.net.data.LittleArticleListData

/**
 * As a data class, instances compare equal by all constructor values and gain copy and componentN
 * functions, so callers must null-check each field before use.
 */
data class VideoAndArticleApiModel(
    val articleBrandSerialList: List<LittleArticleListData.RelateBean>?,
    val authorId: Int?,
    val authorName: String?,
    val cmtCount: Int?,
    val cover: String?,
    val coverImageList: List<String>?,
    val durationSimple: String?,
    val firstFrameImg: String?,
    val id: Int?,
    val imageHeight: Int?,
    val imageWidth: Int?,
    val introduction: String?,
    val logo: String?,
    val mediaId: String?,
    val mediaType: Int?,
    val mtime: Long?,
    val praised: Boolean?,
    val pubDate: String?,
    val pubDateShow: String?,
    val showPraiseNum: Int?,
    val title: String?,
    val type: Int?,
    val url: String?,
    val verticalImg: String?,
    val videoArticleFlag: Int?,
    val viewCount: Int?,
    val articleId :Int?,
    val shareUrl :String?,
    val cmtNum :Int?,
    val followed : Boolean?
)

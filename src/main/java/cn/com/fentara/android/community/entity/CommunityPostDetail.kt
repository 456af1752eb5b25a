/*
 * Holds one community post's full detail, with every field defaulted so a partly filled instance
 * can still be built, and derives view values from those fields. Image URLs, video URL, deletion
 * flag and audit code are all computed on each read from the stored fields. The audit code comes
 * from running contentStatus through a chain of status checks.
 */
package cn.com.fentara.android.community.entity

import cn.com.dalbelia.android.browser.data.entity.model.LevelInfoModel
import cn.com.fentara.android.community.bean.TodayTalkModel
import cn.com.fentara.android.community.upload.entity.ImageEntity
import cn.com.fentara.android.community.upload.entity.VideoEntity
import cn.com.fentara.android.community.vote.HotVoteModel

/**
 * Description:
 *   一个bean完整描述一个POST的实体
 */
data class CommunityPostDetail(
    val title: String = "",
    val userName: String = "",
    val avatar: String = "",
    val userId: String = "",
    val userIcon: String = "",
    val userTitle: String = "",
    val isFocus: Boolean = false,
    val content: String = "",
    val editContent: String = "",
    val quality: String = "",
    val commentCount: Int = 0,
    val likeCount: Int = 0,
    val likeCountStr: String = "0",
    val follow: Int = 0,
    val followStr: String = "0",
    val forwardNum: Int = 0,
    val forwardNumStr: String = "0",
    val isLike: Boolean = false,
    val showTime: String = "",
    val postDetailRelations: List<PostDetailRelation> = emptyList(),
    val imageEntities: List<ImageEntity> = emptyList(),
    val videoEntity: VideoEntity? = null,
    /**
     * 转发相关信息
     */
    val forwardCard: ForwardCard? = null,
    val appUrl: String = "",
    val wapUrl: String = "",
    val minUrl: String = "",
    val shortUrl: String = "",
    val cover: String = "",
    val minPath: String = "",
    val contentStatus: String = "",
    val statusText: String = "",
    val vote: HotVoteModel? = null,
    /**
     * 今日谈车模块
     */
    val todayTalkModel: TodayTalkModel? = null,
    val levelInfo: LevelInfoModel? = null
) {

    /**
     * Builds a new ArrayList of each image URL on every read; no image entities gives an empty
     * list.
     */
    val images: List<String>
        get() = imageEntities.mapTo(ArrayList()) { it.url }

    /**
     * Falls back to an empty string when either the video entity or its URL is null.
     */
    val videoUrl: String
        get() = videoEntity?.videoUrl?:""

    // Deleted...
    val isDeleted: Boolean
        get() = contentStatus == "Delete" || contentStatus == "UserDelete"

    // 0 是正常
    val auditStatus: Int
        get() = when {
            // Checks run in this order and the first match wins, so a status matching several
            // checks gets the lowest code.
            isAuditing() -> 1
            isAuditFail() -> 2
            isDecryptFail() -> 3
            // Unlike the three checks above, this one takes contentStatus directly, without a
            // private wrapper.
            isPutBack(contentStatus) -> 4
            else -> 0
        }

    /**
     * Each private wrapper passes contentStatus to the same-named function that takes a String.
     */
    private fun isAuditing(): Boolean = isAuditing(contentStatus)

    private fun isAuditFail(): Boolean = isAuditFail(contentStatus)

    private fun isDecryptFail(): Boolean = isDecryptFail(contentStatus)
}

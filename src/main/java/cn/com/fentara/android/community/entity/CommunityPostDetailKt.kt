/*
 * Turns post payloads from the server into the models the detail screen shows. There are two
 * paths: the full detail response becomes a CommunityPostDetail, and a square recommendation item
 * becomes a NewPostDetailUiState that starts at DetailPreLoad. The status predicates match the raw
 * contentStatus string, and only the square path turns them into the integer audit codes. Both
 * paths join clubs and then themes into one relation list. They drop any entry whose conversion
 * returns null.
 */
@file:JvmName("CommunityPostDetailKt")

package cn.com.fentara.android.community.entity

import cn.com.dalbelia.android.browser.data.entity.model.asLevelInfoModel
import cn.com.fentara.android.community.bean.ImageApiModel
import cn.com.fentara.android.community.bean.PostDetailApiModel
import cn.com.fentara.android.community.bean.asImageEntity
import cn.com.fentara.android.community.bean.asTodayTalkModel
import cn.com.fentara.android.community.post.detail.DetailStatus
import cn.com.fentara.android.community.post.detail.NewPostDetailUiState
import cn.com.fentara.android.community.square.bean.SquareRecommendResponse
import cn.com.fentara.android.community.upload.entity.ImageEntity
import cn.com.fentara.android.community.upload.entity.VideoEntity
import cn.com.fentara.android.community.vote.HotVoteModel
import cn.com.fentara.android.community.vote.asHotVoteModel

/**
 * The match is exact and case-sensitive, and three raw strings count as still under audit:
 * "Auditing", "AIFail" and "Decrypt".
 */
fun isAuditing(contentStatus: String): Boolean {
    return contentStatus == "Auditing" || contentStatus == "AIFail" || contentStatus == "Decrypt"
}

fun isAuditFail(contentStatus: String): Boolean {
    return contentStatus == "AuditFail"
}

fun isPutBack(contentStatus: String): Boolean {
    return contentStatus == "PutBack"
}

fun isDecryptFail(contentStatus: String): Boolean {
    return contentStatus == "DecryptFail"
}

/**
 * These codes are written to auditStatus by the square mapping. A normal post gets 0, which has no
 * constant here.
 */
const val Audit_Status_Ing = 1   // 审核中
const val Audit_Status_Fail = 2   // 审核失败
const val Decrypt_Fail = 3    // 解密失败
const val Put_Back = 4    // 被打回

fun PostDetailApiModel.asCommunityPostDetail(): CommunityPostDetail {
    // A null list becomes empty, and clubs come before themes in the combined relation list.
    val clubList = clubs?.mapNotNull { it.asCommunity() } ?: emptyList()
    val themeList = themes?.mapNotNull { it.asTopic() } ?: emptyList()
    val lastVote = todayTalkVO
    val topicList: List<PostDetailRelation> = clubList + themeList
    // Only the first play info is used, and videoUrl falls back to an empty string when there is
    // none.
    val playInfo = playInfos?.firstOrNull()
    val videoUrl = playInfo?.url ?: ""
    // The card is built only when contentId is non-null, so the !! cannot throw. Its content joins
    // title and content, so "A" and "B" give "AB". isVideoDetail follows this post's own video
    // URL.
    val card = forwardingCard?.takeIf { it.contentId != null }
        ?.let {
            ForwardCard(
                originPostId = it.contentId!!, author = it.nickname.orEmpty(),
                content = it.title.orEmpty() + it.content.orEmpty(),
                isVideoDetail = videoUrl.isNotBlank()
            )
        }

    // Null images are dropped before conversion, and images with blank URLs are dropped after it.
    val imageEntities = images.orEmpty().filterNotNull().map(ImageApiModel::asImageEntity)
        .filter { it.url.isNotBlank() }

    // Duration prefers playtime, then the post-level duration, then 0. The whole entity becomes
    // null when vodId is blank, even if a play info exists.
    val videoEntity = (playInfo)?.let { model ->
        VideoEntity(
            duration = model.playtime?.toLong() ?: duration ?: 0L,
            width = model.width?.toInt() ?: 0,
            height = model.height?.toInt() ?: 0,
            vodId = vodId.orEmpty(),
            cover = ImageEntity(
                url = cover.orEmpty(),
                width = coverWidth ?: 0,
                height = coverHeight ?: 0
            ),
            videoUrl = videoUrl
        ).takeUnless { it.vodId.isBlank() }
    }

    // 相关投票和我参与的投票只取一个，relateVote 相关优先级更高
    val voteApiModel = relateVote ?: takePartVoteVO
    // The flag is true exactly when relateVote is null, that is, when the vote came from
    // takePartVoteVO.
    val vote: HotVoteModel? = voteApiModel?.asHotVoteModel(relateVote == null, sourceId)
    // Missing counts become 0 and missing count strings become "0". isFocus and isLike are true
    // only for the value 1, while follow keeps its raw number.
    return CommunityPostDetail(
        title = title.orEmpty(),
        userName = nickname.orEmpty(),
        avatar = avatar.orEmpty(),
        userId = authorId.orEmpty(),
        userIcon = userIcon.orEmpty(),
        userTitle = userTitle.orEmpty(),
        isFocus = follow == 1,
        content = appContent.orEmpty(),
        editContent = editContent.orEmpty(),
        quality = quality.orEmpty(),
        commentCount = commentNum ?: 0,
        likeCount = likeNum ?: 0,
        likeCountStr = likeNumStr ?: "0",
        follow = follow ?: 0,
        followStr = followStr ?: "0",
        forwardNum = forwardNum ?: 0,
        forwardNumStr = forwardNumStr ?: "0",
        isLike = like == 1,
        showTime = showCreateAt ?: "",
        postDetailRelations = topicList,
        imageEntities = imageEntities,
        videoEntity = videoEntity,
        forwardCard = card,
        appUrl = appUrl.orEmpty(),
        wapUrl = wapUrl.orEmpty(),
        minUrl = minUrl.orEmpty(),
        shortUrl = shortUrl.orEmpty(),
        cover = cover.orEmpty(),
        minPath = minPath.orEmpty(),
        contentStatus = contentStatus.orEmpty(),
        statusText = statusText.orEmpty(),
        vote = vote,
        todayTalkModel = lastVote?.asTodayTalkModel(),
        levelInfo = levelInfoVO.asLevelInfoModel(),
    )
}

fun SquareRecommendResponse.asCommunityPostDetail(): NewPostDetailUiState {
    val clubList = clubs?.mapNotNull { it.asCommunity() } ?: emptyList()
    val themeList = themes?.mapNotNull { it.asTopic() } ?: emptyList()
    val topics = clubList + themeList

    // 帖子图片
    val images = this.images.map { ImageEntity(it.url, it.width, it.height, it.url) }

    // 转发
    val forwardModel = this.forwardingCard?.let { model->
        ForwardCard(
            originPostId = model.contentId,
            author = model.nickname,
            content = model.content,
            isVideoDetail = !model.videoUrl.isNullOrBlank()
        )
    }

    // The first matching predicate wins. Any unrecognised status, including an empty one, maps to
    // 0.
    val status = when {
        isAuditing(this.status) -> {
            Audit_Status_Ing
        }
        isAuditFail(this.status) -> {
            Audit_Status_Fail
        }

        isDecryptFail(this.status) -> {
            Decrypt_Fail
        }

        isPutBack(this.status) -> {
            Put_Back
        }

        else -> {
            // 正常帖子
            0
        }
    }
    // isVideo depends on vodId being non-blank, not on videoUrl, so a post can report a video with
    // an empty URL.
    return NewPostDetailUiState(
        postId = this.contentId,
        userId = this.authorId.toString(),
        title = this.title ?: "",
        userName = this.nickname ?: "",
        userIcon = this.userIcon ?: "",
        avatar = this.avatar ?: "",
        userTitle = this.userTitle ?: "",
        showTime = showCreateAt ?: "",
        isFocus = this.follow == 1,
        content = this.appContent ?: "",
        quality = this.quality ?: "",
        commentCount = this.commentNum,
        likeCount = this.likeNum,
        forwardNum = this.forwardNum,
        isLike = this.like == 1,
        videoUrl = this.videoUrl ?: "",
        isVideo = !this.vodId.isNullOrBlank(),
        postDetailRelations = topics,
        imageEntities = images,
        detailStatus = DetailStatus.DetailPreLoad,
        forwardCard = forwardModel,
        auditStatus = status,
        auditStatusText = statusText ?: "",
        vote = this.vote,
    )
}

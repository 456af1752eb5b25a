/*
 * Reducer that fills the detail UI state from a loaded post and marks it as loaded. It takes the
 * post id and share content from the view model, not from the detail. So the view model's detailId
 * should be set before invoke runs.
 */
package cn.com.fentara.android.community.post.detail

import cn.com.fentara.android.community.entity.CommunityPostDetail

class RefreshDetailUpdate(
    private val model: NewPostDetailViewModel,
    private val detail: CommunityPostDetail,
) : (NewPostDetailUiState) -> NewPostDetailUiState {
    override fun invoke(oldState: NewPostDetailUiState): NewPostDetailUiState {
        // A null detailId becomes postId 0. Without a video entity, width and height become 0
        // while videoDuration stays null. Fields not named here, such as adInfo and adminInfo,
        // carry over from the old state, so ad or admin info applied earlier survives a detail
        // refresh.
        return oldState.copy(
            postId = model.detailId ?: 0,
            userId = detail.userId,
            title = detail.title,
            userName = detail.userName,
            userIcon = detail.userIcon,
            avatar = detail.avatar,
            userTitle = detail.userTitle,
            showTime = detail.showTime,
            isFocus = detail.isFocus,
            content = detail.content,
            quality = detail.quality,
            likeCount = detail.likeCount,
            likeCountStr = detail.likeCountStr,
            forwardNum = detail.forwardNum,
            forwardNumStr = detail.forwardNumStr,
            isLike = detail.isLike,
            videoUrl = detail.videoUrl,
            videoDuration = detail.videoEntity?.duration,
            width = detail.videoEntity?.width ?: 0,
            height = detail.videoEntity?.height ?: 0,
            postDetailRelations = detail.postDetailRelations,
            imageEntities = detail.imageEntities,
            detailStatus = DetailStatus.DetailLoaded,
            forwardCard = detail.forwardCard,
            shareContent = model.buildShareContent(detail),
            auditStatus = detail.auditStatus,
            auditStatusText = detail.statusText,
            vote = detail.vote,
            todayTalkModel = detail.todayTalkModel,
            levelInfo = detail.levelInfo
        )
    }
}

package cn.com.fentara.android.community.post.detail

import cn.com.fentara.android.community.entity.CommunityPostDetail

class RefreshDetailUpdate(
    private val model: NewPostDetailViewModel,
    private val detail: CommunityPostDetail,
) : (NewPostDetailUiState) -> NewPostDetailUiState {
    override fun invoke(oldState: NewPostDetailUiState): NewPostDetailUiState {
        // Fields not set here, such as adInfo and adminInfo, keep their previous values across a
        // refresh.
        return oldState.copy(
            detailId = model.detailId,
            userId = detail.userId,
            title = detail.title,
            userName = detail.userName,
            userIcon = detail.userIcon,
            avatar = detail.avatar,
            userTitle = detail.userTitle,
            showTime = detail.showTime,
            focus = detail.isFocus,
            content = detail.content,
            quality = detail.quality,
            likeCount = detail.likeCount,
            likeCountStr = detail.likeCountStr,
            forwardNum = detail.forwardNum,
            forwardNumStr = detail.forwardNumStr,
            like = detail.isLike,
            videoUrl = detail.videoUrl,
            videoDuration = detail.videoEntity?.duration,
            postDetailRelations = detail.postDetailRelations,
            imageEntities = detail.imageEntities,
            status = DetailStatus.DetailLoaded,
            forwardCard = detail.forwardCard,
            shareBean = model.buildShareContent(detail),
            auditStatus = detail.auditStatus,
            statusText = detail.statusText,
            vote = detail.vote,
            todayTalkModel = detail.todayTalkModel,
            levelInfo = detail.levelInfo
        )
    }
}

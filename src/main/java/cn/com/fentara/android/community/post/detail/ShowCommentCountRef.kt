package cn.com.fentara.android.community.post.detail

/**
 * 评论数量展示状态引用
 */
internal val showCommentCountRef = NewPostDetailUiState::showCommentCount

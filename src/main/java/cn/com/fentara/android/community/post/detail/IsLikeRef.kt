package cn.com.fentara.android.community.post.detail

/**
 * 点赞状态引用
 */
internal val isLikeRef = NewPostDetailUiState::isLike

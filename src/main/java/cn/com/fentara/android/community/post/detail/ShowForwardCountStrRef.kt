package cn.com.fentara.android.community.post.detail

/**
 * 帖子转发量文本状态引用
 */
internal val showForwardCountStrRef = NewPostDetailUiState::showForwardCountStr

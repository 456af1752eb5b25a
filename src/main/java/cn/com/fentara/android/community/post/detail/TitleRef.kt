package cn.com.fentara.android.community.post.detail

/**
 * 帖子标题展示状态引用
 */
internal val titleRef = NewPostDetailUiState::title

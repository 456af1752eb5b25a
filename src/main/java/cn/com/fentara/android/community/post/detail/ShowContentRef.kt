package cn.com.fentara.android.community.post.detail

/**
 * 正文内容展示状态引用
 */
internal val showContentRef = NewPostDetailUiState::showContent

package cn.com.fentara.android.community.post.detail

/**
 * 发布时间展示文本状态引用
 */
internal val showTimeRef = NewPostDetailUiState::showTime

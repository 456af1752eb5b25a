package cn.com.fentara.android.community.post.detail

/**
 * 是否展示审核状态
 */
internal val showAuditStatusRef = NewPostDetailUiState::showAuditStatus

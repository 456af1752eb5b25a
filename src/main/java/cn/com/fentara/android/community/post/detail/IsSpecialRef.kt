package cn.com.fentara.android.community.post.detail

/**
 * 是否为特殊帖标识
 */
internal val isSpecialRef = NewPostDetailUiState::isSpecial

package cn.com.fentara.android.community.post.detail

/**
 * 点赞数量展示状态文本引用
 */
internal val showLikeCountStrRef = NewPostDetailUiState::showLikeCountStr

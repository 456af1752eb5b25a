package cn.com.fentara.android.community.post.detail

/**
 * 关联内容列表状态引用
 */
internal val postDetailRelationsRef = NewPostDetailUiState::postDetailRelations

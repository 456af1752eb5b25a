package cn.com.fentara.android.community.post.write

/**
 * 转发卡片数据
 */
private val forwardCardRef = WritePostUiState::forwardCard

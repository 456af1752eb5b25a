package cn.com.fentara.android.community.post.write

/**
 * 社区
 */
private val communityRef = WritePostUiState::community

package cn.com.fentara.android.community.post.write

/**
 * 正文文字
 */
private val postContentRef = WritePostUiState::postContent

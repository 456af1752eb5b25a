package cn.com.fentara.android.community.post.write

/**
 * 是否为转发模式
 */
private val isForwardModeRef = WritePostUiState::isForwardMode

/*
 * Property reference selecting the forward-mode flag of WritePostUiState for the tips binding.
 */
package cn.com.fentara.android.community.post.write

internal val bindTipsForwardMode = WritePostUiState::isForwardMode

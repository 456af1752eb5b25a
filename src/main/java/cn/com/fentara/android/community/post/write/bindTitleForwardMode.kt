/*
 * Property reference selecting the forward-mode flag of WritePostUiState for the title binding.
 */
package cn.com.fentara.android.community.post.write

internal val bindTitleForwardMode = WritePostUiState::isForwardMode

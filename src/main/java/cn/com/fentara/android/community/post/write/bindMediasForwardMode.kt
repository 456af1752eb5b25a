/*
 * Property reference selecting the forward-mode flag of WritePostUiState for the media binding.
 */
package cn.com.fentara.android.community.post.write

internal val bindMediasForwardMode = WritePostUiState::isForwardMode

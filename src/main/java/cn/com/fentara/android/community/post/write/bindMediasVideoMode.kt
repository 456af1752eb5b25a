/*
 * Property reference selecting the video-mode flag of WritePostUiState for the media binding.
 */
package cn.com.fentara.android.community.post.write

internal val bindMediasVideoMode = WritePostUiState::isVideoMode

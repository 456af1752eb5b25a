/*
 * Property reference selecting the forward-mode flag of WritePostUiState for the top bar.
 */
package cn.com.fentara.android.community.post.write

internal val bindTopForwardMode = WritePostUiState::isForwardMode

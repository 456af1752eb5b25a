/*
 * Property reference selecting the canSubmit value of WritePostUiState for the top bar.
 */
package cn.com.fentara.android.community.post.write

internal val bindTopCanSubmit = WritePostUiState::canSubmit

/*
 * Holds a property reference to the selected-media list of WritePostUiState.
 */
package cn.com.fentara.android.community.post.write

private val selectMediasRef = WritePostUiState::selectMedias

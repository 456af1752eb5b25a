/*
 * Property reference selecting the post title of WritePostUiState for the title binding.
 */
package cn.com.fentara.android.community.post.write

internal val bindTitlePostTitle = WritePostUiState::postTitle

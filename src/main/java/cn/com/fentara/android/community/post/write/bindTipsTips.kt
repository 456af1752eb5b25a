/*
 * Property reference selecting the tips text of WritePostUiState for the tips binding.
 */
package cn.com.fentara.android.community.post.write

internal val bindTipsTips = WritePostUiState::tips

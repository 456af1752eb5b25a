/*
 * Property reference selecting the rules URL of WritePostUiState for the rules binding.
 */
package cn.com.fentara.android.community.post.write

internal val bindRulesUrl = WritePostUiState::rulesUrl

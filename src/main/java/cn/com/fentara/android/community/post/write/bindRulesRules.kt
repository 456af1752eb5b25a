/*
 * Property reference selecting the rules text of WritePostUiState for the rules binding.
 */
package cn.com.fentara.android.community.post.write

internal val bindRulesRules = WritePostUiState::rules

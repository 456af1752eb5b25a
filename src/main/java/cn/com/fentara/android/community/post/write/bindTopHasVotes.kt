/*
 * Property reference selecting the hasVotes flag of WritePostUiState for the top bar binding.
 */
package cn.com.fentara.android.community.post.write

internal val bindTopHasVotes = WritePostUiState::hasVotes

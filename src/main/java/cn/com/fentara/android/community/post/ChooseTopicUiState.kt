/*
 * Holds the topic search text and whether search mode is active.
 */
package cn.com.fentara.android.community.post

data class ChooseTopicUiState(
    val search: String = "",
    val isInSearch: Boolean = false
)

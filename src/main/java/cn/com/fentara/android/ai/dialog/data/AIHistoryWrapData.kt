/*
 * Wraps history rows for a list: a title string, two content kinds both holding AIHistoryData, and
 * a closing text row.
 */
package cn.com.fentara.android.ai.dialog.data

/**
 *     @desc : 带分组的历史纪录
 */
sealed class AIHistoryWrapData {
    data class Title(val title: String) : AIHistoryWrapData()
    data class ContentFirst(val content: AIHistoryData) : AIHistoryWrapData()
    data class Content(val content: AIHistoryData) : AIHistoryWrapData()
    data class NoMore(val content: String) : AIHistoryWrapData()
}

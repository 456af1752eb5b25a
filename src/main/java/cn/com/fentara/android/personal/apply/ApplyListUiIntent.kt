/*
 * Intents the list screen sends to ApplyListViewModel.reduce.
 */
package cn.com.fentara.android.personal.apply

sealed interface ApplyListUiIntent {

    /**
     * 获取最新状态
     */
    object GetNewestStatus : ApplyListUiIntent
}

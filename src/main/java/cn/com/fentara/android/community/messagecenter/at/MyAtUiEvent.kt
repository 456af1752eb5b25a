/*
 * Defines one-shot commands sent from the view model to the @ list screen.
 */
package cn.com.fentara.android.community.messagecenter.at

sealed interface MyAtUiEvent {
    /** 刷新列表 */
    object Refresh : MyAtUiEvent
}

/*
 * Events the view model sends to its screen; refresh sends Refresh.
 */
package cn.com.fentara.android.community.messagecenter.systemmessage

sealed interface NewSystemMessageUiEvent {
    object Refresh : NewSystemMessageUiEvent
}

/*
 * One-off events for the like screen; currently only a refresh request.
 */
package cn.com.fentara.android.community.messagecenter.like

sealed interface MyLikeUiEvent {
    object Refresh : MyLikeUiEvent
}

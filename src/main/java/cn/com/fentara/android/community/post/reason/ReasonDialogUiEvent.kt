/*
 * One-shot events from ReasonViewModel; Result carries the submit outcome flag and its message.
 */
package cn.com.fentara.android.community.post.reason

sealed class ReasonDialogUiEvent {
    data class Result(val result: Boolean, val msg: String) : ReasonDialogUiEvent()
}

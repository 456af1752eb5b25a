/*
 * Single-method callback that hands a comment string to its implementer.
 */
package cn.com.fentara.android.video.view

interface SendCommentCallback {
    fun onSendComment(comment: String)
}

/*
 * States of post submission: idle, started, in progress with a Float value, success carrying an
 * id, or error.
 */
package cn.com.fentara.android.community.post.write

sealed class WritePostStatus {
    object PostIdle : WritePostStatus()
    object PostStart : WritePostStatus()
    data class Posting(val progress: Float) : WritePostStatus()
    data class PostSuccess(val id: Long) : WritePostStatus()
    object PostError : WritePostStatus()
}

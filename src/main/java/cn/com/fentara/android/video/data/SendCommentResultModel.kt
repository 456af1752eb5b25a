/*
 * Result of sending a comment; it counts as a success only when the result code is zero.
 */
package cn.com.fentara.android.video.data

data class SendCommentResultModel(
    val resultCode: Int,
    val resultMsg: String
) {
    val isSuccess:Boolean get() = resultCode == 0
}

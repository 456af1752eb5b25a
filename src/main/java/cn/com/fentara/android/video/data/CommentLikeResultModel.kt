/*
 * Result of a comment like request, where only status "0" counts as success.
 */
package cn.com.fentara.android.video.data

import android.text.TextUtils

data class CommentLikeResultModel(
    val status: String?,
    val message: String?,
    val support: Int?
) {
    fun isSuccess(): Boolean = TextUtils.equals("0", status)
}

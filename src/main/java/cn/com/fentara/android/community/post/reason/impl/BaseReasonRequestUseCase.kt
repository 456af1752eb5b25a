/*
 * Common contract for reason-bearing moderation actions returning success and a message.
 */
package cn.com.fentara.android.community.post.reason.impl

interface BaseReasonRequestUseCase {
    suspend fun submit(id: Long, reasonType: String, remark: String): Pair<Boolean, String>
}

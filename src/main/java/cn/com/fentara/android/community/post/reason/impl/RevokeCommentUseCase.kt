/*
 * Takes a comment down through the community service with an optional reason type and a remark,
 * and maps the result to a success flag and display message.
 */
package cn.com.fentara.android.community.post.reason.impl

import cn.com.fentara.android.browser.net.community
import cn.com.fentara.android.community.data.CommunityService
import cn.com.fentara.android.community.data.request.WithReasonRequestBody

object RevokeCommentUseCase : BaseReasonRequestUseCase {
    override suspend fun submit(id: Long, reasonType: String, remark: String): Pair<Boolean, String> {
        val requestBody = WithReasonRequestBody(
            id = id,
            reasonType = reasonType.takeIf { it.isNotBlank() },
            remark = remark
        )
        val response = runCatching {
            community(CommunityService::class.java).revokeComment(requestBody)
        }.getOrNull()
        // A thrown call yields a null response here, so success is false.
        val success = response?.isSuccessWithDataNull() == true
        // Failure shows the server's non-blank realMsg, otherwise the fixed fallback.
        return success to if (success) "评论下架成功" else (response?.realMsg?.takeIf { it.isNotBlank() } ?: "评论下架失败")
    }
}

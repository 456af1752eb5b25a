/*
 * Submits an admin deletion of a post, with a reason type and remark, to the community service,
 * and reduces the outcome to a success flag plus a user-facing message.
 */
package cn.com.fentara.android.community.post.reason.impl

import cn.com.fentara.android.browser.net.community
import cn.com.fentara.android.community.data.CommunityService
import cn.com.fentara.android.community.data.request.WithReasonRequestBody

object AdminDeletePostUseCase : BaseReasonRequestUseCase {
    override suspend fun submit(id: Long, reasonType: String, remark: String): Pair<Boolean, String> {
        val requestBody = WithReasonRequestBody(id = id, reasonType = reasonType, remark = remark)
        // runCatching turns any thrown call failure into a null response, which then counts as
        // failure.
        val response = runCatching {
            community(CommunityService::class.java).adminDeletePost(requestBody)
        }.getOrNull()
        val success = response?.isSuccessWithDataNull() == true
        // On failure the server's non-blank realMsg is preferred over the fixed fallback text.
        return success to if (success) "运营删除帖子成功" else (response?.realMsg?.takeIf { it.isNotBlank() } ?: "运营删除帖子失败")
    }
}

/*
 * Sends a moderator's request to send a post back for changes, with reason type and remark, and
 * returns whether it worked plus a message to show.
 */
package cn.com.fentara.android.community.post.reason.impl

import cn.com.fentara.android.browser.net.community
import cn.com.fentara.android.community.data.CommunityService
import cn.com.fentara.android.community.data.request.WithReasonRequestBody

object AdminRejectPostUseCase : BaseReasonRequestUseCase {
    override suspend fun submit(id: Long, reasonType: String, remark: String): Pair<Boolean, String> {
        val requestBody = WithReasonRequestBody(id = id, reasonType = reasonType, remark = remark)
        // Exceptions from the service call become a null response rather than propagating.
        val response = runCatching {
            community(CommunityService::class.java).adminRejectPost(requestBody)
        }.getOrNull()
        val success = response?.isSuccessWithDataNull() == true
        // A blank server message falls back to the fixed failure text.
        return success to if (success) "帖子打回修改成功" else (response?.realMsg?.takeIf { it.isNotBlank() } ?: "帖子打回修改失败")
    }
}

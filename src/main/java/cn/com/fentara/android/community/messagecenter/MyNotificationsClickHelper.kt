/*
 * Decides whether tapping a notification may open its comment or post, based on the moderation
 * status. Each check maps the status to a toast message, and handleStatus allows the jump only
 * when that message is empty; otherwise it shows the toast and refuses.
 */
package cn.com.fentara.android.community.messagecenter

import android.content.Context

import cn.com.dalbelia.android.browser.data.entity.ContentStatus

import com.aliyun.svideo.common.utils.ToastUtils

object MyNotificationsClickHelper {


    // 评论是否有通过，否则给出toast
    fun checkCommentStatusCanJump(context: Context, commentStatus: ContentStatus?, isIgnore: Boolean = false): Boolean {
        // Passing isIgnore skips the status check and shows no toast.
        if (isIgnore) return true
        return handleStatus(
            context, when (commentStatus) {
            ContentStatus.AIFail -> "该评论审核不通过"
            ContentStatus.Revoke -> "该评论已下架"
            ContentStatus.UserDelete -> "该评论已删除"
            else -> ""
        }
        )
    }

    fun checkPostStatusCanJump(context: Context, postStatus: ContentStatus?, isIgnore: Boolean = false) : Boolean {
        if (isIgnore) return true
        return handleStatus(
            context, when (postStatus) {
            ContentStatus.AIFail -> "该动态审核中"
            ContentStatus.UserDelete -> "该动态已删除"
            ContentStatus.AuditFail -> "该动态审核不通过"
            ContentStatus.PutBack,
            ContentStatus.Auditing -> "该动态审核中"
            ContentStatus.Delete -> "该动态已删除"
            else -> ""
        }
        )
    }

    private fun handleStatus(context: Context, reason: String): Boolean {
        // A null status, or any status not listed in the when, maps to an empty string and returns
        // true.
        return if (reason.isEmpty()) {
            true
        } else {
            ToastUtils.show(context, reason)
            false
        }

    }

}

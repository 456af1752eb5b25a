package cn.com.fentara.android.community.data.request

/**
 * 删除评论/回复
 */
data class DeleteCommentBody(val id: Long)

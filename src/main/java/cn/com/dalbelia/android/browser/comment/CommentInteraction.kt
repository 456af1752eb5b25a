/*
 * Callbacks the comment UI calls for user actions on comments; three methods have empty default
 * bodies, so implementers need only override the ones they use.
 */
package cn.com.dalbelia.android.browser.comment

import cn.com.dalbelia.android.browser.comment.entity.Comment
import cn.com.dalbelia.android.browser.data.entity.AppUser

interface CommentInteraction {
    fun likeOrDislike(comment: Comment)
    fun reply(comment: Comment)
    fun showMore(comment: Comment)

    /**
     * 显示或者隐藏所有的子评论
     */
    fun showOrHideAllSubComments(index:Int,comment: Comment) {}
    fun toUserPage(user: AppUser, fromAt: Boolean = false)
    fun updateAllCommentCount(allCommentCount: Int) {}
    fun updateList(comments:List<Comment>) {}
}

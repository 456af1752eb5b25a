/*
 * Event kinds recorded and replayed by CommentDataHolder, each carrying the affected comment.
 */
package cn.com.dalbelia.android.browser.comment

import cn.com.dalbelia.android.browser.comment.entity.Comment

sealed class CommentEvents {
    data class Add(val comment: Comment) : CommentEvents()
    data class Update(val comment: Comment) : CommentEvents()
    data class Remove(val comment: Comment) : CommentEvents()
}

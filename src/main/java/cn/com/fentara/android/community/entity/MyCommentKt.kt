/*
 * Converts a possibly null API news item into a MyComment, exposed to Java as class MyCommentKt.
 */
@file:JvmName("MyCommentKt")

package cn.com.fentara.android.community.entity

import cn.com.fentara.android.community.bean.MyNewsItemApiModel

/**
 * Yields null if the receiver or the asMyNewsItem(commentId) result is null; a null commentContent
 * becomes an empty string.
 */
fun MyNewsItemApiModel?.asMyComment(isReceiveComment: Boolean, totalComment: Int = 0): MyComment? =
    this?.let { apiModel ->
        apiModel.asMyNewsItem(apiModel.commentId)?.let { myNotificationsItem ->
            MyComment(
                myNotificationsItem,
                commentContent = apiModel.commentContent ?: "",
                isReceiveComment,
                totalComment
            )
        }
    }

/*
 * Maps an API system-message model to a NewSystemMessage, returning null when the id is missing
 * and using empty strings for absent text fields.
 */
package cn.com.fentara.android.community.entity

import cn.com.fentara.android.community.bean.NewSystemMessageApiModel

fun NewSystemMessageApiModel.asNewSystemMessage(): NewSystemMessage? {
    val id = this.id; val showCreateTime = this.showCreateTime; val avatar = this.avatar; val title = this.title
    // Only the type's description is kept, so a null type gives an empty description.
    val content = this.content; val userIcon = this.userIcon; val type = this.type?.description
    return if (id != null) {
        NewSystemMessage(
            id, showCreateTime ?: "", avatar ?: "", title ?: "", content ?: "", userIcon?: "",description = type ?: ""
        )
    } else null
}

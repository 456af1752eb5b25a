/*
 * Callback receiving the conversation a user tapped in the list.
 */
package cn.com.fentara.android.community.messagecenter.adapter

import cn.com.fentara.android.community.entity.NewConversation

fun interface OnMessageCenterConversationClick {
    fun onClick(conversation: NewConversation): Unit
}

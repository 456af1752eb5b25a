/*
 * User shown on a comment: only id and userName go to the AppUser constructor, avatar, title and
 * icon override AppUser's properties, and isAuthor and the picture fields exist only here.
 */
package cn.com.dalbelia.android.browser.comment.entity

import cn.com.dalbelia.android.browser.data.entity.AppUser

data class CommentUser(
        override val id: Long?,
        override val userName: String,
        /**
         * 头像
         */
    override  val userAvatar: String = "",

        /**
         * 用户头衔
         */
    override val userTitle: String = "",

    override val userIcon: String = "",
        val isAuthor: Boolean = false,
        val levelPic: String = "",
        val successPic: String = "",/*帽子图*/
        val hatPic:String = ""

) : AppUser(id, userName)

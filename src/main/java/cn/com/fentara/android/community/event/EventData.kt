/*
 * Defines a closed set of event payloads, each carrying an event id string and a numeric id, plus
 * whatever fields its kind needs. Because the base is sealed, a when over EventData can cover
 * every subclass without an else branch. The data classes compare equal when all their fields
 * match.
 */
package cn.com.fentara.android.community.event

sealed class EventData(open val eventId: String, open val id: Long) {

    /**
     * Holds the like count both as an Int and as a separate string, and nothing here keeps the two
     * in step.
     */
    data class LikePost(override val eventId: String, override val id: Long,
                        val likeCount: Int,
                        val likeCountStr: String,
                        val isLike: Boolean) : EventData(eventId, id)

    data class DeletePost(override val eventId: String, override val id: Long) : EventData(eventId, id)

    data class FollowUser(override val eventId: String, override val id: Long,
                          val follow: Boolean,
    ) : EventData(eventId, id)

    data class PrivateMsgReceived(override val eventId: String, override val id: Long) : EventData(eventId, id)

    data class CommentMsgReceived(override val eventId: String, override val id: Long) : EventData(eventId, id)

    data class LikeMsgReceived(override val eventId: String, override val id: Long) : EventData(eventId, id)

    data class AvatarChange(override val eventId: String, override val id: Long, val avatar: String) : EventData(eventId, id)

    data class NickNameChanged(override val eventId: String, override val id: Long, val nickName: String) : EventData(eventId, id)

    data class ProfileChanged(override val eventId: String, override val id: Long, val profile: String) : EventData(eventId, id)

    data class FollowOrNotClub(override val eventId: String, override val id: Long, val followStatus: Int) : EventData(eventId, id)

}

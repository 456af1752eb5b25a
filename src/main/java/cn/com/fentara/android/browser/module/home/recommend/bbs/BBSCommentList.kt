/*
 * Holds one page of a forum topic's replies as parsed from the server: paging counters, the topic
 * itself and the reply list. The nested reply, author and topic classes compare on only a few
 * fields, so separately built objects can count as the same item, and a reply's equality relies on
 * its author's, which checks only the user id.
 */
package cn.com.fentara.android.browser.module.home.recommend.bbs

class BBSCommentList {
    var pageSize: Int? = null
    var postList: List<BBSCommentBean?>? = null
    var pageCount: Int? = null
    var pageNo: Int? = null
    var total: Int? = null
    var topic: Topic? = null

    class BBSCommentBean(
        var agent: Int,
        var author: Author,
        var createAt: Long,
        var isdelete: Boolean,
        var floor: Int,
        var message: String,
        var postId: Int,
        var status: Int
    ) {

        /**
         * Two replies match when their creation time and text agree and their authors share a user
         * id. Floor, post id, delete flag and status are ignored, so the same reply fetched again
         * with a new status still counts as equal.
         */
        override fun equals(o: Any?): Boolean {
            if (this === o) return true
            if (o == null || javaClass != o.javaClass) return false
            val that = o as BBSCommentBean
            return createAt == that.createAt &&
                    message == that.message &&
                    author == that.author
        }

        override fun hashCode(): Int {
            return java.util.Objects.hash(createAt, message, author)
        }

    }

    class Author(
        var cityName: String,
        var isVip: Boolean,
        var currentRoleId: String,
        var level: String,
        var model: String,
        var nickname: String,
        var name: String,
        var serialName: String,
        var userId: Int,
        var face: String
    ) {

        /**
         * Identity is the user id alone, so two equal authors can still differ in nickname, face
         * or other profile fields.
         */
        override fun equals(o: Any?): Boolean {
            if (this === o) return true
            if (o == null || javaClass != o.javaClass) return false
            val author = o as Author
            return userId == author.userId
        }

        override fun hashCode(): Int {
            return java.util.Objects.hash(userId)
        }

    }

    class Topic(
        var author: Author,
        var createAt: Long,
        var replyCount: Int,
        var title: String,
        var forumId: Int,
        var forumName: String,
        var topicMessage: String,
        var topicId: String
    ) {

        override fun equals(o: Any?): Boolean {
            if (this === o) return true
            if (o == null || javaClass != o.javaClass) return false
            val topic = o as Topic
            return title == topic.title && topicMessage == topic.topicMessage
        }

        /**
         * Hashes only the message, which is one of the fields equals compares, so any two equal
         * topics still get the same hash code.
         */
        override fun hashCode(): Int {
            return java.util.Objects.hash(topicMessage)
        }

    }
}

package cn.com.fentara.android.video.data

import java.io.Serializable

/**
 * What an entry already knows about a video before its detail loads (title, author, likes,
 * intro), shown at once on the video page. As the "param" JSON it can also carry a whole play
 * list and the start time of the video contentId.
 */
class VideoExtra : Serializable {
    var title: String? = null
    var likeNum: Int? = null
    var authorName: String? = null
    var headPic: String? = null
    var authorId: Int? = null
    var introduct: String? = null
    var contentId: String? = null
    var startTime: Long? = null
    var list: List<VideoApiModel>? = null
}

/*
 * Holds the fields for a request that writes a post: text, video and its cover, forwarded content,
 * tags, images, mentioned account ids and a vote.
 */
package cn.com.fentara.android.community.data.request

import cn.com.fentara.android.community.upload.entity.ImageEntity

/**
 * Every property is nullable and defaults to null, so a caller names only the fields its kind of
 * post uses. Being a data class, it gets value equality and copy, so one body can be derived from
 * another with a few fields changed.
 */
data class WritePostRequestBody(
        val title: String? = null,
        val content: String? = null,
        val duration: Long? = null,
        val forwardingContentType: String? = null,//转发内容类型
        val forwardingId: Long? = null,
        val clubTags: List<String>? = null,//圈子标签
        val images: List<ImageEntity>? = null,
        val screen: String? = null,
        val summary: String? = null,
        val tags: String? = null,
        val themeTags: List<String>? = null,//主题标签
        val topicId: Long? = null,//话题id
        val videoHeight: Int? = null,
        val videoWidth: Int? = null,
        val vodId: String? = null,

        //视频封面
        val cover: String? = null,
        val coverHeight: Int? = null,
        val coverWidth: Int? = null,

        //@用户
        val accountAtDTOList: List<Long>? = null,
        val voteId: Long? = null,
        val sourceId: Long? = null

)

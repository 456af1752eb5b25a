/*
 * Models one item of the video-library API response as immutable Kotlin data classes whose
 * nullable fields mirror the raw payload, with one nested data class for each nested object or
 * list element. Most properties default to null, so a parser can build an instance from partial
 * data; only type, id and url have no default and must be passed, though null is still accepted.
 * startTime is the only var, so it can be set after construction. Because data-class equals and
 * hashCode cover every constructor property, changing startTime changes equality, so an instance
 * should not be mutated while it is a map key or set member. dealerId and dealerName are typed
 * Any?, so readers must type-check them before use.
 */
package cn.com.fentara.android.video.data

import java.io.Serializable

/**
 * 视频库接口返回的原始数据
 */
data class VideoApiModel(
    // kindId 分类 视频直播
    val kindId: String? = null,
    /**
     * 1:视频
     * 2:视频合集
     * 3:直播
     */
    val type: Int?,
    /**
     * 视频id
     * 视频合集id
     */
    val id: Long?,
    /**
     * 视频名称(长)
     */
    val name: String? = null,
    /**
     * 视频名称(短)
     */
    val shortName: String? = null,
    /**
     * 视频封面图
     */
    val coverImg: String? = null,
    /**
     * 直播链接
     * 视频链接
     */
    val url: String?,
    /**
     * 720p视频链接
     */
    val hdUrl: String? = null,
    /**
     * 1080p视频链接
     */
    val fhdUrl: String? = null,
    /**
     * 视频简介
     */
    val introduct: String? = null,
    /**
     * 视频时长
     */
    val time: String? = null,
    /**
     * 视频浏览量
     */
    val viewNum: Int? = null,
    /**
     * 视频创建时间
     */
    val createAt: String? = null,
    /**
     * 作者id
     */
    val authorId: Int? = null,
    /**
     * 作者名称
     */
    val authorName: String? = null,
    val authorIntro: String? = null,
    /**
     * 作者主页链接
     */
    val authorUrl: String? = null,
    /**
     * 作者头像
     */
    val headPic: String? = null,
    /**
     * 车系id
     * 判断是否有关联车系
     * */
    val serialId: Int? = null,
    /**
     * 车系名称
     */
    val serialName: String? = null,
    /**
     * 分类名称
     */
    val categoryName: String? = null,
    /**
     * 二级分类名称
     */
    val catetorySecName: String? = null,
    /**
     * 评论数
     */
    val commentCount: Int? = null,
    /**
     * 车系最低价
     */
    val lowestPrice: String? = null,
    val plan: String? = null,
    val planUrl: String? = null,
    /**
     * 被赞数
     */
    val totalPraise: Int? = null,
    /**
     * 在售状态
     */
    val sellStatus: Int? = null,
    val baiPic: String? = null,
    /**
     * 跳转参数类型
     */
    val jumpPageType: String? = null,
    /**
     * 跳转的链接
     */
    val jumpPageUrl: String? = null,
    /**
     * 跳转的文字
     */
    val jumpPageText: String? = null,
    /**
     * 话题ID
     */
    val topicId: Int? = null,
    /**
     * 话题链接
     */
    val topicUrl: String? = null,
    /**
     * 关键词
     */
    val keywords: List<String>? = null,
    val fullviewLink: String? = null,
    /**
     * 经销商id
     */
    val dealerId: Any? = null,
    /**
     * 经销商名字
     */
    val dealerName: Any? = null,
    val configUrl: String? = null,
    /**
     * 收藏
     */
    val collected: Int? = null,
    /**
     * 点赞
     */
    val isPraised: Int? = null,
    val isfocus: Int? = null,
    /**
     * 视频列表
     */
    val videoList: List<Video>? = null,
    /**
     * 荣誉标签
     */
    val honorTagList: List<HonorTag>? = null,
    /**
     * 分享信息
     */
    val picShareDic: PicShareDic? = null,
    val sgInfoList: List<SgInfo>? = null,
    /**
     * 热门话题信息
     */
    val hotTopicInfo: HotTopicInfo? = null,
    val commentArray: List<String>? = null,
    /**
     * 视频文章标志
     */
    val videoArticleFlag: Int? = null,
    /**
     * 搜索词
     */
    val searchWord: String? = null,
    val recommendSgList: List<RecommendSgInfo>? = null,
    /**
     * 点赞数
     */
    val likeNum: Int? = null,
    /**
     * 首帧图片
     */
    val firstFrameImg: String? = null,
    val levelPic: String? = null,
    val level: String? = null,
    val successPic: String? = null,
    val certification: String? = null,
    val hatPic: String? = null,
    val aiVideoModel: AiVideoModel? = null,
    val isSmartVideo: Boolean? = null,
    val isHaveVideoSplit: Boolean? = null,
    /**
     * 记录播放开始时间
     */
    var startTime: Long? = null
) {

    // Element type of videoList. None of its parameters has a default, so every value must be
    // passed explicitly, even when it is null.
    data class Video(
        val coverImg: String?,
        val id: Long?,
        val pv: String?,
        val time: String?,
        val title: String?,
        val commentCount: Int?,
        val appUrl: String?
    )

    // Element type of honorTagList. sort is only carried as a nullable Int; nothing in this class
    // orders the list by it.
    data class HonorTag(
        val description: String?,
        val honorTagImgUrl: String?,
        val name: String?,
        val redirectUrl: String?,
        val sort: Int?
    )

    // Share payload behind picShareDic and the only type here that implements Serializable. Its
    // fields are all String? or Int?, so Java serialization can write an instance. The enclosing
    // VideoApiModel is not Serializable, so only this part can be passed that way.
    data class PicShareDic(
        /**
         * 作者头像
         */
        val headPic: String?,
        /**
         * 标题
         */
        val title: String?,
        val preView: String?,
        val author: String?,
        val authorImg: String?,
        val path: String?,
        val wapPath: String?,
        val createAt: String?,
        val time: String?,
        val type: Int?
    ) : Serializable

    // Payload of hotTopicInfo. Its id is a String, while the outer topicId is an Int?, so the two
    // cannot be compared without a conversion.
    data class HotTopicInfo(
        val id: String?,
        val title: String?,
        val hot: Int?,
        val tag: String?,
        val hotUrl: String?,
        val tagPic: String?,
        val appUrl: String?
    )

    // Element type of sgInfoList. It has the same id, name, baiPic and touPic fields as
    // RecommendSgInfo but ends with price and sellStatus.
    data class SgInfo(
        val id: Int?,
        val name: String?,
        val baiPic: String?,
        val touPic: String?,
        val price: String?,
        val sellStatus: Int?
    )

    // Element type of recommendSgList. Here the price is named sgPriceStr, and url replaces
    // SgInfo's sellStatus, so the two classes cannot be swapped.
    data class RecommendSgInfo(
        val id: Int?,
        val name: String?,
        val baiPic: String?,
        val touPic: String?,
        val sgPriceStr: String?,
        val url: String?
    )
}

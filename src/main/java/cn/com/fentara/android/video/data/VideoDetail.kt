package cn.com.fentara.android.video.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The JSON key "play_medias_detail" fills playMedias, which is also passed to VideoItem. type is
 * passed once at construction, so reassigning it later does not reach VideoItem. equals and
 * hashCode cover every constructor property, including the var ones, so changing them alters
 * equality. Java serialization also needs every nested field type to be Serializable.
 */
data class VideoDetail(
    val id: Long,
    var type: Int,
    //视频名称
    val name: String = "",
    //封面
    val coverImg: String = "",
    //描述
    val introduce: String = "",
    //播放（多码率）
    @SerializedName("play_medias_detail") override val playMedias: List<VideoQuality> = emptyList(),
    //创建时间
    val createAt: String,
    //播放量
    val viewNum: Int,
    //用户id
    val authorId: Int,
    //用户名称
    val authorName: String,
    //作者简介
    val authorIntro: String,
    //用户url
    val authorUrl: String,
    //用户头像
    val headPic: String,
    val hotTopicInfo: HotTopicModel?,
    val serialId: Int,
    val serialName: String,
    //车型
    val categoryName: String,
    //车型系列
    val catetorySecName: String,
    //评论总数
    val commentCount: Int,
    //最低价格
    val lowestPrice: String,
    //方案
    val plan: String,
    val planUrl: String,
    //跳转文字
    val jumpPageText: String,
    //跳转URL
    val jumpPageUrl: String,
    val baiPic: String,
    //全景链接
    val fullviewLink: String,
    val configUrl: String,
    //话题ID
    val topicId: Int,
    //话题链接
    val topicUrl: String,
    val sgInfoList: List<SgInfoModel> = emptyList(),
    val recommendVideos: List<RecommendVideo> = emptyList(),
    val commentArray: List<String> = emptyList(),
    val collected: Int = 0,
    val isPraised: Int = 0,//点赞状态
    val isfocus: Int = 0,
    val videoArticleFlag: Int,//是否显示关联文章(评测,导购)
    val picShareDic: VideoApiModel.PicShareDic?,//分享数据
    val searchWord: String,
    val recommendSgList: List<RecommendSgInfoModel> = emptyList(),
    val sellStatus: Int,//销售状态
    val likeNum: Int,
    val levelPic: String,
    val successPic: String,
    val hatPic: String,
    var aiVideoModel: AiVideoModel? = null,
    var isSmartVideo: Boolean? = null,
    var startTime: Long? = null,
    var time: String? = null,
) : Serializable, VideoItem(playMedias, id, type, topicUrl)

package cn.com.fentara.android.personal.home.entity

import com.aliyun.apsara.alivclittlevideo.net.data.LittleArticleListData

/**
 * 个人主页-视频实体类
 */
data class PersonalVideo(
    val id: String,                                                // id
    val videoCover: String,                                        // 视频封面
    val visitCount: Int,                                           // 浏览数
    val videoDuration: String,                                     //  时长
    val videoTitle: String,                                        //  标题
    val publishTime: String,                                       // 发布时间
    val likeCount: Int,                                            // 点赞数
    val commentCount: Int,                                         // 评论数
    val isShortVideo: Boolean,                                     // true:短视频 false:长视频
    val isHorizontal: Boolean,                                     // true:横屏 false:竖屏
    val isSelf: Boolean,
    val smallItem: LittleArticleListData.NextListBean? = null,
)

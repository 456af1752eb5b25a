package cn.com.fentara.android.browser.module.library.serial.data

import cn.com.fentara.android.bean.VideoSceneBean
import com.aliyun.apsara.alivclittlevideo.net.data.LittleArticleListData
import java.io.Serializable

/**
 * 视频返回Bean
 */
data class CarGreenBookVideoItem(val baiPic: String, val articleId: Int, val brandId: Int,
                                 val cateId: Int, val createTime: Long, val createUser: String,
                                 val cover: String, //视频封面
                                 val verticalImg: String,
                                 val coverPic: String, //视频封面
                                 val coverPic640: String,//视频封面
                                 val articleBrandSerialList: List<LittleArticleListData.RelateBean>,
                                 val dealerId: Int, val dealerName: String, val shareUrl: String,
                                 val viewCount: Int, val popularity: Long, val firstFrameImg: String,
                                 val showPraiseNum: Int, val logo: String, val authorName: String,
                                 val durationSimple: String, val dsc: String, val editorName: String,
                                 val fhdUrl: String, var hdUrl: String, val hidden: Int,
                                 val id: Int, val lowestPriceNumber: Double, val modelId: String,
                                 val mtime: String, val photo: String, val secondCateId: String,
                                 val sellStatus: Int, val seq: Int, val serialGroupId: Int,
                                 val serialGroupName: String, val serialId: Int, val shortTitle: String,
                                 val size: Int, val thirdCateId: Int, val time: String,
                                 val title: String, val introduction: String, val mediaId: String,
                                 val pubDate: String, val followed: Boolean,  var praised: Boolean,
                                 val cmtNum: Int, val authorId: Int, val transCode: String,
                                 val updateTime: Long, val updateUser: String, val url: String,
                                 val waterMark: String, val link: String?,
                                 val appUrl: String, var isPopup: Boolean,
                                 var likeNum: Int, var pageUrl: String,
                                 var commentNum: Int,val fakeLikeNum: Int, val viewNum: Int,
                                 var like: Boolean, var collect: Boolean,
                                 var scenes: List<VideoSceneBean>,
                                 //封面类型
                                 var coverType: Int,
                                 val imageHeight: Int?,
                                 val imageWidth: Int?
): Serializable

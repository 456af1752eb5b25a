package cn.com.fentara.android.browser.module.newhome.model

/**
 * Not a data class, so equality is by reference and there is no copy(). Every field is nullable,
 * so readers must cope with any of them being absent. Fields declared val cannot be reassigned
 * after construction, unlike the var ones.
 */
class RecommendTodayModel(
    var readme: String?,
    var type: Int?,
    var titleIcon: String?,
    var title: String?,
    var picUrl: String?,
    var defaultPic: String?,//默认占位图
    var text: String?,
    var time: String?,
    var topIcon: String?,
    var topText: String?,
    var sgName: String?,
    var sgPrice: String?,
    var topicIcon: String?,
    var topicText: String?,
    var communityName: String?,
    var communityText: String?,
    var postText: String?,
    var postUserAvatar: String?,
    var postUserName: String?,
    var bottomIcons: List<String>?,
    var bottomText: String?,
    var buttonText: String?,
    var buttonIcon: String?,
    var contentOriginal: Int?,

    var linkUrl:String?,
    var isVideo:Boolean?,
    var communityLogo:String?,
    var isLive:Int?,
    var topicName:String?,
    var topicUrl:String?,
    var clubUrl:String?,
    var postUrl:String?,
    val showTitle: String?,//车型名称
    val touPic: String?,//车型图片
    val serialEntries: List<SerialEntries?>?,//车型赛道
    val productAttribute: String?,//车型大小
    val serialGroupName: String?,//车型分组名称
    val titlePic: String?,//用车大赛logo
    var dalbelia_content_id: String?,//权益视频流id
    var dalbelia_content_name: String?,//权益视频流standardName
    var dalbelia_content_type: String?,//权益视频流contentType，用于区分频道

    val serialAId: Int?,//车型A id
    val serialAName: String?,//车型A 品牌_系列_车型
    val serialATouPic: String?,//车型A 车型封面图
    val serialAPrice: String?,//车型A 车型价
    val serialAAdvantages: String?,//车型A 车型权益
    val serialBAdvantages: String?,//车型B 车型权益

    val serialAModelId: String?,//车型A modelId

    val serialBId: String?,//车型B id
    val serialBName: String?,//车型B 品牌_系列_车型
    val serialBTouPic: String?,//车型B 车型封面图
    val serialBPrice: String?,//车型B 车型价
    val serialBModelId: String?,//车型B modelId

    //衍生广告
    val appUrl: String?,//app落地页
    val img: String?,//广告封面图
    val to_uri: String?,//2d广告跳转
    val cc_uri: String?,//2d广告舱
    val vc_uri: String?,//2d点赞
    val vc3d_uri: String?,//3d点赞
    val cc3d_uri: String?,//3d广告舱



    val showAdTag: String?,//展示广告标签
    val serialIds: String?,//	车系ids,以 , 号分隔
    val kind: String?,//	广告类型;目前就以下几种：1.卡片落地页2.应用市场地址3.地址
    val seq: Int?,//	排序码，越小的排在更前面（在初始情况的排序状态下）
    val uniqueADkey: String?,//	唯一key
    val tagPos: String?,//	标签位置; 0:左上     1:和原有标签组合


    var index:Int?
) {


    // Unlike the outer class, this is a data class, so entries compare by value. Both the
    // serialEntries list and each item in it may be null.
    data class SerialEntries(
        val showTitle: String?,
        val appLink: String?,
        val icon: String?
    )
}

package cn.com.fentara.android.community.bean

/**
 * 描述:    转发的布局
 */
data class ForwardApiModel(
    val accountType: String?,

    val adId: Long?,

    val appContent: String?,

    val askStyle: Boolean?,

    val askThemeId: Long?,

    val authorId: Long?,

    val authorIdStr: String?,

    val avatar: String?,

    val carInfo: CarInfoApiModel?,

    val clubVOS: List<ClubApiModel>?,

    val collectNum: Int?,

    val commentNum: Int?,

    val content: String?,

    val contentId: Long?,

    val contentIdStr: String?,

    val contentType: String?,

    val cover: String?,

    val coverHeight: Int?,

    val coverWidth: Int?,

    val createAt: Long?,

    val duration: Int?,

    val follow: Int?,

    val followNum: Int?,

    val forwardNum: Int?,

    val forwardingCard: ForwardApiModel?,

    val images: List<ImageApiModel>?,

    val isCollect: Int?,

    val issueId: Long?,

    val issueIdStr: String?,

    val like: Int?,

    val likeNum: Int?,

    val medals: List<MedalApiModel>?,

    val news: Int?,

    val nickname: String?,

    val originalType: String?,

    val pageView: Int?,

    val passportId: Int?,

    val playInfos: List<PlayInfo>?,

    val quality: String?,

    val safe: Int?,

    val screen: String?,

    val selfCertInfo: String?,

    val size: Int?,

    val status: String?,

    val statusText: String?,

    val summary: String?,

    val superiorComment: SuperiorComment?,

    val superiorComments: List<SuperiorComment>?,

    val tagVOS: TagVOS?,

    val text: String?,

    val themeVOS: List<ThemeApiModel>?,

    val title: String?,

    val topType: String?,

    val updateAt: Int?,

    val url: String?,

    val userIcon: String?,

    val userTitle: String?,

    val userType: String?,

    val videoUrl: String?,

    val vodId: String?,

    val wapContent: String?,
)

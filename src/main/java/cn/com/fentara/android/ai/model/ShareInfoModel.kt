package cn.com.fentara.android.ai.model

/**
 * 知答-分享
 */
data class ShareInfoModel (
    val user_id: String?,
    val user_name: String?,
    val user_avatar: String?,
    val title: String?,
    val desc: String?,
    val icon: String?,
    val url: String?,
    val ad_wx: String?,
    val ad_wx_pyq: String?,
    val ad_wb: String?,
    val ad_qq: String?,
    val ad_qzone: String?,
    val ad_copy_url: String?,
    val ad_other: String?,
    val ad_qrcode: String?
)

/*
 * Holds share data with a base url and one ad code per target; the extension adds the target's
 * code to that url as the ad parameter.
 */
package cn.com.fentara.android.ai.model

import cn.com.fentara.android.browser.utils.UrlBuilder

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

/**
 * Target 1 uses ad_wx, 2 ad_wx_pyq, 3 ad_qq, 4 ad_qzone and 5 ad_wb; a null code becomes an empty
 * string.
 */
fun ShareInfoModel.getShareUrlByTarget(target: Int): String {
  when (target) {
    1 -> return UrlBuilder.url(url).param("ad", ad_wx ?: "").build()

    2 -> return UrlBuilder.url(url).param("ad", ad_wx_pyq ?: "").build()

    3 -> return UrlBuilder.url(url).param("ad", ad_qq ?: "").build()

    4 -> return UrlBuilder.url(url).param("ad", ad_qzone ?: "").build()

    5 -> return UrlBuilder.url(url).param("ad", ad_wb ?: "").build()

    // Targets 6 and 7 and any other unlisted value fall through to ad_other.
    8 -> return UrlBuilder.url(url).param("ad", ad_copy_url ?: "").build()

    else -> return UrlBuilder.url(url).param("ad", ad_other ?: "").build()
  }
}

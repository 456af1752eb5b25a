/*
 * Builds a content kind's list label, merging article and video subtypes, or an empty string for
 * null.
 */
@file:JvmName("ContentTypeKt")

package cn.com.dalbelia.android.browser.data.entity

fun ContentType?.getItemContentType(): String {
    return when (this) {
        ContentType.HjArticle, ContentType.CmsArticle -> "文章"
        ContentType.HjVideo -> "视频"
        ContentType.HjShortVideo -> "短视频"
        else -> this?.text ?: ""
    }
}

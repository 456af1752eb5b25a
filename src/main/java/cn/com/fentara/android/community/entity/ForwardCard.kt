/*
 * Serializable card for a forwarded post, turning its HTML body into plain display text.
 */
package cn.com.fentara.android.community.entity

import androidx.core.text.HtmlCompat
import java.io.Serializable

/**
 * 转发的card数据
 */
data class ForwardCard(
    /** 原贴的id **/
    val originPostId: Long,
    /** 原贴的作者 **/
    val author: String,
    /** 原贴的正文 **/
    val content: String,
    /** 是否是视频的动态 **/
    val isVideoDetail: Boolean = false,
) : Serializable {
    /** 获取显示的内容 **/
    fun getDisplay(): String {
        // Empty or whitespace-only content falls back to a fixed label chosen by post type.
        val where = content.ifBlank {
            if (isVideoDetail) {
                "分享视频"
            } else {
                "分享图片"
            }
        }
        // HTML markup is parsed and dropped, so only the text is returned.
        return HtmlCompat.fromHtml(where, HtmlCompat.FROM_HTML_MODE_LEGACY).toString()
    }
}

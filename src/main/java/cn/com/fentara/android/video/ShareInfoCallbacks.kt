/*
 * Supplies share text built from one ShareBean: URL and title are always empty strings, and only
 * target id 5 gets content.
 */
package cn.com.fentara.android.video

import cn.com.fentara.android.community.share.ShareModule
import cn.com.fentara.android.community.share.bean.ShareBean

/**
 *
 * @property shareBean 分享所需的数据
 */
class ShareInfoCallbacks(private val shareBean: ShareBean) : ShareModule.OnGetShareInfoCallbacks {
    override fun getShareUrl(shareTargetId: Int): String {
        return ""
    }

    override fun getShareTitle(shareTargetId: Int): String {
        return ""
    }

    override fun getShareContent(shareTargetId: Int): String {
        // The content is the title with one trailing full-width period removed, a space, the wap
        // URL, then a fixed mention tag, so title "A。" gives "A <wapUrl> @…".
        return if (shareTargetId == 5) {
            "${shareBean.title.removeSuffix("。")} ${shareBean.wapUrl} @示例资讯"
        } else ""
    }
}

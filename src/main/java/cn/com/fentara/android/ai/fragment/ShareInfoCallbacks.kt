/*
 * Supplies share data to ShareModule from one ShareInfoModel: the URL is chosen per share target
 * by getShareUrlByTarget, while title and content are empty strings for every target.
 */
package cn.com.fentara.android.ai.fragment

import cn.com.fentara.android.ai.model.ShareInfoModel
import cn.com.fentara.android.ai.model.getShareUrlByTarget
import cn.com.fentara.android.community.share.ShareModule

class ShareInfoCallbacks internal constructor(
    private val shareInfo: ShareInfoModel,
) : ShareModule.OnGetShareInfoCallbacks {
    override fun getShareUrl(target: Int): String {
        return shareInfo.getShareUrlByTarget(target)
    }

    override fun getShareTitle(target: Int): String {
        return ""
    }

    override fun getShareContent(target: Int): String {
        return ""
    }
}

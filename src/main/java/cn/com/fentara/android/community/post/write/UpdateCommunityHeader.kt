/*
 * Fills the "publish to community" header from the chosen community, if any. A non-blank name
 * decides everything: it gives the plain title and shows the selectCommunity row with name and
 * icon. A null community or a blank name gives a title ending in a red asterisk and hides the row.
 */
package cn.com.fentara.android.community.post.write

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.core.text.toSpannedString
import androidx.core.view.isVisible
import cn.com.dalbelia.android.browser.databinding.FragmentCommunityWritePostBinding
import cn.com.fentara.android.common.rongyun.call.util.GlideUtils
import cn.com.fentara.android.community.entity.Community
import com.aliyun.demo.R

/**
 * 发布到xxx社区
 */
private suspend fun FragmentCommunityWritePostBinding.updateCommunityHeader(
    fragment: WritePostFragment,
    community: Community?,
) {
    // A null community and null fields both become empty strings, so only blank-name checks
    // follow.
    val mCommunityIcon = community?.iconUrl.orEmpty()
    val mCommunityName = community?.name.orEmpty()
    communityTitle.text = if (mCommunityName.isNotBlank()) {
        "发布到社区"
    } else {
        SpannableStringBuilder().apply {
            append("发布到社区 ")
            val red = fragment.resources.getColor(R.color.c_ff6400, null)
            append("*", ForegroundColorSpan(red), Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }.toSpannedString()
    }
    if (mCommunityName.isNotBlank()) {
        selectCommunity.isVisible = true
        communityNameTv.text = mCommunityName
        GlideUtils.loadImage(mCommunityIcon, communityIconIv, 0)
    } else {
        selectCommunity.isVisible = false
    }
}

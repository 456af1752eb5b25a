/*
 * Shows the rules text and makes it clickable. Each tap first records an analytics click with a
 * fixed element label, then opens rulesUrl through the app's URL dispatcher from the fragment's
 * host activity.
 */
package cn.com.fentara.android.community.post.write

import cn.com.dalbelia.android.browser.databinding.FragmentCommunityWritePostBinding
import cn.com.fentara.android.browser.utils.AppUriJumpUtils
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

internal suspend fun bindRulesText(
    binding: FragmentCommunityWritePostBinding,
    fragment: WritePostFragment,
    rules: String?,
    rulesUrl: String?
) {
    binding.tvRules.text = rules
    binding.tvRules.setOnClickListener {
        SensorsDataAutoTrackHelper.trackViewOnClick(it)
        fragment.trackDalbeLiaPublishPageElementClick("流量分发规则")
        AppUriJumpUtils.dispatchByUrl(fragment.requireActivity(), null, rulesUrl)
    }
}

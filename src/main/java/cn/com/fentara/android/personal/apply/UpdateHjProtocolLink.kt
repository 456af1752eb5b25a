/*
 * Builds the agreement sentence for tvHjProtocolLink, where only the bracketed agreement title is
 * an orange clickable span that opens hjProtocolLink.
 */
package cn.com.fentara.android.personal.apply

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import androidx.core.text.buildSpannedString
import cn.com.dalbelia.android.browser.databinding.ActivityTalentApplyBinding
import cn.com.fentara.android.browser.utils.AppUriJumpUtils
import cn.com.fentara.android.browser.utils.getActivity
import cn.com.fentara.android.common.label.common.ColorClickSpan
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

private suspend fun ActivityTalentApplyBinding.updateHjProtocolLink(context: Context, hjProtocolLink: String) {
    tvHjProtocolLink.text = buildSpannedString {
        append("我已阅读并同意")
        // The length right after the plain prefix marks where the clickable title starts, so the
        // prefix itself stays unclickable.
        val spanStartIndex = length
        val spanListener = ColorClickSpan(Color.parseColor("#FF6400")) { view ->
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
            // Each click is recorded for Sensors analytics first, then the link is dispatched
            // through the activity that the given context resolves to.
            AppUriJumpUtils.dispatchByUrl(context.getActivity(), null, hjProtocolLink)
        }
        append("《示例站示例号平台服务协议》")
        // The span runs from the saved start to the current end, so it covers exactly the title.
        setSpan(
            spanListener,
            spanStartIndex,
            length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
    }
}

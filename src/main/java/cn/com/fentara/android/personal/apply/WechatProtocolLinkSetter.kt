/*
 * Renders a text view as a fixed prefix followed by a colored, clickable title that opens the
 * given protocol link. Each call rebuilds the whole text, so a new link replaces the previous span
 * instead of adding a second one.
 */
package cn.com.fentara.android.personal.apply

import android.content.Context
import android.graphics.Color
import android.text.Spanned
import androidx.core.text.buildSpannedString
import cn.com.dalbelia.android.browser.databinding.ActivityTalentApplyBinding
import cn.com.fentara.android.browser.utils.AppUriJumpUtils
import cn.com.fentara.android.browser.utils.activity
import cn.com.fentara.android.common.label.common.ColorClickSpan
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

internal interface WechatProtocolLinkSetter {
    suspend operator fun invoke(protocolLink: String)
}

private class WechatProtocolLinkSetterImpl(
    private val binding: ActivityTalentApplyBinding,
    private val context: Context
) : WechatProtocolLinkSetter {
    override suspend fun invoke(protocolLink: String) {
        with(binding.tvWxProtocolLink) {
            text = buildSpannedString {
                append("点击查看")
                // start is read after the prefix is appended, so the span covers only the title.
                val start = length
                // Clicking the highlighted title opens the protocol link
                val colorSpan = ColorClickSpan(Color.parseColor("#FF6400")) { view ->
                    SensorsDataAutoTrackHelper.trackViewOnClick(view)
                    // The click is first recorded for analytics, then protocolLink is opened
                    // through the activity taken from the context.
                    AppUriJumpUtils.dispatchByUrl(this@WechatProtocolLinkSetterImpl.context.activity, null, protocolLink)
                }
                append("《微信公众号授权链接获取操作说明》")
                // With INCLUSIVE_EXCLUSIVE, text inserted at the start would join the span but
                // text appended at the end would not.
                setSpan(colorSpan, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            }
        }
    }
}

/*
 * Handles taps on the ask-gift progress view by first reporting the click for analytics and then
 * opening the activity URL carried by the tapped model.
 */
package cn.com.fentara.android.ai.fragment

import android.content.Context

import cn.com.fentara.android.ai.AiSensorHelper
import cn.com.fentara.android.ai.model.AiRedEnvelopeListModel
import cn.com.fentara.android.ai.widget.AiAskGiftView
import cn.com.fentara.android.browser.utils.AppUriJumpUtils

class AskGiftClickListener : AiAskGiftView.OnAiAskGiftViewClick {
    override fun onClick(context: Context, data: AiRedEnvelopeListModel) {
        AiSensorHelper.trackDalbeLiaAIElementClick("AI页面内邀请入口-红包进度")
        AppUriJumpUtils.dispatchByUrl(context, data.activityUrl)
    }
}

/*
 * Fills the WeChat link field from state and makes it editable only on first editing, a stricter
 * rule than the canReEditing check used by the other binders.
 */
package cn.com.fentara.android.personal.apply

import cn.com.dalbelia.android.browser.databinding.ActivityTalentApplyBinding
import cn.com.fentara.android.personal.apply.data.ApplyStatus

internal class WechatLinkBinder(
    private val binding: ActivityTalentApplyBinding,
) {
    fun bind(wechatLink: String, applyStatus: ApplyStatus) {
        val wechatLinkView = binding.fevWechatLink
        // Assigns only when the text differs, so a rebind with the same link leaves the view's
        // content untouched.
        if (wechatLinkView.content.toString() != wechatLink) {
            wechatLinkView.content = wechatLink
        }
        wechatLinkView.isReadOnly = !applyStatus.isFirstEditing()
    }
}

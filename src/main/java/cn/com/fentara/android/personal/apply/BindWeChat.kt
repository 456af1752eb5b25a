package cn.com.fentara.android.personal.apply

import cn.com.dalbelia.android.browser.databinding.ActivityTalentApplyBinding
import cn.com.fentara.android.personal.apply.data.ApplyStatus

/**
 * Writes only on a text change. Editable only while status.isFirstEditing().
 */
internal fun ActivityTalentApplyBinding.bindWeChat(weChat: String, status: ApplyStatus) {
    fevWechat.apply {
        if (content.toString() != weChat) {
            content = weChat
        }
        isReadOnly = !status.isFirstEditing()
    }
}

package cn.com.fentara.android.personal.apply

import androidx.core.view.isGone
import cn.com.dalbelia.android.browser.databinding.ActivityTalentApplyBinding
import cn.com.fentara.android.personal.apply.data.ApplyStatus

/**
 * Writes the code only when it differs from the field's text. Shown and editable only while
 * status.isFirstEditing().
 */
internal fun ActivityTalentApplyBinding.bindSmsCode(smsCode: String, status: ApplyStatus) {
    fevSmsCode.apply {
        if (content.toString() != smsCode) {
            content = smsCode
        }
        isGone = !status.isFirstEditing()
        isReadOnly = !status.isFirstEditing()
    }
}

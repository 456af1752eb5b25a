package cn.com.fentara.android.personal.apply

import androidx.core.view.isVisible
import cn.com.dalbelia.android.browser.databinding.ActivityTalentApplyBinding
import cn.com.fentara.android.personal.apply.data.ApplyStatus

private suspend fun ActivityTalentApplyBinding.updatePhoneAndSmsCode(
    phone: String,
    applyStatus: ApplyStatus
) {
    fevPhone.apply {
        // Writes only on a real change, so repeated identical states leave the field untouched.
        if (content.toString() != phone) {
            content = phone
        }
        // The phone number can only be edited while the first application is being filled in
        isReadOnly = !applyStatus.isFirstEditing()
    }
    // The SMS code is shown only while the phone is editable.
    tvSmsCode.isVisible = applyStatus.isFirstEditing()
}

/*
 * Copies the email into the apply screen's email field and locks it unless first editing.
 */
package cn.com.fentara.android.personal.apply

import cn.com.dalbelia.android.browser.databinding.ActivityTalentApplyBinding
import cn.com.fentara.android.personal.apply.data.ApplyStatus

internal fun ActivityTalentApplyBinding.bindEmail(email: String, status: ApplyStatus) {
    fevEmail.apply {
        // Equal text leaves the field untouched.
        if (content.toString() != email) {
            this@bindEmail.fevEmail.content = email
        }
        // Editable only while isFirstEditing() holds.
        isReadOnly = !status.isFirstEditing()
    }
}

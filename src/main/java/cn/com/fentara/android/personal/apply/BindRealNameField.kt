/*
 * Syncs the real name field with the form state, and locks it unless the status allows first
 * editing.
 */
package cn.com.fentara.android.personal.apply

import cn.com.dalbelia.android.browser.databinding.ActivityTalentApplyBinding
import cn.com.fentara.android.personal.apply.data.ApplyStatus

fun ActivityTalentApplyBinding.bindRealNameField(
    content: String,
    status: ApplyStatus
) {
    fevRealName.apply {
        // Writes only when the text differs, so rebinding an unchanged value leaves the field
        // alone.
        if (this.content.toString() != content) {
            this.content = content
        }
        isReadOnly = !status.isFirstEditing()
    }
}

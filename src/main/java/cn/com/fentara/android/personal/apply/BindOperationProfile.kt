/*
 * Writes the operation profile text to its field and sets the field's state from status.
 */
package cn.com.fentara.android.personal.apply

import android.view.View
import cn.com.dalbelia.android.browser.databinding.ActivityTalentApplyBinding
import cn.com.fentara.android.personal.apply.data.ApplyStatus

internal fun ActivityTalentApplyBinding.bindOperationProfile(
    operationProfile: String,
    status: ApplyStatus
) {
    fovOperationProfile.apply {
        // Assigned on every call, unlike email, which writes only on change.
        content = operationProfile
        // VISIBLE only during first editing, otherwise INVISIBLE.
        state = if (status.isFirstEditing()) View.VISIBLE else View.INVISIBLE
    }
}

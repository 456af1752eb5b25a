/*
 * Shows the change-info button only for the Pass, AgainAuditing and AgainReject statuses, and
 * labels it to match the status.
 */
package cn.com.fentara.android.personal.apply

import androidx.core.view.isVisible
import cn.com.dalbelia.android.browser.databinding.ActivityTalentApplyBinding
import cn.com.fentara.android.personal.apply.data.ApplyStatus

private suspend fun ActivityTalentApplyBinding.updateChangeInfoButton(applyStatus: ApplyStatus) {
    tvChangeInfoButton.isVisible = applyStatus == ApplyStatus.Pass ||
        applyStatus == ApplyStatus.AgainAuditing ||
        applyStatus == ApplyStatus.AgainReject
    // The when covers the same three statuses as the visibility check, so the blank else text only
    // ever goes on a hidden button.
    tvChangeInfoButton.text = when (applyStatus) {
        ApplyStatus.Pass, ApplyStatus.AgainReject -> "修改信息"
        ApplyStatus.AgainAuditing -> "继续修改信息（待审核）"
        else -> ""
    }
}

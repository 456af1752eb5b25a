/*
 * Sets the status prompt and submit visibility for the apply form from an ApplyStatus, and asks
 * the activity for its collect dialog when editing is allowed.
 */
package cn.com.fentara.android.personal.apply

import androidx.core.view.isGone
import androidx.core.view.isVisible
import cn.com.dalbelia.android.browser.databinding.ActivityTalentApplyBinding
import cn.com.fentara.android.personal.apply.data.ApplyStatus

fun ActivityTalentApplyBinding.bindApplyWarning(
    activity: ApplyTalentActivity,
    status: ApplyStatus
) {
    // Reject and AgainReject share one prompt; any unlisted status yields an empty string, which
    // hides the warning.
    val prompt = when (status) {
        ApplyStatus.Reject,
        ApplyStatus.AgainReject -> "资料审核未通过，可修改后可重新提交审核"

        ApplyStatus.Auditing -> "正在对资料审核，请耐心等候"
        ApplyStatus.AgainAuditing -> "正在对更新资料重新审核中"
        else -> ""
    }
    tvApplyWarning.apply {
        isVisible = prompt.isNotBlank()
        text = prompt
    }
    submit.isGone = !status.canReEditing
    // This runs on every bind, so each call with a re-editable status requests the dialog again.
    if (status.canReEditing) {
        activity.showCollectDialog()
    }
}

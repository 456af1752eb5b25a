/*
 * Always writes the extra-info text but shows the view only when applyStatus.isHj() returns true.
 */
package cn.com.fentara.android.personal.apply

import androidx.core.view.isVisible
import cn.com.dalbelia.android.browser.databinding.ActivityTalentApplyBinding
import cn.com.fentara.android.personal.apply.data.ApplyStatus

private suspend fun ActivityTalentApplyBinding.updateExtraInfo(extraInfo: String, applyStatus: ApplyStatus) {
    tvExtraInfo.text = extraInfo
    tvExtraInfo.isVisible = applyStatus.isHj()
}

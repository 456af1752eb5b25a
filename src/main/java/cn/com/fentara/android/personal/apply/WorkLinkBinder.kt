/*
 * Pushes the work link from state into the fevWorkLink field and makes the field read-only unless
 * applyStatus.isFirstEditing() is true.
 */
package cn.com.fentara.android.personal.apply

import cn.com.dalbelia.android.browser.databinding.ActivityTalentApplyBinding
import cn.com.fentara.android.personal.apply.data.ApplyStatus

internal class WorkLinkBinder(private val binding: ActivityTalentApplyBinding) {
    suspend operator fun invoke(
        showWorkLink: String,
        applyStatus: ApplyStatus,
    ) {
        binding.fevWorkLink.let {
            val text = it.content.toString()
            // Writing only when the text differs keeps text the user just typed, echoed back
            // through state, from being rewritten.
            if (text != showWorkLink) {
                it.content = showWorkLink
            }

            it.isReadOnly = !applyStatus.isFirstEditing()
        }
    }
}

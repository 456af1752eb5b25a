/*
 * Writes an official account name and the application status onto the form's name field. The text
 * is replaced only when it differs, and the field turns read-only once the status is past first
 * editing.
 */
package cn.com.fentara.android.personal.apply

import cn.com.dalbelia.android.browser.databinding.ActivityTalentApplyBinding
import cn.com.fentara.android.personal.apply.data.ApplyStatus

private interface WechatOfficialNameBinder {
    suspend operator fun invoke(officialName: String, applyStatus: ApplyStatus)
}

private class WechatOfficialNameBinderImpl(private val binding: ActivityTalentApplyBinding) :
    WechatOfficialNameBinder {
    override suspend fun invoke(officialName: String, applyStatus: ApplyStatus) =
        with(binding.fevWechatOfficalName) {
            // The write is skipped when the text already matches, so an edit echoed back through
            // the view model leaves the field untouched.
            if (content.toString() != officialName) {
                content = officialName
            }
            // Editable only while the application is first being filled in
            isReadOnly = !applyStatus.isFirstEditing()
        }
}

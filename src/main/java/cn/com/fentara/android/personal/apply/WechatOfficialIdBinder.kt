/*
 * Writes an official account id and the application status onto the form's id field. The text is
 * replaced only when it differs, and the field becomes read-only once the status is past first
 * editing.
 */
package cn.com.fentara.android.personal.apply

import cn.com.dalbelia.android.browser.databinding.ActivityTalentApplyBinding
import cn.com.fentara.android.personal.apply.data.ApplyStatus

private interface WechatOfficialIdBinder {
    suspend operator fun invoke(officialId: String, applyStatus: ApplyStatus)
}

private class WechatOfficialIdBinderImpl(private val binding: ActivityTalentApplyBinding) :
    WechatOfficialIdBinder {
    override suspend fun invoke(officialId: String, applyStatus: ApplyStatus) =
        with(binding.fevWechatOfficialId) {
            // The write happens only when the values differ, so an edit echoed back through the
            // view model leaves the field as it is.
            if (content.toString() != officialId) {
                content = officialId
            }
            // Editable only while the application is first being filled in
            isReadOnly = !applyStatus.isFirstEditing()
        }
}

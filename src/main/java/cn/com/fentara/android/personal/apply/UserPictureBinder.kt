/*
 * Loads the cover of the given media into ivUserPicture, passing null when there is no media, and
 * allows editing of that image and its title option only while applyStatus.isFirstEditing() is
 * true.
 */
package cn.com.fentara.android.personal.apply

import cn.com.dalbelia.android.browser.databinding.ActivityTalentApplyBinding
import cn.com.fentara.android.community.post.write.WritePostMedia
import cn.com.fentara.android.personal.apply.data.ApplyStatus

internal class UserPictureBinder(private val binding: ActivityTalentApplyBinding) {
    suspend operator fun invoke(media: WritePostMedia?, applyStatus: ApplyStatus) {
        binding.ivUserPicture.load(media?.cover)

        binding.ivUserPicture.isEditable = applyStatus.isFirstEditing()
        binding.titleUserPicture.isOptionEnabled = applyStatus.isFirstEditing()
    }
}

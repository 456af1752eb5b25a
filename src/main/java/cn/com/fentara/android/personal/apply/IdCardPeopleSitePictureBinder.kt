/*
 * Loads the cover of the given media into ivIdCardPeopleSite, passing null when there is no media,
 * and makes that image and its title option editable only while applyStatus.isFirstEditing() is
 * true.
 */
package cn.com.fentara.android.personal.apply

import cn.com.dalbelia.android.browser.databinding.ActivityTalentApplyBinding
import cn.com.fentara.android.community.post.write.WritePostMedia
import cn.com.fentara.android.personal.apply.data.ApplyStatus

internal class IdCardPeopleSitePictureBinder(private val binding: ActivityTalentApplyBinding) {
    suspend operator fun invoke(media: WritePostMedia?, applyStatus: ApplyStatus) {
        binding.ivIdCardPeopleSite.load(media?.cover)
        binding.ivIdCardPeopleSite.isEditable = applyStatus.isFirstEditing()
        binding.titleIdCardPicture.isOptionEnabled = applyStatus.isFirstEditing()
    }
}

/*
 * Renders up to two home page cover slots from a media list and an apply status. Both slots and
 * the section title become editable only while applyStatus.isFirstEditing() is true, and list
 * entries past index 1 are ignored. Each slot shows its cover when one is present; otherwise what
 * it shows depends on that editing flag.
 */
package cn.com.fentara.android.personal.apply

import android.content.Context
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import cn.com.dalbelia.android.browser.R
import cn.com.dalbelia.android.browser.databinding.ActivityTalentApplyBinding
import cn.com.fentara.android.community.post.write.WritePostMedia
import cn.com.fentara.android.personal.apply.data.ApplyStatus

internal class HomePageCoversBinder(
    private val binding: ActivityTalentApplyBinding,
    private val context: Context,
) {
    suspend operator fun invoke(
        covers: List<WritePostMedia>,
        applyStatus: ApplyStatus,
    ) {
        binding.titleThirdCovers.isOptionEnabled = applyStatus.isFirstEditing()

        val isEditing = applyStatus.isFirstEditing()
        val cover1 = covers.getOrNull(0)
        val cover2 = covers.getOrNull(1)

        val cover1Editable = isEditing
        val cover2Editable = isEditing

        binding.ivCover1.isEditable = cover1Editable
        binding.ivCover2.isEditable = cover2Editable

        // Example: an empty list while not editing puts the default drawable in slot one and hides
        // slot two; the same list while editing leaves slot one empty instead.
        if (cover1 != null) {
            binding.ivCover1.load(cover1.cover)
        } else if (!isEditing) {
            val defaultCover = ContextCompat.getDrawable(
                context,
                R.drawable.img_default_cover_picture
            )
            binding.ivCover1.loadDrawable(defaultCover)
        } else {
            // Casting null to String? selects the String overload of load.
            binding.ivCover1.load(null as? String)
        }

        if (cover2 != null) {
            binding.ivCover2.load(cover2.cover)
            binding.ivCover2.isVisible = true
        } else {
            // The empty second slot is offered only once the first cover is set and editing is allowed
            binding.ivCover2.isVisible = cover1 != null && isEditing
            binding.ivCover2.load(null as? String)
        }
    }
}

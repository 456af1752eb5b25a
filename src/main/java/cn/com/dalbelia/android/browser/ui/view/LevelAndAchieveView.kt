/*
 * Constraint layout holding a level image and an achievement image. Each is loaded from a URL
 * through LevelAndAchieveImageTarget, so its width follows the picture's proportions.
 */
package cn.com.dalbelia.android.browser.ui.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import cn.com.dalbelia.android.browser.ui.R
import cn.com.dalbelia.android.browser.ui.databinding.ViewLevelAchieveBinding
import cn.com.fentara.android.browser.common.viewbinding.LazyViewBindingProperty
import cn.com.fentara.android.browser.utils.dp
import cn.com.fentara.android.browser.utils.loadUrlAfterVisible

/**
 * 勋章和等级
 */
class LevelAndAchieveView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {


    /**
     * Bound lazily to this view, so it must not be read before the inflate in init has added the
     * child views.
     */
    private val binding by LazyViewBindingProperty {
        ViewLevelAchieveBinding.bind(this)
    }

    init {
        inflate(context, R.layout.view_level_achieve, this)

        // No image loads in the layout editor, so fixed widths give the preview a size.
        if (isInEditMode) {
            binding.ivLevel.updateLayoutParams { width = 35.dp }
            binding.ivAchieve.updateLayoutParams { width = 56.dp }
        }
    }


    fun setData(levelUrl: String?, achieveUrl: String?) {
        binding.ivLevel.run {
            // Each image gets its own target, so the two widths adapt independently.
            loadUrlAfterVisible(this, levelUrl, LevelAndAchieveImageTarget(this))
        }
        binding.ivAchieve.run {
            loadUrlAfterVisible(this, achieveUrl, LevelAndAchieveImageTarget(this))
        }
    }

}

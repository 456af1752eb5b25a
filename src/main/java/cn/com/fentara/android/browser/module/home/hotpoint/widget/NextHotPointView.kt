/*
 * Shows the title of the next topic from a hot point model and hides the whole view when there is
 * none.
 */
package cn.com.fentara.android.browser.module.home.hotpoint.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import cn.com.dalbelia.android.browser.databinding.ViewNextHotPointBinding
import cn.com.fentara.android.browser.module.home.hotpoint.model.HotPointModel

class NextHotPointView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleAttr, defStyleRes) {

    private val binding = ViewNextHotPointBinding.inflate(LayoutInflater.from(context), this)

    fun bindData(hotPointModel: HotPointModel) {
        // A null or blank title sets the view to GONE, so it takes no layout space. The text is
        // still assigned, so a later call with a title makes the view visible again.
        visibility = if (hotPointModel.nextTopicTitle.isNullOrBlank()) GONE else VISIBLE
        binding.nextPointTv.text = hotPointModel.nextTopicTitle
    }

}

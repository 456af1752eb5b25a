/*
 * Shows one sub-task row. bindData loads the icon and name from a SubTaskModel, then looks at
 * taskStatus. It either shows an arrowed label that opens appUrl on click, or shows a finished
 * icon with no click.
 */
package cn.com.fentara.android.personal.sign.widget

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import cn.com.dalbelia.android.browser.R
import cn.com.dalbelia.android.browser.databinding.ViewSubTaskItemBinding
import cn.com.fentara.android.browser.utils.AppUriJumpUtils
import cn.com.fentara.android.common.rongyun.call.util.GlideUtils
import cn.com.fentara.android.personal.sign.data.SubTaskModel

/**
 * 子任务
 */
class SubTaskItemView
@JvmOverloads
constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0,
) : ConstraintLayout(
    context, attrs, defStyleAttr, defStyleRes
) {
    private val binding =
        ViewSubTaskItemBinding.inflate(LayoutInflater.from(context), this)

    fun bindData(subTaskModel: SubTaskModel) {
        GlideUtils.loadImage(subTaskModel.taskIconUrl, binding.subTaskIconIv)
        binding.subTaskNameTv.text = subTaskModel.taskName


        // Only status 0 can be acted on; any other value is treated as finished.
        if (subTaskModel.taskStatus == 0) {
            binding.toShareTv.text = "去分享"
            binding.toShareTv.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                R.drawable.img_orange_right_arrow,
                0
            )
            binding.toShareTv.setOnClickListener {
                // Clicking passes appUrl to AppUriJumpUtils.dispatchByUrl with the context cast to
                // Activity, so the view must be created with an Activity context.
                AppUriJumpUtils.dispatchByUrl(context as Activity, null, subTaskModel.appUrl)
            }
        } else {
            binding.toShareTv.text = ""
            binding.toShareTv.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                R.drawable.img_to_share_finish,
                0
            )
            // Clearing the listener matters when the view is rebound, because a row that was
            // status 0 would otherwise still navigate.
            binding.toShareTv.setOnClickListener(null)
        }
    }
}

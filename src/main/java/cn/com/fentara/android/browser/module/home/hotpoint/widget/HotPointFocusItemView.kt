/*
 * Renders one focus card from a HotPointFocusModel: text fields, a cover image with rounded
 * corners, a circle-cropped author avatar and an optional divider. bindData can be called again on
 * the same view. Each call overwrites every field and replaces the click listener, which
 * dispatches the model's jump URL and then logs a detail click.
 */
package cn.com.fentara.android.browser.module.home.hotpoint.widget

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import cn.com.dalbelia.android.browser.databinding.ViewHotPointFocusItemBinding
import cn.com.fentara.android.browser.module.home.hotpoint.model.HotPointFocusModel
import cn.com.fentara.android.browser.module.home.hotpoint.utils.FormatUtils
import cn.com.fentara.android.browser.module.home.hotpoint.utils.HotPointSensorHelper
import cn.com.fentara.android.browser.utils.AppUriJumpUtils
import cn.com.fentara.android.common.rongyun.call.util.GlideUtils
import cn.com.fentara.android.community.util.UiUtils
import cn.com.fentara.video.R

class HotPointFocusItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    private val binding =
        ViewHotPointFocusItemBinding.inflate(LayoutInflater.from(context), this)

    fun bindData(focusModel: HotPointFocusModel, showLine: Boolean = true) {
        binding.focusTitleTv.text = focusModel.contentTitle
        binding.focusAuthorTv.text = focusModel.author
        binding.focusDateTv.text = focusModel.showTime
        // The pv count is formatted by FormatUtils first, and the fixed suffix is appended to that
        // result.
        binding.focusPvTv.text = FormatUtils.format(focusModel.pv) + "浏览"
        GlideUtils.loadImage(focusModel.contentCoverPic, binding.focusCoverIv)
        UiUtils.allCorner(binding.focusCoverIv, 8)
        // INVISIBLE rather than GONE keeps the divider's space, so the card's height is the same
        // whether or not the line is shown.
        binding.line.visibility = if (showLine) View.VISIBLE else View.INVISIBLE

        GlideUtils.loadImageCircleCrop(focusModel.authorPic, binding.focusAuthorIv, R.drawable.bbs_comment_face_default)

        setOnClickListener {
            // The view's context is cast to Activity, so this item must be inflated with an
            // Activity context, or the click throws ClassCastException.
            AppUriJumpUtils.dispatchByUrl(it.context as Activity, null, focusModel.jumpUrl)
            // Logging runs after the jump is dispatched and passes the content id, the title and a
            // fixed source label string.
            HotPointSensorHelper.hotspotsDetailsClick(
                focusModel.contentId,
                focusModel.contentTitle,
                "热点聚焦卡片"
            )
        }


    }
}

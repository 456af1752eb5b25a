/*
 * Renders a two-sided PK vote card from the first two options of a HotVoteModel. bind checks
 * whether both sides have an image URL and chooses one of two backgrounds. With images, it shows
 * and loads both thumbnails with rounded corners and gives each name its own color. Without them,
 * it hides the thumbnails and colors both names alike. Apart from the inflated binding the view
 * keeps no state, so bind can be called again to rebind it.
 */
package cn.com.fentara.android.community.vote.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import cn.com.dalbelia.android.browser.R
import cn.com.dalbelia.android.browser.databinding.ViewSquarePkOptionBinding
import cn.com.fentara.android.common.rongyun.call.util.GlideUtils
import cn.com.fentara.android.community.util.UiUtils
import cn.com.fentara.android.community.vote.HotVoteModel

/**
 * 社区轻互动投票器--两个选项--PK样式
 */
class SquarePKOptionView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {
    private val binding = ViewSquarePkOptionBinding.inflate(LayoutInflater.from(context), this)

    fun bind(voteModel: HotVoteModel) {
        // With fewer than two options, bind returns before touching any view, so the views keep
        // whatever an earlier bind set; options past index 1 are ignored.
        if (voteModel.options.size < 2) return
        val leftOption = voteModel.options[0]
        val rightOption = voteModel.options[1]
        // Pictures are used only when both URLs are non-blank; if only one side has one, for
        // example left "a.png" and right "", both sides use the no-picture background and hide
        // their images.
        val showPic = !leftOption.imgUrl.isNullOrBlank() && !rightOption.imgUrl.isNullOrBlank()
        binding.bg.setImageResource(if (showPic) R.drawable.img_square_pk_bg else R.drawable.img_square_pk_bg_2)
        if (showPic) {
            binding.leftIv.visibility = View.VISIBLE
            binding.rightIv.visibility = View.VISIBLE
            GlideUtils.loadImage(leftOption.imgUrl, binding.leftIv)
            GlideUtils.loadImage(rightOption.imgUrl, binding.rightIv)
            UiUtils.allCorner(binding.leftIv, 4)
            UiUtils.allCorner(binding.rightIv, 4)
            binding.leftNameTv.setTextColor(Color.parseColor("#F23E3E"))
            binding.rightNameTv.setTextColor(Color.parseColor("#007EF1"))
        } else {
            // INVISIBLE rather than GONE keeps the image views taking up their space in the
            // layout.
            binding.leftIv.visibility = View.INVISIBLE
            binding.rightIv.visibility = View.INVISIBLE
            binding.leftNameTv.setTextColor(Color.parseColor("#FFFFFF"))
            binding.rightNameTv.setTextColor(Color.parseColor("#FFFFFF"))
        }
        binding.leftNameTv.text = leftOption.name
        binding.rightNameTv.text = rightOption.name
    }
}

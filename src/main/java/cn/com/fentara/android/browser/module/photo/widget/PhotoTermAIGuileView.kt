/*
 * A card with a rounded, translucent background, an icon view and one guide text line.
 * Construction inflates the binding with this view as parent, paints a 0x1affffff background with
 * an 8dp corner, and loads the ic_ai_entry drawable into the icon through Glide. setUiStyle
 * repaints only the background, and setGuide fills the text.
 */
package cn.com.fentara.android.browser.module.photo.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import cn.com.dalbelia.android.browser.R
import cn.com.dalbelia.android.browser.databinding.ViewPhotoTermAiGuideBinding
import cn.com.fentara.android.browser.utils.Res
import cn.com.fentara.android.helper.DrawableUtil

import com.bumptech.glide.Glide

class PhotoTermAIGuileView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs) {
    private val binding: ViewPhotoTermAiGuideBinding =
        ViewPhotoTermAiGuideBinding.inflate(LayoutInflater.from(context), this)

    init {
        binding.bg.background = DrawableUtil.getGradientDrawable(0x1affffff, Res.dp2px(8F))
        Glide.with(binding.ivAiAnim)
            .load(R.drawable.ic_ai_entry)
            .placeholder(R.drawable.transparent)
            .into(binding.ivAiAnim)
    }

    fun setUiStyle(
        backgroundColor: String = "#1AFFFFFF",
    ){
        // Color.parseColor throws IllegalArgumentException for strings it cannot parse; the
        // default matches the color that init applies.
        binding.bg.background = DrawableUtil.getGradientDrawable(Color.parseColor(backgroundColor),Res.dp2px(8F))
    }

    /**
     * 设置AI导读内容
     */
    fun setGuide(guide:String) {
        binding.tvAiGuide.text = "   $guide"
        // Selecting the TextView lets a marquee ellipsize scroll, if the layout sets one.
        binding.tvAiGuide.isSelected = true
    }
}

/*
 * Lays out a shareable achievement poster with an avatar, a name, a styled achievement title, an
 * icon, the finish time and a common bottom bar built from the share subtitle, QR code and top
 * logo. bindData copies an AchieveShareModel into these views. buildAchieveText highlights the
 * model's display name inside the share title.
 */
package cn.com.fentara.android.personal.sign.widget

import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import cn.com.dalbelia.android.browser.R
import cn.com.dalbelia.android.browser.databinding.ViewAchieveSharePostBinding
import cn.com.dalbelia.android.browser.ui.view.PostCommonBottomViewData
import cn.com.fentara.android.browser.common.viewbinding.LazyViewBindingProperty
import cn.com.fentara.android.personal.loadImage
import cn.com.fentara.android.personal.sign.data.AchieveShareModel

class AchieveSharePostView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    /**
     * Inflates the layout into this view; the binding below binds to these children, so it must
     * not be read before this runs.
     */
    init {
        inflate(context, R.layout.view_achieve_share_post, this)
    }

    private val binding by LazyViewBindingProperty { _: ViewGroup -> ViewAchieveSharePostBinding.bind(this) }


    fun bindData(data: AchieveShareModel) = binding.run {
        vAvatar.setAvatar(data.avatar)
        tvName.text = data.name
        tvAchieveName.text = buildAchieveText(data)
        ivIcon.loadImage(data.achieveIcon)
        tvAchieveTime.text = data.finishTimeShow
        vPostBottomView.setData(
            PostCommonBottomViewData.Builder().apply {
                bottomText(data.shareSubTitle)
                qrcodeImageUrl(data.shareQrCode)
                topLogo(data.shareTopIcon)
            }.build()
        )
    }


    /**
     * Styles the first occurrence of showName inside shareTitle with a fixed colour and a 24dp
     * text size. For the title "Won the Star badge" and the name "Star", the spans cover indices 8
     * to 12. If the name is not found, the title is returned unstyled.
     */
    private fun buildAchieveText(achieveShare: AchieveShareModel): CharSequence {
        val currencyName = achieveShare.showName
        val currencyContent: CharSequence = achieveShare.shareTitle
        val prefixStart = currencyContent.indexOf(currencyName)
        if (prefixStart < 0) return currencyContent
        val prefixEnd = prefixStart + currencyName.length
        val colorSpan = ForegroundColorSpan(Color.parseColor("#FFA100"))
        val sizeSpan = AbsoluteSizeSpan(24, true)
        return SpannableString.valueOf(currencyContent).apply {
            setSpan(colorSpan, prefixStart, prefixEnd, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            setSpan(sizeSpan, prefixStart, prefixEnd, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }
    }
}

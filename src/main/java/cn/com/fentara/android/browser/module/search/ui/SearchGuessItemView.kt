/*
 * Shows one search-guess chip. An entry with adInfo shows the ad title and a fixed hot icon. Any
 * other entry shows its own title and a tag image, which is loaded through GlideUtils and hidden
 * when tagPic is null or blank. The close tag appears only for ad entries and passes taps to
 * whatever callback the owner set.
 */
package cn.com.fentara.android.browser.module.search.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import cn.com.dalbelia.android.browser.R
import cn.com.dalbelia.android.browser.databinding.ItemViewSearchGuessBinding
import cn.com.fentara.android.browser.module.search.model.SearchHotRandomModel
import cn.com.fentara.android.common.rongyun.call.util.GlideUtils

class SearchGuessItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    /**
     * Passing this as the parent attaches the inflated layout straight into this ConstraintLayout.
     */
    private val binding = ItemViewSearchGuessBinding.inflate(LayoutInflater.from(context), this)

    var callback: Callbacks? = null

    interface Callbacks {
        /**
         * 广告关闭
         */
        fun onAdCloseClick()
    }

    fun setData(data: SearchHotRandomModel) {
        binding.textTv.text = if (data.adInfo != null) {
            data.adInfo?.title
        } else {
            data.title
        }
        if (data.adInfo != null) {
            binding.tagIv.isVisible = true
            binding.tagIv.setImageResource(R.drawable.search_hot_icon)
        } else {
            // Plain entries still call loadImage when the tag is hidden, so the image view gets
            // whatever that call leaves in it.
            binding.tagIv.isVisible = !data.tagPic.isNullOrBlank()
            GlideUtils.loadImage(
                data.tagPic,
                binding.tagIv
            )
        }
        binding.adTagIv.isVisible = data.adInfo != null
        // The listener is attached even when adTagIv is hidden, and with no callback assigned a
        // tap does nothing.
        binding.adTagIv.setOnClickListener { callback?.onAdCloseClick() }
    }

}

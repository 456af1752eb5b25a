/*
 * A LinearLayout that inflates the dealer live badge into itself and starts its animation as soon
 * as the view is built.
 */
package cn.com.fentara.android.browser.module.dealer.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import cn.com.dalbelia.android.browser.R
import cn.com.dalbelia.android.browser.databinding.ViewDealerLiveBinding
import com.bumptech.glide.Glide

class DealerLiveView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) :
    LinearLayout(context, attrs) {

    private val binding = ViewDealerLiveBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * asGif makes Glide decode the drawable as an animated GIF instead of a still bitmap. Because
     * this runs in init, the badge plays from construction on.
     */
    init {
        Glide.with(binding.liveAnimation).asGif().load(R.drawable.dealer_live_animation)
            .into(binding.liveAnimation)
    }
}

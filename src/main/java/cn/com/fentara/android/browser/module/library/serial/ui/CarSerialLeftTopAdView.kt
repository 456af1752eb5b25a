/*
 * Shows an ad tile with an optional text label and a remote image, and passes taps along with the
 * last bound state. setState stores the state and shows the label only for non-blank text. It then
 * loads the image twice with Glide: first into a CustomTarget that reads the image's intrinsic
 * size and sets ivLabel's aspect ratio, then straight into ivLabel. measureTarget keeps the
 * pending first load so that a later setState can cancel it. The rounded background colour is
 * applied only when the label is shown.
 */
package cn.com.fentara.android.browser.module.library.serial.ui

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.isVisible

import cn.com.dalbelia.android.browser.R
import cn.com.dalbelia.android.browser.databinding.CarSerialLeftTopAdViewBinding
import cn.com.fentara.android.browser.common.viewbinding.LazyViewBindingProperty
import cn.com.fentara.android.browser.utils.dp2px

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class CarSerialLeftTopAdView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {
    var itemClickListener: ItemClickListener? = null

    /**
     * This is null until the first setState call, so taps before then reach no listener.
     */
    private var currentState: CarSerialLeftTopAdState? = null

    private var measureTarget: CustomTarget<Drawable>? = null

    /**
     * The binding binds to this view itself, so it needs the layout children that inflate in init
     * adds before the binding is first used.
     */
    private val binding: CarSerialLeftTopAdViewBinding by LazyViewBindingProperty { _: ViewGroup ->
        CarSerialLeftTopAdViewBinding.bind(this)
    }

    init {
        inflate(context, R.layout.car_serial_left_top_ad_view, this)
        binding.root.setOnClickListener {
            // The click is tracked before the state check, so taps with no state are still
            // recorded.
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
            currentState?.let { state ->
                itemClickListener?.onClick(it.context, state)
            }
        }
    }

    fun setState(state: CarSerialLeftTopAdState) {
        currentState = state
        val showLabel = state.text.isNotBlank()
        binding.tvLabel.run {
            isVisible = showLabel
            text = state.text
        }
        val view = binding.ivLabel
        // Load once to measure the image, then apply its aspect ratio before showing it
        measureTarget?.let { Glide.with(view).clear(it) }
        // This cancels any direct load into the view left from an earlier state.
        Glide.with(view).clear(view)
        measureTarget = Glide.with(view)
            .asDrawable()
            .load(state.picUrl)
            .placeholder(R.drawable.transparent)
            .into(object : CustomTarget<Drawable>() {
                override fun onResourceReady(
                    resource: Drawable,
                    transition: Transition<in Drawable>?
                ) {
                    val intrinsicWidth = resource.intrinsicWidth
                    val intrinsicHeight = resource.intrinsicHeight
                    // The ratio is width over height. For example, a 300 by 100 image gives 3.0.
                    val ratio = runCatching { intrinsicWidth.toFloat() / intrinsicHeight }
                        .getOrDefault(0F)
                    view.setAspectRatio(ratio)
                    // The image is shown only after the ratio is set, so the view already has its
                    // final shape when the picture appears.
                    Glide.with(view).load(state.picUrl).into(view)
                }

                // The target keeps no reference to the drawable, so there is nothing to release.
                override fun onLoadCleared(placeholder: Drawable?) = Unit
            })
        // When the label is hidden the background is left as it was. A colour string that
        // Color.parseColor rejects gives null, which also leaves the background unchanged.
        if (showLabel) {
            state.backgroundColor
                .runCatching { Color.parseColor(this) }
                .getOrNull()
                ?.let {
                    GradientDrawable().apply {
                        setColor(it)
                        cornerRadius = 4F.dp2px()
                    }
                }
                ?.also {
                    binding.root.background = it
                }
        }
    }

    /**
     * picUrl drives both image loads, text decides whether the label shows, and backgroundColor
     * must be a string Color.parseColor accepts, such as "#RRGGBB".
     */
    data class CarSerialLeftTopAdState(
        val picUrl: String,
        val text: String,
        val width: Float,
        val height: Float,
        val appUrl: String,
        val backgroundColor: String
    )

    /**
     * This is called from the root click handler, only when a state has been set.
     */
    interface ItemClickListener {
        fun onClick(context: Context, state: CarSerialLeftTopAdState)
    }
}

/*
 * Shows a row of speed options whose TextView tags hold numeric speeds. Tapping one recolors it,
 * writes the parsed speed to the shared play view model and hides the bar. The view model is
 * fetched when the bar is attached to a window. Each time the bar becomes visible, the highlight
 * is resynced from the model's current speed. selectIndex tracks the highlighted child across both
 * paths.
 */
package cn.com.fentara.android.video.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.forEachIndexed
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

import cn.com.dalbelia.android.browser.R
import cn.com.dalbelia.android.browser.databinding.ViewVideoSpeedBarBinding
import cn.com.fentara.android.video.data.getVideoParamSpeed
import cn.com.fentara.android.video.fragment.VideoDetailPlayViewModel

class PCVideoSpeedBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {
    /**
     * Index of the highlighted child in container. It starts at the fourth child until a tap or a
     * visibility resync moves it. It is read to undo the old highlight before a new one is set.
     */
    private var selectIndex = 3
    private val binding: ViewVideoSpeedBarBinding
    /**
     * Stays null until onAttachedToWindow finds a view-tree owner that is also a
     * ViewModelStoreOwner; while it is null, taps only recolor the options and hide the bar.
     */
    private var viewModel: VideoDetailPlayViewModel? = null
    private var lifecycleOwner: LifecycleOwner? = null
    init {
        LayoutInflater.from(context).inflate(R.layout.view_video_speed_bar, this, true)
        binding = ViewVideoSpeedBarBinding.bind(this)
            with(binding.root) {
                // Taps that reach the root rather than an option child dismiss the bar without
                // changing the speed.
                setOnClickListener {
                    this@PCVideoSpeedBar.visibility = View.GONE
                }
            }
        binding.container.forEachIndexed { index, view ->
            val child = view as TextView
            child.setOnClickListener {
                // The previous selection is dimmed first, so only one child keeps the selected
                // color.
                val viewOld = binding.container.getChildAt(selectIndex) as TextView
                viewOld.setTextColor(Color.parseColor("#80FFFFFF"))
                child.setTextColor(Color.parseColor("#FFFFFFFF"))
                selectIndex = index
                // Each child's tag must be a String that parses as a float; for example "1.5"
                // becomes 1.5f before getVideoParamSpeed converts it.
                viewModel?.mainViewModel?.speed = getVideoParamSpeed((child.tag as String).toFloat())
                visibility = View.GONE
            }
        }
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // Also runs when an ancestor's visibility changes, so the highlight is refreshed whenever
        // the bar is shown again.
        if (visibility == View.VISIBLE) {
            val viewOld = binding.container.getChildAt(selectIndex) as TextView
            viewOld.setTextColor(Color.parseColor("#80FFFFFF"))
            binding.container.forEachIndexed { index, view ->
                val child = view as TextView
                // A child is selected when its parsed tag equals the model's current speed. If no
                // tag matches, selectIndex keeps its old value and no child stays highlighted.
                if (viewModel?.mainViewModel?.viewState?.value?.videoSpeed?.speed == (child.tag as String).toFloat()) {
                    selectIndex = index
                    child.setTextColor(Color.parseColor("#FFFFFFFF"))
                }
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val viewTreeLifecycleOwner = findViewTreeLifecycleOwner()
        if (viewTreeLifecycleOwner != null) {
            // The view model is scoped to this store owner, so the bar gets the same
            // VideoDetailPlayViewModel instance as other code that asks that owner for it.
            val storeOwner = viewTreeLifecycleOwner as? ViewModelStoreOwner
            if (storeOwner != null) {
                viewModel = ViewModelProvider(storeOwner).get(VideoDetailPlayViewModel::class.java)
            }
        }
        lifecycleOwner = viewTreeLifecycleOwner
    }

}

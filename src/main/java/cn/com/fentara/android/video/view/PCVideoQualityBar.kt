/*
 * Presents a tap-to-dismiss overlay of quality choices, one TextView per option inside the
 * container, and forwards the chosen option to the playback view model. Tapping the background
 * only hides the bar. Tapping an option dims the old highlight, highlights the new one, records
 * its index, sends the matching quality to mainViewModel and hides the bar. Each time the bar
 * becomes visible, the highlight is synced again with the quality tips held in the view model's
 * state. The view model is found only after the bar is attached to a window, so until then option
 * taps change colours but set no quality.
 */
package cn.com.fentara.android.video.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.findViewTreeLifecycleOwner

import cn.com.dalbelia.android.browser.R
import cn.com.dalbelia.android.browser.databinding.ViewVideoQualityBarBinding
import cn.com.fentara.android.video.data.getVideoParamQuality
import cn.com.fentara.android.video.fragment.VideoDetailPlayViewModel

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class PCVideoQualityBar @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null) : ConstraintLayout(context, attributeSet) {

    private var viewModel: VideoDetailPlayViewModel? = null
    private var lifecycleOwner: LifecycleOwner? = null

    /**
     * Index of the highlighted child in the container, starting at the second option.
     */
    private var selectIndex = 1

    private val binding: ViewVideoQualityBarBinding
    init {
        LayoutInflater.from(context).inflate(R.layout.view_video_quality_bar, this, true)
        binding = ViewVideoQualityBarBinding.bind(this)
        binding.root.setOnClickListener {
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
            visibility = GONE
        }
        for (i in 0 until binding.container.childCount) {
            // Every child of the container is cast to TextView, so any other child type throws
            // here.
            val textView = binding.container.getChildAt(i) as TextView
            textView.setOnClickListener {
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
                (binding.container.getChildAt(selectIndex) as TextView).setTextColor(Color.parseColor("#80FFFFFF"))
                textView.setTextColor(Color.parseColor("#FFFFFFFF"))
                selectIndex = i
                // The label text must be a String for this cast to succeed, and the label is what
                // is mapped to a quality value.
                viewModel?.mainViewModel?.setQuality(getVideoParamQuality(textView.text as String))
                visibility = GONE
            }
        }
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        if (visibility == VISIBLE) {
            (binding.container.getChildAt(selectIndex) as TextView).setTextColor(Color.parseColor("#80FFFFFF"))
            for (i in 0 until binding.container.childCount) {
                val tv = binding.container.getChildAt(i) as TextView
                if (viewModel?.mainViewModel?.viewState?.value?.videoQuality?.tips == tv.text) {
                    selectIndex = i
                    tv.setTextColor(Color.parseColor("#FFFFFFFF"))
                }
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        lifecycleOwner = findViewTreeLifecycleOwner()
        lifecycleOwner?.let {
            if (it is ViewModelStoreOwner) {
                // Resolving through the view-tree owner gives the same VideoDetailPlayViewModel
                // instance that other views under that owner share.
                viewModel = ViewModelProvider(it).get(VideoDetailPlayViewModel::class.java)
            }
        }
    }
}

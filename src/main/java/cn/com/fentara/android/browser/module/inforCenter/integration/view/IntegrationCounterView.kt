/*
 * Shows a floating counter card with a point value, a description and a progress bar that fills
 * over a task's remaining seconds. The companion's addView removes any earlier counter from the
 * root view, creates a new one, pins it to the root's top end and stores its data. startProgress
 * reads the seconds already spent from IntegrationViewModel and animates only the rest. While it
 * runs, it writes the elapsed time back to the view model and calls finishProgress at the end. The
 * finish flag gates the data's finishCallback until a reset or first run clears it, and pause,
 * cancel and detach act on the one stored animator.
 */
package cn.com.fentara.android.browser.module.inforCenter.integration.view

import android.animation.ValueAnimator
import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.RelativeLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams

import cn.com.dalbelia.android.browser.R
import cn.com.dalbelia.android.browser.databinding.ViewIntegrationCounterBinding
import cn.com.fentara.android.browser.model.integration.data.IntegrationCounterData
import cn.com.fentara.android.browser.module.inforCenter.integration.IntegrationViewModel
import cn.com.fentara.android.browser.utils.Res

class IntegrationCounterView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflates with this view as parent and attaches at once, so the binding's views are direct
     * children of this ConstraintLayout.
     */
    private val binding = ViewIntegrationCounterBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Set only through addView; while null, startProgress returns early and configuration changes
     * do not reposition the view.
     */
    var counterData: IntegrationCounterData? = null

    private fun setData(data: IntegrationCounterData) {
        counterData = data
    }

    /**
     * A null point keeps the previous coin text. The description's top padding is 12dp when the
     * progress card shows and 4dp when it is hidden.
     */
    fun setText(point: Int?, text: String, showProgress: Boolean = true) {
        point?.let {
            binding.coin1.text = "$point"
        }
        binding.desc.text = text
        if (showProgress) {
            binding.progressCard.visibility = View.VISIBLE
            binding.desc.setPadding(
                binding.desc.paddingLeft,
                Res.dp2px(12f),
                binding.desc.paddingRight,
                binding.desc.paddingBottom
            )
        } else {
            binding.progressCard.visibility = View.GONE
            binding.desc.setPadding(
                binding.desc.paddingLeft,
                Res.dp2px(4f),
                binding.desc.paddingRight,
                binding.desc.paddingBottom
            )
        }
    }

    /**
     * Once true, finishProgress skips the callback and the update listener stops writing elapsed
     * time to the view model.
     */
    var finish = false
    private var progressAnimator: ValueAnimator? = null
    /**
     * d is the task length in seconds, since the animator duration is the remaining count times
     * 1000 ms.
     */
    fun startProgress(
        d: Long = 15, reset: Boolean = false, isFinish: Boolean? = null
    ) {
        // A reset, or the first run, clears finish so the callback can fire again. Otherwise the
        // existing animator is resumed before the checks below.
        if (reset || progressAnimator == null) {
            finish = false
        } else {
            progressAnimator?.resume()
        }
        if (d <= 0) {
            return
        }
        val data = counterData ?: return
        if (data.listType || counterData == null) {
            return
        }
        cancelProgress()
        // Example: 5 stored seconds and d = 15 give coerceAtMost 5 and l = 10, so the bar animates
        // for 10 s from a third of its width. With 20 stored, the value is capped to 15 and l is
        // 0.
        val coerceAtMost = IntegrationViewModel.getTaskDuration().coerceAtMost(d.toInt())
        val l = d - coerceAtMost
        if (l < 0) {
            return
        }
        if (l == 0L || isFinish == true) {
            // Nothing left to count: fill the bar once its background has been laid out
            binding.progressBg.viewTreeObserver.addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // Removed first, so the fill runs on only one layout pass.
                    binding.progressBg.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    binding.progress.updateLayoutParams<FrameLayout.LayoutParams> {
                        width = binding.progressBg.width
                    }
                }
            })
            // Runs right away, so the callback fires before the deferred layout listener fills the
            // bar.
            finishProgress()
            return
        }
        progressAnimator = ValueAnimator.ofFloat(0F, 1F).also {
            it.duration = l * 1000
            it.addUpdateListener { animation ->
                val value = animation.animatedValue as Float
                // Start width matches the time already spent on the task
                val i =
                    (binding.progressBg.width * (coerceAtMost.toFloat() / d.toFloat())).toInt()
                binding.progress.updateLayoutParams<FrameLayout.LayoutParams> {
                    // Example: with a 300px background, coerceAtMost 5 and d 15, i = 100. At value
                    // 0.5 the width is 100 + 200 × 0.5 = 200.
                    width = (i + (binding.progressBg.width - i) * value).toInt()
                }
                if (!finish) {
                    // Example: value 0.5 with l = 10 stores 5 + 5 = 10, so a later startProgress
                    // resumes from 10 seconds.
                    IntegrationViewModel.setTaskDuration(coerceAtMost + (l * value).toInt())
                }
                // A cancelled animator stops before reaching 1, so only a run that completes
                // reaches finishProgress here.
                if (1F == value) {
                    finishProgress()
                }
            }
            it.start()
        }
    }

    private fun finishProgress() {
        if (!finish) {
            finish = true
            // Always passes true. Nothing here invokes the callback with false.
            counterData?.finishCallback?.invoke(true)
        }
    }

    /**
     * Without reset the bar keeps its current width. A reset empties it.
     */
    fun cancelProgress(reset: Boolean = false) {
        progressAnimator?.cancel()
        if (reset) {
            binding.progress.updateLayoutParams<FrameLayout.LayoutParams> {
                width = 0
            }
        }
    }

    fun pauseProgress() {
        // A later startProgress resumes this animator. Unless it returns early, it then cancels it
        // and starts a new one from the duration stored in the view model.
        progressAnimator?.pause()
    }

    override fun onDetachedFromWindow() {
        // Stops the update listener from resizing views or writing to the view model after detach.
        cancelProgress()
        super.onDetachedFromWindow()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // The top margin depends on Res.getScreenHW(), so layout params are rebuilt. false
        // replaces them on the existing view instead of adding it again.
        counterData?.let {
            (parent as? View)?.let { v ->
                setView(v, this, it, false)
            }
        }
    }

    companion object {
        /**
         * Returns null when d.rootView.get() gives no view. Removing the view with the same id
         * keeps at most one counter in the root's tree.
         */
        fun addView(d: IntegrationCounterData): IntegrationCounterView? {
            val rootView = d.rootView.get()
            rootView?.findViewById<View>(R.id.integrationCounterView)?.let {
                (it.parent as? ViewGroup)?.removeView(it)
            }
            return rootView?.context?.let {
                IntegrationCounterView(it).apply {
                    id = R.id.integrationCounterView
                    setView(rootView, this, d)
                    // Data is stored after placement. startProgress does nothing until this runs.
                    setData(d)
                }
            }
        }

        private fun setView(
            rootView: View, counterView: IntegrationCounterView, d: IntegrationCounterData,
            addView: Boolean = true
        ) {
            val marginEnd = Res.dp2px(d.rightMargin.right)
            // Example: a topPercent.top of 0.2 and 2000 as the second value of Res.getScreenHW()
            // give a 400px top margin. The end margin is d.rightMargin.right converted from dp.
            val topMargin = (d.topPercent.top * Res.getScreenHW().second).toInt()
            println("taskCenterLog: $topMargin ${Res.getScreenHW().second}")
            val layoutParams = when (rootView) {
                is ConstraintLayout -> {
                    ConstraintLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    ).also {
                        it.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                        it.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                        it.marginEnd = marginEnd
                        it.topMargin = topMargin
                    }
                }
                is RelativeLayout -> {
                    RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    ).also {
                        it.addRule(RelativeLayout.ALIGN_PARENT_END)
                        it.marginEnd = marginEnd
                        it.topMargin = topMargin
                    }
                }
                is FrameLayout -> {
                    FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    ).also {
                        it.gravity = Gravity.END
                        it.marginEnd = marginEnd
                        it.topMargin = topMargin
                    }
                }
                else -> null
            }
            if (rootView is ViewGroup && layoutParams != null) {
                if (addView) {
                    rootView.addView(counterView, layoutParams)
                } else {
                    counterView.layoutParams = layoutParams
                }
            }
        }
    }
}

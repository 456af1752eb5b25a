/*
 * Draws the small player overlay: a custom seek bar, elapsed and total time labels, and play and
 * full-screen buttons. The bar fill is a ConstraintSet percent width on seek_top, not a SeekBar
 * progress. Playback updates arrive through currentPosition, while touch drags move the bar
 * locally and send one OnDragPosition seek on release through the VideoDetailPlayViewModel found
 * on attach. onSeekbarDrag keeps playback updates from moving the bar during a drag. All position
 * display and seeking only happen while enableFunction is true. A Handler hides the control
 * container 5 seconds after the layout is shown or after a touch ends.
 */
package cn.com.fentara.android.video.view

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.findViewTreeLifecycleOwner

import cn.com.dalbelia.android.browser.R
import cn.com.dalbelia.android.browser.databinding.ViewVideoItemSmallCoverBinding
import cn.com.fentara.android.util.TimeConvert
import cn.com.fentara.android.video.fragment.VideoDetailPlayViewModel
import cn.com.fentara.android.video.fragment.VideoPlayUiEvent
import cn.com.fentara.android.video.util.PCVideoActionListener
import cn.com.fentara.android.video.util.PCVideoListener

class PCVideoSmallCoverLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs), PCVideoListener {
    /**
     * True between a seek bar press and its release.
     */
    private var onSeekbarDrag = false
    private var lifecycleOwner: LifecycleOwner? = null
    private var viewModel: VideoDetailPlayViewModel? = null
    private val handler = Handler()
    private lateinit var hideRunnable: Runnable
    private lateinit var binding: ViewVideoItemSmallCoverBinding
    private var actionListener: PCVideoActionListener? = null
    /**
     * Set only by setCurrentPosition and reset to 0 by setActionListener, so touches cannot seek
     * until a position update arrives.
     */
    private var duration: Long = 0
    var enableFunction: Boolean = false

    init {
        LayoutInflater.from(context).inflate(R.layout.view_video_item_small_cover, this, true)
        binding = ViewVideoItemSmallCoverBinding.bind(this)
        // For example, on a 200 px wide bar, x=50 gives percent 25, and with duration 80000 the
        // position is 20000. The value is truncated to whole percent.
        binding.seekBar.setOnTouchListener(object : OnTouchListener {
            private var newPosition = 0L

            @SuppressLint("ClickableViewAccessibility")
            override fun onTouch(v: View?, event: MotionEvent): Boolean {
                when (event.action) {
                    MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                        onSeekbarDrag = true
                        // seekBar的下标
                        if (duration > 0) {
                            val width = binding.seekBar.width
                            val percent = ((event.x.coerceIn(0f,
                                width.toFloat()) / width * 100).toInt())
                            newPosition = duration * percent / 100
                            setCurrentPosition(newPosition, duration)
                        }
                        return true
                    }

                    // Only the last computed position is sent, once, on release; moves only
                    // preview it locally.
                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                        if (duration > 0) {
                            viewModel?.sendEvent(VideoPlayUiEvent.OnDragPosition(newPosition,
                                duration))
                            viewModel?.viewState?.value?.trackDalbeLiaVideoElementClick("进度条")
                        }
                        newPosition = 0
                        onSeekbarDrag = false
                        return true
                    }
                }
                return false
            }

        })

        binding.btnFull.setOnClickListener {
            viewModel?.mainViewModel?.toggleFullScreen()
        }
        binding.btnPlay.setOnClickListener {
            viewModel?.sendEvent(VideoPlayUiEvent.OnPlayPause())
        }
        // enableFunction still holds its default false at this point, so the container always
        // starts GONE.
        binding.container.visibility = if (enableFunction) View.VISIBLE else View.GONE
        hideRunnable = Runnable {
            hide()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        lifecycleOwner = findViewTreeLifecycleOwner()
        lifecycleOwner?.let { owner ->
            (owner as? ViewModelStoreOwner)?.let {
                viewModel = ViewModelProvider(it)[VideoDetailPlayViewModel::class.java]
            }
        }
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        binding.btnPlay.isSelected = isPlaying
    }

    override fun currentPosition(position: Long, duration: Long) {
        if (enableFunction) {
            // During a drag the bar follows the finger, but the time labels still show playback
            // time.
            if (!onSeekbarDrag) {
                setCurrentPosition(position, duration)
            }
            binding.timeRight.text = TimeConvert.changeTimeStr(duration)
            binding.timeLeft.text = TimeConvert.changeTimeStr(position)
        }
    }

    private fun setCurrentPosition(position: Long, duration: Long) {
        if (enableFunction) {
            this.duration = duration
            // Clamped to 1%–99% so the fill never fully vanishes or fills the bar; a position of 0
            // still draws 1%.
            val percent = (position.toFloat() / duration).coerceAtLeast(0.01f).coerceAtMost(0.99f)
            val set = ConstraintSet().apply {
                clone(binding.seekBar)
                constrainPercentWidth(R.id.seek_top, percent)
            }
            set.applyTo(binding.seekBar)
        }
    }

    override fun setActionListener(actionListener: PCVideoActionListener) {
        this.actionListener = actionListener
        this.duration = 0
        actionListener.getPlayer()?.let { onIsPlayingChanged(it.isPlaying) }
    }

    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        // Each show restarts the 5-second auto-hide countdown.
        if (enableFunction && visibility == VISIBLE) {
            handler.removeCallbacks(hideRunnable)
            handler.postDelayed(hideRunnable, 5000)
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // A touch cancels the pending hide, and releasing it starts a new 5-second countdown.
        if (ev?.action == MotionEvent.ACTION_DOWN) {
            handler.removeCallbacks(hideRunnable)
        } else if (ev?.action == MotionEvent.ACTION_UP || ev?.action == MotionEvent.ACTION_CANCEL) {
            handler.postDelayed(hideRunnable, 5000)
        }

        return super.dispatchTouchEvent(ev)
    }

    /**
     * Only the inner control container is hidden; the layout itself keeps its visibility.
     */
    fun hide() {
        binding.container.visibility = View.GONE
    }

    fun toggleVisible() {
        binding.container.visibility =
            if (binding.container.visibility == View.VISIBLE) View.GONE else View.VISIBLE
    }
}

/*
 * Turns touches on the player cover into VideoPlayUiEvent events sent through a
 * VideoDetailPlayViewModel, and redraws the progress bar from the position callbacks of
 * PCVideoListener. The view model is looked up only in onAttachedToWindow, and every call goes
 * through viewModel?, so touches before attach, or under a lifecycle owner that is not a
 * ViewModelStoreOwner, send nothing. The seek listener and currentPosition share onSeekbarDrag, so
 * player updates do not move the bar while a finger holds it. They also share duration:
 * setCurrentPosition stores it, setActionListener clears it, and while it is 0 seek drags do
 * nothing.
 */
package cn.com.fentara.android.video.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import cn.com.dalbelia.android.browser.R
import cn.com.dalbelia.android.browser.databinding.ViewVideoItemCoverBinding
import cn.com.fentara.android.util.TimeConvert
import cn.com.fentara.android.video.fragment.VideoDetailPlayViewModel
import cn.com.fentara.android.video.fragment.VideoPlayUiEvent
import cn.com.fentara.android.video.util.PCVideoActionListener
import cn.com.fentara.android.video.util.PCVideoListener

/**
 * Controls over the player in the normal (portrait) layout: tap the middle to play/pause, double
 * tap to like, hold the left or right side for double speed, drag the bar to seek, the button for
 * full screen. Author info and the action bar sit below.
 */
class PCVideoCoverLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs), PCVideoListener {

    private val binding: ViewVideoItemCoverBinding
    private var viewModel: VideoDetailPlayViewModel? = null
    private var actionListener: PCVideoActionListener? = null
    /**
     * Last positive duration reported, in the same units as positions; 0 means unknown, and then a
     * drag neither moves the bar nor sends a seek.
     */
    private var duration: Long = 0
    /**
     * True from the seek bar's first DOWN or MOVE until UP or CANCEL; while it is true,
     * currentPosition ignores player updates.
     */
    private var onSeekbarDrag = false

    init {
        LayoutInflater.from(context).inflate(R.layout.view_video_item_cover, this, true)
        // The layout was inflated into this view with attachToRoot true, so the binding is made on
        // this view itself.
        binding = ViewVideoItemCoverBinding.bind(this)

        binding.btnFull.setOnClickListener {
            viewModel?.mainViewModel?.toggleFullScreen()
        }
        binding.ivPlay.setOnClickListener {
            viewModel?.sendEvent(VideoPlayUiEvent.OnPlayPause())
        }
        binding.coverMiddle.setOnTouchListener(MiddleTouchListener())
        // Both sides share one listener, and so one speeding flag and one pending runnable.
        val sideListener = SideTouchListener()
        binding.coverLeft.setOnTouchListener(sideListener)
        binding.coverRight.setOnTouchListener(sideListener)
        binding.seekBar.setOnTouchListener(SeekTouchListener())
    }

    /** Single tap toggles play, a second tap within 300 ms likes instead. */
    private inner class MiddleTouchListener : OnTouchListener {
        /**
         * Set back to 0 after a double tap, so a third quick tap starts a new pair instead of
         * counting as another double.
         */
        private var lastDownTime = 0L
        private val toggleRunnable = Runnable { viewModel?.sendEvent(VideoPlayUiEvent.OnPlayPause()) }

        @SuppressLint("ClickableViewAccessibility")
        override fun onTouch(v: View?, event: MotionEvent): Boolean {
            if (event.action == MotionEvent.ACTION_DOWN) {
                val now = System.currentTimeMillis()
                // Example: downs at 1000 and 1200 ms. The first posts the toggle for 1300; the
                // second is 200 ms later, under 300, so it cancels the toggle and sends a like. A
                // down at 1550 is 350 ms after the stored 1200, so it starts a new single tap.
                if (now - lastDownTime < 300) {
                    removeCallbacks(toggleRunnable)
                    viewModel?.sendEvent(VideoPlayUiEvent.OnDoubleClickMiddle(true))
                    lastDownTime = 0L
                } else {
                    lastDownTime = now
                    postDelayed(toggleRunnable, 300)
                }
            }
            // All events are consumed so the gesture keeps arriving here, though taps are read
            // from DOWN only.
            return true
        }
    }

    /** Holding a side plays at double speed until released. */
    private inner class SideTouchListener : OnTouchListener {
        private var speeding = false
        /**
         * Runs 500 ms after DOWN unless an UP or CANCEL removes it first.
         */
        private val longRunnable = Runnable {
            speeding = true
            binding.seekProgress.text = "2.0x 倍速播放中"
            binding.seekProgress.visibility = VISIBLE
            viewModel?.sendEvent(VideoPlayUiEvent.OnLongClickLeftRight(true))
        }

        @SuppressLint("ClickableViewAccessibility")
        override fun onTouch(v: View?, event: MotionEvent): Boolean {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> postDelayed(longRunnable, 500)
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    removeCallbacks(longRunnable)
                    // A release after the speed-up ends it. An UP before 500 ms counts as a tap
                    // and toggles play; a CANCEL before then does neither.
                    if (speeding) {
                        speeding = false
                        binding.seekProgress.visibility = GONE
                        viewModel?.sendEvent(VideoPlayUiEvent.OnLongClickLeftRight(false))
                    } else if (event.action == MotionEvent.ACTION_UP) {
                        viewModel?.sendEvent(VideoPlayUiEvent.OnPlayPause())
                    }
                }
            }
            return true
        }
    }

    /** The bar follows the finger; the seek is sent on release. */
    private inner class SeekTouchListener : OnTouchListener {
        private var newPosition = 0L

        @SuppressLint("ClickableViewAccessibility")
        override fun onTouch(v: View?, event: MotionEvent): Boolean {
            when (event.action) {
                MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                    onSeekbarDrag = true
                    viewModel?.mainViewModel?.setDragSeekBar(true)
                    if (duration > 0) {
                        val width = binding.seekBar.width.coerceAtLeast(1)
                        // Example: width 500, x 125, duration 60000 gives percent 25 and
                        // newPosition 15000. x is clamped, so dragging past either end gives 0 or
                        // 100, and the whole-number percent moves the seek in hundredths of
                        // duration.
                        val percent = (event.x.coerceIn(0f, width.toFloat()) / width * 100).toInt()
                        newPosition = duration * percent / 100
                        setCurrentPosition(newPosition, duration)
                        binding.seekProgress.text =
                            "${TimeConvert.changeTimeStr(newPosition)} / ${TimeConvert.changeTimeStr(duration)}"
                        binding.seekProgress.visibility = VISIBLE
                    }
                    // Consuming DOWN is what makes the MOVE and UP events of the same gesture
                    // arrive here.
                    return true
                }

                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    if (duration > 0) {
                        // DOWN also sets newPosition, so a touch with no MOVE still seeks to the
                        // point that was touched.
                        viewModel?.sendEvent(VideoPlayUiEvent.OnDragPosition(newPosition, duration))
                        viewModel?.viewState?.value?.trackDalbeLiaVideoElementClick("进度条")
                    }
                    binding.seekProgress.visibility = GONE
                    viewModel?.mainViewModel?.setDragSeekBar(false)
                    // Cleared so the next drag starts from nothing and player updates move the bar
                    // again.
                    newPosition = 0
                    onSeekbarDrag = false
                    return true
                }
            }
            // Any other action, including pointer actions of a second finger, is left unconsumed.
            return false
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        (findViewTreeLifecycleOwner() as? ViewModelStoreOwner)?.let {
            // The bottom layout is given the same view model instance, so both parts act on the
            // same state.
            val vm = ViewModelProvider(it)[VideoDetailPlayViewModel::class.java]
            viewModel = vm
            binding.bottomLayout.viewModel = vm
        }
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        binding.ivPlay.visibility = if (isPlaying) GONE else VISIBLE
    }

    override fun currentPosition(position: Long, duration: Long) {
        if (!onSeekbarDrag) {
            setCurrentPosition(position, duration)
        }
    }

    private fun setCurrentPosition(position: Long, duration: Long) {
        if (duration <= 0) return
        this.duration = duration
        // Kept between 1% and 99%, so the played part never vanishes or fills the whole bar: 0 of
        // 60000 draws 1%, and 60000 of 60000 draws 99%.
        val percent = (position.toFloat() / duration).coerceAtLeast(0.01f).coerceAtMost(0.99f)
        val set = ConstraintSet().apply {
            // seek_top's width is a percent of its ConstraintLayout parent, so binding.seekBar's
            // constraints are cloned, changed and applied back to it.
            clone(binding.seekBar)
            constrainPercentWidth(R.id.seek_top, percent)
        }
        set.applyTo(binding.seekBar)
    }

    override fun setActionListener(actionListener: PCVideoActionListener) {
        this.actionListener = actionListener
        // With duration cleared, seek drags stay inert until a position report brings a positive
        // duration; the play icon is then matched to the player's current state.
        this.duration = 0
        actionListener.getPlayer()?.let { onIsPlayingChanged(it.isPlaying) }
    }
}

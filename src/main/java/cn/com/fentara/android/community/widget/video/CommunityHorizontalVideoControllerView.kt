/*
 * A control overlay for landscape full-screen video. Back, exit and play/pause only forward to the
 * host's ControlViewAction. The seek bar shows playback and buffer positions pushed by the
 * player's info listener, and it seeks when the user lets go of the thumb. The speed button opens
 * a side popup that reads and sets the player's speed. The overlay hides itself 5000 ms after it
 * becomes visible, using a main-looper handler. Dragging the thumb or calling closeAutoHide
 * cancels that timer, and each timer restart moves the deadline to 5000 ms from now. Seeking and
 * speed changes do nothing until setPlayer is called.
 */
package cn.com.fentara.android.community.widget.video

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.SeekBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import cn.com.dalbelia.android.browser.databinding.ViewCommunityHorizontalVideoBinding
import cn.com.fentara.android.community.util.SuperAliPlayer
import cn.com.fentara.android.view.VideoSpeedPopupView
import com.aliyun.player.bean.InfoCode
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import java.lang.ref.WeakReference

class CommunityHorizontalVideoControllerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) :
    ConstraintLayout(context, attrs) {

    private val binding = ViewCommunityHorizontalVideoBinding.inflate(
        LayoutInflater.from(context), this
    )

    /**
     * Both host callbacks are skipped while no action has been set.
     */
    interface ControlViewAction {
        fun switchPlayerState()
        fun exitFullScreen()
    }

    private var controlViewAction: ControlViewAction? = null

    init {
        binding.back.setOnClickListener {
            controlViewAction?.exitFullScreen()
        }
        binding.ivExitFullScreen.setOnClickListener {
            controlViewAction?.exitFullScreen()
        }
        binding.playOrPause.setOnClickListener {
            controlViewAction?.switchPlayerState()
        }
        binding.progressBar.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            // This runs for user drags and for progress set in code, so the time label follows
            // both. The total comes from max, which the player listener keeps equal to the
            // duration.
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                val total = seekBar.max
                binding.progressTv.text = getTimeLineText(progress, total)
            }

            // Stops the pending hide so the overlay cannot vanish during a drag. Message 0 is
            // WHAT_HIDE.
            override fun onStartTrackingTouch(seekBar: SeekBar) {
                hideHandler.removeMessages(0)
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                // 停止拖动后跳转到对应进度
                player?.seekTo(seekBar.progress.toLong())
                // Restarts the full 5000 ms countdown once the drag ends.
                hideDelayed()
            }

        })
        binding.switchSpeed.setOnClickListener {
            showRightPopupView(
                VideoSpeedPopupView(context, object : VideoSpeedPopupView.VideoSpeedItemClick {
                    override fun onSpeedItemClick(speed: Float) {
                        player?.setSpeed(speed)
                        // For example, 1.5f shows "1.5x", while exactly 1f restores the default
                        // label.
                        binding.switchSpeed.text = if (speed == 1f) "倍速" else speed.toString() + "x"
                    }

                    override fun getPlayerSpeed(): Float {
                        // Falls back to 1f when no player has been set.
                        return player?.getSpeed() ?: 1f
                    }
                })
            )
        }
    }

    fun setControlViewAction(action: ControlViewAction) {
        this.controlViewAction = action
    }

    private var player: SuperAliPlayer? = null
    fun setPlayer(player: SuperAliPlayer) {
        this.player = player

        player.addOnInfoListener {
            // 监听播放进度
            if (it.code == InfoCode.CurrentPosition) {
                val position = it.extraValue
                val duration = player.getDuration()
                // Progress and max use the same units as the player values. For example, a
                // position of 30000 with a duration of 120000 puts the thumb a quarter of the way
                // along.
                binding.progressBar.progress = position.toInt()
                binding.progressBar.max = duration.toInt()
                binding.progressTv.text = getTimeLineText(position, duration)
            }

            // 监听缓冲进度
            if (it.code == InfoCode.BufferedPosition) {
                val bufferedPosition = it.extraValue
                // The secondary progress shares the scale of max, so the buffered part is drawn
                // against the same duration.
                binding.progressBar.secondaryProgress = bufferedPosition.toInt()
            }
        }
        // 监听播放状态
        player.addOnStateChangedListener {
            // The button is selected only while the reported state equals 4. Every other state
            // clears it.
            binding.playOrPause.isSelected = it == 4
        }
    }

    private fun showRightPopupView(view: BasePopupView) {
        // The right navigation-bar inset becomes the popup's x offset, so the popup clears the bar
        // in landscape. If there are no root insets, the offset is 0.
        val navigationBarsInsets = ViewCompat.getRootWindowInsets(
            this
        )?.getInsets(
            WindowInsetsCompat.Type.navigationBars()
        )
        // Destroy-on-dismiss is set, so every tap on the speed button builds and shows a new popup
        // view.
        XPopup.Builder(context)
            .offsetX(navigationBarsInsets?.right ?: 0)
            .hasShadowBg(false)
            .hasStatusBar(false)
            .hasNavigationBar(false)
            .hasStatusBarShadow(true)
            .isViewMode(true)
            .hasBlurBg(false)
            .isDestroyOnDismiss(true)
            .dismissOnTouchOutside(true)
            .autoFocusEditText(false)
            .borderRadius(0f)
            .enableDrag(false)
            .asCustom(view)
            .show()
    }

    fun setIsVisible(isVisible: Boolean) {
        visibility = if (isVisible) VISIBLE else GONE
    }

    fun updateProgress(progress: Number) {
        binding.progressBar.progress = progress.toInt()
    }

    fun closeAutoHide(){
        // If the view was GONE, this fires onVisibilityChanged, which queues a hide. The removal
        // on the next line must come after it to cancel that hide.
        setIsVisible(true)
        hideHandler.removeMessages(0)
    }

    fun openAutoHide(){
        hideDelayed()
    }


    /**
     * This also fires when an ancestor's visibility changes. Any change to VISIBLE restarts the
     * countdown.
     */
    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        if (visibility == VISIBLE) {
            hideDelayed()
        }
    }

    private fun hideDelayed() {
        // Clearing first leaves at most one pending hide.
        hideHandler.removeMessages(0)
        // 展示后，延迟隐藏
        hideHandler.sendEmptyMessageDelayed(HideHandler.WHAT_HIDE, HideHandler.DELAY_TIME)
    }

    /**
     * The init listeners read this field only when they run later, so it is initialized by then.
     */
    private val hideHandler = HideHandler(this)
    private class HideHandler(controllerView: CommunityHorizontalVideoControllerView) :
        Handler(Looper.getMainLooper()) {
        companion object {
            const val DELAY_TIME = 5000L
            const val WHAT_HIDE = 0
        }

        // The queued delayed message holds only a weak reference, so it does not keep the view
        // alive. If the view has been collected, the message does nothing.
        private val controlViewWeakReference = WeakReference<CommunityHorizontalVideoControllerView>(
            controllerView
        )

        override fun handleMessage(msg: Message) {
            // The message code is not checked, so any message that reaches this handler hides the
            // overlay.
            controlViewWeakReference.get()?.setIsVisible(false)
            super.handleMessage(msg)
        }
    }

}

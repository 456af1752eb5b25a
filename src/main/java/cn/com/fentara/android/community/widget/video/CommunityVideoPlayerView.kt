/*
 * Hosts a video player's rendering surface and its touch controls, turning horizontal drags into
 * seeking, left-side vertical drags into screen brightness, right-side vertical drags into music
 * volume, and taps into callbacks. The TextureView listener wraps each available SurfaceTexture in
 * a Surface, keeps it in surfaceWrapper, and hands it to the SuperAliPlayer passed to setPlayer.
 * changeSurface and cleanSurface attach or detach that same Surface on any AliPlayer. Drag
 * handlers read the player and maxY, which onSizeChanged keeps up to date, and report seeks to the
 * VideoPlayerInteraction if one was set.
 */
package cn.com.fentara.android.community.widget.video

import android.content.Context
import android.graphics.SurfaceTexture
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.Surface
import android.view.TextureView
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import cn.com.dalbelia.android.browser.R
import cn.com.dalbelia.android.browser.databinding.ViewCommunityPlayerBinding
import cn.com.fentara.android.browser.utils.getActivity
import cn.com.fentara.android.community.util.SuperAliPlayer
import com.aliyun.player.AliPlayer
import com.aliyun.player.IPlayer

class CommunityVideoPlayerView : ConstraintLayout {

    internal val binding: ViewCommunityPlayerBinding = ViewCommunityPlayerBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Null until setPlayer is called; while it is null, the surface callbacks and the seek and
     * volume handlers do nothing, but brightness dragging still works.
     */
    private var player: SuperAliPlayer? = null
    private var interaction: VideoPlayerInteraction? = null
    /**
     * The Surface wrapping the current SurfaceTexture; the texture listener and changeSurface
     * share it so both hand the same object to a player, and it is released only when the texture
     * is destroyed.
     */
    private var surfaceWrapper: Surface? = null

    private var maxX = 0
    /**
     * Length of the view's shorter side, set in onSizeChanged; vertical drag distances are divided
     * by it, so it stays 0 until the first layout.
     */
    var maxY = 0

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs) {
        binding.videoPlayerView.surfaceTextureListener = object : TextureView.SurfaceTextureListener{
            override fun onSurfaceTextureAvailable(
                surface: SurfaceTexture,
                width: Int,
                height: Int
            ) {
                // Wraps the new texture so that a player set before the texture was ready can
                // start drawing to it.
                surfaceWrapper = Surface(surface)
                player?.setSurface(surfaceWrapper)
            }

            override fun onSurfaceTextureSizeChanged(
                surface: SurfaceTexture,
                width: Int,
                height: Int
            ) {
                player?.redraw()
            }

            override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
                // Detaches the player before releasing the Surface, so the player is not left
                // holding a released Surface.
                player?.setSurface(null)
                surfaceWrapper?.release()
                surfaceWrapper = null
                // Returning true tells TextureView to release the SurfaceTexture itself.
                return true
            }

            override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {
            }
        }
        binding.gesture.setOnGestureListener(object : GestureListener {

            // These are the start-of-gesture baselines, where -1 means not yet read in this
            // gesture, and onGestureEnd resets them. Each callback gets the touch-down and current
            // coordinates, so values are recomputed from these baselines rather than accumulated.
            private var currentVolume = -1
            private val maxMusicVolume = context.getMaxMusicVolume()
            private var currentBrightness = -1F
            private var targetPosition = -1L

            override fun onHorizontalDistance(downX: Float, nowX: Float) {
                player?.let {
                    val duration = it.duration
                    val currentPosition = it.currentProgress
                    // 仅在状态码为 2、3、4 时允许拖动进度
                    if (it.currentPlayerState == 2
                        || it.currentPlayerState == 3
                        || it.currentPlayerState == 4) {
                        // Turns the drag into a time offset in proportion to the view width. For
                        // example, a 500 px drag on a 1000 px wide view over a 120000 ms video
                        // gives 60000 ms, which getTargetPosition then scales down for longer
                        // videos and clamps.
                        val doubleTime = (nowX - downX).toLong() * duration / width
                        val target = getTargetPosition(duration, currentPosition, doubleTime)
                        // Remembered so that onGestureEnd can commit the last previewed position.
                        targetPosition = target
                        interaction?.handleSeeking(target)
                    }
                }
            }

            override fun onLeftVerticalDistance(downY: Float, nowY: Float) {
                val window = context.getActivity()?.window ?: return
                // Dragging up gives a negative scale, which raises brightness: with maxY 1000, a
                // 250 px upward drag from 0.5 gives 0.75, and setBrightness clamps the result to
                // 0.1..1.
                val scale = (nowY - downY) / maxY
                // getBrightness also clamps, so a window with no brightness override, which has a
                // negative value, starts from 0.1.
                if (currentBrightness == -1F) currentBrightness = window.getBrightness()
                val now = currentBrightness - scale
                window.setBrightness(now)
                binding.viewProgress.apply {
                    visibility = View.VISIBLE
                    setIcon(R.drawable.icon_video_landscape_brightness)
                    setProgress((now * 100).toInt())
                }
            }

            override fun onRightVerticalDistance(downY: Float, nowY: Float) {
                player?.let {
                    if (currentVolume == -1) {
                        currentVolume = context.getMusicVolume()
                    }
                    val scale = (nowY - downY) / maxY
                    // Scales the drag by the full volume range: with a maximum of 15 and a start
                    // of 5, dragging up half of maxY gives 12.5, which is applied as 12 and
                    // clamped to 0..max by setMusicVolume.
                    val now = currentVolume - scale * maxMusicVolume
                    context.setMusicVolume(now.toInt())
                    binding.viewProgress.apply {
                        visibility = View.VISIBLE
                        setIcon(R.drawable.icon_video_landscape_sound)
                        setProgress((now * 100 / maxMusicVolume).toInt())
                    }
                }

            }

            override fun onGestureEnd() {
                // A seek is only committed on release, while brightness and volume were already
                // applied during the drag.
                if (targetPosition != -1L) {
                    interaction?.handleFinish(targetPosition)
                }
                currentBrightness = -1F
                currentVolume = -1
                targetPosition = -1L
                binding.viewProgress.visibility = View.GONE
            }

            override fun onSingleTap() {
                interaction?.onSingleTap()
            }

            override fun onDoubleTap() {
                interaction?.onDoubleTap()
            }
        })
    }

    fun setVideoPlayerInteraction(interaction: VideoPlayerInteraction) {
        this.interaction = interaction
    }

    fun cleanSurface(player: AliPlayer) {
        // Detaches without releasing surfaceWrapper, so the same Surface can later be attached to
        // another player.
        player.setSurface(null)
    }

    fun changeSurface(player: AliPlayer) {
        if (binding.videoPlayerView.isAvailable) {
            // Reuses the cached Surface, or else wraps the current texture and caches the result
            // so that texture destruction will release it. Does nothing while the texture is
            // unavailable.
            player.setSurface(surfaceWrapper ?: Surface(binding.videoPlayerView.surfaceTexture).also { surfaceWrapper = it })
        }
    }

    fun setPauseStatus() {
        binding.videoPauseStatus.visibility = View.VISIBLE
    }

    fun setPlayer(player: SuperAliPlayer) {
        this.player = player
        player.apply {
            addOnStateChangedListener {
                // Shows the pause icon only while the player reports state 4 and hides it on every
                // other state change.
                binding.videoPauseStatus.visibility = if (it == 4) View.VISIBLE else View.GONE
            }
            addOnLoadingStatusListener(object : IPlayer.OnLoadingStatusListener {
                override fun onLoadingBegin() {
                    binding.loading.apply {
                        visibility = View.VISIBLE
                        playAnimation()
                    }
                }

                override fun onLoadingProgress(percent: Int, netSpeed: Float) {

                }

                override fun onLoadingEnd() {
                    binding.loading.apply {
                        pauseAnimation()
                        visibility = View.GONE
                    }
                }
            })

            // Also hides the loading animation when rendering starts.
            addOnRenderingStartListener {
                binding.loading.apply {
                    pauseAnimation()
                    visibility = View.GONE
                }
            }
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Keeps maxY as the shorter side: a 1920x1080 view is landscape, so maxY is 1080, and a
        // square view takes the other branch with the same result.
        val isLandscape = w > h
        maxY = if (isLandscape) h else w
        maxX = if (isLandscape) w else h
    }
}

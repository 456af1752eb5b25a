/*
 * A full-screen overlay of video controls. It draws playback progress and turns seek-bar drags and
 * taps, double taps and long presses on the middle area into events on a view model, which it
 * finds through the view tree when attached. Play state and position arrive through the
 * PCVideoListener callbacks. The view model's flow and state observers fill in author info,
 * follow, collect and like state, and the speed and quality labels. The shared duration field is
 * set by position updates and gates both the seek maths and the drawing of segment markers. A
 * handler hides the central container five seconds after the view is shown or after a touch ends,
 * and the panel's side padding comes from the video's aspect ratio.
 */
package cn.com.fentara.android.video.view

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.ViewCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import cn.com.dalbelia.android.browser.R
import cn.com.dalbelia.android.browser.databinding.ViewVideoItemFullCoverBinding
import cn.com.dalbelia.android.browser.ui.view.UserAvatarViewData
import cn.com.fentara.android.browser.utils.AppUriJumpUtils
import cn.com.fentara.android.browser.utils.Res
import cn.com.fentara.android.browser.utils.dp
import cn.com.fentara.android.browser.utils.dp2px
import cn.com.fentara.android.community.util.observeState
import cn.com.fentara.android.util.TimeConvert
import cn.com.fentara.android.video.VideoDetailViewModel
import cn.com.fentara.android.video.VideoUiState
import cn.com.fentara.android.video.data.AiVideoModel
import cn.com.fentara.android.video.data.Speed
import cn.com.fentara.android.video.fragment.VideoDetailPlayUiState
import cn.com.fentara.android.video.fragment.VideoDetailPlayViewModel
import cn.com.fentara.android.video.fragment.VideoPlayUiEvent
import cn.com.fentara.android.video.util.PCVideoActionListener
import cn.com.fentara.android.video.util.PCVideoListener
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

class PCVideoFullCoverLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs), PCVideoListener {
    /**
     * Set by setActionListener and used only to read the player's playing state and video format.
     */
    private var actionListener: PCVideoActionListener? = null
    /**
     * Carries only hideRunnable; the middle-area runnables are posted through the view's own
     * postDelayed and removeCallbacks.
     */
    private val handler: Handler = Handler()
    /**
     * True once segment markers have been drawn for the current width, so showSegment runs once;
     * onSizeChanged clears it when the width changes.
     */
    private val hasShowSegment = AtomicBoolean(false)


    /**
     * Stays null until the view is attached under a lifecycle owner that is also a
     * ViewModelStoreOwner, so every click before that does nothing through the safe calls.
     */
    private var viewModel: VideoDetailPlayViewModel? = null
    /**
     * The owner seen at the last attach, compared on reattach so the same owner is not subscribed
     * twice.
     */
    private var lifecycleOwner: LifecycleOwner? = null
    /**
     * Zero means not yet computed; fitControlPanelLocation only works it out while this is zero or
     * less.
     */
    private var marginHorizontal = 0 // 左右两边的margin

    private lateinit var binding: ViewVideoItemFullCoverBinding

    init {
        LayoutInflater.from(context)
            .inflate(R.layout.view_video_item_full_cover, this, true)
        binding = ViewVideoItemFullCoverBinding.bind(this)

        // Drags move the bar locally and the seek is sent only on release. The x is clamped to the
        // bar, turned into a whole percent, then into a position: width 500, x 125 gives 25, so a
        // 200000 ms duration gives 50000.
        binding.seekBar.setOnTouchListener(object : OnTouchListener {
            // Holds the last position computed during the drag until the finger lifts.
            var newPosition: Long = 0
            override fun onTouch(v: View?, event: MotionEvent): Boolean {
                when (event.action) {
                    MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                        // Makes currentPosition skip bar updates, so player progress does not pull
                        // the thumb back while dragging.
                        onSeekbarDrag = true
                        if (duration > 0) {
                            // Integer percent, so drag resolution is one hundredth of the
                            // duration.
                            val percentage = (event.x.coerceIn(0f, binding.seekBar.width.toFloat()) / binding.seekBar.width * 100).toInt()
                            newPosition = duration * percentage/100
                            setCurrentPosition(newPosition, duration)
                        }
                        return true
                    }

                    MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                        if (duration > 0) {
                            viewModel?.sendEvent(
                                VideoPlayUiEvent.OnDragPosition(
                                    newPosition, duration
                                )
                            )
                            viewModel?.viewState?.value?.trackDalbeLiaVideoElementClick("进度条")

                        }
                        // Reset so the next gesture starts without a stale target.
                        newPosition = 0
                        onSeekbarDrag = false
                        return true
                    }
                }
                return false
            }
        })
        // The full-screen button and the back button both leave full screen by toggling it on the
        // main view model.
        binding.btnFull.setOnClickListener {
            viewModel?.mainViewModel?.toggleFullScreen()
            viewModel?.viewState?.value?.trackDalbeLiaVideoElementClick("退出全屏")

        }
        binding.btnPlay.setOnClickListener {
            viewModel?.sendEvent(VideoPlayUiEvent.OnPlayPause())
        }
        binding.back.setOnClickListener {
            viewModel?.viewState?.value?.trackDalbeLiaVideoElementClick("返回")

            viewModel?.mainViewModel?.toggleFullScreen()
        }
        // Closes the central container and cancels the pending auto-hide before toggling the speed
        // bar, so the two panels do not show together.
        binding.speed.setOnClickListener {
            binding.container.visibility = GONE
            handler.removeCallbacks(hideRunnable)
            binding.speedBar.visibility =
                if (binding.speedBar.visibility == VISIBLE) GONE else VISIBLE
            viewModel?.viewState?.value?.trackDalbeLiaVideoElementClick("倍速")

        }
        // Same handling as speed, for the quality bar.
        binding.quality.setOnClickListener {
            binding.container.visibility = GONE
            handler.removeCallbacks(hideRunnable)
            binding.qualityBar.visibility =
                if (binding.qualityBar.visibility == VISIBLE) GONE else VISIBLE
            viewModel?.viewState?.value?.trackDalbeLiaVideoElementClick("清晰度")

        }
        binding.followTv.setOnClickListener {
            viewModel?.sendEvent(VideoPlayUiEvent.OnFocus(true))
            viewModel?.viewState?.value?.trackDalbeLiaVideoElementClick("关注")

        }
        binding.collect.setOnClickListener {
            viewModel?.sendEvent(VideoPlayUiEvent.OnCollectOrNot())
        }
        binding.likeContainer.setOnClickListener {
            viewModel?.sendEvent(VideoPlayUiEvent.OnLike())
        }
        binding.cmtInput.setOnClickListener {
            viewModel?.sendEvent(VideoPlayUiEvent.OnShowWriteComment())
        }
        binding.topCover.setOnClickListener {
            // 拦截事件
        }
        binding.bottomCover.setOnClickListener {
            // 拦截事件
        }

        // 快速点击则判断为中间按钮点击
        // 长按则判断为长按
        val longRunnable = Runnable {
            // Runs only if the finger is still down 500 ms after a press, because release removes
            // it; it shows the speed indicator and requests the long-press speed-up.
            binding.seekProgress.visibility = VISIBLE
            viewModel?.sendEvent(VideoPlayUiEvent.OnLongClickLeftRight(true))
            viewModel?.viewState?.value?.trackDalbeLiaVideoElementClick("长按两倍速")
        }

        // Posted 200 ms after a short tap, so a second press within the double-click window can
        // remove it before the container toggles.
        val clickRunnable = Runnable {
            binding.container.visibility =
                if (binding.container.visibility == VISIBLE) GONE else VISIBLE
        }
        binding.middleCover2.setOnTouchListener(object : OnTouchListener {
            // Time of the last down. The next down compares against it for a double click (under
            // 300 ms) and the up for a tap (under 250 ms).
            private var middleClickTime = 0L
            private var doubleClick = false
            private var downEvent: MotionEvent? = null // 按下事件，用以和抬起事件比对是否点击


            override fun onTouch(v: View?, event: MotionEvent): Boolean {
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        // Captures the global speed at press time so it can be restored when a
                        // long press ends.
                        currentSpeed = VideoDetailViewModel.currentVideoSpeed
                        downEvent?.recycle()
                        // A copy is kept because the framework reuses MotionEvent objects; the
                        // previous copy is recycled first.
                        downEvent = MotionEvent.obtain(event)
                        val clickTime = System.currentTimeMillis()
                        // Example: a first tap goes down at t=0 and up at t=100, posting the
                        // toggle for t=300; a second down at t=200 is 200 < 300, so it counts as a
                        // double click and cancels that toggle.
                        val isDoubleClick = clickTime - middleClickTime < 300
                        if (isDoubleClick) {
                            // 双击
                            doubleClick = true
                            viewModel?.sendEvent(VideoPlayUiEvent.OnDoubleClickMiddle(true))
                            removeCallbacks(clickRunnable)
                        }
                        middleClickTime = System.currentTimeMillis()
                        // Posted on every down, including the second press of a double click.
                        postDelayed(longRunnable, 500)
                    }

                    MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                        // A tap must be an up rather than a cancel, not part of a double click,
                        // within 250 ms of the down, and move less than the touch slop on both
                        // axes; it relies on downEvent set by an earlier down.
                        if (event.action == MotionEvent.ACTION_UP
                            && !doubleClick && System.currentTimeMillis() - middleClickTime < 250 && abs(
                                event.rawY - downEvent!!.rawY
                            ) < ViewConfiguration.get(
                                context
                            ).scaledTouchSlop && abs(
                                event.rawX - downEvent!!.rawX
                            ) < ViewConfiguration.get(context).scaledTouchSlop
                        ) {
                            postDelayed(clickRunnable, 200)
                        }

                        // Removing the long-press runnable on release means presses shorter than
                        // 500 ms never trigger speed-up.
                        removeCallbacks(longRunnable)
                        // 抬起手指，将seekProgress隐藏
                        if (binding.seekProgress.visibility == VISIBLE) {
                            binding.seekProgress.visibility = GONE
                            // Restores the speed captured at the down before ending the long-press
                            // speed-up.
                            viewModel?.mainViewModel?.speed = currentSpeed
                            viewModel?.sendEvent(VideoPlayUiEvent.OnLongClickLeftRight(false))
                        }
                        // Cleared so the next gesture is judged fresh.
                        doubleClick = false
                    }
                }
                // Consumes every event so this view receives the whole gesture, including the up.
                return true
            }
        })

        // No action listener exists yet here, so this only applies the current margin (zero) as
        // padding.
        fitControlPanelLocation()

    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val lifecycleOwner = findViewTreeLifecycleOwner()
        // Subscribes only for an owner that can supply view models and differs from the one seen
        // last, so reattaching under the same owner does not double the observers.
        if (lifecycleOwner != null && lifecycleOwner is ViewModelStoreOwner && lifecycleOwner !== this.lifecycleOwner) {
            val viewModel = ViewModelProvider(lifecycleOwner as ViewModelStoreOwner).get(
                VideoDetailPlayViewModel::class.java
            )

            // Collection runs while the owner is at least started.
            lifecycleOwner.lifecycleScope.launchWhenStarted {
                viewModel.videoDetailFlow.collect {
                    binding.nameLayout.visibility =
                        if (it.authorName.isNotEmpty()) VISIBLE else GONE
                    binding.title.text = it.name
                    binding.tvFaceName.text = it.authorName
                    // Replaced on each emission so the click uses the latest author URL.
                    binding.nameLayout.setOnClickListener { v ->
                        AppUriJumpUtils.dispatchByUrl(v.context as Activity, null, it.authorUrl)
                    }
                    binding.vAvatar.setData(
                        UserAvatarViewData.Builder(it.headPic)
                            .apply { decoration(it.hatPic) }.build()
                    )
                    binding.sliceList.setData(it.aiVideoModel?.segments)
                }
            }
            viewModel.viewState.observeState(
                lifecycleOwner, VideoDetailPlayUiState::aiVideoModel
            ){
                // Segments are stored here but drawn only once a duration is known, so the order
                // of this and the first position update does not matter.
                setAiVideoModel(it)
            }


            viewModel.mainViewModel?.viewState?.observeState(
                lifecycleOwner,
                VideoUiState::videoQuality
            ) {
                binding.quality.text = it.tips
            }
            viewModel.mainViewModel?.viewState?.observeState(
                lifecycleOwner, VideoUiState::videoSpeed
            ) {
                binding.speed.text = it.showText
            }
            viewModel.viewState.observeState(
                lifecycleOwner, VideoDetailPlayUiState::isFocus
            ) {
                binding.followTv.text = if (it) "已关注" else "+ 关注"
                binding.followTv.setBackgroundResource(if (it) R.drawable.shape_today_topic_undiscuss_4dp else R.drawable.shape_today_topic_discuss_4dp)
            }
            viewModel.viewState.observeState(
                lifecycleOwner, VideoDetailPlayUiState::collected
            ) {
                // The drawable needs explicit bounds for setCompoundDrawables; if it is null, the
                // label is left unchanged too.
                val drawable = if (it) Res.getDrawable(R.drawable.ic_collected)
                else Res.getDrawable(
                    cn.com.fentara.video.R.drawable.ic_collect_white
                )
                if (drawable != null) {
                    drawable.setBounds(0, 0, Res.dp2px(28f), Res.dp2px(28f))
                    binding.collect.setCompoundDrawables(drawable, null, null, null)
                    binding.collect.text = if (it) "已收藏" else "收藏"
                }
            }
            viewModel.viewState.observeState(
                lifecycleOwner,
                VideoDetailPlayUiState::likeCount,
                VideoDetailPlayUiState::isPraised
            ) { count, isPraised ->
                val likeIcon = binding.likeIcon
                likeIcon.setHasLikeDrawable(Res.getDrawable(cn.com.fentara.video.R.drawable.ic_comment_liked_white))
                likeIcon.setNoLikeDrawable(Res.getDrawable(cn.com.fentara.video.R.drawable.ic_comment_like_white))
                binding.likeIcon.setAnimSrc("like_white.json")
                // True only if the like response arrived within the last 500 ms, so only a fresh
                // like is passed to setLike as a change, not restored state.
                val changeLiked =  System.currentTimeMillis() - viewModel.viewState.value.likeResponseTime < 500
                binding.likeIcon.setLike(isPraised, changeLiked)
                // A count of zero or less shows the plain label instead of a number.
                binding.like.text = if (count > 0) count.toString() else "点赞"
            }
            // Stored only after all observers are set up.
            this.viewModel = viewModel
        }
        this.lifecycleOwner = lifecycleOwner
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        binding.sliceList.onIsPlayingChanged(isPlaying)
        binding.btnPlay.isSelected = isPlaying
    }

    /**
     * Zero until the first position update; setActionListener resets it.
     */
    private var duration = 0L

    override fun currentPosition(position: Long, duration: Long) {
        binding.sliceList.currentPosition(position,duration)
        // Time labels still update during a drag; only the bar is left to the drag.
        if (!onSeekbarDrag) {
            setCurrentPosition(position, duration)
        }
        binding.timeRight.text = TimeConvert.changeTimeStr(duration)
        binding.timeLeft.text = TimeConvert.changeTimeStr(position)
    }

    /**
     * The first call with a known duration also triggers showSegment. The fill width is clamped to
     * 1–99% of the bar: position 0 gives 0.01 and position equal to duration gives 0.99.
     */
    private fun setCurrentPosition(currentPosition: Long, duration: Long) {
        val hadDuration = this.duration > 0
        this.duration = duration
        if (!hadDuration) {
            showSegment()
        }
        var percent = (currentPosition.toFloat() / duration).coerceAtLeast(0.01f).coerceAtMost(0.99f)
        val constraintSet = ConstraintSet()
        // The seek bar's constraints are cloned, the fill's percent width changed, and the result
        // applied back.
        constraintSet.clone(binding.seekBar)
        constraintSet.constrainPercentWidth(R.id.seek_top, percent)
        constraintSet.applyTo(binding.seekBar)
    }

    override fun setActionListener(actionListener: PCVideoActionListener) {
        this.actionListener = actionListener
        // Reset so the next position update counts as the first one, then the play button is
        // synced to the player's current state.
        duration = 0
        actionListener.getPlayer()?.let {
            onIsPlayingChanged(it.isPlaying)
        }
    }

    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        if (visibility == VISIBLE) {
            // Showing the overlay schedules the auto-hide in 5 s and refits the panel, since the
            // video format may be known by now.
            handler.postDelayed(hideRunnable, 5000)
            fitControlPanelLocation()
        } else {
            // Hiding the overlay also closes the container and both selection bars, so they are
            // not open when it shows again.
            binding.container.visibility = GONE
            binding.qualityBar.visibility = GONE
            binding.speedBar.visibility = GONE
        }
    }



    /**
     * The speed captured at a middle-area press, restored when a long press ends.
     */
    private var currentSpeed: Speed = Speed.One()

    private fun fitControlPanelLocation() { // 控制面板居中
        if (marginHorizontal <= 0) {
            val videoFormat = actionListener?.getPlayer()?.videoFormat
            if (videoFormat != null) {
                val width = videoFormat.width
                val height = videoFormat.height
                // Only wide videos (height of at least 1 and less than width) get a margin; taller
                // or square videos leave it at 0, so it is tried again next call.
                if (height >= 1) {
                    if (height < width) { // 宽视频
                        val hw = Res.getScreenHW()
                        val minWH = min(hw.first, hw.second)
                        val maxWH = max(hw.first, hw.second)
                        // Margin = (long screen side − short side × video ratio) / 2. Example: on
                        // a 1080×2340 screen, a 1920×1080 video scales to 1920, so (2340 − 1920) /
                        // 2 = 210 on each side.
                        marginHorizontal =
                            (maxWH - minWH * (videoFormat.width.toFloat() / videoFormat.height)).toInt() / 2
                    }
                }
            }

        }
        binding.container2.setPadding(marginHorizontal, 0, marginHorizontal, 0)
    }

    /**
     * Hides only the central container; the speed and quality bars are left as they are.
     */
    var hideRunnable = Runnable {
        binding.container.visibility = GONE
    }

    private var onSeekbarDrag = false

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Any down in the overlay cancels the auto-hide and any up restarts the 5 s timer;
        // children still get the event through super.
        if (ev!=null && ev.action == MotionEvent.ACTION_DOWN) {
            handler.removeCallbacks(hideRunnable)
        } else if (ev!=null && ev.action == MotionEvent.ACTION_UP) {
            handler.postDelayed(hideRunnable, 5000)
        }
        return super.dispatchTouchEvent(ev)
    }


    private var aiVideoModel: AiVideoModel? = null

    private fun setAiVideoModel(aiVideoModel: AiVideoModel?){
        this.aiVideoModel = aiVideoModel
        showSegment()
    }

    /**
     * Draws markers only when a duration is known, they are not drawn yet, and at least one
     * segment has skinSegment false.
     */
    private fun showSegment(){
        if(duration==0L){
            return
        }
        if(hasShowSegment.get()){
            return
        }
        val list = aiVideoModel?.segments?: emptyList()
        val validList = list.filter { !it.skinSegment }
        if(validList.isEmpty()){
            return
        }

        // A laid-out bar with no pending layout has a final width, so markers can be placed now;
        // otherwise placement waits for the next layout.
        if(ViewCompat.isLaidOut(binding.seekBar) && !binding.seekBar.isLayoutRequested){
            //可以直接定位
            if(binding.seekBar.width != 0){
                binding.segmentLayout.removeAllViews()
                val width = binding.seekBar.width
                validList.forEach {
                    // Each marker is a 2 dp square placed at its start time's share of the width,
                    // shifted back by 2 dp. Example: start 30000 of 120000 on a 600 px bar gives
                    // 0.25, so about 150 px.
                    val percent = (it.startTimeStamp.toFloat()/duration).coerceAtLeast(0f).coerceAtMost(1f)
                    val view = View(context)
                    view.setBackgroundColor(Color.parseColor("#AFB2BE"))
                    val lp = FrameLayout.LayoutParams(dp2px(2).toInt(), dp2px(2).toInt())
                    lp.marginStart = (percent*width).roundToInt() - dp(2)
                    binding.segmentLayout.addView(view,lp)
                }
                // Set only when the width was non-zero, so a zero-width bar leaves the flag clear
                // for a later retry.
                hasShowSegment.set(true)
            }
        }
        else{
            //监听布局完成后再定位
            binding.seekBar.addOnLayoutChangeListener(object : OnLayoutChangeListener{
                override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // Removed at once so it fires for a single layout pass; it uses the segment
                    // list captured when added, but the duration at layout time.
                    v.removeOnLayoutChangeListener(this)
                    if(v.width != 0){
                        binding.segmentLayout.removeAllViews()
                        val width = v.width
                        validList.forEach {
                            val percent = (it.startTimeStamp.toFloat()/duration).coerceAtLeast(0f).coerceAtMost(1f)
                            val view = View(context)
                            view.setBackgroundColor(Color.parseColor("#AFB2BE"))
                            val lp = FrameLayout.LayoutParams(dp2px(2).toInt(), dp2px(2).toInt())
                            lp.marginStart = (percent*width).roundToInt() - dp(2)
                            binding.segmentLayout.addView(view,lp)
                        }
                        hasShowSegment.set(true)
                    }
                }
            })
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Only width changes matter, since both marker positions and panel margins depend on
        // width; the flag and margin are cleared so both are recomputed.
        if(oldw != w){
            hasShowSegment.set(false)
            showSegment()
            marginHorizontal = 0
            fitControlPanelLocation()
        }
    }

}

/*
 * Runs a one-line horizontal ticker on top of RecyclerView, cycling the non-blank strings passed
 * to setTexts. The adapter reports Int.MAX_VALUE items and maps each position to a string by
 * position modulo the list size, so the list can keep scrolling forward. A small phase machine
 * drives it: ALIGN brings the anchor item to the hold anchor, HOLD waits holdMs on the main
 * handler, and SCROLL moves the list with scrollBy inside a linear ValueAnimator until the current
 * item's right edge reaches the anchor, then HOLD starts again. Deferred callbacks compare
 * tickerSession so stale ones do nothing. Attach, detach and visibility changes pause and resume
 * the saved phase.
 */
package cn.com.fentara.android.ai.widget

import android.animation.ValueAnimator
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.com.dalbelia.android.browser.R

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

import kotlin.math.abs
import kotlin.math.max
import kotlin.math.roundToInt

/**
 * 单行文本循环滚动条（RecyclerView 实现）。
 *
 * 需求/表现：
 * - 文本自右向左平移
 * - 每项对齐后停留 holdMs，然后滚动切换到下一项
 */
class TextTickerRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RecyclerView(context, attrs) {

    /**
     * ITEM_SPACING_END_DP is added as extra end padding on every item view, so the gap counts as
     * part of the item's width and is scrolled past with the text.
     */
    companion object {
        /** 相邻滚动单元之间的视觉间距（dp） */
        private const val ITEM_SPACING_END_DP = 24f
    }

    /** 每项完整展示并对齐后的保持时长（毫秒）。 */
    var holdMs: Long = 2000L

    /**
     * 平移速度（dp/s）。
     * 用真实像素位移驱动（逐帧 scrollBy 增量），保证匀速。
     */
    var speedDpPerSecond: Float = 45f

    /** 认为“对齐完成”的容差（px） */
    var alignTolerancePx: Int = 2

    /**
     * 保持（Hold）阶段的滚动锚点：以 RecyclerView 可见内容区域内的偏移位置来对齐。
     *
     * 也可通过 XML 属性在 Layout 中配置。
     *
     * 例如：
     * - 左侧预留了指示图标：将锚点放到图标之后
     * - 想要文本不贴边：给一个非 0 的 offset
     */
    var holdOffsetPx: Int = 0
        set(value) {
            // Negative values are clamped to 0, and assigning the current value returns early so
            // the list is not rebound.
            val newValue = max(0, value)
            if (field == newValue) return
            field = newValue
            // Rebinding makes updateTickerItemLayout recompute each item's width, because the
            // visible width depends on the anchor; the posted realign then runs after that layout.
            adapterImpl.notifyDataSetChanged()
            if (items.isNotEmpty()) {
                post {
                    alignCurrentToLeftAndSchedule()
                }
            }
        }

    /**
     * 设置滚动条目文字色。
     * 传入 null 时不覆盖布局里的 textColor。
     */
    var itemTextColor: Int? = null
        set(value) {
            field = value
            // The sample view is restyled first so that shouldAutoScroll measures text with the
            // new color and size settings.
            adapterImpl.applyTextStyleToSample()
            adapterImpl.notifyDataSetChanged()
        }

    /**
     * 设置滚动条目文字大小（单位 sp）。
     * 传入 null 时不覆盖布局里的 textSize。
     */
    var itemTextSizeSp: Float? = null
        set(value) {
            field = value
            adapterImpl.applyTextStyleToSample()
            adapterImpl.notifyDataSetChanged()
        }

    /** 当前停留/滚动到第几个条目（0-based） */
    var currentIndex: Int = 0
        private set

    /**
     * Can fire several times in a row with the same index, because the index is re-derived at
     * several points in each cycle.
     */
    var onIndexChanged: ((Int) -> Unit)? = null

    /**
     * 供外部统一管理监听：
     * - clickPosition：被点击条目在真实数据中的索引。
     * - displayText：点击所在滚动条文本。
     */
    var onItemClick: ((clickPosition: Int, displayText: String) -> Unit)? = null

    /**
     * Movement beyond this many pixels from ACTION_DOWN counts as a drag, which the touch listener
     * then consumes.
     */
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var disallowDrag: Boolean = false
    private var downX = 0f
    private var downY = 0f

    /**
     * Hold delays are posted here and removed in cancelHold through the stored holdRunnable.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    private val adapterImpl = TickerAdapter()

    /**
     * Holds only the non-blank strings, so an empty list here means the adapter reports zero items
     * and every ticker entry point returns early.
     */
    private var items: List<String> = emptyList()

    /** 递增用于取消旧的回调/动画链（避免跨次保持/对齐重叠）。 */
    private var tickerSession: Int = 0

    /**
     * IDLE means nothing is scheduled. HOLD waits on holdRunnable, SCROLL runs scrollAnimator, and
     * ALIGN runs alignAnimator or is waiting for layout.
     */
    private enum class Phase { IDLE, HOLD, SCROLL, ALIGN }

    private var phase: Phase = Phase.IDLE
    private var holdRunnable: Runnable? = null
    /**
     * Uptime at which the pending hold fires; pauseTicker subtracts the current uptime from it to
     * get holdRemainingMs.
     */
    private var holdDeadlineUptimeMs: Long = 0L

    private var scrollAnimator: ValueAnimator? = null
    private var alignAnimator: ValueAnimator? = null

    private var paused: Boolean = false
    /**
     * Captured by pauseTicker before phase is forced to IDLE, so resumeTickerIfNeeded knows which
     * path to continue.
     */
    private var pausedPhase: Phase = Phase.IDLE
    private var holdRemainingMs: Long = 0L
    /** 暂停时是否具备自动滚动条件。 */
    private var wasAutoScrollingBeforePause: Boolean = false

    /** 当前锚定（HOLD/ALIGN）的虚拟 position，用来二次校准对齐。 */
    private var virtualPosition: Int = 0

    init {
        // 从 Layout 的 XML 读取属性（参见 attrs.xml 中 styleable TextTickerRecyclerView）
        val ta = context.obtainStyledAttributes(attrs, R.styleable.TextTickerRecyclerView)
        try {
            // This assignment goes through the custom setter, so it is clamped to at least 0. The
            // adapter exists at this point because property initializers run before this init
            // block.
            holdOffsetPx = ta.getDimensionPixelOffset(0, 0)
        } finally {
            ta.recycle()
        }

        // 通过固定 itemWidth + 滚动动画来模拟“逐项停留”的效果。
        layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            .apply {
                stackFromEnd = false
            }

        adapter = adapterImpl
        // Removing the item animator keeps notifyDataSetChanged from animating item views, which
        // would otherwise move against the ticker's own scrollBy motion.
        itemAnimator = null
        setHasFixedSize(false)

        // 有效拖动判定：位移超过 touchSlop 后消费事件，禁止用户拖动列表；未超过时不拦截，便于点击正常发生。
        setOnTouchListener { _, event ->
            when (event.actionMasked) {
                // Returning false on down lets the event keep going to normal handling, so a tap
                // can still reach the clicked item.
                MotionEvent.ACTION_DOWN -> {
                    downX = event.x
                    downY = event.y
                    disallowDrag = false
                    false
                }
                MotionEvent.ACTION_MOVE -> {
                    // After a drag has been detected, every later move in the same gesture is
                    // consumed, so the list does not follow the finger.
                    if (disallowDrag) {
                        true
                    } else {
                        val dx = abs(event.x - downX)
                        val dy = abs(event.y - downY)
                        // Example: with touchSlop 16, a move of 20 px in x and 3 px in y sets
                        // disallowDrag and consumes the event.
                        if (dx > touchSlop || dy > touchSlop) {
                            disallowDrag = true
                            true
                        } else {
                            false
                        }
                    }
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    disallowDrag = false
                    false
                }
                else -> false
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        resumeTickerIfNeeded()
    }

    override fun onDetachedFromWindow() {
        // Pausing before super saves the hold time left and the paused animators while the view is
        // still attached.
        pauseTicker()
        super.onDetachedFromWindow()
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        if (visibility == VISIBLE) resumeTickerIfNeeded() else pauseTicker()
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // Reacts only when this view's own visibility changes. Window-level changes are handled by
        // onWindowVisibilityChanged.
        if (changedView !== this) return
        if (visibility == VISIBLE) resumeTickerIfNeeded() else pauseTicker()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // An old width of 0 marks the first size pass. The start-up alignment is already handled
        // by the callback posted in setTexts.
        if (oldw == 0) return

        // 当宽度变化时，必须刷新可见性判定（是否需要滚动）以及 item 填充策略。
        if (w == oldw) return
        if (items.isEmpty()) return

        relayoutTickerAfterWidthChange()
    }

    /**
     * 宽度变化后“全量取消旧状态 + 重新布局 + 重新触发可见性判定”，避免残留滚动/对齐动画。
     */
    private fun relayoutTickerAfterWidthChange() {
        // The session is bumped before cancelling because ValueAnimator.cancel also delivers
        // onAnimationEnd, and those listeners return when the session has changed.
        tickerSession++

        // 停止当前 hold/滚动/对齐动画链，回到 IDLE，让下面重新判定是否需要继续滚动。
        cancelHold()
        stopScrollAnimator()
        stopAlignAnimator()
        phase = Phase.IDLE

        // 宽度变化后剩余保持时间不可信，随后会按 layout 完成后的真实位置重新计时。
        if (!paused) {
            // While paused, holdRemainingMs is kept so that resume can continue a paused hold.
            // Otherwise it is cleared and the hold restarts after realigning.
            holdRemainingMs = 0L
            holdDeadlineUptimeMs = 0L
        }

        adapterImpl.notifyDataSetChanged()

        // The first post runs after the rebind layout and re-anchors the list. The nested post
        // runs after that scroll has been laid out, so anchor lookup sees the new positions.
        post {
            if (!isAttachedToWindow || items.isEmpty()) return@post
            val manager = layoutManager as? LinearLayoutManager ?: return@post

            // 按 currentIndex 重新锚定，让布局尽快稳定（避免滚动位置跳到错误起点）。
            val total = items.size
            if (total == 0) return@post
            // Adding currentIndex to a base that is a multiple of the size keeps the same string
            // at the anchor. Example: with 4 items the base is 1073741820, so index 2 maps to
            // 1073741822.
            virtualPosition = infiniteListStartBase(total) + currentIndex
            manager.scrollToPositionWithOffset(virtualPosition, getHoldAnchorOffsetPx())

            // 再等一次布局回调：触发是否需要滚动的可见性判定并重新对齐
            post {
                if (!isAttachedToWindow || items.isEmpty()) return@post
                // A single item can stop needing to scroll after a width change. In that case the
                // phase stays IDLE and nothing is scheduled.
                if (!shouldAutoScroll()) {
                    phase = Phase.IDLE
                    return@post
                }
                if (paused) return@post
                alignCurrentToLeftAndSchedule()
            }
        }
    }

    /**
     * Resets the ticker, replaces the data, jumps to the first string at the anchor, and posts the
     * start so that it runs after layout.
     */
    fun setTexts(texts: List<String>) {
        stopTicker()
        tickerSession++
        paused = false

        // Blank strings are dropped. If nothing remains, the method returns with the ticker
        // stopped and the list empty.
        items = texts.filter { it.isNotBlank() }
        adapterImpl.setData(items)

        if (items.isEmpty()) return

        currentIndex = 0
        // Jumping straight to the base position puts string 0 at the anchor without animating
        // through other positions.
        virtualPosition = infiniteListStartBase(items.size)
        (layoutManager as LinearLayoutManager).scrollToPositionWithOffset(
            virtualPosition,
            getHoldAnchorOffsetPx()
        )
        onIndexChanged?.invoke(currentIndex)

        // 数据变更后用后置，保证 measure/layout 和 positions 已更新
        post {
            // A single short string that fits in the visible width is shown without ever entering
            // ALIGN, HOLD or SCROLL.
            if (shouldAutoScroll()) {
                alignCurrentToLeftAndSchedule()
            }
        }
    }

    /**
     * 以 dp 方式设置保持和开始展示滚动的相对位移。
     */
    fun setHoldOffsetDp(offsetDp: Float) {
        // Example: 12 dp at density 2.75 gives 33 px, which then goes through the holdOffsetPx
        // setter.
        holdOffsetPx = (offsetDp * resources.displayMetrics.density).roundToInt()
    }

    /**
     * 把当前锚点项平滑对齐到锚点位置，对齐后同步索引并进入保持流程。
     */
    private fun alignCurrentToLeftAndSchedule() {
        // Entry point that starts or restarts the cycle: ALIGN, then HOLD through
        // scheduleHoldThenScrollToNext, which then leads to SCROLL.
        if (!isAttachedToWindow || !shouldAutoScroll()) return
        phase = Phase.ALIGN
        val manager = layoutManager as? LinearLayoutManager ?: return
        // If no child is laid out, the method returns and phase stays ALIGN with nothing
        // scheduled.
        val anchorItem = findAnchorItem(manager) ?: return
        smoothAlignPositionToStart(anchorItem.position) {
            virtualPosition = anchorItem.position
            val n = items.size
            // Kotlin rem can be negative, so n is added back. Positions start near Int.MAX_VALUE /
            // 2, so in practice the result is already in range.
            currentIndex = virtualPosition.rem(n).let { if (it < 0) it + n else it }
            onIndexChanged?.invoke(currentIndex)
            scheduleHoldThenScrollToNext()
        }
    }

    /**
     * 是否需要自动滚动：多于 1 项时滚动；只有 1 项时，仅在文本宽度超出可见区域时滚动。
     */
    private fun shouldAutoScroll(): Boolean {
        // Example: width 300, paddingLeft 10, hold offset 20 and paddingRight 10 give a visible
        // width of 260. A string measuring 250 px plus 48 px of item padding totals 298, which
        // exceeds 262, so it scrolls.
        val n = items.size
        if (n <= 0) return false
        if (n > 1) return true
        val visibleWidth = width - getHoldAnchorStartPx() - paddingRight
        if (visibleWidth <= 0) return false
        val text = items.firstOrNull() ?: ""
        if (text.isEmpty()) return false
        val sample = adapterImpl.sampleTextView ?: return false
        // The sample view's padding includes the added end spacing, so the spacing counts toward
        // whether a single string overflows.
        return sample.paint.measureText(text) + sample.paddingLeft + sample.paddingRight >
            visibleWidth + alignTolerancePx
    }

    private fun stopTicker() {
        // Unlike pauseTicker, this discards the remaining hold time and every animator, so nothing
        // can be resumed afterwards.
        tickerSession++
        cancelHold()
        stopScrollAnimator()
        stopAlignAnimator()
        holdRemainingMs = 0L
        holdDeadlineUptimeMs = 0L
        phase = Phase.IDLE
    }

    /**
     * Clears the deadline as well, so a later pause does not compute a remaining time from a stale
     * value.
     */
    private fun cancelHold() {
        holdRunnable?.let { mainHandler.removeCallbacks(it) }
        holdRunnable = null
        holdDeadlineUptimeMs = 0L
    }

    private fun stopScrollAnimator() {
        scrollAnimator?.cancel()
        scrollAnimator = null
    }

    private fun stopAlignAnimator() {
        alignAnimator?.cancel()
        alignAnimator = null
    }

    /**
     * Idempotent: detach, window visibility and view visibility can all call this, and only the
     * first call saves state.
     */
    private fun pauseTicker() {
        if (paused) return
        paused = true
        pausedPhase = phase
        // Recorded so that resume skips restarting when scrolling was not needed at pause time.
        wasAutoScrollingBeforePause = shouldAutoScroll()
        // 先暂停，再在 resume 时按暂停前的 phase 恢复。
        if (phase == Phase.HOLD) {
            // Example: deadline 10,000 and now 9,200 leave 800 ms. A deadline already past gives
            // 0, so the hold fires right after resume.
            val remaining = max(0L, holdDeadlineUptimeMs - SystemClock.uptimeMillis())
            holdRemainingMs = remaining
            cancelHold()
        }
        if (phase == Phase.SCROLL) {
            // Animator 在暂停期间不会按时间累计进度，也不会回调 scrollBy；恢复后进度会连续继续。
            scrollAnimator?.pause()
        } else {
            stopScrollAnimator()
        }
        if (phase == Phase.ALIGN) {
            // SCROLL 与 ALIGN 都是“按时间 interpolate 的 ValueAnimator + scrollBy”。
            // 暂停后恢复时视觉结果会连续，避免重锚带来跳变。
            alignAnimator?.pause()
        } else {
            stopAlignAnimator()
        }
        // Phase is set to IDLE while paused. The phase to restore is kept only in pausedPhase.
        phase = Phase.IDLE
    }

    /**
     * Restores the state saved by pauseTicker. It does nothing unless the view is attached, has
     * data and is actually paused.
     */
    private fun resumeTickerIfNeeded() {
        if (!isAttachedToWindow || items.isEmpty()) return
        if (!paused) return

        // 若 RecyclerView 尚未完成首次布局，先等下一帧布局稳定，再读取锚点位置判断是否应继续 HOLD/SCROLL/ALIGN。
        val manager = layoutManager as? LinearLayoutManager
        // Without a laid-out child, anchor lookup would fail. The method re-posts itself until
        // layout exists or the view is no longer paused and attached.
        if (manager == null || manager.findFirstVisibleItemPosition() == -1) {
            post { if (paused && isAttachedToWindow) resumeTickerIfNeeded() }
            return
        }
        paused = false

        // 根据暂停前 phase 恢复。
        if (wasAutoScrollingBeforePause && shouldAutoScroll()) {
            when (pausedPhase) {
                Phase.HOLD -> {
                    phase = Phase.HOLD
                    // The current session is captured so that a later setTexts, stopTicker or
                    // width change invalidates this resumed hold.
                    val session = tickerSession
                    val runnable = Runnable {
                        if (session != tickerSession) return@Runnable
                        if (!isAttachedToWindow || !shouldAutoScroll()) {
                            return@Runnable
                        }
                        animateScrollOneItemToNext()
                    }
                    holdRunnable = runnable
                    val remaining = holdRemainingMs
                    // The deadline is rebuilt from the saved remainder, so pausing again during
                    // this hold computes the correct leftover time.
                    holdDeadlineUptimeMs = SystemClock.uptimeMillis() + remaining
                    // 按剩余保持时间重新调度。
                    mainHandler.postDelayed(runnable, max(0L, remaining))
                }
                Phase.SCROLL -> {
                    // The saved animator keeps its consumed counter and session, so resuming it
                    // continues the same pixel distance.
                    val animator = scrollAnimator
                    if (animator != null && animator.isPaused) {
                        // 先恢复原有 ValueAnimator 的时间连续性。
                        phase = Phase.SCROLL
                        animator.resume()
                    } else {
                        // 旧动画对象已不可用时，退回到“按当前真实位置补建一段连续滑动”的兜底路径。
                        continueScrollFromCurrentVisualState()
                    }
                }
                Phase.ALIGN, Phase.IDLE -> {
                    // 读取当前可见偏移，继续补最后一段滑动，避免直接瞬移或跳过当前 item。
                    continueScrollFromCurrentVisualState()
                }
            }
        } else {
            phase = Phase.IDLE
        }
    }

    /**
     * 不依赖暂停前保存的动画对象，而是直接用“当前真实可见偏移 + 锚点 item”重新锚定，
     * 并续接到下一段目标位置的滑动。
     */
    private fun continueScrollFromCurrentVisualState() {
        // Example: anchor at 30 px and the anchor item's right edge at 210 px give 180 px to
        // scroll. At 45 dp/s and density 2 (90 px/s) that takes 2000 ms.
        val manager = layoutManager as? LinearLayoutManager ?: return
        val alignedItem = findAnchorItem(manager) ?: return
        virtualPosition = alignedItem.position
        val n = items.size
        currentIndex = virtualPosition.rem(n).let { if (it < 0) it + n else it }
        onIndexChanged?.invoke(currentIndex)

        val holdPx = getHoldAnchorStartPx()
        // Measured from the right edge: scrolling it to the anchor brings the next item, which is
        // laid out right after it, to the anchor.
        val itemStart = manager.getDecoratedRight(alignedItem.view) - holdPx
        val deltaToAlign = itemStart.toFloat()
        // Within tolerance, the list is treated as already in position and goes straight into a
        // new hold.
        if (deltaToAlign <= alignTolerancePx) {
            scheduleHoldThenScrollToNext()
            return
        }

        phase = Phase.SCROLL
        stopScrollAnimator()
        stopAlignAnimator()
        val session = tickerSession
        // Despite its name, dx is the animation duration in milliseconds: distance divided by
        // pixels per second, at least 1.
        val dx = max(
            1L,
            (1000f * deltaToAlign / max(1f, speedDpPerSecond * resources.displayMetrics.density)).toLong()
        )
        var consumed = 0
        val anim = ValueAnimator.ofFloat(0f, deltaToAlign).apply {
            duration = dx
            interpolator = android.view.animation.LinearInterpolator()
            addUpdateListener {
                // The animated value is rounded and only the growth since the last frame is
                // scrolled, so the total scrolled equals the rounded target and no rounding error
                // accumulates.
                val v = (it.animatedValue as Float).roundToInt()
                val diff = v - consumed
                consumed = v
                if (diff > 0) scrollBy(diff, 0)
            }
            addListener(object : android.animation.AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: android.animation.Animator) {
                    if (session != tickerSession) return
                    if (!isAttachedToWindow || !shouldAutoScroll()) return
                    // After the scroll, the first visible position is the item that now starts at
                    // the anchor, and it becomes the new current index.
                    val first = manager.findFirstVisibleItemPosition()
                    if (first != RecyclerView.NO_POSITION) {
                        virtualPosition = first
                        val len = items.size
                        currentIndex = virtualPosition.rem(len).let { if (it < 0) it + len else it }
                        onIndexChanged?.invoke(currentIndex)
                    }
                    scheduleHoldThenScrollToNext()
                }
            })
        }
        anim.start()
        scrollAnimator = anim
    }

    /**
     * Each call starts a full holdMs hold and replaces any hold that is already pending.
     */
    private fun scheduleHoldThenScrollToNext() {
        cancelHold()
        phase = Phase.HOLD
        holdRemainingMs = holdMs
        // The deadline is saved so that pauseTicker can turn it into the remaining time.
        holdDeadlineUptimeMs = SystemClock.uptimeMillis() + holdRemainingMs

        // The runnable compares this captured session, so holds from an earlier data set or layout
        // never start a scroll.
        val session = tickerSession
        val r = Runnable {
            if (session != tickerSession) return@Runnable
            if (!isAttachedToWindow || !shouldAutoScroll()) {
                return@Runnable
            }
            animateScrollOneItemToNext()
        }
        holdRunnable = r
        mainHandler.postDelayed(r, holdRemainingMs)
    }

    /**
     * 逐像素平移一段完整 item（文本 + paddingEnd），使“当前项的右边界贴锚点”移动到下一项。
     */
    private fun animateScrollOneItemToNext() {
        // Re-reading the anchor item here keeps currentIndex tied to what is on screen when the
        // hold ends, not to a stored value.
        val manager = layoutManager as? LinearLayoutManager ?: return
        val item = findAnchorItem(manager) ?: return

        // 把当前索引也同步到实际锚点的 position（避免滑动时的 RecyclerView 布局微调导致索引漂移）
        virtualPosition = item.position
        val n = items.size
        currentIndex = virtualPosition.rem(n).let { if (it < 0) it + n else it }
        onIndexChanged?.invoke(currentIndex)

        // 仅对齐“当前项的右边界”到锚点（避免左侧被 padding/间距干扰导致卡停）。
        // 保持阶段由 holdAnchor 决定（可配置“保持位置”的相对视图偏移）：
        // - 未设置（holdOffsetPx=0）时，锚点贴在 paddingLeft 的位置
        // - 设置后，锚点会在可见内容区域内向右移动，例如：在保持时可以“先让出一部分给图片/图标”，
        //   然后再开始横向滚动。
        val holdPx = getHoldAnchorStartPx()
        val itemRightEdge = manager.getDecoratedRight(item.view)
        val deltaToAlign = (itemRightEdge - holdPx).toFloat()

        // The tolerance also covers a right edge slightly past the anchor, which gives a negative
        // delta, so the list never scrolls backwards.
        if (deltaToAlign <= alignTolerancePx) {
            // 已经到位，直接进入保持流程
            scheduleHoldThenScrollToNext()
            return
        }

        phase = Phase.SCROLL
        stopScrollAnimator()
        stopAlignAnimator()

        val session = tickerSession
        val pxDistance = deltaToAlign
        val pxPerSecond = max(1f, speedDpPerSecond * resources.displayMetrics.density)
        // Speed is clamped to at least 1 px/s so a zero or negative speed cannot divide by zero.
        // Example: 100 px at 90 px/s gives 1111 ms.
        val durationMs = max(1L, (1000f * pxDistance / pxPerSecond).toLong())

        var consumed = 0
        // The linear interpolator with a duration proportional to the distance keeps the speed at
        // speedDpPerSecond for every item, whatever its width.
        val anim = ValueAnimator.ofFloat(0f, pxDistance).apply {
            duration = durationMs
            interpolator = android.view.animation.LinearInterpolator()
            addUpdateListener {
                val v = (it.animatedValue as Float).roundToInt()
                val diff = v - consumed
                consumed = v
                if (diff > 0) {
                    // 仅用 scrollBy 做真实横向平移。
                    scrollBy(diff, 0)
                }
            }
            addListener(object : android.animation.AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: android.animation.Animator) {
                    if (session != tickerSession) return
                    if (!isAttachedToWindow || !shouldAutoScroll()) return

                    // 平移结束后刷新 currentIndex（用于后续动画起点判断与暂停/恢复）
                    val first = manager.findFirstVisibleItemPosition()
                    // NO_POSITION leaves the previous index unchanged, but the next hold is still
                    // scheduled.
                    if (first != RecyclerView.NO_POSITION) {
                        virtualPosition = first
                        val len = items.size
                        currentIndex = virtualPosition.rem(len).let { if (it < 0) it + len else it }
                        onIndexChanged?.invoke(currentIndex)
                    }

                    // 进入新的保持阶段，然后继续滚动下一项
                    scheduleHoldThenScrollToNext()
                }
            })
        }

        anim.start()
        scrollAnimator = anim
    }

    /**
     * 在 tick 开始/列表切换后，先把当前 item 的滚动起点停到锚点位置，避免从半可见状态开始滚动。
     *
     * 说明：
     * - 过程中若 RecyclerView 发生布局，用 session 判定做取消，并对齐到锚点（保持阶段由 `holdOffsetPx` 决定）。
     */
    private fun smoothAlignPositionToStart(position: Int, onAligned: () -> Unit) {
        smoothAlignPositionToStartInternal(position, onAligned, retryCount = 0)
    }

    /**
     * The retry count limits how many times the method posts again while waiting for the target
     * view to be laid out.
     */
    private fun smoothAlignPositionToStartInternal(position: Int, onAligned: () -> Unit, retryCount: Int) {
        val manager = layoutManager as? LinearLayoutManager ?: return
        phase = Phase.ALIGN
        stopAlignAnimator()
        val session = tickerSession

        // 先把布局对齐到目标 position（如果该 position 尚未 attach，可能会失败，因此后面做兜底重试）
        if (manager.findFirstVisibleItemPosition() == RecyclerView.NO_POSITION) {
            // The jump happens only when nothing is laid out. Otherwise the already visible item
            // is scrolled smoothly, with no jump.
            manager.scrollToPositionWithOffset(position, getHoldAnchorOffsetPx())
        }

        // Posting waits for the pending layout so that findViewByPosition can see the target.
        post {
            if (session != tickerSession || !isAttachedToWindow) return@post

            val pos = manager.findViewByPosition(position)
            // The target is retried up to 3 more times, 4 attempts in total. After that, onAligned
            // is not called and phase remains ALIGN.
            if (pos == null) {
                // 兜底：最多重试 3 次，防止无限循环
                if (retryCount < 3) {
                    post { smoothAlignPositionToStartInternal(position, onAligned, retryCount + 1) }
                }
                return@post
            }

            val holdPx = getHoldAnchorStartPx()
            // This aligns the item's left edge, unlike the scroll step, which aligns the right
            // edge of the item before it.
            val deltaXFloat = (pos.left - holdPx).toFloat()
            val deltaX = deltaXFloat.toInt()
            // An item already past the anchor counts as aligned instead of being scrolled back to
            // the right.
            if (deltaX < -alignTolerancePx) {
                // 该项左边界已越过锚点，不再回退，直接视为对齐完成
                onAligned()
                return@post
            }
            if (abs(deltaX) <= alignTolerancePx) {
                onAligned()
                return@post
            }

            val pxPerSecond = max(1f, speedDpPerSecond * resources.displayMetrics.density)
            // Example: left edge at 130 and anchor at 30 give 100 px, which takes 1111 ms at 90
            // px/s.
            val durationMs = max(1L, (1000f * abs(deltaX) / pxPerSecond).toLong())

            var consumed = 0
            val anim = ValueAnimator.ofFloat(0f, deltaXFloat).apply {
                duration = durationMs
                interpolator = android.view.animation.LinearInterpolator()
                addUpdateListener {
                    val v = (it.animatedValue as Float).roundToInt()
                    val diff = v - consumed
                    consumed = v
                    if (diff != 0) {
                        scrollBy(diff, 0)
                    }
                }
                addListener(object : android.animation.AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: android.animation.Animator) {
                        if (session != tickerSession) return
                        onAligned()
                    }
                })
            }
            anim.start()
            alignAnimator = anim
        }
    }

    /**
     * 滚动条目的基础起点（向下取整到 items 长度的倍数），用于让“当前 item”落在同一个模 items.size 的索引上。
     */
    private fun infiniteListStartBase(listSize: Int): Int {
        // Example: Int.MAX_VALUE / 2 is 1073741823, and for 4 items the remainder is 3, giving a
        // base of 1073741820. Starting mid-range leaves room to scroll forward.
        if (listSize <= 0) return 0
        val max = Int.MAX_VALUE / 2
        return max - (max % listSize)
    }

    /**
     * Pairs an adapter position with its laid-out view, so callers can read both the index and the
     * edges.
     */
    private data class AnchorItem(val position: Int, val view: View)

    /**
     * Clamped to the content width, so an offset larger than the view cannot place the anchor
     * outside it. Before layout, the width is 0 and this returns 0.
     */
    private fun getHoldAnchorOffsetPx(): Int {
        val contentWidth = (width - paddingLeft - paddingRight).coerceAtLeast(0)
        return holdOffsetPx.coerceAtMost(contentWidth)
    }

    private fun getHoldAnchorStartPx(): Int = paddingLeft + getHoldAnchorOffsetPx()

    /**
     * Picks the child that covers the point just right of the anchor. If none does, it falls back
     * to the first visible item.
     */
    private fun findAnchorItem(manager: LinearLayoutManager): AnchorItem? {
        val anchorStart = getHoldAnchorStartPx()

        // 优先用“覆盖锚点位置/接近锚点位置”的 child。
        val count = manager.childCount
        for (i in 0 until count) {
            val child = manager.getChildAt(i) ?: continue
            val left = manager.getDecoratedLeft(child)
            val right = manager.getDecoratedRight(child)
            // Testing at anchor + tolerance makes an item whose right edge is within tolerance of
            // the anchor count as passed. Example: with anchor 30 and tolerance 2, an item
            // spanning 0 to 32 is skipped and the one starting at 32 is chosen.
            if (left <= anchorStart + alignTolerancePx && right > anchorStart + alignTolerancePx) {
                val pos = getChildAdapterPosition(child)
                if (pos != NO_POSITION) return AnchorItem(pos, child)
            }
        }

        // 兜底：拿 first visible 作为锚点对象
        val first = manager.findFirstVisibleItemPosition()
        if (first == NO_POSITION) return null
        // If the view for the first visible position is not found, the first child view is used
        // with that position.
        val child = manager.findViewByPosition(first) ?: getChildAt(0) ?: return null
        return AnchorItem(first, child)
    }

    private class TickerViewHolder(val textView: TextView) : RecyclerView.ViewHolder(textView)

    private inner class TickerAdapter : RecyclerView.Adapter<TickerViewHolder>() {
        /**
         * The adapter keeps its own reference, set through setData, and that is the list it binds
         * from.
         */
        private var items: List<String> = emptyList()

        /** 最近创建的条目 TextView，用于测量文本宽度，并与 [itemTextColor]/[itemTextSizeSp] 同步。 */
        var sampleTextView: TextView? = null
            private set

        fun applyTextStyleToSample() {
            sampleTextView?.let { applyTextStyle(it) }
        }

        fun setData(newItems: List<String>) {
            items = newItems
            notifyDataSetChanged()
        }

        /**
         * Positions are never negative, so position.rem(size) in onBindViewHolder always gives a
         * valid index.
         */
        override fun getItemCount(): Int {
            if (items.isEmpty()) return 0
            // 虚拟无限列表：通过不断递增滚动坐标来形成循环滚动效果
            return Int.MAX_VALUE
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TickerViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(
                    R.layout.item_ai_selection_entry_marquee,
                    parent,
                    false
                ) as TextView
            // 在单条间距（尾部）添加一小段空隙
            val spacingPx = (ITEM_SPACING_END_DP * parent.context.resources.displayMetrics.density).toInt()
            // The spacing is added to paddingRight, so it makes the item wider instead of adding a
            // gap between items.
            view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight + spacingPx, view.paddingBottom)
            applyTextStyle(view)
            // The most recently created view becomes the measuring sample. It already carries the
            // added end spacing and the current style settings.
            sampleTextView = view
            return TickerViewHolder(view)
        }

        override fun onBindViewHolder(holder: TickerViewHolder, position: Int) {
            val size = items.size
            if (size == 0) return
            // Example: with 4 strings, position 1073741822 binds string 2.
            val idx = position.rem(size)
            val text = items[idx]

            // 点击回调由外部统一管理
            val clickPosition = idx
            // Both values are captured from this bind, so a click reports the string that was
            // shown, not the adapter position.
            val displayText = text
            applyTextStyle(holder.textView)
            holder.textView.text = text
            // 可见宽度未就绪时，updateTickerItemLayout 内部会 post 后再应用到 layoutParams
            updateTickerItemLayout(holder = holder, text = text)
            holder.textView.setOnClickListener {
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
                onItemClick?.invoke(clickPosition, displayText)
            }
        }
    }

    /**
     * Null settings are skipped and leave whatever the view already has.
     */
    private fun applyTextStyle(tv: TextView) {
        itemTextColor?.let { tv.setTextColor(it) }
        itemTextSizeSp?.let { tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, it) }
    }

    /**
     * 根据文本与 padding 动态调整每个滚动单元的实际宽度：
     * - 内容宽度超出可见宽度时，宽度保持 WRAP_CONTENT
     * - 否则让 item 占满可见宽度，从而在 hold 阶段把保持位固定在同一 x 上
     */
    private fun updateTickerItemLayout(holder: TickerViewHolder, text: String) {
        // Example: visible width 260 and a 120 px string with 48 px of padding gives 168, so the
        // item takes 260 px. The next item then starts off screen, and each string reaches the
        // anchor on its own.
        val tv = holder.textView
        // The visible width is counted from the hold anchor, not from paddingLeft, so a filled
        // item starts at the anchor and ends at the right padding.
        val visibleWidth = width - getHoldAnchorStartPx() - paddingRight
        // Before the view has a width, this is 0 or less, so it is recomputed on the item's next
        // frame until a width exists.
        if (visibleWidth <= 0) {
            // 首次测量时可能还没准备好尺寸，稍后再更新一次
            tv.post { updateTickerItemLayout(holder, text) }
            return
        }

        val textWidth = tv.paint.measureText(text)
        val contentWidth = textWidth + tv.paddingLeft + tv.paddingRight
        val shouldFillViewport = contentWidth <= visibleWidth + alignTolerancePx

        val lp = (holder.itemView.layoutParams as? RecyclerView.LayoutParams)
            ?: RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )

        // Long strings keep WRAP_CONTENT and scroll across their whole width. Short ones are
        // padded out to one viewport each.
        lp.width = if (shouldFillViewport) visibleWidth else ViewGroup.LayoutParams.WRAP_CONTENT
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
        holder.itemView.layoutParams = lp
    }
}

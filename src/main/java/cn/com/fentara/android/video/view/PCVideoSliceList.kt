/*
 * Shows a video's non-skin segments as a horizontal strip of clickable chips and highlights the
 * chip for the current playback position. setData builds one inflated item view per segment, and
 * currentPosition maps a position to a segment index and calls setSelect, which restyles every
 * chip and scrolls the chosen one to the center. Clicking a chip and receiving OnDragPosition
 * events both go through the VideoDetailPlayViewModel found on attach. The segments list,
 * selectIndex and the children of list must stay in step, because setSelect binds children by the
 * same index the segments use.
 */
package cn.com.fentara.android.video.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.HorizontalScrollView
import android.widget.LinearLayout

import androidx.core.view.children
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.findViewTreeLifecycleOwner

import cn.com.dalbelia.android.browser.databinding.ViewVideoSliceItemBinding
import cn.com.dalbelia.android.browser.ui.scrollToCenter
import cn.com.fentara.android.browser.utils.Res
import cn.com.fentara.android.common.isSameList
import cn.com.fentara.android.community.util.observerEvent
import cn.com.fentara.android.util.TimeConvert
import cn.com.fentara.android.video.data.AiVideoSegment
import cn.com.fentara.android.video.fragment.VideoDetailPlayViewModel
import cn.com.fentara.android.video.fragment.VideoPlayUiEvent

class PCVideoSliceList @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : HorizontalScrollView(context, attrs, defStyleAttr) {
    /**
     * Sole child of the scroll view; its children are ordered exactly like segments.
     */
    private val list = LinearLayout(context)
    private var lifecycleOwner: LifecycleOwner? = null
    private val itemHeight = Res.dp2px(30f)
    private val itemSpace = Res.dp2px(8f)
    private val firstItemMarginStart = Res.dp2px(16f)
    private var viewModel: VideoDetailPlayViewModel? = null
    private var selectItem: ViewVideoSliceItemBinding? = null
    /**
     * -1 means no chip is selected; currentPosition compares against it to skip redundant
     * restyling.
     */
    private var selectIndex = -1
    private val segments = mutableListOf<AiVideoSegment>()
    /**
     * Last known total length, reused by chip clicks when they post a seek event.
     */
    private var duration = 0L

    init {
        list.orientation = LinearLayout.HORIZONTAL
        addView(list, LayoutParams.WRAP_CONTENT, itemHeight)
        overScrollMode = View.OVER_SCROLL_NEVER
        isHorizontalScrollBarEnabled = false
        // Hidden until setData receives at least one usable segment.
        visibility = View.GONE
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The view model is looked up here rather than in init because the view-tree owner is only
        // reachable once attached.
        lifecycleOwner = findViewTreeLifecycleOwner()
        lifecycleOwner?.let { owner ->
            (owner as? ViewModelStoreOwner)?.let {
                viewModel = ViewModelProvider(it)[VideoDetailPlayViewModel::class.java]
                viewModel?.let { m ->
                    m.viewEvents.observerEvent(owner) {
                        // These events come from any sender on the shared view model, including
                        // this view's own chip clicks, so a click selects its chip through this
                        // path.
                        if (it is VideoPlayUiEvent.OnDragPosition) {
                            // A non-positive duration in the event keeps the previously stored
                            // value.
                            if (it.duration > 0) {
                                duration = it.duration
                            }
                            currentPosition(it.position, duration)
                        }
                    }
                }
            }
        }
    }

    fun setData(videoSegments: List<AiVideoSegment>?) {
        val datas = videoSegments ?: emptyList()
        // Segments flagged skinSegment are never shown.
        val newList = datas.filterNot { it.skinSegment }
        if (newList.isEmpty()) {
            visibility = View.GONE
            return
        }
        visibility = View.VISIBLE
        // When isSameList reports the new list matches the current one, the existing views and
        // selection are kept.
        if (this.segments.isSameList(newList)) {
            return
        }
        // Selection is reset because the old binding and index refer to views removed below.
        this.selectItem = null
        this.selectIndex = -1
        this.segments.clear()
        this.segments.addAll(newList)

        list.removeAllViews()
        segments.forEachIndexed { index, item ->
            val layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT)
            layoutParams.marginEnd = itemSpace
            // Only the first chip gets a leading margin; every chip gets a trailing gap.
            layoutParams.marginStart = if (index == 0) {
                firstItemMarginStart
            } else {
                0
            }
            val view = buildView(item, index)
            list.addView(view, layoutParams)
        }
    }

    private fun buildView(item: AiVideoSegment, index: Int): View {
        val startTimeStamp = item.startTimeStamp
        val binding = ViewVideoSliceItemBinding.inflate(LayoutInflater.from(context))
        binding.title.text = TimeConvert.changeTimeStr(startTimeStamp) + " " + item.title
        binding.root.setOnClickListener {
            // Clicking the already selected chip does nothing; otherwise it asks the player to
            // seek to the segment start.
            if (index != selectIndex) {
                viewModel?.sendEvent(VideoPlayUiEvent.OnDragPosition(startTimeStamp, duration))
                viewModel?.viewState?.value?.trackDalbeLiaVideoElementClick(
                    "点击切换进度"
                )
            }
        }
        return binding.root
    }

    fun onIsPlayingChanged(isPlaying: Boolean) {
        selectItem?.ivPlay?.doPause(!isPlaying)
    }

    /**
     * Picks the segment that contains position, or the segment whose gap after it contains
     * position. For example, with segments [0,10) and [20,30), position 15 selects index 0 and
     * position 30 selects index 1. A position before the first start gives -1, and one past the
     * last end gives the last index.
     */
    fun currentPosition(position: Long, duration: Long) {
        this.duration = duration
        if (segments.isEmpty()) return
        var index = -1 // 默认不选中
        val firstStartTimeStamp = segments.first().startTimeStamp
        val lastEndTimeStamp = segments.last().endTimeStamp

        if (position >= firstStartTimeStamp && position <= lastEndTimeStamp) {
            // 有选中的，然后进行逻辑处理
            val size = segments.size
            for (i in 0 until size) {
                val current = segments.get(i)
                val next = segments.getOrNull(i + 1)
                if (current.isInRange(position) ||
                    position >= current.endTimeStamp && (next == null || position < next.startTimeStamp)
                ) {
                    index = i
                    break
                }
            }
        } else if (position >= firstStartTimeStamp) {
            index = segments.lastIndex
        }

        // Unchanged selection skips rebinding every child and re-scrolling.
        if (index == this.selectIndex) return
        this.selectIndex = index
        setSelect(index)
    }

    private fun AiVideoSegment?.isInRange(position: Long): Boolean {
        if (this == null) return false
        // Start is inclusive and end exclusive; the end itself is caught by the gap rule in
        // currentPosition.
        return position >= startTimeStamp && position < endTimeStamp
    }

    private fun setSelect(index: Int) {
        selectItem = null
        // Binds each existing child again instead of keeping bindings, so only selectItem is held
        // between calls.
        list.children.forEachIndexed { idx, view ->
            val b = ViewVideoSliceItemBinding.bind(view)
            if (idx == index) {
                selectItem = b
                b.ivPlay.doPause(pause = false)
                b.root.isSelected = true
            } else {
                b.ivPlay.doPause(pause = true, hideWhenPause = true)
                b.root.isSelected = false
            }
        }
        scrollToCenter(index)
    }

    private fun scrollToCenter(targetIndex: Int) {
        val item = list.getChildAt(targetIndex)
        (this as HorizontalScrollView).scrollToCenter(item)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Re-centers the selected chip after a resize; the 50 ms delay leaves time for the new
        // layout to settle first.
        if (selectIndex >= 0) {
            postDelayed({
                scrollToCenter(selectIndex)
            }, 50)
        }

    }
}

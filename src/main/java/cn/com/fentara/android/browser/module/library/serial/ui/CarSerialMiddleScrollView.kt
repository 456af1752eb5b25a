/*
 * Shows a list of MiddleInfo entries in one row and, when there are two or more, rotates through
 * them with a vertical slide. The row uses two alternating slots, middleCl1 and middleCl2, that
 * share dataList and scrollIndex. bindData resets all state, fills the first slot and schedules
 * scrollRunnable. Each run of scrollRunnable fills both slots, slides the outgoing one up by 36dp
 * while the incoming one rises from 36dp below, advances scrollIndex and reposts itself. Attaching
 * to a window restarts the loop and detaching stops it, and clicks report the entry at scrollIndex
 * through OnActionCallback.
 */
package cn.com.fentara.android.browser.module.library.serial.ui

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import cn.com.dalbelia.android.browser.R
import cn.com.dalbelia.android.browser.databinding.ViewCarSerialMiddleScrollBinding
import cn.com.fentara.android.browser.model.NewCarSerialApiModel
import cn.com.fentara.android.browser.utils.Res
import cn.com.fentara.android.common.rongyun.call.util.GlideUtils
import cn.com.fentara.android.helper.DrawableUtil

/**
 * 多条文本滚动显示
 */
class CarSerialMiddleScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {
    private val binding = ViewCarSerialMiddleScrollBinding.inflate(LayoutInflater.from(context), this)
    var onActionCallback: OnActionCallback? = null
    private val dataList = arrayListOf<NewCarSerialApiModel.MiddleInfo>()
    private var scrollIndex = 0
    private val handler = Handler(Looper.getMainLooper())
    private val scrollRunnable = object : Runnable {
        override fun run() {
            // With fewer than two entries the runnable returns without reposting, so the loop ends
            // there.
            if (dataList.size < 2) {
                return
            }
            // The parity of scrollIndex picks which slot holds the current entry. Both slots are
            // rewritten and both animators set explicit start values, so the swap still looks
            // right when wrap-around puts two even indices in a row, as with three entries going 2
            // then 0.
            if (scrollIndex % 2 == 0) {
                val curData = dataList[scrollIndex]
                // The last entry pairs with the first, so for three entries index 2 shows
                // dataList[2] then dataList[0].
                val nextData = if (scrollIndex < dataList.size - 1) {
                    dataList[scrollIndex + 1]
                } else {
                    dataList[0]
                }
                setTextAndImage(binding.middleCl1, binding.middleTv1, binding.middleIv1, binding.middleBigIv1, curData)
                setTextAndImage(binding.middleCl2, binding.middleTv2, binding.middleIv2, binding.middleBigIv2, nextData)
            } else {
                val curData = dataList[scrollIndex]
                val nextData = if (scrollIndex < dataList.size - 1) {
                    dataList[scrollIndex + 1]
                } else {
                    dataList[0]
                }
                setTextAndImage(binding.middleCl2, binding.middleTv2, binding.middleIv2, binding.middleBigIv2, curData)
                setTextAndImage(binding.middleCl1, binding.middleTv1, binding.middleIv1, binding.middleBigIv1, nextData)
            }
            // bindData leaves middleCl2 INVISIBLE, so it only appears once scrolling starts.
            binding.middleCl2.visibility = View.VISIBLE
            val animation1 = ObjectAnimator.ofFloat(
                if (scrollIndex % 2 == 0) binding.middleCl1 else binding.middleCl2,
                "translationY",
                0f,
                -Res.dp2px(36f).toFloat()
            )
            val animation2 = ObjectAnimator.ofFloat(
                if (scrollIndex % 2 == 0) binding.middleCl2 else binding.middleCl1,
                "translationY",
                Res.dp2px(36f).toFloat(),
                0f
            )
            // Any set still running is stopped before a new one replaces it, so two sets never
            // drive the same slots.
            cancelAnimator()
            animatorSet = AnimatorSet().apply {
                duration = 500L
                playTogether(animation1, animation2)
                start()
            }
            // After this step scrollIndex names the entry that has just slid in, which is what the
            // root click listener reports.
            if (scrollIndex < dataList.size - 1) {
                scrollIndex++
            } else {
                scrollIndex = 0
            }
            // The delay counts from the start of this run, so the 500ms slide falls inside each
            // 4500ms period.
            handler.postDelayed(this, 4500L)
        }
    }
    /**
     * This stays uninitialised until the first scroll; cancelAnimator depends on runCatching to
     * get past that case.
     */
    private lateinit var animatorSet: AnimatorSet

    fun cancelAnimator() {
        // runCatching swallows the exception thrown when animatorSet has never been assigned.
        runCatching {
            animatorSet.cancel()
        }
    }

    interface OnActionCallback {
        fun onMoreClick(list: ArrayList<NewCarSerialApiModel.MiddleInfo>)
        fun onItemClick(middleInfo: NewCarSerialApiModel.MiddleInfo)
        fun onItemExposure(middleInfo: NewCarSerialApiModel.MiddleInfo)
    }

    fun bindData(infoList: List<NewCarSerialApiModel.MiddleInfo?>?) {
        dataList.clear()
        dataList.addAll(infoList?.filterNotNull() ?: emptyList())
        // Exposure is reported for every non-null entry at once, at bind time, and only reaches a
        // callback that was set before bindData.
        exposure(dataList)
        visibility = if (dataList.isNotEmpty()) View.VISIBLE else View.GONE
        // This clears every pending post, including scrollRunnable, so rebinding never runs two
        // loops at once.
        handler.removeCallbacksAndMessages(null)
        // These reset the slot positions and hide the second slot, which may have been left
        // mid-scroll.
        binding.middleCl1.translationY = 0f
        binding.middleCl2.visibility = View.INVISIBLE
        cancelAnimator()
        if (dataList.isNotEmpty()) {
            scrollIndex = 0
            setTextAndImage(binding.middleCl1, binding.middleTv1, binding.middleIv1, binding.middleBigIv1, dataList[0])
            val drawable = if (dataList.size > 1) {
                Res.getDrawable(R.drawable.img_car_serial_middle_scroll_arrow_down)
            } else {
                Res.getDrawable(R.drawable.img_car_serial_bottom_tab_arrow_1)
            }
            // setCompoundDrawables needs explicit bounds: the down arrow for lists is 6x4dp, and
            // the single-entry arrow is 4x6dp.
            drawable.setBounds(0, 0, Res.dp2px(if (dataList.size > 1) 6f else 4f), Res.dp2px(if (dataList.size > 1) 4f else 6f))
            binding.middleArrowTv.visibility = View.VISIBLE
            if (dataList.size > 1) {
                binding.middleArrowTv.text = "更多${dataList.size}条"
                // The first slide comes 5000ms after binding, and later slides come every 4500ms.
                handler.postDelayed(scrollRunnable, 5000L)
            } else {
                binding.middleArrowTv.text = ""
                val curData = dataList[0]
                // With one entry the arrow is hidden when it has a big image, or when it has
                // neither appUrl nor popInfoVO.
                if (!curData.bigIconUrl.isNullOrBlank()) {
                    // 大图
                    binding.middleArrowTv.visibility = View.GONE
                } else {
                    // 文本图标
                    if (curData.appUrl.isNullOrBlank() && curData.popInfoVO == null) {
                        binding.middleArrowTv.visibility = View.GONE
                    } else {
                        binding.middleArrowTv.visibility = View.VISIBLE
                    }
                }
            }
            binding.middleArrowTv.setCompoundDrawables(null, null, drawable, null)
        }
        binding.root.setOnClickListener {
            // The range check keeps an empty list from throwing.
            if (scrollIndex in dataList.indices) {
                onActionCallback?.onItemClick(dataList[scrollIndex])
            }
        }
        binding.middleArrowTv.setOnClickListener {
            if (dataList.size <= 0) {
                return@setOnClickListener
            }
            // With a single entry the arrow click does nothing.
            if (dataList.size > 1) {
                onActionCallback?.onMoreClick(dataList)
            }
        }
    }

    fun exposure(list: ArrayList<NewCarSerialApiModel.MiddleInfo>) {
        for (data in list) {
            onActionCallback?.onItemExposure(data)
        }
    }

    /**
     * 根据是否有文本、图标、大图控制其显示与隐藏，以及宽度。
     * 优先级：大图>文本图标>仅文本
     */
    fun setTextAndImage(parentView: View, textView: TextView, imageView: ImageView, bigImageView: ImageView, middleInfo: NewCarSerialApiModel.MiddleInfo) {
        // Text, icon and big image each count as present only when their value is non-blank.
        val hasText = !middleInfo.text.isNullOrBlank()
        val hasIcon = !middleInfo.iconUrl.isNullOrBlank()
        val hasBigIcon = !middleInfo.bigIconUrl.isNullOrBlank()
        (parentView.layoutParams as LayoutParams).apply {
            // By default the slot ends at the arrow's start; -1 removes the end-to-end constraint.
            endToStart = binding.middleArrowTv.id
            endToEnd = -1
            parentView.layoutParams = this
        }
        // The arrow is shared by both slots, so the item set last decides its background. In
        // scrollRunnable that is the incoming entry.
        binding.middleArrowTv.background = null
        if (hasBigIcon) {
            // 大图
            textView.visibility = View.GONE
            imageView.visibility = View.GONE
            bigImageView.visibility = View.VISIBLE
            imageView.setImageDrawable(null)
            // 跳转按钮需要放在大图中
            GlideUtils.loadImage(middleInfo.bigIconUrl, bigImageView)
            (parentView.layoutParams as LayoutParams).apply {
                // A big image stretches the slot to the parent's end (0 is the parent id), so the
                // arrow sits over the image on a rounded, translucent white background.
                endToStart = -1
                endToEnd = 0
                parentView.layoutParams = this
            }
            binding.middleArrowTv.background = DrawableUtil.getGradientDrawable(Color.parseColor("#E6FFFFFF"), Res.dp2px(4f))
        } else if (hasText && hasIcon) {
            // 文本图标
            textView.visibility = View.VISIBLE
            imageView.visibility = View.VISIBLE
            bigImageView.visibility = View.GONE
            textView.text = middleInfo.text
            (textView.layoutParams as LayoutParams).apply {
                // Text next to an icon gets an 8dp start margin, while text alone gets 12dp.
                marginStart = Res.dp2px(8f)
                textView.layoutParams = this
            }
            val iconWidth = middleInfo.iconWidth
            val iconHeight = middleInfo.iconHeight
            // The icon keeps its aspect ratio at 16dp high. For a 54x16 icon, scale is 3.375 and
            // the width is 3.375 times dp2px(16). A missing or zero size falls back to the fixed
            // ratio, which also avoids dividing by zero.
            val scale = if (iconWidth != null && iconHeight != null && iconWidth != 0 && iconHeight != 0) {
                iconWidth.toFloat() / iconHeight.toFloat()
            } else {
                4.1538463f
            }
            (imageView.layoutParams as MarginLayoutParams).apply {
                height = Res.dp2px(16f)
                width = (scale * this.height).toInt()
                imageView.layoutParams = this
            }
            GlideUtils.loadImage(middleInfo.iconUrl, imageView)
        } else if (hasText) {
            // 仅文本
            textView.visibility = View.VISIBLE
            imageView.visibility = View.GONE
            bigImageView.visibility = View.GONE
            textView.text = middleInfo.text
            (textView.layoutParams as LayoutParams).apply {
                marginStart = Res.dp2px(12f)
                textView.layoutParams = this
            }
        } else {
            // An entry with only an icon, or with nothing, hides all three views.
            textView.visibility = View.GONE
            imageView.visibility = View.GONE
            bigImageView.visibility = View.GONE
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The pending post is removed first so that a second attach does not queue the runnable
        // twice.
        handler.removeCallbacks(scrollRunnable)
        if (dataList.size > 1) {
            handler.postDelayed(scrollRunnable, 5000L)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // scrollIndex is kept, so a later attach resumes from the entry that was shown last.
        handler.removeCallbacks(scrollRunnable)
        cancelAnimator()
    }
}

/*
 * Shows a car-series AI entry card whose ticker cycles through question texts, changing the logo
 * to match the item on screen. setData filters the items, resets the ticker and loads the first
 * logo. After that, the ticker's onIndexChanged callback updates currentIndex and the logo. A tap
 * on a ticker item or on the card opens the appUrl of the item at that index.
 */
package cn.com.fentara.android.browser.module.library.serial.ui

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible

import cn.com.dalbelia.android.browser.R
import cn.com.dalbelia.android.browser.databinding.ViewCarSeriesAiEntryBinding
import cn.com.fentara.android.browser.arch.ContextHelper
import cn.com.fentara.android.browser.module.library.serial.data.AIQuestionEntryItem
import cn.com.fentara.android.browser.utils.AppUriJumpUtils

import com.bumptech.glide.Glide
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

/**
 * 车系页 AI 入口：整卡点击跳转当前轮播项的链接。
 * 轮播文案支持点击。
 */
class CarSerialAiEntryHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    companion object {
        /** 每条停留约 2 秒 */
        private const val HOLD_MS = 2000L
        /** 滚动速度约 45dp/s */
        private const val SPEED_DP_PER_SECOND = 45f
    }

    private val binding: ViewCarSeriesAiEntryBinding =
        ViewCarSeriesAiEntryBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Holds only the items with non-blank text, so their indexes match the strings given to the
     * ticker.
     */
    private var items: List<AIQuestionEntryItem> = emptyList()
    /**
     * The index the ticker currently shows. A tap on the card uses it to choose which link to
     * open.
     */
    private var currentIndex = 0

    init {
        binding.aiEntryTicker.holdMs = HOLD_MS
        binding.aiEntryTicker.speedDpPerSecond = SPEED_DP_PER_SECOND
        binding.aiEntryTicker.itemTextSizeSp = 12f
        binding.aiEntryTicker.itemTextColor = Color.parseColor("#2D313E")
        // Each time the ticker moves on, the stored index and the logo are updated, so a card tap
        // opens the link that is on screen.
        binding.aiEntryTicker.onIndexChanged = { index ->
            currentIndex = index
            loadLogo(items.getOrNull(index))
        }
        binding.aiEntryTicker.onItemClick = { index, _ ->
            dispatchUrlByIndex(index)
        }
        binding.cardView.setOnClickListener {
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
            dispatchUrlByIndex(currentIndex)
        }
    }

    fun setData(model: List<AIQuestionEntryItem>?) {
        // Blank or null texts are removed, and a null list becomes empty. For example, three items
        // where the second is blank become two ticker lines at indexes 0 and 1.
        items = model?.filter { !it.text.isNullOrBlank() } ?: emptyList()
        val visible = items.isNotEmpty()
        isVisible = visible
        // With nothing to show, the card is hidden and the ticker is given an empty list so it
        // stops cycling.
        if (!visible) {
            currentIndex = 0
            binding.aiEntryTicker.setTexts(emptyList())
            return
        }
        currentIndex = 0
        binding.aiEntryTicker.setTexts(items.map { it.text ?: "" })
        loadLogo(items[0])
    }

    private fun loadLogo(item: AIQuestionEntryItem?) {
        // Any exception thrown by the Glide load is caught and ignored. A null picUrl or a failed
        // load shows the default AI entry icon.
        runCatching {
            Glide.with(binding.aiEntryLogo)
                .load(item?.picUrl)
                .placeholder(
                    R.drawable.transparent
                )
                .error(R.drawable.ic_ai_entry)
                .into(binding.aiEntryLogo)
        }
    }

    private fun dispatchUrlByIndex(index: Int) {
        // Nothing happens when the index is out of range or the item's appUrl is null or blank.
        items.getOrNull(index)?.appUrl?.takeIf { it.isNotBlank() }?.let {
            AppUriJumpUtils.dispatchByUrl(ContextHelper.getActivity(context), null, it, 0, "车系页_顶部入口")
        }
    }
}

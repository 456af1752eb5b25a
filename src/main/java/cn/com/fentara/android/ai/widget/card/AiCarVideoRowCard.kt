/*
 * Shows a horizontally scrolling row of videos from a CarVideoRowCardData. bind keeps the data and
 * submits its videos to the adapter. When a video is clicked, the adapter callback tracks the
 * click with the video's articleId and forwards the video's jumpLink, with the card's belongModel,
 * to itemClick.
 */
package cn.com.fentara.android.ai.widget.card

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import cn.com.dalbelia.android.browser.databinding.ViewAiCarVideoRowBinding
import cn.com.dalbelia.android.browser.ui.recyclerview.LinearSpacingItemDecoration
import cn.com.fentara.android.ai.AiSensorHelper
import cn.com.fentara.android.ai.CardItemClickCallback
import cn.com.fentara.android.ai.markwon.CarVideoRowCardData

class AiCarVideoRowCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    private val binding: ViewAiCarVideoRowBinding
    private val videoRowAdapter = AiCarVideoRowAdapter {
        // A click before the first bind is ignored. Later clicks use the most recently bound card.
        val data = data ?: return@AiCarVideoRowAdapter
        AiSensorHelper.trackDalbeLiaAIExpertContentCardClick(data.cardName, data.cardName + "-点击", null, it.articleId.toString())
        itemClick?.jumpUrl(data.belongModel, it.jumpLink)
    }

    init {
        binding = ViewAiCarVideoRowBinding.inflate(LayoutInflater.from(context), this)
        binding.videoRv.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = videoRowAdapter
            itemAnimator = null
            addItemDecoration(LinearSpacingItemDecoration.Builder(context, 8f).build())
            // Items are spaced by the decoration built with 8f. setHasFixedSize tells RecyclerView
            // that adapter changes do not resize the list itself.
            setHasFixedSize(true)
        }
    }

    private var data: CarVideoRowCardData? = null

    var itemClick: CardItemClickCallback? = null

    fun bind(data: CarVideoRowCardData) {
        // The data is stored before the list is submitted, so clicks on the new items are tracked
        // under the new card.
        this@AiCarVideoRowCard.data = data
        videoRowAdapter.submitList(data.videos)
    }
}

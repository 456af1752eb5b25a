/*
 * Shows an evaluation card for a car serial, with up to two content items and a see-more button.
 * bind stores the card data and fills the two item slots from the model's recommend list. The
 * see-more handler and the item listeners read that stored data when tapped, so they do nothing
 * before bind. See-more navigates to the serial page and then tracks, while an item tap tracks
 * first and then asks itemClick to open the content's appUrl.
 */
package cn.com.fentara.android.ai.widget.card

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.text.buildSpannedString
import androidx.core.text.color
import androidx.core.view.isInvisible
import cn.com.dalbelia.android.browser.R
import cn.com.dalbelia.android.browser.data.entity.model.asAppContent
import cn.com.dalbelia.android.browser.data.entity.serial.AppContent
import cn.com.dalbelia.android.browser.databinding.ViewAiCarSerialContentCardBinding
import cn.com.fentara.android.ai.AiHelper
import cn.com.fentara.android.ai.AiSensorHelper
import cn.com.fentara.android.ai.CardItemClickCallback
import cn.com.fentara.android.ai.markwon.CarSerialContentCardData

class AiCarSerialContentCard @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {
    /**
     * The two-argument inflate attaches the layout to this view.
     */
    private val binding = ViewAiCarSerialContentCardBinding.inflate(LayoutInflater.from(context), this)
    private var data: CarSerialContentCardData? = null
    var itemClick: CardItemClickCallback? = null

    init {
        // Only the first half of the title gets the main text colour, and the rest keeps the
        // view's default colour.
        binding.tvTitle.text = buildSpannedString {
            color(context.getColor(R.color.ai_main_text_color)) {
                append("看测评")
            }
            append("·知全貌")
        }
        binding.visitMore.setOnClickListener {
            toCarSerialPage()
        }
        AiHelper.buildInterceptTouch(binding.visitMore)
    }

    private fun toCarSerialPage() {
        data?.let {
            itemClick?.toCarSerialPage(it.belongModel, it.model.serialGroupId)
            AiSensorHelper.trackDalbeLiaAIExpertContentCardClick(
                it.cardName,
                "${it.cardName}_查看更多"
            )
        }
    }

    /**
     * The event passes null in the serial id slot and the content's articleId as text.
     */
    private fun buildClickListener(content: AppContent) =
        View.OnClickListener {
            data?.let {
                AiSensorHelper.trackDalbeLiaAIExpertContentCardClick(
                    it.cardName,
                    "${it.cardName}_内容",
                    null,
                    content.articleId.toString()
                )
                itemClick?.jumpUrl(it.belongModel, content.appUrl)
            }
        }

    fun bind(data: CarSerialContentCardData) {
        this.data = data
        // Null entries, and entries that asAppContent turns into null, are dropped before the
        // first two are taken; for example [null, a, b, c] yields a and b.
        val recommendList = data.model.recommendList.orEmpty()
        val recommendAppContentList = recommendList.filterNotNull()
            .map { it.asAppContent() }
            .filterNotNull()
            .take(2)

        val content1 = recommendAppContentList.getOrNull(0)
        val content2 = recommendAppContentList.getOrNull(1)
        // isInvisible keeps the empty slot's space, so one item does not shift the layout.
        binding.item1.isInvisible = content1 == null
        binding.item2.isInvisible = content2 == null
        content1?.let {
            binding.item1.bindData(it)
            binding.item1.setOnClickListener(buildClickListener(it))
            AiHelper.buildInterceptTouch(binding.item1)
        }
        content2?.let {
            binding.item2.bindData(it)
            binding.item2.setOnClickListener(buildClickListener(it))
            AiHelper.buildInterceptTouch(binding.item2)
        }
    }
}

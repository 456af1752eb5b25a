/*
 * Renders summary blocks with a plain MarkwonAdapter.Entry instead of BaseCardEntry. createHolder
 * builds a spaced AiModelSummaryCard from the parent's context, and bindHolder passes each
 * SummaryCardBlock's content and done flag to it through the holder.
 */
package cn.com.fentara.android.ai.markwon.entry

import android.view.LayoutInflater
import android.view.ViewGroup
import cn.com.fentara.android.ai.AiHelper
import cn.com.fentara.android.ai.markwon.SummaryCardBlock
import cn.com.fentara.android.ai.widget.card.AiModelSummaryCard
import io.noties.markwon.Markwon
import io.noties.markwon.recycler.MarkwonAdapter

class SummaryEntry : MarkwonAdapter.Entry<SummaryCardBlock, SummaryEntry.AiSummaryCardViewHolder>() {
    companion object {
        fun create(): SummaryEntry {
            return SummaryEntry()
        }
    }

    class AiSummaryCardViewHolder(val view: AiModelSummaryCard) : MarkwonAdapter.Holder(view) {
        fun setSummary(summary: String, done: Boolean) {

            view.setSummary(summary, done)
        }
    }

    override fun createHolder(inflater: LayoutInflater, parent: ViewGroup): AiSummaryCardViewHolder {
        // The inflater is unused; the card is created in code, so it takes its context from
        // parent.
        return AiSummaryCardViewHolder(AiHelper.applyCardSpace(AiModelSummaryCard(parent.context)))
    }

    override fun bindHolder(markwon: Markwon, holder: AiSummaryCardViewHolder, node: SummaryCardBlock) {
        holder.setSummary(node.content, node.done)
    }

}

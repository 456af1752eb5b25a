/*
 * Renders a card with optional extra text, an optional title, a grid of cells and a see-more
 * button from a CarTableCardData. bind stores the data, shows or hides each section depending on
 * whether its string is blank, and rebuilds the table. Every link from an anchor in the extra
 * text, a cell or the see-more button goes through openLink, which hands it to itemClick with the
 * data's belongModel. Click handlers read the stored data only when a click happens, so they
 * always act on the last bind.
 */
package cn.com.fentara.android.ai.widget.card

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TableRow
import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.text.HtmlCompat
import androidx.core.view.isVisible
import cn.com.dalbelia.android.browser.databinding.ViewAiCarTableCardBinding
import cn.com.dalbelia.android.browser.databinding.ViewAiCarTableCardItemBinding
import cn.com.fentara.android.ai.AiSensorHelper
import cn.com.fentara.android.ai.CardItemClickCallback
import cn.com.fentara.android.ai.markwon.CarTableCardData
import cn.com.fentara.android.ai.model.AiCarTableCell
import cn.com.fentara.android.browser.utils.dp
import cn.com.fentara.android.browser.utils.loadUrlAfterVisible
import cn.com.fentara.android.common.label.common.SpanUrlClickListener
import cn.com.fentara.android.common.label.common.buildTextWithATag
import cn.com.fentara.video.R

class AiCarTableCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs) {

    private val binding: ViewAiCarTableCardBinding

    init {
        // Passing this as the parent attaches the inflated views directly to the card.
        binding = ViewAiCarTableCardBinding.inflate(LayoutInflater.from(context), this)
        binding.tvSeeMore.background = buildTableBackgroundDrawable(Color.WHITE)
        binding.tvSeeMore.setOnClickListener {
            // The listener reads data and openLink only at click time, after construction has
            // assigned both. A click before any bind is ignored.
            val data = data ?: return@setOnClickListener
            val more = data.model.moreLink
            // bind already hides the button when moreLink is blank. This check also keeps a blank
            // link from being tracked or opened.
            if (more.isNotBlank()) {
                AiSensorHelper.trackDalbeLiaAIExpertContentCardClick(data.cardName, data.cardName + "-点击更多")
                openLink(more)
            }
        }
    }

    /**
     * Handles anchors in the extra text and drops a blank href without tracking it. Unlike the
     * see-more button, this opens the link before tracking the click.
     */
    private val spanUrlClickListener = SpanUrlClickListener { _, url ->
        val cardName = data?.cardName.orEmpty()
        if (url.isNotBlank()) {
            openLink(url)
            AiSensorHelper.trackDalbeLiaAIExpertContentCardClick(cardName, cardName + "-点击")
        }
    }

    private var data: CarTableCardData? = null
    /**
     * Does nothing when no data is bound, its belongModel is null or no itemClick is set.
     */
    private val openLink: (String) -> Unit = { url ->
        data?.belongModel?.let { itemClick?.jumpUrl(it, url) }
    }

    var itemClick: CardItemClickCallback? = null

    /**
     * The card can be bound again. Each call replaces the stored data and rebuilds every row, so
     * nothing from the previous table remains.
     */
    fun bind(data: CarTableCardData) {
        this.data = data
        val model = data.model
        val hasExtraText = model.extraText.isNotBlank()
        val hasTitle = model.title.isNotBlank()
        binding.tvTableExtraText.isVisible = hasExtraText
        binding.tvTableTitle.isVisible = hasTitle
        if (hasExtraText) {
            binding.tvTableExtraText.buildTextWithATag(model.extraText, spanUrlClickListener)
        }
        if (hasTitle) {
            binding.tvTableTitle.text = model.title
        }
        buildTable(model.tableData)
        binding.tvSeeMore.isVisible = model.moreLink.isNotBlank()
    }

    private fun buildTable(data: List<List<AiCarTableCell>>) {
        // An empty list or an empty first row clears the table. Only the first row is checked, so
        // a later empty row becomes an empty TableRow.
        if (data.isEmpty()) return binding.tableLayout.removeAllViews()
        if (data.first().isEmpty()) return binding.tableLayout.removeAllViews()
        // All rows are built before the old ones are removed. For example, three rows of two cells
        // each leave the table with three TableRows holding two cells each.
        val rows = data.map { buildTableRow(it) }
        binding.tableLayout.removeAllViews()
        rows.forEach { binding.tableLayout.addView(it) }
    }

    private fun buildTableRow(data: List<AiCarTableCell>): TableRow {
        val cells = data.map { buildTableCell(it) }
        // Every cell in the row is added with this one MATCH_PARENT params object.
        val params = TableRow.LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT
        )
        return TableRow(context).also { tableRow ->
            cells.forEach { tableRow.addView(it, params) }
        }
    }

    private fun buildTableCell(data: AiCarTableCell): View {
        return ViewAiCarTableCardItemBinding
            .inflate(LayoutInflater.from(context))
            .apply {
                tvTableText.text = HtmlCompat.fromHtml(
                    data.text,
                    HtmlCompat.FROM_HTML_MODE_COMPACT or HtmlCompat.FROM_HTML_OPTION_USE_CSS_COLORS
                )
                ivTableImg.loadUrlAfterVisible(data.image)
                // backgroundColor and textColor must be strings that Color.parseColor accepts,
                // such as "#RRGGBB" or a named color.
                root.background = buildTableBackgroundDrawable(Color.parseColor(data.backgroundColor))
                tvTableText.setTextColor(Color.parseColor(data.textColor))
                // A cell click passes data.link to openLink with no blank check and no tracking.
                root.setOnClickListener {
                    openLink(data.link)
                }
            }
            .root
    }

    /**
     * Used by the see-more button and by every cell. It gives a solid fill of the given color and
     * a 0.25 dp border in R.color.border_color.
     */
    private fun buildTableBackgroundDrawable(@ColorInt color: Int): GradientDrawable {
        return GradientDrawable().apply {
            setColor(ColorStateList.valueOf(color))
            setStroke(0.25f.dp(), context.getColor(R.color.border_color))
        }
    }
}

/*
 * Builds the two Markwon objects that AI answers need. The first is a RecyclerView adapter that
 * maps each custom card block node class to an entry that renders it. The second is a single
 * Markwon instance that parses and styles the markdown text. Every card entry gets the same click
 * callback, so taps in any card reach one handler. The Markwon instance is built on the first
 * getMarkwon call and kept until clean resets it. A new adapter is built on each call, but all
 * adapters share one reducer.
 */
package cn.com.fentara.android.ai.markwon

import android.content.Context
import android.graphics.Color

import cn.com.dalbelia.android.browser.R
import cn.com.fentara.android.ai.CardItemClickCallback
import cn.com.fentara.android.ai.markwon.entry.CarBonusPolicyEntry
import cn.com.fentara.android.ai.markwon.entry.CarBrandBonusEntry
import cn.com.fentara.android.ai.markwon.entry.CarDealerEntry
import cn.com.fentara.android.ai.markwon.entry.CarImageEntry
import cn.com.fentara.android.ai.markwon.entry.CarModelPkEntry
import cn.com.fentara.android.ai.markwon.entry.CarSafetyEntry
import cn.com.fentara.android.ai.markwon.entry.CarSerialContentEntry
import cn.com.fentara.android.ai.markwon.entry.CarSerialGalleryEntry
import cn.com.fentara.android.ai.markwon.entry.CarSerialInfoEntry
import cn.com.fentara.android.ai.markwon.entry.CarSerialIntelligentEntry
import cn.com.fentara.android.ai.markwon.entry.CarSerialParamsEntry
import cn.com.fentara.android.ai.markwon.entry.CarSerialPkEntry
import cn.com.fentara.android.ai.markwon.entry.CarSerialPkMoreEntry
import cn.com.fentara.android.ai.markwon.entry.CarSerialRankEntry
import cn.com.fentara.android.ai.markwon.entry.CarSerialSalesEntry
import cn.com.fentara.android.ai.markwon.entry.CarSerialVrInfoEntry
import cn.com.fentara.android.ai.markwon.entry.CarTableEntry
import cn.com.fentara.android.ai.markwon.entry.CarVideoRowEntry
import cn.com.fentara.android.ai.markwon.entry.SummaryEntry
import cn.com.fentara.android.ai.markwon.parser.AiMarkwonReducer
import cn.com.fentara.android.browser.utils.AppUriJumpUtils
import cn.com.fentara.android.browser.utils.DisplayUtils

import io.noties.markwon.AbstractMarkwonPlugin
import io.noties.markwon.Markwon
import io.noties.markwon.SoftBreakAddsNewLinePlugin
import io.noties.markwon.core.MarkwonTheme
import io.noties.markwon.MarkwonConfiguration
import io.noties.markwon.inlineparser.MarkwonInlineParserPlugin
import io.noties.markwon.recycler.MarkwonAdapter
import io.noties.markwon.recycler.table.TableEntry
import io.noties.markwon.recycler.table.TableEntryPlugin

import org.commonmark.ext.gfm.tables.TableBlock

object MarkwonHelper {

    /**
     * This cached instance captures the Context from the first getMarkwon call, and later calls
     * ignore their own context until clean clears it.
     */
    private var markwon: Markwon? = null
    /**
     * One reducer shared by every adapter built here, and public so other code reaches that same
     * instance.
     */
    val aiMarkwonReducer = AiMarkwonReducer()

    /**
     * Nodes without a matching include fall to the default markwon_text_block layout; each card
     * block class goes to its entry, all built with the same itemClick.
     */
    fun getMarkwonAdapter(itemClick: CardItemClickCallback): MarkwonAdapter {
        return MarkwonAdapter.builderTextViewIsRoot(R.layout.markwon_text_block)
            .include(SummaryCardBlock::class.java, SummaryEntry.create())
            .include(CarSerialParamsBlock::class.java, CarSerialParamsEntry(itemClick))
            .include(CarSerialInfoCardBlock::class.java, CarSerialInfoEntry(itemClick))
            .include(CarSerialImagesBlock::class.java, CarImageEntry(itemClick))
            .include(CarSerialVrCardBlock::class.java, CarSerialVrInfoEntry(itemClick))
            .include(CarSerialPkCardBlock::class.java, CarSerialPkEntry(itemClick))
            .include(CarBonusPolicyCardBlock::class.java, CarBonusPolicyEntry(itemClick))
            .include(CarSerialContentCardBlock::class.java, CarSerialContentEntry(itemClick))
            .include(CarBrandBonusCardBlock::class.java, CarBrandBonusEntry(itemClick))
            .include(CarSerialGalleryCardBlock::class.java, CarSerialGalleryEntry(itemClick))
            .include(CarVideoRowCardBlock::class.java, CarVideoRowEntry(itemClick))
            .include(CarTableCardBlock::class.java, CarTableEntry(itemClick))
            .include(CarDealerCardBlock::class.java, CarDealerEntry(itemClick))
            .include(CarSerialSalesCardBlock::class.java, CarSerialSalesEntry(itemClick))
            .include(CarSerialRankCardBlock::class.java, CarSerialRankEntry(itemClick))
            .include(CarSerialMorePkCardBlock::class.java, CarSerialPkMoreEntry(itemClick))
            .include(CarIntelligentCardBlock::class.java, CarSerialIntelligentEntry(itemClick))
            .include(CarModelPkCardBlock::class.java, CarModelPkEntry(itemClick))
            .include(CarSafetyCardBlock::class.java, CarSafetyEntry(itemClick))
            .include(
                TableBlock::class.java,
                TableEntry.create { builder ->
                    builder.tableLayout(R.layout.markwon_table_block, R.id.table_layout)
                    // Each table cell is inflated from a layout whose root is the TextView.
                    builder.textLayoutIsRoot(R.layout.markwon_table_cell_block)
                    // View holders for table items are kept out of RecyclerView reuse.
                    builder.isRecyclable(false)
                }
            )
            .reducer(aiMarkwonReducer)
            .build()
    }

    /**
     * Returns the cached Markwon, building it once with soft breaks as new lines, the inline
     * parser, the card plugin, table styling and custom link handling.
     */
    fun getMarkwon(context: Context): Markwon {
        if (markwon == null) {
            markwon = Markwon.builder(context)
                .usePlugin(SoftBreakAddsNewLinePlugin.create())
                .usePlugin(MarkwonInlineParserPlugin.create())
                .usePlugin(AiSelectCarCardMarkwonPlugin())
                .usePlugin(TableEntryPlugin.create {
                    // This gives a 0.5 dp border and 8 dp cell padding, both converted to pixels
                    // by dp2px.
                    it.tableBorderWidth(DisplayUtils.dp2px(0.5f))
                    it.tableCellPadding(DisplayUtils.dp2px(8f))
                    // The border color comes from cn.com.fentara.video.R rather than from the R
                    // imported here.
                    it.tableBorderColor(context.getColor(cn.com.fentara.video.R.color.border_color))
                    // Odd and even rows are both white, so rows are not striped and only the
                    // header row gets its own color.
                    it.tableOddRowBackgroundColor(Color.WHITE)
                    it.tableEvenRowBackgroundColor(Color.WHITE)
                    it.tableHeaderRowBackgroundColor(context.getColor(R.color.ai_table_head_background_color))
                }).usePlugin(object : AbstractMarkwonPlugin() {
                    override fun configureTheme(builder: MarkwonTheme.Builder) {
                        // Links are drawn in the blue color resource with no underline.
                        builder.linkColor(context.getColor(R.color.blue))
                            .isLinkUnderlined(false)
                    }

                    override fun configureConfiguration(builder: MarkwonConfiguration.Builder) {
                        // Every tapped link goes to AppUriJumpUtils.dispatchByUrl with the view's
                        // context, in place of Markwon's default resolver.
                        builder.linkResolver { view, link ->
                            AppUriJumpUtils.dispatchByUrl(
                                view.context,
                                link
                            )
                        }
                    }
                })
                .build()
        }
        // This is non-null because the branch above assigns it whenever it was null.
        return markwon!!
    }

    /**
     * Drops the cached Markwon so the next getMarkwon call rebuilds it with that call's context;
     * adapters already built and aiMarkwonReducer are left as they are.
     */
    fun clean() {
        markwon = null
    }
}

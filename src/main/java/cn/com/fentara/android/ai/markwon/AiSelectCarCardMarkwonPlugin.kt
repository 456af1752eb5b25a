/*
 * Markwon plugin for card-bearing AI answers. It zeroes the heading break color and height, and it
 * adds the card and summary block parsers to the commonmark parser.
 */
package cn.com.fentara.android.ai.markwon

import cn.com.fentara.android.ai.markwon.parser.AiSelectCarCardParser
import cn.com.fentara.android.ai.markwon.parser.AiSelectCarSummaryParser

import io.noties.markwon.AbstractMarkwonPlugin
import io.noties.markwon.MarkwonVisitor
import io.noties.markwon.core.MarkwonTheme

import org.commonmark.node.ThematicBreak
import org.commonmark.parser.Parser

class AiSelectCarCardMarkwonPlugin : AbstractMarkwonPlugin() {
    override fun configureTheme(builder: MarkwonTheme.Builder) {
        super.configureTheme(builder)
        builder
            .headingBreakColor(0)
            .headingBreakHeight(0)
    }

    override fun configureParser(builder: Parser.Builder) {
        builder.customBlockParserFactory(AiSelectCarCardParser.Factory())
        builder.customBlockParserFactory(AiSelectCarSummaryParser.Factory())
    }

    override fun configureVisitor(builder: MarkwonVisitor.Builder) {
        // Registering null removes Markwon's visitor for ThematicBreak, so horizontal rules render
        // nothing.
        builder.on(ThematicBreak::class.java, null)
    }
}

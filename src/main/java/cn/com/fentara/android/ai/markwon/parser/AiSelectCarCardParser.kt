/*
 * Turns a markdown line containing a match of AiHelper.cardPattern into a card block during
 * commonmark parsing. When the factory finds a matching line, it starts a parser that keeps the
 * whole line and builds its block from it through aiCardBlock.
 */
package cn.com.fentara.android.ai.markwon.parser

import cn.com.fentara.android.ai.AiHelper
import cn.com.fentara.android.ai.markwon.aiCardBlock
import org.commonmark.node.Block
import org.commonmark.parser.block.AbstractBlockParser
import org.commonmark.parser.block.AbstractBlockParserFactory
import org.commonmark.parser.block.BlockContinue
import org.commonmark.parser.block.BlockStart
import org.commonmark.parser.block.MatchedBlockParser
import org.commonmark.parser.block.ParserState

class AiSelectCarCardParser(private val line: CharSequence): AbstractBlockParser() {
    override fun getBlock(): Block {
        return line.aiCardBlock
    }

    override fun tryContinue(state: ParserState): BlockContinue? {
        // Returning none closes the block after its first line, so each match gives a one-line
        // block.
        return BlockContinue.none()
    }

    class Factory: AbstractBlockParserFactory() {
        override fun tryStart(state: ParserState?, matchedBlockParser: MatchedBlockParser?): BlockStart? {
            state ?: return BlockStart.none()
            val line = state.line?.toString() ?: ""
            return if (AiHelper.cardPattern.containsMatchIn(line)) {
                BlockStart.of(AiSelectCarCardParser(line))
            } else BlockStart.none()
        }
    }
}

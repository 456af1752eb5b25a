/*
 * Collects the lines between a summary start marker and an end marker into one SummaryCardBlock.
 * The factory finds the start marker anywhere in a line and starts the parser just past it.
 * addLine gathers the following lines until one contains the end marker, and tryContinue then ends
 * the block on the next line. closeBlock copies the joined text into the block.
 */
package cn.com.fentara.android.ai.markwon.parser

import cn.com.fentara.android.ai.markwon.SummaryCardBlock
import org.commonmark.node.Block
import org.commonmark.parser.block.AbstractBlockParser
import org.commonmark.parser.block.AbstractBlockParserFactory
import org.commonmark.parser.block.BlockContinue
import org.commonmark.parser.block.BlockStart
import org.commonmark.parser.block.MatchedBlockParser
import org.commonmark.parser.block.ParserState

class AiSelectCarSummaryParser : AbstractBlockParser() {
    companion object {
        //start标记：:::[*:]*开始总结[*:]*
        val startRegex = Regex(":::[*:]*开始总结[*:]*")
        //end标记：[*:]*结束总结[*:]*:::
        val endRegex = Regex("[*:]*结束总结[*:]*:::")
    }


    private var isFinished = false

    private val block = SummaryCardBlock()

    private var content = TagBlockContent()

    override fun getBlock(): Block {
        return block
    }

    override fun addLine(line: CharSequence?) {
        if (line == null) {
            return
        }
        // The whole line holding the end marker is dropped, including any text before the marker.
        if (endRegex.containsMatchIn(line)) {
            isFinished = true
            block.done = true
        } else {
            content.add(line)
        }
    }

    override fun closeBlock() {
        block.content = content.string
    }

    override fun tryContinue(state: ParserState?): BlockContinue? {
        if (state == null) return BlockContinue.none()
        return if (isFinished) {
            block.done = true
            BlockContinue.finished()
        } else BlockContinue.atIndex(state.index)
    }

    class Factory : AbstractBlockParserFactory() {
        override fun tryStart(state: ParserState?, matchedBlockParser: MatchedBlockParser?): BlockStart? {
            state ?: return BlockStart.none()
            val line = state.line?.toString() ?: ""
            val nonSpace = state.nextNonSpaceIndex
            return startRegex.find(line)?.range?.last?.let {
                // Resumes parsing past the start marker. For example, a marker whose last
                // character is at index 8 gives index 9.
                BlockStart.of(AiSelectCarSummaryParser()).atIndex(it + 1)
            } ?: BlockStart.none()
        }
    }
}

/*
 * Moves the cursor and selection edges out of PostAbleSpan ranges in a SelectionChangeEditText.
 * Each call compares the new selection with the last one seen to find which way each edge moved.
 * An edge strictly inside a span jumps to the span's left bound when moving left and to its right
 * bound when moving right. lastStart and lastEnd are saved before any setSelection, so the next
 * call compares against the raw selection that arrived.
 */
package cn.com.fentara.android.common.label

import android.text.SpannedString

import cn.com.fentara.android.common.widget.SelectionChangeEditText

private data class SpanRange(val left: Int, val right: Int)

@JvmInline
private value class MoveStatus(private val status: Int) {
    companion object {
        val MOVE_LEFT = MoveStatus(-1)
        val NO_MOVE = MoveStatus(0)
        val MOVE_RIGHT = MoveStatus(1)
    }
}

/**
 * 将光标和选区移出[PostAbleSpan]内部、对齐到其边界的Listener
 */
class PostAbleSpanOnSelectionChangeListener : SelectionChangeEditText.OnSelectionChangeListener {

    /**
     * Starting at -1 makes the first call count as a rightward move for any selection at 0 or
     * beyond.
     */
    private var lastStart = -1
    private var lastEnd = -1

    private fun getMoveStatus(old: Int, new: Int): MoveStatus {
        return when {
            new < old -> MoveStatus.MOVE_LEFT
            new > old -> MoveStatus.MOVE_RIGHT
            else -> MoveStatus.NO_MOVE
        }
    }

    /**
     * Inside means strictly between the bounds. For span 3..7, positions 4, 5 and 6 are inside,
     * while 3 and 7 are boundaries and stay put.
     */
    private fun SpanRange.inTargetRange(targetPosition: Int): Boolean {
        return left + 1 <= targetPosition && targetPosition < right
    }

    override fun onChange(editText: SelectionChangeEditText, selStart: Int, selEnd: Int) {
        val text = editText.text ?: return
        //根据光标偏移和当前选中变化可以判断，当前点击的是属于Start、End、还是都属于一个Span
        val spanned = SpannedString.valueOf(text)
        if (selStart == lastStart && selEnd == lastEnd) {
            return
        }
        val startStatus = getMoveStatus(lastStart, selStart)
        val endStatus = getMoveStatus(lastEnd, selEnd)
        // Spans overlapping the selection. The first is tested against the start edge and the last
        // against the end edge.
        val spans = spanned.getSpans(selStart, selEnd, PostAbleSpan::class.java)
        val spanRanges = spans
            .map {
                val spanStart = spanned.getSpanStart(it)
                val spanEnd = spanned.getSpanEnd(it)
                SpanRange(spanStart, spanEnd)
            }
        lastStart = selStart
        lastEnd = selEnd
        if (spanRanges.isEmpty()) {
            return
        }
        val firstSpan = spanRanges.firstOrNull()
        val lastSpan = spanRanges.lastOrNull()
        val start: Int
        val end: Int
        when {
            // Example: cursor at 5 inside span 3..7. Coming from 2 it moved right and lands on 7;
            // coming from 9 it lands on 3.
            selStart == selEnd && firstSpan?.inTargetRange(selStart) == true -> {//点击区间
                end = when (startStatus) {
                    MoveStatus.MOVE_LEFT -> firstSpan.left
                    MoveStatus.MOVE_RIGHT -> firstSpan.right
                    else -> selEnd
                }
                start = end
            }

            else -> {
                // Example: selection changes from 1..4 to 1..5 with span 3..7 at the end. Start
                // does not move and is not inside, so it stays 1. End moved right into the span,
                // so the selection becomes 1..7.
                start = when {
                    firstSpan?.inTargetRange(selStart) != true -> selStart
                    else -> when (startStatus) {
                        MoveStatus.MOVE_LEFT -> firstSpan!!.left
                        MoveStatus.MOVE_RIGHT -> firstSpan!!.right
                        else -> selStart
                    }
                }
                end = when {
                    lastSpan?.inTargetRange(selEnd) != true -> selEnd
                    else -> when (endStatus) {
                        MoveStatus.MOVE_LEFT -> lastSpan!!.left
                        MoveStatus.MOVE_RIGHT -> lastSpan!!.right
                        //不用再判断第一个前后所属关系
                        else -> selEnd
                    }
                }
            }
        }
        // Nothing was snapped, so the selection is left as the user set it.
        if (start == selStart && end == selEnd) {
            return
        }
        editText.setSelection(start, end)
    }
}

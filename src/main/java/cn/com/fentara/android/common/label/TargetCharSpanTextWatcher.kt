/*
 * Watches an Editable so that typing one trigger character hands it to the first processor listing
 * it. That character is then replaced with the text the processor returns. Deleting text that
 * carries a processor's span removes that span's whole remaining range. beforeTextChanged and
 * onTextChanged store the changed text and its start in shared fields, and afterTextChanged acts
 * on them and then always calls callback.
 */
package cn.com.fentara.android.common.label

import android.text.Editable
import android.text.SpannedString
import android.text.TextWatcher

/**
 * 输入处理逻辑 输入单个字符时，若匹配到处理器的目标字符则执行其处理
 * 删除处理逻辑 替换输入源字符串中所有目标span为""
 */
class TargetCharSpanTextWatcher(
    private val targetCharSpanProcessors: List<TargetCharSpanProcessor<*>> = listOf(),
    private val callback: (Editable?) -> Unit = {}
) : TextWatcher {
    // Holds the inserted text, or the removed text during a deletion, along with its spans.
    private var changeContent: CharSequence? = null
    private var isDelete = false
    private var tempStart = 0
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        if (s == null) return
        if (!isDelete) {
            tempStart = start
            // Typing "@" at offset 4 gives start 4, count 1, so changeContent is "@".
            changeContent = s.subSequence(start, start + count)
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        if (s == null) return
        // Any change that removes characters, including replacing a selection, takes the deletion
        // path.
        isDelete = count != 0
        if (isDelete) {
            tempStart = start
            changeContent = s.subSequence(start, start + count)
        }
    }

    override fun afterTextChanged(s: Editable?) {
        handleInput(s, changeContent,isDelete, tempStart, callback)
    }

    private fun handleInput(
        origin: Editable?,
        changeContent: CharSequence?,
        isDelete:Boolean,
        start: Int,
        callback: (Editable?) -> Unit = {}
    ) {
        if (changeContent == null || origin == null) {
            callback(origin)
            return
        }
        if (!isDelete) {
            val lastChar = changeContent.lastOrNull()
            val targetProcessor =
                targetCharSpanProcessors.firstOrNull { processor ->
                    processor.targetChars.contains(lastChar)
                }
            // Only a single typed character triggers a processor; pasted text that ends in a
            // trigger character does not.
            if (targetProcessor != null && changeContent.length == 1){
                targetProcessor.matchAndDoAction{
                    // The typed character at start..start+1 is swapped for the processor's text.
                    origin.replace(start, start + 1, it)
                }
            }
            callback(origin)
        } else {
            // The removed text keeps its spans, so the same span objects can be looked up in
            // origin.
            val spanString = SpannedString.valueOf(changeContent)
            val targetSpans = mutableListOf<Any>()
            targetCharSpanProcessors.forEach { processor ->
                val spans = spanString
                    .getSpans(0, spanString.length, processor.targetSpan).toList()
                targetSpans.addAll(spans)
            }
            targetSpans.forEach { span ->
                val spanStart = origin.getSpanStart(span)
                val spanEnd = origin.getSpanEnd(span)
                if (spanStart != -1 && spanEnd != -1) {
                    origin.removeSpan(span)
                    // If a span "@tom" covers 0..4 and its last character is deleted, the span
                    // still covers 0..3, and that range is cleared too.
                    origin.replace(spanStart, spanEnd, "")
                }
            }
            callback(origin)

        }
    }
}

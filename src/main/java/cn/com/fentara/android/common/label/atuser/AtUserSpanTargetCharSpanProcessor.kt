package cn.com.fentara.android.common.label.atuser

import cn.com.fentara.android.common.label.TargetCharSpanProcessor

/**
 * Typing "@" (or the full-width "＠") asks the matcher to pick a user; deleting into a mention
 * removes the whole mention.
 */
class AtUserSpanTargetCharSpanProcessor(
    private val matcher: TargetCharSpanProcessor.MatchTargetCharAndDoAction
) : TargetCharSpanProcessor<AtUserSpan> {

    companion object {
        const val KEY = "AtUserSpanSpecialCharSpanProcessor"
    }

    override val targetChars: List<Char> = listOf('@', '＠')

    override val targetSpan: Class<AtUserSpan> = AtUserSpan::class.java

    override fun matchAndDoAction(callback: (CharSequence) -> Unit) {
        matcher.matchTargetCharAndDoAction(getKey(), callback)
    }

    override fun getKey(): String = KEY
}

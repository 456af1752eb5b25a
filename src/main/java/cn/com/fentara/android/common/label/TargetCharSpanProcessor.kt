/*
 * Contract used by TargetCharSpanTextWatcher: targetChars pick the processor, matchAndDoAction
 * supplies replacement text, and targetSpan marks spans removed whole.
 */
package cn.com.fentara.android.common.label

interface TargetCharSpanProcessor<T : PostAbleSpan> {
    interface MatchTargetCharAndDoAction {
        fun matchTargetCharAndDoAction(key:String,callback: (CharSequence) -> Unit)
    }

    val targetChars:List<Char>
    fun matchAndDoAction(callback: (CharSequence) -> Unit)
    val targetSpan: Class<T>
    fun getKey(): String
}

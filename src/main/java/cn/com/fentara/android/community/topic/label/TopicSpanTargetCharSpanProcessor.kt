/*
 * Links topic spans to the half-width and full-width '#' characters. Match requests are forwarded
 * to the injected MatchTargetCharAndDoAction under the fixed KEY.
 */
package cn.com.fentara.android.community.topic.label

import cn.com.fentara.android.common.label.TargetCharSpanProcessor

class TopicSpanTargetCharSpanProcessor(private val matchAndDoAction: TargetCharSpanProcessor.MatchTargetCharAndDoAction) :
    TargetCharSpanProcessor<TopicSpan> {
    override val targetChars: List<Char> get() {
        return listOf('#', '＃')
    }

    override fun matchAndDoAction(callback: (CharSequence) -> Unit) {
        // This passes the callback along with the same key that getKey reports.
        matchAndDoAction.matchTargetCharAndDoAction(getKey(), callback)
    }

    override fun getKey(): String {
        return KEY
    }

    override val targetSpan: Class<TopicSpan> get() {
        return TopicSpan::class.java
    }

    companion object {
        const val KEY = "TopicSpanSpecialCharSpanProcessor"
    }

}

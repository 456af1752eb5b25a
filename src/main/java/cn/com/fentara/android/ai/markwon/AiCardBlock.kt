/*
 * Commonmark custom block holding a card label and typed data, null until set.
 */
package cn.com.fentara.android.ai.markwon

import org.commonmark.node.CustomBlock

open class AiCardBlock<D : CardData>(val label: CharSequence): CustomBlock() {
    var data: D? = null
}

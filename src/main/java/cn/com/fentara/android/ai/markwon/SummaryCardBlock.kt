/*
 * A commonmark custom block that carries summary text and a done flag, both mutable.
 */
package cn.com.fentara.android.ai.markwon

import org.commonmark.node.CustomBlock

class SummaryCardBlock(var content: String = "", var done: Boolean = false) : CustomBlock()

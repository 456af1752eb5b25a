/*
 * DiffUtil callback comparing two lists of commonmark nodes. Card blocks count as the same item
 * when their labels match, and as unchanged only when their data also matches. Any other pair,
 * including one card and one non-card node, is compared by hashCode for both checks, so such a
 * pair is either the same and unchanged or different.
 */
package cn.com.fentara.android.ai.adapter

import androidx.recyclerview.widget.DiffUtil
import cn.com.fentara.android.ai.markwon.AiCardBlock
import org.commonmark.node.Node

class NodeCallback(
    oldList: List<Node>,
    newList: List<Node>,
) : DiffUtil.Callback() {
    private val oldList: List<Node> = oldList
    private val newList: List<Node> = newList
    override fun getOldListSize(): Int {
        return oldList.size
    }

    override fun getNewListSize(): Int {
        return newList.size
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldNode: Node = oldList[oldItemPosition]
        val newNode: Node = newList[newItemPosition]
        // Cards match by label, whatever their indexes.
        return if (oldNode is AiCardBlock<*> && newNode is AiCardBlock<*>) {
            oldNode.label == newNode.label
        } else {
            oldNode.hashCode() == newNode.hashCode()
        }
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldNode: Node = oldList[oldItemPosition]
        val newNode: Node = newList[newItemPosition]
        return if (oldNode is AiCardBlock<*> && newNode is AiCardBlock<*>) {
            oldNode.label == newNode.label && oldNode.data == newNode.data
        } else {
            oldNode.hashCode() == newNode.hashCode()
        }
    }
}

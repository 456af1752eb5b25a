/*
 * Adapts card blocks to MarkwonAdapter: createHolder inflates the shared card stub and lets
 * subclasses wrap its binding, bindHolder copies each node's label and data into the holder, and
 * id derives a row id from them.
 */
package cn.com.fentara.android.ai.markwon.entry

import android.view.LayoutInflater
import android.view.ViewGroup

import cn.com.dalbelia.android.browser.databinding.ViewAiCardStubBinding
import cn.com.fentara.android.ai.adapter.CardMarkwonViewHolder
import cn.com.fentara.android.ai.markwon.AiCardBlock
import cn.com.fentara.android.ai.markwon.CardData

import io.noties.markwon.Markwon
import io.noties.markwon.recycler.MarkwonAdapter

/**
 *Desc 卡片的父类
 */
abstract class BaseCardEntry<D : CardData, N : AiCardBlock<D>, V : CardMarkwonViewHolder<*, D>> : MarkwonAdapter.Entry<N, V>() {

    override fun createHolder(inflater: LayoutInflater, parent: ViewGroup): V {
        // attachToParent is false because the RecyclerView attaches the item view itself.
        val binding = ViewAiCardStubBinding.inflate(inflater, parent, false)
        return createHolder(binding)
    }

    abstract fun createHolder(binding: ViewAiCardStubBinding): V

    override fun bindHolder(markwon: Markwon, holder: V, node: N) {
        val label = node.label.toString()
        val data = node.data
        holder.label = label
        holder.setData(data, label)
    }

    override fun id(node: N): Long {
        // For example, label "x" with null data or a null created_at hashes the string "x_null".
        return "${node.label}_${node.data?.belongModel?.created_at}".hashCode().toLong()
    }
}

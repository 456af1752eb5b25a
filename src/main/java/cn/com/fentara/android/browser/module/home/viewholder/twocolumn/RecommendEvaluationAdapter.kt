/*
 * Supplies evaluation videos to a horizontal list, with setData replacing the contents and
 * refreshing everything. When there are two or more items, getItemCount reports Int.MAX_VALUE and
 * positions are mapped back with a modulo so the items repeat.
 */
package cn.com.fentara.android.browser.module.home.viewholder.twocolumn

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cn.com.dalbelia.android.browser.databinding.ItemEvaluationViewHolderBinding
import cn.com.fentara.android.browser.module.home.entity.EvaluationVideo

class RecommendEvaluationAdapter : RecyclerView.Adapter<EvaluationViewHolder>() {

    val dataList = mutableListOf<EvaluationVideo>()

    fun setData(list: List<EvaluationVideo>) {
        dataList.clear()
        dataList.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EvaluationViewHolder {
        return EvaluationViewHolder(
            ItemEvaluationViewHolderBinding.inflate(
                LayoutInflater.from(
                    parent.context
                )
            )
        )
    }

    override fun onBindViewHolder(holder: EvaluationViewHolder, position: Int) {
        runCatching {
            // For example, position 7 with 3 videos binds index 1. An exception thrown while
            // binding is caught and dropped.
            holder.bindData(dataList[position % dataList.size])
        }
    }

    // With more than one item the list loops endlessly
    override fun getItemCount(): Int {
        return if (dataList.size <= 1) {
            dataList.size
        } else {
            Int.MAX_VALUE
        }
    }

}

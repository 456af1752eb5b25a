/*
 * Holds one report-reason cell: bindTo records the model and shows its name and selected state,
 * and a single click listener set at construction forwards whichever model is currently bound.
 */
package cn.com.fentara.android.browser.im

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cn.com.dalbelia.android.browser.databinding.ItemReportReasonBinding
import cn.com.fentara.android.browser.im.model.ReportReasonModel

class ReportReasonViewHolder(
    private val binding: ItemReportReasonBinding,
    private val clickListener: ReportReasonClickListener
) :
    RecyclerView.ViewHolder(binding.root) {

    private var currentModel: ReportReasonModel? = null

    init {
        // The listener is set once in init and reads currentModel at click time, so a recycled
        // holder reports its latest item; before the first bind, clicks do nothing.
        binding.tv.setOnClickListener {
            currentModel?.let {
                clickListener.onItemClick(layoutPosition, it)
            }
        }
    }

    fun bindTo(model: ReportReasonModel) {
        this.currentModel = model
        binding.tv.text = model.name
        binding.tv.isSelected = model.selected
    }

    companion object {
        fun create(
            parent: ViewGroup,
            clickListener: ReportReasonClickListener
        ): ReportReasonViewHolder {
            val binding = ItemReportReasonBinding.inflate(
                LayoutInflater.from(parent.context)
            )
            return ReportReasonViewHolder(binding, clickListener)
        }
    }

}

/*
 * Adapter for a flat list of comparison sub-entries. Each row shows the entry's subCategory text
 * and is styled as selected or normal by its isSelected flag. A tap posts that entry object to the
 * default EventBus, so any subscriber registered for that type receives it. This adapter never
 * changes isSelected itself, so a selection change shows only after dataList is updated and the
 * adapter is notified by other code.
 */
package cn.com.fentara.android.browser.module.library.comparison.adpter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cn.com.dalbelia.android.browser.R
import cn.com.dalbelia.android.browser.databinding.ItemComparisionMoreCatalogueBinding
import org.greenrobot.eventbus.EventBus

class Compare1Adapter(var dataList: List<CompareBean.SubCompareBean>) :
    RecyclerView.Adapter<Compare1Adapter.MyViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        return MyViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_comparision_more_catalogue, parent, false)
        )
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val bean = dataList[position]
        // The binding is created afresh on every bind from the already-inflated row instead of
        // being cached in the holder.
        val dataBinding = ItemComparisionMoreCatalogueBinding.bind(holder.itemView)
        dataBinding.apply {
            tvCatalogue.text = bean.subCategory

            // Both branches set the text colour and the background, so a recycled row never keeps
            // the previous entry's style.
            if (bean.isSelected) {
                tvCatalogue.setTextColor(holder.itemView.context.getColor(R.color.comparison_more_catalogue_text_selected))
                tvCatalogue.setBackgroundResource(R.drawable.item_comparison_more_catalogue_selected_bg)
            } else {
                tvCatalogue.setTextColor(holder.itemView.context.getColor(R.color.comparison_more_catalogue_text_normal))
                tvCatalogue.setBackgroundResource(R.drawable.item_comparison_more_catalogue_bg)
            }

        }


        // The listener is replaced on each bind and captures the bean for this position, so a tap
        // always posts the entry currently shown.
        holder.itemView.setOnClickListener {
            EventBus.getDefault().post(bean)
        }

    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}

/*
 * Holds the row that lets the user add a work, and any tap on it calls the listener's addWork.
 * MyWorksAdapter puts this row after the last work only while canAddWorks is true.
 */
package cn.com.fentara.android.personal.works.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cn.com.dalbelia.android.browser.databinding.ItemsWorksAddBinding

class AddWorksViewHolder(
    binding: ItemsWorksAddBinding,
    private val myWorksListener: MyWorksAdapter.MyWorksListener,
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.root.setOnClickListener {
            myWorksListener.addWork()
        }
    }

    companion object {

        fun create(parent: ViewGroup, listener: MyWorksAdapter.MyWorksListener): AddWorksViewHolder {
            // The view is not attached to the parent here because RecyclerView attaches it itself.
            val binding = ItemsWorksAddBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return AddWorksViewHolder(binding, listener)
        }
    }
}

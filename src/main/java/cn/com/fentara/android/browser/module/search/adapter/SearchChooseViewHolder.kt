/*
 * Holds one choose row; setData writes only the title into chooseTv and shows nothing else from
 * the model.
 */
package cn.com.fentara.android.browser.module.search.adapter

import androidx.recyclerview.widget.RecyclerView
import cn.com.dalbelia.android.browser.databinding.ItemSearchChooseBinding
import cn.com.fentara.android.browser.module.search.model.SearchChooseModel

class SearchChooseViewHolder(val binding: ItemSearchChooseBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun setData(data: SearchChooseModel) {
        binding.chooseTv.text = data.title

    }
}

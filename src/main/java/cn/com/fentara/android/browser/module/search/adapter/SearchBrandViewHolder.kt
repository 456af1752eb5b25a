/*
 * Binds one brand card on each bind: the title goes into the name text, and the icon is loaded
 * into the logo image through GlideUtils.
 */
package cn.com.fentara.android.browser.module.search.adapter

import androidx.recyclerview.widget.RecyclerView
import cn.com.dalbelia.android.browser.databinding.ItemSearchBrandBinding
import cn.com.fentara.android.browser.module.search.model.SearchBrandModel
import cn.com.fentara.android.common.gilde.GlideUtils

class SearchBrandViewHolder(val binding: ItemSearchBrandBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun setData(data: SearchBrandModel) {
        binding.brandNameTv.text = data.title
        GlideUtils.loadImage(data.icon,binding.brandLogoIv)
    }
}

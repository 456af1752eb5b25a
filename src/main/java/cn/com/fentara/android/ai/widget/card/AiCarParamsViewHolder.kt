/*
 * Holds one parameter row and shows its name and value. The click listener is attached once per
 * holder, so rebinding to another item changes only the texts and the stored param.
 */
package cn.com.fentara.android.ai.widget.card

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import cn.com.dalbelia.android.browser.data.entity.serial.AppCarSerialParam
import cn.com.dalbelia.android.browser.databinding.ViewAiCarParamItemBinding

class AiCarParamsViewHolder(
    private val binding: ViewAiCarParamItemBinding,
    itemClickListener: View.OnClickListener,
) : RecyclerView.ViewHolder(binding.root) {

    private var param: AppCarSerialParam? = null

    init {
        binding.root.setOnClickListener(itemClickListener)
    }

    fun bind(data: AppCarSerialParam) {
        param = data
        binding.apply {
            tvParamTitle.text = data.paramName
            tvParamValue.text = data.paramValue
        }
    }
}

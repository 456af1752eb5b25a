/*
 * Binds a footer row that shows the text from its SEntity and, when tapped, publishes a
 * SelectEntity carrying the row's modelIds through commonEvent.
 */
package cn.com.fentara.android.browser.module.library.caroverview.viewholder

import android.annotation.SuppressLint
import android.view.View
import android.widget.TextView
import cn.com.dalbelia.android.browser.R
import cn.com.fentara.android.browser.arch.items.BaseViewHolder
import cn.com.fentara.android.browser.arch.items.RecyclerItem
import cn.com.fentara.android.browser.module.library.caroverview.SelectEntity
import cn.com.fentara.android.common.androidktx.commonEvent

class CPVSFooterViewHolder  (itemView: View) : BaseViewHolder(itemView) {
    companion object {
        const val id = ""
        const val type = R.layout.item_cpvs_footer
    }

    @SuppressLint("SetTextI18n")
    override fun onBind(item: RecyclerItem, position: Int) {
        val data = item.data as SEntity
        val view=itemView
        view.findViewById<TextView>(com.aliyun.demo.R.id.tv).text = data.str

        view.setOnClickListener {
            // The id is null, and isForm and topModelId keep their defaults of "other" and 0, so
            // only the model list identifies this selection.
            commonEvent.value = SelectEntity(null ,data.modelIds)
        }
    }
}

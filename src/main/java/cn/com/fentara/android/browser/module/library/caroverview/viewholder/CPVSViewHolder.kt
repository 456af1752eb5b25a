/*
 * Binds one selectable row from an SEntity: the nested item supplies a name, a price label and an
 * id, and a tap publishes a SelectEntity with that id and the entity's modelIds through
 * commonEvent.
 */
package cn.com.fentara.android.browser.module.library.caroverview.viewholder

import android.annotation.SuppressLint
import android.view.View
import android.widget.TextView
import cn.com.dalbelia.android.browser.R
import cn.com.fentara.android.browser.arch.items.BaseViewHolder
import cn.com.fentara.android.browser.arch.items.RecyclerItem
import cn.com.fentara.android.browser.module.library.caroverview.CarParameterOverEntity
import cn.com.fentara.android.browser.module.library.caroverview.SelectEntity
import cn.com.fentara.android.common.androidktx.commonEvent
import cn.com.fentara.android.common.androidktx.gone
import cn.com.fentara.android.common.androidktx.visible

class CPVSViewHolder(itemView: View) : BaseViewHolder(itemView) {
    companion object {
        const val id = ""
        const val type = R.layout.item_cpv_s
    }


    @SuppressLint("SetTextI18n")
    override fun onBind(item: RecyclerItem, position: Int) {
        val data = item.data as SEntity
        val view = itemView
        view.apply {

            // When item is null, nothing in the row is updated and no click listener is set.
            data.item?.apply {
                view.findViewById<TextView>(com.aliyun.demo.R.id.tv1).text = name
                // A null or zero price shows a fixed placeholder; otherwise the unit character is
                // appended, so a price of 12.5 shows as 12.5万.
                view.findViewById<TextView>(com.aliyun.demo.R.id.tv2).text =
                    if (this.price == 0.0 || this.price == null) "暂无报价" else "${this.price}万"

                // Both branches set visibility because rows are recycled; vB is shown only when
                // there are two or more model ids.
                if (data.modelIds.size <= 1){
                    findViewById<View>(R.id.vB).gone()
                }else{
                    findViewById<View>(R.id.vB).visible()
                }

                val s = this.id.toString()
                setOnClickListener {
                    commonEvent.value = SelectEntity(s, data.modelIds)
                }
            }


        }

    }
}

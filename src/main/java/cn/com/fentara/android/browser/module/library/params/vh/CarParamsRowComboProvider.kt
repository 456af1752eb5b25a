/*
 * Binds an option package row (view type 30) of the parameters table. The row's content is split
 * into a title and a price, and the bottom area is highlighted when the row differs between
 * models, unless only differing rows are shown.
 */
package cn.com.fentara.android.browser.module.library.params.vh

import android.graphics.Color
import android.util.Log
import android.widget.TextView

import cn.com.dalbelia.android.browser.R
import cn.com.fentara.android.browser.arch.items.RecyclerItem
import cn.com.fentara.android.browser.module.library.params.CarParamsViewModel
import cn.com.fentara.android.browser.module.library.params.ParamsObj
import cn.com.fentara.android.browser.utils.Res

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class CarParamsRowComboProvider(val viewModel: CarParamsViewModel? = null) :
    BaseItemProvider<RecyclerItem>() {
    override fun convert(helper: BaseViewHolder, item: RecyclerItem) {
        val data = (item.data as ParamsObj)
        val parseContent = parseContent(data.content.toString())
        // viewModel must be non-null whenever a row is marked different, and in only-different
        // mode the highlight is dropped.
        if (data.isDifferent) {
            if (!viewModel!!.isOnlyDifferent) {
                helper.setBackgroundColor(R.id.id_combo_bottom_layout, Res.getColor(R.color.table_highlight))
            } else {
                helper.setBackgroundColor(R.id.id_combo_bottom_layout, Color.TRANSPARENT)
            }
        } else {
            helper.setBackgroundColor(R.id.id_combo_bottom_layout, Color.TRANSPARENT)
        }
        val idComboTitle = helper.getView<TextView>(R.id.id_combo_title)
        idComboTitle.minHeight = data._minHeight
        // Content without a comma yields one piece, so both fields show a dash, and any pieces
        // after the second are ignored.
        if (parseContent != null && parseContent.size >= 2) {
            helper.setText(R.id.id_combo_title, parseContent[0])
            helper.setText(R.id.id_combo_price, parseContent[1])
        } else {
            helper.setText(R.id.id_combo_price, "-")
            helper.setText(R.id.id_combo_title, "-")
        }
        Log.d("选装包","convert: data:${data?.content}")

    }

    // Strips quotes and braces, then splits the rest on commas
    private fun parseContent(content: String): List<String>? {
        // For example {"A","5000"} becomes A,5000 and then [A, 5000]; a comma inside the title
        // would split it as well.
        val replace = content.replace("\"", "")
            .replace("{", "")
            .replace("}", "")
        val split = replace.split(",")
        return split
    }

    override val itemViewType: Int get() {
        return 30
    }

    override val layoutId: Int get() {
        return R.layout.item_car_params_table_combo
    }
}

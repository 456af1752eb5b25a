/*
 * Outer adapter for comparison categories. Each row shows its category title, which is hidden when
 * empty. Below the title sits a nested list of the category's sub-entries, laid out by a
 * FlexboxLayoutManager and rendered by Compare1Adapter. Taps in those nested rows travel through
 * EventBus rather than through this adapter. Only the final row shows the bottom view tvBottom.
 */
package cn.com.fentara.android.browser.module.library.comparison.adpter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cn.com.dalbelia.android.browser.R
import cn.com.dalbelia.android.browser.databinding.CompareSelectItemBinding
import cn.com.fentara.android.common.androidktx.gone
import cn.com.fentara.android.common.androidktx.visible
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent

class Compare2Adapter(var dataList: List<CompareBean>) :
    RecyclerView.Adapter<Compare2Adapter.MyRightViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyRightViewHolder {
        return MyRightViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.compare_select_item, parent, false)
        )
    }

    override fun onBindViewHolder(holder: MyRightViewHolder, position: Int) {
        val bean = dataList[position]
        val dataBinding = CompareSelectItemBinding.bind(holder.itemView)
        dataBinding.apply {
            // TextUtils.isEmpty treats both null and an empty string as empty, so either hides the
            // title; the other branch calls visible() to undo a gone state left by a recycled row.
            if (TextUtils.isEmpty(bean.category)) {
                tvTitle.gone()
            } else {
                tvTitle.text = bean.category
                tvTitle.visible()
            }



            // A new layout manager is built on every bind, with items running in a row from the
            // start edge.
            val manager = FlexboxLayoutManager(holder.itemView.context)
            manager.flexDirection = FlexDirection.ROW
            manager.justifyContent = JustifyContent.FLEX_START
            recy.layoutManager = manager
            // When dataList is null, no adapter is attached.
            recy.adapter = bean.dataList?.let {
                Compare1Adapter(it)
            }

            // adapterPosition is zero-based, so with 5 categories only position 4 gives 4 + 1 == 5
            // and shows tvBottom. Every other row hides it explicitly so that recycled rows don't
            // keep it.
            if (holder.adapterPosition + 1 == itemCount) {
                tvBottom.visibility = View.VISIBLE
            } else {
                tvBottom.visibility = View.GONE
            }

        }


    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    inner class MyRightViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}

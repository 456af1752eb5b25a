/*
 * Shows the highlight category names as a single-selection list, with selectPosition holding the
 * selected index. The selected row gets the orange color resource, fake-bold text and the selected
 * state; the others are reset. A tap moves the selection, redraws the whole list and then reports
 * the position to the registered LeftTypeClickListener, if one is set.
 */
package cn.com.fentara.android.browser.module.library.serial.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import cn.com.dalbelia.android.browser.R
import cn.com.dalbelia.android.browser.databinding.HighlightsCategoryItemBinding
import cn.com.fentara.android.browser.module.library.serial.data.HighlightsListDataModel
import cn.com.fentara.android.browser.utils.Res

/**
 * 车系-亮点  分类
 */
class CarHighlightsCategoryAdapter(var dataList: MutableList<HighlightsListDataModel.HighlightsFilterBean>?) :
    RecyclerView.Adapter<CarHighlightsCategoryAdapter.MyLeftViewHolder>() {
    inner class MyLeftViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    }

    companion object {
        const val TAG = "left_type_select"
    }

    /**
     * Starts at 0, so the first category is highlighted before any tap. It is public, and a value
     * set from outside only shows after the caller notifies the adapter.
     */
    var selectPosition = 0
    private var leftTypeClickListener: LeftTypeClickListener? = null


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyLeftViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.highlights_category_item, parent, false)
        return MyLeftViewHolder(view)
    }

    override fun getItemCount(): Int {
        // A null list gives 0 rows, so onBindViewHolder is never called with a null list.
        return dataList?.size ?: 0
    }

    override fun onBindViewHolder(holder: MyLeftViewHolder, position: Int) {
        val item = dataList?.get(position)
        val binding = HighlightsCategoryItemBinding.bind(holder.itemView)
        binding.apply {
            tvName.text = item?.filterName
            // Each bind sets both the color and the bold flag, because the paint object belongs to
            // the recycled TextView and would otherwise keep the previous row's style.
            if (selectPosition == position) {
                tvName.setTextColor(Res.getColor(cn.com.fentara.android.browser.R.color.dalbelia_color_primary_orange_FF6400))
                leftItem.isSelected = true
                tvName.paint.setFakeBoldText(true)
            } else {
                leftItem.isSelected = false
                tvName.paint.setFakeBoldText(false)
                tvName.setTextColor(Res.getColor(cn.com.fentara.android.browser.R.color.dalbelia_color_text_primary_gray_2D313E))
            }

            leftItem.setOnClickListener {
                val dataListCount = itemCount
                // The holder's adapterPosition can be RecyclerView.NO_POSITION (-1) while the list
                // is changing. The range check keeps such a value out of selectPosition; for
                // example, with 4 items only 0 to 3 are accepted.
                if (holder.adapterPosition in 0 until dataListCount) {
                    selectPosition = holder.adapterPosition
                    // Every row is redrawn so the old selection loses its highlight and the new
                    // one gains it.
                    notifyDataSetChanged()
                }
                // The listener is called even when the range check failed, and it receives the
                // position captured at bind time rather than the holder's current position.
                leftTypeClickListener?.onItemClick(position)
            }

        }
    }


    fun setLeftTypeClickListener(listener: LeftTypeClickListener) {
        leftTypeClickListener = listener
    }

    interface LeftTypeClickListener {
        fun onItemClick(position: Int)
    }
}

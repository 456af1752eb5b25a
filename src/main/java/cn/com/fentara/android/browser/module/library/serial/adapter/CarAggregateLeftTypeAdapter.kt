/*
 * Shows a list of TypeItem entries as a selectable menu, one row per item with its name and count
 * formatted into a string resource. A single index, selectPosition, decides how each row is drawn.
 * The selected row gets the side line, bold text and a hidden bottom divider, while the other rows
 * show the divider. The selection moves on a row tap or through setSelectedNum; both ignore
 * indexes outside the list and redraw every row, and only a tap then reports the index to the
 * registered LeftTypeClickListener. isPopup only switches the colors used for the selected row.
 */
package cn.com.fentara.android.browser.module.library.serial.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import cn.com.dalbelia.android.browser.R
import cn.com.dalbelia.android.browser.databinding.LeftMenuItemBinding

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class CarAggregateLeftTypeAdapter(
    var dataList: List<TypeItem>,
    var isPopup: Boolean
) :
    RecyclerView.Adapter<CarAggregateLeftTypeAdapter.MyLeftViewHolder>() {

    /**
     * Optional; when it is unset, taps still move the selection but nobody is told.
     */
    private var leftTypeClickListener: LeftTypeClickListener? = null
    /**
     * Index into dataList of the highlighted row; it starts at 0, so the first row is selected
     * before any tap, and nothing here adjusts it when dataList is reassigned.
     */
    var selectPosition = 0

    interface LeftTypeClickListener {
        fun onItemClick(position: Int)
    }

    inner class MyLeftViewHolder(view: View) :
        RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyLeftViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.left_menu_item, parent, false)
        return MyLeftViewHolder(view)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    companion object {
        const val TAG = "left_type_select"
    }

    /**
     * Each bind sets every state-dependent view in both branches (visibility, color, selected
     * flag, bold), because holders are recycled and would otherwise keep the look of the row they
     * last showed.
     */
    override fun onBindViewHolder(holder: MyLeftViewHolder, position: Int) {
        val item = dataList[position]
        // The binding is re-created from the item view on each bind instead of being stored in the
        // holder.
        var viewBinding = LeftMenuItemBinding.bind(holder.itemView)
        // item.count is turned into a string before formatting, so a count of 12 reaches the
        // resource as the argument "12" next to typeName.
        viewBinding.tvName.text = holder.itemView.context.resources.getString(
            R.string.green_book_list_category_name_and_count, item.typeName, item.count.toString()
        )

        if (selectPosition == position) {
            viewBinding.vItemLine.visibility = View.VISIBLE
            // Popup and inline mode use different color resources for the selected row's line; in
            // inline mode the text color equals the unselected rows' color, so there only the line
            // and bold text mark the selection.
            if (isPopup) {
                viewBinding.vItemLine.setBackgroundColor(
                    holder.itemView.context.resources.getColor(
                        cn.com.fentara.android.browser.R.color.dalbelia_color_primary_orange_FF6400
                    )
                )
                viewBinding.tvName.setTextColor(
                    holder.itemView.context.resources.getColor(
                        cn.com.fentara.android.browser.R.color.dalbelia_color_primary_orange_FF6400
                    )
                )
            } else {
                viewBinding.vItemLine.setBackgroundColor(
                    holder.itemView.context.resources.getColor(
                        com.aliyun.demo.R.color.color_333333
                    )
                )
                viewBinding.tvName.setTextColor(
                    holder.itemView.context.resources.getColor(
                        cn.com.fentara.android.browser.R.color.dalbelia_color_text_primary_gray_2D313E
                    )
                )
            }
            viewBinding.vBottom.visibility = View.GONE
            viewBinding.leftItem.isSelected = true
            // Fake bold lives on the TextView's paint, so the unselected branch below has to turn
            // it off again for reused holders.
            viewBinding.tvName.paint.setFakeBoldText(true)
        } else {
            viewBinding.vBottom.visibility = View.VISIBLE
            viewBinding.vItemLine.visibility = View.INVISIBLE
            viewBinding.leftItem.isSelected = false
            viewBinding.tvName.paint.setFakeBoldText(false)
            viewBinding.tvName.setTextColor(
                holder.itemView.context.resources.getColor(
                    cn.com.fentara.android.browser.R.color.dalbelia_color_text_primary_gray_2D313E
                )
            )
        }

        // A new listener is attached on each bind; it reads holder.adapterPosition at tap time
        // rather than the bound position, so the index stays right if rows have shifted since
        // binding.
        viewBinding.leftItem.setOnClickListener {
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
            val count: Int = itemCount
            // adapterPosition is -1 when the holder has no current position; the range check then
            // leaves the selection unchanged.
            if (holder.adapterPosition in 0 until count) {
                selectPosition = holder.adapterPosition
                notifyDataSetChanged()
            }
            // Runs even when the range check failed, in which case it reports the previous
            // selection.
            leftTypeClickListener?.onItemClick(selectPosition)
        }
    }

    fun setLeftTypeClickListener(_leftTypeClickListener: LeftTypeClickListener) {
        leftTypeClickListener = _leftTypeClickListener
    }

    /**
     * Lets the caller move the highlight without a tap; with 5 rows, 4 is accepted while 5 or -1
     * are ignored, and unlike a tap it never calls the listener.
     */
    fun setSelectedNum(selectedNum: Int) {
        val count: Int = itemCount
        if (selectedNum in 0 until count) {
            selectPosition = selectedNum
            notifyDataSetChanged()
        }
    }
}

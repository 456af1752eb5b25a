/*
 * Lists CarGreenBookVideoItem entries as rows with a title and photo, and marks the one whose id
 * matches the stored selection. A tap does not navigate: the tapped item is posted on the default
 * EventBus, and a subscriber decides what happens. setSelectedVideoItem only stores the item, so
 * the highlight changes only after the caller rebinds the rows.
 */
package cn.com.fentara.android.browser.module.library.serial.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import cn.com.dalbelia.android.browser.R
import cn.com.dalbelia.android.browser.databinding.RightDataVideoItemBinding
import cn.com.fentara.android.browser.module.library.serial.data.CarGreenBookVideoItem
import cn.com.fentara.android.browser.utils.Res
import cn.com.fentara.android.common.androidktx.gone
import cn.com.fentara.android.common.androidktx.visible

import com.bumptech.glide.Glide

import org.greenrobot.eventbus.EventBus

/**
 * isPopup is read when a row is tapped. Replacing dataList requires a notify call before the list
 * updates.
 */
class CarGreenBookVideoAdapter(var dataList: List<CarGreenBookVideoItem>, var isPopup: Boolean) :
    RecyclerView.Adapter<CarGreenBookVideoAdapter.MyViewHolder>() {

    inner class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    }

    private var selectVideoItem: CarGreenBookVideoItem? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.right_data_video_item, parent, false)
        return MyViewHolder(view)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val item = dataList[position]
        val binding = RightDataVideoItemBinding.bind(holder.itemView)
        binding.apply {

            // The raw title is used directly, without the fallback the AI video adapter applies.
            tvDec.text = item.title

            // A failed image load is printed and skipped, so the click listener and highlight are
            // still set.
            try {
                Glide.with(holder.itemView.context).load(item.photo).into(ivContent)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        holder.itemView.setOnClickListener {
            // The popup flag is stamped on the item before posting, so subscribers can see which
            // kind of list it came from.
            item.isPopup = isPopup
            // The posted object is the same list item instance, so a subscriber that changes it
            // also changes this adapter's data.
            EventBus.getDefault().post(item)
        }

        // Rows are compared by id, so a different instance with the same id also counts as
        // selected. Both branches reset the hint and text color for recycled rows.
        if (selectVideoItem != null && selectVideoItem!!.id == dataList?.get(position)?.id) {
            binding.selectedHint.visible()
            binding.tvDec.setTextColor(Res.getColor(cn.com.fentara.android.browser.R.color.dalbelia_color_primary_orange_FF6400))
        } else {
            binding.selectedHint.gone()
            binding.tvDec.setTextColor(Res.getColor(cn.com.fentara.android.browser.R.color.dalbelia_color_text_primary_gray_2D313E))
        }
    }

    override fun getItemCount(): Int {
        return dataList.size
    }


    /**
     * Stores the selection without notifying, so the old and new rows keep their look until
     * rebound.
     */
    fun setSelectedVideoItem(videoItem: CarGreenBookVideoItem) {
        this.selectVideoItem = videoItem
    }


}

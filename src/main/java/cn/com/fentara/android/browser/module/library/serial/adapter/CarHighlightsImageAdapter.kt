/*
 * Shows a list of highlight photos: each item gets a caption and an image loaded with Glide.
 * Tapping an item posts that item's data object on the default EventBus, so any subscriber for
 * that type can react.
 */
package cn.com.fentara.android.browser.module.library.serial.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import cn.com.dalbelia.android.browser.R
import cn.com.dalbelia.android.browser.databinding.HighlightsImageItemBinding
import cn.com.fentara.android.browser.module.library.serial.data.HighlightsListDataModel

import com.bumptech.glide.Glide

import org.greenrobot.eventbus.EventBus

class CarHighlightsImageAdapter(var dataList : List<HighlightsListDataModel.HighlightsPhotoSortBean>) : RecyclerView.Adapter<CarHighlightsImageAdapter.MyViewHolder>() {
    inner class MyViewHolder(view: View): RecyclerView.ViewHolder(view)
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.highlights_image_item, parent, false)
        return MyViewHolder(itemView)
    }


    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val data = dataList[position]
        // The binding is rebuilt from the recycled item view on every bind rather than being kept
        // in the holder.
        with(HighlightsImageItemBinding.bind(holder.itemView)) {
            tvDec.text = data.spotName
            // Errors thrown while starting the Glide load are printed and swallowed, so the
            // caption already set and the click listener below still apply.
            try {
                Glide.with(holder.itemView.context).load(data.photoUrl).into(ivContent)
            }catch (e:Exception){
                e.printStackTrace()
            }
            holder.itemView.setOnClickListener {
                EventBus.getDefault().post(data)
            }
        }
    }

    override fun getItemCount(): Int {
        return dataList.size
    }
}

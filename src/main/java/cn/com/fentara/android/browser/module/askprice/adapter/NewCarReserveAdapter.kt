/*
 * Binds NewCarReserveInfo.UserFocusBean entries into item_new_car_reserve rows showing a cover
 * image, name, starting price and an ask-price button whose look follows the item's statues
 * string. onBindViewHolder fills the row through a view binding, and MyViewHolder.setData attaches
 * a handler that passes the row position and that same status to NewestClickListener.onAskPrice.
 * The listener is read at bind time, so it must be set before rows bind for taps to reach it.
 */
package cn.com.fentara.android.browser.module.askprice.adapter

import android.app.Activity
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import cn.com.dalbelia.android.browser.R
import cn.com.dalbelia.android.browser.databinding.ItemNewCarReserveBinding
import cn.com.fentara.android.browser.module.askprice.model.NewCarReserveInfo
import cn.com.fentara.android.browser.utils.Res
import cn.com.fentara.android.common.androidktx.invisible
import cn.com.fentara.android.common.androidktx.visible

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class NewCarReserveAdapter(var data: List<NewCarReserveInfo.UserFocusBean>) :
    RecyclerView.Adapter<NewCarReserveAdapter.MyViewHolder>() {

    /**
     * While null, taps on the ask-price button are only tracked.
     */
    var mListener: NewestClickListener? = null
    fun setNewestClickListener(listener: NewestClickListener) {
        mListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        return MyViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_new_car_reserve, parent, false)
        )
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val mBean = data[position]
        holder.setData(mBean, mListener)
        val itemBinding = ItemNewCarReserveBinding.bind(holder.itemView)
            // Placeholder and error both use the default ad image; CenterCrop fills the view and
            // dontAnimate turns off the load transition.
            val options =
                RequestOptions()
                    .placeholder(R.drawable.home_ad_img_default)
                    .error(R.drawable.home_ad_img_default)
                    .transforms(
                        CenterCrop()
                    )
                    .dontAnimate()
            try {
                // Casting a non-Activity context throws; the catch then sets the default image
                // directly.
                Glide.with(holder.itemView.context as Activity)
                    .load(mBean.sgBaiPic)
                    .apply(options)
                    .into(itemBinding.ivPhoto)
            } catch (e: Exception) {
                e.printStackTrace()
                itemBinding.ivPhoto.setImageResource(R.drawable.home_ad_img_default)
            }
        itemBinding.tvName.text = mBean.sgName
        // The literal text "null" counts as an empty price and hides both the price and its hint;
        // otherwise e.g. "12.98" shows as 12.98万起.
        if(TextUtils.isEmpty(mBean.minPrice) || mBean.minPrice=="null"){
            itemBinding.tvPrice.invisible()
            itemBinding.tvPriceHint.invisible()
        }else{
            itemBinding.tvPrice.visible()
            itemBinding.tvPriceHint.visible()
            itemBinding.tvPrice.text = mBean.minPrice + "万起"
        }
        // Status "0" gets the active style; "1" and "2" share the grey style with different text;
        // any other value leaves the button as the recycled row last had it.
        when (mBean.statues) {
            "0" -> {
                itemBinding.tvAskPrice.setTextColor(holder.itemView.context.getColor(R.color.comparison_more_catalogue_text_selected))
                itemBinding.tvAskPrice.background = Res.getDrawable(R.drawable.newest_price_bg)
                itemBinding.tvAskPrice.text = "询底价"
            }
            "1" -> {
                itemBinding.tvAskPrice.setTextColor(holder.itemView.context.getColor(R.color.color_D5D5D8))
                itemBinding.tvAskPrice.background = Res.getDrawable(R.drawable.newest_price_bg_gray)
                itemBinding.tvAskPrice.text = "询价中"
            }
            "2" -> {
                itemBinding.tvAskPrice.setTextColor(holder.itemView.context.getColor(R.color.color_D5D5D8))
                itemBinding.tvAskPrice.background = Res.getDrawable(R.drawable.newest_price_bg_gray)
                itemBinding.tvAskPrice.text = "已询价"
            }
        }


    }

    override fun getItemCount() = data.size

    inner class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val tvAskPrice: TextView

        init {
            tvAskPrice = view.findViewById(R.id.tv_ask_price)
        }

        fun setData(data: NewCarReserveInfo.UserFocusBean, mListener: NewestClickListener?) {
            tvAskPrice.setOnClickListener {
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
                if (mListener != null) {
                    // The bound item's status string is passed unfiltered, so the listener decides
                    // what each state's tap does.
                    mListener.onAskPrice(layoutPosition, data.statues)
                }
            }

        }
    }
}

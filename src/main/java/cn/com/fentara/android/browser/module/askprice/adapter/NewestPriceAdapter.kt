/*
 * Binds a list of UserFocusBean rows into item_newest_price views, showing a photo, name, price
 * range and an ask-price button styled by the row's status. onCreateViewHolder inflates each row.
 * onBindViewHolder hands the row and the current listener to MyViewHolder, then fills the other
 * views through a view binding. Button clicks reach the NewestClickListener with the row's
 * position and status.
 */
package cn.com.fentara.android.browser.module.askprice.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import cn.com.dalbelia.android.browser.R
import cn.com.dalbelia.android.browser.databinding.ItemNewestPriceBinding
import cn.com.fentara.android.browser.module.askprice.model.CarSerialInfo

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions

class NewestPriceAdapter(var data: List<CarSerialInfo.UserFocusBean>) :
        RecyclerView.Adapter<NewestPriceAdapter.MyViewHolder>() {

    /**
     * Read at each bind, so a listener set after rows are bound reaches only rows bound later.
     */
    var mListener: NewestClickListener? = null

    fun setNewestClickListener(listener: NewestClickListener) {
        this.mListener = listener
    }

    inner class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val tvAskPrice: TextView = view.findViewById(R.id.tv_ask_price)

        fun setData(data: CarSerialInfo.UserFocusBean, mListener: NewestClickListener?) {
            // The lambda keeps the listener passed in at bind time, while layoutPosition is read
            // at click time and so reflects the row's position then.
            tvAskPrice.setOnClickListener {
                if (mListener != null) {
                    mListener.onAskPrice(layoutPosition, data.statues)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_newest_price, parent, false)
        return MyViewHolder(view)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val infoBean = data[position]
        holder.setData(infoBean, mListener)
        val itemNewestPriceBinding = ItemNewestPriceBinding.bind(holder.itemView)
        val options = RequestOptions()
                .placeholder(R.drawable.home_ad_img_default).error(R.drawable.home_ad_img_default)
                .transforms(CenterCrop())
                .dontAnimate()
        // If Glide throws, including when the view's context is not an Activity for the cast, the
        // default image is set directly instead.
        try {
            Glide.with(holder.itemView.context as Activity).load(infoBean.getSgBaiPic()).apply(options).into(itemNewestPriceBinding.ivPhoto)
        } catch (e: Exception) {
            e.printStackTrace()
            itemNewestPriceBinding.ivPhoto.setImageResource(R.drawable.home_ad_img_default)
        }
        itemNewestPriceBinding.tvName.text = infoBean.getSgName()
        // Joins the two prices with a dash and the 万 unit, e.g. min "10" and max "15" gives
        // "10-15万".
        itemNewestPriceBinding.tvPrice.text = infoBean.getMinPrice() + "-" + infoBean.getMaxPrice() + "万"
        // A status other than "0", "1" or "2" leaves the button's colour, background and text as
        // the view's previous bind set them.
        when (infoBean.getStatues()) {
            "0" -> {
                // Status "0" gets the highlighted button, inviting the user to get the lowest
                // price.
                itemNewestPriceBinding.tvAskPrice.apply {
                    setTextColor(this.context.getColor(R.color.comparison_more_catalogue_text_selected))
                    background = this.context.getDrawable(R.drawable.newest_price_bg)
                    text = "获取底价"
                }
            }
            "1" -> {
                // Statuses "1" and "2" share the gray look and differ only in text: inquiry in
                // progress versus already inquired.
                itemNewestPriceBinding.tvAskPrice.apply {
                    setTextColor(this.context.getColor(R.color.color_D5D5D8))
                    background = this.context.getDrawable(R.drawable.newest_price_bg_gray)
                    text = "询价中"
                }
            }
            "2" -> {
                itemNewestPriceBinding.tvAskPrice.apply {
                    setTextColor(this.context.getColor(R.color.color_D5D5D8))
                    background = this.context.getDrawable(R.drawable.newest_price_bg_gray)
                    text = "已询价"
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return data.size
    }
}

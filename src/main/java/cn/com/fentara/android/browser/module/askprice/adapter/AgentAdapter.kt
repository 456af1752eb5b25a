/*
 * Binds a list of DealerInfo entries into item_agent rows and forwards row taps to a
 * ChildrenClickListener. onBindViewHolder fills each row through a view binding, choosing the
 * select icon, name form, sale-range label, discount, distance and phone styling from the item's
 * fields. MyViewHolder.setData attaches click handlers for the select icon, the phone and the
 * detail area. The listener is read at bind time, so setChildrenClickListener must be called
 * before rows bind for their clicks to be forwarded. The type constructor value is stored but not
 * read here.
 */
package cn.com.fentara.android.browser.module.askprice.adapter

import android.app.Activity
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import cn.com.dalbelia.android.browser.R
import cn.com.dalbelia.android.browser.databinding.ItemAgentBinding
import cn.com.fentara.android.browser.module.askprice.model.DealerInfo

import com.bumptech.glide.Glide
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class AgentAdapter(var data: List<DealerInfo>, var type:Int) :
    RecyclerView.Adapter<AgentAdapter.MyViewHolder>() {

    /**
     * Handed to each holder on bind; while null, clicks are only tracked and not forwarded.
     */
    var mListener: ChildrenClickListener? = null
    fun setChildrenClickListener(listener: ChildrenClickListener) {
        mListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        return MyViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_agent, parent, false)
        )
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val mBean = data[position]
        // Click handlers are reattached on every bind so they capture the current item and
        // listener.
        holder.setData(mBean, mListener)
        // The binding is rebuilt from the row view on every bind, alongside the views the holder
        // looked up itself.
        val itemBinding = ItemAgentBinding.bind(holder.itemView)
        if (mBean.choose) {
            // Casting a non-Activity context throws here; the catch only logs it, so the icon
            // keeps whatever image it had.
            try {
                Glide.with(holder.itemView.context as Activity)
                    .load(R.drawable.agent_select)
                    .into(itemBinding.ivSelect)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            try {
                Glide.with(holder.itemView.context as Activity)
                    .load(R.drawable.agent_unselected)
                    .into(itemBinding.ivSelect)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Only isOnline == 1 shows the online marker with the bare name; any other value prefixes
        // the agent text with a middle dot, e.g. agent "A" and name "B" give "A·B".
        if (mBean.isOnline == 1) {
            itemBinding.isOnline.visibility = View.VISIBLE
            itemBinding.tvName.text = mBean.name
        } else {
            itemBinding.isOnline.visibility = View.GONE
            itemBinding.tvName.text = mBean.agent + "·" + mBean.name
        }

        // Range values 0 to 3 each pick a fixed label; any other value leaves tvLocation with the
        // text the recycled view already held.
        when (mBean.range) {
            0 -> {
                itemBinding.tvLocation.text = "售本市"
            }
            1 -> {
                itemBinding.tvLocation.text = "售本省"
            }
            2 -> {
                itemBinding.tvLocation.text = "售全国"
            }
            3 -> {
                itemBinding.tvLocation.text = "售多市"
            }
        }
        // Only the exact string "0" hides the discount; any other value is shown, e.g. "1.5"
        // becomes 最高优惠1.5万.
        if(TextUtils.equals("0", mBean.maxDiscount)) {
            itemBinding.tvDiscount.visibility = View.GONE
        }else{
            itemBinding.tvDiscount.visibility = View.VISIBLE
            itemBinding.tvDiscount.text = "最高优惠" + mBean.maxDiscount + "万"
        }
        if(mBean.distance.isNullOrEmpty()){
            itemBinding.tvDistance.visibility = View.GONE
        }else{
            itemBinding.tvDistance.visibility = View.VISIBLE
            itemBinding.tvDistance.text = mBean.distance
        }
        itemBinding.tvAddress.text = mBean.address
        // Trimmed numbers starting with "400" get the primary colour and normal background; all
        // others are drawn greyed, matching the holder's rule that only those numbers reach
        // onPhone.
        if (!mBean.phone.trim().startsWith("400")) {
            itemBinding.tvPhone.setTextColor(
                holder.itemView.context.getColor(cn.com.fentara.android.browser.R.color.dalbelia_color_text_disabled_gray_D5D5D8)
            )
            itemBinding.tvPhone.setBackgroundResource(R.drawable.agent_phote_gray_bg)
        } else {
            itemBinding.tvPhone.setTextColor(
                holder.itemView.context.getColor(cn.com.fentara.android.browser.R.color.dalbelia_color_text_primary_gray_2D313E)
            )
            itemBinding.tvPhone.setBackgroundResource(R.drawable.agent_phote_bg)
        }
    }

    override fun getItemCount() = data.size

    /**
     * Looks up the three clickable views once per created holder; setData then binds their
     * handlers for each item.
     */
    inner class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val ivSelect: ImageView
        private val tvPhone: TextView
        private val clDetail: ConstraintLayout

        init {
            ivSelect = view.findViewById(R.id.iv_select)
            tvPhone = view.findViewById(R.id.tv_phone)
            clDetail = view.findViewById(R.id.cl_detail)
        }

        fun setData(data: DealerInfo, mListener: ChildrenClickListener?) {
            ivSelect.setOnClickListener {
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
                if (mListener != null) {
                    // layoutPosition is read when the click happens, not when the handler was set.
                    mListener.onSelect(layoutPosition)
                }
            }

            tvPhone.setOnClickListener {
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
                if (mListener != null) {
                    // Same "400" prefix test as the colour choice in onBindViewHolder, so a greyed
                    // number produces only the tracking event.
                    if(data.phone.trim().startsWith("400")){
                        mListener.onPhone(layoutPosition,data.phone)
                    }
                }
            }

            clDetail.setOnClickListener {
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
                if (mListener != null) {
                    // The dealer id is passed as its string form.
                    mListener.onDetail(layoutPosition,"${data.dealerId}")
                }
            }

        }
    }
}

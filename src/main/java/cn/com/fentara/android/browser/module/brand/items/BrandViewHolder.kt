/*
 * Binds one car series row from a Serial: icon, status tag, policy tags, label images, live badge,
 * title, price and kind. onBind runs again whenever a recycled view is reused, so each optional
 * view is set visible or gone in both branches, and the label container is emptied before labels
 * are added. buildLabelView makes one clickable image per LabelBean, sized from its aspect ratio
 * at a 16dp height. Click handlers cast the view's context to Activity, so the list must be hosted
 * in one.
 */
package cn.com.fentara.android.browser.module.brand.items

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import cn.com.dalbelia.android.browser.R
import cn.com.dalbelia.android.browser.databinding.ItemHomeCarBrandListBinding
import cn.com.fentara.android.browser.arch.items.BaseViewHolder
import cn.com.fentara.android.browser.arch.items.RecyclerItem
import cn.com.fentara.android.browser.module.brand.models.LabelBean
import cn.com.fentara.android.browser.module.brand.models.Serial
import cn.com.fentara.android.browser.utils.AppUriJumpUtils
import cn.com.fentara.android.browser.utils.Res
import cn.com.fentara.android.common.toSensorPost
import cn.com.fendevio.tcloud.utils.UIHelper

import com.bumptech.glide.Glide
import com.velrelin.android.basic.Mofang

class BrandViewHolder(itemView: View) : BaseViewHolder(itemView) {
    private val binding = ItemHomeCarBrandListBinding.bind(itemView)

    override fun onBind(item: RecyclerItem, position: Int) {
        val serial = item.itemData as Serial
        try {
            // A failed image load is only printed, and the rest of the row still binds.
            Glide.with(itemView).load(serial.baipic).into(binding.imgIcon)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Sell status 4 is checked first; status 3 shows a tag only when isNew is 1, with a
        // different background colour.
        if (serial.sellStatus != null && serial.sellStatus!! == 4) {
            binding.tvStatusTag.text = "将上市"
            binding.tvStatusTag.visibility = View.VISIBLE
            binding.tvStatusTag.background = ColorDrawable(Color.parseColor("#2D313E"))
        } else if (serial.sellStatus != null && serial.sellStatus!! == 3 && serial.isNew != null && serial.isNew!! == 1) {
            binding.tvStatusTag.text = "新上市"
            binding.tvStatusTag.visibility = View.VISIBLE
            binding.tvStatusTag.background = ColorDrawable(Color.parseColor("#FF6400"))

        } else {
            // The text is cleared as well as hidden, so a recycled row cannot keep a previous tag.
            binding.tvStatusTag.text = ""
            binding.tvStatusTag.visibility = View.GONE
        }

        if (serial.isCsbt != null && serial.isCsbt!! == 1) {
            binding.chargeTagCsbt.visibility = View.VISIBLE
        } else {
            binding.chargeTagCsbt.visibility = View.GONE
        }
        if (serial.gzsPolicy != null && !TextUtils.isEmpty(serial.gzsPolicy!!.text)) {
            binding.chargeTagGzs.text = java.lang.String.format("%s", serial.gzsPolicy!!.text)
            binding.chargeTagGzs.visibility = View.VISIBLE
            // This listener is set only when the tag shows; a GONE view keeps any earlier listener
            // but receives no clicks.
            binding.chargeTagGzs.setOnClickListener {
                AppUriJumpUtils.dispatchByUrl(itemView.context as Activity, null, serial.gzsPolicy!!.appUrl, 0)
            }
        } else {
            binding.chargeTagGzs.visibility = View.GONE
        }
        // Set on every bind whatever the tag's visibility, always to the same fixed target.
        binding.chargeTagCsbt.setOnClickListener {
            AppUriJumpUtils.dispatchByUrl(itemView.context as Activity, null, "pcautobrowser://information-article/30851223", 0)
        }
        binding.tvTitle.text = serial.name
        binding.tvPrice.text = serial.priceRange
        // Drops the labels from the previous bind; without this, recycled rows would stack labels.
        binding.tagLayout.removeAllViews()
        if (serial.labelList == null || serial.labelList!!.isEmpty()) {
            binding.tagLayout.visibility = View.GONE
        } else {
            binding.tagLayout.visibility = View.VISIBLE

            serial.labelList?.forEach { labelBean ->
                binding.tagLayout.addView(buildLabelView(itemView.context, labelBean, serial))
            }
        }

        if (serial.liveSerial == null || serial.liveSerial!!.isEmpty()) {
            binding.imgLive.visibility = View.GONE
        } else {
            binding.imgLive.visibility = View.VISIBLE
            try {
                Glide.with(itemView).load(R.drawable.ic_car_live).into(binding.imgLive)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Only the first live entry is opened, with its roomId passed as a string, and an
            // extension event with id 13378 is then reported.
            binding.imgLive.setOnClickListener {
                serial.liveSerial?.get(0)?.apply {
                    UIHelper.startSinglePortraitLiveActivity(this@BrandViewHolder.context, this.roomId.toString())
                    Mofang.onExtEvent(this@BrandViewHolder.context, 13378, "event", null, 0, null, null, null)
                }
            }
        }
        binding.tvCarSize.text = serial.kind
    }

    fun buildLabelView(context: Context, labelBean: LabelBean, serial: Serial): ImageView {
        val imageView = ImageView(context)
        imageView.scaleType = ImageView.ScaleType.CENTER_INSIDE
        // Width over height from the label, falling back to 60/16 = 3.75 when either is null or 0.
        // Example: a 90 by 30 label gives 3.0, so if dp16 is 48 px the width is (3.0 * 48).toInt()
        // = 144 px.
        val ratio =
                if (labelBean.width != null && labelBean.width != 0 && labelBean.height != null && labelBean.height != 0) {
                    labelBean.width!!.toFloat() / labelBean.height!!.toFloat()
                } else {
                    60f / 16.toFloat()
                }
        val height = dp16
        val layoutParams = LinearLayout.LayoutParams((ratio * height).toInt(), height)
        layoutParams.topMargin = dp4
        layoutParams.marginEnd = dp4
        imageView.layoutParams = layoutParams
        try {
            Glide.with(context).load(labelBean.picUrl).into(imageView)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        imageView.setOnClickListener {
            // A label with no appUrl does nothing on click; only type 7 also posts a tracking
            // event carrying the series id.
            if (labelBean.appUrl != null) {
                AppUriJumpUtils.dispatchByUrl(context as Activity, null, labelBean.appUrl, 0, "")
                if (labelBean.type != null && labelBean.type!! == 7) {
                    hashMapOf("eventName" to "PCautoIct300IconClick", "dalbelia_source" to "品牌选车", "dalbelia_series_id" to serial.id.toString()).toSensorPost()
                }
            }
        }
        return imageView
    }

    /**
     * Computed once per holder in the constructor, before any bind, and read by buildLabelView for
     * label height and margins.
     */
    val dp16 = Res.dp2px(16f)
    val dp4 = Res.dp2px(4f)

    companion object {
        @JvmField
        val type = R.layout.item_home_car_brand_list
    }
}

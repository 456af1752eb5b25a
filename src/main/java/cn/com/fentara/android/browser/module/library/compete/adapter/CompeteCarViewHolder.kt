/*
 * Binds one competing-car row and turns taps on its buttons or body into listener calls. A single
 * click handler, created once per holder, is attached to six views and branches on which view was
 * tapped. It reads the current item from curItem, which bind sets each time the holder is reused.
 * Each button is enabled only when the model says that content exists.
 */
package cn.com.fentara.android.browser.module.library.compete.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import cn.com.dalbelia.android.browser.R
import cn.com.dalbelia.android.browser.databinding.ItemCompeteCarBinding
import cn.com.fentara.android.browser.module.library.compete.CompeteCarClickListener
import cn.com.fentara.android.browser.module.library.compete.model.CarCompeteModel
import cn.com.fentara.android.community.util.UiUtils
import cn.com.fentara.android.personal.loadImage
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class CompeteCarViewHolder(
    private val binding: ItemCompeteCarBinding, private val listener: CompeteCarClickListener
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Stays null until the first bind; clicks that arrive before then are ignored by the guard
     * below.
     */
    private var curItem: CarCompeteModel? = null

    init {
        // Rounds all corners of the row root by 8.
        UiUtils.allCorner(binding.root, 8)
        val onClickListener = View.OnClickListener {
            // The click is tracked before the item check, so taps are reported even when no item
            // is bound.
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
            val context = it.context
            val item: CarCompeteModel = curItem ?: return@OnClickListener
            when {
                // Each branch compares view identity against the binding's views; exactly one
                // branch matches per click.
                it == binding.btnConfig -> {
                    curItem?.apply {
                        listener.openConfig(context, item)
                    }
                }
                it == binding.btnBigPhotos -> {
                    curItem?.apply {
                        listener.openBigPhotos(context, item)
                    }
                }
                it == binding.btnCarModels -> {
                    curItem?.apply {
                        listener.openCarModelList(context, item)
                    }
                }
                it == binding.btnVs -> {
                    curItem?.apply {
                        listener.vs(context, item)
                    }
                }
                it == binding.tvAskPrice -> {
                    curItem?.apply {
                        listener.toAskPrice(context, item)
                    }
                }
                // The root only receives taps that miss the child buttons, since each child has
                // its own click listener; those taps open the series page.
                it == binding.root -> {
                    curItem?.apply {
                        listener.openCarSerial(context, item)
                    }
                }
            }
        }
        binding.btnConfig.setOnClickListener(onClickListener)
        binding.btnBigPhotos.setOnClickListener(onClickListener)
        binding.btnCarModels.setOnClickListener(onClickListener)
        binding.btnVs.setOnClickListener(onClickListener)
        binding.tvAskPrice.setOnClickListener(onClickListener)
        binding.root.setOnClickListener(onClickListener)
    }

    fun bind(item: CarCompeteModel) {
        curItem = item
        binding.carCompeteImageview.loadImage(item.touPic, R.drawable.app_thumb_default_80_60, R.drawable.app_thumb_default_80_60)
        binding.carCompeteName.text = item.serialGroupName
        binding.carCompetePrice.text = item.priceRange
        // A null flag counts as false. A disabled button does not deliver clicks, so its branch
        // above is not reached for such items. tvAskPrice is never disabled here.
        binding.btnConfig.isEnabled = item.hasConfig ?: false
        binding.btnBigPhotos.isEnabled = item.hasImage ?: false
        binding.btnCarModels.isEnabled = item.hasModelList ?: false
        binding.btnVs.isEnabled = item.hasPk ?: false
    }

}

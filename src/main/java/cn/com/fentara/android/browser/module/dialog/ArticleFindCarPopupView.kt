/*
 * Shows a bottom sheet listing the car series linked to an article, capped at half the screen
 * height. onCreate binds the layout, attaches CarAdapter to the RecyclerView and fills it from
 * carSerialInfoArrayList. CarAdapter.convert draws each row and registers child clicks, and the
 * listener set in onCreate turns those clicks into a series-page launch or an AskPriceActivity
 * launch. The sellStatus string drives both the button look in convert and the AskPriceActivity
 * extras in the click handler, so the two when blocks must change together.
 */
package cn.com.fentara.android.browser.module.dialog

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import cn.com.dalbelia.android.browser.databinding.ArticleFindCarPopupViewBinding
import cn.com.dalbelia.android.browser.databinding.ArticleFindCarPopupViewItemBinding
import cn.com.fentara.android.browser.config.Env
import cn.com.fentara.android.browser.model.CarSerialInfo
import cn.com.fentara.android.browser.module.askprice.AskPriceActivity
import cn.com.fentara.android.browser.module.library.serial.CarSerialActivity
import cn.com.fentara.android.browser.utils.AppUtils
import cn.com.fentara.android.browser.utils.CarDataUtils
import cn.com.fentara.android.browser.utils.IntentUtils
import cn.com.fentara.android.browser.utils.Res
import cn.com.fentara.android.common.widget.recyclerviewadapterhelper.BaseQuickAdapter
import cn.com.fentara.android.common.widget.recyclerviewadapterhelper.BaseViewHolder

import com.aliyun.demo.R
import com.bumptech.glide.Glide
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

/**
 *  文章页相关车系弹窗
 */
@Suppress("NAME_SHADOWING")
class ArticleFindCarPopupView(
    context: Context,
    var carSerialInfoArrayList: ArrayList<CarSerialInfo>
) :
    BottomPopupView(context) {
    /**
     * Assigned in onCreate before the RecyclerView receives it; touching it before onCreate
     * throws.
     */
    private lateinit var carAdapter: CarAdapter
    private var binding: ArticleFindCarPopupViewBinding? = null
    override fun onCreate() {
        super.onCreate()
        binding = ArticleFindCarPopupViewBinding.bind(popupImplView)
        AppUtils.checkTheme4View(binding?.root)
        binding?.run {
            ivFindCarClose.setOnClickListener {
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
                dismiss()
            }

            rvFindCar.layoutManager = LinearLayoutManager(context)
            carAdapter = CarAdapter()
            // Fires only for views registered with addOnClickListener in convert. The position
            // indexes adapter.data, which is filled by setNewData below.
            carAdapter.setOnItemChildClickListener { adapter, view, position ->
                val info = (adapter.data[position] as CarSerialInfo)
                when (view.id) {
                    // A click on the picture, name or price opens CarSerialActivity with the
                    // series id under the key "id".
                    R.id.iv_pic,R.id.tv_name,cn.com.dalbelia.android.browser.R.id.tv_price ->{
                        val bundle = Bundle()
                        bundle.putString("id",info.carSerialId)
                        val intent = Intent()
                        intent.setClass(view.context, CarSerialActivity::class.java)
                        intent.putExtras(bundle)
                        view.context.startActivity(intent)
                    }
                    cn.com.dalbelia.android.browser.R.id.tv_ask_price ->{
                        // Statuses "1" and "3" share one set of extras, and "4" uses another; any
                        // other status starts nothing. When isDisableAskPrice flags the series,
                        // convert disables the button, so normal Android click dispatch never
                        // reaches this branch for it.
                        when(info.sellStatus){
                            "3","1" -> {
                                val bundle = Bundle()
                                bundle.putString("EntryId", "1931")
                                bundle.putInt("Type", 0)
                                bundle.putString("SerialId", info.carSerialId)
                                IntentUtils.startActivity(context, AskPriceActivity::class.java, bundle)
                            }
                            "4" -> {
                                val bundle = Bundle()
                                bundle.putString("EntryId", "1932")
                                bundle.putInt("Type", 1)
                                bundle.putString("SerialId", info.carSerialId)
                                IntentUtils.startActivity(context, AskPriceActivity::class.java, bundle)
                            }
                        }
                    }
                }
            }
            rvFindCar.adapter = carAdapter
            carAdapter.setNewData(carSerialInfoArrayList)
        }

    }

    override fun getImplLayoutId(): Int {
        return cn.com.dalbelia.android.browser.R.layout.article_find_car_popup_view
    }

    override fun getPopupHeight(): Int {
        return 0
    }

    override fun getPopupWidth(): Int {
        return 0
    }

    override fun getMaxWidth(): Int {
        return if (popupInfo.maxWidth == 0) {
            XPopupUtils.getAppWidth(context)
        } else {
            popupInfo.maxWidth
        }
    }

    override fun getMaxHeight(): Int {
        // With Env.screenHeight at 1920, the sheet may grow to 960 pixels; a screen height of 0 or
        // less gives 0.
        return if (Env.screenHeight > 0) {
            Env.screenHeight / 2
        } else 0
    }

    inner class CarAdapter : BaseQuickAdapter<CarSerialInfo, BaseViewHolder>(cn.com.dalbelia.android.browser.R.layout.article_find_car_popup_view_item) {
        /**
         * Row holders are recycled, so every per-row property is written on both paths of each
         * check; a value set in only one case would carry over from an earlier row.
         */
        override fun convert(helper: BaseViewHolder, item: CarSerialInfo) {
            helper.addOnClickListener(R.id.iv_pic)
            helper.addOnClickListener(R.id.tv_name)
            helper.addOnClickListener(cn.com.dalbelia.android.browser.R.id.tv_price)
            helper.addOnClickListener(cn.com.dalbelia.android.browser.R.id.tv_ask_price)
            helper.addOnClickListener(cn.com.dalbelia.android.browser.R.id.tv_video)
            val itemViewBinding = ArticleFindCarPopupViewItemBinding.bind(helper.itemView)

            // Statuses "1" and "3" get the orange ask-price label, "4" gets the orange test-drive
            // label, and any other value gets the gray ask-price look.
            when(item.sellStatus){
                "1" -> {
                    itemViewBinding.tvAskPrice.text = "询底价"
                    itemViewBinding.tvAskPrice.setTextColor(Res.getColor(cn.com.fentara.android.browser.R.color.dalbelia_color_primary_orange_FF6400))
                    itemViewBinding.tvAskPrice.setBackgroundResource(cn.com.dalbelia.android.browser.R.drawable.newest_price_bg)
                }
                "3" -> {
                    itemViewBinding.tvAskPrice.text = "询底价"
                    itemViewBinding.tvAskPrice.setTextColor(Res.getColor(cn.com.fentara.android.browser.R.color.dalbelia_color_primary_orange_FF6400))
                    itemViewBinding.tvAskPrice.setBackgroundResource(cn.com.dalbelia.android.browser.R.drawable.newest_price_bg)
                }
                "4" -> {
                    itemViewBinding.tvAskPrice.text = "预约试驾"
                    itemViewBinding.tvAskPrice.setTextColor(Res.getColor(cn.com.fentara.android.browser.R.color.dalbelia_color_primary_orange_FF6400))
                    itemViewBinding.tvAskPrice.setBackgroundResource(cn.com.dalbelia.android.browser.R.drawable.newest_price_bg)
                }
                else ->{
                    //灰色
                    itemViewBinding.tvAskPrice.text = "询底价"
                    itemViewBinding.tvAskPrice.setTextColor(Res.getColor(cn.com.dalbelia.android.browser.R.color.color_D5D5D8))
                    itemViewBinding.tvAskPrice.setBackgroundResource(cn.com.dalbelia.android.browser.R.drawable.newest_price_bg_gray)
                }
            }
            // Prefers touPic, then baiPic. Exceptions thrown while starting the Glide request are
            // caught and printed, so one bad row does not break binding.
            if (!TextUtils.isEmpty(item.touPic)) {
                try {
                    Glide.with(itemViewBinding.ivPic).load(item.touPic).into(itemViewBinding.ivPic)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else if (!TextUtils.isEmpty(item.baiPic)) {
                try {
                    Glide.with(itemViewBinding.ivPic).load(item.baiPic).into(itemViewBinding.ivPic)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                // When neither URL is set, the pending request is cleared and the drawable
                // removed, so a recycled row does not show another series' picture.
                Glide.with(itemViewBinding.ivPic).clear(itemViewBinding.ivPic)
                itemViewBinding.ivPic.setImageDrawable(null)
            }
            itemViewBinding.tvName.text = item.carSerialName
            // An empty or null price shows the no-quote placeholder text.
            if (TextUtils.isEmpty(item.price)) {
                itemViewBinding.tvPrice.text = "暂无报价"
            } else {
                itemViewBinding.tvPrice.text = item.price
            }
            // Hides the divider on the last row only. With 5 rows, layoutPosition 4 gives 4 + 1 ==
            // 5, so the divider is GONE; position 3 gives 4, so it is VISIBLE.
            if(itemCount == helper.layoutPosition + 1){
                itemViewBinding.divider.visibility = View.GONE
            }else{
                itemViewBinding.divider.visibility = View.VISIBLE
            }
            // Runs after the sell-status styling, so a flagged series always ends gray and
            // disabled, overriding an orange status color. The else branch re-enables buttons on
            // recycled rows that an earlier flagged series had disabled.
            if (CarDataUtils.isDisableAskPrice(item.carSerialId)) {
                itemViewBinding.tvAskPrice.setTextColor(Res.getColor(cn.com.dalbelia.android.browser.R.color.color_D5D5D8))
                itemViewBinding.tvAskPrice.setBackgroundResource(cn.com.dalbelia.android.browser.R.drawable.newest_price_bg_gray)
                itemViewBinding.tvAskPrice.isEnabled = false
            } else {
                itemViewBinding.tvAskPrice.isEnabled = true
            }
        }
    }

}

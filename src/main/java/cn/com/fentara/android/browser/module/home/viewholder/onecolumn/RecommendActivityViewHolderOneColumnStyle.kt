/*
 * Binds a recommended activity card in one of two layouts, chosen by item.type, which holds a
 * layout resource id: a single-picture card or a three-picture card. Each branch fills in the
 * title, pictures, a related series tag that opens CarSerialActivity, and a report icon that hands
 * off to ViewHolderViewPresenter. A card whose picture count doesn't fit its layout is dropped
 * from the adapter's list. After either branch, one exposure is recorded per data object, guarded
 * by its isHadExposure flag.
 */
package cn.com.fentara.android.browser.module.home.viewholder.onecolumn

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import cn.com.dalbelia.android.browser.R
import cn.com.dalbelia.android.browser.databinding.ItemHomeRecommendActivityOneColumnStyleBinding
import cn.com.dalbelia.android.browser.databinding.ItemHomeRecommendActivityThreePictureStyleBinding
import cn.com.fentara.android.browser.arch.items.BaseListAdapter
import cn.com.fentara.android.browser.arch.items.BaseViewHolder
import cn.com.fentara.android.browser.arch.items.RecyclerItem
import cn.com.fentara.android.browser.module.home.entity.HomeRecommendEntity
import cn.com.fentara.android.browser.module.home.viewholder.ViewHolderViewPresenter
import cn.com.fentara.android.browser.module.library.serial.CarSerialActivity
import cn.com.fentara.android.browser.module.recommand.RecommandUtil
import cn.com.fentara.android.browser.utils.HTMLSpirit
import cn.com.fentara.android.browser.utils.IntentUtils
import cn.com.fentara.android.browser.utils.RecommendHelper
import cn.com.fentara.android.browser.utils.Res
import cn.com.fentara.android.browser.utils.StringUtils
import cn.com.fentara.android.common.androidktx.gone
import cn.com.fentara.android.common.androidktx.isVisible
import cn.com.fentara.android.common.androidktx.visible

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class RecommendActivityViewHolderOneColumnStyle(itemView: View) : BaseViewHolder(itemView) {
    companion object {
        const val id = ""
        const val one_pic_type = R.layout.item_home_recommend_activity_one_column_style
        const val three_pic_type = R.layout.item_home_recommend_activity_three_picture_style
    }

    override fun onBind(item: RecyclerItem, position: Int) {
        // The cast assumes every item routed here carries an RsDataBean, and any other data throws
        // ClassCastException.
        val data = item.data as HomeRecommendEntity.RsDataBean
        // A type matching neither layout id skips all view setup but still reaches the exposure
        // step below.
        when (item.type) {
            one_pic_type -> {
                //单图信息流
                val binding = ItemHomeRecommendActivityOneColumnStyleBinding.bind(itemView)
                //动态调整图片大小
                val params = binding.cardIvView.layoutParams
                // The screen width less 44dp of margins is split three ways, and the height keeps
                // a 3:2 ratio. For example, a 1080px screen with 44dp at 132px gives a width of
                // 316 and a height of 210.
                params.width = (Res.getScreenWidth() - Res.dp2px(44f)) / 3
                params.height = params.width * 2 / 3
                binding.cardIvView.requestLayout()
                data.title?.let {
                    binding.tvContent.text = HTMLSpirit.delHTMLTag(data.title)
                }
                if (data.guidePics != null && data.guidePics.size >= 1) {
                    RecommandUtil.loadImageWithLandStyle(data.guidePics[0].picUrl, binding.iv)
                } else {
                    // Without a cover picture the item is removed from the list, but the rest of
                    // this branch still binds the current view.
                    removeItem(item)
                }

                var tvCarSerial = binding.tvCarSerial
                if (!TextUtils.isEmpty(data.relateSerialName)) {
                    tvCarSerial.visible()
                    tvCarSerial.text = "#" + data.relateSerialName
                } else {
                    tvCarSerial.gone()
                }

                binding.tvCarSerial.setOnClickListener {
                    SensorsDataAutoTrackHelper.trackViewOnClick(it)
                    val bundle = Bundle()
                    var relateSerialId = data.relateSerialId
                    // Only the first id of a comma-separated list is passed, so "12,34" becomes
                    // "12".
                    if (data.relateSerialId.contains(",")) {
                        relateSerialId = data.relateSerialId.split(",")[0]
                    }
                    bundle.putString("id", relateSerialId)
                    bundle.putString("pageFrom", "首页_推荐信息流")
                    IntentUtils.startActivity(
                        it.context,
                        CarSerialActivity::class.java,
                        bundle
                    )
                }
                data.dalbelia_content_form = "单图" //神策打点
                //举报按钮可见性
                data.dislike?.let {
                    if (data.dislike.tag_data != null) {
                        binding.ivReport.visible()
                    } else {
                        binding.ivReport.gone()
                    }
                } ?: run {
                    binding.ivReport.gone()
                }
                binding.ivReport.setOnClickListener {
                    SensorsDataAutoTrackHelper.trackViewOnClick(it)
                    // The listener is attached even when the icon is hidden, so dislike is checked
                    // again at click time.
                    if (data.dislike == null) return@setOnClickListener
                    ViewHolderViewPresenter.pcReportOneColumn(data, adapter as BaseListAdapter, binding.ivReport, item, position)
                }
            }
            three_pic_type -> {
                //多图信息流
                val binding = ItemHomeRecommendActivityThreePictureStyleBinding.bind(itemView)

                // The selected state reflects whether RecommendHelper records this card, keyed by
                // id and classfy, as read.
                binding.tvContent.isSelected =
                    RecommendHelper.getInstance().getCardContentRead(data.id, data.classfy)
                data.title?.let {
                    binding.tvContent.text = StringUtils.fromHtml(data.title)
                }
                // Exactly three pictures are required, so two or four pictures drop the card
                // instead of leaving a slot empty or a picture unshown.
                if (data.guidePics == null || data.guidePics.size != 3) {
                    removeItem(item)
                } else {
                    RecommandUtil.loadImageWithLandStyle(data.guidePics[0].picUrl, binding.iv1)
                    RecommandUtil.loadImageWithLandStyle(data.guidePics[1].picUrl, binding.iv2)
                    RecommandUtil.loadImageWithLandStyle(data.guidePics[2].picUrl, binding.iv3)
                }

                var tvCarSerial = binding.tvCarSerial
                if (!TextUtils.isEmpty(data.relateSerialName)) {
                    tvCarSerial.visible()
                    tvCarSerial.text = "#" + data.relateSerialName
                } else {
                    tvCarSerial.gone()
                }

                binding.tvCarSerial.setOnClickListener {
                    SensorsDataAutoTrackHelper.trackViewOnClick(it)
                    val bundle = Bundle()
                    var relateSerialId = data.relateSerialId
                    // This follows the same first-id rule as the single-picture branch, so "12,34"
                    // sends "12".
                    if (data.relateSerialId.contains(",")) {
                        relateSerialId = data.relateSerialId.split(",")[0]
                    }
                    bundle.putString("id", relateSerialId)
                    bundle.putString("pageFrom", "首页_推荐信息流")
                    IntentUtils.startActivity(it.context, CarSerialActivity::class.java, bundle)
                }
                data.dalbelia_content_form = "三图" //神策打点
                //举报按钮可见性
                data.dislike?.let {
                    if (data.dislike.tag_data != null) {
                        binding.ivReport.visible()
                    } else {
                        binding.ivReport.gone()
                    }
                } ?: run {
                    binding.ivReport.gone()
                }
                binding.ivReport.setOnClickListener {
                    SensorsDataAutoTrackHelper.trackViewOnClick(it)
                    if (data.dislike == null) return@setOnClickListener
                    ViewHolderViewPresenter.pcReportOneColumn(data, adapter as BaseListAdapter, binding.ivReport, item, position)
                }
            }
        }
        // The flag keeps the exposure calls to once per data object even when this holder rebinds
        // it while scrolling. The flag is set before the sensor report is sent.
        if (itemView.isVisible() && !data.isHadExposure) {
            //信息流曝光打点
            ViewHolderViewPresenter.exposure(data)
            data.isHadExposure = true
            ViewHolderViewPresenter.exposurePostSensor(data, position, itemView)
        }
    }

    /**
     * Copies the adapter's currentList, removes this item and submits the copy, so the adapter
     * receives a new list instead of an edited one. If the item is already absent, the unchanged
     * copy is resubmitted.
     */
    private fun removeItem(item: RecyclerItem) {
        (adapter as BaseListAdapter).apply {
            var currentList = currentList.toMutableList()
            currentList.remove(item)
            submitList(currentList)
        }
    }

}

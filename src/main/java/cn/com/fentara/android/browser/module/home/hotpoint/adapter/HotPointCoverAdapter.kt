/*
 * Binds cover thumbnails for a hot point. With two or more covers, each is one third of the screen
 * width minus 51dp, and only the outer ends get rounded corners. A single cover is 217dp wide with
 * all corners rounded. Tapping any cover opens ImageShowActivity with every cover URL and the
 * tapped position.
 */
package cn.com.fentara.android.browser.module.home.hotpoint.adapter

import android.content.Context

import androidx.core.os.bundleOf

import cn.com.dalbelia.android.browser.R
import cn.com.dalbelia.android.browser.databinding.AdapterHotPointCoverBinding
import cn.com.fentara.android.browser.module.home.hotpoint.model.HotPointImageModel
import cn.com.fentara.android.browser.module.information.ImageShowActivity
import cn.com.fentara.android.browser.utils.IntentUtils
import cn.com.fentara.android.browser.utils.Res
import cn.com.fentara.android.common.rongyun.call.util.GlideUtils
import cn.com.fentara.android.common.widget.recyclerviewadapterhelper.BaseQuickAdapter
import cn.com.fentara.android.common.widget.recyclerviewadapterhelper.BaseViewHolder
import cn.com.fentara.android.community.util.UiUtils

class HotPointCoverAdapter : BaseQuickAdapter<HotPointImageModel, BaseViewHolder>(R.layout.adapter_hot_point_cover) {

    /**
     * For example, a 1080px screen at 3x density gives (1080 - 153) / 3 = 309px.
     */
    val itemWidthLessThan2 = (Res.getScreenWidth() - Res.dp2px(51f)) / 3

    override fun convert(helper: BaseViewHolder?, item: HotPointImageModel) {
        helper?.run {
            AdapterHotPointCoverBinding.bind(itemView).apply {
                val layoutParams = coverIv.layoutParams
                if (itemCount >= 2) {
                    layoutParams.width = itemWidthLessThan2
                    // Position 0 gets left corners. Position 1 gets right corners only when there
                    // are exactly two covers, and position 2 gets them otherwise. Any other
                    // position gets none.
                    when {
                        layoutPosition == 0 -> UiUtils.leftCorner(coverIv, 4)
                        layoutPosition == 1 && itemCount == 2 -> UiUtils.rightCorner(coverIv, 4)
                        layoutPosition == 2 -> UiUtils.rightCorner(coverIv, 4)
                    }
                } else {
                    layoutParams.width = Res.dp2px(217f)
                    UiUtils.allCorner(coverIv, 4)
                }
                coverIv.layoutParams = layoutParams

                GlideUtils.loadImage(item.coverUrl, coverIv)

                itemView.setOnClickListener {
                    toPreview(it.context, layoutPosition)
                }
            }
        }
    }

    private fun toPreview(context: Context, index: Int) {
        // Passes every cover URL as an ArrayList under "images" and the tapped index under "pos".
        val images = data.map { it.coverUrl }
        val bundle = bundleOf("images" to ArrayList(images), "pos" to index)
        IntentUtils.startActivity(context, ImageShowActivity::class.java, bundle)
    }
}

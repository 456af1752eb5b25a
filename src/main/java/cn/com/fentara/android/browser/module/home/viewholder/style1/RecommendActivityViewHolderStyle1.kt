/*
 * Binds a recommended-activity card in the home feed. It reports exposure tracking, sizes the
 * cover image to the card width while keeping the picture's aspect ratio, then fills in the title,
 * the optional author and the cover image.
 */
package cn.com.fentara.android.browser.module.home.viewholder.style1

import android.view.View

import cn.com.dalbelia.android.browser.R
import cn.com.dalbelia.android.browser.databinding.ItemHomeRecommendActivityStyle1Binding
import cn.com.fentara.android.browser.arch.items.BaseViewHolder
import cn.com.fentara.android.browser.arch.items.RecyclerItem
import cn.com.fentara.android.browser.module.home.entity.HomeRecommendEntity
import cn.com.fentara.android.browser.module.home.viewholder.ViewHolderViewPresenter
import cn.com.fentara.android.common.androidktx.gone
import cn.com.fentara.android.common.androidktx.isVisible
import cn.com.fentara.android.common.androidktx.visible
import cn.com.fentara.android.common.gilde.GlideUtils

class RecommendActivityViewHolderStyle1(itemView: View) :
    BaseViewHolder(itemView) {
    companion object {
        const val id = ""
        const val type = R.layout.item_home_recommend_activity_style1
    }

    override fun onBind(item: RecyclerItem, position: Int) {
        val data = item.data as HomeRecommendEntity.RsDataBean
        //曝光神策
        ViewHolderViewPresenter.track(data, "DalbeLiaContentExposure")
        // 曝光
        if (itemView.isVisible() && !data.isHadExposure) {
            ViewHolderViewPresenter.exposure(data)
            data.isHadExposure = true
        }
        ViewHolderViewPresenter.exposurePostSensor(data, position, itemView)
        val binding = ItemHomeRecommendActivityStyle1Binding.bind(itemView)
        //图片设置高度
        val lp = binding.iv.layoutParams
        val recyclerView = adapter.recyclerView
        // Half of the list's inner width, with the item's horizontal padding taken off once for
        // each of two columns. Example: measuredWidth 1080, list padding 20+20, item padding 10+10
        // gives (1080 - 40 - 40) / 2 = 500.
        val cardWidth =
            (recyclerView.measuredWidth - recyclerView.paddingLeft - recyclerView.paddingRight - (itemView.paddingLeft + itemView.paddingRight) * 2) / 2
        // Integer math multiplies before dividing to keep precision. For a 400x600 picture and a
        // cardWidth of 500, the height is 600 * 500 / 400 = 750. This needs at least one guide
        // picture and a non-zero picWidth.
        binding.iv.layoutParams.height =
            data.guidePics[0].picHeight * cardWidth / data.guidePics[0].picWidth
        lp.height / lp.width
        //标题
        binding.tvContent.text = data.title
        //作者
        data.authorName?.let {
            binding.tvAuthor.visible()
            binding.tvAuthor.text = it
            } ?: run {
            binding.tvAuthor.gone()
            }
            //封面图
        GlideUtils.loadImage(data.guidePics[0].picUrl, binding.iv)
        }
}

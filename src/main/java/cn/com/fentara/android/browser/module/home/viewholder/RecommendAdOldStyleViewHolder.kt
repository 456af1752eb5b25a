/*
 * Binds an old-style ad item in the home recommendation feed: a full-width row with a rounded
 * image, an HTML-formatted title and a close control. Each bind reports exposure once per entity,
 * fires the two view-counter URLs and wires the close control. A successful removal resubmits the
 * adapter list without this item. Exposure state is kept on the entity, not the holder, so it
 * survives holder recycling.
 */
package cn.com.fentara.android.browser.module.home.viewholder

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import cn.com.dalbelia.android.browser.R
import cn.com.fentara.android.browser.ad.AdUtils
import cn.com.fentara.android.browser.ad.i.AdReportCallback
import cn.com.fentara.android.browser.ad.widget.AdCancel
import cn.com.fentara.android.browser.arch.items.BaseViewHolder
import cn.com.fentara.android.browser.arch.items.RecyclerItem
import cn.com.fentara.android.browser.module.home.entity.HomeRecommendEntity
import cn.com.fentara.android.browser.module.recommand.RecommandUtil
import cn.com.fentara.android.browser.utils.StringUtils
import cn.com.fentara.android.common.androidktx.isVisible
import cn.com.fentara.android.common.androidktx.visible

/**
 * 首页旧样式推荐流广告
 */
class RecommendAdOldStyleViewHolder(itemView: View) : BaseViewHolder(itemView) {

    override fun onBind(item: RecyclerItem, position: Int) {
        val data=item.data as HomeRecommendEntity.RsDataBean
        // isHadExposure on the entity stops a repeat report when the same item is bound again, for
        // example after scrolling back. An item bound while isVisible() is false gets reported on
        // a later bind.
        if (itemView.isVisible() && !data.isHadExposure){
            ViewHolderViewPresenter.exposure(data)
            data.isHadExposure=true
        }

        itemView.run {
            AdUtils.incCounterAsyn(data.vcuri)
            AdUtils.incCounterAsyn(data.vc3duri)
            (layoutParams as StaggeredGridLayoutManager.LayoutParams).isFullSpan = true
            val ivImage: AppCompatImageView = findViewById(R.id.iv)
            val tvTitle: TextView = findViewById(R.id.tvTitle)
            val tvCloseAd: AdCancel = findViewById(R.id.type)
            tvCloseAd.visible()
            tvTitle.text = StringUtils.fromHtml(data.title)
            // Only the first guide picture is used, so guidePics must hold at least one entry.
            RecommandUtil.loadImageRoundConner(
                (data.guidePics[0]as HomeRecommendEntity.RsDataBean.GuidePicsBean).picUrl,
                ivImage, R.drawable.app_thumb_default_80_60_night, 4
            )
            data.uniqueADkey?.also {
                tvCloseAd.setAdReportCallBack(it, object : AdReportCallback {
                    override fun onShowing() {
                    }

                    override fun onDismiss() {
                    }
                    override fun onRemoveSuccess(uniqueKey: String) {
                        // Removal copies the adapter's current list, drops this item and submits
                        // the copy. Nothing happens when the adapter has no current list.
                        adapter.currentList()?.let{ list ->
                            adapter.submitList(list.toMutableList().apply {
                                remove(item)
                            })
                        }
                    }
                })
            }
        }

    }



    companion object{
        const val id=""
        const val type= R.layout.item_home_recommend_ad_old_style
    }
}

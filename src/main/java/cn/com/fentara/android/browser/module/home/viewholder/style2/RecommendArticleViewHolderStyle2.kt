/*
 * Renders a home-feed article card with a cover image, title, author or category label, report
 * button and two corner tips. onBind also starts HTML preloading for positions below 10.
 * onScrollStateChanged preloads the currently bound item once scrolling stops. saveCache is the
 * shared step: it picks a preload route from the article's classfy value.
 */
package cn.com.fentara.android.browser.module.home.viewholder.style2

import android.graphics.Color
import android.text.TextUtils
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import cn.com.dalbelia.android.browser.R
import cn.com.dalbelia.android.browser.databinding.ItemHomeRecommendArticleStyle1Binding
import cn.com.fentara.android.browser.arch.items.BaseListAdapter
import cn.com.fentara.android.browser.arch.items.BaseViewHolder
import cn.com.fentara.android.browser.arch.items.RecyclerItem
import cn.com.fentara.android.browser.module.home.entity.HomeRecommendEntity
import cn.com.fentara.android.browser.module.home.model.HomeHtmlPreLoader
import cn.com.fentara.android.browser.module.home.viewholder.ViewHolderViewPresenter
import cn.com.fentara.android.browser.utils.DrawableHelper
import cn.com.fentara.android.common.androidktx.gone
import cn.com.fentara.android.common.androidktx.isVisible
import cn.com.fentara.android.common.androidktx.visible
import cn.com.fentara.android.common.gilde.GlideUtils

class RecommendArticleViewHolderStyle2(itemView: View) : BaseViewHolder(itemView) {

    companion object {
        const val id = ""
        @JvmField
        val type = R.layout.item_home_recommend_article_style2
    }

    /**
     * Exposure is handled as in the ad card: tracked on every bind and reported once per bean
     * through its isHadExposure flag.
     */
    override fun onBind(item: RecyclerItem, position: Int) {
        val bean = item.data as HomeRecommendEntity.RsDataBean
        //capture
        ViewHolderViewPresenter.track(bean, "DalbeLiaContentExposure")
        //exposure loganalysis
        if (itemView.isVisible() && !bean.isHadExposure) {
            ViewHolderViewPresenter.exposure(bean)
            bean.isHadExposure = true
        }

        //行为数据上报
        ViewHolderViewPresenter.exposurePostSensor(bean, position, itemView)

        val binding = ItemHomeRecommendArticleStyle1Binding.bind(itemView)
        val layoutParams = binding.iv.layoutParams
        val recyclerView: RecyclerView = adapter.recyclerView
        val imageGuidesWidth: Int =
            (recyclerView.measuredWidth - recyclerView.paddingLeft - recyclerView.paddingRight - (itemView.paddingLeft + itemView.paddingRight) * 2) / 2
        // There is no null check here, so guidePics must be non-null and non-empty, and its first
        // picWidth nonzero. With a 516 width and a 600×400 picture, the height is 344.
        binding.iv.layoutParams.height =
            (imageGuidesWidth * bean.guidePics.get(0).picHeight / bean.guidePics.get(0).picWidth)
        val ivHWRatio = layoutParams.height / layoutParams.width
        binding.tvTitle.text = bean.title
        binding.tvTitle.paint.isFakeBoldText = true
        // The classfy labels apply only without an author name. Other classfy values clear the
        // text.
        if (!TextUtils.isEmpty(bean.authorName)) {
            binding.tvAuthor.text = bean.authorName
        } else {
            when (bean.classfy) {
                1 -> {
                    binding.tvAuthor.text = "原创文章"
                }
                2 -> {
                    binding.tvAuthor.text = "行家文章"
                }
                8 -> {
                    binding.tvAuthor.text = "论坛精选"
                }
                else -> {
                    binding.tvAuthor.text = ""
                }
            }
        }
        GlideUtils.loadImage(bean.guidePics.get(0).picUrl, binding.iv)
        // The report icon shows only when both dislike and its tag_data are present.
        if (bean.dislike != null) {
            if (bean.dislike.tag_data != null) {
                binding.ivReport.visible()
            } else {
                binding.ivReport.gone()
            }
        } else {
            binding.ivReport.gone()
        }
        // The listener is reassigned on every bind and captures this bean and item. The adapter
        // must be a BaseListAdapter for the cast to succeed.
        binding.ivReport.setOnClickListener {
            if (bean.dislike == null) {
                return@setOnClickListener
            }
            ViewHolderViewPresenter.pcReport(bean, adapter as BaseListAdapter, binding.ivReport, item)
        }

        val tvTopRightTip = binding.tvTopRightTip
        // The same color is used for fill and border, with 4-unit rounded corners.
        tvTopRightTip.background =
            DrawableHelper.createRectangleDrawable(Color.parseColor("#CCFF6400"), Color.parseColor("#CCFF6400"),0, floatArrayOf(4f,4f,4f,4f))
        if (bean.isFollow) {
            tvTopRightTip.visible()
        } else {
            tvTopRightTip.gone()
        }

        val tvBottomLeftTip = binding.tvBottomLeftTip
        tvBottomLeftTip.background = DrawableHelper.createRectangleDrawable(Color.parseColor("#7F000000"), Color.parseColor("#7F000000"),0, floatArrayOf(4f,4f,4f,4f))
        // The tip hides when both fields are empty. If both are set it reads category•series, for
        // example "A•B". Otherwise it shows whichever field is set.
        if (TextUtils.isEmpty(bean.relateSerialName) && TextUtils.isEmpty(bean.dalbelia_content_category1)) {
            tvBottomLeftTip.gone()
        } else {
            tvBottomLeftTip.visible()
            tvBottomLeftTip.text = if (!TextUtils.isEmpty(bean.relateSerialName) && !TextUtils.isEmpty(bean.dalbelia_content_category1)) {
                bean.dalbelia_content_category1 + "•" + bean.relateSerialName
            } else if (!TextUtils.isEmpty(bean.relateSerialName)) {
                bean.relateSerialName
            } else {
                bean.dalbelia_content_category1
            }
        }

        //前10条预缓存页面
        if (position < 10) {
            // Covers positions 0 through 9 only. Later items are cached through
            // onScrollStateChanged.
            saveCache(bean.classfy, bean.id.toString())
        }
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        // Caching runs only when scrolling stops and the holder is attached. If getItem returns
        // null, nothing is cached.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            if (isAttach) {
                val item = adapter.getItem(adapterPosition)
                item?.run {
                    val data =  item.data as HomeRecommendEntity.RsDataBean
                    saveCache(data.classfy, data.id.toString())
                }
            }
        }
    }

    /**
     * classify 1 uses the CMS preload and 2 the plain one. Any other value caches nothing.
     */
    fun saveCache(classify: Int, id: String) {
        when (classify) {
            1 -> {
                HomeHtmlPreLoader.saveHtml4CMS(id)
            }
            2 -> {
                HomeHtmlPreLoader.saveHtml(id)
            }
        }

    }

}

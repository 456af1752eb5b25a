/*
 * Binds a three-image recommendation card from a HomeRecommendEntity.RsDataBean. It uses the same
 * title, author, report, serial and exposure handling as the single-image card. When the entity
 * has fewer than three guide pictures, the card removes itself from the adapter's list. It also
 * starts HTML preloading through HomeHtmlPreLoader for classfy 1 and 2 at two points: during
 * onBind for the first ten positions, and from onScrollStateChanged once scrolling settles on an
 * attached holder. The exposure flag stored on the entity keeps reporting to one time per data
 * object.
 */
package cn.com.fentara.android.browser.module.home.viewholder.onecolumn

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import cn.com.dalbelia.android.browser.R
import cn.com.dalbelia.android.browser.databinding.ItemHomeRecommendArticleThreePictureStyleBinding
import cn.com.fentara.android.browser.arch.items.BaseListAdapter
import cn.com.fentara.android.browser.arch.items.BaseViewHolder
import cn.com.fentara.android.browser.arch.items.RecyclerItem
import cn.com.fentara.android.browser.config.Urls
import cn.com.fentara.android.browser.module.home.entity.HomeRecommendEntity
import cn.com.fentara.android.browser.module.home.model.HomeHtmlPreLoader
import cn.com.fentara.android.browser.module.home.viewholder.ViewHolderViewPresenter
import cn.com.fentara.android.browser.module.inforCenter.MyArtMainActivity
import cn.com.fentara.android.browser.module.library.expert.expertsubject.ui.ExpertSubjectNewActivity
import cn.com.fentara.android.browser.module.library.serial.CarSerialActivity
import cn.com.fentara.android.browser.module.recommand.RecommandUtil
import cn.com.fentara.android.browser.utils.HTMLSpirit
import cn.com.fentara.android.browser.utils.IntentUtils
import cn.com.fentara.android.browser.utils.RecommendHelper
import cn.com.fentara.android.common.androidktx.gone
import cn.com.fentara.android.common.androidktx.isVisible
import cn.com.fentara.android.common.androidktx.visible

/**
 * 单列推荐 三图样式
 */
class RecommendArticleViewHolderThreePictureStyle(itemView: View) : BaseViewHolder(itemView) {

    companion object {
        const val id = ""
        @JvmField
        val type = R.layout.item_home_recommend_article_three_picture_style
    }

    override fun onBind(item: RecyclerItem, position: Int) {
        val data = item.data as HomeRecommendEntity.RsDataBean
        val itemHomeRecommendArticleThreePictureStyleBinding =
            ItemHomeRecommendArticleThreePictureStyleBinding.bind(itemView)

        itemHomeRecommendArticleThreePictureStyleBinding.tvTitle.text =
            HTMLSpirit.delHTMLTag(data.title)

        itemHomeRecommendArticleThreePictureStyleBinding.tvTitle.isSelected =
            RecommendHelper.getInstance().getCardContentRead(data.id, data.classfy)

        // A non-blank authorName is used as given. Otherwise only classfy 2 and 1 have a label
        // here, and for any other value tvAuthor.text is not assigned in this method.
        if (!android.text.TextUtils.isEmpty(data.authorName)) {
            itemHomeRecommendArticleThreePictureStyleBinding.tvAuthor.text = data.authorName
        } else {
            when (data.classfy) {
                2 -> {
                    itemHomeRecommendArticleThreePictureStyleBinding.tvAuthor.text = "行家文章"
                }
                1 -> {
                    itemHomeRecommendArticleThreePictureStyleBinding.tvAuthor.text = "原创文章"
                }
            }
        }

        // Only classfy 2 and 1 navigate. Classfy 2 opens the expert page with an int expertId, and
        // classfy 1 opens the article page, whose url carries authorId as uid.
        itemHomeRecommendArticleThreePictureStyleBinding.tvAuthor.setOnClickListener {
            if (data.classfy == 2) {
                val bundle = Bundle()
                bundle.putInt("expertId", data.authorId)
                IntentUtils.startActivity(
                    it.context, ExpertSubjectNewActivity::class.java, bundle
                )
            } else if (data.classfy == 1) {
                val url =
                    Urls.ARTICLE_SUBJECT + "?uid=" + data.authorId + "&fromapp=app&hiddenShareBtn=1"
                val artBundle = Bundle()
                artBundle.putString("url", url)
                IntentUtils.startActivity(it.context, MyArtMainActivity::class.java, artBundle)
            }
        }

        // 加载封面图片
        if (data.guidePics != null && data.guidePics.size >= 3) {
            // This branch is reached only with at least three guidePics. Indexes 0, 1 and 2 fill
            // iv1, iv2 and iv3, any further pictures are ignored, and the urls are not checked for
            // blanks.
            RecommandUtil.loadImageWithLandStyle(
                (data.guidePics[0].picUrl),
                itemHomeRecommendArticleThreePictureStyleBinding.iv1
            )
            RecommandUtil.loadImageWithLandStyle(
                (data.guidePics[1].picUrl),
                itemHomeRecommendArticleThreePictureStyleBinding.iv2
            )
            RecommandUtil.loadImageWithLandStyle(
                (data.guidePics[2].picUrl),
                itemHomeRecommendArticleThreePictureStyleBinding.iv3
            )
        } else {
            // With null or fewer than three guidePics the item is taken out of the adapter's list,
            // but the rest of onBind still runs for this data.
            removeItem(item)
        }
        data.dalbelia_content_form = "三图"
        // The report icon is shown only when dislike and its tag_data are both non-null.
        if (data.dislike != null) {
            // 判断是否有举报标签
            if (data.dislike.tag_data != null) {
                itemHomeRecommendArticleThreePictureStyleBinding.ivReport.visible()
            } else {
                itemHomeRecommendArticleThreePictureStyleBinding.ivReport.gone()
            }
        } else {
            itemHomeRecommendArticleThreePictureStyleBinding.ivReport.gone()
        }

        // The position passed here is the one captured at bind time.
        itemHomeRecommendArticleThreePictureStyleBinding.ivReport.setOnClickListener {
            if (data.dislike == null) {
                return@setOnClickListener
            }
            ViewHolderViewPresenter.pcReportOneColumn(
                data,
                adapter as BaseListAdapter,
                itemHomeRecommendArticleThreePictureStyleBinding.ivReport,
                item,
                position
            )
        }

        if (data.isFollow) {
            itemHomeRecommendArticleThreePictureStyleBinding.tvTopRightTip.visible()
        } else {
            itemHomeRecommendArticleThreePictureStyleBinding.tvTopRightTip.gone()
        }

        if (!android.text.TextUtils.isEmpty(data.dalbelia_content_category1)) {
            itemHomeRecommendArticleThreePictureStyleBinding.tvCategory1.visible()
            itemHomeRecommendArticleThreePictureStyleBinding.tvCategory1.text =
                data.dalbelia_content_category1
        } else {
            itemHomeRecommendArticleThreePictureStyleBinding.tvCategory1.gone()
        }


        if (!android.text.TextUtils.isEmpty(data.relateSerialName)) {
            itemHomeRecommendArticleThreePictureStyleBinding.tvCarSerial.visible()
            itemHomeRecommendArticleThreePictureStyleBinding.tvCarSerial.text =
                "#" + data.relateSerialName
        } else {
            itemHomeRecommendArticleThreePictureStyleBinding.tvCarSerial.gone()
        }

        // relateSerialId may be a comma-separated list, and only the first id is opened. For
        // example, "88,91" sends "88".
        itemHomeRecommendArticleThreePictureStyleBinding.tvCarSerial.setOnClickListener {
            val bundle = Bundle()
            var id = data.relateSerialId
            if (data.relateSerialId.contains(",")) {
                id = data.relateSerialId.split(",")[0]
            }
            bundle.putString("id", id)
            bundle.putString("pageFrom", "首页_推荐信息流")
            IntentUtils.startActivity(it.context, CarSerialActivity::class.java, bundle)
        }

        // Positions 0 to 9 are preloaded while binding, so 9 qualifies and 10 does not. Later rows
        // are preloaded only through onScrollStateChanged.
        if (position < 10) {
            saveCache(data.classfy, data.id.toString())
        }

        // isHadExposure is set between the two calls, so each entity is reported once however
        // often it is rebound.
        if (itemView.isVisible() && !data.isHadExposure) {
            ViewHolderViewPresenter.exposure(data)
            data.isHadExposure = true
            ViewHolderViewPresenter.exposurePostSensor(data, position, itemView)
        }

    }

    /**
     * Preloading runs only when scrolling becomes idle, the holder is attached, and
     * adapterPosition lies within [0, itemCount). This excludes a holder that has no current
     * position, and a null item ends the call.
     */
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        if (newState == RecyclerView.SCROLL_STATE_IDLE && isAttach && adapterPosition >= 0 && adapterPosition < adapter.itemCount) {
            val item = adapter.getItem(adapterPosition) ?: return
            val data = item.data as HomeRecommendEntity.RsDataBean
            saveCache(data.classfy, data.id.toString())
        }
    }

    /**
     * Classfy 1 goes to saveHtml4CMS and classfy 2 goes to saveHtml; any other value preloads
     * nothing. The id arrives already converted to a String by the callers.
     */
    fun saveCache(classify: Int, id: String) {
        when (classify) {
            1 -> HomeHtmlPreLoader.saveHtml4CMS(id)
            2 -> HomeHtmlPreLoader.saveHtml(id)
        }
    }

    /**
     * Removes the item from a mutable copy of currentList and submits that copy, so the adapter's
     * current list is never changed in place.
     */
    private fun removeItem(item: RecyclerItem) {
        val adapter = adapter as BaseListAdapter
        adapter.currentList.toMutableList().let {
            it.remove(item)
            adapter.submitList(it)
        }
    }
}

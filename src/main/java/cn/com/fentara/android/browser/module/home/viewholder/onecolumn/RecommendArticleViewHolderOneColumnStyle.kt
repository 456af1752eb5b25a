/*
 * Binds one recommendation feed entry, a HomeRecommendEntity.RsDataBean, to a single-image card
 * row. onBind is the only entry point. It binds the generated view binding to itemView again on
 * every call, fills the title, author, cover and tags, and replaces every click listener so that
 * each one uses the current data. The listeners start other activities through IntentUtils with
 * Bundle extras, and the report icon hands off to ViewHolderViewPresenter together with the
 * holder's adapter. Exposure is reported at most once per entity, because the isHadExposure flag
 * is stored on the data object itself and so survives rebinds.
 */
package cn.com.fentara.android.browser.module.home.viewholder.onecolumn

import android.os.Bundle
import android.view.View

import cn.com.dalbelia.android.browser.R
import cn.com.dalbelia.android.browser.databinding.ItemHomeRecommendArticleOneColumnStyleBinding
import cn.com.fentara.android.browser.arch.items.BaseListAdapter
import cn.com.fentara.android.browser.arch.items.BaseViewHolder
import cn.com.fentara.android.browser.arch.items.RecyclerItem
import cn.com.fentara.android.browser.config.Urls
import cn.com.fentara.android.browser.module.home.entity.HomeRecommendEntity
import cn.com.fentara.android.browser.module.home.viewholder.ViewHolderViewPresenter
import cn.com.fentara.android.browser.module.inforCenter.MyArtMainActivity
import cn.com.fentara.android.browser.module.library.expert.expertsubject.ui.ExpertSubjectNewActivity
import cn.com.fentara.android.browser.module.library.serial.CarSerialActivity
import cn.com.fentara.android.browser.module.recommand.RecommandUtil
import cn.com.fentara.android.browser.utils.HTMLSpirit
import cn.com.fentara.android.browser.utils.IntentUtils
import cn.com.fentara.android.browser.utils.RecommendHelper
import cn.com.fentara.android.browser.utils.Res
import cn.com.fentara.android.common.androidktx.gone
import cn.com.fentara.android.common.androidktx.isVisible
import cn.com.fentara.android.common.androidktx.visible

/**
 * 单列推荐 单图样式
 */
class RecommendArticleViewHolderOneColumnStyle(itemView: View) : BaseViewHolder(itemView) {

    companion object {
        const val id = ""
        @JvmField
        val type = R.layout.item_home_recommend_article_one_column_style
    }

    override fun onBind(item: RecyclerItem, position: Int) {
        val data = item.data as HomeRecommendEntity.RsDataBean
        val itemHomeRecommendArticleOneColumnStyleBinding =
            ItemHomeRecommendArticleOneColumnStyleBinding.bind(itemView)

        // The cover width is one third of the screen width minus 44dp, using integer division. For
        // example, a 1080px screen at density 3 gives 44dp = 132px, so the width is (1080 - 132) /
        // 3 = 316px.
        itemHomeRecommendArticleOneColumnStyleBinding.carView.layoutParams.width =
            (Res.getScreenWidth() - Res.dp2px(44F)) / 3
        // Changing the existing layoutParams in place does not trigger a new layout, so
        // requestLayout is needed for the new width to take effect.
        itemHomeRecommendArticleOneColumnStyleBinding.carView.requestLayout()

        itemHomeRecommendArticleOneColumnStyleBinding.tvTitle.text =
            HTMLSpirit.delHTMLTag(data.title)

        // The selected state of the title follows whether RecommendHelper reports this id and
        // classfy pair as read.
        itemHomeRecommendArticleOneColumnStyleBinding.tvTitle.isSelected =
            RecommendHelper.getInstance().getCardContentRead(data.id, data.classfy)

        // TextUtils.isEmpty treats both null and "" as empty, so a non-blank authorName always
        // wins over the classfy labels.
        if (!android.text.TextUtils.isEmpty(data.authorName)) {
            itemHomeRecommendArticleOneColumnStyleBinding.tvAuthor.text = data.authorName
        } else {
            // A fallback label exists only for classfy 2, 1 and 8. Any other value clears the
            // text of tvAuthor.
            when (data.classfy) {
                2 -> {
                    itemHomeRecommendArticleOneColumnStyleBinding.tvAuthor.text = "行家文章"
                }
                1 -> {
                    itemHomeRecommendArticleOneColumnStyleBinding.tvAuthor.text = "原创文章"
                }
                8 -> {
                    itemHomeRecommendArticleOneColumnStyleBinding.tvAuthor.text = "论坛精选"
                }
                else -> {
                    itemHomeRecommendArticleOneColumnStyleBinding.tvAuthor.text = ""
                }
            }
        }

        // Only classfy 2 and 1 navigate; a tap for any other value does nothing. For classfy 1
        // with authorId 42, the url becomes ARTICLE_SUBJECT +
        // "?uid=42&fromapp=app&hiddenShareBtn=1".
        itemHomeRecommendArticleOneColumnStyleBinding.tvAuthor.setOnClickListener {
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

        // The form label is written onto the shared entity before the exposure calls at the end of
        // onBind, which receive the same data object.
        data.dalbelia_content_form = "单图"
        // 加载封面图片
        if (data.guidePics != null && data.guidePics.size >= 1 && !android.text.TextUtils.isEmpty(
                data.guidePics[0].picUrl
            )
        ) {
            // The loader is called in both branches, so the ImageView is passed to it even when
            // guidePics is null or empty, or its first url is blank.
            RecommandUtil.loadImageWithLandStyle(
                (data.guidePics[0].picUrl),
                itemHomeRecommendArticleOneColumnStyleBinding.iv
            )
        } else {
            RecommandUtil.loadImageWithLandStyle(
                "",
                itemHomeRecommendArticleOneColumnStyleBinding.iv
            )
        }

        // The report icon is shown only when dislike and its tag_data are both non-null.
        if (data.dislike != null) {
            // 判断是否有举报标签
            if (data.dislike.tag_data != null) {
                itemHomeRecommendArticleOneColumnStyleBinding.ivReport.visible()
            } else {
                itemHomeRecommendArticleOneColumnStyleBinding.ivReport.gone()
            }
        } else {
            itemHomeRecommendArticleOneColumnStyleBinding.ivReport.gone()
        }

        // The position passed here is the one captured at bind time, not a value looked up when
        // the icon is tapped.
        itemHomeRecommendArticleOneColumnStyleBinding.ivReport.setOnClickListener {
            if (data.dislike == null) {
                return@setOnClickListener
            }
            ViewHolderViewPresenter.pcReportOneColumn(
                data,
                adapter as BaseListAdapter,
                itemHomeRecommendArticleOneColumnStyleBinding.ivReport,
                item,
                position
            )
        }
        if (data.isFollow) {
            itemHomeRecommendArticleOneColumnStyleBinding.tvTopRightTip.visible()
        } else {
            itemHomeRecommendArticleOneColumnStyleBinding.tvTopRightTip.gone()
        }
        if (!android.text.TextUtils.isEmpty(data.relateSerialName)) {
            itemHomeRecommendArticleOneColumnStyleBinding.tvCarSerial.visible()
            itemHomeRecommendArticleOneColumnStyleBinding.tvCarSerial.text =
                "#" + data.relateSerialName
        } else {
            itemHomeRecommendArticleOneColumnStyleBinding.tvCarSerial.gone()
        }

        // relateSerialId may hold a comma-separated list, and only the first id is opened. For
        // example, "123,456" sends "123", while "123" is sent unchanged.
        itemHomeRecommendArticleOneColumnStyleBinding.tvCarSerial.setOnClickListener {
            val bundle = Bundle()
            var id = data.relateSerialId
            if (data.relateSerialId.contains(",")) {
                id = data.relateSerialId.split(",")[0]
            }
            bundle.putString("id", id)
            bundle.putString("pageFrom", "首页_推荐信息流")
            IntentUtils.startActivity(it.context, CarSerialActivity::class.java, bundle)
        }
        if (!android.text.TextUtils.isEmpty(data.dalbelia_content_category1)) {
            itemHomeRecommendArticleOneColumnStyleBinding.tvCategory1.visible()
            itemHomeRecommendArticleOneColumnStyleBinding.tvCategory1.text =
                data.dalbelia_content_category1
        } else {
            itemHomeRecommendArticleOneColumnStyleBinding.tvCategory1.gone()
        }

        // isHadExposure is set between the two calls, so a later rebind of the same entity reports
        // neither call again, even when the item is visible.
        if (itemView.isVisible() && !data.isHadExposure) {
            ViewHolderViewPresenter.exposure(data)
            data.isHadExposure = true
            ViewHolderViewPresenter.exposurePostSensor(data, position, itemView)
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

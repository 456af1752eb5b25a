/*
 * Binds one card of a two-column home feed from a HomeRecommendEntity.RsDataBean, filling the
 * cover image, title, up to three tag labels, an author row with a like count, and the click
 * handlers. The classfy value picks the source of most fields: 23 reads from shortVideo, 27 from
 * the first articleList entry, and other values from the entity itself and its guidePics. onBind
 * registers a like listener with LikeService under the content id kept in articleId.
 * onViewDetached removes the listener with that same key, so the two must stay in step.
 */
package cn.com.fentara.android.browser.module.home.viewholder.twocolumn

import android.app.Activity
import android.net.Uri
import android.os.Build
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.LineHeightSpan
import android.util.Pair
import android.view.View
import androidx.annotation.LayoutRes
import androidx.core.util.Consumer
import cn.com.dalbelia.android.browser.R
import cn.com.dalbelia.android.browser.databinding.ItemRecommendArticleAndVideoViewHolderBinding
import cn.com.fentara.android.browser.arch.items.BaseListAdapter
import cn.com.fentara.android.browser.arch.items.BaseViewHolder
import cn.com.fentara.android.browser.arch.items.RecyclerItem
import cn.com.fentara.android.browser.module.home.HomeRecommendFragment
import cn.com.fentara.android.browser.module.home.getCardWidth
import cn.com.fentara.android.browser.module.home.entity.HomeRecommendEntity
import cn.com.fentara.android.browser.module.home.viewholder.ViewHolderViewPresenter
import cn.com.fentara.android.browser.service.like.LikeService
import cn.com.fentara.android.browser.utils.AppUriJumpUtils
import cn.com.fentara.android.browser.utils.DisplayUtils
import cn.com.fentara.android.browser.utils.Res
import cn.com.fentara.android.browser.utils.StringUtils
import cn.com.fentara.android.common.gilde.GlideUtils
import cn.com.fentara.android.community.util.IconImageSpan

class RecommendArticleAndVideoViewHolder(itemView: View) : BaseViewHolder(itemView) {
    companion object {
        /**
         * The layout resource id doubles as this holder's view type; JvmField exposes it as a
         * plain static field to Java callers.
         */
        @JvmField
        @LayoutRes
        val type: Int = R.layout.item_recommend_article_and_video_view_holder
    }

    // 喜欢的监听器
    private var likeConsumer: Consumer<Pair<String, Int>>? = null
    /**
     * Key under which likeConsumer was registered. After onBind it holds the content id, which can
     * differ from the shortVideo or entity id when classfy is 38.
     */
    private var articleId: String? = null

    override fun onBind(item: RecyclerItem, position: Int) {
        super.onBind(item, position)
        val entity = item.data as HomeRecommendEntity.RsDataBean
        val shortVideo: HomeRecommendEntity.RsDataBean.RecommendListBean? = entity.shortVideo
        val articleList: List<HomeRecommendEntity.RsDataBean.ArticleListBean>? = entity.articleList
        val guidePicListBeans =  entity.guidePics
        // Exposure is reported at most once per entity, because the flag is stored on the data
        // object and survives rebinding. It is skipped while cached feed data is showing or while
        // the item view is not visible.
        if (itemView.visibility == View.VISIBLE && !HomeRecommendFragment.cacheDataShowing && !entity.isHadExposure) {
            ViewHolderViewPresenter.exposure(entity)
            entity.isHadExposure = true
            ViewHolderViewPresenter.exposurePostSensor(entity, position, itemView);
        }

        val binding = ItemRecommendArticleAndVideoViewHolderBinding.bind(itemView)
        val layoutParams = binding.coverIv.getLayoutParams()
        val adapter = adapter
        val recyclerView = adapter.recyclerView
        // Every size below is derived from this width, so the cover and the tag-width check scale
        // with the column width.
        val cardWidth: Int = getCardWidth(recyclerView)

        val isShortVideo =
            entity.classfy == 23
        val isArticle =
            entity.classfy == 27

        val coverUrl =
            if (isShortVideo)
                shortVideo?.verticalImg ?: ""
            else if (isArticle)
                articleList?.firstOrNull()?.pic ?: ""
            else
                if (guidePicListBeans.isNullOrEmpty()) {
                    entity.name ?: ""
                } else {
                    guidePicListBeans[0].picUrl ?: ""
                }

        // Falls back to 16:9 whenever either dimension is zero or the source is missing, which
        // avoids dividing by zero. Converting the height to Float avoids integer division:
        // 720x1280 gives 0.5625, not 0.
        val cardRatio =
            if (isShortVideo)
                if (shortVideo != null && shortVideo.imageHeight != 0 && shortVideo.imageWidth != 0) shortVideo.imageWidth / shortVideo.imageHeight.toFloat() else 16F / 9
            else if (isArticle)
                if (!articleList.isNullOrEmpty() && articleList[0].picWidth != 0 && articleList[0].picHeight != 0) articleList[0].picWidth / articleList[0].picHeight.toFloat() else 16F / 9
            else
                if (guidePicListBeans.isNullOrEmpty() || guidePicListBeans[0].picHeight == 0 || guidePicListBeans[0].picWidth == 0) {
                    16F / 9
                } else {
                    guidePicListBeans[0].picWidth / guidePicListBeans[0].picHeight.toFloat()
                }

        // Example: a 540px card at the 16:9 default gives 540 / 1.777… = 303.75, truncated to
        // 303px. A 0.5625 ratio gives 960px.
        val coverHeight = (cardWidth / cardRatio).toInt()
        layoutParams.height = coverHeight
        binding.coverIv.setLayoutParams(layoutParams)
        // A blank URL shows a local placeholder instead of starting a Glide request.
        if (coverUrl.isBlank()) {
            binding.coverIv.setImageResource(com.aliyun.demo.R.drawable.bbs_image_default)
        } else {
            GlideUtils.loadImage(coverUrl, binding.coverIv, cardWidth, coverHeight)
        }

        val title =
            if (isShortVideo)
                shortVideo?.title ?: ""
            else if (isArticle)
                if (articleList.isNullOrEmpty()) ""
                else articleList[0].title ?: ""
            else
                entity.title ?: ""

        // For classfy 1 and 3, the title gets a leading icon span in place of plain text.
        val isOriginal =
            entity.classfy == 1
                    || entity.classfy == 3
        binding.titleTv.setText(
            if (!isOriginal) {
                val builder = SpannableStringBuilder()
                builder.append(StringUtils.fromHtml(title))
                setLineHeightSpan(builder)
                builder
            } else {
                val drawable = Res.getDrawable(R.drawable.img_home_recommed_article_origin_tag)
                drawable.setBounds(0, 0, Res.dp2px(28F), Res.dp2px(14F))
                // The icon span covers only index 0, the first appended space, and the second
                // space leaves a gap before the title. With SPAN_INCLUSIVE_INCLUSIVE, text
                // inserted at either edge of that range would also be covered.
                val gSpan = 1
                val gap = " "

                val builder =
                    SpannableStringBuilder().append(" ").append(gap).append(StringUtils.fromHtml(title))
                builder.setSpan(
                    IconImageSpan(drawable),
                    0,
                    gSpan,
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE
                )
                setLineHeightSpan(builder)
                builder
            })

        // For classfy 27, the first tag is a fixed label rather than the entity's content
        // category.
        val firstTag = if (isArticle) "栏目" else entity.dalbelia_content_category1
        binding.firstTagTv.visibility = if (firstTag.isNullOrBlank()) View.GONE else View.VISIBLE
        binding.firstTagTv.text = firstTag

        // The play icon is decided here, but the fallback labels below can force it visible again
        // for classfy 3, 15 and 16.
        binding.playIv.visibility =
            if (entity.classfy == 3 || entity.classfy == 15 || entity.classfy == 16
                || entity.classfy == 23 || entity.isVideo == 1) {
                View.VISIBLE
            } else {
                View.GONE
            }

        val secondTag =
            if (isShortVideo)
                shortVideo?.authorName ?: ""
            else if (isArticle)
                entity.name ?: ""
            else entity.authorName ?: ""

        binding.secondTagTv.text = secondTag
        // Fallback labels apply only when the entity has no author name. They override secondTag
        // even if shortVideo supplied one, and classfy values without a branch keep the earlier
        // text.
        if (entity.authorName.isNullOrBlank()) {
            when (entity.classfy) {
                1 -> {
                    binding.secondTagTv.text = "原创文章"
                }
                2 -> {
                    binding.secondTagTv.text = "行家文章"
                }
                3 -> {
                    binding.secondTagTv.text = "原创视频"
                    binding.playIv.visibility = View.VISIBLE
                }
                15,
                16 -> {
                    binding.secondTagTv.text = "行家视频"
                    binding.playIv.visibility = View.VISIBLE
                }
                8 -> {
                    binding.secondTagTv.text = "论坛精选"
                }
            }
        }

        // Visibility is checked after the fallbacks, so a card with no author can still show a
        // fixed label.
        binding.secondTagTv.visibility = if (binding.secondTagTv.text.isNullOrBlank()) View.GONE else View.VISIBLE

        var thirdTag = ""
        // serialName takes precedence over relateSerialName. A click opens the serial page only if
        // the matching id is non-empty.
        if (entity.serialName.isNullOrBlank()) {
            if (!entity.relateSerialName.isNullOrBlank()) {
                thirdTag = "#${entity.relateSerialName}"
                binding.thirdTagTv.setOnClickListener {
                    if (!entity.relateSerialId.isNullOrEmpty()) {
                        val uri = "pcautobrowser://serial/${entity.relateSerialId}"
                        AppUriJumpUtils.dispatchByUrl(it.context as Activity, null, uri)
                    }
                }
            }
        } else {
            thirdTag = "#${entity.serialName}"
            binding.thirdTagTv.setOnClickListener {
                if (!entity.serialId.isNullOrEmpty()) {
                    val uri = "pcautobrowser://serial/${entity.serialId}"
                    AppUriJumpUtils.dispatchByUrl(it.context as Activity, null, uri)
                }
            }
        }
        binding.thirdTagTv.text = thirdTag
        binding.thirdTagTv.visibility = if (binding.thirdTagTv.text.isNullOrBlank()) View.GONE else View.VISIBLE

        // When all three tags show, their raw text widths are summed and the first tag is dropped
        // if they exceed the card width minus 37dp. measureText ignores padding, so the 37dp
        // margin has to absorb it.
        val maxW = cardWidth - Res.dp2px(37F)
        if (binding.firstTagTv.visibility == View.VISIBLE &&
            binding.secondTagTv.visibility == View.VISIBLE &&
            binding.thirdTagTv.visibility == View.VISIBLE) {
            var tagsWidth = 0f
            tagsWidth += binding.firstTagTv.paint.measureText(firstTag)
            tagsWidth += binding.secondTagTv.paint.measureText(secondTag)
            tagsWidth += binding.thirdTagTv.paint.measureText(binding.thirdTagTv.text.toString())
            binding.firstTagTv.visibility = if (tagsWidth <= maxW) View.VISIBLE else View.GONE
        }

        // Entity values win, and shortVideo fills in only where the entity field is null.
        val nickName = entity.authorName ?: shortVideo?.authorName
        val likeNum = entity.likeNum ?: shortVideo?.likeNum
        val face = entity.headPic ?: shortVideo?.logo

        // The id prefers shortVideo.articleId, then topicId, then the entity id.
        val sId =
            shortVideo?.articleId ?:
                    if (entity.topicId != null) entity.topicId else entity.id

        if (face.isNullOrBlank()) {
            binding.face.setImageResource(R.drawable.app_member_avatar_default)
        } else {
            GlideUtils.loadImage(face, binding.face)
        }

        // The whole author row hides only when there is neither a nickname nor a like count. A
        // like count of zero still shows the row with placeholder text.
        binding.tagLayout2.visibility = if (nickName.isNullOrBlank() && likeNum == null) View.GONE else View.VISIBLE
        binding.face.visibility = if (nickName.isNullOrBlank()) View.GONE else View.VISIBLE
        binding.likeNum.visibility = if (likeNum != null) View.VISIBLE else View.GONE
        binding.likeIcon.visibility = if (likeNum != null) View.VISIBLE else View.GONE
        binding.nickName.text = nickName
        binding.likeNum.text =
            if (likeNum != null && likeNum != 0) likeNum.toString() else "抢首赞"

        articleId = sId.toString()
        var contentId = articleId
        // For classfy 38, a non-empty contentId query parameter in the entity URL replaces the id
        // as the like key.
        if (entity.classfy == 38 && entity.url != null) {
            val url = Uri.parse(entity.url)
            val cId = url.getQueryParameter("contentId")
            if (cId != null && cId.isNotEmpty()) {
                contentId = cId
            }
        }
        // LikeService passes a pair whose second element is the new count. The update goes to
        // whichever object supplied the displayed count, the entity first, so a rebind shows the
        // same value.
        likeConsumer = Consumer {
            if (entity.likeNum != null) {
                entity.likeNum = it.second
                binding.likeNum.text = if (entity.likeNum != null && entity.likeNum != 0) entity.likeNum.toString() else "抢首赞"
            } else if (shortVideo?.likeNum != null) {
                shortVideo.likeNum = it.second
                binding.likeNum.text = if (shortVideo.likeNum != null && shortVideo.likeNum != 0) shortVideo.likeNum.toString() else "抢首赞"
            }
        }
        // articleId must equal the key passed to addListener, or onViewDetached would remove
        // nothing.
        articleId = contentId
        LikeService.addListener(contentId, likeConsumer)

        // A long press opens the report menu only if dislike carries report tags, a default tag or
        // tag data.
        itemView.setOnLongClickListener {
            if (!entity.dislike?.tag_report.isNullOrEmpty()
                || entity.dislike?.tag_default != null
                || !entity.dislike?.tag_data.isNullOrEmpty()
            ) {
                val adapter = recyclerView!!.adapter as BaseListAdapter
                ViewHolderViewPresenter.pcReport1(entity, adapter, itemView, item, "1", position)
            } else {
                // Returning false leaves the long press unconsumed when there is nothing to
                // report.
                return@setOnLongClickListener false
            }
            true
        }

    }

    /**
     * On API 29 and above, LineHeightSpan.Standard sets a fixed 20sp line height over the whole
     * title. On older versions no span is added and the TextView's own spacing applies.
     */
    private fun setLineHeightSpan(builder: SpannableStringBuilder) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val height: Int = DisplayUtils.spTopx(20f).toInt() //设置行高
            val lineHeightSpan: LineHeightSpan = LineHeightSpan.Standard(height)
            builder.setSpan(lineHeightSpan, 0, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }
    }

    /**
     * Unregisters only if onBind ran and set both the key and the consumer.
     */
    override fun onViewDetached() {
        super.onViewDetached()
        if (articleId != null && likeConsumer != null)
            LikeService.removeListener(articleId.toString(), likeConsumer)
    }
}

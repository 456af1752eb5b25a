/*
 * Binds one long-form video entry into a card with title, play count, date, an optional duration
 * badge and a rounded cover. On tap it opens the video page with the entry id and a fixed source
 * label. The badge and the cover are re-applied on every bind, so a recycled holder shows only the
 * current entry's state.
 */
package cn.com.fentara.android.browser.module.library.expert.expertsubject.ui

import android.content.Intent
import android.text.TextUtils
import android.view.View

import cn.com.dalbelia.android.browser.R
import cn.com.dalbelia.android.browser.databinding.ItemExpertSubjectBigVideoBinding
import cn.com.fentara.android.browser.arch.items.BaseViewHolder
import cn.com.fentara.android.browser.arch.items.RecyclerItem
import cn.com.fentara.android.browser.module.library.expert.expertsubject.entity.ExpertSubjectAllBean
import cn.com.fentara.android.browser.module.recommand.RecommandUtil
import cn.com.fentara.android.browser.utils.AppShareViewJumpUtils
import cn.com.fentara.android.browser.utils.DrawableHelper
import cn.com.fentara.android.browser.utils.StringUtils
import cn.com.fentara.android.browser.utils.TimeUtils
import cn.com.fentara.android.common.androidktx.currentActivity
import cn.com.fentara.android.common.androidktx.toBundle
import cn.com.fentara.android.common.androidktx.visible
import cn.com.fentara.android.common.androidktx.gone
import cn.com.fentara.android.common.androidktx.toDp
import cn.com.fentara.android.video.NewVideoActivity

class ESBigVideoViewHolder(itemView: View) : BaseViewHolder(itemView) {
    companion object {
        const val id = ""
        @JvmField
        val type = R.layout.item_expert_subject_big_video
    }

    override fun onBind(item: RecyclerItem, position: Int) {
        super.onBind(item, position)
        // Any item routed here must carry an ArticleListDTO; any other data type throws
        // ClassCastException.
        val data = item.data as ExpertSubjectAllBean.ArticleListDTO

        ItemExpertSubjectBigVideoBinding.bind(itemView).apply {
            tvTitle.text = StringUtils.fromHtml(data.title)
            tvViewCounts.text = "${data.viewCount}播放"

            // 时间
            if (data.mtime != null) {
                // The date falls back in order: mtime, then createAt, each formatted, and
                // otherwise the raw pubDate.
                tvPubDate.text = TimeUtils.getExpertArticleTime(data.mtime!!)
            } else if (data.createAt != null) {
                tvPubDate.text = TimeUtils.getExpertArticleTime(data.createAt!!)
            } else {
                tvPubDate.text = data.pubDate
            }

            // 有时间就显示
            if (!TextUtils.isEmpty(data.durationSimple)) {
                // A null or empty durationSimple hides the badge. Both branches are needed because
                // a recycled holder keeps its earlier visibility.
                tvDuration.visible()
            } else {
                tvDuration.gone()
            }

            // Text and background are set even when the badge is hidden. The background is a new
            // drawable built on each bind, with a black fill at alpha 0x8F.
            tvDuration.text = data.durationSimple
            tvDuration.setBackgroundDrawable(DrawableHelper.createDrawable(14f, "#8F000000", "#8F000000", 0.toDp()))

            RecommandUtil.loadImageRoundConner(data.cover, ivImg,R.drawable.app_thumb_default_480_320)

            itemView.setOnClickListener {
                clickPostSensor(data, pagerPosition)
                // Nothing opens when there is no current activity, but the click has already been
                // reported.
                currentActivity?.let { context ->
                    val intent = Intent(context, NewVideoActivity::class.java)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    // The id is passed as a string along with the source label; toBundle()!!
                    // throws if the conversion returns null.
                    intent.putExtras(arrayOf("id" to data.id.toString(), "video_source" to "首页_太平洋号他人中心页").toBundle()!!)
                    AppShareViewJumpUtils.startActivityByShare(context, intent)
                }
            }
        }

    }
}

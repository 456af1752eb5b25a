/*
 * Binds one article entry of an author's full list into a card with title, view count, date and
 * rounded cover, and opens an article page on tap. The page class is chosen at click time from
 * ArticleHandlerProtocol.isOpenNewActivity, so changing that flag also affects rows that are
 * already bound. Navigation needs a current activity; without one the tap is only reported.
 */
package cn.com.fentara.android.browser.module.library.expert.expertsubject.ui

import android.content.Intent
import android.view.View

import cn.com.dalbelia.android.browser.R
import cn.com.dalbelia.android.browser.databinding.ItemExpertSubjectArticleBinding
import cn.com.fentara.android.activity.NewArticleActivity
import cn.com.fentara.android.browser.arch.items.BaseViewHolder
import cn.com.fentara.android.browser.arch.items.RecyclerItem
import cn.com.fentara.android.browser.module.library.expert.ArticleActivity
import cn.com.fentara.android.browser.module.library.expert.expertsubject.entity.ExpertSubjectAllBean
import cn.com.fentara.android.browser.module.recommand.RecommandUtil
import cn.com.fentara.android.browser.utils.AppShareViewJumpUtils
import cn.com.fentara.android.browser.utils.StringUtils
import cn.com.fentara.android.browser.utils.TimeUtils
import cn.com.fentara.android.common.androidktx.currentActivity
import cn.com.fentara.android.common.androidktx.toBundle
import cn.com.fentara.android.helper.ArticleHandlerProtocol

class ESArticleViewHolder(itemView: View) : BaseViewHolder(itemView) {

    companion object {
        const val id = ""
        @JvmField
        val type = R.layout.item_expert_subject_article
    }

    override fun onBind(item: RecyclerItem, position: Int) {
        super.onBind(item, position)
        // Any item routed here must carry an ArticleListDTO; any other data type throws
        // ClassCastException.
        val data = item.data as ExpertSubjectAllBean.ArticleListDTO
        ItemExpertSubjectArticleBinding.bind(itemView).apply {

            tvTitle.text = StringUtils.fromHtml(data.title)
            tvViewCounts.text = "${data.viewCount}浏览"

            // The same date fallback as the video rows applies: mtime, then createAt, then the raw
            // pubDate.
            if (data.mtime != null) {
                tvPubDate.text = TimeUtils.getExpertArticleTime(data.mtime!!)
            } else if (data.createAt != null) {
                tvPubDate.text = TimeUtils.getExpertArticleTime(data.createAt!!)
            } else {
                tvPubDate.text = data.pubDate
            }

            // Reads coverPic, where the video holders read cover.
            RecommandUtil.loadImageRoundConner(data.coverPic, ivImg,R.drawable.app_thumb_default_80_60)

            itemView.setOnClickListener {
                // The click is reported before navigation, so it is counted even when no activity
                // is available and nothing opens.
                clickPostSensor(data, pagerPosition)
                // The newer page receives a type and the id, while the older one receives the id
                // and a source label. Both start with FLAG_ACTIVITY_NEW_TASK and go through
                // AppShareViewJumpUtils rather than calling startActivity directly.
                if (ArticleHandlerProtocol.isOpenNewActivity) {
                    // 个人中心
                    currentActivity?.let { context ->
                        val intent = Intent(context, NewArticleActivity::class.java)
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        // toBundle()!! throws if the conversion returns null.
                        intent.putExtras(arrayOf("type" to "hj", "id" to data.id.toString()).toBundle()!!)
                        AppShareViewJumpUtils.startActivityByShare(context, intent)
                    }
                } else {
                    // 个人中心
                    currentActivity?.let { context ->
                        val intent = Intent(context, ArticleActivity::class.java)
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        intent.putExtras(arrayOf("id" to data.id.toString(), "article_source" to "首页_太平洋号他人中心页").toBundle()!!)
                        AppShareViewJumpUtils.startActivityByShare(context, intent)
                    }
                }
            }
        }
    }
}

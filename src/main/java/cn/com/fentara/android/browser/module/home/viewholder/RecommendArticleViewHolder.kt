/*
 * Binds one recommended article card by reading the item's RsDataBean, reporting it through
 * ViewHolderViewPresenter, sizing the cover image to the column width, and filling the title,
 * author line, avatar, report button and three corner tips. track and exposurePostSensor run on
 * every bind. exposure runs only once per bean, because the isHadExposure flag lives on the bean
 * and survives rebinding. A click on the report button passes the bean, the adapter and the item
 * to pcReport.
 */
package cn.com.fentara.android.browser.module.home.viewholder

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import cn.com.pc.framwork.utils.app.ScreenUtils
import cn.com.dalbelia.android.browser.R
import cn.com.fentara.android.browser.arch.items.BaseListAdapter
import cn.com.fentara.android.browser.arch.items.BaseViewHolder
import cn.com.fentara.android.browser.arch.items.RecyclerItem
import cn.com.fentara.android.browser.module.home.entity.HomeRecommendEntity
import cn.com.fentara.android.browser.module.recommand.RecommandUtil
import cn.com.fentara.android.browser.utils.DrawableHelper
import cn.com.fentara.android.common.androidktx.gone
import cn.com.fentara.android.common.androidktx.isVisible
import cn.com.fentara.android.common.androidktx.toDp
import cn.com.fentara.android.common.androidktx.visible
import cn.com.fentara.android.common.gilde.GlideUtils

class RecommendArticleViewHolder(itemView: View) : BaseViewHolder(itemView) {

    companion object {
        /**
         * type holds the card's layout resource id.
         */
        @JvmField
        val type = R.layout.item_home_recommend_article
        const val id = ""
    }

    override fun onBind(item: RecyclerItem, position: Int) {
        // The item must carry an RsDataBean; any other data type makes this cast throw.
        val data = item.data as HomeRecommendEntity.RsDataBean
        ViewHolderViewPresenter.track(data, "DalbeLiaContentExposure")
        itemView.run {
            //曝光的sensor
            if (isVisible() && !data.isHadExposure) {
                ViewHolderViewPresenter.exposure(data)
                // Setting the flag after the call keeps later binds of the same bean from sending
                // exposure again.
                data.isHadExposure = true
            }
            ViewHolderViewPresenter.exposurePostSensor(data,position,this)
            // Views are looked up on every bind rather than cached in fields.
            val iv = findViewById<ImageView>(R.id.iv)
            val tvTitle = findViewById<TextView>(R.id.tvTitle)
            val tvAuthor = findViewById<TextView>(R.id.tvAuthor)
            val iv_report = findViewById<ImageView>(R.id.ivReport)
            val iv_mine = findViewById<ImageView>(R.id.headPic)
            val params = iv.layoutParams
            // half of the screen width minus the spacing, rounded down before scaling
            val itemWidth = (ScreenUtils.getScreenWidth(context) - 42) / 2 + 0f
            // Scale from the first guide picture's width to the column width; guidePics must be
            // non-empty or the index throws. Example: a 1080 px screen gives (1080 - 42) / 2 =
            // 519, and a 1038 px wide picture gives ratio 0.5.
            val ratio = itemWidth / data.guidePics[0].picWidth
            // Only the height is set, so the picture's aspect ratio is kept. With ratio 0.5, an
            // 800 px tall picture gets 400 px, truncated by toInt.
            params.height = (data.guidePics[0].picHeight * ratio).toInt()
            iv.layoutParams = params
            val r = params.height / params.width
            tvTitle.text = data.title

            // The author name wins. Without it, classfy 1, 2 and 8 map to fixed labels, and other
            // values clear the text.
            if (!TextUtils.isEmpty(data.authorName)) {
                tvAuthor.text = data.authorName
            } else {
                when (data.classfy) {
                    1 -> tvAuthor.text = "原创文章"
                    2 -> tvAuthor.text = "行家文章"
                    8 -> tvAuthor.text = "论坛精选"
                    else -> tvAuthor.text = ""
                }
            }
            // The cover always comes from the first guide picture, the same one used for sizing.
            GlideUtils.loadImage(data.guidePics[0].picUrl, iv)
            // Both branches apply the same 8 dp left padding and differ only in the avatar source:
            // headPic is loaded with a circle crop and user_header is passed along.
            if (data.headPic != null) {
                tvAuthor.setPadding(8.toDp(), 0, 0, 0)
                RecommandUtil.loadImageCircleCrop(data.headPic, iv_mine, R.drawable.user_header)
            } else {
                // Clearing the image drawable stops a recycled holder from still showing the
                // previous bean's avatar over the user_header background.
                iv_mine.setImageDrawable(null)
                iv_mine.setBackgroundResource(R.drawable.user_header)
                tvAuthor.setPadding(8.toDp(), 0, 0, 0)
            }
            // The report button shows only when dislike and its tag_data are both non-null.
            if (data.dislike != null) {
                if (data.dislike?.tag_data != null) {
                    iv_report.visible()
                } else {
                    iv_report.gone()
                }
            } else {
                iv_report.gone()
            }
            // The listener is replaced on each bind and captures this bind's data and item. Clicks
            // do nothing when dislike is null, and the adapter must be a BaseListAdapter or the
            // cast throws.
            iv_report.setOnClickListener {
                if (data.dislike == null) return@setOnClickListener
                val adapter = adapter as BaseListAdapter
                ViewHolderViewPresenter.pcReport(data, adapter, iv_report, item)
            }

            // The top-left tip shows the first content category on a translucent background and is
            // hidden when the category is empty.
            findViewById<TextView>(R.id.tvTopLeftTip).run {
                background = DrawableHelper.createDrawable(36f,
                        "#66000000", "#66000000", 0)
                text = data.dalbelia_content_category1
                if (!TextUtils.isEmpty(data.dalbelia_content_category1)) {
                    visible()
                } else {
                    gone()
                }
            }
            // The top-right tip has no text set here and is shown only for beans with isFollow
            // true.
            findViewById<TextView>(R.id.tvTopRightTip).run {
                background = DrawableHelper.createRectangleDrawable(Color.parseColor("#CCFF640A"), Color.parseColor("#CCFF640A"), 0, floatArrayOf(36f, 0f, 0f, 36f))
                if (data.isFollow) {
                    visible()
                } else {
                    gone()
                }
            }
            // The bottom-left tip stays visible even when empty. It shows "#" plus
            // relateSerialName, so a name "A" displays "#A".
            findViewById<TextView>(R.id.tvBottomLeftTip).run {
                text = if (!TextUtils.isEmpty(data.relateSerialName))
                    "#" + data.relateSerialName else ""
            }
        }
    }
}

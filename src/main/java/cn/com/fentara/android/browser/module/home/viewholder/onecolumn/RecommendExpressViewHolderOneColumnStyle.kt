/*
 * Binds a one-column news-flash entry: a title, collapsible body text, up to nine images in a
 * three-column grid, a comment count, a follow tag, the author, the date and a report icon. The
 * holder builds one grid adapter in init and refills it on every onBind, because the same holder
 * is reused for different entries. onBind also stores the entry in data and reports its exposure
 * once. Every image tap and both "more" controls go through jumpToDetail, which reads data, so
 * onBind must run before any click.
 */
package cn.com.fentara.android.browser.module.home.viewholder.onecolumn

import android.graphics.Rect
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.com.dalbelia.android.browser.R
import cn.com.dalbelia.android.browser.databinding.ItemHomeRecommendExpressNewsStyleBinding
import cn.com.fentara.android.browser.arch.items.BaseListAdapter
import cn.com.fentara.android.browser.arch.items.BaseViewHolder
import cn.com.fentara.android.browser.arch.items.RecyclerItem
import cn.com.fentara.android.browser.common.PcAcManager
import cn.com.fentara.android.browser.model.Account
import cn.com.fentara.android.browser.module.home.entity.HomeRecommendEntity
import cn.com.fentara.android.browser.module.home.recommend.RecommendQuickNewAdapter
import cn.com.fentara.android.browser.module.home.viewholder.ViewHolderViewPresenter
import cn.com.fentara.android.browser.utils.AccountUtils
import cn.com.fentara.android.browser.utils.AppUriJumpUtils
import cn.com.fentara.android.browser.utils.DisplayUtils
import cn.com.fentara.android.browser.utils.ScreenUtil
import cn.com.fentara.android.browser.utils.StringUtils
import cn.com.fentara.android.common.androidktx.getCurrentActivity
import cn.com.fentara.android.common.androidktx.gone
import cn.com.fentara.android.common.androidktx.isVisible
import cn.com.fentara.android.common.androidktx.visible

class RecommendExpressViewHolderOneColumnStyle(itemView: View) :
    BaseViewHolder(itemView) {

    companion object {
        /**
         * The layout id doubles as the item type; onBind fills the views only for items of this
         * type, though exposure is reported for any type.
         */
        @JvmField
        @LayoutRes
        val big_small_type = R.layout.item_home_recommend_express_news_style

        const val id = ""
    }

    /**
     * Set at the start of each onBind and read later by jumpToDetail and the report click, so
     * those handlers always act on the most recently bound entry.
     */
    lateinit var data: HomeRecommendEntity.RsDataBean
    private val recyclerView: RecyclerView = itemView.findViewById(R.id.rvImage)
    private var recommendQuickNewAdapter: RecommendQuickNewAdapter = RecommendQuickNewAdapter()

    init {
        // The grid's three columns must match the modulo 3 in SpaceItemDecoration, or the left
        // spacing lands on the wrong cells.
        recyclerView.addItemDecoration(SpaceItemDecoration(DisplayUtils.dp2px(2.5f)))
        recyclerView.layoutManager = GridLayoutManager(context, 3)
        // Any child click in the grid opens the whole entry's detail; the clicked position is not
        // used.
        recommendQuickNewAdapter.setOnItemChildClickListener { adapter, view, position -> jumpToDetail() }
        recyclerView.adapter = recommendQuickNewAdapter
    }

    override fun onBind(item: RecyclerItem, position: Int) {
        data = item.data as HomeRecommendEntity.RsDataBean
        Log.d("单条快讯", data.toString())

        // The isHadExposure flag lives on the entity, so rebinding the same entry after scrolling
        // reports it only once.
        if (itemView.isVisible()) {
            if (!data.isHadExposure) {
                ViewHolderViewPresenter.exposure(data)
                data.isHadExposure = true
                ViewHolderViewPresenter.exposurePostSensor(data, position, itemView)
            }
        }
        if (item.type == big_small_type) {
            val binding = ItemHomeRecommendExpressNewsStyleBinding.bind(itemView)
            // picSize keeps the full count while at most nine images are handed over; with 12
            // images, picSize is 12 and only indices 0 to 8 are shown.
            if (data.imgArr != null && data.imgArr.size > 0) {
                recommendQuickNewAdapter.picSize = data.imgArr.size
                if (recommendQuickNewAdapter.picSize > 9) {
                    recommendQuickNewAdapter.setNewData(data.imgArr.subList(0, 9))
                } else {
                    recommendQuickNewAdapter.setNewData(data.imgArr)
                }
            } else {
                // An entry without images clears the grid that a recycled holder still shows.
                recommendQuickNewAdapter.setNewData(null)
            }
            // showTitle wins over title; if both are empty, tvName is not reset and keeps the text
            // from the previous bind.
            if (!TextUtils.isEmpty(data.showTitle)) {
                binding.tvName.text = data.showTitle;
            } else if (!TextUtils.isEmpty(data.title)) {
                binding.tvName.text = data.title;
            }

            // The width is the screen width minus 40dp and is set before setCloseText.
            val width: Int =
                ScreenUtil.getScreenWidth(context) - ScreenUtil.dipToPx(context, 40)
            binding.tvTitle.initWidth(width)
            binding.tvTitle.maxLines = 5;
            // Returning true consumes long presses on the body text.
            binding.tvTitle.setOnLongClickListener { true }
            // Content is preferred and title is the fallback, both parsed as HTML; the view is
            // hidden only when both are empty.
            if (!TextUtils.isEmpty(data.content)) {
                binding.tvTitle.setCloseText(StringUtils.fromHtml(data.content))
                binding.tvTitle.visible()
            } else if (!TextUtils.isEmpty(data.title)) {
                binding.tvTitle.setCloseText(StringUtils.fromHtml(data.title))
                binding.tvTitle.visible()
            } else {
                binding.tvTitle.gone()
            }



            if (data.cmtNum > 0) {
                binding.newsCommentCount.visible()
                binding.newsCommentCount.text = getResources().getString(
                    R.string.home_recommend_express_comment_count,
                    data.cmtNum
                )
            } else {
                binding.newsCommentCount.gone()
            }
            if (data.isFollow) {
                binding.tvTopRightTip.visible()
            } else {
                binding.tvTopRightTip.gone()
            }
            // The report icon shows only when both dislike and its tag_data are present.
            val dislike = data.dislike
            if (dislike != null) {
                if (data.dislike.tag_data != null) {
                    binding.ivReport.visible()
                } else {
                    binding.ivReport.gone()
                }
            } else {
                binding.ivReport.gone()
            }
            binding.newsDate.setText(data.dayTime)
            binding.ivReport.setOnClickListener {
                // The entry is read again at click time, so a missing dislike makes the tap do
                // nothing.
                if (data.dislike == null) return@setOnClickListener
                ViewHolderViewPresenter.pcReportCMS(
                    data,
                    adapter as BaseListAdapter,
                    binding.ivReport,
                    item,
                    position
                )
            }
            binding.tvMore.setOnClickListener {
                jumpToDetail()
            }
            binding.ivMore.setOnClickListener {
                jumpToDetail()
            }

            if (!TextUtils.isEmpty(data.authorName)) {
                binding.newsAuthor.text = data.authorName
                binding.newsAuthor.visibility = View.VISIBLE
            } else {
                binding.newsAuthor.visibility = View.GONE
            }
        }
    }

    class SpaceItemDecoration(private val space: Int) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView, state: RecyclerView.State
        ) {
            // Every cell gets bottom spacing, but only cells outside the first column get left
            // spacing: layout positions 0, 3 and 6 stay flush, while 1, 2, 4 and 5 shift by space.
            outRect.bottom = space
            if (parent.getChildLayoutPosition(view) % 3 != 0) {
                outRect.left = space
            }
        }
    }

    private fun jumpToDetail() {
        // An entry without appUrl makes every detail click a no-op.
        val appUrl = data.appUrl ?: return
        val loginAccount: Account? = AccountUtils.getLoginAccount(PcAcManager.getInstance().currentActivity)
        val userId = if (loginAccount?.userId != null) {
            loginAccount.userId
        } else "";
        // appUrl is extended with "&", so it is expected to already carry a query; for appUrl
        // "a?id=1" and user id 42, the result is "a?id=1&source='alertinfo'&userId=42".
        val url = if (TextUtils.isEmpty(userId)){
                "$appUrl&source='alertinfo'"
        }else{
                "$appUrl&source='alertinfo'&userId=$userId"
         }
        // The URL is dispatched from the current activity, with the entry's classfy passed along.
        AppUriJumpUtils.dispatchByUrl(
            getCurrentActivity(), null,
             url,
            data.classfy
        )
    }

}

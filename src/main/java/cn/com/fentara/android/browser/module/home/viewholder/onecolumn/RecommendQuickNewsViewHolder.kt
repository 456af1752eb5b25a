/*
 * Shows a rotating ticker of quick news titles in a full-width slot of a staggered grid feed. The
 * holder subscribes once, at construction, to the view model's data under the view model's owner:
 * each non-empty emission rebuilds the flipper pages and stores the list, and an empty one drops
 * the bound item from the adapter. onBind spans the item across all columns, pre-caches one
 * entry's page, watches commonEvent for "delete", records the item and then calls load(), so fresh
 * data arrives only after a bind. Tapping a title or the whole layout opens that entry's URL and
 * logs the click.
 */
package cn.com.fentara.android.browser.module.home.viewholder.onecolumn

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.TextView
import android.widget.ViewFlipper

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import cn.com.dalbelia.android.browser.R
import cn.com.fentara.android.browser.arch.items.BaseListAdapter
import cn.com.fentara.android.browser.arch.items.BaseViewHolder
import cn.com.fentara.android.browser.arch.items.RecyclerItem
import cn.com.fentara.android.browser.common.PcAcManager
import cn.com.fentara.android.browser.model.Account
import cn.com.fentara.android.browser.module.home.HomeRecommendOneColumnFragment
import cn.com.fentara.android.browser.module.home.recommend.quicknews.RecommendQuickNews
import cn.com.fentara.android.browser.module.home.recommend.quicknews.RecommendQuickNewsViewModel
import cn.com.fentara.android.browser.utils.AccountUtils
import cn.com.fentara.android.browser.utils.AppUriJumpUtils
import cn.com.fentara.android.browser.utils.DataCache
import cn.com.fentara.android.browser.utils.SensorsUtil
import cn.com.fentara.android.browser.utils.StringUtils
import cn.com.fentara.android.common.androidktx.commonEvent

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

/**
 * 首页快速新闻
 */
class RecommendQuickNewsViewHolder(itemView: View, viewModel: RecommendQuickNewsViewModel) :
    BaseViewHolder(itemView), View.OnClickListener {

    private lateinit var viewFlipper: ViewFlipper
    private lateinit var recommendQuickNewsViewModel: RecommendQuickNewsViewModel

    /**
     * Registers a single observer for the holder's lifetime. Each emission replaces the flipper's
     * pages with one page per news entry.
     */
    init {
        // The tag lets other code find this row in the view tree.
        itemView.tag = "recommend_quick_news"
        viewFlipper = itemView.findViewById(R.id.view_flipper)
        val layout = itemView.findViewById<View>(R.id.recommend_quick_news_layout)
        layout.setOnClickListener (this)
        recommendQuickNewsViewModel = viewModel
        // Observed with the view model's owner rather than the adapter's lifecycle, once per
        // holder.
        recommendQuickNewsViewModel.data.observe(recommendQuickNewsViewModel.owner) {
            // An empty result removes the item only once mItem is set, so an empty emission before
            // the first bind changes nothing.
            if (it.isNotEmpty()) {
                // Each emission replaces the pages of the one before.
                viewFlipper.removeAllViews()
                it.forEachIndexed { index, quickNewsBean ->
                    quickNewsBean.position = index
                    val view: View = (context as Activity).layoutInflater
                        .inflate(R.layout.item_home_recommend_quick_news_item, null)
                    val tv1 = view.findViewById<TextView>(com.aliyun.demo.R.id.tv1)
                    tv1.text = StringUtils.fromHtml(quickNewsBean.title)
                    // The bean is kept on the view so onClick can read it without the list.
                    tv1.tag = quickNewsBean
                    tv1.setOnClickListener (this)
                    viewFlipper.addView(view)
                }
                // A single entry stays still; two or more rotate every 3000 ms.
                if (it.size > 1) {
                    viewFlipper.flipInterval = 3000
                    viewFlipper.startFlipping()
                }
                // Assigned only when non-empty, so code that reads list never sees an empty list.
                list = it;

                layout.visibility = View.VISIBLE
            } else {
                mItem?.let {item -> removeItem(item) }
            }
        }
    }

    private var list: List<RecommendQuickNews.QuickNewsBean>? = null
    private var mItem: RecyclerItem? = null

    override fun onBind(item: RecyclerItem, position: Int) {
        // Missing layout params throw with a cast message; otherwise the cast to staggered params
        // lets the row span every column.
        val lp = itemView.layoutParams ?: throw NullPointerException("null cannot be cast to non-null type androidx.recyclerview.widget.StaggeredGridLayoutManager.LayoutParams")
        val staggeredGridLayoutManagerLayoutParams = lp as StaggeredGridLayoutManager.LayoutParams
        staggeredGridLayoutManagerLayoutParams.isFullSpan = true
        var exposurePosition = position
        if (list != null) {
            // Wraps the adapter position into the list's range, e.g. position 7 with 3 entries
            // goes 7, 4, 1, and entry 1's page is cached.
            while (exposurePosition >= list!!.size) {
                exposurePosition = exposurePosition - list!!.size;
            }
            Log.d("缓存快讯", "onBind: ----> url:" + list?.get(exposurePosition)?.appUrl)
            DataCache.cacheNewsHtml(false, list?.get(exposurePosition)?.appUrl)
        }
        adapter.lifecycleOwner?.let { life ->
            commonEvent.observe(life, Observer {
                if (it is String) {
                    if ("delete" == it) {
                        removeItem(item)
                    }
                }
            })
        }
        mItem = item
        // Load is requested after mItem is set, so an empty result can find the item to remove.
        recommendQuickNewsViewModel.load()
    }

    /**
     * Besides submitting a copy of the list without the item, each call lowers the fragment's
     * recommendTopItemCount by one.
     */
    private fun removeItem(item: RecyclerItem) {
        val adapter = this.adapter as BaseListAdapter
        val list: MutableList<RecyclerItem> = adapter.currentList.toMutableList()
        list.remove(item)
        adapter.submitList(list)

        HomeRecommendOneColumnFragment.recommendTopItemCount = HomeRecommendOneColumnFragment.recommendTopItemCount -1
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the timed rotation when the holder is destroyed.
        viewFlipper.stopFlipping()
        viewFlipper.clearAnimation()
    }

    override fun onClick(v: View?) {
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        val id = v?.id
        if (id == com.aliyun.demo.R.id.tv1) {
            val quickNewsBean = v!!.tag as RecommendQuickNews.QuickNewsBean
            val account: Account? = AccountUtils.getLoginAccount(PcAcManager.getInstance().getCurrentActivity() as Context)
            // Empty when no one is logged in, which leaves userId out of the URL.
            val acashId = account?.userId ?: ""
            // The source parameter is always appended, and userId only for a logged-in account.
            val appUrl = if (TextUtils.isEmpty(acashId)) {
                quickNewsBean.appUrl + "&source='alertstitle'"
            } else {
                quickNewsBean.appUrl + "&source='alertstitle'" + "&userId=" + acashId
            }
            AppUriJumpUtils.dispatchByUrl(PcAcManager.getInstance().getCurrentActivity(), null, appUrl, 0)
            SensorsUtil.trackDalbeLiaHomeNewsFlashClick(quickNewsBean.title, quickNewsBean.id, quickNewsBean.newsType, quickNewsBean.position)
        } else if (id == R.id.recommend_quick_news_layout) {
            val account: Account? = AccountUtils.getLoginAccount(PcAcManager.getInstance().getCurrentActivity() as Context)
            val acashId = account?.userId ?: ""
            // Maps the shown page back into the list's range, the same way onBind does.
            var exposurePosition = viewFlipper.displayedChild
            if (list != null) {
                while (exposurePosition >= list!!.size) {
                    exposurePosition = exposurePosition - list!!.size;
                }
                val quickNewsBean = list!!.get(exposurePosition)

                if (quickNewsBean != null) {
                    val appUrl = if (TextUtils.isEmpty(acashId)) {
                        quickNewsBean.appUrl + "&source='alertstitle'"
                    } else {
                        quickNewsBean.appUrl + "&source='alertstitle'" + "&userId=" + acashId
                    }
                    AppUriJumpUtils.dispatchByUrl(PcAcManager.getInstance().getCurrentActivity(), null, appUrl, 0)
                    SensorsUtil.trackDalbeLiaHomeNewsFlashClick(quickNewsBean.title, quickNewsBean.id, quickNewsBean.newsType, quickNewsBean.position)
                }
            }


        }
    }

    companion object {
        @JvmField
        val type = R.layout.item_home_recommend_quick_news
        const val id = ""
    }
}

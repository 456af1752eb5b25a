/*
 * Shows a "hot community" section whose rows come from a HotCommunityViewModel. Construction sets
 * up a vertical list with spacing, sets the row and "go discuss" click handlers, subscribes to the
 * view model's LiveData and then starts loading. The section stays at zero height until a
 * non-empty list arrives, and it collapses again whenever an empty list is delivered. Clicks open
 * app URLs through AppUriJumpUtils and report the event through CommunitySensorHelper.
 */
package cn.com.fentara.android.browser.module.home.viewholder.onecolumn

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import cn.com.dalbelia.android.browser.R
import cn.com.dalbelia.android.browser.databinding.ItemHotCommunityBinding
import cn.com.dalbelia.android.browser.ui.recyclerview.LinearSpacingItemDecoration
import cn.com.fentara.android.browser.arch.items.BaseViewHolder
import cn.com.fentara.android.browser.module.home.adapter.HotCommunityAdapter
import cn.com.fentara.android.browser.utils.AppUriJumpUtils
import cn.com.fentara.android.browser.utils.UrlBuilder
import cn.com.fentara.android.community.bean.HotCommunityBean
import cn.com.fentara.android.community.data.CommonRepository
import cn.com.fentara.android.community.util.CommunityContentUtils
import cn.com.fentara.android.community.util.CommunitySensorHelper

class HotCommunityViewHolder(itemView: View, hotCommunityViewModel: HotCommunityViewModel) : BaseViewHolder(itemView) {

    private val mBinding: ItemHotCommunityBinding = ItemHotCommunityBinding.bind(itemView)

    private val mHotCommunityAdapter = HotCommunityAdapter()

    companion object {
        const val id = ""
        @JvmField
        val type = R.layout.item_hot_community
    }


    init {
        // The section starts collapsed so that it takes no space before data is loaded.
        mBinding.root.layoutParams.height = 0
        mBinding.rv.layoutManager =
            LinearLayoutManager(itemView.context, LinearLayoutManager.VERTICAL, false)
        mBinding.rv.addItemDecoration(
            LinearSpacingItemDecoration.Builder(itemView.context, 13f)
                .includeEdge(true)
                .build()
        )
        mBinding.rv.adapter = mHotCommunityAdapter
        // The clicked bean is read from the adapter's data by position, and a null bean is
        // ignored. Opening its appUrl is followed by a position click report and a sensor event
        // whose content type is derived from the same URL.
        mHotCommunityAdapter.setOnItemClickListener { adapter, view, position ->
            val bean = adapter.data[position] as HotCommunityBean?
            bean?.run {
                AppUriJumpUtils.dispatchByUrl(itemView.context as Activity, null, appUrl, 0,
                    "首页-热议社区"
                )
                CommonRepository.configPositionClick(this.positionId, null)
                val contentType = CommunityContentUtils.getContentType(appUrl)
                CommunitySensorHelper.homeClubDiscussClick(contentType, id, contentType)
            }
        }
        mBinding.toDiscussTv.setOnClickListener {
            // Opens the community screen on tab 0 and names this section as the source page.
            val url = UrlBuilder.url("pcautobrowser://community").param("tabIndex", 0)
                .param("sourcePage", "首页-社区热议")
                .build()
            AppUriJumpUtils.dispatchByUrl(itemView.context as Activity, null, url)
            CommunitySensorHelper.homeClubDiscussClick("", "", "去讨论")
        }
        // An empty list sets the height to 0, and anything else sets it to WRAP_CONTENT.
        // requestLayout is needed because changing layoutParams alone does not trigger a new
        // layout pass.
        hotCommunityViewModel.hotCommunityLiveData.observe(hotCommunityViewModel.owner) {
            if (it.isEmpty()) {
                mBinding.root.layoutParams.height = 0
            } else {
                mBinding.root.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
            mBinding.root.requestLayout()
            mHotCommunityAdapter.setNewData(it)
        }

        // Loading starts only after the observer is registered, so the result goes through the
        // height logic above.
        hotCommunityViewModel.loadData()
    }
}

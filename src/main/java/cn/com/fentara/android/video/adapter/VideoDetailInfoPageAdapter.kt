/*
 * Supplies the fragments for the video detail info pager from a list of tab descriptors.
 * updateFragments hands the list to an AsyncListDiffer, which diffs it and dispatches the changes
 * to this adapter. Item count and fragment creation both read the differ's current list, so
 * neither sees a new list until it has been committed.
 */
package cn.com.fentara.android.video.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil

import cn.com.dalbelia.android.browser.ui.PCPagerFragmentAdapter
import cn.com.fentara.android.video.data.VideoDetailTab
import cn.com.fentara.android.video.fragment.VideoBigIntroductionFragment
import cn.com.fentara.android.video.fragment.VideoDetailAiContentFragment
import cn.com.fentara.android.video.fragment.VideoDetailAiSummaryFragment
import cn.com.fentara.android.video.fragment.VideoDetailCommentFragment
import cn.com.fentara.android.video.fragment.VideoDetailPkResultFragment
import cn.com.fentara.android.video.fragment.VideoDetailRankFragment
import cn.com.fentara.android.video.fragment.VideoIntroductionFragment

class VideoDetailInfoPageAdapter(
    fragmentManager: FragmentManager, lifecycle: Lifecycle
) : PCPagerFragmentAdapter(fragmentManager, lifecycle) {

    /**
     * Both callbacks compare only tabType, so a tab whose other fields change counts as unchanged
     * and its page is not updated.
     */
    private val mDiffer = AsyncListDiffer(this, object : DiffUtil.ItemCallback<VideoDetailTab>() {
        override fun areItemsTheSame(oldItem: VideoDetailTab, newItem: VideoDetailTab) =
            oldItem.tabType == newItem.tabType

        override fun areContentsTheSame(oldItem: VideoDetailTab, newItem: VideoDetailTab) =
            oldItem.tabType == newItem.tabType
    })

    /**
     * The callback runs once the new list is committed; the default does nothing.
     */
    fun updateFragments(tabs: List<VideoDetailTab>, callback: Runnable = Runnable {}) {
        mDiffer.submitList(tabs, callback)
    }

    override fun getItemCount(): Int = mDiffer.currentList.size

    /**
     * The fragment depends only on the tab's type, not its position: tabs of types 1 and 0 give a
     * comment page at position 0 and an introduction at position 1.
     */
    override fun createFragment(position: Int): Fragment = when (mDiffer.currentList[position].tabType) {
        // 0-简介，1-评论，2-AI大师总结，3-AI大师方案
        0 -> VideoIntroductionFragment()
        1 -> VideoDetailCommentFragment()
        2 -> VideoDetailAiSummaryFragment()
        3 -> VideoDetailAiContentFragment()
        // 4-车型详情介绍(大简介)，5-实测排行榜， 6-PK结果
        4 -> VideoBigIntroductionFragment()
        5 -> VideoDetailRankFragment()
        6 -> VideoDetailPkResultFragment()

        else -> throw IllegalArgumentException("Unknown position: $position")
    }
}

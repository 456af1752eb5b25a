/*
 * Backs a ViewPager2 with one page per personal-home tab, and picks the fragment type from the
 * tab's key. updateFragments replaces the whole tab list and notifies a full change; refreshData
 * does the same. Item ids are hashes of the keys, so the pager keeps a page's fragment across
 * updates for as long as its key stays in the list.
 */
package cn.com.fentara.android.personal.home.adapter

import android.annotation.SuppressLint
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import cn.com.fentara.android.community.post.me.MyPostsFragment
import cn.com.fentara.android.personal.home.ArticlesListFragment
import cn.com.fentara.android.personal.home.EditorArticlesListFragment
import cn.com.fentara.android.personal.home.PersonalHomeTab
import cn.com.fentara.android.personal.home.VideoListFragment

/**
 * 个人主页的分页：每个 [PersonalHomeTab] 一页，页面类型由 tab 的 key（Fragment 名）决定。
 */
class PersonalHomePageAdapter(
    supportFragmentManager: FragmentManager,
    lifecycle: Lifecycle
) : FragmentStateAdapter(supportFragmentManager, lifecycle) {

    private val tabs = mutableListOf<PersonalHomeTab>()

    override fun getItemCount(): Int = tabs.size

    /**
     * getItemId and containsItem must use the same formula. Two tabs with equal keys would share
     * one id.
     */
    override fun getItemId(position: Int): Long = tabs[position].key.hashCode().toLong()

    override fun containsItem(itemId: Long): Boolean = tabs.any { it.key.hashCode().toLong() == itemId }

    override fun createFragment(position: Int): Fragment {
        val tab = tabs[position]
        // Any key that matches none of the three tags falls back to ArticlesListFragment. The
        // posts page gets the user id and true instead of userInfo.
        return when (tab.key) {
            EditorArticlesListFragment.TAG -> EditorArticlesListFragment.newInstance(tab.userId, tab.userInfo)
            VideoListFragment.TAG -> VideoListFragment.newInstance(tab.userId, tab.userInfo)
            MyPostsFragment.TAG -> MyPostsFragment.newInstance(tab.userId, true)
            else -> ArticlesListFragment.newInstance(tab.userId, tab.userInfo)
        }
    }

    /** 用新的 Tab 列表替换全部页面。 */
    @SuppressLint("NotifyDataSetChanged")
    fun updateFragments(list: List<PersonalHomeTab>) {
        // The list is cleared before adding, so it is replaced rather than merged. An empty list
        // leaves zero pages.
        tabs.clear()
        tabs.addAll(list)
        notifyDataSetChanged()
    }

    fun refreshData(list: List<PersonalHomeTab>) = updateFragments(list)
}

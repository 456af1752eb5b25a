/*
 * Base for ViewPager2 fragment adapters that uses each page position as its item id, so
 * getFragmentByIndex can find a page's fragment in the FragmentManager by its index.
 */
package cn.com.dalbelia.android.browser.ui

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

abstract class PCPagerFragmentAdapter(
    private val fragmentManager: FragmentManager,
    lifecycle: Lifecycle
) :
    FragmentStateAdapter(fragmentManager, lifecycle) {

    // FragmentStateAdapter tags its fragments "f" + item id
    fun getFragmentByIndex(index: Int): Fragment? = fragmentManager.findFragmentByTag("f" + index)

    override fun getItemId(position: Int): Long = position.toLong()
}

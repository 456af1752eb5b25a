/*
 * Pages over a fixed list of fragments given at construction: getItem returns the fragment at that
 * position and getCount returns the list size, while FragmentStatePagerAdapter saves and restores
 * each page's state.
 */
package cn.com.fentara.android.browser.module.library.modulelibrary

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

class ViewPagerAdapter(fm: FragmentManager, fragments: List<Fragment>) :
    FragmentStatePagerAdapter(fm) {
    var fragments: List<Fragment>

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    override fun getCount(): Int {
        return fragments.size
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        return super.instantiateItem(container, position)
    }

    init {
        this.fragments = fragments
    }
}

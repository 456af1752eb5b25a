/*
 * Supplies a ViewPager with one BrandPageFragment per fixed title and pushes a filtered item list
 * into each page. getItem builds each fragment with its title as the "dalbelia_page_name" argument
 * and copies toCarModel and from into it, so those two must be set before pages are created. Every
 * created or restored fragment is collected in fragments, and calling notifyDataSetChanged after
 * assigning data hands each tracked page the list keyed by its own page name.
 */
package cn.com.fentara.android.browser.module.brand

import android.os.Bundle
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import cn.com.fentara.android.browser.arch.items.RecyclerItem

class BrandPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    var data: HashMap<String, List<RecyclerItem>>? = null
        set(value) {
            field = value

        }
    /**
     * Every page fragment this adapter created or FragmentManager restored; notifyDataSetChanged
     * walks this list to refresh the pages.
     */
    val fragments = ArrayList<BrandPageFragment>()
    var toCarModel = false
    /**
     * At -1 by default, so all four titles become pages.
     */
    var from: Int = -1

    override fun getPageTitle(position: Int): CharSequence {
        return titles[position]
    }

    // Sources 19 and 20 show only a single page
    override fun getCount(): Int = if (from == 19 || from == 20) 1 else titles.size

    override fun getItem(position: Int): Fragment {
        val bundle = Bundle()
        val title = titles[position]
        bundle.putString("dalbelia_page_name", title)
        val fragment = BrandPageFragment()
        fragment.toCarModel = toCarModel
        fragment.from = from
        fragment.arguments = bundle
        fragments.add(fragment)
        return fragment
    }

    /**
     * super can return a restored fragment without calling getItem, so it is registered here; the
     * contains check keeps a fragment already added by getItem from being added twice.
     */
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val item = super.instantiateItem(container, position)
        if (item is BrandPageFragment && !fragments.contains(item)) {
            fragments.add(item)
        }
        return item
    }

    override fun notifyDataSetChanged() {
        super.notifyDataSetChanged()
        fragments.forEach {
            // A page whose name has no key, or a null data map, passes null to onFilter.
            it.onFilter(data?.get(it.dalbelia_page_name))
        }
    }

    companion object {
        val titles = arrayListOf(
                "全部",
                "在售",
                "未售",
                "停售"
        )
    }

}

/*
 * Feeds a pager whose pages and titles follow TAB_TITLES. Position 0 builds the overview fragment,
 * and every other position builds a serial params fragment created with null. getCount returns
 * TAB_TITLES.size, so that array decides how many pages exist.
 */
package cn.com.fentara.android.browser.module.library.caroverview

import android.content.Context

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import cn.com.fentara.android.browser.module.library.serial.CarSerialParamsFragment

class CarParameterPagerAdapter(private val context: Context, fm: FragmentManager) : FragmentPagerAdapter(fm) {

    override fun getItem(position: Int): Fragment {
        // getItem is called to instantiate the fragment for the given page.
        return if (position == 0) {
            CarParameterOverviewFragment.newInstance()
        } else {
            CarSerialParamsFragment.newInstance(null)

        }

    }

    override fun getPageTitle(position: Int): CharSequence? {
        // position indexes TAB_TITLES directly, so a position past its end throws.
        return context.resources.getString(TAB_TITLES[position])
    }

    override fun getCount(): Int {
        // Show 2 total pages.
        return TAB_TITLES.size
    }
}

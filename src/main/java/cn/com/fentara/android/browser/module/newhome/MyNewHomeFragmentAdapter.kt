/*
 * Pager adapter that builds one fragment per tab config, so the page count follows the tab list.
 * getItem picks a fragment type from the tab id and falls back to a web channel page when the tab
 * has a URL. While building, it reads the root fragment's viewPager current item, so that pager
 * must exist before pages are requested.
 */
package cn.com.fentara.android.browser.module.newhome

import android.text.TextUtils
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import cn.com.fentara.android.browser.arch.BaseFragment
import cn.com.fentara.android.browser.module.home.HomeRecommendFragment
import cn.com.fentara.android.browser.module.home.hotpoint.HomeHotPointListFragment
import cn.com.fentara.android.browser.module.home.originalvideo.HomeOriginalVideoFragment
import cn.com.fentara.android.browser.module.newhome.model.TabConfigModel

class MyNewHomeFragmentAdapter(
    fragmentManager: FragmentManager,
    val rootFragment: NewHomeFragment,
    val tabList: List<TabConfigModel>
) : FragmentPagerAdapter(fragmentManager,
    BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
) {



    val fragmentMap = HashMap<String,Fragment>()

    override fun getCount(): Int {
        return tabList.size
    }

    override fun getItem(position: Int): Fragment {
        val model = tabList[position]
        val currentViewPagerIndex = rootFragment.viewPager.currentItem
        // The range check covers an unset or stale current item such as -1 or tabList.size. In
        // that case there is no current tab model, so errUrlSwitch stays true.
        val currentTabModel = if(currentViewPagerIndex >= 0
            && currentViewPagerIndex <= tabList.size -1 ){
            tabList[currentViewPagerIndex]
        }else{
            null
        }
        // Off when the page is created next to the current one and both tabs are web pages
        val errUrlSwitch = ! ((Math.abs(currentViewPagerIndex - position) == 1 && currentTabModel != null)
                && (!TextUtils.isEmpty(currentTabModel.urlString) && !TextUtils.isEmpty(model.urlString)))

        val fragment = when {
            TextUtils.equals(model.tabId,"1") -> HomeHotPointListFragment.newInstance(model)
            TextUtils.equals(model.tabId,"2") -> HomeRecommendFragment.newInstance(model)
            TextUtils.equals(model.tabId,"3") -> NewInformationChannelFragments.newInstance(model)
            TextUtils.equals(model.tabId,"4") -> HomeOriginalVideoFragment.newInstance(model)
            // Ids 1 to 4 take priority over a URL, so only other tabs with a non-empty urlString
            // reach here. For example, if the current item is 0 and the page at position 1 also
            // has a URL, errUrlSwitch is false.
            !TextUtils.isEmpty(model.urlString) -> NewActivityChannelFragment.newInstance(model,errUrlSwitch)
            else -> {
                // Tabs with neither a known id nor a URL get a plain colored page, yellow at
                // position 2 and white elsewhere.
                TestFragment.newInstance(if (position == 2) "#FFFF00" else "#FFFFFF")
            }
        }

        return fragment
    }

}

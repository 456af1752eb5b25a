package cn.com.fentara.android.personal.home

import cn.com.dalbelia.android.browser.databinding.ActivityPersonalHomeBinding
import cn.com.fentara.android.personal.home.adapter.PersonalHomePageAdapter

/**
 * 将Tab数据关联到TAB和ViewPager
 */
private fun bindFragmentsTabs(
    binding: ActivityPersonalHomeBinding,
    pageAdapter: PersonalHomePageAdapter,
    list: List<PersonalHomeTab>
) {
    // 更新Tabs
    binding.indiator.setTabs(list)
    // 更新Fragments
    pageAdapter.updateFragments(list)
}

/*
 * Feeds a fragment pager from two parallel lists, where null lists count as empty. The fragment
 * list alone sets the page count and each page's fragment, and the title list only labels tabs.
 * Only the visible page's fragment is resumed.
 */
package cn.com.fentara.android.browser.common.pager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager of fragments with a tab title each; page i shows fragments[i] under titles[i].
 */
public class CommonTabPagerAdapter extends FragmentPagerAdapter {
    private final List<String> titles;
    private final List<? extends Fragment> fragments;

    public CommonTabPagerAdapter(FragmentManager fm, List<String> titles, List<? extends Fragment> fragments) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.titles = titles == null ? new ArrayList<String>() : titles;
        this.fragments = fragments == null ? new ArrayList<Fragment>() : fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // With 3 fragments and 2 titles, page 2 gets an empty label instead of an index error.
        return position < titles.size() ? titles.get(position) : "";
    }
}

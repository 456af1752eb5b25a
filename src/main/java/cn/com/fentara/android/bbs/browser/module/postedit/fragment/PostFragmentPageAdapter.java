/*
 * Serves a caller-supplied list of fragments to a ViewPager, position n returning
 * fragments.get(n).
 */
package cn.com.fentara.android.bbs.browser.module.postedit.fragment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of the publish screen (normal post, question, travel note), one fragment per tab.
 */
public class PostFragmentPageAdapter extends FragmentPagerAdapter {

    /**
     * Held by reference, so later edits to the caller's list change the pages.
     */
    private final List<Fragment> fragments;

    public PostFragmentPageAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // A null list gives zero pages; getItem has no null guard.
        return fragments == null ? 0 : fragments.size();
    }
}

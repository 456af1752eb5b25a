/*
 * Fragment-state pager adapter that also implements RightIconPagerAdapter, so a page indicator can
 * ask it for an icon resource for each position.
 */
package cn.com.fentara.android.browser.module.library.photos;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import cn.com.fentara.android.common.widget.pageindicator.RightIconPagerAdapter;

public class CarAtlasAdapter extends FragmentStatePagerAdapter implements RightIconPagerAdapter {

    /**
     * The behavior flag goes straight to FragmentStatePagerAdapter, which uses it to decide how
     * fragment lifecycles follow the current page.
     */
    public CarAtlasAdapter(FragmentManager fm, int behavior) {
        super(fm, behavior);
    }

    @Override
    public Fragment getItem(int position) {
        return null;
    }

    @Override
    public int getCount() {
        return 0;
    }

    @Override
    public int getIconResId(int position) {
        return 0;
    }
}

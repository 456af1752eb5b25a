/*
 * Supplies a ViewPager with one HotSaleListFragment per title, each built fresh with a type code
 * chosen from its position and a kindId one above that position. Because getItemPosition returns
 * POSITION_NONE, each notifyDataSetChanged call makes the pager destroy and rebuild its pages
 * rather than reuse them.
 */
package cn.com.fentara.android.browser.module.library.brand.hotsalelist;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

public class HotSalePageAdapter extends FragmentStatePagerAdapter {

    private String[] title;
    private final Context context = null;
    private HotSaleListFragment curFragment;

    /**
     * The title array alone sets the page count and page labels, and a null array gives an empty
     * pager.
     */
    public HotSalePageAdapter(FragmentManager fm, String[] title) {
        super(fm);
        this.title = title;
    }

    @Override
    public Fragment getItem(int position) {
        HotSaleListFragment fragment = new HotSaleListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", getTypeFromPosition(position));
        // kindId is one-based: position 0 gives 1 and position 3 gives 4.
        bundle.putInt("kindId", position +1);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getCount() {
        return title == null ? 0 : title.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return title == null ? "" : title[position];
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
    }

    /**
     * Positions 0 to 6 each map to a fixed code, and any other position keeps the starting value
     * 73, the same as position 0; for example, position 3 yields 110 and position 9 yields 73.
     */
    private int getTypeFromPosition(int position) {
        int type = 73 ;
        switch (position) {
            case 0:
                type = 73;
                break;
            case 1:
                type = 1;
                break;
            case 2:
                type = 72;
                break;
            case 3:
                type = 110;
                break;
            case 4:
                type = 76;
                break;
            case 5:
                type = 71;
                break;
            case 6:
                type = 74;
                break;
        }
        return type;
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}

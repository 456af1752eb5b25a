/*
 * Serves pre-built pages from a fragment list supplied by the caller, with the title array fixing
 * the page count and labels. getItem attaches each page's title to its fragment as a "type"
 * argument. setPrimaryItem records the page currently shown, which getCurrentFragment returns.
 * That cast requires every page in the list to be an ExpertNoFragment.
 */
package cn.com.fentara.android.browser.module.library.expert;

import android.content.Context;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import java.util.ArrayList;

public class ExpertFragmentPageAdapter extends FragmentStatePagerAdapter {

    private Context context = null;
    private String[] title = null;
    private ArrayList<Fragment> fragmentsList;

    private ExpertNoFragment currentFragment;

    /**
     * Leaves both the titles and the list null, so getCount returns 0 and no page is ever
     * requested.
     */
    public ExpertFragmentPageAdapter(FragmentManager fm) {
        super(fm);
    }

    public ExpertFragmentPageAdapter(FragmentManager fm, String[] title, ArrayList<Fragment> fragmentsList) {
        super(fm);
        this.title = title;
        this.fragmentsList = fragmentsList;
    }

    public ExpertNoFragment getCurrentFragment() {
        return currentFragment;
    }

    @Override
    public Fragment getItem (int position) {

            Fragment fragment = fragmentsList.get(position);
            Bundle bundle = new Bundle();
            // The fragment receives its title under the key "type" each time the pager asks for
            // this page.
            bundle.putString("type", title[position]);
            fragment.setArguments(bundle);

        return fragment;

    }


    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        // Called by the pager for the page it is showing; the cast fails for any page that is not
        // an ExpertNoFragment.
        currentFragment = (ExpertNoFragment) object;
        super.setPrimaryItem(container, position, object);
    }

    @Override
    public int getCount () {
        // Counts titles rather than fragments, so the list must hold at least as many entries as
        // the title array.
        return title == null ? 0 : title.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return title == null ? "" : title[position];
    }

    @Override
    public int getItemPosition (Object object) {
        return super.getItemPosition(object);
    }

    @Override
    public void destroyItem (ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
    }

}

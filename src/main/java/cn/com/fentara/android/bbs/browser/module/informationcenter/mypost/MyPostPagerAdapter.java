/*
 * Supplies a caller-built, fixed list of fragments to a ViewPager, reporting each item lookup to
 * FragmentEventUtil with the shared event bean, and gives a fixed title for each of the first four
 * positions.
 */
package cn.com.fentara.android.bbs.browser.module.informationcenter.mypost;

import android.app.Activity;
import android.content.Context;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import cn.com.fentara.android.browser.utils.FragmentEventUtil;

import java.util.ArrayList;

public class MyPostPagerAdapter extends FragmentStatePagerAdapter {
    private ArrayList<Fragment> fragmentsList;
    private Context context;
    private FragmentEventUtil.FragmentEventServiceBean mofangCountServiceBean;

    public MyPostPagerAdapter(FragmentManager fm) {
        super(fm);
    }
    
    public MyPostPagerAdapter(FragmentManager fm,ArrayList<Fragment> fragmentsList,Context context, FragmentEventUtil.FragmentEventServiceBean mofangCountServiceBean) {
        super(fm);
        this.fragmentsList=fragmentsList;
        this.context=context;
        this.mofangCountServiceBean = mofangCountServiceBean;
    }

    @Override
    public int getCount() {
        // A null list is treated as an empty pager.
        return fragmentsList == null ? 0 : fragmentsList.size();
    }

    @Override
    public Fragment getItem(int position) {
    	// The context must be an Activity because of this cast; the lookup is reported before the
    	// pre-built fragment is returned.
    	FragmentEventUtil.onGetItem((Activity) context, mofangCountServiceBean, position);
        return fragmentsList.get(position);
    }

    @Override
    public int getItemPosition(Object object) {
        return super.getItemPosition(object);
    }

    /**
     * Does not call super, so the adapter does not remove pages that scroll out of range.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {

    }

    @Override
    public CharSequence getPageTitle(int position) {

        // Positions past 3 get an empty title.
        switch (position) {
            case 0:
                return "主帖";

            case 1:
                return "回帖";

            case 2:
                return "精华帖";

            case 3:
                return "草稿箱";
                
            default:
                return "";
        }
    }
}

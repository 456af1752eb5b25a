/*
 * Supplies the four tab pages of the post screen from a fragment list given by the caller. Each
 * getItem call first reports the position through FragmentEventUtil.onGetItem, which casts the
 * context to Activity, and then returns that fragment. destroyItem does nothing, so pages that
 * leave the screen are not removed by the adapter. Titles are fixed for positions 0 to 3. The
 * single-argument constructor leaves the list null, so the adapter then reports no pages.
 */
package cn.com.fentara.android.browser.module.informationcenter.mypost;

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

    public MyPostPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragmentsList, Context context, FragmentEventUtil.FragmentEventServiceBean mofangCountServiceBean) {
        super(fm);
        this.fragmentsList = fragmentsList;
        this.context = context;
        this.mofangCountServiceBean = mofangCountServiceBean;
    }

    @Override
    public int getCount() {
        // A null list means no pages, which covers the short constructor.
        return fragmentsList == null ? 0 : fragmentsList.size();
    }

    @Override
    public Fragment getItem(int position) {
        FragmentEventUtil.onGetItem((Activity) context, mofangCountServiceBean, position);
        return fragmentsList.get(position);
    }

    @Override
    public int getItemPosition(Object object) {
        return super.getItemPosition(object);
    }

    //空实现，不销毁fragment
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
    }

    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case 0:
                return "主帖";
            case 1:
                return "回帖";
            case 2:
                return "精华帖";
            case 3:
                return "草稿箱";
        }
        // Positions outside 0 to 3 get an empty title.
        return "";
    }
}

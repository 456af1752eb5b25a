/*
 * Feeds a ViewPager from two parallel lists of fragments and titles that setPageData replaces
 * together when new data differs from what is held. Because getItemPosition returns POSITION_NONE,
 * each notifyDataSetChanged makes the pager re-fetch all of its pages. removeAllFragment empties
 * the list and removes each fragment through the manager given in the constructor.
 */
package cn.com.fentara.android.browser.module.home.bbs.adapter;

import android.util.Log;
import android.util.SparseArray;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 社区fragment 加载pager
 */
public class BBSPageFAdapter extends FragmentPagerAdapter {

    private FragmentManager fm;
    private CopyOnWriteArrayList<Fragment> mFragments = new CopyOnWriteArrayList<>();
    private CopyOnWriteArrayList<String> mTitles= new CopyOnWriteArrayList<>();;


    public BBSPageFAdapter(FragmentManager fm) {
        // Only the page on screen is moved to the resumed state; the other pages stay at most
        // started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fm = fm;
    }

    public void setPageData(List<String> titles, List<Fragment> mFragments) {
        if (titles == null || mFragments == null) {
            return;
        }
        // The update is skipped only when the new fragments and titles equal the current ones.
        if (this.mFragments.equals(mFragments) && this.mTitles.equals(titles)) {
            return;
        }
        Log.d("缓存加载刷新", "setPageData:----> ");
        // New lists are filled with the arguments' elements, so later edits to the caller's lists
        // do not reach the adapter.
        this.mTitles = new CopyOnWriteArrayList<>();
        this.mFragments = new CopyOnWriteArrayList<>();
        this.mTitles.addAll(titles);
        this.mFragments.addAll(mFragments);
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments != null ? mFragments.size() : 0;
    }

    @Override
    public long getItemId(int position) {
        // FragmentPagerAdapter tags the fragments it adds with this id, so a new fragment instance
        // at a position gets a new tag and is fetched through getItem instead of reusing the old
        // one.
        return mFragments.get(position).hashCode();
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A position past the end of the title list, as when fewer titles than fragments were
        // given, gets an empty title.
        if (mTitles != null && mTitles.size() > position) {
            return mTitles.get(position);
        }
        return "";
    }

    /**
     * 通过手动移除所有Fragment
     */
    public void removeAllFragment() {
        // Walks backwards so each index stays valid as the list shrinks; commitNow drops each
        // fragment from the manager at once, before the pager is told to refresh.
        for (int i = mFragments.size() - 1; i >= 0; i--) {
            Fragment fragment = mFragments.get(i);
            mFragments.remove(fragment);
            removeFragmentInternal(fragment);
        }
        notifyDataSetChanged();
    }

    /**
     * 移除Fragment
     *
     * @param fragment
     */
    private void removeFragmentInternal(Fragment fragment) {
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.remove(fragment);
        transaction.commitNow();
    }

    /**
     * 通过反射完全销毁Fragment
     */
    public void clearAll() {
        Class<?> delegate = fm.getClass();
        try {
            Field mAdded = delegate.getDeclaredField("mAdded");
            mAdded.setAccessible(true);
            ArrayList<Fragment> mAddedValue = (ArrayList<Fragment>) mAdded.get(fm);
            mAddedValue.clear();

            Field mActive = delegate.getDeclaredField("mActive");
            mActive.setAccessible(true);
            SparseArray<Fragment> mActiveValue = (SparseArray<Fragment>) mActive.get(fm);
            mActiveValue.clear();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

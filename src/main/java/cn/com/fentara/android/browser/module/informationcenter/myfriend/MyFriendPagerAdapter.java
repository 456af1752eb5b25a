/*
 * Shows a followed/followers screen's pages from a caller-supplied fragment list, reporting each
 * page the pager creates to FragmentEventUtil and titling the first two positions. destroyItem is
 * left empty, so a page leaving the pager's window is neither removed nor has its state saved by
 * the state adapter.
 */
package cn.com.fentara.android.browser.module.informationcenter.myfriend;

import android.app.Activity;
import android.content.Context;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import cn.com.fentara.android.browser.utils.FragmentEventUtil;

import java.util.ArrayList;

/**
 * 
 * 我的好友（关注/粉丝）页面Adapter
 */

public class MyFriendPagerAdapter extends FragmentStatePagerAdapter {

	private ArrayList<Fragment> fragmentsList;
	private Context context;
	private FragmentEventUtil.FragmentEventServiceBean mofangCountServiceBean;

	/**
	 * Leaves fragmentsList null, so getCount returns 0 and the pager shows no pages.
	 */
	public MyFriendPagerAdapter(FragmentManager fm) {
		super(fm);
	}

	public MyFriendPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragmentsList, Context context, FragmentEventUtil.FragmentEventServiceBean mofangCountServiceBean) {
		super(fm);
		this.fragmentsList = fragmentsList;
		this.context = context;
		this.mofangCountServiceBean = mofangCountServiceBean;
	}

	public MyFriendPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragmentsList, Context context) {
		this(fm, fragmentsList, context, null);
	}

	@Override
	public int getCount() {
		return fragmentsList == null ? 0 : fragmentsList.size();
	}

	/**
	 * context is cast to Activity here, so it must be an Activity; the three-argument constructor
	 * passes a null stats bean.
	 */
	@Override
	public Fragment getItem(int position) {

		// 当前Fragment统计
		FragmentEventUtil.onGetItem((Activity)context, mofangCountServiceBean, position);
		return fragmentsList.get(position);
	}

	@Override
	public int getItemPosition(Object object) {
		return super.getItemPosition(object);
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {

	}

	@Override
	public CharSequence getPageTitle(int position) {

		// Positions beyond 1 get an empty title.
		switch (position) {
		case 0:
			return "我的关注";
		case 1:
			return "我的粉丝";
		}
		return "";
	}
}

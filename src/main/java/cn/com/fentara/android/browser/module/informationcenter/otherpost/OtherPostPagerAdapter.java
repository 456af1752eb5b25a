/*
 * Supplies the activity's prebuilt fragment list to a ViewPager and names its four tabs. Each
 * getItem call reports the position to FragmentEventUtil before returning the stored fragment.
 * destroyItem does nothing, so pages that leave the screen are not removed from the container.
 */
package cn.com.fentara.android.browser.module.informationcenter.otherpost;

import android.app.Activity;
import android.content.Context;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import cn.com.fentara.android.browser.utils.FragmentEventUtil;

import java.util.ArrayList;

/**
 * 他人中心论坛ViewPager的Adapter
 */
public class OtherPostPagerAdapter extends FragmentStatePagerAdapter {

	private ArrayList<Fragment> fragmentsList;
	private Context context;
	private FragmentEventUtil.FragmentEventServiceBean mofangCountServiceBean;

	/**
	 * Leaves the list null, so getCount returns 0.
	 */
	public OtherPostPagerAdapter(FragmentManager fm) {
		super(fm);
	}

	public OtherPostPagerAdapter(FragmentManager fm,
			ArrayList<Fragment> fragmentsList, Context context,
			FragmentEventUtil.FragmentEventServiceBean mofangCountServiceBean) {
		super(fm);
		this.fragmentsList = fragmentsList;
		this.context = context;
		this.mofangCountServiceBean = mofangCountServiceBean;
	}

	@Override
	public int getCount() {
		return fragmentsList == null ? 0 : fragmentsList.size();
	}

	@Override
	public Fragment getItem(int position) {
		// The context is cast to Activity, so callers must pass an Activity.
		FragmentEventUtil.onGetItem((Activity) context, mofangCountServiceBean,
				position);
		return fragmentsList.get(position);
	}

	@Override
	public int getItemPosition(Object object) {
		return super.getItemPosition(object);
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// 页面不销毁，保留已创建的fragment
	}

	@Override
	public CharSequence getPageTitle(int position) {
		// Titles follow the fragment order the activity builds; positions past 3 get an empty
		// title.
		switch (position) {
		case 0:
			return "主帖";
		case 1:
			return "回帖";
		case 2:
			return "精华帖";
		case 3:
			return "游记";
		default:
			return "";
		}
	}

}

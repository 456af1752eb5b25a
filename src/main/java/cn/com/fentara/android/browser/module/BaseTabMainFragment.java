package cn.com.fentara.android.browser.module;

import cn.com.fentara.android.browser.module.main.MainSlidingActivity;

public abstract class BaseTabMainFragment extends BaseMultiImgFragment {
	protected MainSlidingActivity mainActivity;

	protected BaseTabMainFragment(){
		mainActivity = (MainSlidingActivity)getActivity();
	}
	public abstract int getSlideMenuState();
	/**
	 * Tab hooks do nothing here, so subclasses override only the ones they need.
	 */
	public void onTabSelected(){
		
	}
	public void onTabPause(){
		
	}
	public void onTabChanged(String key){
		
	}
	@Override
	public void onResume() {
		super.onResume();
	}
}

/*
 * Base for fragments shown as tabs of a MainSlidingActivity: it keeps a typed reference to the
 * host activity, set again in onAttach, and offers empty tab hooks that subclasses may override.
 */
package cn.com.fentara.android.browser.module;

import android.app.Activity;
import cn.com.fentara.android.browser.module.main.MainSlidingActivity;

public abstract class BaseTabMainFragment extends BaseMultiImgFragment {
	protected MainSlidingActivity mainActivity;

	protected BaseTabMainFragment(){
		mainActivity = (MainSlidingActivity)getActivity();
	}
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		mainActivity = (MainSlidingActivity)activity;
	}
	public abstract int getSlideMenuState();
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

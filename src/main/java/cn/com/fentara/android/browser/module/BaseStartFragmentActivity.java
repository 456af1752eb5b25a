/*
 * Template FragmentActivity: onCreate stores the context, drops the title bar, then runs layout,
 * view lookup, listener setup and init in that order.
 */
package cn.com.fentara.android.browser.module;

import android.content.Context;
import android.os.Bundle;
import androidx.fragment.app.FragmentActivity;
import android.view.Window;

public abstract class BaseStartFragmentActivity extends FragmentActivity {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		mContext = this;
		// This must precede loadViewLayout, because requestWindowFeature fails once content has
		// been set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		initView();
	}
	
	
	
	private void initView(){
		loadViewLayout();
		findViewById();
		setListener();
		init();
	}
	
	protected Context mContext;
	
	protected abstract void loadViewLayout();
	
	protected abstract void findViewById();
	
	protected abstract void setListener();
	
	protected abstract void init();

}

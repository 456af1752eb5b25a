/*
 * Template activity: onCreate stores the context, removes the title bar, then calls the four
 * abstract steps in order: layout, view lookup, listeners, init.
 */
package cn.com.fentara.android.browser.module;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;

public abstract class BaseStartActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = this;
		// The no-title request comes before loadViewLayout, because window features must be
		// requested before content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		initView();
	}

	private void initView() {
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

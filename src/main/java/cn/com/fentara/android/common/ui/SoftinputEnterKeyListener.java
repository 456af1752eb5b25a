/*
 * Turns an Enter key release into one call to excute() and consumes that event; any other key or
 * action is returned unhandled.
 */
package cn.com.fentara.android.common.ui;

import android.view.KeyEvent;
import android.view.View;

/**
 * 软键盘确定点击处理
 * 
 */
public abstract class SoftinputEnterKeyListener implements View.OnKeyListener {

	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_ENTER
				&& event.getAction() == KeyEvent.ACTION_UP) {
			excute();
			return true;
		}
		return false;
	}

	public abstract void excute();

}

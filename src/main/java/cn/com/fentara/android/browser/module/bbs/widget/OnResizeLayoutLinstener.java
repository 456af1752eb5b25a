/*
 * Callback that receives the new width and height together with the old ones.
 */
package cn.com.fentara.android.browser.module.bbs.widget;

public interface OnResizeLayoutLinstener {
	public void onResize(int w, int h, int oldw, int oldh);
}

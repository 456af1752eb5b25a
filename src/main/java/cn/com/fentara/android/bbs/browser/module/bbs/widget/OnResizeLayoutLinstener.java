/*
 * Callback interface that reports a view's new and previous width and height.
 */
package cn.com.fentara.android.bbs.browser.module.bbs.widget;

public interface OnResizeLayoutLinstener {
	public void onResize(int w, int h, int oldw, int oldh);
}

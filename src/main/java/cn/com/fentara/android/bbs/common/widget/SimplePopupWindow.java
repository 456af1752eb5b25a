/*
 * Static factories that build PopupWindows which take focus and close on outside touches, either
 * wrapping their content or at a given size. Each call replaces the static popupWindow with the
 * new window.
 */
package cn.com.fentara.android.bbs.common.widget;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;

public class SimplePopupWindow {
	private static PopupWindow popupWindow;

	public static PopupWindow createPopupWindow(Context context, View view) {
		popupWindow = new PopupWindow(view, LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		// An empty, non-null background is set because older platform levels need one before a
		// PopupWindow closes on outside touches and Back.
		popupWindow.setBackgroundDrawable(new BitmapDrawable(context
				.getResources()));
		popupWindow.setFocusable(true);
		popupWindow.setOutsideTouchable(true);

		popupWindow.setFocusable(true);
		return popupWindow;
	}
	public static PopupWindow createPopupWindow(Context context,View view,int w, int h){
		 popupWindow = new PopupWindow(view, w,h);
		 popupWindow.setBackgroundDrawable(new BitmapDrawable(context
				.getResources()));
		 popupWindow.setFocusable(true);
		 popupWindow.setOutsideTouchable(true);
		 popupWindow.setFocusable(true);
		 return popupWindow;
	}
}

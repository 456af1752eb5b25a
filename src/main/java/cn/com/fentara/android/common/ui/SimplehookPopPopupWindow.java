/*
 * Creates PopupWindows around a given layout view, sized to its content or to explicit dimensions,
 * focusable and touchable outside the window. Each call replaces the one static popupWindow field,
 * so that field refers only to the most recently created window.
 */
package cn.com.fentara.android.common.ui;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;

public class SimplehookPopPopupWindow {
	
	private static PopupWindow popupWindow;
	
	public static  PopupWindow createPopupWindow(Context context,View layout){
		popupWindow = new PopupWindow(layout,
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		// A non-null background is what lets PopupWindow react to outside touches and the back key
		// by dismissing itself.
		popupWindow.setBackgroundDrawable(new BitmapDrawable(context.getResources())) ;
		popupWindow.setFocusable(true);
		popupWindow.setOutsideTouchable(true);
		popupWindow.setFocusable(true);
		
		return popupWindow;
	}
	public static  PopupWindow createPopupWindow(Context context,View layout, int width, int height){
		popupWindow = new PopupWindow(layout,
				width, height);
		popupWindow.setBackgroundDrawable(new BitmapDrawable(context.getResources())) ;
		popupWindow.setFocusable(true);
		popupWindow.setOutsideTouchable(true);
		popupWindow.setFocusable(true);
		
		return popupWindow;
	}
	
}

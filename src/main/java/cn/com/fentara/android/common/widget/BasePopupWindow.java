/*
 * Builds PopupWindow instances that close when the user taps outside them. Both overloads wrap the
 * given view, give it an empty background, make it focusable and touchable from outside, and turn
 * clipping off so it may extend past the screen edge. The four-argument overload takes an explicit
 * width and height. It also resizes for the soft keyboard.
 */
package cn.com.fentara.android.common.widget;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * Each call builds a new popup and returns it to the caller; no popup is held
 * here.
 */
public class BasePopupWindow {

    private static PopupWindow popupWindow;

    public static PopupWindow createPopupWindow(Context context, View viewGroup) {
        PopupWindow popupWindow = new PopupWindow(viewGroup, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // PopupWindow needs a background drawable to react to outside touches on many platform
        // versions; this empty BitmapDrawable draws nothing.
        Drawable bd = new BitmapDrawable(context.getResources());
        popupWindow.setBackgroundDrawable(bd);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setClippingEnabled(false);
        return popupWindow;
    }

    public static PopupWindow createPopupWindow(Context context, View viewGroup, int weight, int height) {
        PopupWindow popupWindow = new PopupWindow(viewGroup, weight, height);
        Drawable bd = new BitmapDrawable(context.getResources());
        popupWindow.setBackgroundDrawable(bd);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setClippingEnabled(false);
        // ADJUST_RESIZE lets the popup shrink when the soft keyboard opens, so its inputs stay
        // visible.
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        return popupWindow;
    }
}

// Stand-in for the XPopup 2.x library (com.lxj.xpopup), which no registry serves: the members this app calls, written from its callers.
package com.lxj.xpopup.core;

import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.interfaces.SimpleCallback;

/** The options an XPopup.Builder collects for one popup. */
public class PopupInfo {
    public boolean hasShadowBg = true;
    public boolean hasBlurBg;
    public boolean isDestroyOnDismiss;
    public boolean isDismissOnTouchOutside = true;
    public boolean isDismissOnBackPressed = true;
    public boolean autoFocusEditText = true;
    public boolean autoOpenSoftInput;
    public boolean enableDrag = true;
    public boolean hasStatusBar = true;
    public boolean hasNavigationBar = true;
    public boolean hasStatusBarShadow;
    public boolean isViewMode;
    public boolean isMoveUpToKeyboard = true;
    public boolean positionByWindowCenter;
    public boolean isClickThrough;
    public int shadowBgColor = 0x7F000000;
    public float borderRadius;
    public int offsetX;
    public int offsetY;
    public int popupWidth;
    public int popupHeight;
    public int maxWidth;
    public int maxHeight;
    public int animationDuration = 300;
    public PopupPosition popupPosition;
    public SimpleCallback xPopupCallback;
}

package cn.com.fentara.android.common.ui;

import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.widget.PopupWindow;

/**
 * PopupWindow whose drop-down form stays below its anchor on Android 7.0 and later, where a
 * full-height popup shown with showAsDropDown would otherwise cover the whole screen: the height
 * is cut to the space under the anchor.
 */
public class HookPopupWindow extends PopupWindow {

    public HookPopupWindow(View contentView, int width, int height) {
        super(contentView, width, height);
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        fitBelow(anchor);
        super.showAsDropDown(anchor, xoff, yoff);
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
        fitBelow(anchor);
        super.showAsDropDown(anchor, xoff, yoff, gravity);
    }

    private void fitBelow(View anchor) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && anchor != null) {
            Rect visibleFrame = new Rect();
            anchor.getGlobalVisibleRect(visibleFrame);
            int screenHeight = anchor.getResources().getDisplayMetrics().heightPixels;
            int height = screenHeight - visibleFrame.bottom;
            if (height > 0) {
                setHeight(height);
            }
        }
    }
}

package cn.com.fentara.android.bbs.common.widget.helper;

/**
 * Same thing as {@link cn.com.fentara.android.common.widget.helper.ItemTouchHelperAdapter}: this package's name for it (layouts and bbs code use this one).
 */
public interface ItemTouchHelperAdapter extends cn.com.fentara.android.common.widget.helper.ItemTouchHelperAdapter {
}

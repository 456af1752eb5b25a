package cn.com.fentara.android.bbs.common.widget.helper;

import cn.com.fentara.android.common.widget.helper.ItemTouchHelperAdapter;

/**
 * Same thing as {@link cn.com.fentara.android.common.widget.helper.SimpleItemTouchHelperCallback}: this package's name for it (layouts and bbs code use this one).
 */
public class SimpleItemTouchHelperCallback extends cn.com.fentara.android.common.widget.helper.SimpleItemTouchHelperCallback {
    public SimpleItemTouchHelperCallback(ItemTouchHelperAdapter adapter) {
        super(adapter);
    }
}

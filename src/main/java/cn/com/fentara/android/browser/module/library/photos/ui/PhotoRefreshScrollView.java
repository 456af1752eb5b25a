package cn.com.fentara.android.browser.module.library.photos.ui;

import android.content.Context;
import android.util.AttributeSet;

import cn.com.fentara.android.common.widget.refreshlist.PullToRefreshScrollView;

/**
 * Pull-to-load scroll view of the photo detail page (car_photo_detail_layout); the fragment uses
 * it as the common {@link PullToRefreshScrollView}.
 */
public class PhotoRefreshScrollView extends PullToRefreshScrollView {

    public PhotoRefreshScrollView(Context context) {
        super(context);
    }

    public PhotoRefreshScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

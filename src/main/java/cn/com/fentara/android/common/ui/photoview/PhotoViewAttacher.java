package cn.com.fentara.android.common.ui.photoview;

import android.view.View;

/**
 * The photo pages' gesture reader under its older package name (same listeners and behaviour as
 * cn.com.fentara.android.common.photo.PhotoViewAttacher).
 */
public class PhotoViewAttacher extends cn.com.fentara.android.common.photo.PhotoViewAttacher {

    public PhotoViewAttacher(View view) {
        super(view);
    }
}

package cn.com.pc.framwork.android.widget.photo;

import android.view.View;

/**
 * The framework's name for the photo pages' gesture reader (cn.com.fentara.android.common.photo.PhotoViewAttacher),
 * with its OnViewTapListener.
 */
public class PhotoViewAttacher extends cn.com.fentara.android.common.photo.PhotoViewAttacher {

    public PhotoViewAttacher(View view) {
        super(view);
    }
}

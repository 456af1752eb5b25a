package cn.com.fentara.android.bbs.common.photo;

import android.view.View;

/**
 * Same thing as {@link cn.com.fentara.android.common.photo.PhotoViewAttacher}: this package's name for it (layouts and bbs code use this one).
 */
public class PhotoViewAttacher extends cn.com.fentara.android.common.photo.PhotoViewAttacher {
    public PhotoViewAttacher(View view) {
        super(view);
    }
}

package cn.com.fentara.android.bbs.common.sectionlist;

import android.app.Activity;

/**
 * Same thing as {@link cn.com.fentara.android.common.sectionlist.SlidingLayerManager}: this package's name for it (layouts and bbs code use this one).
 */
public class SlidingLayerManager extends cn.com.fentara.android.common.sectionlist.SlidingLayerManager {
    public SlidingLayerManager(Activity activity) {
        super(activity);
    }
}

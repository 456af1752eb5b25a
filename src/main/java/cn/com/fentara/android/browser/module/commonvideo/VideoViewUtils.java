/*
 * Gives lazily created, process-wide video views that are built with the application context, so
 * that every caller shares the same instances. Each getter creates its object on the first call
 * and stores it in a static field. Later calls return that stored object, and nothing here ever
 * resets or releases it.
 */
package cn.com.fentara.android.browser.module.commonvideo;

import cn.com.fentara.android.browser.arch.ContextHelper;
import cn.com.fentara.android.common.widget.ExpertVideoViewUi;

public class VideoViewUtils {
    private static ExpertVideoViewUi videoView;
    private static ExpertVideoView localVideoView;
    private static ExpertVideoView.ExpertVideoViewHoder localVideoViewHolder;

    public static ExpertVideoViewUi getVideoView() {
        if (videoView == null)
            videoView = new ExpertVideoViewUi(ContextHelper.application);
        return videoView;
    }

    public static ExpertVideoView getLocalVideoView() {
        if (localVideoView == null)
            localVideoView = new ExpertVideoView(ContextHelper.application);
        return localVideoView;
    }

    /**
     * The holder is built only on the first call, from the view passed then. Later calls return
     * that same holder whatever view they are given.
     */
    public static ExpertVideoView.ExpertVideoViewHoder getLocalVideoViewHolder(ExpertVideoView videoView) {
        if (localVideoViewHolder == null)
            localVideoViewHolder = new ExpertVideoView.ExpertVideoViewHoder(videoView);
        return localVideoViewHolder;
    }
}

package com.aliyun.apsara.alivclittlevideo.view.video.articlevideo.listener;

import android.view.View;

/**
 * Page events of a full-screen video list paged by {@link
 * com.aliyun.apsara.alivclittlevideo.view.video.articlevideo.adpter.VideoPagerLayoutManager}.
 */
public interface OnVideoViewPagerListener {

    /** The first page is laid out. */
    void onInitComplete();

    /** A page left the screen; isNext: the user moved on to the next page. */
    void onPageRelease(boolean isNext, int position, View view);

    /** A page settled on screen; isBottom: it is the last page. */
    void onPageSelected(int position, boolean isBottom, View view);
}

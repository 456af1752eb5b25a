/*
 * Holds the display labels used as operation types for leaving or switching the player page, plus
 * a shared static field for the current exit type.
 */
package com.aliyun.apsara.alivclittlevideo.utils;

public class VideoConstants {


    public static final String VIDEO_CLICK = "点击元素跳出播放页";//操作类型

    public static final String VIDEO_SCROLL_LEFT = "向左滑动退出播放页";//operate_type

    public static final String VIDEO_SCROLL_RIGHT = "向右滑动退出播放页";//operate_type

    public static final String VIDEO_UP = "向上滑动切换";//operate_type

    public static final String VIDEO_DOWN = "向下滑动切换";//operate_type

    public static final String VIDEO_PLAY_TOTAL = "自动播放完成";//operate_type

    public static final String VIDEO_OTHER = "其他";//operate_type

    /**
     * This is mutable and not final, so it starts as null until some code assigns it.
     */
    public static String videoExitType;//视频播放退出类型
}

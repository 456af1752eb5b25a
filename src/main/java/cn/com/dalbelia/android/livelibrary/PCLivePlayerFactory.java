/*
 * Static factory that builds a new live player or a new on-demand player from a Context; each call
 * returns a fresh instance.
 */
package cn.com.dalbelia.android.livelibrary;

import android.content.Context;

/**
 * 播放器工厂
 */
public class PCLivePlayerFactory {

    /**
     * 创建直播播放器
     */
    public static PCLivePlayer createLivePlayer(Context context) {
        return new PCLivePlayer(context);
    }

    /**
     * 创建视频点播播放器
     */
    public static PCLiveVodPlayer createVodPlayer(Context context) {
        return new PCLiveVodPlayer(context);
    }
}

/*
 * Bus event carrying a video id and a collected flag, built by chaining setters that return this.
 * getFromClass returns the video id, so it stays null until setId runs.
 */
package cn.com.fentara.android.browser.module.bbs.event;

import cn.com.fentara.android.common.adapter.BusEventAdapter;

public class VideoEvent implements BusEventAdapter.IEvent {

    public String videoId;
    public boolean isCollected = false;

    public VideoEvent setId(String id) {
        this.videoId = id;
        return this;
    }

    public VideoEvent setCollected( boolean isCollected) {
        this.isCollected = isCollected;
        return this;
    }

    @Override
    public String getFromClass() {
        return videoId;
    }

}

/*
 * Serializable value for one clip, so it can be passed as a Serializable extra. The empty
 * constructor leaves path null and duration zero until the setters fill them, and nothing is
 * checked.
 */
package com.aliyun.demo.recorder.bean;

import java.io.Serializable;

/**
 * One recorded clip: file path and duration in milliseconds.
 */
public class RecorderClipBean implements Serializable {

    private String path;
    private long duration;

    public RecorderClipBean() {
    }

    public RecorderClipBean(String path, long duration) {
        this.path = path;
        this.duration = duration;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }
}

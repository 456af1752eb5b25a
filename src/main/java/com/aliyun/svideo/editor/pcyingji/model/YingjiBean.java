/*
 * Plain data holder for one template entry: title, count, play, material, cover and mv URLs, a
 * total duration and a list of segment durations. The bean does not check that duration equals the
 * sum of the list or that count matches its size, and it applies no defaults beyond Java's.
 */
package com.aliyun.svideo.editor.pcyingji.model;

import java.util.ArrayList;

public class YingjiBean {

    private String title;
    private int count;
    private String playUrl;
    private String materialUrl;
    private String cover;

    private String mvUrl;
    //视频总长
    private long duration;
    //视频时长拆分list
    private ArrayList<Integer> durations;

    public ArrayList<Integer> getDurations() {
        return durations;
    }

    /**
     * Stores the caller's list by reference, so later changes to that list show through
     * getDurations.
     */
    public void setDurations(ArrayList<Integer> durations) {
        this.durations = durations;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public String getMvUrl() {
        return mvUrl;
    }

    public void setMvUrl(String mvUrl) {
        this.mvUrl = mvUrl;
    }

    /**
     * Needed alongside the five-argument constructor, whose presence removes the implicit
     * no-argument one.
     */
    public YingjiBean() {
    }

    /**
     * Leaves mvUrl and durations null and duration 0 until their setters run.
     */
    public YingjiBean(String title, int count, String playUrl, String materialUrl, String cover) {
        this.title = title;
        this.count = count;
        this.playUrl = playUrl;
        this.materialUrl = materialUrl;
        this.cover = cover;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
    }

    public String getMaterialUrl() {
        return materialUrl;
    }

    public void setMaterialUrl(String materialUrl) {
        this.materialUrl = materialUrl;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }
}

/*
 * Mutable holder for one clip in the editor, pairing an AliyunClip with its path, duration, source
 * start offset, start, playback speed, sound weight, audio effect, selection flag and type. Fields
 * begin with defaults: speed 1.0f, audio effect EFFECT_TYPE_DEFAULT and isJingyin false. Every
 * setter stores its argument as given, with no range checks and no values derived from other
 * fields.
 */
package com.aliyun.svideo.editor.bean;

import com.aliyun.editor.AudioEffectType;
import com.aliyun.svideo.sdk.external.struct.common.AliyunClip;

public class EditClipBean {


    private AliyunClip aliyunClip;
    /**
     * Public as well as reachable through its getter and setter, so callers can write it directly.
     */
    public int soundWeight;
    private boolean isSelect;
    private int type;

    public int getSoundWeight() {
        return soundWeight;
    }

    public void setSoundWeight(int soundWeight) {
        this.soundWeight = soundWeight;
    }

    public AudioEffectType getAudioEffectType() {
        return audioEffectType;
    }
    public EditClipBean(){}
    /**
     * Only path and duration are set here. The other fields keep their defaults, and aliyunClip
     * stays null until setAliyunClip is called.
     */
    public EditClipBean(String path,long duration){
        this.path = path;
        this.duration = duration;
    }

    public void setAudioEffectType(AudioEffectType audioEffectType) {
        this.audioEffectType = audioEffectType;
    }

    /**
     * Starts at the default effect, so the getter returns null only after null is passed to the
     * setter.
     */
    private AudioEffectType audioEffectType = AudioEffectType.EFFECT_TYPE_DEFAULT;

    public boolean isJingyin() {
        return isJingyin;
    }

    public void setJingyin(boolean jingyin) {
        isJingyin = jingyin;
    }

    private boolean isJingyin = false;

    public long getSrcStart() {
        return srcStart;
    }

    public void setSrcStart(long srcStart) {
        this.srcStart = srcStart;
    }

    /**
     * 源文件起始偏移时间
     */
    private long srcStart;
    /**
     * Kept apart from duration, and no relation between the two values is enforced here.
     */
    private long bdDuration;

    public long getBdDuration() {
        return bdDuration;
    }

    public void setBdDuration(long bdDuration) {
        this.bdDuration = bdDuration;
    }

    public long getStart() {
        return start;
    }

    public void setStart(long start) {
        this.start = start;
    }

    private long start;


    public float getCurrentSpeed() {
        return currentSpeed;
    }

    public void setCurrentSpeed(float currentSpeed) {
        this.currentSpeed = currentSpeed;
    }

    /**
     * Starts at 1.0f and is stored unchecked, so zero or negative speeds are accepted as given.
     */
    private float currentSpeed = 1.0f;
    private String path;
    /**
     * 视屏时长
     */
    private long duration;

    public AliyunClip getAliyunClip() {
        return aliyunClip;
    }

    public void setAliyunClip(AliyunClip aliyunClip) {
        this.aliyunClip = aliyunClip;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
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

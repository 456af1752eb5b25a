package cn.com.fentara.android.bean;

/**
 * One playable quality of a video: level code (LD/HD/SD), its label and address.
 */
public class VideoQualityBean {
    public String level;
    public String tips;
    public String videoUrl;
}

package cn.com.fentara.android.browser.module.intelligentcar;

/**
 * One axis of the radar chart (RadarViews): its label and its value, drawn relative to the
 * chart's maximum value.
 */
public class RadarViewBean {

    private String title;
    private float value;

    public RadarViewBean() {
    }

    public RadarViewBean(String title, float value) {
        this.title = title;
        this.value = value;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public float getValue() {
        return value;
    }

    public void setValue(float value) {
        this.value = value;
    }
}

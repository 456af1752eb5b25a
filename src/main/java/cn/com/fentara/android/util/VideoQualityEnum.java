/*
 * String constants naming the HD, SD and LD video quality levels.
 */
package cn.com.fentara.android.util;

public class VideoQualityEnum {

    public static final String HD = "HD";
    public static final String SD = "SD";
    public static final String LD = "LD";
}

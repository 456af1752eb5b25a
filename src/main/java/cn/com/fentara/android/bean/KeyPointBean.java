package cn.com.fentara.android.bean;

/**
 * One "quick read" key point of an article, given by the page script: its name and its
 * distance (dp) from the top of the content.
 */
public class KeyPointBean {
    public String name;
    public int distance;
}
